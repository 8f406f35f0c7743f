/*
 * Full-screen popup that lists charge details through ChargeDetailAdapter and shows a formatted
 * total with either an image unit or an RMB label. The layout is inflated once in the constructor,
 * the list height is capped at half the screen height, and tapping the dismiss area closes the
 * popup. Callers set the items before setQuantity, since the quantity goes to whichever adapter
 * exists at that moment, and then call show.
 */
package com.mellevia.ws.schedule.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.core.common.utils.PhoneUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.schedule.adapter.ChargeDetailAdapter;
import com.mellevia.ws.view.ListViewHeight;

import java.util.List;

public class ChargeDetailPopup extends PopupWindow {

	private Context context;
	private TextView totalText;
	private ListViewHeight listView;
	private View dismissView;
	private ChargeDetailAdapter adapter;
	private ImageView unitImage;
	private TextView rmbText;

	public ChargeDetailPopup(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	private void initViews() {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_charge_detail_dialog, null);
		listView = (ListViewHeight) view.findViewById(R.id.lv_charge_detail);
		dismissView = view.findViewById(R.id.view_dismiss);
		totalText = (TextView) view.findViewById(R.id.tv_total);
		unitImage = (ImageView) view.findViewById(R.id.image_u);
		rmbText = (TextView) view.findViewById(R.id.text_rmb);
		setContentView(view);
		setWidth(WindowManager.LayoutParams.FILL_PARENT);
		setHeight(WindowManager.LayoutParams.FILL_PARENT);
		setBackgroundDrawable(new BitmapDrawable());
		listView.setMaxHight(PhoneUtils.getScreenHeight(context) / 2);

		dismissView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});

	}

	/**
	 * Each call builds a new adapter, dropping any max count set earlier; a null list leaves the
	 * current adapter in place.
	 */
	public void setItems(List items) {
		if (items != null) {
			adapter = new ChargeDetailAdapter(context, items);
			listView.setAdapter(adapter);
		}
	}

	/**
	 * Same as setItems, but passes tourMode on to the adapter.
	 */
	public void setItemsWithFlag(List items ,boolean tourMode) {
		if (items != null) {
			adapter = new ChargeDetailAdapter(context, items,tourMode);
			listView.setAdapter(adapter);
		}
	}

	/**
	 * Ignored while no adapter exists, so it has to follow setItems or setItemsWithFlag.
	 */
	public void setQuantity(int quantity) {
		if (adapter != null) {
			adapter.setMaxCount(quantity);
		}
	}

	public void show() {
		// Anchored at the bottom with no offset; because the popup fills the parent in both
		// directions, it covers the screen.
		showAtLocation(new View(context), Gravity.BOTTOM, 0, 0);
	}

	/**
	 * A coin total wins over a money total. Coins show with the image unit, money with the RMB
	 * text. When both are null, the previous total stays.
	 */
	public void setTotal(String totalCoins,String totalMoney) {
		if (totalText != null) {
			if(totalCoins != null){
				totalCoins = NumberUtils.formatNumberString(totalCoins);
				totalText.setText(totalCoins);
				unitImage.setVisibility(View.VISIBLE);
				rmbText.setVisibility(View.GONE);
			}else if(totalMoney != null){
				totalMoney = NumberUtils.formatNumberString(totalMoney);
				totalText.setText(totalMoney);
				unitImage.setVisibility(View.GONE);
				rmbText.setVisibility(View.VISIBLE);
			}
		}
	}

}
