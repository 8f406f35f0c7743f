/*
 * Drives the "mine" tab: it shows either a logged-in profile panel or a logged-out panel, a grid
 * of shortcuts, and buttons that open account, order and settings screens. onCreateViewProxy sets
 * up the layout, registers a refresh broadcast receiver and fills the grid. onResume and that
 * broadcast both lead to refreshUserInfo, which reads the cached profile from mPreferences, fills
 * the panel and writes membership flags back to mPreferences. Taps go through onClickView, which
 * first asks checkLoginForAction whether the view needs a login. The receiver registered at
 * creation is unregistered in onDestroy.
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
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.controller.AccountActivity;
import com.mellevia.ws.mine.controller.ActivatedActivity;
import com.mellevia.ws.mine.controller.CollectActivity;
import com.mellevia.ws.mine.controller.FeedbackActivity;
import com.mellevia.ws.mine.controller.MessageActivity;
import com.mellevia.ws.mine.controller.MyOrderActivity;
import com.mellevia.ws.mine.controller.PersonalCenterActivity;
import com.mellevia.ws.mine.controller.SettingActivity;
import com.mellevia.ws.mine.controller.TravelMoneyActivity;
import com.mellevia.ws.mine.model.UserInfo;
import com.mellevia.ws.model.WebInfo;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.support.PriceTextBinder;
import com.mellevia.ws.tab.controller.TabBaseFragment;
import com.mellevia.ws.tab.model.TabInfo;
import com.mellevia.ws.taowu.controller.TaoWuHomeActivity;
import com.mellevia.ws.web.InviteWebActivity;
import com.mellevia.ws.web.WebUtils;
import com.mellevia.ws.widget.CallDialogHelper;
import com.mellevia.ws.widget.MyGridView;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class TabMineV2Fragment extends TabBaseFragment {

	@Bind(R.id.gridview)
	MyGridView mGridView;

	@Bind(R.id.ll_login)
	LinearLayout ll_login;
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
	@Bind(R.id.tv_m_storage)
	TextView tv_m_storage;

	/**
	 * The same list instance is handed to the grid adapter. initTabItems clears and refills it in
	 * place, so the adapter keeps seeing it, and each index must match a case in the item-click
	 * switch.
	 */
	private List<TabInfo> tabItems = new ArrayList<>();

	/**
	 * Rebuilt on every order click. Its "param" string tells MyOrderActivity which order filter to
	 * show.
	 */
	private Bundle orderBundle;
	/**
	 * Holds the profile last parsed in refreshUserInfo. After the first logged-in refresh it is
	 * never null, because a failed parse is replaced with an empty UserInfo.
	 */
	private UserInfo userInfo;

	@Override
	public void onCreateViewProxy(LayoutInflater mInflater, ViewGroup parent, Bundle savedInstanceState) {
		setContentView(R.layout.fragment_mine_v2);
		// mUserImage is used right after setContentView, so the bound fields must already be set
		// when it returns.
		mUserImage.setOval(true);

		// Registered before the grid is built. The matching unregister is in onDestroy.
		registerRefreshReceiver();

		initTabItems();

		mGridView.setAdapter(new CommonBaseAdapter<TabInfo>(context, tabItems) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.mine_item);
				TextView tv = holder.getView(R.id.tv_info);
				ImageView iv = holder.getView(R.id.iv_qidai);
				TabInfo tabInfo = list.get(position);
				// An entry with an empty title is the placeholder. It shows the iv_qidai image and
				// makes the text INVISIBLE, not GONE, so the cell keeps its size. A titled entry
				// draws its icon above the text.
				if (!TextUtils.isEmpty(tabInfo.getTitle())) {
					tv.setText(tabInfo.getTitle());
					tv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(tabInfo.getIconRes()), null, null);
					iv.setVisibility(View.GONE);
					tv.setVisibility(View.VISIBLE);
				} else {
					iv.setVisibility(View.VISIBLE);
					tv.setVisibility(View.INVISIBLE);
				}

				return holder.getConvertView();
			}
		});
		// Positions 0 to 6 match the seven titled entries. Position 7, the placeholder, matches no
		// case, so tapping it does nothing.
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (position) {
					case 0:
						ActivityUtils.startNewActivity(context, TaoWuHomeActivity.class);
						break;
					case 1:
						// Favourites and feedback (case 3) need a login. When logged out, the tap
						// opens the login screen instead.
						if (LoginState.isLoginSucceed(mPreferences)) {
							ActivityUtils.startNewActivity(context, CollectActivity.class);
						} else {
							ActivityUtils.startNewActivity(context, LoginActivity.class);
						}

						break;
					case 2:
						// The invite page opens in InviteWebActivity, which receives the URL
						// wrapped in a WebInfo parcel under "IKEY_WEB_INFO".
						Bundle bundle = new Bundle();
						WebInfo webInfo = new WebInfo();
						webInfo.setUrl(WeshareApiUrls.getInviteFriendPageUrl());
						bundle.putParcelable("IKEY_WEB_INFO", webInfo);
						ActivityUtils.startNewActivity(context, InviteWebActivity.class, bundle);
						break;
					case 3:
						if (LoginState.isLoginSucceed(mPreferences)) {
							ActivityUtils.startNewActivity(context, FeedbackActivity.class);
						} else {
							ActivityUtils.startNewActivity(context, LoginActivity.class);
						}

						break;
					case 4:
						new CallDialogHelper(context).showDefaultCallDialog();
						break;
					case 5:
						WebUtils.openWebView(context, WeshareApiUrls.getAboutHomePageUrl());
						break;
					case 6:
						WebUtils.openWebView(context, WeshareApiUrls.getAnswerDoubtPageUrl());
						break;
				}
			}
		});
	}

	@Override
	public void setSelectedId(String selectedId) {

	}

	@Override
	public void onResume() {
		super.onResume();
		// When logged in, the login info is requested again and the panel is redrawn only after it
		// succeeds. On failure the screen keeps whatever it showed before. When logged out, the
		// panel is redrawn at once to show the logged-out state.
		if (LoginState.isLoginSucceed(mPreferences)) {
			LoginState.requestLoginInfo(context,new RequestListener2() {
				@Override
				public void onSuccess(int code, String msg) {
					refreshUserInfo();
				}

				@Override
				public void onFailure(int code, String msg, ErrorInfo errorInfo) {

				}
			});
		} else {
			refreshUserInfo();
		}

	}

	public void refreshUserInfo() {
		// Returns early when the views are not bound or the fragment is detached. This stops a
		// late request callback or broadcast from touching views and context that are gone.
		if (ll_login == null || !isAdded()) {
			return;
		}
		// Runs the update on the UI thread, since it can be reached from the request callback. If
		// already on the UI thread, runOnUiThread runs it at once.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (LoginState.isLoginSucceed(mPreferences)) {
					ll_login.setVisibility(View.VISIBLE);
					ll_not_login.setVisibility(View.GONE);

					// The profile comes from JSON cached in preferences under
					// PKEY_PERSONAL_CENTER_MESSAGE, not from the request result directly. If
					// parsing gives null, an empty UserInfo is used so the getters below still
					// work.
					userInfo = GsonUtils.fromJson(mPreferences.getPrefString("PKEY_PERSONAL_CENTER_MESSAGE"), UserInfo.class);

					if (userInfo == null) {
						userInfo = new UserInfo();
					}
					ImageLoaderUtils.loadImage(userInfo.getHeadImgUrl(), mUserImage, R.mipmap.ic_user_head, true);

					//设置用户名称
					if (!TextUtils.isEmpty(userInfo.getName())) {
						// The display name falls back in order: real name, then nickname, then the
						// login mobile stored in preferences. A user with only a nickname sees the
						// nickname.
						mTvName.setText(userInfo.getName());
					} else if (!TextUtils.isEmpty(userInfo.getNickname())) {
						mTvName.setText(userInfo.getNickname());
					} else {
						mTvName.setText(mPreferences.getPrefString("PKEY_LOGIN_MOBILE"));
					}

					// Each membership flag picks the light icon when true and the dark icon when
					// false, so all three badges always show.
					ivRightsMember.setImageResource(userInfo.isYearCardMenber() ? R.mipmap.ic_rights_exchange_light : R.mipmap.ic_rights_exchange_dark);
					ivTourCard.setImageResource(userInfo.isPersonRightMenber() ? R.mipmap.ic_tour_card_light : R.mipmap.ic_tour_card_dark);
					ivEnterprise.setImageResource(userInfo.isEnterpriseRightMenber() ? R.mipmap.ic_member_enterprise_light : R.mipmap.ic_member_enterprise_dark);
					if (userInfo.isPersonRightMenber()) {
						// The label depends on the same person-right flag as the tour-card icon.
						tv_m_storage.setText("我的激活");
					} else {
						tv_m_storage.setText("首次激活");
					}
					tv_u.setText(NumberUtils.formatNumberString(userInfo.getTourCoin()));

					// The formatted order counts are added after the titles. For example, two
					// unpaid orders give "待付款" with the formatted 2 after it.
					PriceTextBinder.bindTitleWithSuffix(tv_m_wait_pay, "待付款", NumberUtils.formatNumberString(userInfo.getWaitPayOrderNum()));
					PriceTextBinder.bindTitleWithSuffix(tv_m_wait_go, "未出行", NumberUtils.formatNumberString(userInfo.getWaitForVisitOrderNum()));

					// The three flags and the membership dates are copied into preferences. Code
					// that reads these keys then sees the values from the profile just shown.
					mPreferences.setPrefBoolean("PKEY_IS_ENTERPRISE", userInfo.isEnterpriseRightMenber());
					mPreferences.setPrefBoolean("PKEY_IS_RIGHTS_EXCHANGE", userInfo.isPersonRightMenber());
					mPreferences.setPrefBoolean("PKEY_IS_YEAR_CARD", userInfo.isYearCardMenber());

					mPreferences.setPrefString("PKEY_RIGHTS_MEMBER_BEGIN", userInfo.getPersonRightMenberBeginTime());
					mPreferences.setPrefString("PKEY_RIGHTS_MEMBER_END", userInfo.getPersonRightMenberEndTime());
					mPreferences.setPrefString("PKEY_YEAR_CARD_BEGIN", userInfo.getYearCardMenberBeginTime());
					mPreferences.setPrefString("PKEY_YEAR_CARD_END", userInfo.getYearCardMenberEndTime());
				} else {
					ll_login.setVisibility(View.GONE);
					ll_not_login.setVisibility(View.VISIBLE);
					// Resets the titles without counts, undoing the suffix the logged-in branch
					// added.
					tv_m_wait_pay.setText("待付款");
					tv_m_wait_go.setText("未出行");
				}
			}
		});
	}

	/**
	 * Clears first. The seven titled entries match the click cases 0 to 6, and the
	 * last entry has a null title to become the placeholder cell.
	 */
	public void initTabItems() {
		tabItems.clear();
		tabItems.add(new TabInfo(R.mipmap.m_subscribe, "权益认购"));
		tabItems.add(new TabInfo(R.mipmap.m_collect, "我的收藏"));
		tabItems.add(new TabInfo(R.mipmap.m_friend, "邀请好友"));
		tabItems.add(new TabInfo(R.mipmap.m_write, "我享留言"));
		tabItems.add(new TabInfo(R.mipmap.m_service, "联系客服"));
		tabItems.add(new TabInfo(R.mipmap.m_about, "了解我享"));
		tabItems.add(new TabInfo(R.mipmap.m_help, "帮助中心"));
		tabItems.add(new TabInfo(R.mipmap.ic_jinqingqidai, null));
	}

	@OnClick({R.id.iv_mine_message, R.id.iv_mine_portrait, R.id.tv_m_u, R.id.tv_m_storage, R.id.tv_vip_center, R.id.tv_m_account, R.id.tv_m_wait_pay, R.id.tv_m_wait_go, R.id.tv_m_all_order, R.id.iv_mine_setting, R.id.tv_login})
	void onClickView(View view) {
		// If the view needs a login and the user is logged out, checkLoginForAction has already
		// opened the login screen, so the click stops here.
		if (!checkLoginForAction(view)) {
			return;
		}
		switch (view.getId()) {
			case R.id.tv_login:
				ActivityUtils.startNewActivity(context, LoginActivity.class);
				break;
			case R.id.iv_mine_setting:
				ActivityUtils.startNewActivity(context, SettingActivity.class);
				break;
			case R.id.iv_mine_message:
				ActivityUtils.startNewActivity(context, MessageActivity.class);
				break;
			case R.id.iv_mine_portrait:
				ActivityUtils.startNewActivity(context, PersonalCenterActivity.class);
				break;
			case R.id.tv_vip_center:
				Bundle bundle = new Bundle();
				bundle.putString("param", "2");
				ActivityUtils.startNewActivity(context, MainActivity.class, bundle);
				break;
			case R.id.tv_m_u:
				ActivityUtils.startNewActivity(context, TravelMoneyActivity.class);
				break;
			case R.id.tv_m_storage:
				ActivityUtils.startNewActivity(context, ActivatedActivity.class);
				break;
			case R.id.tv_m_account:
				ActivityUtils.startNewActivity(context, AccountActivity.class);
				break;
			case R.id.tv_m_wait_pay:
				// All three order entries open MyOrderActivity and differ only in the "param"
				// value. The bundle is recreated each time, so an earlier filter never carries
				// over.
				orderBundle = new Bundle();
				orderBundle.putString("param", "IKEY_ORDER_NO_PAY");
				ActivityUtils.startNewActivity(context, MyOrderActivity.class, orderBundle);
				break;
			case R.id.tv_m_wait_go:
				orderBundle = new Bundle();
				orderBundle.putString("param", "IKEY_ORDER_UNREALIZED");
				ActivityUtils.startNewActivity(context, MyOrderActivity.class, orderBundle);
				break;
			case R.id.tv_m_all_order:
				orderBundle = new Bundle();
				orderBundle.putString("param", "IKEY_ORDER_ALL");
				ActivityUtils.startNewActivity(context, MyOrderActivity.class, orderBundle);
				break;
		}
	}

	//判断需要登录才能操作的事件
	public boolean checkLoginForAction(View view) {
		// Starts as true, so ids not listed below (login, settings, VIP centre) always pass. For a
		// listed id while logged out, it opens LoginActivity and returns false. For example,
		// tapping tv_m_wait_pay while logged out opens the login screen and never reaches
		// MyOrderActivity.
		boolean isLoginSucceed = true;
		switch (view.getId()) {
			case R.id.iv_mine_message:
			case R.id.iv_mine_portrait:
			case R.id.tv_m_u:
			case R.id.tv_m_storage:
			case R.id.tv_m_account:
			case R.id.tv_m_wait_pay:
			case R.id.tv_m_wait_go:
			case R.id.tv_m_all_order:
				if (!LoginState.isLoginSucceed(mPreferences)) {
					ActivityUtils.startNewActivity(context, LoginActivity.class);
					isLoginSucceed = false;
				}
				break;
		}

		return isLoginSucceed;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in onCreateViewProxy through the host activity. Android
		// throws if the receiver was never registered, so this relies on onCreateViewProxy having
		// run.
		getActivity().unregisterReceiver(refreshReceiver);
	}

	/**
	 * Created when the fragment is constructed, so it already exists when registerRefreshReceiver
	 * uses it. The action check repeats what the intent filter already enforces.
	 */
	BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("AKEY_REFRESH".equals(intent.getAction())) {
				refreshUserInfo();
			}
		}
	};


	public void registerRefreshReceiver() {
		// Registered on the host activity, not on the fragment. Each registration must be matched
		// by the single unregister in onDestroy.
		getActivity().registerReceiver(refreshReceiver, new IntentFilter("AKEY_REFRESH"));
	}
}
