/*
 * Binds resort entries to list rows and lets the user mark each row as a favourite. getView fills
 * the name, promotion, image, sold count, tags, type and a three-part price block. It then sets
 * the checkbox from CollectManager's state, falling back to the entity's own flag. A click builds
 * a Collect from the entity and passes the new checkbox state to CollectManager.updateCollect. The
 * callback shows a toast and, on failure, posts a flip of the checkbox through the Handler;
 * updateList swaps the list that both getView and the click listeners read.
 */
package com.mellevia.ws.feature.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.home.model.ResortType;
import com.mellevia.ws.home.model.ResortsEntity;
import com.mellevia.ws.model.Collect;
import com.mellevia.ws.taowu.price.PriceTextHelper;

import java.util.List;

public class ResortAdapter extends CommonBaseAdapter<ResortsEntity> {

    /**
     * Created in the constructor, so it posts to the constructing thread's Looper; it is used only
     * to post the checkbox rollback after a failed update.
     */
    private Handler handler ;
    /**
     * Instance from CollectManager.getInstance. Its per-id state decides the checkbox whenever it
     * is not -1, and it performs the favourite update requests.
     */
    private CollectManager collectManager;
    public ResortAdapter(Context context, List<ResortsEntity> list) {
        super(context, list);

        // A no-argument Handler binds to the current thread's Looper, so the adapter has to be
        // constructed on a thread that has one.
        handler = new Handler();
        collectManager = CollectManager.getInstance(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.feature_type_base_list_item);


        ResortsEntity resortsEntity = list.get(position);
        // A null entry returns the inflated or recycled view without binding any field or click
        // listener.
        if(resortsEntity == null)
            return viewHolder.getConvertView();

        TextView nameTextView = viewHolder.getView(R.id.tv_name);
        nameTextView.setText(String.format(context.getResources().getString(R.string.home_resort_name),DisplayUtils.nullToEmpty(list.get(position).getScenic()), DisplayUtils.nullToEmpty(list.get(position).getName())));

        viewHolder.setTextForTextView(R.id.tv_content, DisplayUtils.nullToEmpty(resortsEntity.getMainPromotion()));
        ImageView imageView = viewHolder.getView(R.id.iv_image);

        ImageLoaderUtils.loadImage(resortsEntity.getDefaultImage(), imageView, R.drawable.house,true);

        TextView soldText = viewHolder.getView(R.id.tv_soled);
        // A sold count of zero hides the label; any other value, including a negative one, is
        // shown through the soled format string.
        if(resortsEntity.getSoled() == 0){
            soldText.setVisibility(View.GONE);
        }else{
            soldText.setVisibility(View.VISIBLE);
            soldText.setText(String.format(context.getResources().getString(R.string.soled),resortsEntity.getSoled()));
        }

        viewHolder.setTextForTextView(R.id.tv_tags, joinTags(resortsEntity.getTags()));

        TextView typeTextView = viewHolder.getView(R.id.tv_type);
        // ResortType.getType maps the raw type value; an empty or null result hides the type
        // label.
        String type = ResortType.getType(resortsEntity.getType());
        if(TextUtils.isEmpty(type)){
            typeTextView.setVisibility(View.GONE);
        }else{
            typeTextView.setVisibility(View.VISIBLE);
            typeTextView.setText(type);
        }

        LinearLayout linearLayout = viewHolder.getView(R.id.ll_price);
        TextView unit = viewHolder.getView(R.id.tv_min_unit_price);
        TextView total = viewHolder.getView(R.id.tv_min_total_price);
        TextView time = viewHolder.getView(R.id.tv_min_time_price);
        // The price block is hidden only when all three minimum prices are zero or below. Unit 0,
        // total 0 and time 5000 still shows it.
        if(resortsEntity.getMinUnitPrice() <= 0 && resortsEntity.getMinTotalPrice() <= 0 && resortsEntity.getMinTimePrice() <= 0){
            linearLayout.setVisibility(View.GONE);
        }else{
            linearLayout.setVisibility(View.VISIBLE);
            // With all three prices positive, unit is centred and time right-aligned, spreading
            // the three across the row; otherwise both are left-aligned. Unit 0, total 1, time 2
            // takes the left-aligned branch. Total's gravity is never set here, so it keeps its
            // layout value.
            if(resortsEntity.getMinUnitPrice() > 0 && resortsEntity.getMinTotalPrice() > 0 && resortsEntity.getMinTimePrice() > 0){
                unit.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                time.setGravity(Gravity.RIGHT);
            }else{
                unit.setGravity(Gravity.LEFT);
                time.setGravity(Gravity.LEFT);
            }
            // Each price goes to PriceTextHelper with its label and size 14, even when that price
            // is zero or below; how such a price is shown is up to PriceTextHelper.
            PriceTextHelper.setPriceText(context,unit,"分权",14,resortsEntity.getMinUnitPrice());
            PriceTextHelper.setPriceText(context, total, "全套", 14, resortsEntity.getMinTotalPrice());
            PriceTextHelper.setPriceText(context, time, "分时", 14, resortsEntity.getMinTimePrice());
        }

        final CheckBox checkBox = viewHolder.getView(R.id.cb_collection);
        // A state of -1 means CollectManager has no entry for this id, so isCollected decides; 1
        // checks the box and any other value unchecks it. Every branch sets the box, so a recycled
        // row never keeps a previous resort's state.
        int collectState = collectManager.getCollectState(resortsEntity.getId());

        if(collectState == -1){
            if(resortsEntity.isCollected()){
                checkBox.setChecked(true);
            }else{
                checkBox.setChecked(false);
            }
        }else if(collectState == 1){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
        // A CheckBox toggles itself before its OnClickListener runs. isChecked() in the listener
        // is therefore already the state the user asked for, and that value is sent to
        // updateCollect and picks the toast.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entity is read again from the current list at click time using the captured
                // position, so after updateList the click acts on whatever now sits at that index.
                ResortsEntity entity = list.get(position);
                if(null != entity){
                    Collect collect = toCollect(entity);
                    collectManager.updateCollect(checkBox.isChecked(),collect, new RequestListener2() {
                        @Override
                        public void onSuccess(int reqId, String message) {
                            if(checkBox.isChecked()){
                                ToastUtils.show(context, "收藏成功");
                            }else{
                                ToastUtils.show(context, "取消收藏成功");
                            }
                        }

                        @Override
                        public void onFailure(int reqId, String message, ErrorInfo info) {
                            // The toast reads the box before the rollback is posted, so it names
                            // the action that failed.
                            if(checkBox.isChecked()){
                                ToastUtils.show(context, "收藏失败");
                            }else{
                                ToastUtils.show(context, "取消收藏失败");
                            }
                            // Posting runs the flip on the handler's thread, so a callback
                            // delivered on another thread can still change the view. Inverting the
                            // current state returns the box to what it showed before the click.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    checkBox.setChecked(checkBox.isChecked()?false:true);
                                }
                            });
                        }
                    });
                }
            }
        });

        return viewHolder.getConvertView();
    }


    /**
     * Copies the listing fields the favourite record uses; the type and the isCollected flag are
     * not carried over.
     */
    private Collect toCollect(ResortsEntity entity) {
        Collect collect = new Collect();
        collect.setId(entity.getId());
        collect.setImageUrl(entity.getDefaultImage());
        collect.setName(entity.getName());
        collect.setSoled(entity.getSoled());
        collect.setMainPromotion(entity.getMainPromotion());
        collect.setMinUnitPrice(entity.getMinUnitPrice());
        collect.setTags(entity.getTags());
        collect.setScenic(entity.getScenic());
        collect.setMinTimePrice(entity.getMinTimePrice());
        collect.setMinTotalPrice(entity.getMinTotalPrice());
        return collect;
    }

    /**
     * Puts " · " between tags and nothing after the last; ["sea", "golf", "spa"] becomes "sea ·
     * golf · spa". A null or empty list yields "".
     */
    private String joinTags(List<String> tags) {
        StringBuffer stringBuffer = new StringBuffer("");
        if(tags !=null){
            for(int i=0;i<tags.size();i++){
                if(i ==tags.size()-1){
                    stringBuffer.append(tags.get(i));
                }else{
                    stringBuffer.append(tags.get(i)+" · ");
                }
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Colours, and sizes to 15 dip, the text between the first startSymbol and the first
     * endSymbol: start is one past startSymbol, end is at endSymbol. For "Only [3] left" with "["
     * and "]", start is 6 and end is 7, so only "3" is styled. If endSymbol is absent, end is -1
     * and setSpan throws. A null or empty desc leaves the TextView untouched.
     */
    private void highlightText(TextView textView, String desc, String startSymbol, String endSymbol, int colorRes){
        if(!TextUtils.isEmpty(desc)){
            int start = desc.indexOf(startSymbol) + 1;
            int end = desc.indexOf(endSymbol);

            SpannableString spannableString = new SpannableString(desc);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(colorRes));
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15, true);   //dp 先换算成px
            spannableString.setSpan(absoluteSizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

    /**
     * Stores the given list itself, not a copy. Later changes to resorts show on the next
     * notifyDataSetChanged.
     */
    public void updateList(List<ResortsEntity> resorts){
        list = resorts;
        // Row click listeners read this field when clicked, so rows already on screen also act on
        // the new list.
        notifyDataSetChanged();
    }
}
