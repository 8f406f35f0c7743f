/*
 * Shows the detail page for one house listing. It reads an id from the launching intent's "param"
 * extra, fetches the detail JSON with an authenticated GET, parses it into a HouseDetail and fills
 * the bound views on the UI thread. houseDetail is the state everything shares: it stays null
 * until the first response is parsed, so several click handlers check it before acting. The share
 * popup is built only from showHouseInfo, after data has arrived. Two side requests fill
 * devolution and timeSharing for the help dialogs. Collection toggling goes through CollectManager
 * with a flip that is undone on failure. The two tabs swap the project list between the introduce
 * and around-tips content.
 */
package com.mellevia.ws.home.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.core.common.utils.SystemUtils;
import com.example.administrator.umenglibrary.third.analytics.AnalyticsHelper;
import com.example.administrator.umenglibrary.third.share.UmengShareHelper;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.helper.CollectManager;
import com.mellevia.ws.home.adapter.HouseIntroduceAdapter;
import com.mellevia.ws.home.adapter.HouseTypeAdapter;
import com.mellevia.ws.home.model.HouseDetail;
import com.mellevia.ws.home.view.SharePopupWindow;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.model.Collect;
import com.mellevia.ws.model.taowu.What;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.wechat.WeChatShare;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.CustomerServicePhone;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.PriceTextBinder;
import com.mellevia.ws.support.SharePointsHelper;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.web.WebUtils;
import com.mellevia.ws.web.WebViewActivity;
import com.mellevia.ws.widget.LoadingDialog2;
import com.mellevia.ws.widget.PromptDialog;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 度假屋详情
 */
public class HouseDetailActivity extends HouseDetailUIActivity {

    /**
     * These fields are assigned by HouseDetailActivity$$ViewBinder.bind and set back to null by
     * its unbind, so they are null before binding.
     */
    @Bind(R.id.ll_fen_shi)
    LinearLayout ll_fen_shi;
    @Bind(R.id.ll_fen_quan)
    LinearLayout ll_fen_quan;
    @Bind(R.id.ll_all_price)
    LinearLayout ll_all_price;
    @Bind(R.id.ll_sale_count)
    LinearLayout ll_sale_count;
    @Bind(R.id.lv_project)
    LinearLayoutForListView lv_project;
    @Bind(R.id.ll_house_type)
    LinearLayoutForListView mLvHouse;
    @Bind(R.id.tv_head_title2)
    TextView mTvTitle2;
    @Bind(R.id.tv_head_image_count)
    TextView mTvCount;
    @Bind(R.id.tv_head_title_info)
    TextView mTvTitleInfo;
    @Bind(R.id.tv_minUnitPrice)
    TextView mTvMinUnitPrice;
    @Bind(R.id.tv_time_price)
    TextView tv_time_price;
    @Bind(R.id.tv_all_price)
    TextView tv_all_price;
    @Bind(R.id.tv_tags)
    TextView mTvTags;
    @Bind(R.id.tv_detail_location)
    TextView mTvLocation;
    @Bind(R.id.tv_load_more_type)
    TextView mTvLoadMoreType;
    @Bind(R.id.tv_project_developers)
    TextView mTvProjectDevelopers;
    @Bind(R.id.tv_project_year)
    TextView mTvProjectYear;
    @Bind(R.id.tv_project_plot_rate)
    TextView mTvProjectPlotRate;
    @Bind(R.id.tv_project_green_rate)
    TextView mTvProjectGreenRate;
    @Bind(R.id.tv_summary)
    TextView tv_summary;
    @Bind(R.id.tv_coreAdvantage)
    TextView tv_coreAdvantage;
    @Bind(R.id.tv_poem)
    TextView tv_poem;
    @Bind(R.id.tv_sale_count)
    TextView tv_sale_count;
    @Bind(R.id.btn_bags)
    Button btn_bags;

    @Bind(R.id.tv_label1)
    TextView mTvLabel1;
    @Bind(R.id.tv_label2)
    TextView mTvLabel2;
    @Bind(R.id.view_slide_line1)
    View mViewLine1;
    @Bind(R.id.view_slide_line2)
    View mViewLine2;


    /**
     * Recomputed on each call() click: the house's own number if it is non-empty, otherwise the
     * customer-service number, with dashes removed before dialing.
     */
    String phoneNumber;
    private SharePopupWindow sharePopup;
    private LoadingDialog2 loadingDialog2;
    /**
     * Texts shown by goFenQuan and goFenShi. They stay null until the matching response in
     * loadDevolutionInfo parses.
     */
    private String devolution;
    private String timeSharing;
    /**
     * Null until loadHouseDetail parses a response; showHouseInfo, the share listeners and the
     * click handlers all read it.
     */
    private HouseDetail houseDetail;
    private String houseId;
    /**
     * The list that backs cottageAdapter. showHouseInfo puts at most two entries in it, and the
     * load-more click replaces its contents in place so the adapter, which keeps this same list,
     * shows everything after refresh.
     */
    private List<HouseDetail.CottageList> cottageList = new ArrayList<>();
    HouseTypeAdapter cottageAdapter;
    private HouseIntroduceAdapter introAdapter;
    private WeChatShare shareHelper;
    private UmengShareHelper umengShareHelper;
    /**
     * Written by the QQ and Sina share clicks just before sharing, and read by
     * shareListener.onResult to credit share points for that link.
     */
    private String shareUrl;

    /**
     * Only a successful share credits points; errors and cancels do nothing.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            SharePointsHelper.addSharePoints(context, "hotailEstate", shareUrl);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * With an empty id the activity shows a toast and finishes without sending any request.
     * Otherwise the detail and the two help texts are requested one after another without waiting
     * for each other. The three price views are then bound with a null value, and showHouseInfo
     * rebinds them with the real values once data arrives.
     */
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        super.onCreateProxy(savedInstanceState);
        houseId = getIntent().getStringExtra("param");
        if (TextUtils.isEmpty(houseId)) {
            ToastUtils.show(context, "度假屋详情ID为空");
            finish();
        } else {
            loadHouseDetail(houseId);
            loadDevolutionInfo();
        }
        PriceTextBinder.bindWanPriceFrom(mTvMinUnitPrice, true, null);
        PriceTextBinder.bindWanPriceFrom(tv_all_price, true, null);
        PriceTextBinder.bindWanPriceFrom(tv_time_price, true, null);
    }

    /**
     * 度假屋详情信息
     */
    void loadHouseDetail(String detailId) {
        // Records startTime so the log lines below can report elapsed milliseconds for the request
        // and for parsing.
        final long startTime = System.currentTimeMillis();
        // The loading dialog is created once and reused, and show is skipped if it is already
        // visible, so repeated calls do not stack dialogs.
        if (loadingDialog2 == null) {
            loadingDialog2 = LoadingDialog2.createDialog(context, "正在加载");
        }
        if (!loadingDialog2.isShowing()) {
            loadingDialog2.show();
        }

        AuthHttpRequest request = new AuthHttpRequest(context);
        String url = WeshareApiUrls.getResortDetailUrl(detailId);
        request.performRequest(Method.GET, url, new RequestListener2() {
            @Override
            public void onSuccess(int code, final String response) {
                LogManager.e("request--->" + (System.currentTimeMillis() - startTime));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog2.dismiss();
                    }
                });
                // houseDetail is assigned before showHouseInfo is posted, so the posted runnable
                // reads the freshly parsed object.
                houseDetail = GsonUtils.fromJson(response,
                        new TypeToken<HouseDetail>() {
                        }.getType());
                trackHouseView();
                LogManager.e("parse--->" + (System.currentTimeMillis() - startTime));
                HouseDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogManager.e("parse--->" + (System.currentTimeMillis() - startTime));
                        showHouseInfo();
                    }
                });
            }

            @Override
            public void onFailure(int code, String errorMsg, ErrorInfo errorInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog2.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Both GETs share one request object with error toasts turned off, so a failure here is silent
     * and the matching text stays null. Each response is parsed into a What, and only one of its
     * fields is kept. Parse exceptions are caught and printed.
     */
    private void loadDevolutionInfo() {
        AuthHttpRequest request = new AuthHttpRequest(context);
        request.setShowErrorToast(false);
        String url = WeshareApiUrls.getWhatDevolutionUrl();
        request.performRequest(Method.GET, url, new RequestListener2() {

            @Override
            public void onSuccess(int code, String response) {
                try {
                    What what = GsonUtils.fromJson(response, What.class);
                    devolution = what.getDevolution();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg, ErrorInfo errorInfo) {

            }
        });
        String timeSharingUrl = WeshareApiUrls.getWhatTimeSharingUrl();
        request.performRequest(Method.GET, timeSharingUrl, new RequestListener2() {

            @Override
            public void onSuccess(int code, String response) {
                try {
                    What what = GsonUtils.fromJson(response, What.class);
                    timeSharing = what.getTimeSharing();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg, ErrorInfo errorInfo) {

            }
        });
    }

    /**
     * Sends two analytics events. The first carries the house name alone. The second pairs the
     * name with a login key value, or with a fixed not-logged-in suffix when
     * LoginState.getUserInfo returns null.
     */
    private void trackHouseView() {
        Map<String, String> params = new HashMap<>();
        params.put("taowuName", houseDetail.getName());
        AnalyticsHelper.onEvent(context, TrackingIds.enterPageTaowu, params);
        Map<String, String> userParams = new HashMap<>();
        if (LoginState.getUserInfo(context) != null) {
            userParams.put("taowuNameUser", houseDetail.getName() + "    " + LoginState.getKeyValue(mPreferences, context));
        } else {
            userParams.put("taowuNameUser", houseDetail.getName() + "  未登录");
        }
        AnalyticsHelper.onEvent(context, TrackingIds.enterAmountTaowu, userParams);
    }

    /**
     * Returns true only once houseDetail is loaded and has a non-empty investment URL; before the
     * detail loads it returns false.
     */
    @Override
    public boolean isPlaneEnabled() {
        if (houseDetail != null && !TextUtils.isEmpty(houseDetail.getInvestmentUrl())) {
            return true;
        }
        return false;
    }

    /**
     * Clicks before the detail loads do nothing. mIsCollected is flipped before the request, so
     * updateCollect receives the desired new state. For example, if the house is not collected, a
     * click sets mIsCollected to true and sends updateCollect(true, ...). onSuccess updates the
     * icon on the UI thread, and onFailure flips the flag back.
     */
    @OnClick(R.id.tv_bottom_collect)
    void onClickCollect() {
        if (houseDetail != null) {
            mIsCollected = !mIsCollected;

            Collect collect = new Collect();
            collect.setId(houseDetail.getId());
            collect.setImageUrl(houseDetail.getDefaultImage());
            collect.setName(houseDetail.getName());
            collect.setSoled(houseDetail.getSaledCount());
            collect.setMainPromotion(houseDetail.getMainPromotion());
            // If the min unit price does not parse as a float, setMinUnitPrice is skipped and the
            // exception is printed, but the rest of the Collect is still sent.
            try {
                collect.setMinUnitPrice(Float.parseFloat(houseDetail.getMinUnitPrice()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            collect.setTags(houseDetail.getTags());
            CollectManager.getInstance(context).updateCollect(mIsCollected, collect, new RequestListener2() {
                @Override
                public void onSuccess(int code, String response) {
                    LoadingDialog2.dismissDialog(context);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mIsCollected) {
                                ToastUtils.show(context, "收藏成功");
                                mTvCollect.setCompoundDrawablesWithIntrinsicBounds(
                                        getResources().getDrawable(R.mipmap.ic_home_collection_red), null, null, null);
                            } else {
                                ToastUtils.show(context, "取消收藏成功");
                                // When the house is uncollected, mBottomNormal chooses between the
                                // nor and pre variants of the white icon.
                                if (mBottomNormal) {
                                    mTvCollect.setCompoundDrawablesWithIntrinsicBounds(
                                            getResources().getDrawable(R.mipmap.ic_detail_favor_white_nor), null, null, null);
                                } else {
                                    mTvCollect.setCompoundDrawablesWithIntrinsicBounds(
                                            getResources().getDrawable(R.mipmap.ic_detail_favor_white_pre), null, null, null);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onFailure(int code, String errorMsg, ErrorInfo errorInfo) {
                    // Undoes the flip made before the request, so mIsCollected again matches the
                    // state before the click.
                    mIsCollected = !mIsCollected;
                    ToastUtils.show(context, errorMsg);
                }
            });
        }
    }

    /**
     * Builds both share helpers and the popup, and wires its four targets. Each listener reads
     * houseDetail at click time. QQ and Sina go through UmengShareHelper with shareListener, which
     * credits points on success. The two WeChat targets go through WeChatShare and record the
     * share type and URL in preferences instead.
     */
    private void setupShareActions() {
        shareHelper = new WeChatShare(HouseDetailActivity.this);
        umengShareHelper = new UmengShareHelper(context);
        sharePopup = new SharePopupWindow(context);
        sharePopup.setQqClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Content is the name and the main promotion on two lines; the link is the house's
                // H5 page built from its id.
                String shareContent = houseDetail.getName() + "\n"
                        + houseDetail.getMainPromotion();
                shareUrl = WeshareApiUrls.getHouseDetailH5Url(houseDetail.getId());
                umengShareHelper.share(SHARE_MEDIA.QQ, shareContent, context.getString(R.string.share_title_sms),
                        shareUrl, umengShareHelper.createImage(houseDetail.getDefaultImage()), shareListener);
            }

        });
        sharePopup.setSinaClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String shareContent = houseDetail.getName() + "\n"
                        + houseDetail.getMainPromotion();
                shareUrl = WeshareApiUrls.getHouseDetailH5Url(houseDetail.getId());
                umengShareHelper.share(SHARE_MEDIA.SINA, shareContent, context.getString(R.string.share_title_pengyouquan),
                        shareUrl, umengShareHelper.createImage(houseDetail.getDefaultImage()), shareListener);
            }
        });
        sharePopup.setWechatFriendClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String thumb = houseDetail.getDefaultImage();

                String title = context.getString(R.string.share_title_pengyouquan);
                String link = WeshareApiUrls.getHouseDetailH5Url(houseDetail.getId());
                String shareContent = houseDetail.getName() + "\n"
                        + houseDetail.getMainPromotion();
                // The friend and circle listeners differ in the boolean passed first, in the title
                // resource, and in whether the name goes into the content or is appended to the
                // title.
                shareHelper.shareWebpageByExtension(false, link, thumb, title,
                        shareContent, "SHARE_COUNT");
                // No shareListener is passed on this path; the share type and URL are saved to
                // preferences instead.
                mPreferences.setPrefString(AppKeys.shareType, "hotailEstate");
                mPreferences.setPrefString(AppKeys.shareUrl, WeshareApiUrls.getHouseDetailH5Url(houseDetail.getId()));
            }
        });
        sharePopup.setWechatCircleClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String thumb = houseDetail.getDefaultImage();

                String title = context.getString(R.string.share_title_pengyou);
                String link = WeshareApiUrls.getHouseDetailH5Url(houseDetail.getId());
                // For the circle target the content is empty and the house name is appended to the
                // title.
                String shareContent = "";
                shareHelper.shareWebpageByExtension(true, link, thumb, title
                        + houseDetail.getName(), shareContent, "SHARE_COUNT");
                mPreferences.setPrefString(AppKeys.shareType, "hotailEstate");
                mPreferences.setPrefString(AppKeys.shareUrl, WeshareApiUrls.getHouseDetailH5Url(houseDetail.getId()));
            }
        });

    }

    /**
     * sharePopup is only created inside showHouseInfo, so the null check keeps this from
     * running before the popup exists.
     */
    @OnClick(R.id.ll_detail_share)
    void share() {
        if (sharePopup != null) {
            sharePopup.showAtBottom();
        }
    }

    /**
     * Returns early until both houseDetail and mImageHouse exist. Otherwise it fills every section
     * of the page from houseDetail, then builds the share popup and sets the visibility of
     * tv_plane from the investment URL.
     */
    void showHouseInfo() {
        if (houseDetail == null || mImageHouse == null) {
            return;
        }
        // The gift button is made visible and clickable only when giftUrl is non-empty; otherwise
        // it keeps whatever visibility the layout gave it.
        if (!TextUtils.isEmpty(houseDetail.getGiftUrl())) {
            btn_bags.setVisibility(View.VISIBLE);
            btn_bags.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("param", houseDetail.getGiftUrl());
                    bundle.putString("IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG", "Weshare大礼包");
                    ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
                }
            });
        }
        // updateReflection is called only when the image finishes loading; on failure or cancel it
        // is not called.
        ImageLoaderUtils.loadImage(houseDetail.getDefaultImage(), mImageHouse, R.drawable.house, true, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                updateReflection();
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });

        mTvTitle.setText(houseDetail.getName());

        mTvTitle2.setText(houseDetail.getName());
        // Appending "" turns the count into a String, because setText with an int would be read as
        // a string resource id.
        mTvCount.setText(houseDetail.getPhotoCount() + "");
        mTvTitleInfo.setText(houseDetail.getMainPromotion());

        // Each price row is hidden when its value is empty. Otherwise the value passed to the
        // binder is NumberUtils.floorToDecimals(value, 1).
        if (TextUtils.isEmpty(houseDetail.getMinTotalPrice())) {
            ll_all_price.setVisibility(View.GONE);
        } else {
            PriceTextBinder.bindWanPriceFrom(tv_all_price, false, NumberUtils.floorToDecimals(houseDetail.getMinTotalPrice(), 1));
        }


        if (TextUtils.isEmpty(houseDetail.getMinUnitPrice())) {
            ll_fen_quan.setVisibility(View.GONE);
        } else {
            PriceTextBinder.bindWanPriceFrom(mTvMinUnitPrice, false, NumberUtils.floorToDecimals(houseDetail.getMinUnitPrice(), 1));
        }
        if (TextUtils.isEmpty(houseDetail.getMinTimePrice())) {
            ll_fen_shi.setVisibility(View.GONE);
        } else {
            PriceTextBinder.bindWanPriceFrom(tv_time_price, false, NumberUtils.floorToDecimals(houseDetail.getMinTimePrice(), 1));
        }
        // Each tag is prefixed with "# " and followed by four spaces. For example, tags ["sea",
        // "view"] give "# sea    # view    " including the trailing spaces. A null list leaves the
        // text unchanged.
        List<String> tags = houseDetail.getTags();
        if (tags != null) {
            String tagText = "";
            Iterator<String> stringIterator = tags.iterator();
            while (stringIterator.hasNext()) {
                tagText += "# " + stringIterator.next() + "    ";
            }
            mTvTags.setText(tagText);
        }
        mTvLocation.setText(houseDetail.getAddress());

        mIsCollected = houseDetail.isCollected();

        /* 本地已知的收藏状态优先于服务器返回的状态 */
        int state = CollectManager.getInstance(context).getCollectState(houseDetail.getId());
        // mIsCollected starts from the server flag, and the local state then decides. A local
        // state of -1 keeps the server value for both the flag and the icon, 1 forces collected,
        // and any other value forces not collected.
        if (state == -1) {
            if (houseDetail.isCollected()) {
                mTvCollect.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.mipmap.ic_home_collection_red), null, null, null);
            } else {
                mTvCollect.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.mipmap.ic_detail_favor_white_nor), null, null, null);
            }
        } else if (state == 1) {
            mIsCollected = true;
            mTvCollect.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.mipmap.ic_home_collection_red), null, null, null);
        } else {
            mIsCollected = false;
            mTvCollect.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.mipmap.ic_detail_favor_white_nor), null, null, null);
        }

        //房型
        final List<HouseDetail.CottageList> cottages = houseDetail.getCottageList();
        // Five cottages show the first two and keep load-more visible. Two or fewer show them all
        // and hide load-more. A null or empty list hides load-more and leaves the adapter empty.
        if (cottages != null && !cottages.isEmpty()) {
            if (cottages.size() <= 2) {
                cottageList.addAll(cottages);
                mTvLoadMoreType.setVisibility(View.GONE);
            } else {
                cottageList.add(cottages.get(0));
                cottageList.add(cottages.get(1));
            }
        } else {
            mTvLoadMoreType.setVisibility(View.GONE);
        }

        cottageAdapter = new HouseTypeAdapter(context, cottageList);
        mLvHouse.setAdapter(cottageAdapter);

        // The listener is attached even when load-more is hidden; it can then only be reached if
        // the view becomes visible again.
        mTvLoadMoreType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing before addAll keeps the two preview entries from appearing twice. The
                // adapter holds the same list object, so refresh redraws it with all the cottages.
                mTvLoadMoreType.setVisibility(View.GONE);
                cottageList.clear();
                cottageList.addAll(cottages);
                mLvHouse.refresh();
            }
        });

        // A zero value is shown as placeholder text. Otherwise a unit is appended, for example
        // year 70 gives "70年", greening 35 gives "35%", and the plot rate gets no unit.
        String yearText = houseDetail.getPropertyYear() == 0 ? "暂无" : houseDetail.getPropertyYear() + "年";
        String plotRateText = houseDetail.getPlotRate() == 0 ? "暂无" : houseDetail.getPlotRate() + "";
        String greenRateText = houseDetail.getGreeningRate() == 0 ? "暂无" : houseDetail.getGreeningRate() + "%";

        mTvProjectDevelopers.setText(houseDetail.getDeveloper());
        mTvProjectYear.setText(yearText);
        mTvProjectPlotRate.setText(plotRateText);
        mTvProjectGreenRate.setText(greenRateText);

        tv_summary.setText(houseDetail.getSummary());
        tv_coreAdvantage.setText(houseDetail.getCoreAdvantage());

        // The sales row is shown only for a non-zero count; with zero it keeps the layout's
        // visibility.
        if (houseDetail.getSaledCount() != 0) {
            ll_sale_count.setVisibility(View.VISIBLE);
            tv_sale_count.setText(houseDetail.getSaledCount() + "份");
        }
        // Fills the list with the introduction content. selectTab is not called here, so the label
        // colours and lines stay as the layout sets them.
        showIntroduction(true);

        // The popup is built here, with houseDetail already set, so the share listeners have data
        // to read.
        setupShareActions();

        if (TextUtils.isEmpty(houseDetail.getInvestmentUrl())) {
            tv_plane.setVisibility(View.GONE);
        } else {
            tv_plane.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Passing true shows the poem when it is non-empty and lists the introduce items. Passing
     * false hides the poem and lists the around-tips items. A new adapter is created on every
     * call, and nothing happens before houseDetail loads.
     */
    public void showIntroduction(boolean introduction) {
        if (houseDetail != null) {
            if (introduction) {
                if (TextUtils.isEmpty(houseDetail.getPoem())) {
                    tv_poem.setVisibility(View.GONE);
                } else {
                    tv_poem.setVisibility(View.VISIBLE);
                    tv_poem.setText(houseDetail.getPoem());
                }
                introAdapter = new HouseIntroduceAdapter(context, houseDetail.getIntroduce());
            } else {
                tv_poem.setVisibility(View.GONE);
                introAdapter = new HouseIntroduceAdapter(context, houseDetail.getAroundTips());
            }
            lv_project.setAdapter(introAdapter);
        }
    }

    /**
     * Each tab first updates the label and line styling through selectTab, then swaps the list
     * content. Any other id is ignored.
     */
    @OnClick({R.id.tv_label1, R.id.tv_label2})
    void swtichTitle(View view) {
        switch (view.getId()) {
            case R.id.tv_label1:
                selectTab(0);
                showIntroduction(true);
                break;

            case R.id.tv_label2:
                selectTab(1);
                showIntroduction(false);
                break;
            default:
                break;
        }
    }

    /**
     * Resets both labels to gray and hides both lines, then highlights only the chosen one. A
     * position other than 0 or 1 leaves both labels gray and both lines hidden.
     */
    private void selectTab(int position) {
        mTvLabel1.setTextColor(getResources().getColor(R.color.gray_9));
        mTvLabel2.setTextColor(getResources().getColor(R.color.gray_9));

        mViewLine1.setVisibility(View.INVISIBLE);
        mViewLine2.setVisibility(View.INVISIBLE);

        if (position == 0) {
            mViewLine1.setVisibility(View.VISIBLE);
            mTvLabel1.setTextColor(getResources().getColor(R.color.main));
        } else if (position == 1) {
            mViewLine2.setVisibility(View.VISIBLE);
            mTvLabel2.setTextColor(getResources().getColor(R.color.main));
        }
    }

    /**
     * Opens the gallery with the house id and name, and does nothing before the detail loads.
     */
    @OnClick({R.id.view_null, R.id.tv_head_image_count})
    void gotoPhoto() {
        if (houseDetail != null) {
            Bundle bundle = new Bundle();
            bundle.putString("IKEY_HOUSE_GALLERY_ID", houseDetail.getId());
            bundle.putString("IKEY_HOUSE_LOCATION_NAME", houseDetail.getName());
            ActivityUtils.startNewActivity(context, HouseGalleryActivity.class, bundle);
        }
    }

    /**
     * Opens the investment URL in a web view; tv_plane is shown only when that URL is non-empty.
     */
    @OnClick(R.id.tv_plane)
    void plane() {
        LogManager.i("了解投资计划");
        WebUtils.openWebView(context, houseDetail.getInvestmentUrl());
    }

    /**
     * The coordinates are added only when present, so without them the location screen receives
     * just the name.
     */
    @OnClick(R.id.tv_detail_location)
    void gotoLocation() {
        if (houseDetail != null) {
            Bundle bundle = new Bundle();
            bundle.putString("IKEY_HOUSE_LOCATION_NAME", houseDetail.getName());
            if (houseDetail.getCoordinate() != null) {
                bundle.putDouble("IKEY_HOUSE_LOCATION_LATITUDE", houseDetail.getCoordinate().getLatitude());
                bundle.putDouble("IKEY_HOUSE_LOCATION_LONGITUDE", houseDetail.getCoordinate().getLongitude());
            }
            ActivityUtils.startNewActivity(context, HouseLocationActivity.class, bundle);
        }
    }

    /**
     * The prompt shows the number with its dashes, and the dashes are stripped afterwards for
     * dialing. For example, "12-34" is displayed as "12-34" and dialed as "1234".
     */
    @OnClick(R.id.ll_detail_free)
    void call() {
        phoneNumber = CustomerServicePhone.getCustomerServicePhone(context);
        if (houseDetail != null) {
            if (!TextUtils.isEmpty(houseDetail.getPhoneNumber())) {
                phoneNumber = houseDetail.getPhoneNumber();
            }
        }
        final PromptDialog dialog = PromptDialog.create(context, "提示", "拨打" + phoneNumber);
        phoneNumber = phoneNumber.replaceAll("-", "");
        LogManager.i("tel : " + phoneNumber);
        // The dial and its analytics event happen only when the user confirms the dialog.
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.call(context, phoneNumber);
                if (houseDetail != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("projectName", houseDetail.getName());
                    AnalyticsHelper.onEvent(context, TrackingIds.enterCallTaowu, params);
                }
            }
        });
        dialog.show();
    }

    /**
     * Passes houseId from the launching intent, not houseDetail's id, under the "param" extra, and
     * only after the detail has loaded.
     */
    @OnClick(R.id.ll_go_buy)
    void goBuy() {
        if (houseDetail != null) {
            EventReporter.reportEvent(context, TrackingIds.clickYuyueCount);
            Intent intent = new Intent(context, SaleActivity.class);
            intent.putExtra("param", houseId);
            startActivity(intent);
        }
    }

    /**
     * Shows the devolution text fetched by loadDevolutionInfo in a prompt dialog; goFenShi below
     * does the same with timeSharing.
     */
    @OnClick(R.id.tv_detail_help)
    void goFenQuan() {
        PromptDialog dialog = PromptDialog.create(context, devolution);
        dialog.show();
    }

    @OnClick(R.id.tv_detail_time)
    void goFenShi() {
        PromptDialog dialog = PromptDialog.create(context, timeSharing);
        dialog.show();
    }

    /**
     * After the default handling, the result is forwarded to UmengShareHelper so the QQ and Sina
     * share flows receive it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmengShareHelper.onActivityResult(context, requestCode, resultCode, data);
    }

    /**
     * Dismisses the popup if it was built and drops the reference once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sharePopup != null) {
            sharePopup.dismiss();
            sharePopup = null;
        }
    }
}
