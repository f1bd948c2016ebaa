/*
 * Binds a UnitItemModel to a unit row. The unit type's resource tree name goes into the type
 * label, both as its text and as the value given to setDrawableLeft, and the model's file list
 * feeds a linear RecyclerView through a bindingcollectionadapter2 adapter. Besides reacting to
 * setItemModel, it observes the model's file-list LiveData, so a new list value alone triggers a
 * rebind. executeBindings uses separate dirty bits to refresh only the views whose inputs changed.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.bean.message.TeachResBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.FileItemModel;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.UnitItemModel;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ItemUnitTypeBindingImpl extends ItemUnitTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The divider carries no bound values, so it is located by its id and placed in slot 3 of
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a file-list LiveData change, bit 0x2 a new item model and bit 0x4 a full
     * invalidation; the all-ones start is replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemUnitTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemUnitTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the file-list LiveData.
        super(bindingComponent, root, 1
                , (View) bindings[3]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvFile.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setItemModel((UnitItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(@Nullable UnitItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the file-list LiveData registered in executeBindings, and it is
                // the only observed slot.
                return onChangeItemModelFileList((MutableLiveData<List<FileItemModel>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemModelFileList(MutableLiveData<List<FileItemModel>> ItemModelFileList, int fieldId) {
        // Field id 0 is reported when the whole value changes; only that case sets bit 0x1, and
        // returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<List<FileItemModel>> itemModelFileList = null;
        UnitItemModel itemModel = mItemModel;
        BindingRecyclerViewAdapter itemModelFileAdapter = null;
        List<FileItemModel> itemModelFileListGetValue = null;
        ItemBinding itemModelFileItem = null;
        String itemModelUnitTypeResourceTreeName = null;
        TeachResBean itemModelUnitType = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (itemModel != null) {
                // read itemModel.fileList
                itemModelFileList = itemModel.getFileList();
                // read itemModel.fileItem
                itemModelFileItem = itemModel.getFileItem();
                // read itemModel.fileAdapter
                itemModelFileAdapter = itemModel.getFileAdapter();
            }
            // Registering at slot 0 replaces any previously observed list with the current one, so
            // a replaced model stops feeding changes; a null model or list leaves nothing
            // observed.
            updateLiveDataRegistration(0, itemModelFileList);

            if (itemModelFileList != null) {
                // read itemModel.fileList.getValue()
                itemModelFileListGetValue = itemModelFileList.getValue();
            }
            // Mask 0x6 excludes the LiveData-only bit, so a new list value alone does not reread
            // the unit type. For example, dirty 0x1 passes the 0x7 check and refreshes the
            // adapter, but skips this block and the label.
            if ((dirtyFlags & 0x6L) != 0) {
                if (itemModel != null) {
                    // read itemModel.unitType
                    itemModelUnitType = itemModel.getUnitType();
                }


                if (itemModelUnitType != null) {
                    // read itemModel.unitType.resourceTreeName
                    itemModelUnitTypeResourceTreeName = itemModelUnitType.getResourceTreeName();
                }
            }
        }
        // The layout manager is set only on a full invalidation, which the constructor performs
        // once; later model or list changes leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.rvFile, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The item binding, the current list value and the adapter are all taken from the
            // model; with a null model all three are null.
            BindingRecyclerViewAdapters.setAdapter(this.rvFile, itemModelFileItem, itemModelFileListGetValue, itemModelFileAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            DataBindingUtilsKt.setDrawableLeft(this.tvType, itemModelUnitTypeResourceTreeName);
            DataBindingUtilsKt.setColorText(this.tvType, itemModelUnitTypeResourceTreeName, null);
        }
    }
}
