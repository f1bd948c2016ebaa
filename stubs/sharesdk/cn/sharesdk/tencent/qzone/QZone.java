// Stand-in for ShareSDK (cn.sharesdk, MobTech's share service; vendor jar, served by no registry):
// the QZone share platform, named by NAME.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
