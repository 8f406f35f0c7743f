/*
 * Binds one hotel's ResDetailInfo into a card layout: a picture gallery with a page counter, the
 * title, feature tags, a coin price with a struck-through RMB price, a busy-room icon, and a
 * rating block. The two static methods do the same binding; bindViewDetail finds views on a plain
 * View and bindHolderDetail gets them through a ViewHolder. Both attach card and gallery click
 * listeners that open HouseDetailV3Activity with the hotel id under "param". Each visibility
 * toggled here is set in both branches, and the tags are cleared first, so a reused row shows
 * nothing left over from a previous hotel.
 */
package com.mellevia.ws.holiday.binder;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.common.adapter.ViewHolder;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.MyApplication;
import com.mellevia.ws.R;
import com.mellevia.ws.helper.ViewBinder;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.holiday.controller.HouseDetailV3Activity;
import com.mellevia.ws.model.ResDetailInfo;
import com.mellevia.ws.model.holiday.PictureCollect;
import com.mellevia.ws.view.FlowLayout;
import com.mellevia.ws.view.PairClickListener;
import com.mellevia.ws.widget.GalleryImage;

import java.util.ArrayList;
import java.util.List;

public class HouseDetailBinder {


    /**
     * 酒店详情
     *
     * @param convertView 视图
     * @param info        酒店信息
     */
    public static void bindViewDetail(View convertView, final ResDetailInfo info) {
        GalleryImage gallery = (GalleryImage) convertView.findViewById(R.id.gallery);
        final TextView tvPage = (TextView) convertView.findViewById(R.id.tv_page);
        // Built fresh on each bind and final so the page listener below can capture it; the
        // counter total then always matches the list handed to the gallery.
        final List<String> urls = new ArrayList<String>();
        List<PictureCollect> pictureCollectList = info.getPictureCollectList();
        // A null picture list leaves urls empty, which gives an empty gallery and a cleared
        // counter.
        if (pictureCollectList != null) {
            for (int i = 0; i < pictureCollectList.size(); i++) {
                urls.add(pictureCollectList.get(i).getPicUrl());
            }
        }
        // The counter starts on page 1. With 4 pictures the format receives 1 and 4. With no
        // pictures the text is cleared so a reused row cannot show the previous hotel's count.
        if (!urls.isEmpty()) {
            tvPage.setText(String.format(MyApplication.appContext.getResources().getString(R.string.count_number), 1, urls.size()));
        } else {
            tvPage.setText(null);
        }
        // The card and a gallery item open the same screen. Starting an activity from the
        // application context rather than an Activity requires FLAG_ACTIVITY_NEW_TASK.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("param", info.getId());
                ActivityUtils.startNewActivity(MyApplication.appContext, HouseDetailV3Activity.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        });
        gallery.setOnItemClickListener(new PairClickListener() {
            @Override
            public void onPairClick(View v1, View v2, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("param", info.getId());
                ActivityUtils.startNewActivity(MyApplication.appContext, HouseDetailV3Activity.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        });
        gallery.setImageUrl(urls);
        gallery.setPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager position is zero-based, hence the +1: selecting position 2 of 5
                // pictures formats 3 and 5.
                tvPage.setText(String.format(MyApplication.appContext.getResources().getString(R.string.count_number), position + 1, urls.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        TextView name = (TextView) convertView.findViewById(R.id.tv_title);
        // The title formats the destination name first, then the hotel name.
        name.setText(String.format(MyApplication.appContext.getResources().getString(R.string.home_resort_name), info.getDest().getName(), info.getName()));
        FlowLayout tags = (FlowLayout) convertView.findViewById(R.id.fl_tags);
        //酒店属性
        List<String> list = DisplayUtils.splitCommaList(info.getFeatureList());
        tags.removeAllViews();
        if (list != null) {
            ViewBinder.addFirstLineTags(MyApplication.appContext, list, tags);
        }
        TextView price = (TextView) convertView.findViewById(R.id.tv_tour_b_price);
        price.setText(NumberUtils.formatNumberString(info.getCoinBottomPrice()));
        TextView rmbPrice = (TextView) convertView.findViewById(R.id.tv_rmb_price);
        // The strikethrough flag is OR-ed into the existing paint flags, so the flags already set
        // survive. The RMB price is shown crossed out with the "起" suffix.
        rmbPrice.getPaint().setFlags(rmbPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        rmbPrice.setText("¥" + NumberUtils.formatNumberString(info.getRmbBottomPrice()) + "起");
        //评分
        TextView grade = (TextView) convertView.findViewById(R.id.tv_grade);
        //评语
        TextView gradeLabel = (TextView) convertView.findViewById(R.id.tv_grade_class);
        //评论人数
        TextView commNumber = (TextView) convertView.findViewById(R.id.tv_comment);
        //舒适度
        TextView comfortable = (TextView) convertView.findViewById(R.id.tv_comfortable);
        LinearLayout commentNumber = (LinearLayout) convertView.findViewById(R.id.ll_all_pinlun);
        //价格
        LinearLayout ll_price = (LinearLayout) convertView.findViewById(R.id.ll_price);
        //图标
        ImageView busyIcon = (ImageView) convertView.findViewById(R.id.iv_mang_fang);
        //显示忙房
        if (TextUtils.isEmpty(info.getCoinBottomPrice())
                || "0".equals(NumberUtils.formatNumberString(info.getCoinBottomPrice()))) {
            busyIcon.setVisibility(View.VISIBLE);
            ll_price.setVisibility(View.GONE);
        } else {
            busyIcon.setVisibility(View.GONE);
            ll_price.setVisibility(View.VISIBLE);
        }
        double commentCount = 0;
        // Double.parseDouble throws on null and on non-numeric text. Both are caught and counted
        // as 0, which hides the rating block.
        try {
            commentCount = Double.parseDouble(info.getCommentNum());
        } catch (Exception e) {
            commentCount = 0;
        }
        //评论为0 不显示
        if (commentCount == 0) {
            commentNumber.setVisibility(View.GONE);
        } else {
            commentNumber.setVisibility(View.VISIBLE);
            // The score, its label and the count text are only written when the block is visible.
            // The count text is the formatted number followed by "条点评".
            grade.setText(NumberUtils.formatNumberString(info.getCommentAverageScore()));
            gradeLabel.setText(DisplayUtils.ratingLabelText(info.getCommentAverageScore()));
            commNumber.setText(NumberUtils.formatNumberString(info.getCommentNum()) + "条点评");
        }

        // The hotel grade text is set directly as returned.
        comfortable.setText(info.getHotelGrade());
    }

    /**
     * 酒店列表
     *
     * @param holder 视图
     * @param info   酒店信息
     */
    public static void bindHolderDetail(ViewHolder holder, final ResDetailInfo info) {
        // Performs the same binding as bindViewDetail, but looks each view up through the
        // ViewHolder. The counter, click and visibility rules are identical.
        GalleryImage gallery = (GalleryImage) holder.getView(R.id.gallery);
        final TextView tvPage = (TextView) holder.getView(R.id.tv_page);
        final List<String> urls = new ArrayList<String>();
        List<PictureCollect> pictureCollectList = info.getPictureCollectList();
        if (pictureCollectList != null) {
            for (int i = 0; i < pictureCollectList.size(); i++) {
                urls.add(pictureCollectList.get(i).getPicUrl());
            }
        }
        if (!urls.isEmpty()) {
            tvPage.setText(String.format(MyApplication.appContext.getResources().getString(R.string.count_number), 1, urls.size()));
        } else {
            tvPage.setText(null);
        }
        // The row's own convert view takes the whole-card click. Its listener is replaced on each
        // bind, so the captured info is always the current hotel.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("param", info.getId());
                ActivityUtils.startNewActivity(MyApplication.appContext, HouseDetailV3Activity.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        });
        gallery.setOnItemClickListener(new PairClickListener() {
            @Override
            public void onPairClick(View v1, View v2, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("param", info.getId());
                ActivityUtils.startNewActivity(MyApplication.appContext, HouseDetailV3Activity.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        });
        gallery.setImageUrl(urls);
        gallery.setPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Zero-based position plus one, against the size of this bind's urls list.
                tvPage.setText(String.format(MyApplication.appContext.getResources().getString(R.string.count_number), position + 1, urls.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        TextView name = (TextView) holder.getView(R.id.tv_title);
        name.setText(String.format(MyApplication.appContext.getResources().getString(R.string.home_resort_name), info.getDest().getName(), info.getName()));
        FlowLayout tags = (FlowLayout) holder.getView(R.id.fl_tags);
        //酒店属性
        List<String> list = DisplayUtils.splitCommaList(info.getFeatureList());
        // Clearing before adding matters more here, because holders are recycled between list
        // rows.
        tags.removeAllViews();
        if (list != null) {
            ViewBinder.addFirstLineTags(MyApplication.appContext, list, tags);
        }
        TextView price = (TextView) holder.getView(R.id.tv_tour_b_price);
        price.setText(NumberUtils.formatNumberString(info.getCoinBottomPrice()));
        TextView rmbPrice = (TextView) holder.getView(R.id.tv_rmb_price);
        rmbPrice.getPaint().setFlags(rmbPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        rmbPrice.setText("¥" + NumberUtils.formatNumberString(info.getRmbBottomPrice()) + "起");
        //评分
        TextView grade = (TextView) holder.getView(R.id.tv_grade);
        //评语
        TextView gradeLabel = (TextView) holder.getView(R.id.tv_grade_class);
        //评论人数
        TextView commNumber = (TextView) holder.getView(R.id.tv_comment);
        //舒适度
        TextView comfortable = (TextView) holder.getView(R.id.tv_comfortable);
        LinearLayout commentLayout = (LinearLayout) holder.getView(R.id.ll_all_pinlun);
        //价格
        LinearLayout ll_price = (LinearLayout) holder.getView(R.id.ll_price);
        //图标
        ImageView busyIcon = (ImageView) holder.getView(R.id.iv_mang_fang);
        //显示忙房
        if (TextUtils.isEmpty(info.getCoinBottomPrice())
                || "0".equals(NumberUtils.formatNumberString(info.getCoinBottomPrice()))) {
            busyIcon.setVisibility(View.VISIBLE);
            ll_price.setVisibility(View.GONE);
        } else {
            busyIcon.setVisibility(View.GONE);
            ll_price.setVisibility(View.VISIBLE);
        }
        //评论数
        double commentCount = 0;
        try {
            // Null or unparsable counts fall back to 0 and hide the comment layout.
            commentCount = Double.parseDouble(info.getCommentNum());
        } catch (Exception e) {
            commentCount = 0;
        }
        //评论为0 不显示
        if (commentCount == 0) {
            commentLayout.setVisibility(View.GONE);
        } else {
            commentLayout.setVisibility(View.VISIBLE);
            grade.setText(NumberUtils.formatNumberString(info.getCommentAverageScore()));
            gradeLabel.setText(DisplayUtils.ratingLabelText(info.getCommentAverageScore()));
            commNumber.setText(NumberUtils.formatNumberString(info.getCommentNum()) + "条点评");
        }
        // Here the hotel grade passes through DisplayUtils.nullToEmpty, whereas bindViewDetail
        // sets it directly.
        comfortable.setText(DisplayUtils.nullToEmpty(info.getHotelGrade()));
    }


}
