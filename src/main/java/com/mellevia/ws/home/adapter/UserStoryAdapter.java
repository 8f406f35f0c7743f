/*
 * Binds user stories to rows with a photo, a name and a summary, and hides the divider under the
 * last row. Both the row count and the item for each position come from the list held by the base
 * adapter.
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
import com.mellevia.ws.model.home.HomeModel;

import java.util.List;

/**
 * 类描述：用户故事列表
 */

public class UserStoryAdapter extends CommonBaseAdapter<HomeModel.NewStoriesEntity> {

    public UserStoryAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.tab2_home_user_story_list_item);
        View view_divider_story = viewHolder.getView(R.id.view_divider_story);
        // The layout may lack this divider, hence the null check. The last item is the only
        // position that hides it.
        if (view_divider_story != null) {
            // With five stories, only position 4, which equals size minus one, hides the divider.
            // If a story is appended, the former last row shows its divider again the next time it
            // is bound.
            if (position == list.size() - 1) {
                view_divider_story.setVisibility(View.GONE);
            } else {
                view_divider_story.setVisibility(View.VISIBLE);
            }
        }
        HomeModel.NewStoriesEntity story = list.get(position);
        ImageView iv_photo = viewHolder.getView(R.id.iv_story);
        ImageLoaderUtils.loadImage(story.getMainImage(),iv_photo, R.drawable.house, true);
        // Name and summary go straight to their text views as the story entity returns them.
        viewHolder.setTextForTextView(R.id.tv_name_story, story.getName());
        viewHolder.setTextForTextView(R.id.tv_content_story, story.getSummary());
        return viewHolder.getConvertView();
    }
}
