/*
 * Shows book items in a RecyclerView, working from its own copy of the supplied list. Each bound
 * row loads a 200x270 cropped cover through GlideUtils, shows the trimmed book name, and reports
 * taps to the listener as an action string ("detail", "del" or "add") plus the row position. The
 * type field controls the add controls: type 0 hides them, and any other value shows either the
 * add button or the added-status text, depending on isHaveAdd. updateView swaps both the items and
 * the type, then rebinds every row.
 */
package com.zalsalix.civaonlineteacher.views.clazz.material

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.MaterialBean
import com.zalsalix.civaonlineteacher.utils.qiniu.Model
import com.zalsalix.civaonlineteacher.utils.qiniu.QiniuImageCrop
import com.drarovik.commonutil.commonutils.GlideUtils
import kotlinx.android.synthetic.main.item_classbook_layout.view.*

class ClassTeachingMaterialsAdapter(private var type: Int, list: List<MaterialBean.BookListBean>, listenerForKotlin: IRecycleViewItemClickListenerForKotlin) : RecyclerView.Adapter<ClassTeachingMaterialsAdapter.ClassTeachingMaterialsViewHolder>() {
    // Rows read only this copy, so changes to the caller's list after construction do not reach
    // the adapter.
    private var tempList: ArrayList<MaterialBean.BookListBean> = java.util.ArrayList()
    private val listenerForKotlin: IRecycleViewItemClickListenerForKotlin = listenerForKotlin

    init {
        tempList.addAll(list)
    }

    override fun getItemCount(): Int {
        return tempList.size
    }

    override fun onBindViewHolder(holder: ClassTeachingMaterialsViewHolder, position: Int) {
        holder.itemView.run {

            // The click lambdas below capture this bind-time position as the index passed to the
            // listener.
            val bean = tempList[position];
            if (type == 0) {
                this.add_book.visibility = View.GONE
                this.txtv_addSatus.visibility = View.GONE
            } else {
                // Only the exact string "0" counts as not yet added; any other value, including
                // null, shows the status text.
                if (bean.isHaveAdd == "0") {
                    this.add_book.visibility = View.VISIBLE
                    this.txtv_addSatus.visibility = View.GONE
                    this.add_book.setOnClickListener {
                        listenerForKotlin.onItemClick("add", position)
                    }
                } else {
                    this.add_book.visibility = View.GONE
                    this.txtv_addSatus.visibility = View.VISIBLE
                    // Rows are recycled, so a row previously bound with "0" would otherwise keep
                    // firing "add".
                    this.add_book.setOnClickListener(null)
                }
            }
            val img = bean.img
            // A null image skips building the crop URL and passes an empty string instead.
            var imgUrl = if (img != null) QiniuImageCrop.Builder(img).setModel(Model.MODEL_2).setWidth(200).setHeight(270).build().get() else ""
            GlideUtils.loadPlaceImage(this.img_booklogo.context,
                    imgUrl,
                    this.img_booklogo,
                    ContextCompat.getDrawable(this.img_booklogo.context, R.drawable.default_book_logo),
                    ContextCompat.getDrawable(this.img_booklogo.context, R.drawable.default_book_logo))
            // A null name shows as empty text; "  Math " displays as "Math".
            this.txtv_bookName.text = bean.bookName?.toString()?.trim() ?: ""
            this.main.setOnClickListener { listenerForKotlin.onItemClick("detail", position) }

            //点击删除教材
            this.delete.setOnClickListener {
                listenerForKotlin.onItemClick("del", position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassTeachingMaterialsViewHolder {
        var itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_classbook_layout, parent, false);
        return ClassTeachingMaterialsViewHolder(itemView);
    }

    fun updateView(type: Int, classBookList: List<MaterialBean.BookListBean>) {
        tempList.clear()
        tempList.addAll(classBookList)
        // The type is set before notifying so the rebound rows use the new mode.
        this.type = type
        notifyDataSetChanged()
    }

    class ClassTeachingMaterialsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
