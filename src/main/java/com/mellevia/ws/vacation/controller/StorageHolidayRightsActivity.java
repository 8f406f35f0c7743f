/*
 * Lets the user pick a number of points to store, prices that amount, and shows the current and
 * next benefit cycles and past storage records. On create it reads the card number from the intent
 * and configures the number picker from two remote config values. It fires independent requests
 * for cycles and records, plus a pre-calculation on every picker change. The storage button
 * proceeds only when the latest pre-calculation succeeded; its confirmation dialog sends the
 * exchange request, and dismissing the result dialog finishes the screen. Each success callback
 * first checks headView, so it does nothing after the views are unbound.
 */
package com.mellevia.ws.vacation.controller;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.Method;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.model.holiday.ExchangePreCalc;
import com.mellevia.ws.model.holiday.StorageRecordEntity;
import com.mellevia.ws.model.holiday.StorageRightsEntity;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.request.callback.ResultRequest;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.vacation.adapter.StorageRecordAdapter;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.web.WebViewActivity;
import com.mellevia.ws.widget.AddSubNumberPicker;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.PromptDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorageHolidayRightsActivity extends WBaseActivity {

    @Bind(R.id.hv_head)
    HeadView headView;
    @Bind(R.id.tv_storage_top_limit)
    TextView topLimitView;
    @Bind(R.id.tv_now_cycle)
    TextView nowCycleView;
    @Bind(R.id.tv_now_surplus)
    TextView nowSurplusView;
    @Bind(R.id.tv_future_cycle)
    TextView futureCycleView;
    @Bind(R.id.tv_future_surplus)
    TextView futureSurplusView;
    @Bind(R.id.tv_expiry_date)
    TextView expiryDateView;
    @Bind(R.id.asnp_picker)
    AddSubNumberPicker picker;
    @Bind(R.id.tv_minimum)
    TextView minimumView;
    @Bind(R.id.tv_price)
    TextView priceView;
    @Bind(R.id.tv_immediately_storage)
    TextView immediatelyView;
    @Bind(R.id.llflv_list)
    LinearLayoutForListView listView;
    @Bind(R.id.iv_storage_record)
    ImageView recordView;
    @Bind(R.id.v_line)
    View lineView;
    @Bind(R.id.ll_next_cycle)
    LinearLayout nextCycleLayout;

    /**
     * Pre-calculations fire on every picker change and run on their own client, apart from the
     * records request. Cycle and exchange requests go through the inherited requestManager.
     */
    ResultRequest requestClient, exchangeRequestClient;
    /**
     * Card number from the intent's "param" extra. It stays null when the activity starts without
     * extras, and it is sent as-is in every request.
     */
    private String cardNo;
    /**
     * Raw remote config strings for the picker's maximum and step, kept as text because the
     * top-limit label prints them.
     */
    private String maxPoints;
    private String multipleUnit;
    /**
     * Current picker count. loadPreCalc captures it per request and compares it on response to
     * detect stale answers, and exchangePoints sends it.
     */
    private int pointNum = 0;
    private ExchangePreCalc preCalc;
    /**
     * True only while preCalc holds the answer for the current pointNum. It is cleared at the
     * start of each pre-calculation and on its error, and checked before the confirmation dialog
     * opens.
     */
    private boolean preCalcReady = false;
    List<StorageRightsEntity> rightsList;
    StorageRecordAdapter recordAdapter;
    /**
     * Starts empty rather than null, so the record-row toggle does nothing before records arrive.
     * It is replaced by the parsed list, which may be null.
     */
    List<StorageRecordEntity> records = new ArrayList<>();
    PromptDialog storageConfirmDialog, storageResultDialog;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // initViews must run before the requests because it sets cardNo from the intent. The
        // loading indicator shown here is dismissed in both callbacks of loadRights.
        setContentView(R.layout.store_holiday_rights_activity);
        requestClient = new ResultRequest(context);
        exchangeRequestClient = new ResultRequest(context);
        initViews();
        loadRights();
        loadRecords();
        showLoading();
    }

    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cardNo = bundle.getString("param");
            headView.setTitle(bundle.getString("hotelName") + "");
        }
        // Back in the header asks for confirmation; only the OK button of that dialog finishes the
        // activity.
        headView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PromptDialog.create(context, "您的储存操作还未完成，确认取消？")
                        .setCancelText("点错了")
                        .setOkText("确认")
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        })
                        .show();
            }
        });
        // A count above zero enables the storage button and turns it orange; zero greys and
        // disables it. Either way a new pre-calculation is requested for that count, zero
        // included.
        picker.setCountChangeListner(new AddSubNumberPicker.CountChangeListener() {
            @Override
            public void onCountChanged(int count) {
                if (count > 0) {
                    immediatelyView.setClickable(true);
                    immediatelyView.setBackgroundResource(R.drawable.general_orange_bg);
                } else {
                    immediatelyView.setClickable(false);
                    immediatelyView.setBackgroundResource(R.drawable.general_gray_bg);
                }
                pointNum = count;
                loadPreCalc();
            }
        });
        // A non-numeric maximum is logged and leaves the picker's limit unchanged. The label is
        // refreshed even when the config request failed.
        ConfigLoader.requestConfig(context, "pointsConfig.pointsNum", new ConfigLoader.ConfigCallback() {
            @Override
            public void onConfig(boolean success, CommonConfig config) {
                if (success) {
                    maxPoints = config.getValue();
                    try {
                        picker.setMaxLimit(Integer.parseInt(maxPoints));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The label update is posted with runOnUiThread because the config callback may
                // arrive off the main thread. The two configs can finish in either order, so each
                // rewrites the whole label.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        topLimitView.setText("储存上限为" + maxPoints + "点，以" + multipleUnit + "点为单位");
                    }
                });
            }
        });
        // The step sets the picker's unit. Unlike the maximum, the label is refreshed only on
        // success.
        ConfigLoader.requestConfig(context, "pointsConfig.multiple", new ConfigLoader.ConfigCallback() {
            @Override
            public void onConfig(boolean success, CommonConfig config) {
                if (success) {
                    multipleUnit = config.getValue();
                    try {
                        picker.setNumericalUnit(Integer.parseInt(multipleUnit));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            topLimitView.setText("储存上限为" + maxPoints + "点，以" + multipleUnit + "点为单位");
                        }
                    });
                }
            }
        });
        // The range shown runs from today to the day before the same date next year: one calendar
        // year ahead, minus DateUtils.ONE_DAY_MILLIS.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(System.currentTimeMillis()));
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + 1);
        expiryDateView.setText("储存权益有效期：" + DateUtils.formatDateDotMillis(System.currentTimeMillis()) + " - " + DateUtils.formatDateDotMillis(cal.getTimeInMillis() - DateUtils.ONE_DAY_MILLIS));
    }

    private void loadRights() {
        // Asks for up to two cycles starting from now. updateCycleInfo treats the first as the
        // current cycle and the second as the next.
        Map<String, String> params = new HashMap<>();
        params.put("cardNo", cardNo);
        params.put("type", "fromNow");
        params.put("count", "2");

        requestManager.request("ebk.queryBenefitCardCycleList", Method.POST, ApiUrls.getApiCenterUrl2(), params, new ResultCallback() {
            @Override
            public void onResult(int code, String msg, String data, ResultInfo resultInfo) {
                // headView is nulled by the view binder's unbind, so a response that lands after
                // the views are gone is dropped.
                if (headView == null) return;
                dismissLoading();
                // Parsing happens on the callback thread; only the view update is posted to the UI
                // thread.
                rightsList = GsonUtils.fromJson(data, new TypeToken<List<StorageRightsEntity>>() {
                }.getType());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateCycleInfo();
                    }
                });
            }

            @Override
            public void onResult(int code, String msg, ResultInfo resultInfo) {
                dismissLoading();
            }
        });
    }

    private void loadPreCalc() {
        // Cleared before sending, so tapping the storage button while the request is in flight
        // shows the failure prompt instead of confirming an old amount.
        preCalcReady = false;
        final int requestedNum = pointNum;
        Map<String, String> params = new HashMap<>();
        params.put("cardNo", cardNo);
        params.put("pointNum", requestedNum + "");
        exchangeRequestClient.request("api.v1.ebk.exchangePreCalc", Method.POST, ApiUrls.getApiCenterUrl2(), params, new ResultCallback() {
            @Override
            public void onResult(int code, String msg, String data, ResultInfo resultInfo) {
                // Drops stale answers. If the picker moves from 10 to 20 while the request for 10
                // is pending, that response has requestedNum 10 against pointNum 20 and is
                // ignored. Only the request for 20 can set the flag.
                if (headView == null || requestedNum != pointNum) return;
                preCalc = GsonUtils.fromJson(data, ExchangePreCalc.class);
                // A response that parses to null leaves the ready flag unset.
                if (preCalc != null) {
                    preCalcReady = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            priceView.setText(NumberUtils.formatDouble(preCalc.getCurrency()));
                            minimumView.setText("本权益周期最低额度：" + preCalc.getThisCycle());
                        }
                    });
                }
            }

            @Override
            public void onResult(int code, String msg, ResultInfo resultInfo) {
                // A failure for an older count is ignored so it cannot clear a flag already set by
                // a newer request.
                if (requestedNum == pointNum) preCalcReady = false;
            }
        });
    }

    private void loadRecords() {
        Map<String, String> params = new HashMap<>();
        // Fetches the first page with a page size of 1000 in a single request; nothing here loads
        // later pages.
        params.put("page_size", "1000");
        params.put("page", "1");
        params.put("cardNo", cardNo);
        requestClient.request("apil.v1.ebk.queryExchangeList4App", Method.POST, ApiUrls.getApiCenterUrl2(), params, new ResultCallback() {
            @Override
            public void onResult(int code, String msg, String data, ResultInfo resultInfo) {
                if (headView == null) return;
                records = GsonUtils.fromJson(data, new TypeToken<List<StorageRecordEntity>>() {
                }.getType());
                // A null parse leaves records null, which the record-row toggle treats like an
                // empty list.
                if (records != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            recordAdapter = new StorageRecordAdapter(context, records);
                            listView.setAdapter(recordAdapter);
                        }
                    });
                }
            }

            // On error, records keeps its previous value, so the row stays inert if nothing has
            // loaded.
            @Override
            public void onResult(int code, String msg, ResultInfo resultInfo) {

            }
        });
    }

    /**
     * Called only from the confirmation dialog's OK button, so storageConfirmDialog is set when
     * either callback dismisses it.
     */
    private void exchangePoints() {
        Map<String, String> params = new HashMap<>();
        params.put("cardNo", cardNo);
        params.put("pointNum", pointNum + "");
        requestManager.request("api.v1.ebk.exchange", Method.POST, ApiUrls.getApiCenterUrl2(), params, new ResultCallback() {
            @Override
            public void onResult(int code, String msg, String data, ResultInfo resultInfo) {
                if (headView == null) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        storageConfirmDialog.dismiss();
                        storageResultDialog = PromptDialog.create(context, "您的储存需求我们已经收到，请等待审核通过后查收您的钱包");
                        // Back on the result dialog finishes the activity. Returning false lets
                        // the dialog handle the key as well.
                        storageResultDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    finish();
                                }
                                return false;
                            }
                        });
                        // Touching outside cannot dismiss the dialog, so the user leaves only
                        // through back or the OK button, and each of these finishes the screen.
                        storageResultDialog.setCanceledOnTouchOutside(false);
                        storageResultDialog.setOkText("我知道了");
                        storageResultDialog.show();
                        storageResultDialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
                    }
                });
            }

            @Override
            public void onResult(int code, String msg, ResultInfo resultInfo) {
                storageConfirmDialog.dismiss();
            }
        });
    }

    private void updateCycleInfo() {
        // Null or empty cycle data leaves the labels as laid out.
        if (rightsList == null || rightsList.isEmpty()) return;
        // The next-cycle block and its divider show only when a second cycle came back; with a
        // single entry both are hidden.
        if (rightsList.size() > 1) {
            lineView.setVisibility(View.VISIBLE);
            nextCycleLayout.setVisibility(View.VISIBLE);
            // The displayed end dates go through DateUtils.previousDay, matching the expiry label,
            // which also subtracts one day from its end.
            futureCycleView.setText("下一权益周期：" + DateUtils.toDateDot(rightsList.get(1).getEffectiveStarttime()) + " - " + DateUtils.toDateDot(DateUtils.previousDay(rightsList.get(1).getEffectiveEndtime())));
            futureSurplusView.setText("剩余点数：" + rightsList.get(1).getAvailablePoints());
        } else {
            lineView.setVisibility(View.GONE);
            nextCycleLayout.setVisibility(View.GONE);
        }
        nowCycleView.setText("本权益周期：" + DateUtils.toDateDot(rightsList.get(0).getEffectiveStarttime()) + " - " + DateUtils.toDateDot(DateUtils.previousDay(rightsList.get(0).getEffectiveEndtime())));
        nowSurplusView.setText("剩余点数：" + rightsList.get(0).getAvailablePoints());
    }

    @OnClick({R.id.tv_storage_rule, R.id.tv_immediately_storage, R.id.ll_storage_record})
    void onClick(View v) {
        // Reached through the binder's debouncing listeners for these three ids.
        switch (v.getId()) {
            case R.id.tv_storage_rule:
                Bundle bundle = new Bundle();
                bundle.putString("param", ApiUrls.getAnswerChildPageUrl());
                ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
                break;
            case R.id.tv_immediately_storage:
                // Without a ready pre-calculation for the current count, the user is told to
                // choose the amount again. With one, the dialog lists the validity range, the
                // points, and how many come from this cycle and the next.
                if (preCalcReady) {
                    if (preCalc != null) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("您当前储存的储存有效期为：\n" + DateUtils.toDateDot(preCalc.getCurrencyStartDate()) + "-" + DateUtils.toDateDot(preCalc.getCurrencyEndDate()) + "\n点数为：" + pointNum + "点\n共消耗：本周期" + preCalc.getThisCycle() + "点");
                        sb.append("，下一周期" + preCalc.getNextCycle() + "点");
                        storageConfirmDialog = PromptDialog.create(context, sb + "");
                        storageConfirmDialog.setCancelText("取消");
                        storageConfirmDialog.setOkText("确认");
                        storageConfirmDialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                exchangePoints();
                            }
                        });
                        storageConfirmDialog.show();
                    }
                } else {
                    PromptDialog.create(context, "当前储存方案操作失败，请重新选择储存点数")
                            .setOkText("我知道了")
                            .show();
                }
                break;
            case R.id.ll_storage_record:
                // Toggles the record list and flips the arrow icon; ignored until at least one
                // record has loaded.
                if (records == null || records.isEmpty()) return;
                if (listView.isShown()) {
                    listView.setVisibility(View.GONE);
                    recordView.setImageResource(R.mipmap.ic_down_arrow);
                } else {
                    listView.setVisibility(View.VISIBLE);
                    recordView.setImageResource(R.mipmap.ic_up_arrow);
                }
                break;
        }
    }
}
