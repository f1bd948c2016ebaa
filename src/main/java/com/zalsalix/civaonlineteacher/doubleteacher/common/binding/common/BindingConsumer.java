package com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common;

/**
 * 有参、无返回值的回调
 */
public interface BindingConsumer<T> {
    /**
     * Call 有参的回调
     * @param value 传递的参数
     */
    void call(T value);
}
