/*
 * Shows a list of named entries grouped under letter headings, with a hot-city label on the first
 * row when that row has no letters. setAdapter wraps the models in PinyinSortAdapter, whose
 * getView asks the SectionIndexer methods whether a row is the first of its letter and only then
 * shows the heading. Row taps go to an optional listener along with this view, the clicked row
 * view and the position.
 */
package com.mellevia.ws.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.base.BaseLinearLayout;
import com.mellevia.ws.R;
import com.mellevia.ws.view.PairClickListener;

import java.io.Serializable;
import java.util.List;

public class HotCitySortListView extends BaseLinearLayout {

    @Bind(R.id.lv_sort_list_view)
    ListView listView;
    private PinyinSortAdapter adapter;
    private PairClickListener onItemClickListener;

    public HotCitySortListView(Context context) {
        super(context);
    }

    public HotCitySortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotCitySortListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.pinyin_sort_listview);
    }

    /**
     * A null list is ignored and leaves the previous adapter in place.
     */
    public void setAdapter(List<PinyinSortModel> lists) {
        if (lists != null) {
            adapter = new PinyinSortAdapter(context, lists);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Each row's click handler reads this when the click happens, so it can be set before or after
     * setAdapter.
     */
    public void setOnItemClickListener(PairClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class PinyinSortAdapter extends CommonBaseAdapter<PinyinSortModel> implements SectionIndexer {

        public PinyinSortAdapter(Context context, List<PinyinSortModel> lists) {
            super(context, lists);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every branch below sets the visibility of both the heading and
            // the hot-city label.
            final ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.pinyin_sort_list_item);
            TextView catalog = (TextView) viewHolder.getView(R.id.tv_sortLetters);
            TextView hotCitys = (TextView) viewHolder.getView(R.id.tv_hot_city);

            hotCitys.setVisibility(View.GONE);
            PinyinSortModel model = list.get(position);
            // getSectionForPosition reads the row's letters, so it is only asked about rows that
            // have them.
            if (model.getSortLetters() != null) {
                int section = getSectionForPosition(position);
                // Example with letters null, "a", "Apple", "b": row 1 is section 'A' and the first
                // 'A' row is 1, so it shows "a" as its heading; row 2 is also 'A' but not first,
                // so its heading is hidden.
                if (position == getPositionForSection(section)) {
                    catalog.setVisibility(View.VISIBLE);
                    catalog.setText(model.sortLetters);
                }else {
                    catalog.setVisibility(View.GONE);
                }
            }else {
                // Only the top row shows the hot-city label, and only when that row has no
                // letters.
                if (position == 0){
                    hotCitys.setVisibility(View.VISIBLE);
                }
                catalog.setVisibility(View.GONE);
            }
            viewHolder.setTextForTextView(R.id.tv_sortName, model.sortName);
            final View sortNameRow = viewHolder.getView(R.id.rl_sortName);
            sortNameRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        // position is captured for each getView call, so a recycled row reports
                        // the position it now shows.
                        onItemClickListener.onPairClick(HotCitySortListView.this,v,position);
                    }
                }
            });
            return viewHolder.getConvertView();
        }

        @Override
        public Object[] getSections() {
            return null;
        }

        /**
         * Sections are character codes, so 'B' is 66. Scans from the top and returns the first row
         * whose uppercased first letter matches, or -1 if none; rows without letters are skipped.
         */
        @Override
        public int getPositionForSection(int sectionIndex) {

            for (int i = 0; i < getCount(); i++) {
                if (list.get(i).sortLetters != null) {
                    String sortStr = list.get(i).sortLetters;
                    char firstChar = sortStr.toUpperCase().charAt(0);
                    if (firstChar == sectionIndex) {
                        return i;
                    }
                }
            }
            return -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Uppercases the first character, so "b" and "B" give the same section; the letters
            // must be non-null and non-empty.
            return list.get(position).sortLetters.toUpperCase().charAt(0);
        }
    }

    /**
     * One list row: sortName is the text shown, sortLetters picks its heading, and null letters
     * mark a row with no heading.
     */
    public static class PinyinSortModel implements Serializable{

        private String id;
        private String sortName;
        private String sortLetters;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSortName() {
            return sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }
    }
}
