/*
 * Screen where a user books a resort purchase by choosing a sale type, entering name, phone and
 * verification code, and picking a city. On creation it reads the resort id and hotel flag from
 * the launching intent, builds its dialogs and listeners, and loads defaults for the booking form
 * with a GET. The response fills the price labels, picks the default sale type and prefills
 * contact fields. The verification button starts a 60-second countdown and an SMS request.
 * Submitting validates the fields, POSTs a JSON SaleEntity, may store a logged-in state and then
 * shows a dialog whose OK closes the screen.
 */
package com.mellevia.ws.home.controller;

import android.app.Activity;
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
import com.mellevia.ws.home.model.SaleEntity;
import com.mellevia.ws.home.model.SaleType;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.controller.AreaListActivity;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.utils.KeyList;
import com.mellevia.ws.widget.ClearEditText;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.PromptDialog;

import java.io.Serializable;
import java.util.List;

/**
 * 预约页面
 */
public class SaleNewActivity extends WBaseActivity {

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
     * One AuthHttpRequest serves all three calls on this screen: init load, SMS code and booking
     * submit.
     */
    AuthHttpRequest request;
    VercodeTimer vercodeTimer;
    /**
     * Either "HOTEL" or "HOTAIL_ESTATE", fixed in onCreateProxy from isHotel, and sent with the
     * init request.
     */
    private String bookType;
    String resortId;
    /**
     * Raw list from the init response, handed to AreaListActivity as a Serializable extra. It
     * stays null if the init request fails or has not returned yet.
     */
    List cities;
    SaleEntity saleEntity;
    PromptDialog successDialog;
    PromptDialog exitDialog;
    /**
     * Follows the checked radio button. It can stay null when the response has no prices and the
     * user never checks a button, and submitBooking sends it as is.
     */
    SaleType saleType;

    boolean isHotel;


    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sale);
        // With no extras, resortId stays null and isHotel stays false, so the screen loads in the
        // estate mode.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            resortId = bundle.getString("param");
            isHotel = bundle.getBoolean("IKEY_HOTEL_SALE");
        }
        if (isHotel) {
            bookType = "HOTEL";
        } else
            bookType = "HOTAIL_ESTATE";

        // initViews dereferences the bound views, so it has to run after setContentView.
        initViews();

    }

    private void hideBookTypeGroup() {
        rgBookType.setVisibility(View.GONE);
    }

    private void initViews() {

        // Built once and reused. start restarts it for each code request, and onDestroy cancels
        // it.
        vercodeTimer = new VercodeTimer(VercodeTimer.TOTAL_MILLIS, VercodeTimer.INTERVAL_MILLIS);
        request = new AuthHttpRequest(context);
        successDialog = PromptDialog.create(context, "\u9884\u7ea6\u6210\u529f\uff01\u6211\u4eec\u7684\u5ba2\u670d\u5c06\u5728\u7b2c\u4e00\u65f6\u95f4\u8054\u7cfb\u4f60");
        successDialog.setOkListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The false argument is passed to PromptDialog.create and is not otherwise used here.
        // Confirming this dialog runs beforeFinish before finish.
        exitDialog = PromptDialog.create(context, null, "\u4f60\u8fd8\u672a\u63d0\u4ea4\u9884\u7ea6\uff0c\u662f\u5426\u653e\u5f03", false);
        exitDialog.setOkListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                beforeFinish();
                finish();
            }
        });


        // The header's back button and the system back key (onBackPressed) both ask for
        // confirmation instead of closing directly.
        hvBook.setLeftListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exitDialog.show();
            }
        });

        // A checked id not listed here leaves saleType unchanged. showSaleInfo's setChecked calls
        // also land here and set the same value it assigns.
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


        // Called last, so every listener and dialog already exists when the asynchronous response
        // arrives.
        loadSaleInfo(resortId);
    }


    private void loadSaleInfo(String resortId) {
        String url = ApiUrls.getBookingInitNewUrl(resortId, bookType);
        // A failure leaves saleEntity null, so the form keeps the layout's default labels and no
        // type is preselected.
        request.performRequest(Method.GET, url, new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String content) {

                // The response is parsed in the callback, and only the view updates are moved to
                // the UI thread.
                saleEntity = (SaleEntity) GsonUtils.fromJson(content, new TypeToken<SaleEntity>() {
                }.getType());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showSaleInfo();
                    }
                });

            }

            @Override
            public void onFailure(int errorCode, String errorMessage, ErrorInfo errorInfo) {
            }
        });


    }


    /**
     * A missing price hides its radio button. A present price is passed to
     * NumberUtils.floorToDecimals with one decimal and shown in a colored HTML label.
     */
    private void showSaleInfo() {
        if (saleEntity != null) {

            String minTotalPrice = saleEntity.getMinTotalPrice();
            if (!TextUtils.isEmpty(minTotalPrice)) {

                rbFullSet.setText(Html.fromHtml("\t购买全套\t<font color=#999999 >（全套价格：</font>" + "<font color=#FF6600 >" + NumberUtils.floorToDecimals(minTotalPrice, 1) + "万\t</font><font color=#999999>起）</font>"));

            } else {
                rbFullSet.setVisibility(View.GONE);
            }

            String minUnitPrice = saleEntity.getMinUnitPrice();
            if (!TextUtils.isEmpty(minUnitPrice)) {
                rbSeperation.setText(Html.fromHtml("\t购买分权\t<font color=#999999>（分权价格：</font><font color=#FF6600>" + NumberUtils.floorToDecimals(minUnitPrice, 1) + "万\t</font><font color=#999999>起）</font>"));
            } else {
                rbSeperation.setVisibility(View.GONE);
            }

            String minTimePrice = saleEntity.getMinTimePrice();
            if (!TextUtils.isEmpty(minTimePrice)) {
                rb_timeshare.setText(Html.fromHtml("\t购买分时权益卡\t<font color=#999999>（分时价格：</font><font color=#FF6600>" + NumberUtils.floorToDecimals(minTimePrice, 1) + "万\t</font><font color=#999999>起）</font>"));
            } else {
                rb_timeshare.setVisibility(View.GONE);
            }
            // The default selection is the first type that has a price, in the order full set,
            // separation, timeshare. For example, an empty minTotalPrice and a minUnitPrice of
            // "12.3" hide the full-set button and check separation with DECENTRALIZED. If all
            // three are empty, nothing is checked.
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

            // Server values are copied into the form only when non-empty, so an empty field keeps
            // its layout text.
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
            cities = saleEntity.getCities();

        }

    }


    @Override
    protected void onPause() {
        // Hides the soft keyboard before the screen leaves the foreground, using etName for the
        // window token.
        KeyboardUtils.hideSoftInput(etName, context);
        super.onPause();
    }

    @OnClick({R.id.btn_get_vercode, R.id.tv_book_city, R.id.tv_book})
    void onClick(View v) {

        // Handles the three ids registered in the view binder. Any other view id falls through and
        // does nothing.
        switch (v.getId()) {

            case R.id.btn_get_vercode:
                requestVercode();
                break;

            case R.id.tv_book_city:

                Intent intent = new Intent(context, AreaListActivity.class);
                intent.putExtra("IKEY_IS_FROM_SALEACT", true);
                intent.putExtra("IKEY_SALE_CITYLIST", (Serializable) cities);
                // Request code IKEY_SALE_RQ_ADDRESS must match the check in onActivityResult, or the
                // chosen city is ignored.
                ActivityUtils.startActivityForResult(context, intent, KeyList.IKEY_SALE_RQ_ADDRESS);

                break;
            case R.id.tv_book:
                submitBooking();
                break;
        }
    }


    /**
     * The empty check runs first, so an empty phone gets the "enter phone" message rather than the
     * format error.
     */
    private void requestVercode() {
        final String phone = etTelephone.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context, "请输入手机号");
            return;
        }

        if (!ValidationUtils.isMobileNumber(phone)) {
            ToastUtils.show(context, "手机号输入有误，请重新输入");
            return;
        }
        // The countdown starts before the request is sent, and onTick disables the button right
        // away. The failure path is what re-enables it.
        vercodeTimer.start();

        String url = ApiUrls.getBookingSmsUrl(phone);
        request.performRequest(Method.GET, url, new RequestListener2() {

            @Override
            public void onFailure(int errorCode, String errorMessage, ErrorInfo errorInfo) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // CountDownTimer.cancel does not call onFinish, so it is called directly
                        // to restore the button's background, text and clickability.
                        vercodeTimer.cancel();
                        vercodeTimer.onFinish();
                        btnVercodeBook.setClickable(true);
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, String content) {

                ToastUtils.show(context, "验证码已发送到手机，请查收");

            }
        });
    }


    /**
     * Checks run in order: name, phone present, code, city, phone format. Only the first failing
     * check shows a toast, and nothing is sent.
     */
    private void submitBooking() {
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(context, "请输入姓名");
            return;
        }
        final String phone = etTelephone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context, "请输入手机号");
            return;
        }
        final String vercode = etVercode.getText().toString();
        if (TextUtils.isEmpty(vercode)) {
            ToastUtils.show(context, "请输入验证码");
            return;
        }


        String city = tvCity.getText().toString();
        if (TextUtils.isEmpty(city)) {
            ToastUtils.show(context, "请选择城市");
            return;
        }

        if (!ValidationUtils.isMobileNumber(phone)) {
            ToastUtils.show(context, "手机号输入有误，请重新输入");
            return;
        }

        SaleEntity entity = new SaleEntity();
        entity.setResortId(resortId);
        entity.setType(saleType);
        entity.setName(name);
        entity.setMobile(phone);
        entity.setVercode(vercode);
        entity.setCity(city);

        String remark = etRemark.getText().toString();

        // An empty remark leaves the entity's remark unset.
        if (!TextUtils.isEmpty(remark)) {
            entity.setRemark(remark);
        }

        ApiUrls.getBookingUrl();

        String url;

        // Hotel bookings go to the new booking URL and also copy the city into hotelCity. Other
        // bookings use the standard URL. The bookType string matches the one chosen in
        // onCreateProxy.
        if (isHotel) {
            url = ApiUrls.getNewBookingUrl();
            entity.setBookType("HOTEL");
            entity.setHotelCity(city);

        } else {
            url = ApiUrls.getBookingUrl();
            entity.setBookType("HOTAIL_ESTATE");
        }

        String requestBody = GsonUtils.toJson(entity);
        request.performRequest(Method.POST, url, requestBody, new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String content) {
                EventReporter.reportEvent(context, TrackingIds.clickSuccessCount);
                // If the user is not logged in yet, the submitted phone and code are saved as
                // login preferences. The "AKEY_LOGIN" broadcast then tells other components about
                // the new state.
                if (!LoginState.isLoginSucceed(mPreferences)) {
                    mPreferences.setPrefBoolean("PKEY_LOGIN_SUCCESSFUL", true);
                    mPreferences.setPrefString("PKEY_LOGIN_MOBILE", phone);
                    mPreferences.setPrefString("PKEY_LOGIN_PASSWORD", vercode);
                    sendBroadcast(new Intent("AKEY_LOGIN"));
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The dialog's OK listener from initViews closes the activity.
                        successDialog.show();
                    }
                });


            }

            @Override
            public void onFailure(int errorCode, String errorMessage, ErrorInfo errorInfo) {
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result from the city picker, matched by request code, changes the
        // label. An empty returned name keeps the previous city.
        if (resultCode == Activity.RESULT_OK) {

            if (KeyList.IKEY_SALE_RQ_ADDRESS == requestCode) {
                String cityName = intent.getStringExtra("IKEY_SALE_DATA_EDTIBACK");
                if (!TextUtils.isEmpty(cityName)) {
                    tvCity.setText(cityName);
                }
            }

        }
    }


    @Override
    public void onBackPressed() {
        // This replaces the default back action, so the activity closes only through the dialog's
        // OK.
        exitDialog.show();
    }


    @Override
    protected void onDestroy() {
        // Dismisses the dialogs and stops the countdown so neither touches the activity once it is
        // destroyed. The null checks cover destruction before initViews has run.
        if (successDialog != null) {
            successDialog.dismiss();
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        if (vercodeTimer != null) {
            vercodeTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * Inner class, so it reaches the activity's button and resources. With 60,000 ms total and
     * 1,000 ms interval, it ticks about once per second.
     */
    private class VercodeTimer extends CountDownTimer {

        public static final long TOTAL_MILLIS = 60 * 1000;
        public static final long INTERVAL_MILLIS = 1000;

        public VercodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left are shown, truncated by the integer division. For example, 59,400
            // ms / 1000 gives 59, which is put into the vercode_book string.
            String vercodeText = String.format(getString(R.string.vercode_book), millisUntilFinished / 1000);
            // The field is null once the binder's unbind has cleared it, so a pending tick does
            // nothing.
            if (null != btnVercodeBook) {
                btnVercodeBook.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_gray9_bg));
                btnVercodeBook.setText(vercodeText);
                btnVercodeBook.setTextColor(getResources().getColor(R.color.white));
                btnVercodeBook.setClickable(false);
            }
        }

        @Override
        public void onFinish() {
            if (null != btnVercodeBook) {
                btnVercodeBook.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_orange_bg));
                btnVercodeBook.setClickable(true);
                btnVercodeBook.setText(getString(R.string.get_verification_code));
            }
        }
    }



}
