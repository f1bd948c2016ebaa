// Stand-in for the Gensee live/VOD SDK (com.gensee, vendor jar, served by no registry):
// the kind of Gensee service a room belongs to.
package com.gensee.common;

public enum ServiceType {
    TRAINING
}
