package com.zalsalix.civaonlineteacher.base;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Base of the request bodies. The login and password calls send the body's own fields a second
 * time in {@code content}, as one JSON text ({@code body.setContent(body)}); other calls put a
 * plain text there (a comment, a feedback text).
 */
public class RequestBodyEncrypt implements Serializable {

    private String content;

    public Object getContent() {
        return content;
    }

    /**
     * A String is kept as given; any other object is stored as its JSON text.
     */
    public void setContent(Object content) {
        if (content == null || content instanceof String) {
            this.content = (String) content;
        } else {
            this.content = new Gson().toJson(content);
        }
    }
}
