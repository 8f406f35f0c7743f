/*
 * Binds a CardEntity into an inflated card layout, filling its image gallery, title, subtitle,
 * price, feature tags and type label, and routes clicks either to the registered
 * OnCardItemClickListener or to the house detail screen. setData creates a ViewHolder2 that caches
 * child views and is stored as this view's tag. The setAddress, setHouseInfo, setTitle and
 * setLabelVisible setters use that holder, so setData must run before any of them. The listener is
 * checked when setData chooses the card's click handler, so registering it afterwards only affects
 * gallery clicks and the position overload.
 */
package com.mellevia.ws.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellevia.ws.MyApplication;
import com.mellevia.ws.R;
import com.mellevia.ws.helper.ViewBinder;
import com.mellevia.ws.model.CardEntity;
import com.mellevia.ws.model.holiday.PictureCollect;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.support.HouseDetailLauncher;
import com.mellevia.ws.view.FlowLayout;
import com.mellevia.ws.view.PairClickListener;

import java.util.ArrayList;
import java.util.List;

public class CardView extends FrameLayout {

	private Context context ;
	
	public LinearLayout cardLayout;
	
	private ViewHolder2 viewHolder ;
	
	public CardView(Context context) {
		super(context);
		this.context = context ;
		initView();
	}
	
	public CardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context ;
		initView();
	}
	
	public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context ;
		initView();
	}
	
	private void initView() {
		// Inflated with no parent, so the XML root's layout attributes are not applied before the
		// layout is added to this frame.
		cardLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.list_card_vacation_house, null);
		addView(cardLayout);
	}
	
	public void setData(final CardEntity entity) {
		// The holder is built once; later calls read it back from the tag its constructor set on
		// this view.
		if (viewHolder == null) {
			viewHolder = new ViewHolder2(this) ;
		}else {
			viewHolder = (ViewHolder2) getTag() ;
		}
		GalleryImage imageView = (GalleryImage) viewHolder.findView(R.id.gi_house_image);
		List<String> list = new ArrayList<String>() ;
		List<PictureCollect> pictureCollectList = entity.getPictureCollectList() ;
		// Image source falls back in order: all picture URLs, then the single default image, then
		// an empty list with the counter hidden.
		if (pictureCollectList != null && pictureCollectList.size() != 0) {
			for (int i = 0; i < pictureCollectList.size(); i++) {
				list.add(pictureCollectList.get(i).getPicUrl()) ;
			}
			imageView.setShowCount(true) ;
			imageView.setTextCountBackgroundDrawable(R.drawable.home_bg_color_black);
			imageView.setImageUrl(list) ;
		}else {
			if (entity.getDefaultImage() != null) {
				imageView.setShowCount(true) ;
				imageView.setTextCountBackgroundDrawable(R.drawable.home_bg_color_black);
				list.add(entity.getDefaultImage()) ;
				imageView.setImageUrl(list) ;
			}else {
				imageView.setShowCount(false) ;
				imageView.setImageUrl(new ArrayList<String>());
			}
		}
		
		if (entity.getDest() == null) {
			viewHolder.setText(R.id.tv_title, DisplayUtils.nullToEmpty(entity.getTitle()));
		}else {
			// A destination prefixes the title in brackets, e.g. destination Bali and title Villa
			// give "[Bali]Villa".
			viewHolder.setText(R.id.tv_title, "["+entity.getDest().getName()+"]" + DisplayUtils.nullToEmpty(entity.getTitle()));
		}
		
		viewHolder.setText(R.id.tv_house_info, entity.getViceTitle());
		ViewBinder.bindPriceViews(entity.getHolidayType(), viewHolder, true, entity.getCoinBottomPrice(), entity.getRmbBottomPrice());
		// A null feature text clears tags left from a previous binding; otherwise the
		// comma-separated list becomes oval tags.
		if (entity.getFeatureList() != null) {
			final List<String> features = DisplayUtils. splitCommaList(entity.getFeatureList());
			showFeatures(viewHolder, features);
		} else {
		    final FlowLayout flowLayout = (FlowLayout) viewHolder.findView(R.id.fl_layout);
            flowLayout.removeAllViews();
		}
		ImageView image = (ImageView) viewHolder.findView(R.id.iv_label_type);
		// Only these two type strings change the label image, and any other non-null type keeps
		// the image set earlier. A null type instead removes every click handler below.
		if (entity.getHolidayType() != null) {
			if ("HOTAIL_ESTATE".equals(entity.getHolidayType())) {
				image.setImageResource(R.mipmap.label_vacation_house);
			}else if ("HOTEL".equals(entity.getHolidayType())) {
				image.setImageResource(R.mipmap.label_hotel);
			}
			// With a registered listener the card click is left as it was; the position overload
			// of setData replaces it.
			if (itemClickListener == null) {
                cardLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HouseDetailLauncher.startDetail(MyApplication.appContext, entity.getId());
                    }
                });
            }

            // The listener field is read at click time, so a listener set after binding still
            // receives gallery clicks.
            imageView.setOnItemClickListener(new PairClickListener() {

                @Override
                public void onPairClick(View indexView, View view, int index) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(indexView, view, index);
                    } else {
                        HouseDetailLauncher.startDetail(MyApplication.appContext, entity.getId());
                    }

                }
            });
		
		} else {
			cardLayout.setOnClickListener(null);
			imageView.setOnClickListener(null);
			imageView.setOnItemClickListener(null);
		}
	}
	
	
	/**
	 * Runs the full binding first, then swaps the card click for one that reports the given
	 * position with no index view.
	 */
	public void setData(final CardEntity entity, final int position) {
        setData(entity);
		if (itemClickListener != null) {
			cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(null, view, position);
                }
            });
		}
	}
	
	public interface OnCardItemClickListener {
		void onItemClick(View v1, View v2, int position);
	}
	
	public void setOnItemClickListener(OnCardItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener ;
	}
	
	
	private OnCardItemClickListener itemClickListener;
	
	public class ViewHolder2 {
		private SparseArray<View> views;
		private View itemView;

		public ViewHolder2(View itemView) {
			this.itemView = itemView;
			this.itemView.setTag(this);
			views = new SparseArray<View>();
		}

		@SuppressWarnings("unchecked")
		public <T extends View> T findView(int viewId) {
			View view = views.get(viewId);
			if (view == null) {
				view = itemView.findViewById(viewId);
				views.put(viewId, view);
			}
			return (T) view;
		}

		public ViewHolder2 setText(int viewId, CharSequence text) {
			TextView textView = findView(viewId);
			textView.setText(text == null ? "" : text);
			return this;
		}
	}
	
	/**
	 * setData never touches tv_address, so this is the only place it is made visible.
	 */
	public void setAddress(String address) {
		TextView view = viewHolder.findView(R.id.tv_address);
		view.setVisibility(VISIBLE) ;
		view.setText(address);
	}
	
	public void setHouseInfo(String houseInfo) {
		viewHolder.setText(R.id.tv_house_info, houseInfo);
	}
	
	public void setTitle(String title) {
		viewHolder.setText(R.id.tv_title, title) ;
	}
	
	public void setLabelVisible(boolean isVisible) {
		View labelView = viewHolder.findView(R.id.iv_label_type);
		if (isVisible) {
			labelView.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the label's space, so the rest of the card does not shift.
			labelView.setVisibility(View.INVISIBLE);
		}
	}
	
    private void showFeatures(ViewHolder2 viewHolder, List<String> featureList) {
        // Made visible in case it was hidden; old tags are cleared first so rebinding does not
        // duplicate them.
        final FlowLayout flowLayout = (FlowLayout) viewHolder.findView(R.id.fl_layout);
        flowLayout.setVisibility(View.VISIBLE);
        flowLayout.removeAllViews();
        if (featureList != null) {
            ViewBinder.addOvalTags(getContext(), featureList, flowLayout);
        }
    }
}
