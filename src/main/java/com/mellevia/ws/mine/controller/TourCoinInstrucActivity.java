/*
 * Shows the tour coin description entries in a list. onCreateProxy creates the loading dialog,
 * disables pull-to-refresh, attaches the adapter to the descriptions list and calls
 * loadInstructions. loadInstructions sends a GET for the tour coin description type. The reply is
 * parsed as a JSON list in the callback, and then, on the UI thread, the dialog is dismissed and
 * showDescriptions copies the entries into the list the adapter reads.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;

import butterknife.Bind;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.widget.pull.XMoveListView;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.mine.adapter.TourCoinIllustrationAdapter;
import com.mellevia.ws.model.mall.CouponDescriptionEntity;
import com.mellevia.ws.model.schedule.DescType;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

public class TourCoinInstrucActivity extends WBaseActivity {

    @Bind(R.id.lv_list)
    XMoveListView lv_list;
    private LoadingDialog2 loadingDialog;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_single_list);
        // The dialog must exist before loadInstructions, which shows it at once.
        loadingDialog = LoadingDialog2.createDialog(context, getString(R.string.default_loading));
        lv_list.setPullRefreshEnable(false);
        // The adapter shares the descriptions list, so showDescriptions only has to change that
        // list and notify.
        adapter = new TourCoinIllustrationAdapter(context, descriptions);
        lv_list.setAdapter(adapter);
        loadInstructions();
    }

    TourCoinIllustrationAdapter adapter;
    private ArrayList<CouponDescriptionEntity> descriptions = new ArrayList<>();

    private void loadInstructions() {
        loadingDialog.show();
        requestManager.performRequest(Method.GET, WeshareApiUrls.getDescriptionsUrl(DescType.TOURCOIN), new RequestListener2() {
            @Override
            public void onSuccess(int method, String resultInfo) {
                // Parsing happens in the callback before anything is posted to the UI thread. The
                // parsed list, or null, is passed on.
                final ArrayList<CouponDescriptionEntity> list =
                        (ArrayList<CouponDescriptionEntity>) GsonUtils.fromJson(resultInfo, new TypeToken<List<CouponDescriptionEntity>>() {
                        }.getType());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        showDescriptions(list);
                    }
                });
            }

            @Override
            public void onFailure(int method, String resultInfo, ErrorInfo errorInfo) {
                // On failure only the dialog is dismissed, and the list keeps whatever it already
                // showed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    private void showDescriptions(ArrayList<CouponDescriptionEntity> list) {
        // A null parse result leaves the current entries untouched.
        if (list != null) {
            descriptions.clear();
            descriptions.addAll(list);
            if (!descriptions.isEmpty()) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity while a request is still
        // pending.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
