/*
 * Feeds a ResourceItemIVC's WordSentenceIVC list into the layout's RecyclerView and picks the
 * RecyclerView's layout manager from the bean's resource type. Three dirty bits drive it: 0x1 when
 * the observed resourceList LiveData changes, 0x2 when a new model is set, and 0x4 from
 * invalidateAll. executeBindings copies and clears the bits, then re-reads the model and
 * re-registers the LiveData in slot 0. It rebuilds the adapter on any of the three bits, but
 * recomputes the layout manager only on 0x2 or 0x4. A new list value therefore refreshes the items
 * and leaves the layout manager alone, while replacing the model re-evaluates both.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ResourceTaskBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ResourceItemIVC;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ItemResourceListBindingImpl extends ItemResourceListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView18, 2);
        sViewsWithIds.put(R.id.textView55, 3);
        // These three views are found by id; the root and the RecyclerView at slots 0 and 1 come
        // from binding tags.
        sViewsWithIds.put(R.id.view13, 4);
    }    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView1;

    public ItemResourceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, RecyclerView 1, imageView18 2, textView55 3, view13 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemResourceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which executeBindings fills with the resourceList LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Clearing the mapping tags on the tag-found views leaves their tags free.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x7 and 0x6 masks, so the next bind sets the layout
                // manager as well as the adapter.
                mDirtyFlags = 0x4L;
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
        if (10 == variableId) {
            setItemViewModel((ResourceItemIVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable ResourceItemIVC ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x2 is also in both masks, so a new model refreshes the layout manager and the
            // adapter together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, the resourceList LiveData; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelResourceList((com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.WordSentenceIVC>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelResourceList(com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.WordSentenceIVC>> ItemViewModelResourceList, int fieldId) {
        // On fieldId 0 the method marks bit 0x1 and returns true, which tells the base class the
        // binding is dirty and needs another pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, so a missing model or bean flows through as a
        // linear layout manager and a null item list.
        LayoutManagers.LayoutManagerFactory itemViewModelResourceTypeWordTypeLinearItemViewModelResourceTypeWordTypeFlexbox = null;
        boolean itemViewModelResourceTypeWordType = false;
        ResourceTaskBean beanResource = null;
        java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.WordSentenceIVC> itemViewModelResourceListValue = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.WordSentenceIVC> itemViewModelItemBinding = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.WordSentenceIVC>> itemViewModelResourceList = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ResourceItemIVC itemViewModel = mItemViewModel;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ResourceItemType beanResourceType = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (itemViewModel != null) {
                    // read itemViewModel.resourceList
                    itemViewModelResourceList = itemViewModel.getResourceList();
                    // read itemViewModel.itemBinding
                    itemViewModelItemBinding = itemViewModel.getItemBinding();
                }

            // This runs even when the list is null. Replacing the model with null, or with one
            // whose list is null, therefore drops the observer on the previous LiveData.
            updateLiveDataRegistration(0, itemViewModelResourceList);


            if (itemViewModelResourceList != null) {
                // read itemViewModel.resourceList.getValue()
                itemViewModelResourceListValue = itemViewModelResourceList.getValue();
            }

                // A pass with only bit 0x1 skips this block, which leaves the layout manager
                // factory null.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (itemViewModel != null) {
                            // read itemViewModel.bean
                            beanResource = itemViewModel.getBean();
                        }


                        // A null bean leaves the type null, which fails the WORD_TYPE test below
                        // and selects LayoutManagers.linear(); only WORD_TYPE selects
                        // LayoutManagersExt.flexbox().
                        if (beanResource != null) {
                            // read itemViewModel.bean.type
                            beanResourceType = beanResource.getType();
                        }


                        // read itemViewModel.bean.type == WORD_TYPE
                        itemViewModelResourceTypeWordType = (beanResourceType) == (com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ResourceItemType.WORD_TYPE);
                    if((dirtyFlags & 0x6L) != 0) {
                        if(itemViewModelResourceTypeWordType) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                        // read itemViewModel.bean.type == WORD_TYPE ? com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.recyclerview.LayoutManagersExt.flexbox() : me.tatarka.bindingcollectionadapter2.LayoutManagers.linear()
                        itemViewModelResourceTypeWordTypeLinearItemViewModelResourceTypeWordTypeFlexbox = ((itemViewModelResourceTypeWordType) ? (com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.recyclerview.LayoutManagersExt.flexbox()) : (me.tatarka.bindingcollectionadapter2.LayoutManagers.linear()));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This uses the same 0x6 guard as the computation, so it never receives the null
            // factory that a list-only pass leaves behind.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, itemViewModelResourceTypeWordTypeLinearItemViewModelResourceTypeWordTypeFlexbox);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, passing the item binding wrapped by toItemBinding
            // and the current list value, which is null when the model or its list is null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, BindingCollectionAdapters.toItemBinding(itemViewModelItemBinding), itemViewModelResourceListValue, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
