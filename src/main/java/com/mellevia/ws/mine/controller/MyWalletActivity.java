/*
 * Shows the user's balance and a list of wallet entries supplied by WalletPresenter, and opens a
 * detail screen, a web page or a points-exchange dialog for each row. The presenter reports back
 * through the WalletView methods. showWallet fills the balance and the list adapter and stores
 * walletItems, and onRefreshSuccess later reads that stored list to zero the points row in place.
 * showWallet must therefore run before onRefreshSuccess, and both move their UI work onto the main
 * thread.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.mine.model.UserInfo;
import com.mellevia.ws.mine.wallet.WalletPresenter;
import com.mellevia.ws.mine.wallet.WalletView;
import com.mellevia.ws.model.mine.WalletItem;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.web.WebUtils;
import com.mellevia.ws.widget.PromptDialog;

import java.util.List;

public class MyWalletActivity extends WBaseActivity implements WalletView {

    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_recharge)
    TextView tvRecharge;
    @Bind(R.id.list)
    ListView list;
    private WalletPresenter walletPresenter;
    /**
     * Set by showWallet and read by onRefreshSuccess and refreshItemCount; it is null until the
     * presenter has delivered data.
     */
    private List<WalletItem> walletItems;


    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet);
        walletPresenter = new WalletPresenter(this, this);
        // Both presenter calls start here; the activity only reacts to what comes back through
        // showWallet and the onRefresh callbacks.
        walletPresenter.updateWallet();
        walletPresenter.refreshWallet();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are fixed: 0 balance detail, 1 travel money, 2 activated, 3 coupon
                // list web page, 4 points exchange; any other position does nothing.
                switch (position){
                    case 0:
                        ActivityUtils.startNewActivity(context, BalanceDetailActivity.class);
                        break;
                    case 1:
                        ActivityUtils.startNewActivity(context, TravelMoneyActivity.class);
                        break;
                    case 2:
                        ActivityUtils.startNewActivity(context, ActivatedActivity.class);
                        break;
                    case 3:
                        WebUtils.openWebView(context, ExchangeApiUrls.getMyCouponListPageUrl());
                        break;
                    case 4:
                        // The dialog explains that points convert to travel coins at 100 to 1,
                        // with a balance under 100 counted as 100.
                        final PromptDialog dialog = PromptDialog.create(context, "根据我享度假最新政策，" +
                                "您的积分将按照100：1的比例转换成换游币（不足100按100计算）");
                        dialog.setCancelText("不用了");
                        dialog.setOkText("好的");
                        dialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // The loading indicator shown here is dismissed in
                                // onRefreshSuccess and in onRefreshFailure.
                                showLoading("正在请求");
                                walletPresenter.exchangePoints();
                            }
                        });
                        dialog.show();
                        break;
                }
            }
        });
    }

    @Override
    public void showWallet(final UserInfo userInfo, final List<WalletItem> walletItems) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvBalance.setText(NumberUtils.formatNumberStringOrZero(userInfo.getBalance()));
                MyWalletActivity.this.walletItems = walletItems;
                // A new adapter is built on every showWallet call, and its rows are read from the
                // walletItems passed in.
                list.setAdapter(new CommonBaseAdapter<WalletItem>(MyWalletActivity.this, walletItems) {
                    @Override
                    public View getView(int position, View itemView, ViewGroup parentView) {
                        ViewHolder holder = ViewHolder.get(context, itemView, parentView, R.layout.include_my_wallet_item);
                        WalletItem walletItem = walletItems.get(position);
                        holder.setImageForImageView(R.id.image_icon, walletItem.getIcon());
                        holder.setTextForTextView(R.id.tv_title, walletItem.getTitle());
                        holder.setTextForTextView(R.id.tv_hint, walletItem.getHint());
                        // The count unit depends on the row: position 3 gets 张, position 0 gets 元,
                        // and the others show the bare count; e.g. a count of 5 on row 0 reads
                        // "5元".
                        if (position == 3) {
                            holder.setTextForTextView(R.id.tv_u, walletItem.getCount() + "张");
                        } else if (position == 0) {
                            holder.setTextForTextView(R.id.tv_u, walletItem.getCount() + "元");
                        } else {
                            holder.setTextForTextView(R.id.tv_u, walletItem.getCount());
                        }
                        TextView tvU = (TextView) holder.getView(R.id.tv_u);
                        // Only row 1 shows an icon left of the count; the others clear it, since a
                        // recycled row view may still carry the icon from row 1.
                        if (position == 1) {
                            tvU.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ubi_fenshiduan), null, null, null);
                        } else {
                            tvU.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                        return holder.getConvertView();
                    }
                });
            }
        });

    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void onRefreshSuccess() {
        dismissLoading();
        if (list == null) {
            return;
        }
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Assumes showWallet already delivered all five items; row 4, the points, is reset to "0".
                WalletItem walletItem = walletItems.get(4);
                // The item is updated in the stored list, then only its visible row is redrawn,
                // without notifying the adapter.
                walletItem.setCount("0");
                walletItems.set(4, walletItem);
                refreshItemCount(4, list);
            }
        });
    }

    @Override
    public void onRefreshFailure() {
        dismissLoading();
    }

    /**
     * Redraws one row's count directly if that row is on screen; off-screen rows take the new
     * count from the list when they are next bound. Example: with rows 2 to 6 visible, position 4
     * is child 2.
     */
    public void refreshItemCount(int position, ListView listView) {
        int start = listView.getFirstVisiblePosition();
        int end = listView.getLastVisiblePosition();
        if (position >= start && position <= end) {
            View itemView = listView.getChildAt(position - start);
            ViewHolder holder = (ViewHolder) itemView.getTag();
            holder.setTextForTextView(R.id.tv_u, walletItems.get(position).getCount());
        }
    }

    /**
     * Recharge taps arrive here through the binder's debounced listener and are passed to
     * onRefreshStart.
     */
    @OnClick(R.id.tv_recharge)
    void onRecharge() {
        onRefreshStart();
    }
}
