package com.zalsalix.civaonlineteacher.bean.message

import java.io.Serializable

// A unit of a book with its resource types (written from its callers).
class UnitDetailBean : Serializable {
    var unitId: String = ""
    var unitName: String = ""
    var bookName: String = ""
    var resourceTrees: List<ResourceTree>? = null

    class ResourceTree : Serializable {
        var resourceTypeName: String = ""
    }
}
