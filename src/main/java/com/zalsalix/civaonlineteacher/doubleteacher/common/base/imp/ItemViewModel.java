package com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp;

import android.support.annotation.NonNull;

import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewModel;

/**
 * One row of a list bound through a page's view model; the row reaches its page (lists, commands,
 * startActivity) through {@link #viewModel}.
 */
public class ItemViewModel<VM extends BaseViewModel> {

    protected VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
