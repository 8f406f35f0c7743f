/*
 * Binds each SearchResult to a tab2_home_value_reserve_list_item row. The row shows an image, a
 * coin or yuan bottom price, a title combined from the destination, estate and title fields, a
 * room summary and a badge. Room counts arrive as strings and are parsed to ints before the
 * summary is built.
 */
package com.mellevia.ws.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.mall.utils.SpecialStringUtil;
import com.mellevia.ws.model.schedule.SearchResult;
import com.mellevia.ws.utils.SpecialTextUtils;
import com.mellevia.ws.utils.StringUtils;

import java.util.List;

public class ValueReserveAdapter extends CommonBaseAdapter<SearchResult> {

    public ValueReserveAdapter(Context context , List list) {
        super(context , list);

    }

    @Override
    public View getView(int position , View convertView , ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context , convertView , parent , R.layout.tab2_home_value_reserve_list_item);
        View viewDivider = viewHolder.getView(R.id.view_divider);
        // The divider lookup is null-checked, so the row works whether or not the layout has
        // view_divider; when the divider is present, it is hidden only on the first row.
        if (viewDivider != null) {
            if (position == 0) {
                viewDivider.setVisibility(View.GONE);

            } else {
                viewDivider.setVisibility(View.VISIBLE);

            }

        } SearchResult roomKindsEntity = list.get(position);

        final ImageView iv_reserve = (ImageView) viewHolder.getView(R.id.iv_reserve);
        // The _APP640x360 suffix is appended to the image address before loading, with the house
        // drawable as the placeholder.
        ImageLoaderUtils.loadImage(roomKindsEntity.getImage()+"_APP640x360" , iv_reserve , R.drawable.house , true);

        TextView tvCoinMoney = (TextView) viewHolder.getView(R.id.coin_money);
        SpecialTextUtils.setTextCoinOrYuanFrom(tvCoinMoney , roomKindsEntity.getCoinBottomPrice() , roomKindsEntity.getRmbBottomPrice());

        /**名称*/
        String title = StringUtils.getTitle(context , roomKindsEntity.getDestName() , roomKindsEntity.getEstateName() , roomKindsEntity.getTitle());
        viewHolder.setTextForTextView(R.id.tv_name_reserve , title);

        /**详情信息*/
        String allRoomBuffer;
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric counts. So
        // one bad room, hall, washroom or live count blanks the whole summary instead of failing
        // the row.
        try {
            allRoomBuffer = SpecialStringUtil.getAllRoomBuffer(
                    Integer.parseInt(roomKindsEntity.getRoomNum()) , Integer.parseInt(roomKindsEntity.getHallNum()) , Integer.parseInt(roomKindsEntity.getWashroomNum()) , 0 , Integer.parseInt(roomKindsEntity.getLiveNum()));
        } catch (NumberFormatException e) {
            allRoomBuffer = "";
        }
        viewHolder.setTextForTextView(R.id.tv_content_reserve , allRoomBuffer);

        /**是否专属房源显示处理*/
        ImageView iv_proprietary = (ImageView) viewHolder.getView(R.id.iv_proprietary);
        // Comparing from the constant's side keeps a null site source type from throwing, and only
        // the exact value WESHARE shows the badge.
        if ("WESHARE".equals(roomKindsEntity.getSiteSourceType())) {
            /**专属房源*/
            iv_proprietary.setVisibility(View.VISIBLE);
        } else {
            iv_proprietary.setVisibility(View.GONE);
        }
        return viewHolder.getConvertView();
    }


}
