// Stand-in for ShareSDK (cn.sharesdk, MobTech's share service; vendor jar, served by no registry):
// look-up of a share platform by its NAME.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
