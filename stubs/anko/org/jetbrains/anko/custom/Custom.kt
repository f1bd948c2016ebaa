// Stand-in for Anko (org.jetbrains.anko) commons: ankoView, which puts any view made by a factory
// into the DSL (with an optional theme).
package org.jetbrains.anko.custom

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.AnkoViews

inline fun <T : View> ViewManager.ankoView(factory: (ctx: Context) -> T, theme: Int, init: T.() -> Unit): T {
    val base = AnkoViews.getContext(this)
    val ctx = if (theme != 0) ContextThemeWrapper(base, theme) else base
    val view = factory(ctx)
    view.init()
    return AnkoViews.addView(this, view)
}
