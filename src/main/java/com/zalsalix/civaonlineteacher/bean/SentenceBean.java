// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;

/**
 * Four String fields, each null until set. The bean never joins sentenceBefore with sentenceAfter
 * or checks structure against them.
 */
public class SentenceBean implements Serializable {
    private String sentenceBefore;
    private String sentenceAfter;
    /**
     * Stored exactly as received; no parsing or splitting happens here.
     */
    private String structure;
    private String sentenceName;

    public String getSentenceBefore() {
        return sentenceBefore;
    }

    public void setSentenceBefore(String sentenceBefore) {
        this.sentenceBefore = sentenceBefore;
    }

    public String getSentenceAfter() {
        return sentenceAfter;
    }

    public void setSentenceAfter(String sentenceAfter) {
        this.sentenceAfter = sentenceAfter;
    }

    public String getStructure() {
        return structure;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public String getSentenceName() {
        return sentenceName;
    }

    public void setSentenceName(String sentenceName) {
        this.sentenceName = sentenceName;
    }
}
