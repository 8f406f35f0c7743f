/*
 * Shows one holiday house or hotel and lets the user pick stay dates and a room type to book.
 * Startup runs as a chain: onCreateProxy wires the views, loadTimeConfig fetches the booking
 * cutoff, updateDates derives default dates from it, and only then does loadHotelDetail fetch the
 * house for bindHotelDetail to fill the page. checkInTime and checkOutTime are shared by the date
 * labels, the detail and room requests, the calendar screen and submitOrder. roomList is the same
 * list object the room adapter reads, so each change to it is followed by notifyDataSetChanged.
 * Two tab rows kept in sync switch between the house content and a web page, and the header fades
 * in as the page scrolls.
 */
package com.mellevia.ws.holiday.controller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CusTabLayout;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.Preferences;
import com.core.common.tool.ToastUtils;
import com.example.administrator.umenglibrary.third.share.UmengShareHelper;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.helper.ViewBinder;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.format.WebViewHelper;
import com.mellevia.ws.calendar.CalendarActivity;
import com.mellevia.ws.mall.utils.TextViewStyleUtil;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.holiday.adapter.HotelRoomExpandableAdapter;
import com.mellevia.ws.holiday.adapter.PrivilegeAdapter;
import com.mellevia.ws.holiday.view.DeviceDialog;
import com.mellevia.ws.holiday.view.SchedulePopup;
import com.mellevia.ws.home.controller.HouseLocationActivity;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.model.holiday.DistanceInfo;
import com.mellevia.ws.model.holiday.HolidayHotelV3Detail;
import com.mellevia.ws.model.holiday.HotailRoomEntity;
import com.mellevia.ws.model.holiday.PictureCollect;
import com.mellevia.ws.model.mall.DeviceEntity;
import com.mellevia.ws.model.mall.OrderInfo;
import com.mellevia.ws.model.schedule.ChildHomeType;
import com.mellevia.ws.model.schedule.ScheduleDetailEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.schedule.controller.CommentActivity;
import com.mellevia.ws.schedule.controller.CommentGalleryActivity;
import com.mellevia.ws.schedule.controller.ScheduleOrderConfirmActivity;
import com.mellevia.ws.view.BaseWebView;
import com.mellevia.ws.view.CusScrollView;
import com.mellevia.ws.view.FlowLayout;
import com.mellevia.ws.view.PairClickListener;
import com.mellevia.ws.view.VerticalImageView;
import com.mellevia.ws.widget.CustomExpandableListView;
import com.mellevia.ws.widget.GalleryImage;
import com.mellevia.ws.widget.MyGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * desc 度假屋详情
 */
public class HouseDetailV3Activity extends WBaseActivity {

    @Bind(R.id.iv_ad)
    VerticalImageView adView;

    /**
     * Created in setupViews over roomList. Its room-select callback leads to submitOrder, the same
     * as the popup's callback.
     */
    private HotelRoomExpandableAdapter houseAdapter;
    private PrivilegeAdapter privilegeAdapter;

    @Bind(R.id.iv_back)
    ImageView backView;

    @Bind(R.id.gv_photos)
    GalleryImage galleryImage;

    @Bind(R.id.wv_web)
    BaseWebView webView;

    @Bind(R.id.tl_tabs)
    CusTabLayout mTabLayout;

    /**
     * A second copy of the tabs. It is shown in place of mTabLayout once the page scrolls past
     * scrollThreshold, and each row mirrors the other's selection.
     */
    @Bind(R.id.tl_levitate_tabs)
    CusTabLayout levitateTabLayout;

    @Bind(R.id.ll_house_content)
    LinearLayout houseContentLayout;

    @Bind(R.id.sv_scrollview)
    CusScrollView mScrollView;

    @Bind(R.id.rl_head)
    RelativeLayout headView;

    /**
     * A divider shown with the bottom banner and hidden together with adView and closeView.
     */
    @Bind(R.id.v_view)
    View view;

    @Bind(R.id.tv_head_name)
    TextView headNameView;

    @Bind(R.id.tv_market_prices)
    TextView marketPricesView;

    @Bind(R.id.ll_detail)
    LinearLayout ll_detail;

    @Bind(R.id.tv_detail)
    TextView detailView;

    @Bind(R.id.tv_read_more)
    TextView tv_read_more;

    @Bind(R.id.tv_name)
    TextView nameView;

    @Bind(R.id.ll_comment_on)
    LinearLayout commentOnLayout;

    @Bind(R.id.iv_type)
    ImageView typeView;

    @Bind(R.id.tv_score)
    TextView scoreView;

    @Bind(R.id.tv_u_price)
    TextView uPriceView;


    @Bind(R.id.iv_x)
    ImageView closeView;

    @Bind(R.id.tv_assess)
    TextView assessView;

    @Bind(R.id.tv_number)
    TextView numberView;

    @Bind(R.id.iv_schedule)
    ImageView scheduleView;

    @Bind(R.id.fl_label)
    FlowLayout flowLayout;

    @Bind(R.id.ll_privilege)
    LinearLayout privilegeLayout;

    @Bind(R.id.mgv_privilege_list)
    MyGridView privilageListView;

    @Bind(R.id.tv_address)
    TextView addressView;

    @Bind(R.id.tv_check_in_time)
    TextView checkInTimeView;

    @Bind(R.id.tv_check_out_time)
    TextView checkOutTimeView;

    @Bind(R.id.celv_list)
    CustomExpandableListView houseListView;

    @Bind(R.id.ll_address)
    LinearLayout addressLayout;

    @Bind(R.id.ll_no_result)
    LinearLayout noHouseLayout;

    @Bind(R.id.ll_time)
    LinearLayout timeLayout;


    @Bind(R.id.tv_house_type)
    TextView tv_house_type;


    /**
     * Popup that lists one room type's options. It is created near the end of setupViews, before
     * any child click can reach it.
     */
    private SchedulePopup roomKindDialog;

    @Bind(R.id.tv_type_detail_name)
    TextView houseDetailTypeView;

    /**
     * Built in updateFacilities once the details arrive. Until then it is null, so the facilities
     * click does nothing.
     */
    private DeviceDialog facilitiesDialog;
    /**
     * Null until the detail request succeeds. The click handlers and submitOrder check it before
     * use.
     */
    private HolidayHotelV3Detail hotelDetail;

    private int scrollThreshold;   // 滑动多大距离完全变为白色

    /**
     * The chosen stay in epoch milliseconds. It is set by updateDates or by the calendar result,
     * and it is sent with the room requests and the order.
     */
    private long checkInTime;
    private long checkOutTime;


    /**
     * Dates passed in by the opening intent or returned by the calendar. Zero means none was
     * given, which is the value updateDates tests for.
     */
    private long extraCheckInTime;
    private long extraCheckOutTime;

    /**
     * The same list instance as the adapter's data, so it must be changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<HotailRoomEntity> roomList = new ArrayList<>();

    /**
     * The booking cutoff time of day. It stays at 17:30 unless loadTimeConfig parses another
     * value, and once it has passed, the earliest check-in moves one day later.
     */
    private int cutoffHour = 17;
    private int cutoffMinute = 30;


    /**
     * Read from the "param" extra and used in every request URL and in the screens this one opens.
     */
    private String houseId;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // setupViews reads the bound views, so it must follow setContentView. loadTimeConfig
        // starts the chain that ends in the detail request, and that request's callbacks dismiss
        // the loading indicator shown here.
        setContentView(R.layout.activty_house_detail_v3);
        setupViews();

        loadTimeConfig();
        showLoading();
    }

    private void setupViews() {
        Bundle extras = getIntent().getExtras();
        // Bundle.getLong returns 0 for a missing key, so a launch without dates leaves both extras
        // at 0 and updateDates computes defaults.
        if (extras != null) {
            extraCheckInTime = extras.getLong("IKEY_CHECK_IN_TIME");
            extraCheckOutTime = extras.getLong("IKEY_CHECK_OUT_TIME");
            houseId = extras.getString("param");
        }

        galleryImage.clearCountIcon();

        // The scroll distance in pixels that updateHeaderAlpha uses for both the fade and the tab
        // swap.
        scrollThreshold = getResources().getDimensionPixelSize(R.dimen.h_162);

        setupTabs(mTabLayout);
        setupTabs(levitateTabLayout);
        // Each scroll event first updates the header, then decides whether the floating booking
        // button is shown.
        mScrollView.setOnScrollChangedListener(new CusScrollView.OnScrollChangedListener() {
            @Override
            public void onScroll(boolean isBottomAllVisibility, int l, int t, int oldl, int oldt) {
                updateHeaderAlpha(t);

                if (null != mScrollView && levitateTabLayout != null && mTabLayout != null) {
                    // The last child is the scrolled content. diff is how far its bottom lies
                    // below the visible area, so 0 means the user has reached the end.
                    View contentView = mScrollView.getChildAt(mScrollView.getChildCount() - 1);

                    int diff = (contentView.getBottom() - (mScrollView.getHeight() + mScrollView.getScrollY()));

                    // When there are no rooms to book, the button stays hidden. Otherwise it shows
                    // at the bottom of the page or while the second tab is selected in either row.
                    if (noHouseLayout.getVisibility() == View.VISIBLE) {
                        scheduleView.setVisibility(View.GONE);
                    } else {
                        if (diff == 0 || levitateTabLayout.getSelectedTabPosition() == 1 || mTabLayout.getSelectedTabPosition() == 1) {
                            scheduleView.setVisibility(View.VISIBLE);
                        } else {
                            scheduleView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        houseAdapter = new HotelRoomExpandableAdapter(context, roomList);
        houseListView.setAdapter(houseAdapter);

        houseListView.expandGroup(0);

        // Keeps at most one room group open: expanding a group collapses every other group the
        // adapter reports.
        houseListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                int count = houseAdapter.getGroupCount();
                for (int i = 0; i < count; i++) {
                    if (groupPosition != i) {
                        houseListView.collapseGroup(i);
                    }
                }
            }
        });

        houseListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Every index is checked before use, because the list may be empty or a group may
                // have no sub-types. Only then is the popup bound to the chosen type and its
                // parent room.
                if (null != hotelDetail && roomList != null && roomList.size() > 0 && roomList.get(groupPosition) != null && roomList.get(groupPosition).getSubHotailRoomKindList() != null && roomList.get(groupPosition).getSubHotailRoomKindList().size() > 0) {
                    ChildHomeType type = roomList.get(groupPosition).getSubHotailRoomKindList().get(childPosition);
                    if (type != null) {
                        //  显示房间列表弹窗
                        roomKindDialog.bind(type, roomList.get(groupPosition));
                        roomKindDialog.show();
                    }
                }
                // Returning false leaves the click unconsumed, so the list's default child
                // handling still runs.
                return false;
            }
        });

        roomKindDialog = new SchedulePopup(context);
        // Both the popup and the adapter send a selection to submitOrder, so booking can start
        // from the popup or from a tap straight in the list.
        roomKindDialog.setListener(new RoomSelectListener() {
            @Override
            public void onRoomSelected(ChildHomeType item, HotailRoomEntity room) {
                submitOrder(item, room);
            }
        });
        houseAdapter.setListener(new RoomSelectListener() {
            @Override
            public void onRoomSelected(ChildHomeType item, HotailRoomEntity room) {
                submitOrder(item, room);
            }
        });
    }

    private void submitOrder(final ChildHomeType type, final HotailRoomEntity room) {
        // Without loaded details there is no title or destination to send, so the user only sees
        // an error toast.
        if (null != hotelDetail) {
            // A check-in that is too early stops here, after isBookingDateValid has shown its
            // toast, and no request is sent.
            if (isBookingDateValid()) {
                showLoading();
                // A remote switch can close booking. Only a successful fetch with the value "N"
                // blocks the order; a failed fetch or any other value lets it continue.
                ConfigLoader.requestConfig(context, "hotailestate.opentime", new ConfigLoader.ConfigCallback() {
                    @Override
                    public void onConfig(boolean successful, CommonConfig config) {
                        // The callback may arrive after the screen is gone, and the context check
                        // skips the UI work in that case.
                        if (context != null) {
                            dismissLoading();
                            if (successful && "N".equals(config.getValue())) {  // N为不可用
                                ToastUtils.show(context, "很抱歉，暂不可预订度假屋");
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        EventReporter.reportEvent(context, TrackingIds.clickYudingCount);  // 统计-预订

                                        if (null != roomKindDialog) {
                                            roomKindDialog.dismiss();  // 弹窗消失
                                        }

                                        // The order carries the selected type, the current stay
                                        // dates, the destination name if there is one, and the
                                        // house title. When a room is given, it also carries the
                                        // room's area, title and room, hall, washroom and guest
                                        // counts.
                                        ScheduleDetailEntity scheduleDetailEntity = new ScheduleDetailEntity();
                                        scheduleDetailEntity.setChildHomeType(type);
                                        scheduleDetailEntity.setCheckInTime(checkInTime);
                                        scheduleDetailEntity.setCheckOutTime(checkOutTime);
                                        ScheduleDetailEntity.SimpleDest simpleDest = new ScheduleDetailEntity.SimpleDest();
                                        if (hotelDetail.getDest() != null) {
                                            simpleDest.setName(hotelDetail.getDest().getName());
                                        }
                                        scheduleDetailEntity.setDest(simpleDest);
                                        scheduleDetailEntity.setEstateName(hotelDetail.getTitle());
                                        if (room != null){
                                        				scheduleDetailEntity.setArea(room.getArea());
                                        				scheduleDetailEntity.setTitle(room.getTitle());
                                        				scheduleDetailEntity.setRoomNum(room.getRoomNum());
                                        				scheduleDetailEntity.setHallNum(room.getHallNum());
                                        				scheduleDetailEntity.setWashroomNum(room.getWashroomNum());
                                        				scheduleDetailEntity.setLiveNum(room.getLiveNum());
                                        }
                                        OrderInfo orderInfo = new OrderInfo();
                                        orderInfo.setScheduleDetailEntity(scheduleDetailEntity);

                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("IKEY_ORDER_INFO", orderInfo);
                                        bundle.putBoolean("IKEY_WESHARE_TYPE", true);

                                        // A user who is not logged in goes to the login screen
                                        // with the confirm screen's class in the bundle, and
                                        // AppKeys.cachedValue is set to "true". A logged-in user
                                        // opens the confirm screen directly.
                                        if (!LoginState.isLoginSucceed(new Preferences(context))) {
                                            AppKeys.cachedValue = "true";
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

            }
        }else {
            ToastUtils.show(context,"数据异常");
        }
    }


    /**
     * 验证当前日期是否可以被预定
     **/
    private boolean isBookingDateValid() {
        boolean valid = true;

        long currentTime = System.currentTimeMillis();
        Calendar cutoff = Calendar.getInstance();
        cutoff.set(Calendar.HOUR_OF_DAY, cutoffHour);
        cutoff.set(Calendar.MINUTE, cutoffMinute);
        cutoff.set(Calendar.MILLISECOND, 0);

        // The cutoff is today at cutoffHour:cutoffMinute. Before it, check-in must not fall before
        // DateUtils.startOfDay(now) plus one day; after it, the limit is that value plus two days.
        // Example with the default 17:30 cutoff: at 18:00 the two-day limit applies, and at 09:00
        // the one-day limit.
        if (currentTime > cutoff.getTimeInMillis()) {

            if (checkInTime < (DateUtils.startOfDay(System.currentTimeMillis())
                    + DateUtils.ONE_DAY_MILLIS * 2)) {
                ToastUtils.show(context, "当前日期已过期，请重新选择入离日期");
                valid = false;
            }
        } else {

            if (checkInTime < (DateUtils.startOfDay(System.currentTimeMillis())
                    + DateUtils.ONE_DAY_MILLIS)) {
                ToastUtils.show(context, "当前日期已过期，请重新选择入离日期");
                valid = false;
            }
        }

        return valid;
    }

    /**
     * 设置tab
     */
    private void setupTabs(final TabLayout tabLayout) {
        // Both rows get the same two tabs in the same order, so position 0 is the house content
        // and position 1 is the web page in either row.
        tabLayout.addTab(tabLayout.newTab().setText("详情"));
        tabLayout.addTab(tabLayout.newTab().setText("攻略"));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // headView is null only while the views are unbound, and the listener does nothing
                // then.
                if (null != headView) {
                    if (0 == position) {
                        webView.setVisibility(View.GONE);
                        houseListView.setFocusable(false);
                        houseContentLayout.setVisibility(View.VISIBLE);
                        scheduleView.setVisibility(View.GONE);

                        // When the user returns to the content tab with every group collapsed, the
                        // first room group is reopened so the rooms are visible again.
                        boolean isCollapse = true;
                        for (int i = 0; i < roomList.size(); i++) {
                            if (houseListView.isGroupExpanded(i)) {
                                isCollapse = false;
                            }
                        }
                        if (isCollapse && roomList.size() > 0) {
                            houseListView.expandGroup(0);
                        }
                    } else {

                        webView.setVisibility(View.VISIBLE);
                        webView.setFocusable(false);
                        houseContentLayout.setVisibility(View.GONE);

                        // On the web tab, the booking button shows only when rooms exist.
                        if (noHouseLayout.getVisibility() != View.VISIBLE) {
                            scheduleView.setVisibility(View.VISIBLE);
                        }

                    }

                    // The tab selected here is copied to the other row, so both rows show the same
                    // selection.
                    if (tabLayout == mTabLayout) {
                        levitateTabLayout.syncSelectedTab(tab, position);

                    } else {
                        mTabLayout.syncSelectedTab(tab, position);
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void loadHotelDetail(long checkInTime, long checkOutTime) {

        // Both dates go into the URL through formatDateDash. The callback parses the response and
        // passes binding to runOnUiThread, because the views may only be changed on the main
        // thread.
        requestManager.performRequest(Method.GET, WeshareApiUrls.getHolidayNewDetailUrl(houseId, DateUtils.formatDateDash(checkInTime), DateUtils.formatDateDash(checkOutTime)), new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String rawText) {
                dismissLoading();
                // A null parse result skips binding, and the page stays empty apart from its
                // static layout.
                hotelDetail = GsonUtils.fromJson(rawText, HolidayHotelV3Detail.class);
                if (hotelDetail != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bindHotelDetail();

                        }
                    });
                }

            }

            @Override
            public void onFailure(int statusCode, String rawText, ErrorInfo error) {
                // On failure the page keeps its empty layout, and only the loading indicator is
                // removed.
                dismissLoading();
            }
        });
    }

    private void bindHotelDetail() {

        EventReporter.reportEventWithParam(context, TrackingIds.newDetail, "projectNameUser", hotelDetail.getTitle());  // 统计-度假屋详情

        houseListView.setFocusable(false);
        // The second tab shows the around URL. Without one, both tab rows are hidden, which also
        // stops updateHeaderAlpha from swapping them.
        if (!TextUtils.isEmpty(hotelDetail.getAroundUrl())) {
            webView.loadUrl(hotelDetail.getAroundUrl());
        } else {
            mTabLayout.setVisibility(View.GONE);
            levitateTabLayout.setVisibility(View.GONE);
        }

        // Only the exact holiday type "HOTEL" gets hotel wording. Any other value, null included,
        // is shown as a holiday house.
        if ("HOTEL".equals(hotelDetail.getHolidayType())) {
            typeView.setImageResource(R.mipmap.ic_tag_hotel);
            tv_house_type.setText("此酒店暂不可预定");
            houseDetailTypeView.setText("酒店详情");
        } else {
            typeView.setImageResource(R.mipmap.ic_tag_holiday);
            tv_house_type.setText("此度假屋暂不可预定");
            houseDetailTypeView.setText("度假屋详情");
        }

        final List<String> pictureUrls = new ArrayList<>();
        /** 详情页面图片 **/
        List<PictureCollect> pictureCollect = hotelDetail.getPictureCollectList();
        // Pictures are chosen in this order: the collected pictures if there are any, otherwise
        // the single default image, otherwise an empty gallery with the count hidden.
        if (null == pictureCollect || pictureCollect.size() == 0) {
            if (hotelDetail.getDefaultImage() != null) {
                galleryImage.setShowCount(true);
                pictureUrls.add(hotelDetail.getDefaultImage());
                galleryImage.setImageUrl(pictureUrls);
            } else {
                galleryImage.setShowCount(false);
                galleryImage.setImageUrl(new ArrayList<String>());
            }
        } else {
            for (int i = 0; i < pictureCollect.size(); i++) {
                pictureUrls.add(pictureCollect.get(i).getPicUrl());
            }
            galleryImage.setShowCount(true);
            galleryImage.setImageUrl(pictureUrls);
        }
        // Tapping a picture opens the full gallery at that position, with the title. The listener
        // is set only when there is at least one URL.
        if (pictureUrls.size() > 0) {
            galleryImage.setOnItemClickListener(new PairClickListener() {
                @Override
                public void onPairClick(View v1, View v2, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("IKEY_COMMENT_GALLERY_POSITION", position);
                    bundle.putStringArrayList("IKEY_COMMENT_GALLERY_LIST", (ArrayList) pictureUrls);
                    bundle.putString("IKEY_COMMENT_GALLERY_TILTLE", hotelDetail.getTitle());
                    ActivityUtils.startNewActivity(context, CommentGalleryActivity.class, bundle);
                }
            });
        }

        headNameView.setText(hotelDetail.getTitle());
        // The money price is shown as "¥" + formatted price + "起", and the coin price as the bare
        // formatted number.
        marketPricesView.setText("¥" + NumberUtils.formatNumberString(hotelDetail.getRmbBottomPrice()) + "起");
        uPriceView.setText(NumberUtils.formatNumberString(hotelDetail.getCoinBottomPrice()));

        String destName = hotelDetail.getDest() != null ? hotelDetail.getDest().getName() : null;
        nameView.setText(DisplayUtils.formatResortTitleOrFallback(context, destName, hotelDetail.getTitle()));

        // A null result from splitCommaList hides the tag row. A non-null list, even an empty one,
        // goes to addLineTags.
        List<String> featureList = DisplayUtils.splitCommaList(hotelDetail.getFeatureList());
        if (featureList != null) {
            ViewBinder.addLineTags(context, featureList, flowLayout);
        } else {
            flowLayout.setVisibility(View.GONE);
        }


        try {
            // The count text is hidden when the count is zero, null or unparseable. parseDouble
            // throws on null and on bad text, and the catch below hides the view.
            double counts = Double.parseDouble(hotelDetail.getCommentNum());

            if (counts != 0) {
                numberView.setText(NumberUtils.formatDouble(counts) + "条换住点评");
            } else {
                numberView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            numberView.setVisibility(View.GONE);
        }


        try {
            // The score follows the same rule: the rating block shows only for a parseable,
            // non-zero score, and the label text is taken from the raw score string.
            float score = Float.parseFloat(hotelDetail.getCommentAverageScore());

            if (score != 0) {
                commentOnLayout.setVisibility(View.VISIBLE);
                scoreView.setText(NumberUtils.formatFloat(score));
                assessView.setText(DisplayUtils.ratingLabelText(hotelDetail.getCommentAverageScore()));
            } else {
                commentOnLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            commentOnLayout.setVisibility(View.GONE);
        }


        /** 会员优惠 **/
        if (null != hotelDetail.getMemberPrivilegeList() && hotelDetail.getMemberPrivilegeList().size() > 0) {
            // Privileges are appended to privilegeList, and their row shows only when that list is
            // non-empty.
            privilegeList.addAll(hotelDetail.getMemberPrivilegeList());
        }

        if (privilegeList.size() > 0) {
            privilegeLayout.setVisibility(View.VISIBLE);
            privilegeAdapter = new PrivilegeAdapter(context, privilegeList);
            privilageListView.setAdapter(privilegeAdapter);
        } else {
            privilegeLayout.setVisibility(View.GONE);
        }

        addressView.setText(hotelDetail.getAddress());

        if (null != hotelDetail.getHotailRoomKindList() && hotelDetail.getHotailRoomKindList().size() > 0) {
            // With rooms, the date row shows, the rooms are appended to the shared list, and the
            // adapter gets the stay dates before it refreshes. Without rooms, the no-result block
            // shows, which also keeps the booking button hidden in the scroll and tab handlers.
            timeLayout.setVisibility(View.VISIBLE);
            noHouseLayout.setVisibility(View.GONE);

            roomList.addAll(hotelDetail.getHotailRoomKindList());
            houseAdapter.updateLongStay(checkInTime,checkOutTime);
            houseAdapter.notifyDataSetChanged();
        } else {

            timeLayout.setVisibility(View.GONE);
            noHouseLayout.setVisibility(View.VISIBLE);
        }

        /** 底部广告 **/
        if ((null != hotelDetail.getBottomBannerList() && hotelDetail.getBottomBannerList().size() > 0) || hotelDetail.isDefaultBanner()) {
            // The banner shows when there are banners or a default entry. With isDefaultBanner the
            // view gets an extra leading entry, which is why the click handler below shifts
            // positions by one.
            adView.setAddDefaultImage(hotelDetail.isDefaultBanner());
            if (null != hotelDetail.getBottomBannerList()) {
                bannerList.addAll(hotelDetail.getBottomBannerList());
            }
            List<String> imageUrls = new ArrayList<>();
            for (int i = 0; i < bannerList.size(); i++) {
                imageUrls.add(bannerList.get(i).getImage());
            }
            adView.setTextList(imageUrls, R.mipmap.ic_ad_image);
            adView.setTextStillTime(5000);
            adView.setAnimTime(2000);
            adView.startAutoScroll();
            adView.setOnItemClickListener(new VerticalImageView.OnImageItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (hotelDetail != null) {
                        // Example with the default entry and two banners: position 0 opens the
                        // subscribe screen, 1 opens bannerList[0] and 2 opens bannerList[1].
                        // Without the default entry, the position indexes bannerList directly.
                        if (hotelDetail.isDefaultBanner() && position == 0) {  // 默认第一个广告为订阅
                            Bundle bundle = new Bundle();
                            bundle.putString("IKEY_TITLE",hotelDetail.getTitle());
                            bundle.putString("param",houseId);
                            ActivityUtils.startNewActivity(context, WsHotelSubscribeActivity.class,bundle);

                        } else if (hotelDetail.isDefaultBanner()) {
                            WebViewHelper.openLink(bannerList.get(position - 1).getValue(), context);
                        } else {
                            WebViewHelper.openLink(bannerList.get(position).getValue(), context);
                        }
                    }
                }
            });
        } else {
            // With nothing to show, the banner, its close button and the divider are all hidden.
            closeView.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }

        /** 度假屋详情 **/
        if (TextUtils.isEmpty(hotelDetail.getRemark())) {
            ll_detail.setVisibility(View.GONE);
        } else {
            ll_detail.setVisibility(View.VISIBLE);
            detailView.setText(hotelDetail.getRemark());


            // When there is no story URL, the block still shows the remark but cannot be clicked,
            // so the read-more link is hidden and the introduce screen cannot be opened from here.
            if (TextUtils.isEmpty(hotelDetail.getStoryUrl())) {
                tv_read_more.setVisibility(View.GONE);
                ll_detail.setClickable(false);
            } else {
                tv_read_more.setVisibility(View.VISIBLE);
                ll_detail.setClickable(true);
            }
        }

        updateFacilities();
    }

    /**
     * Both lists are filled by bindHotelDetail. The banner click handler indexes bannerList by the
     * clicked position.
     */
    List<HolidayHotelV3Detail.MemberPrivilegeListEntity> privilegeList = new ArrayList<>();
    List<HolidayHotelV3Detail.BottombannerEntity> bannerList = new ArrayList<>();

    private void updateFacilities() {
        // A dialog is created even when there is no facility data, so the facilities click always
        // finds one once binding has run. Keys missing from the map give null lists to
        // setDeviceData.
        facilitiesDialog = new DeviceDialog(context);
        Map<String, List<DeviceEntity>> typeMap = hotelDetail.getHotelfacilitiesMap();
        if (null != typeMap) {
            List<DeviceEntity> electricList = typeMap.get("electricals");
            List<DeviceEntity> dailyList = typeMap.get("dailyNecessities");
            List<DeviceEntity> serviceList = typeMap.get("services");

            facilitiesDialog = new DeviceDialog(context);
            facilitiesDialog.setDeviceData(electricList, dailyList, serviceList);
        }
    }

    private void loadTimeConfig() {
        ConfigLoader.requestConfig(context, "hotailestate.time", new ConfigLoader.ConfigCallback() {
            @Override
            public void onConfig(boolean successful, CommonConfig config) {
                // headView is null only while the views are unbound, and then neither the dates
                // nor the detail request run.
                if (headView != null) {
                    if (successful) {
                        String value = config.getValue();
                        try {
                            // The value is split as "hour:minute", so for example "18:00" gives a
                            // cutoff of 18 and 0. A null value, a missing part or a non-number
                            // throws a RuntimeException, which is caught, and the previous cutoff
                            // is kept.
                            String[] parts = value.split(":");
                            cutoffHour = Integer.parseInt(parts[0]);
                            cutoffMinute = Integer.parseInt(parts[1]);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                    // The dates and the detail request run whether or not the config arrived, so a
                    // failed fetch still loads the page with the current cutoff.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateDates();
                            loadHotelDetail(checkInTime, checkOutTime);
                        }
                    });
                }
            }
        });
    }

    /**
     * Default stay: check-in is 1 day from now, or 2 days once past the cutoff, with check-out one
     * day later. Both keep the current time of day. Example at 18:00 past the 17:30 cutoff:
     * check-in is now + 2 days, check-out is now + 3 days. Dates the screen was opened with are kept.
     */
    private void updateDates() {

        Date date = new Date();
        long currentTime = System.currentTimeMillis();
        Calendar cutoff = Calendar.getInstance();
        cutoff.set(Calendar.HOUR_OF_DAY, cutoffHour);
        cutoff.set(Calendar.MINUTE, cutoffMinute);
        cutoff.set(Calendar.MILLISECOND, 0);

        int intervalTime = 1;  // 入住日距今天数
        if (currentTime > cutoff.getTimeInMillis()) {
            intervalTime = 2;
        }

        // Only extraCheckOutTime decides whether the passed dates are used, for check-in as well
        // as check-out.
        if (extraCheckOutTime == 0) {
            checkInTime = date.getTime() + DateUtils.ONE_DAY_MILLIS * intervalTime;
        } else {
            checkInTime = extraCheckInTime;
        }
        if (extraCheckOutTime == 0) {
            checkOutTime = date.getTime() + DateUtils.ONE_DAY_MILLIS * (intervalTime + 1);
        } else {
            checkOutTime = extraCheckOutTime;
        }

        TextViewStyleUtil.setHolidayTextStyle(context, checkInTimeView, DateUtils.formatRelativeMonthDay(checkInTime, System.currentTimeMillis()), "日", R.color.gray_3);
        TextViewStyleUtil.setHolidayTextStyle(context, checkOutTimeView, DateUtils.formatRelativeMonthDay(checkOutTime, System.currentTimeMillis()), "日", R.color.gray_3);
    }

    private ArrayList<String> getGrayTimes() {
        ArrayList<String> grayTimes = new ArrayList<String>();
        // These are the dates the calendar shows as unavailable: today always, and tomorrow as
        // well once the cutoff has passed. At 18:00 with the default 17:30 cutoff, the list holds
        // two entries; at 09:00 it holds one.
        grayTimes.add(DateUtils.formatDateCompact(System.currentTimeMillis()));
        long currentTime = System.currentTimeMillis();
        Calendar cutoff = Calendar.getInstance();
        cutoff.set(Calendar.HOUR_OF_DAY, cutoffHour);
        cutoff.set(Calendar.MINUTE, cutoffMinute);
        cutoff.set(Calendar.MILLISECOND, 0);

        if (currentTime > cutoff.getTimeInMillis()) {
            grayTimes.add(DateUtils.formatDateCompact(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS));
        }
        return grayTimes;
    }


    private void loadRoomList(final long checkInTime, final long checkOutTime) {
        // A zero date means no range was chosen, so no request is sent.
        if (checkInTime != 0 && checkOutTime != 0) {

            requestManager.performRequest(Method.GET, WeshareApiUrls.getSellableRoomKindUrl(houseId, DateUtils.formatDateDash(checkInTime), DateUtils.formatDateDash(checkOutTime)), new RequestListener2() {
                @Override
                public void onSuccess(int statusCode, String rawText) {
                    final List<HotailRoomEntity> rooms = GsonUtils.fromJson(rawText, new TypeToken<List<HotailRoomEntity>>() {
                    }.getType());
                    // Only a non-empty result replaces the list. An empty result or a failed
                    // request leaves the rooms for the previous dates in place.
                    if (rooms != null && rooms.size() > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // clear and addAll keep the adapter's list instance. The adapter
                                // then gets the new dates before it refreshes.
                                roomList.clear();
                                roomList.addAll(rooms);
                                houseAdapter.updateLongStay(checkInTime, checkOutTime);
                                houseAdapter.notifyDataSetChanged();
                            }
                        });

                    }
                }

                @Override
                public void onFailure(int statusCode, String rawText, ErrorInfo error) {

                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Every result is passed to the share helper first, before this screen checks its own
        // request codes.
        UmengShareHelper.onActivityResult(context, requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 1062 is the request code the date row uses to open the calendar.
            if (requestCode == 1062) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    extraCheckInTime = extras.getLong("IKEY_CHECK_IN_TIME");
                    extraCheckOutTime = extras.getLong("IKEY_CHECK_OUT_TIME");

                    // The extras and the current dates both change, so a later updateDates would
                    // keep the chosen range. Only the room list is reloaded, not the whole detail.
                    checkInTime = extraCheckInTime;
                    checkOutTime = extraCheckOutTime;

                    TextViewStyleUtil.setHolidayTextStyle(context, checkInTimeView, DateUtils.formatRelativeMonthDay(checkInTime, System.currentTimeMillis()), "日", R.color.gray_3);
                    TextViewStyleUtil.setHolidayTextStyle(context, checkOutTimeView, DateUtils.formatRelativeMonthDay(checkOutTime, System.currentTimeMillis()), "日", R.color.gray_3);

                    loadRoomList(checkInTime, checkOutTime);
                }
            }
            // 房屋介绍页返回
            if (requestCode == AppKeys.requestCodeHotelIntroduce) {
                // Returning from the introduce screen with RESULT_OK scrolls the page to the
                // rooms.
                scrollToHouseList();
            }

        }

    }

    @OnClick({R.id.ll_detail, R.id.ll_time, R.id.iv_back, R.id.iv_x, R.id.iv_schedule, R.id.ll_comment_on, R.id.ll_address, R.id.ll_facilities})
    void onClick(View v) {
        // Handles the clicks routed by the binder, choosing the action by view id.
        switch (v.getId()) {
            case R.id.ll_detail:  // 详情

                if (hotelDetail != null) {
                    Intent intent = new Intent(context, HotelIntroduceActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("param", hotelDetail.getStoryUrl());
                    bundle.putString("IKEY_HOUSE_TITLE", hotelDetail.getTitle());
                    bundle.putString("IKEY_HOUSE_ID", houseId);
                    // The introduce screen offers booking only when this page has rooms, which is
                    // when the no-result block is GONE.
                    bundle.putBoolean("IKEY_IS_SHOW_SCHEDULE", noHouseLayout.getVisibility() == View.GONE);// 是否显示预订按钮
                    bundle.putBoolean("IKEY_IS_SHOW_AD_IMAGE", hotelDetail.isDefaultBanner());// 是否显示广告图
                    if (hotelDetail.getBottomBannerList() != null && hotelDetail.getBottomBannerList().size() > 0) {
                        bundle.putSerializable("IKEY_AD_List", (ArrayList) hotelDetail.getBottomBannerList());
                    }
                    intent.putExtras(bundle);

                    startActivityForResult(intent, AppKeys.requestCodeHotelIntroduce);

                }
                break;

            case R.id.ll_time:  // 时间
                Intent intent = new Intent(context, CalendarActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("IKEY_CHECK_IN_TIME", checkInTime);
                bundle.putLong("IKEY_CHECK_OUT_TIME", checkOutTime);
                // The calendar receives the current range and the grayed dates. Its result comes
                // back through onActivityResult with code 1062.
                bundle.putStringArrayList("IKEY_CHECK_GRAY_TIME", getGrayTimes());
                intent.putExtras(bundle);
                startActivityForResult(intent, 1062);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_x:
                // Closing the banner hides the close button itself, the banner and the divider.
                v.setVisibility(View.GONE);
                adView.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                break;
            case R.id.iv_schedule:

                // Both rows return to the content tab before scrolling, because the room list
                // lives in the content tab.
                if (levitateTabLayout != null && mTabLayout != null) {
                    levitateTabLayout.syncSelectedTab(levitateTabLayout.getTabAt(0), 0);
                    mTabLayout.syncSelectedTab(mTabLayout.getTabAt(0), 0);
                    scrollToHouseList();
                }
                break;
            case R.id.ll_comment_on:
                if (hotelDetail != null && hotelDetail.getCommentAverageScore() != null) {
                    Bundle commentBundle = new Bundle();
                    // This layout is visible only when the score parsed as a non-zero number, so
                    // parseDouble here reads the same string that already parsed.
                    commentBundle.putDouble("IKEY_SCHEDULE_COMMENT_SCORE", Double.parseDouble(hotelDetail.getCommentAverageScore()));
                    commentBundle.putString("PKEY_HOLIDAY_ID", houseId);
                    ActivityUtils.startNewActivity(context, CommentActivity.class, commentBundle);
                }
                break;
            case R.id.ll_address:  //  地址

                if (hotelDetail != null) {
                    DistanceInfo info = new DistanceInfo(hotelDetail.getDistanceAirport(), hotelDetail.getDistanceCenter(), hotelDetail.getDistanceMotorway(), hotelDetail.getDistanceRailway());
                    Bundle locationBundle = new Bundle();
                    locationBundle.putString("IKEY_HOUSE_LOCATION_NAME", hotelDetail.getTitle());
                    locationBundle.putDouble("IKEY_HOUSE_LOCATION_LONGITUDE", hotelDetail.getCoordinatesX());
                    locationBundle.putDouble("IKEY_HOUSE_LOCATION_LATITUDE", hotelDetail.getCoordinatesY());
                    locationBundle.putSerializable("IKEY_HOUSE_LOCATION_DISTANCE", info);
                    ActivityUtils.startNewActivity(context, HouseLocationActivity.class, locationBundle);
                }

                break;
            case R.id.ll_facilities:  // 设施
                if (facilitiesDialog != null) {
                    facilitiesDialog.show();
                }
                break;
            default:
                break;
        }
    }

    private void scrollToHouseList() {
        if (null != mScrollView) {
            // The first room group is opened if none is open, so the scroll target has rooms to
            // show.
            boolean isCollapse = true;
            for (int i = 0; i < roomList.size(); i++) {
                if (houseListView.isGroupExpanded(i)) {
                    isCollapse = false;
                }
            }
            if (isCollapse && roomList.size() > 0) {
                houseListView.expandGroup(0);
            }
            // Posted so the code runs after layout, when the section heights are known. The offset
            // is dimension h_206 plus the heights of the visible sections above the list. Example:
            // with h_206 = 600 px, tags 80 px, rating 120 px, privileges hidden and address 100
            // px, it scrolls to y = 900.
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    int scrollY = getResources().getDimensionPixelSize(R.dimen.h_206);

                    if (flowLayout != null && flowLayout.getVisibility() == View.VISIBLE) {
                        scrollY += flowLayout.getHeight();
                    }
                    if (commentOnLayout != null && commentOnLayout.getVisibility() == View.VISIBLE) {
                        scrollY += commentOnLayout.getHeight();
                    }
                    if (privilegeLayout != null && privilegeLayout.getVisibility() == View.VISIBLE) {
                        scrollY += privilegeLayout.getHeight();
                    }
                    if (addressLayout != null && addressLayout.getVisibility() == View.VISIBLE) {
                        scrollY += addressLayout.getHeight();
                    }
                    if (mScrollView != null) {
                        mScrollView.scrollTo(0, scrollY);
                    }
                }
            });
        }
    }

    /**
     * y is the scroll offset. The header and title fade in over scrollThreshold px, and the tab
     * rows swap once y reaches it. Example with a 400 px threshold: y = 100 gives alpha 0.25
     * (white back icon), and y = 200 gives 0.5, so colorAlpha = 127.
     */
    private void updateHeaderAlpha(int y) {
        float alpha;
        if (scrollThreshold > 0) {
            alpha = y / (float) scrollThreshold;
        } else {
            alpha = 0;
        }

        // Negative scroll offsets leave the header unchanged.
        if (alpha < 0) {
            return;
        }


        if (alpha >= 0 && alpha <= 0.25) {
            backView.setImageResource(R.mipmap.ic_white_back);
        } else {
            backView.setImageResource(R.mipmap.ic_gary_back);
        }

        // The value is capped at 1 so the header stays fully opaque beyond the threshold. The back
        // icon choice above uses the uncapped value.
        if (alpha > 1) {
            alpha = 1;
        }
        int colorAlpha = (int) (255 * alpha);

        // The rows swap only while the tabs are in use. When there is no around URL,
        // bindHotelDetail sets mTabLayout to GONE, and then neither row appears.
        if(mTabLayout.getVisibility() != View.GONE){
						if(y >= scrollThreshold){
										// INVISIBLE keeps the inline row's space in the layout, so
										// the content below it does not move when the floating row
										// takes over.
										mTabLayout.setVisibility(View.INVISIBLE);
										levitateTabLayout.setVisibility(View.VISIBLE);
								}
								else{
										mTabLayout.setVisibility(View.VISIBLE);
										levitateTabLayout.setVisibility(View.GONE);
								}
					}

        // As colorAlpha rises from 0 to 255, the header goes from transparent to white and the
        // title from transparent to dark gray.
        headView.setBackgroundColor(Color.argb(colorAlpha, 255, 255, 255));
        headNameView.setTextColor(Color.argb(colorAlpha, 51, 51, 51));

        // Near the top, the back icon is drawn fully opaque instead of almost invisible. For
        // example, y = 0 gives alpha 0, which is replaced by 1.
        if (alpha <= 0.1) {
            alpha = 1;
        }
        backView.setAlpha(alpha);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner rotation started in bindHotelDetail. The null check covers the case
        // where the views were unbound.
        if (adView != null) {
            adView.stopAutoScroll();
        }
    }

}
