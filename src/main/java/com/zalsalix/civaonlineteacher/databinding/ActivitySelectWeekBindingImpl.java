/*
 * Concrete binding for activity_select_week that pushes SelectWeekModel state into the views.
 * Changes arrive in two ways: through setViewModel and invalidateAll, and through callbacks from
 * four observed LiveData slots that reach onFieldChange. Each change sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes the accumulated bits, re-reads only the model
 * values whose bits are set, re-registers the LiveData it read and updates the matching views. The
 * bits are 0x1 week content list, 0x2 week count, 0x4 book bean, 0x8 week list, 0x10 view model
 * and 0x20 full invalidation.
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
import com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.SelectWeekModel;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.WeekContentItemModel;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.WeekItemModel;
import com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivitySelectWeekBindingImpl extends ActivitySelectWeekBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// divider and bottomDivider have ids but no expressions. mapBindings stores them at slots
		// 8 and 9 so the constructor can pass them to the superclass.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.divider, 8);
		sViewsWithIds.put(R.id.bottomDivider, 9);
	}
	@NonNull
	private final ConstraintLayout mboundView0;
	/**
	 * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x20, which
	 * matches every mask in executeBindings and so refreshes everything.
	 */
	private long mDirtyFlags = -1L;

	public ActivitySelectWeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 10 is the slot count: the root sits at 0, the seven bound views at 1 to 7, and the two
		// id-only views at 8 and 9.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	private ActivitySelectWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 4 is the number of LiveData slots used by executeBindings: 0 content list, 1 week count,
		// 2 book bean, 3 week list.
		super(bindingComponent, root, 4
			, (View) bindings[9]
			, (View) bindings[8]
			, (RecyclerView) bindings[2]
			, (RecyclerView) bindings[5]
			, (CommonTileView) bindings[1]
			, (TextView) bindings[3]
			, (TextView) bindings[4]
			, (TextView) bindings[7]
			, (TextView) bindings[6]
			);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.rvWeek.setTag(null);
		this.rvWeekContent.setTag(null);
		this.titleView.setTag(null);
		this.tvAll.setTag(null);
		this.tvClear.setTag(null);
		this.tvConfirm.setTag(null);
		this.tvWeek.setTag(null);
		// Tags the root so the framework can find this binding from the view later; invalidateAll
		// then queues the first full bind.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs, because 0x20 alone already satisfies every mask checked
				// in executeBindings.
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
		// Only variable id 6, the same id passed to notifyPropertyChanged in setViewModel, is
		// accepted. Any other id returns false to tell the caller it was not handled.
		if (6 == variableId) {
			setViewModel((SelectWeekModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable SelectWeekModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// 0x10 marks the model itself as replaced. Every block in executeBindings includes
			// this bit, so a new model refreshes all views except the layout managers, which only
			// 0x20 sets.
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelWeekContentList((MutableLiveData<List<WeekContentItemModel>>) object, fieldId);
			case 1 :
				return onChangeViewModelWeekCount((MutableLiveData<Integer>) object, fieldId);
			case 2 :
				return onChangeViewModelBookBean((MutableLiveData<ClassBookListBean>) object, fieldId);
			case 3 :
				return onChangeViewModelWeekList((MutableLiveData<List<WeekItemModel>>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelWeekContentList(MutableLiveData<List<WeekContentItemModel>> ViewModelWeekContentList, int fieldId) {
		// Only fieldId 0 marks the list dirty and returns true to request a rebind. The other
		// three handlers below follow the same rule for their own bits.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelWeekCount(MutableLiveData<Integer> ViewModelWeekCount, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelBookBean(MutableLiveData<ClassBookListBean> ViewModelBookBean, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelWeekList(MutableLiveData<List<WeekItemModel>> ViewModelWeekList, int fieldId) {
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
		long dirtyFlags = 0;
		synchronized(this) {
			// Takes a snapshot of the bits and clears them under the lock. A change that arrives
			// while the views are updating then sets fresh bits and triggers another pass instead
			// of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String viewmodelBookBeanBookName = null;
		ItemBinding viewmodelWeekContentItem = null;
		List<WeekContentItemModel> viewmodelWeekContentListGetValue = null;
		BindingCommand<Void> viewmodelOnSelectAll = null;
		BindingCommand<Void> viewmodelConfirmClick = null;
		BindingRecyclerViewAdapter viewmodelWeekContentAdapter = null;
		int viewmodelWeekCountGetValue = 0;
		ItemBinding viewmodelWeekItem = null;
		List<WeekItemModel> viewmodelWeekListGetValue = null;
		SelectWeekModel viewModel = mViewModel;
		BindingCommand<Void> viewmodelOnClear = null;
		BindingRecyclerViewAdapter viewmodelWeekAdapter = null;

		if ((dirtyFlags & 0x3fL) != 0) {
				// No LiveData carries the click commands, so they are re-read only when the model
				// or everything changed. With a null model they stay null, and the views receive
				// null commands.
				if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
					viewmodelOnSelectAll = viewModel.getOnSelectAll();
					viewmodelConfirmClick = viewModel.getConfirmClick();
					viewmodelOnClear = viewModel.getOnClear();
				}
				if ((dirtyFlags & 0x31L) != 0) {
						MutableLiveData<List<WeekContentItemModel>> viewmodelWeekContentList = null;
						if (viewModel != null) {
							viewmodelWeekContentAdapter = viewModel.getWeekContentAdapter();
							viewmodelWeekContentList = viewModel.getWeekContentList();
							viewmodelWeekContentItem = viewModel.getWeekContentItem();
						}
						// Registers even when the LiveData is null, which keeps slot 0 in step
						// with the current model instead of still observing a previous model's
						// list.
						updateLiveDataRegistration(0, viewmodelWeekContentList);
						if (viewmodelWeekContentList != null) {
							viewmodelWeekContentListGetValue = viewmodelWeekContentList.getValue();
						}
				}
				if ((dirtyFlags & 0x38L) != 0) {
						MutableLiveData<List<WeekItemModel>> viewmodelWeekList = null;
						if (viewModel != null) {
							viewmodelWeekItem = viewModel.getWeekItem();
							viewmodelWeekAdapter = viewModel.getWeekAdapter();
							viewmodelWeekList = viewModel.getWeekList();
						}
						updateLiveDataRegistration(3, viewmodelWeekList);
						if (viewmodelWeekList != null) {
							viewmodelWeekListGetValue = viewmodelWeekList.getValue();
						}
				}
				if ((dirtyFlags & 0x32L) != 0) {
						MutableLiveData<Integer> viewmodelWeekCount = null;
						if (viewModel != null) {
							viewmodelWeekCount = viewModel.getWeekCount();
						}
						updateLiveDataRegistration(1, viewmodelWeekCount);
						// Example: the week count LiveData changes, so only 0x2 is set. This block
						// and the tvWeek update run, and the lists, title and click commands are
						// left alone. A missing LiveData or a null value unboxes to 0.
						viewmodelWeekCountGetValue = ViewDataBinding.safeUnbox(viewmodelWeekCount != null ? viewmodelWeekCount.getValue() : null);
				}
				if ((dirtyFlags & 0x34L) != 0) {
						MutableLiveData<ClassBookListBean> viewmodelBookBean = null;
						if (viewModel != null) {
							viewmodelBookBean = viewModel.getBookBean();
						}
						updateLiveDataRegistration(2, viewmodelBookBean);
						ClassBookListBean viewmodelBookBeanGetValue = null;
						if (viewmodelBookBean != null) {
							viewmodelBookBeanGetValue = viewmodelBookBean.getValue();
						}
						// The book name stays null when the model, the LiveData or its value is
						// missing, and the title is then set to null.
						if (viewmodelBookBeanGetValue != null) {
							viewmodelBookBeanBookName = viewmodelBookBeanGetValue.getBookName();
						}
				}
		}

		if ((dirtyFlags & 0x20L) != 0) {
				// Layout managers are set only on a full invalidation, so replacing the model
				// keeps the existing ones.
				BindingRecyclerViewAdapters.setLayoutManager(this.rvWeek, LayoutManagers.linear());
				BindingRecyclerViewAdapters.setLayoutManager(this.rvWeekContent, LayoutManagers.linear());
		}
		if ((dirtyFlags & 0x38L) != 0) {
				// Passes the LiveData's current value, so a new list posted to weekList rebinds
				// this adapter through bit 0x8.
				BindingRecyclerViewAdapters.setAdapter(this.rvWeek, viewmodelWeekItem, viewmodelWeekListGetValue, viewmodelWeekAdapter,
					(BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
		}
		if ((dirtyFlags & 0x31L) != 0) {
				BindingRecyclerViewAdapters.setAdapter(this.rvWeekContent, viewmodelWeekContentItem, viewmodelWeekContentListGetValue, viewmodelWeekContentAdapter,
					(BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
		}
		if ((dirtyFlags & 0x34L) != 0) {
				this.titleView.setTitle(viewmodelBookBeanBookName);
		}
		if ((dirtyFlags & 0x30L) != 0) {
				ViewAdapter.onClickCommand(this.tvAll, viewmodelOnSelectAll, false);
				ViewAdapter.onClickCommand(this.tvClear, viewmodelOnClear, false);
				ViewAdapter.onClickCommand(this.tvConfirm, viewmodelConfirmClick, ViewDataBinding.safeUnbox(true));
		}
		if ((dirtyFlags & 0x32L) != 0) {
				DataBindingUtilsKt.setTaskNum(this.tvWeek, viewmodelWeekCountGetValue);
		}
	}
}
