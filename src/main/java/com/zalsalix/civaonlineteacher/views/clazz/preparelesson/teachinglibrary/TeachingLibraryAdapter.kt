/*
 * Binds each book entry to a list row with its cover image, its title and a count of prepared
 * lessons. Only the layout-and-context constructor stores a context; the other two leave it null,
 * and convert passes that field to the image loader.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson.teachinglibrary

import android.content.Context
import android.support.annotation.LayoutRes
import android.support.v4.content.ContextCompat
import android.widget.ImageView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.MaterialBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.GlideUtils

/**
 * 教材适配器
 */
class TeachingLibraryAdapter : BaseQuickAdapter<MaterialBean.BookListBean, BaseViewHolder> {

    private var context: Context? = null

    constructor(layoutResId: Int, data: List<MaterialBean.BookListBean>?) : super(layoutResId, data) {}

    constructor(data: List<MaterialBean.BookListBean>?) : super(data) {}

    constructor(@LayoutRes layoutResId: Int, context: Context) : super(layoutResId) {
        this.context = context
    }

    override fun convert(helper: BaseViewHolder, item: MaterialBean.BookListBean) {
        // default_book_logo is used both while the cover loads and when it fails to load.
        GlideUtils.loadPlaceImage(context, item.img, helper.getView<ImageView>(R.id.teaching_library_book_iv),
                ContextCompat.getDrawable(mContext, R.drawable.default_book_logo),
                ContextCompat.getDrawable(mContext, R.drawable.default_book_logo))
        helper.setText(R.id.teaching_library_book_title_tv, item.bookName)
                .setText(R.id.teaching_library_book_class_tv, "共" + item.materialNum + "份备课")
    }
}
