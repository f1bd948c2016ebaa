/*
 * A title bar, built on AppBarLayout, reads title text, left and right text and three drawables
 * from XML attributes, inflates its layout into itself and binds the child views with ButterKnife.
 * The constructor stores the attributes in fields, and then initView uses those fields to decide
 * what each slot shows. The left slot and the first right slot each show an image or text, and the
 * image wins when both are set. By default, tapping the left text or left image finishes the host
 * Activity. The public setters change click handlers, text and visibility at runtime.
 */
package com.zalsalix.civaonlineteacher.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsalix.civaonlineteacher.R;

public class CommonTileView extends AppBarLayout {

    @BindView(R.id.txtv_left)
    TextView mTxtvLeft;
    @BindView(org.acra.R.id.title)
    TextView mTitle;
    @BindView(R.id.txtv_right)
    TextView mTxtvRight;
    @BindView(R.id.right_drawable)
    ImageView img_rightDrawable;
    @BindView(R.id.right_drawable2)
    ImageView img_rightDrawable2;
    @BindView(R.id.left_drawable)
    ImageView img_leftDrawable;

    private String title = "";
    private String rightText = "";
    private String leftText = "";
    private boolean  leftVisiable= false;
    private Drawable rightDrawable = null;
    private Drawable rightDrawable2 = null;
    private Drawable leftDrawable = null;

    /**
     * Code-only construction passes null attributes, so the styled reads fall back to their
     * defaults: null strings, false and null drawables.
     */
    public CommonTileView(Context context) {
        this(context, null);
    }

    public CommonTileView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = null;
        try {
            // attribute indices within R.styleable.CommonTileView
            ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTileView);
            title = ta.getString(R.styleable.CommonTileView_titleText);
            rightText = ta.getString(R.styleable.CommonTileView_rightText);
            leftText = ta.getString(R.styleable.CommonTileView_leftText);
            leftVisiable = ta.getBoolean(R.styleable.CommonTileView_leftVisiable,false);
            rightDrawable = ta.getDrawable(R.styleable.CommonTileView_rightDrawable);
            rightDrawable2 = ta.getDrawable(R.styleable.CommonTileView_rightDrawable2);
            leftDrawable = ta.getDrawable(R.styleable.CommonTileView_leftDrawable);
        } finally {
            // Recycling hands the TypedArray back to the framework, so it comes only after every
            // attribute has been read.
            ta.recycle();
        }
        // initView must run after the fields above are filled, because it reads them to choose
        // which children to show.
        initView(context);
    }

    private void initView(final Context context) {
        // Inflating with this view as root attaches the children directly to it, which is what
        // lets ButterKnife.bind(this) find them by id on the next line.
        LayoutInflater.from(context).inflate(R.layout.comm_title_layout, this);
        ButterKnife.bind(this);
        // The default back action casts context to Activity, so the view must be created with an
        // Activity context; setLeftClick replaces this handler.
        mTxtvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
        mTitle.setText(title);
        // If both rightDrawable and rightText are set, only the image shows. If neither is set,
        // both views keep the visibility given in the layout.
        if (rightDrawable != null) {
            img_rightDrawable.setImageDrawable(rightDrawable);
            img_rightDrawable.setVisibility(VISIBLE);
            mTxtvRight.setVisibility(GONE);
        } else if (!TextUtils.isEmpty(rightText)) {
            img_rightDrawable.setVisibility(GONE);
            mTxtvRight.setVisibility(VISIBLE);
            mTxtvRight.setText(rightText);
        }

        if (rightDrawable2 != null) {
            img_rightDrawable2.setImageDrawable(rightDrawable2);
            img_rightDrawable2.setVisibility(VISIBLE);
        } else {
            img_rightDrawable2.setVisibility(GONE);
        }

        // The left image gets its own finish-on-click listener because the text view, which
        // carries the default listener, is hidden in this branch.
        if (leftDrawable != null) {
            img_leftDrawable.setImageDrawable(leftDrawable);
            img_leftDrawable.setVisibility(VISIBLE);
            mTxtvLeft.setVisibility(GONE);

            img_leftDrawable.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                }
            });
        } else if (!TextUtils.isEmpty(leftText)) {
            img_leftDrawable.setVisibility(GONE);
            mTxtvLeft.setText(leftText);
            mTxtvLeft.setVisibility(VISIBLE);

        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * The same listener goes on both left views, so the handler works whichever one is visible.
     */
    public void setLeftClick(OnClickListener listener) {
        mTxtvLeft.setOnClickListener(listener);
        img_leftDrawable.setOnClickListener(listener);
    }

    public void setLeftVisiable(int visible) {
        mTxtvLeft.setVisibility(visible);
    }

    public void setLeftText(String text) {
        mTxtvLeft.setText(text);
    }

    /**
     * Only the zero test reads resId. A nonzero value clears and hides the left text and shows the
     * left image with whatever drawable it already holds, while zero hides the image and leaves
     * the text alone.
     */
    public void setLeftBackgroundResource(int resId) {
        if (resId != 0) {
            mTxtvLeft.setText("");
            mTxtvLeft.setVisibility(GONE);
            img_leftDrawable.setVisibility(VISIBLE);
        } else {
            img_leftDrawable.setVisibility(GONE);
        }
    }

    public void setRightClick(OnClickListener listener) {
        mTxtvRight.setOnClickListener(listener);
        img_rightDrawable.setOnClickListener(listener);
    }

    public void setRightClick2(OnClickListener listener) {
        // After unbind has nulled the fields, this guard turns the call into a no-op.
        if (null != img_rightDrawable2) {
            img_rightDrawable2.setOnClickListener(listener);
        }
    }


    public void setRightVisiable(int visible) {
        mTxtvRight.setVisibility(visible);
    }

    /**
     * Setting text always hides the right image. Empty or null text hides the right text view too,
     * which leaves the right slot blank.
     */
    public void setRightText(String text) {
        mTxtvRight.setText(text);
        img_rightDrawable.setVisibility(GONE);
        if (TextUtils.isEmpty(text)) {
            mTxtvRight.setVisibility(GONE);
        } else {
            mTxtvRight.setVisibility(VISIBLE);
        }
    }

    /**
     * Reads the live text view, so the result reflects the XML rightText or the last setRightText,
     * and it is empty after setRightImageResource.
     */
    public String getRightText() {
        return mTxtvRight.getText().toString();
    }

    /**
     * The text is cleared but its visibility is not changed, so an already visible text view stays
     * visible but blank beside the image.
     */
    public void setRightImageResource(int resid) {
        mTxtvRight.setText("");
        img_rightDrawable.setImageResource(resid);
        img_rightDrawable.setVisibility(VISIBLE);
    }
}
