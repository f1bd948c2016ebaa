/*
 * Plain holder for three strings: an id, a medal description and a teaching expectation. Nothing
 * validates or defaults them, so unset fields stay null.
 */
package com.zalsalix.civaonlineteacher.bean;

public class UpdateMedalRequest {

    private String id;
    private String medalDescription;
    private String teachExpect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
