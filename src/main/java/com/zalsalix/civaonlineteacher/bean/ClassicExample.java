/*
 * Gson model of a knowledge point: its id, name, level, parse text, video, a question flag and a
 * list of class videos. Each class video is a nested bean with its own question ids and video.
 * objectFromData on either class parses a JSON string into that class. Getters return fields as
 * parsed, so keys missing from the JSON give null, or 0 for kpLevel.
 */
package com.zalsalix.civaonlineteacher.bean;

import com.google.gson.Gson;

import java.util.List;

public class ClassicExample {
    private String knowledgepointId;
    private String kpName;
    private int kpLevel;
    private String kpParse;
    private String video;
    /**
     * Kept as the text sent in the JSON, not as a boolean, so callers compare its string value.
     */
    private String isHaveQuestion;
    private List<ClassVideoListBean> classVideoList;

    /**
     * Creates a new Gson on each call. Gson matches JSON keys to these private field names, so
     * renaming a field stops that key from being read. Malformed JSON makes fromJson throw
     * JsonSyntaxException.
     */
    public static ClassicExample objectFromData(String str) {

        return new Gson().fromJson(str, ClassicExample.class);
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

    public String getIsHaveQuestion() {
        return isHaveQuestion;
    }

    public void setIsHaveQuestion(String isHaveQuestion) {
        this.isHaveQuestion = isHaveQuestion;
    }

    public List<ClassVideoListBean> getClassVideoList() {
        return classVideoList;
    }

    public void setClassVideoList(List<ClassVideoListBean> classVideoList) {
        this.classVideoList = classVideoList;
    }

    /**
     * Static nested, so Gson can build it without an enclosing ClassicExample instance.
     */
    public static class ClassVideoListBean {

        private String knowledgepointQuestionId;
        private String questionId;
        private String video;

        public static ClassVideoListBean objectFromData(String str) {

            return new Gson().fromJson(str, ClassVideoListBean.class);
        }

        public String getKnowledgepointQuestionId() {
            return knowledgepointQuestionId;
        }

        public void setKnowledgepointQuestionId(String knowledgepointQuestionId) {
            this.knowledgepointQuestionId = knowledgepointQuestionId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
