/*
 * Reads class, book, week and origin from the intent, asks the server for that week's material
 * preview, and places one of two editing fragments into R.id.content according to the response
 * type. initView has to run before loadData, because loadData reads the lateinit bookId and
 * classId it assigns.
 */
package com.zalsalix.civaonlineteacher.activity

import android.view.View

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.PrepareLessonBean
import com.zalsalix.civaonlineteacher.fragment.EditEECPrepareLessonFragment
import com.zalsalix.civaonlineteacher.fragment.EditNotEECPrepareLessonFragment
import com.zalsalix.civaonlineteacher.net.RequestBody
import kotlinx.android.synthetic.main.activity_lesson_prepare.*

class EditPrepareLessonActivity : BaseActivity() {

    lateinit var classId: String
    lateinit var bookId: String
    lateinit var time: String
    private var weekIndex: Int = 1
    private var from: String = ""
    lateinit var eecFragment: EditEECPrepareLessonFragment
    lateinit var notEECFragment: EditNotEECPrepareLessonFragment
    override fun initView() {
        from = intent.getStringExtra("from")
        // Coming from "教材详情", time is set to an empty string. Any other origin reads time from the
        // intent. classId is read either way.
        if (from != "教材详情") {
            classId = intent.getStringExtra("classId")
            time = intent.getStringExtra("time")
        } else {
            classId = intent.getStringExtra("classId")
            time = ""
        }
        bookId = intent.getStringExtra("bookId")
        weekIndex = intent.getIntExtra("weekIndex", 1)
    }

    override fun loadData() {
        val body = RequestBody()
        body.bookId = bookId
        body.classId = classId
        // The same bookId is sent both as bookId and as materialId.
        body.materialId = bookId
        body.weekIndex = weekIndex.toString()
        body.preview = "1"

        api.previewTeacherMaterialWeek(body).compose(RequestUtils.handleResult<PrepareLessonBean>()).subscribe(object : CommonsSubscriber<PrepareLessonBean>() {
            override fun onSuccess(t: PrepareLessonBean?) {
                if (t != null) {
                    // Type "1" shows the EEC fragment. Type "2" shows the other fragment only if
                    // its task list has entries. An empty list leaves empty_view showing with its
                    // current text. Any other type sets the "not found" text, and a null response
                    // changes nothing.
                    if (t.type == "1") {
                        eecFragment = EditEECPrepareLessonFragment.newInstance(t, time, weekIndex.toString(), bookId, classId, from)
                        supportFragmentManager.beginTransaction().add(R.id.content, eecFragment, "eecFragment").commit()
                        empty_view.visibility = View.GONE
                    } else if (t.type == "2") {
                        if (!t.getTaskList().isNullOrEmpty()) {
                            notEECFragment = EditNotEECPrepareLessonFragment.newInstance(t, time, weekIndex.toString(), bookId, classId, from)
                            supportFragmentManager.beginTransaction().add(R.id.content, notEECFragment, "notEECFragment").commit()
                            empty_view.visibility = View.GONE
                        }
                    }else{
                        empty_view.text = "sorry,没有找到备课数据"
                    }
                }
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_lesson_prepare
}
