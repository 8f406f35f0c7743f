/*
 * Shows a horizontal row of selectable type labels, one per TypeEntity. A checked item gets white
 * text on the main-colour drawable; an unchecked one gets gray_9 text and no background.
 * setAllChecked changes the flags on the list it is given and leaves redrawing to the caller.
 */
package com.mellevia.ws.feature.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.feature.model.TypeEntity;

import java.util.List;

public class TypeSortAdapter extends CommonBaseAdapter<TypeEntity> {

    public TypeSortAdapter(Context context, List<TypeEntity> list) {
        super(context, list);
    }

    /**
     * 所有标签切换全选状态
     */
    public void setAllChecked(List<TypeEntity> checkList, boolean isChecked) {
        // Every item in checkList gets the same flag. No notifyDataSetChanged is issued, so
        // visible rows keep their old style until the adapter refreshes.
        for (TypeEntity item : checkList) {
            item.setChecked(isChecked);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.feature_sort_horizontal_list);
        View view = viewHolder.getConvertView();
        TextView textView = viewHolder.getView(R.id.tv_feature_sort);
        // Checked items get white text on the main-colour background drawable. Unchecked items
        // get gray_9 text and no background.
        if(list.get(position).getChecked()){
            textView.setTextColor(Color.WHITE);
            view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.feature_sort_bg_color_main));
        }else{
            textView.setTextColor(context.getResources().getColor(R.color.gray_9));
            view.setBackgroundDrawable(null);
        }
        // The display name goes to setText without a null guard; TextView shows a null
        // CharSequence as empty text.
        textView.setText(list.get(position).getDisplayName());
        return view;
    }


}
