/*
 * Binds the present_task_report_top_info layout to a TaskReportVC. It shows a status badge chosen
 * by the model's isPresentPage flag and fills task name, times, book name and week index from the
 * model's Assignment. It also toggles a Group by the isReport observable and wires a click command
 * onto textView26. Setters and observable callbacks set bits in mDirtyFlags and request a rebind,
 * and executeBindings takes the bits and refreshes only the affected views. isReport and taskBean
 * are observed through slots 0 and 1, while isPresentPage and the click command are read only when
 * the model itself changes.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapterKt;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.TaskBindingAdapterKt;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.Assignment;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;

public class PresentTaskReportTopInfoBindingImpl extends PresentTaskReportTopInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 means isReport changed, 2 taskBean changed, 4 the model variable was set and 8 a
     * full refresh. It starts with every bit set until invalidateAll in the constructor replaces
     * it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final Group mboundView9;

    public PresentTaskReportTopInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots. Slots 10 to 12 hold textView18, textView19 and textView20, found
        // by id through sViewsWithIds; the rest are found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PresentTaskReportTopInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order does not follow the field names: for instance, textView12 comes from slot
        // 2 and textView14 from slot 1. Keep this mapping in step with the layout.
        super(bindingComponent, root, 2, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The Group at slot 9 has no public field and is driven only by isReport.
        this.mboundView9 = (Group) bindings[9];
        this.mboundView9.setTag(null);
        this.textView12.setTag(null);
        this.textView14.setTag(null);
        this.textView21.setTag(null);
        this.textView24.setTag(null);
        this.textView25.setTag(null);
        this.textView26.setTag(null);
        this.textView38.setTag(null);
        this.textView40.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is inside every mask tested in executeBindings, so it forces a full
            // refresh.
            this.mDirtyFlags = 8L;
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
        // Only variable id 6 is handled; other ids return false.
        if (6 == variableId) {
            this.setViewModel((TaskReportVC) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TaskReportVC ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 is in masks 12, 13 and 14, so a new model refreshes every view.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isReport observable and slot 1 the taskBean observable, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsReport((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelTaskBean((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsReport(ObservableField<Boolean> ViewModelIsReport, int fieldId) {
        // Only fieldId 0, reported when the whole value is replaced, marks the bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelTaskBean(ObservableField<Assignment> ViewModelTaskBean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets changes that arrive mid-pass
            // trigger a further pass instead of being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String viewModelTaskBeanGetWeekIndex = null;
        boolean viewModelIsReport = false;
        int colorPresentTextView12C21 = 0;
        String viewModelTaskBeanGetReceiveStr = null;
        BindingCommand viewModelJumpTaskResource = null;
        boolean viewModelIsPresentPage = false;
        Drawable drawablePresentTextView12BgTaskStateNowTextView12BgTaskStateOver = null;
        ObservableField viewModelIsReport1 = null;
        String viewModelTaskBeanGetEndTimeStr = null;
        String viewModelTaskBeanGetBookName = null;
        ObservableField viewModelTaskBean = null;
        String viewModelTaskBeanGetCreateDateStr = null;
        String viewModelTaskBeanGetTaskName = null;
        Assignment viewModelTaskBeanGet = null;
        ClassPackageListItemBean viewModelTaskBeanGetPackBean = null;
        TaskReportVC viewModel = this.mViewModel;
        String stringPresentTextView12GetResourcesGetStringTaskStatePresent = null;
        // Masks: 12 covers the model-level values, 13 adds isReport and 14 adds taskBean. If only
        // the task bean is replaced, dirtyFlags is 2, so only the 14 branches run and the six task
        // text views are rewritten.
        if ((15L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 12L) != 0L) {
                if (viewModel != null) {
                    viewModelJumpTaskResource = viewModel.getJumpTaskResource();
                    // isPresentPage and the command are plain reads, not observed, so a later
                    // change in the model shows only after setViewModel or invalidateAll. With no
                    // model the flag stays false, and the over-state drawable, color and string
                    // are used.
                    viewModelIsPresentPage = viewModel.isPresentPage();
                }

                if ((dirtyFlags & 12L) != 0L) {
                    if (viewModelIsPresentPage) {
                        dirtyFlags |= 32L | 128L;
                    } else {
                        dirtyFlags |= 16L | 64L;
                    }

                    if (viewModelIsPresentPage) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                // true selects bg_task_state_now, c_2186ef and task_state_present; false selects
                // bg_task_state_over, c_63cf74 and task_state_over. All are loaded through
                // textView12's resources.
                if (viewModelIsPresentPage) {
                    drawablePresentTextView12BgTaskStateNowTextView12BgTaskStateOver = this.getDrawableFromResource(this.textView12, R.drawable.bg_task_state_now);
                } else {
                    drawablePresentTextView12BgTaskStateNowTextView12BgTaskStateOver = this.getDrawableFromResource(this.textView12, R.drawable.bg_task_state_over);
                }

                if (viewModelIsPresentPage) {
                    colorPresentTextView12C21 = this.getColorFromResource(this.textView12, R.color.c_2186ef);
                } else {
                    colorPresentTextView12C21 = this.getColorFromResource(this.textView12, R.color.c_63cf74);
                }

                if (viewModelIsPresentPage) {
                    stringPresentTextView12GetResourcesGetStringTaskStatePresent = this.textView12.getResources().getString(R.string.task_state_present);
                } else {
                    stringPresentTextView12GetResourcesGetStringTaskStatePresent = this.textView12.getResources().getString(R.string.task_state_over);
                }
            }

            if ((dirtyFlags & 13L) != 0L) {
                if (viewModel != null) {
                    viewModelIsReport1 = viewModel.isReport();
                }

                // Registered even when null, so the listener follows the current observable or is
                // removed.
                this.updateRegistration(0, viewModelIsReport1);
                if (viewModelIsReport1 != null) {
                    // safeUnbox turns a null Boolean into false, so an unset flag passes false to
                    // setVisiable.
                    viewModelIsReport = ViewDataBinding.safeUnbox((Boolean) viewModelIsReport1.get());
                }
            }

            if ((dirtyFlags & 14L) != 0L) {
                if (viewModel != null) {
                    viewModelTaskBean = viewModel.getTaskBean();
                }

                this.updateRegistration(1, viewModelTaskBean);
                if (viewModelTaskBean != null) {
                    viewModelTaskBeanGet = (Assignment) viewModelTaskBean.get();
                }

                // With no bean, the task name, book name and week index stay null. The three pack
                // strings below also stay null, because the pack bean stays null.
                if (viewModelTaskBeanGet != null) {
                    viewModelTaskBeanGetWeekIndex = viewModelTaskBeanGet.getWeekIndex();
                    viewModelTaskBeanGetBookName = viewModelTaskBeanGet.getBookName();
                    viewModelTaskBeanGetPackBean = viewModelTaskBeanGet.getPackBean();
                    viewModelTaskBeanGetTaskName = viewModelTaskBeanGet.getTaskName();
                }

                // Prefixes the task_week string. For example, a week index of "3" becomes that
                // string followed by 3, and a null index appends the text null through Java string
                // concatenation.
                viewModelTaskBeanGetWeekIndex = this.textView40.getResources().getString(R.string.task_week) + viewModelTaskBeanGetWeekIndex;
                if (viewModelTaskBeanGetPackBean != null) {
                    viewModelTaskBeanGetCreateDateStr = viewModelTaskBeanGetPackBean.getCreateDateStr();
                    viewModelTaskBeanGetReceiveStr = viewModelTaskBeanGetPackBean.getReceiveStr();
                    viewModelTaskBeanGetEndTimeStr = viewModelTaskBeanGetPackBean.getEndTimeStr();
                }
            }
        }

        if ((dirtyFlags & 13L) != 0L) {
            ViewAdapterKt.setVisiable(this.mboundView9, viewModelIsReport);
        }

        if ((dirtyFlags & 12L) != 0L) {
            ViewBindingAdapter.setBackground(this.textView12, drawablePresentTextView12BgTaskStateNowTextView12BgTaskStateOver);
            this.textView12.setTextColor(colorPresentTextView12C21);
            DataBindingUtilsKt.setColorText(this.textView12, stringPresentTextView12GetResourcesGetStringTaskStatePresent, null);
            // The click command goes to textView26, not the root, and is set again only under mask
            // 12.
            ViewAdapter.onClickCommand(this.textView26, viewModelJumpTaskResource, false);
        }

        if ((dirtyFlags & 14L) != 0L) {
            DataBindingUtilsKt.setColorText(this.textView14, viewModelTaskBeanGetTaskName, null);
            DataBindingUtilsKt.setColorText(this.textView21, viewModelTaskBeanGetReceiveStr, null);
            // End and create times go through TaskBindingAdapterKt.convertTime instead of
            // setColorText.
            TaskBindingAdapterKt.convertTime(this.textView24, viewModelTaskBeanGetEndTimeStr);
            TaskBindingAdapterKt.convertTime(this.textView25, viewModelTaskBeanGetCreateDateStr);
            DataBindingUtilsKt.setColorText(this.textView38, viewModelTaskBeanGetBookName, null);
            DataBindingUtilsKt.setColorText(this.textView40, viewModelTaskBeanGetWeekIndex, null);
        }

    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts textView18, 19 and 20 in slots 10 to 12; executeBindings sets no values on these
        // views.
        sViewsWithIds.put(R.id.textView18, 10);
        sViewsWithIds.put(R.id.textView19, 11);
        sViewsWithIds.put(R.id.textView20, 12);
    }
}
