/*
 * Renders one month's Day list as grid cells, taking each cell's text, enabled flag, colour, size
 * and background from the Day's select type. START, CENTER and END cells share the selected
 * background, white text and a size 2sp smaller. START and END cells add a small check-in or
 * check-out line below the number. UNENABLE cells use R.color.gray_c on white and are disabled.
 * MonthAdapter reads that disabled state to ignore clicks.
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
import com.mellevia.ws.support.SpanHelper;

import java.util.List;

public class DayAdapter extends CommonBaseAdapter<Day> {


    public DayAdapter(Context context, List<Day> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.calendar_detail_item);
        TextView tv_calendar_text = holder.getView(R.id.tv_calendar_item);

        Day day = list.get(position);
        switch (day.getSelectType()) {
            case START:
                styleDayCell(tv_calendar_text, getDayText(day), true, android.R.color.white);
                tv_calendar_text.setBackgroundResource(R.drawable.calendar_day_pre);
                // styleDayCell has just set the full size; this replaces it with the dimension
                // minus 2 * scaledDensity pixels. Example: 48px at scaledDensity 3 becomes 42px.
                tv_calendar_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.calendar_day_text) - 2 * context.getResources().getDisplayMetrics().scaledDensity);
                // append keeps the day text set by styleDayCell and adds a 9dp span over the whole
                // appended string, newline included.
                tv_calendar_text.append(SpanHelper.absoluteSpanDp(context, "\n入住", 0, "\n入住".length(), 9));

                break;

            case CENTER:
                styleDayCell(tv_calendar_text, getDayText(day), true, android.R.color.white);
                tv_calendar_text.setBackgroundResource(R.drawable.calendar_day_pre);
                tv_calendar_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.calendar_day_text) - 2 * context.getResources().getDisplayMetrics().scaledDensity);
                break;

            case END:
                styleDayCell(tv_calendar_text, getDayText(day), true, android.R.color.white);
                tv_calendar_text.setBackgroundResource(R.drawable.calendar_day_pre);
                tv_calendar_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.calendar_day_text) - 2 * context.getResources().getDisplayMetrics().scaledDensity);
                tv_calendar_text.append(SpanHelper.absoluteSpanDp(context, "\n离店", 0, "\n离店".length(), 9));

                break;

            case UNENABLE:
                styleDayCell(tv_calendar_text, getDayText(day), false, R.color.gray_c);
                tv_calendar_text.setBackgroundColor(Color.WHITE);
                break;

            case NORMAL:
            default:
                styleDayCell(tv_calendar_text, getDayText(day), true, R.color.calendar_black_color);
                tv_calendar_text.setBackgroundColor(Color.WHITE);
                break;
        }

        return holder.getConvertView();
    }

    private String getDayText(Day day) {
        // Today's cell shows a word in place of its number; other cells show the Day's name, which
        // is empty for leading blanks.
        return day.getType() == Day.DayType.TODAY ? "今天" : day.getName();
    }

    private void styleDayCell(TextView view, String text, boolean enable, int colorResId) {
        view.setText(text);
        // MonthAdapter checks isEnabled on the clicked cell view before reporting a click.
        view.setEnabled(enable);
        view.setTextColor(context.getResources().getColor(colorResId));
        // The size is reset on every bind because a recycled view may still carry the smaller size
        // from a selected day.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.calendar_day_text));
    }


}
