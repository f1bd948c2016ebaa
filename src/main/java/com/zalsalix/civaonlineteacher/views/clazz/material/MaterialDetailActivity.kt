/*
 * Shows a book's name and cover, taken from the launching intent, above a list of its study plan
 * entries fetched by book id. initView reads the intent extras into lateinit fields and builds the
 * adapter with the class and book ids. It must run before loadData, which reads bookId.
 */
package com.zalsalix.civaonlineteacher.views.clazz.material

import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.bumptech.glide.Glide
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.MaterialDetailAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.MaterialDetail
import com.zalsalix.civaonlineteacher.net.RequestBody

import kotlinx.android.synthetic.main.activity_material_detail.*

class MaterialDetailActivity : BaseActivity() {
    lateinit var bookName: String
    lateinit var bookPicture: String
    lateinit var bookId:String
    lateinit var classId:String
    lateinit var adapter: MaterialDetailAdapter

    override fun initView() {
        // All four extras are assigned to non-null lateinit fields, so the launching intent needs
        // to supply bookName, bookPic, bookId and classId.
        bookName = intent.getStringExtra("bookName")
        bookPicture = intent.getStringExtra("bookPic")
        bookId = intent.getStringExtra("bookId")
        classId = intent.getStringExtra("classId")
        book_name_tv.text = bookName
        Glide.with(this).load(bookPicture)
                .into(book_pic_iv)
        adapter = MaterialDetailAdapter(R.layout.item_material_detail,this,classId,bookId)
        plan_rv.layoutManager = LinearLayoutManager(this)
        // Insets each row by 40 pixels left and right and 10 pixels top and bottom.
        plan_rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.set(40, 10, 40, 10)
            }
        })
        plan_rv.adapter = adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_material_detail
    }

    override fun loadData() {
        val body = RequestBody()
        body.bookId = bookId
        api.getWeekPlan(body).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<List<MaterialDetail>>() {
                    override fun onSuccess(materialDetails: List<MaterialDetail>?) {
                        // The header count is the size of the returned list; for example, six
                        // entries show 6.
                        plan_count_tv.text = "学习规划: ${materialDetails!!.size}个week"
                        // Only the first entry's expand flag is cleared. An empty list skips this
                        // step and reaches the adapter unchanged.
                        if (materialDetails.isNotEmpty()){
                            materialDetails[0].isExpand = false
                        }
                        // Replaces all of the adapter's items with the returned list.
                        adapter.setNewData(materialDetails)
                    }
                })

    }
}
