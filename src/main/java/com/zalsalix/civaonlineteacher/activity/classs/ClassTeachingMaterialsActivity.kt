/*
 * Shows a class's teaching materials in one RecyclerView that switches between two lists: the
 * class's own books (type 0) and the full catalogue (type 1). Each list is fetched from the api
 * the first time its tab opens and then kept in classBookList or allBookList. The tabs and the add
 * button set type and call showMyMaterials or showAllmaterials, which hand the chosen list to the
 * one shared adapter. The adapter reports "add", "del" and "detail" taps back through onItemClick.
 * Adding, deleting and EventBus messages keep the two lists in step through each book's isHaveAdd
 * flag; initView registers with EventBus and onDestroy unregisters.
 */
package com.zalsalix.civaonlineteacher.activity.classs

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.ClassTeachingMaterialsAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.MaterialBean
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.fragment.dialog.TipsDialogFragment
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.widget.SwipeItemLayout
import com.umeng.analytics.MobclickAgent

import kotlinx.android.synthetic.main.activity_class_teaching_materials.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ClassTeachingMaterialsActivity: BaseActivity(),View.OnClickListener, IRecycleViewItemClickListenerForKotlin {

    var mBookId: String = ""

    /**
     * 当前页: 0为班级教材, 1为全部教材
     */
    private var type = 0

    /**
     * Built once in initView. Later tab switches and list changes reach it through updateView,
     * with no new adapter.
     */
    lateinit var adapter: ClassTeachingMaterialsAdapter
    lateinit var linearManager: LinearLayoutManager
    /**
     * Swipe listener that is attached only while the class tab is shown. The catalogue tab and the
     * add button detach it, so rows can be swiped only in the class list.
     */
    lateinit var listenerItem: RecyclerView.OnItemTouchListener
    /**
     * Catalogue list. Its items carry isHaveAdd, set to "1" when the book is in the class and to
     * "0" after removal. An empty list counts as not loaded and makes the next catalogue tab open
     * fetch again.
     */
    lateinit var allBookList: MutableList<MaterialBean.BookListBean>
    /**
     * The class's books. The adapter is created with this same instance, so the code clears and
     * refills it in place and never replaces it.
     */
    lateinit var classBookList: MutableList<MaterialBean.BookListBean>
    lateinit var classId: String

    /**
     * Optional range extra. When present it must parse as an Int for the appId sent with list
     * requests; when absent, 0 is sent.
     */
    private var classAppId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_class_teaching_materials
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        findViewById<ImageView>(R.id.img_return).setOnClickListener(this)
        findViewById<TextView>(R.id.txgv_ktbx).setOnClickListener(this)
        findViewById<TextView>(R.id.txgv_bjph).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layout_search).setOnClickListener(this)
        findViewById<Button>(R.id.btn_addBook).setOnClickListener(this)
        // The swipe listener is attached at start because the first screen shown is the class tab,
        // through loadData.
        listenerItem = SwipeItemLayout.OnSwipeItemTouchListener(this)
        recyclerView.addOnItemTouchListener(listenerItem)
        linearManager = LinearLayoutManager(this)
        classId = intent.getStringExtra(Const.CLASSID)
        classAppId = intent.getStringExtra(Const.RANGE)
        classBookList = ArrayList()
        allBookList = ArrayList()
        // The adapter starts with the still-empty class list; the first fetch fills that list and
        // calls updateView.
        adapter = ClassTeachingMaterialsAdapter(type, classBookList,this)
        recyclerView.layoutManager = linearManager
        recyclerView.adapter = adapter
    }

    /**
     * 清除图书
     */
    private fun delClassBook(bookId: String?, position: Int) {

        // Records an analytics event before the delete request goes out.
        MobclickAgent.onEvent(this,"100012")
        val requestBody = RequestBody()
        // mBookId holds the classBookId of a delete that is still in flight, so a second tap on
        // the same book is refused until onSuccess or onFail clears it. bookId must be non-null here, or the
        // !! below throws.
        if (bookId != null && mBookId == bookId) {
            showMsg("请勿重复添加教材")
            return
        }
        mBookId = bookId!!

        requestBody.classBookId = mBookId

        // The loading indicator is dismissed in both onSuccess and onFail, so it does not stay up
        // after a failed request.
        showLoading()

        api.delClassBook(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonsSubscriber<Response<Any>>() {

                    override fun onSuccess(t: Response<Any>?) {
                        if (t!!.isSuccess) {
                            // Resets the catalogue copy of the deleted book so the catalogue tab
                            // offers it for adding again. This must run before removeAt, because
                            // it reads classBookList[position].
                            allBookList.filter { it ->
                                it.bookId == classBookList[position].bookId
                            }.forEach {
                                it.isHaveAdd = "0"
                            }
                            classBookList.removeAt(position)
                            // Shows the empty view when this removal left the class list empty,
                            // for example after deleting the only book.
                            if (bookId != null) checkIfEmpty(bookId)
                            adapter.updateView(type, classBookList)
                            showMsg("删除成功")
                        } else {
                            showMsg(t.returnInfo)
                            // On a server refusal, the unchanged list is handed back to the
                            // adapter.
                            adapter.updateView(type, classBookList)
                        }
                        // Clears the guard so the same book can be deleted again after this reply.
                        mBookId = ""

                        dimssLoading()
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        mBookId = ""
                        dimssLoading()
                    }
                })
    }

    /**
     * 重置添加状态，班级教材为空时显示空View
     * @param bookId
     */
    private fun checkIfEmpty(bookId: String) {
        // Any catalogue item whose bookId equals the argument is marked as not added. The empty
        // view is shown only when classBookList has no items left.
        allBookList.filter { it ->
            it.bookId == bookId
        }.forEach {
            it.isHaveAdd = "0"
        }
        if (classBookList != null && classBookList.isNotEmpty()) {
            return
        }
        empty_view.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        txtv_hint.text = "您还没有添加班级教材"
    }

    override fun onClick(v: View?) {
        if(null==v)return

        // Each tap is matched by comparing v against the views found by id at that moment.
        if(v == findViewById<ImageView>(R.id.img_return)){
            finish()
        }else if(v == findViewById<TextView>(R.id.txgv_ktbx)) {
            // Removing before adding keeps the listener from being registered twice when the class
            // tab is tapped while it is already active.
            try {
                recyclerView.removeOnItemTouchListener(listenerItem)
                recyclerView.addOnItemTouchListener(listenerItem)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // type must be set before the show call, because updateView receives it and picks the
            // row mode from it.
            type = 0
            showMyMaterials()
        }else if(v == findViewById<TextView>(R.id.txgv_bjph)) {
            recyclerView.removeOnItemTouchListener(listenerItem)
            type = 1
            showAllmaterials()
        }else if(v == findViewById<LinearLayout>(R.id.layout_search)){
            MobclickAgent.onEvent(this,"100011")
            // Forwards this screen's own extras, including the class id and range, to the search
            // screen.
            IntentUtils.startActivity(this, SearchClassBookAcivity::class.java, intent.extras)
        }else if(v == findViewById<Button>(R.id.btn_addBook)) {
            recyclerView.removeOnItemTouchListener(listenerItem)
            type = 1
            showAllmaterials()
        }
    }

    private fun showMyMaterials() {
        layout_search.visibility = View.GONE
        resetTitleView()
        txgv_ktbx.setBackgroundResource(R.drawable.class_top_bg_select)
        txgv_ktbx.setTextColor(ContextCompat.getColor(this, R.color.c_FFA6512C))

        // A cached, non-empty class list is shown without a request. An empty one is requested
        // again each time the tab opens.
        if (classBookList != null && classBookList!!.size > 0) {
            adapter!!.updateView(type, classBookList!!)
            empty_view.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            return
        }
        val requestBody = RequestBody()
        requestBody.classId = classId
        requestBody.appId = if (classAppId != null) classAppId!!.toInt() else 0

        // The composed stream delivers the MaterialBean straight to onSuccess.
        api.getClassBookList(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<MaterialBean?>() {

                    override fun onSuccess(materialsModel: MaterialBean?) {
                        // A null bean, a null bookList and an empty bookList all lead to the empty
                        // view with the class hint.
                        if (materialsModel != null && materialsModel.bookList != null && materialsModel.bookList!!.size > 0) {
                            // Refilling in place keeps the instance that the adapter and the other
                            // methods hold.
                            classBookList.clear()
                            classBookList.addAll(materialsModel.bookList!!)
                            adapter.updateView(type, classBookList!!)
                            empty_view.visibility = View.GONE
                            recyclerView.visibility = View.VISIBLE
                        } else {
                            empty_view.visibility = View.VISIBLE
                            recyclerView.visibility = View.GONE
                            txtv_hint.text = "您还没有添加班级教材"
                        }
                    }
                })
    }

    private fun showAllmaterials() {
        layout_search.visibility = View.VISIBLE
        resetTitleView()
        txgv_bjph.setBackgroundResource(R.drawable.class_top_bg_select_right)
        txgv_bjph.setTextColor(ContextCompat.getColor(this, R.color.c_FFA6512C))

        // The catalogue follows the same rule: it is fetched only while allBookList is empty.
        if (allBookList != null && allBookList!!.size > 0) {
            adapter!!.updateView(type, allBookList!!)
            empty_view.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            return
        }
        val requestBody = RequestBody()
        requestBody.classId = classId
        requestBody.appId = if (classAppId != null) classAppId!!.toInt() else 0
        api.getBookList(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<MaterialBean?>() {

                    override fun onSuccess(materialsModel: MaterialBean?) {
                        if (materialsModel != null && materialsModel.bookList != null && materialsModel.bookList!!.size > 0) {
                            allBookList.clear()
                            allBookList.addAll(materialsModel.bookList!!)
                            adapter!!.updateView(type, allBookList!!)
                            empty_view.visibility = View.GONE
                            recyclerView.visibility = View.VISIBLE
                        } else {
                            empty_view.visibility = View.VISIBLE
                            recyclerView.visibility = View.GONE
                            // The catalogue has its own empty hint, separate from the one for the
                            // class list.
                            txtv_hint.text = "没有找到教材数据"
                        }
                    }
                })
    }

    /**
     * any is the command string from the adapter, and position indexes the list of the current
     * tab. "add" reads allBookList, "del" reads classBookList, and "detail" chooses between them
     * by type.
     */
    override fun onItemClick(any: Any, position: Int) {
        if(any is String){
            if("add"==any.toString()){
                val bookId = allBookList[position].bookId
                addClassBook(bookId, position)
            }else if("del"==any.toString()){
                val tipDialog = TipsDialogFragment.newInstance("确定要删除该本教材吗?", TipsDialogFragment.TYPE_TWO_BUTTONS)
                tipDialog.rightClick = View.OnClickListener {
                    // Checked again when the user confirms, because the class list can change
                    // while the dialog is open.
                    if (position < classBookList.size) {
                        // Deletion is keyed by classBookId, the link id returned when the book was
                        // added, not by bookId.
                        val classBookId = classBookList[position].classBookId
                        delClassBook(classBookId, position)
                    }
                    tipDialog.dismiss()
                }
                tipDialog.show(supportFragmentManager, "delbookDialog");
            }else if("detail"==any.toString()){
                // Passes the book's id, picture, name and the class id to the detail screen.
                val intent = Intent(this, MaterialDetailActivity::class.java)
                val bookId: String = if (type == 0) classBookList[position].bookId else allBookList[position].bookId
                val bookPic: String = if (type == 0) classBookList[position].img else allBookList[position].img
                val bookName: String = if (type == 0) classBookList[position].bookName else allBookList[position].bookName
                intent.putExtra("bookId", bookId)
                intent.putExtra("bookPic", bookPic)
                intent.putExtra("classId", classId)
                intent.putExtra("bookName", bookName)
                startActivity(intent)
            }
        }
    }

    /**
     * 添加图书
     */
    private fun addClassBook(bookId: String, position: Int) {
        // Unlike delClassBook, this has no repeat guard and shows no loading indicator.
        val requestBody = RequestBody()
        requestBody.classId = classId
        requestBody.bookId = bookId
        api.addClassBook(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonsSubscriber<Response<Any>>() {
                    override fun onSuccess(t: Response<Any>?) {
                        if (t!!.isSuccess) {
                            try {
                                // Reads classBookId from the response content as JSON. If parsing
                                // or getString throws, neither list has been changed and only the
                                // stack trace is printed.
                                val json = JSONObject(t.content.toString())
                                val classBookId = json.getString("classBookId")
                                // The new link id is stored on the catalogue item, and that same
                                // object is then appended to classBookList. Both lists therefore
                                // share it, and a later delete finds its classBookId.
                                allBookList[position].classBookId = classBookId
                                classBookList.add(allBookList[position])
                                // Marks the book as added, so the catalogue row shows its added
                                // state.
                                allBookList[position].isHaveAdd = "1"
                                // Redraws the catalogue, since "add" taps come only from that
                                // list.
                                adapter.updateView(type, allBookList)
                                showMsg("添加成功")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } else {
                            showMsg(t.returnInfo)
                        }
                    }
                })
    }

    /**
     * 重置view颜色
     */
    private fun resetTitleView() {
        // Clears both tab highlights; each show method then highlights its own tab.
        txgv_ktbx.setBackgroundResource(0)
        txgv_ktbx.setTextColor(ContextCompat.getColor(this, R.color.c_FF666666))
        txgv_bjph.setBackgroundResource(0)
        txgv_bjph.setTextColor(ContextCompat.getColor(this, R.color.c_FF666666))
    }

    /**
     * The screen opens on the class tab.
     */
    override fun loadData() {
        showMyMaterials()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        // Message 1 carries a book serialized under "bookBean". It is appended to the class list,
        // and the first catalogue item with the same bookId is flagged as added.
        if (messageEvent.what == 1) {
            val bookBean = messageEvent.bundle.getSerializable("bookBean") as MaterialBean.BookListBean

            classBookList.add(bookBean)

            allBookList.firstOrNull { it -> it.bookId == bookBean.bookId }?.isHaveAdd = "1"
            // post defers the redraw to a later pass of the main thread's message loop.
            recyclerView.post({
                adapter.updateView(type, allBookList)
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so the activity stops receiving events once it
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Intent extra keys that initView reads for the class id and the range.
     */
    object Const {
        val CLASSID = "classid"
        val RANGE = "range"
    }
}
