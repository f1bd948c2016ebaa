/*
 * Checks the server for a newer app version and shows the update dialog when one exists with a
 * download url. latestVersionIndex posts an empty RequestBody. Its subscriber compares the
 * returned outterversionCode with BuildConfig.VERSION_CODE and shows either
 * VersionUpdateDialogFragment or, optionally, a toast.
 */
package com.zalsalix.civaonlineteacher.utils

import android.content.Context
import android.support.v4.app.FragmentManager
import android.widget.Toast

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.BuildConfig
import com.zalsalix.civaonlineteacher.bean.VersionInfoBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.login.VersionUpdateDialogFragment

class VersionUpdateUtils {

  companion object {
    /**
     * 获取VersionUpdateUtils实例
     */
    fun newInstance(): VersionUpdateUtils {
      return VersionUpdateUtils()
    }
  }




  /**
   * A non-empty type makes the method toast "already latest" when no dialog is shown. The default
   * empty string keeps that case silent.
   */
  fun latestVersionIndex(context: Context, fragmentManager: FragmentManager, type: String = "") {

    var body = RequestBody()
    App.getInstance().api.latestVersionIndex(body).compose(RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<VersionInfoBean>() {


      override fun onSuccess(t: VersionInfoBean?) {
        if (t == null) {
          return
        }
        // An empty code would make toInt throw, so it is replaced by "1". A null code also falls
        // back to 1 below. Either way, 1 never exceeds an installed code of 1 or more, so no
        // dialog appears.
        if (t.outterversionCode == "") {
          t.outterversionCode = "1"
        }
        // 33 is the installed version code
        if ((t.outterversionCode?.toInt() ?: 1) > BuildConfig.VERSION_CODE && (!t.url.isNullOrEmpty())) {
          VersionUpdateDialogFragment.newInstance(t.url!!, t.isForceUpdate!!, t.outterversionCode, t.remarks).show(fragmentManager, "111")
        } else if (type.isNotEmpty()) {
          Toast.makeText(context, "已经是最新版本", Toast.LENGTH_SHORT).show()
        }
      }
    })
  }
}
