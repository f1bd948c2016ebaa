/*
 * Handles a choice from a single-wheel bonus-type picker: it posts the chosen position as event 7
 * under "type", stores it on the owning BonusPoolActivity and shows the chosen label in the
 * highlight color.
 */
package com.zalsalix.civaonlineteacher.views.mine.bonus

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.zalsalix.cclib.utils.PickViewUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.MessageEvent

import org.greenrobot.eventbus.EventBus

internal class BonusTypeSelectListener(activity: BonusPoolActivity): PickViewUtils.onSingleWheelSelect {

    private var activity = activity

    override fun onselect(v: View?, options1: Int, options1Items: String?) {
        val bundle = Bundle()
        // The position is sent as text, so 2 becomes "2".
        bundle.putString("type",options1.toString())
        EventBus.getDefault().post(MessageEvent(7,bundle))

        activity.bonusTypeSelectPos = options1
        activity.findViewById<TextView>(R.id.tv_bonus_type).setText(options1Items)
        activity.setSelectText(activity.findViewById<TextView>(R.id.tv_bonus_type))
    }
}
