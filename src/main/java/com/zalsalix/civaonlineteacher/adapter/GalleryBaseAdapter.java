/*
 * Supplies a fixed set of ten icon drawables to a Gallery, one circular image per position, and
 * draws one position larger as the selected item. The position indexes imgs directly and also
 * serves as the item id. setSelectItem only stores the index; the size is applied in getView, so
 * the new selection shows only after the views are drawn again.
 */
package com.zalsalix.civaonlineteacher.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.zalsalix.cclib.utils.BaseUtils;
import com.zalsalix.civaonlineteacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GalleryBaseAdapter extends BaseAdapter {
    // 图片.
    int[] imgs = new int[] { R.drawable.icon_001, R.drawable.icon_002,
            R.drawable.icon_003, R.drawable.icon_004, R.drawable.icon_005,
            R.drawable.icon_006, R.drawable.icon_007, R.drawable.icon_008,R.drawable.icon_009, R.drawable.icon_010 };
    /**
     * 获取图片的个数
     */
    @Override
    public int getCount() {
        return imgs.length;
    }

    /**
     * 获取指定位置的图片资源ID
     */
    @Override
    public Object getItem(int position) {
        // Returns the drawable resource id boxed as an Integer, not an image.
        return imgs[position];
    }

    /**
     * 获取Item的ID（即位置）
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 选中的Item位置
     */
    int selectItem = 2;

    /**
     * The starting value is 2, so the third icon is enlarged before any call. This method does not
     * notify the Gallery of the change.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    /**
     * 创建View方法
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new view is inflated only when there is none to recycle; a recycled view brings its
        // holder in the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            final LayoutInflater inflater = LayoutInflater.from(parent
                    .getContext());
            convertView = inflater.inflate(R.layout.item_gallery, parent, false);
            viewHolder.iv = convertView.findViewById(R.id.iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.iv.setImageResource(imgs[position]);
        // Both branches set the size because a recycled view may still carry the 120dp params of
        // an earlier selected position.
        if(selectItem == position){
            viewHolder.iv.setLayoutParams(new Gallery.LayoutParams( BaseUtils.dip2px(convertView.getContext(),120),  BaseUtils.dip2px(convertView.getContext(),120)));
        }else {
            viewHolder.iv.setLayoutParams(new Gallery.LayoutParams( BaseUtils.dip2px(convertView.getContext(),100),  BaseUtils.dip2px(convertView.getContext(),100)));
        }
        return convertView;
    }

    class ViewHolder {
        private CircleImageView iv;
    }
}
