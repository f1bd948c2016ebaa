package com.zalsalix.civaonlineteacher.doubleteacher.common.base

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.lang.reflect.ParameterizedType

/**
 * Fragment of the double-teacher screens. Its view model comes from the host activity's store, so
 * a fragment shows what the activity's view model of the same class loads. Once the view exists,
 * initView(arguments), initData and initViewObservable run in that order.
 */
abstract class CCBaseFragment2<V : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    lateinit var binding: V
    lateinit var viewModel: VM

    abstract fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int

    abstract fun initVariableId(): Int

    abstract fun initView(arguments: Bundle?)

    open fun initData() {
    }

    open fun initViewObservable() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = requireActivity()
        @Suppress("UNCHECKED_CAST")
        val modelClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        viewModel = ViewModelProvider(host, ViewModelProvider.AndroidViewModelFactory.getInstance(host.application)).get(modelClass)
        binding.setVariable(initVariableId(), viewModel)
        binding.setLifecycleOwner(this)
        host.lifecycle.addObserver(viewModel)
        viewModel.uc.startActivityEvent.observe(this, Observer { event ->
            event?.let { startActivity(it.clz, it.bundle) }
        })
        viewModel.uc.finishEvent.observe(this, Observer { activity?.finish() })
        initView(arguments)
        initData()
        initViewObservable()
    }

    /**
     * The fragment's view; throws IllegalStateException before onCreateView or after
     * onDestroyView.
     */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view now")

    fun startActivity(clz: Class<*>, bundle: Bundle? = null) {
        startActivity(Intent(activity, clz).apply { bundle?.let { putExtras(it) } })
    }
}
