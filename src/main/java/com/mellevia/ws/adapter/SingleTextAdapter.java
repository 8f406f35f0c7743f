/*
 * Lists date ranges with single selection, where mPosition holds the selected index and starts
 * from the constructor argument. Tapping a row selects it, reports the index to the optional
 * ConfirmListener and redraws all rows. After the redraw only the selected row shows its top and
 * bottom lines and the green styled date text, while the others show a plain gray one-line range.
 */
package com.mellevia.ws.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.model.mall.DateInfo;
import com.mellevia.ws.tool.DateFormat;
import com.mellevia.ws.utils.TextViewUtils;
import com.mellevia.ws.widget.ConfirmListener;

import java.util.List;

public class SingleTextAdapter extends CommonBaseAdapter<DateInfo>{

    /**
     * Index of the selected row; a value outside the list leaves no row highlighted.
     */
    int mPosition = 0;
    private ConfirmListener listener;

    public SingleTextAdapter(Context context, List<DateInfo> list,int position) {
        super(context, list);
        this.mPosition = position;
    }

    public void setConfirmListener(ConfirmListener listener){
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.layout_single_text);

        LinearLayout layout = (LinearLayout) viewHolder.getView(R.id.ll_item_parent);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the redraw so that notifyDataSetChanged highlights the tapped row.
                mPosition = position;
                if(listener != null){
                    listener.onConfirmListener(position);
                }
                notifyDataSetChanged();
            }
        });
        View headLine = viewHolder.getView(R.id.head_line);
        View footerLine = viewHolder.getView(R.id.footer_line);
        TextView tvContent = (TextView)viewHolder.getView(R.id.tv_content);

        DateInfo info = list.get(position);

        // The selected row gets the long styled form; isShort is true for every other row.
        if(mPosition == position){
            headLine.setVisibility(View.VISIBLE);
            footerLine.setVisibility(View.VISIBLE);
            setDate(false,info,tvContent);
        }else{
            headLine.setVisibility(View.GONE);
            footerLine.setVisibility(View.GONE);
            setDate(true, info, tvContent);
        }
        return viewHolder.getConvertView();
    }

    /**
     * Builds start year, start month-day, " -- ", end year and end month-day, either as one plain
     * gray string or as green text built from appended pieces.
     */
    private void setDate(boolean isShort,DateInfo info,TextView tvContent) {

        String startYear = DateFormat.toYear(info.getStartTime());
        String startDateStr = DateFormat.toMonthDay(info.getStartTime());
        String endYear = DateFormat.toYear(info.getEndTime());
        String endDateStr = DateFormat.toMonthDay(info.getEndTime());
        String holderStr = " -- ";

        // Cleared first because the styled branch only appends, and a recycled view would
        // otherwise keep its old text in front.
        tvContent.setText("");
        if (isShort){
            tvContent.setTextColor(context.getResources().getColor(R.color.gray_9));
            tvContent.setText(startYear + startDateStr + holderStr + endYear + endDateStr);
        }else {
            tvContent.setTextColor(context.getResources().getColor(R.color.home_title_green_text_color));
            // Years are appended without a span, so only the month-day parts and the separator
            // take DateTextStyle.
            tvContent.append(startYear);
            tvContent.append(TextViewUtils.getTextAppearanceSpan(context, startDateStr, 0, startDateStr.length(), R.style.DateTextStyle));
            tvContent.append(TextViewUtils.getTextAppearanceSpan(context, holderStr, 0, holderStr.length(), R.style.DateTextStyle));
            tvContent.append(endYear);
            tvContent.append(TextViewUtils.getTextAppearanceSpan(context, endDateStr, 0, endDateStr.length(), R.style.DateTextStyle));
        }
    }
}
