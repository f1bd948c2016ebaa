/*
 * Binds one list row that shows a single picture to its view-model, copying a name, a description,
 * a time label, the picture and two connector lines into the row's views. The constructor fills
 * the view fields from the inflated layout and then forces a full first pass. Changes arrive in
 * two ways: setItemViewModel swaps the whole model, and onFieldChange reports changes from four
 * observed LiveData fields. Neither path touches a view; each only sets bits in mDirtyFlags and
 * schedules a rebind. executeBindings later takes and clears those bits under the object lock and
 * refreshes only the view groups whose mask overlaps them, so mDirtyFlags is the one state shared
 * between the callbacks and the rebind pass.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ItemDoubleProgressPicSingleBindingImpl extends ItemDoubleProgressPicSingleBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views located by id rather than by binding tag are listed here. rl_round lands in
        // slot 7 of the 8-slot array that mapBindings fills, which is why the constructor casts
        // bindings[7] to RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_round, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView timeView;

    public ItemDoubleProgressPicSingleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns an 8-element array indexed by slot (0
        // to 7), which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDoubleProgressPicSingleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields and must match the LiveData slots 0 to 3
        // handled in onFieldChange and passed to updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (com.zalsalix.cclib.widget.RoundImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is reset to null once its slot has been read, which leaves its tag
        // free for other uses.
        this.rootLayout.setTag(null);
        this.timeView = (android.widget.TextView) bindings[4];
        this.timeView.setTag(null);
        this.picSingle.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        this.vLineBottom.setTag(null);
        this.vLineTop.setTag(null);
        // Ties this binding to the root view, so that a later binding lookup on that view returns
        // this instance.
        setRootTag(root);
        // Without this call the first frame would show the layout's static contents until some
        // field happened to change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not an OR: any pending bits are replaced by flag 5
                // alone, and every mask in executeBindings (0x3f, 0x30, 0x37, 0x38) contains 0x20,
                // so all views are rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones initial value the field holds before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted. Any other id leaves the binding unchanged and returns
        // false, so a caller can tell the variable does not belong to this layout.
        if (10 == variableId) {
            setItemViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemPicSingleViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemPicSingleViewControl ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Flag 4 marks the whole model as replaced. The model's plain getters (bean, position,
            // list size) are re-read only when this flag or flag 5 is set.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property listeners of id 10 before the rebind is requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 mContent, 1 picList, 2
        // picUrl, 3 time. Returning true means a dirty bit was set and a rebind is needed; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelMContent((android.arch.lifecycle.MutableLiveData<android.app.Activity>) object, fieldId);
            case 1 :
                return onChangeItemViewModelPicList((android.arch.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeItemViewModelPicUrl((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemViewModelTime((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelMContent(android.arch.lifecycle.MutableLiveData<android.app.Activity> ItemViewModelMContent, int fieldId) {
        // The LiveData observer reports fieldId 0 when the value changes. Any other id is ignored
        // and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelPicList(android.arch.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>> ItemViewModelPicList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelPicUrl(android.arch.lifecycle.MutableLiveData<java.lang.String> ItemViewModelPicUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTime(android.arch.lifecycle.MutableLiveData<java.lang.String> ItemViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass snapshots and clears the flags under the lock. A change that arrives while
        // views are being written then sets fresh bits and triggers another pass, instead of being
        // wiped out when the pass ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelTimeGetValue = null;
        java.lang.String itemViewModelTimeDescription = null;
        android.app.Activity itemViewModelMContentGetValue = null;
        java.lang.String itemViewModelPicUrlGetValue = null;
        java.util.ArrayList<java.lang.String> itemViewModelPicListGetValue = null;
        java.lang.String itemViewModelName = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> itemViewModelTime = null;
        int itemDataViewModelPosition = 0;
        int itemDataViewModelListSize = 0;
        android.arch.lifecycle.MutableLiveData<android.app.Activity> itemViewModelMContent = null;
        java.lang.String itemViewModelDescription = null;
        android.graphics.drawable.Drawable itemViewModelPlaceImg = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressDetailBean itemViewModelBean = null;
        android.arch.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>> itemViewModelPicList = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemPicSingleViewControl itemViewModel = mItemViewModel;
        android.arch.lifecycle.MutableLiveData<java.lang.String> itemViewModelPicUrl = null;

        // 0x3f is all six flags; if none is set, the read phase is skipped entirely.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x30 is flags 4 and 5 only. Bean, position and list size are not observed, so
                // they are re-read only on a model swap or a full invalidation.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.bean
                            itemViewModelBean = itemViewModel.getBean();
                            // read itemViewModel.position
                            itemDataViewModelPosition = itemViewModel.getPosition();
                            // read itemViewModel.ListSize
                            itemDataViewModelListSize = itemViewModel.getListSize();
                        }

                        // A null bean leaves name and description null, and those nulls are still
                        // passed to setColorText below.
                        if (itemViewModelBean != null) {
                            // read itemViewModel.bean.interactiveName
                            itemViewModelName = itemViewModelBean.getInteractiveName();
                            // read itemViewModel.bean.whiteboardContent
                            itemViewModelDescription = itemViewModelBean.getWhiteboardContent();
                        }
                }
                // Example: if only the picUrl LiveData fires, dirtyFlags is 0x4. Since 0x4 & 0x37
                // is non-zero, this picture group reruns, while 0x4 & 0x30 and 0x4 & 0x38 are both
                // zero, so the name and time groups are skipped.
                if ((dirtyFlags & 0x37L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.placeImg
                            itemViewModelPlaceImg = itemViewModel.getPlaceImg();
                            // read itemViewModel.mContent
                            itemViewModelMContent = itemViewModel.getMContent();
                            // read itemViewModel.picList
                            itemViewModelPicList = itemViewModel.getPicList();
                            // read itemViewModel.picUrl
                            itemViewModelPicUrl = itemViewModel.getPicUrl();
                        }
                        // Re-points slots 0 to 2 at the current model's LiveData objects. When the
                        // model is null these receive null, which drops the old observation so a
                        // detached model no longer triggers rebinds.
                        updateLiveDataRegistration(0, itemViewModelMContent);
                        updateLiveDataRegistration(1, itemViewModelPicList);
                        updateLiveDataRegistration(2, itemViewModelPicUrl);

                        // Each LiveData value is read only after its registration, so the value
                        // shown matches the object now being observed.
                        if (itemViewModelMContent != null) {
                            // read itemViewModel.mContent.value
                            itemViewModelMContentGetValue = itemViewModelMContent.getValue();
                        }
                        if (itemViewModelPicList != null) {
                            // read itemViewModel.picList.value
                            itemViewModelPicListGetValue = itemViewModelPicList.getValue();
                        }
                        if (itemViewModelPicUrl != null) {
                            // read itemViewModel.picUrl.value
                            itemViewModelPicUrlGetValue = itemViewModelPicUrl.getValue();
                        }
                }
                // 0x38 is the time flag plus flags 4 and 5, so a time change rereads nothing else.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.time
                            itemViewModelTime = itemViewModel.getTime();
                        }
                        // The time LiveData uses slot 3, the last of the four local fields
                        // declared in the constructor.
                        updateLiveDataRegistration(3, itemViewModelTime);

                        if (itemViewModelTime != null) {
                            // read itemViewModel.time.value
                            itemViewModelTimeGetValue = itemViewModelTime.getValue();
                        }
                }
        }
        // The write phase repeats the same masks as the read phase, so a view is written only when
        // the values it needs were just refreshed.
        if ((dirtyFlags & 0x38L) != 0) {

            // The second argument is the local declared above, which no branch assigns.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.timeView, itemViewModelTimeGetValue, itemViewModelTimeDescription);
        }
        // setPicSrc takes the URL, the mContent value, the placeholder drawable and the picture
        // list together, so a change in any of flags 0, 1 or 2 redraws the picture with all four.
        if ((dirtyFlags & 0x37L) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setPicSrc(this.picSingle, itemViewModelPicUrlGetValue, itemViewModelMContentGetValue, itemViewModelPlaceImg, itemViewModelPicListGetValue, 0, true);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvDescription, itemViewModelDescription, null);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvName, itemViewModelName, null);
            // Both connector lines get the same list size and position and differ only in the last
            // argument (2 for the bottom line, 1 for the top).
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setDoubleProgressTopLine(this.vLineBottom, itemDataViewModelListSize, itemDataViewModelPosition, 2);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.DataBindAdapterUtilsKt.setDoubleProgressTopLine(this.vLineTop, itemDataViewModelListSize, itemDataViewModelPosition, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.mContent
        flag 1 (0x2L): itemViewModel.picList
        flag 2 (0x4L): itemViewModel.picUrl
        flag 3 (0x8L): itemViewModel.time
        flag 4 (0x10L): itemViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
