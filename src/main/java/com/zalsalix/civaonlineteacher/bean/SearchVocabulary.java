// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Three levels of data: a total count with a list of ItemsBeanX, and each ItemsBeanX holding its
 * own list of ItemsBean.
 */
public class SearchVocabulary implements Serializable {
    /**
     * Kept separately from items.size(). A totalCount of 20 alongside 10 items is representable,
     * so callers must not treat the two as equal.
     */
    private int totalCount;
    /**
     * The name items appears at two levels with different element types. The outer getItems
     * returns List<ItemsBeanX>, while ItemsBeanX.getItems returns List<ItemsBean>.
     */
    private List<ItemsBeanX> items;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ItemsBeanX> getItems() {
        return items;
    }

    public void setItems(List<ItemsBeanX> items) {
        this.items = items;
    }

    /**
     * Static nested and Serializable, so each item serializes with the outer bean. From other
     * classes it is named SearchVocabulary.ItemsBeanX.
     */
    public static class ItemsBeanX implements Serializable {
        private String vocabularyName;
        private String phoneticSymbol;
        private String analysis;
        private String audio;
        private String video;
        private String syllableType;
        /**
         * isHasVideo and isHasAudio are ints that are not tied to the video and audio strings.
         * isHasAudio 0 together with a non-null audio string is a state the bean accepts.
         */
        private int isHasVideo;
        private int isHasAudio;
        /**
         * Null until set, and stored by reference. This holds a syllable-level list whose elements
         * differ in type from the outer items list.
         */
        private List<ItemsBean> items;

        public String getVocabularyName() {
            return vocabularyName;
        }

        public void setVocabularyName(String vocabularyName) {
            this.vocabularyName = vocabularyName;
        }

        public String getPhoneticSymbol() {
            return phoneticSymbol;
        }

        public void setPhoneticSymbol(String phoneticSymbol) {
            this.phoneticSymbol = phoneticSymbol;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getSyllableType() {
            return syllableType;
        }

        public void setSyllableType(String syllableType) {
            this.syllableType = syllableType;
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

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Nested two levels deep, so outside code names it SearchVocabulary.ItemsBeanX.ItemsBean.
         */
        public static class ItemsBean implements Serializable {
            private String vocabularySyllableName;
            private String vocabularySyllableAudio;
            /**
             * status is a String here, whereas SyllableListBean keeps its status as an int, so
             * values moved between the two need conversion.
             */
            private String status;

            public String getVocabularySyllableName() {
                return vocabularySyllableName;
            }

            public void setVocabularySyllableName(String vocabularySyllableName) {
                this.vocabularySyllableName = vocabularySyllableName;
            }

            public String getVocabularySyllableAudio() {
                return vocabularySyllableAudio;
            }

            public void setVocabularySyllableAudio(String vocabularySyllableAudio) {
                this.vocabularySyllableAudio = vocabularySyllableAudio;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
