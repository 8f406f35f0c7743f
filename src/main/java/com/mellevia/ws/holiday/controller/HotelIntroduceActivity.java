package com.mellevia.ws.holiday.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.core.common.utils.NetWorkUtils;
import com.example.administrator.umenglibrary.third.share.UmengShareHelper;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.KeyboardUtils;
import com.mellevia.ws.format.WebViewHelper;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.model.WebInfo;
import com.mellevia.ws.model.holiday.HolidayHotelV3Detail;
import com.mellevia.ws.request.ServerConfig;
import com.mellevia.ws.view.VerticalImageView;
import com.mellevia.ws.web.WebShareHelper;
import com.mellevia.ws.web.WebUtils;
import com.mellevia.ws.widget.HeadView;

import java.util.ArrayList;
import java.util.List;

public class HotelIntroduceActivity extends WBaseActivity {
    @Bind(R.id.hv_head)
    HeadView headView;
    @Bind(R.id.wv_web)
    WebView webView;
    @Bind(R.id.iv_ad)
    VerticalImageView adView;
    @Bind(R.id.v_view)
    View view;
    @Bind(R.id.iv_ad_close)
    ImageView closeView;
    @Bind(R.id.iv_schedule)
    ImageView scheduleView;
    @Bind(R.id.ll_reload)
    LinearLayout ll_reload;

    /**
     * Set from the "param" extra, possibly replaced by the WebInfo URL, then decoded in
     * onCreateProxy before any load.
     */
    protected String url;
    /**
     * When true, titles reported by the page do not replace the header title.
     */
    protected boolean titleFixed;
    /**
     * initWebView loads url at startup only when this is true and the network check passes.
     */
    protected boolean autoLoad = true;
    @Deprecated
    protected String title;
    WebInfo webInfo;
    WebShareHelper webHelper;
    List<HolidayHotelV3Detail.BottombannerEntity> adList;
    /**
     * When true, the banner's position 0 is a default image that opens booking, and ad positions
     * shift by one.
     */
    private boolean showAdImage = false;
    private String houseId;
    private String houseTitle;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.web_view_hotel_activity);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        EventReporter.reportEvent(context, TrackingIds.enterActivityCount);
        // initExtras must come before decodeUrl, since it is what sets url from either source.
        initExtras();
        url = WebUtils.decodeUrl(url);
        webHelper = new WebShareHelper(context);
        // Registered here and unregistered in onDestroy.
        webHelper.registerShareReceiver();
        // webInfo is null when the intent carries no "IKEY_WEB_INFO" parcelable.
        webHelper.init(webInfo, headView, webView);
        initWebView();
    }

    private void initAds() {
        // All three ad views are hidden only when there are no ads and no default image. For
        // example, an empty adList with showAdImage true still shows a banner holding just the
        // default image.
        if ((adList == null || adList.size() <= 0) && !showAdImage) {
            closeView.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            adView.setAddDefaultImage(showAdImage);
            // URLs are copied in order, so banner index i matches adList index i (shifted by one
            // when the default image is first).
            List<String> imgList = new ArrayList<>();
            if (adList != null) {
                for (int i = 0; i < adList.size(); i++) {
                    imgList.add(adList.get(i).getImage());
                }
            }

            adView.setTextList(imgList, R.mipmap.ic_ad_image);
            adView.setTextStillTime(5000);
            adView.setAnimTime(2000);
            adView.setOnItemClickListener(new VerticalImageView.OnImageItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // With the default image shown, position 0 is the booking entry and ads start at 1
                    if (showAdImage && pos == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("IKEY_TITLE", houseTitle);
                        bundle.putString("param", houseId);
                        ActivityUtils.startNewActivity(context, WsHotelSubscribeActivity.class, bundle);
                    } else if (showAdImage) {
                        // For example, with the default image shown, pos 2 maps to adList index 1.
                        WebViewHelper.openLink(adList.get(pos - 1).getValue(), context);
                    } else
                        WebViewHelper.openLink(adList.get(pos).getValue(), context);
                }
            });
        }
    }

    private void initExtras() {
        Bundle extras = getIntent().getExtras();
        // With no extras, url stays null and the flags stay false, but initAds and parseWebInfo
        // still run, so the ad views are hidden.
        if (extras != null) {
            title = extras.getString("IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG");
            if (!TextUtils.isEmpty(title)) {
                titleFixed = true;
                headView.setTitle(title);
            }
            url = extras.getString("param");
            // May be null when the extra is absent; initAds handles a null list.
            adList = (List<HolidayHotelV3Detail.BottombannerEntity>) extras.getSerializable("IKEY_AD_List");
            // getBoolean yields false for a missing key, so the schedule button is hidden unless
            // the caller asks for it.
            if (extras.getBoolean("IKEY_IS_SHOW_SCHEDULE")) {
                scheduleView.setVisibility(View.VISIBLE);
            } else {
                scheduleView.setVisibility(View.GONE);
            }
            showAdImage = extras.getBoolean("IKEY_IS_SHOW_AD_IMAGE");
            houseTitle = extras.getString("IKEY_HOUSE_TITLE");
            houseId = extras.getString("IKEY_HOUSE_ID");
        }
        // Runs after the extras are read because it depends on adList and showAdImage.
        initAds();
        // Runs last, so a non-empty WebInfo URL or title overrides the "param" URL and the title
        // extra.
        parseWebInfo();
        // The header's back action first steps back through web history, and only calls
        // beforeFinish and finishes when there is none.
        headView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    beforeFinish();
                    finish();
                }
            }
        });
    }

    public void initWebView() {
        LogManager.i("url=" + url + "||title=" + title);
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Cache is bypassed, so each load and refresh fetches the page again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // headView is checked for null because titles can arrive late, after unbind.
                if (headView != null && !titleFixed) {
                    headView.setTitle(title);
                }
            }
        });
        // When offline, nothing is loaded and the reload panel is shown; the refresh button
        // retries later.
        if (checkNetwork()) {
            if (autoLoad) {
                webView.loadUrl(url);
            }
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogManager.i(url);
                // Handled only if some activity resolves the intent; otherwise control falls
                // through to return false and the WebView loads it itself.
                if (url.startsWith("app://weshare")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                } else if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    // The page is closed after starting the dial view, so returning lands on the
                    // caller.
                    finish();
                    return true;
                } else if (!ServerConfig.isOwnUrl(url)) {
                    // 站外链接交给浏览器打开，不带 WSBridge
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    // Own-host URLs stay in the WebView: the super result is ignored and false
                    // lets the WebView load them.
                    super.shouldOverrideUrlLoading(view, url);
                }
                return false;
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend,
                                           Message resend) {
                // Form data is always resent without asking the user.
                resend.sendToTarget();
            }

        });
    }

    /**
     * Shows the reload panel and returns false when no network is available; otherwise it hides
     * the panel and returns true.
     */
    public boolean checkNetwork() {
        if (!NetWorkUtils.isNetworkAvailable(context)) {
            ll_reload.setVisibility(View.VISIBLE);
            return false;
        }
        ll_reload.setVisibility(View.GONE);
        return true;
    }

    @OnClick({R.id.iv_ad_close, R.id.btn_refresh, R.id.iv_schedule})
    void onReload(View v) {
        switch (v.getId()) {
            case R.id.iv_ad_close:
                // v is closeView here, so the whole banner area is hidden with it.
                v.setVisibility(View.GONE);
                adView.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                break;
            case R.id.btn_refresh:
                // Reloads only when back online; otherwise checkNetwork keeps the reload panel
                // visible.
                if (checkNetwork()) {
                    webView.loadUrl(url);
                }
                break;
            case R.id.iv_schedule:
                // Returns RESULT_OK with an empty intent so the caller can react to the schedule
                // choice, then closes.
                setResult(Activity.RESULT_OK, new Intent());
                finish();
                break;
        }
    }

    private void parseWebInfo() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            webInfo = intent.getExtras().getParcelable("IKEY_WEB_INFO");
            if (webInfo != null) {
                if (!TextUtils.isEmpty(webInfo.getUrl())) {
                    // An empty WebInfo URL leaves the "param" URL in place.
                    url = webInfo.getUrl();
                }
                if (!TextUtils.isEmpty(webInfo.getTitle())) {
                    titleFixed = true;
                    headView.setTitle(webInfo.getTitle());
                }

                if (webInfo.isShare()) {
                    headView.setDrawableRightBackGround(R.mipmap.ic_share);
                }
                if (webInfo.getRightResId() != 0) {
                    // Runs after the share icon is set, so a non-zero rightResId replaces that
                    // icon.
                    headView.setDrawableRightBackGround(webInfo.getRightResId());
                }
                if (!TextUtils.isEmpty(webInfo.getRightTitle())) {
                    headView.setRightText(webInfo.getRightTitle());
                    headView.setRightTextListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Does nothing when WebInfo names no target activity.
                            if(webInfo.getTarget()!=null){
                                ActivityUtils.startNewActivity(context, webInfo.getTarget());
                            }
                        }
                    });
                }
                headView.setRightImagListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A custom right icon opens the target only when sharing is off; with
                        // sharing on, this listener does nothing.
                        if (!webInfo.isShare() && webInfo.getRightResId() != 0) {
                            if(webInfo.getTarget()!=null){
                                ActivityUtils.startNewActivity(context, webInfo.getTarget());
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else
            super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner stops scrolling while paused and restarts in onResume, and the soft keyboard
        // is dismissed.
        adView.stopAutoScroll();
        KeyboardUtils.hideActivitySoftInput(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.startAutoScroll();
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before the base cleanup, and the share receiver is released
        // afterwards.
        WebViewHelper.destroyWebView(webView);
        super.onDestroy();
        webHelper.unregisterShareReceiver();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are also forwarded to the share helper so a share flow can finish.
        UmengShareHelper.onActivityResult(context, requestCode, resultCode, data);
    }
}
