/*
 * Binds one group row. The group at the row's position in the view model's group list supplies the
 * name text, the student flex box and the more icon. The selected-id list picks the checked or
 * unchecked icon, and the edit-mode flag shows or hides that icon. Setters and changes in the
 * three observed fields each OR one bit into mDirtyFlags, and executeBindings recomputes only the
 * views whose mask includes those bits. Each pass registers the current view model's list,
 * selected ids and edit flag again, so replacing the view model moves observation to its fields.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class ItemGroupListLayoutBindingImpl extends ItemGroupListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only view10 is located by id, into slot 5. Slots 0 to 4 are the bound views cast in the
        // private constructor.
        sViewsWithIds.put(R.id.view10, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemGroupListLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGroupListLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: the group list, the selected-id list and the
        // edit-mode flag, in slots 0, 1 and 2.
        super(bindingComponent, root, 3
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.flexBox.setTag(null);
        this.imageMore.setTag(null);
        this.imageView23.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView18.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x20 is part of every mask executeBindings tests (0x3b, 0x3f, 0x39, 0x34, 0x38), so
     * setting it alone refreshes the whole row.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the all-ones value the flag field starts with.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 8 takes the position and id 9 the view model; other ids return false and change nothing.
     * A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (9 == variableId) {
            setGroupListViewModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ClassDetailViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which reaches the group lookup, icon, student list, name and renderView masks
     * but not the edit-mode mask 0x34.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10. Like 0x20, it is in every mask, because each view reads something from the
     * view model.
     */
    @Override
    public void setGroupListViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ClassDetailViewControl GroupListViewModel) {
        this.mGroupListViewModel = GroupListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Each case is the slot passed to updateRegistration in executeBindings. Only fieldId 0 sets
     * the matching bit (0x1, 0x2 or 0x4) and returns true to ask for a rebind; other ids return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGroupListViewModelGroupListDataSource((android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.Group>) object, fieldId);
            case 1 :
                return onChangeGroupListViewModelSelectGroupListIds((android.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeGroupListViewModelIsEditModel((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupListViewModelGroupListDataSource(android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.Group> GroupListViewModelGroupListDataSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupListViewModelSelectGroupListIds(android.databinding.ObservableArrayList<java.lang.String> GroupListViewModelSelectGroupListIds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupListViewModelIsEditModel(android.databinding.ObservableBoolean GroupListViewModelIsEditModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so bits set by a change during this pass wait for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable groupListViewModelSelectGroupListIdsContainsGroupsGetGroupIdImageView23CandroidGraphicsDrawableDrawableGroupIvSelectedVImageView23CandroidGraphicsDrawableDrawableGroupIvUnselected = null;
        java.lang.Integer position = mPosition;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.Group groupListViewModelGroupListDataSourcePosition = null;
        java.lang.String groupListViewModelSelectGroupListIdsContainsGroupsGetGroupId = null;
        int groupListViewModelIsEditModelViewVISIBLEViewGONE = 0;
        java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.Stu> groupListViewModelSelectGroupListIdsContainsGroupsGetStuFlexBoxGetStuListInt4ViewGONEViewVISIBLE = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ClassDetailViewControl groupListViewModel = mGroupListViewModel;
        boolean groupListViewModelSelectGroupListIdsContainsGroups = false;
        int positionBox1 = 0;
        int groupListViewModelSelectGroupListIdsContainsGroupsGetStuFlexBoxGetStuListInt4ViewGONEViewVISIBLE1 = 0;
        java.lang.String groupListViewModelSelectGroupListIdsContainsGroupsGetGroupName = null;
        android.databinding.ObservableArrayList<com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.Group> groupListViewModelGroupListDataSource = null;
        android.databinding.ObservableArrayList<java.lang.String> groupListViewModelSelectGroupListIds = null;
        android.databinding.ObservableBoolean groupListViewModelIsEditModel = null;
        boolean groupListViewModelIsEditModelGet = false;

        // Bits: 0x1 group list, 0x2 selected ids, 0x4 edit flag, 0x8 position, 0x10 view model,
        // 0x20 invalidateAll. safeUnbox turns a null position into 0, so a row without a position
        // reads the first group.
        if ((dirtyFlags & 0x3bL) != 0) {
                // read position
                positionBox1 = ViewDataBinding.safeUnbox(position);
        }

        if ((dirtyFlags & 0x3fL) != 0) {

            // Mask 0x3b leaves out only the edit flag, because the selection icon depends on the
            // group at the position and on the selected-id list. Toggling a selection sets just
            // 0x2, so this block redraws the icon while the 0x39 block below, which lacks 0x2, is
            // skipped.
            if ((dirtyFlags & 0x3bL) != 0) {

                    if(groupListViewModel != null) {
                        // read groupListViewModel.groupListDataSource
                        groupListViewModelGroupListDataSource = groupListViewModel.getGroupListDataSource();
                        // read groupListViewModel.selectGroupListIds
                        groupListViewModelSelectGroupListIds = groupListViewModel.getSelectGroupListIds();
                    }
                    // Registering here, even with null, keeps slots 0 and 1 pointed at the current
                    // view model's lists.
                    updateRegistration(0, groupListViewModelGroupListDataSource);
                    updateRegistration(1, groupListViewModelSelectGroupListIds);

                    // A position outside the list, as a row whose group was just removed still
                    // holds, gives null.
                    if(groupListViewModelGroupListDataSource != null) {
                        // read groupListViewModel.groupListDataSource[position]
                        groupListViewModelGroupListDataSourcePosition = getFromList(groupListViewModelGroupListDataSource, positionBox1);
                    }

                    if(groupListViewModelGroupListDataSourcePosition != null) {
                        // read groupListViewModel.groupListDataSource[position].groupId
                        groupListViewModelSelectGroupListIdsContainsGroupsGetGroupId = groupListViewModelGroupListDataSourcePosition.getGroupId();
                    }

                    // With no group at the position, the id stays null and is looked up as null in
                    // the selected list.
                    if(groupListViewModelSelectGroupListIds != null) {
                        // read groupListViewModel.selectGroupListIds.contains(groupListViewModel.groupListDataSource[position].groupId)
                        groupListViewModelSelectGroupListIdsContainsGroups = groupListViewModelSelectGroupListIds.contains(groupListViewModelSelectGroupListIdsContainsGroupsGetGroupId);
                    }
                    if(groupListViewModelSelectGroupListIdsContainsGroups) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                    // checked or unchecked icon depending on whether the group is selected
                    groupListViewModelSelectGroupListIdsContainsGroupsGetGroupIdImageView23CandroidGraphicsDrawableDrawableGroupIvSelectedVImageView23CandroidGraphicsDrawableDrawableGroupIvUnselected = groupListViewModelSelectGroupListIdsContainsGroups ? getDrawableFromResource(imageView23, R.drawable.group_checked) : getDrawableFromResource(imageView23, R.drawable.group_checked_none);

                    // 0x39 drops the selected-id bit, so selecting a group leaves the student
                    // list, more icon and name alone.
                    if ((dirtyFlags & 0x39L) != 0) {

                            if(groupListViewModelGroupListDataSourcePosition != null) {
                                // read groupListViewModel.groupListDataSource[position].stuList
                                groupListViewModelSelectGroupListIdsContainsGroupsGetStuFlexBoxGetStuListInt4ViewGONEViewVISIBLE = groupListViewModelGroupListDataSourcePosition.getStuList();
                                // read groupListViewModel.groupListDataSource[position].groupName
                                groupListViewModelSelectGroupListIdsContainsGroupsGetGroupName = groupListViewModelGroupListDataSourcePosition.getGroupName();
                            }

                            // the "more" icon is shown when the group has more than 4 students
                            boolean groupListViewModelStuListSizeInt4 = (groupListViewModelSelectGroupListIdsContainsGroupsGetStuFlexBoxGetStuListInt4ViewGONEViewVISIBLE != null ? groupListViewModelSelectGroupListIdsContainsGroupsGetStuFlexBoxGetStuListInt4ViewGONEViewVISIBLE.size() : 0) > 4;
                            // For example, a group of 5 students gives 5 > 4 and a visible more
                            // icon. A group of 4 students, or a null list counted as 0, gives
                            // GONE.
                            if(groupListViewModelStuListSizeInt4) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                            groupListViewModelSelectGroupListIdsContainsGroupsGetStuFlexBoxGetStuListInt4ViewGONEViewVISIBLE1 = groupListViewModelStuListSizeInt4 ? View.VISIBLE : View.GONE;
                    }
            }

            // 0x34 covers only the edit flag, the view model and invalidateAll, so a position
            // change does not read the flag again.
            if ((dirtyFlags & 0x34L) != 0) {

                    if(groupListViewModel != null) {
                        // read groupListViewModel.isEditModel
                        groupListViewModelIsEditModel = groupListViewModel.isEditModel();
                    }
                    updateRegistration(2, groupListViewModelIsEditModel);

                    if(groupListViewModelIsEditModel != null) {
                        // read groupListViewModel.isEditModel.get()
                        groupListViewModelIsEditModelGet = groupListViewModelIsEditModel.get();
                    }
                    if(groupListViewModelIsEditModelGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                    // The selection icon is VISIBLE only in edit mode. With no view model or no
                    // flag object it stays GONE.
                    groupListViewModelIsEditModelViewVISIBLEViewGONE = groupListViewModelIsEditModelGet ? View.VISIBLE : View.GONE;
            }
        }
        // The drawable is set under 0x3b and its visibility under 0x34, so the icon image and its
        // visibility update independently.
        if ((dirtyFlags & 0x3bL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView23, groupListViewModelSelectGroupListIdsContainsGroupsGetGroupIdImageView23CandroidGraphicsDrawableDrawableGroupIvSelectedVImageView23CandroidGraphicsDrawableDrawableGroupIvUnselected);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.imageView23.setVisibility(groupListViewModelIsEditModelViewVISIBLEViewGONE);
        }
        // The raw student list goes to setStuListView; the size check above drives only the more
        // icon.
        if ((dirtyFlags & 0x39L) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.ExtKt.setStuListView(this.flexBox, groupListViewModelSelectGroupListIdsContainsGroupsGetStuFlexBoxGetStuListInt4ViewGONEViewVISIBLE);
            this.imageMore.setVisibility(groupListViewModelSelectGroupListIdsContainsGroupsGetStuFlexBoxGetStuListInt4ViewGONEViewVISIBLE1);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.textView18, groupListViewModelSelectGroupListIdsContainsGroupsGetGroupName, (java.lang.String) null);
        }
        // renderView gets the unboxed position and the view model when either changes, but not
        // when a list or the edit flag changes.
        if ((dirtyFlags & 0x38L) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.ExtKt.renderView(this.mboundView0, positionBox1, groupListViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
