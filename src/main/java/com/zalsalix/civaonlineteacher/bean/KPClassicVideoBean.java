// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;

/**
 * Pairs a questionId with a video string. The explicit no-argument constructor stays alongside the
 * two-argument one, because declaring any constructor removes Java's implicit default.
 */
public class KPClassicVideoBean implements Serializable {
    private String questionId;
    private String video;

    public KPClassicVideoBean() {
    }

    /**
     * Both values are stored as given, null included.
     */
    public KPClassicVideoBean(String questionId, String video) {
        this.questionId = questionId;
        this.video = video;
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
