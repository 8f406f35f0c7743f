/*
 * Shows one holiday-home listing and drives booking from it. onCreateProxy sets the layout, reads
 * the estate id and dates from the intent, then starts two independent requests. One loads the
 * cutoff-time config, whose callback recomputes the default stay dates and then fetches the
 * bookable room kinds for them. The other loads the detail, whose result fills the page, the share
 * popup and the booking dialog. calendarDialog and the selectedCheckIn/selectedCheckOut dates are
 * shared by both paths and by the calendar result handler, which refetches room kinds after a new
 * date choice. Picking a room kind checks the cutoff rule, asks a second config flag whether
 * booking is open, then opens order confirmation or login.
 */
package com.mellevia.ws.oldschedule.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.core.common.tool.Preferences;
import com.core.common.tool.ToastUtils;
import com.example.administrator.umenglibrary.third.analytics.AnalyticsHelper;
import com.example.administrator.umenglibrary.third.share.UmengShareHelper;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.calendar.CalendarActivity;
import com.mellevia.ws.chat.controller.LoginChatActivity;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.home.controller.HouseDetailActivity;
import com.mellevia.ws.home.controller.HouseLocationActivity;
import com.mellevia.ws.home.view.SharePopupWindow;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.utils.HouseDescriptionFormatter;
import com.mellevia.ws.mall.utils.SpannableTextHelper;
import com.mellevia.ws.mall.view.DeviceDialog;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.model.mall.DeviceEntity;
import com.mellevia.ws.model.mall.OrderInfo;
import com.mellevia.ws.model.schedule.ChildHomeType;
import com.mellevia.ws.model.schedule.DetailDialogType;
import com.mellevia.ws.model.schedule.ScheduleDetailEntity;
import com.mellevia.ws.model.schedule.ShareType;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.schedule.controller.CommentActivity;
import com.mellevia.ws.schedule.controller.CommentGalleryActivity;
import com.mellevia.ws.schedule.util.ShareClickListener;
import com.mellevia.ws.schedule.view.ArcScoreView;
import com.mellevia.ws.schedule.view.ChildHouseTypePopup;
import com.mellevia.ws.schedule.view.ExhibitionDetailDialog;
import com.mellevia.ws.view.CusScrollView;
import com.mellevia.ws.view.FlowLayout;
import com.mellevia.ws.view.PairClickListener;
import com.mellevia.ws.widget.CallDialogHelper;
import com.mellevia.ws.widget.GalleryImage;
import com.mellevia.ws.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lifecycle entry is onCreateProxy rather than onCreate. The context, requestManager and
 * mPreferences used below come from WBaseActivity.
 */
public class ScheduleDetailActivity extends WBaseActivity{




    // title
    @Bind(R.id.rl_head)
    View mHeadView;// 顶部 title 栏
    @Bind(R.id.iv_head_left)
    ImageView mIvBack;// back 按钮
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;// 酒店名称 title


    // detail
    @Bind(R.id.gv_photos)
    GalleryImage mGvHeadPhotos;// 头部图片
    @Bind(R.id.tv_title)
    TextView mTvTitle;// 名称
    @Bind(R.id.tv_room_info)
    TextView mTvRoomInfo;// 房型、面积、卫浴、床型等信息
    @Bind(R.id.iv_image_map)
    ImageView mIvImageMap;// 位置缩略图
    @Bind(R.id.tv_schedule_address)
    TextView mTvAddress;
    @Bind(R.id.ll_score)
    LinearLayout mLlScore;// 评分
    @Bind(R.id.tv_commentNum)
    TextView mTvCommentNum;// 点评总数
    @Bind(R.id.tv_last_comment)
    TextView mTvtLastComment;// 点评内容
    @Bind(R.id.tv_holiday_introduce)
    TextView mTvHolidayIntroduce;// 简介
    @Bind(R.id.tv_introduce_title)
    TextView mTvIntroduceTitle;//简介title
    @Bind(R.id.tv_detail_and_regular)
    TextView mTvDetailRegular;// 细则
    @Bind(R.id.tv_exchange_price)
    TextView tvExchangePrice;


    // layout
    @Bind(R.id.fl_layout)
    FlowLayout mFlowLayout;
    @Bind(R.id.ll_layout_detail_score)
    LinearLayout mLlDetailScore;
    @Bind(R.id.ll_detail_introduce)
    LinearLayout mLlDetailIntroduce;
    @Bind(R.id.ll_detail_and_regular)
    LinearLayout mLlDetailRegular;

    // ScrollView
    @Bind(R.id.sv_scrollview)
    CusScrollView mScrollView;

    // 默认简介标题
    private String defaultIntroTitle = "度假屋介绍";
    // 对话框
    private ChildHouseTypePopup calendarDialog;
    /**
     * Stays null until the detail is bound, so a matching-set click before then shows nothing.
     */
    private DeviceDialog matchingSetDialog;
    /**
     * Rebuilt by setupShare on every share click.
     */
    private SharePopupWindow sharePopup;
    /**
     * Shared by the booking check and the calendar-result refetch; whichever of those callbacks
     * finishes dismisses the dialog currently held here.
     */
    LoadingDialog2 loadingDialog;

    @Bind(R.id.tv_distance)
    TextView tv_distance;


    @Bind(R.id.iv_taowu_detail)
    ImageView taoWuImageView;


    @Bind(R.id.tv_on_line_time)
    TextView onLineTime;

    @Bind(R.id.view_price_divider)
    View view_price_divider;
    @Bind(R.id.ll_exchange_price)
    LinearLayout ll_exchange_price;
    @Bind(R.id.ll_market_price)
    LinearLayout ll_market_price;
    @Bind(R.id.tv_market_price)
    TextView tvMardketPrice;
    @Bind(R.id.view_dis)
    View view_dis;


    // 变化后的时间
    private long selectedCheckIn;
    private long selectedCheckOut;
    private ScheduleDetailEntity scheduleDetail;
    /**
     * Read from the intent flag, then passed to the room-type dialog as the travel mode and
     * forwarded to the order screen.
     */
    private boolean weShareType;

    /**
     * The scroll distance over which the title bar fades in; updateHeaderAlpha divides by it.
     */
    private int headerImageHeight;// 顶部图片的高度
    private String estateId;// id
    /**
     * Bundle.getLong returns 0 when a key is absent. A checkOutTime of 0 is what makes
     * updateDefaultDates choose dates itself.
     */
    private long checkInTime;// 入住时间
    private long checkOutTime;// 离店时间

    // 截单时刻的时和分，默认为 17：30，由后台配置
    private int cutoffHour = 17;
    private int cutoffMinute = 30;


    /**
     * initData must run first because it reads estateId and creates calendarDialog, which both
     * request callbacks use. The two requests run concurrently, and either may finish first.
     */
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_schedule_detail);

        initData();
        loadCutoffConfig();
        loadDetail();
    }

    /**
     * 加载截单配置，完成后加载度假屋类型
     */
    private void loadCutoffConfig() {
        // The value is expected as "HH:mm", e.g. "18:00" gives cutoffHour 18 and cutoffMinute 0. A
        // null value, a value without a colon or a non-number throws a RuntimeException, which is
        // caught. With "18", the hour becomes 18 and the minute stays 30.
        ConfigLoader.requestConfig(context, "hotailestate.time", new ConfigLoader.ConfigCallback() {
            @Override
            public void onConfig(boolean isSuccess, CommonConfig config) {
                if (isSuccess) {
                    String configValue = config.getValue();
                    try {
                        String[] parts = configValue.split(":");
                        cutoffHour = Integer.parseInt(parts[0]);
                        cutoffMinute = Integer.parseInt(parts[1]);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                // Runs whether or not the config succeeded, so room kinds still load on failure.
                // The dates must be set first because loadRoomKinds puts them into the request
                // URL.
                updateDefaultDates();
                loadRoomKinds();

            }
        });
    }


    /**
     * With no extras, estateId stays null and the dates stay 0; loadDetail then returns early and
     * the page stays empty.
     */
    private void initData() {
        // 获取顶部图片的高度
        headerImageHeight = getResources().getDimensionPixelSize(R.dimen.gallery_image_height);
        calendarDialog = new ChildHouseTypePopup(ScheduleDetailActivity.this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            checkInTime = bundle.getLong("IKEY_CHECK_IN_TIME");
            checkOutTime = bundle.getLong("IKEY_CHECK_OUT_TIME");
            estateId = bundle.getString("param");
            weShareType = bundle.getBoolean("IKEY_WESHARE_TYPE");

        }

        mTvIntroduceTitle.setText(defaultIntroTitle);

        // The selection starts at the intent dates so a stay chosen on the previous screen carries
        // over.
        selectedCheckIn = checkInTime;
        selectedCheckOut = checkOutTime;

        // 监听滚动条
        mScrollView.setOnScrollChangedListener(new CusScrollView.OnScrollChangedListener() {
            @Override
            public void onScroll(boolean isScrollToUp, int l, int t, int oldl, int oldt) {
                updateHeaderAlpha(isScrollToUp, t);
            }
        });
    }

    /**
     * 根据当前时间和截单策略更新默认入住和离店日期
     */
    private void updateDefaultDates() {
        Date currentDate = new Date();
        long currentTime = System.currentTimeMillis();
        Calendar cutoffCalendar = Calendar.getInstance();
        cutoffCalendar.set(Calendar.HOUR_OF_DAY, cutoffHour);
        cutoffCalendar.set(Calendar.MINUTE, cutoffMinute);
        cutoffCalendar.set(Calendar.MILLISECOND, 0);
        // Example with a 17:30 cutoff: at 10:00 addDays stays 1, so check-in is now+1 day and
        // check-out now+2 days; at 18:00 addDays is 2, giving now+2 and now+3. The results keep
        // the current clock time rather than midnight.
        int addDays = 1;
        if (currentTime > cutoffCalendar.getTimeInMillis()) {
            addDays++;
        }

        // 设置默认的时间
        if (checkOutTime == 0) {
            selectedCheckIn = currentDate.getTime() + DateUtils.ONE_DAY_MILLIS * addDays;
        }
        if (checkOutTime == 0) {
            selectedCheckOut = currentDate.getTime() + DateUtils.ONE_DAY_MILLIS * (addDays + 1);
        }
        if (calendarDialog != null) {
            // The dialog is updated through runOnUiThread, so it is safe whichever thread calls
            // this method.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    calendarDialog.setCheckInTime(selectedCheckIn);
                    calendarDialog.setCheckOutTime(selectedCheckOut);
                }
            });
        }
    }

    /**
     * These are the dates the calendar screen greys out. Today is always greyed, and after the
     * cutoff tomorrow is too; e.g. at 18:00 with a 17:30 cutoff the list holds today and tomorrow
     * in compact format.
     */
    private ArrayList<String> getGrayDates() {
        ArrayList<String> grayDates = new ArrayList<>();
        grayDates.add(DateUtils.formatDateCompact(System.currentTimeMillis()));
        long currentTime = System.currentTimeMillis();
        Calendar cutoffCalendar = Calendar.getInstance();
        cutoffCalendar.set(Calendar.HOUR_OF_DAY, cutoffHour);
        cutoffCalendar.set(Calendar.MINUTE, cutoffMinute);
        cutoffCalendar.set(Calendar.MILLISECOND, 0);
        if (currentTime > cutoffCalendar.getTimeInMillis()) {
            grayDates.add(DateUtils.formatDateCompact(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS));
        }
        return grayDates;
    }

    /**
     * 获取德假屋详情
     */
    private void loadDetail() {
        if (estateId == null) {
            LogManager.e("id is null ");
            return;
        }

        final LoadingDialog2 dialog = LoadingDialog2.createDialog(context, getString(R.string.default_loading));
        dialog.show();

        String url = WeshareApiUrls.getRoomKindUrl(estateId);
        requestManager.performRequest(Method.GET, url, new RequestListener2() {
            @Override
            public void onSuccess(int code, String originalData) {
                // Dismissal is posted to the UI thread, while parsing and tracking run in the
                // callback itself.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                // If parsing yields null, tracking is skipped and bindDetail does nothing, leaving
                // the page unfilled.
                scheduleDetail = GsonUtils.fromJson(originalData, ScheduleDetailEntity.class);
                if (scheduleDetail != null) {
                    trackDetailView();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Posted because bindDetail touches views.
                        bindDetail();
                    }
                });

            }

            @Override
            public void onFailure(int statusCode, String message, ErrorInfo errorInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends two events: one keyed by estate name plus title, and one that also appends the user
     * key or a not-logged-in marker, so views can be counted per user.
     */
    private void trackDetailView() {
        Map<String, String> events = new HashMap<>();
        events.put("holidayName", scheduleDetail.getEstateName() + scheduleDetail.getTitle());
        AnalyticsHelper.onEvent(context, TrackingIds.enterPageDujia,events);
        Map<String,String> authorizedEvents = new HashMap<>();
        if (LoginState.getUserInfo(context) != null) {
            authorizedEvents.put("holidayNameUser", scheduleDetail.getEstateName() + scheduleDetail.getTitle() + "    " + LoginState.getKeyValue(mPreferences, context));
        } else {
            authorizedEvents.put("holidayNameUser", scheduleDetail.getEstateName() + scheduleDetail.getTitle() + "  未登录");
        }
        AnalyticsHelper.onEvent(context, TrackingIds.enterAmountDujia,authorizedEvents);
    }


    /**
     * Each non-empty distance adds a line of label, value and kilometre unit ending in a newline.
     * The decoration year comes last, without a newline. For example, airport "12" and centre "3"
     * produce two lines; the text view and its divider appear only if something was appended.
     */
    private void fillDistanceInfo() {

        StringBuilder distanceBuilder = new StringBuilder();
        ScheduleDetailEntity.HotailEstate hotailEstate = scheduleDetail.getHotailEstate();
        if (hotailEstate != null) {

            if (!TextUtils.isEmpty(hotailEstate.getDistanceAirport())) {
                distanceBuilder.append("离机场距离：");
                distanceBuilder.append(hotailEstate.getDistanceAirport());
                distanceBuilder.append(" 公里").append("\n");
            }
            if (!TextUtils.isEmpty(hotailEstate.getDistanceCenter())) {
                distanceBuilder.append("离市中心距离：");
                distanceBuilder.append(hotailEstate.getDistanceCenter());
                distanceBuilder.append(" 公里").append("\n");
            }
            if (!TextUtils.isEmpty(hotailEstate.getDistanceMotorway())) {
                distanceBuilder.append("离高速入口距离：");
                distanceBuilder.append(hotailEstate.getDistanceMotorway());
                distanceBuilder.append(" 公里").append("\n");
            }
            if (!TextUtils.isEmpty(hotailEstate.getDistanceRailway())) {
                distanceBuilder.append("离火车站距离：");
                distanceBuilder.append(hotailEstate.getDistanceRailway());
                distanceBuilder.append(" 公里").append("\n");
            }
            if (!TextUtils.isEmpty(hotailEstate.getDecoratedYear())) {
                distanceBuilder.append("装修年份：");
                distanceBuilder.append(DateUtils.toYear(hotailEstate.getDecoratedYear()) + "年");
            }
            if (!TextUtils.isEmpty(distanceBuilder.toString())) {
                tv_distance.setVisibility(View.VISIBLE);
                view_dis.setVisibility(View.VISIBLE);
                tv_distance.setText(distanceBuilder.toString());
            }

            // 房产上线时间
            if (!TextUtils.isEmpty(hotailEstate.getDeliveryDate())) {
                onLineTime.setVisibility(View.VISIBLE);
                // append adds to whatever the view already shows, so this expects to run once per
                // page.
                onLineTime.append("预计 ");
                String date = hotailEstate.getDeliveryDate();
                // Colours the whole date span with color_price at size 13, between the plain
                // prefix and suffix.
                SpannableTextHelper.appendColorAndSize(context, onLineTime, date, 0, date.length(), R.color.color_price, 13);
                onLineTime.append(" 开放预定入住");
            }

            // The resort image appears only when both id and url exist. Clicking it opens
            // HouseDetailActivity with that resort id.
            if (!TextUtils.isEmpty(hotailEstate.getResortId()) && !TextUtils.isEmpty(hotailEstate.getResortUrl())) {
                taoWuImageView.setVisibility(View.VISIBLE);

                ImageLoaderUtils.loadImage(hotailEstate.getResortUrl(), taoWuImageView, R.drawable.house);

            }

        }

    }

    /**
     * 添加数据
     */
    private void bindDetail() {
        if (scheduleDetail != null) {
            fillDistanceInfo();
            // 填充价格
            if (TextUtils.isEmpty(scheduleDetail.getRmbBottomPrice())) {
                ll_market_price.setVisibility(View.GONE);
                view_price_divider.setVisibility(View.GONE);
            } else {
                tvMardketPrice.setText(NumberUtils.formatNumberString(scheduleDetail.getRmbBottomPrice()));
            }
            if (TextUtils.isEmpty(scheduleDetail.getCoinBottomPrice())) {
                ll_exchange_price.setVisibility(View.GONE);
                view_price_divider.setVisibility(View.GONE);
            } else {
                tvExchangePrice.setText(NumberUtils.formatNumberString(scheduleDetail.getCoinBottomPrice()));
            }


            // 图片
            if (scheduleDetail.getPictures() != null) {
                mGvHeadPhotos.setShowCount(true);
                mGvHeadPhotos.setImageUrl(scheduleDetail.getPictures());
                mGvHeadPhotos.setTextCountBackgroundDrawable(R.drawable.bg_count);
                mGvHeadPhotos.setOnItemClickListener(new PairClickListener() {

                    @Override
                    public void onPairClick(View parent, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("IKEY_COMMENT_GALLERY_POSITION", position);
                        bundle.putStringArrayList("IKEY_COMMENT_GALLERY_LIST", (ArrayList<String>) scheduleDetail.getPictures());
                        bundle.putString("IKEY_COMMENT_GALLERY_TILTLE", scheduleDetail.getEstateName() + scheduleDetail.getTitle());
                        ActivityUtils.startNewActivity(context, CommentGalleryActivity.class, bundle);
                    }
                });
            }
            // 名称
            String cityName = scheduleDetail.getDest() != null ? scheduleDetail.getDest().getName() : "";
            mTvTitle.setText(DisplayUtils.formatResortTitle(context, cityName, scheduleDetail.getEstateName(), scheduleDetail.getTitle()));
            if (scheduleDetail.getResortTypeList() != null) {
                // Resort types go into mTvRoomInfo first and the room summary is appended after
                // them in the same view.
                String resortTypeList = joinNonEmpty(scheduleDetail.getResortTypeList());
                mTvRoomInfo.append(resortTypeList);
            }
            // 房型、面积、卫浴、床型等信息
            String summary = HouseDescriptionFormatter.formatSummaryWithBeds(
                    scheduleDetail.getRoomNum(),
                    scheduleDetail.getHallNum(),
                    scheduleDetail.getWashroomNum(),
                    scheduleDetail.getArea(),
                    scheduleDetail.getBedNum(),
                    scheduleDetail.getLiveNum()

            );

            mTvRoomInfo.append(summary);



            // flow layout
            List<String>featureTypes = scheduleDetail.getFeatureTypeList();
            fillTags(featureTypes);

            // 评分
            List comments = scheduleDetail.getCommentList();
            // The score block appears only when there is at least one comment. The average score
            // is drawn by an ArcScoreView added into mLlScore, next to the comment count and the
            // latest comment.
            if (comments != null && !comments.isEmpty()) {
                mLlDetailScore.setVisibility(View.VISIBLE);
                try {

                    float score = (float)scheduleDetail.getCommentAverageScore();
                    ArcScoreView arcScoreView = new ArcScoreView(this, score);
                    arcScoreView.setDegree(5);
                    mLlScore.addView(arcScoreView);
                    mTvCommentNum.setText("共" + comments.size() + "条评论");
                    mTvtLastComment.setText(scheduleDetail.getLastComment());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                mLlDetailScore.setVisibility(View.GONE);
            }
            // 地址
            mTvAddress.setText(scheduleDetail.getEstateAddress());
            // 显示地图
            String imageUrl = WeshareApiUrls.getMapStaticImageUrl(scheduleDetail.getCoordinatesX(), scheduleDetail.getCoordinatesY(), 14);
            ImageLoaderUtils.loadImage(imageUrl, mIvImageMap, R.drawable.house);
            // 简介
            if (TextUtils.isEmpty(scheduleDetail.getInstructions())) {
                mLlDetailIntroduce.setVisibility(View.GONE);
            } else {
                mLlDetailIntroduce.setVisibility(View.VISIBLE);
                mTvHolidayIntroduce.setText(scheduleDetail.getInstructions());
            }
            // 细则
            if (TextUtils.isEmpty(scheduleDetail.getDetails())) {
                mLlDetailRegular.setVisibility(View.GONE);
            } else {
                mLlDetailRegular.setVisibility(View.VISIBLE);
                mTvDetailRegular.setText(scheduleDetail.getDetails());
            }

            // 设施列表
            bindFacilities();

            // 填充分享内容
            setupShare();

            // 填充预定对话框的内容
            setupCalendarView();
        }

    }

    /**
     * 填充标签
     */
    private void fillTags(List<String> tags) {

        if (tags == null || tags.isEmpty()) {
            return;
        }
        if (mFlowLayout == null) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            if (!TextUtils.isEmpty(tag)) {
                TextView tagTextView = new TextView(this);
                tagTextView.setTextColor(getResources().getColor(android.R.color.white));
                tagTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.general_orange_oval_bg));
                tagTextView.setPadding(24, 8, 24, 8);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                params.setMargins(12, 0, 12, 20);
                tagTextView.setLayoutParams(params);
                tagTextView.setText(tag);
                mFlowLayout.addView(tagTextView);
            }
        }
    }

    /**
     * The dialog is created even when the facilities map is null, in which case it opens empty.
     * The three keys are passed in fixed order, and a missing key passes null for that group.
     */
    private void bindFacilities() {
        matchingSetDialog = new DeviceDialog(ScheduleDetailActivity.this);
        Map<String, List<DeviceEntity>> deviceMap = scheduleDetail.getHotelfacilitiesMap();
        if (deviceMap != null) {

            List<DeviceEntity> barDeviceList = deviceMap.get("electricals");
            List<DeviceEntity> bedDeviceList = deviceMap.get("dailyNecessities");
            List<DeviceEntity> bathDeviceList = deviceMap.get("services");
            matchingSetDialog.bindDevices(barDeviceList, bedDeviceList, bathDeviceList);
        }
    }

    /**
     * 设置预定对话框的内容
     */
    private void setupCalendarView() {
        String cityName = scheduleDetail.getDest() != null ? scheduleDetail.getDest().getName() : "";
        calendarDialog.setTitleText(DisplayUtils.formatResortTitle(context, cityName, scheduleDetail.getEstateName(), scheduleDetail.getTitle()));
        calendarDialog.setCheckInTime(selectedCheckIn);
        calendarDialog.setCheckOutTime(selectedCheckOut);

        calendarDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CalendarActivity.class);

                Bundle bundle = new Bundle();
                bundle.putLong("IKEY_CHECK_IN_TIME", selectedCheckIn);
                bundle.putLong("IKEY_CHECK_OUT_TIME", selectedCheckOut);
                ArrayList list = getGrayDates();
                bundle.putStringArrayList("IKEY_CHECK_GRAY_TIME", list);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1062);
            }
        });
    }

    /**
     * A null list, as from a failed parse, leaves the dialog unchanged. The inner check is
     * repeated because release may null calendarDialog between posting and running.
     */
    private void showRoomTypes(final List<ChildHomeType> childTypes) {
        if (childTypes != null && calendarDialog != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (calendarDialog == null) {
                        return;
                    }
                    calendarDialog.setTravelMode(weShareType);
                    calendarDialog.setChildTypes(childTypes);
                    calendarDialog.setCallback(new PairClickListener() {
                        @Override
                        public void onPairClick(final View parent, View view, final int position) {
                            if (scheduleDetail != null) {
                               if(!isCheckInValid()){
                                   return;
                               }
                                loadingDialog = LoadingDialog2.createDialog(context,"正在请求");
                                loadingDialog.show();
                                ConfigLoader.requestConfig(context, "hotailestate.opentime", new ConfigLoader.ConfigCallback() {
                                    @Override
                                    public void onConfig(boolean isSuccess, CommonConfig config) {
                                        // onDestroy nulls context, so a config reply arriving
                                        // after the activity is gone does nothing.
                                        if (context != null) {
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }
                                            if (isSuccess && "N".equals(config.getValue())) {
                                                ToastUtils.show(context, "很抱歉，暂不可预订度假屋");
                                            } else {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EventReporter.reportEvent(context, TrackingIds.clickYudingCount);
                                                        if (calendarDialog != null) {
                                                            calendarDialog.dismiss();
                                                        }
                                                        // position indexes the same childTypes list the
                                                        // dialog was given.
                                                        scheduleDetail.setChildHomeType(childTypes.get(position));
                                                        OrderInfo orderInfo = new OrderInfo();
                                                        orderInfo.setScheduleDetailEntity(scheduleDetail);
                                                        scheduleDetail.setCheckInTime(selectedCheckIn);
                                                        scheduleDetail.setCheckOutTime(selectedCheckOut);
                                                        Bundle bundle = new Bundle();
                                                        bundle.putSerializable("IKEY_ORDER_INFO", orderInfo);
                                                        bundle.putBoolean("IKEY_WESHARE_TYPE", weShareType);
                                                        // A logged-out user goes to LoginActivity carrying
                                                        // the confirmation class under
                                                        // IKEY_ORDER_LOGIN_CLASS as the screen to open next,
                                                        // the same pattern the customer-service click uses.
                                                        if (!LoginState.isLoginSucceed(new Preferences(context))) {
                                                            bundle.putSerializable("IKEY_ORDER_LOGIN_CLASS", ScheduleOrderConfirmActivity.class);
                                                            ActivityUtils.startNewActivity(context, LoginActivity.class, bundle);
                                                        } else {
                                                            ActivityUtils.startNewActivity(context, ScheduleOrderConfirmActivity.class, bundle);
                                                        }
                                                    }
                                                });


                                            }
                                        }
                                    }
                                });

                            } else {
                                ToastUtils.show(context, "数据异常");
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 检查选择的入住日期是否是今天及今天之前的日期
     *
     * @return true 合法，否则不合法
     */
    private boolean isCheckInValid() {
        boolean valid = true;
        long currentTime = System.currentTimeMillis();
        Calendar cutoffCalendar = Calendar.getInstance();
        cutoffCalendar.set(Calendar.HOUR_OF_DAY, cutoffHour);
        cutoffCalendar.set(Calendar.MINUTE, cutoffMinute);
        cutoffCalendar.set(Calendar.MILLISECOND, 0);
        if (currentTime > cutoffCalendar.getTimeInMillis()) {
            long afterTomorrow = DateUtils.startOfDay(System.currentTimeMillis()) + DateUtils.ONE_DAY_MILLIS * 2;
            if (selectedCheckIn < afterTomorrow) {
                ToastUtils.show(context, "当前日期已过期，请重新选择入离日期");
                valid = false;
            }
        } else {
            long tomorrow = DateUtils.startOfDay(System.currentTimeMillis()) + DateUtils.ONE_DAY_MILLIS;
            if (selectedCheckIn < tomorrow) {
                ToastUtils.show(context, "当前日期已过期，请重新选择入离日期");
                valid = false;
            }
        }
        return valid;
    }

    //---------------------------click event start----------------------------------
    @OnClick(R.id.iv_head_left)
    void gotoBack() {
        beforeFinish();
        finish();
    }

    @OnClick({R.id.iv_taowu_detail, R.id.iv_customer_service,R.id.ll_matching_set, R.id.ll_detail_free, R.id.ll_go_buy,R.id.ll_layout_map, R.id.ll_detail_and_regular, R.id.ll_detail_introduce, R.id.ll_layout_detail_score, R.id.iv_scroll_to_top, R.id.ll_detail_share})
    void onClick(View v) {
        if (scheduleDetail != null) {
            switch (v.getId()) {
                case R.id.iv_taowu_detail:// 跳转到淘屋
                    if (scheduleDetail.getHotailEstate() != null) {
                        Bundle resortBundle = new Bundle();
                        resortBundle.putString("param", scheduleDetail.getHotailEstate().getResortId());
                        ActivityUtils.startNewActivity(context, HouseDetailActivity.class, resortBundle);
                    }

                    break;
                case R.id.iv_customer_service:// 客服，未登录时先登录
                    if (LoginState.isLoginSucceed(mPreferences)) {
                        ActivityUtils.startNewActivity(context, LoginChatActivity.class);
                    } else {
                        Bundle chatBundle = new Bundle();
                        chatBundle.putSerializable("IKEY_ORDER_LOGIN_CLASS", LoginChatActivity.class);
                        ActivityUtils.startNewActivity(context, LoginActivity.class, chatBundle);
                    }
                    break;
                case R.id.iv_scroll_to_top:// 回到顶部
                    mScrollView.smoothScrollTo(0, 0);
                    break;

                case R.id.ll_detail_share:// 分享
                    if (scheduleDetail != null) {
                        // The popup is rebuilt on each share so its listeners use the current
                        // scheduleDetail.
                        setupShare();
                        sharePopup.showAtBottom();
                    }
                    break;
                case R.id.ll_detail_free://打电话
                    // The number dialled is the telephone code joined directly to the number. The
                    // analytics event fires only when the call action is confirmed.
                    new CallDialogHelper(this).showCallDialogWithAction(scheduleDetail.getTelCode() + scheduleDetail.getTel(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (scheduleDetail != null) {
                                Map<String,String> events = new HashMap<>();
                                events.put("projectName",scheduleDetail.getEstateName());
                                AnalyticsHelper.onEvent(context, TrackingIds.enterCallDujia, events);
                            }
                        }
                    });
                    break;
                case R.id.ll_go_buy:// 立即预定
                    // The defaults are recomputed before showing the dialog, so a page left open
                    // past the cutoff moves the dates on; dates the user picked are kept.
                    updateDefaultDates();
                    calendarDialog.show();
                    break;
                case R.id.ll_matching_set:// 匹配设施
                    if (matchingSetDialog != null) {
                        matchingSetDialog.show();
                    }
                    break;

                case R.id.ll_detail_and_regular:// 细则
                    showDetailDialog(DetailDialogType.SHOW_DETAIL, scheduleDetail.getDetails());

                    break;
                case R.id.ll_detail_introduce:// 简介、说明
                    showDetailDialog(DetailDialogType.SHOW_INSTRUCTION, scheduleDetail.getInstructions());
                    break;
                case R.id.ll_layout_map://  打开地图页
                    openLocation();
                    break;
                case R.id.ll_layout_detail_score:// 跳转到评论页
                    Bundle scoreBundle = new Bundle();
                    scoreBundle.putDouble("IKEY_SCHEDULE_COMMENT_SCORE", scheduleDetail.getCommentAverageScore());

                    if (scheduleDetail.getCommentList() != null) {
                        // The cast assumes the comment list is an ArrayList of Parcelable items.
                        scoreBundle.putParcelableArrayList("IKEY_SCHEDULE_COMMENT_LIST", (ArrayList) scheduleDetail.getCommentList());
                    }
                    ActivityUtils.startNewActivity(context, CommentActivity.class, scoreBundle);
                    break;
            }
        }
    }

    //---------------------------click event end-------------------------------

    private void release() {
        if (matchingSetDialog != null) {
            matchingSetDialog.dismiss();
            matchingSetDialog = null;
        }
        if (sharePopup != null) {
            sharePopup.dismiss();
            sharePopup = null;
        }
        if (calendarDialog != null) {
            calendarDialog.dismiss();
            calendarDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
        // context is cleared after release; the config callback in showRoomTypes checks for this
        // null.
        context = null;
    }

    // ---start 填充分享内容----

    private void setupShare() {

        sharePopup = new SharePopupWindow(context);
        sharePopup.setQqClickListener(new ShareClickListener(context, ShareType.QQ, scheduleDetail));
        sharePopup.setSinaClickListener(new ShareClickListener(context, ShareType.SINA, scheduleDetail));
        sharePopup.setWechatFriendClickListener(new ShareClickListener(context, ShareType.WECHATFRI, scheduleDetail));
        sharePopup.setWechatCircleClickListener(new ShareClickListener(context, ShareType.WECHATCIR, scheduleDetail));
    }
    //---end 填充分享内容-----

    // 显示说明和细则的弹出框
    private void showDetailDialog(DetailDialogType type, String detail) {
        ExhibitionDetailDialog mDialog = new ExhibitionDetailDialog(ScheduleDetailActivity.this);

        switch (type) {
            case SHOW_DETAIL:
                mDialog.setTitle(R.string.detail_and_regular);
                break;
            case SHOW_INSTRUCTION:
                mDialog.setTitleText(defaultIntroTitle);
                break;
            case SHOW_TOUR:
                mDialog.setTitleText(getString(R.string.travel_money_describe));
                break;
        }
        mDialog.setDetail(detail);
        mDialog.show();
    }

    /**
     * Y is passed as latitude and X as longitude.
     */
    private void openLocation() {
        Bundle bundle = new Bundle();
        bundle.putString("IKEY_HOUSE_LOCATION_NAME", scheduleDetail.getEstateName());
        bundle.putDouble("IKEY_HOUSE_LOCATION_LATITUDE", scheduleDetail.getCoordinatesY());
        bundle.putDouble("IKEY_HOUSE_LOCATION_LONGITUDE", scheduleDetail.getCoordinatesX());
        ActivityUtils.startNewActivity(context, HouseLocationActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmengShareHelper.onActivityResult(context, requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1062:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        checkInTime = bundle.getLong("IKEY_CHECK_IN_TIME");
                        checkOutTime = bundle.getLong("IKEY_CHECK_OUT_TIME");
                        // The chosen dates become both the base and the selected dates. A non-zero
                        // checkOutTime stops later updateDefaultDates calls from overriding them.
                        selectedCheckIn = checkInTime;
                        selectedCheckOut = checkOutTime;
                        calendarDialog.setCheckInTime(checkInTime);
                        calendarDialog.setCheckOutTime(checkOutTime);
                        loadingDialog = LoadingDialog2.createDialog(context, "正在请求");
                        loadingDialog.show();
                        // The room kinds are refetched for the new stay; the loading dialog shown
                        // just above is dismissed by loadRoomKinds' callback.
                        loadRoomKinds();
                    }
                    break;
            }
        }
    }


    /**
     * 拼接一条信息，去掉不必要的 ，
     */
    private String joinNonEmpty(List<String> params) {
        StringBuffer result = new StringBuffer();
        if (params == null || params.isEmpty()) {
            return result.toString();
        }
        for (int i = 0; i < params.size(); i++) {
            String part = params.get(i);
            if (!TextUtils.isEmpty(part)) {
                result.append(part + "  ");
            }
        }
        return result.toString();
    }

    // 随着向上滚动更新顶部标题栏的透明度
    private void updateHeaderAlpha(boolean isUp, int scrollY) {
        if (isUp) {
            if (scrollY > headerImageHeight) {
                mHeadView.setBackgroundColor(getResources().getColor(R.color.white));
                if (scheduleDetail != null) {
                    mTvHeadTitle.setText(scheduleDetail.getEstateName() + "  " + scheduleDetail.getTitle());
                }
            }
        } else {
            if (scrollY < headerImageHeight && scrollY > 0) {
                mHeadView.setBackgroundColor(getResources().getColor(R.color.alpha_white));
                mTvHeadTitle.setText("");
            }
        }
        // Example with a header height of 600: a scroll of 300 gives alpha 0.5, and 600 or more
        // gives 1 with the grey arrow. At 0 the circle icon is shown and setAlpha is not called,
        // so the bar keeps its last alpha. A height of 0 leaves the scale at 0.
        float scale = 0;
        if (headerImageHeight > 0) {
            scale = (float) scrollY / headerImageHeight;
        }
        float alpha;
        if (scale >= 1) {//alpha==1
            alpha = 1;
            mIvBack.setImageResource(R.mipmap.ic_arrow_gray_back);
        } else {
            alpha = scale;
        }

        if (alpha <= 0) {
            mIvBack.setImageResource(R.mipmap.ic_circle_back);
        } else {
            mHeadView.setAlpha(alpha);

        }


    }

    /**
     * The query uses the selected dates in dash format and a fixed kind string, through an
     * authorized request. Success parses the list into showRoomTypes; failure only closes the
     * loading dialog, so the dialog keeps its previous room types. A blank id skips the request,
     * and any loading dialog then stays open.
     */
    private void loadRoomKinds() {
        if(!TextUtils.isEmpty(estateId)){
           String url =  WeshareApiUrls.getSubHotailRoomKindListUrl(estateId,"HOTAILROOMKIND", DateUtils.formatDateDash(selectedCheckIn), DateUtils.formatDateDash(selectedCheckOut));
            AuthHttpRequest authHttpRequest = new AuthHttpRequest(context);
            authHttpRequest.performRequest(Method.GET, url, new RequestListener2() {
                @Override
                public void onSuccess(int statusCode, String originalData) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    List<ChildHomeType> data = GsonUtils.fromJson(originalData,new TypeToken<List<ChildHomeType>>(){}.getType());
                    showRoomTypes(data);
                }

                @Override
                public void onFailure(int statusCode, String message, ErrorInfo errorInfo) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });

        }


    }
}
