/*
 * Renders collected resort entries as rows with an image, a name optionally prefixed by a scenic
 * name, up to three minimum prices, a sold count, promotion text, a type label and dot-joined
 * tags. The constructor obtains a DataHelper instance from the context. Each bind ends by passing
 * the row position and its collection icon view to the OnCollectionClickListener, so that listener
 * must be set before the adapter is shown. setData swaps the whole list and triggers a redraw.
 */
package com.mellevia.ws.mine.adapter;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.data.DataHelper;
import com.mellevia.ws.home.model.ResortType;
import com.mellevia.ws.home.model.ResortsEntity;
import com.mellevia.ws.taowu.price.PriceTextHelper;
import com.mellevia.ws.widget.PromptDialog;

import java.util.List;

public class ResortCollectAdapter extends CommonBaseAdapter<ResortsEntity> {
	Handler handler = new Handler();
	private PromptDialog dialog;
	DataHelper helper;
    private OnCollectionClickListener collectionListener;
	public ResortCollectAdapter(Context context,
			List<ResortsEntity> list) {
		super(context, list);
		helper = DataHelper.getInstance(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent,
				R.layout.feature_type_collect_list_item);
		ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
        String url = list.get(position).getDefaultImage();
        ImageLoaderUtils.loadImage(url, imageView, R.drawable.house, true);

		TextView name = (TextView) holder.getView(R.id.tv_name);
		// Without a scenic name only the resort name shows; otherwise the home_resort_name format
		// string receives the scenic name first and the resort name second.
		if(list.get(position).getScenic() == null){
			name.setText(list.get(position).getName());
		} else {
			name.setText(String.format(context.getResources().getString(R.string.home_resort_name),list.get(position).getScenic(),list.get(position).getName()));
		}

		TextView tvMinUnitPrice = (TextView) holder.getView(R.id.tv_min_unit_price);
		TextView tvMinTotalPrice = (TextView) holder.getView(R.id.tv_min_total_price);
		TextView tvMinTimePrice = (TextView) holder.getView(R.id.tv_min_time_price);
		LinearLayout llPrice = (LinearLayout) holder.getView(R.id.ll_price);
		// The price block is hidden only when all three prices are zero or below, so a single
		// positive price is enough to show it.
		if(list.get(position).getMinUnitPrice() <= 0 && list.get(position).getMinTotalPrice() <= 0 && list.get(position).getMinTimePrice() <= 0){
			llPrice.setVisibility(View.GONE);
		} else {
			llPrice.setVisibility(View.VISIBLE);
			// When all three prices are positive, the unit price is centered and the time price is
			// right-aligned so the three spread across the row. If any price is missing, both fall
			// back to left alignment. The gravity of the total price is never changed here.
			if(list.get(position).getMinUnitPrice() > 0 && list.get(position).getMinTotalPrice() > 0 && list.get(position).getMinTimePrice() > 0) {
				tvMinUnitPrice.setGravity(Gravity.CENTER);
				tvMinTimePrice.setGravity(Gravity.RIGHT);
			}else{
				tvMinUnitPrice.setGravity(Gravity.LEFT);
				tvMinTimePrice.setGravity(Gravity.LEFT);
			}
			// All three prices are written with their labels at size 14, even when a value is zero
			// or below; PriceTextHelper decides how such a value looks.
			PriceTextHelper.setPriceText(context,tvMinUnitPrice,"分权", 14, list.get(position).getMinUnitPrice());
			PriceTextHelper.setPriceText(context,tvMinTotalPrice,"全套", 14, list.get(position).getMinTotalPrice());
			PriceTextHelper.setPriceText(context,tvMinTimePrice,"分时", 14, list.get(position).getMinTimePrice());
		}

		TextView soled = (TextView) holder.getView(R.id.tv_soled);
		// A sold count of exactly 0 hides the label; any other value, including a negative one, is
		// formatted into the soled string.
		if(list.get(position).getSoled()==0){
			soled.setVisibility(View.GONE);
		}else {
			soled.setVisibility(View.VISIBLE);
			soled.setText(String.format(context.getResources().getString(R.string.soled),list.get(position).getSoled()));
		}
		TextView tvContent = (TextView) holder.getView(R.id.tv_content);
		tvContent.setText(list.get(position).getMainPromotion());
		TextView tvType = (TextView) holder.getView(R.id.tv_type);
		// The type label shows only when the type is non-empty and ResortType.getType maps it to a
		// non-empty string. A type that maps to the empty string hides the label as well.
		if(list.get(position).getType()!=null && !list.get(position).getType().isEmpty()){
			tvType.setVisibility(View.VISIBLE);
			if(!"".equals(ResortType.getType(list.get(position).getType()))){
				tvType.setText(ResortType.getType(list.get(position).getType()));
			}else{
				tvType.setVisibility(View.GONE);
			}
		}else{
			tvType.setVisibility(View.GONE);
		}


		TextView tvTags = (TextView) holder.getView(R.id.tv_tags);
		// Tags are joined with " · " between them and nothing after the last one, so ["Sea",
		// "Golf"] becomes "Sea · Golf"; a null tag list leaves the label empty.
		StringBuffer stringBuffer=new StringBuffer();
        List<String> mTags = list.get(position).getTags();

        if(mTags != null){
            for(int i=0; i<mTags.size(); i++){
                if(i!=list.get(position).getTags().size()-1){
                    stringBuffer.append(list.get(position).getTags().get(i)+" · ");
                }else{
                    stringBuffer.append(list.get(position).getTags().get(i));
                }
            }
        }
		tvTags.setText(stringBuffer);

        View ivCollection = holder
                .getView(R.id.iv_collection);
        View cbCollection = holder
                .getView(R.id.cb_collection);
        // Every row shows the collection icon and hides the checkbox view, and this adapter has no
        // state that switches them.
        ivCollection.setVisibility(View.VISIBLE);
        cbCollection.setVisibility(View.GONE);
        // This runs on every bind, not on a tap, so any click handling on the icon has to be
        // attached by the listener itself. Binding a recycled row calls it again with the new
        // position.
        collectionListener.onCollectionClick(position,holder.getView(R.id.iv_collection));
		return holder.getConvertView();
	}

	/**
	 * The given list reference is stored directly, so later changes to dataList appear after the
	 * next notifyDataSetChanged.
	 */
	public void setData(List<ResortsEntity> dataList) {
		this.list = dataList;
		notifyDataSetChanged();
	}

    /**
     * Colors and enlarges the part of the text between the two markers.
     */
    private void applyColorSpan(TextView textView, String price,
                                String startMarker, String endMarker, int colorId) {

        if (!TextUtils.isEmpty(price)) {
            // The span runs from the character after the first startMarker up to the first endMarker, e.g.
            // "¥(1200)" with "(" and ")" colors "1200" at 15dip. endMarker must come after startMarker, or
            // setSpan throws.
            int minStart = price.indexOf(startMarker) + 1;
            int minEnd = price.indexOf(endMarker);

            SpannableString span = new SpannableString(price);
            span.setSpan(new ForegroundColorSpan(context
                            .getResources().getColor(colorId)), minStart,
                    minEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(15, true), minStart, minEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(span);
        }
    }
    public void setOnCollectionClickListener(OnCollectionClickListener listener){
        this.collectionListener = listener;
    }
    /**
     * Called once per getView call for the row at position, together with that row's collection
     * icon view.
     */
    public interface OnCollectionClickListener{
         void onCollectionClick(int position,View collectionView);
    }
}
