/*
 * Binds each floor-plan entry of a house detail to a row with a summary line from describeCottage,
 * up to three price blocks and a tappable plan image. The total, unit and time prices are each
 * hidden when their text is empty. The unit and time rows share the bindPriceRow helper. Tapping
 * the image opens CommentGalleryActivity with a one-item list holding that image's URL.
 */
package com.mellevia.ws.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.home.model.HouseDetail;
import com.mellevia.ws.schedule.controller.CommentGalleryActivity;
import com.mellevia.ws.support.PriceTextBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 别墅详情户型列表adapter
 */
public class HouseTypeAdapter extends CommonBaseAdapter<HouseDetail.CottageList> {

    public HouseTypeAdapter(Context context, List<HouseDetail.CottageList> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = ViewHolder.get(context, convertView, parent, R.layout.home_type_list_item);
        final HouseDetail.CottageList bean = list.get(position);
        TextView tv_name_base = vh.getView(R.id.tv_base);
        tv_name_base.setText(describeCottage(bean));
        //户型总价
        TextView tvTypeTotalPrice = vh.getView(R.id.tv_total_price);
        LinearLayout llTypeTotalPrice = vh.getView(R.id.ll_type_all_price);
        // An empty total price hides the whole total-price block. Both branches set visibility
        // because a reused row can still carry the previous item's state.
        if (TextUtils.isEmpty(bean.getTotalPrice())) {
            llTypeTotalPrice.setVisibility(View.GONE);
        } else {
            llTypeTotalPrice.setVisibility(View.VISIBLE);
            // The total price text is passed to floorToDecimals with 1, then bound through
            // PriceTextBinder with the false flag as given.
            PriceTextBinder.bindColoredWanPriceFrom(tvTypeTotalPrice,
                    false,
                    NumberUtils.floorToDecimals(bean.getTotalPrice(), 1));
        }

        //份全、时租价格
        TextView tvPrice = vh.getView(R.id.tv_price);
        LinearLayout llFenQuan = vh.getView(R.id.ll_type_fenquan);
        String fenQuan = bean.getUnitPrice();
        String fenQuanCount = bean.getUnitCopies();
        // The unit price and its copy count use the same helper as the time price below, so both
        // rows follow one hide-or-show rule.
        bindPriceRow(tvPrice, llFenQuan, fenQuan, fenQuanCount);

        TextView tvTimePrice = vh.getView(R.id.tv_time_price);
        LinearLayout llTimePrice = vh.getView(R.id.ll_time_price);
        String timePrice = bean.getTimePrice();
        String timeCount = bean.getTimeCopies();
        bindPriceRow(tvTimePrice, llTimePrice, timePrice, timeCount);

        final ImageView ivHouseType = vh.getView(R.id.iv_house_type);
        //查看大图
        ivHouseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no default image the tap does nothing. Otherwise the gallery opens at
                // position 0 of a list holding just that one URL.
                if(!TextUtils.isEmpty(bean.getDefaultImage())){
                    Bundle bundle = new Bundle();
                    bundle.putInt("IKEY_COMMENT_GALLERY_POSITION", 0);
                    ArrayList<String> thumbUrlList = new ArrayList<String>();
                    thumbUrlList.add(bean.getDefaultImage());
                    bundle.putStringArrayList("IKEY_COMMENT_GALLERY_LIST", thumbUrlList);
                    ActivityUtils.startNewActivity(context,CommentGalleryActivity.class,bundle);
                }
            }
        });
        //加载图片
        ImageLoaderUtils.loadImage(bean.getDefaultImage(), ivHouseType, R.drawable.house);
        return vh.getConvertView();
    }

    /**
     * Hides the container and returns early when the price text is empty. Otherwise it shows the
     * container and binds the price, passed through floorToDecimals with 1, together with the
     * count text unchanged.
     */
    private void bindPriceRow(TextView priceView, LinearLayout priceContainer, String priceText, String countText) {
        if (TextUtils.isEmpty(priceText)) {
            priceContainer.setVisibility(View.GONE);
            return;
        }

        priceContainer.setVisibility(View.VISIBLE);
        PriceTextBinder.bindPerUnitCount(priceView,
                NumberUtils.floorToDecimals(priceText, 1),
                countText);
    }

    /**
     * Builds a one-line summary, starting with the name in brackets, or a dash when the name is
     * empty. Room, hall and bath counts follow, each left out when zero, then a tab and the
     * formatted area with ㎡ when area is present. For name A, counts 3, 2, 0 and no area, the
     * result is "[ A ] 3室2厅".
     */
    public String describeCottage(HouseDetail.CottageList cottage) {
        StringBuilder sb = new StringBuilder();
        sb.append("[ ");
        if (TextUtils.isEmpty(cottage.getName())) {
            sb.append(" - ");
        } else {
            sb.append(cottage.getName());
        }
        sb.append(" ] ");

        if (cottage.getCountF() != 0) {
            sb.append(cottage.getCountF());
            sb.append("室");
        }

        if (cottage.getCountT() != 0) {
            sb.append(cottage.getCountT());
            sb.append("厅");
        }

        if (cottage.getCountW() != 0) {
            sb.append(cottage.getCountW());
            sb.append("卫");
        }

        if (!TextUtils.isEmpty(cottage.getArea())) {

            sb.append("\t");
            sb.append(NumberUtils.formatNumberString(cottage.getArea()));

            sb.append("㎡");
        }
        return sb.toString();
    }
}
