/*
 * Wraps a bound callback so views can trigger it: each constructor stores either a no-argument
 * action or a one-argument consumer, optionally with a guard, and the matching execute overload
 * runs it only when the guard allows; calling the other overload does nothing.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common;

public class BindingCommand<T> {

    private BindingAction execute;//无参的绑定执行命令
    private BindingFunction<Boolean> canExecute0;//执行的boolean参数
    private BindingConsumer<T> consumer;//有参的绑定执行命令

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public BindingCommand(BindingAction execute, BindingFunction<Boolean> canExecute0) {
        this.execute = execute;
        this.canExecute0 = canExecute0;
    }

    public BindingCommand(BindingConsumer<T> consumer, BindingFunction<Boolean> canExecute0) {
        this.consumer = consumer;
        this.canExecute0 = canExecute0;
    }

    //根据Boolean返回值判断执行
    public void execute() {
        if (execute != null && canExecute0()) {
            execute.call();
        }
    }

    //根据Boolean返回值判断执行
    public void execute(T parameter) {
        if (consumer != null && canExecute0()) {
            consumer.call(parameter);
        }
    }

    /**
     * A missing guard counts as permission, so a command built without one runs whenever its
     * callback is set.
     */
    private boolean canExecute0() {
        if (canExecute0 == null) {
            return true;
        }
        return canExecute0.call();
    }

}
