/*
 * Describes a group; every field may be null except groupLeader, which wraps one stuId.
 */
package com.zalsalix.civaonlineteacher.bean

data class GroupsBean(
    val groupId: String?,
    val groupName: String?,
    val groupScore: String?,
    val description: String?,
    val pictureValue: String?,
    val groupLeader: GroupLeader
) {
    data class GroupLeader(
        val stuId: String
    )
}
