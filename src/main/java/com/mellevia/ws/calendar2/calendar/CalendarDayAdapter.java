/*
 * Renders one month's Day cells for a grid, choosing text, enabled state, colour, size and
 * background from each Day's SelectType. Each branch starts with styleDayView, so a reused cell
 * never keeps the look of the day it showed before. Selected cells then get the highlight drawable
 * and a smaller font, and the rest get a white background.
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
import com.mellevia.ws.support.SpanHelper;

import java.util.List;

/**
 * 描述:日期
 */
public class CalendarDayAdapter extends CommonBaseAdapter<Day> {
    public CalendarDayAdapter(Context context, List<Day> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.calendar_detail_item);
        TextView tv = viewHolder.getView(R.id.tv_calendar_item);
        Day day = list.get(position);
        switch (day.getSelectType()) {
            case START:
                styleDayView(tv, getDayLabel(day), true, android.R.color.white);
                tv.setBackgroundResource(R.drawable.calendar_day_pre);
                // Selected cells are drawn 2 sp below the base size, converted to pixels with
                // scaledDensity, so at a scaledDensity of 3 the text shrinks by 6 px.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.calendar_day_text) - 2 * context.getResources().getDisplayMetrics().scaledDensity);
            // START has no break of its own and runs on into this branch, which applies the same
            // styling again before breaking.
            case CENTER:
                styleDayView(tv, getDayLabel(day), true, android.R.color.white);
                tv.setBackgroundResource(R.drawable.calendar_day_pre);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.calendar_day_text) - 2 * context.getResources().getDisplayMetrics().scaledDensity);
                break;
            case END:
                styleDayView(tv, getDayLabel(day), true, android.R.color.white);
                tv.setBackgroundResource(R.drawable.calendar_day_pre);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.calendar_day_text) - 2 * context.getResources().getDisplayMetrics().scaledDensity);
                // END cells add a second line reading check-out (离店) at 9 dp, appended after
                // setText so the day number keeps the size set above.
                String leave = "\n离店";
                tv.append(SpanHelper.absoluteSpanDp(context, leave, 0, leave.length(), 9));
                break;
            case UNENABLE:
                // Disabled cells are ignored by the month adapter's click listener, so past days
                // and the blank leading cells cannot be picked.
                styleDayView(tv, getDayLabel(day), false, R.color.gray_c);
                tv.setBackgroundColor(Color.WHITE);
                break;
            default:
                styleDayView(tv, getDayLabel(day), true, R.color.calendar_black_color);
                tv.setBackgroundColor(Color.WHITE);
                break;
        }
        return viewHolder.getConvertView();
    }

    private String getDayLabel(Day day) {
        // Only days marked TODAY, which buildMonthDays sets only inside the current month, show
        // the word for today (今天) instead of their number.
        boolean isSpecial = day.getType() == Day.DayType.TODAY;
        return isSpecial ? "今天" : day.getName();
    }

    private void styleDayView(TextView tv, String day, boolean enable, int color) {
        tv.setText(day);
        tv.setEnabled(enable);
        tv.setTextColor(context.getResources().getColor(color));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.calendar_day_text));
    }
}
