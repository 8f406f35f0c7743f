package com.mellevia.ws.holiday.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.model.schedule.DestEntity;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker list. An entry with only a letter set heads a group: "当前" shows the selected city,
 * "历史" the cities picked before and "热门" its hot cities, each as a grid; any other letter heads
 * the cities that follow it. Tapping a city hands it to the OnCitySelectedListener.
 */
public class CityListAdapter extends CommonBaseAdapter<DestEntity> {
    private static final int TYPE_ROW = 0;
    private static final int TYPE_SECTION = 1;

    private DestEntity selectedCity;
    private List<DestEntity> history;
    private OnCitySelectedListener listener;

    public CityListAdapter(Context context, List<DestEntity> list) {
        super(context, list);
    }

    public void setSelectedCity(DestEntity selectedCity) {
        this.selectedCity = selectedCity;
        notifyDataSetChanged();
    }

    public void setHistory(List<DestEntity> history) {
        this.history = history;
        notifyDataSetChanged();
    }

    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Position of the entry heading the letter's group, or -1 when there is none.
     */
    public int getPositionForLetter(String letter) {
        for (int i = 0; i < getCount(); i++) {
            if (letter != null && letter.equals(list.get(i).getLetter())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return sectionCities(list.get(position)) != null ? TYPE_SECTION : TYPE_ROW;
    }

    /** The cities a grid group shows, or null for a letter header or a city. */
    private List<DestEntity> sectionCities(DestEntity entry) {
        String letter = entry.getLetter();
        if ("当前".equals(letter)) {
            List<DestEntity> current = new ArrayList<DestEntity>();
            if (selectedCity != null) {
                current.add(selectedCity);
            }
            return current;
        } else if ("历史".equals(letter)) {
            return history != null ? history : new ArrayList<DestEntity>();
        } else if ("热门".equals(letter)) {
            return entry.getHotCity() != null ? entry.getHotCity() : new ArrayList<DestEntity>();
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DestEntity entry = list.get(position);
        final List<DestEntity> cities = sectionCities(entry);
        if (cities != null) {
            ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.select_city_section_item);
            holder.setTextForTextView(R.id.tv_section, entry.getLetter());
            MyGridView grid = holder.getView(R.id.mgv_cities);
            grid.setAdapter(new CommonBaseAdapter<DestEntity>(context, cities) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ViewHolder cell = ViewHolder.get(context, convertView, parent, R.layout.select_city_grid_item);
                    cell.setTextForTextView(R.id.tv_city, DisplayUtils.nullToEmpty(list.get(position).getName()));
                    return cell.getConvertView();
                }
            });
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectCity(cities.get(position));
                }
            });
            return holder.getConvertView();
        }

        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.select_dest_list_item);
        TextView letterView = holder.getView(R.id.tv_sortLetters);
        View nameLayout = holder.getView(R.id.rl_sortName);
        TextView nameView = holder.getView(R.id.tv_sortName);
        if (entry.getLetter() != null) {
            letterView.setVisibility(View.VISIBLE);
            letterView.setText(entry.getLetter());
            nameLayout.setVisibility(View.GONE);
            nameView.setVisibility(View.GONE);
            holder.getConvertView().setOnClickListener(null);
        } else {
            letterView.setVisibility(View.GONE);
            nameLayout.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(DisplayUtils.nullToEmpty(entry.getName()));
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCity(entry);
                }
            });
        }
        return holder.getConvertView();
    }

    private void selectCity(DestEntity city) {
        if (listener != null && city != null) {
            listener.onCitySelected(city);
        }
    }

    public interface OnCitySelectedListener {
        void onCitySelected(DestEntity city);
    }
}
