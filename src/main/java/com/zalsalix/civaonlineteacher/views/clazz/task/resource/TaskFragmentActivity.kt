/*
 * Shows the resources of one task step as swipeable pages, one per item in the received bean's
 * resource list, with previous and next buttons and an optional practice entry. start packs a
 * ReceiveTaskListBean into the intent, and initView reads it back, builds one fragment per item
 * with initFragment, wires the ViewPager and sets the title from the starting item. The page
 * listener, setBottomButton and the button handlers all share currentPosition, and it must be
 * moved before setBottomButton runs. initView turns keep-screen-on on and binds the music service,
 * and onDestroy undoes both.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task.resource

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.zalsalix.cclib.utils.BaseUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.KPClassicVideoBean
import com.zalsalix.civaonlineteacher.bean.OptionListBean
import com.zalsalix.civaonlineteacher.bean.ReceiveTaskListBean
import com.zalsalix.civaonlineteacher.bean.SyllableListBean
import com.zalsalix.civaonlineteacher.bean.TaskResourceRecent
import com.zalsalix.civaonlineteacher.views.clazz.task.ExcisesActivity
import com.zalsalix.civaonlineteacher.views.clazz.task.TaskViewPagerAdapter
import com.zalsalix.civaonlineteacher.widget.CommonTileView

import java.io.Serializable

class TaskFragmentActivity : BaseActivity() {

    /**
     * Index of the page in view. It starts from the bean's position and is then kept in step by
     * page selection and by the previous and next buttons.
     */
    private var currentPosition = 0
    var mTaskBean: ReceiveTaskListBean? = null
    /**
     * Assigned in initView before anything reads it. Its items list sets the page count, the
     * button visibility and what the practice button launches.
     */
    private lateinit var taskResourceRecent: TaskResourceRecent
    var taskId: String = ""
    var stepId: String = ""
    /**
     * Used only for pages of target type "9", where it is passed on as a string. It stays -1 until
     * initView copies it from the bean.
     */
    var bookType = -1

    /**
     * Empty because all setup happens in initView from the intent extra.
     */
    override fun loadData() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_task_fragment
    }

    override fun initView() {
        // Kept on for the activity's whole life and switched off in onDestroy.
        BaseUtils.KEEP_SCREEN_ON(this)
        // Bound before the pages are built because the button handlers and onDestroy call stopPlay
        // on this service.
        App.getInstance().bindSingMusicService()
        val bundle = intent.extras
        // Reads the bean that start put under the same key. If that extra is absent, this yields
        // null.
        mTaskBean = bundle?.get("extra_taskBean") as ReceiveTaskListBean?
        if (mTaskBean == null) {
            ReceiveTaskListBean()
        }
        // Precondition: the bean and its taskId, stepId, bookType, taskResourceRecent and position
        // must all be non-null, or these !! operators and the cast throw while the activity is
        // being created.
        taskId = mTaskBean?.taskId!!
        stepId = mTaskBean?.stepId!!
        bookType = mTaskBean?.bookType!!
        taskResourceRecent = mTaskBean?.taskResourceRecent as TaskResourceRecent
        currentPosition = mTaskBean?.position!!

        // Fragments follow list order, so a page index equals an item index. setBottomButton and
        // the click handlers rely on this.
        val fragments: MutableList<Fragment> = ArrayList()
        taskResourceRecent.items.forEach {
            fragments.add(initFragment(it))
        }
        val fragmentVp: ViewPager = findViewById(R.id.fragment_vp)
        fragmentVp.adapter = TaskViewPagerAdapter(fragments, supportFragmentManager)
        fragmentVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Fires for swipes and for setCurrentItem calls from the buttons, so button visibility
            // is refreshed in this one place. The title is not updated here.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                fragmentVp.currentItem = position
                setBottomButton()
            }
        })
        // The position must be a valid index into items, because the same value indexes items just
        // below and would throw if it were out of range.
        fragmentVp.currentItem = currentPosition //默认显示第几个页面
        setBottomButton()
        val itemBean = taskResourceRecent.items[currentPosition]
        // The title comes only from the starting item, so it stays fixed while the user pages.
        initTitle(itemBean)
        initClick()
        // Whether the practice button is set up depends only on the first item. A first item of
        // type "9", which initFragment builds as an ExciseFragment, hides it.
        val itemsBean = taskResourceRecent.items[0]
        if (itemsBean.targetType == "9") {
            val practiceTv = findViewById<TextView>(R.id.practice_tv)
            practiceTv.visibility = View.GONE
        } else {
            initPractice()
        }
        // With a single page there is nothing to step through, so the whole button row is hidden.
        // setBottomButton still runs, but its row is gone.
        if (fragments.size == 1) {
            val linearLayout: LinearLayout = findViewById(R.id.btn_ll)
            linearLayout.visibility = View.GONE
        }
    }

    /**
     * The button is visible only when isHaveQuestion is "1" and there is exactly one item. For
     * example, "1" with 3 items hides it. The click listener is attached in every case.
     */
    private fun initPractice() {
        val practiceTv: TextView = findViewById(R.id.practice_tv)
        if (taskResourceRecent.isHaveQuestion == "1") {
            if (taskResourceRecent.items.size == 1) {
                val practiceTv1 = findViewById<TextView>(R.id.practice_tv)
                practiceTv1.visibility = View.VISIBLE
            } else {
                val practiceTv1 = findViewById<TextView>(R.id.practice_tv)
                practiceTv1.visibility = View.GONE
            }
        } else {
            val practiceTv1 = findViewById<TextView>(R.id.practice_tv)
            practiceTv1.visibility = View.GONE
        }
        practiceTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the exercise screen for the first item's targetId, taking stepId from the
                // resource rather than from the stepId field. An empty item list only shows a
                // toast.
                if (taskResourceRecent.items != null && taskResourceRecent.items.size > 0) {
                    val intent = Intent(this@TaskFragmentActivity, ExcisesActivity::class.java)
                    intent.putExtra("taskId",taskId)
                    intent.putExtra("targetId", taskResourceRecent.items[0].targetId)
                    intent.putExtra("stepId",taskResourceRecent.stepId)
                    startActivity(intent)
                } else {
                    Toast.makeText(this@TaskFragmentActivity, "该练习无法预览", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * INVISIBLE, unlike GONE, keeps the other button in its place. With 3 items, position 0 hides
     * previous, position 2 hides next and position 1 shows both. With one item, position 0 takes
     * the first branch and leaves next visible, but initView has already hidden the row.
     */
    fun setBottomButton() {
        if (currentPosition == 0) {
            val previousTv = findViewById<TextView>(R.id.previous_tv)
            previousTv.visibility = View.INVISIBLE
            val nextTv = findViewById<TextView>(R.id.next_tv)
            nextTv.visibility = View.VISIBLE
        } else {
            if (currentPosition == taskResourceRecent.items.size - 1) {
                val nextTv = findViewById<TextView>(R.id.next_tv)
                nextTv.visibility = View.INVISIBLE
                val previousTv = findViewById<TextView>(R.id.previous_tv)
                previousTv.visibility = View.VISIBLE
            } else {
                val previousTv = findViewById<TextView>(R.id.previous_tv)
                previousTv.visibility = View.VISIBLE
                val nextTv = findViewById<TextView>(R.id.next_tv)
                nextTv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Maps an item's targetType string to its page, and each listed type needs a non-null payload.
     * Types "6" and "8" show an error toast and hide the button row as a side effect while
     * initView builds the fragments.
     */
    private fun initFragment(itemBean: TaskResourceRecent.ItemsBean): Fragment {
        var fragment: Fragment? = null
        when (itemBean.targetType) {
            "1" -> {
                if (itemBean.wordSpell != null) {//音标
                    fragment = PhoneticsFragment.newInstance(itemBean.wordSpell)
                }
            }
            "2" -> {
                if (itemBean.vocabulary != null && itemBean.syllableList != null) {//词汇
                    // syllableList must be an ArrayList at runtime, or this cast throws.
                    fragment = VocabularyFragment.newInstance(itemBean.vocabulary, itemBean.syllableList as ArrayList<SyllableListBean>)
                }
            }
            "3" -> {
                if (itemBean.sentence != null) {//句型
                    fragment = SentencePatternFragment.newInstance(itemBean.sentence, itemBean.optionList as ArrayList<OptionListBean>)
                }
            }
            "4" -> {
                if (itemBean.discourse != null) {//语篇
                    fragment = DiscourseFragment.newInstance(itemBean.discourse)
                }
            }
            "5" -> {
                if (itemBean.kp != null) {//知识点
                    fragment = KnowledgePointFragment.newInstance(itemBean.kp, itemBean.classicList as java.util.ArrayList<KPClassicVideoBean>)
                }
            }
            "6" -> {
                Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show()
                val linearLayout = findViewById<LinearLayout>(R.id.btn_ll)
                linearLayout.visibility = View.GONE
            }
            "7" -> {
                if (itemBean.other != null) {
                    fragment = ComprehensiveTrainingFragment.newInstance(itemBean.other)//综合
                }
            }
            "8" -> {
                Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show()
                val linearLayout = findViewById<LinearLayout>(R.id.btn_ll)
                linearLayout.visibility = View.GONE
            }
            "9" -> {
                // Built without any payload check. bookType is passed as a string, so the unset
                // value -1 would arrive as "-1".
                fragment = ExciseFragment.newInstance(taskId, stepId, itemBean.targetId, bookType.toString()+"")
            }
            "10" -> {
                if (itemBean.teachGame != null) {//教学活动
                    fragment = TeachingCampaignFragment.newInstance(itemBean.teachGame)
                }
            }
        }
        // Types "6", "8" and any unlisted type, or a listed type whose payload is null, leave
        // fragment null, so an empty page is shown for that item.
        return fragment ?: Fragment()
    }

    /**
     * Types not listed here, "9" among them, leave the title as the layout defines it.
     */
    private fun initTitle(itemBean: TaskResourceRecent.ItemsBean) {
        when (itemBean.targetType) {
            "1" -> {
                val titleView: CommonTileView = findViewById(R.id.title_view)
                titleView.setTitle("音标")
            }
            "2" -> {
                val titleView: CommonTileView = findViewById(R.id.title_view)
                titleView.setTitle("词汇")
            }
            "3" -> {
                val titleView: CommonTileView = findViewById(R.id.title_view)
                titleView.setTitle("句型")
            }
            "4" -> {
                val titleView: CommonTileView = findViewById(R.id.title_view)
                titleView.setTitle("语篇")
            }
            "5" -> {
                val titleView: CommonTileView = findViewById(R.id.title_view)
                titleView.setTitle("知识点")
            }
            "6" -> {
                val titleView: CommonTileView = findViewById(R.id.title_view)
                titleView.setTitle("数据异常")
            }
            "7" -> {
                val titleView: CommonTileView = findViewById(R.id.title_view)
                titleView.setTitle("综合")
            }
            "8" -> {
                val titleView: CommonTileView = findViewById(R.id.title_view)
                titleView.setTitle("数据异常")
            }
            "10" -> {
                val titleView: CommonTileView = findViewById(R.id.title_view)
                titleView.setTitle("教学活动")
            }
        }
    }

    /**
     * Both buttons stop playback before moving. Each handler changes currentPosition first and
     * then calls setCurrentItem, whose page listener repeats the assignment and refreshes the
     * buttons.
     */
    private fun initClick() {
        val previousTv: TextView = findViewById(R.id.previous_tv)
        previousTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                App.getInstance().getSingMusicService().stopPlay()
                // On the first page a click only stops playback, and the index stays 0.
                if (currentPosition > 0) {
                    currentPosition--
                    val fragmentVp = findViewById<ViewPager>(R.id.fragment_vp)
                    fragmentVp.setCurrentItem(currentPosition)
                } else {
                    currentPosition = 0
                }
            }
        })
        val nextTv: TextView = findViewById(R.id.next_tv)
        nextTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                App.getInstance().getSingMusicService().stopPlay()
                // Steps forward while an item remains after the current one, for example from
                // index 1 to index 2 of 3 items.
                if (currentPosition < taskResourceRecent.items.size - 1) {
                    currentPosition++
                    val fragmentVp = findViewById<ViewPager>(R.id.fragment_vp)
                    fragmentVp.setCurrentItem(currentPosition)
                } else {
                    val fragmentVp = findViewById<ViewPager>(R.id.fragment_vp)
                    fragmentVp.setCurrentItem(taskResourceRecent.items.size)
                }
            }
        })
    }

    /**
     * Undoes initView's setup: turns keep-screen-on off and, when the app holds a music service,
     * stops its playback.
     */
    override fun onDestroy() {
        super.onDestroy()
        BaseUtils.KEEP_SCREEN_OFF(this)
        if(App.getInstance().singMusicService!=null) {
            App.getInstance().getSingMusicService().stopPlay()
        }
    }

    companion object {
        /**
         * Puts the bean as Serializable under the key that initView reads, so the two keys must
         * stay identical.
         */
        fun start(context: Context, taskBean: ReceiveTaskListBean) {
            val intent = Intent(context, TaskFragmentActivity::class.java)
            intent.putExtra("extra_taskBean", taskBean as Serializable)
            context.startActivity(intent)
        }
    }
}
