/*
 * Binds a MessageViewControl to the new-message screen: two clickable rows, their counts and
 * dates, and the visibility of some of their views. Four LiveData fields (classTaskCount, msgData,
 * preparingCount, showMsg) are observed as local fields 0 to 3. Each change ORs its own bit into
 * mDirtyFlags, and the next executeBindings reruns only the sections whose mask includes that bit,
 * the model bit 0x10 or the full-rebind bit 0x20. Clicks on the class and homework rows go through
 * two OnClickListener callbacks created in the constructor. These call back into
 * _internalCallbackOnClick, which calls toMsgList with 0 or 1.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.bean.message.MsgData;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.MessageViewControl;
import com.zalsalix.civaonlineteacher.generated.callback.OnClickListener;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.zalsalix.civaonlineteacher.widget.NumberView;

public class ActivityNewMessageBindingImpl extends ActivityNewMessageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven views with ids but no expressions are mapped to slots 8 to 14; slots 0 to 7 hold
        // the tagged views that receive bindings.
        sViewsWithIds.put(R.id.title_view, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.ivHead, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.ivHomework, 13);
        sViewsWithIds.put(R.id.tvHomeworkTitle, 14);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Two listener objects are created once in the constructor; their source ids, 1 and 2, are
     * what _internalCallbackOnClick switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback10;

    public ActivityNewMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: eight tagged views plus the seven id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityNewMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching the four ids passed to
        // updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 4
            , (RelativeLayout) bindings[1]
            , (View) bindings[12]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (CommonTileView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (NumberView) bindings[6]
            , (TextView) bindings[14]
            , (NumberView) bindings[2]
            , (TextView) bindings[11]
            , (View) bindings[9]
            );
        this.classLayout.setTag(null);
        this.homeworkLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClass.setTag(null);
        this.tvDate.setTag(null);
        this.tvHomeworkDate.setTag(null);
        this.tvHomeworkNum.setTag(null);
        this.tvNum.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first pass, which runs under bit 0x20, has
        // listeners to attach.
        mCallback11 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask used below (0x31, 0x32, 0x34 and 0x38), so it forces
                // every section, including the one-time click listener setup.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the viewModel variable; any other id is reported as not handled.
        if (6 == variableId) {
            setViewModel((MessageViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageViewControl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32, 0x34 and 0x38 but not in 0x20, so a new model
            // rereads all four LiveData without reattaching the click listeners, which read
            // mViewModel at click time anyway.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers follow the slot ids given to updateLiveDataRegistration in executeBindings;
        // an unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelClassTaskCount((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelMsgData((MutableLiveData<MsgData>) object, fieldId);
            case 2 :
                return onChangeViewModelPreparingCount((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowMsg((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelClassTaskCount(MutableLiveData<String> ViewModelClassTaskCount, int fieldId) {
        switch (fieldId) {
            // Only value-change notifications (field id 0) set bit 0x1, which limits the next pass
            // to the homework count section.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMsgData(MutableLiveData<MsgData> ViewModelMsgData, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Bit 0x2 reruns the msgData section, which refreshes both date texts.
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPreparingCount(MutableLiveData<String> ViewModelPreparingCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x4 reruns the preparing count section, which updates the tvDate
                    // visibility and the tvNum number.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowMsg(MutableLiveData<Boolean> ViewModelShowMsg, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x8 reruns the showMsg section, which changes only the tvClass
                    // visibility.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any changes that arrive mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowMsgViewVISIBLEViewINVISIBLE = 0;
        MutableLiveData<String> viewModelClassTaskCount = null;
        MutableLiveData<MsgData> viewModelMsgData = null;
        MessageViewControl viewModel = mViewModel;
        MsgData viewModelMsgDataGetValue = null;
        String viewModelClassTaskCountGetValue = null;
        String viewModelPreparingCountGetValue = null;
        MutableLiveData<Boolean> viewModelShowMsg = null;
        MutableLiveData<String> viewModelPreparingCount = null;
        String viewModelMsgDataGetPreparingMessageDate = null;
        String viewModelMsgDataGetClassTaskMessageDate = null;
        boolean viewModelShowMsgGet = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.classTaskCount
                    viewModelClassTaskCount = viewModel.getClassTaskCount();
                }


                // A null model gives a null LiveData here, which drops the slot-0 observer;
                // registering a new instance moves the observer to it.
                updateLiveDataRegistration(0, viewModelClassTaskCount);


                if (viewModelClassTaskCount != null) {
                    // read viewModel.classTaskCount.getValue()
                    viewModelClassTaskCountGetValue = viewModelClassTaskCount.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.msgData
                    viewModelMsgData = viewModel.getMsgData();
                }


                updateLiveDataRegistration(1, viewModelMsgData);


                if (viewModelMsgData != null) {
                    // read viewModel.msgData.getValue()
                    viewModelMsgDataGetValue = viewModelMsgData.getValue();
                }


                // If msgData or its value is null, both dates stay null and are still passed to
                // setColorText below.
                if (viewModelMsgDataGetValue != null) {
                    // read viewModel.msgData.getValue().preparingMessageDate
                    viewModelMsgDataGetPreparingMessageDate = viewModelMsgDataGetValue.getPreparingMessageDate();
                    // read viewModel.msgData.getValue().classTaskMessageDate
                    viewModelMsgDataGetClassTaskMessageDate = viewModelMsgDataGetValue.getClassTaskMessageDate();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.preparingCount
                    viewModelPreparingCount = viewModel.getPreparingCount();
                }


                updateLiveDataRegistration(2, viewModelPreparingCount);


                if (viewModelPreparingCount != null) {
                    // read viewModel.preparingCount.getValue()
                    viewModelPreparingCountGetValue = viewModelPreparingCount.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showMsg
                    viewModelShowMsg = viewModel.getShowMsg();
                }


                updateLiveDataRegistration(3, viewModelShowMsg);


                // read viewModel.showMsg.getValue(), null counts as false
                viewModelShowMsgGet = ViewDataBinding.safeUnbox(viewModelShowMsg != null ? viewModelShowMsg.getValue() : null);
                // Only the local copy gains 0x80 or 0x40; mDirtyFlags itself is not changed here.
                if ((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= viewModelShowMsgGet ? 0x80L : 0x40L;
                }


                // INVISIBLE rather than GONE, so tvClass keeps its space when hidden; for example,
                // showMsg holding null or false gives INVISIBLE, and true gives VISIBLE.
                viewModelShowMsgViewVISIBLEViewINVISIBLE = viewModelShowMsgGet ? View.VISIBLE : View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only bit 0x20 attaches the listeners, so they are set on the first pass and after
            // invalidateAll, and a model swap leaves them in place.
            this.classLayout.setOnClickListener(mCallback10);
            this.homeworkLayout.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.tvClass.setVisibility(viewModelShowMsgViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Two sections write to tvDate: this one sets its visibility from preparingCount, and
            // the msgData section below sets its text; when both are dirty, this call runs first.
            ViewAdapterKt.setVisiable(this.tvDate, viewModelPreparingCountGetValue);
            DataBindingUtilsKt.setNumberString(this.tvNum, viewModelPreparingCountGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            DataBindingUtilsKt.setColorText(this.tvDate, viewModelMsgDataGetPreparingMessageDate, (String) null);
            DataBindingUtilsKt.setColorText(this.tvHomeworkDate, viewModelMsgDataGetClassTaskMessageDate, (String) null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Only a classTaskCount change, the model bit or the full bit reaches this update.
            DataBindingUtilsKt.setNumberString(this.tvHomeworkNum, viewModelClassTaskCountGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // mViewModel is read at click time, so a later setViewModel redirects clicks without a
        // rebind; with no model set, the click does nothing.
        switch (sourceId) {
            case 1: {
                MessageViewControl viewModel = mViewModel;
                if (viewModel != null) {
                    // Source 1 is the class row listener and passes 0; source 2, the homework row,
                    // passes 1.
                    viewModel.toMsgList(0);
                }
                break;
            }
            case 2: {
                MessageViewControl viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toMsgList(1);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x20
     * before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.classTaskCount
        flag 1 (0x2L): viewModel.msgData
        flag 2 (0x4L): viewModel.preparingCount
        flag 3 (0x8L): viewModel.showMsg
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.showMsg ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModel.showMsg ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
