/*
 * Serializable group that ties a resource tree id and name to its resource files; the file list
 * starts null, while the id and name start empty.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model

import java.io.Serializable
import java.util.ArrayList

class HotTeacherResourceFileBean : Serializable {

    var resourceTreeId: String? = ""
    var resourceTreeName: String? = ""
    var resourceFiles: ArrayList<DoubleResourceDetailBean>? = null

}
