// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;
import com.zalsalix.civaonlineteacher.bean.sources.ImgBean;

/**
 * Describes one item by kpName, kpParse and knowledgepointId, plus a video name, a video string
 * and a list of ImgBean images. An instance can be built empty and filled by setters, or filled at
 * once by the six-argument constructor.
 */
public class KPBean implements Serializable {
    private String kpName;
    private String kpParse;
    private String knowledgepointId;
    private String videoName;
    private String video;
    private List<ImgBean> imageList;

    /**
     * Needed because declaring the six-argument constructor removes the implicit no-argument one.
     */
    public KPBean() {
    }

    /**
     * Stores each argument as given, null included. This includes the imageList reference itself,
     * so later changes the caller makes to that list show up in this bean.
     */
    public KPBean(String kpName, String kpParse, String knowledgepointId, String videoName, String video, List<ImgBean> imageList) {
        this.kpName = kpName;
        this.kpParse = kpParse;
        this.knowledgepointId = knowledgepointId;
        this.videoName = videoName;
        this.video = video;
        this.imageList = imageList;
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

    public String getKnowledgepointId() {
        return knowledgepointId;
    }

    public void setKnowledgepointId(String knowledgepointId) {
        this.knowledgepointId = knowledgepointId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public List<ImgBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImgBean> imageList) {
        this.imageList = imageList;
    }
}
