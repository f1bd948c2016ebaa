/*
 * Shows an HTML-formatted analysis string, passed in the intent extra "analysis", in a single text
 * view, and closes the screen when the text is double-tapped or the surrounding container is
 * clicked.
 */
package com.zalsalix.civaonlineteacher.activity.classs.task

import android.text.Html
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity

class WordZoomActivity : BaseActivity() {
    
    
    override fun initView() {
        val analysis = intent.getStringExtra("analysis")
        val analysisTv = findViewById<TextView>(R.id.zoom_tv)
        analysisTv.text = Html.fromHtml(analysis)

        val detector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true on the down event makes the detector keep receiving the gesture;
            // without it a double tap would never be recognised.
            override fun onDown(e: MotionEvent?): Boolean = true

            override fun onDoubleTap(e: MotionEvent?): Boolean {
                finish()
                return super.onDoubleTap(e)
            }
        })


        findViewById<TextView>(R.id.zoom_tv).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean = detector.onTouchEvent(event)

        })

        // Taps on the container outside the text close the screen too.
        findViewById<RelativeLayout>(R.id.container_rl).setOnClickListener {
            finish()
        }

    }

    override fun getLayoutId() = R.layout.activity_word_zoom

    override fun loadData() {}
}
