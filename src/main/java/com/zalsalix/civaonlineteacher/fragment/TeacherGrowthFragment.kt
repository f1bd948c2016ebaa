/*
 * Shows a tab strip of five teaching-resource categories above one WebView, and each tab loads the
 * shared base URL with its category name appended. Selecting a tab loads that tab's URL. On each
 * navigation the WebViewClient shows a loading dialog, and when the page finishes it closes the
 * dialog, records currentUrl, turns pull-to-refresh on or off and calls changeTitle. changeTitle
 * uses the page title to choose between the category view with tabs and a detail view with a back
 * button. Pull-to-refresh reloads currentUrl.
 */
package com.zalsalix.civaonlineteacher.fragment

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.bean.TeacherGrowthBean
import com.zalsalix.civaonlineteacher.widget.LoadingDialog
import kotlinx.android.synthetic.main.teachcher_group_layout.*

class TeacherGrowthFragment : BaseFragment(), WebLoadingCallBack {
    val baseUrl = "http://teacher-growth.example:8003/login/index?account=ACCOUNT_PLACEHOLDER&pwd=PASSWORD_PLACEHOLDER&fromtype=1&categoryName="
    private var currentUrl :String = ""

    // Tab position i loads listData[i].url, so the tabs are built in this order and their count
    // follows this list.
    var listData:List<TeacherGrowthBean> = listOf(
            TeacherGrowthBean("横版教案","${baseUrl}横版教案"),
            TeacherGrowthBean("说课视频","${baseUrl}说课视频"),
            TeacherGrowthBean("教学活动","${baseUrl}教学活动"),
            TeacherGrowthBean("教学基本功","${baseUrl}教学基本功"),
            TeacherGrowthBean("其他资源","${baseUrl}其他资源")
            )

    companion object {

        fun newInstance(): TeacherGrowthFragment {
            val bundle = Bundle()
            val fragment = TeacherGrowthFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun initView() {
        // One dialog instance is reused for every navigation in this view.
        val loadingDialog = LoadingDialog.newInstance()
        // The tabs are created before the listener is attached, so the automatic selection of the
        // first tab does not start a load; the first page is loaded at the end of initView
        // instead.
        createTables()
        tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_title)?.setSelected(false)
                tab?.customView?.findViewById<View>(R.id.img_tag)?.setSelected(false)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_title)?.setSelected(true)
                tab?.customView?.findViewById<View>(R.id.img_tag)?.setSelected(true)
                conttWebView.loadUrl(listData[tablayout.selectedTabPosition].url)
            }
        })
        conttWebView.settings.javaScriptEnabled = true
        conttWebView.webChromeClient = WebChromeClient()
        conttWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // The isAdded check keeps the same dialog instance from being shown a second time
                // while it is still on screen.
                if (!loadingDialog.isAdded) {
                    loadingDialog.show(activity!!.supportFragmentManager, "load")
                }
                // A URL containing "&type=" in any letter case points at a resource; a URL ending
                // in "&type=pdf" shows the wait message, and one with "&type=Folder" does not.
                if (url?.toLowerCase()?.contains("&type=") == true) {
                    if (url?.toLowerCase()?.contains("&type=folder") != true) {
                        showMsg("正在打开文件,请稍等")
                    }
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Any exception from dismissing is swallowed so that the title, refresh and
                // currentUrl updates below still run.
                try {
                    loadingDialog.dismiss()
                } catch (e: Exception) {

                }
                // Folder pages keep the page title and leave the refresh setting as it was, file
                // pages get a fixed preview title with refresh disabled, and pages without a type
                // use their title with refresh enabled.
                if (url != null) {
                    if (url.toLowerCase().contains("&type=")) {
                        if (url.toLowerCase().contains("&type=folder")) {
                            changeTitle("${view?.title}")
                        } else {
                            changeTitle("文件预览")
                            scrollChildSwipeRefreshLayout.isEnabled = false
                        }
                    } else {
                        changeTitle("${view?.title}")
                        scrollChildSwipeRefreshLayout.isEnabled = true
                    }
                }
                // A refresh reloads this last finished page, not the root URL of the selected tab.
                currentUrl = url ?: ""
                scrollChildSwipeRefreshLayout.isRefreshing = false
                super.onPageFinished(view, url)
            }
        }
        scrollChildSwipeRefreshLayout.setScrollUpChild(conttWebView)
        scrollChildSwipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                conttWebView.loadUrl(currentUrl)
            }
        })

        // Setting currentUrl here means a refresh made before any page finishes reloads the first
        // category.
        currentUrl = listData[0].url
        conttWebView.loadUrl(currentUrl)
    }

    override fun initData() {

    }

    lateinit var adapter:BaseRecycleViewAdapter

    // Builds one custom tab view per list entry and shows the entry's title in that view.
    private fun createTables(){
        val tabSize  = listData.size
        for (index in 0 until tabSize) {
            var tableLayout = layoutInflater.inflate(R.layout.item_teach_growth_layout, null)
            var tvTable = tableLayout.findViewById<TextView>(R.id.tv_title)
            tvTable.setText(listData[index].title)
            tablayout.addTab(tablayout.newTab().setCustomView(tableLayout))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.teachcher_group_layout
    }

    // Reloads the selected tab's root URL rather than currentUrl, and only when the selected
    // position is below the list size.
    fun reload(){
        if(conttWebView != null){
            var count = listData.size
            if(count > tablayout.selectedTabPosition){
                conttWebView.loadUrl(listData[tablayout.selectedTabPosition].url)
            }
        }
    }


    // Pauses the WebView while the fragment is hidden and resumes it when the fragment is shown
    // again.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            if (conttWebView != null) {
                conttWebView.onPause()
            }
        } else {
            if (conttWebView != null) {
                conttWebView.onResume()
            }
        }
    }

    // Category pages show the tabs; any other page shows its title and a back button
    override fun changeTitle(title: String) {
        // The title must exactly match one of the same five names used in listData; a category
        // page with any other title falls into the else branch.
        when (title) {
            "教学活动", "横版教案", "说课视频", "教学基本功", "其他资源" -> {
                teacher_titleView.setTitle("教师成长")
                teacher_titleView.setLeftBackgroundResource(0)
                tablayout.visibility = View.VISIBLE
            }
            else -> {
                tablayout.visibility = View.GONE
                teacher_titleView.setTitle(title)
                teacher_titleView.setLeftBackgroundResource(R.drawable.ic_return)
                // A new listener is set each time a non-category title arrives, and it steps the
                // WebView back through its history.
                teacher_titleView.setLeftClick(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        conttWebView.goBack()
                    }
                })
            }
        }
    }
}
