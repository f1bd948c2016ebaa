/*
 * Room database holding the t_civadata table of CivaData rows. It is exposed as a process-wide
 * singleton that is built lazily under double-checked locking. Callers reach the queries through
 * civaDao().
 */
package com.zalsalix.cclog.datalog

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context

@Database(entities = [CivaData::class],version = 1)
abstract class CivaDataBase :RoomDatabase(){
    companion object {

        private const val DATABASENAME = "civa_data.db"
        @Volatile
        private  var  mINSTANCE:CivaDataBase? = null
        fun getCivaDatabase(context: Context) :CivaDataBase{
            if(mINSTANCE == null){
                synchronized(CivaDataBase::class){
                    if(mINSTANCE == null){
                        mINSTANCE = buildDatabase(context)
                    }
                }
            }
            return  mINSTANCE!!
        }

        private fun buildDatabase(context: Context):CivaDataBase{
            // Using the application context keeps the singleton from holding on to the caller's
            // Activity or other short-lived context.
            return Room.databaseBuilder(context.applicationContext,CivaDataBase::class.java, DATABASENAME)
                    .build()
        }

    }

    abstract fun civaDao() :CivaDataDao

    fun destroyDbInstance(){
    }
}
