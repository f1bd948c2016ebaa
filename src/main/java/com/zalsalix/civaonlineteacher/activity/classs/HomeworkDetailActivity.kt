/*
 * Shows a homework detail screen with a three-column picture grid and a button that opens a
 * comment dialog. initView fills the adapter with the strings "1" to "6", and each cell loads the
 * launcher icon through Glide whatever its item is. An item decoration spaces the columns.
 * loadData does nothing.
 */
package com.zalsalix.civaonlineteacher.activity.classs

import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.fragment.dialog.ShowCommentDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlinx.android.synthetic.main.activity_homework_detail.*

/**
 * 作业详情页
 */
class HomeworkDetailActivity : BaseActivity() {

    lateinit var pictureAdapter : BaseQuickAdapter<String,BaseViewHolder>
    lateinit var commetDialog : ShowCommentDialogFragment

    override fun getLayoutId(): Int {
        return R.layout.activity_homework_detail
    }

    override fun initView() {
        //TODO 测试
        val temp = ArrayList<String>()
        for (i in 1..6){
            temp.add(i.toString())
        }

        pictureAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_homwork_detail_picture) {
            // The item string is not read; every cell shows the same mipmap image.
            override fun convert(helper: BaseViewHolder?, item: String?) {
                val imageView = helper!!.getView<ImageView>(R.id.iv_picture)
                Glide.with(this@HomeworkDetailActivity)
                        .load(R.mipmap.ic_launcher)
                        .into(imageView)
            }
        }

        picture_rv.layoutManager = GridLayoutManager(this,3)
        picture_rv.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)

                // The column is the adapter position modulo 3; columns 0 and 1 get a 10px right
                // gap, column 2 none, and all get 10px below. For example, position 5 gives 5 % 3
                // = 2, so the right offset is 0.
                when(parent!!.getChildAdapterPosition(view) % 3){
                    0 ->{
                        outRect!!.set(0, 0, 10, 10)
                    }
                    1 ->{
                        outRect!!.set(0, 0, 10, 10)
                    }
                    2 ->{
                        outRect!!.set(0, 0, 0, 10)
                    }
                }
            }
        })

        picture_rv.adapter = pictureAdapter

        //弹框
        commetDialog = ShowCommentDialogFragment()
        comment_tv.setOnClickListener {
            showCommentWindow()
        }

        //设置数据
        pictureAdapter.setNewData(temp)
    }

    private fun showCommentWindow(){
        // Shown under a fixed tag in the support fragment manager.
        commetDialog.show(supportFragmentManager, "ShowCommentDialogFragment")
    }

    override fun loadData() {

    }

}
