/*
 * Loads the user's play orders with an authenticated GET, parses the JSON list into orders and
 * shows it in the list view, or shows an empty-state view when there is nothing to show.
 * onCreateViewProxy sets the layout and calls loadOrders; the success callback parses the response
 * and runs showOrders on the UI thread. A row click opens PlayOrderDetailActivity with that
 * order's id. setShowProgress takes effect only if it is called before loadOrders runs.
 */
package com.mellevia.ws.mine.controller;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.core.common.base.BaseFragment;
import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.mine.adapter.PlayOrderAdapter;
import com.mellevia.ws.mine.model.PlayOrderEntity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.widget.LoadingDialog2;

import java.util.List;

public class PlayOrderFragment extends BaseFragment {

    @Bind(R.id.lv_order_play_list)
    ListView listView;
    @Bind(R.id.rl_no_result)
    RelativeLayout relativeLayout;
    @Bind(R.id.tv_no_result)
    TextView textView;

    /**
     * 从服务器获得的数据
     */
    List<PlayOrderEntity> orders;

    /**
     * 是否显示进度
     */
    boolean showProgress = false;


    private PlayOrderAdapter adapter;
    LoadingDialog2 progressDialog;


    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.mine_order_play_fragment);
        loadOrders();
    }

    private void loadOrders() {
        // The dialog is always created but shown only when showProgress is true; onDestroy
        // dismisses it.
        progressDialog = LoadingDialog2.createDialog(context, "正在加载,请稍后");
        if (showProgress) {
            progressDialog.show();
        }
        new AuthHttpRequest(context).performRequest(Method.GET, ApiUrls.getInstantRushOrdersUrl(), new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String responseString) {
                // A null activity means the fragment is detached. The response is then dropped,
                // and the dialog is left for onDestroy to dismiss.
                if (null != getActivity()) {
                    progressDialog.dismiss();
                    if (!TextUtils.isEmpty(responseString)) {
                        // An empty body leaves orders unchanged (null on the first load), which
                        // showOrders treats as empty.
                        orders = GsonUtils.fromJson(responseString, new TypeToken<List<PlayOrderEntity>>() {
                        }.getType());
                    }

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showOrders();
                        }
                    });

                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, ErrorInfo error) {
                // On failure only the dialog closes; the empty view is not shown.
                progressDialog.dismiss();
            }
        });
    }

    private void showOrders() {
        // A null or empty list shows the empty view. A new adapter is set when the list view has
        // none (first load, or a view made again); otherwise the load reuses it through updateList.
        if (null != orders && orders.size() > 0) {
            if (null == adapter || null == listView.getAdapter()) {
                adapter = new PlayOrderAdapter(context, orders);
                listView.setAdapter(adapter);
            } else {
                adapter.updateList(orders);
            }
        } else {
            // 显示空白界面
            showEmptyView();
        }
    }

    @OnItemClick(R.id.lv_order_play_list)
    void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Bundle bundle = new Bundle();
        // Position indexes orders directly, the same list the adapter was given.
        bundle.putString("IKEY_PLAY_ORDER_ID", orders.get(position).getId());
        ActivityUtils.startNewActivity(context, PlayOrderDetailActivity.class, bundle);
    }


    /**
     * 没有任何记录,显示空白界面
     */
    private void showEmptyView() {
        relativeLayout.setVisibility(View.VISIBLE);
        textView.setText(getString(R.string.no_resulit_dingdan));
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_no_resulit_dingdan);
        // The icon is drawn above the text as its top compound drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    /**
     * 设置加载数据时是否显示进度对话框
     *
     * @param showProgress true 显示进度对话框
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here also covers a response that arrives after detach, where onSuccess skips
        // the dismiss.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
