/*
 * Renders CardEntity rows from the card_view_item layout through the shared ViewHolder and hides
 * the divider under the last row. When the four-argument constructor supplied both a check-in and
 * a check-out time, tapping a card opens the house detail with those dates.
 */
package com.mellevia.ws.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.model.CardEntity;
import com.mellevia.ws.support.HouseDetailLauncher;
import com.mellevia.ws.widget.CardView;

import java.util.List;

public class CardWithDatesAdapter extends CommonBaseAdapter<CardEntity> {

    /**
     * Both times stay 0 when the two-argument constructor is used, which switches off the
     * date-aware click handler below.
     */
    private long checkInTime;
    private long checkOutTime;

    public CardWithDatesAdapter(Context context, List<CardEntity> list) {
        super(context, list);
    }

    public CardWithDatesAdapter(Context context, List<CardEntity> list, long checkInTime, long checkOutTime) {
        this(context, list);
        this.checkInTime = checkInTime;
        this.checkOutTime= checkOutTime;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder			= ViewHolder.get(context, convertView, parent, R.layout.card_view_item);
        CardView cardView	  		= holder.getView(R.id.card_view);
        View v_line					= holder.getView(R.id.v_line);
        final CardEntity entity 	= list.get(position);

        // Both fields are fixed per adapter, so either every row gets a fresh listener or none
        // does; each fresh listener captures the current row's entity, not one left over on a
        // reused view.
        if(checkInTime != 0 && checkOutTime != 0) {
            cardView.setOnItemClickListener(new CardView.OnCardItemClickListener() {
                @Override
                public void onItemClick(View convertView, View v, int position) {
                    HouseDetailLauncher.startDetailWithDates(context, entity.getId(), checkInTime, checkOutTime);
                }
            });
        }
        cardView.setData(entity, position);
        // With 3 items only position 2 hides v_line; the explicit VISIBLE branch restores the line
        // on a reused view that last showed the final row.
        if ((list.size() - 1) == position)
            v_line.setVisibility(View.GONE);
        else
            v_line.setVisibility(View.VISIBLE);

        return holder.getConvertView();
    }
}
