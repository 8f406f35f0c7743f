/*
 * Shows one hotel rights card passed in through the launching intent. onCreateProxy sets the
 * layout, and initData then reads the card from the "param" extra, sets up the request helper and
 * an empty record adapter, and lets showCardInfo fill the header and three info rows. onClick
 * dispatches clicks on the bound views by id: one asks ConfigLoader for a config text and shows it
 * in a dialog on the UI thread, and another opens a web page. onDestroy dismisses the loading
 * dialog if one was set.
 */
package com.mellevia.ws.vacation.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.tool.ActivityUtils;
import com.core.common.utils.StringUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.model.holiday.RightsCardEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.request.callback.ResultRequest;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.vacation.adapter.StoreUpRecordAdapter;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.web.WebViewActivity;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.PromptDialog;

import java.util.List;

public class HotelCardDetailActivity extends WBaseActivity {

    @Bind(R.id.hv_head)
    HeadView headView;
    @Bind(R.id.llflv_store_up_list)
    LinearLayoutForListView storeUpListView;
    @Bind(R.id.tv_store_up_record)
    TextView storeUpRecordView;
    @Bind({R.id.tv_house_name, R.id.tv_useful_life, R.id.tv_address})
    List<TextView> houseInfo;

    /**
     * Null when the intent had no extras or no card under "param"; showCardInfo then leaves the
     * views as the layout set them.
     */
    RightsCardEntity rightsCard;
    StoreUpRecordAdapter storeUpAdapter;
    ResultRequest rightsCardRequest;
    PromptDialog loadingDialog;


    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // initData touches storeUpListView and the info rows, so it runs only after the layout is
        // set.
        setContentView(R.layout.activity_hotel_detail);
        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rightsCard = (RightsCardEntity) bundle.getSerializable("param");
        }

        rightsCardRequest = new ResultRequest(context);
        // The adapter starts with a null list of records.
        storeUpAdapter = new StoreUpRecordAdapter(context, null);
        storeUpListView.setAdapter(storeUpAdapter);
        showCardInfo();
    }

    private void showCardInfo() {
        if (rightsCard != null) {
            headView.setTitle(StringUtils.getValue(rightsCard.getHotelName()));
            houseInfo.get(0).setText(rightsCard.getHotelName());
            // Builds the validity text: a start date alone gives one date, start and end give
            // "start-end", and no start leaves it empty even if an end date exists.
            StringBuffer buffer = new StringBuffer();
            if (rightsCard.getEffectiveStarttime() != null) {
                buffer.append(DateUtils.toDateDot(rightsCard.getEffectiveStarttime()));
                if (rightsCard.getEffectiveEndtime() != null) {
                    buffer.append("-");
                    buffer.append(DateUtils.toDateDot(rightsCard.getEffectiveEndtime()));
                }
            }
            // Index 1 is the validity row because houseInfo follows the id order in the @Bind
            // list.
            houseInfo.get(1).setText(buffer);
            houseInfo.get(2).setText(StringUtils.getValue(rightsCard.getHotelAddress()));
        }
    }

    @OnClick({R.id.ll_store_up_record, R.id.tv_store_up, R.id.iv_question})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_store_up_record: {
                if (storeUpListView != null) {

                }
            }
            break;
            case R.id.tv_store_up: {
                // The dialog is built inside runOnUiThread so it is shown on the main thread
                // whichever thread delivers the callback; when success is false nothing is shown.
                ConfigLoader.requestConfig(context, "AppSaveTicket.block", new ConfigLoader.ConfigCallback() {
                    @Override
                    public void onConfig(boolean success, final CommonConfig config) {
                        if (success) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    PromptDialog.create(context, config.getValue()).show();
                                }
                            });
                        }
                    }
                });
            }
            break;
            case R.id.iv_question: {
                Bundle bundle = new Bundle();
                // The answer page URL is passed to WebViewActivity under the "param" key.
                bundle.putString("param", WeshareApiUrls.getAnswerDoubtPageUrl());
                ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
            }
            break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would hold a dead window, so it is
        // dismissed before super.onDestroy.
        if(loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }
}
