/*
 * Shows one holiday-house schedule and drives its booking. Creation reads the dates, id and mode
 * from the intent extras, then starts two independent requests. The detail request fills the page
 * through showDetail. The cutoff config request sets startHour/startMinute, computes default dates
 * and loads the room types into bookingDialog. The cutoff is shared by updateDateRange,
 * getGrayTimes and checkDateValid, and effectiveCheckIn/effectiveCheckOut are the dates every
 * later step reads. Picking a room re-checks the dates and an open-time config before opening
 * order confirmation, or login first; a calendar result replaces the dates and reloads the room
 * types.
 */
package com.mellevia.ws.schedule.controller;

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
import com.mellevia.ws.calendar.CalendarActivity;
import com.mellevia.ws.chat.controller.LoginChatActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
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
import com.mellevia.ws.schedule.util.ShareClickListener;
import com.mellevia.ws.schedule.view.ArcScoreView;
import com.mellevia.ws.schedule.view.ChildHouseTypePopup;
import com.mellevia.ws.schedule.view.ExhibitionDetailDialog;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.TrackingIds;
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
 * Clicks routed through onClick do nothing until the detail request has succeeded. Until then, a
 * room pick in the booking dialog is answered with an error toast instead of an order.
 */
public class ScheduleDetailActivity extends WBaseActivity {
    @Bind(R.id.gv_photos)
    GalleryImage mGvHeadPhotos;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_room_info)
    TextView mTvRoomInfo;
    @Bind(R.id.iv_image_map)
    ImageView mIvImageMap;
    @Bind(R.id.tv_schedule_address)
    TextView mTvAddress;
    /**
     * 评分
     */
    @Bind(R.id.ll_score)
    LinearLayout mLlScore;
    @Bind(R.id.tv_commentNum)
    TextView mTvCommentNum;
    @Bind(R.id.tv_last_comment)
    TextView mTvtLastComment;
    @Bind(R.id.tv_holiday_introduce)
    TextView mTvHolidayIntroduce;
    @Bind(R.id.tv_introduce_title)
    TextView mTvIntroduceTitle;
    @Bind(R.id.tv_detail_and_regular)
    TextView mTvDetailRegular;
    /**
     * 兑换价格
     */
    @Bind(R.id.tv_exchange_price)
    TextView tvExchangePrice;
    @Bind(R.id.fl_layout)
    FlowLayout mFlowLayout;
    /**
     * Its scroll listener drives the header look, and the scroll-to-top click returns it to
     * position 0.
     */
    @Bind(R.id.sv_scrollview)
    CusScrollView mScrollView;
    /**
     *动画框
     */
    @Bind(R.id.rl_head)
    View mHeadView;
    /**
     * Filled with the estate name and title only after scrolling down past the header, and cleared
     * again when scrolling back up inside it.
     */
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    /**
     * 离机场等距离信息
     */
    @Bind(R.id.tv_distance)
    TextView tv_distance;

    @Bind(R.id.iv_head_left)
    ImageView mIvBack;
    @Bind(R.id.ll_layout_detail_score)
    LinearLayout mLlDetailScore;
    @Bind(R.id.ll_detail_introduce)
    LinearLayout mLlDetailIntroduce;
    @Bind(R.id.ll_detail_and_regular)
    LinearLayout mLlDetailRegular;

    /**
     * Used as the introduction section's heading and reused as the title of the introduction
     * dialog.
     */
    private String introduceTitle = "度假屋介绍";

    /**
     * 涛屋详情入口
     */
    @Bind(R.id.iv_taowu_detail)
    ImageView taoWuImageView;

    /**
     * 上线时间
     */
    @Bind(R.id.tv_on_line_time)
    TextView onLineTime;

    /**
     * Hidden in showDetail as soon as either price is missing.
     */
    @Bind(R.id.view_price_divider)
    View view_price_divider;

    @Bind(R.id.ll_exchange_price)
    LinearLayout ll_exchange_price;
    @Bind(R.id.ll_market_price)
    LinearLayout ll_market_price;
    @Bind(R.id.tv_market_price)
    TextView tvMardketPrice;
    /**
     * Made visible together with tv_distance when at least one distance or year line exists.
     */
    @Bind(R.id.view_dis)
    View view_dis;

    /**
     * Created in initViews before any request returns, so the config callback and the calendar
     * result can set dates on it. releaseDialogs nulls it, and most async paths check for null
     * before using it.
     */
    private ChildHouseTypePopup bookingDialog;
    private DeviceDialog facilitiesDialog;
    private SharePopupWindow sharePopup;

    /**
     * Null until the detail response parses. Each reader is reached only after that or checks for
     * null first.
     */
    private ScheduleDetailEntity detailEntity;
    /**
     * Taken from the "param" extra. When it is absent, both the detail request and the room-type
     * request are skipped.
     */
    private String scheduleId;
    /**
     * Dates chosen before this screen or returned by the calendar, in epoch milliseconds.
     * Bundle.getLong gives 0 for a missing key, and a zero checkOutTime is what makes
     * updateDateRange fill in defaults.
     */
    private long checkInTime;
    private long checkOutTime;
    /**
     * The dates actually shown, validated and sent in requests and orders. They start as copies of
     * the chosen dates and are replaced by defaults when none were chosen.
     */
    private long effectiveCheckIn;
    private long effectiveCheckOut;
    /**
     * Shared progress dialog for the open-time check after a room pick and for the room-type
     * reload after the calendar. loadRoomTypes dismisses whatever instance is stored here.
     */
    LoadingDialog2 loadingDialog;

    //偏移量 gallery_image_height
    private int headerHeight;

    /**
     * Daily booking call. It defaults to 17:30 and is replaced by the "hotailestate.time"
     * config. Once the clock passes it, tomorrow can no longer be booked.
     */
    private int startHour = 17;
    private int startMinute = 30;

    /**
     * Overwritten from the intent in initViews. It is passed to the booking dialog as its travel
     * mode and forwarded to order confirmation.
     */
    private boolean weShareType = true;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // initViews reads the view fields, so the layout is set first. The two loads then run
        // independently and may finish in either order.
        setContentView(R.layout.activity_schedule_detail);

        initViews();
        loadTimeConfig(); //控制 度假房预定截止时间
        loadDetail();
    }

    /**
     * The room list waits for the cutoff config, so its dates are based on the final call. It
     * loads even when the config request fails.
     */
    private void loadTimeConfig() {
        // The callback runs whether or not the request succeeded; requestOK only decides whether
        // the config value is parsed.
        ConfigLoader.requestConfig(context, "hotailestate.time", new ConfigLoader.ConfigCallback() {
            @Override
            public void onConfig(boolean requestOK, CommonConfig config) {
                if (requestOK) {
                    String time = config.getValue();
                    try {
                        // Expects "HH:mm". If the value does not parse, the 17:30 default (or any
                        // hour already parsed) is kept.
                        String[] split = time.split(":");
                        startHour = Integer.parseInt(split[0]);
                        startMinute = Integer.parseInt(split[1]);
                    } catch (RuntimeException e) {

                        e.printStackTrace();
                    }
                }
                // The dates are settled before loadRoomTypes, which formats effectiveCheckIn and
                // effectiveCheckOut into its request URL.
                updateDateRange();
                loadRoomTypes();
            }
        });
    }

    private void initViews() {
        // The scroll distance at which updateHeaderAlpha treats the header as fully passed.
        headerHeight = getResources().getDimensionPixelSize(R.dimen.gallery_image_height);
        // Created here, before either request can return, because updateDateRange and
        // showRoomTypes both write into it.
        bookingDialog = new ChildHouseTypePopup(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras, every field keeps its default: dates 0, scheduleId null and weShareType
        // true.
        if (null != bundle) {
            checkInTime = bundle.getLong("IKEY_CHECK_IN_TIME");
            checkOutTime = bundle.getLong("IKEY_CHECK_OUT_TIME");
            scheduleId = bundle.getString("param");
            // getBoolean yields false when the key is missing, so the true default survives only
            // when there are no extras at all.
            weShareType = bundle.getBoolean("IKEY_WESHARE_TYPE");
        }
        mTvIntroduceTitle.setText(introduceTitle);
        effectiveCheckIn = checkInTime;
        effectiveCheckOut = checkOutTime;

        // Every scroll change recomputes the header's background, title, alpha and back icon from
        // the new scrollY.
        mScrollView.setOnScrollChangedListener(new CusScrollView.OnScrollChangedListener() {
            @Override
            public void onScroll(boolean isScrollDown, int l, int scrollY, int oldl, int oldt) {
                updateHeaderAlpha(isScrollDown, scrollY);
            }
        });
    }

    /**
     * Fills in a default range when none was chosen, relative to the call. For example, with a
     * 17:30 cutoff at 18:00, check-in is now + 2 days and check-out is now + 3 days. Before the
     * cutoff it is now + 1 day and now + 2 days. Both keep the current time of day.
     */
    private void updateDateRange() {
        //定位到当前日期
        Date now = new Date();

        long currentTime = System.currentTimeMillis();//获取当前系统时间
        // The call is today's date with the configured hour and minute. Only milliseconds are
        // cleared, so the seconds keep their current value.
        Calendar call = Calendar.getInstance();
        call.set(Calendar.HOUR_OF_DAY, startHour);
        call.set(Calendar.MINUTE, startMinute);
        call.set(Calendar.MILLISECOND, 0);
        int dayOffset = 1;
        if (currentTime > call.getTimeInMillis()) {   //如果当前时间大于设定的时间,入住时间后延一天
            dayOffset = 2;
        }
        // Both branches test checkOutTime, so a passed check-in without a check-out is replaced
        // too. A non-zero checkOutTime leaves both passed dates as they are.
        if (checkOutTime == 0) {
            effectiveCheckIn = now.getTime() + DateUtils.ONE_DAY_MILLIS * dayOffset;
        }
        if (checkOutTime == 0) {
            // Raising the offset places the default check-out exactly one day after the default
            // check-in.
            dayOffset++;
            effectiveCheckOut = now.getTime() + DateUtils.ONE_DAY_MILLIS * dayOffset;
        }

        if (bookingDialog != null) {
            // Posted with runOnUiThread because this method is reached from the config callback as
            // well as from a click.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bookingDialog.setCheckInTime(effectiveCheckIn);
                    bookingDialog.setCheckOutTime(effectiveCheckOut);
                }
            });
        }
    }

    /**
     * Lists dates in compact format and sends them to the calendar under the gray-time key. Today
     * is always included, and tomorrow is added once the call has passed. At 18:00 with the 17:30
     * default the list has two entries; at 09:00 it has only today's.
     */
    private ArrayList<String> getGrayTimes() {
        ArrayList<String> grayTimes = new ArrayList<>();
        grayTimes.add(DateUtils.formatDateCompact(System.currentTimeMillis()));

        long currentTime = System.currentTimeMillis();//获取当前系统时间
        Calendar call = Calendar.getInstance();
        call.set(Calendar.HOUR_OF_DAY, startHour);
        call.set(Calendar.MINUTE, startMinute);
        call.set(Calendar.MILLISECOND, 0);
        if (currentTime > call.getTimeInMillis()) {   //如果当前时间大于设定的时间
            grayTimes.add(DateUtils.formatDateCompact(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS));
        }
        return grayTimes;
    }


    /**
     * Fetches the schedule detail by scheduleId and shows it. On failure the dialog is dismissed
     * and detailEntity stays null, so the page stays unfilled and onClick ignores every tap.
     */
    private void loadDetail() {
        if (null == scheduleId) {
            LogManager.e("id is null ");
            return;
        }

        // This dialog is a local captured by both callbacks; it is separate from the loadingDialog
        // field.
        LoadingDialog2 dialog = LoadingDialog2.createDialog(context, getString(R.string.default_loading));
        dialog.show();

        String urlPath = WeshareApiUrls.getRoomKindUrl(scheduleId);
        requestManager.performRequest(Method.GET, urlPath, new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String responseString) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                    }
                });
                // Parsing and analytics run in the callback itself; only view work is posted to
                // the UI thread. A response that parses to null leaves detailEntity null, and
                // showDetail then does nothing.
                detailEntity = GsonUtils.fromJson(responseString, ScheduleDetailEntity.class);

                if (detailEntity != null) {
                    reportDetailView();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDetail();
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, String message, ErrorInfo error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends two analytics events keyed by estate name plus title. The second also carries the
     * user's key value when logged in, or a not-logged-in marker otherwise.
     */
    private void reportDetailView() {
        Map<String, String> params = new HashMap<>();
        params.put("holidayName", detailEntity.getEstateName() + detailEntity.getTitle());
        AnalyticsHelper.onEvent(context, TrackingIds.enterPageDujia, params);

        Map<String, String> userParams = new HashMap<>();
        if (LoginState.getUserInfo(context) != null) {
            userParams.put("holidayNameUser", detailEntity.getEstateName() + detailEntity.getTitle() + "    " + LoginState.getKeyValue(mPreferences, context));
        } else {
            userParams.put("holidayNameUser", detailEntity.getEstateName() + detailEntity.getTitle() + "  未登录");
        }
        AnalyticsHelper.onEvent(context, TrackingIds.enterAmountDujia, userParams);
    }


    /**
     * Each non-empty distance adds one line ending in a newline, and the decoration year comes
     * last without one. For example, only an airport distance gives a single line. tv_distance and
     * view_dis are made visible only when some line was added.
     */
    private void showEstateExtras() {
        StringBuilder distance = new StringBuilder();
        ScheduleDetailEntity.HotailEstate hotailEstate = detailEntity.getHotailEstate();
        if (hotailEstate != null) {
            if (!TextUtils.isEmpty(hotailEstate.getDistanceAirport())) {
                distance.append("离机场距离：").append(hotailEstate.getDistanceAirport()).append(" 公里").append("\n");
            }
            if (!TextUtils.isEmpty(hotailEstate.getDistanceCenter())) {
                distance.append("离市中心距离：").append(hotailEstate.getDistanceCenter()).append(" 公里").append("\n");
            }
            if (!TextUtils.isEmpty(hotailEstate.getDistanceMotorway())) {
                distance.append("离高速入口距离：").append(hotailEstate.getDistanceMotorway()).append(" 公里").append("\n");
            }
            if (!TextUtils.isEmpty(hotailEstate.getDistanceRailway())) {
                distance.append("离火车站距离：").append(hotailEstate.getDistanceRailway()).append(" 公里").append("\n");
            }
            if (!TextUtils.isEmpty(hotailEstate.getDecoratedYear())) {
                distance.append("装修年份：").append(DateUtils.toYear(hotailEstate.getDecoratedYear()) + "年");
            }

            if (!TextUtils.isEmpty(distance.toString())) {
                tv_distance.setVisibility(View.VISIBLE);
                view_dis.setVisibility(View.VISIBLE);
                tv_distance.setText(distance.toString());
            }

            if (!TextUtils.isEmpty(hotailEstate.getDeliveryDate())) {
                onLineTime.setVisibility(View.VISIBLE);
                // append is used rather than setText, so the text is built in three parts with the
                // delivery date highlighted. Calling this again would add the text a second time;
                // showDetail runs once per successful load.
                onLineTime.append("预计 ");
                String deliveryTime = hotailEstate.getDeliveryDate();
                SpannableTextHelper.appendColorAndSize(context, onLineTime, deliveryTime, 0, deliveryTime.length(), R.color.color_price, 13);
                onLineTime.append(" 开放预定入住");
            }

            // The resort entry needs both an id, which onClick passes on, and an image URL.
            if (!TextUtils.isEmpty(hotailEstate.getResortId()) && !TextUtils.isEmpty(hotailEstate.getResortUrl())) {
                taoWuImageView.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(hotailEstate.getResortUrl(), taoWuImageView, R.drawable.house);
            }

        }
    }

    private void showDetail() {
        if (detailEntity != null) {
            showEstateExtras();

            // The divider between the two prices is hidden as soon as either price is missing, so
            // it shows only when both the money price and the coin price exist.
            if (TextUtils.isEmpty(detailEntity.getRmbBottomPrice())) {
                ll_market_price.setVisibility(View.GONE);
                view_price_divider.setVisibility(View.GONE);
            } else {
                tvMardketPrice.setText(NumberUtils.formatNumberString(detailEntity.getRmbBottomPrice()));
            }
            if (TextUtils.isEmpty(detailEntity.getCoinBottomPrice())) {
                ll_exchange_price.setVisibility(View.GONE);
                view_price_divider.setVisibility(View.GONE);
            } else {
                tvExchangePrice.setText(NumberUtils.formatNumberString(detailEntity.getCoinBottomPrice()));
            }

            if (detailEntity.getPictures() != null) {
                mGvHeadPhotos.setImageUrl(detailEntity.getPictures()); //一张or多张图片显示
                mGvHeadPhotos.setShowCount(true);
                mGvHeadPhotos.setTextCountBackgroundDrawable(R.drawable.bg_count);
                mGvHeadPhotos.setTextCountPadding(12, 0, 12, 0);

                // Opens the full gallery at the tapped position. The cast requires getPictures to
                // hold an ArrayList.
                mGvHeadPhotos.setOnItemClickListener(new PairClickListener() {
                    @Override
                    public void onPairClick(View v1, View v2, int pos) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("IKEY_COMMENT_GALLERY_POSITION", pos);
                        bundle.putStringArrayList("IKEY_COMMENT_GALLERY_LIST", (ArrayList<String>) detailEntity.getPictures());
                        bundle.putString("IKEY_COMMENT_GALLERY_TILTLE", detailEntity.getEstateName() + detailEntity.getTitle());
                        ActivityUtils.startNewActivity(context, CommentGalleryActivity.class, bundle);
                    }
                });
            }

            // A missing destination becomes an empty name rather than null in the title.
            String destName = detailEntity.getDest() != null ? detailEntity.getDest().getName() : "";

            mTvTitle.setText(DisplayUtils.formatResortTitle(context, destName, detailEntity.getEstateName(), detailEntity.getTitle()));
            if (detailEntity.getResortTypeList() != null) {
                // The type names are appended to the same text view as the summary, each followed
                // by two spaces. The summary text follows them directly.
                String typeString = joinWithSpaces(detailEntity.getResortTypeList());
                mTvRoomInfo.append(typeString);
            }

            String summaryText = HouseDescriptionFormatter.formatSummaryWithBeds(
                    detailEntity.getRoomNum(),
                    detailEntity.getHallNum(),
                    detailEntity.getWashroomNum(),
                    detailEntity.getArea(),
                    detailEntity.getBedNum(),
                    detailEntity.getLiveNum()
            );
            mTvRoomInfo.append(summaryText);

            addFeatureTags(detailEntity.getFeatureTypeList());

            // 评分
            List commentList = detailEntity.getCommentList();
            // With at least one comment, an ArcScoreView built from the average score is added to
            // mLlScore and the count shows the list size. With no comments the whole section is
            // hidden.
            if (null != commentList && !commentList.isEmpty()) {
                mLlDetailScore.setVisibility(View.VISIBLE);
                try {
                    float score = (float) detailEntity.getCommentAverageScore();
                    ArcScoreView scoreView = new ArcScoreView(this, score);
                    scoreView.setDegree(5);
                    mLlScore.addView(scoreView);
                    mTvCommentNum.setText("共" + commentList.size() + "条评论");
                    mTvtLastComment.setText(detailEntity.getLastComment());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                mLlDetailScore.setVisibility(View.GONE);
            }
            mTvAddress.setText(detailEntity.getEstateAddress());

            // X is used as longitude and Y as latitude, the same way openLocationMap passes them.
            String image = WeshareApiUrls.getMapStaticImageUrl(detailEntity.getCoordinatesX(), detailEntity.getCoordinatesY(), 14);
            ImageLoaderUtils.loadImage(image, mIvImageMap, R.drawable.house);

            //介绍
            if (TextUtils.isEmpty(detailEntity.getInstructions())) {
                mLlDetailIntroduce.setVisibility(View.GONE);
            } else {
                mLlDetailIntroduce.setVisibility(View.VISIBLE);
                mTvHolidayIntroduce.setText(detailEntity.getInstructions());
            }

            //详情与规则
            if (TextUtils.isEmpty(detailEntity.getDetails())) {
                mLlDetailRegular.setVisibility(View.GONE);
            } else {
                mLlDetailRegular.setVisibility(View.VISIBLE);
                mTvDetailRegular.setText(detailEntity.getDetails());
            }
            // These three read detailEntity, so they run only after a loaded detail. The booking
            // dialog gets its title and dates here, while its room list comes from loadRoomTypes.
            showFacilities();
            setupSharePopup();
            setupBookingDialog();
        }
    }


    /**
     * Adds one orange tag per non-empty label, after any tags already present. setPadding and
     * setMargins take raw pixel values, so the spacing does not scale with screen density.
     */
    private void addFeatureTags(List<String> labels) {
        if (null != labels && !labels.isEmpty() && mFlowLayout != null) {
            for (int i = 0; i < labels.size(); i++) {
                String label = labels.get(i);
                if (TextUtils.isEmpty(label)) {
                    continue;
                }
                TextView tagView = new TextView(this);
                tagView.setTextColor(getResources().getColor(android.R.color.white));

                tagView.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.general_orange_oval_bg));
                tagView.setPadding(24, 8, 24, 8);

                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                marginLayoutParams.setMargins(12, 0, 12, 20);
                tagView.setLayoutParams(marginLayoutParams);

                tagView.setText(label);
                mFlowLayout.addView(tagView);
            }
        }
    }

    /**
     * A new dialog is created even when the map is null, so the matching-set click still has a
     * dialog to show. Each of the three lists is looked up by its key and is null if that key is
     * absent.
     */
    private void showFacilities() {
        facilitiesDialog = new DeviceDialog(this);
        Map<String, List<DeviceEntity>> deviceMap = detailEntity.getHotelfacilitiesMap();

        if (null != deviceMap) {
            List<DeviceEntity> eleList = deviceMap.get("electricals");
            List<DeviceEntity> disList = deviceMap.get("dailyNecessities");
            List<DeviceEntity> servList = deviceMap.get("services");

            facilitiesDialog.bindDevices(eleList, disList, servList);
        }
    }

    private void setupBookingDialog() {
        String destName = detailEntity.getDest() != null ? detailEntity.getDest().getName() : "";
        bookingDialog.setTitleText(DisplayUtils.formatResortTitle(context, destName, detailEntity.getEstateName(), detailEntity.getTitle()));
        bookingDialog.setCheckInTime(effectiveCheckIn);
        bookingDialog.setCheckOutTime(effectiveCheckOut);

        // The confirm button opens the calendar with the current dates and the gray dates. The
        // fields are read at click time, and request code 1062 is what onActivityResult matches to
        // take the result.
        bookingDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CalendarActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("IKEY_CHECK_IN_TIME", effectiveCheckIn);
                bundle.putLong("IKEY_CHECK_OUT_TIME", effectiveCheckOut);
                bundle.putStringArrayList("IKEY_CHECK_GRAY_TIME", getGrayTimes());
                intent.putExtras(bundle);
                startActivityForResult(intent, 1062);
            }
        });
    }

    /**
     * Installs the room list and the pick handler on the UI thread. A null list, as from a failed
     * parse, changes nothing, and the dialog keeps any earlier list and handler.
     */
    private void showRoomTypes(final List<ChildHomeType> childTypes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != childTypes) {
                    if (bookingDialog != null) {
                        bookingDialog.setTravelMode(weShareType);
                        bookingDialog.setChildTypes(childTypes);
                        bookingDialog.setCallback(new PairClickListener() {
                            @Override
                            public void onPairClick(View v1, View v2, final int pos) {

                                if (detailEntity != null) {

                                    // A stale check-in stops here with a toast, before any request
                                    // is made.
                                    if (checkDateValid()) {
                                        loadingDialog = LoadingDialog2.createDialog(context, "正在请求");
                                        loadingDialog.show();
                                        // A second config gates booking: the value "N" stops with
                                        // a toast, while a failed request still lets the booking
                                        // go ahead.
                                        ConfigLoader.requestConfig(context, "hotailestate.opentime", new ConfigLoader.ConfigCallback() {
                                            @Override
                                            public void onConfig(boolean requestOK, CommonConfig config) {
                                                // context is nulled in onDestroy, so a reply that
                                                // arrives after the screen is gone does nothing.
                                                if (context != null) {
                                                    if (loadingDialog != null) loadingDialog.dismiss();
                                                    if (requestOK) {
                                                        String openTime = config.getValue();
                                                        if ("N".equals(openTime)) {
                                                            ToastUtils.show(context, "很抱歉，暂不可预订度假屋");
                                                            return;
                                                        }
                                                    }
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // The click event is counted only once the booking
                                                            // is allowed to proceed.
                                                            EventReporter.reportEvent(context, TrackingIds.clickYudingCount);
                                                            if (bookingDialog != null) {
                                                                bookingDialog.dismiss();
                                                            }
                                                            // pos indexes the list captured with this handler. A
                                                            // reload of room types installs a new handler with
                                                            // the new list.
                                                            detailEntity.setChildHomeType(childTypes.get(pos));
                                                            OrderInfo info = new OrderInfo();
                                                            info.setScheduleDetailEntity(detailEntity);
                                                            detailEntity.setCheckInTime(effectiveCheckIn);
                                                            detailEntity.setCheckOutTime(effectiveCheckOut);

                                                            Bundle bundle = new Bundle();
                                                            bundle.putSerializable("IKEY_ORDER_INFO", info);
                                                            bundle.putBoolean("IKEY_WESHARE_TYPE", weShareType);
                                                            // Without a login, the mode is stored in
                                                            // AppKeys.cachedValue as a string. LoginActivity
                                                            // then receives the confirm activity class under
                                                            // IKEY_ORDER_LOGIN_CLASS, together with the same
                                                            // order bundle.
                                                            if (!LoginState.isLoginSucceed(new Preferences(context))) {
                                                                AppKeys.cachedValue = "" + weShareType;
                                                                bundle.putSerializable("IKEY_ORDER_LOGIN_CLASS", ScheduleOrderConfirmActivity.class);
                                                                ActivityUtils.startNewActivity(context, LoginActivity.class, bundle);
                                                            } else {
                                                                ActivityUtils.startNewActivity(context, ScheduleOrderConfirmActivity.class, bundle);
                                                            }
                                                        }
                                                    });
                                                }
                                            }
                                        });

                                    }

                                } else {
                                    ToastUtils.show(context, "数据异常");
                                }
                            }
                        });
                    }
                }
            }
        });
    }


    /**
     * Rejects a check-in earlier than the first bookable day: the start of tomorrow before the
     * call, or the start of the day after tomorrow once it has passed. At 18:00 with the 17:30
     * default, a check-in at 14:00 tomorrow is refused, while one at 00:00 the day after is
     * accepted. Only check-in is tested.
     */
    private boolean checkDateValid() {
        long todayStart = DateUtils.startOfDay(System.currentTimeMillis());
        long currentTime = System.currentTimeMillis();//获取当前系统时间
        Calendar call = Calendar.getInstance();
        call.set(Calendar.HOUR_OF_DAY, startHour);
        call.set(Calendar.MINUTE, startMinute);
        call.set(Calendar.MILLISECOND, 0);
        if (currentTime > call.getTimeInMillis()) {
            long tomorrowStart = todayStart + DateUtils.ONE_DAY_MILLIS * 2L;
            if (effectiveCheckIn < tomorrowStart) {
                ToastUtils.show(context, "当前日期已过期，请重新选择入离日期");
                return false;
            }
        } else {
            long tomorrowStart = todayStart + DateUtils.ONE_DAY_MILLIS;
            if (effectiveCheckIn < tomorrowStart) {
                ToastUtils.show(context, "当前日期已过期，请重新选择入离日期");
                return false;
            }
        }
        return true;
    }


    /**
     * Rebuilt on every share click as well as in showDetail, so the four listeners each hold the
     * current detailEntity.
     */
    private void setupSharePopup() {
        sharePopup = new SharePopupWindow(context);
        sharePopup.setQqClickListener(new ShareClickListener(context, ShareType.QQ, detailEntity));
        sharePopup.setSinaClickListener(new ShareClickListener(context, ShareType.SINA, detailEntity));
        sharePopup.setWechatFriendClickListener(new ShareClickListener(context, ShareType.WECHATFRI, detailEntity));
        sharePopup.setWechatCircleClickListener(new ShareClickListener(context, ShareType.WECHATCIR, detailEntity));
    }

    /**
     * Only the title depends on type; the body is always desc. onClick uses only SHOW_DETAIL and
     * SHOW_INSTRUCTION.
     */
    private void showDetailDialog(DetailDialogType type, String desc) {
        ExhibitionDetailDialog dialog = new ExhibitionDetailDialog(this);
        switch (type) {
            case SHOW_DETAIL:
                dialog.setTitle(R.string.detail_and_regular);
                break;
            case SHOW_INSTRUCTION:
                dialog.setTitleText(introduceTitle);
                break;
            case SHOW_TOUR:
                dialog.setTitleText(this.getString(R.string.travel_money_describe));
                break;
            default:
                break;
        }
        dialog.setDetail(desc);
        dialog.show();
    }

    private void openLocationMap() {
        Bundle bundle = new Bundle();
        bundle.putString("IKEY_HOUSE_LOCATION_NAME", detailEntity.getEstateName());
        bundle.putDouble("IKEY_HOUSE_LOCATION_LATITUDE", detailEntity.getCoordinatesY());
        bundle.putDouble("IKEY_HOUSE_LOCATION_LONGITUDE", detailEntity.getCoordinatesX());
        ActivityUtils.startNewActivity(context, HouseLocationActivity.class, bundle);
    }

    @OnClick({R.id.iv_head_left})
    void gotoBack() {
        // The base class's beforeFinish runs before finish.
        beforeFinish();
        finish();
    }

    @OnClick({R.id.iv_customer_service, R.id.iv_scroll_to_top, R.id.ll_go_buy, R.id.ll_layout_map, R.id.ll_matching_set, R.id.ll_detail_free, R.id.ll_detail_share, R.id.ll_detail_and_regular, R.id.ll_detail_introduce, R.id.ll_layout_detail_score, R.id.iv_taowu_detail})
    void onClick(View v) {

        // This early return lets every case below read detailEntity directly.
        if (null == detailEntity) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_taowu_detail:
                if (detailEntity.getHotailEstate() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("param", detailEntity.getHotailEstate().getResortId());
                    ActivityUtils.startNewActivity(context, HouseDetailActivity.class, bundle);
                }
                break;
            case R.id.iv_customer_service:
                // When not logged in, LoginActivity receives LoginChatActivity under
                // IKEY_ORDER_LOGIN_CLASS, the same pattern the booking flow uses.
                if (LoginState.isLoginSucceed(mPreferences)) {
                    ActivityUtils.startNewActivity(context, LoginChatActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("IKEY_ORDER_LOGIN_CLASS", LoginChatActivity.class);
                    ActivityUtils.startNewActivity(context, LoginActivity.class, bundle);
                }
                break;
            case R.id.iv_scroll_to_top:
                mScrollView.smoothScrollTo(0, 0);
                break;
            case R.id.ll_detail_share:
                if (detailEntity != null) {
                    setupSharePopup();
                    sharePopup.showAtBottom();
                }
                break;
            case R.id.ll_detail_free:
                // The number is telCode followed directly by tel. The analytics event is sent from
                // the dialog's action, not when the dialog opens.
                new CallDialogHelper(this).showCallDialogWithAction(detailEntity.getTelCode() + detailEntity.getTel(), new View.OnClickListener() {//详情页拨号
                    @Override
                    public void onClick(View v) {
                        if (detailEntity != null) {
                            //详情页 联系电话 点击量
                            Map<String, String> params = new HashMap<>();
                            params.put("projectName", detailEntity.getEstateName());
                            AnalyticsHelper.onEvent(context, TrackingIds.enterCallDujia, params);
                        }
                    }
                });
                break;
            case R.id.ll_go_buy:
                loadingDetailFlowGoBuy();
                break;
            case R.id.ll_matching_set:
                if (facilitiesDialog != null) {
                    facilitiesDialog.show();
                }
                break;
            case R.id.ll_detail_and_regular:
                showDetailDialog(DetailDialogType.SHOW_DETAIL, detailEntity.getDetails());
                break;
            case R.id.ll_detail_introduce:
                showDetailDialog(DetailDialogType.SHOW_INSTRUCTION, detailEntity.getInstructions());
                break;
            case R.id.ll_layout_map:
                openLocationMap();
                break;
            case R.id.ll_layout_detail_score:
                toCommentActivity();
                break;
            default:
                break;
        }
    }

    private void loadingDetailFlowGoBuy() {
        // Default dates are recomputed before the dialog opens, so a cutoff passed since the
        // config loaded moves them forward. Chosen dates are kept.
        updateDateRange();
        bookingDialog.show();
    }


    /**
     * Dismisses and drops the three dialogs. Once bookingDialog is null, the null checks in
     * updateDateRange, showRoomTypes and the pick handler skip their work.
     */
    private void releaseDialogs() {
        if (null != facilitiesDialog) {
            facilitiesDialog.dismiss();
            facilitiesDialog = null;
        }
        if (null != sharePopup) {
            sharePopup.dismiss();
            sharePopup = null;
        }
        if (null != bookingDialog) {
            bookingDialog.dismiss();
            bookingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseDialogs();
        // Cleared after the release; the open-time callback checks it before touching the UI.
        context = null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share helper sees every result first, whatever the request code.
        UmengShareHelper.onActivityResult(context, requestCode, resultCode, data);
        // 1062 is the calendar request started from the booking dialog's confirm button.
        if (resultCode == RESULT_OK && 1062 == requestCode) {
            Bundle bundle = data.getExtras();
            if (null != bundle) {
                // Both the chosen and the effective dates are set. A non-zero checkOutTime then
                // keeps later updateDateRange calls from replacing them.
                checkInTime = bundle.getLong("IKEY_CHECK_IN_TIME");
                checkOutTime = bundle.getLong("IKEY_CHECK_OUT_TIME");
                effectiveCheckIn = checkInTime;
                effectiveCheckOut = checkOutTime;
                bookingDialog.setCheckInTime(checkInTime);
                bookingDialog.setCheckOutTime(checkOutTime);
                // loadRoomTypes dismisses this dialog on success or failure.
                loadingDialog = LoadingDialog2.createDialog(context, "正在请求");
                loadingDialog.show();
                loadRoomTypes();
            }
        }
    }

    /**
     * Joins the non-empty items, each followed by two spaces, so ["A", "", "B"] gives "A  B  "
     * with trailing spaces; an empty list gives "".
     */
    private String joinWithSpaces(List<String> strings) {
        StringBuffer sb = new StringBuffer();
        if (null == strings || strings.isEmpty()) {
            sb.toString();
        }
        for (int i = 0; i < strings.size(); i++) {
            String str = strings.get(i);
            if (TextUtils.isEmpty(str)) {
                continue;
            }
            sb.append(str).append("  ");
        }
        return sb.toString();
    }

    /**
     * 根据滚动条滚动的距离修改头部布局的透明度和头部标题
     */
    private void updateHeaderAlpha(boolean isScrollDown, int scrollY) {
        // Defaults to 1, the value kept once the scroll is at or past the header.
        float alpha = 1.0f;
        float width = 0;
        // Scrolling down past the header gives the bar a white background and the estate title.
        // Scrolling up inside the header, but not at the very top, switches to alpha_white and
        // clears the title.
        if (isScrollDown) {//向下滑动
            if (scrollY > headerHeight) {
                mHeadView.setBackgroundColor(getResources().getColor(R.color.white));
                if (null != detailEntity) {
                    mTvHeadTitle.setText(detailEntity.getEstateName() + "  " + detailEntity.getTitle());
                }
            }
        } else {//向上滑动
            if (scrollY < headerHeight) {
                if (scrollY > 0) {
                    mHeadView.setBackgroundColor(getResources().getColor(R.color.alpha_white));
                    mTvHeadTitle.setText("");
                }
            }
        }
        // This divides as float, so width grows from 0 toward 1 within the header height and
        // passes 1 above it. For example, 300 / 600 gives 0.5 and 1200 / 600 gives 2.
        if (headerHeight > 0) {
            width = (float) scrollY / headerHeight;
        }
        // Past the header (width 1 or more), alpha stays 1 and the gray arrow is used. With
        // headerHeight 400 and scrollY 100, alpha becomes 0.25. At scrollY 0, or whenever
        // headerHeight is 0, alpha is 0: the circle arrow is shown and the header keeps its
        // previous alpha.
        if (width >= 1.0f) {
            mIvBack.setImageResource(R.mipmap.ic_arrow_gray_back);
        } else {
            alpha = width;
        }
        if (alpha <= 0) {
            mIvBack.setImageResource(R.mipmap.ic_circle_back);
        } else {
            mHeadView.setAlpha(alpha);
        }
    }

    /**
     * 跳转评论页面
     */
    private void toCommentActivity() {
        // Passes the average score and, when present, the comments. The cast requires the list to
        // be an ArrayList of Parcelable items.
        Bundle bundle = new Bundle();
        bundle.putDouble("IKEY_SCHEDULE_COMMENT_SCORE", detailEntity.getCommentAverageScore());
        if (detailEntity.getCommentList() != null) {
            bundle.putParcelableArrayList("IKEY_SCHEDULE_COMMENT_LIST", (ArrayList) detailEntity.getCommentList());
        }
        ActivityUtils.startNewActivity(context, CommentActivity.class, bundle);
    }

    /**
     * Loads the room kinds for effectiveCheckIn to effectiveCheckOut, formatted with dashes,
     * through an AuthHttpRequest rather than the shared requestManager. Either outcome dismisses
     * loadingDialog if one is set; only a success updates the booking dialog through
     * showRoomTypes.
     */
    private void loadRoomTypes() {

        // Unlike loadDetail, this also skips an empty id, not only a null one.
        if (TextUtils.isEmpty(scheduleId)) {
            return;
        }

        AuthHttpRequest request = new AuthHttpRequest(context);

        String urlPath = WeshareApiUrls.getSubHotailRoomKindListUrl(scheduleId, "HOTAILROOMKIND", DateUtils.formatDateDash(effectiveCheckIn), DateUtils.formatDateDash(effectiveCheckOut));
        request.performRequest(Method.GET, urlPath, new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String responseString) {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                // The TypeToken keeps the List<ChildHomeType> element type for Gson, which a plain
                // List.class could not express.
                List<ChildHomeType> childTypes = GsonUtils.fromJson(responseString, new TypeToken<List<ChildHomeType>>() {
                }.getType());
                showRoomTypes(childTypes);
            }

            @Override
            public void onFailure(int statusCode, String message, ErrorInfo error) {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
            }
        });
    }


}
