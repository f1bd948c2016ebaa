/*
 * Shows teaching resource entries fetched from the server as tabs above one WebView, where each
 * entry's value is the URL it opens. initView requests the entries. updateView then stores them,
 * builds one tab per entry in list order, sets up the WebView clients and pull-to-refresh, starts
 * the account check and loads the first entry's URL. Tab switching does nothing until the account
 * check returns, because that response registers the tab listener and decides whether the WebView
 * or the empty text is shown. onPageFinished keeps currentUrl and the title bar in step with the
 * loaded page through changeTitle.
 */
package com.zalsalix.civaonlineteacher.views.teachingresource

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.bean.GetTeachingResourcesBean
import com.zalsalix.civaonlineteacher.bean.ValidateTimeBean
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.MarqueeUtil
import com.zalsalix.civaonlineteacher.widget.CommonTileView
import com.zalsalix.civaonlineteacher.widget.ScrollChildSwipeRefreshLayout
import com.zalsalix.civaonlineteacher.widget.TipsDialogFragment

class TeacherGrowthFragment : BaseFragment(), WebLoadingCallBack {


    lateinit var adapter: BaseRecycleViewAdapter
    /**
     * Entries from the last successful fetch, null until then. Each entry's position matches its
     * tab's position.
     */
    var listData: List<GetTeachingResourcesBean>? = null
    /**
     * Holds the URL of the last page that finished loading, or the first entry's URL at start.
     * Pull-to-refresh reloads it, and it is empty until updateView runs.
     */
    private var currentUrl: String = ""

    /**
     * Switches between the top-level header and a nested-page header. A title equal to any entry's
     * key gets the fixed header text, the tab strip and no back icon. Any other title is shown as
     * given, hides the tabs and shows a back icon that steps the WebView back one page.
     */
    override fun changeTitle(title: String) {
        // Counts entries whose key equals title. A null listData counts as zero, so every title
        // takes the else branch before entries arrive.
        if (listData?.filter { it?.key == (title) }?.size ?: 0 > 0) {
            contentView?.findViewById<CommonTileView>(R.id.teacher_titleView)?.setTitle("教师成长")

            MarqueeUtil.setTextMarquee(contentView?.findViewById<CommonTileView>(R.id.teacher_titleView)
                    ?.findViewById(R.id.title))
            // Resource 0 clears the back icon.
            contentView?.findViewById<CommonTileView>(R.id.teacher_titleView)?.setLeftBackgroundResource(0)
            contentView?.findViewById<TabLayout>(R.id.tablayout)?.setVisibility(View.VISIBLE)
        } else {
            contentView?.findViewById<TabLayout>(R.id.tablayout)?.setVisibility(View.GONE)
            contentView?.findViewById<CommonTileView>(R.id.teacher_titleView)?.setTitle(title)

            MarqueeUtil.setTextMarquee(contentView?.findViewById<CommonTileView>(R.id.teacher_titleView)
                    ?.findViewById(R.id.title))
            contentView?.findViewById<CommonTileView>(R.id.teacher_titleView)?.
                    setLeftBackgroundResource(R.drawable.ic_return)
            contentView?.findViewById<CommonTileView>(R.id.teacher_titleView)?.
                    setLeftClick(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    contentView?.findViewById<WebView>(R.id.conttWebView)?.goBack()
                }
            })
        }
    }

    companion object {

        /**
         * The arguments are an empty Bundle.
         */
        fun newInstance(): TeacherGrowthFragment {

            val args = Bundle()
            val fragment = TeacherGrowthFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun initData() {

    }

    override fun initView() {
        // Fetches the resource entries. A null or empty result is dropped, so no tabs are built
        // and nothing loads.
        api.getTeachingResources(RequestBody())
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<List<GetTeachingResourcesBean>>() {
                    override fun onSuccess(t: List<GetTeachingResourcesBean>?) {
                        if (t != null && !t.isEmpty()) {
                            updateView(t)
                        }
                    }
                })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun updateView(t: List<GetTeachingResourcesBean>) {
        // Stored before any page loads, because changeTitle and the tab listener both read it.
        listData = t

        // Tabs are added before checkValidate registers its listener. The selection TabLayout
        // makes for the first added tab therefore reaches no listener, and the first page comes
        // from the loadUrl call at the end instead.
        createTables(t)
        contentView?.findViewById<WebView>(R.id.conttWebView)?.
                settings?.
                javaScriptEnabled = true

        contentView?.findViewById<WebView>(R.id.conttWebView)?.webChromeClient = WebChromeClient()

        contentView?.findViewById<WebView>(R.id.conttWebView)?.
                webViewClient = object : WebViewClient() {

            // Runs for navigations started inside the page, and shows the spinner for every one. A
            // notice appears only when the lowercased URL contains "&type=" but not
            // "&type=folder": "...&type=pdf" gets it, "...&type=folder" does not. Returning the
            // base result leaves the load to the WebView.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                showLoading()

                if (url?.toLowerCase()?.contains("&type=") == true &&
                        !(url?.toLowerCase()?.contains("&type=folder") == true)) {
                    showMsg("正在打开文件,请稍等")
                }

                return super.shouldOverrideUrlLoading(view, url)

            }

            // Folder pages and pages without "&type=" take the document title; a null title
            // becomes the text "null". Other typed pages get the file preview title and disable
            // pull-to-refresh, which only pages without "&type=" re-enable. A folder page leaves
            // the refresh state unchanged.
            override fun onPageFinished(view: WebView?, url: String?) {

                dismissLoading()

                if (url != null) {
                    if (url.toLowerCase().contains("&type=")) {
                        if (url.toLowerCase().contains("&type=folder")) {
                            changeTitle(view?.title.toString())
                        } else {
                            changeTitle("文件预览")
                            contentView?.findViewById<ScrollChildSwipeRefreshLayout>(R.id.scrollChildSwipeRefreshLayout)?.setEnabled(false)
                        }
                    } else {
                        changeTitle(view?.title.toString())
                        contentView?.findViewById<ScrollChildSwipeRefreshLayout>(R.id.scrollChildSwipeRefreshLayout)?.setEnabled(true)
                    }
                }

                // A null URL is stored as empty text.
                currentUrl = url ?: ""
                // Ends any spinner started by a pull.
                contentView?.findViewById<ScrollChildSwipeRefreshLayout>(R.id.scrollChildSwipeRefreshLayout)?.setRefreshing(false)

                super.onPageFinished(view, url)

            }

        }
        contentView?.findViewById<ScrollChildSwipeRefreshLayout>(R.id.scrollChildSwipeRefreshLayout)?.
                setScrollUpChild(contentView?.findViewById<WebView>(R.id.conttWebView))
        contentView?.findViewById<ScrollChildSwipeRefreshLayout>(R.id.scrollChildSwipeRefreshLayout)?.
                setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                    override fun onRefresh() {
                        // Reloads the last finished page, which may differ from the selected tab's
                        // page.
                        contentView?.findViewById<WebView>(R.id.conttWebView)?.
                                loadUrl(currentUrl)
                    }
                })

        // Runs asynchronously, so the loadUrl below does not wait for its result.
        checkValidate()
        // Entry 0 exists because initView passes only a non-empty list.
        currentUrl = t[0].value

        contentView?.findViewById<WebView>(R.id.conttWebView)?.
                loadUrl(currentUrl)
    }

    /**
     * Requests the user's validity data. On a response, userStatus decides whether the WebView or
     * the empty text is shown. The tab listener added here captures this response, so later tab
     * events use the status from this call.
     */
    private fun checkValidate() {
        var requestBody: RequestBody = RequestBody()
        api.getUsertime(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<ValidateTimeBean>() {
                    override fun onSuccess(t: ValidateTimeBean?) {
                        if (t != null) {
                            contentView?.findViewById<TabLayout>(R.id.tablayout)?.
                                    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                                        // Reselecting a tab while the status is false hides the
                                        // WebView and shows the empty text and the expiry dialog.
                                        override fun onTabReselected(tab: TabLayout.Tab?) {
                                            if (!t.userStatus) {
                                                contentView?.findViewById<WebView>(R.id.conttWebView)?.setVisibility(View.GONE)
                                                contentView?.findViewById<TextView>(R.id.empty_tv)?.setVisibility(View.VISIBLE)
                                                TipsDialogFragment.newInstance("您的有效期已过,请联系管理员充值！",
                                                        TipsDialogFragment.TYPE_ONE_BUTTON).
                                                        show(activity?.supportFragmentManager, "verificationFail")
                                            }
                                        }

                                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                                            tab?.customView?.findViewById<TextView>(R.id.title)?.isSelected = false
                                            tab?.customView?.findViewById<View>(R.id.img_tag)?.isSelected = false
                                        }

                                        // With a true status, the tab's title and tag views are
                                        // marked selected and the entry at the selected position
                                        // is loaded. This relies on tab order matching listData
                                        // order, which createTables keeps. With a false status
                                        // only the dialog appears and the page stays.
                                        override fun onTabSelected(tab: TabLayout.Tab?) {
                                            if (t.userStatus) {
                                                tab?.customView?.findViewById<TextView>(R.id.title)?.isSelected = true
                                                tab?.customView?.findViewById<View>(R.id.img_tag)?.isSelected = true
                                                listData?.let {
                                                    contentView?.findViewById<WebView>(R.id.conttWebView)?.
                                                            loadUrl(it[contentView?.findViewById<TabLayout>(R.id.tablayout)!!.selectedTabPosition].value)
                                                    // Walks every entry, not only the selected one. For
                                                    // each of the five listed keys it calls setMobUpDate
                                                    // with a fixed constant, and other keys are skipped.
                                                    it.forEach {
                                                        when (it.key) {
                                                            "教学基本功" -> MobClickUpDateHelper.setMobUpDate(this@TeacherGrowthFragment.context, MobClickUpDateHelper.EXTRA_200004)
                                                            "其他资源" -> MobClickUpDateHelper.setMobUpDate(this@TeacherGrowthFragment.context, MobClickUpDateHelper.EXTRA_200005)
                                                            "教学活动" -> MobClickUpDateHelper.setMobUpDate(this@TeacherGrowthFragment.context, MobClickUpDateHelper.EXTRA_200003)
                                                            "横版教案" -> MobClickUpDateHelper.setMobUpDate(this@TeacherGrowthFragment.context, MobClickUpDateHelper.EXTRA_200001)
                                                            "说课视频" -> MobClickUpDateHelper.setMobUpDate(this@TeacherGrowthFragment.context, MobClickUpDateHelper.EXTRA_200002)
                                                        }
                                                    }
                                                }
                                            } else {
                                                TipsDialogFragment.newInstance("您的有效期已过,请联系管理员充值！",
                                                        TipsDialogFragment.TYPE_ONE_BUTTON).
                                                        show(activity?.supportFragmentManager, "verificationFail")
                                            }
                                        }

                                    })
                        }

                        // A true status shows the WebView; false shows the empty text instead.
                        if (t?.userStatus!!) {
                            contentView?.findViewById<TextView>(R.id.empty_tv)?.setVisibility(View.GONE)
                            contentView?.findViewById<WebView>(R.id.conttWebView)?.setVisibility(View.VISIBLE)
                        } else {
                            contentView?.findViewById<TextView>(R.id.empty_tv)?.setVisibility(View.VISIBLE)
                            contentView?.findViewById<WebView>(R.id.conttWebView)?.setVisibility(View.GONE)
                        }
                    }
                })
    }

    /**
     * Adds one tab per entry in list order, each with an inflated custom view titled with the
     * entry's key. An empty list adds no tabs.
     */
    private fun createTables(t: List<GetTeachingResourcesBean>) {
        for (i in 0..(t.size - 1)) {
            var view = layoutInflater.inflate(R.layout.item_teach_growth_layout, null)
            view.findViewById<TextView>(R.id.title).text = t?.get(i)?.key
            contentView?.findViewById<TabLayout>(R.id.tablayout)?.
                    addTab(contentView?.findViewById<TabLayout>(R.id.tablayout)
                    !!.newTab().setCustomView(view))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.teachcher_group_layout
    }


    /**
     * Returns to the first entry only when the WebView has history to go back to, so on a page
     * without history nothing happens. The tab strip is then scrolled to position 0 to match.
     */
    fun reload() {
        if (contentView?.findViewById<WebView>(R.id.conttWebView) != null) {
            contentView?.findViewById<WebView>(R.id.conttWebView)?.apply {
                if (canGoBack()) {
                    listData?.let {
                        contentView?.findViewById<WebView>(R.id.conttWebView)?.
                                loadUrl(it[0].value)

                        contentView?.findViewById<TabLayout>(R.id.tablayout)?.
                                setScrollPosition(0, 0f, true)
                    }
                }
            }
        }
    }

    /**
     * Pauses the WebView while the fragment is hidden and resumes it when the fragment is shown
     * again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            if (contentView?.findViewById<WebView>(R.id.conttWebView) != null) {
                contentView?.findViewById<WebView>(R.id.conttWebView)?.onPause()
            }
        } else {
            if (contentView?.findViewById<WebView>(R.id.conttWebView) != null) {
                contentView?.findViewById<WebView>(R.id.conttWebView)?.onResume()
            }
        }
    }
}
