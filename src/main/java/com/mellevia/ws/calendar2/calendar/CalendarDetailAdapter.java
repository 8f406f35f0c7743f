/*
 * Renders one month's day cells for a grid: each Day in the list becomes a TextView whose text,
 * enabled state, colour, background and size depend on the day's select type. Each branch of
 * getView first calls setTextStyle to reset text, enabled flag, colour and base size. It then sets
 * the background and, for selected days, shrinks the text. getContent supplies the label and
 * replaces the day name with a fixed label for today's cell.
 */
package com.mellevia.ws.calendar2.calendar;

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

/**
 * 日历控件每月日历适配器
 */

public class CalendarDetailAdapter extends CommonBaseAdapter<Day> {

    public CalendarDetailAdapter(Context context, List<Day> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.get(context, convertView, viewGroup, R.layout.calendar_detail_item);
        TextView tvContent = (TextView) holder.getView(R.id.tv_calendar_item);
        Day day = list.get(position);
        // Every branch sets both the text style and the background, so the returned view carries
        // no styling from an earlier bind.
        switch (day.getSelectType()) {
            case UNENABLE:
                // Disabled days pass enabled=false. CalendarListAdapter's click listener ignores
                // disabled cells, so these days cannot be picked.
                setTextStyle(tvContent, getContent(day), false, R.color.gray_c);
                tvContent.setBackgroundColor(Color.WHITE);
                break;
            case END:
                setTextStyle(tvContent, getContent(day), true, android.R.color.white);
                tvContent.setBackgroundResource(R.drawable.calendar_day_pre);
                // This must come after setTextStyle, which resets the size. Selected cells are
                // drawn 2sp smaller than the base dimension.
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.calendar_day_text) - 2 * context.getResources().getDisplayMetrics().scaledDensity);
                // Appends a second line after the day label. It is drawn at 9sp through a size
                // span, so only this suffix is smaller.
                String content = "\n离店";
                tvContent.append(TextViewUtils.getSizeSpanSpToPx(context, content, 0, content.length(), 9));
                break;
            case START:
            case CENTER:
                setTextStyle(tvContent, getContent(day), true, android.R.color.white);
                tvContent.setBackgroundResource(R.drawable.calendar_day_pre);
                // START and CENTER get the same 2sp reduction as END but no suffix line. For
                // example, a 48px base at scaledDensity 3 becomes 48 - 6 = 42px.
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.calendar_day_text) - 2 * context.getResources().getDisplayMetrics().scaledDensity);
                break;
            default:
                setTextStyle(tvContent, getContent(day), true, R.color.calendar_black_color);
                tvContent.setBackgroundColor(Color.WHITE);
                break;
        }
        return holder.getConvertView();
    }

    /**
     * Today's cell shows the fixed label instead of its day name, whatever its select type.
     */
    private String getContent(Day day) {
        return day.getType() == Day.DayType.TODAY ? "今天" : day.getName();
    }

    /**
     * Resets all four properties on every call. textColor is a colour resource id, resolved here,
     * not a colour value.
     */
    private void setTextStyle(TextView tvContent, String day, boolean enabled, int textColor) {
        tvContent.setText(day);
        tvContent.setEnabled(enabled);
        tvContent.setTextColor(context.getResources().getColor(textColor));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.calendar_day_text));
    }
}
