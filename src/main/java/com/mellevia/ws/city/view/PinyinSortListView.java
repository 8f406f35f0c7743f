/*
 * A list of names grouped by first letter, with a letter header above the first entry of each
 * group. setAdapter wraps the caller's list in PinyinAdapter. The adapter's SectionIndexer methods
 * map each row to the character code of its sortLetters initial and find the first row with that
 * initial. getView shows the header only on that first row, so the list must already be ordered by
 * sortLetters for each group to get one header. Clicks on an entry's name area go to the
 * PairClickListener with the list index.
 */
package com.mellevia.ws.city.view;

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
import com.core.common.tool.LogManager;
import com.mellevia.ws.R;
import com.mellevia.ws.view.PairClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PinyinSortListView extends BaseLinearLayout {

    @Bind(R.id.lv_sort_list_view)
    ListView listView;

    private PinyinAdapter adapter;

    private PairClickListener itemClickListener;

    public PinyinSortListView(Context context) {
        super(context);
    }

    public PinyinSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinyinSortListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.pinyin_sort_listview);
    }

    /**
     * 设置headerView
     *
     * @param headerView
     */
    public void addHeaderView(View headerView) {
        // A null header is ignored.
        if (headerView != null)
            listView.addHeaderView(headerView);
    }

    /**
     * 设置适配器
     *
     * @param list
     */
    public void setAdapter(List<PinyinSortModel> list) {
        // A null list is ignored and the previous adapter stays.
        if (list != null) {
            adapter = new PinyinAdapter(context, list);
            listView.setAdapter(adapter);
        }
    }

    /**
     * 实现SectionIndexer接口的现成类 （用于A,B,C,D,E...的排序）
     */
    public class PinyinAdapter extends CommonBaseAdapter<PinyinSortModel> implements SectionIndexer {
        public PinyinAdapter(Context context, List<PinyinSortModel> list) {
            super(context, list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.pinyin_sort_list_item);

            TextView hintTextView = viewHolder.getView(R.id.tv_sortLetters);

            PinyinSortModel entity = list.get(position);
            // The section is the character code of the upper-cased initial, e.g. sortLetters "b"
            // gives 'B', which is 66.
            int section = getSectionForPosition(position);//获取首字母 "A"
            LogManager.e("SortLetters:" + list.get(position).getSortLetters());
            // Trace with sortLetters A, A, B: the sections are 65, 65 and 66, and
            // getPositionForSection gives 0 for 65 and 2 for 66, so headers show at rows 0 and 2
            // and are hidden at row 1. With an unordered A, B, A, the second A finds row 0 and
            // gets no header.
            if (position == getPositionForSection(section)) {//如果当前位置等于该分类首字母的Char的位置，则认为是第一次出现
                hintTextView.setVisibility(View.VISIBLE);
                hintTextView.setText(entity.sortLetters);
            } else {
                // GONE is needed because a reused row may still show an earlier header.
                hintTextView.setVisibility(View.GONE);
            }

            //set string value
            viewHolder.setTextForTextView(R.id.tv_sortName, entity.sortName);
            //set onclick
            viewHolder.getView(R.id.rl_sortName).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position indexes the adapter's list, not the ListView's rows, so any header
                    // views do not shift it.
                    if (itemClickListener != null)
                        itemClickListener.onPairClick(PinyinSortListView.this, v, position);
                }
            });

            return viewHolder.getConvertView();
        }

        @Override
        public Object[] getSections() {
            return null;
        }


        /**
         * 根据ListView的当前位置获取分类的首字母的Char ascii值
         */
        @Override
        public int getSectionForPosition(int position) {
            // sortLetters must be non-null and non-empty on every item, or this throws.
            return list.get(position).sortLetters.toUpperCase().charAt(0);
        }

        /**
         * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
         */
        @Override
        public int getPositionForSection(int section) {
            // A linear scan on each call, so each getView costs time proportional to the list
            // size. It returns the first match, or -1 when no item starts with that character.
            for (int i = 0; i < getCount(); i++) {
                char firstChar = list.get(i).sortLetters.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }

            return -1;
        }
    }

    /**
     * One entry in the list. sortLetters drives the grouping, and sortName is the text shown.
     */
    public static class PinyinSortModel implements Serializable {
        private String id;
        private String sortName;
        private String sortLetters; //显示数据拼音的首字母
        /**
         * Starts as an empty list rather than null, so getList is non-null unless setList is given
         * null.
         */
        private List<PinyinSortModel> list = new ArrayList<>();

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

        public List<PinyinSortModel> getList() {
            return list;
        }

        public void setList(List<PinyinSortModel> list) {
            this.list = list;
        }
    }

    public void setOnItemClickListener(PairClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
