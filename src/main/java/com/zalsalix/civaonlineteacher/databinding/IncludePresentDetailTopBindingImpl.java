/*
 * Binds a TaskDetailVC view model to a layout that shows a task package's details, a requirement
 * text, student counts, and two horizontal student lists. Setting the view model, or a change to
 * any of its six observable fields, sets one bit in mDirtyFlags and asks the data binding library
 * to rebind. executeBindings then takes and clears those bits under the lock. It re-reads only the
 * values whose bits are set, moves its field listeners to the current fields, and pushes the
 * results into the views. Bit 0x80 comes from invalidateAll, and it also triggers the one-time
 * layout manager setup of both recycler views.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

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

public class IncludePresentDetailTopBindingImpl extends IncludePresentDetailTopBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression get fixed slots 14–21 in the bindings array,
     * so the constructor can hand them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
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
    private final android.widget.LinearLayout mboundView0;

    public IncludePresentDetailTopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 22-slot array. Slots 0–13 are the
        // views carrying expressions, and slots 14–21 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private IncludePresentDetailTopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable-field slots. It matches slots 0–5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.support.constraint.Group) bindings[21]
            , (android.support.constraint.Group) bindings[20]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed by mapBindings to find these views, so they are cleared once
        // the array is built.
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
        // Links the root view to this binding, so the library can later find the binding from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x80 alone is enough, because every mask tested in
                // executeBindings includes 0x80, so a full pass re-reads all values and redoes the
                // layout manager setup.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is read under the same lock that the setters and field callbacks use when they
            // set bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 6, so the caller can tell the variable is not part
        // of this layout. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every data mask in executeBindings includes 0x40, so a new view model causes all
            // values to be re-read from it.
            mDirtyFlags |= 0x40L;
        }
        // This notifies observers of this binding's own property 6. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, and slot n maps to flag
        // bit 1 << n. Returning true tells the library that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUnFinishList((android.databinding.ObservableField<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StuFinishHeadIVC>>) object, fieldId);
            case 1 :
                return onChangeViewModelFinishedList((android.databinding.ObservableField<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StuFinishHeadIVC>>) object, fieldId);
            case 2 :
                return onChangeViewModelPackBean((android.databinding.ObservableField<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean>) object, fieldId);
            case 3 :
                return onChangeViewModelTaskFinishStu((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTaskRequirement((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTaskUnfinishStu((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUnFinishList(android.databinding.ObservableField<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StuFinishHeadIVC>> ViewModelUnFinishList, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports. Other property
        // ids are ignored and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFinishedList(android.databinding.ObservableField<java.util.List<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StuFinishHeadIVC>> ViewModelFinishedList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPackBean(android.databinding.ObservableField<com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean> ViewModelPackBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskFinishStu(android.databinding.ObservableField<java.lang.String> ViewModelTaskFinishStu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskRequirement(android.databinding.ObservableField<java.lang.String> ViewModelTaskRequirement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskUnfinishStu(android.databinding.ObservableField<java.lang.String> ViewModelTaskUnfinishStu, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the bits inside one lock means that a change arriving during
            // this pass sets fresh bits and leads to another pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass works against one model even if setViewModel
        // runs meanwhile.
        TaskDetailVC viewModel = mViewModel;
        List<StuFinishHeadIVC> viewModelUnFinishListGet = null;
        BindingRecyclerViewAdapter viewModelUnFinishAdapter = null;
        List<StuFinishHeadIVC> viewModelFinishedListGet = null;
        BindingRecyclerViewAdapter viewModelFinishedAdapter = null;
        OnItemBind<StuFinishHeadIVC> viewModelFinishItemBinding = null;
        BindingCommand<Void> viewModelClickCompleted = null;
        BindingCommand<Void> viewModelClickIncomplete = null;
        String viewModelPackBeanTotalStuNum = null;
        String viewModelPackBeanGetReceiveStr = null;
        String viewModelPackBeanGetEndTimeStr = null;
        String viewModelPackBeanGetTitle = null;
        String viewModelPackBeanGetCreateDateStr = null;
        String viewModelPackBeanGetFinishStuNum = null;
        String taskLineTotalStuNum = null;
        String viewModelTaskFinishStuGet = null;
        String viewModelTaskRequirementGet = null;
        String viewModelTaskUnfinishStuGet = null;

        if ((dirtyFlags & 0xffL) != 0) {
            // The mask is the unFinishList bit, the view model bit or the invalidate bit. For
            // example, dirtyFlags 0x1 enters here and skips the finishedList block, since 0x1 &
            // 0xc2 is 0. It still reads finishItemBinding, because 0x1 & 0xc3 is not 0, and it
            // rebinds recyclerView4 only.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.unFinishList and viewModel.unFinishAdapter
                ObservableField<List<StuFinishHeadIVC>> viewModelUnFinishList = null;
                if (viewModel != null) {
                    viewModelUnFinishList = viewModel.getUnFinishList();
                    viewModelUnFinishAdapter = viewModel.getUnFinishAdapter();
                }
                // Moves listener slot 0 onto the field now held by the model, or drops it when
                // there is none. A later set() on that field then reaches onFieldChange with
                // localFieldId 0.
                updateRegistration(0, viewModelUnFinishList);
                if (viewModelUnFinishList != null) {
                    viewModelUnFinishListGet = viewModelUnFinishList.get();
                }
            }
            // The finishedList bit, the view model bit or the invalidate bit.
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.finishedAdapter and viewModel.finishedList
                ObservableField<List<StuFinishHeadIVC>> viewModelFinishedList = null;
                if (viewModel != null) {
                    viewModelFinishedAdapter = viewModel.getFinishedAdapter();
                    viewModelFinishedList = viewModel.getFinishedList();
                }
                updateRegistration(1, viewModelFinishedList);
                if (viewModelFinishedList != null) {
                    viewModelFinishedListGet = viewModelFinishedList.get();
                }
            }
            // The item binding is fetched whenever either list block runs, because both recycler
            // adapters below are built with it. Otherwise it would be passed as null.
            if ((dirtyFlags & 0xc3L) != 0 && viewModel != null) {
                // read viewModel.finishItemBinding
                viewModelFinishItemBinding = viewModel.getFinishItemBinding();
            }
            // The click commands depend only on the view model object, not on any observable
            // field, so only bits 0x40 and 0x80 refresh them.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read viewModel.clickCompleted and viewModel.clickIncomplete
                viewModelClickCompleted = viewModel.getClickCompleted();
                viewModelClickIncomplete = viewModel.getClickIncomplete();
            }
            // All six package strings come from one ClassPackageListItemBean. When the field or
            // its value is null, they all stay null.
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.packBean
                ObservableField<ClassPackageListItemBean> viewModelPackBean = null;
                if (viewModel != null) {
                    viewModelPackBean = viewModel.getPackBean();
                }
                updateRegistration(2, viewModelPackBean);
                ClassPackageListItemBean viewModelPackBeanGet = null;
                if (viewModelPackBean != null) {
                    viewModelPackBeanGet = viewModelPackBean.get();
                }
                if (viewModelPackBeanGet != null) {
                    viewModelPackBeanTotalStuNum = viewModelPackBeanGet.getTotalStuNum();
                    viewModelPackBeanGetReceiveStr = viewModelPackBeanGet.getReceiveStr();
                    viewModelPackBeanGetEndTimeStr = viewModelPackBeanGet.getEndTimeStr();
                    viewModelPackBeanGetTitle = viewModelPackBeanGet.getTitle();
                    viewModelPackBeanGetCreateDateStr = viewModelPackBeanGet.getCreateDateStr();
                    viewModelPackBeanGetFinishStuNum = viewModelPackBeanGet.getFinishStuNum();
                }
                // @string/task_line + viewModel.packBean.get().totalStuNum
                taskLineTotalStuNum = textView31.getResources().getString(R.string.task_line) + viewModelPackBeanTotalStuNum;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.taskFinishStu
                ObservableField<String> viewModelTaskFinishStu = null;
                if (viewModel != null) {
                    viewModelTaskFinishStu = viewModel.getTaskFinishStu();
                }
                // Slot 3 holds the finished-student text field. Its change sets bit 0x8.
                updateRegistration(3, viewModelTaskFinishStu);
                if (viewModelTaskFinishStu != null) {
                    viewModelTaskFinishStuGet = viewModelTaskFinishStu.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.taskRequirement
                ObservableField<String> viewModelTaskRequirement = null;
                if (viewModel != null) {
                    viewModelTaskRequirement = viewModel.getTaskRequirement();
                }
                // Slot 4 holds the requirement text field. Its change sets bit 0x10.
                updateRegistration(4, viewModelTaskRequirement);
                if (viewModelTaskRequirement != null) {
                    viewModelTaskRequirementGet = viewModelTaskRequirement.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // read viewModel.taskUnfinishStu
                ObservableField<String> viewModelTaskUnfinishStu = null;
                if (viewModel != null) {
                    viewModelTaskUnfinishStu = viewModel.getTaskUnfinishStu();
                }
                // Slot 5 holds the unfinished-student text field. Its change sets bit 0x20.
                updateRegistration(5, viewModelTaskUnfinishStu);
                if (viewModelTaskUnfinishStu != null) {
                    viewModelTaskUnfinishStuGet = viewModelTaskUnfinishStu.get();
                }
            }
        }
        // This is set up only when the invalidate bit is present, not on data changes. Both lists
        // get a horizontal, non-reversed linear layout and the headLine line manager.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView2, LayoutManagers.linear(LinearLayoutManager.HORIZONTAL, false));
            ViewAdapter.setLineManager(this.recyclerView2, LineManagers.headLine());
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView4, LayoutManagers.linear(LinearLayoutManager.HORIZONTAL, false));
            ViewAdapter.setLineManager(this.recyclerView4, LineManagers.headLine());
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // recyclerView2 shows finishedList, using the model's own adapter object. The item ids
            // and view holder factory are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView2, BindingCollectionAdapters.toItemBinding(viewModelFinishItemBinding), viewModelFinishedListGet, viewModelFinishedAdapter, ((BindingRecyclerViewAdapter.ItemIds) null), ((BindingRecyclerViewAdapter.ViewHolderFactory) null));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // recyclerView4 shows unFinishList with the same item binding as the finished list.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView4, BindingCollectionAdapters.toItemBinding(viewModelFinishItemBinding), viewModelUnFinishListGet, viewModelUnFinishAdapter, ((BindingRecyclerViewAdapter.ItemIds) null), ((BindingRecyclerViewAdapter.ViewHolderFactory) null));
        }
        // These run for the packBean, view model or invalidate bits. The null strings from a
        // missing bean are still passed to the setters.
        if ((dirtyFlags & 0xc4L) != 0) {
            DataBindingUtilsKt.setColorText(this.textView14, viewModelPackBeanGetTitle, ((String) null));
            DataBindingUtilsKt.setColorText(this.textView21, viewModelPackBeanGetReceiveStr, ((String) null));
            TaskBindingAdapterKt.convertTime(this.textView24, viewModelPackBeanGetEndTimeStr);
            TaskBindingAdapterKt.convertTime(this.textView25, viewModelPackBeanGetCreateDateStr);
            ViewAdapterKt.setVisiable(this.textView31, viewModelPackBeanTotalStuNum);
            DataBindingUtilsKt.setColorText(this.textView31, taskLineTotalStuNum, ((String) null));
            DataBindingUtilsKt.setColorText(this.textView32, viewModelPackBeanGetFinishStuNum, ((String) null));
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The requirement text goes to textView29 whenever bit 0x10, 0x40 or 0x80 is set.
            DataBindingUtilsKt.setColorText(this.textView29, viewModelTaskRequirementGet, ((String) null));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The third argument false is passed unchanged to onClickCommand for both the
            // completed and incomplete click targets.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.textView33, viewModelClickCompleted, false);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.textView35, viewModelClickIncomplete, false);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // textView34 gets the finished-student text; textView36 below gets the
            // unfinished-student text.
            DataBindingUtilsKt.setColorText(this.textView34, viewModelTaskFinishStuGet, ((String) null));
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            DataBindingUtilsKt.setColorText(this.textView36, viewModelTaskUnfinishStuGet, ((String) null));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.UnFinishList
        flag 1 (0x2L): viewModel.FinishedList
        flag 2 (0x4L): viewModel.PackBean
        flag 3 (0x8L): viewModel.TaskFinishStu
        flag 4 (0x10L): viewModel.TaskRequirement
        flag 5 (0x20L): viewModel.TaskUnfinishStu
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
