/*
 * Caches an inflated list-item view for adapter reuse: get inflates a new layout when no recycled
 * view is passed, and otherwise returns the holder kept in that view's tag, so each row view owns
 * one holder.
 */
package com.zalsalix.cclib.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CommonViewHolder {

    private SparseArray<View> mViews;

    private View convertView;

    private CommonViewHolder(Context context, int layoutId, ViewGroup parent) {

        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);

        mViews = new SparseArray<>();

        // Storing the holder as the tag is what lets get recover it from a recycled convertView;
        // without it get would return null.
        convertView.setTag(this);
    }

    public static CommonViewHolder get(Context context, View convertView, int layoutId,
                                       final int position, ViewGroup parent) {

        if (null == convertView) {

            return new CommonViewHolder(context, layoutId, parent);
        } else {

            return (CommonViewHolder) convertView.getTag();
        }
    }

    public View getConvertView() {

        return convertView;
    }

    public CommonViewHolder setText(int viewId, String text) {

        TextView textView = (TextView) convertView.findViewById(viewId);
        textView.setText(text);
        return this;
    }
}
