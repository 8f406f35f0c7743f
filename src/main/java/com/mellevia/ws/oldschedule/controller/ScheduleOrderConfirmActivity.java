/*
 * Confirms and submits a holiday-home booking. It reads the order from the launching Intent and
 * shows room, dates and price. It collects one check-in guest per room plus a contact phone and
 * remark, validates them and posts a create-order request. The number picker sets checkInCount,
 * which scales the totals and resizes checkInPersons. refreshContactList rebuilds the list adapter
 * over that same list, so typed edits land directly in it. weShare chooses coin payment (payType
 * 2) or money (payType 1) throughout. On success a MyOrder goes to the payment screen. On a
 * price-change error the server prices are kept in override fields, which buildRequestParams
 * prefers when the user resubmits.
 */
package com.mellevia.ws.oldschedule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.MainActivity;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.helper.ContactPicker;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.adapter.TwoEditAdapter;
import com.mellevia.ws.mall.utils.HouseDescriptionFormatter;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.mall.ContactEntity;
import com.mellevia.ws.model.mall.MyOrder;
import com.mellevia.ws.model.mall.OrderDetail;
import com.mellevia.ws.model.mall.OrderInfo;
import com.mellevia.ws.model.mall.OrderPay;
import com.mellevia.ws.model.schedule.ChildHomeType;
import com.mellevia.ws.model.schedule.ScheduleDetailEntity;
import com.mellevia.ws.oldschedule.price.PriceTextUtils;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.schedule.view.ChargeDetailPopup;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.JsonUtils;
import com.mellevia.ws.support.RequestSigner;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.widget.AddSubNumberPicker;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.LoadingDialog2;
import com.mellevia.ws.widget.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class ScheduleOrderConfirmActivity extends WBaseActivity {

	/**
	 * RPC method name used for three things: the signed URL, the signed POST body and the
	 * endpoint. The response JSON is also unwrapped under this same key.
	 */
	public static final String CREATE_ORDER_API = "payment.createOrderForCottages";
	private static final String ROOM_KIND_KEY = "HOTAILROOMKIND";
	/**
	 * Request code for the check-in person picker; onActivityResult matches on it to replace the
	 * guest list.
	 */
	private static final int REQUEST_SELECT_CHECKIN = 3;
	public static String ACT_TAG = "ORDER_HOUSE_TAG";

	@Bind(R.id.headview)
	HeadView headview;
	@Bind(R.id.tv_title)
	TextView tv_title;
	@Bind(R.id.tv_advice)
	TextView tv_advice;
	@Bind(R.id.tv_date)
	TextView tv_date;
	@Bind(R.id.tv_coin_money)
	TextView tv_coin_money;
	@Bind(R.id.btn_exchange)
	Button btn_exchange;

	@Bind(R.id.lv_checkin)
	LinearLayoutForListView lv_checkin;
	@Bind(R.id.et_tel)
	EditText et_tel;
	@Bind(R.id.et_remark)
	EditText et_remark;
	@Bind(R.id.aup_number)
	AddSubNumberPicker aup_number;
	@Bind(R.id.tv_coin_total)
	TextView tv_coin_total;
	@Bind(R.id.tv_bottom_integral_money)
	TextView tv_bottom_integral_money;
	@Bind(R.id.cancel_reason)
	TextView cancel_reason;
	@Bind(R.id.tv_charge_detail)
	TextView tv_charge_detail;

	/**
	 * True pays in coins (payType 2), false pays in money (payType 1); it is read once from the
	 * Intent extras in onCreateProxy.
	 */
	private boolean weShare;
	OrderInfo orderInfo;
	OrderDetail orderDetail;
	ChildHomeType childHomeType;
	/**
	 * Number of rooms chosen in aup_number, starting at 1. The totals, the quantity parameter and
	 * the size of checkInPersons all follow it.
	 */
	int checkInCount = 1;
	// 房间数最大值
	int maxRoomCount = 5;
	ScheduleDetailEntity scheduleDetail;
	/**
	 * Whole nights between check-in and check-out, set in initViews. loadChargeDetail keeps at
	 * most this many per-night entries.
	 */
	private int nights;
	String houseTitle;
	/**
	 * Popup of per-night charges. It holds childHomeTypes, which loadChargeDetail refills before
	 * each show.
	 */
	ChargeDetailPopup priceView;

	// 总价
	double totalTourCoin;
	/**
	 * Each total is a unit price times checkInCount. They are recomputed on picker changes, in
	 * validateAndSubmit and again in buildRequestParams, where a server override can replace the
	 * unit price.
	 */
	double totalMoney;
	// 单价格
	double unitTourCoinPrice;
	/**
	 * Assigned only inside buildRequestParams, so they stay 0 until the first submit.
	 * showExchangeError shows the unchanged one of the two in its price-change message.
	 */
	double unitMoneyPrice;

	/**
	 * One entry per room. The same list is handed to TwoEditAdapter, sent to the picker activity,
	 * and refilled from the picker's result.
	 */
	ArrayList<ContactEntity> checkInPersons = new ArrayList<ContactEntity>();
	protected PromptDialog confirmDialog;
	LoadingDialog2 loadingDialog;
	TwoEditAdapter contactAdapter;
	/**
	 * This instance is handed once to priceView in initViews, and loadChargeDetail clears and
	 * refills it. Replacing it with a new list would leave the popup showing the old one.
	 */
	ArrayList childHomeTypes = new ArrayList();

	/**
	 * Substitutes empty objects for a missing OrderInfo or schedule detail, then sets up the
	 * screen. setMaxLimit runs with the default 5 before the room-count config is requested, so
	 * the picker has a cap even if that config request fails.
	 */
	@Override
	public void onCreateProxy(Bundle bundle) {
		setContentView(R.layout.old_activity_schedule_info_detail);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			weShare = extras.getBoolean("IKEY_WESHARE_TYPE");
			orderInfo = (OrderInfo) extras.getSerializable("IKEY_ORDER_INFO");
			if (orderInfo == null) {
				orderInfo = new OrderInfo();
			}
			scheduleDetail = orderInfo.getScheduleDetailEntity();

			if (scheduleDetail == null) {
				scheduleDetail = new ScheduleDetailEntity();
			}

			childHomeType = scheduleDetail.getChildHomeType();
			LogManager.e("子房型id=" + childHomeType.getId());
		}

		loadingDialog = LoadingDialog2.createDialog(context, "正在创建订单");
		aup_number.setMaxLimit(maxRoomCount);
		loadConfig("hotailestate.ordermorecount");
		loadConfig("hotailestate.cancelreason");
		loadUsualContacts();
		initViews();
	}

	/**
	 * 获取订单金额明细
	 */
	private void loadChargeDetail() {
		// Requests per-night prices for the stay's date range. onClick made tv_charge_detail
		// unclickable, and both callbacks make it clickable again, so only one request runs at a
		// time.
		requestManager.performRequest(Method.GET, WeshareApiUrls.getBetweenTimePriceDetailUrl(childHomeType.getId(),
																																						 ROOM_KIND_KEY, DateUtils.formatDateSlash(scheduleDetail
																																																											.getCheckInTime()), DateUtils
																																						 .formatDateSlash(scheduleDetail.getCheckOutTime())),

						 new RequestListener2() {
							 @Override
							 public void onSuccess(int statusCode, final String response) {
								 runOnUiThread(new Runnable() {
									 @Override
									 public void run() {
										 // The null check skips all view work once the bound
										 // fields have been cleared.
										 if (tv_charge_detail != null) {
											 tv_charge_detail.setClickable(true);
											 ArrayList list = GsonUtils.fromJson(response, new TypeToken<ArrayList<ChildHomeType>>() {
											 }.getType());

											 childHomeTypes.clear();

											 if (list != null && !list.isEmpty()) {
												 // Keeps only the first nights entries. For a 3-night
												 // stay, 4 returned entries become entries 0 to 2; 2
												 // returned entries are kept as they are.
												 if (list.size() > nights) {
													 //防止数据异常导致角标越界
													 childHomeTypes.addAll(list.subList(0, nights));
												 } else {
													 childHomeTypes.addAll(list.subList(0, list.size()));
												 }
											 }
											 // The popup's quantity and total come from the
											 // current checkInCount and totals, not from the
											 // returned list.
											 if (priceView != null) {
												 priceView.setQuantity(checkInCount);
												 if (weShare) {
													 priceView.setTotal(totalTourCoin + "", null);
												 } else {
													 priceView.setTotal(null, totalMoney + "");
												 }
												 priceView.show();
											 }
										 }
									 }
								 });
							 }

							 @Override
							 public void onFailure(int statusCode, String reasonPhrase, ErrorInfo errorInfo) {
								 if (tv_charge_detail != null) {
									 tv_charge_detail.setClickable(true);
								 }
							 }
						 }

		);
	}

	/**
	 * 刷新用户的虚拟币余额
	 */
	private void loadCoinTotal() {
		// Refreshes the login info, then shows the cached coin balance, or 0 when it is empty. On
		// failure the old text stays.
		LoginState.requestLoginInfo(context, null, null, new RequestListener2() {
			@Override
			public void onSuccess(int statusCode, String response) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						String toutCoinCount = LoginState.getToutCoinCount(context);
						if (TextUtils.isEmpty(toutCoinCount)) {
							toutCoinCount = "0";
						}

						tv_coin_total.setText(toutCoinCount);
					}
				});
			}

			@Override
			public void onFailure(int statusCode, String reasonPhrase, ErrorInfo errorInfo) {

			}
		});
	}

	/**
	 * Fetches one config value by key. ordermorecount becomes the picker's upper limit and
	 * cancelreason fills cancel_reason. Nothing changes when success is false.
	 */
	private void loadConfig(final String key) {
		ConfigLoader.requestConfig(context, key, new ConfigLoader.ConfigCallback() {
			@Override
			public void onConfig(boolean success, final CommonConfig config) {
				if (success) {
					if ("hotailestate.ordermorecount".equals(key)) {
						maxRoomCount = Integer.parseInt(config.getValue());
						aup_number.setMaxLimit(maxRoomCount);
					} else if ("hotailestate.cancelreason".equals(key)) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								cancel_reason.setText(config.getValue());
							}
						});
					}
				}
			}
		});
	}

	/**
	 * 加载用户联系人
	 */
	public void loadUsualContacts() {
		// Uses the cached contacts when there are any. Otherwise it fetches them and shows the
		// cache once the request succeeds. On failure checkInPersons stays as it was, which is
		// empty at first.
		List<ContactEntity> usualContacts = LoginState.getUsualContacts(context);

		if (usualContacts.isEmpty()) {
			LoginState.requestUsualContacts(context, new RequestListener2() {
				@Override
				public void onSuccess(int statusCode, String response) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showContacts(LoginState.getUsualContacts(context));
						}
					});
				}

				@Override
				public void onFailure(int statusCode, String reasonPhrase, ErrorInfo errorInfo) {
				}
			});
		} else {
			showContacts(usualContacts);
		}
	}

	/**
	 * 展示联系人
	 */
	public void showContacts(List<ContactEntity> usualContacts) {
		// Resets the guest list to a single row, matching the picker's default of 1. That row is
		// the first saved contact, or a blank entry when there are none. Any extra rows are
		// dropped.
		checkInPersons.clear();

		if (!usualContacts.isEmpty()) {
			checkInPersons.add(usualContacts.get(0));
		} else {
			checkInPersons.add(new ContactEntity());
		}


		refreshContactList();
	}

	private void initViews() {
		// The summed price for one room becomes the starting total; an empty string leaves the
		// total at 0.
		if (!TextUtils.isEmpty(childHomeType.getSumTourAmount())) {
			totalTourCoin = Double.parseDouble(childHomeType.getSumTourAmount());
		}

		if (!TextUtils.isEmpty(childHomeType.getSumPrice())) {
			totalMoney = Double.parseDouble(childHomeType.getSumPrice());
		}

		if (weShare) {
			PriceTextUtils.setCoinOrPriceText(tv_bottom_integral_money, "", totalTourCoin + "", null);
		} else {
			PriceTextUtils.setCoinOrPriceText(tv_bottom_integral_money, "", null, totalMoney + "");
		}

		// The popup is created once here and reused for every charge-detail tap.
		tv_charge_detail.setVisibility(View.VISIBLE);
		priceView = new ChargeDetailPopup(context);
		priceView.setItemsWithFlag(childHomeTypes, weShare);
		headview.setLeftListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the keyboard before leaving, so it does not stay open over the previous
				// screen.
				KeyboardUtils.hideSoftInput(et_tel, context);
				finish();
			}
		});
		String destName = scheduleDetail.getDest().getName();
		headview.setTitle(destName + scheduleDetail.getEstateName() + scheduleDetail.getTitle());

		aup_number.setMinLimit(1);
		aup_number.setDefaultNumber(1);
		// On each count change, the totals are rebuilt from the one-room sums; for example, a sum
		// of 300 with count 2 gives 600. Then the guest rows are resized to match the count.
		aup_number.setCountChangeListner(new AddSubNumberPicker.CountChangeListener() {
			@Override
			public void onCountChanged(int count) {
				checkInCount = count;
				String amountText = NumberUtils.formatNumberString(childHomeType.getSumTourAmount());
				if (!TextUtils.isEmpty(amountText)) {
					totalTourCoin = Double.parseDouble(amountText) * checkInCount;
				}

				amountText = NumberUtils.formatNumberString(childHomeType.getSumPrice());
				if (!TextUtils.isEmpty(amountText)) {
					totalMoney = Double.parseDouble(amountText) * checkInCount;
				}

				if (weShare) {
					PriceTextUtils.setCoinOrPriceText(tv_bottom_integral_money, "", NumberUtils.formatDouble(totalTourCoin), null);
				} else {
					PriceTextUtils.setCoinOrPriceText(tv_bottom_integral_money, "", null, NumberUtils.formatDouble(totalMoney));
				}

				//调整入住人数
				int i = count - checkInPersons.size();
				// i is the number of rooms minus the number of guest rows. Going from 2 rows to
				// count 3 gives i = 1, so one blank row is added. Going from 3 rows to count 1
				// gives i = -2, so the last two rows are removed along with anything typed in
				// them.
				if (i > -1) { //添加
					for (int j = 0; j < i; j++) {
						checkInPersons.add(new ContactEntity());
					}
				} else { //删除
					for (int j = 0; j < -i /*转成正值*/; j++) {
						checkInPersons.remove(checkInPersons.size() - 1);
					}
				}

				// The adapter is rebuilt rather than notified, so the list view reads
				// checkInPersons again from scratch.
				refreshContactList();
			}
		});

		// 房型名称
		houseTitle = DisplayUtils.formatResortTitle(context, destName, scheduleDetail.getEstateName(), scheduleDetail.getTitle());
		String title = houseTitle + "  " + childHomeType.getName();
		tv_title.setText(title);
		// 房型描述
		String sumHouseDes = HouseDescriptionFormatter.formatSummary(scheduleDetail.getRoomNum(), scheduleDetail.getHallNum(),
																																 scheduleDetail
																																					.getWashroomNum(), scheduleDetail
																						 .getArea(), scheduleDetail.getLiveNum());
		tv_advice.setText(sumHouseDes);

		long checkInTime = scheduleDetail.getCheckInTime();
		long checkOutTime = scheduleDetail.getCheckOutTime();

		// Integer division drops part days: a check-out 2.5 days after check-in counts as 2
		// nights.
		nights = (int) ((checkOutTime - checkInTime) / DateUtils.ONE_DAY_MILLIS);
		String dates = "入住:" + DateUtils.formatDateSlash(checkInTime) + "  退房:" + DateUtils.formatDateSlash(checkOutTime) + "    共" +
									 nights + "晚";
		tv_date.setText(dates);

		String tourCoinPrice = "";
		String moneyPrice = "";
		String tourCoin = childHomeType.getAverageTourAmount();
		String money = childHomeType.getAveragePrice();

		// Math.ceil rounds the average nightly price up, and the string keeps the double form; for
		// example, 199.2 becomes "200.0".
		if (!TextUtils.isEmpty(tourCoin)) {
			double coinPrice = Double.parseDouble(tourCoin);
			LogManager.e("换游币double价格=" + coinPrice);
			tourCoinPrice = Math.ceil(coinPrice) + "";
			LogManager.e("换游币取整价格=" + tourCoinPrice);
		}

		if (!TextUtils.isEmpty(money)) {
			double moneyValue = Double.parseDouble(money);
			LogManager.e("人民币double价格=" + moneyValue);
			moneyPrice = Math.ceil(moneyValue) + "";
			LogManager.e("人民币取整价格=" + moneyPrice);
		}
		PriceTextUtils.setCoinOrPriceText(tv_coin_money, "", tourCoinPrice, moneyPrice);

		// 用用户手机号填充联系电话
		et_tel.setText(LoginState.getUser(mPreferences));
		btn_exchange.setText("提交订单");
	}

	/**
	 * One handler for the four bound clicks, dispatched by view id.
	 */
	@OnClick({R.id.tv_charge_detail, R.id.btn_exchange, R.id.iv_select_tel, R.id.iv_add_man})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_exchange:
				validateAndSubmit();
				break;
			case R.id.iv_select_tel:
				ContactPicker.pickContact(context);
				break;
			case R.id.iv_add_man: {
				Intent intent = new Intent(context, SelectCheckInPersonActivity2.class);
				intent.putExtra("IKEY_CHECK_IN_COUNT", checkInCount);
				intent.putExtra("IKEY_ACT_TAG", ACT_TAG);
				// The current rows go to the picker, which returns the full edited list under the
				// same key.
				intent.putParcelableArrayListExtra("IKEY_RETURN_LIST", checkInPersons);
				startActivityForResult(intent, REQUEST_SELECT_CHECKIN);
				break;
			}
			case R.id.tv_charge_detail:
				LogManager.i("点击次数=" + click++);
				// Stays unclickable until a loadChargeDetail callback makes it clickable again, so
				// repeated taps do not start extra requests.
				tv_charge_detail.setClickable(false);
				loadChargeDetail();
				break;
		}
	}

	/**
	 * Counts charge-detail taps; it is used only in the log line.
	 */
	int click = 0;
	/**
	 * Server prices from a price-change error; empty means the prices from childHomeType are used.
	 * Once set, an override stays for the rest of this screen.
	 */
	private String tourCoinOverride = "";
	private String moneyOverride = "";

	/**
	 * 数据校验
	 */
	private void validateAndSubmit() {
		// Checks each guest in order and stops at the first problem with a toast. The name must be
		// present and 2 to 10 characters, and the ID must be present and 18 characters. No later
		// guest may share the same ID. The inner loop starts at i + 1, so each pair of guests is
		// compared once.
		if (!checkInPersons.isEmpty()) {
			for (int i = 0; i < checkInPersons.size(); i++) {
				String checkerName = checkInPersons.get(i).getName();
				//身份证号
				String cardId = checkInPersons.get(i).getCertificatesCode();
				if (TextUtils.isEmpty(checkerName)) {
					ToastUtils.show(context, "入住人姓名为空，请填写完整");
					return;
				} else if (checkerName.length() < 2 || checkerName.length() > 10) {
					ToastUtils.show(context, "入住人姓名应填写2-10字");
					return;
				} else {
					if (TextUtils.isEmpty(cardId)) {
						ToastUtils.show(context, "入住人身份证号为空，请填写完整");
						return;
					} else {
						if (cardId.length() != 18) {
							ToastUtils.show(context, "请填写正确的身份证号");
							return;
						}

						for (int t = i + 1; t < checkInPersons.size(); t++) {
							String otherCardId = checkInPersons.get(t).getCertificatesCode();
							if (cardId.equals(otherCardId)) {
								ToastUtils.show(context, "入住人信息不能相同，请重新填写");
								return;
							}
						}
					}
				}
			}
		} else {
			ToastUtils.show(context, "每套度假屋需填写1位入住人");
			return;
		}

		// Only the phone's length is checked, which must be exactly 11 characters; its characters
		// are not checked.
		String tel = et_tel.getText().toString();
		if (TextUtils.isEmpty(tel)) {
			ToastUtils.show(context, "请填写联系手机");
			return;
		} else if (tel.length() != 11) {
			ToastUtils.show(context, "请填写正确的联系手机");
			return;
		}

		// Length counts characters, so a 31-character remark is rejected and a 30-character one
		// passes.
		if (et_remark.length() > 30) {
			ToastUtils.show(context, "备注字数不能超过30字");
			return;
		}

		// These totals are recomputed again inside buildRequestParams, which also applies any
		// override.
		String amountText = NumberUtils.formatNumberString(childHomeType.getSumTourAmount());
		if (!TextUtils.isEmpty(amountText)) {
			totalTourCoin = Double.parseDouble(amountText) * checkInCount;
		}

		amountText = NumberUtils.formatNumberString(childHomeType.getSumPrice());
		if (!TextUtils.isEmpty(amountText)) {
			totalMoney = Double.parseDouble(amountText) * checkInCount;
		}

		submitOrder();
	}

	/**
	 * Builds a confirm prompt naming both totals and calls submitOrder when the user confirms.
	 */
	public void showConfirmDialog(String coinTotal, String moneyTotal) {
		confirmDialog = PromptDialog.create(context, "您是否确认消费" + coinTotal + "换游币或" + moneyTotal + "元预订该度假屋?")
																.setOkText("确认").setCancelText("取消").setOkListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitOrder();
			}
		});

		confirmDialog.show();
	}

	private void submitOrder() {
		loadingDialog.show();
		// buildRequestParams runs twice, once for the signed URL and once for the signed body.
		// Both lists come from the same fields, and each call also refreshes the unit prices and
		// totals.
		String fullUrl = RequestSigner.signWithAuthToken(context, CREATE_ORDER_API, buildRequestParams());
		String postContent = RequestSigner.signAndBuildJson(context, CREATE_ORDER_API, buildRequestParams());
		requestManager.performRequest(Method.POST, WeshareApiUrls.getRpcUrl(CREATE_ORDER_API, fullUrl), postContent,

						 new RequestListener2() {
							 @Override
							 public void onSuccess(int statusCode, String response) {
								 loadingDialog.dismiss();
								 // A null result means the response held no OrderDetail under the
								 // API key.
								 orderDetail = JsonUtils.getJsonObject(CREATE_ORDER_API, response, OrderDetail.class);
								 if (orderDetail != null) {
									 if (orderDetail.getIsSuccess()) {
										 EventReporter.reportEvent(context, TrackingIds.clickTijiaoCount);
										 MyOrder order = new MyOrder();
										 // If results is null on success, the loading dialog
										 // closes and the screen stays where it is.
										 if (orderDetail.getResults() != null) {
											 order.setTransactionNo(orderDetail.getResults().getTransactionNo());
											 order.setPayWaitingTime(orderDetail.getResults().getPayWaitingTime());
											 order.setTitle(houseTitle);
											 order.setChildTitle(childHomeType.getName());
											 // The pay type and amount match what was just sent,
											 // so the payment screen shows the totals that
											 // buildRequestParams computed.
											 if (weShare) {
												 order.setPayType("2");
												 order.setSumTourAmount(totalTourCoin + "");
											 } else {
												 order.setPayType("1");
												 order.setSumPrice(totalMoney + "");
											 }

											 Intent intent = new Intent(context, HolidayOrderPayActivity.class);
											 intent.putExtra("IKEY_ORDER_INFO", order);
											 startActivity(intent);
											 ScheduleOrderConfirmActivity.this.finish();
										 }
									 } else {
										 showExchangeError(orderDetail);
									 }
								 } else {
									 ToastUtils.show(context, "服务器返回数据异常");
									 LogManager.e("服务器返回空数据");
								 }
							 }

							 @Override
							 public void onFailure(int statusCode, String reasonPhrase, ErrorInfo errorInfo) {
								 loadingDialog.dismiss();
							 }
						 }

		);
	}

	/**
	 * 显示兑换错误信息
	 */
	private void showExchangeError(final OrderDetail orderDetail) {
		// The code is parsed as a float, so codes such as 7013 compare as numbers. A non-numeric
		// code falls into the catch and shows the server message.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					float errorCode = Float.parseFloat(orderDetail.getCode());
					//7013下架异常
					if (errorCode == 7013) {
						PromptDialog.create(context, "抱歉，该度假屋已下架，不能兑换").setOkText("重新挑选度假屋")
												.setOkListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														Intent intent = new Intent(context, MainActivity.class);
														intent.putExtra("param", "1");
														startActivity(intent);
														ScheduleOrderConfirmActivity.this.finish();
													}
												}).show();
						//7039 只调整了游币
					} else if (errorCode == 7039 || errorCode == 7016 || errorCode == 7042) {
						// Each price-change branch stores the changed price or prices in the
						// override fields. The message pairs a new price with the other price from
						// the last request. The follow-up submitOrder then sends the new price.
						String message = "";
						if (errorCode == 7039) {
							tourCoinOverride = orderDetail.getResults().getTourCoin();
							message = "该度假屋价格已调整，当前价格为" + NumberUtils.formatNumberString(tourCoinOverride) + "换游币或" + NumberUtils
										.formatDouble(unitMoneyPrice) + "元，您是否继续兑换？";
							//7016 只调整了人民币
						} else if (errorCode == 7016) {
							moneyOverride = orderDetail.getResults().getMoney();
							message = "该度假屋价格已调整，当前价格为" + NumberUtils
										.formatDouble(unitTourCoinPrice) + "换游币或" + NumberUtils
										.formatNumberString(moneyOverride) + "元，您是否继续兑换？";
						} else {
							tourCoinOverride = orderDetail.getResults().getTourCoin();
							moneyOverride = orderDetail.getResults().getMoney();
							message = "该度假屋价格已调整，当前价格为" + NumberUtils
										.formatNumberString(tourCoinOverride) + "换游币或" + NumberUtils
										.formatNumberString(moneyOverride) + "元，您是否继续兑换？";
						}

						// Here the cancel button means continue and resubmits. The OK button goes
						// back to the main screen with param 1.
						PromptDialog.create(context, message).setCancelText("继续兑换").setOkText("重新挑选度假屋")
												.setCancelListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														submitOrder();
													}
												}).setOkListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(context, MainActivity.class);
								intent.putExtra("param", "1");
								startActivity(intent);
								ScheduleOrderConfirmActivity.this.finish();
							}
						}).show();
					} else {
						// Any other numeric code just shows the server message.
						ToastUtils.show(context, orderDetail.getMsg());
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
					ToastUtils.show(context, orderDetail.getMsg());
				}
			}
		});
	}

	/**
	 * Builds the create-order form: product id, payType and quantity, then a JSON contacts array
	 * and a JSON exchange object with unit prices. The remark and both dates follow, the dates
	 * formatted with dashes. It also rewrites unitTourCoinPrice, unitMoneyPrice and both totals.
	 */
	public List<NameValuePair> buildRequestParams() {
		List<com.mellevia.ws.model.NameValuePair> nvps = new ArrayList<com.mellevia.ws.model.NameValuePair>();
		if (childHomeType == null)
			childHomeType = new ChildHomeType();
		nvps.add(new com.mellevia.ws.model.NameValuePair("productId", childHomeType
																														.getId()));

		if (weShare) {
			nvps.add(new com.mellevia.ws.model.NameValuePair("payType", "2"));
		} else {
			nvps.add(new com.mellevia.ws.model.NameValuePair("payType", "1"));
		}

		nvps.add(new com.mellevia.ws.model.NameValuePair("quantity", checkInCount + ""));

		List<OrderPay.Contacts> contactList = new ArrayList<OrderPay.Contacts>();
		// The phone contact always comes first in the contacts array. Guests follow, and rows with
		// an empty name are left out.
		OrderPay.Contacts contact = new OrderPay.Contacts();
		contact.setContactType("contact");
		contact.setContactPhone(et_tel.getText().toString());
		contactList.add(contact);
		for (int i = 0; i < checkInPersons.size(); i++) {
			if (!TextUtils.isEmpty(checkInPersons.get(i).getName())) {
				contact = new OrderPay.Contacts();
				contact.setContactType("checkin");
				contact.setContactName(checkInPersons.get(i).getName());
				contact.setCardId(checkInPersons.get(i).getCertificatesCode());
				contactList.add(contact);
			}
		}
		nvps.add(new NameValuePair("contacts", GsonUtils.toJson(contactList)));


		OrderPay.Exchange exchange = new OrderPay.Exchange();
		OrderPay.Exchange.Value tourCoin = new OrderPay.Exchange.Value();
		String amountText;
		// A non-empty override from a price-change error wins over the summed price. For example,
		// an override of 350 with count 2 sets the unit price to 350 and the total to 700.
		if (TextUtils.isEmpty(tourCoinOverride)) {
			amountText = NumberUtils.formatNumberString(childHomeType.getSumTourAmount());
		} else {
			amountText = NumberUtils.formatNumberString(tourCoinOverride);
		}

		// An empty amount keeps the previous unit price instead of resetting it.
		if (!TextUtils.isEmpty(amountText)) {
			unitTourCoinPrice = Double.parseDouble(amountText);
		}

		totalTourCoin = unitTourCoinPrice * checkInCount;

		tourCoin.setValue(unitTourCoinPrice + "");
		exchange.setTourCoin(tourCoin);
		OrderPay.Exchange.MoneyEntity money = new OrderPay.Exchange.MoneyEntity();
		if (TextUtils.isEmpty(moneyOverride)) {
			amountText = NumberUtils.formatNumberString(childHomeType.getSumPrice());
		} else {
			amountText = NumberUtils.formatNumberString(moneyOverride);
		}

		if (!TextUtils.isEmpty(amountText)) {
			unitMoneyPrice = Double.parseDouble(amountText);
		}

		totalMoney = unitMoneyPrice * checkInCount;

		money.setValue(unitMoneyPrice + "");
		exchange.setMoney(money);
		String exchangeJson = GsonUtils.toJson(exchange);
		nvps.add(new NameValuePair("exchange", exchangeJson));

		nvps.add(new NameValuePair("customerMessage", et_remark.getText()
																													 .toString()));
		// 入住时间
		nvps.add(new NameValuePair("checkingInTime", DateUtils.formatDateDash(scheduleDetail.getCheckInTime())));
		// 退房时间
		nvps.add(new NameValuePair("checkOutTime", DateUtils.formatDateDash(scheduleDetail.getCheckOutTime())));


		return nvps;
	}

	/**
	 * Builds a new adapter over checkInPersons and writes name and ID edits back by position. The
	 * set call stores the same object that was already changed in place.
	 */
	private void refreshContactList() {
		contactAdapter = new TwoEditAdapter(context, true, checkInPersons);
		contactAdapter.setOnInfoChangeListener(new TwoEditAdapter.OnInfoChangeListener() {
			@Override
			public void onNameChanged(int position, String content) {
				ContactEntity contactEntity = checkInPersons.get(position);
				contactEntity.setName(content);
				checkInPersons.set(position, contactEntity);
			}

			@Override
			public void onCardIdChanged(int position, String content) {
				ContactEntity contactEntity = checkInPersons.get(position);
				contactEntity.setCertificatesCode(content);
				checkInPersons.set(position, contactEntity);
			}
		});
		lv_checkin.setAdapter(contactAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled.
		if (resultCode == RESULT_OK) {
			// A result for ContactPicker.REQUEST_CODE_PICK_CONTACT is read into et_tel as the contact
			// phone.
			if (requestCode == ContactPicker.REQUEST_CODE_PICK_CONTACT) {
				if (data != null) {
					ContactPicker.readContact(context, data, null, et_tel);
				}
			} else if (requestCode == REQUEST_SELECT_CHECKIN) {
				// The picker's list replaces all guest rows, so checkInPersons can end up a
				// different size from checkInCount.
				ArrayList<ContactEntity> returnDatas = data.getParcelableArrayListExtra(
						"IKEY_RETURN_LIST");
				checkInPersons.clear();
				checkInPersons.addAll(returnDatas);
				refreshContactList();
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Hides the keyboard whenever the screen stops, including when another activity covers it.
		KeyboardUtils.hideSoftInput(et_tel, context);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes any dialog or popup still showing, so it is not left attached to a destroyed
		// activity.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}

		if (priceView != null) {
			priceView.dismiss();
		}
	}

}
