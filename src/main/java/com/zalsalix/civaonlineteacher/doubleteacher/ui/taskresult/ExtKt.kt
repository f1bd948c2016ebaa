/*
 * Data-binding adapters that let layouts set web content, a font, voice lists, rounded images and
 * a grid of images through XML attributes. Each function runs whenever its bound attribute values
 * change. Glide loads images with a CornersTranform. Tapping a grid image opens PicNewActivity
 * with the whole list and the tapped index. JvmName fixes the generated Java class name as ExtKt.
 */
@file:JvmName("ExtKt")

package com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult

import android.databinding.BindingAdapter
import android.graphics.Typeface
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalsalix.cclib.utils.AppManager
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.bean.Video
import com.zalsalix.civaonlineteacher.views.xunke.PicNewActivity
import com.zalsalix.civaonlineteacher.widget.VoiceLinearLayout2
import com.zalsalix.civaonlineteacher.widget.VoiceLinearLayout3
import com.drarovik.commonutil.commonutils.transformation.CornersTranform

@BindingAdapter("loadUrl")
fun loadWebView(webView: WebView, url: String) {
    var webSettings = webView.settings;
    // The settings and clients are applied before loadUrl, so the first page loads with JavaScript
    // on.
    webSettings.setJavaScriptEnabled(true);
    webView.setWebChromeClient(WebChromeClient())
    // With a WebViewClient set, links load inside this WebView instead of being handed to another
    // app.
    webView.setWebViewClient(WebViewClient());

    webView.loadUrl(url)
}

@BindingAdapter("textFont")
fun setTextFont(textView: TextView, fontName: String) {
    // A new Typeface is created from the same asset file on every binding.
    val mTypeFace = Typeface.createFromAsset(textView.resources.assets, "fonts/arial.ttf")
    textView.typeface = mTypeFace;
}

@BindingAdapter("audioList")
fun setTextFont(voicelayout: VoiceLinearLayout2, audioList: ArrayList<Video>) {
    voicelayout.addVoices(audioList, 1)
}

/**
 * Both attributes must be present on the view, because requireAll defaults to true.
 */
@BindingAdapter("audioList3", "AudioLayoutPosition")
fun setTextFont(voicelayout: VoiceLinearLayout3, audioList: ArrayList<Video>, position: Int) {
    voicelayout.addVoices(audioList, 1, position)
}

@BindingAdapter("android:src", "corners")
fun setImageUrl(imageView: ImageView, url: String, corners: Float) {
    val cornersTransform = CornersTranform(imageView.context, corners)
    // Glide.with(view) ties the request to the view's lifecycle, and into() replaces any earlier
    // request on the same ImageView.
    Glide.with(imageView)
            .load(url)
            .apply(RequestOptions().transform(cornersTransform))
            .into(imageView)
}

@BindingAdapter("imageList")
fun setImageList(recyclerView: RecyclerView, imageList: ArrayList<String>) {
    // The layout manager and adapter are replaced on every rebinding, giving three columns.
    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
    recyclerView.adapter = object : BaseRecycleViewAdapter(R.layout.item_comment_img_layout, imageList, null) {

        override fun bindView(itemView: View?, position: Int) {
            // The safe cast yields null if the view is missing or is not an ImageView, and then
            // the row is left unbound.
            val imageView = itemView?.findViewById<View>(R.id.itemImg) as? ImageView
            if (imageView != null){
                val cornersTransform = CornersTranform(imageView.context, 6F)
                Glide.with(imageView)
                        .load(imageList.get(position))
                        .apply(RequestOptions().transform(cornersTransform))
                        .into(imageView)
                // The listener is set again on each bind, so it captures this row's current
                // position.
                imageView.setOnClickListener {
                    // The activity comes from AppManager's current activity, not from the view's
                    // context.
                    val currentActivity = AppManager.getInstance().currentActivity()
                    PicNewActivity.open(currentActivity, imageList, position, imageView)
                }
            }
        }
    }
}
