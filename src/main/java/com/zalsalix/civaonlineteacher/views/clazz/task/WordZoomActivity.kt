/*
 * Shows the HTML text passed in the "analysis" extra on its own screen. Double-tapping the text or
 * tapping the surrounding container closes the screen.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task

import android.text.Html
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity

class WordZoomActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_word_zoom
    }

    override fun initView() {

        val analysis = intent.getStringExtra("analysis")
        val zoom = findViewById<TextView>(R.id.zoom_tv)
        zoom.text = Html.fromHtml(analysis)

        // Double tap on the text closes the screen
        val doubleClick = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true from onDown lets the detector receive the rest of the gesture, which
            // it needs to recognize a double tap.
            override fun onDown(e: MotionEvent?): Boolean {
                return true
            }

            override fun onDoubleTap(e: MotionEvent?): Boolean {
                finish()
                return super.onDoubleTap(e)
            }
        })
        // The listener returns the detector's result, so touches the detector consumes skip the
        // TextView's own touch handling.
        findViewById<TextView>(R.id.zoom_tv).setOnTouchListener { view, event -> doubleClick.onTouchEvent(event) }
        findViewById<RelativeLayout>(R.id.container_rl).setOnClickListener {
            finish()
        }

    }

    /**
     * Nothing is loaded here; all content comes from the intent in initView.
     */
    override fun loadData() {

    }
}
