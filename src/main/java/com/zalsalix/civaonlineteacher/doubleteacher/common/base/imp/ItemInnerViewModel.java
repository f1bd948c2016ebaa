package com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp;

import android.support.annotation.NonNull;

/**
 * An entry of a list nested inside a row; it reaches the row that holds it through
 * {@link #viewModel}.
 */
public class ItemInnerViewModel<VM extends ItemViewModel<?>> {

    protected VM viewModel;

    public ItemInnerViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
