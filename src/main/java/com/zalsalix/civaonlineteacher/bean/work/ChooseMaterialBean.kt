/*
 * Holds a nullable list of MaterialNewBean entries; unlike its neighbours it is not Serializable.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.util.ArrayList

class ChooseMaterialBean {
    var threelist: ArrayList<MaterialNewBean>? = null
}
