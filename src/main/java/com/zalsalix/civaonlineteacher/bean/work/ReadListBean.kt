/*
 * Groups two ebook lists, the recent ones and the three featured ones; both start null.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable
import java.util.ArrayList

class ReadListBean : Serializable {

    var list: ArrayList<ReadDetailBean>? = null//最近口语精读实体类集合
    var threelist: ArrayList<ReadDetailBean>? = null//三本精选口语实体类集合
}
