/*
 * Shows the lesson-preparation materials of one book as grouped rows, with an edit mode for
 * deleting selected materials and a button for adding new ones. initView reads the book and class
 * extras, wires the title bar and buttons and installs ExpandTeachingLibraryAdapter, and loadData
 * then fetches the groups for bookId. The shared data list is what the edit and finish toggles
 * change, by setting isShow on every material before handing the list back to the adapter. Adding
 * hands off to ChooseWeekActivity under request code 106, and a result of 44 from it is passed on
 * to this screen's caller before it closes.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson.teachinglibrary

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.TeachingLibrary
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.ChooseWeekActivity

import kotlinx.android.synthetic.main.activity_teaching_library.*

import org.jetbrains.anko.startActivityForResult

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 教学资料库
 */
class TeachingLibraryActivity : BaseActivity() {
    internal var bookId = ""
    private lateinit var className :String
    private lateinit var classId : String

    private lateinit var bookName : String

    override fun getLayoutId(): Int {
        return R.layout.activity_teaching_library
    }

    override fun initView() {
        // Only bookName gets an empty-string fallback when the extra is absent; the other three
        // extras are read as they are.
        bookName = intent.getStringExtra("bookName")?:""
        bookId = intent.getStringExtra("bookId")
        className = intent.getStringExtra("className")
        classId = intent.getStringExtra("classId")

        // Starting with an empty list lets the edit and finish toggles loop safely before loadData
        // has returned anything.
        data = ArrayList()
        title_view.setLeftClick(View.OnClickListener {
            finish()
        })
        title_view.setRightClick(View.OnClickListener {
            // A press that the helper reports as a fast repeat within the 3000 window is dropped.
            if (ClickUtils.isFastDoubleClick(3000)) {
                return@OnClickListener
            }
            // The right title text doubles as the mode flag: "编辑" means normal mode and "完成" means
            // edit mode.
            if (title_view.rightText == "编辑") {
                editTeachingLibrary()
            } else if (title_view.rightText == "完成") {
                finishingTeachingLibrary()
            }
        })
        teachingLibraryAdapter = ExpandTeachingLibraryAdapter(R.layout.item_teaching_library_expand,context=this)
        teaching_library_rv.layoutManager = LinearLayoutManager(this)
        teaching_library_rv.adapter = teachingLibraryAdapter
        add_tv.setOnClickListener{
            // Request code 106 is matched in onActivityResult, and the book and class extras are
            // passed through with from set to add_lib.
            startActivityForResult<ChooseWeekActivity>(106,"from" to "add_lib","classId" to classId,"className" to className,"bookId" to bookId,"bookName" to bookName)
        }
        delete_iv.setOnClickListener {
            deleteTeachingLibrary()
        }
    }

    /**
     * 删除备课
     */
    private fun deleteTeachingLibrary() {
        val requestBody = RequestBody()
        // The adapter's deleteList holds the materials marked for removal.
        requestBody.materialList = teachingLibraryAdapter.deleteList
        api.delMaterialInfo(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : CommonsSubscriber<Response<Any>>() {
                    override fun onSuccess(t: Response<Any>?) {
                        // The list is reloaded only after a successful delete, so a failed
                        // response leaves the screen unchanged.
                        if (t!!.isSuccess) {
                            val requestBody = RequestBody()
                            requestBody.bookId = bookId
                            api.getListOfmaterial(requestBody)
                                    .compose<List<TeachingLibrary>>(RequestUtils.handleResult())
                                    .subscribe(object : CommonsSubscriber<List<TeachingLibrary>>() {
                                        override fun onSuccess(t: List<TeachingLibrary>?) {
                                            // A non-empty reload replaces data and stays in edit
                                            // mode, showing every material's isShow marker, the
                                            // delete button visible and the add button hidden.
                                            if (!t!!.isEmpty()) {
                                                data = t as ArrayList<TeachingLibrary>
                                                title_view.rightText = "完成"
                                                for (i in data.indices) {
                                                    for (j in data[i].materialList.indices) {
                                                        data[i].materialList[j].isShow = true
                                                    }
                                                }
                                                delete_iv.visibility = View.VISIBLE
                                                add_tv.visibility = View.GONE
                                                teachingLibraryAdapter.setNewData(data)
                                            }else{
                                                // An empty reload clears the shared list so the
                                                // adapter shows nothing, and the mode controls are
                                                // left as they were.
                                                data.clear()
                                                teachingLibraryAdapter.setNewData(data)
                                            }
                                        }
                                    })
                        }
                    }
                })
    }

    /**
     * 完成
     */
    private fun finishingTeachingLibrary() {
        // Leaving edit mode clears isShow on every material, hides delete and shows add again.
        title_view.rightText = "编辑"
        for (i in data.indices) {
            for (j in data[i].materialList.indices) {
                data[i].materialList[j].isShow = false
            }
        }
        delete_iv.visibility = View.GONE
        add_tv.visibility = View.VISIBLE
        teachingLibraryAdapter.setNewData(data)

    }

    /**
     * 编辑
     */
    private fun editTeachingLibrary() {
        // Entering edit mode sets isShow on every material so the adapter can show its selection
        // state.
        title_view.rightText = "完成"
        for (i in data.indices) {
            for (j in data[i].materialList.indices) {
                data[i].materialList[j].isShow = true
            }
        }
        teachingLibraryAdapter.setNewData(data)
        delete_iv.visibility = View.VISIBLE
        add_tv.visibility = View.GONE

    }

    override fun loadData() {
        val requestBody = RequestBody()
        requestBody.bookId = bookId
        api.getListOfmaterial(requestBody)
                .compose<List<TeachingLibrary>>(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<List<TeachingLibrary>>() {
                    override fun onSuccess(t: List<TeachingLibrary>?) {
                        // An empty result leaves data as the empty list created in initView.
                        if (!t!!.isEmpty()) {
                            data = t as ArrayList<TeachingLibrary>
                            teachingLibraryAdapter.setNewData(data)
                        }
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 44 from the add flow is relayed as this activity's own result before it finishes,
        // so the caller can react to the added material.
        if (requestCode == 106 && resultCode ==44 ){
            setResult(44)
            finish()
        }
    }

    /**
     * Built in initView, and its deleteList feeds deleteTeachingLibrary.
     */
    internal lateinit var teachingLibraryAdapter: ExpandTeachingLibraryAdapter

    /**
     * Replaced whenever a fetch returns a non-empty list, and mutated in place by the edit and
     * finish toggles.
     */
    internal lateinit var data: ArrayList<TeachingLibrary>


}
