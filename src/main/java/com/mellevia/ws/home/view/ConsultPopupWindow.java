/*
 * Shows a bottom popup that lets the user call the customer service number or cancel. The window
 * that actually appears is the inner popupWindow that init builds and configures, and showAtAnchor
 * and dismissPopup both act on it. Showing schedules a 500 ms delayed message that makes showView
 * visible. Every dismissal cancels that message and hides showView again, so each show after the
 * first starts with showView hidden.
 */
package com.mellevia.ws.home.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.core.common.utils.SystemUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.support.CustomerServicePhone;

public class ConsultPopupWindow extends PopupWindow{

    private Context context;
    /**
     * All showing and dismissing goes through this inner window, not through this object.
     */
    private PopupWindow popupWindow;

    private TextView hotlineView;
    private TextView cancelView;

    private View showView;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this window, so
     * construction must happen on a thread with a Looper, normally the UI thread. Any message it
     * receives reveals showView.
     */
    private Handler revealHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            showView.setVisibility(View.VISIBLE);
        }
    };
    public ConsultPopupWindow(Context context) {
        super(context);
        this.context=context;

        init();
    }

    public void init() {

        // Inflated without a parent, so the popup's own width and height settings below decide its
        // size.
        View view= LayoutInflater.from(context).inflate(R.layout.consult_pop_view,null);

        popupWindow=new PopupWindow(context);


        hotlineView= (TextView)view.findViewById(R.id.tv_call_hotline);

        // The number is read here once for the label, and read again at click time for the call.
        hotlineView.setText("Sunhouse客服热线："+ CustomerServicePhone.getCustomerServicePhone(context));
        cancelView= (TextView)view.findViewById(R.id.tv_cancle_call);

        showView=view.findViewById(R.id.show_view);

        showView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });

        hotlineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The call is started before the popup is dismissed, both from the same click.
                SystemUtils.goToCall(context, CustomerServicePhone.getCustomerServicePhone(context));
                dismissPopup();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Runs on every dismissal, whether it comes from dismissPopup, the cancel text, an outside
        // touch or the back key. A reveal still pending from showAtAnchor therefore never fires
        // afterwards.
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                revealHandler.removeMessages(0);
                showView.setVisibility(View.INVISIBLE);
            }
        });

        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popWindow_animation);
        // A background is set, here fully transparent. Together with outside touchability and
        // focus, this lets touches outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        popupWindow.setFocusable(true);
    }

    /**
     * The anchor only supplies the window to attach to; the popup sits at the bottom of that
     * window with no offset.
     */
    public void showAtAnchor(View anchor){
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM,0,0);
        // showView appears 500 ms after showing. The message is removed on dismiss, so a
        // dismissal within that time keeps showView hidden.
        revealHandler.sendEmptyMessageDelayed(0,500);
    }

    public void dismissPopup(){
        popupWindow.dismiss();
    }

}
