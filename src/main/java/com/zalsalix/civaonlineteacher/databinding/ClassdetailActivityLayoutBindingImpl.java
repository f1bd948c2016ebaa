/*
 * Binds a ClassDetailViewControl to the class detail screen: six observable model properties fill
 * five text views and set the visibility of a button row, and three views take their click
 * handling from the model. Changes arrive through onFieldChange or setClassDetailViewModel. Each
 * of these sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object lock, then refreshes only the views whose bits are set. A
 * model change or invalidateAll sets a bit contained in every mask, so either refreshes
 * everything, and registration slots 0 to 5 keep the observed fields in step with the current
 * model.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ClassDetailViewControl;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;
import com.flyco.tablayout.SlidingTabLayout;

public class ClassdetailActivityLayoutBindingImpl extends ClassdetailActivityLayoutBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 10 to 19 of the bindings array; slots 0 to 9 hold the root and
        // the tagged views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout3, 10);
        sViewsWithIds.put(R.id.imageView16, 11);
        sViewsWithIds.put(R.id.imageView17, 12);
        sViewsWithIds.put(R.id.imageView18, 13);
        sViewsWithIds.put(R.id.textView11, 14);
        sViewsWithIds.put(R.id.textView5, 15);
        sViewsWithIds.put(R.id.textView7, 16);
        sViewsWithIds.put(R.id.tablayout, 17);
        sViewsWithIds.put(R.id.lineview, 18);
        sViewsWithIds.put(R.id.viewPager, 19);
    }
    /**
     * Root of the layout, taken from slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slot 8, the text view whose click runs deleGroups; the base class does not expose it, so
     * only this private field reaches it.
     */
    @NonNull
    private final TextView mboundView8;
    /**
     * Cached listener objects, created on the first pass with a non-null model and then reused by
     * pointing them at each new model.
     */
    private OnClickListenerImpl mClassDetailViewModelCloseActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClassDetailViewModelDeleGroupsAndroidViewViewOnClickListener;

    public ClassdetailActivityLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 20 views, slots 0 to 9 by binding tag and 10 to 19 through the id map above;
        // the private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ClassdetailActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, one per case in onFieldChange; the slot order below
        // must line up with the parent constructor's parameter order.
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[7]
            , (SlidingTabLayout) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ViewPager) bindings[19]
            );
        // The tags only marked these views for lookup, so they are cleared once the views are
        // mapped.
        this.imageView15.setTag(null);
        this.imgMore.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rlayoutButton.setTag(null);
        this.textViewClassType.setTag(null);
        this.textViewLearingProgress.setTag(null);
        this.textViewStartClassTime.setTag(null);
        this.txtvClassName.setTag(null);
        this.txtvClassNumber.setTag(null);
        // Stores this binding on the root view so it can later be found from the view;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with 0x80; since 0x80 is part of every mask
                // in executeBindings, the next pass refreshes every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any recorded change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the classDetailViewModel variable; any other id is ignored and reported
        // as false, so the caller can tell the variable does not belong to this layout.
        if (5 == variableId) {
            setClassDetailViewModel((ClassDetailViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClassDetailViewModel(@Nullable ClassDetailViewControl ClassDetailViewModel) {
        this.mClassDetailViewModel = ClassDetailViewModel;
        synchronized(this) {
            // Bit 0x40 makes the next pass re-read every property of the new model, re-register
            // all six observables and rebind the click handlers; notifyPropertyChanged(5) then
            // tells observers of this binding that the variable changed.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so a change in slot 3 maps to
        // classStartTime and sets 0x8. Returning true means a rebind is needed, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeClassDetailViewModelSelectGroupListIds((ObservableArrayList<String>) object, fieldId);
            case 1 :
                return onChangeClassDetailViewModelLearingProgress((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeClassDetailViewModelClassNumber((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeClassDetailViewModelClassStartTime((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeClassDetailViewModelClassType((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeClassDetailViewModelClassName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClassDetailViewModelSelectGroupListIds(ObservableArrayList<String> ClassDetailViewModelSelectGroupListIds, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the property dirty; other ids report
        // no change. The five handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClassDetailViewModelLearingProgress(ObservableField<String> ClassDetailViewModelLearingProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClassDetailViewModelClassNumber(ObservableField<String> ClassDetailViewModelClassNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClassDetailViewModelClassStartTime(ObservableField<String> ClassDetailViewModelClassStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClassDetailViewModelClassType(ObservableField<String> ClassDetailViewModelClassType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClassDetailViewModelClassName(ObservableField<String> ClassDetailViewModelClassName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so a change arriving while views update
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<String> classDetailViewModelSelectGroupListIds = null;
        ObservableField<String> classDetailViewModelLearingProgress = null;
        String classDetailViewModelLearingProgressGet = null;
        ObservableField<String> classDetailViewModelClassNumber = null;
        String classDetailViewModelClassNumberGet = null;
        ObservableField<String> classDetailViewModelClassStartTime = null;
        String classDetailViewModelClassStartTimeGet = null;
        ObservableField<String> classDetailViewModelClassType = null;
        String classDetailViewModelClassTypeGet = null;
        ObservableField<String> classDetailViewModelClassName = null;
        String classDetailViewModelClassNameGet = null;
        // Read once into a local so the whole pass works against a single model.
        ClassDetailViewControl classDetailViewModel = mClassDetailViewModel;
        BindingCommand<Void> classDetailViewModelEditGroupCommand = null;
        OnClickListenerImpl classDetailViewModelCloseActivityAndroidViewViewOnClickListener = null;
        int classDetailViewModelSelectGroupListIdsSize = 0;
        boolean classDetailViewModelSelectGroupListIdsCount = false;
        int classDetailViewModelSelectGroupListIdsCount0 = 0;
        OnClickListenerImpl1 classDetailViewModelDeleGroupsAndroidViewViewOnClickListener = null;

        // 0xff covers all eight flags; with none set nothing is read, and every later write check
        // also fails.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc0 is the model bit plus the invalidate bit, because the click handlers depend
            // only on which model is bound, not on any of its observables.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (classDetailViewModel != null) {
                        // read classDetailViewModel::closeActivity
                        classDetailViewModelCloseActivityAndroidViewViewOnClickListener = this.mClassDetailViewModelCloseActivityAndroidViewViewOnClickListener;
                        // Creates the listener once and lets setValue point it at the current
                        // model; when the model is null this block is skipped, the local stays
                        // null and the view loses its listener.
                        if (classDetailViewModelCloseActivityAndroidViewViewOnClickListener == null) {
                            classDetailViewModelCloseActivityAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            this.mClassDetailViewModelCloseActivityAndroidViewViewOnClickListener = classDetailViewModelCloseActivityAndroidViewViewOnClickListener;
                        }
                        classDetailViewModelCloseActivityAndroidViewViewOnClickListener = classDetailViewModelCloseActivityAndroidViewViewOnClickListener.setValue(classDetailViewModel);
                    }
                    if (classDetailViewModel != null) {
                        // read classDetailViewModel::deleGroups
                        classDetailViewModelDeleGroupsAndroidViewViewOnClickListener = this.mClassDetailViewModelDeleGroupsAndroidViewViewOnClickListener;
                        if (classDetailViewModelDeleGroupsAndroidViewViewOnClickListener == null) {
                            classDetailViewModelDeleGroupsAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                            this.mClassDetailViewModelDeleGroupsAndroidViewViewOnClickListener = classDetailViewModelDeleGroupsAndroidViewViewOnClickListener;
                        }
                        classDetailViewModelDeleGroupsAndroidViewViewOnClickListener = classDetailViewModelDeleGroupsAndroidViewViewOnClickListener.setValue(classDetailViewModel);
                    }
                    if (classDetailViewModel != null) {
                        // read classDetailViewModel::getEditGroupCommand()
                        classDetailViewModelEditGroupCommand = classDetailViewModel.getEditGroupCommand();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {


                    if (classDetailViewModel != null) {
                        // read classDetailViewModel::selectGroupListIds
                        classDetailViewModelSelectGroupListIds = classDetailViewModel.getSelectGroupListIds();
                    }
                    // Moves observation in slot 0 to the current list; passing null, as when no
                    // model is bound, drops any earlier registration.
                    updateRegistration(0, classDetailViewModelSelectGroupListIds);


                    // A null list leaves the size at 0, so the row is hidden just as it is for an
                    // empty list.
                    if (classDetailViewModelSelectGroupListIds != null) {
                        // read classDetailViewModel.selectGroupListIds.size()
                        classDetailViewModelSelectGroupListIdsSize = classDetailViewModelSelectGroupListIds.size();
                    }


                    // read classDetailViewModel.selectGroupListIds.size() > 0
                    classDetailViewModelSelectGroupListIdsCount = (classDetailViewModelSelectGroupListIdsSize) > (0);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(classDetailViewModelSelectGroupListIdsCount) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read classDetailViewModel.selectGroupListIds.size() > 0 ? View.VISIBLE : View.GONE
                    classDetailViewModelSelectGroupListIdsCount0 = ((classDetailViewModelSelectGroupListIdsCount) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (classDetailViewModel != null) {
                        // read classDetailViewModel::learingProgress
                        classDetailViewModelLearingProgress = classDetailViewModel.getLearingProgress();
                    }
                    // Slots 1 to 5 repeat this step: re-register the field taken from the current
                    // model, then read its value only if the field is non-null, leaving null
                    // otherwise.
                    updateRegistration(1, classDetailViewModelLearingProgress);


                    if (classDetailViewModelLearingProgress != null) {
                        // read classDetailViewModel.learingProgress.get()
                        classDetailViewModelLearingProgressGet = classDetailViewModelLearingProgress.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (classDetailViewModel != null) {
                        // read classDetailViewModel::classNumber
                        classDetailViewModelClassNumber = classDetailViewModel.getClassNumber();
                    }
                    updateRegistration(2, classDetailViewModelClassNumber);


                    if (classDetailViewModelClassNumber != null) {
                        // read classDetailViewModel.classNumber.get()
                        classDetailViewModelClassNumberGet = classDetailViewModelClassNumber.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (classDetailViewModel != null) {
                        // read classDetailViewModel::classStartTime
                        classDetailViewModelClassStartTime = classDetailViewModel.getClassStartTime();
                    }
                    updateRegistration(3, classDetailViewModelClassStartTime);


                    if (classDetailViewModelClassStartTime != null) {
                        // read classDetailViewModel.classStartTime.get()
                        classDetailViewModelClassStartTimeGet = classDetailViewModelClassStartTime.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (classDetailViewModel != null) {
                        // read classDetailViewModel::classType
                        classDetailViewModelClassType = classDetailViewModel.getClassType();
                    }
                    updateRegistration(4, classDetailViewModelClassType);


                    if (classDetailViewModelClassType != null) {
                        // read classDetailViewModel.classType.get()
                        classDetailViewModelClassTypeGet = classDetailViewModelClassType.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (classDetailViewModel != null) {
                        // read classDetailViewModel::className
                        classDetailViewModelClassName = classDetailViewModel.getClassName();
                    }
                    updateRegistration(5, classDetailViewModelClassName);


                    if (classDetailViewModelClassName != null) {
                        // read classDetailViewModel.className.get()
                        classDetailViewModelClassNameGet = classDetailViewModelClassName.get();
                    }
            }
        }
        // Views are written only for flags set in this pass; for example, a classNumber change
        // alone (0x4) passes only the 0xc4 check, so only txtvClassNumber is updated.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.imageView15.setOnClickListener(classDetailViewModelCloseActivityAndroidViewViewOnClickListener);
            // imgMore runs the model's edit group command through ViewAdapter instead of a plain
            // listener; a null command is passed when no model is bound.
            ViewAdapter.onClickCommand(this.imgMore, classDetailViewModelEditGroupCommand, false);
            this.mboundView8.setOnClickListener(classDetailViewModelDeleGroupsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Visibility follows the list size computed above.
            this.rlayoutButton.setVisibility(classDetailViewModelSelectGroupListIdsCount0);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Each text is handed to setColorText with a null third argument; with no model or a
            // null field, the text passed is null.
            DataBindingUtilsKt.setColorText(this.textViewClassType, classDetailViewModelClassTypeGet, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            DataBindingUtilsKt.setColorText(this.textViewLearingProgress, classDetailViewModelLearingProgressGet, null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            DataBindingUtilsKt.setColorText(this.textViewStartClassTime, classDetailViewModelClassStartTimeGet, null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            DataBindingUtilsKt.setColorText(this.txtvClassName, classDetailViewModelClassNameGet, null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            DataBindingUtilsKt.setColorText(this.txtvClassNumber, classDetailViewModelClassNumberGet, null);
        }
    }
    /**
     * Holds the model whose closeActivity runs on click; setValue returns null for a null model,
     * so whoever installs its result installs no listener without a model.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ClassDetailViewControl value;
        public OnClickListenerImpl setValue(ClassDetailViewControl value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.closeActivity(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards clicks to deleGroups; it is used on
     * mboundView8.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private ClassDetailViewControl value;
        public OnClickListenerImpl1 setValue(ClassDetailViewControl value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.deleGroups(arg0); 
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x80
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): classDetailViewModel.selectGroupListIds
        flag 1 (0x2L): classDetailViewModel.learingProgress
        flag 2 (0x4L): classDetailViewModel.classNumber
        flag 3 (0x8L): classDetailViewModel.classStartTime
        flag 4 (0x10L): classDetailViewModel.classType
        flag 5 (0x20L): classDetailViewModel.className
        flag 6 (0x40L): classDetailViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
