/*
 * Room DAO for t_civadata: it inserts one row, updates or deletes lists matched by the primary key
 * id, and reads every row.
 */
package com.zalsalix.cclog.datalog

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

@Dao
interface CivaDataDao {
    /**
     * Room's default conflict strategy is ABORT, so inserting a row whose id already exists
     * throws.
     */
    @Insert()
    fun insertData(data:CivaData)

    @Update()
    fun update(data:List<CivaData>)

    @Delete()
    fun deleteAll(data:List<CivaData>)

    @Query("select * from t_civadata")
    fun getAllData():List<CivaData>
}
