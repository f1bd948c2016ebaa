/*
 * Serializable so it can travel whole between components; all four fields start null.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

class ScanQrcodeBean : Serializable {

    var qrcodeId: String? = null

    var scanQrcodeappId: String? = null //恢复上课id

    var type: String? = null

    var isForce: String? = null
}
