// Stand-in for Anko (org.jetbrains.anko) support-v4: alert and startActivity on a support Fragment.
package org.jetbrains.anko.support.v4

import android.app.Activity
import android.content.DialogInterface
import android.support.v4.app.Fragment
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AnkoInternals
import org.jetbrains.anko.alert

fun Fragment.alert(init: AlertBuilder<DialogInterface>.() -> Unit): AlertBuilder<DialogInterface> =
    requireActivity().alert(init)

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) {
    // Started through the Fragment's own startActivity; Anko starts it from the host activity.
    startActivity(AnkoInternals.createIntent(requireActivity(), T::class.java, params))
}
