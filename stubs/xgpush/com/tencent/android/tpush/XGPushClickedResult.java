// Stand-in for XG push (com.tencent.android.tpush, Tencent's push service; no registry serves it):
// a notification the user tapped, as handed to XGPushBaseReceiver.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private String title;
    private String content;
    private String customContent;

    public XGPushClickedResult(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }
}
