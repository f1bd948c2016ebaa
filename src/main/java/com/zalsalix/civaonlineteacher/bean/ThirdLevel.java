/*
 * Gson-bound knowledge point record with the same five fields as SecondLevel. It adds two int
 * flags, isHasAudio and isHasVideo, and a list of ImgBean images. It is not Serializable, and
 * objectFromData is its only parser.
 */
package com.zalsalix.civaonlineteacher.bean;

import com.zalsalix.civaonlineteacher.bean.sources.ImgBean;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ThirdLevel {

    /**
     * These flags are ints, not booleans, so an absent key reads 0 and callers compare numbers.
     */
    private int isHasAudio;
    private int isHasVideo;

    private String knowledgepointId;
    private String kpName;
    private int kpLevel;
    private String kpParse;
    private String video;

    /**
     * Declared as ArrayList, so Gson builds an ArrayList here. It stays null when the JSON lacks
     * imageList.
     */
    private ArrayList<ImgBean> imageList;

    public int getIsHasAudio() {
        return isHasAudio;
    }

    public void setIsHasAudio(int isHasAudio) {
        this.isHasAudio = isHasAudio;
    }

    public int getIsHasVideo() {
        return isHasVideo;
    }

    public void setIsHasVideo(int isHasVideo) {
        this.isHasVideo = isHasVideo;
    }

    /**
     * A new Gson is created on each call. Null or empty input gives null, and malformed JSON
     * throws JsonSyntaxException.
     */
    public static ThirdLevel objectFromData(String str) {
        return new Gson().fromJson(str, ThirdLevel.class);
    }

    public ArrayList<ImgBean> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<ImgBean> imageList) {
        this.imageList = imageList;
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
