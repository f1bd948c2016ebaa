// Stand-in for the Gensee live/VOD SDK (com.gensee, vendor jar, served by no registry):
// the options of the Gensee live room screen.
package com.gensee.fastsdk.core;

public class GSFastConfig {
    private boolean publish;
    private int skinType;
    private int watchScreenMode;

    public boolean isPublish() {
        return publish;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }

    public int getSkinType() {
        return skinType;
    }

    public void setSkinType(int skinType) {
        this.skinType = skinType;
    }

    public int getWatchScreenMode() {
        return watchScreenMode;
    }

    public void setWatchScreenMode(int watchScreenMode) {
        this.watchScreenMode = watchScreenMode;
    }
}
