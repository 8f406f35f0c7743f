package com.mellevia.ws.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.helper.ViewBinder;
import com.mellevia.ws.model.ResDetailInfo;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.view.FlowLayout;

import java.util.List;

/**
 * Resources (type 0, priced in tour coins) or packages (other types, priced in yuan): picture,
 * "[dest]name" title, feature tags, score and hotel grade.
 */
public class ResourceAdapter extends CommonBaseAdapter<ResDetailInfo> {
    private int type;

    public ResourceAdapter(Context context, List<ResDetailInfo> list, int type) {
        super(context, list);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.item_member_preference);
        ResDetailInfo item = list.get(position);
        ImageView imageView = holder.getView(R.id.iv_main);
        String picUrl = item.getPictureCollectList() != null && !item.getPictureCollectList().isEmpty()
                ? item.getPictureCollectList().get(0).getPicUrl() : null;
        ImageLoaderUtils.loadImage(picUrl, imageView, R.drawable.house);
        holder.setTextForTextView(R.id.tv_title, DisplayUtils.formatBracketedTitle(
                item.getDest() != null ? item.getDest().getName() : null, item.getName()));
        holder.setTextForTextView(R.id.tv_grade, TextUtils.isEmpty(item.getCommentAverageScore()) ? ""
                : NumberUtils.formatNumberString(item.getCommentAverageScore()) + "分");
        holder.setTextForTextView(R.id.tv_grade_class, DisplayUtils.ratingLabelText(item.getCommentAverageScore()));
        holder.setTextForTextView(R.id.tv_class_type, DisplayUtils.typeLabel(item.getHotelGrade()));
        FlowLayout tags = holder.getView(R.id.fl_tags);
        tags.removeAllViews();
        List<String> features = DisplayUtils.splitCommaList(item.getFeatureList());
        if (features != null) {
            ViewBinder.addFirstLineTags(context, features, tags);
        }
        if (type == 0) {
            holder.setTextForTextView(R.id.tv_tour_b_price, NumberUtils.formatNumberString(item.getCoinBottomPrice()));
            holder.getView(R.id.tv_rmb_price).setVisibility(View.GONE);
            holder.getView(R.id.tv_tour_b_price).setVisibility(View.VISIBLE);
        } else {
            String rmbPrice = NumberUtils.formatNumberString(item.getRmbBottomPrice());
            holder.setTextForTextView(R.id.tv_rmb_price, TextUtils.isEmpty(rmbPrice) ? "" : "\u00a5" + rmbPrice + "起");
            holder.getView(R.id.tv_rmb_price).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_tour_b_price).setVisibility(View.GONE);
        }
        return holder.getConvertView();
    }
}
