/*
 * Drives the double-teacher home screen: a one-time guide popup, a push-task button and a banner,
 * and a task list that switches with an empty-state panel. The button and the banner both ask the
 * server for double-teacher authority before they open a screen. The checkValidate LiveData is the
 * shared gate: the guide callback and getMainAuthData write it, and its observer shows a
 * no-purchase tip whenever it becomes true. initView registers the observers first and only then
 * asks the view model for task and message data, and each re-show of the fragment reloads the
 * tasks.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import cn.bingoogolapple.bgabanner.BGABanner

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.widget.RoundImageView
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.ValidateTimeBean
import com.zalsalix.civaonlineteacher.bean.doubleteacher.DoubleTeacherAuthority
import com.zalsalix.civaonlineteacher.bean.message.TaskTimeBean
import com.zalsalix.civaonlineteacher.databinding.FragmentDoubleTeacherBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.CCBaseFragment2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.DoubleTeacherViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.IntelligenceTaskActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.TaskSettingActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskMainActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.TaskRequestBody
import com.zalsalix.civaonlineteacher.pop.DoubleTeacherResourceGuideWindow
import com.zalsalix.civaonlineteacher.utils.ValidateCheck
import com.zalsalix.civaonlineteacher.views.clazz.comment.SimpleWebviewActivity
import com.zalsalix.civaonlineteacher.views.teachingresource.DoubleTeacherResourceActivity
import com.zalsalix.civaonlineteacher.widget.SelectTaskDialogFragment
import com.zalsalix.civaonlineteacher.widget.TipsDialogFragment

class DoubleTeacherFragment : CCBaseFragment2<FragmentDoubleTeacherBinding, DoubleTeacherViewControl>() {

    companion object {
        fun newInstance(): DoubleTeacherFragment {
            return DoubleTeacherFragment()
        }
    }

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_double_teacher
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }


    /**
     * Created on the first showDialogCheck call and reused afterwards, so its listener is attached
     * only once.
     */
    private var dialog: SelectTaskDialogFragment? = null
    /**
     * Set only while the guide flag is still unstored; stays null once the guide has been seen.
     */
    private var guidePop: DoubleTeacherResourceGuideWindow? = null


    override fun initView(arguments: Bundle?) {

        // guide_double defaults to false, so the guide keeps appearing until it is stored as true;
        // onBtnClick and dismissClick both store it, so either exit ends the guide.
        if (!App.getInstance().spUtils.getBoolean("guide_double", false)) {
            guidePop = DoubleTeacherResourceGuideWindow(activity, true)
            if (guidePop != null) guidePop!!.showAtCenter2(activity?.window?.decorView)
            if (guidePop != null) {
                guidePop!!.setBtnClick(object : DoubleTeacherResourceGuideWindow.OnBtnClickListener {
                    override fun onBtnClick() {
                        App.getInstance().spUtils.put("guide_double", true)
                        //判断是否有权限
                        ValidateCheck.checkValidate(object : ValidateCheck.ValidateCheckCallBack {
                            // Success clears the gate before opening the resource screen. Failure
                            // sets it to true, which the checkValidate observer registered later
                            // in initView turns into the tip.
                            override fun verificationOK(validateTimeBean: ValidateTimeBean) {
                                viewModel.checkValidate.value = false
                                startActivity(DoubleTeacherResourceActivity::class.java)
                            }

                            override fun verificationFail(validateTimeBean: ValidateTimeBean) {
                                viewModel.checkValidate.value = true
                            }
                        })

                    }

                    override fun dismissClick() {
                        App.getInstance().spUtils.put("guide_double", true)
                    }

                })
            }
        }
        // Lets binding expressions follow LiveData on this fragment's lifecycle; it is set before
        // the observers and data loads below.
        binding.lifecycleOwner = this

        // view!! relies on initView running after the view exists. The click passes PUSH_TASK, so
        // a permitted user lands on TaskMainActivity.
        view!!.findViewById<TextView>(R.id.tv_push_task).setOnClickListener {
            Log.e("TAG", "接收了")
            getMainAuthData(PUSH_TASK)
        }

        initBanner()

        viewModel?.apply {
            mContext.value = activity
            // Only an explicit true counts as empty; false or null shows the list and its more
            // link and hides the push-task panel.
            taskIsEmpty.observe(this@DoubleTeacherFragment, Observer {
                if (it == true) {
                    binding.tvTaskMore.visibility = View.GONE
                    binding.rvTask.visibility = View.GONE
                    binding.rlGotoPushTask.visibility = View.VISIBLE
                } else {
                    binding.tvTaskMore.visibility = View.VISIBLE
                    binding.rvTask.visibility = View.VISIBLE
                    binding.rlGotoPushTask.visibility = View.GONE
                }
            })
            // Any emission, whatever its value, opens the task-type dialog.
            isJump.observe(this@DoubleTeacherFragment, Observer {
                showDialogCheck()
            })

            // Every value is copied into islate, but only true shows the one-button tip, so a
            // false from a passed check stays silent.
            checkValidate.observe(this@DoubleTeacherFragment, Observer {
                islate = it
                if (it == true) {
                    Log.e("verifi", "1111")
                    TipsDialogFragment.newInstance("您还没有购买双师业务，请联系校区管理员开通", TipsDialogFragment.TYPE_ONE_BUTTON)
                            .show(fragmentManager, "verificationFail")
                }
            })
        }
        // Requested after the observers are attached, so the first results reach them.
        viewModel.getTaskData()
        viewModel.getMsgData()
    }


    /**
     * Holds the last checkValidate value, written only by its observer.
     */
    private var islate: Boolean? = false


    /**
     * Request codes for getMainAuthData that pick the screen opened after a permitted authority
     * check.
     */
    val PUSH_TASK: Int = 8
    val BANNER: Int = 9
    val GOTO_QUICK: Int = 10


    //获取是否有发布权限
    fun getMainAuthData(type: Int) {
        // Each call sends a new request; the subscriber sets the gate and then decides where to
        // navigate.
        App.getInstance().newApi.isHaveDoubleTeachAuth(TaskRequestBody())
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<DoubleTeacherAuthority?>() {
                    override fun onSuccess(classSchedule: DoubleTeacherAuthority?) {
                        // A school-inside user always passes; otherwise the gate is true unless
                        // isDtAuth is exactly true. For example, isSchoolInsideUser false with
                        // isDtAuth null gives checkValidate true and no navigation, and a null
                        // response blocks the same way.
                        if (classSchedule?.isSchoolInsideUser == true) {
                            viewModel.checkValidate.value = false
                        } else {
                            viewModel.checkValidate.value = !(classSchedule?.isDtAuth == true)
                        }
                        // Reads back the value just written, so navigation happens only when the
                        // gate is false.
                        if (viewModel.checkValidate.value == true) {
                            // 无权限时由 checkValidate 的观察者弹出提示
                        } else if (type == PUSH_TASK) {
                            startActivity(TaskMainActivity::class.java)
                        } else if (type == BANNER) {
                            // Opens the double-teacher introduction page in SimpleWebviewActivity;
                            // activity!! throws if the fragment is detached by the time the
                            // response arrives.
                            SimpleWebviewActivity.start(activity!!, "http://www.school.example/download/ssShare/", "什么是Example双师课堂")
                        } else if (type == GOTO_QUICK) {
                            startActivity(DoubleTeacherResourceActivity::class.java)
                        }
                    }
                })
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initBanner() {
        getView()!!.findViewById<BGABanner>(R.id.banner_content).setAdapter(object : BGABanner.Adapter<RoundImageView, String> {
            // Every page loads the same bundled banner image whatever its model is, with memory
            // and disk caching off and bg_login as both placeholder and error image.
            override fun fillBannerItem(banner: BGABanner?, itemView: RoundImageView?, model: String?, position: Int) {
                val options = RequestOptions()
                        .placeholder(R.drawable.bg_login)
                        .error(R.drawable.bg_login)
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)

                // activity!! throws if the fragment is detached when a page is filled; itemView is
                // cast so Glide can target it as an ImageView.
                Glide.with(activity!!)
                        .load(R.mipmap.icon_double_banner)
                        .apply(options)
                        .into(itemView as ImageView)
            }
        })

        view!!.findViewById<BGABanner>(R.id.banner_content).setDelegate(object : BGABanner.Delegate<RoundImageView, String> {
            // Banner taps go through the same authority check and open the web page only when it
            // passes.
            override fun onBannerItemClick(banner: BGABanner?, itemView: RoundImageView?, model: String?, position: Int) {
                getMainAuthData(BANNER)
            }
        })
        // The pages come from bannerList's value read once here; later changes to that LiveData do
        // not reach the banner.
        view!!.findViewById<BGABanner>(R.id.banner_content).setData(R.layout.layout_banner_item, viewModel.bannerList.value as List<*>?, null)
    }


    /**
     * 弹出选择任务类型的对话框
     */
    private fun showDialogCheck() {
        // Builds the dialog only on the first call; later calls show the same instance with the
        // same listener.
        if (dialog == null) {
            dialog = SelectTaskDialogFragment.newInstance()
            dialog?.setOnClickListener(object : SelectTaskDialogFragment.MyClickListener {
                override fun onClick(type: Int) {
                    if (type == SelectTaskDialogFragment.EXTRAL_ONLINE) {
                        // With prepared courses, more than one entry opens
                        // IntelligenceTaskActivity to choose among them. Otherwise index 0 becomes
                        // the taskBean, so an empty list would throw here; a list of size 1 goes
                        // to TaskSettingActivity with that entry.
                        if (viewModel.isPrepareCourse) {
                            if (viewModel.prepareCourseList.size > 1) {
                                startActivity(IntelligenceTaskActivity::class.java, Bundle().apply {
                                    putSerializable("classInfo", viewModel.classInfo)
                                    putSerializable("prepareCourse", viewModel.prepareCourseList)
                                })

                            } else {
                                startActivity(TaskSettingActivity::class.java, Bundle().apply {
                                    putSerializable("taskBean", viewModel.prepareCourseList[0])
                                    putSerializable("classInfo", viewModel.classInfo)
                                    putSerializable("prepareCourse", viewModel.prepareCourseList)
                                })
                            }
                        } else {
                            // Without prepared courses, TaskSettingActivity gets a TaskTimeBean
                            // labelled for manual task choice and no prepareCourse extra.
                            startActivity(TaskSettingActivity::class.java, Bundle().apply {
                                putSerializable("taskBean", TaskTimeBean(null, null, null, null, "手动选择任务", null, false, true))
                                putSerializable("classInfo", viewModel.classInfo)
                            })
                        }
                    } else if (type == SelectTaskDialogFragment.EXTRAL_OFFLINE) {
                        // The offline choice opens PencilWorkActivity with only the class info.
                        startActivity(PencilWorkActivity::class.java, Bundle().apply {
                            putSerializable("classInfo", viewModel.classInfo)
                        })
                    }
                }
            })
        }
        if (dialog != null)
            // Shown under the checkTask tag through the activity's fragment manager each time
            // isJump emits.
            dialog!!.show(activity?.supportFragmentManager, "checkTask")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads the tasks each time the fragment is shown again after being hidden; onResume
        // adds nothing to this.
        if (!hidden) {  //更新任务列表
            viewModel.getTaskData()
        }
    }
}
