/*
 * Fills a grid of device labels, each with a tick or cross drawn at its left depending on the
 * device entity's selected flag. updateCheck stores a new position-to-boolean array and redraws
 * the grid. The icon itself is read from each entity.
 */
package com.mellevia.ws.mall.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.model.mall.DeviceEntity;

import java.util.List;

public class ShowDeviceAdapter extends CommonBaseAdapter<DeviceEntity> {

    private SparseBooleanArray mBooleanArray;

    public ShowDeviceAdapter(Context context, List<DeviceEntity> list) {
        super(context, list);
        // The list must be non-null here, since its size sets the array's initial capacity.
        mBooleanArray = new SparseBooleanArray(list.size());

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = ViewHolder.get(context, convertView, parent,
                R.layout.show_device_dialog_gird_item);
        // The cast works only because the item layout's root view is the TextView itself.
        TextView mTextView = (TextView) mViewHolder.getConvertView();
        DeviceEntity mDeviceEntity = list.get(position);
        // A null entry leaves the row untouched, so a reused view keeps its previous label and
        // icon.
        if (mDeviceEntity != null) {
            mTextView.setText(mDeviceEntity.getLabel());
            Drawable mDrawable = null;
            if (mDeviceEntity.isSelected()) {
                mDrawable = context.getResources().getDrawable(R.mipmap.ic_select);
            } else {
                mDrawable = context.getResources().getDrawable(R.mipmap.ic_wrong);
            }
            // The drawable goes on the left at its own intrinsic size. The other three slots are
            // cleared.
            mTextView.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
        }
        return mViewHolder.getConvertView();
    }

    /**
     * 更新选中状态并刷新列表
     *
     * @param mBooleanArray 文本框下标对应的is_Selected的数据值boolean集合
     */
    public void updateCheck(SparseBooleanArray mBooleanArray) {
        // Replaces the stored array, then forces every visible row to rebind.
        this.mBooleanArray = mBooleanArray;
        notifyDataSetChanged();
    }

}
