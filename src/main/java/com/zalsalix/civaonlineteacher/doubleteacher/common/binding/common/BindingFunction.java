package com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common;

/**
 * 有返回值的回调
 */
public interface BindingFunction<T> {
    /**
     * Call()有返回值的回调方法
     */
    T call();
}
