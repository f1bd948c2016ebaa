/*
 * Binds one new-message list row to a NewMsgItemControl model. The constructor collects the row's
 * views from the inflated hierarchy, clears their lookup tags and schedules a first pass.
 * setItemModel, reached directly or through setVariable with id 2, stores the model, marks it
 * dirty and asks for a rebind. executeBindings then reads the click command and the message's
 * title, content, date and type, and pushes them into the views. The only state the setters and
 * the binding pass share is a long of dirty bits, read and written while synchronized on this.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.view.ViewAdapter;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.NewMsgItemControl;

public class ItemNewMsgBindingImpl extends ItemNewMsgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvNum, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemNewMsgBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 6-slot array. With sIncludes null, the layout has
        // no included sub-bindings to resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNewMsgBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false. The slot order here must match the parameter order
        // of the parent constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views. tvNum is found by id, so it
        // keeps its tag.
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass pushes values even before any model is set. With no
        // model, every text receives null and the row click command is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already stands for "rebind everything": any
                // bit inside the 0x3 mask triggers the full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings to ask, so pending work means only that some dirty bit
            // is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable accepted. Any other id returns false so the caller can try
        // elsewhere. A value of the wrong type fails with ClassCastException at the cast.
        if (2 == variableId) {
            setItemModel((NewMsgItemControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable NewMsgItemControl ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // ORs the bit so that a pending 0x2 from invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that the itemModel property (id 2)
        // changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock. A setter that runs during
        // the pass then sets bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelMsgTitle = null;
        java.lang.String itemModelMsgContent = null;
        java.lang.String itemModelMsgType = null;
        com.zalsalix.civaonlineteacher.bean.message.NewMessage itemModelMsg = null;
        com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.NewMsgItemControl itemModel = mItemModel;
        com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand itemModelOnClick = null;
        java.lang.String itemModelMsgDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the click command and the message null. A null message in
                // turn leaves all four strings null, so the views are cleared instead of keeping
                // old text.
                if (itemModel != null) {
                    // read itemModel.onClick
                    itemModelOnClick = itemModel.getOnClick();
                    // read itemModel.msg
                    itemModelMsg = itemModel.getMsg();
                }


                if (itemModelMsg != null) {
                    // read itemModel.msg.title
                    itemModelMsgTitle = itemModelMsg.getTitle();
                    // read itemModel.msg.content
                    itemModelMsgContent = itemModelMsg.getContent();
                    // read itemModel.msg.date
                    itemModelMsgDate = itemModelMsg.getDate();
                    // read itemModel.msg.type
                    itemModelMsgType = itemModelMsg.getType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The head image is chosen from the message type string, not from any image field.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setImageBackground(this.ivHead, itemModelMsgType);
            // The click command is attached to the whole row root, the RelativeLayout.
            ViewAdapter.onClickCommand(this.mboundView0, itemModelOnClick, false);
            // The message content goes to the view in slot 4, which has no public field on the
            // binding.
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.mboundView4, itemModelMsgContent, (java.lang.String) null);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvDate, itemModelMsgDate, (java.lang.String) null);
            com.zalsalix.civaonlineteacher.utils.DataBindingUtilsKt.setColorText(this.tvTitle, itemModelMsgTitle, (java.lang.String) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
