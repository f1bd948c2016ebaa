// Stand-in for a class of the CC video SDK (vendor jar, served by no registry) used by the tree's
// PrivateDWIjkMediaPlayer: the play info of a video, read from the play-info answer
// {"response": {"upid", "defaultquality", "video": {"title", "status", "statusinfo"}}} the player
// fetches, plus the definition, line and url the player chooses.
package com.bokecc.sdk.mobile.play;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivatePlayInfo {
    private static final int STATUS_NORMAL = 2;

    private String upid;
    private String title;
    private int status;
    private String statusInfo;
    private Integer defaultDefinition = PrivateDWIjkMediaPlayer.NORMAL_DEFINITION;
    private int currentDefinition;
    private Integer priority;
    private String playUrl;

    public PrivatePlayInfo() {
    }

    public PrivatePlayInfo(JSONObject resultObject) throws JSONException {
        JSONObject response = resultObject.getJSONObject("response");
        upid = response.optString("upid");
        if (response.has("defaultquality")) {
            defaultDefinition = response.getInt("defaultquality");
        }
        JSONObject video = response.optJSONObject("video");
        if (video != null) {
            title = video.optString("title");
            status = video.optInt("status");
            statusInfo = video.optString("statusinfo");
        }
    }

    public String getUpid() {
        return upid;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public boolean isNormal() {
        return status == STATUS_NORMAL;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public Integer getDefaultDefinition() {
        return defaultDefinition;
    }

    public void setDefaultDefinition(Integer defaultDefinition) {
        this.defaultDefinition = defaultDefinition;
    }

    public int getCurrentDefinition() {
        return currentDefinition;
    }

    public void setCurrentDefinition(int currentDefinition) {
        this.currentDefinition = currentDefinition;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
