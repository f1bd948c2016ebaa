package com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common;

/**
 * 无参、无返回值的回调
 */
public interface BindingAction {
    /**
     * Call没有返回值的回调函数
     */
    void call();
}
