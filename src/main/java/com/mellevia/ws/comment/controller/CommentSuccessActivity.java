/*
 * Shows the screen after a comment is sent. It announces the success over EventBus, then fetches
 * the first three orders still awaiting a comment. When any come back, it reveals the all-comments
 * row with the pending count and lists the orders. A tapped order opens CommentHotelActivity with
 * a CommentHotel built from that order, and tapping the all-comments row opens MyCommentActivity.
 */
package com.mellevia.ws.comment.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.Method;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.comment.adapter.SuccessCommentAdapter;
import com.mellevia.ws.model.CommentHotel;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.model.comment.ToCommentEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.view.LinearLayoutForListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommentSuccessActivity extends WBaseActivity {


    @Bind(R.id.tv_number)
    TextView tv_number;
    @Bind(R.id.llflv_list)
    LinearLayoutForListView llflv_list;
    @Bind(R.id.ll_all_comment)
    LinearLayout ll_all_comment;
    SuccessCommentAdapter adapter;
    List<ToCommentEntity> comments;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment_success);
        // The string event is posted before the request starts, so subscribers hear of the new
        // comment even if the fetch below returns nothing.
        EventBus.getDefault().post("COMMENT_SUCCESS");

        loadUnCommentOrders();
    }

    private void loadUnCommentOrders() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", "1");
        // Only three rows are asked for. This is page 1 of the same uncommented-orders call that
        // ToCommentFragment pages through ten at a time.
        params.put("page_size", "3");
        requestManager.request("orders.getUnCommentOrders", Method.POST, WeshareApiUrls.getApiCenterUrl2(), params, new ResultCallback() {
            @Override
            public void onResult(int code, String msg, final String data, final ResultInfo info) {
                comments = (List<ToCommentEntity>) GsonUtils.fromJson(data, new TypeToken<List<ToCommentEntity>>() {
                }.getType());
                // With null or no rows the method returns before touching any view, leaving the
                // all-comments row and the list as the layout defines them.
                if (comments == null || comments.size() == 0) {
                    return;
                }
                // View changes are posted to the UI thread rather than run directly in the
                // callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ll_all_comment.setVisibility(View.VISIBLE);
                        // The number comes from info rather than comments.size(). With a count of
                        // 5 the row reads "(5)" while the list was asked for only three orders.
                        tv_number.setText("(" + info.getCount() + ")");
                        adapter = new SuccessCommentAdapter(context, comments);
                        // The list is only given its adapter when the bound field is still set.
                        if (llflv_list != null) {
                            llflv_list.setAdapter(adapter);
                        }
                        adapter.setOnCommentClickListener(new SuccessCommentAdapter.OnCommentClickListener() {

                            @Override
                            public void onCommentClick(ToCommentEntity item) {
                                ToCommentEntity.ProductBean product = item.getProduct();
                                Bundle bundle = new Bundle();
                                CommentHotel hotel = new CommentHotel();
                                hotel.setTransactionNo(item.getTransactionNo());
                                hotel.setCheckInDate(item.getCheckingInTime());
                                // A missing product gives an empty room-kind id and an empty title
                                // instead of a NullPointerException.
                                hotel.setHotailRoomKindId(product != null ? product.getHotailRoomKindId() : "");
                                hotel.setTitle(product != null ? product.getProjectName() : "");
                                // The hotel travels to the next screen under the key "param", so
                                // CommentHotel must be Serializable for putSerializable.
                                bundle.putSerializable("param", hotel);
                                ActivityUtils.startNewActivity(context, CommentHotelActivity.class, bundle);
                            }
                        });
                    }
                });
            }

            // This three-argument result leaves the screen as it is.
            @Override
            public void onResult(int code, String msg, ResultInfo pageResult) {

            }
        });

    }

    /**
     * Runs for the debounced tap on ll_all_comment that the binder wires up.
     */
    @OnClick(R.id.ll_all_comment)
    void onClick() {
        //跳转我的评论
        ActivityUtils.startNewActivity(context, MyCommentActivity.class);
    }
}
