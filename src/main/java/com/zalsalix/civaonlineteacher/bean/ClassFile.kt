package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

/**
 * One course-ware file of a live course (LiveCourse.files / preFiles).
 */
data class ClassFile(val fileName: String?,
                     val fileUrl: String?,
                     val fileType: String?) : Serializable
