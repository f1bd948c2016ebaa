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
     * Builds the fixed menu for the mine page and hands it to subscriber as one synchronous
     * emission followed by completion. No network or storage is read.
     */
    fun getMineFragmentItemData(subscriber: CommonsSubscriber<ArrayList<ItemViewBean>>) {
        // These four items come first in the emitted list, ahead of the inline entries.
        val searchItem = ItemViewBean(
            resId = R.drawable.aboutme_icon,
            itemTitle = "Civa搜词",
            targetIntent = SearchVocabularyActivity::class.java
        )
        val searchItemPoint = ItemViewBean(
            resId = R.drawable.aboutme_icon,
            itemTitle = "知识点快查",
            targetIntent = SearchKnowledgePointActivity::class.java
        )
        val bonusPool = ItemViewBean(
            resId = R.drawable.aboutme_icon,
            itemTitle = "奖励币兑换",
            targetIntent = BonusPoolActivity::class.java
        )
        val survey = ItemViewBean(
            resId = R.drawable.aboutme_icon,
            itemTitle = "遥控PPT",
            targetIntent = SearchVocabularyActivity::class.java
        )
        // List order is display order, because MineFragment appends items as they are received.
        // Two entries use resId -0x1 rather than a drawable. The about entry's subtitle is a fixed
        // literal, so it changes only when edited here.
        Observable.just(
            arrayListOf(
                searchItem, searchItemPoint, bonusPool, survey,
                ItemViewBean(
                    resId = -0x1,
                    itemTitle = "遥控PPT",
                    targetIntent = SearchVocabularyActivity::class.java
                ),
                ItemViewBean(
                    resId = R.drawable.aboutme_icon,
                    itemTitle = "直播",
                    targetIntent = LiveMainActivity::class.java
                ),
                ItemViewBean(
                    resId = R.drawable.aboutme_icon,
                    itemTitle = "我的学习",
                    targetIntent = MyPracticeClassActivity::class.java
                ),
                ItemViewBean(
                    resId = R.drawable.aboutme_icon,
                    itemTitle = "我的练课",
                    targetIntent = PracticeLessonActivity::class.java
                ),
                ItemViewBean(
                    resId = -0x1,
                    itemTitle = "遥控PPT",
                    targetIntent = SearchVocabularyActivity::class.java
                ),
                ItemViewBean(
                    resId = R.drawable.aboutme_icon,
                    itemTitle = "账号与安全",
                    targetIntent = SearchVocabularyActivity::class.java
                ),
                ItemViewBean(
                    resId = R.drawable.aboutme_icon,
                    itemTitle = "关于Civa教师中心",
                    subtitle = "3.5.6",
                    targetIntent = SearchVocabularyActivity::class.java
                )
            )
        )
            .subscribe(subscriber)
    }


}
