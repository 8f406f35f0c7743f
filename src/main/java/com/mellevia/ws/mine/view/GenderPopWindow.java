/*
 * Builds a full-screen popup from gender_pop_view with male and female options and shows it from
 * the bottom of a parent view. The popup that is shown and dismissed is the one held in
 * popupWindow, which initView sets up. After show, handler makes showView visible 500 ms later.
 * The dismiss listener removes that pending message and hides showView, so a later showing starts
 * with it hidden. Callers attach the option listeners, and tapping showView dismisses the popup.
 */
package com.mellevia.ws.mine.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mellevia.ws.R;

public class GenderPopWindow extends PopupWindow {
    private Context context;
    private PopupWindow popupWindow;
    private TextView maleView;
    private TextView femaleView;
    private View showView;
    /**
     * Any message reveals showView, whatever its what value. show posts the only one, with what 0,
     * which the dismiss listener's removeMessages(0) cancels.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showView.setVisibility(View.VISIBLE);
        }
    };

    public GenderPopWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Called by the constructor; before it runs, the view fields are null. The layout is inflated
     * with no parent, so the popup's size comes from the setWidth and setHeight calls below.
     */
    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.gender_pop_view, null);
        popupWindow = new PopupWindow(context);

        maleView = (TextView) view.findViewById(R.id.tv_male);
        femaleView = (TextView) view.findViewById(R.id.tv_female);
        showView = view.findViewById(R.id.show_view);
        showView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {


            @Override
            public void onDismiss() {
                // Hiding showView on dismiss makes the next show start with it hidden until the
                // delayed message. A message still pending is removed, so it cannot show it now.
                handler.removeMessages(0);
                showView.setVisibility(View.INVISIBLE);
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popWindow_animation);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        // Being focusable lets the popup take key input, so the back key can dismiss it.
        popupWindow.setFocusable(true);
    }

    /**
     * A null listener is ignored, so one set earlier stays attached.
     */
    public void setMaleClickListener(View.OnClickListener onClickListener) {
        if (onClickListener != null) maleView.setOnClickListener(onClickListener);
    }

    public void setFemaleClickListener(View.OnClickListener onClickListener) {
        if (onClickListener != null) femaleView.setOnClickListener(onClickListener);
    }

    public void show(View parent) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        handler.sendEmptyMessageDelayed(0, 500);
    }

    private void updateTextColors() {
        maleView.setTextColor(context.getResources().getColor(R.color.gender_text));
        femaleView.setTextColor(context.getResources().getColor(R.color.gray_9));
    }

    public void dismissPopup() {
        popupWindow.dismiss();
    }
}
