/*
 * Shows an error panel made of an image, a message and an optional reload button, using the same
 * layout and XML attributes as CommonEmptyView. The constructor reads the attributes into fields.
 * initView then inflates the layout into this view and applies them, with reload-specific defaults
 * for the button. The setters afterwards change the child views directly.
 */
package com.zalsalix.cclib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.cclib.R;

public class CommonErrorView extends RelativeLayout {
    ImageView mImg;
    TextView mContentText;
    Button mBtn;

    private String mContentString = "";
    private int contentColor = 0;
    private Drawable drawableId = null;

    private Drawable btnDrawable = null;
    private boolean buttonVisible=false;
    private String buttonString = "";
    private int buttonTextColor=0;

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = null;
        try{
            // Reads the CommonEmptyView styleable, so both views accept the same XML attributes;
            // here a missing button text colour defaults to c_A6512C instead of white.
            a = context.obtainStyledAttributes(attrs, R.styleable.CommonEmptyView);
            this.mContentString = a.getString(R.styleable.CommonEmptyView_contentText);
            this.contentColor=a.getColor(R.styleable.CommonEmptyView_contentColor, ContextCompat.getColor(context, R.color.c_999999));
            this.drawableId=a.getDrawable(R.styleable.CommonEmptyView_contentDrawable);
            this.buttonVisible=a.getBoolean(R.styleable.CommonEmptyView_buttonVisible,false);
            this.buttonString=a.getString(R.styleable.CommonEmptyView_buttonText);
            this.buttonTextColor=a.getColor(R.styleable.CommonEmptyView_buttonTextColor,ContextCompat.getColor(context, R.color.c_A6512C));
            this.btnDrawable=a.getDrawable(R.styleable.CommonEmptyView_buttonDrawable);
        }finally{
            a.recycle();
        }
        initView(context);
    }

    private void initView(Context context){
        // Reuses layout_empty, so the child ids below are the same ones CommonEmptyView binds.
        LayoutInflater.from(context).inflate(R.layout.layout_empty,this);

        mImg = (ImageView) findViewById(R.id.iv_empty);
        mContentText = (TextView)findViewById(R.id.tv_empty_content);
        mBtn = (Button)findViewById(R.id.btn_empty_set_work);

        // Without contentDrawable the image falls back to icon_empty, as in the empty view.
        mImg.setImageDrawable(drawableId==null? ContextCompat.getDrawable(context,R.drawable.icon_empty):drawableId);
        mContentText.setText(this.mContentString);
        mContentText.setTextColor(contentColor);
        // When buttonVisible is false the button is GONE and none of the button defaults are
        // applied.
        if(buttonVisible){
            // An absent or empty buttonText falls back to reload_btn_text, and an absent
            // buttonDrawable falls back to shape_btn_reload_bg.
            mBtn.setText(TextUtils.isEmpty(buttonString)?context.getResources().getString(R.string.reload_btn_text):buttonString);
            mBtn.setBackgroundDrawable(btnDrawable==null?ContextCompat.getDrawable(context,R.drawable.shape_btn_reload_bg):btnDrawable);
            mBtn.setTextColor(buttonTextColor);
            mBtn.setVisibility(VISIBLE);
        }else{
            mBtn.setVisibility(GONE);
        }
    }

    /**
     * These setters change only the child views; the fields read from XML keep their values.
     */
    public void setContentText(String contentText){
        this.mContentText.setText(contentText);
    }

    public void setContentTextColor(int color){
        this.mContentText.setTextColor(color);
    }

    public void setImgDrawable(Drawable drawable){
        mImg.setImageDrawable(drawable);
    }

    public void setBtnVisible(int visible){
        mBtn.setVisibility(visible);
    }

    public void setBtnText(String text){
        mBtn.setText(text);
    }

    public void setBtnTextColor(int color){
        mBtn.setTextColor(color);
    }

    public void setBtnBackgroudDrawable(Drawable drawable){
        mBtn.setBackgroundDrawable(drawable);
    }

    /**
     * Returns the same button that setBtnClickListener wires up.
     */
    public Button getGoToSettingBtn(){
        return mBtn;
    }

    public void setBtnClickListener(OnClickListener click){
        mBtn.setOnClickListener(click);
    }
}
