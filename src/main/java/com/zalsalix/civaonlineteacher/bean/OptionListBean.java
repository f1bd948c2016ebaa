// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;

/**
 * Holds two parallel groups, word with its translation and audio, and couplet with its translation
 * and audio. Each group has its own fields, so setting one group never fills the other.
 */
public class OptionListBean implements Serializable {
    private String word;
    private String translate;
    /**
     * Stored exactly as the setter receives it. The bean neither checks nor resolves the text.
     */
    private String audio;
    private String couplet;
    private String coupletTranslate;
    private String coupletAudio;
    /**
     * isDefault and isFirstTime are ints rather than booleans, so any int is accepted, and an
     * instance that never had them set reads 0 for both.
     */
    private int isDefault;
    private int isFirstTime;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getCouplet() {
        return couplet;
    }

    public void setCouplet(String couplet) {
        this.couplet = couplet;
    }

    public String getCoupletTranslate() {
        return coupletTranslate;
    }

    public void setCoupletTranslate(String coupletTranslate) {
        this.coupletTranslate = coupletTranslate;
    }

    public String getCoupletAudio() {
        return coupletAudio;
    }

    public void setCoupletAudio(String coupletAudio) {
        this.coupletAudio = coupletAudio;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsFirstTime() {
        return isFirstTime;
    }

    public void setIsFirstTime(int isFirstTime) {
        this.isFirstTime = isFirstTime;
    }
}
