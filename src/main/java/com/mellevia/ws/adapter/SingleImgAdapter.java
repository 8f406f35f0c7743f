/*
 * Shows one image per item, loading each HomeModel.ExperienceEntity's experience picture with a
 * house placeholder. The second constructor can force every row's image to the same layout params.
 */
package com.mellevia.ws.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.model.home.HomeModel;

import java.util.List;

public class SingleImgAdapter extends CommonBaseAdapter{

    /**
     * Holds only the image view of the row bound most recently, because each getView call
     * overwrites it.
     */
    ImageView ivHotDest;
    private ViewGroup.LayoutParams lp;

    public SingleImgAdapter(Context context, List list) {
        super(context, list);
    }

    public SingleImgAdapter(Context context, List<HomeModel.ExperienceEntity> list,ViewGroup.LayoutParams lp) {
        super(context, list);
        this.lp = lp;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = ViewHolder.get(context, convertView, parent, R.layout.layout_single_imageview);
        ivHotDest = (ImageView) vh.getView(R.id.iv_hot_dest);
        // With the first constructor lp stays null, and the layout's own size is kept.
        if(lp != null){
            ivHotDest.setLayoutParams(lp);
        }

        Object item =  list.get(position);
        // Items of any other type get no image load.
        if (item instanceof HomeModel.ExperienceEntity){
            ImageLoaderUtils.loadImage(((HomeModel.ExperienceEntity) item).getExperiencedPicture(),
                    ivHotDest, R.drawable.house, true);
        }
        return vh.getConvertView();
    }
}
