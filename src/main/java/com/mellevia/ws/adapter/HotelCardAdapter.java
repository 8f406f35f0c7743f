/*
 * Builds one ViewPager page per WeshareSubscribe.Card by inflating hotel_card_item_view and
 * filling in the name, price and validity text. cardType picks the variant. 0 shows the hotel card
 * image with buy_year text; 1 shows the save-card image with a per-card price and either buy_year2
 * text or an unlimited-validity line; any other value fills only the name. Taps go to the optional
 * PairClickListener with the container, the tapped view and the page position. Pages are added to
 * the container when created and removed when destroyed, and each page view serves as its own key.
 */
package com.mellevia.ws.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellevia.ws.R;
import com.mellevia.ws.model.holiday.WeshareSubscribe;
import com.mellevia.ws.view.PairClickListener;

import java.util.List;

public class HotelCardAdapter extends PagerAdapter {

    protected List<WeshareSubscribe.Card> cards;
    private LayoutInflater inflater;
    private Context context;
    private PairClickListener listener;
    /**
     * Left at 0 by the two-argument constructor, which selects the hotel card variant.
     */
    private int cardType;

    public HotelCardAdapter(Context context, List<WeshareSubscribe.Card> cards) {
        this.context = context;
        this.cards = cards;
        inflater = LayoutInflater.from(context);

    }

    public HotelCardAdapter(Context context, List<WeshareSubscribe.Card> cards, int cardType) {
        this.context = context;
        this.cards = cards;
        this.cardType = cardType;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public Object instantiateItem(final ViewGroup container,final int position) {
        // Inflated without a parent so it can be added to the container below; a fresh view is
        // built for every page and nothing is reused.
        View view = inflater.inflate(R.layout.hotel_card_item_view, null);
        ImageView image = (ImageView) view.findViewById(R.id.image_card);
        TextView tvCard = (TextView) view.findViewById(R.id.tv_dian_ka);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        TextView tvYear = (TextView) view.findViewById(R.id.tv_year);
        WeshareSubscribe.Card cardEntity = cards.get(position);
        tvCard.setText(cardEntity.getName());
        // The listener field is read at click time, so setListener also takes effect for pages
        // already built.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPairClick(container,v,position);
                }
            }
        });
        if(cardType==0){
            tvPrice.setText(cardEntity.getPrice());
            image.setImageResource(R.mipmap.hotel_card);
            // The service life fills the format placeholder of the buy_year string.
            tvYear.setText(String.format(context.getResources().getString(R.string.buy_year), cardEntity.getServiceLife()));
        }else if(cardType ==1){
            // For a price of "300" the label reads "300元/张".
            tvPrice.setText(cardEntity.getPrice() + "元/张");
            image.setImageResource(R.mipmap.ic_save_card);
            if(cardEntity.isEffectiveTimeLimited()){
                tvYear.setText(String.format(context.getResources().getString(R.string.buy_year2), cardEntity.getServiceLife()));

            }else {
                tvYear.setText("有效期：无限期(自购卡之日算起)");
            }

        }

        // The page adds its own view and returns it; isViewFromObject and destroyItem both rely on
        // that returned object being the view.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Because instantiateItem returns the page view itself, identity comparison is enough to
        // match a view to its key.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * PairClickListener 点击参数传递listener
     *
     * @param listener 点击回调
     */
    public void setListener(PairClickListener listener) {
        this.listener = listener;
    }
}
