// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;

/**
 * Has no fields of its own and serves only as the enclosing type of MaterialListBean. Because that
 * class is static, it can be created without an outer instance.
 */
public class DeleteTeachingLibrary implements Serializable {

    public static class MaterialListBean implements Serializable {
        private String materialId;
        private String type;

        public MaterialListBean() {
        }

        /**
         * Fills both fields at once. The no-argument constructor above is kept because declaring
         * this one removes the implicit default.
         */
        public MaterialListBean(String materialId, String type) {
            this.materialId = materialId;
            this.type = type;
        }

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
