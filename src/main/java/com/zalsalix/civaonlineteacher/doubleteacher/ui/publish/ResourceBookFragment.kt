/*
 * Binds a ResourceBookModel to one EducateResourceView, looked up by id on each use. That view
 * shows a paged main list of books, a class row, a top row of books for the chosen class and a
 * bottom row of resource types. View events flow into the model as refresh, load-more, class and
 * type calls, and LiveData observers push the results back into the view. Item clicks open
 * BookDetailActivity with the clicked bean, found by position in the model's current LiveData
 * lists, so those lists must stay in step with what the view shows.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.ChooseBookBean
import com.zalsalix.civaonlineteacher.bean.message.ClassBean
import com.zalsalix.civaonlineteacher.bean.message.ResTypeBean
import com.zalsalix.civaonlineteacher.databinding.ActivityResourceBookBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.CCBaseFragment2
import com.zalsalix.civaonlineteacher.widget.resourceView.EducateResourceView
import com.zalsalix.civaonlineteacher.widget.resourceView.IClickListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.io.Serializable
import java.util.ArrayList

class ResourceBookFragment : CCBaseFragment2<ActivityResourceBookBinding, ResourceBookModel>(),
    OnRefreshListener, OnLoadMoreListener, IClickListener {

    companion object {
        fun newInstance() = ResourceBookFragment()
    }


    /**
     * Clears the top book row before reloading, because the model's refresh also empties its
     * per-class book cache. The model then reloads page 1 with the current bottom type, plus the
     * class and type lists.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        view!!.findViewById<EducateResourceView>(R.id.resourceView).setBookData(emptyList())
        viewModel.refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for another page only while the last response reported one. Otherwise the load-more
        // spinner is stopped here, because no request is made and so no loadEnd will arrive to
        // stop it.
        if (viewModel.hasNext.value!!) {
            viewModel.loadMore()
        } else {
            view!!.findViewById<EducateResourceView>(R.id.resourceView).finishLoadMore()
        }
    }

    override fun initView(arguments: Bundle?) {
        view!!.findViewById<EducateResourceView>(R.id.resourceView).apply {
            setOnRefreshListener(this@ResourceBookFragment)
            setOnLoadMoreListener(this@ResourceBookFragment)
            setOnClassClickListener(this@ResourceBookFragment)
            setOnTopBookClickListener(this@ResourceBookFragment)
            setOnMainClickListener(object : IClickListener {
                override fun onClassClick(isClass: Boolean, pos: Int) {
                    // pos indexes resData, which holds page 1 plus every appended page (see the
                    // resMoreData observer). The bean goes under the "data" key, or null if
                    // nothing has loaded yet.
                    startActivity(BookDetailActivity::class.java,
                        Bundle().apply {
                            putSerializable(
                                "data",
                                viewModel.resData.value?.let { it[pos] } as Serializable?)
                        })
                }
            })
            setOnBottomClickListener(object : IClickListener {
                override fun onClassClick(isClass: Boolean, pos: Int) {
                    // Remembers the chosen type so later refresh and loadMore calls keep filtering
                    // by it. It then reloads the main list from page 1, filtered by that type's
                    // resourceTreeId.
                    viewModel.bottomPos = pos
                    viewModel.getMainData(viewModel.typeData.value?.get(pos)?.resourceTreeId, true)

                    bottomPos = pos
                }
            })
        }
    }

    override fun initVariableId() = BR.viewModel

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_resource_book

    override fun initData() {
    }

    override fun initViewObservable() {
        viewModel.run {
            resData.observe(this@ResourceBookFragment, Observer<List<ChooseBookBean>> {
                it?.let {
                    val rView = view!!.findViewById<EducateResourceView>(R.id.resourceView)
                    rView.setData(it)
                }
            })

            resMoreData.observe(this@ResourceBookFragment, Observer<List<ChooseBookBean>> {
                it?.let {
                    (viewModel.resData.value as MutableList<ChooseBookBean>?)?.apply {
                        addAll(it)
                    }
                    view!!.findViewById<EducateResourceView>(R.id.resourceView).addData(it)
                }
            })

            classData.observe(this@ResourceBookFragment, Observer<List<ClassBean>> {
                it?.let {
                    view!!.findViewById<EducateResourceView>(R.id.resourceView).setClassData(it)
                }
            })

            bookData.observe(this@ResourceBookFragment, Observer<ArrayList<ChooseBookBean>> {
                it?.let { data ->
                    val topData = mutableListOf<ClassBean>()
                    data.forEach {
                        // Each book becomes a ClassBean so it can be shown by setBookData.
                        // bookName comes first, and easyBookName, or an empty string when it is
                        // null, comes last.
                        val cBean = ClassBean(
                            it.bookName,
                            "",
                            false,
                            it.easyBookName ?: ""
                        )
                        topData.add(cBean)
                    }
                    view!!.findViewById<EducateResourceView>(R.id.resourceView)
                        .setBookData(topData)
                }
            })

            typeData.observe(this@ResourceBookFragment, Observer<List<ResTypeBean>?> {
                it?.let {
                    view!!.findViewById<EducateResourceView>(R.id.resourceView)
                        .setBottomData(it)
                }
            })

            // Fires after every main-list response, success or failure, so both spinners are
            // stopped whatever the Boolean holds.
            loadEnd.observe(this@ResourceBookFragment, Observer<Boolean> {
                view!!.findViewById<EducateResourceView>(R.id.resourceView).finishRefresh()
                view!!.findViewById<EducateResourceView>(R.id.resourceView).finishLoadMore()
            })
        }
    }

    override fun onClassClick(isClass: Boolean, pos: Int) {
        if (isClass) {
            // Selecting the class that is already shown does nothing. Any other class makes the
            // model load its books, from the cache when present, keyed by the ClassBean's value.
            val classIndex = view!!.findViewById<EducateResourceView>(R.id.resourceView).getClassIndex()
            if (pos == classIndex) return
            val classBean = viewModel.classData.value?.let {
                it[pos]
            }
            viewModel.getBookData(classBean?.value)
        } else {
            // When the click is not on a class, pos is a top-row book. It is looked up in bookData
            // and opened in BookDetailActivity, and the view is then toggled.
            startActivity(BookDetailActivity::class.java,
                Bundle().apply {
                    putSerializable("data", viewModel.bookData.value?.let { it[pos] } as Serializable?)
                })
            view!!.findViewById<EducateResourceView>(R.id.resourceView).toggle()
        }
    }
}
