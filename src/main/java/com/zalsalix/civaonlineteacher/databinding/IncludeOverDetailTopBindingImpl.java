/*
 * Binds a TaskDetailVC view model to a task-detail header: title, dates, student counts,
 * requirement text, two click commands, and two horizontal student lists fed from the view model's
 * finished and unfinished lists. A bit mask in mDirtyFlags records what needs refreshing.
 * setViewModel sets 0x40, each of the six observed ObservableFields sets its own low bit through
 * onFieldChange, and invalidateAll sets 0x80 for a full pass that also installs the layout
 * managers. requestRebind makes the base class call executeBindings. That method takes and clears
 * the mask under the lock, reads only the values whose bits are set, re-registers the observed
 * fields, then writes the values into the views.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.recyclerview.LineManagers;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.recyclerview.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.TaskBindingAdapterKt;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StuFinishHeadIVC;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Concrete binding; the view fields it writes to (recyclerView2, textView14 and so on) and
 * mViewModel are inherited from IncludeOverDetailTopBinding.
 */
public class IncludeOverDetailTopBindingImpl extends IncludeOverDetailTopBinding {

    /**
     * Null because the layout has no included sub-layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry an id but no binding expression to array slots 14 to 21;
     * mapBindings places the views that have expressions in slots 0 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView12, 14);
        sViewsWithIds.put(R.id.textView18, 15);
        sViewsWithIds.put(R.id.textView19, 16);
        sViewsWithIds.put(R.id.textView20, 17);
        sViewsWithIds.put(R.id.textView28, 18);
        sViewsWithIds.put(R.id.textView30, 19);
        sViewsWithIds.put(R.id.group_unfinish, 20);
        sViewsWithIds.put(R.id.group_finished, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public IncludeOverDetailTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, one slot for each index 0 to 21 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private IncludeOverDetailTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching the six ids 0 to 5 used by
        // onFieldChange and updateRegistration. The views must be passed in the superclass
        // parameter order, so slot 21 (group_finished) comes first.
        super(bindingComponent, root, 6
            , (Group) bindings[21]
            , (Group) bindings[20]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[1]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            , (TextView) bindings[19]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags on the views found through their binding tags, slots 0 to 13; the
        // id-only views from sViewsWithIds are left untouched.
        this.mboundView0.setTag(null);
        this.recyclerView2.setTag(null);
        this.recyclerView4.setTag(null);
        this.textView14.setTag(null);
        this.textView21.setTag(null);
        this.textView24.setTag(null);
        this.textView25.setTag(null);
        this.textView29.setTag(null);
        this.textView31.setTag(null);
        this.textView32.setTag(null);
        this.textView33.setTag(null);
        this.textView34.setTag(null);
        this.textView35.setTag(null);
        this.textView36.setTag(null);
        // Links this binding to the root view so later binding lookups on that view can find it;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough for a full refresh because every section mask in
                // executeBindings (0xc1, 0xc2, 0xc4 and so on) includes 0x80, and the
                // layout-manager setup checks 0x80 alone.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before invalidateAll runs, since mDirtyFlags starts as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable this layout accepts, the same id passed to
        // notifyPropertyChanged in setViewModel. Any other id returns false, and a value that is
        // not a TaskDetailVC throws ClassCastException at the cast.
        if (6 == variableId) {
            setViewModel((TaskDetailVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TaskDetailVC ViewModel) {
        // Bit 0x40 is part of every section mask, so a new view model re-reads every value. The
        // layout-manager setup, which needs 0x80, is not repeated.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // unFinishList, 1 finishedList, 2 packBean, 3 taskFinishStu, 4 taskRequirement, 5
        // taskUnfinishStu. An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUnFinishList((ObservableField<List<StuFinishHeadIVC>>) object, fieldId);
            case 1 :
                return onChangeViewModelFinishedList((ObservableField<List<StuFinishHeadIVC>>) object, fieldId);
            case 2 :
                return onChangeViewModelPackBean((ObservableField<ClassPackageListItemBean>) object, fieldId);
            case 3 :
                return onChangeViewModelTaskFinishStu((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTaskRequirement((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelTaskUnfinishStu((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-object change that ObservableField.set
     * reports. It ORs in its own bit and returns true so the base class schedules a rebind; any
     * other fieldId is ignored.
     */
    private boolean onChangeViewModelUnFinishList(ObservableField<List<StuFinishHeadIVC>> ViewModelUnFinishList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFinishedList(ObservableField<List<StuFinishHeadIVC>> ViewModelFinishedList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads the whole bean, so one set() on packBean refreshes all seven views fed from
     * it.
     */
    private boolean onChangeViewModelPackBean(ObservableField<ClassPackageListItemBean> ViewModelPackBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskFinishStu(ObservableField<String> ViewModelTaskFinishStu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskRequirement(ObservableField<String> ViewModelTaskRequirement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskUnfinishStu(ObservableField<String> ViewModelTaskUnfinishStu, int fieldId) {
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
        // The mask is copied and zeroed inside the lock. A change that arrives during binding then
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once for the whole pass. With a null view model every local stays
        // null, the observed slots are unregistered, and the views receive null values.
        TaskDetailVC viewModel = mViewModel;
        ObservableField<List<StuFinishHeadIVC>> viewModelUnFinishList = null;
        List<StuFinishHeadIVC> viewModelUnFinishListGet = null;
        BindingRecyclerViewAdapter viewModelUnFinishAdapter = null;
        ObservableField<List<StuFinishHeadIVC>> viewModelFinishedList = null;
        List<StuFinishHeadIVC> viewModelFinishedListGet = null;
        BindingRecyclerViewAdapter viewModelFinishedAdapter = null;
        OnItemBind<StuFinishHeadIVC> viewModelFinishItemBinding = null;
        BindingCommand<Void> viewModelClickCompleted = null;
        BindingCommand<Void> viewModelClickIncomplete = null;
        ObservableField<ClassPackageListItemBean> viewModelPackBean = null;
        ClassPackageListItemBean viewModelPackBeanGet = null;
        String viewModelPackBeanTotalStuNum = null;
        String viewModelPackBeanReceiveStr = null;
        String viewModelPackBeanEndTimeStr = null;
        String viewModelPackBeanTitle = null;
        String viewModelPackBeanCreateDateStr = null;
        String viewModelPackBeanFinishStuNum = null;
        String textView31TaskLineViewModelPackBeanTotalStuNum = null;
        ObservableField<String> viewModelTaskFinishStu = null;
        String viewModelTaskFinishStuGet = null;
        ObservableField<String> viewModelTaskRequirement = null;
        String viewModelTaskRequirementGet = null;
        ObservableField<String> viewModelTaskUnfinishStu = null;
        String viewModelTaskUnfinishStuGet = null;
        android.content.res.Resources textView31Resources = null;

        // 0xff covers all eight flags; with none set, nothing is read and the view-writing blocks
        // below find no matching bits either.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is unFinishList (0x1), viewModel (0x40) and full invalidate (0x80). So a set()
            // on unFinishList alone refreshes only this list, not packBean or the other texts.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unFinishList
                        viewModelUnFinishList = viewModel.getUnFinishList();
                        // read viewModel.unFinishAdapter
                        viewModelUnFinishAdapter = viewModel.getUnFinishAdapter();
                    }
                    // Moves the slot-0 listener to the current ObservableField, or drops it when
                    // null, so a replaced view model's old field stops triggering rebinds.
                    updateRegistration(0, viewModelUnFinishList);


                    if (viewModelUnFinishList != null) {
                        // read viewModel.unFinishList.get()
                        viewModelUnFinishListGet = viewModelUnFinishList.get();
                    }
            }
            // 0xc2 is the same pattern for the finished list and its adapter, feeding
            // recyclerView2.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.finishedAdapter
                        viewModelFinishedAdapter = viewModel.getFinishedAdapter();
                        // read viewModel.finishedList
                        viewModelFinishedList = viewModel.getFinishedList();
                    }
                    updateRegistration(1, viewModelFinishedList);


                    if (viewModelFinishedList != null) {
                        // read viewModel.finishedList.get()
                        viewModelFinishedListGet = viewModelFinishedList.get();
                    }
            }
            // 0xc3 fires on either list bit because both setAdapter calls share this item binding.
            // If only finishedList changed and this were skipped, recyclerView2 would receive a
            // null item binding.
            if ((dirtyFlags & 0xc3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.finishItemBinding
                        viewModelFinishItemBinding = viewModel.getFinishItemBinding();
                    }
            }
            // The click commands are not observable fields, so they are re-read only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.ClickCompleted
                        viewModelClickCompleted = viewModel.getClickCompleted();
                        // read viewModel.ClickIncomplete
                        viewModelClickIncomplete = viewModel.getClickIncomplete();
                    }
            }
            // textView31's text is the task_line string followed directly by the total count; for
            // example a count of "30" is appended as "30". If the bean or the packBean field is
            // null, all six bean strings stay null, and the appended count is the text "null".
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.packBean
                        viewModelPackBean = viewModel.getPackBean();
                    }
                    updateRegistration(2, viewModelPackBean);


                    if (viewModelPackBean != null) {
                        // read viewModel.packBean.get()
                        viewModelPackBeanGet = viewModelPackBean.get();
                    }

                    if (viewModelPackBeanGet != null) {
                        // read viewModel.packBean.get().getTotalStuNum()
                        viewModelPackBeanTotalStuNum = viewModelPackBeanGet.getTotalStuNum();
                        // read viewModel.packBean.get().getReceiveStr()
                        viewModelPackBeanReceiveStr = viewModelPackBeanGet.getReceiveStr();
                        // read viewModel.packBean.get().getEndTimeStr()
                        viewModelPackBeanEndTimeStr = viewModelPackBeanGet.getEndTimeStr();
                        // read viewModel.packBean.get().getTitle()
                        viewModelPackBeanTitle = viewModelPackBeanGet.getTitle();
                        // read viewModel.packBean.get().getCreateDateStr()
                        viewModelPackBeanCreateDateStr = viewModelPackBeanGet.getCreateDateStr();
                        // read viewModel.packBean.get().getFinishStuNum()
                        viewModelPackBeanFinishStuNum = viewModelPackBeanGet.getFinishStuNum();
                    }


                        // read @string/task_line
                        textView31Resources = textView31.getResources();
                        // read (@string/task_line) + (viewModel.packBean.get().getTotalStuNum())
                        textView31TaskLineViewModelPackBeanTotalStuNum = textView31Resources.getString(R.string.task_line) + viewModelPackBeanTotalStuNum;
            }
            // Bit 0x8 drives textView34 from taskFinishStu.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskFinishStu
                        viewModelTaskFinishStu = viewModel.getTaskFinishStu();
                    }
                    updateRegistration(3, viewModelTaskFinishStu);


                    if (viewModelTaskFinishStu != null) {
                        // read viewModel.taskFinishStu.get()
                        viewModelTaskFinishStuGet = viewModelTaskFinishStu.get();
                    }
            }
            // Bit 0x10 drives textView29 from taskRequirement.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskRequirement
                        viewModelTaskRequirement = viewModel.getTaskRequirement();
                    }
                    updateRegistration(4, viewModelTaskRequirement);


                    if (viewModelTaskRequirement != null) {
                        // read viewModel.taskRequirement.get()
                        viewModelTaskRequirementGet = viewModelTaskRequirement.get();
                    }
            }
            // Bit 0x20 drives textView36 from taskUnfinishStu.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskUnfinishStu
                        viewModelTaskUnfinishStu = viewModel.getTaskUnfinishStu();
                    }
                    updateRegistration(5, viewModelTaskUnfinishStu);


                    if (viewModelTaskUnfinishStu != null) {
                        // read viewModel.taskUnfinishStu.get()
                        viewModelTaskUnfinishStuGet = viewModelTaskUnfinishStu.get();
                    }
            }
        }
        // Runs only on a full invalidate. It gives both lists a horizontal, non-reversed linear
        // layout (orientation 0, reverse false) and the headLine line manager, once rather than on
        // every data change.
        if ((dirtyFlags & 0x80L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView2, LayoutManagers.linear(0, false));
            ViewAdapter.setLineManager(this.recyclerView2, LineManagers.headLine());
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView4, LayoutManagers.linear(0, false));
            ViewAdapter.setLineManager(this.recyclerView4, LineManagers.headLine());
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // recyclerView2 gets the finished list, the shared item binding and the view model's
            // own adapter. Null ItemIds and ViewHolderFactory leave the library defaults. Because
            // 0xc2 lacks 0x1, an unfinished-list change does not reset this adapter.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView2, BindingCollectionAdapters.toItemBinding(viewModelFinishItemBinding), viewModelFinishedListGet, viewModelFinishedAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // recyclerView4 gets the unfinished list the same way, with the same item binding.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView4, BindingCollectionAdapters.toItemBinding(viewModelFinishItemBinding), viewModelUnFinishListGet, viewModelUnFinishAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // All views here depend only on packBean, so a change to another field never rewrites the
        // title, dates or counts.
        if ((dirtyFlags & 0xc4L) != 0) {

            DataBindingUtilsKt.setColorText(this.textView14, viewModelPackBeanTitle, (String) null);
            DataBindingUtilsKt.setColorText(this.textView21, viewModelPackBeanReceiveStr, (String) null);
            // The end and creation date strings go through convertTime rather than being set as
            // plain text.
            TaskBindingAdapterKt.convertTime(this.textView24, viewModelPackBeanEndTimeStr);
            TaskBindingAdapterKt.convertTime(this.textView25, viewModelPackBeanCreateDateStr);
            // Visibility of textView31 is driven by the raw total count; its text comes from the
            // combined task_line string on the next line.
            ViewAdapterKt.setVisiable(this.textView31, viewModelPackBeanTotalStuNum);
            DataBindingUtilsKt.setColorText(this.textView31, textView31TaskLineViewModelPackBeanTotalStuNum, (String) null);
            DataBindingUtilsKt.setColorText(this.textView32, viewModelPackBeanFinishStuNum, (String) null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            DataBindingUtilsKt.setColorText(this.textView29, viewModelTaskRequirementGet, (String) null);
        }
        // textView33 runs ClickCompleted and textView35 runs ClickIncomplete; a null view model
        // passes null commands.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.textView33, viewModelClickCompleted, false);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.textView35, viewModelClickIncomplete, false);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The finished-student text comes from the taskFinishStu field, not from the packBean
            // finish count used at textView32.
            DataBindingUtilsKt.setColorText(this.textView34, viewModelTaskFinishStuGet, (String) null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The unfinished-student text refreshes on bit 0x20, a new view model, or a full
            // invalidate.
            DataBindingUtilsKt.setColorText(this.textView36, viewModelTaskUnfinishStuGet, (String) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.unFinishList
        flag 1 (0x2L): viewModel.finishedList
        flag 2 (0x4L): viewModel.packBean
        flag 3 (0x8L): viewModel.taskFinishStu
        flag 4 (0x10L): viewModel.taskRequirement
        flag 5 (0x20L): viewModel.taskUnfinishStu
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
