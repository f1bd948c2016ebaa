package com.zalsalix.civaonlineteacher.bean.message

import java.io.Serializable

// The upload token the server hands out (written from its callers).
class TokenBean : Serializable {
    var uploadToken: String = ""
}
