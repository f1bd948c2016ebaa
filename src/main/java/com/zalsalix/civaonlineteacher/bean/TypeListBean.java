// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

public class TypeListBean implements Serializable {
    private List<ResourceListBean> resourceList;

    public List<ResourceListBean> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<ResourceListBean> resourceList) {
        this.resourceList = resourceList;
    }
}
