/*
 * Binds each ResortEntity to a tao_wu_home_list_item row: a title built from the scenic and resort
 * names, the main promotion, the default image, up to three minimum prices and a collect checkbox.
 * The checkbox state comes first from the shared CollectManager and falls back to the entity's own
 * flag. A click sends the new state through the manager and shows a toast with the outcome. On
 * failure the box is flipped back through the Handler.
 */
package com.mellevia.ws.taowu.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.request.ErrorInfo;
import com.core.common.request.RequestListener2;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.helper.CollectManager;
import com.mellevia.ws.model.Collect;
import com.mellevia.ws.model.taowu.ResortEntity;
import com.mellevia.ws.taowu.utils.PriceUtil;
import com.mellevia.ws.utils.StringUtils;

import java.util.List;

public class TaoWuHomeAdapter extends CommonBaseAdapter<ResortEntity> {

    /**
     * Created in a field initializer, so it posts to the looper of the thread that constructs the
     * adapter; it is used only to undo a failed collect toggle.
     */
    Handler mHandler = new Handler();

    CollectManager manager;

    public TaoWuHomeAdapter(Context context, List<ResortEntity> list) {
        super(context, list);
        // Fetched once per adapter and queried on every bind, so the manager's answer takes
        // precedence over the flag stored in the list entry.
        manager = CollectManager.getInstance(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 封装数据
        final ResortEntity resort = list.get(position);
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.tao_wu_home_list_item);

        final CheckBox collect = holder.getView(R.id.cb_collection);
        TextView nameView = holder.getView(R.id.tv_name);
        // The format string receives the scenic name as its first argument and the resort name as
        // its second.
        nameView.setText(String.format(context.getResources().getString(R.string.home_resort_name), StringUtils.getValue(resort.getScenic()), StringUtils.getValue(resort.getName())));
        TextView contentView = holder.getView(R.id.tv_content);
        contentView.setText(StringUtils.getValue(resort.getMainPromotion()));

        ImageView imageView = holder.getView(R.id.iv_imageView);
        ImageLoaderUtils.loadImage(resort.getDefaultImage(), imageView, R.drawable.house, true);

        LinearLayout ll_price = holder.getView(R.id.ll_price);
        TextView unitPriceView = holder.getView(R.id.tv_min_unit_price);
        TextView totalPriceView = holder.getView(R.id.tv_min_total_price);
        TextView timePriceView = holder.getView(R.id.tv_min_time_price);

        // Example: unit 120, total 0 and time 30 keep the block visible. Not all three prices are
        // positive, so the unit and time texts are left-aligned, and setPrice hides the total view
        // because its price is 0.
        if ((resort.getMinUnitPrice() <= 0 && resort.getMinTotalPrice() <= 0 && resort.getMinTimePrice() <=0)) {
            ll_price.setVisibility(View.GONE);
        } else {
            ll_price.setVisibility(View.VISIBLE);
            // Gravity is set in both branches because a reused row may come from a position with a
            // different mix of prices.
            if(resort.getMinUnitPrice()>0&&resort.getMinTotalPrice()>0&&resort.getMinTimePrice()>0){
                unitPriceView.setGravity(Gravity.CENTER);
                timePriceView.setGravity(Gravity.RIGHT);
            }else{
                unitPriceView.setGravity(Gravity.LEFT);
                timePriceView.setGravity(Gravity.LEFT);
            }
            PriceUtil.setPrice(context,unitPriceView,"分权",15,resort.getMinUnitPrice());
            PriceUtil.setPrice(context,totalPriceView,"全套",15,resort.getMinTotalPrice());
            PriceUtil.setPrice(context,timePriceView,"分时",15,resort.getMinTimePrice());
        }

        // On -1 the entity's isCollected flag decides; 1 checks the box and any other value clears
        // it.
        int collectState = manager.getCollectState(resort.getId());
        if (collectState == -1) {
            if (resort.isCollected()) {
                collect.setChecked(true);
            } else {
                collect.setChecked(false);
            }
        } else if (collectState == 1) {
            collect.setChecked(true);
        } else {
            collect.setChecked(false);
        }
        // A CheckBox toggles itself before its click listener runs, so isChecked() inside onClick
        // already holds the requested new state.
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collect collectEntry = new Collect();
                collectEntry.setId(resort.getId());
                collectEntry.setImageUrl(resort.getDefaultImage());
                collectEntry.setName(resort.getName());
                collectEntry.setSoled(resort.getSoled());
                collectEntry.setMainPromotion(resort.getMainPromotion());
                collectEntry.setMinUnitPrice(resort.getMinUnitPrice());
                collectEntry.setTags(resort.getTags());
                collectEntry.setScenic(resort.getScenic());
                collectEntry.setMinTimePrice(resort.getMinTimePrice());
                collectEntry.setMinTotalPrice(resort.getMinTotalPrice());
                manager.updateCollect(collect.isChecked(), collectEntry, new RequestListener2() {
                    @Override
                    public void onSuccess(int type, String json) {
                        if (collect.isChecked()) {
                            ToastUtils.show(context, "收藏成功");
                        } else {
                            ToastUtils.show(context, "取消收藏成功");
                        }
                    }

                    @Override
                    public void onFailure(int type, String error, ErrorInfo info) {
                        if (collect.isChecked()) {
                            ToastUtils.show(context, "收藏失败");
                        } else {
                            ToastUtils.show(context, "取消收藏失败");
                        }
                        // The failure toast reads the attempted state first; the posted runnable
                        // then flips isChecked() on the handler's thread, undoing the toggle made
                        // by the click.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                collect.setChecked(!collect.isChecked());
                            }
                        });

                    }


                });
            }
        });

        return holder.getConvertView();
    }

}
