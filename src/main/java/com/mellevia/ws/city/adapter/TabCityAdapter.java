/*
 * Shows a tab list of cities. Checked entries get a side line, a triangle and the main colour, and
 * the rest are greyed. Selection lives in each CityModel's check flag: config sets that flag on
 * every model of a given list, and updateData swaps in a new list and refreshes. config does not
 * call notifyDataSetChanged itself.
 */
package com.mellevia.ws.city.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.city.model.CityModel;

import java.util.List;

public class TabCityAdapter extends CommonBaseAdapter<CityModel>{

    public TabCityAdapter(Context context, List<CityModel> list) {
        super(context, list);
    }

    /**
     * Changes only the models, so the caller has to refresh the adapter for the new flags to show.
     */
    public void config(List<CityModel> list, boolean isCheck){
        for(CityModel model: list){
            model.setIsCheck(isCheck);
        }
    }

    public void updateData(List<CityModel> models) {
        // Keeps the given list reference itself, so later edits to those models reach the adapter
        // on its next refresh.
        this.list = models;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityModel cityModel = list.get(position);
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent,
                R.layout.tab_city_list_item);
        TextView textView = (TextView) viewHolder.getView(R.id.tv_city_name);
        ImageView imageViewLeftLine = (ImageView)viewHolder.getView(R.id.iv_left_line);
        ImageView imageViewRightTriangle = (ImageView)viewHolder.getView(R.id.iv_right_triangle);
        if(!TextUtils.isEmpty(cityModel.getName())){
            textView.setText(cityModel.getName());
        }

        setStyle(imageViewLeftLine, imageViewRightTriangle, textView, cityModel.isCheck());

        return viewHolder.getConvertView();

    }

    /**
     * One check flag drives all three views, so each bind rewrites the line visibility, the
     * triangle visibility and the text colour together.
     */
    private void setStyle(ImageView imageViewLeftLine, ImageView imageViewRightTriangle, TextView textView, boolean isCheck){
        if (isCheck){
            imageViewLeftLine.setVisibility(View.VISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.main));
            imageViewRightTriangle.setVisibility(View.VISIBLE);
        }else {
            imageViewLeftLine.setVisibility(View.GONE);
            textView.setTextColor(context.getResources().getColor(R.color.gray_9));
            imageViewRightTriangle.setVisibility(View.GONE);
        }
    }
}
