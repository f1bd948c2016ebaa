/*
 * Hosts two PracticeCommentFragment instances, index 0 for uncommented and 1 for commented, in one
 * container, and switches between them by hiding one and showing the other. On a fresh start both
 * are created with the practice class id from the launch intent. On recreation they are found
 * again by their string tags, and the selected index is read from saved state. Clicks, onNewIntent
 * and the initial load all go through showFragment, which keeps mCurrentIndex equal to the visible
 * fragment's index.
 */
package com.zalsalix.civaonlineteacher.views.mine.practicelesson

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.practice.CommentTeacherBean

import java.util.ArrayList

class PracticeCommentStudentListActivity : BaseActivity(), View.OnClickListener {
    /**
     * Key for the selected index: onSaveInstanceState writes it, and both the restore path and
     * onNewIntent read it.
     */
    private val SELECT_INDEX = "select_index"
    private val INDEX_COMMENT_UN_COMMENT = 0 //未点评
    private val INDEX_COMMENT_COMMENTED = 1 //已点评
    private var mCurrentIndex: Int = 0
    private var mPracticeUnCommentFragment: PracticeCommentFragment? = null
    private var mPracticeCommentedFragment: PracticeCommentFragment? = null
    /**
     * Slots follow the INDEX_ constants, and showFragment dereferences them with !!, so it must
     * only run after initFragment has filled both.
     */
    private var fragments: Array<Fragment?> = arrayOfNulls(2)
    private var practiceClassId: String? = ""
    private var unCommentList: ArrayList<CommentTeacherBean> = ArrayList()
    private var commentedList: ArrayList<CommentTeacherBean> = ArrayList()

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing extra falls back to 0; for example, select_index 1 arriving while tab 0 is
        // shown hides fragment 0 and shows fragment 1.
        showFragment(intent.getIntExtra(SELECT_INDEX, INDEX_COMMENT_UN_COMMENT))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SELECT_INDEX, mCurrentIndex)
    }

    override fun loadData() {
        initReceive()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getChildContentLayoutId(): Int {
        return View.NO_ID
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_practice_comment
    }

    override fun initView() {
        findViewById<RadioButton>(R.id.group_frag_not_comment).setOnClickListener(this)
        findViewById<RadioButton>(R.id.group_frag_commented).setOnClickListener(this)
        findViewById<ImageView>(R.id.left_drawable).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
    }

    private fun initReceive() {
        // May be null if the launching intent lacked the extra; it is passed to both fragments as
        // is.
        practiceClassId = intent.getStringExtra(EXTRA_PRACTICECLASSID)
        initFragment()
    }

    private fun initFragment() {
        // Only a fresh start creates and adds fragments; after recreation the fragment manager
        // already holds them.
        if (null == saveInstanceState) {
            mPracticeUnCommentFragment = PracticeCommentFragment.newInstance(INDEX_COMMENT_UN_COMMENT, practiceClassId)
            fragments[INDEX_COMMENT_UN_COMMENT] = mPracticeUnCommentFragment!!
            mPracticeCommentedFragment = PracticeCommentFragment.newInstance(INDEX_COMMENT_COMMENTED, practiceClassId)
            fragments[INDEX_COMMENT_COMMENTED] = mPracticeCommentedFragment!!
            // Tags "0" and "1" are the indices as strings, the same tags the restore branch looks
            // up; index 1 is hidden so only index 0 is visible, matching mCurrentIndex's starting
            // value.
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_practice_comment_content, fragments[INDEX_COMMENT_UN_COMMENT]!!, INDEX_COMMENT_UN_COMMENT.toString())
                    .add(R.id.fl_practice_comment_content, fragments[INDEX_COMMENT_COMMENTED]!!, INDEX_COMMENT_COMMENTED.toString())
                    .hide(fragments[INDEX_COMMENT_COMMENTED]!!)
                    .show(fragments[INDEX_COMMENT_UN_COMMENT]!!)
                    .commitAllowingStateLoss()
        } else {
            mPracticeUnCommentFragment = supportFragmentManager.findFragmentByTag(INDEX_COMMENT_UN_COMMENT.toString()) as PracticeCommentFragment?
            fragments[INDEX_COMMENT_UN_COMMENT] = mPracticeUnCommentFragment!!
            mPracticeCommentedFragment = supportFragmentManager.findFragmentByTag(INDEX_COMMENT_COMMENTED.toString()) as PracticeCommentFragment?
            fragments[INDEX_COMMENT_COMMENTED] = mPracticeCommentedFragment!!
            mCurrentIndex = saveInstanceState!!.getInt(SELECT_INDEX, INDEX_COMMENT_UN_COMMENT)
        }
        // On restore mCurrentIndex already equals the saved index, so this returns at once and
        // visibility stays as the fragment manager restored it.
        showFragment(mCurrentIndex)
    }

    private fun showFragment(currentIndex: Int) {
        // Re-selecting the shown tab does nothing; otherwise hide and show keep both fragments'
        // views instead of recreating them.
        if (mCurrentIndex == currentIndex) return
        supportFragmentManager.beginTransaction()
                .hide(fragments[mCurrentIndex]!!)
                .show(fragments[currentIndex]!!)
                .commitAllowingStateLoss()
        mCurrentIndex = currentIndex
    }

    override fun onClick(v: View?) {
        // Each branch also checks the matching button in group_layout so the radio group reflects
        // the selection.
        when (v?.id) {
            R.id.group_frag_not_comment -> {
                showFragment(INDEX_COMMENT_UN_COMMENT)
                (findViewById(R.id.group_layout) as RadioGroup).check(R.id.group_frag_not_comment)
            }
            R.id.group_frag_commented -> {
                showFragment(INDEX_COMMENT_COMMENTED)
                (findViewById(R.id.group_layout) as RadioGroup).check(R.id.group_frag_commented)
            }
        }
    }


    companion object {
        val EXTRA_PRACTICECLASSID = "extra_practiceClassId"
        val EXTRA_BUNDLE = "extra_bundle"
        fun start(context: Context, practiceClassId: String?) {
            val intent = Intent(context, PracticeCommentStudentListActivity::class.java)
            intent.putExtra(EXTRA_PRACTICECLASSID, practiceClassId)
            context.startActivity(intent)
        }
    }

}
