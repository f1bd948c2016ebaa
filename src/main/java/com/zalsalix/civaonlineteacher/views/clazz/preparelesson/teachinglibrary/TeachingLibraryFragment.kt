/*
 * Shows a class's book list in a pull-to-refresh RecyclerView and reloads it when needed. initView
 * reads the class id, name and app id from the fragment arguments, then sets up the adapter and
 * the swipe listener. onRefresh waits one second, asks the api for the class's books and replaces
 * the adapter's data with the answer. Tapping a book opens TeachingLibraryActivity with request
 * code 106, and a result of 44 or 33 triggers another onRefresh. onRefresh needs initView to have
 * run first, because it reads lateinit fields set there.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson.teachinglibrary

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.MaterialBean
import com.zalsalix.civaonlineteacher.net.RequestBody

class TeachingLibraryFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var className: String
    lateinit var classId: String
    /**
     * Kept as text and parsed on every refresh; a value like "12" becomes 12, while a non-numeric
     * value throws inside the delayed runnable.
     */
    private lateinit var classAppId: String
    lateinit var teachingLibraryAdapter: TeachingLibraryAdapter


    override fun getLayoutId(): Int {
        return R.layout.fragment_teaching_library
    }

    override fun onRefresh() {
        // The spinner is turned on here as well as by the swipe, so calls from initData and
        // onActivityResult show it too.
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = true
        // Load the class's book list after a short delay so the refresh indicator shows
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout).postDelayed(Runnable {
            val requestBody = RequestBody()
            requestBody.classId = classId
            requestBody.appId = Integer.parseInt(classAppId)

            api.getClassBookList(requestBody).compose(RequestUtils.handleResult<MaterialBean>())
                    .subscribe(object : CommonsSubscriber<MaterialBean>() {
                        override fun onSuccess(t: MaterialBean?) {
                            // setNewData swaps in the whole list rather than appending, so each
                            // refresh shows only the latest answer.
                            teachingLibraryAdapter.setNewData(t!!.bookList)
                            // A safe call is used because the fragment's view may be gone by the
                            // time the answer arrives; in that case only the spinner update is
                            // skipped.
                            view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
                        }

                        // On failure the current list stays as it is, and only the spinner is
                        // stopped.
                        override fun onFail(errorCode: String?, message: String?) {
                            view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
                        }
                    })

        }, 1000)
    }

    override fun initData() {
        onRefresh()
    }

    override fun initView() {

        val bundle = arguments
        // If no arguments were set, these fields stay uninitialized and the first read of them
        // throws.
        bundle?.let {
            classId = bundle.getString("CLASSID")
            className = bundle.getString("className")
            classAppId = bundle.getString("classAppId")
        }


        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
        activity?.let {
            // The refresh layout is found through the activity here, not through this fragment's
            // view as on the line above.
            it.findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setColorSchemeColors(ContextCompat.getColor(it, R.color.colorAccent))
            teachingLibraryAdapter = TeachingLibraryAdapter(R.layout.item_teaching_library, it)
        }
        teachingLibraryAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(activity, TeachingLibraryActivity::class.java)
            intent.putExtra("classId", classId)
            intent.putExtra("className", className)
            // position indexes adapter.data, which holds the list from the last successful
            // refresh.
            intent.putExtra("bookName", (adapter.data[position] as MaterialBean.BookListBean).bookName)
            intent.putExtra("bookId", (adapter.data[position] as MaterialBean.BookListBean).bookId)
            // Request code 106 is the one onActivityResult checks before reloading.
            startActivityForResult(intent, 106)
        }

        val recyclerView = view!!.findViewById<RecyclerView>(R.id.teaching_library_rv)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = teachingLibraryAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results 44 or 33 for request 106 reload the list; any other result, such as a
        // cancel, leaves it unchanged.
        if (requestCode == 106 && (resultCode == 44 || resultCode == 33)) {
            onRefresh()
        }
    }


    companion object {
        /**
         * None of these may be null: initView reads them back under the same keys into non-null
         * fields, and classAppId is parsed as an integer.
         */
        fun newInstance(classId: String, className: String, classAppId: String): TeachingLibraryFragment {
            val fragment = TeachingLibraryFragment()
            val args = Bundle()
            args.putString("CLASSID", classId)
            args.putString("className", className)
            args.putString("classAppId", classAppId)
            fragment.arguments = args
            return fragment
        }
    }
}
