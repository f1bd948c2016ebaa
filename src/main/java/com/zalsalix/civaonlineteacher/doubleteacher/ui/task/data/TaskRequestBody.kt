/*
 * Request body for the task endpoints, adding optional status, resource and package-list fields to
 * RequestBody.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

import com.zalsalix.civaonlineteacher.net.RequestBody

data class TaskRequestBody(
    var finishStatus: String? = null,
    var resourceType: String? = null,
    var resourceId: String? = null,
    var packageList: List<String>? = null
) : RequestBody()
