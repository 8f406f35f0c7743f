/*
 * Renders one month's days, one grid cell each, where the day's select type picks text colour,
 * background, size and enabled state. Range days START, CENTER and END get the highlighted
 * background with white, slightly smaller text, and START and END add a second small line labelled
 * check-in or check-out. UNENABLE days are disabled and gray, and all others are black on white.
 * The month list's click handler skips the disabled cells.
 */
package com.mellevia.ws.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.model.Day;
import com.mellevia.ws.utils.TextViewUtils;

import java.util.List;

public class CalendarDetailAdapter extends CommonBaseAdapter<Day> {

    public CalendarDetailAdapter(Context context, List<Day> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder=ViewHolder.get(context,view,viewGroup,R.layout.calendar_detail_item);
        TextView tvContent= (TextView) holder.getView(R.id.tv_calendar_item);

        Day d=list.get(position);
        // Each branch first calls setTextStyle, which resets text, enabled state, colour and full
        // size, and then overrides parts of it. The order matters: run afterwards, setTextStyle's
        // setText would drop appended labels and its size would undo the reduction.
        switch (d.getSelectType()) {
        case START:
            setTextStyle(tvContent, getContent(d), true, android.R.color.white);
            tvContent.setBackgroundResource(R.drawable.calendar_day_pre);
            // The size is the calendar_day_text dimension minus 2sp converted to pixels; with
            // scaledDensity 3 that is 6px smaller.
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.calendar_day_text) - 2 * context.getResources().getDisplayMetrics().scaledDensity);
            String in_text = "\n入住";
            // Appended after setText so the label keeps its own 9sp size span while the day name
            // uses the reduced size.
            tvContent.append(TextViewUtils.getSizeSpanSpToPx(context, in_text, 0, in_text.length(), 9));
            break;
        case CENTER:
            setTextStyle(tvContent, getContent(d), true, android.R.color.white);
            tvContent.setBackgroundResource(R.drawable.calendar_day_pre);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.calendar_day_text) - 2 * context.getResources().getDisplayMetrics().scaledDensity);
            break;
        case END:
            setTextStyle(tvContent, getContent(d), true, android.R.color.white);
            tvContent.setBackgroundResource(R.drawable.calendar_day_pre);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.calendar_day_text) - 2 * context.getResources().getDisplayMetrics().scaledDensity);
            String out_text = "\n离店";
            tvContent.append(TextViewUtils.getSizeSpanSpToPx(context, out_text, 0, out_text.length(), 9));
            break;
        case UNENABLE:
            // Disabled here so CalendarListAdapter ignores taps on these cells.
            setTextStyle(tvContent,getContent(d),false,R.color.gray_c);
            tvContent.setBackgroundColor(Color.WHITE);
            break;
            default:
                setTextStyle(tvContent,getContent(d),true,R.color.calendar_black_color);
                tvContent.setBackgroundColor(Color.WHITE);
                break;
        }
        return holder.getConvertView();
    }

    private String getContent(Day d){
        String content;
        // Today's cell shows the word for today instead of its name.
        if(d.getType() == Day.DayType.TODAY){
            content = "今天" ;
        }else{
            content = d.getName();
        }

        return content;
    }

    private void setTextStyle(TextView tvContent,String content,boolean enabled,int textColorId){
        tvContent.setText(content);
        tvContent.setEnabled(enabled);
        tvContent.setTextColor(context.getResources().getColor(textColorId));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.calendar_day_text));
    }
}
