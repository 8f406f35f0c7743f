/*
 * Confirms and submits an order for one room type of a schedule. onCreateProxy reads the order
 * info and pay mode from the intent, and a non-empty AppKeys.cachedValue can override the pay
 * mode. It then starts async loads of two config values, the usual contacts and the coin balance,
 * and setupViews fills in the screen. Prices are held in fields: a per-unit sum from the room type
 * times checkInCount gives the totals. These are recomputed when the picker changes, before
 * submit, and inside buildOrderParams. Submitting validates the check-in name and the phone, signs
 * the params and posts createOrderForCottages. Success opens the pay screen, while price-change
 * error codes store adjusted prices that the next resubmit sends.
 */
package com.mellevia.ws.schedule.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.mellevia.ws.mall.adapter.TwoEditAdapter;
import com.mellevia.ws.mall.utils.HouseDescriptionFormatter;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.schedule.view.ChargeDetailPopup;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.JsonUtils;
import com.mellevia.ws.support.PriceTextBinder;
import com.mellevia.ws.support.RequestSigner;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.controller.SelectCheckInPersonActivity2;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.mall.ContactEntity;
import com.mellevia.ws.model.mall.MyOrder;
import com.mellevia.ws.model.mall.OrderDetail;
import com.mellevia.ws.model.mall.OrderInfo;
import com.mellevia.ws.model.mall.OrderPay;
import com.mellevia.ws.model.schedule.ChildHomeType;
import com.mellevia.ws.model.schedule.ScheduleDetailEntity;
import com.mellevia.ws.widget.AddSubNumberPicker;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.LoadingDialog2;
import com.mellevia.ws.widget.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class ScheduleOrderConfirmActivity extends WBaseActivity {

	/**
	 * Sent to SelectCheckInPersonActivity2 as IKEY_ACT_TAG.
	 */
	public static String ACT_TAG = "ORDER_HOUSE_TAG";

    /**
     * Passed as the room-kind argument of the per-night price detail URL.
     */
    private static final String ROOM_KIND_PARAM = "HOTAILROOMKIND";
    /**
     * Used as the method name for both signatures, for the RPC URL and as the key when parsing the
     * response in submitOrder.
     */
    public static final String CREATE_ORDER_METHOD = "payment.createOrderForCottages";
    OrderInfo orderInfo;
    ScheduleDetailEntity scheduleDetail;
    ChildHomeType childHomeType;
    /**
     * Quantity chosen on aup_number. It starts at 1 to match the picker's default, multiplies the
     * unit prices and is sent as quantity.
     */
    int checkInCount = 1;
    /**
     * The unit prices are set only by buildOrderParams. Each total is its unit price times
     * checkInCount; for example, a sum tour amount of "100" with 3 persons gives a totalCoinPrice
     * of 300.
     */
    double unitCoinPrice;
    double totalCoinPrice;
    double unitMoneyPrice;
    double totalMoneyPrice;

    @Bind(R.id.headview)
    HeadView headview;
    @Bind(R.id.btn_exchange)
    Button btn_exchange;
    @Bind(R.id.et_tel)
    EditText et_tel;
    @Bind(R.id.aup_number)
    AddSubNumberPicker aup_number;
    @Bind(R.id.ll_price)
    LinearLayout ll_price;
    @Bind(R.id.et_remark)
    EditText et_remark;
    @Bind(R.id.et_checkin)
    EditText et_checkin;
    @Bind(R.id.tv_coin_total)
    TextView tv_coin_total;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_advice)
    TextView tv_advice;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.tv_coin_money)
    TextView tv_coin_money;
    @Bind(R.id.cancel_reason)
    TextView cancel_reason;
    @Bind(R.id.tv_charge_detail)
    TextView tv_charge_detail;

    /**
     * Default upper limit for the picker, replaced when config hotailestate.ordermorecount loads.
     */
    int maxCheckInCount = 5;
    //金游币数量
    private double coinCount;
    /**
     * true means paying with coins (payType "2"); false means paying money (payType "1"). It
     * decides which price is shown, sent and passed on to the pay screen.
     */
    private boolean weShareType = true;

    private static final int REQUEST_CHECK_IN_PERSON = 3;

    /**
     * Check-in person. It is set from the first usual contact or from the person picker, and its
     * name is kept in step with et_checkin by nameWatcher.
     */
    ContactEntity contact;
    TwoEditAdapter contactAdapter;
    OrderDetail orderDetail;

    LoadingDialog2 loadingDialog;
    String orderTitle;
    /**
     * Whole nights between check-in and check-out, computed in setupViews. It caps how many
     * per-night entries the charge popup lists.
     */
    private int nightCount;

    /**
     * The same list object is handed to the popup in setupViews and refilled in place by
     * requestChargeDetail.
     */
    ArrayList chargeDetailList = new ArrayList();
    /**
     * Only incremented and logged on each charge-detail tap.
     */
    int chargeDetailClickCount = 0;
    ChargeDetailPopup chargeDetailView;
    protected PromptDialog confirmDialog;
	@Override
	public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_schedule_info_detail);
        // A missing order info or schedule detail is replaced by an empty object so the getters
        // that follow have something to read.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            weShareType = bundle.getBoolean("IKEY_WESHARE_TYPE");
            orderInfo = (OrderInfo) bundle.getSerializable("IKEY_ORDER_INFO");
            if (orderInfo == null){
				orderInfo = new OrderInfo();
			}
			scheduleDetail = orderInfo.getScheduleDetailEntity();

			if (scheduleDetail == null){
				scheduleDetail = new ScheduleDetailEntity();
			}

            childHomeType = scheduleDetail.getChildHomeType();
            LogManager.e("子房型id=" + childHomeType.getId());
        }

        // A non-empty cached value overrides the intent's pay mode and is then cleared so it
        // applies only once. parseBoolean gives false for any text other than "true", ignoring
        // case.
        if (!TextUtils.isEmpty(AppKeys.cachedValue)) {
            weShareType = Boolean.parseBoolean(AppKeys.cachedValue);
            AppKeys.cachedValue = "";
        }

        // Created once; submitOrder shows it, and the request callbacks and onDestroy dismiss it.
        loadingDialog = LoadingDialog2.createDialog(context, "正在创建订单");
        // Applies the default limit now; loadConfig may raise or lower it later.
        aup_number.setMaxLimit(maxCheckInCount);

        // Both config loads are async, so their results can arrive after setupViews has run.
        loadConfig("hotailestate.ordermorecount");
        loadConfig("hotailestate.cancelreason");

        loadUsualContacts();

		loadCoinCount();

        setupViews();
    }


	/**
	 * Fetches per-night prices for the room type between the check-in and check-out dates and
	 * shows them in the popup. onClick disables tv_charge_detail before calling this, and both
	 * callbacks make it clickable again.
	 */
	private void requestChargeDetail() {

        requestManager.performRequest(Method.GET, WeshareApiUrls.getBetweenTimePriceDetailUrl(childHomeType.getId(),ROOM_KIND_PARAM,
				DateUtils.formatDateSlash(scheduleDetail.getCheckInTime()),
				DateUtils.formatDateSlash(scheduleDetail.getCheckOutTime())),
				new RequestListener2() {
			@Override
			public void onSuccess(int statusCode, final String response) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Skips all work if the views were already cleared by unbind.
						if (tv_charge_detail != null){
							tv_charge_detail.setClickable(true);
							ArrayList<ChildHomeType> detail = GsonUtils.fromJson(response, new TypeToken<ArrayList<ChildHomeType>>() {
							}.getType());
							chargeDetailList.clear();
							if (detail != null && !detail.isEmpty()) {
								// Keeps at most nightCount entries; for example, 4 returned days
								// with nightCount 3 lists the first 3. A null or empty response
								// leaves the list empty.
								if (detail.size() > nightCount){
									chargeDetailList.addAll(detail.subList(0,nightCount));
								}else {
									chargeDetailList.addAll(detail.subList(0,detail.size()));
								}
							}
							// The popup gets the current quantity and the total in the active
							// currency only; the other argument is null.
							if (chargeDetailView != null){
								chargeDetailView.setQuantity(checkInCount);
								if (weShareType){
									chargeDetailView.setTotal(totalCoinPrice + "",null);
								}else {
									chargeDetailView.setTotal(null,totalMoneyPrice + "");
								}
								chargeDetailView.show();
							}
						}
					}
				});
			}

			@Override
			public void onFailure(int statusCode, String errorMessage, ErrorInfo info) {
				// Failure only re-enables the text so the user can tap again.
				if (tv_charge_detail != null){
					tv_charge_detail.setClickable(true);
				}
			}
		});
	}

    /**
	 * 重新获取金游币余量
	 */
	private void loadCoinCount() {
		// Refreshes the login info, then reads the coin balance into coinCount on the UI thread.
		// On failure coinCount keeps its previous value, which starts at 0.
		LoginState.requestLoginInfo(context, null, null, new RequestListener2() {
			@Override
			public void onSuccess(int statusCode, String response) {
				runOnUiThread(new Runnable() {
					public void run() {
						coinCount = Double.parseDouble(LoginState.getToutCoinCount(context));
					};
				});
			}

			@Override
			public void onFailure(int statusCode, String errorMessage, ErrorInfo info) {

			}
		});
	}
/**
 * Requests one config key. On failure nothing changes, so the defaults stay.
 */
private void loadConfig(final String key) {
        
        ConfigLoader.requestConfig(context, key, new ConfigLoader.ConfigCallback() {

            @Override
            public void onConfig(boolean success, final CommonConfig config) {
                if (success) {
                    
                    if ("hotailestate.ordermorecount".equals(key)) {
                        // parseInt throws NumberFormatException if the config value is not a whole
                        // number.
                        maxCheckInCount = Integer.parseInt(config.getValue());
                        aup_number.setMaxLimit(maxCheckInCount);
                    } else if ("hotailestate.cancelreason".equals(key)) {
                        // Only this branch posts its view update to the UI thread.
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
     * Uses the cached usual contacts when any exist. Otherwise it requests them and reads the
     * refreshed cache on success. On failure contact stays null until the user types a name or
     * picks a person.
     */
    public void loadUsualContacts() {
        List<ContactEntity> cachedContacts = LoginState.getUsualContacts(context);
        if (cachedContacts.isEmpty()) {
            LoginState.requestUsualContacts(context, new RequestListener2() {

                @Override
                public void onSuccess(int statusCode, String response) {
				runOnUiThread(new Runnable() {

						@Override
						public void run() {
                            applyContacts(LoginState.getUsualContacts(context));
                        }
                    });
                }

                @Override
                public void onFailure(int statusCode, String errorMessage, ErrorInfo info) {

                }
            });
        } else {
            applyContacts(cachedContacts);
        }
    }

    /**
     * The first contact becomes the check-in person, and an empty list gives a blank ContactEntity
     * so contact is not null afterwards. Once nameWatcher is attached, this setText also triggers
     * it, which writes the same name back into contact.
     */
    public void applyContacts(List<ContactEntity> contactList) {
        if (!contactList.isEmpty()) {
            contact = contactList.get(0);
        } else {
            contact = new ContactEntity();
        }
        et_checkin.setText(DisplayUtils.nullToEmpty(contact.getName()));
    }

    /**
     * 初始化界面UI
     */
    private void setupViews() {

		// The room type's sum fields are per-unit prices. An empty string leaves the matching
		// total at its current value, 0 on first run.
		if (!TextUtils.isEmpty(childHomeType.getSumTourAmount())){
			totalCoinPrice = Double.parseDouble(childHomeType.getSumTourAmount());
		}

		if (!TextUtils.isEmpty(childHomeType.getSumPrice())){
			totalMoneyPrice = Double.parseDouble(childHomeType.getSumPrice());
		}

        //初始化价格范围
        if (weShareType){//体验去时
            PriceTextBinder.bindPaymentOptions(ll_price, NumberUtils.formatDouble(totalCoinPrice),null);
        }else {
            PriceTextBinder.bindPaymentOptions(ll_price,null,NumberUtils.formatDouble(totalMoneyPrice) + "");
        }
        tv_charge_detail.setVisibility(View.VISIBLE);
		// The popup is created once with the shared list and the pay flag, and requestChargeDetail
		// later shows it.
		chargeDetailView = new ChargeDetailPopup(context);
		chargeDetailView.setItemsWithFlag(chargeDetailList,weShareType);

		headview.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(et_tel, context);
                finish();
            }
        });
        String destName = scheduleDetail.getDest().getName();
        headview.setTitle(destName + scheduleDetail.getEstateName() + scheduleDetail.getTitle());

        // The lower limit of 1 and the default of 1 match checkInCount's starting value; the upper
        // limit is maxCheckInCount.
        aup_number.setMinLimit(1);
        aup_number.setDefaultNumber(1);

        // Each change stores the new count and recomputes both totals from the per-unit strings.
        // For example, a sum price of "299" with a count of 2 gives a totalMoneyPrice of 598, and
        // the price view is then rebound.
        aup_number.setCountChangeListner(new AddSubNumberPicker.CountChangeListener() {
            @Override
            public void onCountChanged(int count) {
                checkInCount = count;

				//更新选择的人数时更新体验币价格
				String jtbPrice = NumberUtils.formatNumberString(childHomeType.getSumTourAmount());
				if (!TextUtils.isEmpty(jtbPrice)){
					totalCoinPrice = Double.parseDouble(jtbPrice) * checkInCount;
				}
				//更新选择人数后更新余额价格
				String moneyPrice = NumberUtils.formatNumberString(childHomeType.getSumPrice());
				if (!TextUtils.isEmpty(moneyPrice)){
					totalMoneyPrice = Double.parseDouble(moneyPrice) * checkInCount;
				}

				if (weShareType){//体验去时
					PriceTextBinder.bindPaymentOptions(ll_price, NumberUtils.formatDouble(totalCoinPrice),null);
				}else {
					PriceTextBinder.bindPaymentOptions(ll_price,null,NumberUtils.formatDouble(totalMoneyPrice));
				}

            }
        });

        orderTitle = DisplayUtils.formatResortTitle(
                context,
                destName,
                scheduleDetail.getEstateName(),
                scheduleDetail.getTitle());
        tv_title.setText(orderTitle + "  " + childHomeType.getName());
        String advice = HouseDescriptionFormatter.formatSummary(
                scheduleDetail.getRoomNum(),
                scheduleDetail.getHallNum(),
                scheduleDetail.getWashroomNum(),
                scheduleDetail.getArea(),
                scheduleDetail.getLiveNum());
        tv_advice.setText(advice);

        long checkInTime = scheduleDetail.getCheckInTime();
        long checkOutTime = scheduleDetail.getCheckOutTime();
        // Integer division drops part days; for example, a stay 2.5 days long counts as 2 nights.
        nightCount = (int) ((checkOutTime - checkInTime) / (DateUtils.ONE_DAY_MILLIS));

        String dateText = "入住:" + DateUtils.formatDateSlash(checkInTime)
                + "  退房:" + DateUtils.formatDateSlash(checkOutTime)
                + "    共" + nightCount + "晚";
        tv_date.setText(dateText);

        // Pre-fills the contact phone with the logged-in user read from preferences.
        et_tel.setText(LoginState.getUser(mPreferences));

		btn_exchange.setText("提交订单");
        // Attached after the cached applyContacts call in onCreateProxy has run, so that first
        // setText does not reach the watcher.
        et_checkin.addTextChangedListener(nameWatcher);

    }


    /**
     * One handler for four views, wired by the ViewBinder with debounced clicks.
     */
    @OnClick({R.id.iv_select_tel, R.id.iv_add_man, R.id.btn_exchange,
            R.id.tv_charge_detail})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_man:

                // Passes the current count, tag and contact. The chosen person comes back in
                // onActivityResult under REQUEST_CHECK_IN_PERSON.
                Intent addPersonIntent = new Intent(context, SelectCheckInPersonActivity2.class);
                addPersonIntent.putExtra("IKEY_CHECK_IN_COUNT", checkInCount);
                addPersonIntent.putExtra("IKEY_ACT_TAG", ACT_TAG);
                addPersonIntent.putExtra("IKEY_DEFAULT_CONTACT", (Parcelable) contact);
                startActivityForResult(addPersonIntent, REQUEST_CHECK_IN_PERSON);
                break;
            case R.id.iv_select_tel:
                // The picked phone comes back in onActivityResult under
                // ContactPicker.REQUEST_CODE_PICK_CONTACT.
                ContactPicker.pickContact(context);
                break;
            case R.id.btn_exchange:
                validateAndSubmit();
                break;
            case R.id.tv_charge_detail:
				// The post-increment logs the count as it was before this tap.
				LogManager.i("点击次数="+ chargeDetailClickCount++);
				// Disabled so a second tap cannot start a parallel request; requestChargeDetail
				// re-enables it in both callbacks.
				tv_charge_detail.setClickable(false);
				requestChargeDetail();
                break;
            default:
                break;
        }
    }

    /**
     * Copies the typed name into contact, creating one when none exists, so a hand-typed name is
     * kept even when the contacts never loaded.
     */
    final TextWatcher nameWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (contact == null) {
                contact = new ContactEntity();
            }
            contact.setName(et_checkin.getText().toString());
        }
    };

    /**
     * Checks run in order and stop at the first failure, each with a toast. For example, the name
     * "A" fails the 2–10 character check, and the phone must be exactly 11 characters long, with
     * no digit check.
     */
    private void validateAndSubmit() {
        // validate form
        // check in person count
        if (contact == null) {
            ToastUtils.show(context, "每套度假屋需填写1位入住人");
            return;
        }
        
        if (TextUtils.isEmpty(contact.getName())) {
            ToastUtils.show(context, "入住人姓名为空，请填写完整");
            return;
        }
        
        if (contact.getName().length()<2 || contact.getName().length()>10) {
            ToastUtils.show(context, "入住人姓名应填入2-10字");
            return;
        }
        // tel
        String tel = et_tel.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.show(context, "请填写联系手机");
            return;
        }
        if (tel.length() != 11) {
            ToastUtils.show(context, "请填写正确的联系手机");
            return;
        }

		// length() counts the characters of the remark text; 31 or more stops the submit.
		if (et_remark.length() > 30) {
			ToastUtils.show(context, "备注字数不能超过30字");
			return;
		}
			
		//更新选择的人数时更新体验币价格
		String jtbPrice = NumberUtils.formatNumberString(childHomeType.getSumTourAmount());
		if (!TextUtils.isEmpty(jtbPrice)){
			totalCoinPrice = Double.parseDouble(jtbPrice) * checkInCount;
		}
		//更新选择人数后更新余额价格
		String moneyPrice = NumberUtils.formatNumberString(childHomeType.getSumPrice());
		if (!TextUtils.isEmpty(moneyPrice)){
			totalMoneyPrice = Double.parseDouble(moneyPrice) * checkInCount;
		}

		submitOrder();
    }

	/**
	 * Shows a confirmation with both prices, and its OK button calls submitOrder.
	 */
	public void showAdjustDialog(String coinPrice,String rmbPrice) {
		confirmDialog = PromptDialog
				.create(context, "您是否确认消费" + coinPrice
								+ "换游币或" + rmbPrice
								+ "元预订该度假屋?").setOkText("确认").setCancelText("取消")
				.setOkListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				submitOrder();
			}
		});
		confirmDialog.show();
	}

	private void submitOrder() {
		// buildOrderParams is called twice, once for the auth-token signature and once for the
		// signed JSON body. Each call also rewrites the unit and total price fields.
		loadingDialog.show();
		String sign =
                RequestSigner.signWithAuthToken(context, CREATE_ORDER_METHOD, buildOrderParams());
		String body = RequestSigner.signAndBuildJson(context, CREATE_ORDER_METHOD, buildOrderParams());
		requestManager.performRequest(Method.POST,
				WeshareApiUrls.getRpcUrl(CREATE_ORDER_METHOD, sign),
				body, new RequestListener2() {

					@Override
					public void onSuccess(int statusCode, String response) {
						loadingDialog.dismiss();
						// The response is parsed under the method-name key. A null result leads to
						// the toast in the else branch.
						orderDetail = JsonUtils.getJsonObject(
								CREATE_ORDER_METHOD, response, OrderDetail.class);
						if(orderDetail != null) {
							// On success the code builds a MyOrder with the transaction number,
							// pay waiting time, schedule, quantity, titles and the price in the
							// active currency, then opens HolidayOrderPay2Activity and finishes.
							// If getResults is null, the screen stays open.
							if (orderDetail.getIsSuccess()){

								// Reported only on a successful order.
								EventReporter.reportEvent(context, TrackingIds.clickTijiaoCount);

								MyOrder order = new MyOrder();
								if (orderDetail.getResults() != null){
									order.setTransactionNo(orderDetail.getResults().getTransactionNo());
									order.setPayWaitingTime(orderDetail.getResults().getPayWaitingTime());
									if (orderInfo != null && orderInfo.getScheduleDetailEntity() != null){
										order.setScheduleEntity(orderInfo.getScheduleDetailEntity());
									}
									order.setQuantity(checkInCount);
									order.setTitle(orderTitle);
									order.setChildTitle(childHomeType.getName());
									if (weShareType){
										order.setPayType("2");
										order.setSumTourAmount(totalCoinPrice + "");
									}else {
										order.setPayType("1");
										order.setSumPrice(totalMoneyPrice + "");
									}

									Intent payIntent = new Intent(context, HolidayOrderPay2Activity.class);
									payIntent.putExtra("IKEY_ORDER_INFO", order);
									startActivity(payIntent);
									finish();
								}

							}else {
								handleOrderError(orderDetail);
							}

						} else {
							ToastUtils.show(context, "服务器返回数据异常");
							LogManager.e("服务器返回空数据");
						}
					}

					@Override
					public void onFailure(int statusCode, String errorMessage, ErrorInfo info) {
						// Failure only closes the loading dialog.
						loadingDialog.dismiss();
						
					}
				});
	}

	/**
	 * 处理创建订单过程中的错误（如价格变化、下架等）
	 */
	private void handleOrderError(final OrderDetail detail) {
		// Runs on the UI thread. The code is parsed as a float, so "7013" and "7013.0" match
		// alike, and a code that is not a number falls back to showing the server message.
		runOnUiThread(new Runnable() {
			public void run() {
				try {
					float code = Float.parseFloat(detail.getCode());
					// This code's dialog offers only one button, which opens MainActivity with
					// param "1" and finishes.
					if (code == 7013) {
						PromptDialog.create(context,"抱歉，该度假屋已下架，不能兑换")
								.setOkText("重新挑选度假屋")
								.setOkListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {


										Intent intent = new Intent(context, MainActivity.class);
										intent.putExtra("param","1");
										startActivity(intent);
										finish();
									}
								}).show();

                    } else if (code == 7016 ||
                        code == 7039 ||
                        code == 7042) {
						// Built from whichever price or prices the code reports as changed.
						String msg;
						// 价格变化
						// 7039表示只有金游币价格变化，7016表示只有人民币价格变化，7042表示两个兑换方式的价格都变化了
                        if (code == 7039) {
                            // Storing the adjusted price makes the next buildOrderParams send it
                            // instead of the room type's sum.
                            adjustedCoinPrice = detail.getResults().getTourCoin();
							msg = "该度假屋价格已调整，当前价格为"
									+ NumberUtils.formatNumberString(adjustedCoinPrice)
									+ "换游币或" + NumberUtils.formatDouble(unitMoneyPrice)
									+ "元，您是否继续兑换？";
                        } else if (code == 7016) {
                            // unitCoinPrice here is the value the last buildOrderParams call left
                            // behind.
                            adjustedMoney = detail.getResults().getMoney();
							msg = "该度假屋价格已调整，当前价格为"
									+ NumberUtils.formatDouble(unitCoinPrice)
									+ "换游币或" + NumberUtils.formatNumberString(adjustedMoney)
									+ "元，您是否继续兑换？";
						} else {	// code == 7042
                            adjustedCoinPrice = detail.getResults().getTourCoin();
                            adjustedMoney = detail.getResults().getMoney();
							msg = "该度假屋价格已调整，当前价格为"
									+ NumberUtils.formatNumberString(adjustedCoinPrice)
									+ "换游币或" + NumberUtils.formatNumberString(adjustedMoney)
									+ "元，您是否继续兑换？";
						}
						// The cancel button resubmits with the stored adjusted prices, and the OK
						// button returns to MainActivity and finishes.
						PromptDialog.create(context,msg)
								.setCancelText("继续兑换")
								.setOkText("重新挑选度假屋")
								.setCancelListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										submitOrder();
										
									}
								}).setOkListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Intent intent= new Intent(context, MainActivity.class);
										intent.putExtra("param","1");
										startActivity(intent);
										finish();
									}
								}).show();
					} else {
						// Any other code only shows the server message.
						ToastUtils.show(context, detail.getMsg());
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
					ToastUtils.show(context, detail.getMsg());
				}
			}
		});
	}
	
	/**
	 * 用于存储调整后的体验币价格
	 */
	private String adjustedCoinPrice = "";
	/**
	 * 用于存储调整后的余额价格
	 */
	private String adjustedMoney = ""; 
    /**
     * Builds the create-order form fields. As a side effect it recalculates unitCoinPrice,
     * unitMoneyPrice and both totals, so submitOrder and the price dialogs read the values it
     * sets.
     */
    public List<NameValuePair> buildOrderParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        
        //产品Id
        if (childHomeType == null){
			childHomeType = new ChildHomeType();
		}
        params.add(new NameValuePair("productId", childHomeType.getId()));

        //支付类型
        if (weShareType){//体验去时
            params.add(new NameValuePair("payType", "2"));
        }else {
            params.add(new NameValuePair("payType", "1"));
        }
        //入住人数量
        params.add(new NameValuePair("quantity", checkInCount+""));

        //联系人认证信息
        List<OrderPay.Contacts> contacts = new ArrayList<OrderPay.Contacts>();
        // Two contact entries are sent: "contact" carries the phone, and "checkin" carries the
        // name and an optional certificate code.
        OrderPay.Contacts param = new OrderPay.Contacts();
        //联系人电话
        param.setContactType("contact");
        param.setContactPhone(et_tel.getText().toString());
        contacts.add(param);
        //联系人姓名
        param = new OrderPay.Contacts();

        //联系人身份认证信息(身份证，护照，港澳通行证类型)
        param.setContactType("checkin");
        // contact is non-null here because validateAndSubmit returns before submitOrder when it is
        // null.
        param.setContactName(contact.getName());
		if (!TextUtils.isEmpty(contact.getCertificatesCode())){
			param.setCardId(contact.getCertificatesCode());
		}

        contacts.add(param);

        params.add(new NameValuePair("contacts", GsonUtils.toJson(contacts)));
        
		OrderPay.Exchange exchange = new OrderPay.Exchange();
		 
		// 金币价格Java.String
		OrderPay.Exchange.Value tourCoinVal = new OrderPay.Exchange.Value();
		String jtbPrice = "";
		// An empty adjusted price means no change was reported, so the room type's sum is used.
		if (TextUtils.isEmpty(adjustedCoinPrice)) { 
			// 没调价，使用服务器返回的价格
            jtbPrice = NumberUtils.formatNumberString(childHomeType.getSumTourAmount());
		} else { 
			// 使用现在调整过的价格
			jtbPrice = NumberUtils.formatNumberString(adjustedCoinPrice);
		}
		// An empty price string keeps the unit from the previous call, 0 initially. For example,
		// an adjusted "120" with a count of 2 gives a unitCoinPrice of 120, a totalCoinPrice of
		// 240, and sends "120.0".
		if (!TextUtils.isEmpty(jtbPrice)) {
			unitCoinPrice = Double.parseDouble(jtbPrice);
		}

		totalCoinPrice = unitCoinPrice * checkInCount;
		tourCoinVal.setValue(unitCoinPrice + "");
		exchange.setTourCoin(tourCoinVal);
		 
		// 人民币价格Java.String
		OrderPay.Exchange.MoneyEntity moneyVal = new OrderPay.Exchange.MoneyEntity();
		String moneyPrice = "";
		if (TextUtils.isEmpty(adjustedMoney)) { 
			// 没调价，使用服务器返回的价格
            moneyPrice = NumberUtils.formatNumberString(childHomeType.getSumPrice());
		} else { 
			// 使用现在调整过的价格
			moneyPrice = NumberUtils.formatNumberString(adjustedMoney);
		}
		if (!TextUtils.isEmpty(moneyPrice)) {
			unitMoneyPrice = Double.parseDouble(moneyPrice);
		}

		totalMoneyPrice = unitMoneyPrice * checkInCount;
		moneyVal.setValue(unitMoneyPrice + "");
		exchange.setMoney(moneyVal);
		// The exchange carries unit prices only; the quantity is sent as its own field.
		String exchangeData = GsonUtils.toJson(exchange);
		params.add(new NameValuePair("exchange", exchangeData));

        //备注
        params.add(new NameValuePair("customerMessage", et_remark.getText().toString()));
        //入住日期
        params.add(new NameValuePair("checkingInTime", DateUtils.formatDateDash(scheduleDetail.getCheckInTime())));
        // Dates are sent in dash format, while the display and the price URL use the slash format.
        params.add(new NameValuePair("checkOutTime", DateUtils.formatDateDash(scheduleDetail.getCheckOutTime())));
        return params;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ContactPicker.REQUEST_CODE_PICK_CONTACT) {
            if (data != null) {
                // Fills et_tel from the contact the user picked.
                ContactPicker.readContact(context, data, null, et_tel);
            }
        } else if (requestCode == REQUEST_CHECK_IN_PERSON) {

            // The chosen person replaces contact, and the name field is updated to match.
            ContactEntity selectedContact = (ContactEntity) data.getParcelableExtra("IKEY_DEFAULT_CONTACT");
            if (selectedContact != null) {
                contact = selectedContact;
                et_checkin.setText(DisplayUtils.nullToEmpty(contact.getName()));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard whenever the screen stops.
        KeyboardUtils.hideSoftInput(et_tel,context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still showing so it does not outlive its activity's window.
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
		if (chargeDetailView != null){
			chargeDetailView.dismiss();
		}
    }
}
