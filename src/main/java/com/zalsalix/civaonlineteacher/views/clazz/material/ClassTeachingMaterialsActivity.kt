/*
 * Shows a class's textbooks in one RecyclerView with two tabs: books already added to the class
 * (type 0) and every book that can be added (type 1). Each tab's list is fetched once and cached
 * in classBookList or allBookList. Later adds, deletes and EventBus messages edit those caches and
 * each bean's isHaveAdd flag instead of fetching again. A single adapter redraws whichever list
 * matches type and reports row actions back through onItemClick as the strings add, del or detail.
 * The fromDouble flag from the launching intent sends both fetches to the double-teacher endpoint
 * on newApi, and initView must run before loadData.
 */
package com.zalsalix.civaonlineteacher.views.clazz.material

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.MaterialBean
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleMaterialBean
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.widget.SwipeItemLayout
import com.zalsalix.civaonlineteacher.widget.TipsDialogFragment

import kotlinx.android.synthetic.main.activity_class_teaching_materials.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 班级教材界面
 */
class ClassTeachingMaterialsActivity : BaseActivity(), View.OnClickListener, IRecycleViewItemClickListenerForKotlin {
    /**
     * Cache for the class tab. The first class-list fetch fills it; addClassBook, delClassBook and
     * onMessageEvent then keep it in step locally, and the two add paths only append once it
     * already has rows.
     */
    lateinit var classBookList: MutableList<MaterialBean.BookListBean>
    /**
     * Cache for the all-books tab. Its beans carry isHaveAdd, which becomes 1 when a book is added
     * to the class and 0 when it is deleted, so the adapter can mark them.
     */
    lateinit var allBookList: MutableList<MaterialBean.BookListBean>
    lateinit var classId: String
    /**
     * Range extra, turned into the request appId with Integer.parseInt. Null sends 0, and a
     * non-numeric value throws NumberFormatException.
     */
    private var classAppId: String? = null
    lateinit var adapter: ClassTeachingMaterialsAdapter
    lateinit var linearManager: LinearLayoutManager
    lateinit var listenerItem: RecyclerView.OnItemTouchListener
    /**
     * Which tab is showing: 0 for class books, 1 for all books. It is passed to the adapter on
     * every updateView and decides which list a detail click reads.
     */
    private var type: Int = 0

    /**
     * Starting-tab switch read in initReceive: loadData opens the class tab for 0 and the
     * all-books tab for any other value.
     */
    private var addAll: Int? = 0
    /**
     * True when the activity is launched through startDouble with true. It routes both fetches to
     * newApi.findClassDoubleTeachBookList, blocks the detail screen and makes back post event 28.
     */
    private var fromDouble = false

    /**
     * Id of the delete request in flight. A second delete with the same id is refused until the
     * response or a failure resets this to an empty string.
     */
    var mBookId: String = ""

    /**
     * Holds the same key strings as the companion constants; the launch helpers and initReceive
     * use the companion ones.
     */
    object Const {
        const val CLASSID = "classid"
        const val RANGE = "range"
    }

    companion object {
        const val CLASSID = "classid"
        const val RANGE = "range"
        /**
         * ADDALL carries the starting tab and WHERE the double-teacher flag. start leaves WHERE
         * unset, so initReceive reads false.
         */
        const val ADDALL = "add_all"
        const val WHERE = "extral_where"

        fun start(context: Context, classId: String?, appId: String?, addAll: Int?) {
            val intent = Intent(context, ClassTeachingMaterialsActivity::class.java)
            intent.putExtra(CLASSID, classId)
            intent.putExtra(RANGE, appId)
            intent.putExtra(ADDALL, addAll)
            context.startActivity(intent)
        }

        /**
         * Same as start plus the WHERE flag; passing true makes the screen use the double-teacher
         * book lists.
         */
        fun startDouble(context: Context, classId: String?, appId: String?, addAll: Int?, double: Boolean) {
            val intent = Intent(context, ClassTeachingMaterialsActivity::class.java)
            intent.putExtra(CLASSID, classId)
            intent.putExtra(RANGE, appId)
            intent.putExtra(ADDALL, addAll)
            intent.putExtra(WHERE, double)
            context.startActivity(intent)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_class_teaching_materials
    }

    /**
     * Wires the tab, search and add buttons to onClick, reads the launch extras, and builds the
     * adapter on classBookList with the starting type 0. The swipe touch listener is attached so
     * rows on the class tab can be swiped; paths that switch to all books remove it.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        img_return.setOnClickListener(this)
        txgv_ktbx.setOnClickListener(this)
        txgv_bjph.setOnClickListener(this)
        layout_search.setOnClickListener(this)
        btn_addBook.setOnClickListener(this)
        linearManager = LinearLayoutManager(this)
        initReceive()
        classBookList = mutableListOf()
        allBookList = mutableListOf()

        // This second listener replaces the one set above, so the return button goes through
        // onBackPressed and, in double-teacher mode, posts event 28 before closing.
        img_return?.setOnClickListener {
            onBackPressed()
        }

        listenerItem = SwipeItemLayout.OnSwipeItemTouchListener(this)
        recyclerView.addOnItemTouchListener(listenerItem)

        adapter = ClassTeachingMaterialsAdapter(type, classBookList, this)
        recyclerView.layoutManager = linearManager
        recyclerView.adapter = adapter

    }


    /**
     * Must run before any request, because both fetch methods read classId, classAppId and
     * fromDouble.
     */
    private fun initReceive() {
        classId = intent.getStringExtra(CLASSID)
        classAppId = intent.getStringExtra(RANGE)
        addAll = intent.getIntExtra(ADDALL, 0)
        fromDouble = intent.getBooleanExtra(WHERE, false)
    }


    /**
     * Deletes one class book by its classBookId and mirrors the result locally. On success the
     * matching all-books beans get isHaveAdd 0, the row at postion is removed, and the empty state
     * is checked. The dialog caller only calls this when classBookId is present, because the !!
     * below throws on null.
     */
    private fun delClassBook(bookId: String?, postion: Int) {
        MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100012)
        val body = RequestBody()
        //防止重复连击
        if (bookId != null) {
            // Example: two quick confirmations on the same row send the same id. While the first
            // request is pending, mBookId equals that id, so the second shows a toast and returns.
            if (mBookId == bookId) {
                showMsg("请勿重复添加教材")
                return
            }
        }
        mBookId = bookId!!
        body.classBookId = mBookId
        showLoading()
        api.delClassBook(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonsSubscriber<Response<Any>>() {
                    override fun onSuccess(t: Response<Any>?) {
                        if (t == null) {
                            throw NullPointerException()
                        }
                        if (t.isSuccess) {
                            // Must read classBookList[postion] before the removeAt below, while
                            // the index still points at the deleted row.
                            allBookList.filter {
                                it.bookId == classBookList[postion].bookId
                            }.forEach {
                                it.isHaveAdd = "0"
                            }
                            classBookList.removeAt(postion)
                            bookId?.let {
                                checkIfEmpty(it)
                            }
                            adapter.updateView(type, classBookList)
                            showMsg("删除成功")

                        } else {
                            showMsg(t.returnInfo)
                            adapter.updateView(type, classBookList)
                        }
                        // Reset after both outcomes so the same book can be deleted again later.
                        mBookId = ""
                        dismissLoading()
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        mBookId = ""
                        dismissLoading()
                    }
                })
    }

    /**
     * Resets isHaveAdd on beans whose bookId equals the given id. It then swaps the list for the
     * empty view once the class list has no rows left.
     */
    private fun checkIfEmpty(bookId: String) {
        allBookList.filter {
            it.bookId == bookId
        }.forEach {
            it.isHaveAdd = "0"
        }
        if (classBookList.isNotEmpty()) {
            return
        }
        empty_view.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        txtv_hint.text = "您还没有添加班级教材"
    }


    /**
     * Routes the header buttons. Each tab switch sets type before calling the show method, so the
     * adapter and later item clicks use the matching list.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (v) {
                img_return -> {
                    finish()
                }
                txgv_ktbx -> {
                    MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_70100009)
                    try {
                        // Removing the listener before adding it keeps it registered only once,
                        // even when the class tab is already showing.
                        recyclerView.removeOnItemTouchListener(listenerItem)
                        recyclerView.addOnItemTouchListener(listenerItem)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    type = 0
                    showMyMaterials()
                }
                txgv_bjph -> {
                    MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_70100007)
                    // Rows on the all-books tab are not swipeable, so the swipe listener is
                    // detached before the switch.
                    recyclerView.removeOnItemTouchListener(listenerItem)
                    type = 1
                    showAllmaterials()
                }
                layout_search -> {
                    //搜索
                    MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100020)
                    // The search screen gets this activity's extras, so it sees the same class id,
                    // range and flags.
                    IntentUtils.startActivity(this, SearchClassBookAcivity::class.java, intent.extras)
                }

                // Opens the all-books tab by the same path as the right tab button.
                btn_addBook -> {
                    recyclerView.removeOnItemTouchListener(listenerItem)
                    type = 1
                    showAllmaterials()
                }

                else -> {
                }
            }
        }
    }

    // 显示我的教材
    private fun showMyMaterials() {
        // Highlights the class tab. If the cached class list has rows it shows them; an empty
        // cache, including one emptied by deletes, triggers a fresh fetch.
        layout_search.visibility = View.GONE
        resetTitleView()
        txgv_ktbx.setBackgroundResource(R.drawable.class_top_bg_select)
        txgv_ktbx.setTextColor(ContextCompat.getColor(this, R.color.c_FFA6512C))
        if (classBookList.size > 0) {//如果已有数据
            adapter.updateView(type, classBookList)
            empty_view.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        } else {//新请求数据
            val body = RequestBody()
            body.setClassId(classId)
            // A null classAppId sends 0; for example the string 3 becomes the number 3.
            body.setAppId(if (classAppId != null) Integer.parseInt(classAppId) else 0)
            // Normal mode reads the class list from api. Double-teacher mode reads from newApi
            // with isAllDouble empty, while the all-books tab sends 1.
            if (!fromDouble) {
                api.getClassBookList(body)
                        .compose(RequestUtils.handleResult())
                        .subscribe(object : CommonsSubscriber<MaterialBean>() {
                            override fun onSuccess(t: MaterialBean?) {
                                // A null response, a null list and an empty list all show the
                                // empty view with the no-class-books hint.
                                if (t == null || t.bookList == null || t.bookList.size <= 0) {
                                    empty_view.visibility = View.VISIBLE
                                    recyclerView.visibility = View.GONE
                                    txtv_hint.text = "您还没有添加班级教材"

                                } else {
                                    // The list is cleared before filling so a repeated fetch never
                                    // duplicates rows.
                                    classBookList.clear()
                                    classBookList.addAll(t.bookList)
                                    adapter.updateView(type, classBookList)
                                    empty_view.visibility = View.GONE
                                    recyclerView.visibility = View.VISIBLE
                                }
                            }

                        })
            } else {
                body.isAllDouble = ""
                newApi.findClassDoubleTeachBookList(body)
                        .compose(RequestUtils.handleResult())
                        .subscribe(object : CommonsSubscriber<DoubleMaterialBean>() {
                            override fun onSuccess(materialBean: DoubleMaterialBean?) {
                                if (materialBean == null || ListUtils.isEmpty(materialBean.bookList)) {
                                    empty_view.visibility = View.VISIBLE
                                    recyclerView.visibility = View.GONE
                                    txtv_hint.text = "没有找到教材数据"
                                } else {
                                    // In double-teacher mode the class tab fills classBookList
                                    // and does not copy isHaveAdd.
                                    classBookList.clear()

                                    // Each double-teacher item is copied into a
                                    // MaterialBean.BookListBean, with pictureURL mapped to img, so
                                    // the shared adapter can show it.
                                    materialBean.bookList!!.forEach {
                                        val bean = MaterialBean.BookListBean()
                                        bean.bookId = it.bookId
                                        bean.bookName = it.bookName
                                        bean.img = it.pictureURL
                                        classBookList.add(bean)
                                    }
                                    adapter.updateView(type, classBookList)
                                    empty_view.visibility = View.GONE
                                    recyclerView.visibility = View.VISIBLE
                                }
                            }

                            // A failed double-teacher fetch shows the same empty view as an empty
                            // result.
                            override fun onFail(errorCode: String?, message: String?) {
                                super.onFail(errorCode, message)
                                empty_view.visibility = View.VISIBLE
                                recyclerView.visibility = View.GONE
                                txtv_hint.text = "没有找到教材数据"
                            }

                            // Errors go only to the base subscriber; the list and empty view are
                            // left as they were.
                            override fun onError(e: Throwable?) {
                                super.onError(e)

                            }
                        })
            }
        }
    }


    // 显示所有教材
    private fun showAllmaterials() {
        // Mirrors showMyMaterials for the all-books tab, and also shows the search entry, which
        // the class tab hides.
        layout_search.visibility = View.VISIBLE
        resetTitleView()
        txgv_bjph.setBackgroundResource(R.drawable.class_top_bg_select_right)
        txgv_bjph.setTextColor(ContextCompat.getColor(this, R.color.c_FFA6512C))
        if (allBookList.size > 0) {// 如果已有数据
            adapter.updateView(type, allBookList)
            empty_view.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            return
        } else { // 新请求数据
            val body = RequestBody()
            body.setClassId(classId)
            body.setAppId(if (classAppId != null) Integer.parseInt(classAppId) else 0)
            if (!fromDouble) {
                api.getBookList(body)
                        .compose(RequestUtils.handleResult())
                        .subscribe(object : CommonsSubscriber<MaterialBean>() {
                            override fun onSuccess(t: MaterialBean?) {
                                if (t == null || t.bookList == null || t.bookList.size <= 0) {
                                    empty_view.visibility = View.VISIBLE
                                    recyclerView.visibility = View.GONE
                                    txtv_hint.text = "没有找到教材数据"
                                } else {
                                    allBookList.clear()
                                    allBookList.addAll(t.bookList)
                                    adapter.updateView(type, allBookList)
                                    empty_view.visibility = View.GONE
                                    recyclerView.visibility = View.VISIBLE
                                }
                            }
                        })
            } else {//新请求数据
                // The value 1 asks findClassDoubleTeachBookList for the full double-teacher list
                // rather than the class's own list.
                body.isAllDouble = "1"
                newApi.findClassDoubleTeachBookList(body)
                        .compose(RequestUtils.handleResult())
                        .subscribe(object : CommonsSubscriber<DoubleMaterialBean>() {
                            override fun onSuccess(materialBean: DoubleMaterialBean?) {
                                if (materialBean == null || ListUtils.isEmpty(materialBean.bookList)) {
                                    empty_view.visibility = View.VISIBLE
                                    recyclerView.visibility = View.GONE
                                    txtv_hint.text = "没有找到教材数据"
                                } else {
                                    allBookList.clear()

                                    materialBean.bookList!!.forEach {
                                        val bean = MaterialBean.BookListBean()

                                        bean.bookId = it.bookId
                                        bean.bookName = it.bookName
                                        bean.img = it.pictureURL
                                        // Unlike the class tab, isHaveAdd is copied here so books
                                        // already in the class are marked.
                                        bean.isHaveAdd = it.isHaveAdd
                                        allBookList.add(bean)
                                    }

                                    adapter.updateView(type, allBookList)
                                    empty_view.visibility = View.GONE
                                    recyclerView.visibility = View.VISIBLE
                                }
                            }

                            override fun onFail(errorCode: String?, message: String?) {
                                super.onFail(errorCode, message)
                                empty_view.visibility = View.VISIBLE
                                recyclerView.visibility = View.GONE
                                txtv_hint.text = "没有找到教材数据"
                            }


                            override fun onError(e: Throwable?) {
                                super.onError(e)
                            }
                        })
            }
        }
    }

    /**
     * Handles row actions the adapter sends as a String tag. add reads allBookList, so it assumes
     * the all-books tab. del asks for confirmation first, and detail opens MaterialDetailActivity
     * for a row of the list that matches type. Other tags and non-String arguments are ignored.
     */
    override fun onItemClick(any: Any, postion: Int) {
        if (any is String) {
            if ("add" == any.toString()) {
                val bookId = allBookList[postion].bookId
                addClassBook(bookId, postion)
            } else if ("del" == any.toString()) {
                // postion is captured now but used only when the right button is pressed, which is
                // why the bounds check runs inside the listener.
                val delbookDialog = TipsDialogFragment.newInstance("确定要删除该本教材吗?", TipsDialogFragment.TYPE_TWO_BUTTONS)
                delbookDialog.rightClick = (object : View.OnClickListener{
                    override fun onClick(view: View) {
                        // The list can change while the dialog is open, so the position is checked
                        // again before indexing.
                        // Double-teacher class books carry no classBookId, so they cannot be deleted here.
                        if (postion < classBookList.size && classBookList[postion].classBookId != null) {
                            val classBookId = classBookList[postion].classBookId
                            MobClickUpDateHelper.setMobUpDate(this@ClassTeachingMaterialsActivity, MobClickUpDateHelper.EXTRA_100021)
                            delClassBook(classBookId, postion)
                        }
                        delbookDialog.dismiss()
                    }

                })
                delbookDialog.show(supportFragmentManager, "delbookDialog")
            } else if ("detail" == any.toString()) {
                MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_70100008)
                // Double-teacher books get no detail screen here, although the click is still
                // counted above.
                if (fromDouble) return
                val intent = Intent(this, MaterialDetailActivity::class.java)
                var bookId = ""
                var bookPic = ""
                var bookName = ""
                // If the chosen list is empty, the extras stay empty strings and the detail screen
                // still opens. A position past the end returns without opening it.
                if (type == 0) {

                    if (!ListUtils.isEmpty(classBookList)) {
                        if (postion >= classBookList.size)
                            return
                        bookId = classBookList[postion].bookId
                        bookPic = classBookList[postion].img
                        bookName = classBookList[postion].bookName
                    }
                } else {
                    //点击全部教材时，跳转到教材详情
                    if (!allBookList.isEmpty()) {
                        if (postion >= allBookList.size)
                            return

                        bookId = allBookList[postion].bookId
                        bookPic = allBookList[postion].img
                        bookName = allBookList[postion].bookName
                    }
                }
                intent.putExtra("bookId", bookId)
                intent.putExtra("bookPic", bookPic)
                intent.putExtra("classId", classId)
                intent.putExtra("bookName", bookName)

                startActivity(intent)
            }
        }
    }


    /**
     * Adds the book to the class and then updates the bean at postion in allBookList. The response
     * content is parsed as JSON for the server's classBookId, and isHaveAdd becomes 1. If
     * classBookId is missing, getString throws JSONException, which is caught, so nothing changes
     * and no toast shows.
     */
    private fun addClassBook(bookId: String, postion: Int) {
        // Repeat taps that ClickUtils.isFastDoubleClick(3000) reports are dropped before any
        // request is sent.
        if (ClickUtils.isFastDoubleClick(3000)) return
        val body = RequestBody()
        body.setClassId(classId)
        body.setBookId(bookId)
        api.addClassBook(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonsSubscriber<Response<Any>>() {
                    override fun onSuccess(t: Response<Any>?) {
                        if (t == null) {
                            throw NullPointerException()
                        }
                        if (t.isSuccess) {
                            try {
                                val json = JSONObject(t.content.toString())
                                val classBookId = json.getString("classBookId")
                                allBookList[postion].classBookId = classBookId
                                // When the class list is already loaded, the same bean object
                                // goes into it, so the isHaveAdd change below also shows there.
                                // classBookId is set first because deleting from the class list
                                // later sends that id.
                                if (classBookList.isNotEmpty()) classBookList.add(allBookList[postion])

                                allBookList[postion].isHaveAdd = "1"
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
     * Clears both tab highlights so each show method can highlight only its own tab.
     */
    private fun resetTitleView() {
        txgv_ktbx.setBackgroundResource(0)
        txgv_ktbx.setTextColor(ContextCompat.getColor(this, R.color.c_FF666666))
        txgv_bjph.setBackgroundResource(0)
        txgv_bjph.setTextColor(ContextCompat.getColor(this, R.color.c_FF666666))
    }

    /**
     * Picks the starting tab from addAll. With 0 it loads the class list; with anything else it
     * detaches the swipe listener and loads all books as type 1.
     */
    override fun loadData() {
        if (addAll != null && addAll == 0) {
            showMyMaterials()
        } else {
            recyclerView.removeOnItemTouchListener(listenerItem)
            type = 1
            showAllmaterials()
        }
    }

    /**
     * Runs on the main thread for each posted MessageEvent. Only what == 1 is handled; it carries
     * a BookListBean under bookBean in its bundle, and that book is marked as added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        if (messageEvent.what == 1) {
            val bookBean = messageEvent.bundle.getSerializable("bookBean") as MaterialBean.BookListBean
            // An unloaded class list is fetched whole on the next visit to the class tab.
            if (classBookList.isNotEmpty()) classBookList.add(bookBean)
            // Only the first bean with the same bookId is marked, because the loop stops there.
            for (bean in allBookList) {
                if (bean.bookId == bookBean.bookId) {
                    bean.isHaveAdd = "1"
                    break
                }
            }
            // The redraw is posted to the RecyclerView, so it runs after the current main-thread
            // work rather than during event delivery.
            recyclerView.post(Runnable {
                adapter.updateView(type, allBookList)
            })

        }
    }

    /**
     * Unregisters the subscriber that initView registered, so EventBus stops delivering to a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * In double-teacher mode event 28 is posted before the activity closes; normal mode just
     * closes.
     */
    override fun onBackPressed() {
        if (fromDouble) {
            val messageEvent = MessageEvent(28, Bundle())
            EventBus.getDefault().post(messageEvent)
        }
        super.onBackPressed()
    }
}
