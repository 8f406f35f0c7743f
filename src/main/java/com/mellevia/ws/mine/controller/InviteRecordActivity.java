/*
 * Shows the user's invitation records and the points earned from them. onCreateProxy shows a count
 * of "0" and starts loadRecord. On success, the response is parsed into inviteRecord and
 * updateRecords refills the shared details list on the UI thread. It then toggles the empty-state
 * text and shows the returned points.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.mine.adapter.InviteRecordAdapter;
import com.mellevia.ws.mine.model.InviteRecord;
import com.mellevia.ws.request.ApiUrls;

import java.util.ArrayList;
import java.util.List;

public class InviteRecordActivity extends WBaseActivity {

    @Bind(R.id.lv_content)
    ListView lv_content;

    @Bind(R.id.tv_integral)
    TextView tv_integral;

    @Bind(R.id.tv_null)
    TextView tv_null;

    private InviteRecord inviteRecord;
    private List<InviteRecord.DetailsEntity> details = new ArrayList<>();
    InviteRecordAdapter adapter;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.invite_record_activity);
        adapter=new InviteRecordAdapter(context, details);
        lv_content.setAdapter(adapter);
        // Placeholder count shown until a response arrives. It stays if the request fails, because
        // onFailure does nothing.
        tv_integral.setText(String.format(getString(R.string.integral_count),"0"));
        loadRecord();
    }

    private void loadRecord() {
        requestManager.performRequest(Method.GET, ApiUrls.getMyInvitationRecordUrl(), new RequestListener2() {

            @Override
            public void onSuccess(int statusCode, String responseBody) {
                // Any exception from parsing or from reading the parsed record is printed, and the
                // screen keeps its current state.
                try {
                    inviteRecord = GsonUtils.fromJson(responseBody, InviteRecord.class);
                    updateRecords();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, String responseBody, ErrorInfo error) {


            }
        });
    }

    private void updateRecords() {
        // Read before posting, and made final so the Runnable can use it.
        final List<InviteRecord.DetailsEntity> newDetails = inviteRecord.getDetails();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                details.clear();
                // A null details list leaves the rows empty, and the empty-state text is shown
                // below.
                if (newDetails != null) {
                    details.addAll(newDetails);
                }
                if(details.isEmpty()){
                    tv_null.setVisibility(View.VISIBLE);
                }else{
                    tv_null.setVisibility(View.GONE);
                }
                tv_integral.setText(String.format(getString(R.string.integral_count),inviteRecord.getPoint()));
                adapter.notifyDataSetChanged();
            }
        });
    }
}
