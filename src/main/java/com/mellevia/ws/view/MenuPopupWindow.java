/*
 * Shows a match-parent dropdown list of name/value items in an inner PopupWindow and marks one
 * entry as selected. The marks live in a SparseBooleanArray keyed by position, which this class
 * and its inner adapter share. initView seeds it, row taps and setSelectedPosition rewrite it, and
 * getView reads it to show or hide iv_selected. A row tap updates the marks and then forwards to
 * the external listener, while a tap on ll_menu_parent dismisses the window. The constructor runs
 * initView, so the inner window exists before any setter or show call.
 */
package com.mellevia.ws.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.model.NameValuePair;

import java.util.List;

/**
 * 筛选的下拉框
 *  支持设置选中项
 */
public class MenuPopupWindow extends PopupWindow {

    private Context context;
    private List<NameValuePair> items;
    /**
     * Read at tap time, so it may be set after construction; when it is null, taps only move the
     * selection.
     */
    public LinearLayoutForListView.OnItemClickListener itemClickListener;
    /**
     * All show, dismiss and dismiss-listener calls go to this inner window.
     */
    private PopupWindow menuWindow;
    private LinearLayoutForListView menuList;
    private MenuAdapter adapter;
    /**
     * Read only when initView seeds the marks; setSelectedPosition overwrites it.
     */
    private int selectedPosition = 0;//默认选中第一项
    private SparseBooleanArray selectedStates = new SparseBooleanArray();


    public MenuPopupWindow(Context context, List<NameValuePair> items) {
        super(context);
        this.context = context;
        this.items = items;
        initView();
    }

    public void setItemClickListener(LinearLayoutForListView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setMenuDismissListener(PopupWindow.OnDismissListener listener) {
        // Delegates to the inner window, which initView created in the constructor.
        menuWindow.setOnDismissListener(listener);
    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.menu_list, null);

        menuWindow = new PopupWindow(context);

        menuList = (LinearLayoutForListView) view.findViewById(R.id.lv_menu_list);
        menuList.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                // Every entry is cleared before the tapped one is set, so after a tap exactly one
                // position is marked.
                adapter.clearSelection();
                selectedStates.put(position, true);
                menuList.refresh();
                if (itemClickListener != null)
                    itemClickListener.onItemClick(view, object, position);
            }
        });
        view.findViewById(R.id.ll_menu_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissMenu();
            }
        });

        // With three items and selectedPosition 0, this stores {0:true, 1:false, 2:false}.
        for (int i = 0; i < items.size(); i++) {
            if (i == selectedPosition) {
                selectedStates.append(i, true);
            } else {
                selectedStates.append(i, false);
            }
        }

        // The marks are seeded before the adapter is attached, so the first rows it builds find
        // their states.
        adapter = new MenuAdapter(context, items);
        menuList.setAdapter(adapter);

        menuWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        menuWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        menuWindow.setContentView(view);
        menuWindow.setOutsideTouchable(true);
        menuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuWindow.setFocusable(true);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A position at or past the item count is still stored in selectedPosition but leaves the
        // marks unchanged. A negative position clears every mark, because no index matches it.
        if (position < items.size()) {
            for (int i = 0; i < items.size(); i++) {
                if (i == position) {
                    // append overwrites an existing key the same way put does, so repeated calls
                    // replace the earlier marks.
                    selectedStates.append(i, true);
                } else {
                    selectedStates.append(i, false);
                }
            }
            if (menuList != null)
                menuList.refresh();
        }
    }

    public void showAtView(View view) {
        // Anchors the window below the given view.
        menuWindow.showAsDropDown(view);
    }

    public void dismissMenu() {
        // Does nothing when the window is not showing.
        if (menuWindow != null && menuWindow.isShowing()) {
            menuWindow.dismiss();
        }
    }

    public boolean hasItems() {
        // False for a null list as well as an empty one.
        return (items != null && !items.isEmpty());
    }

    public class MenuAdapter extends CommonBaseAdapter<NameValuePair> {

        public MenuAdapter(Context mContext, List<NameValuePair> mData) {
            super(mContext, mData);
        }

        /**
         * Sets false for each position of the adapter's list instead of clearing the array, so
         * every key stays present.
         */
        public void clearSelection() {
            for (int j = 0; j < list.size(); j++) {
                selectedStates.put(j, false);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.sort_pop_list_item);
            NameValuePair nameValuePair = list.get(position);
            ImageView ivSelected = holder.getView(R.id.iv_selected);
            TextView tvContent = holder.getView(R.id.tv_content);
            tvContent.setText(nameValuePair.getName().toString());
            // SparseBooleanArray.get returns false for a position that was never stored, so such
            // rows show no mark.
            if (selectedStates.get(position)) {
                ivSelected.setVisibility(View.VISIBLE);
            } else {
                ivSelected.setVisibility(View.GONE);
            }
            return holder.getConvertView();
        }

    }


}
