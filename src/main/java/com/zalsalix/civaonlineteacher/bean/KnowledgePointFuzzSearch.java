// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Result holder with a totalCount and a list of ItemsBean. totalCount is a separate field, so it
 * can differ from items.size(), for instance totalCount 40 with 10 items; nothing here checks
 * either against the other.
 */
public class KnowledgePointFuzzSearch implements Serializable {
    private int totalCount;
    private List<ItemsBean> items;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One result entry. It must stay Serializable for the outer object to serialize with entries.
     */
    public static class ItemsBean implements Serializable {
        private String knowledgepointId;
        private String kpName;
        private String kpParse;
        private String video;
        /**
         * isHasVideo and isHasAudio are ints, not booleans, and default to 0 when unset. Nothing
         * here ties isHasVideo to whether the video string is null.
         */
        private int isHasVideo;
        private int isHasAudio;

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

        public int getIsHasVideo() {
            return isHasVideo;
        }

        public void setIsHasVideo(int isHasVideo) {
            this.isHasVideo = isHasVideo;
        }

        public int getIsHasAudio() {
            return isHasAudio;
        }

        public void setIsHasAudio(int isHasAudio) {
            this.isHasAudio = isHasAudio;
        }
    }
}
