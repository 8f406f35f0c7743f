package com.mellevia.ws.mall.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mellevia.ws.R;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.mall.adapter.RoomTypeAdapter;
import com.mellevia.ws.model.mall.PackageEntity;
import com.mellevia.ws.view.LinearLayoutForListView;

import java.util.List;

/**
 * Sheet from the bottom of a package's detail listing its room kinds for the chosen stay; a tapped
 * row goes to the item click listener with its index in the list handed to setData.
 */
public class RoomListPopupWindow extends PopupWindow {
    private Context context;
    private TextView checkDateView;
    private LinearLayoutForListView roomListView;

    public RoomListPopupWindow(Context context) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.room_list_popup, null);
        checkDateView = (TextView) contentView.findViewById(R.id.tv_check_date);
        roomListView = (LinearLayoutForListView) contentView.findViewById(R.id.llflv_room_list);
        contentView.findViewById(R.id.view_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemClickListener(LinearLayoutForListView.OnItemClickListener listener) {
        roomListView.setOnItemClickListener(listener);
    }

    /**
     * Shows the rooms for the stay from checkInTime to checkOutTime (milliseconds); isPackage "1"
     * marks a package.
     */
    public void setData(List<PackageEntity.SubRoomListBean> rooms, long checkInTime, long checkOutTime, String isPackage) {
        long nights = Math.max(1, Math.round((checkOutTime - checkInTime) / (double) DateUtils.ONE_DAY_MILLIS));
        String text = "入住 " + DateUtils.formatMonthDayChinese(checkInTime) + "  离店 "
                + DateUtils.formatMonthDayChinese(checkOutTime) + "  共" + nights + "晚";
        if ("1".equals(isPackage)) {
            text += "（套餐）";
        }
        checkDateView.setText(text);
        roomListView.setAdapter(new RoomTypeAdapter(context, rooms, true));
    }

    public void show() {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }
}
