/*
 * Holiday booking tab that shows a destination, check-in and check-out dates, a night count and a
 * banner. It opens the destination picker, the calendar and the search results. At creation it
 * loads home data (background color, default destination, server current time, banner) and a
 * cutoff-time config. Whether or not the config arrives, the default dates are then computed:
 * check-in is tomorrow, or the day after once today's cutoff has passed. `onResume` reloads after
 * a failed load or a day change, and recomputes once a pending cutoff passes. Picker results
 * return through `onActivityResult`, which tells them apart by request code.
 */
package com.mellevia.ws.tab2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.core.common.tool.ToastUtils;
import com.core.common.utils.StringUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.calendar.CalendarActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.WebViewHelper;
import com.mellevia.ws.mall.utils.SpannableTextHelper;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.model.schedule.DestEntity;
import com.mellevia.ws.model.schedule.HolidayHomeEntity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.schedule.controller.SearchResultActivity;
import com.mellevia.ws.schedule.controller.SelectDestinationActivity;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.tab.controller.TabBaseFragment;
import com.mellevia.ws.utils.KeyList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TabHolidayFragment extends TabBaseFragment {

    @Bind(R.id.tv_city)
    TextView cityView;
    @Bind(R.id.tv_check_in_time)
    TextView checkInTimeView;
    @Bind(R.id.tv_check_out_time)
    TextView checkOutTimeView;
    @Bind(R.id.iv_banner)
    ImageView bannerView;
    @Bind(R.id.tv_number)
    TextView numberView;
    @Bind(R.id.ll_content)
    LinearLayout contentLayout;

    /**
     * 86,400,000 ms. The product fits in an `int`, and storing it as `long` makes `days *
     * ONE_DAY_MILLIS` long arithmetic.
     */
    static final long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;

    private List<HolidayHomeEntity.BannerEntity> banners;
    HolidayHomeEntity holidayHome;
    DestEntity weshareDest;
    AuthHttpRequest homeRequest;

    //点击查询需要的入住与离店时间
    long checkInMillis;
    /**
     * Both stay 0 until `updateDates` or a calendar result sets them; `putSearchArgs` leaves the
     * dates out while check-in is 0.
     */
    long checkOutMillis;
    /**
     * Starts as the construction time and is replaced by the server's current time in
     * `bindHomeData`. `onResume` compares its day with today's, and the check-time click does
     * nothing while it is 0.
     */
    long lastDayTime = System.currentTimeMillis();
    /**
     * 17:30 is the default cutoff, used until the config supplies a different one.
     */
    int cutoffHour = 17;
    int cutoffMinute = 30;
    /**
     * Set when the dates were computed before the cutoff, so `onResume` can recompute them once
     * the cutoff has passed.
     */
    boolean pendingCutoff = false;
    /**
     * Set by a failed home load and cleared by a successful one.
     */
    boolean needReload = false;

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setContentView(R.layout.tab_holiday_fragment);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (needReload) {
            loadHome();
        }

        // Two different days, for example a last time of 23:50 and a resume at 00:10, trigger a
        // reload and new default dates.
        long currentDayTime = System.currentTimeMillis();
        if (DateUtils.startOfDay(currentDayTime) != DateUtils.startOfDay(lastDayTime)) {
            loadHome();
            updateDates();
        }
        // Past the cutoff while still pending, the config is requested again. Its callback reruns
        // `updateDates`, which now moves check-in to the day after tomorrow.
        if (pendingCutoff && System.currentTimeMillis() > getCutoffTime().getTimeInMillis()) {
            pendingCutoff = false;
            loadCutoffConfig();
        }
    }

    private void init() {
        // The request object must exist before `loadHome` uses it, and it is reused for every
        // reload.
        homeRequest = new AuthHttpRequest(context);
        loadHome();
        loadCutoffConfig();
    }

    private void loadHome() {
        String homeUrl = WeshareApiUrls.getHolidayUrl();
        homeRequest.performRequest(Method.GET, homeUrl, new RequestListener2() {
            @Override
            public void onSuccess(int tag, String result) {
                needReload = false;
                holidayHome = GsonUtils.fromJson(result, HolidayHomeEntity.class);
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bindHomeData();
                    }
                });
            }

            @Override
            public void onFailure(int tag, String result, ErrorInfo error) {
                needReload = true;
            }
        });
    }

    private void loadCutoffConfig() {
        // The callback fires on both success and failure, so the dates are always computed, using
        // the 17:30 default when no config arrives.
        ConfigLoader.requestConfig(context, "hotailestate.time",
                new ConfigLoader.ConfigCallback() {
                    @Override
                    public void onConfig(boolean success, CommonConfig config) {
                        // With no context there is nothing to post the update to, so the callback
                        // stops.
                        if (context == null) {
                            return;
                        }
                        if (success) {
                            String strTime = config.getValue();
                            try {
                                // Expects `HH:MM`: "18:00" gives 18 and 0. If the value is "18",
                                // the hour becomes 18, the minute lookup throws, and the old
                                // minute is kept. A non-numeric part keeps whichever values were
                                // not yet replaced.
                                String[] times = strTime.split(":");
                                cutoffHour = Integer.parseInt(times[0]);
                                cutoffMinute = Integer.parseInt(times[1]);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            } catch (ArrayIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        }
                        // `updateDates` writes to views, so it is posted to the UI thread.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateDates();
                            }
                        });
                    }
                }
        );
    }

    /**
     * Dates keep the current time of day and are not aligned to midnight. With a 17:30 cutoff, at
     * 10:00 check-in is now plus 24 h, check-out is now plus 48 h, and `pendingCutoff` is set. At
     * 18:00 the stay becomes now plus 48 h to now plus 72 h.
     */
    private void updateDates() {
        long currentTimeMillis = System.currentTimeMillis();
        int checkInDays = 1;
        if (currentTimeMillis > getCutoffTime().getTimeInMillis()) {
            checkInDays = 2;
        } else {
            pendingCutoff = true;
        }
        checkInMillis = currentTimeMillis + checkInDays * ONE_DAY_MILLIS;
        checkOutMillis = currentTimeMillis + (checkInDays + 1) * ONE_DAY_MILLIS;

        LogManager.e(DateUtils.formatDateSlashAlt(checkInMillis) + "\n"
                + DateUtils.formatDateSlashAlt(checkOutMillis));
        showDates(checkInMillis, checkOutMillis, currentTimeMillis);
        // The default stay is always one day apart, so the count is fixed at one night.
        numberView.setText("共" + 1 + "晚");
    }

    /**
     * Today's date at the cutoff hour and minute. The seconds are not set, so they keep the
     * current clock's seconds.
     */
    private Calendar getCutoffTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, cutoffHour);
        calendar.set(Calendar.MINUTE, cutoffMinute);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }


    /**
     * Each part is guarded separately, so a missing color, destination or banner leaves only that
     * part unchanged.
     */
    private void bindHomeData() {
        if (holidayHome == null) {
            return;
        }
        if (holidayHome.getMapProperty() != null) {
            String bgColor = holidayHome.getMapProperty().getCssStr();
            if (!TextUtils.isEmpty(bgColor)) {
                // `parseColor` throws for an unrecognized string; the exception is caught and the
                // background is left as it was.
                try {
                    int color = Color.parseColor(bgColor);
                    contentLayout.setBackgroundColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        weshareDest = holidayHome.getWeshareDest();
        if (null != weshareDest) {
            cityView.setText(StringUtils.getValue(weshareDest.getName()));
        }

        lastDayTime = DateUtils.parseTimeMillis(holidayHome.getCurrent());

        banners = holidayHome.getBanner();
        if (null != banners && !banners.isEmpty()) {
            // Only the first banner is shown, with the house drawable as the placeholder.
            ImageLoaderUtils.loadImage(banners.get(0).getImage(), bannerView, R.drawable.house);
        }
    }

    /**
     * Both this annotation and the view binder route these four ids here, and each case handles
     * one id.
     */
    @OnClick({R.id.tv_city, R.id.ll_check_time, R.id.iv_banner, R.id.tv_search})
    void onClick(View v) {
        Intent intent = null;
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // The request codes used here must match the checks in `onActivityResult`.
            case R.id.tv_city://目的地选择

                intent = new Intent(context, SelectDestinationActivity.class);
                bundle.putString("IKEY_HOLIDAY_TYPE", "WESHARE");
                intent.putExtras(bundle);
                // Request codes IKEY_RQ_HOT_CITY and IKEY_RQ_CALENDAR must match the checks in
                // onActivityResult.
                startActivityForResult(intent, KeyList.IKEY_RQ_HOT_CITY);

                break;
            case R.id.tv_search:
                // With no destination, from the server or the picker, a toast is shown and no
                // search starts.
                if (weshareDest == null) {
                    ToastUtils.show(context, "没有选择度假目的地");
                    break;
                }
                //搜索
                putSearchArgs(bundle, "WESHARE", weshareDest,
                        checkInMillis, checkOutMillis);
                EventReporter.reportEvent(context, TrackingIds.clickDujiaSearchCount);
                ActivityUtils.startNewActivity(context, SearchResultActivity.class,
                        bundle);
                break;
            case R.id.iv_banner://跳转到点击连接
                if (banners != null && !banners.isEmpty()) {
                    WebViewHelper.openLink(banners.get(0).getUrl(), context);
                }
                break;
            case R.id.ll_check_time://选择入住与退房时间
                if (lastDayTime == 0L) {
                    return;
                }

                intent = new Intent(context, CalendarActivity.class);
                bundle.putLong("IKEY_CHECK_IN_TIME", checkInMillis);
                bundle.putLong("IKEY_CHECK_OUT_TIME", checkOutMillis);
                // Days the calendar should show grayed out; see `buildGrayDates`.
                bundle.putStringArrayList("IKEY_CHECK_GRAY_TIME", buildGrayDates());
                intent.putExtras(bundle);
                startActivityForResult(intent, KeyList.IKEY_RQ_CALENDAR);

                break;
        }
    }

    /**
     * Always grays today, and also tomorrow once the cutoff has passed. This matches
     * `updateDates`: at 18:00 with a 17:30 cutoff, today and tomorrow are gray and the default
     * check-in is the day after tomorrow.
     */
    private ArrayList<String> buildGrayDates() {
        ArrayList<String> grayList = new ArrayList<>();
        grayList.add(DateUtils.formatDateCompact(System.currentTimeMillis()));
        long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, cutoffHour);
        calendar.set(Calendar.MINUTE, cutoffMinute);
        calendar.set(Calendar.MILLISECOND, 0);

        if (currentTimeMillis > calendar.getTimeInMillis()) {
            grayList.add(DateUtils.formatDateCompact(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS));
        }
        return grayList;
    }

    /**
     * The destination and the dates are each added only when present, so the search screen gets
     * just the type when neither is known.
     */
    private void putSearchArgs(Bundle args, String type, DestEntity destEntity,
                               long checkInTime, long checkOutTime) {
        args.putString("IKEY_HOLIDAY_TYPE", type);
        if (destEntity != null) {
            args.putSerializable("param", destEntity);
        }
        // A check-in of 0 means no dates were ever computed or picked, so both date keys are left
        // out.
        if (checkInTime != 0) {
            args.putLong("IKEY_CHECK_IN_TIME", checkInTime);
            args.putLong("IKEY_CHECK_OUT_TIME", checkOutTime);
        }
    }

    @Override
    public void setSelectedId(String extras) {

    }

    /**
     * Only `RESULT_OK` results are handled. The two request-code checks are independent, and each
     * reads its own extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (requestCode == KeyList.IKEY_RQ_HOT_CITY) {//城市选择
                String cityName = bundle.getString("PKEY_HOLIDAY_CITY_NAME");
                String cityId = bundle.getString("PKEY_HOLIDAY_CITY_ID");
                // A destination is created when the server supplied none, so picking a city alone
                // is enough to allow a search.
                if (weshareDest == null) {
                    weshareDest = new DestEntity();
                }
                weshareDest.setName(cityName);
                weshareDest.setId(cityId);
                cityView.setText(StringUtils.getValue(weshareDest.getName()));
            }
            if (requestCode == KeyList.IKEY_RQ_CALENDAR) {
                checkInMillis = bundle.getLong("IKEY_CHECK_IN_TIME");
                checkOutMillis = bundle.getLong("IKEY_CHECK_OUT_TIME");
                showDates(checkInMillis, checkOutMillis, System.currentTimeMillis());
                // The night count is the interval divided by whole days, with any fraction
                // dropped. For example, exactly three days apart shows "共3晚".
                long dateInterval = checkOutMillis - checkInMillis;
                numberView.setText("共" + (int) (dateInterval / ONE_DAY_MILLIS) + "晚");
            }
        }
    }

    /**
     * Each label is the date relative to `currentTime`, followed by a new line and 入住 or 离店. The
     * helper then styles the text into the view.
     */
    private void showDates(long checkInTime, long checkOutTime, long currentTime) {
        SpannableTextHelper.setGray3Header(context, checkInTimeView,
                DateUtils.formatRelativeDay(checkInTime, currentTime) + "\n入住");
        SpannableTextHelper.setGray3Header(context, checkOutTimeView,
                DateUtils.formatRelativeDay(checkOutTime, currentTime) + "\n离店");
    }
}
