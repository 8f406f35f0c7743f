/*
 * Creates one ViewPager page per MemberTypeCardEntity from member_type_card_item_view. The
 * background image is chosen by the entity's type string, and the mine marker shows only when
 * isMember is true. Pages are added in instantiateItem and removed in destroyItem, with the view
 * itself as the page key.
 */
package com.mellevia.ws.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mellevia.ws.R;
import com.mellevia.ws.model.mine.MemberTypeCardEntity;

import java.util.List;

public class MemberTypeCardAdapter extends PagerAdapter {

    protected List<MemberTypeCardEntity> cards;
    private LayoutInflater inflater;
    private Context context;

    public MemberTypeCardAdapter(Context context, List<MemberTypeCardEntity> cards) {
        this.context = context;
        this.cards = cards;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.member_type_card_item_view, null);
        ImageView ivBg = (ImageView) view.findViewById(R.id.iv_card_bg);
        ImageView ivMine = (ImageView) view.findViewById(R.id.iv_mine_card);
        MemberTypeCardEntity entity = cards.get(position);
        // A type other than the three listed keeps the layout's default background; a null type
        // makes the string switch throw a NullPointerException.
        switch (entity.getType()){
            case "yearMember":
                ivBg.setImageResource(R.mipmap.year_card_bg);
                break;
            case "rightsMember":
                ivBg.setImageResource(R.mipmap.rights_card_bg);
                break;
            case "companyMember":
                ivBg.setImageResource(R.mipmap.company_card_bg);
                break;
        }
        // Both branches set visibility explicitly, so the marker matches the entity regardless of
        // the layout default.
        if(entity.isMember()){
            ivMine.setVisibility(View.VISIBLE);
        }else {
            ivMine.setVisibility(View.GONE);
        }

        // The view is added here and returned as the key that isViewFromObject compares by
        // identity.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
