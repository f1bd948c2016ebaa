/*
 * Binds one row view to a MutableItemViewControl. It pushes the model's left icon, left text and
 * right text into an ImageView and two TextViews, and wires its click command onto the root
 * RelativeLayout. Setting the model, or a change in one of its three observables, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. Each observable is registered again on every pass,
 * so the listener follows whichever field object the current model returns.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.mine.vc.MutableItemViewControl;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

public class MutableItemViewBindingImpl extends MutableItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by
     * binding tag; it is filled in the static block at the end.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * One bit per source of change: 1 is right text, 2 is left icon, 4 is left text, 8 is the
     * model variable and 16 is a full refresh. It starts with every bit set, and invalidateAll in
     * the constructor replaces that value.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public MutableItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array: 0 is the RelativeLayout, 1 the
        // left ImageView, 2 and 3 the TextViews, and 4 the view with id moreIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MutableItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots that updateRegistration later uses, ids 0 to 2.
        super(bindingComponent, root, 3, (ImageView) bindings[1], (ImageView) bindings[4]);
        // Clearing the tags removes the markers mapBindings used to find these views. The moreIcon
        // view was found by id, so its tag is not touched here.
        this.leftIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        // Schedules the first full bind, so the views show the model as soon as it is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 alone is part of every mask tested in
            // executeBindings, so it forces every view to refresh.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4, the model, is accepted. Any other id returns false, so the caller
        // knows this layout has no such variable.
        if (4 == variableId) {
            this.setMuableItemViewModel((MutableItemViewControl) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setMuableItemViewModel(@Nullable MutableItemViewControl MuableItemViewModel) {
        this.mMuableItemViewModel = MuableItemViewModel;
        synchronized (this) {
            // Bit 8 is in all four masks, so a new model refreshes every view. That includes the
            // click command, which has no observable of its own.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is right text, 1 is left icon
        // and 2 is left text. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeMuableItemViewModelRightText((ObservableField) object, fieldId);
            case 1:
                return onChangeMuableItemViewModelLeftIcon((ObservableInt) object, fieldId);
            case 2:
                return onChangeMuableItemViewModelLeftText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMuableItemViewModelRightText(ObservableField<String> MuableItemViewModelRightText, int fieldId) {
        // Only fieldId 0, which an observable reports when its whole value changes, marks the bit.
        // Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeMuableItemViewModelLeftIcon(ObservableInt MuableItemViewModelLeftIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeMuableItemViewModelLeftText(ObservableField<String> MuableItemViewModelLeftText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a change that arrives while the views are
        // being updated sets a new bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String muableItemViewModelRightTextGet = null;
        int muableItemViewModelLeftIconGet = 0;
        BindingCommand muableItemViewModelClickCommonmd = null;
        ObservableInt muableItemViewModelLeftIcon = null;
        String muableItemViewModelLeftTextGet = null;
        ObservableField<String> muableItemViewModelRightText = null;
        ObservableField muableItemViewModelLeftText = null;
        MutableItemViewControl muableItemViewModel = this.mMuableItemViewModel;
        // Masks: 25 covers right text, 26 left icon, 24 the click command and 28 left text, each
        // plus bits 8 and 16. For example, if only the left text changed, dirtyFlags is 4, so only
        // the 28 branches run and only mboundView2 is rewritten.
        if ((31L & dirtyFlags) != 0L) {

            if ((dirtyFlags & 25L) != 0L) {
                if (muableItemViewModel != null) {
                    muableItemViewModelRightText = muableItemViewModel.getRightText();
                }

                // Called even when the model or field is null, so the listener on slot 0 moves to
                // the current field object or is dropped.
                this.updateRegistration(0, muableItemViewModelRightText);
                if (muableItemViewModelRightText != null) {
                    muableItemViewModelRightTextGet = muableItemViewModelRightText.get();
                }
            }

            if ((dirtyFlags & 26L) != 0L) {
                if (muableItemViewModel != null) {
                    muableItemViewModelLeftIcon = muableItemViewModel.getLeftIcon();
                }

                this.updateRegistration(1, muableItemViewModelLeftIcon);
                if (muableItemViewModelLeftIcon != null) {
                    // With no model or no field, the icon value stays 0 and the text values stay
                    // null, and those are the values pushed to the views.
                    muableItemViewModelLeftIconGet = muableItemViewModelLeftIcon.get();
                }
            }

            if ((dirtyFlags & 24L) != 0L) {
                if (muableItemViewModel != null) {
                    muableItemViewModelClickCommonmd = muableItemViewModel.getClickCommonmd();
                }
            }

            if ((dirtyFlags & 28L) != 0L) {
                if (muableItemViewModel != null) {
                    muableItemViewModelLeftText = muableItemViewModel.getLeftText();
                }

                this.updateRegistration(2, muableItemViewModelLeftText);
                if (muableItemViewModelLeftText != null) {
                    muableItemViewModelLeftTextGet = (String) muableItemViewModelLeftText.get();
                }
            }
        }

        if ((dirtyFlags & 26L) != 0L) {
            // The int from the model goes through Converters.convertColorToDrawable before being
            // set on leftIcon.
            ImageViewBindingAdapter.setImageDrawable(this.leftIcon, Converters.convertColorToDrawable(muableItemViewModelLeftIconGet));
        }

        if ((dirtyFlags & 24L) != 0L) {
            // Rebound only on a model change or a full refresh, since the command is read once
            // from the model and is not observed.
            ViewAdapter.onClickCommand(this.mboundView0, muableItemViewModelClickCommonmd, false);
        }

        if ((dirtyFlags & 28L) != 0L) {
            DataBindingUtilsKt.setColorText(this.mboundView2, muableItemViewModelLeftTextGet, null);
        }

        if ((dirtyFlags & 25L) != 0L) {
            DataBindingUtilsKt.setColorText(this.mboundView3, muableItemViewModelRightTextGet, null);
        }

    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the moreIcon view in slot 4 of the bindings array.
        sViewsWithIds.put(R.id.moreIcon, 4);
    }
}
