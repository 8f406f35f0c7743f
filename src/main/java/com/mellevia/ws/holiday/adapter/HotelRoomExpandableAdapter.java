/*
 * Drives a two-level expandable room list. Each group is a HotailRoomEntity, and its children are
 * the ChildHomeType entries in that entity's sub room kind list. Group rows show an image, a
 * title, a coin price or a person icon, a room and guest description, and an arrow that follows
 * the expanded state. Child rows show prices, bed types and area, and their schedule button
 * reports the child and its parent entity to the RoomSelectListener. Two pieces of state apply to
 * all rows: the listener, which must be set before an enabled child is tapped, and the longStay
 * flag, which is read each time a child is bound.
 */
package com.mellevia.ws.holiday.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.holiday.controller.RoomSelectListener;
import com.mellevia.ws.mall.utils.HouseDescriptionFormatter;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.model.holiday.HotailRoomEntity;
import com.mellevia.ws.model.schedule.ChildHomeType;

import java.util.List;

/**
 * 列表Adapter
 */
public class HotelRoomExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Held by reference and read on every call. A null entry is tolerated by the child methods but
     * not by getGroupView.
     */
    private List<HotailRoomEntity> roomList;
    private RoomSelectListener listener ;
    /**
     * Starts false, and only updateLongStay changes it. getChildView reads it to decide whether
     * junText shows next to a child's average price.
     */
    private boolean longStay = false ;

    // 构造
    public HotelRoomExpandableAdapter(Context context, List<HotailRoomEntity> roomList) {
        this.context = context;
        this.roomList = roomList;
    }

    //父类列表数
    @Override
    public int getGroupCount() {
        return roomList.size();
    }

    //子类条目数
    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for a null group entry or a null sub list, so such a group expands to nothing
        // instead of failing.
        return (getGroupCount() > 0 && roomList.get(groupPosition) != null && roomList.get(groupPosition).getSubHotailRoomKindList() != null) ? roomList.get(groupPosition).getSubHotailRoomKindList().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return roomList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Matches getChildrenCount: it returns null when the group or its sub list is null.
        // Otherwise an out-of-range childPosition still throws from List.get.
        return (getGroupCount() > 0 && roomList.get(groupPosition) != null && roomList.get(groupPosition).getSubHotailRoomKindList() != null) ? roomList.get(groupPosition).getSubHotailRoomKindList().get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every id is 0 and hasStableIds is false, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    public void setListener(RoomSelectListener listener) {
        this.listener = listener;
    }

    //父类加载
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder ;
        // A new row is inflated and its views are looked up once, then stored as the row's tag. A
        // recycled group row casts that tag back to GroupViewHolder.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hotail_group_item, parent, false);
            groupViewHolder = new GroupViewHolder();

            groupViewHolder.imageDefault = (ImageView) convertView.findViewById(R.id.iv_default);
            groupViewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            groupViewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            groupViewHolder.describeText = (TextView) convertView.findViewById(R.id.tv_describe);
            groupViewHolder.iconImage = (ImageView) convertView.findViewById(R.id.iv_icon);
            groupViewHolder.priceLayout = (LinearLayout) convertView.findViewById(R.id.ll_price);
            groupViewHolder.manIcon = (ImageView) convertView.findViewById(R.id.iv_man);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        HotailRoomEntity entity = roomList.get(groupPosition);
        // 没有小图时使用图集的第一张
        if (TextUtils.isEmpty(entity.getSmallImage())) {
            // The gallery fallback needs a non-null, non-empty list and a non-empty first URL. If
            // any of these fails, no load call is made for this row.
            if (entity.getPictureCollectList() != null && entity.getPictureCollectList().size()>0 && !TextUtils.isEmpty(entity.getPictureCollectList().get(0).getPicUrl()))
                ImageLoaderUtils.loadImage(entity.getPictureCollectList().get(0).getPicUrl(), groupViewHolder.imageDefault, R.drawable.house, true);
        }else {
            ImageLoaderUtils.loadImage(entity.getSmallImage(), groupViewHolder.imageDefault, R.drawable.house, true);
        }
        groupViewHolder.nameText.setText(DisplayUtils.nullToEmpty(entity.getTitle()));

        // 价格或者小人
        if (entity.getCoinBottomPrice() > 0) {
            // Reached only when the coin bottom price is above 0. A price of 0 or below hides the
            // price block and shows the person icon instead.
            groupViewHolder.priceLayout.setVisibility(View.VISIBLE);
            groupViewHolder.manIcon.setVisibility(View.GONE);
            groupViewHolder.priceText.setText(NumberUtils.formatDouble(entity.getCoinBottomPrice()));
        } else {
            groupViewHolder.priceLayout.setVisibility(View.GONE);
            groupViewHolder.manIcon.setVisibility(View.VISIBLE);
        }

        StringBuffer buffer = new StringBuffer();
        // The description joins the room text and the guest text, both built by
        // HouseDescriptionFormatter, with one space between them.
        String strRoom = HouseDescriptionFormatter.formatRooms(entity.getRoomNum(), entity.getHallNum(), entity.getWashroomNum());
        String strLiveNum = HouseDescriptionFormatter.formatGuests(entity.getLiveNum());

        buffer.append(strRoom);
        buffer.append(" ");
        buffer.append(strLiveNum);
        groupViewHolder.describeText.setText(buffer.toString());

        if (isExpanded) {
            groupViewHolder.iconImage.setImageResource(R.mipmap.ic_main_up);
        } else {
            groupViewHolder.iconImage.setImageResource(R.mipmap.ic_main_down);
        }
        return convertView;
    }

    //子类加载
    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder childViewHolder ;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hotail_child_item, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.scheduleText = (TextView) convertView.findViewById(R.id.tv_schedule);
            childViewHolder.childNameText = (TextView) convertView.findViewById(R.id.tv_child_name);
            childViewHolder.childPriceText = (TextView) convertView.findViewById(R.id.tv_child_price);
            childViewHolder.originalPriceText = (TextView) convertView.findViewById(R.id.tv_original_price);
            childViewHolder.junText = (TextView) convertView.findViewById(R.id.tv_jun);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

       // A null group or null sub list skips all binding, and the row is returned as it was
       // inflated or recycled.
       if (this.roomList.get(groupPosition) != null && this.roomList.get(groupPosition).getSubHotailRoomKindList() != null) {
           final ChildHomeType childType = this.roomList.get(groupPosition).getSubHotailRoomKindList().get(childPosition);
           if (childType != null) {
               // Disabled children get general_gray_bg and enabled ones get general_orange_bg. The
               // same isEnabled flag also gates the click handler below.
               if (!childType.isEnabled()) {
                   childViewHolder.scheduleText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_gray_bg));
               } else {
                   childViewHolder.scheduleText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_orange_bg));
               }
               // With no average tour amount, both the price and junText are hidden. With an
               // amount, the price shows, and junText appears only while longStay is true.
               if (TextUtils.isEmpty(childType.getAverageTourAmount())) {
                   childViewHolder.junText.setVisibility(View.GONE);
                   childViewHolder.childPriceText.setVisibility(View.GONE);
               } else {
                   childViewHolder.childPriceText.setVisibility(View.VISIBLE);
                   if (longStay) {
                       childViewHolder.junText.setVisibility(View.VISIBLE);
                   } else {
                       childViewHolder.junText.setVisibility(View.GONE);
                   }

                   childViewHolder.childPriceText.setText(NumberUtils.formatNumberString(childType.getAverageTourAmount()));
               }
               if (TextUtils.isEmpty(childType.getAveragePrice())) {
                   childViewHolder.originalPriceText.setVisibility(View.GONE);
               } else {
                   childViewHolder.originalPriceText.setVisibility(View.VISIBLE);
                   childViewHolder.originalPriceText.setText("¥" + NumberUtils.formatNumberString(childType.getAveragePrice()));
               }

               // Bed text examples: bigBedNum 1 with doubleBedNum 2 gives "大床,单人床". Only
               // doubleBedNum 2 gives "单人床". Both at 0 give an empty string, so the name line ends
               // with the two spaces after the area.
               StringBuffer buffer = new StringBuffer();
               if (this.roomList.get(groupPosition).getBigBedNum() > 0) {
                   buffer.append("大床");
                   if (this.roomList.get(groupPosition).getDoubleBedNum() > 0) {
                       buffer.append(",");
                   }
               }
               if (this.roomList.get(groupPosition).getDoubleBedNum() > 0) {
                   buffer.append("单人床");
               }
               childViewHolder.childNameText.setText(HouseDescriptionFormatter.formatArea(this.roomList.get(groupPosition).getArea()) + "  " + DisplayUtils.nullToEmpty(buffer.toString()));
               // A new listener is set on every bind, so a recycled button always reports the
               // child it now shows. Taps on disabled children do nothing, and a tap on an enabled
               // child needs setListener to have been called first.
               childViewHolder.scheduleText.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       if (childType.isEnabled()) {
                           listener.onRoomSelected(childType, roomList.get(groupPosition));
                       }
                   }
               });
           }
       }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Keeps the group row's views in the row tag, so findViewById runs only when a row is
     * inflated.
     */
    private class GroupViewHolder {
        ImageView imageDefault;
        TextView nameText;
        TextView priceText;
        TextView describeText;
        ImageView iconImage;
        LinearLayout priceLayout;
        ImageView manIcon;
    }

    private class ChildViewHolder {
        TextView scheduleText;
        TextView childNameText;
        TextView childPriceText;
        TextView originalPriceText;
        TextView junText;
    }

    /**
     * Sets longStay when the span divided by DateUtils.ONE_DAY_MILLIS is above 1. For example, a
     * span of two of those units gives 2, so true; exactly one unit gives 1, so false; an end
     * before the start gives a negative value, so false. Rows already drawn keep their junText
     * until they are bound again.
     */
    public void updateLongStay(long startDate, long endDate) {
        if ((endDate - startDate) / (DateUtils.ONE_DAY_MILLIS) > 1) {
            longStay = true;
        } else {
            longStay = false;
        }
    }
}
