/*
 * Opens an edit fragment for one week's lesson plan of a book, so it can be added to the teaching
 * library. initView reads the ids from the intent. loadData then either loads the lesson at once
 * when a book id came in, or first starts the material picker. A picker result fills bookId,
 * weekIndex and type and then loads the lesson, while a cancel closes this page. The loaded
 * PrepareLessonBean decides the fragment: type "1" gets EditEECPrepareLessonFragment, and type "0"
 * with tasks gets EditNotEECPrepareLessonFragment. Anything else shows the empty-view text.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson.teachinglibrary

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.PrepareLessonBean
import com.zalsalix.civaonlineteacher.bean.WeekNum
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.SelectMaterialActivity
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.EditEECPrepareLessonFragment
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.EditNotEECPrepareLessonFragment

/**
 * 添加教学资料: the lesson plan of one book week, edited in the "教案库" mode of the edit fragments
 * and saved into the teaching library (no class, no date).
 * From ChooseWeekActivity ("add_lib") the book and week come as extras; from
 * MyPrepareLessonActivity ("add_prepare") only the class comes, so the book and week are chosen
 * first through SelectMaterialActivity.
 */
class AddTeachingLibraryActivity : BaseActivity() {

    private var classId = ""
    private var classAppId = ""
    private var bookId = ""
    private var weekIndex = ""
    private var type = ""

    override fun getLayoutId() = R.layout.activity_lesson_prepare

    override fun initView() {
        classId = intent.getStringExtra("classId") ?: ""
        classAppId = intent.getStringExtra("classAppId") ?: ""
        bookId = intent.getStringExtra("bookId") ?: ""
        weekIndex = intent.getStringExtra("weekIndex") ?: ""
        type = intent.getStringExtra("type") ?: ""
        // Both callers reload the library list on result 44.
        setResult(44)
    }

    override fun loadData() {
        // An empty bookId marks the add_prepare path, where only the class came in. The picker's
        // answer arrives in onActivityResult.
        if (bookId.isEmpty()) {
            val intent = Intent(this, SelectMaterialActivity::class.java)
            intent.putExtra("classId", classId)
            intent.putExtra("classAppId", classAppId)
            intent.putExtra("from", "add_prepare")
            startActivityForResult(intent, CHOOSE_MATERIAL_REQUEST_CODE)
            return
        }
        loadLesson()
    }

    private fun loadLesson() {
        val lessonRequest = RequestBody()
        lessonRequest.bookId = bookId
        lessonRequest.classId = classId
        lessonRequest.weekIndex = weekIndex
        lessonRequest.type = type
        // Only onSuccess is overridden here, and errors are left to CommonsSubscriber. A null
        // response returns early and leaves the empty view as it was.
        api.getResourceTaskandStepInfo(lessonRequest).compose(RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<PrepareLessonBean>() {
            override fun onSuccess(response: PrepareLessonBean?) {
                if (response == null) {
                    return
                }
                val fragment = when {
                    response.type == "1" -> EditEECPrepareLessonFragment.newInstance(response, "", weekIndex, bookId, classId, FROM, type, WeekNum(), "")
                    // Type "0" also needs a non-null, non-empty taskList. A "0" plan without
                    // tasks, or any other type, falls through to null.
                    response.type == "0" && response.taskList != null && !response.taskList.isEmpty() ->
                        EditNotEECPrepareLessonFragment.newInstance(response, "", weekIndex, bookId, classId, FROM, type, WeekNum(), "")
                    else -> null
                }
                if (fragment == null) {
                    findViewById<TextView>(R.id.empty_view).text = "sorry,没有找到备课数据"
                    return
                }
                // The fragment goes into R.id.content, and the empty view is hidden only once a
                // fragment has been added.
                supportFragmentManager.beginTransaction().add(R.id.content, fragment).commit()
                findViewById<TextView>(R.id.empty_view).visibility = View.GONE
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHOOSE_MATERIAL_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                bookId = data.getStringExtra("bookId") ?: ""
                // weekIndex comes back as an int extra, defaulting to 1 when missing. It is kept
                // as a decimal string, the same form as the extra read in initView, so 3 becomes
                // "3".
                weekIndex = data.getIntExtra("weekIndex", 1).toString()
                type = data.getStringExtra("type") ?: ""
                loadLesson()
            } else {
                // A picker closed without a result leaves nothing to edit, so this page finishes
                // too, still returning result 44.
                finish()
            }
        }
    }

    companion object {
        /** The edit fragments' library mode: saves go out with no class and no target date. */
        const val FROM = "教案库"
        /**
         * onActivityResult matches this code to pick out the material picker's answer.
         */
        const val CHOOSE_MATERIAL_REQUEST_CODE = 301
    }
}
