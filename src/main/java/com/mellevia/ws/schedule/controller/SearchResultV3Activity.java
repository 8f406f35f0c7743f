/*
 * Shows hotel and holiday-estate results for a keyword passed in the launching intent.
 * onCreateProxy reads the keyword, shows a loading indicator and requests results; the success
 * callback parses the JSON into a ResRecommend and showRecommend rebuilds ll_container on the UI
 * thread. The loading indicator is dismissed on success, on failure and in onDestroy. Tapping the
 * keyword text opens SearchGuideActivity with that keyword, and the back icon finishes the
 * activity.
 */
package com.mellevia.ws.schedule.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.holiday.binder.HouseDetailBinder;
import com.mellevia.ws.model.ResDetailInfo;
import com.mellevia.ws.model.ResRecommend;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.support.AppKeys;

import java.util.List;

public class SearchResultV3Activity extends WBaseActivity {
    @Bind(R.id.ll_container)
    LinearLayout ll_container;
    @Bind(R.id.ll_no_result_head)
    LinearLayout ll_no_result_head;
    @Bind(R.id.tv_recommend)
    TextView tv_recommend;
    /**
     * Stays null when the intent has no extras; it is then sent as is in the request and not
     * forwarded to the search guide.
     */
    private String keyword;
    @Bind(R.id.tv_holiday_search)
    TextView tv_holiday_search;
    @Override
    public void onCreateProxy(Bundle savedInstance) {
        setContentView(R.layout.search_result_v3_activity);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // SelectDestinationActivity stores the tapped destination name under this key with
            // putSerializable, and since the value is a String it is read back here with
            // getString.
            keyword = bundle.getString(AppKeys.selfReference);
            if(!TextUtils.isEmpty(keyword)){
                tv_holiday_search.setText(keyword);
            }
        }
        // Both request callbacks dismiss this indicator, so it never stays up after the response,
        // whatever the outcome.
        showLoading("正在加载");
        requestRecommend();
    }

    @OnClick({R.id.iv_head_left,R.id.tv_holiday_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.tv_holiday_search:
                // The keyword is forwarded only when non-empty, so SearchGuideActivity gets an
                // empty bundle otherwise.
                Bundle data = new Bundle();
                if(!TextUtils.isEmpty(keyword)){
                    data.putString("IKEY_SEARCH_GUIDE_KEYWORD",keyword);
                }
                ActivityUtils.startNewActivity(context, SearchGuideActivity.class ,data);
                break;
            default:
                break;
        }
    }

    public void requestRecommend(){
        requestManager.performRequest(Method.GET, ExchangeApiUrls.searchHotailEstateUrl("", keyword), new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String response) {
                ResRecommend resRecommend = GsonUtils.fromJson(response,ResRecommend.class);
                // A response that fails to parse leaves the list unchanged, but the loading
                // indicator is still dismissed below.
                if(resRecommend != null){
                    showRecommend(resRecommend);
                }
                dismissLoading();
            }

            @Override
            public void onFailure(int i, String s, ErrorInfo errorInfo) {
                dismissLoading();
            }
        });
    }

    private void showRecommend(final ResRecommend resRecommend){
        // The request callback may not run on the UI thread, so every view change is posted here.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing first keeps a repeated response from appending a second copy of the
                // items.
                ll_container.removeAllViews();
                List<ResDetailInfo> hotels = resRecommend.getHotel();
                List<ResDetailInfo> hotailEstates = resRecommend.getHotailEstate();
                // With no direct result the no-result header is shown, and the recommendation
                // label is hidden only when both lists are null or empty; if either list has items
                // the label keeps its layout visibility.
                if(resRecommend.isHasResult()){
                    ll_no_result_head.setVisibility(View.GONE);
                }else{
                    ll_no_result_head.setVisibility(View.VISIBLE);
                    if((hotels == null || hotels.isEmpty()) && (hotailEstates==null||hotailEstates.isEmpty())){
                        tv_recommend.setVisibility(View.GONE);
                    }
                }
                LayoutInflater inflater = LayoutInflater.from(context);
                if(hotels != null){
                    for(int i = 0;i<hotels.size();i++){
                        // Each item gets its own freshly inflated row, added to the container
                        // below rather than recycled.
                        View convertView = inflater.inflate(R.layout.item_res_hotel,null);
                        LinearLayout ll_more = (LinearLayout)convertView.findViewById(R.id.ll_more);
                        // Only the first row of each section shows the ll_more header carrying the
                        // section title, with its hint hidden. With three hotels, the header
                        // appears above the first hotel row only.
                        if(i == 0){
                            ll_more.setVisibility(View.VISIBLE);
                            TextView tv_more_title = (TextView)convertView.findViewById(R.id.tv_more_title);
                            TextView tv_more_hint = (TextView)convertView.findViewById(R.id.tv_more_hint);
                            tv_more_hint.setVisibility(View.GONE);
                            tv_more_title.setText("精品酒店");
                        }else{
                            ll_more.setVisibility(View.GONE);
                        }
                        HouseDetailBinder.bindViewDetail(convertView,hotels.get(i));
                        ll_container.addView(convertView);
                    }
                }
                // Estate rows are appended after all hotel rows, each group under its own header.
                if(hotailEstates != null){
                    for(int i = 0;i<hotailEstates.size();i++){
                        View convertView = inflater.inflate(R.layout.item_res_hotel,null);
                        LinearLayout ll_more = (LinearLayout)convertView.findViewById(R.id.ll_more);
                        if(i == 0){
                            ll_more.setVisibility(View.VISIBLE);
                            TextView tv_more_title = (TextView)convertView.findViewById(R.id.tv_more_title);
                            TextView tv_more_hint = (TextView)convertView.findViewById(R.id.tv_more_hint);
                            tv_more_title.setText("度假民宿");
                            tv_more_hint.setVisibility(View.GONE);
                        }else{
                            ll_more.setVisibility(View.GONE);
                        }
                        HouseDetailBinder.bindViewDetail(convertView,hotailEstates.get(i));
                        ll_container.addView(convertView);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the indicator from outliving the activity when it closes while the
        // request is still pending.
        dismissLoading();
    }
}
