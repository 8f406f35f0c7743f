/*
 * Shows a dialog with three grids of device entries (electric appliances, daily-use items and
 * supporting services) and a close button that dismisses it. The constructor inflates the layout
 * and sizes the window first, then wires the close listener. That order matters because the
 * listener uses the button found during inflation. Callers fill the grids afterwards through
 * setDeviceData, which builds one DeviceAdapter for each non-null list.
 */
package com.mellevia.ws.holiday.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.core.common.utils.PhoneUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.mall.adapter.DeviceAdapter;
import com.mellevia.ws.model.mall.DeviceEntity;
import com.mellevia.ws.widget.MyGridView;

import java.util.List;

/**
 * 展示设备和支持服务的dialog
 *
 */

public class DeviceDialog extends Dialog{

    private Context context;
    private GridView electricGrid;     //电器类
    private GridView dailyUseGrid;     //日常用品
    private GridView supportingServicesGrid;     //提供的服务
    private ImageView closeButton;      //关闭按钮

    private DeviceAdapter electricAdapter;
    private DeviceAdapter dailyUseAdapter;
    private DeviceAdapter supportingServicesAdapter;

    public DeviceDialog(Context context) {
        // Uses the CustomerDialogStyle theme instead of the default dialog theme.
        super(context, R.style.CustomerDialogStyle);
        this.context = context;
        initViews();
        initListeners();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.new_show_device_dialog,null);

        // The grids are found as MyGridView but stored in GridView fields, so these assignments
        // compile only because MyGridView extends GridView.
        electricGrid = (MyGridView) view.findViewById(R.id.gv_electric);
        dailyUseGrid = (MyGridView) view.findViewById(R.id.gv_daily_use);
        supportingServicesGrid = (MyGridView) view.findViewById(R.id.gv_supporting_services);
        closeButton = (ImageView) view.findViewById(R.id.iv_close);

        setContentView(view);

        Window window = getWindow(); // 得到对话框的窗口．
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width is the screen width minus the h_24 dimension: a 1080 px screen with an h_24 of 48
        // px gives 1032 px. Height takes the full screen height, and the window is centered.
        wl.width = PhoneUtils.getScreenWidth(context) - view.getResources().getDimensionPixelSize(R.dimen.h_24);
        wl.height = PhoneUtils.getScreenHeight(context);
        wl.gravity = Gravity.CENTER;
        getWindow().setAttributes(wl);
    }

    private void initListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceDialog.this.dismiss();
            }
        });
    }

    /**
     * Each non-null list gets a new adapter on its grid. A null list leaves that grid's current
     * adapter, or lack of one, unchanged, so repeated calls can update one grid alone.
     */
    public void setDeviceData(List<DeviceEntity> electricList, List<DeviceEntity> dailyUseList,
                              List<DeviceEntity> supportingServicesList) {
        if (electricList != null) {
            electricAdapter = new DeviceAdapter(context, electricList);
            electricGrid.setAdapter(electricAdapter);
        }

        if (dailyUseList != null) {
            dailyUseAdapter = new DeviceAdapter(context,dailyUseList);
            dailyUseGrid.setAdapter(dailyUseAdapter);
        }

        if (supportingServicesList != null) {
            supportingServicesAdapter = new DeviceAdapter(context,supportingServicesList);
            supportingServicesGrid.setAdapter(supportingServicesAdapter);
        }

    }

}
