// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;

/**
 * Four String fields, each null until set. The bean stores them unchanged and does nothing with
 * their content.
 */
public class RewardIntroduce implements Serializable {
    /**
     * The id is a String, so two ids must be compared with equals rather than ==.
     */
    private String id;
    private String description;
    private String medalDescription;
    private String teachExpect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMedalDescription() {
        return medalDescription;
    }

    public void setMedalDescription(String medalDescription) {
        this.medalDescription = medalDescription;
    }

    public String getTeachExpect() {
        return teachExpect;
    }

    public void setTeachExpect(String teachExpect) {
        this.teachExpect = teachExpect;
    }
}
