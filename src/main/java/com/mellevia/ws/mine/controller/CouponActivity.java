/*
 * Shows the user's coupons grouped as unused, used and expired, and puts a help dialog behind the
 * header's right text. onCreateProxy sets the layout, sets up the list, starts the coupon fetch
 * and the description fetch, and registers a receiver whose refresh action reruns the coupon
 * fetch. Each parsed coupon result is handed to bindCouponList on the UI thread, which rebuilds
 * displayList and sets a fresh adapter. Tapping an unused coupon broadcasts AKEY_CHANGE_TAB and
 * closes the screen. onDestroy dismisses the dialog and unregisters the receiver.
 */
package com.mellevia.ws.mine.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.mall.utils.CouponDescriptionLoader;
import com.mellevia.ws.mine.adapter.CouponAdapter;
import com.mellevia.ws.model.mall.CouponDescriptionEntity;
import com.mellevia.ws.model.mine.CouponEntity;
import com.mellevia.ws.model.mine.CouponState;
import com.mellevia.ws.model.schedule.DescType;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.schedule.view.ExhibitionDetailDialog;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的优惠券
 */
public class CouponActivity extends WBaseActivity {
    @Bind(R.id.hv_head)
    HeadView mHeadView;
    @Bind(R.id.lv_coupon)
    ListView lvCoupon;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.btn_exchange)
    Button btnAddCoupon;
    private CouponAdapter adapter;
    private List<CouponEntity> coupons;
    private ExhibitionDetailDialog descriptionDialog;
    //刷新优惠券列表的广播接受者
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("AKEY_REFRESH_COUPON_LIST".equals(intent.getAction())) {
                loadCoupons();
            }
        }
    };
    int selectedPosition = -1;
    int lastPosition = -1;
    /**
     * Both the adapter's data and the list that item clicks index into, so a clicked position maps
     * straight to the coupon shown in that row.
     */
    List<CouponEntity> displayList = new ArrayList<>();
    /**
     * 三种状态的优惠券列表
     */
    private List<CouponEntity> unusedCoupons = new ArrayList<>();
    private List<CouponEntity> usedCoupons = new ArrayList<>();
    private List<CouponEntity> expiredCoupons = new ArrayList<>();

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // The layout must be in place before initViews and the loaders touch the bound views.
        setContentView(R.layout.activity_coupon);
        initViews();
        loadCoupons();
        loadDescriptions();
        registerRefreshReceiver();
    }

    public void registerRefreshReceiver() {
        IntentFilter intentFilter = new IntentFilter("AKEY_REFRESH_COUPON_LIST");
        context.registerReceiver(refreshReceiver, intentFilter);
    }

    private void initViews() {
        btnAddCoupon.setText("添加优惠券");
        coupons = new ArrayList<>();
        // tvEmpty is shown whenever the list has no adapter or no rows, including before the first
        // load finishes.
        lvCoupon.setEmptyView(tvEmpty);
        lvCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //未使用的优惠券：切换标签页并关闭当前页
                CouponEntity couponEntity = displayList.get(position);
                // Taps on used or expired rows do nothing; the tab index 3 is passed unchanged to
                // whoever handles the broadcast.
                if (CouponState.NOTUSER.equals(couponEntity.getStatus())) {
                    Intent intent = new Intent("AKEY_CHANGE_TAB");
                    intent.putExtra("IKEY_TAB_INDEX", 3);
                    context.sendBroadcast(intent);
                    finish();
                }
            }
        });

    }

    private void loadCoupons() {
        requestManager.performRequest(Method.GET, WeshareApiUrls.getCouponCodeRecordUrl(), new RequestListener2() {
            @Override
            public void onSuccess(int status, String result) {
                // Each load replaces coupons; a null parse result skips the rebind, so the rows
                // already shown stay as they were.
                coupons = GsonUtils.fromJson(result, new TypeToken<List<CouponEntity>>() {
                }.getType());
                if (coupons != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bindCouponList();
                        }
                    });

                }
            }

            @Override
            public void onFailure(int status, String result, ErrorInfo info) {

            }
        });
    }

    /**
     * 绑定优惠券列表
     */
    private void bindCouponList() {
        // All four lists are cleared first so a reload from the refresh broadcast does not
        // duplicate rows.
        displayList.clear();
        unusedCoupons.clear();
        usedCoupons.clear();
        expiredCoupons.clear();
        //优惠券三种状态分类
        for (CouponEntity coupon : coupons) {
            // A coupon whose status matches none of the three constants is left out of
            // displayList.
            if (coupon.getStatus() == CouponState.NOTUSER) {
                unusedCoupons.add(coupon);
            } else if (coupon.getStatus() == CouponState.ALREADYUSER) {
                usedCoupons.add(coupon);
            } else if (coupon.getStatus() == CouponState.EXPIRED) {
                expiredCoupons.add(coupon);
            }
        }

        // Group order in displayList is unused, used, expired. For example, 2 unused, 1 used and 3
        // expired coupons take positions 0-1, 2 and 3-5, with positions 2 and 3 flagged as first.
        displayList.addAll(unusedCoupons);
        if(!usedCoupons.isEmpty()) {
            usedCoupons.get(0).setFirst(true);//已用优惠券第一个
        }
        displayList.addAll(usedCoupons);
        if (!expiredCoupons.isEmpty()){
            expiredCoupons.get(0).setFirst(true);//已过期优惠券第一个
        }
        displayList.addAll(expiredCoupons);

        // A new adapter is created on each bind over the same displayList instance.
        adapter = new CouponAdapter(context, displayList);
        lvCoupon.setAdapter(adapter);
    }

    @OnClick(R.id.btn_exchange)
    void addCoupon() {
        ActivityUtils.startNewActivity(context, AddCouponActivity.class);
    }
    /**
     * 加载优惠券说明，加载完成后初始化说明对话框
     */
    private void loadDescriptions() {
        // The loading dialog covers only the description fetch, not the coupon list.
        final LoadingDialog2 dialog = LoadingDialog2.createDialog(context, getString(R.string.default_loading));
        dialog.show();
        final String descUrl = WeshareApiUrls.getDescriptionsUrl(DescType.COUPON);
        CouponDescriptionLoader.loadCoupons(context, descUrl, new CouponDescriptionLoader.CouponCallback() {
            @Override
            public void onCouponsLoaded(final List<CouponDescriptionEntity> descriptions) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                // The help dialog is built only while mHeadView is still bound, since
                // setupDescriptionDialog attaches its listener to it.
                if (mHeadView != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setupDescriptionDialog(descriptions);
                        }
                    });
                }
            }
        });
    }
    /**
     * 初始化描述对话框
     */
    private void setupDescriptionDialog(final List<CouponDescriptionEntity> descriptions) {
        // Building comes first so descriptionDialog is non-null by the time the header listener
        // can fire.
        buildDescriptionDialog(descriptions);

        mHeadView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                descriptionDialog.show();
            }
        });
    }
    /**
     * 构建描述对话框
     */
    private void buildDescriptionDialog(final List<CouponDescriptionEntity> descriptions) {
        descriptionDialog = new ExhibitionDetailDialog(this);
        descriptionDialog.setTitle(R.string.coupon_describe);

        final View view = LayoutInflater.from(this).inflate(R.layout.include_layout_describe, null);

        // Descriptions fill these three title and content pairs by index: descriptions.get(0)
        // fills the first pair, and entries beyond three are ignored. With two descriptions, the
        // third pair keeps its layout text, and a null entry skips its pair.
        final List<TextView> titles = Arrays.asList((TextView) view.findViewById(R.id.tv_what_is_title),
                (TextView) view.findViewById(R.id.tv_use_title), (TextView) view.findViewById(R.id.tv_how_to_get_title));
        final List<TextView> contents = Arrays.asList((TextView) view.findViewById(R.id.tv_what_is_content),
                (TextView) view.findViewById(R.id.tv_use_content), (TextView) view.findViewById(R.id.tv_how_to_get_content));

        // With no descriptions the method returns before setContent, so the dialog keeps only its
        // title.
        if (descriptions == null || descriptions.isEmpty()) {
            return;
        }

        for (int i = 0; i < titles.size() && i < descriptions.size(); i++) {
            final CouponDescriptionEntity desc = descriptions.get(i);
            if (desc != null) {
                titles.get(i).setText(desc.getTitle());
                contents.get(i).setText(desc.getDescription());
            }
        }

        descriptionDialog.setContent(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The dialog is dismissed so it does not outlive the activity's window, and the field is
        // nulled.
        if (descriptionDialog != null) {
            descriptionDialog.dismiss();
            descriptionDialog = null;
        }
        // Pairs with the registration in registerRefreshReceiver so refresh broadcasts stop
        // reaching this destroyed screen.
        unregisterReceiver(refreshReceiver);
    }

}
