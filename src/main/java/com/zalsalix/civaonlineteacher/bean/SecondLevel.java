/*
 * Gson-bound knowledge point record with an id, name, level, parse text and a video string.
 * objectFromData parses a JSON string into a new instance. Unlike most of its sibling holders, it
 * is not Serializable.
 */
package com.zalsalix.civaonlineteacher.bean;

import com.google.gson.Gson;

public class SecondLevel {
    private String knowledgepointId;

    private String kpName;

    private int kpLevel;

    private String kpParse;

    private String video;

    /**
     * A new Gson is created on each call. Null or empty input gives null, malformed JSON throws
     * JsonSyntaxException, and a missing kpLevel stays 0.
     */
    public static SecondLevel objectFromData(String str) {
        return new Gson().fromJson(str, SecondLevel.class);
    }

    public String getKnowledgepointId() {
        return knowledgepointId;
    }

    public void setKnowledgepointId(String knowledgepointId) {
        this.knowledgepointId = knowledgepointId;
    }

    public String getKpName() {
        return kpName;
    }

    public void setKpName(String kpName) {
        this.kpName = kpName;
    }

    public int getKpLevel() {
        return kpLevel;
    }

    public void setKpLevel(int kpLevel) {
        this.kpLevel = kpLevel;
    }

    public String getKpParse() {
        return kpParse;
    }

    public void setKpParse(String kpParse) {
        this.kpParse = kpParse;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
