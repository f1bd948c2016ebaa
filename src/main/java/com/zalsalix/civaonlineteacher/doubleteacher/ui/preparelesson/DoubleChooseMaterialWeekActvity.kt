/*
 * Shows the week data for one book. bookId and an optional serialized material bean come from the
 * launch extras, and initViewObservable copies both into the view control's observables. initData
 * then asks the view control for week data for the same bookId.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson

import android.content.Context
import android.content.Intent

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityDoubleChooseWeekBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleMaterialDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseWeekViewControl

class DoubleChooseMaterialWeekActvity : BaseMvvmActivity2<ActivityDoubleChooseWeekBinding,DoubleChooseWeekViewControl>(){

    companion object {
        /**
         * start puts only the book id, so an activity launched this way has a null materialBean.
         */
        fun start(context: Context,bookId:String){
            val intent = Intent(context, DoubleChooseMaterialWeekActvity::class.java)
            intent.putExtra(EXTRA_BOOKID, bookId)
            context.startActivity(intent)
        }

        val EXTRA_BOOKID = "extra_bookId"
        val EXTRA_MATERIAL = "extra_material"
    }

    var bookId = ""
    var materialBean: DoubleMaterialDetailBean? = null


    override fun initParam() {
        // If the intent or its extras are null, bookId stays empty and materialBean stays null.
        intent?.extras?.apply {
            bookId = this.getString(EXTRA_BOOKID)?:""
            // A missing key gives null through the nullable cast; a value of another type throws
            // ClassCastException.
            materialBean = this.getSerializable(EXTRA_MATERIAL) as DoubleMaterialDetailBean?
        }
    }

    override fun getLayoutId() = R.layout.activity_double_choose_week

    override fun initVariableId() = BR.viewModel

    override fun initViewObservable() {
        with(viewModel){
            bookIdOb.value = bookId
            // The qualified this is needed because inside with(viewModel) a bare materialBean
            // refers to the view control's observable.
            materialBean.value = this@DoubleChooseMaterialWeekActvity.materialBean
        }
    }

    override fun initData() {
        // An empty bookId is passed on unchanged.
        viewModel.getWeekData(bookId)
    }

}
