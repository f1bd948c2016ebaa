package com.zalsalix.cclog.datalog

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * 上报数据模型
 * @param studentId 学生id
 * @param eventId 事件 id
 * @param attachedValue 附加数据
 * @param createYmd 年月日 yyyyMMdd
 * @param createHms 时分秒 HHmmss
 * @param relationType 关联类型
 * @param relationId  relationType 的数据 id
 * @param remark  备注
 * @param resultId 记录 id
 */
@Entity(tableName = "t_civadata")
data class CivaData(
        @PrimaryKey
        val id:String,
        @ColumnInfo(name = "studentId")
        val studentId:String,
        @ColumnInfo(name = "eventId")
        val eventId:String,
        @ColumnInfo(name = "attachedValue")
        val attachedValue:String,
        @ColumnInfo(name = "createYmd")
        val createYmd:Int,
        @ColumnInfo(name = "createHms")
        val createHms:Int,
        @ColumnInfo(name = "relationId")
        val relationId:String? = "",
        @ColumnInfo(name = "relationType")
        val relationType:String? = "",
        @ColumnInfo(name = "remark")
        val remark:String? = "",
        @ColumnInfo(name = "resultId")
        val resultId:String? = ""
)
