package com.zalsalix.civaonlineteacher.doubleteacher.common.base

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import com.zalsalix.cclib.utils.ToastUtils
import com.zalsalix.civaonlineteacher.R
import java.lang.reflect.ParameterizedType

/**
 * Activity of the double-teacher screens: inflates [getLayoutId] through data binding, gets the
 * view model of the second type argument from this activity's store (fragments of the activity
 * get the same instance), binds it as variable [initVariableId], then calls initParam, initData
 * and initViewObservable in that order.
 */
abstract class BaseMvvmActivity2<V : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var binding: V
    lateinit var viewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun initVariableId(): Int

    abstract fun initParam()

    abstract fun initData()

    abstract fun initViewObservable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        changeStatusColor(R.color.white)
        @Suppress("UNCHECKED_CAST")
        val modelClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(modelClass)
        binding.setVariable(initVariableId(), viewModel)
        binding.setLifecycleOwner(this)
        lifecycle.addObserver(viewModel)
        viewModel.uc.startActivityEvent.observe(this, Observer { event ->
            event?.let { startActivity(it.clz, it.bundle) }
        })
        viewModel.uc.finishEvent.observe(this, Observer { finish() })
        initParam()
        initData()
        initViewObservable()
    }

    /**
     * Sets the status bar colour from a colour resource id; onCreate sets white.
     */
    open fun changeStatusColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, color)
        }
    }

    fun startActivity(clz: Class<*>, bundle: Bundle? = null) {
        startActivity(Intent(this, clz).apply { bundle?.let { putExtras(it) } })
    }

    fun showMsg(msg: String) {
        ToastUtils.showShort(this, msg)
    }
}
