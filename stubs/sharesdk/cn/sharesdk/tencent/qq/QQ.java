// Stand-in for ShareSDK (cn.sharesdk, MobTech's share service; vendor jar, served by no registry):
// the QQ share platform, named by NAME.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
