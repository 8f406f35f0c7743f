/*
 * Drives a bottom popup with three linked wheels for province, city and county, built from the
 * area tree that SampleDataProvider supplies, and records the chosen names. The constructor loads
 * the tree. createPopup must run before show, isShowing or dismiss, because it builds the
 * PopupWindow and finds the wheels, and setupWheels fills each wheel from the first province and
 * its first city. One shared change listener reacts to each wheel by its id. The confirm button
 * hands its view to the registered listener, which can then read getSelectedNames.
 */
package com.mellevia.ws.city.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mellevia.ws.R;
import com.mellevia.ws.city.adapter.AreaWheelAdapter;
import com.mellevia.ws.city.model.AreaModel;
import com.mellevia.ws.test.SampleDataProvider;
import com.mellevia.ws.wheelview.OnWheelChangedListener;
import com.mellevia.ws.wheelview.WheelView;

import java.util.List;

public class CityPickerPopup {
    private Context context;
    private WheelView cityWheel;
    private OnConfirmListener confirmListener;
    private WheelView countyWheel;
    private PopupWindow popupWindow;
    private List<AreaModel> provinces;
    private WheelView provinceWheel;
    /**
     * Index 0 is province, 1 city and 2 county. Setup fills only index 0, so 1 and 2 stay null
     * until the province wheel or their own wheel changes.
     */
    private String[] selectedNames = new String[3];
    /**
     * Shared by all three wheels; the switch on the wheel id decides which level changed.
     */
    private OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            switch (wheel.getId()) {
                case R.id.wv_province:
                    // A new province first resets the city and county names to null, then loads
                    // its first city and that city's counties if they exist. For example, a
                    // province with no cities leaves both names null and leaves the old adapters
                    // on the lower wheels.
                    List<AreaModel> cityModels = CityPickerPopup.this.provinces.get(wheel.getCurrentItem()).getModelList();
                    CityPickerPopup.this.selectedNames[0] = CityPickerPopup.this.provinces.get(wheel.getCurrentItem()).getName();
                    CityPickerPopup.this.selectedNames[1] = null;
                    CityPickerPopup.this.selectedNames[2] = null;
                    if (cityModels != null && !cityModels.isEmpty()) {
                        CityPickerPopup.this.cityWheel.setAdapter(new AreaWheelAdapter(cityModels, 6));
                        CityPickerPopup.this.selectedNames[1] = cityModels.get(0).getName();
                        List<AreaModel> areaModels = cityModels.get(0).getModelList();
                        if (areaModels != null && !areaModels.isEmpty()) {
                            CityPickerPopup.this.countyWheel.setAdapter(new AreaWheelAdapter(areaModels, 6));
                            CityPickerPopup.this.selectedNames[2] = areaModels.get(0).getName();
                            return;
                        }
                        return;
                    }
                    return;
                case R.id.wv_city:
                    // The city is looked up under the province wheel's current item, so the
                    // province wheel must already match. Where that province has no cities, moving
                    // this wheel has no effect.
                    List<AreaModel> cityModels2 = CityPickerPopup.this.provinces.get(CityPickerPopup.this.provinceWheel.getCurrentItem()).getModelList();
                    if (cityModels2 == null || cityModels2.isEmpty()) {
                        return;
                    }
                    List<AreaModel> areaModels2 = cityModels2.get(wheel.getCurrentItem()).getModelList();
                    CityPickerPopup.this.selectedNames[1] = cityModels2.get(wheel.getCurrentItem()).getName();
                    if (areaModels2 != null && !areaModels2.isEmpty()) {
                        // Only the county adapter is replaced here. selectedNames[2] keeps its
                        // earlier value until the county wheel itself moves.
                        CityPickerPopup.this.countyWheel.setAdapter(new AreaWheelAdapter(areaModels2, 6));
                        return;
                    }
                    return;
                case R.id.wv_county:
                    // The county list is found through both upper wheels' current items before
                    // indexing it with this wheel's position. Without cities or counties there,
                    // moving this wheel has no effect.
                    List<AreaModel> cityModels3 = CityPickerPopup.this.provinces.get(CityPickerPopup.this.provinceWheel.getCurrentItem()).getModelList();
                    if (cityModels3 == null || cityModels3.isEmpty()) {
                        return;
                    }
                    List<AreaModel> areaModels3 = cityModels3.get(CityPickerPopup.this.cityWheel.getCurrentItem()).getModelList();
                    if (areaModels3 == null || areaModels3.isEmpty()) {
                        return;
                    }
                    CityPickerPopup.this.selectedNames[2] = areaModels3.get(wheel.getCurrentItem()).getName();
                    return;
                default:
                    return;
            }
        }
    };
    /**
     * Any touch on the content view makes the popup non-focusable and consumes the event by
     * returning true.
     */
    private android.view.View.OnTouchListener touchListener = new android.view.View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            CityPickerPopup.this.popupWindow.setFocusable(false);
            return true;
        }
    };

    /**
     * Receives the confirm button's view. The popup is not dismissed when confirm is pressed.
     */
    public interface OnConfirmListener {
        void onConfirm(View view);
    }

    /**
     * The tree is loaded once and indexed by every wheel callback. setupWheels reads its first
     * province and that province's first city, so the tree needs at least one of each.
     */
    public CityPickerPopup(Context context) {
        this.context = context;
        this.provinces = SampleDataProvider.getAreaTree();
    }

    public void createPopup() {
        int i = 0;
        this.popupWindow = new PopupWindow(this.context);
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.city_wheel_popu, null);
        // With MATCH_PARENT in both directions and a null background, the content view fills the
        // popup's window.
        this.popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.popupWindow.setContentView(contentView);
        this.popupWindow.update();
        this.popupWindow.setBackgroundDrawable(null);
        this.popupWindow.getContentView().setOnTouchListener(this.touchListener);
        this.provinceWheel = (WheelView) contentView.findViewById(R.id.wv_province);
        this.cityWheel = (WheelView) contentView.findViewById(R.id.wv_city);
        this.countyWheel = (WheelView) contentView.findViewById(R.id.wv_county);
        // All three wheels are looked up before this call, because setupWheels uses each of them.
        setupWheels();
        // Cancel and the blank area both dismiss the popup without calling the confirm listener.
        int[] dismissViewIds = new int[]{R.id.tv_cancel, R.id.tv_blank};
        int length = dismissViewIds.length;
        while (i < length) {
            contentView.findViewById(dismissViewIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CityPickerPopup.this.popupWindow.dismiss();
                }
            });
            i++;
        }
        // Pressing confirm does nothing when no listener is set.
        contentView.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CityPickerPopup.this.confirmListener != null) {
                    CityPickerPopup.this.confirmListener.onConfirm(view);
                }
            }
        });
    }

    private void setupWheels() {
        this.provinceWheel.setAdapter(new AreaWheelAdapter(this.provinces, 6));
        this.selectedNames[0] = this.provinces.get(0).getName();
        // Unlike the change listener, these calls do not check for null or empty lists, so the
        // first province needs cities and the first city needs counties.
        this.cityWheel.setAdapter(new AreaWheelAdapter(this.provinces.get(0).getModelList(), 6));
        this.countyWheel.setAdapter(new AreaWheelAdapter(this.provinces.get(0).getModelList().get(0).getModelList(), 6));
        this.provinceWheel.addChangingListener(this.wheelListener);
        this.cityWheel.addChangingListener(this.wheelListener);
        this.countyWheel.addChangingListener(this.wheelListener);
    }

    /**
     * Anchors the popup at the bottom of parentView's window with no offset; the PopupWindow is
     * created only in createPopup.
     */
    public void show(View parentView) {
        this.popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    public boolean isShowing() {
        return this.popupWindow.isShowing();
    }

    public void dismiss() {
        this.popupWindow.dismiss();
    }

    /**
     * Returns the live array, so a caller that keeps it sees later wheel changes.
     */
    public String[] getSelectedNames() {
        return this.selectedNames;
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
