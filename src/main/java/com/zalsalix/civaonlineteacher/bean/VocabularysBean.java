// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;

/**
 * Serializable, with seven String fields that are each null until set.
 */
public class VocabularysBean implements Serializable {
    private String name;
    private String phoneticSymbol;
    private String analysis;
    /**
     * img, audio and video keep whatever string is set and are not checked here. Any code that
     * loads them must handle a null or unusable value.
     */
    private String img;
    private String audio;
    private String video;
    /**
     * A plain String, so this class enforces no fixed set of values.
     */
    private String syllableType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneticSymbol() {
        return phoneticSymbol;
    }

    public void setPhoneticSymbol(String phoneticSymbol) {
        this.phoneticSymbol = phoneticSymbol;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getSyllableType() {
        return syllableType;
    }

    public void setSyllableType(String syllableType) {
        this.syllableType = syllableType;
    }
}
