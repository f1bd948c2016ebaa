package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable

// One page of practice lessons (written from its callers).
class ReceiveListPracticeBean : Serializable {
    var list: List<MyPracticeBean>? = null
    var pages: Int = 0
}
