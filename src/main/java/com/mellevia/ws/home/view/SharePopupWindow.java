/*
 * Shows a full-screen popup with four share targets, a cancel text and a background area. init
 * inflates the layout, then sizes and configures the inner popupWindow that is actually displayed,
 * then wires the clicks. A target click shows a toast, dismisses the popup, calls that target's
 * own click listener if one is set, then reports the matching Type to the shared ShareListener.
 * Cancel and background taps only dismiss.
 */
package com.mellevia.ws.home.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;

public class SharePopupWindow extends PopupWindow{
    private Context context;

    /**
     * All showing and dismissing goes through this inner window.
     */
    private PopupWindow popupWindow;

    private TextView sinaView;
    private TextView qqView;
    private TextView wechatFriendView;
    private TextView wechatCircleView;

    private TextView cancelView;

    /**
     * Fills the area around the choices; tapping it closes the popup.
     */
    private View backgroundView;

    /**
     * Optional per-target listeners; a null one is skipped when its target is clicked.
     */
    private View.OnClickListener wechatFriendClickListener;
    private View.OnClickListener wechatCircleClickListener;
    private View.OnClickListener sinaClickListener;
    private View.OnClickListener qqClickListener;

    /**
     * Notified after the per-target listener, so a single click can reach both.
     */
    private  ShareListener shareListener;


    /**
     * One value per share target, passed to ShareListener.onShare.
     */
    public enum Type {
        QQ,
        SINA,
        WECHAT_FRIEND,
        WECHAT_CIRCLE,
    }


    public interface ShareListener {
        public void onShare(Type type);
    }

    public SharePopupWindow(Context context) {
        super(context);
        this.context=context;
        init();
    }

    public void init(){

        View view= LayoutInflater.from(context).inflate(R.layout.share_pop_view,null);

        popupWindow=new PopupWindow(context);

        sinaView= (TextView)view.findViewById(R.id.tv_sina);
        qqView= (TextView)view.findViewById(R.id.tv_qq);
        wechatFriendView= (TextView)view.findViewById(R.id.tv_wechat_friend);
        wechatCircleView= (TextView)view.findViewById(R.id.tv_wechat_circle);
        cancelView= (TextView)view.findViewById(R.id.tv_share_cancle);

        backgroundView=view.findViewById(R.id.show_view);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full height and width, so the window spans the screen and its background area can take
        // taps outside the choices.
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        // A background is set so that outside touches and, with focus, the back key can dismiss
        // the popup.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        popupWindow.setFocusable(true);

        // Bound only after every view has been looked up, since the listeners use those fields.
        bindClickListeners();
    }


    private void bindClickListeners(){

        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });

        sinaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order for each target: toast, dismiss, its own listener, then shareListener. The
                // popup is already dismissing when the listeners run.
                ToastUtils.show(context, "正在分享到新浪微博", Toast.LENGTH_LONG);
                dismissPopup();

                if (sinaClickListener != null) {
                    sinaClickListener.onClick(v);
                }

                if (shareListener != null) {
                    shareListener.onShare(Type.SINA);
                }
            }
        });

        qqView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(context,"正在分享到QQ好友", Toast.LENGTH_LONG);
                dismissPopup();

                if (qqClickListener != null) {
                    qqClickListener.onClick(v);
                }

                if (shareListener != null) {
                    shareListener.onShare(Type.QQ);
                }
            }
        });

        wechatFriendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(context,"正在分享到微信朋友", Toast.LENGTH_LONG);
                dismissPopup();
                if (wechatFriendClickListener != null) {
                    wechatFriendClickListener.onClick(v);
                }

                if (shareListener != null) {
                    shareListener.onShare(Type.WECHAT_FRIEND);
                }
            }
        });

        wechatCircleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(context,"正在分享到朋友圈", Toast.LENGTH_LONG);
                dismissPopup();
                if (wechatCircleClickListener != null) {
                    wechatCircleClickListener.onClick(v);
                }

                if (shareListener != null) {
                    shareListener.onShare(Type.WECHAT_CIRCLE);
                }
            }
        });
    }

    public void showAtBottom(){

        // Needs no view from the caller; the parent argument is a new View built from the stored
        // context.
        popupWindow.showAtLocation(new View(context), Gravity.BOTTOM,0,0);
    }

    @Deprecated
    public void showAtAnchor(View anchor){
        // Same bottom placement as showAtBottom, but uses the caller's anchor as the parent.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM,0,0);
    }

    /**
     * Each setter replaces the previous listener for its target; passing null turns that callback
     * off.
     */
    public void setWechatFriendClickListener(View.OnClickListener clickListener){
        this.wechatFriendClickListener=clickListener;
    }

    public void setWechatCircleClickListener(View.OnClickListener clickListener){
        this.wechatCircleClickListener=clickListener;
    }

    public void setSinaClickListener(View.OnClickListener clickListener){
        this.sinaClickListener=clickListener;
    }

    public void setQqClickListener(View.OnClickListener clickListener){
        this.qqClickListener=clickListener;
    }

    public void dismissPopup(){
        popupWindow.dismiss();
    }

    /**
     * Only one share listener is kept; a later call replaces it.
     */
    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }
}
