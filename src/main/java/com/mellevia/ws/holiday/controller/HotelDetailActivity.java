/*
 * Opens a holiday hotel detail by reading a hotel id and check-in/check-out timestamps from the
 * launching intent. On creation it either rejects an empty id with a toast or hands the id and
 * dates to HouseDetailLauncher, and it finishes itself in both cases. The remaining code renders a
 * detail view: onDone fetches the hotel JSON into hotelDetail, and showDetail fills the header,
 * tags and photo count on the UI thread. Scroll events drive updateHeader, which fades the header
 * and toggles its title and the subscribe bar against a pixel threshold. Three fragments, switched
 * by the tab bar, share hotelId and the dates.
 */
package com.mellevia.ws.holiday.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.base.BaseFragment;
import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragmentActivity;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.support.HouseDetailLauncher;
import com.mellevia.ws.home.controller.HouseLocationActivity;
import com.mellevia.ws.home.controller.SaleNewActivity;
import com.mellevia.ws.model.holiday.HolidayHotelDetail;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.request.SimpleCallback;
import com.mellevia.ws.schedule.controller.CommentGalleryActivity;
import com.mellevia.ws.view.CusScrollView;
import com.mellevia.ws.view.FlowLayout;
import com.mellevia.ws.widget.CallDialogHelper;
import com.mellevia.ws.widget.MenuPopupWindow;
import com.mellevia.ws.widget.WeshareView;

import java.util.ArrayList;
import java.util.List;

/***
 * 度假详情
 * 
 */
@Deprecated
public class HotelDetailActivity extends WBaseFragmentActivity implements SimpleCallback {
	@Bind(R.id.iv_head_left)
	ImageView mIvBack;
	@Bind(R.id.tv_light_point)
	TextView tv_light_point;
	@Bind(R.id.iv_more)
	ImageView iv_more;
	@Bind(R.id.tv_title)
	TextView tv_title;
	@Bind(R.id.tab_layout)
	WeshareView tab_layout;
	@Bind(R.id.tv_all_title)
	TextView tvAllTitle;
	@Bind(R.id.tv_head_title)
	TextView mTvHeadTitle;
	@Bind(R.id.fl_layout)
	FlowLayout mFlowTag;

	@Bind(R.id.sv_scrollview)
	CusScrollView mScrollView;
	@Bind(R.id.rl_head)
	View mHeadView;
	@Bind(R.id.gv_photos)
	ImageView mGvHeadPhotos;
	@Bind(R.id.tv_detail_location)
	TextView tv_detail_location;

	@Bind(R.id.tv_head_image_count)
	TextView tv_head_image_count;

	@Bind(R.id.ll_ws_subscribe)
	LinearLayout ll_ws_subscribe;
	
	/**
	 * Scroll offset in pixels, taken from the gallery image height, at which the header counts as
	 * fully opaque; it is zero until initScrollListener runs.
	 */
	private int headerThreshold;

	/**
	 * Parsed server response; null until a request in onDone succeeds, and a failed request leaves
	 * it unchanged.
	 */
	private HolidayHotelDetail hotelDetail;
	private String hotelId;
	/**
	 * Timestamps from the intent extras, 0 when the launcher supplied none; they are passed
	 * unchanged to the detail launcher and to the exchange and experience fragments.
	 */
	private long checkInTime;
	private long checkOutTime;
	/**
	 * Indexed by tab position, as filled by initFragments: 0 is exchange, 1 is subscribe and 2 is
	 * experience.
	 */
	private List<BaseFragment> fragments = new ArrayList<BaseFragment>();

	@Override
	public void onCreateProxy(Bundle savedInstanceState) {
		setContentView(R.layout.hotel_detail_activity);
		hotelId = getIntent().getStringExtra("param");
		checkInTime = getIntent().getLongExtra("IKEY_CHECK_IN_TIME", 0);
		checkOutTime = getIntent().getLongExtra("IKEY_CHECK_OUT_TIME", 0);
		// An empty or missing id ends the screen after a toast. Otherwise the hotel is shown
		// through HouseDetailLauncher, and this activity finishes so it leaves no screen of its
		// own behind.
		if (TextUtils.isEmpty(hotelId)) {
			ToastUtils.show(context, "详情ID为空");
			finish();
		}else{
			// 直接跳转到详情页
			HouseDetailLauncher.startDetailWithDates(context, hotelId, checkInTime, checkOutTime);
			finish();
		}
	}

	private void initScrollListener() {
		headerThreshold = getResources().getDimensionPixelSize(R.dimen.gallery_image_height);
		// Each scroll callback passes only the new vertical offset to updateHeader; x and the old
		// offsets are ignored.
		mScrollView.setOnScrollChangedListener(new CusScrollView.OnScrollChangedListener() {
			@Override
			public void onScroll(boolean isScrollUp, int x, int y, int oldX, int oldY) {
				updateHeader(isScrollUp, y);
			}
		});
	}

	/**
	 * The title, background and subscribe bar change only on a direction-specific crossing. Moving
	 * up past the threshold makes the header white and titled, and moving down inside (0,
	 * threshold) makes it translucent and untitled. At y of 0, or exactly at the threshold,
	 * neither branch runs.
	 */
	private void updateHeader(boolean up, int y) {
		if (up) {
			if (y > headerThreshold) {
				mHeadView.setBackgroundColor(getResources().getColor(R.color.white));
				if (hotelDetail != null) {
					mTvHeadTitle.setText(hotelDetail.getTitle());
				}
				// The subscribe bar follows the header state only while tab 1 (subscribe) is
				// selected.
				if(tab_layout.getCurrentTabIndex() == 1){
					ll_ws_subscribe.setVisibility(View.VISIBLE);
				}
			}
		} else {
			if (y < headerThreshold&&y>0) {
				mHeadView.setBackgroundColor(getResources().getColor(R.color.alpha_white));
				mTvHeadTitle.setText("");
				if(tab_layout.getCurrentTabIndex() == 1){
					ll_ws_subscribe.setVisibility(View.GONE);
				}
			}
		}
		// This divides as float, so alpha grows with y. With a threshold of 400, y=300 gives
		// 0.75 and y=900 gives 2.25, which is clamped to 1.
		float alpha = headerThreshold > 0 ? (float) y / headerThreshold : 0;
		// Once the header is fully opaque the dark icons are used, and the else branch below then
		// applies an alpha of 1.
		if (alpha >= 1) {
			alpha = 1;
			mIvBack.setImageResource(R.mipmap.ic_arrow_gray_back);
			iv_more.setImageResource(R.mipmap.ic_more_black);
		}
		// At y of 0 or less the light icons return and the header alpha is not touched, so it
		// keeps the last positive value that was set.
		if(alpha <= 0){
			mIvBack.setImageResource(R.mipmap.ic_circle_back);
			iv_more.setImageResource(R.mipmap.ic_more_white);
		}else{
			mHeadView.setAlpha(alpha);
		}
	}

	/**
	 * Uses the header title as the record of the opaque state: the bar shows only when
	 * updateHeader has set a non-empty title and tab 1 is current. Switching tabs while the header
	 * is translucent therefore keeps the bar hidden.
	 */
	private void updateSubscribeVisibility() {
		ll_ws_subscribe.setVisibility(View.GONE);
		if(!TextUtils.isEmpty(mTvHeadTitle.getText().toString()) && tab_layout.getCurrentTabIndex() == 1){
			ll_ws_subscribe.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Must run after hotelId and the dates are read, since the fragments copy them when created.
	 * Calling it again appends three more fragments, while indexes 0 to 2 still point at the first
	 * set.
	 */
	void initFragments(){
		WsExchangeFragment exchangeFragment = new WsExchangeFragment();
		WsHotelSubscribeFragment subscribeFragment = new WsHotelSubscribeFragment();
		WsExperienceFragment experienceFragment = new WsExperienceFragment();
		exchangeFragment.setParam(hotelId);
		exchangeFragment.setCheckDates(checkInTime, checkOutTime);
		subscribeFragment.setParam(hotelId);
		experienceFragment.setParam(hotelId);
		experienceFragment.setCheckDates(checkInTime, checkOutTime);
		fragments.add(exchangeFragment);
		fragments.add(subscribeFragment);
		fragments.add(experienceFragment);
		tab_layout.setOnTabSelectedListener(new WeshareView.OnTabSelectedListener() {
			@Override
			public void onTabSelected(int position) {
				// position indexes fragments directly, so the tab bar must report a value from 0
				// to 2.
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragments.get(position)).commit();
				// show subscribe button only on tab index 1
				updateSubscribeVisibility();
			}
		});
		// The experience fragment at index 2 is shown first, before any tab selection callback.
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragments.get(2)).commit();
	}


	
	/**
	 * 填充度假特色标签
	 * 
	 * @param featureList
	 */
	protected void addFeatureTags(List<String> featureList) {
		// Appends to mFlowTag without clearing it, so calling this twice repeats every tag. Empty
		// entries are skipped, and a null list fails, which is why showDetail checks for null
		// first.
		for (int i = 0; i < featureList.size(); i++) {
			String feature = featureList.get(i);
			if (!TextUtils.isEmpty(feature)) {
				TextView tv_tag = new TextView(this);
				tv_tag.setTextColor(this.getResources().getColor(R.color.main));
				tv_tag.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.general_line_orange_bg));
				// Padding and margins are raw pixels, not scaled by density; setTextSize(10) is in
				// sp.
				tv_tag.setPadding(22, 5, 22, 5);
				tv_tag.setTextSize(10);
				ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 0, 12, 20);
				tv_tag.setLayoutParams(params);
				tv_tag.setText(feature);
				mFlowTag.addView(tv_tag);
			}
		}
	}

	

	/** onClick **/
	@OnClick({ R.id.iv_head_left, R.id.tv_light_point, R.id.gv_photos, R.id.tv_detail_location ,R.id.ll_more,R.id.btn_subscribe,R.id.tv_tel_consult})
	void onItemView(View v) {
		// Each case is reached through the debouncing listeners bound to these seven ids.
		switch (v.getId()) {
		case R.id.iv_head_left:
			finish();
			break;
		case R.id.tv_light_point:
			if (hotelDetail == null) {
				return;
			}
			Bundle introPack = new Bundle();
			introPack.putSerializable("IKEY_PROJECT_DETAIL", hotelDetail);
			ActivityUtils.startNewActivity(context, HouseIntroduceActivity.class, introPack);
			break;
		case R.id.gv_photos:
			if (hotelDetail == null) {
				return;
			}
			Bundle data = new Bundle();
			data.putInt("IKEY_COMMENT_GALLERY_POSITION", 0);
			// The gallery receives the image URLs derived from the picture collection and opens at
			// position 0.
			data.putStringArrayList("IKEY_COMMENT_GALLERY_LIST", hotelDetail.getImageUrls(hotelDetail.getPictureCollectList()));
			data.putString("IKEY_COMMENT_GALLERY_TILTLE", hotelDetail.getTitle());
			ActivityUtils.startNewActivity(context, CommentGalleryActivity.class, data);
			break;
		case R.id.tv_detail_location:
			if (hotelDetail == null) {
				return;
			}
			Bundle pack = new Bundle();
			pack.putString("IKEY_HOUSE_LOCATION_NAME", hotelDetail.getTitle());
			// The X coordinate is passed as longitude and the Y coordinate as latitude.
			pack.putDouble("IKEY_HOUSE_LOCATION_LONGITUDE", hotelDetail.getCoordinatesX());
			pack.putDouble("IKEY_HOUSE_LOCATION_LATITUDE", hotelDetail.getCoordinatesY());
			ActivityUtils.startNewActivity(context, HouseLocationActivity.class, pack);
			break;
			case R.id.tv_tel_consult:
				String telPhone = null;
				CallDialogHelper callDialogHelper = new CallDialogHelper(context);
				if(TextUtils.isEmpty(hotelDetail.getTel())){
					callDialogHelper.showDefaultCallDialog();//设置默认的拨打电话
				}else{
					// A tel code of 0898 and a tel of 1234567 give 0898-1234567 for the dialog.
					telPhone = hotelDetail.getTelCode() + "-" + hotelDetail.getTel();
					callDialogHelper.showCallDialog(telPhone);
				}
				break;
			case R.id.btn_subscribe:
				Intent intent = new Intent(context, SaleNewActivity.class);
				// Reuses this screen's hotel id under the same param key that started it, plus an
				// IKEY_HOTEL_SALE flag set to true.
				intent.putExtra("param", hotelId);
				intent.putExtra("IKEY_HOTEL_SALE", true);
				startActivity(intent);
				break;
			case R.id.ll_more:
				// The popup gets a phone number only when a tel has loaded, using the same
				// code-dash-number format as the consult branch, and it drops down from iv_more.
				MenuPopupWindow menuPW = new MenuPopupWindow(context , new int[]{R.mipmap.pop_phone , R.mipmap.pop_custom_service});
				if(hotelDetail != null && !TextUtils.isEmpty(hotelDetail.getTel())){
					menuPW.setPhone(hotelDetail.getTelCode() + "-" + hotelDetail.getTel());
				}
				menuPW.toggleDropDown(iv_more);
				break;
		}
	}
	
	@Override
	public void onDone() {
		// The loading indicator is hidden on both success and failure; a failure leaves
		// hotelDetail and the views as they were.
		showLoading();
		apiRequest.performRequest(Method.GET, ExchangeApiUrls.getHolidayDetailUrl(hotelId), new RequestListener2() {
			@Override
			public void onSuccess(int statusCode, String info) {
				hideLoading();
				// Parsing replaces any earlier hotelDetail before the views are refilled.
				hotelDetail = GsonUtils.fromJson(info, HolidayHotelDetail.class);
				showDetail();
			}

			@Override
			public void onFailure(int status, String info, ErrorInfo error) {
				hideLoading();
			}

		});

	}

	public void showDetail() {
		if (hotelDetail == null) {
			return;
		}
		// Posting to the UI thread lets this method be called from the network callback;
		// runOnUiThread runs the block at once when already on that thread.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// A null tvAllTitle means the views have been unbound, so the whole update is
				// skipped.
				if (tvAllTitle != null) {
					tab_layout.setProjectName(hotelDetail.getTitle());
					String displayName = (hotelDetail.getDest() != null) ? hotelDetail.getDest().getName() : null;
					// When there is no destination, DisplayUtils receives a null name together
					// with the title.
					tvAllTitle.setText(DisplayUtils.formatResortTitleOrFallback(context, displayName, hotelDetail.getTitle()));

					tv_title.setText(hotelDetail.getViceTitle());
					// 度假特色标签详情页头部
					List<String> featureList = DisplayUtils.splitCommaList(hotelDetail.getFeatureList());
					if (featureList != null) {
						addFeatureTags(featureList);
					}
					ImageLoaderUtils.loadImage(hotelDetail.getDefaultImage(), mGvHeadPhotos, R.drawable.house);

					int photosCount = 0;
					// Any exception while collecting the image URLs leaves photosCount at 0, which
					// hides the badge; 12 images show as the text 12.
					try {
						photosCount = hotelDetail.getImageUrls(hotelDetail.getPictureCollectList()).size();
					}
					catch (Exception e) {
					}

					if (photosCount != 0) {
						tv_head_image_count.setVisibility(View.VISIBLE);
						tv_head_image_count.setText(photosCount + "");
					}else {
						tv_head_image_count.setVisibility(View.GONE);
					}

					tv_light_point.setText(hotelDetail.getLightspot());
					tv_detail_location.setText(hotelDetail.getAddress());
				}
			}
		});

	}

}
