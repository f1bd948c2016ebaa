/*
 * Shows the lesson-preparation materials for one week: the confirmation bean and an optional
 * check-info bean come from the launching intent, and view-model LiveData decides which video,
 * document and textbook sections are visible. initParam has to run before initViewObservable and
 * initData, because both read the beans it fills. initData asks the view model for resources and
 * interaction steps, then picks the bottom button: "下一步", "编辑" or none. An email popup is built
 * once the window attaches; its button checks the address before handing it to the view model.
 * Back presses and stray touches close that popup first.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson

import android.arch.lifecycle.Observer
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.utils.RegularUtils
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityDoubleMaterialDetailBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.model.DoubleTablePrepareDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoublePrepareConfirmBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailViewControl
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.pop.DoubleSendEmailWindow
import com.zalsalix.civaonlineteacher.utils.StatusBarUtils
import java.util.Calendar

class DoubleMaterialDetailActivity : BaseMvvmActivity2<ActivityDoubleMaterialDetailBinding, DoubleMaterialDetailViewControl>() {
    var mConfirmBean: DoublePrepareConfirmBean? = null // 备课确认 bean
    var mCheckInfomBean: DoubleTablePrepareDetailBean? = null // 备课bean
    /**
     * Null until onAttachedToWindow runs, so the sendEmail observer does nothing if it fires
     * before the window is attached.
     */
    private var sendEmailpopWindow: DoubleSendEmailWindow? = null

    override fun initParam() {
        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // The cast is to a nullable type, so a missing key leaves the field null instead
                // of throwing; an extra of another type would still throw ClassCastException.
                mConfirmBean = bundle.getSerializable(EXTRAL_CONFIRM_BEAN) as DoublePrepareConfirmBean?
                mCheckInfomBean = bundle.getSerializable(EXTRAL_CHECK_INFO_BEAN) as DoubleTablePrepareDetailBean?
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun initViewObservable() {
        viewModel?.let { mViewModel ->
            mViewModel.activity.value = this;

            // Nothing in this class makes the interaction-progress block visible again.
            binding.llInteractionProgress.visibility = View.GONE
            // Without a check-info bean the screen only shows teaching content; with one, the bean
            // is passed to the view model and its info block is shown.
            if (mCheckInfomBean == null) {
                binding.tvTitleText.text = "教学内容"
                binding.clCheckInfo.visibility = View.GONE
            } else {
                binding.tvTitleText.text = "查看备课"
                mViewModel.checkInfoBean = mCheckInfomBean
                binding.clCheckInfo.visibility = View.VISIBLE
            }

            // 备课资源
            mViewModel.videoList?.observe(this, Observer {
                // 没有数据视频区域隐藏
                if(ListUtils.isEmpty(it)){
                    binding.llVideo.visibility = View.GONE
                }else{
                    binding.llVideo.visibility = View.VISIBLE

                }
            })
            // 备课文档
            mViewModel.resourceList?.observe(this, Observer {
                // 没有数据资源区域隐藏
                if(ListUtils.isEmpty(it)){
                    binding.llResource.visibility = View.GONE
                    // The download action shares the document list's visibility, so it only
                    // appears when documents exist.
                    binding.tvDownload.visibility = View.GONE
                }else{
                    binding.llResource.visibility = View.VISIBLE
                    binding.tvDownload.visibility = View.VISIBLE
                }
            })

            // 课本资源
            mViewModel.taskBookList?.observe(this, Observer {
                // 没有数据课本区域隐藏
                if(ListUtils.isEmpty(it)){
                    binding.llTaskBook.visibility = View.GONE
                }else{
                    binding.llTaskBook.visibility = View.VISIBLE
                }
            })

            // 下一步跳转
            mViewModel.nextOb.observe(this, Observer {
                // Only the confirmation bean is forwarded to the next screen; the check-info bean
                // is not.
                val bundle  = Bundle()
                bundle.putSerializable(EXTRAL_CONFIRM_BEAN,mConfirmBean)
                mViewModel.startActivity(DoublePrepareConfirmActivity::class.java,bundle)
            })

            //发送文件至邮箱弹窗控件
            mViewModel.sendEmail.observe(this, Observer {
                // The analytics event is recorded before the file check, so a tap with no files is
                // still counted.
                MobClickUpDateHelper.setMobUpDate(this,MobClickUpDateHelper.EXTRA_70000066)
                // This tests viewModel.mFileList, not the observed section lists, so "暂无资源"
                // depends on how the view model fills that list.
                if (ListUtils.isEmpty(viewModel.mFileList)) {
                    mViewModel.showMsg("暂无资源");
                } else {
                    if (sendEmailpopWindow != null) {
                        sendEmailpopWindow!!.showAtCenter(window.decorView)
                    }
                }

            })

            //邮件发送成功
            mViewModel.sendEmailOb.observe(this, Observer {
                mViewModel.showMsg("邮件发送成功");
                if (sendEmailpopWindow != null) {
                    sendEmailpopWindow!!.dismiss()
                }
            })

        }
    }

    override fun initData() {
        StatusBarUtils.setStatusBarNew(true,this)
        // If the confirmation bean is null, the target value is set to null.
        viewModel.target.value = mConfirmBean?.target
        // Resources and interaction steps are requested only when weekId is present; a missing
        // bookId is sent as an empty string.
        mConfirmBean?.weekId?.let{
            viewModel.getResorce(it,mConfirmBean?.bookId?:"")
            viewModel.getProgressList(it)
        }

        // With no preparingId the button always reads "下一步", whatever isFinish or the start time
        // hold.
        if(TextUtils.isEmpty(mConfirmBean?.preparingId)){
            binding.llBtnLayout.visibility = View.VISIBLE
            binding.tvBtnText.text = "下一步"
        }else{
            //已完成也不显示按钮，isFinish 为 0 表示未完成
            if(mConfirmBean?.isFinish != 0) {
                binding.llBtnLayout.visibility = View.GONE
            }else if(!TextUtils.isEmpty(mConfirmBean?.preparingStartTime)) {
                /**
                 * 课程时间在当前时间之后，且不是今天或与当前小时相差超过一小时，方可编辑
                 * 是 编辑，否：不显示编辑按钮
                 */
                val classTime = DateUtils.str2Date(mConfirmBean?.preparingStartTime, "yyyy-MM-dd HH:mm:ss")
                // Only the hour of day is kept; minutes are dropped before the same-day comparison
                // below.
                val classHour = DateUtils.str2Calendar(mConfirmBean?.preparingStartTime,"yyyy-MM-dd HH:mm:ss").get(Calendar.HOUR_OF_DAY)
                if (DateUtils.isAfter(classTime, DateUtils.now())) {
                    //大于当前时间 在判断是不是非今天 非今天的情况下显示编辑按钮
                    if(!DateUtils.isEqualDay(classTime)){
                        binding.llBtnLayout.visibility = View.VISIBLE
                        binding.tvBtnText.text = "编辑"
                    }else {
                        //如果是 判断相差时间是否大于一个小时
                        if ((classHour - DateUtils.getHour(System.currentTimeMillis())) > 1) {
                            binding.llBtnLayout.visibility = View.VISIBLE
                            binding.tvBtnText.text = "编辑"
                        } else {
                            binding.llBtnLayout.visibility = View.GONE
                        }
                    }
                } else {
                    binding.llBtnLayout.visibility = View.GONE
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The popup is made here, once the activity's window exists, and its click listener is
        // registered right away.
        sendEmailpopWindow = DoubleSendEmailWindow.newInstance(this, true)
        if (sendEmailpopWindow != null) {
            sendEmailpopWindow!!.setBtnClick(object : DoubleSendEmailWindow.OnBtnClickListener {
                override fun onBtnClick(email: String?) {
                    // TextUtils.isEmpty also returns true for null, which makes the email!! below
                    // safe once both checks pass.
                    if (TextUtils.isEmpty(email)) {
                        showMsg("请输入邮箱地址");
                        return
                    }
                    if (!RegularUtils.isEmail(email)) {
                        showMsg("请输入正确邮箱地址");
                        return
                    }
                    // The popup is passed along with the address and the confirmation bean; the
                    // sendEmailOb observer closes it after success.
                    viewModel.questSendEmail(email!!,mConfirmBean,sendEmailpopWindow);
                }

            })
        }
    }

    override fun onBackPressed() {
        // While the popup is showing, a back press only closes it, and the activity stays open.
        if (sendEmailpopWindow != null && sendEmailpopWindow!!.isShowing) {
            if (sendEmailpopWindow != null) {
                sendEmailpopWindow!!.dismiss()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (sendEmailpopWindow != null && sendEmailpopWindow!!.isShowing) {
            if (sendEmailpopWindow != null) {
                sendEmailpopWindow!!.dismiss()
            }
            // A touch that reaches the activity while the popup is open closes the popup and
            // reports the event as not handled.
            return false
        }
        return super.onTouchEvent(event)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_double_material_detail
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    companion object {
        /**
         * DoublePrepareConfirmActivity receives its bean under this same key through the nextOb
         * bundle.
         */
        val EXTRAL_CONFIRM_BEAN = "extral_confirm_bean" // 备课确认请求下级页面的bean
        val EXTRAL_CHECK_INFO_BEAN = "extral_check_info_bean" // 查看备课bean
    }

}
