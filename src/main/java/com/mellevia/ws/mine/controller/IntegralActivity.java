/*
 * Shows the user's points and point tasks. The locally saved points appear at once. loadIntegral
 * fetches the point data on create and on every resume, keeps it in integral and replaces taskList
 * on the UI thread. The head view's right button opens IntegralDetailActivity with the
 * descriptions from that data, and task rows are routed through ActionRouter by point source and
 * app URL. clickItem handles the mall and detail entries.
 */
package com.mellevia.ws.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.MainActivity;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.adapter.CardAdapter;
import com.mellevia.ws.model.mine.Integral;
import com.mellevia.ws.model.mine.TaskEntity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.support.ActionRouter;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.widget.HeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * <P/>
 * <积分主页/>
 * <p/>
 */
public class IntegralActivity extends WBaseActivity {

    @Bind(R.id.hv_point)
    HeadView hvPoint;
    @Bind(R.id.tv_points)//自己的积分
            TextView textViewPoints;
    @Bind(R.id.list_task)//任务列表
            LinearLayoutForListView list_task;
    CardAdapter taskAdapter;

    AuthHttpRequest authRequest;
    /**
     * Null until the first successful load, so the head view's right button does nothing before
     * then.
     */
    Integral integral;

    /**
     * The same list instance is held by taskAdapter. It is refilled in place, so the adapter keeps
     * seeing current data.
     */
    List<TaskEntity> taskList = new ArrayList<>();

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.integral_activity);
        textViewPoints.setText(LoginState.getPoint(context));//把保存在本地的用户积分读出来显示
        loadIntegral();       //顺道去服务器拉一下

        taskAdapter = new CardAdapter(context, taskList);   //设置任务列表模板
        list_task.setAdapter(taskAdapter);
        hvPoint.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, IntegralDetailActivity.class);
                if (integral != null) {
                    // IntegralDetailActivity reads the descriptions back under this exact key, so
                    // both spellings must change together.
                    intent.putParcelableArrayListExtra("INTEGARL_DEC", (ArrayList) integral.getDescriptions());
                    startActivity(intent);
                }
            }
        });

        //这是设置任务列表的点击事件监听
        list_task.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {//给每项任务设置点击监听
                if (taskList != null) {
                    ActionRouter.route(context, taskList.get(position).getPointSource(), taskList.get(position).getAppUrl());
                }
            }
        });
    }

    private void loadIntegral() {
        requestManager.performRequest(Method.GET, ApiUrls.getMyPointUrl(), new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String responseBody) {
                integral = GsonUtils.fromJson(responseBody, Integral.class);
                if (integral != null && list_task != null && taskList != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing before adding makes each reload replace the tasks instead
                            // of duplicating them.
                            taskList.clear();
                            taskList.addAll(integral.getPointTaskList());
                            list_task.refresh();
                        }
                    });
                }
            }

            // Failures are ignored, so the cached points and the previous task list stay on
            // screen.
            @Override
            public void onFailure(int statusCode, String responseBody, ErrorInfo error) {
            }
        });
    }

    @OnClick({R.id.tv_integral_mall, R.id.tv_integral_detail})
    void clickItem(View view) {
        switch (view.getId()) {
            // Opens MainActivity with param "3" and finishes this screen so it does not stay on
            // the back stack.
            case R.id.tv_integral_mall:
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("param", "3");
                startActivity(intent);
                finish();
                break;
            case R.id.tv_integral_detail:
                ActivityUtils.startNewActivity(context, PointsDetailActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads tasks each time the screen returns to the foreground, for example after a task
        // started from a row.
        loadIntegral();
    }
}
