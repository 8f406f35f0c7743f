/*
 * Shows a holiday equity card offer: project info, a gallery of cards with the selected card's
 * details, a second gallery of debit cards with price and rule, and an invest button. Once the
 * views are looked up, onCreateViewProxy calls onDone, which GETs the offer for param. On success
 * the JSON is parsed into subscribe and refreshView fills the views on the UI thread. Swiping
 * either gallery rebinds the detail texts for the selected page. The click handlers read the same
 * subscribe, so they act only after a response has arrived. setParam must be called before the
 * view is created, because the request is built from param at that point.
 */
package com.mellevia.ws.holiday.controller;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragment;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.model.holiday.WeshareSubscribe;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.request.SimpleCallback;
import com.mellevia.ws.web.WebUtils;
import com.mellevia.ws.widget.GalleryHotelCard;

import java.util.ArrayList;
import java.util.List;

public class WsHotelSubscribeFragment extends WBaseFragment
		implements ParamReceiver, SimpleCallback {

	View projectLine;

	TextView moreProjectInfo;

	LinearLayout moreTypeLayout;

	LinearLayout cardDetailContainer;

	TextView projectInfoText;

	TextView investButton;

	TextView cardText;

	TextView cardSaveText;

	LinearLayout cardDetailLayout;

	LinearLayout saveCardDetailLayout;

	GalleryHotelCard card;

	TextView pointText;

	TextView houseTypeText;

	TextView lossRuleText;

	TextView remarkText;

	GalleryHotelCard saveCard;

	TextView savePriceText;

	TextView saveRuleText;

	/**
	 * Null until the first successful response; the click handlers and refreshView check for null
	 * before reading it.
	 */
	private WeshareSubscribe subscribe;

	/**
	 * Goes into the request URL in onDone, so it has to be set before onCreateViewProxy runs.
	 */
	private String param;

	@Override
	public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setContentView(R.layout.ws_hotel_subscribe_fragment);
		projectLine = getView(R.id.v_project_line);
		moreProjectInfo = (TextView) getView(R.id.tv_more_project_info);
		moreTypeLayout = (LinearLayout) getView(R.id.ll_more_type);
		cardDetailContainer = (LinearLayout) getView(R.id.ll_card_detail);
		projectInfoText = (TextView) getView(R.id.tv_project_info);
		investButton = (TextView) getView(R.id.tv_invest);
		cardText = (TextView) getView(R.id.tv_card);
		cardSaveText = (TextView) getView(R.id.tv_card_save);
		// Uses the same id as cardDetailContainer, so both fields point to one view.
		cardDetailLayout = (LinearLayout) getView(R.id.ll_card_detail);
		saveCardDetailLayout = (LinearLayout) getView(R.id.ll_card_detail_save);
		card = (GalleryHotelCard) getView(R.id.card);
		pointText = (TextView) getView(R.id.tv_1);
		houseTypeText = (TextView) getView(R.id.tv_2);
		lossRuleText = (TextView) getView(R.id.tv_3);
		remarkText = (TextView) getView(R.id.tv_4);
		saveCard = (GalleryHotelCard) getView(R.id.card_save);
		savePriceText = (TextView) getView(R.id.tv_price_save);
		saveRuleText = (TextView) getView(R.id.tv_guize_save);
		// The request starts as soon as the views exist; a param set after this point is not used.
		onDone();
	}

	@OnClick({ R.id.tv_more_project_info, R.id.tv_invest })
	void onItemViewClick(View view){
		switch (view.getId()){
			case R.id.tv_more_project_info:
				fillProjectInfo();
				projectLine.setVisibility(View.GONE);
				moreProjectInfo.setVisibility(View.GONE);
				break;

			case R.id.tv_invest:
				if (subscribe != null)
					WebUtils.openWebView(context,subscribe.getInvestmentUrl());
				break;
		}
	}

	/**
	 * Joins every line with a newline and adds no trailing one, e.g. ["a","b","c"] becomes
	 * "a\nb\nc". Does nothing if no data has loaded or the list is null.
	 */
	private void fillProjectInfo(){
		if (subscribe != null){
			List<String> info = subscribe.getProjectInfo();
			if (info == null) return;
			StringBuilder stringBuilder = new StringBuilder();
			for (int i = 0; i < info.size(); i++) {
				stringBuilder.append(info.get(i));
				if (i != info.size() - 1)
					stringBuilder.append("\n");
			}
			projectInfoText.setText(stringBuilder.toString());
		}
	}

	@Override
	public void onDone() {
		// Failures are ignored, so the views keep whatever they showed before, or stay empty on
		// the first load.
		requestManager.performRequest(Method.GET, ExchangeApiUrls.getHolidayEquityCardUrl(param), new RequestListener2() {
			@Override public void onSuccess(int statusCode, String result) {
				subscribe = GsonUtils.fromJson(result,WeshareSubscribe.class);
				refreshView();
			}

			@Override public void onFailure(int statusCode, String error, ErrorInfo info) {

			}
		});
	}

	public void refreshView() {
		if (subscribe != null) {
			// Posts the update to the UI thread, so it works from whatever thread delivers the
			// response.
			context.runOnUiThread(new Runnable() {
				@Override public void run() {
					// A null text view means the layout was never built, so no view is touched.
					if (projectInfoText != null) {
						List<String> info = subscribe.getProjectInfo();
						if (info != null) {
							StringBuilder stringBuilder = new StringBuilder();
							// only the first four lines are shown until "more" is tapped
							if (info.size() > 4) {
								int size = 4;
								for (int i = 0; i < size; i++) {
									stringBuilder.append(info.get(i));
									if (i != size - 1) stringBuilder.append("\n");
								}
							} else {
								for (int i = 0; i < info.size(); i++) {
									stringBuilder.append(info.get(i));
									if (i != info.size() - 1)
										stringBuilder.append("\n");
								}
								projectLine.setVisibility(View.GONE);
								moreProjectInfo.setVisibility(View.GONE);
							}
							projectInfoText.setText(stringBuilder.toString());
						}

						// A copy that stays empty when the response has no card list; its
						// emptiness decides what is shown below.
						List<WeshareSubscribe.Card> cardList = new ArrayList<>();
						if (subscribe.getCardList() != null) {
							cardList.addAll(subscribe.getCardList());

							try {
								// Fills the details from the first card. An empty list throws
								// here, the exception is swallowed, and the detail texts stay
								// unchanged.
								bindCard(cardList.get(0));
							} catch (Exception ignored) {
							}
						}

						if (cardList.isEmpty())
							cardDetailContainer.setVisibility(View.GONE);
						else cardDetailContainer.setVisibility(View.VISIBLE);

						final List<WeshareSubscribe.DebitCard> debitCardList = subscribe.getDebitCardList();
						List<WeshareSubscribe.Card> cards = new ArrayList<>();
						if (debitCardList != null && !debitCardList.isEmpty()) {
							// debit cards are shown in the gallery as plain cards
							for (WeshareSubscribe.DebitCard debitCard : debitCardList) {
								// Maps a debit card into a Card so the gallery can show it: card
								// type becomes the name, the formatted sale price the price, and
								// the effective months the service life.
								WeshareSubscribe.Card card = new WeshareSubscribe.Card();
								card.setName(debitCard.getCardType());
								card.setPrice(NumberUtils.formatNumberString(debitCard.getSalePrice()));
								card.setServiceLife(debitCard.getEffectiveMonths());
								card.setEffectiveTimeLimited(debitCard.isEffectiveTimeLimited());
								cards.add(card);
							}

							// Type 1 for the debit gallery; the main gallery below uses type 0.
							saveCard.setType(1);
							saveCard.setViewData(cards);
							try {
								// Starts with the first debit card's formatted additional price
								// plus the per-card unit suffix, and its rule. Failures are only
								// logged.
								savePriceText.setText(NumberUtils.formatNumberString(debitCardList.get(0).getAdditionalPrice()) + "元/张");
								saveRuleText.setText(debitCardList.get(0).getRule());
							}
							catch (Exception e){e.printStackTrace();}
							saveCard.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

								@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

								}

								// Page positions match debitCardList indices because cards was
								// built from it in the same order.
								@Override public void onPageSelected(int position) {
									try {
										savePriceText.setText(NumberUtils.formatNumberString(debitCardList.get(position).getAdditionalPrice()) + "元/张");
										saveRuleText.setText(debitCardList.get(position).getRule());
									}catch (Exception e){e.printStackTrace();}
								}

								@Override public void onPageScrollStateChanged(int state) {

								}
							});
						} else {
							// With no debit cards, the label, gallery and detail block are all
							// hidden.
							cardSaveText.setVisibility(View.GONE);
							saveCard.setVisibility(View.GONE);
							saveCardDetailLayout.setVisibility(View.GONE);
						}

						if (!cardList.isEmpty()) {
							card.setType(0);
							card.setViewData(cardList);
							card.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
								@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

								}

								@Override public void onPageSelected(int position) {
									try {
										// Indexes the response's own list, which has the same
										// order as cardList because cardList was copied from it.
										bindCard(subscribe.getCardList().get(position));
									} catch (Exception e) {
										e.printStackTrace();
									}
								}

								@Override public void onPageScrollStateChanged(int state) {

								}
							});
						} else {
							cardText.setVisibility(View.GONE);
							card.setVisibility(View.GONE);
							cardDetailLayout.setVisibility(View.GONE);
						}


						// TextUtils.isEmpty is true for both null and "", so the button shows only
						// when there is a URL.
						if (TextUtils.isEmpty(subscribe.getInvestmentUrl()))
							investButton.setVisibility(View.GONE);
						else investButton.setVisibility(View.VISIBLE);
					}
				}
			});
		}
	}

	/**
	 * Copies the selected card's point, house type, loss rule and remark into the four detail
	 * texts.
	 */
	private void bindCard(final com.mellevia.ws.model.holiday.WeshareSubscribe.Card card){
		pointText.setText(card.getPoint());
		houseTypeText.setText(card.getHouseType());
		lossRuleText.setText(card.getLossRule());
		remarkText.setText(card.getRemark());
	}

	@Override
	public void setParam(String param) {
		this.param = param;
	}
}
