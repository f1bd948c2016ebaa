package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable

// A textbook of the teacher's classes (written from its callers).
class PracticeTextBookBean : Serializable {
    var bookId: String? = null
    var bookName: String? = null
}
