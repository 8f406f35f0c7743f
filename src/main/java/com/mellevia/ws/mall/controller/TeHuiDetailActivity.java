/*
 * Shows the detail screen of a privilege package and lets the user pick dates and a room type,
 * then go on to ordering. onCreateProxy sets the layout, builds both tab bars and the scroll
 * listener, and requests a check-in time config. That callback computes the default stay dates and
 * then fetches the package detail. Displaying the detail (showDetail) in turn fetches room types
 * for those dates. packageEntity, checkInTime/checkOutTime and subRoomList are the state shared
 * between these steps, and the date picker result (request 1062) and the room popup's click
 * handler both read or change it. The scroll position drives the header fade and decides which of
 * the two tab bars is visible. The share buttons read packageEntity at click time.
 */
package com.mellevia.ws.mall.controller;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CusTabLayout;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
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
import com.mellevia.ws.calendar.CalendarActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.home.controller.HouseLocationActivity;
import com.mellevia.ws.home.view.SharePopupWindow;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.adapter.PrivilegePackageAdapter;
import com.mellevia.ws.mall.adapter.RoomTypeAdapter;
import com.mellevia.ws.mall.utils.TextViewStyleUtil;
import com.mellevia.ws.mall.view.RoomListPopupWindow;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.model.holiday.DistanceInfo;
import com.mellevia.ws.model.holiday.PictureCollect;
import com.mellevia.ws.model.mall.OrderInfo;
import com.mellevia.ws.model.mall.OrderInfoV2;
import com.mellevia.ws.model.mall.PackageEntity;
import com.mellevia.ws.oldschedule.controller.ScheduleOrderConfirmActivity;
import com.mellevia.ws.request.ApiPaths;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.schedule.controller.CommentGalleryActivity;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.SharePointsHelper;
import com.mellevia.ws.view.BaseWebView;
import com.mellevia.ws.view.CusScrollView;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.view.PairClickListener;
import com.mellevia.ws.wechat.WeChatShare;
import com.mellevia.ws.widget.GalleryImage;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @class describe 特惠详情
 */
public class TeHuiDetailActivity extends WBaseActivity {

    @Bind(R.id.iv_back)
    ImageView backView;

    @Bind(R.id.tv_head_name)
    TextView headNameView;

    @Bind(R.id.gv_photos)
    GalleryImage galleryImage;

    @Bind(R.id.tl_tabs)
    CusTabLayout mTabLayout;

    @Bind(R.id.tl_levitate_tabs)
    CusTabLayout levitateTabLayout;

    @Bind(R.id.wv_web)
    BaseWebView webView;

    @Bind(R.id.ll_house_content)
    LinearLayout houseContentLayout;

    @Bind(R.id.sv_scrollview)
    CusScrollView mScrollView;

    @Bind(R.id.rl_head)
    RelativeLayout headView;

    @Bind(R.id.iv_share)
    ImageView iv_share;

    @Bind(R.id.iv_go_top)
    ImageView iv_go_top;

    @Bind(R.id.tv_check_in_time)
    TextView checkInTimeView;

    @Bind(R.id.tv_check_out_time)
    TextView checkOutTimeView;

    @Bind(R.id.tv_name)
    TextView tv_name;

    @Bind(R.id.tv_content)
    TextView tv_content;

    @Bind(R.id.tv_price)
    TextView tv_price;

    @Bind(R.id.tv_original_price)
    TextView tv_original_price;

    @Bind(R.id.llflv_package_list)
    LinearLayoutForListView llflv_package_list;

    @Bind(R.id.tv_address)
    TextView tv_address;

    @Bind(R.id.llflv_package_type_list)
    LinearLayoutForListView llflv_package_type_list;

    @Bind(R.id.tv_purchase_notes)
    TextView tv_purchase_notes;

    @Bind(R.id.ll_package_text)
    LinearLayout ll_package_text;

    @Bind(R.id.ll_notes_text)
    LinearLayout ll_notes_text;


    PrivilegePackageAdapter packageAdapter;
    /**
     * Scroll distance in pixels over which the header fades from transparent to opaque. It is read
     * from dimen h_162 in initViews.
     */
    private int headHeight;
    /**
     * Cut-off hour and minute used to decide whether today's check-in has passed. They default to
     * 17:30 and are replaced by the "hotailestate.time" config when that value parses.
     */
    private int checkInHour = 17;
    private int checkInMinute = 30;
    /**
     * Handles both WeChat share targets. QQ and Sina go through shareHelper instead.
     */
    private WeChatShare shareRecorder;

    private UmengShareHelper shareHelper;
    private SharePopupWindow sharePopup;
    RoomTypeAdapter roomTypeAdapter;
    RoomListPopupWindow roomListView;
    /**
     * Package id taken from the intent's "param" extra. It is used in the detail request, the room
     * request and the order. It stays null when the intent carries no extras.
     */
    String estateId;
    /**
     * Set by the detail request. Click handlers check it for null because they can fire before the
     * request returns.
     */
    private PackageEntity packageEntity;

    /**
     * Type passed to both the package detail request and the sub-room request.
     */
    static final String PRIVILEGE_TYPE = "PRIVILEGE";

    /**
     * 入住时间
     */
    private long checkInTime;

    /**
     * 离店时间
     */
    private long checkOutTime;

    /**
     * 房型列表
     */
    List<PackageEntity.SubRoomListBean> subRoomList = new ArrayList<>();


    /**
     * Filled by prepareShareContent right before each share, so they always reflect the current
     * packageEntity. They start empty.
     */
    String shareTitle = "";
    String shareDesc = "";
    String shareImage = "";
    String shareUrl = "";


    /**
     * The order matters. Views must exist before initViews and the tab setup, and the config
     * callback started by loadTimeConfig drives every later data load.
     */
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_te_hui_detail);
        initViews();
        loadTimeConfig();
        initSharePopup();
    }


    /**
     * Both tab bars get identical tabs. The floating one (levitateTabLayout) takes over when the
     * inline one scrolls out of view.
     */
    private void initViews() {
        headHeight = getResources().getDimensionPixelSize(R.dimen.h_162);

        setupTabs(mTabLayout);
        setupTabs(levitateTabLayout);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            estateId = bundle.getString("param");
        }

        //监听滚动
        mScrollView.setOnScrollChangedListener(new CusScrollView.OnScrollChangedListener() {
            // Runs on every scroll. It first fades the header, then shows the back-to-top button
            // only when the view is scrolled fully to the end.
            @Override
            public void onScroll(boolean isBottom, int l, int t, int oldl, int oldt) {
                updateHeaderAlpha(t);

                if (mScrollView != null && levitateTabLayout != null && mTabLayout != null) {
                    // Distance left to scroll. For example, a child bottom of 2000, a height of
                    // 800 and a scrollY of 1200 give 0, which counts as the bottom.
                    int offset = mScrollView.getChildAt(mScrollView.getChildCount() - 1).getBottom()
                            - (mScrollView.getHeight() + mScrollView.getScrollY());
                    if (offset == 0) {  //滑动到底部
                        iv_go_top.setVisibility(View.VISIBLE); //设置显示
                    } else { //非底部
                        iv_go_top.setVisibility(View.GONE); //设置隐藏
                    }
                }
            }
        });


    }

    /**
     * Adds a details tab and a highlights tab. Selecting tab 0 shows the native content and hides
     * the web page, and selecting tab 1 does the reverse.
     */
    private void setupTabs(TabLayout tabLayout) {
        tabLayout.addTab(tabLayout.newTab().setText("详情"));
        tabLayout.addTab(tabLayout.newTab().setText("亮点"));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // headView is null once unbind has cleared the fields. A late tab event then
                // changes nothing.
                if (headView == null) {
                    return;
                }

                if (tab.getPosition() == 0) {
                    webView.setVisibility(View.GONE);
                    houseContentLayout.setVisibility(View.VISIBLE);
                } else {
                    webView.setVisibility(View.VISIBLE);
                    // Focus is turned off on the web view, which keeps it from taking focus when
                    // it becomes visible.
                    webView.setFocusable(false);
                    houseContentLayout.setVisibility(View.GONE);
                }
                // Mirrors the selection onto the other bar so both always show the same tab,
                // whichever one the user touched.
                if (tabLayout == mTabLayout) {
                    levitateTabLayout.syncSelectedTab(tab, tab.getPosition());
                } else {
                    mTabLayout.syncSelectedTab(tab, tab.getPosition());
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

    /**
     * 读取系统时间配置
     */
    private void loadTimeConfig() {
        // Fetches the check-in cut-off time. Whether it succeeds or fails, the callback goes on to
        // compute dates and load the package.
        ConfigLoader.requestConfig(context, "hotailestate.time", new ConfigLoader.ConfigCallback() {
            @Override
            public void onConfig(boolean success, CommonConfig config) {
                // Skips everything, including the detail load, when the views have already been
                // unbound.
                if (headView == null) {
                    return;
                }
                if (success) {
                    String time = config.getValue();
                    try {
                        // Expects "HH:MM". A missing colon, a non-number or a null value throws a
                        // RuntimeException that is caught here. The defaults then stay, or only
                        // the hour changes if the minute part alone fails.
                        String[] parts = time.split(":");
                        checkInHour = Integer.parseInt(parts[0]);
                        checkInMinute = Integer.parseInt(parts[1]);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }

                // refreshDates must run before loadPackageDetail, because showDetail and
                // loadSubRooms read checkInTime and checkOutTime.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshDates();
                        loadPackageDetail();
                    }
                });
            }
        });
    }

    /**
     * 刷新时间
     */
    private void refreshDates() {
        // Picks the default stay from the current time and the cut-off.
        Date todayDate = new Date();
        long todayTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, checkInHour);
        calendar.set(Calendar.MINUTE, checkInMinute);
        calendar.set(Calendar.MILLISECOND, 0);

        // Past the cut-off, the stay starts two days from now. With the cut-off at 17:30, at 18:00
        // check-in is now plus 2 days and check-out now plus 3 days, while at 10:00 they are plus
        // 1 and plus 2. The times keep the current clock time; only the calendar fields matter
        // here.
        if (todayTime > calendar.getTimeInMillis()) {
            checkInTime = todayDate.getTime() + DateUtils.ONE_DAY_MILLIS * 2;
            checkOutTime = todayDate.getTime() + DateUtils.ONE_DAY_MILLIS * 3;
        } else {
            checkInTime = todayDate.getTime() + DateUtils.ONE_DAY_MILLIS * 1;
            checkOutTime = todayDate.getTime() + DateUtils.ONE_DAY_MILLIS * 2;
        }


        // The labels show the dates relative to now, styled with the "日" suffix.
        TextViewStyleUtil.setHolidayTextStyle(context, checkInTimeView, DateUtils
                .formatRelativeDay(checkInTime, System.currentTimeMillis()), "日", R.color.gray_3);
        TextViewStyleUtil.setHolidayTextStyle(context, checkOutTimeView, DateUtils
                .formatRelativeDay(checkOutTime, System.currentTimeMillis()), "日", R.color.gray_3);

    }

    /**
     * 加载套餐详情
     */
    private void loadPackageDetail() {
        // Fetches the package for estateId. Only a successful parse leads to showDetail, and a
        // failure just dismisses the loading indicator.
        requestManager.performRequest(Method.GET,
                ApiPaths.getPackageDetailUrl(estateId, PRIVILEGE_TYPE),
                new RequestListener2() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        dismissLoading();
                        // GsonUtils may return null for an unparsable body, in which case nothing
                        // is shown.
                        packageEntity = GsonUtils.fromJson(content, PackageEntity.class);
                        if (packageEntity != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showDetail();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String content,
                                          ErrorInfo error) {
                        dismissLoading();
                    }
                });


    }

    /**
     * 展示套餐详情
     */
    private void showDetail() {
        // Fills every section from packageEntity. It ends by loading the room types, so it must
        // run after the dates are set.
        EventReporter.reportEventWithParam(context, TrackingIds.tehuiDetail, "projectNameUser", packageEntity.getTitle());

        // Without a related article URL the highlights tab has nothing to show, so both tab bars
        // are hidden. updateHeaderAlpha then leaves them hidden because it checks for GONE.
        if (!TextUtils.isEmpty(packageEntity.getRelateArticleUrl())) {
            webView.loadUrl(packageEntity.getRelateArticleUrl());
        } else {
            mTabLayout.setVisibility(View.GONE);
            levitateTabLayout.setVisibility(View.GONE);
        }


        final List<String> pictureUrls = new ArrayList<>();
        List<PictureCollect> pictureCollectList = packageEntity.getPictureCollectList();
        // Gallery source, in order of preference: every picture in the collection, else the single
        // default image, else an empty gallery without the count overlay.
        if (pictureCollectList != null && pictureCollectList.size() != 0) {
            for (int i = 0; i < pictureCollectList.size(); i++) {
                pictureUrls.add(pictureCollectList.get(i).getPicUrl());
            }


            galleryImage.setShowCount(true);
            galleryImage.setImageUrl(pictureUrls);
        } else if (packageEntity.getDefaultImage() != null) {
            galleryImage.setShowCount(true);
            pictureUrls.add(packageEntity.getDefaultImage());
            galleryImage.setImageUrl(pictureUrls);
        } else {
            galleryImage.setShowCount(false);
            galleryImage.setImageUrl(new ArrayList<String>());
        }

        // The fullscreen gallery opens only when there is at least one image.
        if (pictureUrls.size() > 0) {
            galleryImage.setOnItemClickListener(new PairClickListener() {
                @Override
                public void onPairClick(View parent, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("IKEY_COMMENT_GALLERY_POSITION", position);
                    // The cast holds because pictureUrls was created as an ArrayList above.
                    bundle.putStringArrayList("IKEY_COMMENT_GALLERY_LIST", (ArrayList<String>) pictureUrls);
                    bundle.putString("IKEY_COMMENT_GALLERY_TILTLE", packageEntity.getTitle());
                    ActivityUtils.startNewActivity(context, CommentGalleryActivity.class, bundle);
                }
            });
        }
        headNameView.setText(DisplayUtils.nullToEmpty(packageEntity.getTitle()));
        tv_name.setText(DisplayUtils.nullToEmpty(packageEntity.getTitle()));
        tv_content.setText(DisplayUtils.nullToEmpty(packageEntity.getViceTitle()));
        // The discounted price is shown bare, and the package total gets a "¥" prefix as the
        // original price.
        tv_price.setText(NumberUtils.formatNumberString(packageEntity.getRmbBottomPrice()));
        tv_original_price.setText("¥" + NumberUtils.formatNumberString(packageEntity.getPackageTotalPrice()));

        if (!TextUtils.isEmpty(packageEntity.getAddress())) {
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText(packageEntity.getAddress());
        } else {
            tv_address.setVisibility(View.GONE);
        }

        // The package header and list are shown only together, and only when the list has entries.
        if (packageEntity.getPrivilegePackageList() != null && packageEntity.getPrivilegePackageList().size() > 0) {
            ll_package_text.setVisibility(View.VISIBLE);
            llflv_package_list.setVisibility(View.VISIBLE);
            packageAdapter = new PrivilegePackageAdapter(context, packageEntity.getPrivilegePackageList());
            llflv_package_list.setAdapter(packageAdapter);
        } else {
            ll_package_text.setVisibility(View.GONE);
            llflv_package_list.setVisibility(View.GONE);
        }

        // The room type list gets an adapter only when entries exist. Otherwise it keeps whatever
        // it already shows.
        if (packageEntity.getSubRoomList() != null && packageEntity.getSubRoomList().size() > 0) {
            roomTypeAdapter = new RoomTypeAdapter(context, packageEntity.getSubRoomList());
            llflv_package_type_list.setAdapter(roomTypeAdapter);

        }

        if (!TextUtils.isEmpty(packageEntity.getBuyDesc())) {
            ll_notes_text.setVisibility(View.VISIBLE);
            tv_purchase_notes.setVisibility(View.VISIBLE);
            tv_purchase_notes.setText(packageEntity.getBuyDesc());
        } else {
            ll_notes_text.setVisibility(View.GONE);
            tv_purchase_notes.setVisibility(View.GONE);

        }

        // The room popup is created only here, so tv_subscribe does nothing until the detail has
        // loaded. Its list is filled later by loadSubRooms.
        roomListView = new RoomListPopupWindow(context);
        roomListView.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // position indexes subRoomList, the same list that loadSubRooms passes to the
                // popup.
                if (subRoomList.get(position) != null) {
                    // A room can be ordered only when its average price is above 0 and it is
                    // enabled. Anything else shows the sold-out toast.
                    if (subRoomList.get(position).getAveragePrice()>0 && subRoomList.get(position).isEnabled()) {
                        if (packageEntity != null) {

                            EventReporter.reportEventWithParam(context, TrackingIds.tehuiOrder, "projectNameUser", packageEntity.getTitle());
                            OrderInfo info = new OrderInfo();
                            OrderInfoV2 orderInfoV2 = new OrderInfoV2();
                            orderInfoV2.setId(subRoomList.get(position).getId());
                            orderInfoV2.setTitle(packageEntity.getTitle());
                            orderInfoV2.setSubTitle(packageEntity.getViceTitle());
                            orderInfoV2.setCheckInTime(checkInTime);
                            orderInfoV2.setCheckOutTime(checkOutTime);
                            orderInfoV2.setMinBookingCount(packageEntity.getMinBookingCount());
                            orderInfoV2.setPrice(subRoomList.get(position).getAveragePrice());
                            orderInfoV2.setMinBookingDay(packageEntity.getMinBookingDay());
                            orderInfoV2.setIsPackage(packageEntity.getIsPackage());
                            if (packageEntity.getPictureCollectList() != null && packageEntity.getPictureCollectList().size() != 0) {
                                orderInfoV2.setImageUrl(packageEntity.getPictureCollectList().get(0).getPicUrl());
                            } else if (packageEntity.getDefaultImage() != null) {
                                orderInfoV2.setImageUrl(packageEntity.getDefaultImage());
                            }

                            orderInfoV2.setHotailEstateId(estateId);
                            info.setOrderInfoV2(orderInfoV2);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("IKEY_ORDER_INFO", info);
                            // Users who are not logged in go to LoginActivity instead, with
                            // ScheduleOrderConfirmActivity's class added to the same bundle under
                            // IKEY_ORDER_LOGIN_CLASS.
                            if (!LoginState.isLoginSucceed(new Preferences(context))) {
                                bundle.putSerializable("IKEY_ORDER_LOGIN_CLASS", ScheduleOrderConfirmActivity.class);
                                ActivityUtils.startNewActivity(context, LoginActivity.class, bundle);
                            } else {
                                ActivityUtils.startNewActivity(context, ScheduleOrderConfirmActivity.class, bundle);
                            }
                        }

                    } else {
                        ToastUtils.show(context, "该套餐已订完");
                    }

                }
            }
        });

        // A minimum stay overrides the default check-out. For example, with minBookingDay 3,
        // check-out becomes check-in plus 3 days.
        if (packageEntity.getMinBookingDay() > 0) {
            checkOutTime = checkInTime + DateUtils.ONE_DAY_MILLIS * packageEntity.getMinBookingDay();
            TextViewStyleUtil.setHolidayTextStyle(context, checkOutTimeView, DateUtils.formatRelativeDay(checkOutTime, System
                    .currentTimeMillis()), "日", R.color.gray_3);
        }

        // The share button is visible only when a share URL exists, which is also the only way to
        // open the share popup.
        if (!TextUtils.isEmpty(packageEntity.getShareUrl())) {
            iv_share.setVisibility(View.VISIBLE);
        } else {
            iv_share.setVisibility(View.GONE);
        }
        loadSubRooms();


    }


    /**
     * 加载具体房型列表
     */
    private void loadSubRooms() {
        // Requests room types for the current dates. A package ("1") with a minimum stay is
        // queried for a single night, while the popup still receives the full checkOutTime.
        long preCheckOutTime = checkOutTime;
        if ("1".equals(packageEntity.getIsPackage()) && packageEntity.getMinBookingDay() > 0) {
            preCheckOutTime = checkInTime + DateUtils.ONE_DAY_MILLIS;
        }
        requestManager.performRequest(Method.GET,
                WeshareApiUrls.getSubHotailRoomKindListUrl(estateId, PRIVILEGE_TYPE,
                        DateUtils.formatDateDash(checkInTime),
                        DateUtils.formatDateDash(preCheckOutTime)), new RequestListener2() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        final List<PackageEntity.SubRoomListBean> subRooms = GsonUtils.fromJson(content
                                , new TypeToken<List<PackageEntity.SubRoomListBean>>() {
                                }.getType());
                        // An empty or unparsable reply leaves the previous rooms and the popup
                        // unchanged. A failure is ignored in the same way.
                        if (subRooms == null || subRooms.size() == 0) {
                            return;
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The list is replaced in place, because the popup's click handler
                                // reads this same subRoomList instance.
                                subRoomList.clear();
                                subRoomList.addAll(subRooms);
                                roomListView.setData(subRoomList, checkInTime, checkOutTime, packageEntity
                                        .getIsPackage());
                            }
                        });
                    }

                    @Override
                    public void onFailure(int statusCode, String content, ErrorInfo error) {
                    }
                });

    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share helper, whatever its request code.
        UmengShareHelper.onActivityResult(context, requestCode, resultCode, data);
        // 1062 is the request code used for CalendarActivity in onClick. On success the new dates
        // replace the current ones and the room list is fetched again for them.
        if (resultCode == RESULT_OK && requestCode == 1062) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                checkInTime = bundle.getLong("IKEY_CHECK_IN_TIME");
                checkOutTime = bundle.getLong("IKEY_CHECK_OUT_TIME");
                TextViewStyleUtil.setHolidayTextStyle(context, checkInTimeView, DateUtils
                        .formatRelativeDay(checkInTime, System.currentTimeMillis()), "日", R.color.gray_3);
                TextViewStyleUtil.setHolidayTextStyle(context, checkOutTimeView, DateUtils
                        .formatRelativeDay(checkOutTime, System.currentTimeMillis()), "日", R.color.gray_3);

                loadSubRooms();
            }
        }
    }


    @OnClick({
            R.id.iv_back, R.id.ll_revise, R.id.tv_subscribe,
            R.id.iv_share, R.id.iv_zi_xun,R.id.iv_go_top, R.id.ll_address
    })
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                sharePopup.showAtBottom();
                break;
            case R.id.iv_go_top:
                // The scroll is posted to the scroll view's queue instead of being run inside the
                // click handler.
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.fullScroll(View.FOCUS_UP);
                    }
                });
                break;
            case R.id.iv_zi_xun:
                if (packageEntity != null) {
                    // The dialed number is the area code and the phone number joined with no
                    // separator.
                    new com.mellevia.ws.widget.CallDialogHelper(this)
                            .showCallDialog(packageEntity.getTelCode() + packageEntity.getTel());
                }
                break;
            case R.id.ll_revise:
                if (packageEntity != null) {
                    Intent intent = new Intent(context, CalendarActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("IKEY_CHECK_IN_TIME", checkInTime);
                    bundle.putLong("IKEY_CHECK_OUT_TIME", checkOutTime);
                    // Dates the calendar must not allow, computed from the current time and the
                    // check-in cut-off.
                    bundle.putStringArrayList("IKEY_CHECK_GRAY_TIME", getGrayDates());
                    // The minimum stay is passed as a span of milliseconds: minBookingDay times
                    // ONE_DAY_MILLIS.
                    if (packageEntity.getMinBookingDay() > 0) {
                        bundle.putLong("IKEY_CHECK_INTERVAL_TIME",
                                DateUtils.ONE_DAY_MILLIS * packageEntity.getMinBookingDay());

                    }

                    intent.putExtras(bundle);
                    // The result comes back in onActivityResult under this same code, 1062.
                    startActivityForResult(intent, 1062);
                }
                break;
            case R.id.tv_subscribe:
                if (roomListView != null) {
                    roomListView.show();
                }
                break;
            case  R.id.ll_address:
                if (packageEntity != null) {
                    Bundle bundle = new Bundle();
                    DistanceInfo distanceInfo = new DistanceInfo(packageEntity.getDistanceAirport(),packageEntity.getDistanceCenter(),packageEntity.getDistanceMotorway(),packageEntity.getDistanceRailway());
                    bundle.putString("IKEY_HOUSE_LOCATION_NAME", packageEntity.getTitle());
                    // coordinatesX is passed as the longitude and coordinatesY as the latitude.
                    bundle.putDouble("IKEY_HOUSE_LOCATION_LONGITUDE", packageEntity.getCoordinatesX());
                    bundle.putDouble("IKEY_HOUSE_LOCATION_LATITUDE", packageEntity.getCoordinatesY());
                    bundle.putSerializable("IKEY_HOUSE_LOCATION_DISTANCE",distanceInfo);
                    ActivityUtils.startNewActivity(TeHuiDetailActivity.this.context, HouseLocationActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获得置灰不可选日期
     */
    private ArrayList<String> getGrayDates() {
        ArrayList<String> grayList = new ArrayList<>();
        // 今天肯定是灰色的
        grayList.add(DateUtils.formatDateCompact(System.currentTimeMillis()));

        // This uses the same cut-off as refreshDates, so the first selectable day matches the
        // default check-in. With a cut-off of 17:30, at 18:00 both today and tomorrow are grayed,
        // and at 10:00 only today.
        long nowTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, checkInHour);
        calendar.set(Calendar.MINUTE, checkInMinute);
        calendar.set(Calendar.MILLISECOND, 0);

        // 如果现在已经超过入住时间，那第二天也不可选
        if (nowTime > calendar.getTimeInMillis()) {
            grayList.add(DateUtils
                    .formatDateCompact(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS));
        }

        return grayList;
    }


    /**
     * 滑动控件渐变隐藏显示
     */
    private void updateHeaderAlpha(int top) {
        // Maps the scroll offset to a 0–1 rate. For example, a headHeight of 400 and a top of 100
        // give 0.25.
        float rate;
        if (headHeight > 0) {
            rate = (float) top / (float) (headHeight);
        } else {
            rate = 0;
        }

        // A negative offset from overscrolling leaves the header as it is.
        if (rate < 0) {
            return;
        }
        // Up to a quarter of the fade the icons stay white over the photo. Beyond that they switch
        // to the gray versions for the lightening header.
        if (rate >= 0 && rate <= 0.25) {
            iv_share.setImageResource(R.mipmap.ic_share_white);
            backView.setImageResource(R.mipmap.ic_white_back);
        } else {
            iv_share.setImageResource(R.mipmap.ic_share_gray);
            backView.setImageResource(R.mipmap.ic_gary_back);
        }
        if (rate > 1) {
            rate = 1;
        }
        float alpha = 255f * rate;

        // Once the inline tabs reach the header, the floating bar replaces them. The inline bar
        // becomes INVISIBLE rather than GONE, so it keeps its layout space and this check keeps
        // passing.
        if (mTabLayout.getVisibility() != View.GONE) {
            if (top >= headHeight) {
                mTabLayout.setVisibility(View.INVISIBLE);
                levitateTabLayout.setVisibility(View.VISIBLE);
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
                levitateTabLayout.setVisibility(View.GONE);
            }
        }

        // The header background and the title fade in together. A rate of 0.25 gives an alpha of
        // 63 and a rate of 1 gives 255.
        headView.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        headNameView.setTextColor(Color.argb((int) alpha, 0x33, 0x33, 0x33));
        // Near the top the icons would be almost transparent, so they are forced fully opaque.
        // Between 0.1 and 1 their alpha follows the rate.
        if (rate <= 0.1) {
            rate = 1f;
        }
        backView.setAlpha(rate);
        iv_share.setAlpha(rate);
    }

    /**
     * 初始化分享PopupWindow
     */
    private void initSharePopup() {
        // Each share button refreshes the share fields before sending, so the content matches the
        // loaded package.
        shareRecorder = new WeChatShare(this);
        shareHelper = new UmengShareHelper(context);
        sharePopup = new SharePopupWindow(context);
        sharePopup.setQqClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prepareShareContent();
                // QQ and Sina go through Umeng with shareListener, and only these two add share
                // points on success.
                shareHelper.share(SHARE_MEDIA.QQ, shareDesc, shareTitle,shareUrl, shareHelper.createImage(shareImage), shareListener);
            }
        });

        sharePopup.setSinaClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prepareShareContent();
                shareHelper.share(SHARE_MEDIA.SINA, shareDesc, shareTitle,shareUrl, shareHelper.createImage(shareImage), shareListener);
            }
        });

        sharePopup.setWechatFriendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prepareShareContent();
                shareRecorder.shareWebpage(false, shareUrl, shareImage, shareTitle, shareDesc , null);
            }
        });

        sharePopup.setWechatCircleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prepareShareContent();
                // The WeChat moments share puts title and description together in the title and
                // sends an empty description. The friend share sends them separately.
                shareRecorder.shareWebpage(true, shareUrl, shareImage, shareTitle + shareDesc, "" , null);
            }
        });
    }

    /**
     * 准备分享内容
     */
    private void prepareShareContent() {
        // With no package loaded, the share fields keep their previous values, which are empty
        // strings at first.
        if (packageEntity != null) {
            // Falls back to the plain title. Only a custom share title is passed through
            // DisplayUtils.nullToEmpty.
            if (TextUtils.isEmpty(packageEntity.getShareTitle())) {
                shareTitle = packageEntity.getTitle();
            } else {
                shareTitle = DisplayUtils.nullToEmpty(packageEntity.getShareTitle());
            }

            // The subtitle stands in when no share description is set.
            if (TextUtils.isEmpty(packageEntity.getShareDesc())) {
                shareDesc = DisplayUtils.nullToEmpty(packageEntity.getViceTitle());
            } else {
                shareDesc = packageEntity.getShareDesc();
            }

            if (DisplayUtils.nullToEmpty(packageEntity.getShareUrl()).contains("https://") || DisplayUtils.nullToEmpty(packageEntity.getShareUrl()).contains("http://")) {
                shareUrl = DisplayUtils.nullToEmpty(packageEntity.getShareUrl());
            }else{
                shareUrl = "http://" + DisplayUtils.nullToEmpty(packageEntity.getShareUrl());
            }
            List<PictureCollect> pictureCollectList = packageEntity.getPictureCollectList();
            // The share image is the first gallery picture, otherwise the default image. If
            // neither exists, the previous value stays.
            if (pictureCollectList != null && pictureCollectList.size() != 0) {
                shareImage = pictureCollectList.get(0).getPicUrl();
            } else if (packageEntity.getDefaultImage() != null) {
                shareImage = packageEntity.getDefaultImage();
            }
        }

    }

    /**
     * 分享回调接口
     **/
    UMShareListener shareListener = new UMShareListener() {


        // Called for successful QQ and Sina shares. It records share points under "hotailEstate"
        // for the shared URL.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            SharePointsHelper.addSharePoints(context, "hotailEstate", shareUrl);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both popups are dismissed so they do not outlive the activity's window, then dropped.
        if (sharePopup != null) {
            sharePopup.dismiss();
            sharePopup = null;
        }
        if (roomListView != null) {
            roomListView.dismiss();
            roomListView = null;
        }

    }


}
