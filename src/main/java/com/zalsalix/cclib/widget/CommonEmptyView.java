/*
 * Shows an empty-state panel made of an image, a message and an optional button, configured from
 * XML attributes and changeable from code afterwards. The three-argument constructor reads the
 * attributes into fields. initView then inflates the layout into this view and applies those
 * fields, falling back to library defaults for missing values. The setters act directly on the
 * child views.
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

public class CommonEmptyView extends RelativeLayout{
    ImageView mImg;
    TextView mContentText;
    Button mBtn;

    /**
     * Values read from XML and used only while initView runs; the setters below do not update
     * them.
     */
    private String mContentString = "";
    private int contentColor = 0;
    private Drawable drawableId = null;

    private Drawable btnDrawable = null;
    private boolean buttonVisible=false;
    private String buttonString = "";
    private int buttonTextColor=0;

    public CommonEmptyView(Context context) {
        this(context, null);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = null;
        try{
            // Attributes absent from XML give null for the strings and drawables, c_999999 for the
            // message colour and white for the button text.
            a = context.obtainStyledAttributes(attrs, R.styleable.CommonEmptyView);
            this.mContentString = a.getString(R.styleable.CommonEmptyView_contentText);
            this.contentColor=a.getColor(R.styleable.CommonEmptyView_contentColor, ContextCompat.getColor(context, R.color.c_999999));
            this.drawableId=a.getDrawable(R.styleable.CommonEmptyView_contentDrawable);
            this.buttonVisible=a.getBoolean(R.styleable.CommonEmptyView_buttonVisible,false);
            this.buttonString=a.getString(R.styleable.CommonEmptyView_buttonText);
            this.buttonTextColor=a.getColor(R.styleable.CommonEmptyView_buttonTextColor,ContextCompat.getColor(context, R.color.white));
            this.btnDrawable=a.getDrawable(R.styleable.CommonEmptyView_buttonDrawable);
        }finally{
            a.recycle();
        }
        initView(context);
    }

    private void initView(Context context){
        // Inflating with this as root attaches the layout's views as children, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_empty,this);

        mImg = (ImageView) findViewById(R.id.iv_empty);
        mContentText = (TextView)findViewById(R.id.tv_empty_content);
        mBtn = (Button)findViewById(R.id.btn_empty_set_work);

        // A missing contentDrawable falls back to icon_empty.
        mImg.setImageDrawable(drawableId==null? ContextCompat.getDrawable(context,R.drawable.icon_empty):drawableId);
        mContentText.setText(this.mContentString);
        mContentText.setTextColor(contentColor);
        // When buttonVisible is false the button is GONE and takes no layout space; the text,
        // background and colour defaults are applied only when it is true.
        if(buttonVisible){
            // TextUtils.isEmpty covers both an absent attribute (null) and an empty string; either
            // way play_work_btn_text is used.
            mBtn.setText(TextUtils.isEmpty(buttonString)?context.getResources().getString(R.string.play_work_btn_text):buttonString);
            mBtn.setBackgroundDrawable(btnDrawable==null?ContextCompat.getDrawable(context,R.drawable.shape_btn_bg):btnDrawable);
            mBtn.setTextColor(buttonTextColor);
            mBtn.setVisibility(VISIBLE);
        }else{
            mBtn.setVisibility(GONE);
        }
    }

    /**
     * Can be called any time after construction, because initView has already bound the child
     * views.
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

    /**
     * Expects View.VISIBLE, INVISIBLE or GONE.
     */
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
     * Hands out the button itself, for changes beyond what these setters offer.
     */
    public Button getGoToSettingBtn(){
        return mBtn;
    }

    public ImageView getmImg(){
        return mImg;
    }

    public void setBtnClickListener(OnClickListener click){
        mBtn.setOnClickListener(click);
    }
}
