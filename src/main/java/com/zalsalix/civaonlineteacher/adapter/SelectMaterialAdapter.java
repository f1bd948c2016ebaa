/*
 * Lists textbook names, one row per book, and reports a tapped row to the listener given in the
 * constructor, passing that book and its position. Rows inflate item_selectmaterial_layout and get
 * their views through the holder's ButterKnife binding.
 */
package com.zalsalix.civaonlineteacher.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListener;
import com.zalsalix.civaonlineteacher.bean.MaterialBean;

import java.util.List;

public class SelectMaterialAdapter extends RecyclerView.Adapter<SelectMaterialAdapter.SelectMaterialViewHolder> {

    private List<MaterialBean.BookListBean> bookList;
    private IRecycleViewItemClickListener<MaterialBean.BookListBean> mIRecycleViewItemClickListener;

    /**
     * The listener arrives as a raw type and is stored in the typed field, so onItemClick receives
     * BookListBean items.
     */
    public SelectMaterialAdapter(List<MaterialBean.BookListBean> bookList, IRecycleViewItemClickListener mIRecycleViewItemClickListener) {
        this.bookList = bookList;
        this.mIRecycleViewItemClickListener = mIRecycleViewItemClickListener;
    }

    @Override
    public SelectMaterialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selectmaterial_layout, parent, false);
        return new SelectMaterialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectMaterialViewHolder holder, int position) {
        MaterialBean.BookListBean bookListBean = bookList.get(position);
        holder.mMaterialName.setText(bookListBean.getBookName());
        // Each bind sets a new click listener that replaces the old one on the recycled row; it
        // captures the bean and the position at bind time.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIRecycleViewItemClickListener.onItemClick(bookListBean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows, so the adapter can be built before the
        // books are loaded.
        return bookList == null || bookList.size() == 0 ? 0 : bookList.size();
    }

    /**
     * The fields are non-private so the generated binding class can assign them; bind in the
     * constructor fills them once per holder.
     */
    class SelectMaterialViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.material_name)
        TextView mMaterialName;
        @BindView(R.id.rootView)
        RelativeLayout rootView;

        public SelectMaterialViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
