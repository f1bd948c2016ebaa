// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds two lists of the same element type, one positive and one negative. They are set
 * independently, so either may be null while the other is set. Serializing with entries also
 * requires IntegralCategoryBean to be Serializable.
 */
public class IntegralCategorysBean implements Serializable {
    private List<IntegralCategoryBean> positiveIntegralCategorys;
    private List<IntegralCategoryBean> negativeIntegralCategorys;

    public List<IntegralCategoryBean> getPositiveIntegralCategorys() {
        return positiveIntegralCategorys;
    }

    public void setPositiveIntegralCategorys(List<IntegralCategoryBean> positiveIntegralCategorys) {
        this.positiveIntegralCategorys = positiveIntegralCategorys;
    }

    public List<IntegralCategoryBean> getNegativeIntegralCategorys() {
        return negativeIntegralCategorys;
    }

    public void setNegativeIntegralCategorys(List<IntegralCategoryBean> negativeIntegralCategorys) {
        this.negativeIntegralCategorys = negativeIntegralCategorys;
    }
}
