// Stand-in for Anko (org.jetbrains.anko) commons/sdk25: write properties for view backgrounds,
// text colours and image resources, and RelativeLayout.LayoutParams rule helpers.
package org.jetbrains.anko

import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

private fun noGetter(): Nothing = throw UnsupportedOperationException("Property does not have a getter")

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) {
        background = value
    }

var View.backgroundResource: Int
    get() = noGetter()
    set(value) = setBackgroundResource(value)

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

var TextView.textColorResource: Int
    get() = noGetter()
    set(value) = setTextColor(ContextCompat.getColor(context, value))

var ImageView.imageResource: Int
    get() = noGetter()
    set(value) = setImageResource(value)

@JvmName("setTextColorResourceFun")
fun TextView.setTextColorResource(colorId: Int) = setTextColor(ContextCompat.getColor(context, colorId))

// The two below share their names and signatures with the View/TextView members, which Kotlin
// always prefers; they exist so that `import org.jetbrains.anko.setBackgroundDrawable` and
// `import org.jetbrains.anko.setTextColor` resolve, and behave like the members.
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
@JvmName("setBackgroundDrawableFun")
fun View.setBackgroundDrawable(drawable: Drawable?) {
    background = drawable
}

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
@JvmName("setTextColorFun")
fun TextView.setTextColor(color: Int) = setTextColor(color)

fun RelativeLayout.LayoutParams.centerVertically() = addRule(RelativeLayout.CENTER_VERTICAL)

fun RelativeLayout.LayoutParams.alignParentLeft() = addRule(RelativeLayout.ALIGN_PARENT_LEFT)

fun RelativeLayout.LayoutParams.alignParentRight() = addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
