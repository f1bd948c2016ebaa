/*
 * Gson model of a top-level knowledge point with an id, name, parse text and video, all strings.
 * objectFromData parses a JSON string into a new instance and leaves fields null for keys the JSON
 * lacks.
 */
package com.zalsalix.civaonlineteacher.bean;

import com.google.gson.Gson;

public class FirstLevel {
    private String knowledgepointId;
    private String kpName;
    private String kpParse;
    private String video;
    /**
     * Field names must match the JSON keys, because Gson maps them by name.
     */
    public static FirstLevel objectFromData(String str) {

        return new Gson().fromJson(str, FirstLevel.class);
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
