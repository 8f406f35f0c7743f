/*
 * Binds search-result resorts to list rows: image, name, price, sales count, promotion, type,
 * joined tags and a collect check box. The check box state comes from the shared CollectManager
 * when it has a state for the resort id, and from the resort itself otherwise. Tapping the box
 * sends the new state to CollectManager.updateCollect and shows a result toast. On failure it also
 * posts a revert of the box through the adapter's Handler.
 */
package com.mellevia.ws.city.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.request.ErrorInfo;
import com.core.common.request.RequestListener2;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.helper.CollectManager;
import com.mellevia.ws.home.model.ResortType;
import com.mellevia.ws.home.model.ResortsEntity;
import com.mellevia.ws.model.Collect;

import java.util.List;

public class SearchResultAdapter extends CommonBaseAdapter<ResortsEntity> {

    /**
     * Obtained once in the constructor from CollectManager.getInstance.
     */
    CollectManager manager = null;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that built
     * the adapter.
     */
    Handler mHandler = new Handler();
    public SearchResultAdapter(Context context, List<ResortsEntity> list) {
        super(context, list);
        manager = CollectManager.getInstance(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ResortsEntity entity = list.get(position);
        ViewHolder holder = ViewHolder.get(context, convertView, parent,
                R.layout.search_result_list_item);
        //隐藏搜藏按钮
        holder.getView(R.id.iv_collection).setVisibility(View.GONE);
        holder.getView(R.id.cb_collection).setVisibility(View.VISIBLE);
        //设置图片
        ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
        ImageLoaderUtils.loadImage(list.get(position).getDefaultImage(),
                imageView, R.drawable.house, true);
        // The format resource receives the scenic area first, then the resort name.
        String nameStr = String.format(context.getResources().getString(R.string.home_resort_name),
                entity.getScenic(), entity.getName());
        holder.setTextForTextView(R.id.tv_name, nameStr);
        // Only a positive minimum price is formatted. Zero or a negative price shows a pending
        // label and hides both price captions.
        if (entity.getMinUnitPrice() > 0) {
            //设置价格格式
            String priceStr = String.format(
                    context.getResources().getString(R.string.min_unit_price),
                    entity.getMinUnitPrice());
            holder.setTextForTextView(R.id.tv_minUnitPrice, priceStr);
            ((TextView)holder.getView(R.id.tv_price_text1)).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.tv_price_text2)).setVisibility(View.VISIBLE);
        } else {
            holder.setTextForTextView(R.id.tv_minUnitPrice, "待定");
            ((TextView)holder.getView(R.id.tv_price_text1)).setVisibility(View.GONE);
            ((TextView)holder.getView(R.id.tv_price_text2)).setVisibility(View.GONE);
        }
        //销售数量
        TextView soled = (TextView) holder.getView(R.id.tv_soled);
        // Zero or negative sales hide the count entirely.
        if (entity.getSoled() <= 0){
            soled.setVisibility(View.GONE);
        }else {
            soled.setVisibility(View.VISIBLE);
            soled.setText(String.format(context.getResources().getString(R.string.soled), list.get(position).getSoled()));
        }
        holder.setTextForTextView(R.id.tv_content, entity.getMainPromotion());
        TextView type = (TextView) holder.getView(R.id.tv_type);
        // An empty type string hides the label. Otherwise ResortType.getType maps the type code to
        // display text.
        if (entity.getType().isEmpty()) {
            type.setVisibility(View.GONE);
        } else {
            type.setVisibility(View.VISIBLE);
            type.setText(ResortType.getType(entity.getType()));
        }

        // 标签
        String tagsStr = getTags(entity.getTags());
        // The tags text is set when at least one tag exists, and cleared otherwise.
        if (!TextUtils.isEmpty(tagsStr)) {
            holder.setTextForTextView(R.id.tv_tags, tagsStr);
        } else {
            holder.setTextForTextView(R.id.tv_tags, "");
        }
        final CheckBox collect = (CheckBox) holder.getView(R.id.cb_collection);
        // When getCollectState returns -1, the entity's own collected flag is used. A state of 1 means
        // collected; any other value means not collected.
        int state = manager.getCollectState(entity.getId());
        if (state == -1) {
            if (entity.isCollected()) {
                collect.setChecked(true);
            }else {
                collect.setChecked(false);
            }
        }else if (state == 1) {
            collect.setChecked(true);
        }else {
            collect.setChecked(false);
        }
        // A CheckBox toggles its checked state before the click listener runs. So isChecked here
        // is the new state, and that is the state sent and reported.
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the resort's id and display fields into a new Collect for the update
                // call.
                Collect collectItem = new Collect();
                collectItem.setId(entity.getId());
                collectItem.setImageUrl(entity.getDefaultImage());
                collectItem.setName(entity.getName());
                collectItem.setSoled(entity.getSoled());
                collectItem.setMainPromotion(entity.getMainPromotion());
                collectItem.setMinUnitPrice(entity.getMinUnitPrice());
                collectItem.setTags(entity.getTags());
                collectItem.setScenic(entity.getScenic());
                manager.updateCollect(collect.isChecked(), collectItem, new RequestListener2() {
                    @Override
                    public void onSuccess(int requestCode, String result) {
                        if (collect.isChecked()){
                            ToastUtils.show(context, "收藏成功");
                        }else {
                            ToastUtils.show(context, "取消收藏成功");
                        }
                    }

                    @Override
                    public void onFailure(int requestCode, String result,
                                          ErrorInfo errorInfo) {
                        // The toast reads the box's current state, which still holds the attempted
                        // value at this point.
                        if (collect.isChecked()){
                            ToastUtils.show(context, "收藏失败");
                        }else {
                            ToastUtils.show(context, "取消收藏失败");
                        }
                        // The revert is posted, not run directly, so it happens on the Handler's
                        // thread. It flips the box back to its state before the tap.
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

    /**
     * Joins tags with a middle dot by prefixing each tag with the dot and then dropping the first
     * character, so [A, B] gives "·A·B" and then "A·B". An empty list returns null, which the
     * caller treats like an empty string.
     */
    private String getTags(List<String> tags) {
        String tagsStr = null;
        if (!tags.isEmpty() && tags.size() > 0) {
            StringBuffer tagBuffer = new StringBuffer();
            for (String tag : tags) {
                tagBuffer.append("·").append(tag);
            }
            tagsStr = tagBuffer.substring(1, tagBuffer.length());
        }
        return tagsStr;
    }
}
