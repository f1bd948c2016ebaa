/*
 * Wraps a picker-library TimePickerDialog, built once with fixed cancel, confirm and title labels,
 * the app theme colour and the given picker type. Callers get an instance from getTimeDialog and
 * then call showDialog with a fragment transaction, and the chosen date goes to the listener
 * passed in.
 */
package com.zalsalix.civaonlineteacher.widget

import android.content.Context
import android.support.v4.app.FragmentTransaction
import android.support.v4.content.ContextCompat

import com.zalsalix.civaonlineteacher.R
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener

import java.util.Calendar

class CommonTimeSelectDialog(context: Context, type: Type, listener: OnDateSetListener){
    var calendar: Calendar = Calendar.getInstance()
    var mListener: OnDateSetListener = listener
    /**
     * The builder runs when this object is constructed, so the picker starts at the time of
     * construction, not the time showDialog is called.
     */
    var timeDialog: TimePickerDialog = TimePickerDialog.Builder()
            .setCallBack(mListener)
            .setCancelStringId("取消")
            .setSureStringId("确定")
            .setCurrentMillseconds(System.currentTimeMillis())
            .setTitleStringId("请选择查询时间")
            .setThemeColor(ContextCompat.getColor(context, R.color.c_a6512c))
            .setType(type)
            .build()
    companion object {
        fun getTimeDialog(context: Context,type:Type,listener:OnDateSetListener): CommonTimeSelectDialog {
            return CommonTimeSelectDialog(context,type,listener)
        }
    }
    fun showDialog(transaction: FragmentTransaction) {
        timeDialog?.show(transaction, "timeSelect")
    }
}
