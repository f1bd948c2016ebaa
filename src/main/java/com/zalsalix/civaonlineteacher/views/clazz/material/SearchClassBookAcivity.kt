/*
 * Lets a user search a class's teaching materials by name and add a found book to the class. The
 * search box's IME search action sends classId, appId and the trimmed text to getBookList. A
 * non-empty result replaces allBookList, which the adapter shares, and shows the list; otherwise
 * the empty view is shown. Tapping an item's "add" control calls addClassBook with that row's
 * position, which posts the book on EventBus and marks it added. Both the "classid" and "range"
 * intent extras must be present when initView runs.
 */
package com.zalsalix.civaonlineteacher.views.clazz.material

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.inputmethod.EditorInfo
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.MaterialBean
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.net.RequestBody
import kotlinx.android.synthetic.main.activity_search_class_book.*
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.Serializable

/**
 * @Description: 搜索教材页面
 */
class SearchClassBookAcivity : BaseActivity() {

    /**
     * Filled from the "range" extra, so that extra must hold an integer string or toInt throws
     * NumberFormatException.
     */
    var appId = 0
    lateinit var range:String
    lateinit var classId:String
    /**
     * The adapter is given this same list instance, so its positions index this list directly.
     */
    lateinit var allBookList: MutableList<MaterialBean.BookListBean>
    lateinit var adapter:ClassTeachingMaterialsAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_search_class_book
    }

    override fun initView() {
        classId = intent.getStringExtra("classid")
        appId = intent.getStringExtra("range").toInt()
        allBookList = ArrayList()
        adapter = ClassTeachingMaterialsAdapter(1, allBookList, object : IRecycleViewItemClickListenerForKotlin {
            override fun onItemClick(any: Any, position: Int) {
                // Only clicks whose item string equals "add" start an add; every other click is
                // ignored.
                if ("add" == (any.toString())) {
                    addClassBook(allBookList[position].bookId, position)
                }
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        edit_search.setHintTextColor(
                ContextCompat.getColor(this, R.color.c_FFB1B1B1))
        //设置搜索监听
        edit_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is trimmed, so whitespace-only input counts as empty and is rejected
                // with a message.
                var seatch = edit_search.text.toString().trim()
                if (seatch.isEmpty()) { showMsg("请输入您要搜索的教材名称"); return@setOnEditorActionListener false }
                var request = RequestBody()
                request.classId = classId
                request.appId = appId
                request.bookName = seatch
                api.getBookList(request).compose<MaterialBean>(RequestUtils.handleResult<MaterialBean>()).subscribe(object : CommonsSubscriber<MaterialBean>() {
                    override fun onSuccess(t: MaterialBean?) {
                        // On a null or empty result the old list contents are kept but hidden
                        // behind the empty view.
                        if (t != null && t.bookList != null && t.bookList.size > 0) {
                            allBookList.clear()
                            allBookList.addAll(t.bookList)
                            adapter.updateView(1, allBookList)
                            recyclerView.visibility = View.VISIBLE
                            empty_view.visibility = View.GONE
                        } else {
                            recyclerView.visibility = View.GONE
                            empty_view.visibility = View.VISIBLE
                            txtv_hint.text = "sorry,没有找到您想要搜索的教材!"
                        }
                    }
                })


            }
            // Returning false leaves the editor action unconsumed for every action id.
            return@setOnEditorActionListener false
        }
        txtv_submit.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                finish()
            }
        })
    }

    override fun loadData() {}

    /**
     * position is read again inside the callback, so it refers to whatever allBookList holds when
     * the reply arrives.
     */
    private fun  addClassBook( bookId: String, position: Int) {
        var request = RequestBody()
        request.classId = classId
        request.bookId = bookId
        api.addClassBook(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonsSubscriber<Response<Any>>(){
                    override fun onSuccess(t: Response<Any>?) {

                        if (t == null) throw NullPointerException()
                        if (t.isSuccess) {
                            try {
                                // If the content is not JSON with a classBookId key, the stack
                                // trace is printed and the book is still posted without that id.
                                val classBookId = JSONObject(t.content.toString()).getString("classBookId")
                                allBookList[position].setClassBookId(classBookId)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            val bundle = Bundle()
                            // The bean must implement Serializable, or this cast throws
                            // ClassCastException.
                            bundle.putSerializable("bookBean", allBookList[position] as Serializable)
                            EventBus.getDefault().post(MessageEvent(1, bundle))
                            // The row is flagged as added and redrawn, so its state changes in the
                            // list.
                            allBookList[position].setIsHaveAdd("1")
                            adapter.updateView(1, allBookList)
                            showMsg("添加成功")
                        } else {
                            // On failure the server's returnInfo is shown and the row is left
                            // unchanged.
                            showMsg(t.returnInfo)
                        }
                    }
                })
    }
}
