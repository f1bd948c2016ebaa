/*
 * Binding adapters that data-binding layouts call by attribute name to style labels, size grid
 * cells, toggle visibility, load images through Glide and set up an embedded web view for course
 * material. Each function works alone on the view it is given; the only shared pieces are the
 * type-string-to-icon mapping, used by both setDrawableLeft and setImageType, and the Qiniu crop
 * URL at 178 by 250, used by both URL image loaders. The web setup in setWebUrl relies on the
 * setRadiusView extension at the end to round its corners.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter

import android.app.Activity
import android.databinding.BindingAdapter
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import java.net.URLEncoder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zalsalix.cclib.utils.BaseUtils
import com.zalsalix.cclib.widget.DividerItemDecoration
import com.zalsalix.cclib.widget.RoundImageView
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.VideoMaterialBean
import com.zalsalix.civaonlineteacher.extend.dp2px
import com.zalsalix.civaonlineteacher.utils.getColor
import com.zalsalix.civaonlineteacher.utils.getDrawable
import com.zalsalix.civaonlineteacher.utils.qiniu.Model
import com.zalsalix.civaonlineteacher.utils.qiniu.QiniuImageCrop
import com.zalsalix.civaonlineteacher.views.xunke.PicNewActivity
import com.drarovik.commonutil.commonutils.GlideUtils
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import org.jetbrains.anko.setBackgroundDrawable
import org.jetbrains.anko.setTextColor

@BindingAdapter("prepareTextDrawable")
fun setPrepareTextDrawable(tv: TextView, type: Int) {
    when (type) {
        0 -> {
            tv.setBackgroundDrawable(getDrawable(R.drawable.shape_4redius_99_bg))
            tv.text = "教材"
        }
        1 -> {
            tv.setBackgroundDrawable(getDrawable(R.drawable.shape_4redius_cf9_bg))
            tv.text = "笔头"
        }
        2 -> {
            tv.setBackgroundDrawable(getDrawable(R.drawable.shape_4redius_cf9_bg))
            tv.text = "tutor"
        }
        3 -> {
            tv.setBackgroundDrawable(getDrawable(R.drawable.shape_4redius_cf9_bg))
            tv.text = "clay"
        }
        4 -> {
            tv.setBackgroundDrawable(getDrawable(R.drawable.shape_4redius_cf9_bg))
            tv.text = "点读"
        }
        5 -> {
            tv.setBackgroundDrawable(getDrawable(R.drawable.shape_4redius_cf9_bg))
            tv.text = "配音"
        }
    }
}

@BindingAdapter("layoutManager")
fun setLayoutManager(view: RecyclerView, layoutmangger: RecyclerView.LayoutManager?) {
    layoutmangger?.let {
        view.layoutManager = layoutmangger
    }
}

@BindingAdapter("addItemDecoration")
fun setAddItemDecoration(view: RecyclerView, itemDecoration: DividerItemDecoration?) {
    itemDecoration?.let {
        view.addItemDecoration(itemDecoration)
    }
}

@BindingAdapter("setLayout")
fun setLayout(view: View, context: Activity) {
    val layoutParams = view.layoutParams
    val dm = context.getWindowManager().getDefaultDisplay()
    val screenWidth = (dm.width - BaseUtils.dip2px(context, 64F)) / 3
    val height = screenWidth * 13 / 10
    layoutParams.width = screenWidth
    layoutParams.height = height
    view.layoutParams = layoutParams
}

@BindingAdapter("setSameLayout")
fun setSameLayout(view: View, context: Activity) {
    val layoutParams = view.layoutParams
    val dm = context.getWindowManager().getDefaultDisplay()
    val screenWidth = (dm.width - BaseUtils.dip2px(context, 104F)) / 3
    layoutParams.height = screenWidth
    layoutParams.width = screenWidth
    view.layoutParams = layoutParams
}

@BindingAdapter(requireAll = true, value = ["listSize", "position", "topType"])
fun setDoubleProgressTopLine(view: View, listSize: Int?, position: Int?, topType: Int?) {
    var topLine: View? = null
    var bottomLine: View? = null
    when (topType) {
        1 -> topLine = view
        2 -> bottomLine = view
    }
    if (listSize == 0) {
        topLine?.visibility = View.INVISIBLE
        bottomLine?.visibility = View.INVISIBLE
    } else if (listSize!! - 1 == position) {
        if (listSize == 1) {
            topLine?.visibility = View.INVISIBLE
            bottomLine?.visibility = View.INVISIBLE
        } else {
            topLine?.visibility = View.VISIBLE
            bottomLine?.visibility = View.INVISIBLE
        }
    } else if (position == 0) {
        topLine?.visibility = View.INVISIBLE
        bottomLine?.visibility = View.VISIBLE
    } else {
        topLine?.visibility = View.VISIBLE
        bottomLine?.visibility = View.VISIBLE
    }
}

@BindingAdapter("htmlSimpleText", "position")
fun setHtmlSimpleText(view: TextView, text: String?, position: Int) {
    when (position) {
        0 -> {
            view.text = Html.fromHtml("<font color='#ff444444'>双师</font><font color='#FF8524'>资源</font>")
        }
        1 -> {
            view.text = Html.fromHtml("<font color='#FF8524'>名师</font><font color='#ff444444'>课堂</font>")
        }
    }
}

@BindingAdapter("htmlText")
fun setHtmlText(view: TextView, text: String?) {
    view.text = Html.fromHtml(text ?: "")
}

@BindingAdapter("prepareMainType")
fun setPrepareMainTextDrawable(tv: TextView, type: Int) {
    when (type) {
        0 -> {
            tv.setBackgroundDrawable(getDrawable(R.drawable.shape_double_teacher_wait_lesson_type))
            tv.text = "待上课"
            tv.setTextColor(getColor(R.color.c_FF6422))
        }
        1 -> {
            tv.setBackgroundDrawable(getDrawable(R.drawable.shape_double_teacher_complete_lesson_type))
            tv.text = "已完成"
            tv.setTextColor(getColor(R.color.c_63CF74))
        }
        else -> {
            tv.setBackgroundDrawable(getDrawable(R.drawable.shape_double_teacher_complete_lesson_type))
            tv.text = "已完成"
            tv.setTextColor(getColor(R.color.c_63CF74))
        }
    }
}

@BindingAdapter("prepareMainClassType")
fun setPrepareMainClassTextDrawable(tv: TextView, type: Int) {
    when (type) {
        0 -> {
            tv.setBackgroundDrawable(getDrawable(R.drawable.shape_2redius_e3c_bg))
            tv.setTextColor(getColor(R.color.c_E3CE7D))
        }
        1 -> {
            tv.setBackgroundDrawable(getDrawable(R.drawable.shape_2redius_999_bg))
            tv.setTextColor(getColor(R.color.c_999999))
        }
        else -> {
            tv.setBackgroundDrawable(getDrawable(R.drawable.shape_2redius_999_bg))
            tv.setTextColor(getColor(R.color.c_999999))
        }
    }
}

@BindingAdapter("doubleCompleteStatus")
fun setDoubleClassStatus(viewGroup: RelativeLayout, type: Int?) {
    viewGroup.visibility = if (type == 0) View.GONE else View.VISIBLE
}

@BindingAdapter("chooseItemBg")
fun setChooseClassBg(tv: TextView, selected: Boolean?) {
    if (selected == true) {
        tv.setBackgroundDrawable(getDrawable(R.drawable.shape_4redius_ff8_bg))
        tv.setTextColor(getColor(R.color.c_FF8524))
    } else {
        tv.setBackgroundDrawable(getDrawable(R.drawable.shape_4redius_ccc_white_solod_bg))
        tv.setTextColor(getColor(R.color.c_999999))
    }
}

@BindingAdapter("setVisible")
fun setVisible(view: View, isVisible: Boolean) {
    if (isVisible) view.visibility = View.VISIBLE else view.visibility = View.GONE
}

@BindingAdapter("isVisible")
fun setViewVisible(view: ViewGroup, visible: Boolean?) {
    view.visibility = if (visible == true) View.VISIBLE else View.GONE
}

@BindingAdapter("viewInVisible")
fun setViewInVisible(view: View, visible: Boolean?) {
    view.visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
}


@BindingAdapter("setOnRefresh")
fun onRefresh(swrefresh: SwipeRefreshLayout, isSwipe: Boolean) {
    swrefresh.setRefreshing(isSwipe)
}


@BindingAdapter(requireAll = true, value = ["url", "context"])
fun setImgSrc(img: ImageView, url: String?, context: Activity) {
    GlideUtils.loadPlaceImage(
        context, if (url != null) {
            QiniuImageCrop.Builder(url).setModel(Model.MODEL_2).setWidth(178).setHeight(250).build().get()
        } else "", img,
        ContextCompat.getDrawable(context, R.drawable.default_book_logo),
        ContextCompat.getDrawable(context, R.drawable.default_book_logo)
    )
}

@BindingAdapter(requireAll = true, value = ["showMoreDrawable", "mContext"])
fun setImgSrc(img: ImageView, showMoreDrawable: Drawable?, mContext: Activity) {
    val options = RequestOptions()
        .centerInside()
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    Glide.with(mContext)
        .load(showMoreDrawable)
        .apply(options)
        .into(img)
}

@BindingAdapter(requireAll = true, value = ["showMoreDrawable1", "mContext"])
fun setImgSrc1(img: AppCompatImageView, showMoreDrawable: Drawable?, mContext: Activity) {
    val options = RequestOptions()
        .placeholder(R.drawable.default_book_logo)
        .error(R.drawable.default_book_logo)
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    Glide.with(mContext)
        .load(showMoreDrawable)
        .apply(options)
        .into(img)
}

@BindingAdapter(
    requireAll = false,
    value = ["picUrl", "context", "placeImage", "picList", "position", "isClick"]
)
/**
 * requireAll is false, so a layout may set any subset of these attributes and the missing ones
 * reach this function as null.
 */
fun setPicSrc(
    img: RoundImageView,
    picUrl: String?,
    context: Activity,
    placeImage: Drawable?,
    picList: ArrayList<String>?,
    position: Int?,
    isClick: Boolean?
) {
    // A caller-supplied placeholder replaces the default book logo for both the loading and the
    // error states.
    val options = if (placeImage == null) {
        RequestOptions()
            .placeholder(R.drawable.default_book_logo)
            .error(R.drawable.default_book_logo)
            .centerCrop()
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    } else {
        RequestOptions()
            .placeholder(placeImage)
            .error(placeImage)
            .centerCrop()
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }
    Glide.with(context)
        .load(if (picUrl != null) {
            QiniuImageCrop.Builder(picUrl).setModel(Model.MODEL_2).setWidth(178).setHeight(250).build().get()
        } else "")
        .apply(options)
        .into(img)

    // The click listener is attached only when isClick is true; it captures picList and position
    // as they are at bind time, and a null list is replaced with an empty one before the viewer
    // opens.
    if (isClick == true) {
        img.setOnClickListener { PicNewActivity.open(context, picList ?: ArrayList(), position!!, img) }
    }

}

@BindingAdapter(requireAll = true, value = ["context", "drawableLeftType"])
fun setDrawableLeft(
    textView: TextView,
    context: Activity,
    drawableLeftType: String?
) {
    var drawable: Drawable? = null
    // Maps the material type string to its file icon; unknown and null types fall through to the
    // generic icon, using the same table as setImageType.
    drawable = when (drawableLeftType) {
        "pdf" -> context.resources.getDrawable(R.mipmap.icon_double_pdf)
        "audio" -> context.resources.getDrawable(R.mipmap.icon_double_audio)
        "zip" -> context.resources.getDrawable(R.mipmap.icon_double_zip)
        "365-word" -> context.resources.getDrawable(R.mipmap.icon_double_doc)
        "365-powerpoint" -> context.resources.getDrawable(R.mipmap.icon_double_ppt)
        "video" -> context.resources.getDrawable(R.mipmap.icon_double_video)
        "365-excel" -> context.resources.getDrawable(R.mipmap.icon_double_xls)
        else -> context.resources.getDrawable(R.mipmap.icon_double_others)

    }

    if (drawable != null) {
        // setCompoundDrawables uses the drawable's bounds as given, so they must be set first or
        // the icon would have no size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        textView.setCompoundDrawables(drawable, null, null, null);
    }
}

@BindingAdapter("imgType")
fun setImageType(iv: ImageView, type: String?) {
    // Null and empty types are checked first and get the generic icon without entering the when.
    val resId = if (TextUtils.isEmpty(type)) {
        R.mipmap.icon_double_others
    } else {
        when (type) {
            "pdf" -> R.mipmap.icon_double_pdf
            "audio" -> R.mipmap.icon_double_audio
            "zip" -> R.mipmap.icon_double_zip
            "365-word" -> R.mipmap.icon_double_doc
            "365-powerpoint" -> R.mipmap.icon_double_ppt
            "video" -> R.mipmap.icon_double_video
            "365-excel" -> R.mipmap.icon_double_xls
            else -> R.mipmap.icon_double_others
        }
    }
    iv.setImageResource(resId)
}

@BindingAdapter("webData")
fun setWebUrl(webView: WebView, bean: VideoMaterialBean?) {
    // A null bean leaves the WebView untouched.
    bean?.let { bean ->
        //将 WebView 四角裁成 4dp 圆角
        val radius = dp2px(App.getContext(), 4F).toFloat()
        webView.setRadiusView(radius)
        val settings = webView.getSettings()
        settings.setDomStorageEnabled(true)
        settings.setUseWideViewPort(true)
        settings.setLoadWithOverviewMode(true)
        //todo 这里需要判断是否对设置js进行打开
        settings.setJavaScriptEnabled(true)
        settings.setDefaultTextEncodingName("utf-8")
        settings.setSupportZoom(true) //支持缩放，默认为true。是下面那个的前提。
        settings.setBuiltInZoomControls(false) //设置内置的缩放控件。
        //设置布局方式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        settings.setBlockNetworkImage(false) //允许加载网络图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置是否允许webview使用https资源和http资源同时存在，0 为始终允许
            settings.setMixedContentMode(0)
        }
        //使用软件绘制
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // 设置WebChromeClient 处理Javascript的对话框、网站图标、网站title、加载进度等
        // 设置WebViewClient 处理各种通知、请求事件等
        webView.setWebChromeClient(WebChromeClient())
        // Returning false lets the WebView load http and https links itself; returning true for
        // any other scheme means those links are consumed and not loaded.
        webView.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return if (url.startsWith("http:") || url.startsWith("https:")) {
                    false
                } else {
                    true
                }
            }

            override fun onReceivedSslError(
                webView: WebView,
                sslErrorHandler: SslErrorHandler,
                sslError: SslError
            ) {
                // Cancelling the handler stops the load, so a page with a certificate error is not
                // shown.
                sslErrorHandler.cancel()
            }
        })
        // pdf and the office types are opened through an online document preview URL with the
        // material link URL-encoded as a query parameter, where a null link becomes an empty
        // string. Audio and video load nothing here, and every other type loads the link directly.
        when (bean.pic) {
            "pdf",
            "365-powerpoint",
            "365-word",
            "365-excel" -> webView.loadUrl("http://ow365.cn/?i=OW365_APP_ID&n=5&furl=${URLEncoder.encode(bean.link ?: "", "UTF-8")}")
            "video",
            "audio" -> {
                //音视频不在这里加载
            }
            else -> webView.loadUrl(bean.link)
        }
    }

}

/**
 * On Lollipop and later, clips the view to a rounded rectangle; older versions keep square
 * corners.
 */
fun View.setRadiusView(radius: Float) {
    //四角裁成圆角
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        this?.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // The outline reads the view's current width and height each time it is asked, so
                // the rounding follows size changes, and a null view falls back to a 0 by 0
                // rectangle.
                outline?.setRoundRect(0, 0, view?.width ?: 0, view?.height ?: 0, radius)
            }
        }
        this?.clipToOutline = true
    }
}
