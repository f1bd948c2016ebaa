// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

public class CommentModel implements Serializable {
    private List<Comment> commonContent;

    public List<Comment> getCommonContent() {
        return commonContent;
    }

    public void setCommonContent(List<Comment> commonContent) {
        this.commonContent = commonContent;
    }
}
