/*
 * Shows the payment details for a purchase order. On create it reads an order id from the intent
 * extras, shows a loading dialog and sends an authenticated GET for the order detail. The JSON
 * response is parsed and then applied on the UI thread: receiver account text, countdown or
 * overtime text, order number, creation time and deposit. The header's right button closes the
 * screen and opens the order list when a confirm flag extra is present. Other clicks open the
 * subscription process web page or a call dialog, and onDestroy stops the countdown.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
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
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.mine.model.CashReceiverAccountEntity;
import com.mellevia.ws.mine.model.SubscribeOrderEntity;
import com.mellevia.ws.mine.view.TimerTextView;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.web.WebViewActivity;
import com.mellevia.ws.widget.CallDialogHelper;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.LoadingDialog2;

import java.util.List;

/**
 * 收银台
 */
public class CashierDeskActivity extends WBaseActivity {
	@Bind(R.id.ttv_timer)
	TimerTextView timerView;
	@Bind(R.id.tv_collection_account)
	TextView      collectionAccountView;//收款账户信息
	@Bind(R.id.tv_pay_deposit)
	TextView      depositView;
	@Bind(R.id.hv_head)
	HeadView      headView;
	/**
	 * The list is filled in binder order, so get(0) and get(1) depend on the id order in this
	 * annotation.
	 */
	@Bind({R.id.tv_order_id,R.id.tv_place_an_order_time})
	List<TextView> orderViews;
	@Bind(R.id.tv_order_time)
	TextView timeTextView;

	/**
	 * Written by the network callback and read later in fillOrderInfo on the UI thread.
	 */
	SubscribeOrderEntity  order;
	CashReceiverAccountEntity receiverAccount;

	AuthHttpRequest requestClient;
	String          orderId;

	@Override
	public void onCreateProxy(Bundle savedInstanceState) {
		setContentView(R.layout.cashier_desk_activity);
		initViews();
	}

	private void initViews() {
		// The client must exist before loadOrder runs, because loadOrder issues its request
		// through it.
		requestClient=new AuthHttpRequest(context);
		headView.setLeftVisible(false);
		headView.setRightListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getExtras() is dereferenced directly, so this assumes the intent carries extras.
				// When IKEY_ORDER_CONFIRM_FLAG is set, the screen closes and OrderActivity opens
				// with the purchase-order flag.
				if (context.getIntent().getExtras().getString("IKEY_ORDER_CONFIRM_FLAG")!=null){
					context.finish();
					Bundle bundle = new Bundle();
					bundle.putString("IKEY_ORDER_FLAG","IKEY_PURCHASE_ORDER");
					ActivityUtils.startNewActivity(context,OrderActivity.class,bundle);
				}else {
					context.finish();
				}

			}
		});
		// Must be read before loadOrder, which builds the detail URL from it.
		orderId=getIntent().getExtras().getString("IKEY_PURCHASE_ORDER_ID");
		LoadingDialog2.showDefault(context);
		loadOrder();
	}

	private void loadOrder(){
		requestClient.performRequest(Method.GET, WeshareApiUrls.getOrderDetailUrl(orderId), new RequestListener2() {
			@Override
			public void onSuccess(int statusCode, String responseBody) {
				// The dialog opened in initViews is dismissed on both the success and failure
				// paths.
				LoadingDialog2.dismissDialog(context);
				// The response is parsed on the callback's thread. If parsing yields null, the
				// page is left unfilled.
				order=GsonUtils.fromJson(responseBody,SubscribeOrderEntity.class);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (order!=null){
							fillOrderInfo();
						}
					}
				});
			}

			@Override
			public void onFailure(int statusCode, String message, ErrorInfo ecc) {
				LoadingDialog2.dismissDialog(context);
			}
		});
	}
	private void fillOrderInfo() {
		// Returns early when a bound field is null, which is the state the binder's unbind leaves
		// them in.
		if (collectionAccountView==null){
			return;
		}
		receiverAccount=order.getCashReceiverAccount();
		//收款账户信息
		if (receiverAccount!=null){
			String bankName = DisplayUtils.nullToEmpty(receiverAccount.getBank());
			String payee = DisplayUtils.nullToEmpty(receiverAccount.getRecvname());
			String accountNo = DisplayUtils.nullToEmpty(receiverAccount.getAccountno());
			String bankCard = DisplayUtils.nullToEmpty(receiverAccount.getBranchbank());

			// The format receives four values in this order: bank, payee, account number, branch.
			collectionAccountView.setText(String.format(getString(R.string.subscribe_order_collection_account), bankName, payee, accountNo, bankCard));
		} else {
			// With no account, the same format is still filled with empty strings, so the label
			// text appears without values.
			collectionAccountView.setText(String.format(getString(R.string.subscribe_order_collection_account), "", "", "", ""));
		}
		// A remaining time of 0 or less hides the timer and shows the overtime text. For example,
		// 0 gives overtime, while 120 is passed to the timer and the countdown starts.
		if (order.getRemaindtime()<=0){
			timerView.setVisibility(View.GONE);
			timeTextView.setText(getString(R.string.subscribe_order_overtime));
		}else {
			timerView.setTimes(order.getRemaindtime());
			timerView.start();
		}
		orderViews.get(0).setText(String.format(getString(R.string.order_id), DisplayUtils.nullToEmpty(order.getOrderno())));//订单id
		orderViews.get(1).setText(String.format(getString(R.string.place_an_order_time), DisplayUtils.nullToEmpty(order.getCreateDate())));//下单时间

		// The total amount is passed to the format string as returned, without nullToEmpty.
		depositView.setText(String.format(getString(R.string.need_pay_deposit), order.getTotalamount()));
	}
	@OnClick({R.id.iv_subscription_process,R.id.tv_hot_line_counseling})
	void  onClick(View view){
		switch (view.getId()){
			case R.id.iv_subscription_process://认购流程
				Bundle bundle = new Bundle();
				bundle.putString("param", WeshareApiUrls.getBuyLinePageUrl());//认购流程
				bundle.putString("IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG", "认购流程");
				ActivityUtils.startNewActivity(this, WebViewActivity.class, bundle);
				break;
			case R.id.tv_hot_line_counseling:

				// The hotline click only opens the helper's default call dialog.
				new CallDialogHelper(this).showDefaultCallDialog();

				break;


		}
	}
	@Override
	protected void onDestroy() {
		// Stops the countdown before destruction. timeTextView is assumed bound whenever timerView
		// is.
		if (timerView!=null){
			timerView.stop();
			timerView.setVisibility(View.GONE);
			timeTextView.setText(getString(R.string.subscribe_order_overtime));
		}
		super.onDestroy();
	}
}
