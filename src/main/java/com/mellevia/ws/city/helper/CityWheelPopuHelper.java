/*
 * Builds a full-screen popup with three cascading wheels for province, city and county, all backed
 * by the area tree loaded once in the constructor. initPopup must run before show, isShowing or
 * dismiss, since it creates the PopupWindow and the wheels and seeds the lower wheels from the
 * first province and its first city. One shared change listener tells the wheels apart by view id,
 * swaps the adapters on the wheels below the moved one, and writes the chosen names into the
 * result array. The confirm button only forwards the click to the registered listener, while
 * cancel and the blank area dismiss the popup.
 */
package com.mellevia.ws.city.helper;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.mellevia.ws.R;
import com.mellevia.ws.city.adapter.CityWheelViewAdapter;
import com.mellevia.ws.city.model.AreaModel;
import com.mellevia.ws.test.SampleDataProvider;
import com.mellevia.ws.wheelview.OnWheelChangedListener;
import com.mellevia.ws.wheelview.WheelView;

import java.util.List;

/**
 * Three linked wheels for province, city and county, filled from SampleDataProvider.getAreaTree().
 * Changing a higher wheel reloads the wheels below it.
 */
public class CityWheelPopuHelper {

	private Context context;

	private PopupWindow popupWindow;

	private WheelView wheelViewProvince;

	private WheelView wheelViewCity;

	private WheelView wheelViewCounty;

	private List<AreaModel> modelList;

	/**
	 * Holds the province, city and county names in that order; the city and county entries stay
	 * null until their own wheels are moved.
	 */
	private String[] result = new String[3];
	
	private OnItemClickListener clickListener;

	public CityWheelPopuHelper(Context context) {
		this.context = context;
		modelList = SampleDataProvider.getAreaTree();
	}

	public void initPopup() {
		popupWindow = new PopupWindow(this.context);
		View popupView = LayoutInflater.from(context).inflate(R.layout.city_wheel_popu, null);
		// 设置显示大小
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.MATCH_PARENT);
		popupWindow.setContentView(popupView);
		popupWindow.update();
		popupWindow.setBackgroundDrawable(null);
		// The content view takes every touch and clears focusability on the popup each time.
		popupWindow.getContentView().setOnTouchListener(popupWindowOnTouchListener);

		// 初始化控件

		wheelViewProvince = (WheelView) popupView.findViewById(R.id.wv_province);
		wheelViewCity = (WheelView) popupView.findViewById(R.id.wv_city);
		wheelViewCounty = (WheelView) popupView.findViewById(R.id.wv_county);

		initWheelView();
		
		popupView.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		popupView.findViewById(R.id.tv_blank).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		popupView.findViewById(R.id.tv_queding).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirm does not dismiss the popup; the listener has to call dismiss itself if
				// it wants it closed.
				if (clickListener != null) {
					clickListener.onClicked(v);
				}
			}
		});
	}

	private void initWheelView() {

		CityWheelViewAdapter provinceAdapter = new CityWheelViewAdapter(modelList, 6);

		wheelViewProvince.setAdapter(provinceAdapter);
		
		// Only the province name is preset, although the city and county wheels also start on
		// their first entries.
		result[0] = modelList.get(0).getName();

		// Requires the first province to have a non-empty city list, and its first city a non-null
		// county list, or these get calls throw.
		CityWheelViewAdapter cityAdapter = new CityWheelViewAdapter(modelList.get(0).getModelList(), 6);
		wheelViewCity.setAdapter(cityAdapter);

		CityWheelViewAdapter countyAdapter = new CityWheelViewAdapter(modelList.get(0).getModelList().get(0).getModelList(), 6);
		wheelViewCounty.setAdapter(countyAdapter);

		wheelViewProvince.addChangingListener(onWheelChangedListener);
		wheelViewCity.addChangingListener(onWheelChangedListener);
		wheelViewCounty.addChangingListener(onWheelChangedListener);
	}

	private OnWheelChangedListener onWheelChangedListener = new OnWheelChangedListener() {

		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			switch (wheel.getId()) {
			case R.id.wv_province: {
				List<AreaModel> cities = modelList.get(wheel.getCurrentItem()).getModelList();
				result[0] = modelList.get(wheel.getCurrentItem()).getName();
				// Lower names are cleared so that a stale city or county from the previous
				// province is never returned.
				result[1] = null;
				result[2] = null;
				// With no cities, the city and county wheels keep their previous adapters, and
				// result[1] and result[2] stay null.
				if(cities == null || cities.isEmpty()){
					return;
				}
				CityWheelViewAdapter cityAdapter = new CityWheelViewAdapter(cities, 6);
				wheelViewCity.setAdapter(cityAdapter);
				// Counties come from the first city of the new list; if that city has none, the
				// county wheel keeps showing the previous counties.
				List<AreaModel> counties = cities.get(0).getModelList();
				if(counties == null || counties.isEmpty()){
					return;
				}
				CityWheelViewAdapter countyAdapter =new CityWheelViewAdapter(counties, 6);
				wheelViewCounty.setAdapter(countyAdapter);
				break;
			}
			case R.id.wv_city: {
				// Moving the city wheel has no effect where the selected province has no cities.
				List<AreaModel> cities = modelList.get(wheelViewProvince.getCurrentItem()).getModelList();
				if(cities == null || cities.isEmpty()){
					return;
				}
				List<AreaModel> counties = cities.get(wheel.getCurrentItem()).getModelList();
				result[1] = cities.get(wheel.getCurrentItem()).getName();
				if(counties == null || counties.isEmpty()){
					return;
				}
				CityWheelViewAdapter countyAdapter = new CityWheelViewAdapter(counties, 6);
				wheelViewCounty.setAdapter(countyAdapter);
				break;
			}
			case R.id.wv_county: {
				List<AreaModel> cities = modelList.get(wheelViewProvince.getCurrentItem()).getModelList();
				if(cities == null || cities.isEmpty()){
					return;
				}
				// The county is looked up through the current province and city positions, so all
				// three wheels must point into the same branch of the tree.
				List<AreaModel> counties = cities.get(wheelViewCity.getCurrentItem()).getModelList();
				if(counties == null || counties.isEmpty()){
					return;
				}
				result[2] = counties.get(wheel.getCurrentItem()).getName();
				break;
			}
			default:
				break;
			}

		}
	};
	private View.OnTouchListener popupWindowOnTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			//never get focus
			popupWindow.setFocusable(false);
			// Returning true marks the touch as handled by this listener.
			return true;
		}
	};

	public void show(View showAsView) {
		// Anchors the popup to the bottom of the window that holds showAsView.
		popupWindow.showAtLocation(showAsView, Gravity.BOTTOM, 0, 0);
	}
	
	public boolean isShowing(){
		return popupWindow.isShowing();
	}
	
	public void dismiss(){
		popupWindow.dismiss();
	}

	/**
	 * Returns the live array, so later wheel changes show up in an array the caller already holds.
	 */
	public String[] getResult() {
		return result;
	}
	
	public void setOnClickListener(OnItemClickListener onClickListener) {
		this.clickListener = onClickListener;
	}

	public interface OnItemClickListener {
		void onClicked(View view);
	}

}
