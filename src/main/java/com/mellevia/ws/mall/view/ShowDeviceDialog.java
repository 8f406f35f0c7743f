/*
 * Shows a centred dialog with three grids of device entries, each filled by its own
 * ShowDeviceAdapter. The constructor inflates the layout, sizes the window from the screen
 * dimensions and wires the close icon. Grids stay empty until setAdapter supplies their lists.
 */
package com.mellevia.ws.mall.view;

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
import com.mellevia.ws.mall.adapter.ShowDeviceAdapter;
import com.mellevia.ws.model.mall.DeviceEntity;
import com.mellevia.ws.widget.MyGridView;

import java.util.List;

/**
 * @description 显示配置的服务项
 */
public class ShowDeviceDialog extends Dialog {
	private Context mContext;
	private GridView mGvElectric;
	private GridView mGvDailyUse;
	private GridView mGvSupport;
	private ImageView mIvClose;
	private ShowDeviceAdapter mElectricAdapter;
	private ShowDeviceAdapter mDailyUseAdapter;
	private ShowDeviceAdapter mSupportAdapter;

	public ShowDeviceDialog(Context context) {
		// The dialog's look comes from the CustomerDialogStyle theme resource.
		super(context, R.style.CustomerDialogStyle);
		mContext = context;
		initView();
		setOnListener();

	}

	private void initView() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.show_device_dialog, null);
		// Each grid is cast to MyGridView, so the layout must declare these ids with that type or
		// the cast throws ClassCastException.
		mGvElectric = (MyGridView) view.findViewById(R.id.gv_electric);
		mGvDailyUse = (MyGridView) view.findViewById(R.id.gv_daily_use);
		mGvSupport = (MyGridView) view.findViewById(R.id.gv_supporting_services);
		mIvClose = (ImageView) view.findViewById(R.id.iv_close);
		this.setContentView(view);
		// The window attributes are read and written back after the content view is set, so the
		// size and gravity apply to the final window.
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		int width = PhoneUtils.getScreenWidth(mContext);
		// Leaves 160 px of total horizontal margin and uses two thirds of the height, e.g.
		// 1080x1920 gives 920x1280.
		lp.width = width - 160;
		lp.height = PhoneUtils.getScreenHeight(mContext) * 2 / 3;
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);

	}

	private void setOnListener() {
		mIvClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * Each non-null list gets a fresh adapter on its grid. A null list leaves that grid's current
	 * adapter in place, and an empty list gives an empty grid.
	 */
	public void setAdapter(List<DeviceEntity> electricList, List<DeviceEntity> dailyUseList, List<DeviceEntity> supportList) {
		if (electricList != null) {
			mElectricAdapter = new ShowDeviceAdapter(mContext, electricList);
			mGvElectric.setAdapter(mElectricAdapter);
		}
		if (dailyUseList != null) {
			mDailyUseAdapter = new ShowDeviceAdapter(mContext, dailyUseList);
			mGvDailyUse.setAdapter(mDailyUseAdapter);
		}
		if (supportList != null) {
			mSupportAdapter = new ShowDeviceAdapter(mContext, supportList);
			mGvSupport.setAdapter(mSupportAdapter);
		}
	}

}
