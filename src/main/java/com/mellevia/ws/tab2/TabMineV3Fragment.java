/*
 * Drives the "mine" tab: it inflates the layout, fills a grid of eight shortcut cells, and
 * switches between a logged-in panel painted from cached user info and a logged-out panel with
 * zero placeholders. onResume asks LoginState for fresh login info when a session exists and
 * repaints after it succeeds, or repaints at once when logged out; an "AKEY_REFRESH" broadcast
 * also triggers a repaint. Taps on header, order and wallet views pass through onClickView, where
 * checkLoginForView first sends logged-out users to login. refreshUserInfo reads user JSON from
 * preferences and writes membership flags and dates back to the same preferences. The broadcast
 * receiver is registered while the view is created and unregistered in onDestroy.
 */
package com.mellevia.ws.tab2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.request.ErrorInfo;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.MainActivity;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.format.WebViewHelper;
import com.mellevia.ws.support.PriceTextBinder;
import com.mellevia.ws.home.view.Kanner;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.controller.ActivatedActivity;
import com.mellevia.ws.mine.controller.BalanceDetailActivity;
import com.mellevia.ws.mine.controller.CollectActivity;
import com.mellevia.ws.mine.controller.FeedbackActivity;
import com.mellevia.ws.mine.controller.MemberTypeActivity;
import com.mellevia.ws.mine.controller.MessageActivity;
import com.mellevia.ws.mine.controller.MyOrderActivity;
import com.mellevia.ws.mine.controller.MyWalletActivity;
import com.mellevia.ws.mine.controller.PersonalCenterActivity;
import com.mellevia.ws.mine.controller.SettingActivity;
import com.mellevia.ws.mine.controller.TravelMoneyActivity;
import com.mellevia.ws.mine.model.UserInfo;
import com.mellevia.ws.model.WebInfo;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.tab.controller.TabBaseFragment;
import com.mellevia.ws.tab.model.TabInfo;
import com.mellevia.ws.view.PairClickListener;
import com.mellevia.ws.web.CouponWebViewActivity;
import com.mellevia.ws.web.InviteWebActivity;
import com.mellevia.ws.web.WebUtils;
import com.mellevia.ws.widget.MyGridView;
import com.mellevia.ws.widget.SelectableRoundedImageView;
import com.mellevia.ws.widget.CallDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class TabMineV3Fragment extends TabBaseFragment {
    /**
     * Injected by the view binder when the layout is bound and reset to null on unbind; code that
     * runs later, such as refreshUserInfo, checks ll_login for null before touching any of these.
     */
    @Bind(R.id.gridview)
    MyGridView mGridView;
    @Bind(R.id.ll_login)
    LinearLayout ll_login;
    @Bind(R.id.ll_head)
    LinearLayout ll_head;
    @Bind(R.id.ll_not_login)
    LinearLayout ll_not_login;
    @Bind(R.id.iv_mine_portrait)
    SelectableRoundedImageView mUserImage;
    @Bind(R.id.tv_user_name)
    TextView mTvName;
    @Bind(R.id.tv_u)
    TextView tv_u;
    @Bind(R.id.iv_rights_member)
    ImageView ivRightsMember;
    @Bind(R.id.iv_tour_card)
    ImageView ivTourCard;
    @Bind(R.id.iv_enterprise)
    ImageView ivEnterprise;
    @Bind(R.id.tv_m_wait_pay)
    TextView tv_m_wait_pay;
    @Bind(R.id.tv_m_wait_go)
    TextView tv_m_wait_go;
    @Bind(R.id.tv_balance)
    TextView tv_balance;
    @Bind(R.id.tv_active)
    TextView tv_active;
    @Bind(R.id.tv_coupon_count)
    TextView tv_coupon_count;
    /**
     * Although the prefix suggests text, this is a Kanner banner view that shows the user's banner
     * images.
     */
    @Bind(R.id.tv_image_activity)
    Kanner tv_image_activity;


    /**
     * The order of entries matters: the grid click handler switches on position, so indexes 0 to 5
     * must stay in the order initTabInfos adds them.
     */
    private List<TabInfo> tabInfos = new ArrayList<TabInfo>();
    /**
     * Rebuilt from the preferences JSON on every logged-in repaint and never filled from
     * elsewhere.
     */
    private UserInfo userInfo;//我的个人信息
    /**
     * Replaced with a new Bundle on every order click and read only inside that same case.
     */
    private Bundle orderParams;

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mine_v3);
        // Only makes sense after setContentView, since mUserImage is used directly and is not
        // null-checked.
        mUserImage.setOval(true);
        //注册广播
        registerRefreshReceiver();

        //初始化GrideView数据
        initTabInfos();
        //初始化 MyGridView
        mGridView.setAdapter(new CommonBaseAdapter<TabInfo>(context, tabInfos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // ViewHolder.get receives convertView, so the grid can reuse a cell it has already
                // created instead of inflating a new one.
                ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.mine_item);
                TextView tv_info = holder.getView(R.id.tv_info);
                ImageView iv_qidai = holder.getView(R.id.iv_qidai);

                TabInfo tabInfo = list.get(position);
                // Only titled entries show text; with eight entries, positions 6 and 7 have a null
                // title and fall into the else branch, where they show only their icon as filler
                // cells.
                if (!TextUtils.isEmpty(tabInfo.getTitle())) {
                    tv_info.setText(tabInfo.getTitle());
                    tv_info.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(tabInfo.getIconRes()), null, null);
                    iv_qidai.setVisibility(View.GONE);
                    tv_info.setVisibility(View.VISIBLE);
                } else {
                    tv_info.setText(null);
                    tv_info.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(tabInfo.getIconRes()), null, null);
                    iv_qidai.setVisibility(View.GONE);
                }
                // The holder's view is returned so the grid shows and recycles the same cell
                // object.
                return holder.getConvertView();
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 6 and 7 (the blank fillers) match no case, so tapping them does
                // nothing.
                switch (position) {
                    case 0:// 我的收藏
                        // Favourites and feedback need a session; when logged out, only
                        // LoginActivity opens, without any destination passed on as
                        // startActivityOrLogin does.
                        if (LoginState.isLoginSucceed(mPreferences)) {
                            ActivityUtils.startNewActivity(context, CollectActivity.class);
                        } else {
                            ActivityUtils.startNewActivity(context, LoginActivity.class);
                        }
                        break;
                    case 1:// 邀请好友
                        // Inviting friends has no login check; the page address travels as a
                        // WebInfo parcelable under IKEY_WEB_INFO.
                        Bundle aboutBundle = new Bundle();
                        WebInfo aboutWebInfo = new WebInfo();
                        aboutWebInfo.setUrl(WeshareApiUrls.getInviteFriendPageUrl());
                        aboutBundle.putParcelable("IKEY_WEB_INFO", aboutWebInfo);
                        ActivityUtils.startNewActivity(context, InviteWebActivity.class, aboutBundle);
                        break;
                    case 2:// 我享留言
                        if (LoginState.isLoginSucceed(mPreferences)) {
                            ActivityUtils.startNewActivity(context, FeedbackActivity.class);
                        } else {
                            ActivityUtils.startNewActivity(context, LoginActivity.class);
                        }
                        break;
                    case 3:// 联系客服
                        // A new helper is created on each tap, and it shows the default call
                        // dialog straight away.
                        CallDialogHelper callDialogHelper = new CallDialogHelper(context);
                        callDialogHelper.showDefaultCallDialog();
                        break;
                    case 4:// 了解我享
                        WebUtils.openWebView(context, WeshareApiUrls.getAboutHomePageUrl());
                        break;
                    case 5:// 帮助中心
                        WebUtils.openWebView(context, WeshareApiUrls.getAnswerDoubtPageUrl());
                        break;
                }
            }
        });

    }

    @Override
    public void setSelectedId(String selectId) {

    }

    @Override
    public void onResume() {
        // With a session, repainting waits until the login-info request succeeds; a failure leaves
        // the panel as it was last painted.
        super.onResume();
        if (LoginState.isLoginSucceed(mPreferences)) {
            LoginState.requestLoginInfo(context, new RequestListener2() {

                @Override
                public void onSuccess(int requestCode, String response) {
                    refreshUserInfo();
                }

                @Override
                public void onFailure(int requestCode, String rawData, ErrorInfo errorInfo) {

                }
            });
        } else {
            // Without a session, no request is made and the logged-out panel is painted right
            // away.
            refreshUserInfo();
        }
    }

    /**
     * 刷新 用户数据
     */
    public void refreshUserInfo() {
        // A null ll_login means the views are not bound yet or have been unbound, and isAdded is
        // false once the fragment has left its activity; either case skips the repaint so a late
        // network callback touches no dead views.
        if (ll_login != null&&isAdded()) {
            // The repaint goes through runOnUiThread because the network callback may arrive off
            // the main thread; on the main thread the runnable runs at once.
            context.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Login state is read again here because the runnable can run after it
                    // changed.
                    if (LoginState.isLoginSucceed(mPreferences)) {
                        String info = mPreferences.getPrefString("PKEY_PERSONAL_CENTER_MESSAGE");
                        // When the stored JSON yields nothing, an empty UserInfo is used instead,
                        // so the getters below still have an object to read from.
                        userInfo = GsonUtils.fromJson(info, UserInfo.class);
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        }
                        ll_login.setVisibility(View.VISIBLE);
                        ll_head.setVisibility(View.VISIBLE);
                        ll_not_login.setVisibility(View.GONE);
                        // Kept final so the click listener below can still read the same list
                        // after this method returns.
                        final List<UserInfo.UserBanner> banners = userInfo.getUserBanner();
                        if (banners != null && !banners.isEmpty()) {
                            tv_image_activity.setVisibility(View.VISIBLE);
                            List<String> imageUrl = new ArrayList<String>(banners.size());
                            for (UserInfo.UserBanner banner : banners
                                    ) {
                                imageUrl.add(banner.getImgUrl());
                            }
                            tv_image_activity.setShowPoint(false);
                            tv_image_activity.setImagesUrl(imageUrl);
                            // The code treats the listener's position as one past the list index:
                            // position 1 opens banners.get(0). Any failure while opening,
                            // including an out-of-range index, is caught and only printed.
                            tv_image_activity.bannerView.setPairClickListener(new PairClickListener() {
                                @Override
                                public void onPairClick(View v1, View v2, int position) {
                                    try {
                                        WebViewHelper.openLink(banners.get(position - 1).getForwardUrl(), context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            tv_image_activity.setVisibility(View.GONE);
                        }

                        ImageLoaderUtils.loadImage(userInfo.getHeadImgUrl(), mUserImage, R.mipmap.ic_user_head, true);
                        // The name shown falls back in order: real name, then nickname, then the
                        // mobile number saved at login.
                        if (!TextUtils.isEmpty(userInfo.getName())) {
                            mTvName.setText(userInfo.getName());
                        } else {
                            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                                mTvName.setText(userInfo.getNickname());
                            } else {
                                mTvName.setText(mPreferences.getPrefString("PKEY_LOGIN_MOBILE"));
                            }
                        }
                        // Each badge shows a light or a dark icon depending on one membership flag
                        // of the cached user.
                        ivRightsMember.setImageResource(userInfo.isYearCardMenber() ? R.mipmap.ic_rights_exchange_light : R.mipmap.ic_rights_exchange_dark);
                        ivTourCard.setImageResource(userInfo.isPersonRightMenber() ? R.mipmap.ic_tour_card_light : R.mipmap.ic_tour_card_dark);
                        ivEnterprise.setImageResource(userInfo.isEnterpriseRightMenber() ? R.mipmap.ic_member_enterprise_light : R.mipmap.ic_member_enterprise_dark);

                        // Balance gets the yuan sign and the coupon count gets the sheet unit as
                        // suffix; the other two counters show only the number.
                        tv_u.setText(NumberUtils.formatNumberStringOrZero(userInfo.getTourCoin()));
                        tv_balance.setText(NumberUtils.formatNumberStringOrZero(userInfo.getBalance()) + "元");
                        tv_active.setText(NumberUtils.formatNumberStringOrZero(userInfo.getActiveCardNum()));
                        tv_coupon_count.setText(NumberUtils.formatNumberStringOrZero(userInfo.getCountCouponCustomer()) + "张");
                        // The order counters use formatNumberString rather than the OrZero variant
                        // used above, and show the label with the count as a suffix.
                        PriceTextBinder.bindTitleWithSuffix(tv_m_wait_pay, "待付款", NumberUtils.formatNumberString(userInfo.getWaitPayOrderNum()));// 待付款订单数
                        PriceTextBinder.bindTitleWithSuffix(tv_m_wait_go, "未出行", NumberUtils.formatNumberString(userInfo.getWaitForVisitOrderNum()));// 未出行订单数

                        // 保存“企业会员”的数据
                        mPreferences.setPrefBoolean("PKEY_IS_ENTERPRISE", userInfo.isEnterpriseRightMenber());
                        // 保存“权益兑换会员”的数据
                        mPreferences.setPrefBoolean("PKEY_IS_RIGHTS_EXCHANGE", userInfo.isPersonRightMenber());
                        // 保存“尊享会员”的数据
                        mPreferences.setPrefBoolean("PKEY_IS_YEAR_CARD", userInfo.isYearCardMenber());

                        // These preference writes run on every logged-in repaint, so the stored
                        // flags and dates always follow the last user info that was painted.
                        mPreferences.setPrefString("PKEY_RIGHTS_MEMBER_BEGIN", userInfo.getPersonRightMenberBeginTime());// 权益兑换会员开始时间
                        mPreferences.setPrefString("PKEY_RIGHTS_MEMBER_END", userInfo.getPersonRightMenberEndTime());// 结束时间

                        mPreferences.setPrefString("PKEY_YEAR_CARD_BEGIN", userInfo.getYearCardMenberBeginTime());// 尊享会员开始时间
                        mPreferences.setPrefString("PKEY_YEAR_CARD_END", userInfo.getYearCardMenberEndTime());// 结束时间
                    } else {
                        // The logged-out branch resets every counter to a literal zero, and the
                        // order labels lose their count suffix.
                        ll_login.setVisibility(View.GONE);
                        ll_head.setVisibility(View.GONE);
                        ll_not_login.setVisibility(View.VISIBLE);
                        tv_image_activity.setVisibility(View.GONE);
                        tv_m_wait_pay.setText("待付款");
                        tv_m_wait_go.setText("未出行");
                        tv_u.setText("0");
                        tv_balance.setText("0元");
                        tv_active.setText("0");
                        tv_coupon_count.setText("0张");
                    }
                }
            });

        }
    }

    /**
     * 初始化Tab item
     */
    public void initTabInfos() {
        // Clearing first keeps repeated calls from adding the entries twice; the list ends with
        // six actions and two blank cells.
        tabInfos.clear();
        tabInfos.add(new TabInfo(R.mipmap.m_collect, "我的收藏"));
        tabInfos.add(new TabInfo(R.mipmap.m_friend, "邀请好友"));
        tabInfos.add(new TabInfo(R.mipmap.m_write, "我享留言"));
        tabInfos.add(new TabInfo(R.mipmap.m_service, "联系客服"));
        tabInfos.add(new TabInfo(R.mipmap.m_about, "了解我享"));
        tabInfos.add(new TabInfo(R.mipmap.m_help, "帮助中心"));
        // The two blank cells pad the grid and are ignored by the click handler.
        tabInfos.add(new TabInfo(R.mipmap.ic_white, null));
        tabInfos.add(new TabInfo(R.mipmap.ic_white, null));
    }

    /**
     * Every id listed here must also be bound in the view binder, or taps on it never reach this
     * method.
     */
    @OnClick({
            R.id.tv_money,//余额
            R.id.tv_login,//登录
            R.id.ll_head_images,
            R.id.iv_mine_setting,//设置
            R.id.tv_my_wallet,//我的钱包
            R.id.iv_mine_message,//消息
            R.id.iv_mine_portrait,//头像
            R.id.tv_vip_center,//尊享会员
            R.id.tv_m_u,
            R.id.tv_m_storage,
            R.id.tv_m_wait_pay,
            R.id.tv_m_wait_go,
            R.id.tv_m_all_order,
            R.id.ll_m_coupon
    })
    void onClickView(View view) {
        // When checkLoginForView returns false it has already opened the login screen, so nothing
        // else happens for that tap.
        if (checkLoginForView(view)) {
            switch (view.getId()) {
                // Balance, travel coins, activated cards and coupons go through
                // startActivityOrLogin, which checks the session itself because checkLoginForView
                // lets these ids through.
                case R.id.tv_money:
                    startActivityOrLogin(BalanceDetailActivity.class);
                    break;
                case R.id.tv_my_wallet:
                    ActivityUtils.startNewActivity(context, MyWalletActivity.class);
                    break;
                // The login button is not in checkLoginForView's list, so it always opens
                // LoginActivity.
                case R.id.tv_login:
                    ActivityUtils.startNewActivity(context, LoginActivity.class);
                    break;
                case R.id.ll_head_images:
                    Bundle memberTypeBundle = new Bundle();
                    // This key holds an int here but a String in the member-center case, so the
                    // receiving screen must read it with the matching getter.
                    memberTypeBundle.putInt("param", 1);
                    ActivityUtils.startNewActivity(context, MemberTypeActivity.class, memberTypeBundle);
                    break;
                case R.id.iv_mine_setting://设置
                    ActivityUtils.startNewActivity(context, SettingActivity.class);
                    break;
                case R.id.iv_mine_message://通知
                    ActivityUtils.startNewActivity(context, MessageActivity.class);
                    break;
                case R.id.iv_mine_portrait://头像
                    ActivityUtils.startNewActivity(context, PersonalCenterActivity.class);
                    break;
                case R.id.tv_vip_center://会员中心
                    Bundle mainBundle = new Bundle();
                    mainBundle.putString("param", "2");
                    ActivityUtils.startNewActivity(context, MainActivity.class, mainBundle);
                    break;
                case R.id.tv_m_u://旅游币
                    startActivityOrLogin(TravelMoneyActivity.class);
                    break;
                case R.id.tv_m_storage://已激活
                    startActivityOrLogin(ActivatedActivity.class);
                    break;
                case R.id.tv_m_wait_pay: // 待付款
                    // All three order entries open MyOrderActivity, and only the "param" string
                    // chooses which orders it lists.
                    orderParams = new Bundle();
                    orderParams.putString("param", "IKEY_ORDER_NO_PAY");
                    ActivityUtils.startNewActivity(context, MyOrderActivity.class, orderParams);
                    break;
                case R.id.tv_m_wait_go: // 未出行
                    orderParams = new Bundle();
                    orderParams.putString("param", "IKEY_ORDER_UNREALIZED");
                    ActivityUtils.startNewActivity(context, MyOrderActivity.class, orderParams);
                    break;
                case R.id.tv_m_all_order: // 全部订单
                    orderParams = new Bundle();
                    orderParams.putString("param", "IKEY_ORDER_ALL");
                    ActivityUtils.startNewActivity(context, MyOrderActivity.class, orderParams);
                    break;
                case R.id.ll_m_coupon:
                    startActivityOrLogin(CouponWebViewActivity.class);
                    break;
            }
        }


    }

    /**
     * When logged out, the target class is put under IKEY_ORDER_LOGIN_CLASS in the bundle for
     * LoginActivity instead of being opened.
     */
    private void startActivityOrLogin(Class activityClass) {
        if (LoginState.isLoginSucceed(mPreferences)) {
            ActivityUtils.startNewActivity(context, activityClass);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("IKEY_ORDER_LOGIN_CLASS", activityClass);
            ActivityUtils.startNewActivity(context, LoginActivity.class, bundle);
        }
    }

    /**
     * 对需要登录才能点击的Button、TextView等进行判断
     */
    public boolean checkLoginForView(View view) {
        // Defaults to true, so any id not listed below, such as tv_money, passes through this
        // check unchanged.
        boolean result = true;
        switch (view.getId()) {
            case R.id.ll_head_images:
            case R.id.iv_mine_message:// 通知
            case R.id.iv_mine_portrait:// 头像
            case R.id.tv_m_wait_pay: // 待付款
            case R.id.tv_m_wait_go: // 未出行
            case R.id.tv_m_all_order: // 全部订单
            case R.id.tv_my_wallet: //我的钱包
                // A listed id without a session opens LoginActivity right here and returns false,
                // so the caller must not open anything else.
                if (!LoginState.isLoginSucceed(mPreferences)) {
                    ActivityUtils.startNewActivity(context, LoginActivity.class);
                    result = false;
                }
                break;
        }
        return result;
    }

    /**
     * Created together with the fragment; the repaint it triggers still goes through
     * refreshUserInfo's own checks for bound views and attachment.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("AKEY_REFRESH".equals(action)) {
                refreshUserInfo();
            }
        }
    };

    public void registerRefreshReceiver() {
        // The receiver is registered on the host activity, so it keeps receiving the broadcast
        // until onDestroy removes it.
        getActivity().registerReceiver(refreshReceiver, new IntentFilter("AKEY_REFRESH"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver was never registered, so this depends on
        // onCreateViewProxy having run before onDestroy.
        getActivity().unregisterReceiver(refreshReceiver);
    }

}
