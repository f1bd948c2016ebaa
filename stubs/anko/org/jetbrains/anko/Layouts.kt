// Stand-in for Anko (org.jetbrains.anko) sdk25: the layout DSL the app uses. Each builder creates
// a view in the parent's context, runs its init block, then adds it to the parent (a ViewGroup or
// an AnkoContext); lparams sets the layout params of a child of _LinearLayout/_RelativeLayout.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

object AnkoViews {
    fun getContext(manager: ViewManager): Context = when (manager) {
        is ViewGroup -> manager.context
        is AnkoContext<*> -> manager.ctx
        else -> throw IllegalArgumentException("$manager is neither a ViewGroup nor an AnkoContext")
    }

    fun <T : View> addView(manager: ViewManager, view: T): T {
        when (manager) {
            is ViewGroup -> manager.addView(view)
            is AnkoContext<*> -> manager.addView(view, null)
            else -> throw IllegalArgumentException("$manager is neither a ViewGroup nor an AnkoContext")
        }
        return view
    }
}

open class _LinearLayout(ctx: Context) : LinearLayout(ctx) {
    inline fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        init: LinearLayout.LayoutParams.() -> Unit = {}
    ): T {
        val layoutParams = LinearLayout.LayoutParams(width, height)
        layoutParams.init()
        this@lparams.layoutParams = layoutParams
        return this
    }
}

open class _RelativeLayout(ctx: Context) : RelativeLayout(ctx) {
    inline fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        init: RelativeLayout.LayoutParams.() -> Unit = {}
    ): T {
        val layoutParams = RelativeLayout.LayoutParams(width, height)
        layoutParams.init()
        this@lparams.layoutParams = layoutParams
        return this
    }
}

inline fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit): _LinearLayout {
    val view = _LinearLayout(AnkoViews.getContext(this))
    view.orientation = LinearLayout.VERTICAL
    view.init()
    return AnkoViews.addView(this, view)
}

inline fun ViewManager.relativeLayout(init: _RelativeLayout.() -> Unit): _RelativeLayout {
    val view = _RelativeLayout(AnkoViews.getContext(this))
    view.init()
    return AnkoViews.addView(this, view)
}

/**
 * Anko also has textView() without a block and textView(text) overloads; this stub, like its other
 * builders here, offers only the form with an init block.
 */
inline fun ViewManager.textView(init: TextView.() -> Unit): TextView {
    val view = TextView(AnkoViews.getContext(this))
    view.init()
    return AnkoViews.addView(this, view)
}

inline fun ViewManager.imageView(init: ImageView.() -> Unit): ImageView {
    val view = ImageView(AnkoViews.getContext(this))
    view.init()
    return AnkoViews.addView(this, view)
}

inline fun ViewManager.button(init: Button.() -> Unit): Button {
    val view = Button(AnkoViews.getContext(this))
    view.init()
    return AnkoViews.addView(this, view)
}
