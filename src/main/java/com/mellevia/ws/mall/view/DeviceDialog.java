/*
 * Shows a centred dialog with three grids of device entries and a close icon. The constructor
 * inflates the layout and sizes the window, then makes the close icon dismiss the dialog. After
 * that, callers pass three lists to bindDevices, which gives each non-null list its own
 * DeviceAdapter on the matching grid.
 */
package com.mellevia.ws.mall.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.core.common.utils.PhoneUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.mall.adapter.DeviceAdapter;
import com.mellevia.ws.model.mall.DeviceEntity;
import com.mellevia.ws.widget.MyGridView;

import java.util.List;

public class DeviceDialog extends Dialog {

    private Context context;
    private GridView electricGrid;
    private GridView dailyUseGrid;
    private GridView supportingServicesGrid;
    private ImageView closeImage;

    private DeviceAdapter electricAdapter;
    private DeviceAdapter dailyUseAdapter;
    private DeviceAdapter supportingServicesAdapter;

    public DeviceDialog(Context context) {
        super(context, R.style.CustomerDialogStyle);
        this.context = context;
        initView();
        setListeners();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.show_device_dialog, null);
        // The layout's grids must be MyGridView instances, or these casts throw
        // ClassCastException, even though the fields are typed as plain GridView.
        electricGrid = (MyGridView) view.findViewById(R.id.gv_electric);
        dailyUseGrid = (MyGridView) view.findViewById(R.id.gv_daily_use);
        supportingServicesGrid = (MyGridView) view.findViewById(R.id.gv_supporting_services);
        closeImage = (ImageView) view.findViewById(R.id.iv_close);

        setContentView(view);

        // This runs after setContentView, so the sizing applies to the window that now holds the
        // inflated layout.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width keeps 160 pixels of margin in total, and the height is two thirds of the
        // screen; a screen reported as 1080 by 1920 gives a 920 by 1280 window.
        lp.width = PhoneUtils.getScreenWidth(context) - 160;
        lp.height = PhoneUtils.getScreenHeight(context) * 2 / 3;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    private void setListeners() {
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A null list leaves that grid's current adapter, or lack of one, unchanged. An empty list
     * installs an adapter with nothing to show. Each call builds new adapters, which replace the
     * earlier ones.
     */
    public void bindDevices(List<DeviceEntity> electric, List<DeviceEntity> dailyUse, List<DeviceEntity> supportingServices) {
        if (electric != null) {
            electricAdapter = new DeviceAdapter(context, electric);
            electricGrid.setAdapter(electricAdapter);
        }

        if (dailyUse != null) {
            dailyUseAdapter = new DeviceAdapter(context, dailyUse);
            dailyUseGrid.setAdapter(dailyUseAdapter);
        }

        if (supportingServices != null) {
            supportingServicesAdapter = new DeviceAdapter(context, supportingServices);
            supportingServicesGrid.setAdapter(supportingServicesAdapter);
        }
    }
}
