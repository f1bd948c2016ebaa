/*
 * Shows a class's teaching materials for selection and switches between the list, an empty
 * placeholder and an error placeholder according to the view control's hasDataOb value. Class id,
 * app id and name are read from the launch extras in initParam; every getMaterialData call reuses
 * them, and the search screen receives them too. Data is reloaded on first load, on
 * pull-to-refresh, from the error retry button and when an EventBus message arrives. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, so it receives messages only
 * while it exists.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.View

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.databinding.ActivityDoubleChooseMaterialBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseMaterialViewControl
import com.zalsalix.civaonlineteacher.views.clazz.material.ClassTeachingMaterialsActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DoubleChooseMaterialActivity : BaseMvvmActivity2<ActivityDoubleChooseMaterialBinding, DoubleChooseMaterialViewControl>() {
    var classId = ""    // 班级ID
    var classAppId = ""   // 班级AppID
    var className:String? = null

    companion object {
        val EXTRAL_CLASS_ID = "class_id"
        val EXTRAL_CLASS_APP_ID = "class_app_id"
        val EXTRAL_CLASS_NAME = "class_name"
    }

    override fun initParam() {
        intent?.apply {
            extras.apply {
                // A missing extra becomes an empty string, so after initParam all three fields are
                // non-null, including the nullable className.
                classId = getString(EXTRAL_CLASS_ID)?:""
                classAppId = getString(EXTRAL_CLASS_APP_ID)?:""
                className = getString(EXTRAL_CLASS_NAME)?:""
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_double_choose_material

    override fun initVariableId(): Int = BR.viewModel

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MessageEvent) {
        // Only messages whose what equals 28 trigger a reload; all other MessageEvents are
        // ignored. MAIN thread mode delivers the call on the UI thread.
        if (msg.what == 28) {
            // 更新数据
            viewModel.getMaterialData(classId, className, classAppId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with the unregister in onDestroy, so a destroyed activity no
        // longer gets events.
        EventBus.getDefault().register(this)
    }

    override fun initViewObservable() {
        viewModel?.apply {
            // When isInitOb emits, this activity is stored in the view control's activity
            // observable.
            isInitOb.observe(this@DoubleChooseMaterialActivity, Observer<Boolean?> { activity.value = this@DoubleChooseMaterialActivity })

            // The emitted type goes straight to setDataLayout; a null emission throws because of
            // the non-null assertion.
            hasDataOb.observe(this@DoubleChooseMaterialActivity, Observer<Int> { type -> setDataLayout(type!!) })

            isSwipe.observe(this@DoubleChooseMaterialActivity,Observer<Boolean?> {
                // A null value counts as false, which stops the refresh spinner.
                binding.swipeLayout.isRefreshing = it ?: false
            })

            /**
             * 搜索按钮点击监听
             */
            searchClickOb.observe(this@DoubleChooseMaterialActivity, Observer<Boolean> {
                val bundle = Bundle()
                // Id and app id go under the search screen's own keys, but the name goes under
                // this activity's EXTRAL_CLASS_NAME key.
                bundle.putString(DoubleSearchMaterialActivity.EXTRAL_CLASS_ID,classId)
                bundle.putString(DoubleSearchMaterialActivity.EXTRAL_CLASS_APP_ID,classAppId)
                bundle.putString(EXTRAL_CLASS_NAME,className)
                startActivity(DoubleSearchMaterialActivity::class.java,bundle)
            })
        }
    }

    override fun initData() {
        viewModel.getMaterialData(classId, className, classAppId)
        // Pull-to-refresh repeats the initial load with the same three arguments.
        binding.swipeLayout.setOnRefreshListener {
            viewModel.getMaterialData(classId, className, classAppId)
        }
    }

    /**
     * 更换显示界面
     * -1 显示错误布局
     * 0 显示空布局
     * 1 显示主界面布局
     */
    fun setDataLayout(type: Int) {
        // Values other than -1, 0 and 1 change no visibility.
        when (type) {
            -1 -> {
                binding.apply {
                    swipeLayout.visibility = View.GONE
                    rlSearch.visibility = View.GONE
                    vSearch.visibility = View.GONE
                    basePageEmptyLayout.visibility = View.GONE
                    basePageErrorLayout.visibility = View.VISIBLE
                    // The retry listener is set again each time the error layout is shown, and it
                    // repeats the same load.
                    basePageErrorLayout.setBtnClickListener {
                        this@DoubleChooseMaterialActivity.viewModel.getMaterialData(classId, className, classAppId)
                    }
                }
            }
            0 -> {

                binding.apply {
                    swipeLayout.visibility = View.GONE
                    rlSearch.visibility = View.GONE
                    vSearch.visibility = View.GONE
                    basePageEmptyLayout.visibility = View.VISIBLE
                    basePageEmptyLayout.setContentText("您还没有添加班级教材")
                    basePageEmptyLayout.setBtnVisible(View.VISIBLE)
                    basePageEmptyLayout.setBtnText("添加教材")
                    basePageEmptyLayout.setBtnClickListener {
                        // The empty-state button opens the class teaching materials screen for
                        // this class, passing 1 and true as given.
                        ClassTeachingMaterialsActivity.startDouble(this@DoubleChooseMaterialActivity,classId,classAppId,1,true)
                    }
                    basePageErrorLayout.visibility = View.GONE
                }
            }
            1 -> {
                binding.apply {
                    // Only the main state shows the list and search bar; both placeholders are
                    // hidden.
                    swipeLayout.visibility = View.VISIBLE
                    rlSearch.visibility = View.VISIBLE
                    vSearch.visibility = View.VISIBLE
                    basePageEmptyLayout.visibility = View.GONE
                    basePageErrorLayout.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
