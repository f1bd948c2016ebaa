/*
 * Security-center screen with two rows: one opens the password screen for a result, the other
 * reports or clears the app cache. onClick dispatches on the tapped row's id. When the password
 * screen returns RESULT_OK for request code 100, onActivityResult closes this screen and passes
 * that result on to whatever opened it.
 */
package com.zalsalix.civaonlineteacher.views.mine

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View

import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.utils.CleanCacheUtils
import kotlinx.android.synthetic.main.activity_security_center.*

/**
 *
 *安全中心
 */
class SecurityCenterActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_security_center
    }

    override fun initView() {
        rlayout_psw_setting.setOnClickListener(this)
        rlayout_clearCache.setOnClickListener(this)

    }

    override fun loadData() {
    }

    override fun onClick(v: View?) {
        when(v?.id)
        {
            R.id.rlayout_psw_setting ->{
                // Forwards this screen's own extras so the password screen can read the "userName"
                // it was given.
                IntentUtils.startActivityForResult(this, PassWordSettingActivity::class.java, intent.extras, 100)
            }

            R.id.rlayout_clearCache ->{
                val cache = CleanCacheUtils.getTotalCacheSize(this)
                // Only the exact string "0MB" counts as empty; any other size text leads to the
                // confirmation dialog.
                if ("0MB" == cache) {
                    showMsg("很干净哦，没有缓存")
                } else {
                    val alertDialog = android.app.AlertDialog.Builder(this)
                            .setMessage("当前缓存" + cache + ",确定要清理吗？")
                            .setPositiveButton("确定") { dialog: DialogInterface?, which: Int ->
                                CleanCacheUtils.clearAllCache(this)
                                // Reports success right after clearAllCache returns, without
                                // reading the cache size again.
                                showMsg("成功清除")
                            }.setNegativeButton("取消") { dialog: DialogInterface, which: Int -> dialog.dismiss() }.create()
                    alertDialog.show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must match; any other request code or result code leaves this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

}
