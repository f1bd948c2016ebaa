/*
 * Binds one RecordLayoutViewControl to a record layout. The control's comment model picks the
 * image's icon and which of llayoutRecord and textView21 is shown. Its edit model shows or hides
 * the image, and its switchCommentType method handles clicks on the image. Setters and observable
 * callbacks only set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings then takes and clears the flags and updates only the views whose bits are set.
 * The bits are: 0x1 comment model changed, 0x2 edit model changed, 0x4 control replaced, 0x8 full
 * invalidation. The masks 0xc, 0xd and 0xe each combine one cause with 0x4 and 0x8.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.common.widget.RecordLayoutViewControl;

public class CommonRecordViewLayoutBindingImpl extends CommonRecordViewLayoutBinding  {

    /**
     * No other binding layouts are included in this one, so mapBindings gets null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, so mapBindings still places them in
     * the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // relativeLayout7 goes into slot 4, which the constructor hands to the base class as its
        // RelativeLayout field.
        sViewsWithIds.put(R.id.relativeLayout7, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout boundView0;
    // listeners
    private OnClickListenerImpl setRecordViewControlSwitchCommentTypeAndroidViewViewOnClickListener;

    public CommonRecordViewLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 5 views. Slot 0 is the
        // root, slots 1 to 3 are the views the layout tagged for binding, and slot 4 comes from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonRecordViewLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can watch. Local id 0 is the comment
        // model and id 1 is the edit model, and the same ids are used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the lookup tags that mapBindings used to find these views, now that the views are
        // held in fields.
        this.imgCommentType.setTag(null);
        this.llayoutRecord.setTag(null);
        this.boundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.textView21.setTag(null);
        setRootTag(root);
        // The first pass gets the 0x8 bit, which is in every mask, so all views are set even
        // before a control is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x8 lies in 0xc, 0xd and 0xe, so every group
                // is recomputed anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result stays true from any setter or observable change until executeBindings
            // clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the generated id of the recordViewControl variable. Any other id returns false,
        // telling the caller that this layout has no such variable.
        if (1 == variableId) {
            setRecordViewControl((RecordLayoutViewControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordViewControl(@Nullable RecordLayoutViewControl RecordViewControl) {
        // The field is written before the flag is set, so a rebind that sees 0x4 reads the new
        // control. Because 0x4 is in all three masks, the listener, both models and both observer
        // registrations are all refreshed.
        this.mRecordViewControl = RecordViewControl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners observing this binding object itself that its property with id 1
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeRecordViewControlCommonentModel((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeRecordViewControlEditModel((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecordViewControlCommonentModel(android.databinding.ObservableInt RecordViewControlCommonentModel, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what a change to an
        // ObservableInt's value reports. Other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 appears only in mask 0xd, so a comment model change reruns just the icon
                    // and the two visibility updates.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordViewControlEditModel(android.databinding.ObservableInt RecordViewControlEditModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 appears only in mask 0xe, so an edit model change reruns only the
                    // image's visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable androidxDatabindingViewDatabindingAdaptersViewBindingAdapterBackgroundRecordViewControlIsVoiceCommentCommentVisVectorDrawableOficonCommentVoiceOficonCommentText = null;
        int recordViewControlCommentTypeValueViewVISIBLEViewGONE = 0;
        int recordViewControlCommentTypeValueViewGONEViewVISIBLE = 0;
        RecordLayoutViewControl recordViewControl = mRecordViewControl;
        int recordViewControlEditModeViewGONEViewVISIBLE = 0;
        int commentTypeValue = 0;
        int recordViewControlEditMode = 0;
        ObservableInt recordViewControlCommentModel = null;
        ObservableInt recordViewControlEditModel = null;
        OnClickListenerImpl recordViewControlSwitchCommentTypeListener = null;
        boolean recordViewControlEditModeInt1 = false;
        boolean recordViewControlCommentTypeValueInt1 = false;
        boolean recordViewControlCommentTypeValueInt0 = false;

        // Runs when the control was replaced (0x4) or everything was invalidated (0x8). If the
        // control is null, the listener stays null and the image's click handler is removed
        // further down.
        if ((dirtyFlags & 0xcL) != 0) {
            if (recordViewControl != null) {
                // reuse the cached click listener, creating it on first use
                recordViewControlSwitchCommentTypeListener = (((setRecordViewControlSwitchCommentTypeAndroidViewViewOnClickListener == null) ? (setRecordViewControlSwitchCommentTypeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : setRecordViewControlSwitchCommentTypeAndroidViewViewOnClickListener).setValue(recordViewControl));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                if (recordViewControl != null) {
                    // read recordViewControl.commonentModel
                    recordViewControlCommentModel = recordViewControl.getCommonentModel();
                }
            // Moves observer slot 0 onto the current comment model, or clears it when there is
            // none, so later changes to that model come back through onFieldChange.
            updateRegistration(0, recordViewControlCommentModel);

                if (recordViewControlCommentModel != null) {
                    // read recordViewControl.commonentModel.value
                    commentTypeValue = recordViewControlCommentModel.get();
                }

                // A null control or model leaves the value at 0. Value 0 gives llayoutRecord GONE,
                // textView21 VISIBLE and the voice icon. Value 1 gives llayoutRecord VISIBLE,
                // textView21 GONE and the text icon. Any other value, such as 2, hides both views
                // and shows the text icon.
                recordViewControlCommentTypeValueInt0 = (commentTypeValue) == (0);
                recordViewControlCommentTypeValueInt1 = (commentTypeValue) == (1);
            if((dirtyFlags & 0xdL) != 0) {
                if(recordViewControlCommentTypeValueInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(recordViewControlCommentTypeValueInt0) {
                        dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }

                // commonentModel.value == 1 ? View.VISIBLE : View.GONE
                recordViewControlCommentTypeValueViewVISIBLEViewGONE = ((recordViewControlCommentTypeValueInt1) ? View.VISIBLE : View.GONE);
                // commonentModel.value == 0 ? View.VISIBLE : View.GONE
                recordViewControlCommentTypeValueViewGONEViewVISIBLE = ((recordViewControlCommentTypeValueInt0) ? View.VISIBLE : View.GONE);
                // The drawable is resolved through imgCommentType's resources, so it follows that
                // view's context.
                androidxDatabindingViewDatabindingAdaptersViewBindingAdapterBackgroundRecordViewControlIsVoiceCommentCommentVisVectorDrawableOficonCommentVoiceOficonCommentText = getDrawableFromResource(imgCommentType, recordViewControlCommentTypeValueInt0 ? R.drawable.icon_comment_voice : R.drawable.icon_comment_text);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (recordViewControl != null) {
                    // read recordViewControl.editModel
                    recordViewControlEditModel = recordViewControl.getEditModel();
                }
            // Moves observer slot 1 onto the current edit model, or clears it when there is none.
            updateRegistration(1, recordViewControlEditModel);

                if (recordViewControlEditModel != null) {
                    // read recordViewControl.editModel.value
                    recordViewControlEditMode = recordViewControlEditModel.get();
                }

                // Only edit value 1 hides the image. A null model reads as 0 and keeps it visible.
                recordViewControlEditModeInt1 = (recordViewControlEditMode) == (1);
            if((dirtyFlags & 0xeL) != 0) {
                if(recordViewControlEditModeInt1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // editModel.value == 1 ? View.GONE : View.VISIBLE
                recordViewControlEditModeViewGONEViewVISIBLE = ((recordViewControlEditModeInt1) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Reattached on each control change; a null listener leaves the image unclickable
            // through this binding.
            this.imgCommentType.setOnClickListener(recordViewControlSwitchCommentTypeListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The icon and the two visibilities all come from the same comment value, so they are
            // applied together under the same mask.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgCommentType, androidxDatabindingViewDatabindingAdaptersViewBindingAdapterBackgroundRecordViewControlIsVoiceCommentCommentVisVectorDrawableOficonCommentVoiceOficonCommentText);
            this.llayoutRecord.setVisibility(recordViewControlCommentTypeValueViewVISIBLEViewGONE);
            this.textView21.setVisibility(recordViewControlCommentTypeValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The image's visibility depends only on the edit model, separately from its icon.
            this.imgCommentType.setVisibility(recordViewControlEditModeViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the control that clicks are forwarded to. One instance is cached per binding and
         * pointed at each new control.
         */
        private com.zalsalix.civaonlineteacher.doubleteacher.ui.common.widget.RecordLayoutViewControl value;
        public OnClickListenerImpl setValue(com.zalsalix.civaonlineteacher.doubleteacher.ui.common.widget.RecordLayoutViewControl value) {
            this.value = value;
            // Returns null for a null control, so the view is never given a listener that has no
            // control to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the control.
            this.value.switchCommentType(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
