/*
 * Serializable, Gson-bound model holding a task id, a step id, an isHaveQuestion string and a list
 * of ItemsBean. Each ItemsBean names one target by id, name and type. It also carries optional
 * payloads: word spell, vocabulary, writing, dictation, teach game, syllables, questions, big
 * questions, sentence, options, extra question lists, other, classic list, discourse and kp.
 * Static objectFromData methods at each level parse JSON with a fresh Gson, so an item or a
 * word-spell block can be parsed alone or inside the whole tree.
 */
package com.zalsalix.civaonlineteacher.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class TaskResourceRecent implements Serializable {

    private String taskId;
    /**
     * Starts as "", so new instances read "" rather than null. Gson results whose JSON lacks this
     * key also read "", because Gson runs the no-argument constructor. setIsHaveQuestion(null)
     * still stores null.
     */
    private String isHaveQuestion = "";
    /**
     * Independent of each ItemsBean's stepId; nothing here copies one to the other.
     */
    private String stepId;
    private List<ItemsBean> items;

    public String getStepId() {
        return stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    /**
     * A new Gson is created on each call. Null or empty input returns null, and malformed JSON
     * throws JsonSyntaxException.
     */
    public static TaskResourceRecent objectFromData(String str) {
        return new Gson().fromJson(str, TaskResourceRecent.class);
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getIsHaveQuestion() {
        return isHaveQuestion;
    }

    public void setIsHaveQuestion(String isHaveQuestion) {
        this.isHaveQuestion = isHaveQuestion;
    }

    /**
     * Returns the stored list itself, which is null when the JSON had no items key, so callers
     * must check before iterating.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested and Serializable. Java serialization of an item succeeds only if every
     * non-null field value, including nested beans and list elements, is serializable at run time.
     */
    public static class ItemsBean implements Serializable{

        private String targetId;
        private String targetName;
        private String targetType;
        private WordSpellBean wordSpell;
        private VocabularysBean vocabulary;
        private WritingBean writing;
        private DictationBean dictation;
        private CampaignBean teachGame;
        private String taskItemId;
        private String stepId;
        private List<SyllableListBean> syllableList;
        private List<QuestionBean> question;
        private List<BigQuestionBean> bigQuestion;
        private SentenceBean sentence; //句子
        private List<OptionListBean> optionList;
        /**
         * Holds the same element type as question but is a separate list. Nothing here merges the
         * two, and the same holds for moreBigQuestion and bigQuestion.
         */
        private List<QuestionBean> moreQuestion;
        private List<BigQuestionBean> moreBigQuestion;
        private OtherBean other;
        private List<KPClassicVideoBean> classicList;
        /**
         * Gson matches this field by its name, so the JSON key is isSelect. isSelect() and
         * setSelect() read and write it, and it starts false.
         */
        private boolean isSelect;
        private String pricticeName;
        private DiscourseBean discourse;
        private KPBean kp;

        public String getPricticeName() {
            return pricticeName;
        }

        public void setPricticeName(String pricticeName) {
            this.pricticeName = pricticeName;
        }

        /**
         * Parses one item alone, outside any TaskResourceRecent. It behaves the same on null and
         * bad input as the outer objectFromData.
         */
        public static ItemsBean objectFromData(String str) {
            return new Gson().fromJson(str, ItemsBean.class);
        }

        public String getStepId() {
            return stepId;
        }

        public void setStepId(String stepId) {
            this.stepId = stepId;
        }

        public CampaignBean getTeachGame() {
            return teachGame;
        }

        public void setTeachGame(CampaignBean teachGame) {
            this.teachGame = teachGame;
        }

        public String getTaskItemId() {
            return taskItemId;
        }

        public void setTaskItemId(String taskItemId) {
            this.taskItemId = taskItemId;
        }

        public String getTargetName() {
            return targetName;
        }

        public void setTargetName(String targetName) {
            this.targetName = targetName;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public String getTargetType() {
            return targetType;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public WordSpellBean getWordSpell() {
            return wordSpell;
        }

        public void setWordSpell(WordSpellBean wordSpell) {
            this.wordSpell = wordSpell;
        }

        public VocabularysBean getVocabulary() {
            return vocabulary;
        }

        public void setVocabulary(VocabularysBean vocabulary) {
            this.vocabulary = vocabulary;
        }

        public List<SyllableListBean> getSyllableList() {
            return syllableList;
        }

        public void setSyllableList(List<SyllableListBean> syllableList) {
            this.syllableList = syllableList;
        }

        public List<QuestionBean> getQuestion() {
            return question;
        }

        public void setQuestion(List<QuestionBean> question) {
            this.question = question;
        }

        public List<BigQuestionBean> getBigQuestion() {
            return bigQuestion;
        }

        public void setBigQuestion(List<BigQuestionBean> bigQuestion) {
            this.bigQuestion = bigQuestion;
        }

        public SentenceBean getSentence() {
            return sentence;
        }

        public void setSentence(SentenceBean sentence) {
            this.sentence = sentence;
        }

        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        public void setOptionList(List<OptionListBean> optionList) {
            this.optionList = optionList;
        }

        public List<QuestionBean> getMoreQuestion() {
            return moreQuestion;
        }

        public void setMoreQuestion(List<QuestionBean> moreQuestion) {
            this.moreQuestion = moreQuestion;
        }

        public List<BigQuestionBean> getMoreBigQuestion() {
            return moreBigQuestion;
        }

        public void setMoreBigQuestion(List<BigQuestionBean> moreBigQuestion) {
            this.moreBigQuestion = moreBigQuestion;
        }

        public OtherBean getOther() {
            return other;
        }

        public void setOther(OtherBean other) {
            this.other = other;
        }


        public DiscourseBean getDiscourse() {
            return discourse;
        }

        public void setDiscourse(DiscourseBean discourse) {
            this.discourse = discourse;
        }

        public KPBean getKp() {
            return kp;
        }

        public void setKp(KPBean kp) {
            this.kp = kp;
        }

        public List<KPClassicVideoBean> getClassicList() {
            return classicList;
        }

        public void setClassicList(List<KPClassicVideoBean> classicList) {
            this.classicList = classicList;
        }

        public DictationBean getDictation() {
            return dictation;
        }

        public void setDictation(DictationBean dictation) {
            this.dictation = dictation;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public WritingBean getWriting() {
            return writing;
        }

        public void setWriting(WritingBean writing) {
            this.writing = writing;
        }

        /**
         * Five plain strings (name, img, audio, video and analysis) are stored as given. Every
         * getter may return null, and nothing here checks their contents.
         */
        public static class WordSpellBean implements Serializable{

            private String name;
            private String img;
            private String audio;
            private String video;
            private String analysis;

            /**
             * Follows the same parsing rules as the other objectFromData methods: a fresh Gson,
             * null for null or empty input, and JsonSyntaxException for malformed text.
             */
            public static WordSpellBean objectFromData(String str) {
                return new Gson().fromJson(str, WordSpellBean.class);
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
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

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }
        }


    }
}
