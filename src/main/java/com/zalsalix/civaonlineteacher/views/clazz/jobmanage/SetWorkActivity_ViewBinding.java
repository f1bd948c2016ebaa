/*
 * Binds the views of a SetWorkActivity layout into the activity's fields and wires its click
 * handlers, then undoes both on unbind. The constructor looks up each required view under source
 * by id and casts it to the field's type. It keeps the five clickable views in its own fields so
 * that unbind can detach their listeners later. Every click goes to the activity's single
 * onViewClicked method with the clicked view. After unbind the target's fields are null, and a
 * second unbind throws.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public class SetWorkActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null means the bindings are already cleared, which unbind checks before
     * doing anything.
     */
    private SetWorkActivity target;
    /**
     * Kept only so unbind can remove the listener set on this view; the other four view fields
     * below serve the same purpose.
     */
    private View view2131297633;
    private View view2131297634;
    private View view2131297635;
    private View view2131296435;
    private View view2131297636;

    @UiThread
    public SetWorkActivity_ViewBinding(SetWorkActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetWorkActivity_ViewBinding(final SetWorkActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not found or the view is not of the given
        // class. The quoted text names the field in that error.
        target.mClassName = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'mClassName'", TextView.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'mTextView4'", TextView.class);
        target.mTxtvMaterialName = Utils.findRequiredViewAsType(source, R.id.txtv_material_name, "field 'mTxtvMaterialName'", TextView.class);
        target.mClickMaterial = Utils.findRequiredViewAsType(source, R.id.click_material, "field 'mClickMaterial'", ImageView.class);
        // Looked up untyped first because the same view is both cast into the field and used as
        // the listener host. The description names the field and the method for the error text.
        view = Utils.findRequiredView(source, R.id.relativeLayout2, "field 'mRelativeLayout2' and method 'onViewClicked'");
        target.mRelativeLayout2 = Utils.castView(view, R.id.relativeLayout2, "field 'mRelativeLayout2'", RelativeLayout.class);
        view2131297633 = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All clickable views share one handler, so the activity has to tell them apart by
                // the clicked view, such as its id.
                target.onViewClicked(clicked);
            }
        });
        target.mTextView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'mTextView6'", TextView.class);
        target.mTxtvSelectWork = Utils.findRequiredViewAsType(source, R.id.txtv_select_work, "field 'mTxtvSelectWork'", TextView.class);
        target.mClickWork = Utils.findRequiredViewAsType(source, R.id.click_work, "field 'mClickWork'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout3, "field 'mRelativeLayout3' and method 'onViewClicked'");
        target.mRelativeLayout3 = Utils.castView(view, R.id.relativeLayout3, "field 'mRelativeLayout3'", RelativeLayout.class);
        view2131297634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTextView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'mTextView8'", TextView.class);
        target.mTxtvSelectPrewrok = Utils.findRequiredViewAsType(source, R.id.txtv_select_prewrok, "field 'mTxtvSelectPrewrok'", TextView.class);
        target.mClickPrework = Utils.findRequiredViewAsType(source, R.id.click_prework, "field 'mClickPrework'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout4, "field 'mRelativeLayout4' and method 'onViewClicked'");
        target.mRelativeLayout4 = Utils.castView(view, R.id.relativeLayout4, "field 'mRelativeLayout4'", RelativeLayout.class);
        view2131297635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTextView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'mTextView10'", TextView.class);
        target.mTxtvSelectTime = Utils.findRequiredViewAsType(source, R.id.txtv_select_time, "field 'mTxtvSelectTime'", TextView.class);
        target.mClickTime = Utils.findRequiredViewAsType(source, R.id.click_time, "field 'mClickTime'", ImageView.class);
        target.mCommonTileView = Utils.findRequiredViewAsType(source, R.id.common_tile_view, "field 'mCommonTileView'", CommonTileView.class);
        view = Utils.findRequiredView(source, R.id.btn_toseesee, "field 'btn_toseesee' and method 'onViewClicked'");
        target.btn_toseesee = Utils.castView(view, R.id.btn_toseesee, "field 'btn_toseesee'", Button.class);
        view2131296435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.workCount = Utils.findRequiredViewAsType(source, R.id.workCount, "field 'workCount'", TextView.class);
        target.mTxtvDesc = Utils.findRequiredViewAsType(source, R.id.txtv_desc, "field 'mTxtvDesc'", TextView.class);
        // relativeLayout5 gets only a click listener and no activity field. view2131297636 is the
        // only reference to it kept here.
        view = Utils.findRequiredView(source, R.id.relativeLayout5, "method 'onViewClicked'");
        view2131297636 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetWorkActivity target = this.target;
        // A second unbind fails here instead of running into already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later unbind call trips the check above.
        this.target = null;

        // From here on, activity code that reads these fields gets null.
        target.mClassName = null;
        target.mRelativeLayout = null;
        target.mTextView4 = null;
        target.mTxtvMaterialName = null;
        target.mClickMaterial = null;
        target.mRelativeLayout2 = null;
        target.mTextView6 = null;
        target.mTxtvSelectWork = null;
        target.mClickWork = null;
        target.mRelativeLayout3 = null;
        target.mTextView8 = null;
        target.mTxtvSelectPrewrok = null;
        target.mClickPrework = null;
        target.mRelativeLayout4 = null;
        target.mTextView10 = null;
        target.mTxtvSelectTime = null;
        target.mClickTime = null;
        target.mCommonTileView = null;
        target.btn_toseesee = null;
        target.workCount = null;
        target.mTxtvDesc = null;

        // Removes each listener so the views no longer call back into the activity, then drops
        // this object's reference to the view.
        view2131297633.setOnClickListener(null);
        view2131297633 = null;
        view2131297634.setOnClickListener(null);
        view2131297634 = null;
        view2131297635.setOnClickListener(null);
        view2131297635 = null;
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
        view2131297636.setOnClickListener(null);
        view2131297636 = null;
    }
}
