/*
 * Shows one holiday or hotel listing. It fetches the listing's detail by detailId, parses the JSON
 * into holidayDetail and fills the header, title, prices, tags, image count, comment count and
 * score views from it. The flow runs from onCreateProxy to onDone (a GET request) to
 * refreshDetail, which moves its view updates onto the UI thread. holidayDetail is the shared
 * state. onClickItem, openGallery and the menu's phone entry all read it, and they do nothing, or
 * leave out the phone, until a response has been parsed.
 */
package com.mellevia.ws.holiday.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.holiday.view.PageFirst;
import com.mellevia.ws.home.controller.HouseLocationActivity;
import com.mellevia.ws.home.controller.SaleNewActivity;
import com.mellevia.ws.model.holiday.HolidayHotelDetail;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.request.SimpleCallback;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.schedule.controller.CommentActivity;
import com.mellevia.ws.schedule.controller.CommentGalleryActivity;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.web.WebUtils;
import com.mellevia.ws.widget.CallDialogHelper;
import com.mellevia.ws.widget.CirclePercentView;
import com.mellevia.ws.widget.MenuPopupWindow;

import java.util.List;

public class HouseDetailV2Activity extends
		HouseDetailV2UIActivity implements SimpleCallback {
	@Bind(R.id.tv_project_title)
	TextView tv_project_title;
	@Bind(R.id.tv_light_point)
	TextView tv_light_point;
	@Bind(R.id.tv_detail_location)
	TextView tv_detail_location;

	@Bind(R.id.tv_dec) TextView tv_dec;
	@Bind(R.id.tv_u_price) TextView tv_u_price;
	@Bind(R.id.tv_rmb_price) TextView tv_rmb_price;

	@Bind(R.id.tv_comment) TextView tv_comment;
	@Bind(R.id.tv_score_circle)
	CirclePercentView tv_score_circle;
	@Bind(R.id.tv_goto_exchange) TextView tv_goto_exchange;


	/**
	 * Null until the first successful response. A failed request leaves it unchanged.
	 */
	private HolidayHotelDetail holidayDetail;

	@Override
	public void onCreateProxy(Bundle savedInstanceState) {
		// super runs first. initHeadListeners then dereferences page_first and mTvImageCount, so
		// both must already be set by this point.
		super.onCreateProxy(savedInstanceState);
		// The request completes asynchronously, so the listeners registered next can fire before
		// holidayDetail is set.
		onDone();
		initHeadListeners();
	}

	private void initHeadListeners() {
		// Header tap codes: TAP_BACK closes, TAP_MENU opens the more menu, TAP_UPPER_HALF opens the
		// gallery.
		page_first.setHeadListener(new  PageFirst.OnTapListener() {
			@Override
			public void onTap(int which) {
				switch (which) {
					case PageFirst.TAP_BACK:
						finish();
						break;
					case PageFirst.TAP_MENU:
						MenuPopupWindow popup = new MenuPopupWindow(context,
								new int[] { R.mipmap.pop_phone,
										R.mipmap.pop_custom_service });
						// The phone entry is added only when tel is non-empty. For example,
						// telCode "86" and tel "1234" give "86-1234". Otherwise the popup opens
						// without a phone.
						if (holidayDetail != null&&!TextUtils.isEmpty(holidayDetail.getTel())) {
							popup.setPhone(holidayDetail.getTelCode()+"-"+ holidayDetail.getTel());
						}
						popup.toggleDropDown(mMoreMenu);
						break;
					case PageFirst.TAP_UPPER_HALF:
						// Header image taps open the gallery only while the first page is shown (the
						// top one).
						if(mScrollView.isFirstPageShown()){
							openGallery();
						}
						break;
				}
			}
		});

		mTvImageCount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openGallery();
			}
		});

	}

	/**
	 * Does nothing until the detail has loaded. The gallery opens at position 0, with image URLs
	 * taken from the picture list and the listing title.
	 */
	public void openGallery(){
		if(holidayDetail!=null){
			Bundle galleryBundle = new Bundle();
			galleryBundle.putInt("IKEY_COMMENT_GALLERY_POSITION", 0);
			galleryBundle.putStringArrayList("IKEY_COMMENT_GALLERY_LIST", holidayDetail.getImageUrls(holidayDetail.getPictureCollectList()));
			galleryBundle.putString("IKEY_COMMENT_GALLERY_TILTLE", holidayDetail.getTitle());
			ActivityUtils.startNewActivity(context, CommentGalleryActivity.class, galleryBundle);
		}
	}

	/**
	 * Both callbacks hide the loading indicator that is shown here, whether the request succeeds
	 * or fails.
	 */
	@Override
	public void onDone() {
		showLoading();

		apiRequest.performRequest(Method.GET,
				ExchangeApiUrls.getHolidayDetailUrl(detailId),
				new RequestListener2() {

					@Override
					public void onSuccess(int statusCode, String response) {
						hideLoading();
						// If parsing yields null, refreshDetail does nothing.
						holidayDetail = GsonUtils.fromJson(
								response, HolidayHotelDetail.class);
						refreshDetail();
					}

					@Override
					public void onFailure(int statusCode, String rawData,
										  ErrorInfo error) {
						// holidayDetail keeps its previous value, which is null on the first load,
						// so the views stay unfilled and the tap handlers stay inert.
						hideLoading();
					}
				});

		
	}

	public void refreshDetail() {
		if (holidayDetail != null) {
			// runOnUiThread keeps the view updates on the UI thread, whichever thread the request
			// callback runs on.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// The whole update is skipped when mHeadTitle is null.
					if (mHeadTitle != null) {
						// Only the exact string "HOTEL" selects the hotel tag and sets isHotel to
						// true. Any other type, including null, counts as a holiday.
						if("HOTEL".equals(holidayDetail.getHolidayType())) {
							image_type.setImageResource(R.mipmap.ic_hotel_tag);
							isHotel=true;
						}else{
							isHotel=false;
							image_type.setImageResource(R.mipmap.ic_holiday_tag);
						}

						// The fragments are rebuilt and the first one is shown on every refresh,
						// after isHotel has been set for this refresh.
						initFragments();
						showFragment(0);

						tab_layout.setProjectName(holidayDetail.getTitle());
						mHeadTitle.setText(holidayDetail.getTitle());
						loadHouseImage(holidayDetail.getDefaultImage());
						// dest stays null when getDest() is null. The title is passed as the
						// fallback argument.
						String dest = null;
						if (holidayDetail.getDest()!=null) {
							dest = holidayDetail.getDest().getName();
						}
						tv_project_title.setText(DisplayUtils.formatResortTitleOrFallback(context, dest, holidayDetail.getTitle()));
						tv_dec.setText(holidayDetail.getViceTitle());

						// The count is 0 when the list is null or empty. For example, 3 pictures
						// show "3", and 0 pictures hide the counter.
						int imgCount = 0;
						if (holidayDetail.getPictureCollectList() != null && !holidayDetail.getPictureCollectList().isEmpty()) {
							imgCount = holidayDetail.getPictureCollectList().size();
						}

						if (imgCount != 0) {
							mTvImageCount.setVisibility(View.VISIBLE);
							mTvImageCount.setText("" + imgCount);
						} else {
							mTvImageCount.setVisibility(View.GONE);
						}

						tv_light_point.setText(holidayDetail.getLightspot());
						tv_detail_location.setText(holidayDetail.getAddress());

						List<String> tags = DisplayUtils.splitCommaList(holidayDetail.getFeatureList());
						// A null result from splitCommaList hides mFlowTag instead of showing
						// tags.
						if(tags!=null){
							showTags(tags);
						}else{
							mFlowTag.setVisibility(View.GONE);
						}

						tv_u_price.setText(NumberUtils.formatNumberString(holidayDetail.getCoinBottomPrice()));
						tv_rmb_price.setText(NumberUtils.formatNumberString(holidayDetail.getRmbBottomPrice()));

						try {
							// For example, "12" parses to 12.0 and is shown through formatDouble
							// in R.string.comment. A value of "0" hides the view. parseDouble
							// throws on null or bad text, and the catch below hides the view as
							// well.
							double comment = Double.parseDouble(holidayDetail.getCommentNum());
							if (comment != 0) {
								tv_comment.setText(String.format(getResources().getString(R.string.comment), "" + NumberUtils.formatDouble(comment)));
							}else{
								tv_comment.setVisibility(View.GONE);
							}
						}catch (Exception e){
							tv_comment.setVisibility(View.GONE);
						}

						try {
							// The score is shown against a maximum of 5; for example, "4.5"
							// becomes 4.5f. A zero, null or unparsable score hides the circle.
							float commentPercent = Float.parseFloat(holidayDetail.getCommentAverageScore());
							if (commentPercent != 0) {
								tv_score_circle.setVisibility(View.VISIBLE);
								tv_score_circle.setMax(5);
								tv_score_circle.setPercent(commentPercent);
							} else {
								tv_score_circle.setVisibility(View.GONE);
							}
						}catch (Exception e){
							tv_score_circle.setVisibility(View.GONE);
						}

						// A null or empty promotion hides the exchange link.
						if(!TextUtils.isEmpty(holidayDetail.getPromotion())){
							tv_goto_exchange.setText(holidayDetail.getPromotion());
						}else{
							tv_goto_exchange.setVisibility(View.GONE);
						}

					}
				}
			});
		}
	}

	/**
	 * The binder attaches debounced listeners to these same six ids.
	 */
	@OnClick({ R.id.tv_tel_consult,R.id.tv_light_point ,R.id.btn_subscribe,R.id.tv_detail_location,R.id.tv_comment,R.id.tv_goto_exchange})
	void onClickItem(View v) {//make sure not null
		if (holidayDetail != null) {
			switch (v.getId()) {
				case R.id.tv_light_point://了解更多
					Bundle introduceBundle = new Bundle();
					introduceBundle.putSerializable("IKEY_PROJECT_DETAIL", holidayDetail);
					ActivityUtils.startNewActivity(context, HouseIntroduceActivity.class, introduceBundle);
					break;
				case R.id.tv_goto_exchange:
					// Switches tab_layout to the tab at index 1.
					tab_layout.selectTab(1);
					break;
				case R.id.tv_detail_location://位置
					Bundle locationBundle = new Bundle();
					locationBundle.putString("IKEY_HOUSE_LOCATION_NAME", holidayDetail.getTitle());
					// CoordinatesX is passed as the longitude and CoordinatesY as the latitude.
					locationBundle.putDouble("IKEY_HOUSE_LOCATION_LONGITUDE", holidayDetail.getCoordinatesX());
					locationBundle.putDouble("IKEY_HOUSE_LOCATION_LATITUDE", holidayDetail.getCoordinatesY());

					ActivityUtils.startNewActivity(context, HouseLocationActivity.class, locationBundle);
					break;
				case R.id.tv_comment:
					Bundle commentBundle = new Bundle();
					try {
						commentBundle.putDouble("IKEY_SCHEDULE_COMMENT_SCORE", Double.parseDouble(holidayDetail.getCommentAverageScore()));
					} catch (Exception e) {
						// A null or unparsable score is left out of the bundle.
					}
					// detailId is passed even when the score was left out of the bundle.
					commentBundle.putString("PKEY_HOLIDAY_ID", detailId);
					ActivityUtils.startNewActivity(context, CommentActivity.class, commentBundle);
					break;
				case R.id.tv_tel_consult:
					CallDialogHelper callDialogHelper=new CallDialogHelper(context);
					// An empty tel falls back to the default call dialog. Otherwise the number is
					// shown as telCode-tel, in the same form as the menu entry.
					if(TextUtils.isEmpty(holidayDetail.getTel())){
						callDialogHelper.showDefaultCallDialog();
					}else{
						callDialogHelper.showCallDialog(holidayDetail.getTelCode() + "-" + holidayDetail.getTel());
					}
					break;

				case R.id.btn_subscribe:
					Intent intent = new Intent(context, SaleNewActivity.class);
					intent.putExtra("param", detailId);
					// detailId goes under "param", with IKEY_HOTEL_SALE set to false.
					intent.putExtra("IKEY_HOTEL_SALE", false);
					startActivity(intent);
					break;

				default:
					break;
			}
		}
	}

	@OnClick(R.id.iv_float_question)
	void onQuestion() {
		// This handler does not read holidayDetail, so it works before the detail has loaded.
		WebUtils.openWebView(context,
				WeshareApiUrls.getAnswerDoubtPageUrl());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a loading indicator that is still showing, for example when the screen closes
		// before the request returns.
		hideLoading();
	}


}
