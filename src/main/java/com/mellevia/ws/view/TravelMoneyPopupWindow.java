/*
 * Shows the travel_money_menu_list layout in an inner match-parent PopupWindow with a transparent
 * background. The constructor builds that inner window through initView. The show, dismiss and
 * dismiss-listener methods all act on the inner window rather than on this object.
 */
package com.mellevia.ws.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mellevia.ws.R;

public class TravelMoneyPopupWindow extends PopupWindow {

    private Context context;

    private PopupWindow menuWindow;


    public TravelMoneyPopupWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    public void setMenuDismissListener(PopupWindow.OnDismissListener listener) {
        // Works only after initView has created the inner window, which the constructor does.
        menuWindow.setOnDismissListener(listener);
    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.travel_money_menu_list, null);

        menuWindow = new PopupWindow(context);

        menuWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        menuWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        menuWindow.setContentView(view);
        menuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }


    public void showAtView(View view) {
        menuWindow.showAsDropDown(view);
    }

    public void dismissMenu() {
        // Does nothing when the window is already hidden.
        if (menuWindow != null && menuWindow.isShowing()) {
            menuWindow.dismiss();
        }
    }


}
