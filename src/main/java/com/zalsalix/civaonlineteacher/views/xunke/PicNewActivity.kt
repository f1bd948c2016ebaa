/*
 * Shows a list of image URLs full screen as a horizontally paged gallery, opened through the
 * companion open method. open packs the URL list and start index into the intent extras and, on
 * Android 5.0 and later, starts a scene transition that pairs the caller's thumbnail with this
 * screen's RecyclerView under VIEW_NAME_HEADER_IMAGE. initView reads the start index and builds
 * the adapter, layout manager, page snapping and scroll listener, and loadData then feeds the URLs
 * to the adapter and jumps to the start index. Scrolling keeps currentPos and the page counter
 * label in step, and tapping a photo or the back icon leaves the screen.
 */
package com.zalsalix.civaonlineteacher.views.xunke

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.app.ActivityOptionsCompat
import android.support.v4.content.ContextCompat
import android.support.v4.util.Pair
import android.support.v4.view.ViewCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.github.chrisbanes.photoview.PhotoView

/**
 * 名称：PicNewActivity
 * 描述：查看图片大图
 **/
class PicNewActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_pic_new
    override fun getChildContentLayoutId(): Int = 0

    //从哪个位置开始看
    private var currentPos: Int = 0

    /**
     * Built in initPicView; loadData reaches it with a safe call, so initView must run first or
     * the URL list is never handed to the pager.
     */
    private var pictureAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null

    override fun initView() {
        //状态栏设为黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        }

        findViewById<ImageView>(R.id.back_iv)?.setOnClickListener{onBackPressed()}

        // Defaults to 0 when the extra is absent; loadData later scrolls to this index.
        currentPos = intent.getIntExtra(EXTRAL_POSITION, 0)
        initPicView()

    }

    override fun loadData() {
        val urlList = intent.getStringArrayListExtra(EXTRAL_URL)
        // Gives the RecyclerView the same transition name that open paired with the caller's
        // thumbnail, so the shared-element animation has a target on this screen.
        ViewCompat.setTransitionName(findViewById<RecyclerView>(R.id.content_rv), VIEW_NAME_HEADER_IMAGE)
        // Fills the pager with the URLs from open; each URL becomes one page rendered by convert.
        pictureAdapter?.setNewData(urlList)
        // Jumps to the start index without animation, so a start index of 2 shows the third image
        // first.
        findViewById<RecyclerView>(R.id.content_rv)?.scrollToPosition(currentPos)
    }


    private fun initPicView() {
        pictureAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_xunke_review_rv) {
            // Each page loads its URL into a PhotoView, fitted to the centre with no fade-in, and
            // a single tap on the photo leaves the screen like the back icon.
            override fun convert(helper: BaseViewHolder, item: String) {
                val photoView = helper.getView<PhotoView>(R.id.photo_view)
                val options = RequestOptions()
                        .fitCenter()
                        .dontAnimate()
                Glide.with(this@PicNewActivity)
                        .load(item)
                        .apply(options)
                        .into(photoView)
                photoView.setOnPhotoTapListener(object : OnPhotoTapListener {
                    override fun onPhotoTap(view: ImageView, x: Float, y: Float) {
                        onBackPressed()
                    }
                })
            }
        }

        // Horizontal and not reversed, so pages run left to right; the scroll listener reuses this
        // same instance to find the current page.
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.content_rv)?.layoutManager = linearLayoutManager

        //按页吸附滑动
        val pagerSnapHelper = PagerSnapHelper()

        findViewById<RecyclerView>(R.id.content_rv)?.adapter = pictureAdapter

        findViewById<RecyclerView>(R.id.content_rv)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @SuppressLint("SetTextI18n")
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The first visible item is the lowest-numbered page still partly on screen, so
                // when swiping forward the index changes only after the previous page has fully
                // left; for example, going from page 1 to 2 of 4 updates the label from 1/4 to
                // 2/4.
                currentPos = linearLayoutManager.findFirstVisibleItemPosition()
                findViewById<TextView>(R.id.current_position_tv)?.text = "${currentPos + 1}/${pictureAdapter?.data?.size}"
            }
        })
        // Makes every fling or drag settle on exactly one page, so once scrolling stops the first
        // visible item is the page on screen.
        pagerSnapHelper.attachToRecyclerView(findViewById(R.id.content_rv))
    }


    companion object {
        //目标参数
        const val EXTRAL_URL = "extral_url"
        const val EXTRAL_POSITION = "extral_position"

        /**
         * 高版本系统动画 转场共享元素
         */
        const val VIEW_NAME_HEADER_IMAGE = "detail:header:image"


        /**
         * 打开查看图片的大图界面
         *
         * @param activity    起始activity
         * @param urlList     大图url list
         * @param position    选择的位置
         * @param view        共享元素view 动画 只支持图片入场
         */
        fun open(activity: Activity, urlList: ArrayList<String>, position: Int, view: ImageView) {
            // When ListUtils reports the list as empty, a RuntimeException is thrown before any
            // intent is built.
            if (ListUtils.isEmpty(urlList)) {
                throw RuntimeException("url is null ")
            }
            val bundle = Bundle()
            bundle.putStringArrayList(EXTRAL_URL, urlList)
            bundle.putInt(EXTRAL_POSITION, position)


            //高版本Android5.0以上才使用 简单转场动画
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val intent = Intent(activity, PicNewActivity::class.java)
                intent.putExtras(bundle)
                //通过设置 makeSceneTransitionAnimation 方法启动新的Activity，设置“共享的view”
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair<View, String>(view, VIEW_NAME_HEADER_IMAGE))
                // The thumbnail is paired with the transition name that loadData sets on the
                // RecyclerView; below 5.0 the same bundle goes through IntentUtils with no shared
                // element.
                ActivityCompat.startActivity(activity, intent, options.toBundle())
            } else {
                IntentUtils.startActivity(activity, PicNewActivity::class.java, bundle)
            }
        }
    }
}
