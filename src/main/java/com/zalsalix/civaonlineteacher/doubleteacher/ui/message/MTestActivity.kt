/*
 * Fills a RecyclerView through MultiAdapter with 5000 generated groups, all built on the main
 * thread in onCreate before the adapter is attached.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.TestBean
import com.zalsalix.civaonlineteacher.bean.message.TestItemBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.adapter.MultiAdapter
import kotlinx.android.synthetic.main.activity_mtest.*

class MTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mtest)
        val list=ArrayList<TestBean>()
        for (i in 0..4999) {
            val title="这是第${i} 个标题"
            val titleList= arrayListOf<TestItemBean>()
            // The item count cycles through 1 to 4. For example, i = 6 gives 6 % 4 + 1 = 3 items.
            val n=i%4+1
            for (j in 0 until n) {
                // The third value puts a literal 0 before each number rather than padding it. For
                // example, i = 12 and j = 2 give "012:02".
                titleList.add(TestItemBean("这是第${i} 个下第${j} 的名字","这是第${i} 个下第${j} 的内容","0${i}:0${j}"))
            }
           list.add(TestBean(title,titleList))

        }


        rv.layoutManager=LinearLayoutManager(this)
        rv.adapter=MultiAdapter(list)

    }
}
