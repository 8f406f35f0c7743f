/*
 * Shows a booking form for the resort id passed in the "param" extra. The form first loads
 * prefilled data for that resort, then offers one radio option, with a starting price, for each
 * sale type the server priced. The user can request an SMS code and pick a city in
 * AreaListActivity. loadSaleInfo stores saleEntity and posts fillSaleInfo to the UI thread, which
 * sets the views, saleType and cities. The radio group listener keeps saleType current.
 * submitBooking builds a new entity from the inputs, resortId and saleType and POSTs it as JSON.
 * Both the back key and the header's left button open exitDialog, and only its OK button leaves
 * the form.
 */
package com.mellevia.ws.home.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.format.ValidationUtils;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.home.model.SaleEntity;
import com.mellevia.ws.home.model.SaleType;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.controller.AreaListActivity;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.utils.KeyList;
import com.mellevia.ws.widget.ClearEditText;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.PromptDialog;

import java.io.Serializable;
import java.util.List;

public class SaleActivity extends WBaseActivity {

    @Bind(R.id.head_book)
    HeadView hvBook;
    @Bind(R.id.rg_book_type)
    RadioGroup rgBookType;
    @Bind(R.id.rb_full_set)
    RadioButton rbFullSet;
    @Bind(R.id.rb_seperation)
    RadioButton rbSeperation;
    @Bind(R.id.rb_timeshare)
    RadioButton rb_timeshare;
    @Bind(R.id.et_book_name)
    ClearEditText etName;
    @Bind(R.id.btn_get_vercode)
    Button btnVercodeBook;
    @Bind(R.id.et_book_vercode)
    ClearEditText etVercode;
    @Bind(R.id.et_book_telephone)
    ClearEditText etTelephone;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.tv_book_city)
    TextView tvCity;
    /**
     * Stays null when the intent has no extras. Both the init URL and the submitted entity use it.
     */
    String resortId;
    AuthHttpRequest requester;
    PromptDialog successDialog, exitDialog;
    SaleEntity saleEntity;
    VercodeCountDown verifyTimer;
    /**
     * Raw list taken from the loaded entity and handed to the city picker as a Serializable. It
     * stays null until a load succeeds.
     */
    List cities;
    /**
     * Null until fillSaleInfo or a radio check assigns it. submitBooking sends whatever value it
     * holds.
     */
    SaleType saleType;


    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sale);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            resortId = bundle.getString("param");
        }
        initViews();
    }

    private void hideBookTypes() {
        rgBookType.setVisibility(View.GONE);
    }

    private void initViews() {
        // Counts down 60 s and ticks once per second, as set by the constants in VercodeCountDown.
        verifyTimer = new VercodeCountDown(VercodeCountDown.TOTAL_MILLIS,
                VercodeCountDown.INTERVAL_MILLIS);
        requester = new AuthHttpRequest(context);
        // OK on the success prompt closes the screen. OK on the exit prompt runs beforeFinish
        // before finishing.
        successDialog = PromptDialog.create(context, "预约成功！我们的客服将在第一时间联系你");
        successDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        exitDialog = PromptDialog.create(context, null, "你还未提交预约，是否放弃", false);
        exitDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beforeFinish();
                finish();
            }
        });

        hvBook.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.show();
            }
        });

        // Maps the checked radio id to a SaleType. The setChecked calls in fillSaleInfo also pass
        // through here and set the same value again. Any other id leaves saleType unchanged.
        rgBookType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_full_set:
                        saleType = SaleType.TOTLE;
                        break;
                    case R.id.rb_seperation:
                        saleType = SaleType.DECENTRALIZED;
                        break;
                    case R.id.rb_timeshare:
                        saleType = SaleType.TIMEBRANCH;
                        break;
                }
            }
        });

        // The load starts last because its success path fills views and relies on the fields
        // created above.
        loadSaleInfo(resortId);
    }

    private void loadSaleInfo(String resortId) {
        // Parses the response inside the callback and posts fillSaleInfo with runOnUiThread,
        // because that method changes views. On failure nothing runs: saleEntity stays null and
        // the form keeps its layout defaults.
        requester.performRequest(Method.GET, ApiUrls.getBookingInitUrl(resortId), new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String response) {
                saleEntity = (SaleEntity) GsonUtils.fromJson(response, new TypeToken<SaleEntity>() {
                }.getType());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fillSaleInfo();
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, String errMsg, ErrorInfo errorInfo) {

            }
        });
    }

    private void fillSaleInfo() {
        if (saleEntity != null) {

            String minTotalPrice = saleEntity.getMinTotalPrice();
            if (!TextUtils.isEmpty(minTotalPrice)) {
                // Builds an HTML label: the type name, a grey prefix, the price in orange, then
                // the 万 unit. The price is first passed through NumberUtils.floorToDecimals with 1
                // decimal. A type with an empty price has its radio button hidden.
                rbFullSet.setText(Html.fromHtml("\t购买全套\t<font color=#999999 >（全套价格：</font>" + "<font color=#FF6600 >" + NumberUtils.floorToDecimals(minTotalPrice, 1) + "万\t</font><font color=#999999>起）</font>"));
            } else {
                rbFullSet.setVisibility(View.GONE);
            }


            String minUnitPrice = saleEntity.getMinUnitPrice();
            if (!TextUtils.isEmpty(minUnitPrice)) {
                rbSeperation.setText(Html.fromHtml("\t购买分权\t<font color=#999999>（分权价格：</font>" + "<font color=#FF6600>" + NumberUtils.floorToDecimals(minUnitPrice, 1) + "万\t</font>" + "<font color=#999999>起）</font>"));
            } else {
                rbSeperation.setVisibility(View.GONE);
            }


            String minTimePrice = saleEntity.getMinTimePrice();
            if (!TextUtils.isEmpty(minTimePrice)) {
                rb_timeshare.setText(Html.fromHtml("\t购买分时权益卡\t<font color=#999999>（分时价格：</font>" + "<font color=#FF6600>" + NumberUtils.floorToDecimals(minTimePrice, 1) + "万\t</font>" + "<font color=#999999>起）</font>"));
            } else {
                rb_timeshare.setVisibility(View.GONE);
            }


            // Preselects the first priced type in the order full set, separation, timeshare. For
            // example, an empty minTotalPrice and a minUnitPrice of "12.5" give DECENTRALIZED with
            // rbSeperation checked. When all three prices are empty, no radio is checked and
            // saleType keeps its earlier value, which is null on first load.
            if (!TextUtils.isEmpty(minTotalPrice)) {
                saleType = SaleType.TOTLE;
                rbFullSet.setChecked(true);
            } else if (TextUtils.isEmpty(minTotalPrice) && !TextUtils.isEmpty(minUnitPrice)) {
                saleType = SaleType.DECENTRALIZED;
                rbSeperation.setChecked(true);
            } else if (TextUtils.isEmpty(minTotalPrice) && TextUtils.isEmpty(minUnitPrice) && !TextUtils.isEmpty(minTimePrice)) {
                saleType = SaleType.TIMEBRANCH;
                rb_timeshare.setChecked(true);
            }

            // Copies name, mobile and city only when they are non-empty, so a blank value never
            // overwrites what the view already shows.
            String name = saleEntity.getName();
            if (!TextUtils.isEmpty(name)) {
                etName.setText(name);
            }

            String mobile = saleEntity.getMobile();
            if (!TextUtils.isEmpty(mobile)) {
                etTelephone.setText(mobile);
            }


            String city = saleEntity.getCity();
            if (!TextUtils.isEmpty(city)) {
                tvCity.setText(city);
            }

            // May be null. The city picker receives it as it is.
            cities = saleEntity.getCities();


        }
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard through etName before the screen is paused.
        KeyboardUtils.hideSoftInput(etName, context);
        super.onPause();
    }

    @OnClick({R.id.btn_get_vercode, R.id.tv_book_city, R.id.tv_book})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_vercode:
                requestVerifyCode();
                break;

            case R.id.tv_book_city:
                Intent intent = new Intent(context, AreaListActivity.class);
                intent.putExtra("IKEY_IS_FROM_SALEACT", true);
                intent.putExtra("IKEY_SALE_CITYLIST", (Serializable) cities);
                // Request code IKEY_SALE_RQ_ADDRESS must match the check in onActivityResult, or the
                // picked city is ignored.
                ActivityUtils.startActivityForResult(context, intent, KeyList.IKEY_SALE_RQ_ADDRESS);
                break;

            case R.id.tv_book:
                submitBooking();
                break;
        }
    }

    /**
     * Checks for an empty phone first, then its format. The timer and the SMS request start only
     * when both checks pass.
     */
    private void requestVerifyCode() {
        String telephone = etTelephone.getText().toString();
        if (TextUtils.isEmpty(telephone)) {
            ToastUtils.show(context, "请输入手机号");
        } else if (!ValidationUtils.isMobileNumber(telephone)) {
            ToastUtils.show(context, "手机号输入有误，请重新输入");
        } else {

            // Starting the countdown before the request lets onTick gray out the button and make
            // it unclickable, so repeated taps can't send more SMS requests while one is running.
            verifyTimer.start();

            requester.performRequest(Method.GET, ApiUrls.getBookingSmsUrl(telephone), new RequestListener2() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    ToastUtils.show(context, "验证码已发送到手机，请查收");
                }

                @Override
                public void onFailure(int statusCode, String errMsg, ErrorInfo errorInfo) {

                    // cancel stops the ticks but does not call onFinish. Calling onFinish directly
                    // restores the orange button and its label, so the user can ask again at once.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            verifyTimer.cancel();
                            verifyTimer.onFinish();
                            btnVercodeBook.setClickable(true);
                        }
                    });


                }
            });
        }
    }

    /**
     * Checks run in this order: name, phone present, code, city, then phone format. Only the first
     * failure shows a toast. For example, an empty name with an empty phone shows only the name
     * prompt.
     */
    private void submitBooking() {
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(context, "请输入姓名");
        } else {
            final String telephone = etTelephone.getText().toString();
            if (TextUtils.isEmpty(telephone)) {
                ToastUtils.show(context, "请输入手机号");
            } else {
                final String vercode = etVercode.getText().toString();
                if (TextUtils.isEmpty(vercode)) {
                    ToastUtils.show(context, "请输入验证码");
                } else {
                    String city = tvCity.getText().toString();
                    if (TextUtils.isEmpty(city)) {
                        ToastUtils.show(context, "请选择城市");
                    } else if (!ValidationUtils.isMobileNumber(telephone)) {
                        ToastUtils.show(context, "手机号输入有误，请重新输入");
                    } else {
                        // A new entity is built rather than reusing saleEntity. The remark is set
                        // only when the user typed one.
                        SaleEntity entity = new SaleEntity();
                        entity.setResortId(resortId);
                        entity.setType(saleType);
                        entity.setName(name);
                        entity.setMobile(telephone);
                        entity.setVercode(vercode);
                        entity.setCity(city);
                        String remark = etRemark.getText().toString();
                        if (!TextUtils.isEmpty(remark)) {
                            entity.setRemark(remark);
                        }

                        String saleUrl = ApiUrls.getNewBookingUrl();
                        final String json = GsonUtils.toJson(entity);
                        requester.performRequest(Method.POST, saleUrl, json, new RequestListener2() {
                            @Override
                            public void onSuccess(int i, String s) {
                                // After a successful POST, a user who is not logged in gets the
                                // login flag, the mobile and the verification code stored under
                                // the login keys. An AKEY_LOGIN broadcast then follows.
                                EventReporter.reportEvent(context, TrackingIds.clickSuccessCount);//上报预约统计

                                if (!LoginState.isLoginSucceed(mPreferences)) {
                                    mPreferences.setPrefBoolean("PKEY_LOGIN_SUCCESSFUL", true);
                                    mPreferences.setPrefString("PKEY_LOGIN_MOBILE", telephone);
                                    mPreferences.setPrefString("PKEY_LOGIN_PASSWORD", vercode);
                                    sendBroadcast(new Intent("AKEY_LOGIN"));//发送登录广播
                                }
                                // The dialog is shown on the UI thread. Its OK button closes the
                                // screen.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        successDialog.show();
                                    }
                                });
                            }

                            @Override
                            public void onFailure(int i, String s, ErrorInfo errorInfo) {
                            }
                        });

                    }
                }
            }
        }

    }

    /**
     * An inner class, so it reaches the activity's button and resources directly.
     */
    private class VercodeCountDown extends CountDownTimer {
        public static final long TOTAL_MILLIS = 60000;
        public static final long INTERVAL_MILLIS = 1000;

        public VercodeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Seconds left use integer division, so 59400 ms shows as 59. The number fills the
            // placeholder in the vercode_book string.
            String text = String.format(getString(R.string.vercode_book),
                    millisUntilFinished / 1000);
            // The field can be null if a tick arrives after the views were unbound, so the button
            // is only touched when it still exists.
            if (btnVercodeBook != null) {
                btnVercodeBook.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_gray9_bg));
                btnVercodeBook.setText(text);
                btnVercodeBook.setTextColor(getResources().getColor(R.color.white));
                btnVercodeBook.setClickable(false);
            }
        }

        @Override
        public void onFinish() {
            if (btnVercodeBook != null) {
                btnVercodeBook.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_orange_bg));
                btnVercodeBook.setClickable(true);
                btnVercodeBook.setText(SaleActivity.this.getString(R.string.get_verification_code));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the city request code is handled. An empty returned city leaves
        // the current text in place.
        if (resultCode == RESULT_OK && requestCode == KeyList.IKEY_SALE_RQ_ADDRESS) {
            String cityback = data.getStringExtra("IKEY_SALE_DATA_EDTIBACK");
            if (!TextUtils.isEmpty(cityback)) {
                tvCity.setText(cityback);
            }
        }
    }

    @Override
    public void onBackPressed() {
        exitDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismisses both dialogs and cancels the timer before destruction, so neither a dialog
        // window nor a timer callback outlives the activity.
        if (successDialog != null) {
            successDialog.dismiss();
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        if (verifyTimer != null) {
            verifyTimer.cancel();
        }
        super.onDestroy();
    }
}
