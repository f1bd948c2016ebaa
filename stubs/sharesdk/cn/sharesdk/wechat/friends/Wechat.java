// Stand-in for ShareSDK (cn.sharesdk, MobTech's share service; vendor jar, served by no registry):
// the WeChat friends share platform, named by NAME.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
