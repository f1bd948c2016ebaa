// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one list of message entries. The outer class and MessagesBean both implement Serializable,
 * and both must, because serializing an instance with a non-empty list also writes every list
 * element.
 */
public class ClassMessage implements Serializable {
    /**
     * Null until setMessages is called. getMessages hands back this same list object, not a copy.
     * Serializing also needs the runtime list class to be serializable, since List itself is not.
     */
    private List<MessagesBean> messages;

    public List<MessagesBean> getMessages() {
        return messages;
    }

    public void setMessages(List<MessagesBean> messages) {
        this.messages = messages;
    }

    /**
     * One message entry. Every field is a String left null when unset, including createDate, which
     * is kept as text and never parsed here.
     */
    public static class MessagesBean implements Serializable {
        private String userId;
        private String name;
        private String headKey;
        private String content;
        private String createDate;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadKey() {
            return headKey;
        }

        public void setHeadKey(String headKey) {
            this.headKey = headKey;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
