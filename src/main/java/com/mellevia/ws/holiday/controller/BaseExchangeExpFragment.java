/*
 * Loads one exchange record by id and fills three sections: a hot-hotel list, a room-kind list or
 * its empty text, and a horizontal strip of other recommendations. The id, weshareType and
 * check-in/out dates come in through setters. onDone reads exchangeId and weshareType to pick the
 * URL, and the click handlers read the dates and type at click time, so the setters must run
 * before those points. On success the response is parsed into exchangeExp and refreshView moves
 * all view work onto the UI thread. weshareType also chooses which price is shown large in the
 * recommendation items and is forwarded to ScheduleDetailActivity.
 */
package com.mellevia.ws.holiday.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragment;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.holiday.adapter.ExchangeCardAdapter;
import com.mellevia.ws.holiday.adapter.RecommendHouseAdapter;
import com.mellevia.ws.model.holiday.WeshareExchangeExp;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.request.SimpleCallback;
import com.mellevia.ws.schedule.controller.ScheduleDetailActivity;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.support.HouseDetailLauncher;
import com.mellevia.ws.view.LinearLayoutForListView;

import java.util.List;

public class BaseExchangeExpFragment extends WBaseFragment implements ParamReceiver, SimpleCallback {

    /**
     * Set by setParam and used only to build the request URL.
     */
    protected String exchangeId;
    /**
     * True selects the travel URL and a large coin price; false selects the experience URL and a
     * large RMB price.
     */
    protected boolean weshareType;
    /**
     * Check-in and check-out times are stored by setCheckDates and put into the bundle when an
     * item is clicked.
     */
    private long checkInTime;
    private long checkOutTime;
    protected TextView emptyView;
    protected View divider;
    protected LinearLayoutForListView hotListView;
    protected LinearLayoutForListView houseTypeListView;
    protected ImageView otherTitleImage;
    protected HorizontalScrollView otherContent;
    protected LinearLayout container;
    protected View otherLine;
    /**
     * The last parsed response. It stays null until a request succeeds, and refreshView does
     * nothing while it is null.
     */
    protected WeshareExchangeExp exchangeExp;
    /**
     * Defaults to empty, and is replaced in refreshView only when the response carries a
     * destination. It is passed to the room-kind adapter.
     */
    private String destName = "";

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_ws_exchange);
        autoLoad = false;
        emptyView = (TextView) getView(R.id.tv_no_result);
        divider = getView(R.id.v_divider);
        hotListView = (LinearLayoutForListView) getView(R.id.hot_list);
        houseTypeListView = (LinearLayoutForListView) getView(R.id.list_house_type);
        // this. is needed because the method parameter named container shadows the field.
        this.container = (LinearLayout) getView(R.id.ll_container);
        otherTitleImage = (ImageView) getView(R.id.iv_other_title);
        otherContent = (HorizontalScrollView) getView(R.id.iv_other_content);
        otherLine = getView(R.id.v_other_line);
    }

    @Override
    public void onDone() {
        // Both URL builders take the same exchangeId; weshareType decides which endpoint is
        // called.
        String api = weshareType ? ExchangeApiUrls.getHolidayTravelUrl(exchangeId) : ExchangeApiUrls.getHolidayExperienceUrl(exchangeId);
        requestManager.performRequest(Method.GET, api, new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String responseString) {
                // refreshView posts its work through runOnUiThread, so this callback can call it
                // whatever thread it runs on.
                exchangeExp = GsonUtils.fromJson(responseString, WeshareExchangeExp.class);
                BaseExchangeExpFragment.this.refreshView();
            }

            @Override
            public void onFailure(int errorCode, String msg, ErrorInfo errorInfo) {

            }
        });
    }

    /**
     * Fills the recommendation strip. Its title, content and line become visible only when the
     * list has entries; otherwise they keep their layout visibility.
     */
    private void addOtherRecommends() {
        List<WeshareExchangeExp.OtherRecommendList> recommendList = exchangeExp.getOtherRecommendList();
        final LayoutInflater inflater = LayoutInflater.from(context);
        if (recommendList != null && !recommendList.isEmpty()) {
            otherTitleImage.setVisibility(View.VISIBLE);
            otherContent.setVisibility(View.VISIBLE);
            otherLine.setVisibility(View.VISIBLE);
            for (final WeshareExchangeExp.OtherRecommendList recommend : recommendList) {
                // Inflated without a parent; the view is attached by container.addView below.
                View view = inflater.inflate(R.layout.item_other_recommend, null, false);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	Bundle bundle = new Bundle();
                    	bundle.putLong("IKEY_CHECK_IN_TIME",checkInTime);
                    	bundle.putLong("IKEY_CHECK_OUT_TIME",checkOutTime);
                    	bundle.putBoolean("IKEY_WESHARE_TYPE",weshareType);
                    	// Each listener captures its own recommend, so every item opens its own id
                    	// along with the stored dates and type.
                    	bundle.putString("param", recommend.getId());
                    	 ActivityUtils.startNewActivity(context, ScheduleDetailActivity.class,bundle);
                    }
                });
                ImageView img = (ImageView) view.findViewById(R.id.iv_other_image);
                // Only the first picture is loaded, with the house drawable as the image loader's
                // fallback. Without pictures the image view keeps its layout content.
                if (recommend.getPictureCollectList() != null && !recommend.getPictureCollectList().isEmpty()) {
                    ImageLoaderUtils.loadImage(recommend.getPictureCollectList().get(0).getPicUrl(), img, R.drawable.house);
                }

                TextView title = (TextView) view.findViewById(R.id.tv_other_title);
                title.setText(DisplayUtils.formatResortTitleOrFallback(context, recommend.getDestName(), recommend.getTitle()));

                TextView coinSmallPrice = (TextView) view.findViewById(R.id.tv_other_u_small_price);
                TextView coinBigPrice = (TextView) view.findViewById(R.id.tv_other_u_big_price);

                TextView rmbSmallPrice = (TextView) view.findViewById(R.id.tv_other_rmb_small_price);
                TextView rmbBigPrice = (TextView) view.findViewById(R.id.tv_other_rmb_big_price);
                // Exactly one view of each price pair is visible. Weshare shows the coin price
                // large and the RMB price small, and the other mode reverses this.
                if (weshareType) {
                    coinSmallPrice.setVisibility(View.GONE);
                    coinBigPrice.setVisibility(View.VISIBLE);

                    rmbBigPrice.setVisibility(View.GONE);
                    rmbSmallPrice.setVisibility(View.VISIBLE);
                    coinBigPrice.setText(NumberUtils.formatNumberString(recommend.getCoinBottomPrice()));
                    rmbSmallPrice.setText(NumberUtils.formatNumberString(recommend.getRmbBottomPrice()));
                } else {
                    coinSmallPrice.setVisibility(View.VISIBLE);
                    coinBigPrice.setVisibility(View.GONE);

                    rmbBigPrice.setVisibility(View.VISIBLE);
                    rmbSmallPrice.setVisibility(View.GONE);
                    coinSmallPrice.setText(NumberUtils.formatNumberString(recommend.getCoinBottomPrice()));
                    rmbBigPrice.setText(NumberUtils.formatNumberString(recommend.getRmbBottomPrice()));
                }

                container.addView(view);
            }
        }
    }

    public void setWeshareType(boolean weshareType) {
        this.weshareType = weshareType;
    }

    public void setEmptyText(String text) {
        emptyView.setText(text);
    }

    public void refreshView() {
        // Runs on the UI thread because onSuccess may be called off it.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (exchangeExp != null) {
                    RecommendHouseAdapter houseAdapter = new RecommendHouseAdapter(BaseExchangeExpFragment.this.context, exchangeExp.getHotList(), weshareType);
                    hotListView.setAdapter(houseAdapter);

                    hotListView.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, Object obj, int pos) {
                            try {
                                // The click looks the hotel up by row position in the hot list.
                                // Any failure there is caught and only printed.
                                HouseDetailLauncher.startDetail(BaseExchangeExpFragment.this.context,
                                        exchangeExp.getHotList().get(pos).getId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    if (exchangeExp.getDest() != null) {
                        destName = exchangeExp.getDest().getName();
                    }
                    // destName is set just above, before this call, because showRoomKinds passes
                    // it to the adapter.
                    showRoomKinds(exchangeExp.getHotailRoomKindList());
                    addOtherRecommends();
                }
            }
        });

    }
    /**
     * A non-empty list shows the list and divider and hides the empty text; a null or empty list
     * does the reverse. The adapter and click handler read the list from exchangeExp, so
     * exchangeExp must already be set.
     */
    public void showRoomKinds(List<WeshareExchangeExp.HotailRoomKindList> list){

        if (list != null && !list.isEmpty()) {
            emptyView.setVisibility(View.GONE);
            houseTypeListView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            ExchangeCardAdapter listAdapter = new ExchangeCardAdapter(context, exchangeExp.getHotailRoomKindList(), destName, exchangeExp.getAddress(), weshareType);
            houseTypeListView.setAdapter(listAdapter);

            houseTypeListView.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object obj, int pos) {
                	Bundle bundle = new Bundle();
                	bundle.putLong("IKEY_CHECK_IN_TIME",checkInTime);
                	bundle.putLong("IKEY_CHECK_OUT_TIME",checkOutTime);
                	bundle.putBoolean("IKEY_WESHARE_TYPE",weshareType);
                	// pos indexes the same room-kind list the adapter was built from.
                	bundle.putString("param", exchangeExp.getHotailRoomKindList().get(pos).getId());
                	 ActivityUtils.startNewActivity(context, ScheduleDetailActivity.class,bundle);
                }
            });
        } else {
            emptyView.setVisibility(View.VISIBLE);
            houseTypeListView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    
    }

    @Override
    public void setParam(String param) {
        // Only stores the id; nothing is requested until onDone runs.
        this.exchangeId = param;
    }

	/**
	 * 设置入离时间
	 */
	public void setCheckDates(long checkIn,long checkOut){
		// Stored for later; the values are read when an item is clicked, not at the time they are
		// set.
		checkInTime = checkIn;
		checkOutTime = checkOut;
	}

    
}
