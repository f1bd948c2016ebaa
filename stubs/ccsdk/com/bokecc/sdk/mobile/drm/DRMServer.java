// Stand-in for the CC video SDK's com.bokecc.sdk.mobile.drm.DRMServer (vendor jar, served by no
// registry): the local DRM server of the SDK's public player, the same local HTTP listener as the
// tree's PrivateDRMServer.
package com.bokecc.sdk.mobile.drm;

public class DRMServer extends PrivateDRMServer {
}
