/*
 * Runs the account tab: a pull-to-zoom scroll view holds an inflated header, zoom and content
 * layout, and their child views are looked up and all sent to one click handler. refreshUserInfo
 * does the rendering. It reads the login flag and a cached user JSON from mPreferences and shows
 * either the name, avatar, membership badges and four counters, or a guest layout. It runs on
 * every resume, again after a successful login-info request, and whenever an AKEY_REFRESH
 * broadcast arrives. onClick routes each tap by view id, and most destinations require a login,
 * falling back to the login screen. The receiver is registered when the view is created and
 * unregistered in onDestroy.
 */
package com.mellevia.ws.tab.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.core.common.utils.PhoneUtils;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.mellevia.ws.R;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.controller.CouponActivity;
import com.mellevia.ws.mine.controller.FeedbackActivity;
import com.mellevia.ws.mine.controller.IntegralActivity;
import com.mellevia.ws.mine.controller.MemberTypeActivity;
import com.mellevia.ws.mine.controller.MessageActivity;
import com.mellevia.ws.mine.controller.OrderActivity;
import com.mellevia.ws.mine.controller.PersonalCenterActivity;
import com.mellevia.ws.mine.controller.PurchaseTourCardActivity;
import com.mellevia.ws.mine.controller.SettingActivity;
import com.mellevia.ws.mine.controller.TravelMoneyActivity;
import com.mellevia.ws.mine.controller.WeshareInformationActivity;
import com.mellevia.ws.mine.model.UserInfo;
import com.mellevia.ws.model.mall.WalletEntity;
import com.mellevia.ws.model.mine.ExChangePlayEntity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.support.CustomerServicePhone;
import com.mellevia.ws.support.PriceTextBinder;
import com.mellevia.ws.taowu.controller.TaoWuHomeActivity;
import com.mellevia.ws.vacation.controller.ActiveGuideActivity;
import com.mellevia.ws.vacation.controller.MyVacationRightsActivity;
import com.mellevia.ws.widget.CallDialogHelper;
import com.mellevia.ws.widget.SelectableRoundedImageView;

/**
 * 我的
 */
public class TabMineFragment extends TabBaseFragment implements View.OnClickListener {
	/**
	 * Set only by the logged-in branch of refreshUserInfo and null before that first run.
	 * startMemberTypeActivity reads its three membership flags.
	 */
	private UserInfo userInfo;
	/**
	 * The three layouts are inflated in initHeaderViews and handed to scrollView. bindViews then
	 * finds the clickable views inside headView or contentView.
	 */
	View headView;// 头布局
	View zoomView;// 放大布局
	View contentView;// 内容布局
	ImageView mineSettingView, mineSpareView;
	TextView storageView;
	TextView userNameView;
	TextView activeView; //活动
	TextView baseCampView;
	TextView purchaseCardView;//行权卡

	ImageView enterpriseMemberView, rightsMemberView, tourCardMemberView;
	RelativeLayout memberTypeLayout;


	/**
	 * Filled asynchronously by loadPlayUrl. It stays null if the request fails or the response
	 * does not parse.
	 */
	String playUrl;

	TextView loginRegisterButton;
	FrameLayout mineIconLayout;
	RelativeLayout relativeLayout;
	SelectableRoundedImageView userPortraitView;

	TextView mineIntegralView;
	TextView mineCurrencyView;
	TextView mineWalletView;
	TextView mineCouponView;
	TextView mineRengouView;
	TextView mineActivityView;

	TextView mineHotLineTextView;
	LinearLayout knowWeshareLayout;
	TextView weshareInfoView;
	LinearLayout hotLineLayout;
	TextView feedbackView;

	@Override
	public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Order matters. initHeaderViews needs scrollView bound to this layout, and bindViews
		// searches inside the headView and contentView that initHeaderViews just inflated.
		// Swapping these calls would search inside null parents.
		setContentView(R.layout.tab_mine_fragment);
		initHeaderViews();// 初始化头布局
		bindViews();

		// Fixes the header at the full screen width and 211 dp high, converted to pixels. For
		// example, on a density-3 screen the height is 633 px.
		scrollView.setHeaderLayoutParams(new LinearLayout.LayoutParams(PhoneUtils.getScreenWidth(context), PhoneUtils.dpToPx(context, 211)));
		userPortraitView.setOval(true);
		// Paired with the unregister call in onDestroy.
		registerRefreshReceiver();
		loadPlayUrl();
	}

    /**
     * 绑定控件
     */
    private void bindViews() {
        // 我的页面头布局控件
		mineSettingView = findView(R.id.iv_mine_setting, headView);
		userNameView = findView(R.id.tv_user_name,headView);
		mineIconLayout = (FrameLayout) findView(R.id.fl_new_message,headView);
		relativeLayout = (RelativeLayout) findView(R.id.rl_headImage,headView);
		userPortraitView = (SelectableRoundedImageView) findView(R.id.iv_mine_portrait,headView);
		loginRegisterButton = findView(R.id.tv_login_register, headView);
		enterpriseMemberView = findView(R.id.iv_enterprise_member, headView);
		rightsMemberView = findView(R.id.iv_rights_member, headView);
		tourCardMemberView = findView(R.id.iv_tour_card_member, headView);
		memberTypeLayout = findView(R.id.rl_member_type_bar, headView);

		// 我的页面内容布局控件
		mineRengouView = findView(R.id.tv_mine_rengou_order, contentView);
		mineActivityView = findView(R.id.tv_mine_activity_order, contentView);
		mineIntegralView = findView(R.id.tv_mine_points, contentView);
		mineCurrencyView = findView(R.id.tv_exchange_currency, contentView);
		mineWalletView = findView(R.id.tv_cash, contentView);
		mineCouponView = findView(R.id.tv_coupon, contentView);
		knowWeshareLayout = findView(R.id.ll_know_weshare, contentView);
		weshareInfoView = findView(R.id.tv_weshare_info, contentView);
		hotLineLayout = findView(R.id.ll_hot_line, contentView);
		feedbackView = findView(R.id.tv_feedback, contentView);
		mineHotLineTextView = findView(R.id.tv_hot_line, contentView);
		// The hotline number is written once, here, and is not refreshed later.
		mineHotLineTextView.setText(CustomerServicePhone.getCustomerServicePhone(context));
		storageView = findView(R.id.tv_storage,contentView);
		activeView = findView(R.id.tv_active,contentView);

		baseCampView = findView(R.id.tv_base_camp, contentView);
		purchaseCardView=findView(R.id.tv_purchase_rights_card,contentView);

		// 设置监听器
		mineSettingView.setOnClickListener(this);
		userNameView.setOnClickListener(this);
		mineIconLayout.setOnClickListener(this);
		relativeLayout.setOnClickListener(this);
		userPortraitView.setOnClickListener(this);
		loginRegisterButton.setOnClickListener(this);
		mineRengouView.setOnClickListener(this);
		mineActivityView.setOnClickListener(this);
		mineCurrencyView.setOnClickListener(this);
		mineWalletView.setOnClickListener(this);
		mineCouponView.setOnClickListener(this);
		knowWeshareLayout.setOnClickListener(this);
		weshareInfoView.setOnClickListener(this);
		hotLineLayout.setOnClickListener(this);
		mineIntegralView.setOnClickListener(this);
		feedbackView.setOnClickListener(this);
		storageView.setOnClickListener(this);
		activeView.setOnClickListener(this);
		purchaseCardView.setOnClickListener(this);

		rightsMemberView.setOnClickListener(this);
		enterpriseMemberView.setOnClickListener(this);
		tourCardMemberView.setOnClickListener(this);
		baseCampView.setOnClickListener(this);

	}

	private void loadPlayUrl(){
		// Fires a GET and keeps only the play URL from the parsed body. Failures are ignored and
		// leave playUrl unchanged.
		String url=WeshareApiUrls.getExchangePlayUrl();
		new AuthHttpRequest(context).performRequest(Method.GET, url, new RequestListener2() {
			@Override
			public void onSuccess(int statusCode, String response) {
				ExChangePlayEntity entity=GsonUtils.fromJson(response,ExChangePlayEntity.class);
				// GsonUtils may yield null for an empty or unparseable body. In that case the
				// previous value is kept.
				if(entity!=null){
					playUrl=entity.getPlayUlr();
				}
			}

			@Override
			public void onFailure(int statusCode, String message, ErrorInfo error) {
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Must match the registration in onCreateViewProxy. Android throws
		// IllegalArgumentException when unregistering a receiver that was never registered.
		getActivity().unregisterReceiver(refreshReceiver);
	}

	public void registerRefreshReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("AKEY_REFRESH");
		getActivity().registerReceiver(refreshReceiver, filter);
	}

	BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The filter admits only this action. The check still guards against any other intent
			// reaching onReceive.
			if ("AKEY_REFRESH".equals(intent.getAction())) {
				refreshUserInfo();
			}
		}
	};

	/**
	 * 如果已登录跳转至相应Activity,否则跳转至登录页面
	 */
	private void startActivityIfLoggedIn(Class<?> activityClass, Bundle bundle) {
		// This overload passes the extras to the target only. When logged out, LoginActivity is
		// started with no record of the requested screen.
		if (LoginState.isLoginSucceed(mPreferences)) {
			ActivityUtils.startNewActivity(context, activityClass, bundle);
		} else {
			ActivityUtils.startNewActivity(context, LoginActivity.class);
		}
	}

	/**
	 * 如果已经登录跳转至相应Activity,否则跳转至登录页面
	 */
	private void startActivityIfLoggedIn(Class activityClass) {
		if (LoginState.isLoginSucceed(mPreferences)) {
			ActivityUtils.startNewActivity(context, activityClass);
		} else {
			Bundle bundle = new Bundle();
			// Unlike the extras overload, this one passes the requested class to LoginActivity
			// under IKEY_ORDER_LOGIN_CLASS.
			bundle.putSerializable("IKEY_ORDER_LOGIN_CLASS", activityClass);
			ActivityUtils.startNewActivity(context, LoginActivity.class, bundle);
		}
	}

	private void refreshUserInfo() {
		// Callers include a broadcast and an async callback that can arrive after the fragment is
		// detached. Without this check, getString below would throw IllegalStateException.
		if (isAdded()) {
			if (LoginState.isLoginSucceed(mPreferences)) {
				// A missing or unparseable cache becomes an empty UserInfo, so every getter below
				// runs on default field values instead of null.
				String json = mPreferences.getPrefString("PKEY_PERSONAL_CENTER_MESSAGE");
				userInfo = GsonUtils.fromJson(json, UserInfo.class);
				if(userInfo == null) {
					userInfo = new UserInfo();
				}
				// Shows the avatar block and hides the login button. The name is made
				// non-clickable with its background cleared, so it reads as a plain label.
				relativeLayout.setVisibility(View.VISIBLE);
				loginRegisterButton.setVisibility(View.GONE);
				ImageLoaderUtils.loadImage(userInfo.getHeadImgUrl(), userPortraitView, R.mipmap.default_headimage, true);
				userNameView.setClickable(false);
				userNameView.setBackgroundDrawable(null);
					// Display name falls back in order: name, then nickname, then the stored login
					// mobile. For example, an empty name with nickname "Kai" shows "Kai".
					if (!TextUtils.isEmpty(userInfo.getName())) {
						userNameView.setText(userInfo.getName());
					}else if(!TextUtils.isEmpty(userInfo.getNickname())){
						userNameView.setText(userInfo.getNickname());
					} else {
						userNameView.setText(mPreferences.getPrefString("PKEY_LOGIN_MOBILE"));
					}
				memberTypeLayout.setVisibility(View.VISIBLE);
				// Each badge shows its positive or negative icon from one membership flag. The bar
				// itself is made visible just above.
				if (userInfo.isYearCardMenber())
					tourCardMemberView.setImageResource(R.mipmap.ic_tour_card_positive);
				else
					tourCardMemberView.setImageResource(R.mipmap.ic_tour_card_negetive);

				if (userInfo.isEnterpriseRightMenber())
					enterpriseMemberView.setImageResource(R.mipmap.ic_enterprise_member_positive);
				else
					enterpriseMemberView.setImageResource(R.mipmap.ic_enterprise_member_negetive);

				if (userInfo.isPersonRightMenber())
					rightsMemberView.setImageResource(R.mipmap.ic_rights_member_positive);
				else
					rightsMemberView.setImageResource(R.mipmap.ic_rights_member_negetive);

				// Writes the three membership flags and the begin/end times to preferences,
				// overwriting them on every logged-in refresh.
				mPreferences.setPrefBoolean("PKEY_IS_ENTERPRISE", userInfo.isEnterpriseRightMenber());
				mPreferences.setPrefBoolean("PKEY_IS_RIGHTS_EXCHANGE", userInfo.isPersonRightMenber());
				mPreferences.setPrefBoolean("PKEY_IS_YEAR_CARD",	userInfo.isYearCardMenber());
				mPreferences.setPrefString("PKEY_RIGHTS_MEMBER_BEGIN",userInfo.getPersonRightMenberBeginTime());
				mPreferences.setPrefString("PKEY_RIGHTS_MEMBER_END",userInfo.getPersonRightMenberEndTime());
				mPreferences.setPrefString("PKEY_YEAR_CARD_BEGIN",userInfo.getYearCardMenberBeginTime());
				mPreferences.setPrefString("PKEY_YEAR_CARD_END",userInfo.getYearCardMenberEndTime());

				// Each counter falls back to "0" when empty. For example, a null tour-coin value
				// is bound as label, "0", "个".
				String tourCoinCount =  userInfo.getTourCoin();
				if (TextUtils.isEmpty(tourCoinCount)){
					tourCoinCount = "0";
				}
				PriceTextBinder.bindMultilineNote(mineCurrencyView, getString(R.string.residence_certificate), tourCoinCount, "个");

				String cash = userInfo.getCash();

				if (TextUtils.isEmpty(cash)){
					cash = "0";
				}
                PriceTextBinder.bindMultilineNote(mineWalletView, getString(R.string.cash), cash, "元");

				String integral = userInfo.getPoint();
				if (TextUtils.isEmpty(integral)){
					integral = "0";
				}
                PriceTextBinder.bindMultilineNote(mineIntegralView, getString(R.string.points), integral, "分");

				String couponNum = userInfo.getCouponCount();
				if (TextUtils.isEmpty(couponNum)){
					couponNum = "0";
				}

                PriceTextBinder.bindMultilineNote(mineCouponView, getString(R.string.coupon), couponNum, "张");

			} else {

				// 当游客没有登录Weshare时，显示如下界面，头像、姓名、徽章均不显现
				// 徽章显示需登陆后显示

				relativeLayout.setVisibility(View.GONE);
				// INVISIBLE rather than GONE keeps the badge bar's space, so the header height
				// does not change. The four counters drop back to bare labels, removing numbers
				// left from a previous login.
				memberTypeLayout.setVisibility(View.INVISIBLE);
				userNameView.setText("欢迎加入Weshare");
				loginRegisterButton.setVisibility(View.VISIBLE);

				mineIntegralView.setText(getString(R.string.points));
				mineCurrencyView.setText(getString(R.string.residence_certificate));
				mineWalletView.setText(getString(R.string.cash));
				mineCouponView.setText(getString(R.string.coupon));
			}
		}
	}

	private void showWalletInfo(WalletEntity walletEntity) {
		String integral = walletEntity.getIntegral();
		if (TextUtils.isEmpty(integral)){
			integral = "0";
		}
        PriceTextBinder.bindMultilineNote(mineIntegralView, getString(R.string.points), integral, "分");

		String couponNum = walletEntity.getCoupon();
		if (TextUtils.isEmpty(couponNum)){
			couponNum = "0";
		}
        PriceTextBinder.bindMultilineNote(mineCouponView, getString(R.string.coupon), couponNum, "张");
	}

	@Override
	public void onResume() {
		super.onResume();
		// First renders from the cached preferences at once, then asks for fresh login info and
		// renders again only if that succeeds. A failure leaves the cached rendering on screen.
		refreshUserInfo();
		if(LoginState.isLoginSucceed(mPreferences)) {
			LoginState.requestLoginInfo(context, new RequestListener2() {
						@Override
						public void onSuccess(int statusCode, String response) {
							// View updates must run on the main thread, so the re-render is posted
							// there rather than run in the request callback.
							context.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									refreshUserInfo();
								}
							});
						}
						@Override
						public void onFailure(int statusCode, String message, ErrorInfo error) {
						}
					}
			);
		}
	}



	@Override
	public void setSelectedId(String extras) {
		// Only logs the extras. This tab has no selection state to change.
		LogManager.i("extras=" + extras);

	}

	/**
	 * 设置头布局、放大布局和内容布局
	 */
	private void initHeaderViews() {
		// Inflated with no parent, so the root layout params in the XML are not applied.
		// scrollView's setters then take ownership of the three views.
		headView = LayoutInflater.from(context).inflate(R.layout.mine_head_view, null, false);
		zoomView = LayoutInflater.from(context).inflate(R.layout.mine_zoom_view, null, false);
		contentView = LayoutInflater.from(context).inflate(R.layout.mine_content_view, null, false);

		scrollView.setHeaderView(headView);
		scrollView.setZoomView(zoomView);
		scrollView.setScrollContentView(contentView);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int resId, View view) {
		// Returns null if the id is not inside view. The unchecked cast fails only at the caller's
		// assignment, not here.
		return (T) view.findViewById(resId);
	}

	@Override
	public void onClick(View view) {
		// Only the two order cases fill this bundle. The other cases pass null or no extras.
		Bundle bundle = null;
		switch (view.getId()) {
			// Badge codes: 1 tour card, 2 rights member, 3 enterprise member. Each is passed as
			// "param" to MemberTypeActivity.
			case R.id.iv_rights_member:
				startMemberTypeActivity(2);
				break;
			case R.id.iv_enterprise_member:
				startMemberTypeActivity(3);
				break;
			case R.id.iv_tour_card_member:
				startMemberTypeActivity(1);
				break;
			// Settings opens without a login check, as do base camp, the info page, the hotline
			// dialog and the login button.
			case R.id.iv_mine_setting:
				ActivityUtils.startNewActivity(context, SettingActivity.class);
				break;
			case R.id.iv_mine_portrait:
				startActivityIfLoggedIn(PersonalCenterActivity.class,null);
				break;
			case R.id.tv_coupon:
				startActivityIfLoggedIn(CouponActivity.class,null);
				break;
			case R.id.tv_active:
				startActivityIfLoggedIn(ActiveGuideActivity.class);
				break;
			// Both order entries open OrderActivity. IKEY_ORDER_FLAG tells it whether to show
			// purchase orders or play orders.
			case R.id.tv_mine_rengou_order:
				bundle=new Bundle();
				bundle.putString("IKEY_ORDER_FLAG","IKEY_PURCHASE_ORDER");
				startActivityIfLoggedIn(OrderActivity.class,bundle);
				break;
			case R.id.tv_mine_activity_order:
				bundle=new Bundle();
				bundle.putString("IKEY_ORDER_FLAG", "IKEY_PLAY_ORDER");
				startActivityIfLoggedIn(OrderActivity.class,bundle);
				break;
			case R.id.tv_mine_points:
				startActivityIfLoggedIn(IntegralActivity.class,null);
				break;
			case R.id.tv_exchange_currency:
				startActivityIfLoggedIn(TravelMoneyActivity.class,null);
				break;
			case R.id.tv_purchase_rights_card:
				startActivityIfLoggedIn(PurchaseTourCardActivity.class);
				break;
			case R.id.tv_base_camp:
				ActivityUtils.startNewActivity(context, TaoWuHomeActivity.class);
				break;
			case R.id.ll_know_weshare://认识wehsare
				LoginState.goWebView(context, WeshareApiUrls.getAboutHomePageUrl());
				break;
			case R.id.tv_weshare_info://Weshare资讯
				ActivityUtils.startNewActivity(context, WeshareInformationActivity.class);
				break;
			case R.id.ll_hot_line:
				new CallDialogHelper(context).showDefaultCallDialog();
				break;
			case R.id.tv_feedback:
				startActivityIfLoggedIn(FeedbackActivity.class);
				break;
			case R.id.tv_storage:
				startActivityIfLoggedIn(MyVacationRightsActivity.class);
				break;
			case R.id.fl_new_message:
				startActivityIfLoggedIn(MessageActivity.class, null);
				break;
			case R.id.tv_login_register:
				ActivityUtils.startNewActivity(context, LoginActivity.class);
				break;
		}
	}

	private void startMemberTypeActivity(int typeCode) {
		// Sends the tapped badge code together with the three flags from the current userInfo. As
		// a result, the target screen receives the state from the most recent refreshUserInfo run.
		Bundle bundle=new Bundle();
		bundle.putInt("param",typeCode);
		bundle.putBoolean("PKEY_IS_RIGHTS_EXCHANGE",userInfo.isPersonRightMenber());
		bundle.putBoolean("PKEY_IS_ENTERPRISE", userInfo.isEnterpriseRightMenber());
		bundle.putBoolean("PKEY_IS_YEAR_CARD", userInfo.isYearCardMenber());
		ActivityUtils.startNewActivity(context,MemberTypeActivity.class,bundle);
	}

	/**
	 * Filled from R.id.scroll_view by the ViewBinder and cleared on unbind. initHeaderViews and
	 * onCreateViewProxy both dereference it.
	 */
	@Bind(R.id.scroll_view)
	PullToZoomScrollViewEx scrollView;
}
