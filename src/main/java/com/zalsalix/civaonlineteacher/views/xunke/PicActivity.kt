/*
 * Shows one image full-screen, loaded from the "url" extra into a zoomable PhotoView, and closes
 * when the image is tapped. Callers start it through open(), which rejects an empty URL. On
 * Lollipop and later, open() pairs the tapped thumbnail with VIEW_NAME_HEADER_IMAGE, and onCreate
 * gives the PhotoView that same transition name so the image animates between the two screens. On
 * older versions it starts without transition options.
 */
package com.zalsalix.civaonlineteacher.views.xunke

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

class PicActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("pictureActivity","pictureActivity")
        setContentView(R.layout.activity_pic)
        // onBackPressed finishes the activity, and on Lollipop and later it plays the
        // shared-element transition back to the thumbnail.
        findViewById<PhotoView>(R.id.imageView).setOnClickListener({ view ->
            onBackPressed()
        })
        var intent = getIntent()
        var bundle = intent.getExtras()
        var url = bundle.getString("url")
        // This name must equal the one paired in open(), or the shared-element transition finds no
        // matching view.
        ViewCompat.setTransitionName(findViewById<PhotoView>(R.id.imageView), VIEW_NAME_HEADER_IMAGE)
        // noFade and noPlaceholder keep the incoming image from flashing a placeholder or fading
        // while the shared-element transition plays.
        Picasso.get().load(url).noFade().noPlaceholder().into(findViewById<PhotoView>(R.id.imageView))
    }

    companion object {
        const val VIEW_NAME_HEADER_IMAGE = "detail:header:image"

        fun open(activity: Activity, url: String, view: ImageView) {
            // An empty URL throws before any intent is built, so PicActivity never starts without
            // an image to load.
            if (url.length.equals(0)) {
                throw RuntimeException("url is null ")
            }
            val bundle = Bundle()
            bundle.putString("url", url)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val intent = Intent(activity, PicActivity::class.java)
                intent.putExtras(bundle)
                val options = ActivityOptionsCompat
                        .makeSceneTransitionAnimation(activity, Pair(view as View, VIEW_NAME_HEADER_IMAGE))
                ActivityCompat.startActivity(activity, intent, options.toBundle())
            } else {
                IntentUtils.startActivity(activity, PicActivity::class.java, bundle)
            }
        }
    }
}
