/*
 * Binds travel story results to dest_travels_list_item rows: a picture, the article name, the
 * scenic spot name, and an author line with the travel date.
 */
package com.mellevia.ws.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.model.home.LittleFind;
import com.mellevia.ws.support.DisplayUtils;

import java.util.List;

public class TravelStoryAdapter extends
        CommonBaseAdapter<LittleFind.TravleResultEntity> {
    public TravelStoryAdapter(Context context,
                              List<LittleFind.TravleResultEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent,
                R.layout.dest_travels_list_item);

        LittleFind.TravleResultEntity entity = list.get(position);
        // A null entry leaves all of the reused row's previous contents in place.
        if (entity != null) {
            ImageView iv_story = holder.getView(R.id.iv_story);
            ImageLoaderUtils.loadImage(entity.getPicUrl(), iv_story,
                    R.drawable.house, true);
            holder.setTextForTextView(R.id.tv_name_story,
                    DisplayUtils.nullToEmpty(entity.getArtticleName()));
            holder.setTextForTextView(R.id.tv_content_story,
                    DisplayUtils.nullToEmpty(entity.getScenicName()));
            // The author line is the author name, then three spaces, then the travel date
            // formatted by DateUtils.toDateSlash. For example, an author X gives X followed by
            // three spaces and the slash-formatted date.
            holder.setTextForTextView(R.id.tv_story_author, DisplayUtils.nullToEmpty(entity.getAuthor())
                    + " " + " " + " " + DateUtils.toDateSlash(entity.getTravelDate()));

        }
        return holder.getConvertView();
    }

}
