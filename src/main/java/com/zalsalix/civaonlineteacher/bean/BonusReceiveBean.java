// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

public class BonusReceiveBean implements Serializable {
    private int pages;
    private List<BonusRecordBean> records;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<BonusRecordBean> getRecords() {
        return records;
    }

    public void setRecords(List<BonusRecordBean> records) {
        this.records = records;
    }
}
