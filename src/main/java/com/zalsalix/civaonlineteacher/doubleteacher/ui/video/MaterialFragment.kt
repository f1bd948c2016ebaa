/*
 * Lists the course's resources from CourseDetailModel and drives bottom-bar views that belong to
 * the hosting activity, which it finds by id. The bar's visibility depends on two inputs: whether
 * this tab is the visible page, and whether hasMaterialData is true. showBottomBar is rerun
 * whenever either input changes. The activity's send button opens one email window, created on
 * first use and then reused, which checks the address before asking the view model to send.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.video

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalsalix.cclib.utils.RegularUtils
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.FragmentMaterialBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.CCBaseFragment2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel
import com.zalsalix.civaonlineteacher.pop.DoubleSendEmailWindow

/**
 * 资料: the course's resources, each with a check box. While this tab shows and there are
 * resources, the activity's bottom bar (select all, send to email) is shown; sending mails the
 * checked resources through CourseDetailModel.sendEmail.
 */
class MaterialFragment : CCBaseFragment2<FragmentMaterialBinding, CourseDetailModel>() {

    companion object {
        @JvmStatic
        fun newInstance(): MaterialFragment {
            return MaterialFragment()
        }
    }

    /**
     * setUserVisibleHint can arrive before the view is set up. ready stays false until initView
     * has run, so the bar is not touched earlier.
     */
    private var ready = false
    private var sendEmailWindow: DoubleSendEmailWindow? = null

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_material
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initView(arguments: Bundle?) {
        ready = true
        binding.tvEmpty.text = "暂无资料"
        // The send button lives in the activity layout; if it is absent, the click is simply not
        // wired.
        activity?.findViewById<View>(R.id.tvDownload)?.setOnClickListener { showSendEmail() }
    }

    override fun initViewObservable() {
        viewModel.materialList.observe(this, Observer {
            val empty = it.isNullOrEmpty()
            binding.rvMaterial.visibility = if (empty) View.GONE else View.VISIBLE
            binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
            binding.ivEmpty.visibility = binding.emptyView.visibility
            binding.tvEmpty.visibility = binding.emptyView.visibility
        })
        viewModel.hasMaterialData.observe(this, Observer { showBottomBar() })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (ready) showBottomBar()
    }

    private fun showBottomBar() {
        // A null hasMaterialData counts as no data, and the bar shows only when both conditions
        // hold. Views missing from the activity are skipped.
        val visibility = if (userVisibleHint && viewModel.hasMaterialData.value == true) View.VISIBLE else View.GONE
        activity?.let { act ->
            arrayOf(R.id.bgBottomView, R.id.cbAll, R.id.tvAll, R.id.tvDownload).forEach { act.findViewById<View>(it)?.visibility = visibility }
        }
    }

    private fun showSendEmail() {
        // When selectFile returns false, the user gets a prompt and no window opens.
        if (!viewModel.selectFile()) {
            viewModel.showMsg("请选择资料")
            return
        }
        val act = activity ?: return
        if (sendEmailWindow == null) {
            sendEmailWindow = DoubleSendEmailWindow.newInstance(act, true)
            sendEmailWindow?.setBtnClick(object : DoubleSendEmailWindow.OnBtnClickListener {
                override fun onBtnClick(email: String?) {
                    // TextUtils.isEmpty is also true for null, so email is known to be non-null at
                    // the !! below.
                    if (TextUtils.isEmpty(email)) {
                        viewModel.showMsg("请输入邮箱地址")
                        return
                    }
                    if (!RegularUtils.isEmail(email)) {
                        viewModel.showMsg("请输入正确邮箱地址")
                        return
                    }
                    viewModel.sendEmail(email!!)
                    sendEmailWindow?.dismiss()
                }
            })
        }
        sendEmailWindow?.showAtCenter(act.window.decorView)
    }
}
