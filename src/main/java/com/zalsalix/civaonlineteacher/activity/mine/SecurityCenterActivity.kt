/*
 * A settings screen with two rows: one opens the password-change screen, and the other clears the
 * app cache after asking for confirmation. When the password screen returns RESULT_OK for request
 * code 100, this screen passes RESULT_OK to its own caller and closes.
 */
package com.zalsalix.civaonlineteacher.activity.mine

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.utils.CleanCacheUtils
import kotlinx.android.synthetic.main.activity_security_center.*

class SecurityCenterActivity : BaseActivity(), View.OnClickListener {
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rlayout_psw_setting -> {
                // Forwards this screen's own extras, which is where PassWordSettingActivity reads
                // userName.
                val extras = intent.extras
                IntentUtils.startActivityForResult(this@SecurityCenterActivity,PassWordSettingActivity::class.java,extras,100)
            }
            R.id.rlayout_clearCache -> {
                val totalCacheSize = CleanCacheUtils.getTotalCacheSize(this)
                // Only the exact text "0MB" counts as empty. Any other size string opens the
                // confirmation dialog.
                if ("0MB" == totalCacheSize) {
                    showMsg("很干净哦，没有缓存")
                } else {
                    AlertDialog.Builder(this)
                            .setMessage("当前缓存" + totalCacheSize + ",确定要清理吗？")
                            .setPositiveButton("确定", { dialog, which ->
                                CleanCacheUtils.clearAllCache(this)
                                showMsg("成功清除")
                            }).setNegativeButton("取消", { dialog, which ->
                        dialog.dismiss()
                    }).create()
                            .show()
                }
            }
        }
    }

    override fun getLayoutId(): Int { 
        return R.layout.activity_security_center
    }

    override fun initView() {
        rlayout_psw_setting.setOnClickListener(this)
        rlayout_clearCache.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The 100 here must match the request code used when starting PassWordSettingActivity.
        if (resultCode == RESULT_OK && requestCode == 100){
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun loadData() {
    }
}
