/*
 * Builds a vertical panel with a header row above a layered content frame: a three-column grid of
 * ChooseBookBean items that can be refreshed, an empty-state label, a dimming mask, a drop-down
 * panel holding two ClassBean lists, and a bottom panel. A tap on the header's book label slides
 * the drop-down in or out from the top, rotates its arrow and fades the mask. A tap on the type
 * label opens a wheel picker over bottomData and reports the choice through mBottomListener. The
 * flags isTopOpen, isBottomOpen and isAnim are shared by every click path and animation. Callers
 * push data through the set/add methods and get refresh, load-more and item clicks back through
 * the listener setters.
 */
package com.zalsalix.civaonlineteacher.widget.resourceView

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zalsalix.cclib.utils.PickViewUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.ChooseBookBean
import com.zalsalix.civaonlineteacher.bean.message.ClassBean
import com.zalsalix.civaonlineteacher.bean.message.ResTypeBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.decoration.BookDecoration
import com.zalsalix.civaonlineteacher.extend.dp2px
import com.zalsalix.civaonlineteacher.extend.getColorRes
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class EducateResourceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Becomes true only when the expand animation ends and false only when the collapse animation
     * ends, so it still reads false while the panel is sliding in.
     */
    private var isTopOpen = false
    private var isBottomOpen = false
    /**
     * Set in each slide animation's onAnimationStart and cleared in its onAnimationEnd; while it
     * is true, header taps and mask taps are ignored.
     */
    private var isAnim = false
    /**
     * Pixel size of 20dp, used as the top margin of the content grid inside the frame.
     */
    private val top20 = App.getContext().dp2px(20F)
    private val white = App.getContext().getColorRes(R.color.white)
    private val halfBlack = App.getContext().getColorRes(R.color.half_transparent)
    private val red = App.getContext().getColorRes(R.color.red)

    /**
     * Each adapter is built with one of these lists, and the setters below change the lists in
     * place and then notify the matching adapter, rather than handing over new lists.
     */
    private val mainData = ArrayList<ChooseBookBean>()
    private val mAdapter = BookAdapter(mainData)
    private val classData = ArrayList<ClassBean>()
    private val mClassAdapter = ClassAdapter(classData)
    private val bookData = ArrayList<ClassBean>()
    private val bottomData = ArrayList<String>()
    private val mBookAdapter = ClassAdapter(bookData, false)
    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var ivBook: ImageView
    private lateinit var ivType: ImageView
    private lateinit var maskView: View
    private lateinit var bottomView: View
    private lateinit var emptyView: View
    private lateinit var floatView: View
    private val animDuration = 200L
    /**
     * Receives the index picked in the type wheel; it can be set directly or through
     * setOnBottomClickListener.
     */
    var mBottomListener: IClickListener? = null
    /**
     * Used as the preselected wheel index each time the picker opens; nothing here updates it
     * after a pick, so callers keep it in step.
     */
    var bottomPos = 0

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block has to stay
     * below the fields: initMainView reads top20, halfBlack and the adapters, which would still be
     * unset if it ran earlier.
     */
    init {
        orientation = LinearLayout.VERTICAL
        // The header is inflated first so it becomes the first child of this vertical layout and
        // sits above the content frame.
        initTopView()
        initMainView().let { addView(it) }
    }

    private fun initMainView(): View {
        return FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            LayoutInflater.from(context).inflate(R.layout.layout_res_content, this, false).apply {
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply { topMargin = top20 }
                // With auto load-more off, reaching the end of the grid does not start a load by
                // itself.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadMore(false)
                mRefreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                findViewById<RecyclerView>(R.id.rvContent).adapter = mAdapter
                findViewById<RecyclerView>(R.id.rvContent).addItemDecoration(BookDecoration())
                findViewById<RecyclerView>(R.id.rvContent).layoutManager = GridLayoutManager(context, 3)
            }.let { addView(it) }

            // Centred over the grid in the same frame; setData shows it only when the list it
            // receives is empty.
            emptyView = TextView(context).apply {
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER
                }
                text = "暂无任何教材哦~"
                textSize = 12F
                setTextColor(App.getContext().getColorRes(R.color.c_999999))
                compoundDrawablePadding = App.getContext().dp2px(10F)
                setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.double_empty_icon, 0, 0)
            }
            addView(emptyView)

            // Tapping the dimmed mask closes whichever popup is open
            maskView = View(context).apply {
                background = ColorDrawable(halfBlack)
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                visibility = View.GONE
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Taps during an animation are dropped, and the top panel is checked
                        // first, so only one panel closes per tap.
                        if (isAnim) return
                        if (isTopOpen) startCollapseAnim()
                        else if (isBottomOpen) startBottomOutAnim()
                    }
                })
            }
            // FrameLayout draws later children on top, so the mask covers the grid and empty
            // label, while the drop-down and bottom panel, added after it, draw above the mask.
            addView(maskView)

            // Inflated without attaching and then added explicitly; it stays GONE until
            // startExpandAnim shows it.
            floatView = LayoutInflater.from(context).inflate(R.layout.pop_res_head, this, false).apply {
                visibility = View.GONE
                findViewById<RecyclerView>(R.id.mRvClass).layoutManager = LinearLayoutManager(context)
                findViewById<RecyclerView>(R.id.mRvClass).adapter = mClassAdapter
                findViewById<RecyclerView>(R.id.mRvResBook).layoutManager = LinearLayoutManager(context)
                findViewById<RecyclerView>(R.id.mRvResBook).adapter = mBookAdapter
            }
            addView(floatView)

            // Pinned to the bottom with wrap height, so a translate of one full own height moves
            // it completely below the frame's edge.
            bottomView = LayoutInflater.from(context).inflate(R.layout.pop_res_bottom, this, false).apply {
                visibility = View.GONE
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.BOTTOM
                }
            }
            addView(bottomView)
        }
    }

    private fun initTopView() {
        // Passing this as root attaches the header's views straight to this layout and returns
        // this, so the lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.layout_res_head, this).apply {
            findViewById<TextView>(R.id.tvBook).setOnClickListener(this@EducateResourceView)
            ivBook = findViewById<ImageView>(R.id.ivBook)
            findViewById<TextView>(R.id.tvType).setOnClickListener(this@EducateResourceView)
            ivType = findViewById<ImageView>(R.id.ivType)
        }
    }

    override fun onClick(v: View?) {
        if (isAnim) return
        when (v?.id) {
            R.id.tvBook -> {
                if (isTopOpen) startCollapseAnim()
                else startExpandAnim()
            }
            R.id.tvType -> {
                // The picker lists bottomData as filled by setBottomData and starts at bottomPos.
                PickViewUtils.singleBottomWheelOption(context, bottomData, "", object : PickViewUtils.onSingleWheelSelect {
                    override fun onselect(view: View?, postion: Int, select: String?) {
                        // Forwards false and the picked index; nothing here opens or closes the
                        // bottom panel.
                        mBottomListener?.onClassClick(false, postion)
                    }
                }, bottomPos)
            }
        }

    }

    /**
     * The panel and mask are made VISIBLE before their animations start, because a view that is
     * GONE is not drawn while it animates.
     */
    private fun startBottomInAnim() {
        RotateAnimation(0F, 180F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F).apply {
            duration = animDuration
            // fillAfter keeps the arrow at 180 degrees after the animation ends; without it the
            // arrow would snap back to 0.
            fillAfter = true
        }.let {
            ivType.startAnimation(it)

        }

        bottomView.visibility = View.VISIBLE
        maskView.visibility = View.VISIBLE
        AlphaAnimation(0F, 1F).apply { duration = animDuration }.let {
            maskView.startAnimation(it)
        }
        // The Y offset runs from 1 to 0 of the panel's own height, so it slides up from just below
        // the bottom edge into place.
        TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF, 0F).apply {
            duration = animDuration
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // The open state is recorded only when the slide finishes, which keeps the
                    // mask from closing a half-open panel.
                    isBottomOpen = true
                    isAnim = false
                }

                override fun onAnimationStart(animation: Animation?) {
                    isAnim = true
                }
            })
        }.let {
            bottomView.startAnimation(it)
        }
    }

    private fun startBottomOutAnim() {
        // Rotates from 180 to 360 without fillAfter, so the arrow then drops back to no rotation,
        // which looks the same as 360 and leaves it ready for the next 0-to-180 turn.
        RotateAnimation(180F, 360F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F).apply {
            duration = animDuration
        }.let {
            ivType.startAnimation(it)
        }

        AlphaAnimation(1F, 0F).apply { duration = animDuration }.let {
            maskView.startAnimation(it)
        }

        // The Y offset runs from 0 to 1 of the panel's own height, sliding it down and out.
        TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 1F).apply {
            duration = animDuration
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // The views are hidden only at the end; because this animation has no
                    // fillAfter, they would otherwise jump back into place.
                    bottomView.visibility = View.GONE
                    maskView.visibility = View.GONE
                    isBottomOpen = false
                    isAnim = false
                }

                override fun onAnimationStart(animation: Animation?) {
                    isAnim = true
                }
            })
        }.let {
            bottomView.startAnimation(it)
        }
    }

    private fun startCollapseAnim() {
        RotateAnimation(180F, 360F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F).apply {
            duration = animDuration
        }.let {
            ivBook.startAnimation(it)
        }

        AlphaAnimation(1F, 0F).apply { duration = animDuration }.let {
            maskView.startAnimation(it)
        }

        // The Y offset runs from 0 to -1 of the panel's own height, sliding the drop-down up out
        // of sight.
        TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, -1F).apply {
            duration = animDuration
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    floatView.visibility = View.GONE
                    maskView.visibility = View.GONE
                    isTopOpen = false
                    isAnim = false
                }

                override fun onAnimationStart(animation: Animation?) {
                    isAnim = true
                }
            })
        }.let {
            floatView.startAnimation(it)
        }
    }

    private fun startExpandAnim() {
        RotateAnimation(0F, 180F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F).apply {
            duration = animDuration
            fillAfter = true
        }.let {
            ivBook.startAnimation(it)

        }

        floatView.visibility = View.VISIBLE
        maskView.visibility = View.VISIBLE
        AlphaAnimation(0F, 1F).apply { duration = animDuration }.let {
            maskView.startAnimation(it)
        }
        // The Y offset runs from -1 to 0, so the drop-down enters from one full height above its
        // resting place.
        TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, -1F, Animation.RELATIVE_TO_SELF, 0F).apply {
            duration = animDuration
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    isTopOpen = true
                    isAnim = false
                }

                override fun onAnimationStart(animation: Animation?) {
                    isAnim = true
                }
            })
        }.let {
            floatView.startAnimation(it)
        }
    }

    /**
     * Public entry for the same expand-or-collapse choice that a tap on the book label makes.
     */
    fun toggle() {
        if (isTopOpen) startCollapseAnim() else startExpandAnim()
    }

    /**
     * Replaces the whole grid and shows the empty label only when data is empty.
     */
    fun setData(data: List<ChooseBookBean>) {
        mainData.clear()
        mainData.addAll(data)
        mAdapter.notifyDataSetChanged()
        emptyView.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Appends to the grid and reports just the new range; for example, with 9 items and 6 more
     * added, the notice covers positions 9 to 14. The empty label is left as it was.
     */
    fun addData(data: List<ChooseBookBean>) {
        val size = mainData.size
        mainData.addAll(data)
        mAdapter.notifyItemRangeInserted(size, data.size)
    }

    fun setClassData(data: List<ClassBean>) {
        classData.clear()
        classData.addAll(data)
        // reset() runs before the notify, so whatever it changes is already in place when the rows
        // rebind.
        mClassAdapter.reset()
        mClassAdapter.notifyDataSetChanged()
    }

    fun setBookData(data: List<ClassBean>) {
        bookData.clear()
        bookData.addAll(data)
        mBookAdapter.notifyDataSetChanged()
    }

    /**
     * The refresh setters and calls below use mRefreshLayout, which is assigned while the
     * constructor runs, so they work on any constructed instance.
     */
    fun setOnRefreshListener(listener: OnRefreshListener) {
        mRefreshLayout.setOnRefreshListener(listener)
    }


    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        mRefreshLayout.setOnLoadMoreListener(listener)
    }

    fun refresh() {
        // Starts the refresh header's animation; finishRefresh ends it.
        mRefreshLayout.autoRefreshAnimationOnly()
    }

    fun finishRefresh() {
        mRefreshLayout.finishRefresh()
    }
    fun finishLoadMore() {
        mRefreshLayout.finishLoadMore()
    }

    fun setOnClassClickListener(listener: IClickListener) {
        mClassAdapter.setOnItemClick(listener)
    }

    fun setOnTopBookClickListener(listener: IClickListener) {
        mBookAdapter.setOnItemClick(listener)
    }

    fun setOnMainClickListener(listener: IClickListener) {
        mAdapter.setMainItemClick(listener)
    }

    fun setOnBottomClickListener(listener: IClickListener) {
        mBottomListener = listener
    }

    /**
     * Only each item's resourceTreeName is kept, in input order, so an index picked in the wheel
     * points back to the same position in data.
     */
    fun setBottomData(data: List<ResTypeBean>) {
        bottomData.clear()
        data.forEach {
            bottomData.add(it.resourceTreeName)
        }
    }


    /**
     * Exposes the adapters' preIndex values; this class never sets them itself.
     */
    fun getClassIndex() = mClassAdapter.preIndex

    fun getBookIndex() = mBookAdapter.preIndex

}
