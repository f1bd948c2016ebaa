/*
 * Keeps the four views of the item_pencil_audio layout in step with a PencilAudioItemModel.
 * setItemModel stores the model, sets dirty bit 0x1, notifies property 2 and requests a rebind.
 * executeBindings then reads the play and delete commands and the audio duration, and hands them
 * to ViewAdapter.onClickCommand and DataBindingUtilsKt.setColorText. No view has an id in the
 * binding map, so each is located purely by its slot in the mapBindings array. The setter,
 * invalidateAll, hasPendingBindings and executeBindings share the dirty flags and touch them only
 * under synchronized(this).
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemPencilAudioBindingImpl extends ItemPencilAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ItemPencilAudioBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: slot 0 holds the root ConstraintLayout, then the RelativeLayout,
        // TextView and ImageView fill slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPencilAudioBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Each setTag(null) clears the marker that mapBindings read to place the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views show whatever model was set before it runs, or
        // nulls if none was.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 2 is the variable id of itemModel
        if (2 == variableId) {
            setItemModel((com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilAudioItemModel) variable);
        }
        else {
            // Unknown ids return false without touching the model.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilAudioItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, and either bit alone triggers a full
            // read in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 matches the id setVariable accepts, so listeners on this binding see the
        // model change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one model even if setItemModel runs
        // meanwhile.
        com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilAudioItemModel itemModel = mItemModel;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand<Void> itemModelDelVoiceGetViewBindingCommand = null;
        java.lang.String itemModelAudioBeanAudioDuration = null;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand<Void> itemModelPlayVoiceGetViewBindingCommand = null;
        com.zalsalix.civaonlineteacher.bean.work.TaskMediaBean itemModelAudioBean = null;

        // 0x3 covers both the model bit and the full-refresh bit. Example: after setItemModel on a
        // settled binding, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so all three values are re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local stays null, and those nulls are passed to the
                // adapters below.
                if (itemModel != null) {
                    // read itemModel.delVoice
                    itemModelDelVoiceGetViewBindingCommand = itemModel.getDelVoice();
                    // read itemModel.audioBean
                    itemModelAudioBean = itemModel.getAudioBean();
                    // read itemModel.playVoice
                    itemModelPlayVoiceGetViewBindingCommand = itemModel.getPlayVoice();
                }
                // The duration is read only when audioBean exists, so a model without one yields
                // null duration text.
                if (itemModelAudioBean != null) {
                    // read itemModel.audioBean.audioDuration
                    itemModelAudioBeanAudioDuration = itemModelAudioBean.getAudioDuration();
                }
        }
        // All reads finish before any view is updated, so each adapter call gets values from the
        // same model snapshot.
        if ((dirtyFlags & 0x3L) != 0) {

            // The RelativeLayout in slot 1 takes the play command, the TextView in slot 2 the
            // duration, and the ImageView in slot 3 the delete command.
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.mboundView1, itemModelPlayVoiceGetViewBindingCommand, false);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.mboundView2, itemModelAudioBeanAudioDuration, (java.lang.String) null);
            com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter.onClickCommand(this.mboundView3, itemModelDelVoiceGetViewBindingCommand, false);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
