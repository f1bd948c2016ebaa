// Stand-in for the CC video SDK's com.bokecc.sdk.mobile.upload.VideoInfo (vendor jar, served by no
// registry): the upload bean of the public Uploader, the tree's PrivateVideoInfo.
package com.bokecc.sdk.mobile.upload;

public class VideoInfo extends PrivateVideoInfo {
}
