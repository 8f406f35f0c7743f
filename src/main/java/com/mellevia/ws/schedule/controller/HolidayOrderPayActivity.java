/*
 * Runs the payment screen for a holiday order passed in the intent. Once the asset balance has
 * loaded, it picks one of three view strategies from the order's pay type: renminbi, tour coin or
 * mixed. The chosen strategy refreshes the amounts shown and, in mixed mode, also rewrites the
 * amounts that getPairs later sends. Pressing pay leads to confirmPay, which may re-check the coin
 * balance before requestPaymentChannel posts a signed choosePaymentChannel request. That request
 * either finishes on the success page or hands off to WeChat Pay. After the hand-off, onResume
 * starts pollHandler, which queries the payment status up to five times. A countdown started from
 * the order's waiting time marks the order invalid when it runs out, and pay() then refuses to
 * proceed.
 */
package com.mellevia.ws.schedule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.MyApplication;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.controller.NameValuePairSource;
import com.mellevia.ws.mine.controller.BuyTravelMoneyActivity;
import com.mellevia.ws.mine.controller.PurchaseTourCardActivity;
import com.mellevia.ws.mine.view.TimerTextView;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.PayStatus;
import com.mellevia.ws.model.mall.MyOrder;
import com.mellevia.ws.model.mall.OrderPay;
import com.mellevia.ws.model.mall.PayOrderDetail;
import com.mellevia.ws.model.mall.WeixinPayReq;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.wechat.WeChatShare;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.support.JsonUtils;
import com.mellevia.ws.support.RequestSigner;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.PromptDialog;
import com.mellevia.ws.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 功能：度假订单 - 订单支付
 * 
 */
public class HolidayOrderPayActivity extends WBaseActivity implements NameValuePairSource {

	/**
	 * Read from the "IKEY_ORDER_INFO" extra. Nearly every method dereferences it, so all setup
	 * beyond the null check in onCreateProxy depends on it being present.
	 */
	MyOrder order;

	/**
	 * These fields are filled by HolidayOrderPayActivity$$ViewBinder, which assigns them directly,
	 * so they stay package-private.
	 */
	@Bind(R.id.tv_transactionNo)
	TextView tv_transactionNo;
	@Bind(R.id.tv_product_name)
	TextView tv_product_name;
	@Bind(R.id.tv_child_name)
	TextView tv_child_name;
	@Bind(R.id.tv_total2)
	TextView tv_total2;// 订单总计

	@Bind(R.id.hv_head)
	HeadView hv_head;
	@Bind(R.id.tv_timer)
	TimerTextView tv_timer;

	@Bind(R.id.rg_group_pay)
	RadioGroup rg_group_pay;
	@Bind(R.id.rb_pay_hy)
	RadioButton rb_pay_hy;//度币支付
	@Bind(R.id.rb_pay_wx)
	RadioButton rb_pay_wx;
	@Bind(R.id.tv_money_low)
	TextView tv_money_low;
	@Bind(R.id.iv_should_u_tag)
	ImageView iv_should_u_tag;//应支付度币小图标
	@Bind(R.id.iv_should_u)
	TextView iv_should_u;//应支付度币
	@Bind(R.id.iv_should_add)
	TextView iv_should_add;//+号
	@Bind(R.id.iv_should_rmb_tag)
	TextView iv_should_rmb_tag;//应支付人民币
	@Bind(R.id.iv_should_rmb)
	TextView iv_should_rmb;// 人民币

	@Bind(R.id.image_u)
	ImageView image_u;//可用度币使用中间图片
	@Bind(R.id.tv_yue)
	TextView tv_yue;
	@Bind(R.id.iv_use_u)
	TextView iv_use_u;//可用度币
	// 所有需要显示的控件
	@Bind(R.id.tv_pay_title) TextView tv_pay_title;
	@Bind(R.id.tv_pay_hor) LinearLayout tv_pay_hor;
	@Bind(R.id.iv_should_u_tag2) ImageView iv_should_u_tag2;// 应支付度币 中间图片
	@Bind(R.id.iv_should_u2) TextView iv_should_u2;// 应支付度币
	@Bind(R.id.iv_should_add2) TextView iv_should_add2;// +号
	@Bind(R.id.tv_total_rmb_tag2) TextView tv_total_rmb_tag2;// 订单总计人民币 小图标
	@Bind(R.id.tv_total_u_tag2) ImageView tv_total_u_tag2;// 订单总计度币 中间图标
	@Bind(R.id.iv_should_rmb_tag2) TextView iv_should_rmb_tag2;// 应支付人民币小图标
	@Bind(R.id.iv_should_rmb2) TextView iv_should_rmb2;// 人民币
	@Bind(R.id.btn_pay) Button btn_pay;//底部确定支付
	@Bind(R.id.tv_total) TextView tv_total;//订单总计人民币
	@Bind(R.id.tv_total_rmb_tag) TextView tv_total_rmb_tag;//订单总计人民币 小图标
	@Bind(R.id.tv_total_u_tag) ImageView tv_total_u_tag;// 订单总计度币 中间图标
	@Bind(R.id.rl_u_bi) RelativeLayout rl_u_bi;//是否可以支付度币的布局
	@Bind(R.id.ll_group_price) LinearLayout ll_group_price;//通过人民币+度币支付
	@Bind(R.id.ll_single_price) LinearLayout ll_single_price;//通过度币支付
	@Bind(R.id.v_low_line) View v_low_line;//通过度币支付后出现有条线

	/**
	 * 订单是否有效，倒计时结束后置为 false
	 */
	boolean orderValid = true;


	/**
	 * Stays null until loadAsset succeeds, which is why confirmPay checks it before calling
	 * updateView.
	 */
	private PayModeUi payModeListener;
	/**
	 * 是否正在等待微信支付
	 */
	private boolean weixinPaying = false;
	/**
	 * 1 人民币 2 换游币 3 混合
	 */
	private int payType = 1;
	/**
	 * Starts as the order's renminbi total. MixedPayUi replaces it with the unpaid remainder, and
	 * getPairs sends it as the money value.
	 */
	private String sumPrice = "0";// 需要支付的人民币
	/**
	 * Kept as a string and parsed with Double.parseDouble wherever a comparison or subtraction is
	 * needed.
	 */
	private String tourCoinBalance = "0";// 换游币余额
	/**
	 * Starts as the order's coin total. In mixed mode MixedPayUi may replace it with the balance,
	 * so it can differ from order.getSumTourAmount().
	 */
	private String sumTourAmount = "0";// 需要支付的度币

	// 支付前是否重新检查换游币余额
	private boolean needAssetCheck = true;

	/**
	 * If the extra is missing the screen only toasts and finishes. None of the setup below runs,
	 * so every later method can assume order is set.
	 */
	@Override
	public void onCreateProxy(Bundle savedInstanceState) {
		setContentView(R.layout.holiday_order_pay_activity);
		// A ClassCastException from an extra of another type is caught here and leaves order null,
		// which sends the flow into the finish branch.
		try {
			order = (MyOrder) getIntent().getSerializableExtra("IKEY_ORDER_INFO");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (order == null) {
			ToastUtils.show(context, "暂无订单信息");
			finish();
		} else {
			// Both amounts are seeded before loadAsset chooses a mode, so getPairs has values even
			// in modes that never overwrite them.
			sumPrice = this.order.getSumPrice();//这个是人民币的总价格
			sumTourAmount = this.order.getSumTourAmount();//这个是度币的总价格
			initPayData();
			initViews();
			initHeader();
			loadAsset();
		}
	}

	/**
	 * Stores the transaction number under AppKeys.orderCode and starts the countdown. It also
	 * registers the activity with MyApplication, which onDestroy undoes, and resets
	 * PKEY_CONFIRM_PAY to false; showMessageDialog later sets that flag to true.
	 */
	private void initPayData() {
		weixinPay = new WeChatShare(context);
		mPreferences.setPrefString(AppKeys.orderCode, order.getTransactionNo());
		startCountdown();
		MyApplication.addActivity(this);
		mPreferences.setPrefBoolean("PKEY_CONFIRM_PAY", false);
	}

	private void initViews() {

	}

	/**
	 * 显示头部信息
	 */
	private void initHeader() {
		// The transaction_no string resource is used as a format pattern, with the transaction
		// number as its argument.
		tv_transactionNo.setText(String.format(getString(R.string.transaction_no), order.getTransactionNo()));
		tv_product_name.setText(DisplayUtils.nullToEmpty(order.getTitle()));
		tv_child_name.setText(DisplayUtils.nullToEmpty(order.getChildTitle()));
		// The header's back action shows the same leave prompt as onBackPressed; choosing to leave
		// opens the order detail and closes this screen.
		hv_head.setLeftListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PromptDialog.create(context, "您的支付未完成，\n是否离开当前页面？")
					.setCancelText("取消")
					.setOkText("离开")
					.setOkListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							goToOrderDetail();
						}
					})
					.show();
			}
		});
	}

	/**
	 * On success the balance is stored, the mode is chosen and the views are drawn. On failure
	 * only the loading indicator is dismissed, so payType keeps its default of 1 and no mode view
	 * is applied.
	 */
	private void loadAsset() {
		showLoading();
		LoginState.requestAsset(context, new RequestListener2() {
			@Override
			public void onSuccess(int i, String response) {
				dismissLoading();
				// tourCoinBalance is assigned here and refreshed by the recheck in confirmPay.
				tourCoinBalance = LoginState.getTotalAsset(context).getTourCoin();//获取度币余额
				int payTypes = Integer.parseInt(order.getPayType());
				// Copied into the field so that pay, getPairs, requestPaymentChannel and onResume
				// all branch on the same mode; for example "3" selects MixedPayUi here and the
				// mixed branches there.
				payType = payTypes;
				switch (payTypes) {
					case 1:
						// 人民币支付
						setPayModeListener(new RmbPayUi());
						break;
					case 2:
						// 度币支付
						setPayModeListener(new TourCoinPayUi());
						break;
					case 3:
						// 混合支付
						setPayModeListener(new MixedPayUi());
						break;
					default:
						// An unrecognised value is logged and drawn with the renminbi view, but
						// payType keeps the value that was read.
						LogManager.w("支付方式不存在 : " + payType);
						setPayModeListener(new RmbPayUi());
				}
				if (payModeListener != null) {
					payModeListener.updateView();
				}
			}

			@Override
			public void onFailure(int i, String s, ErrorInfo errorInfo) {
				dismissLoading();
			}
		});
	}

	/**
	 * 度币是否足够抵扣
	 */
	public boolean isTourCoinEnough() {
		// Compares the order's full coin total with the balance, and an equal amount counts as
		// enough. Example: balance "100" against total "100" gives true, and balance "80" gives
		// false. When a parse fails, every value not yet parsed stays 0.
		double total = 0;
		double coin = 0;
		try {
			coin = Double.parseDouble(tourCoinBalance);
			total = Double.parseDouble(order.getSumTourAmount());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return !(total > coin);
	}
	public void setPayModeListener(PayModeUi payModeListener) {
		this.payModeListener = payModeListener;
	}
	/**
	 * 微信支付
	 */
	WeChatShare weixinPay;

	/**
	 * With needAssetCheck set, the balance is fetched again and the current mode view is redrawn
	 * before the check, so the user sees the fresh amounts. Only an adequate balance goes on to
	 * requestPaymentChannel. Without the check the request is sent directly. Each exit path
	 * dismisses the loading shown here, either in this method or in requestPaymentChannel.
	 */
	private void confirmPay() {
		showLoading("正在确认支付");
		if (needAssetCheck) {
			// 检查余额
			LoginState.requestAsset(context, new RequestListener2() {
				@Override
				public void onSuccess(int i, String s) {
					tourCoinBalance = LoginState.getTotalAsset(context).getTourCoin();//刷新度币余额
					if (payModeListener != null) {
						payModeListener.updateView();
					}

					if (isTourCoinEnough()) {
						requestPaymentChannel();
					} else {
						dismissLoading();
						showInsufficientTourCoinDialog();
					}
				}

				@Override
				public void onFailure(int i, String s, ErrorInfo errorInfo) {
					dismissLoading();
				}
			});
		} else {
			requestPaymentChannel();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The countdown restarts from the remaining waiting time each time the screen returns to
		// the foreground.
		startCountdown();
		// 人民币支付，请求轮询接口
		if (weixinPaying && payType != 2) {
			// Pending poll messages are removed first, so returning several times never leaves two
			// polling chains running.
			pollHandler.removeMessages(0);
			pollHandler.sendEmptyMessage(0);
		}
		// Resetting after the message is queued still works, because the handler runs later on
		// this same main thread and sees 0.
		pollCount = 0;
	}

	/**
	 * The duration is recomputed from the order's deadline on every call. A positive value stops
	 * any running timer before restarting it, and the stop listener clears orderValid when time
	 * runs out. Zero or less clears orderValid at once.
	 */
	private void startCountdown() {
		long duration = DateUtils.remainingMillis(order.getPayWaitingTime());
		if (duration > 0) {
			if (tv_timer != null) {
				tv_timer.stop();
			}
			tv_timer.setTimes(duration);
			tv_timer.start();

			tv_timer.setStopListener(new TimerTextView.StopListener() {
				@Override
				public void onStop() {
					orderValid = false;
				}
			});
		} else {
			if (tv_timer != null) {
				tv_timer.stop();
			}
			tv_timer.setTimes(0);
			orderValid = false;
		}
	}

	/**
	 * Passes the transaction number under AppKeys.orderCode and then finishes this screen.
	 */
	void goToOrderDetail() {
		Intent intent = new Intent(context, HolidayOrderDetailActivity.class);
		intent.putExtra(AppKeys.orderCode, order.getTransactionNo());
		startActivity(intent);
		finish();
	}

	/**
	 * Wired to btn_pay through the ViewBinder's debouncing listener. Once the countdown has ended,
	 * only the timeout toast is shown.
	 */
	@OnClick(R.id.btn_pay)
	void pay() {
		if (orderValid) {
			// 确认支付
			switch (payType) {
				case 1:
					// Renminbi orders skip the balance re-check and go straight to the channel
					// request.
					needAssetCheck = false;
					// Only the exact string "0" skips payment and opens the success page; a value
					// such as "0.00" still goes through confirmPay.
					if ("0".equals(this.order.getSumPrice())) {
						ActivityUtils.startNewActivity(context, HolidayOrderPaySuccessActivity.class);
						finish();
						break;
					}
					confirmPay();
					break;
				case 2:
				case 3:
					// Coin and mixed orders ask for confirmation with the order's full coin total
					// before confirmPay runs. The dialog is kept in a field so onDestroy can
					// dismiss it.
					dialog = PromptDialog.create(context, "当前订单需消耗" + NumberUtils.formatNumberString(this.order.getSumTourAmount()) + "换游币，是否确认支付？")
							.setOkText("确认").setCancelText("取消")
							.setOkListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									confirmPay();
								}
							});
					dialog.show();
					break;
			}
		} else {
			ToastUtils.show(context, "该订单已超时取消，请重新预定");
		}
	}

	/**
	 * Holds the last parsed choosePaymentChannel response, or null when parsing produced nothing.
	 */
	protected PayOrderDetail payOrderDetail = null;

	/**
	 * 请求支付渠道
	 */
	public void requestPaymentChannel() {
		// Every mode except coin-only needs WeChat installed; without it the request is never
		// sent.
		if (payType != 2 && !weixinPay.isWeChatInstalled()) {
			ToastUtils.show(context, "未安装微信");
			dismissLoading();
		} else {
			AuthHttpRequest request = new AuthHttpRequest(context);
			// getPairs is called once for the signature and once for the JSON body, and both calls
			// build the same pairs from the same fields. The signature then goes into the URL.
			String sign = RequestSigner.signWithAuthToken(context, "payment.v2.choosePaymentChannel", getPairs());
			String params = RequestSigner.signAndBuildJson(context, "payment.v2.choosePaymentChannel", getPairs());
			String url = ApiUrls.getRpcUrl("payment.v2.choosePaymentChannel", sign);
			request.performRequest(Method.POST, url, params, new RequestListener2() {
				@Override
				public void onSuccess(int i, String response) {
					payOrderDetail = JsonUtils.getJsonObject("payment.v2.choosePaymentChannel", response, PayOrderDetail.class);
					if (payOrderDetail != null) {
						// The codes "7023" and "8003" are checked before isSuccess. The first
						// shows the server message with a link to the order detail, and the second
						// shows the low-balance prompt. Both return after dismissing the loading
						// themselves.
						if ("7023".equals(payOrderDetail.getCode())) {
							dismissLoading();
							showMessageDialog(payOrderDetail.getMsg());
							return;
						} else if("8003".equals(payOrderDetail.getCode())){
							dismissLoading();
							showInsufficientTourCoinDialog();
							return;
						} else {
							if (payOrderDetail.getIsSuccess()) {
								needAssetCheck = false;
								// Coin-only and mixed orders both open the success page here; only
								// payType 1 goes on to WeChat.
								if (payType >= 2) {
									ActivityUtils.startNewActivity(context, HolidayOrderPaySuccessActivity.class);
									finish();
								} else {
									ToastUtils.show(context, "正在跳转微信支付");
									if (payOrderDetail.getResults() != null && payOrderDetail.getResults().getOrderInfo() != null) {
										WeixinPayReq payReq = new WeixinPayReq();
										// The order info arrives as a JSON string nested in
										// results. It is parsed separately with Gson, and its
										// fields are copied one by one into a WeixinPayReq.
										PayOrderDetail.OrderInfo orderInfo = GsonUtils.fromJson(payOrderDetail.getResults().getOrderInfo(), PayOrderDetail.OrderInfo.class);
										payReq.setAppId(orderInfo.getAppid());
										payReq.setNonceStr(orderInfo.getNoncestr());
										payReq.setPackageValue(orderInfo.getPackageX());
										payReq.setPartnerId(orderInfo.getPartnerid());
										payReq.setSign(orderInfo.getSign());
										payReq.setTimeStamp(orderInfo.getTimestamp());
										payReq.setPrepayId(orderInfo.getPrepayid());
										LogManager.i("weixin pay = " + payReq.toString());
										weixinPay.pay(payReq);
										// Stores WXPayEntryActivity.PAY_TYPE_HOLIDAY under
										// PKEY_PAY_TYPE, so the stored pay type identifies this as
										// a holiday payment.
										mPreferences.setPrefInteger("PKEY_PAY_TYPE", WXPayEntryActivity.PAY_TYPE_HOLIDAY);
										try {
											Thread.sleep(200);
										} catch (InterruptedException e) {
											e.printStackTrace();
										}
										// Set only after WeChat has been launched, so onResume
										// begins polling only when the user comes back from an
										// actual payment attempt.
										weixinPaying = true;
									} else {
										ToastUtils.show(context, "服务器没有返回支付信息");
									}
								}
							} else {
								ToastUtils.show(context, payOrderDetail.getMsg());
							}
						}
					} else {
						ToastUtils.show(context, "服务器返回空数据");
						LogManager.e("服务器返回空数据");
					}
					// Dismisses the loading on every path that did not return early above.
					dismissLoading();
				}

				@Override
				public void onFailure(int i, String response, ErrorInfo errorInfo) {
					dismissLoading();
				}

			});
		}
	}

	/**
	 * 提示换游币余额不足
	 */
	private void showInsufficientTourCoinDialog() {
		// Posted to the UI thread because it is called from network callbacks. Confirming opens
		// BuyTravelMoneyActivity when PKEY_IS_YEAR_CARD is true and remainingDays of the stored
		// end time is non-null, and PurchaseTourCardActivity otherwise. This screen stays open in
		// both cases. The cancel listener's body is empty.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PromptDialog.create(context, "您的换游币余额不足，购买换游币完成后可在“我的”--“度假订单”中继续支付")
						.setCancelText("不用啦").setOkText("好的")
						.setCancelListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

							}
						})
						.setOkListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String yearcardEndTime = mPreferences.getPrefString("PKEY_YEAR_CARD_END");
								if (mPreferences.getPrefBoolean("PKEY_IS_YEAR_CARD")
										&& DateUtils.remainingDays(yearcardEndTime) != null) {
									// 已购买过年卡，充值换游币
									ActivityUtils.startNewActivity(context, BuyTravelMoneyActivity.class);
								} else {
									ActivityUtils.startNewActivity(context, PurchaseTourCardActivity.class);
								}
							}
						})
						.show();
			}
		});
	}

	/**
	 * 提示消息，确定后进入订单详情
	 */
	private void showMessageDialog(String message) {
		// Shown for a "7023" response with the server message, and by the polling handler with a
		// success message once the status query reports true.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Confirm opens the order detail, then sets PKEY_CONFIRM_PAY to true and
				// PKEY_PAY_TYPE to PAY_TYPE_HOLIDAY.
				PromptDialog.create(context, message).setOkListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goToOrderDetail();
						mPreferences.setPrefBoolean("PKEY_CONFIRM_PAY", true);
						mPreferences.setPrefInteger("PKEY_PAY_TYPE", WXPayEntryActivity.PAY_TYPE_HOLIDAY);
						finish();
					}
				}).show();
			}
		});
	}

	protected PromptDialog dialog;

	/**
	 * Each call also stores the transaction number under AppKeys.holidayOrderCode. The pairs hold
	 * transaction_no, appType "APP", a paymentChannelCode chosen by payType, and an exchange JSON
	 * built from sumPrice and sumTourAmount. For payType 2 with a sumTourAmount of "100", the
	 * channel is platformmoneypay, tourCoin is 100, and integral, money and coupon are "0". A
	 * payType outside 1 to 3 adds no channel and an empty exchange.
	 */
	@Override
	public List<NameValuePair> getPairs() {
		//存度假订单号
		mPreferences.setPrefString(AppKeys.holidayOrderCode, order.getTransactionNo());
		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("transaction_no", order.getTransactionNo()));//订单Id
		params.add(new NameValuePair("appType", "APP"));
		OrderPay.Exchange exchange = new OrderPay.Exchange();
		// 选择支付渠道
		switch (payType) {
			//1是人民币的支付,2是度币,3是混合
			case 1:
				// 微信支付
				params.add(new NameValuePair("paymentChannelCode", "weixinpay"));
				// Renminbi mode fills only the money part of exchange; the other parts are left
				// unset.
				OrderPay.Exchange.MoneyEntity moneyEntity = new OrderPay.Exchange.MoneyEntity();
				moneyEntity.setValue(sumPrice);
				exchange.setMoney(moneyEntity);
				break;
			case 2:
				// 度币支付
				params.add(new NameValuePair("paymentChannelCode", "platformmoneypay"));
				OrderPay.Exchange.Value coinEntity = new OrderPay.Exchange.Value();
				coinEntity.setValue(sumTourAmount);
				exchange.setTourCoin(coinEntity);
				OrderPay.Exchange.IntegralEntity integralEntity = new OrderPay.Exchange.IntegralEntity();
				integralEntity.setValue("0");
				exchange.setIntegral(integralEntity);
				OrderPay.Exchange.MoneyEntity moneyEntity1 = new OrderPay.Exchange.MoneyEntity();
				moneyEntity1.setValue("0");
				exchange.setMoney(moneyEntity1);
				OrderPay.Exchange.CouponEntity couponEntity = new OrderPay.Exchange.CouponEntity();
				couponEntity.setValue("0");
				exchange.setCoupon(couponEntity);
				break;
			case 3:
				// 混合支付
				params.add(new NameValuePair("paymentChannelCode", "weixinpay"));
				OrderPay.Exchange.MoneyEntity moneyEntity2 = new OrderPay.Exchange.MoneyEntity();
				moneyEntity2.setValue(sumPrice);
				exchange.setMoney(moneyEntity2);
				OrderPay.Exchange.Value coinEntity2 = new OrderPay.Exchange.Value();
				coinEntity2.setValue(sumTourAmount);
				exchange.setTourCoin(coinEntity2);
				OrderPay.Exchange.CouponEntity couponEntity2 = new OrderPay.Exchange.CouponEntity();
				couponEntity2.setValue("0");
				exchange.setCoupon(couponEntity2);
				OrderPay.Exchange.IntegralEntity integralEntity2 = new OrderPay.Exchange.IntegralEntity();
				integralEntity2.setValue("0");
				exchange.setIntegral(integralEntity2);
				break;
		}
		String json = GsonUtils.toJson(exchange);
		params.add(new NameValuePair("exchange", json));//Json结构
		return params;
	}

	/**
	 * super is not called, so back never closes the screen directly; leaving always goes through
	 * the prompt to the order detail.
	 */
	@Override
	public void onBackPressed() {
		PromptDialog.create(context, "您的支付未完成，\n是否离开当前页面？")
				.setCancelText("取消")
				.setOkText("离开")
				.setOkListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goToOrderDetail();
					}
				})
				.show();
	}

	/**
	 * Counts status requests in the current polling run; onResume sets it back to 0.
	 */
	int pollCount = 0;
	/**
	 * The Handler is bound to the main looper of the thread creating the activity. Each message
	 * queues the next one a second later and sends one getPaymentStatus request. The status
	 * requests go out at about 0, 1, 2, 3 and 4 seconds, and the message at 5 seconds finds
	 * pollCount equal to 5 and clears the queue.
	 */
	private Handler pollHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 轮询5次
			if (pollCount == 5) {
				pollHandler.removeCallbacksAndMessages(null);
			} else {
				// The next poll is queued before the request is sent, so polling goes on whether
				// or not this request succeeds.
				pollHandler.sendEmptyMessageDelayed(0, 1000);
				AuthHttpRequest request = new AuthHttpRequest(context);
				// Error toasts are turned off, and failures have an empty handler, so polling
				// stays silent until a success arrives.
				request.setShowErrorToast(false);
				String sign = RequestSigner.signWithAuthToken(context, "payment.getPaymentStatus", buildBaseParams());
				String params = RequestSigner.signAndBuildJson(context, "payment.getPaymentStatus", buildBaseParams());
				String url = ApiUrls.getRpcUrl("payment.getPaymentStatus", sign);
				request.performRequest(Method.POST, url, params, new RequestListener2() {
					@Override
					public void onSuccess(int i, String response) {
						if (context != null) {
							PayStatus payStatus = JsonUtils.getJsonObject("payment.getPaymentStatus", response, PayStatus.class);
							if (payStatus != null && payStatus.getResults() != null) {
								if (payStatus.getResults().getStatus()) {
									// A true status ends polling early, before the success dialog
									// is shown.
									pollHandler.removeCallbacksAndMessages(null);
									showMessageDialog("支付成功");
								}
							}
						}
					}

					@Override
					public void onFailure(int i, String s, ErrorInfo errorInfo) {

					}
				});
				pollCount++;
			}
		}
	};

	/**
	 * Undoes the MyApplication registration and stops the timer. It also removes queued poll
	 * messages, so no status request starts after the screen is gone, and dismisses the loading
	 * and the confirm dialog.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.removeActivity(this);
		if (tv_timer != null) {
			tv_timer.stop();
		}
		pollHandler.removeCallbacksAndMessages(null);
		dismissLoading();
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * The status query needs only the transaction number.
	 */
	public List<NameValuePair> buildBaseParams() {
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new NameValuePair("transaction_no", order.getTransactionNo()));
		return pairs;
	}

	/**
	 * 按支付方式刷新界面
	 */
	public interface PayModeUi {
		void updateView();
	}

	/**
	 * 人民币支付
	 */
	public class RmbPayUi implements PayModeUi {
		@Override
		public void updateView() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					LogManager.i("人民币支付");
					tv_total_rmb_tag.setVisibility(View.VISIBLE);// 订单总计人民币小图标
					tv_total_u_tag.setVisibility(View.GONE);// 订单总计度币中间图标
					iv_should_u_tag.setVisibility(View.GONE);// 应支付度币小图标
					iv_should_u.setVisibility(View.GONE);// 应支付度币
					iv_should_add.setVisibility(View.GONE);// +号
					iv_should_rmb_tag.setVisibility(View.VISIBLE);// 应支付人民币小图标
					iv_should_rmb.setVisibility(View.VISIBLE);// 应支付人民币
					iv_should_u_tag2.setVisibility(View.GONE);// 应支付度币小图标
					iv_should_u2.setVisibility(View.GONE);// 应支付度币
					iv_should_add2.setVisibility(View.GONE);// +号
					iv_should_rmb_tag2.setVisibility(View.VISIBLE);// 应支付人民币小图标
					iv_should_rmb2.setVisibility(View.VISIBLE);// 应支付人民币

					tv_total_rmb_tag2.setVisibility(View.VISIBLE);// 订单总计人民币 小图标
					tv_total_u_tag2.setVisibility(View.GONE);// 订单总计度币小图标
					ll_single_price.setVisibility(View.VISIBLE);
					ll_group_price.setVisibility(View.GONE);

					tv_money_low.setVisibility(View.GONE);// 余额不足
					v_low_line.setVisibility(View.VISIBLE);
					rl_u_bi.setVisibility(View.GONE);//使用度币布局
					rb_pay_wx.setVisibility(View.VISIBLE);// 微信支付
					String sumPriceText = NumberUtils.formatNumberString(order.getSumPrice());
					tv_total.setText(sumPriceText);
					tv_total2.setText(sumPriceText);
					iv_should_rmb.setText(sumPriceText);
				}
			});
		}

	}

	/**
	 * 度币支付
	 */
	public class TourCoinPayUi implements PayModeUi {
		@Override
		public void updateView() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					LogManager.i("换游币支付");
					tv_total_rmb_tag.setVisibility(View.GONE);// 订单总计人民币小图标
					tv_total_u_tag.setVisibility(View.VISIBLE);// 订单总计度币中间图标
					iv_should_u_tag.setVisibility(View.VISIBLE);// 应支付度币小图标
					iv_should_u.setVisibility(View.VISIBLE);// 应支付度币
					iv_should_add.setVisibility(View.GONE);// +号
					iv_should_rmb_tag.setVisibility(View.GONE);// 应支付人民币小图标
					iv_should_rmb.setVisibility(View.GONE);// 应支付人民币
					iv_should_u_tag2.setVisibility(View.VISIBLE);// 应支付度币小图标
					iv_should_u2.setVisibility(View.VISIBLE);// 应支付度币
					iv_should_add2.setVisibility(View.GONE);// +号
					iv_should_rmb_tag2.setVisibility(View.GONE);// 应支付人民币小图标
					iv_should_rmb2.setVisibility(View.GONE);// 应支付人民币

					tv_money_low.setVisibility(View.GONE);// 余额不足
					v_low_line.setVisibility(View.VISIBLE);

					tv_total_rmb_tag2.setVisibility(View.GONE);// 订单总计人民币 小图标
					tv_total_u_tag2.setVisibility(View.VISIBLE);// 订单总计度币小图标
					ll_single_price.setVisibility(View.VISIBLE);
					ll_group_price.setVisibility(View.GONE);

					rl_u_bi.setVisibility(View.VISIBLE);//使用度币布局
					rb_pay_wx.setVisibility(View.GONE);// 微信支付

					tv_total.setText(NumberUtils.formatNumberString(order.getSumTourAmount()));
					tv_total2.setText(NumberUtils.formatNumberString(order.getSumTourAmount()));
					iv_should_u.setText(NumberUtils.formatNumberString(order.getSumTourAmount()));
					iv_use_u.setText(NumberUtils.formatNumberString(tourCoinBalance));
				}
			});
		}
	}

	/**
	 * 混合支付
	 */
	public class MixedPayUi implements PayModeUi {
		@Override
		public void updateView() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					LogManager.i("混合支付");
					tv_total_rmb_tag.setVisibility(View.GONE);// 订单总计人民币小图标
					tv_total_u_tag.setVisibility(View.VISIBLE);// 订单总计度币中间图标
					iv_should_u_tag.setVisibility(View.VISIBLE);// 应支付度币小图标
					iv_should_u.setVisibility(View.VISIBLE);// 应支付度币
					iv_should_add.setVisibility(View.VISIBLE);// +号
					iv_should_rmb_tag.setVisibility(View.VISIBLE);// 应支付人民币小图标
					iv_should_rmb.setVisibility(View.VISIBLE);// 应支付人民币
					iv_should_u_tag2.setVisibility(View.VISIBLE);// 应支付度币小图标
					iv_should_u2.setVisibility(View.VISIBLE);// 应支付度币
					iv_should_add2.setVisibility(View.VISIBLE);// +号
					iv_should_rmb_tag2.setVisibility(View.VISIBLE);// 应支付人民币小图标
					iv_should_rmb2.setVisibility(View.VISIBLE);// 应支付人民币

					ll_single_price.setVisibility(View.GONE);
					ll_group_price.setVisibility(View.VISIBLE);

					tv_money_low.setVisibility(View.VISIBLE);// 余额不足
					v_low_line.setVisibility(View.GONE);
					rl_u_bi.setVisibility(View.VISIBLE);//使用度币布局
					rb_pay_wx.setVisibility(View.VISIBLE);// 微信支付

					tv_total.setText(NumberUtils.formatNumberString(order.getSumTourAmount()));
					// The shortfall is the coin total minus the balance, floored at 0. For a total
					// of "100" and a balance of "70", temp is 30.0, the coin part is "70" and
					// sumPrice is "30.0". A balance of "150" gives temp 0, with the coin part
					// "100" and sumPrice "0.0". When a parse throws, temp stays 0.
					double temp = 0;
					try {
						temp = Double.parseDouble(order.getSumTourAmount()) - Double.parseDouble(tourCoinBalance);
						if (temp < 0) {
							temp = 0;
						}
					} catch (Exception e) {

					}
					// From here getPairs sends the coin part (the balance, or the order total when the
					// balance covers it) as tourCoin and the shortfall as money, so this view must run
					// before a mixed request is built.
					sumTourAmount = temp > 0 ? tourCoinBalance : order.getSumTourAmount();
					iv_should_u.setText(NumberUtils.formatNumberString(sumTourAmount));
					iv_should_rmb.setText(NumberUtils.formatDouble(temp));
					tv_total2.setText(NumberUtils.formatNumberString(order.getSumTourAmount()));
					iv_should_u2.setText(NumberUtils.formatNumberString(sumTourAmount));
					iv_should_rmb2.setText(NumberUtils.formatDouble(temp));
					iv_use_u.setText(NumberUtils.formatNumberString(tourCoinBalance));
					// Built by string concatenation of a double, so it reads like "30.0" and not
					// like the formatted text shown on screen; this raw string is what getPairs
					// sends as money.
					sumPrice = temp + "";
				}
			});
		}
	}
}
