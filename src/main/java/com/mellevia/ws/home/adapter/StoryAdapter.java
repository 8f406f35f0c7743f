package com.mellevia.ws.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.model.home.HomeV4Hot;
import com.mellevia.ws.support.DisplayUtils;

import java.util.List;

/**
 * Member stories after the featured one: picture, title, summary and author.
 */
public class StoryAdapter extends CommonBaseAdapter<HomeV4Hot.StoryListBean> {

    public StoryAdapter(Context context, List<HomeV4Hot.StoryListBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.dest_travels_list_item);
        HomeV4Hot.StoryListBean story = list.get(position);
        ImageView image = holder.getView(R.id.iv_story);
        ImageLoaderUtils.loadImage(story.getImgUrl(), image, R.drawable.house, true);
        holder.setTextForTextView(R.id.tv_name_story, DisplayUtils.nullToEmpty(story.getName()));
        holder.setTextForTextView(R.id.tv_content_story, DisplayUtils.nullToEmpty(story.getSummary()));
        holder.setTextForTextView(R.id.tv_story_author, DisplayUtils.nullToEmpty(story.getNickName()));
        return holder.getConvertView();
    }
}
