/*
 * Pushes DoubleProgressItemAudioMoreViewControl data into the audio progress item views. The view
 * model and two of its LiveData fields each own a bit in mDirtyFlags: 0x1 for mediaPlayList, 0x2
 * for time, 0x4 for the view model and 0x8 for invalidate all. Setters and LiveData callbacks set
 * bits and request a rebind. executeBindings then reads only the data behind the set bits and
 * updates the matching views: mask 0xd drives the audio view, 0xc the texts and lines, and 0xe the
 * time text.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ItemDoubleProgressAudioMoreBindingImpl extends ItemDoubleProgressAudioMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rl_round carries no binding expression, so it is found by id and kept in slot 7; the
        // other seven slots come from tagged views.
        sViewsWithIds.put(R.id.rl_round, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The root and the slot 4 text view are not exposed by the parent class, so they are kept only
     * here; slot 4 shows the time value.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemDoubleProgressAudioMoreBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 vLineTop, 2 vLineBottom, 3 tvName, 4 time text, 5 rvAudio, 6
        // tvDescription, 7 rlRound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDoubleProgressAudioMoreBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for mediaPlayList and 1 for time, matching the ids used in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[7]
            , (com.zalsalix.civaonlineteacher.widget.VoiceLinearLayout3) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvAudio.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        this.vLineBottom.setTag(null);
        this.vLineTop.setTag(null);
        setRootTag(root);
        // Starts with a full bind; replaces the all-ones initial mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Accepts only variable id 10, the id that notifyPropertyChanged reports below; other ids
        // return false.
        if (10 == variableId) {
            setItemViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemAudioMoreViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemAudioMoreViewControl ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x4 falls in all three masks (0xd, 0xc and 0xe), so a new view model, even a null
            // one, refreshes every bound view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots 0 and 1 are the two LiveData fields registered in executeBindings; unknown
                // slots report no change.
                return onChangeItemViewModelMediaPlayList((android.arch.lifecycle.MutableLiveData<java.util.ArrayList<com.zalsalix.civaonlineteacher.bean.Video>>) object, fieldId);
            case 1 :
                return onChangeItemViewModelTime((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelMediaPlayList(android.arch.lifecycle.MutableLiveData<java.util.ArrayList<com.zalsalix.civaonlineteacher.bean.Video>> ItemViewModelMediaPlayList, int fieldId) {
        // Only fieldId 0 marks 0x1; other ids are reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTime(android.arch.lifecycle.MutableLiveData<java.lang.String> ItemViewModelTime, int fieldId) {
        // A time change sets 0x2, which only mask 0xe contains, so just the time text is rebound:
        // 0x2 & 0xd = 0 and 0x2 & 0xc = 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so bits set during the view updates are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressDetailBean itemViewModelBean = null;
        int itemViewModelListSize = 0;
        java.util.ArrayList<com.zalsalix.civaonlineteacher.bean.Video> itemViewModelMediaPlayListGetValue = null;
        java.lang.String itemViewModelBeanInteractiveName = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemAudioMoreViewControl itemViewModel = mItemViewModel;
        java.lang.String itemViewModelBeanWhiteboardContent = null;
        int itemViewModelPosition = 0;
        android.arch.lifecycle.MutableLiveData<java.util.ArrayList<com.zalsalix.civaonlineteacher.bean.Video>> itemViewModelMediaPlayList = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> itemViewModelTime = null;
        java.lang.String itemViewModelTimeGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // position is read only here, yet the 0xc block below also uses it; this holds because
            // every bit in 0xc is also in 0xd, so whenever that block runs, this one has run too.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.mediaPlayList
                        itemViewModelMediaPlayList = itemViewModel.getMediaPlayList();
                        // read itemViewModel.position
                        itemViewModelPosition = itemViewModel.getPosition();
                    }
                    // Re-registers slot 0 on each pass so a swapped view model's play list is
                    // observed; a null view model passes null.
                    updateLiveDataRegistration(0, itemViewModelMediaPlayList);


                    if (itemViewModelMediaPlayList != null) {
                        // read itemViewModel.mediaPlayList.getValue()
                        itemViewModelMediaPlayListGetValue = itemViewModelMediaPlayList.getValue();
                    }
            }
            // bean and listSize are not LiveData, so they refresh only when the view model is set
            // or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.bean
                        itemViewModelBean = itemViewModel.getBean();
                        // read itemViewModel.listSize
                        itemViewModelListSize = itemViewModel.getListSize();
                    }


                    // With a null bean both strings stay null and are passed on to setColorText as
                    // null.
                    if (itemViewModelBean != null) {
                        // read itemViewModel.bean.interactiveName
                        itemViewModelBeanInteractiveName = itemViewModelBean.getInteractiveName();
                        // read itemViewModel.bean.whiteboardContent
                        itemViewModelBeanWhiteboardContent = itemViewModelBean.getWhiteboardContent();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.time
                        itemViewModelTime = itemViewModel.getTime();
                    }
                    // Slot 1 is re-registered whenever the time bit, the view-model bit or the
                    // invalidate bit is set.
                    updateLiveDataRegistration(1, itemViewModelTime);


                    if (itemViewModelTime != null) {
                        // read itemViewModel.time.getValue()
                        itemViewModelTimeGetValue = itemViewModelTime.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.mboundView4, itemViewModelTimeGetValue, (java.lang.String) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A mediaPlayList change (0x1) reaches here because 0x1 & 0xd is nonzero, and it
            // updates rvAudio with the list's current value and position.
            com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.ExtKt.setTextFont(this.rvAudio, itemViewModelMediaPlayListGetValue, itemViewModelPosition);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvDescription, itemViewModelBeanWhiteboardContent, (java.lang.String) null);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvName, itemViewModelBeanInteractiveName, (java.lang.String) null);
            // Both line views use the same adapter with listSize and position; only the last
            // argument differs, 2 for the bottom line and 1 for the top.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setDoubleProgressTopLine(this.vLineBottom, itemViewModelListSize, itemViewModelPosition, 2);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setDoubleProgressTopLine(this.vLineTop, itemViewModelListSize, itemViewModelPosition, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags  = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.mediaPlayList
        flag 1 (0x2L): itemViewModel.time
        flag 2 (0x4L): itemViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
