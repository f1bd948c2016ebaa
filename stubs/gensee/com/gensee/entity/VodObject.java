// Stand-in for the Gensee live/VOD SDK (com.gensee, vendor jar, served by no registry):
// a recorded course (VOD) on a Gensee site.
package com.gensee.entity;

public class VodObject {
}
