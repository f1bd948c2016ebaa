/*
 * Shows one image full screen in a zoomable PhotoView, and is started through the companion's open
 * helper, which passes the image address in the intent extras under "url". On Lollipop and later
 * the launch carries a shared-element transition from the tapped ImageView, and onCreate gives its
 * PhotoView the same transition name so the animation ends on it. Tapping the image goes back.
 */
package com.zalsalix.civaonlineteacher.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.app.ActivityOptionsCompat
import android.support.v4.util.Pair
import android.support.v4.view.ViewCompat
import android.util.Log
import android.view.View
import android.widget.ImageView

import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.github.chrisbanes.photoview.PhotoView
import com.squareup.picasso.Picasso

/**
 * 全屏显示图片
 */
class PicActivity:Activity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("pictureActivity","pictureActivity")
        setContentView(R.layout.activity_pic)
        val imageView = findViewById<PhotoView>(R.id.imageView)
        imageView.setOnClickListener { onBackPressed() }
        val path= intent.extras.getString("url")
        // This name must equal the one paired with the source view in open, or the shared-element
        // transition has no target here.
        ViewCompat.setTransitionName(imageView, VIEW_NAME_HEADER_IMAGE)
        // The bitmap appears directly, with no fade and no placeholder drawn first.
        Picasso.with(imageView.context).load(path).noFade().noPlaceholder().into(imageView)
    }

    companion object {
        const val VIEW_NAME_HEADER_IMAGE = "detail:header:image"

        fun open(activity: Activity, url: String, view: ImageView) {
            // An empty url throws here, before any intent is built.
            if (url.isEmpty()) {
                throw RuntimeException("url is null ")
            }
            val bundle=Bundle()
            bundle.putString("url",url)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair<View, String>(view, VIEW_NAME_HEADER_IMAGE))
                ActivityCompat.startActivity(activity, Intent(activity, PicActivity::class.java).putExtras(bundle), options.toBundle())
            } else {
                // Below Lollipop the same bundle is sent with a plain launch and no transition.
                IntentUtils.startActivity(activity, PicActivity::class.java,bundle)
            }
        }
    }
}
