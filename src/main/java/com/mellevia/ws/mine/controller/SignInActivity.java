/*
 * A daily sign-in screen. It shows the sign-in count, the points for the next sign-in, a tap
 * target for today's sign-in, a rules dialog and a list of point tasks. loadSignInfo GETs one of
 * three URLs, parses the reply into a SignInEntity, and on the UI thread stores it in signInEntity
 * and calls updateSignView with a mode. The mode decides which views change. Creation loads the
 * rule. Each resume and each "AKEY_REFRESH_TOKEN" broadcast reload the page data and the user's
 * points. Tapping the image checks in.
 */
package com.mellevia.ws.mine.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.support.ActionRouter;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.adapter.CardAdapter;
import com.mellevia.ws.model.mine.SignInEntity;
import com.mellevia.ws.model.mine.TaskEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.schedule.view.ExhibitionDetailDialog;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

public class SignInActivity extends WBaseActivity {
    /**
     * 展现签到信息
     */
    private static final int SHOW_SIGN_INFO = 1;
    /**
     * 展现规则信息
     */
    private static final int SHOW_RULE = 2;
    /**
     * 展现签到结果
     */
    private static final int SHOW_CHECKIN_RESULT = 3;
    @Bind(R.id.hv_point)
    HeadView headView;
    @Bind(R.id.tv_continue_sign)
    TextView tvContinueSign;
    @Bind(R.id.tv_sign_number)
    TextView tvSignNumber;
    @Bind(R.id.tv_point_item)
    TextView tvPointItem;
    @Bind(R.id.tv_my_point)
    TextView tvMyPoint;
    @Bind(R.id.tv_sign_point)
    TextView tvSignPoint;
    @Bind(R.id.lv_task)
    LinearLayoutForListView lvTask;
    @Bind(R.id.iv_today_sign)
    ImageView ivTodaySign;
    /**
     * Replaced with a new adapter each time page data with at least one task arrives.
     */
    CardAdapter taskAdapter;
    /**
     * Holds the most recent reply from any of the three URLs, so whichever response arrives last
     * wins.
     */
    SignInEntity signInEntity;
    ExhibitionDetailDialog ruleDialog;
    LoadingDialog2 loadingDialog;
    /**
     * A single list reused across refreshes. It is cleared and refilled in SHOW_SIGN_INFO mode,
     * and the task click handler indexes into it.
     */
    List<TaskEntity> taskList = new ArrayList<>();
    /**
     * Registered in initViews and unregistered in onDestroy. Each broadcast triggers a page
     * reload.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadSignInfo(WeshareApiUrls.getCheckInPageUrl(), SHOW_SIGN_INFO);
        }
    };

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sign_in);
        // initViews must run first, because loadSignInfo's callbacks use loadingDialog and
        // updateSignView's rule mode uses ruleDialog, and initViews creates both.
        initViews();
        loadSignInfo(WeshareApiUrls.getTodayCheckInRuleUrl(), SHOW_RULE);
    }

    /**
     * The mode is captured as final so the callback can pass it to updateSignView. Parsing happens
     * on the callback thread, and all view work is posted to the UI thread.
     */
    private void loadSignInfo(final String url, final int mode) {
        requestManager.performRequest(Method.GET, url, new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String successMessage) {
                final SignInEntity entity = GsonUtils.fromJson(successMessage,SignInEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissed on both success and failure, so the loading dialog shown in
                        // initViews closes when the first reply arrives.
                        loadingDialog.dismiss();
                        signInEntity = entity;
                        updateSignView(mode);
                    }
                });

            }

            @Override
            public void onFailure(int errorCode, String errorMessage, ErrorInfo errorInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });
            }
        });
    }

    private void updateSignView(int mode) {
        // Returns without changes if no entity was parsed or tvSignNumber is null, as it is after
        // unbind. Note that tvSignNumber is the only view this check covers.
        if (signInEntity == null || tvSignNumber == null){
            return;
        }
        switch (mode) {
            case SHOW_SIGN_INFO:
                loadingDialog.dismiss();
                tvSignNumber.setText(signInEntity.getYesterdayValue());
                // When isNotTodayChenkIn is true, the code shows the signed image and the
                // "tomorrow" text. Otherwise it shows the unsigned image and the "today" text.
                // Both texts format the same next-time point value into their string resources.
                if (signInEntity.isNotTodayChenkIn()) {
                    ivTodaySign.setImageResource(R.mipmap.signed);
                    tvSignPoint.setText(String.format(getString(R.string.get_points_tomorrow), signInEntity.getNextTimePoint()));
                } else {
                    ivTodaySign.setImageResource(R.mipmap.unsigned);
                    tvSignPoint.setText(String.format(getString(R.string.get_points_today), signInEntity.getNextTimePoint()));
                }
                // The list is rebuilt from this reply only. A null task list leaves it empty.
                taskList.clear();
                if (signInEntity.getPointTaskList() != null) {
                    taskList.addAll(signInEntity.getPointTaskList());
                }
                if (taskList != null && taskList.size() > 0) {
                    // Removes the first task whose source is "CHECKIN", so [A, CHECKIN, B] becomes
                    // [A, B]. The break is required, because advancing the for-each iterator after
                    // remove would throw ConcurrentModificationException. Only one such entry is
                    // removed.
                    for (TaskEntity item : taskList) {
                        if ("CHECKIN".equals(item.getPointSource())) {
                            taskList.remove(item);
                            break;
                        }
                    }
                    // If the reply had no tasks, this block is skipped and lvTask keeps the
                    // adapter it had before.
                    taskAdapter = new CardAdapter(context, taskList);
                    lvTask.setAdapter(taskAdapter);
                }
                break;
            case SHOW_RULE:
                // Only the dialog's text is set here. The dialog appears when the header's right
                // button is tapped.
                ruleDialog.setDetail(signInEntity.getTodayCheckInRuleKey());
                break;
            case SHOW_CHECKIN_RESULT:
                // On a successful check-in the shown count goes up by one, for example "5" becomes
                // "6". Empty text is left as it is. The image and "tomorrow" text then change to
                // the signed state, and the points are refetched.
                if (signInEntity.isResult()) {
                    String signCountText = tvSignNumber.getText().toString();
                    if (!TextUtils.isEmpty(signCountText)) {
                        int number = Integer.parseInt(signCountText)+1;
                        tvSignNumber.setText(""+number);
                    }
                    String nextPoint = signInEntity.getNextTimePoint();
                    tvSignPoint.setText(String.format(getString(R.string.get_points_tomorrow), nextPoint));
                    ivTodaySign.setImageResource(R.mipmap.signed);
                    refreshIntegral();
                    ToastUtils.show(context, "签到成功，明日签到可获得" + nextPoint + "积分");
                } else {
                    // On failure the server's result description is shown as a toast.
                    ToastUtils.show(context, signInEntity.getResultDesc());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks LoginState to refetch the user's assets. On success it reads the stored total and
     * writes its integral value into tvMyPoint. The null check skips the update if the view field
     * has been cleared.
     */
    private void refreshIntegral() {
        LoginState.requestAsset(context, new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String successMessage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tvMyPoint != null) {
                            tvMyPoint.setText(LoginState.getTotalAsset(context).getIntegral());
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, ErrorInfo errorInfo) {

            }
        });
    }

    private void initViews() {
        headView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beforeFinish();
                finish();
            }
        });
        // Registered here, paired with the unregisterReceiver call in onDestroy.
        registerReceiver(refreshReceiver, new IntentFilter("AKEY_REFRESH_TOKEN"));
        // Shown once at setup. The first loadSignInfo reply, success or failure, dismisses it.
        loadingDialog = LoadingDialog2.createDialog(context, "正在加载");
        loadingDialog.show();
        tvContinueSign.setAlpha(0.8f);
        tvPointItem.setAlpha(0.8f);
        ruleDialog = new ExhibitionDetailDialog(context);
        ruleDialog.setTitleText(getString(R.string.sign_rule));
        headView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ruleDialog.show();
            }
        });
        lvTask.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The position indexes taskList after the CHECKIN entry was removed, which is the
                // same list the adapter was built from.
                if (taskList != null) {
                    ActionRouter.route(context, taskList.get(position).getPointSource(), taskList.get(position).getAppUrl());
                }
            }
        });
    }

    @OnClick({R.id.ll_my_point,R.id.iv_today_sign})
    void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_my_point:
                intent = new Intent(context,IntegralActivity.class);
                // CLEAR_TOP means an existing IntegralActivity in the task is brought forward
                // instead of a second one being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityUtils.startNewActivity(context, intent);
                break;
            case R.id.iv_today_sign:
                // Uses the check-in URL in result mode, so the reply updates the count and image
                // instead of reloading the task list.
                loadSignInfo(WeshareApiUrls.getTodayCheckInUrl(), SHOW_CHECKIN_RESULT);
                break;
            default:
                return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one. On first open, the rule request and this
        // page request are both in flight together.
        loadSignInfo(WeshareApiUrls.getCheckInPageUrl(), SHOW_SIGN_INFO);
        refreshIntegral();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialogs are dismissed, and the receiver registered in initViews is removed, after
        // super.onDestroy.
        if (ruleDialog != null) {
            ruleDialog.dismiss();
        }
        if (loadingDialog !=null){
            loadingDialog.dismiss();
        }
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
    }
}
