/*
 * Shows one image per list item in the layout_single_imageview layout. For each
 * HomeModel.ExperienceEntity it loads the experience picture into the holder's image view, with
 * R.drawable.house as the placeholder. The three-argument constructor can also force one size on
 * every image.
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

    /**
     * @Description:体验列表图片adapter
     */
    public class ExperienceImageAdapter extends CommonBaseAdapter {

        public ExperienceImageAdapter(Context context, List list) {
            super(context, list);
        }

        /**
         * Holds only the image view of the most recently bound row; each getView call overwrites
         * it.
         */
        ImageView imageView;
        private ViewGroup.LayoutParams layoutParams;

        public ExperienceImageAdapter(Context context, List<HomeModel.ExperienceEntity> list, ViewGroup.LayoutParams layoutParams) {
            super(context,list);
            this.layoutParams = layoutParams;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.layout_single_imageview);
            imageView = holder.getView(R.id.iv_hot_dest);
            // The same LayoutParams object is set on every row's image; when it is null the
            // layout's own size stays.
            if (layoutParams!=null){
                imageView.setLayoutParams(layoutParams);
            }
            Object object = list.get(position);
            // Items of any other type leave the image view untouched, so a reused row keeps
            // whatever picture it showed before.
            if (object instanceof HomeModel.ExperienceEntity) {
                ImageLoaderUtils.loadImage(((HomeModel.ExperienceEntity) object).getExperiencedPicture(), imageView, R.drawable.house, true);
            }

            return holder.getConvertView();
        }
    }
