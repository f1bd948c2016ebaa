/*
 * Builds the fixed menu rows of the Mine page and hands them to a caller's subscriber. The data is
 * local rather than fetched: getMineFragmentItemData creates eleven ItemViewBean entries, four
 * held in named vals and seven written inline, and emits them as one ArrayList through
 * Observable.just. Each call creates fresh bean instances.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.mine.data

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.ui.mine.data.bean.ItemViewBean
import com.zalsalix.civaonlineteacher.views.live.LiveMainActivity
import com.zalsalix.civaonlineteacher.views.mine.MyPracticeClassActivity
import com.zalsalix.civaonlineteacher.views.mine.SearchKnowledgePointActivity
import com.zalsalix.civaonlineteacher.views.mine.SearchVocabularyActivity
import com.zalsalix.civaonlineteacher.views.mine.bonus.BonusPoolActivity
import com.zalsalix.civaonlineteacher.views.mine.practicelesson.PracticeLessonActivity

import rx.Observable

/**
 * 我的页面的数据模型层
 */
object MineRepository {


    /**
     * Observable.just with no scheduler emits the single list and then completes on the calling
     * thread during subscribe, so the subscriber's callbacks have run by the time this method
     * returns.
     */
    fun getMineFragmentItemData(subscriber: CommonsSubscriber<ArrayList<ItemViewBean>>) {
        // These named rows share the aboutme_icon drawable and omit rightText, so it keeps
        // whatever default ItemViewBean declares; targetClass is the activity class tied to the
        // row.
        val searchItem = ItemViewBean(
            icon = R.drawable.aboutme_icon,
            leftText = "Civa搜词",
            targetClass = SearchVocabularyActivity::class.java
        )
        // The four named rows are placed first in the emitted list, in the order they are declared
        // here.
        val searchItemPoint = ItemViewBean(
            icon = R.drawable.aboutme_icon,
            leftText = "知识点快查",
            targetClass = SearchKnowledgePointActivity::class.java
        )
        // Its targetClass, BonusPoolActivity, appears in no other row.
        val bonusPool = ItemViewBean(
            icon = R.drawable.aboutme_icon,
            leftText = "奖励币兑换",
            targetClass = BonusPoolActivity::class.java
        )
        // This row has the same label and target class as the two inline 遥控PPT entries, so that
        // label appears three times in the emitted list.
        val survey = ItemViewBean(
            icon = R.drawable.aboutme_icon,
            leftText = "遥控PPT",
            targetClass = SearchVocabularyActivity::class.java
        )
        // List order is display order, because MineFragment appends items as they are received.
        // Two entries use icon -0x1 rather than a drawable. The about entry's subtitle is a fixed
        // literal, so it changes only when edited here.
        Observable.just(
            arrayListOf(
                searchItem, searchItemPoint, bonusPool, survey,
                ItemViewBean(
                    icon = -0x1,
                    leftText = "遥控PPT",
                    targetClass = SearchVocabularyActivity::class.java
                ),
                ItemViewBean(
                    icon = R.drawable.aboutme_icon,
                    leftText = "直播",
                    targetClass = LiveMainActivity::class.java
                ),
                ItemViewBean(
                    icon = R.drawable.aboutme_icon,
                    leftText = "我的学习",
                    targetClass = MyPracticeClassActivity::class.java
                ),
                ItemViewBean(
                    icon = R.drawable.aboutme_icon,
                    leftText = "我的练课",
                    targetClass = PracticeLessonActivity::class.java
                ),
                ItemViewBean(
                    icon = -0x1,
                    leftText = "遥控PPT",
                    targetClass = SearchVocabularyActivity::class.java
                ),
                ItemViewBean(
                    icon = R.drawable.aboutme_icon,
                    leftText = "账号与安全",
                    targetClass = SearchVocabularyActivity::class.java
                ),
                ItemViewBean(
                    icon = R.drawable.aboutme_icon,
                    leftText = "关于Civa教师中心",
                    rightText = "3.5.6",
                    targetClass = SearchVocabularyActivity::class.java
                )
            )
        )
            .subscribe(subscriber)
    }


}
