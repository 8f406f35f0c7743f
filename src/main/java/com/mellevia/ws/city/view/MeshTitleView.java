/*
 * A titled grid of selectable text items with an optional "more" link. The two-argument
 * constructor reads the title and link-visibility attributes and applies them right away, so the
 * views must already be bound when super(context, attrs) returns. setAdapter wraps the caller's
 * list in MeshAdapter. A click on an item toggles MeshItem.selected in that same list, clears the
 * other items unless multiSelect is on, and redraws the grid. itemClickListener is notified last,
 * so it sees the new selection.
 */
package com.mellevia.ws.city.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.base.BaseLinearLayout;
import com.mellevia.ws.R;
import com.mellevia.ws.view.PairClickListener;
import com.mellevia.ws.widget.MyGridView;

import java.util.List;

public class MeshTitleView extends BaseLinearLayout {

    @Bind(R.id.mtv_title)
    TextView textViewTitle;

    @Bind(R.id.mtv_grid_view)
    MyGridView gridViewItem;

    @Bind(R.id.tv_more_destination)
    TextView moreDestination;

    /**
     * Background resources for unselected (nor) and selected (pre) items. They are Integer so that
     * null means the item's background is left unchanged.
     */
    private Integer norDrawableResId;
    private Integer preDrawableResId;

    /**
     * The adapter's click handler reads this on each click, so changing it affects later clicks
     * without rebuilding the adapter.
     */
    private boolean multiSelect = false; //是否是多选，默认是单选
    private boolean moreVisible = false;

    private MeshAdapter adapter;
    private String title;//主标题

    private PairClickListener itemClickListener;//条目的单机事件

    public MeshTitleView(Context context) {
        super(context);
    }

    public MeshTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The code reads index 0 as the title string, index 1 as a color and index 2 as the
        // link-visibility flag within MeshTitleViewStyle.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MeshTitleViewStyle);
        title = array.getString(0);
        // The title is applied only when it is non-empty; otherwise the text from the layout
        // stays.
        if (!TextUtils.isEmpty(title))
            textViewTitle.setText(title);

        array.getColor(1, context.getResources().getColor(R.color.gray_9));

        moreVisible = array.getBoolean(2, moreVisible);
        // recycle comes after the last read because the TypedArray must not be used after it is
        // released.
        array.recycle();

        // The flag defaults to false, so without the attribute the link is GONE and takes no
        // space.
        if (moreVisible) {
            moreDestination.setVisibility(VISIBLE);
        } else {
            moreDestination.setVisibility(GONE);
        }
    }

    public MeshTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.mesh_title_view);
    }

    public void setMoreOnClicktListener(OnClickListener clicktListener) {
        moreDestination.setOnClickListener(clicktListener);
    }

    public void setNumColumns(int columns) {
        gridViewItem.setNumColumns(columns);
    }

    public void setVerticalSpacing(int spacing) {
        gridViewItem.setVerticalSpacing(spacing);
    }

    public void setHorizontalSpacing(int spacing) {
        gridViewItem.setHorizontalSpacing(spacing);
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setIsMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setNorDrawableResId(int norDrawableResId) {
        this.norDrawableResId = norDrawableResId;
    }

    public void setPreDrawableResId(int preDrawableResId) {
        this.preDrawableResId = preDrawableResId;
    }

    /**
     * A null list is ignored and the previous adapter stays. The given list is used directly and
     * clicks change its MeshItem.selected flags, so callers can read the selection back from the
     * same list.
     */
    public void setAdapter(List<MeshItem> list) {
        if (list != null) {
            adapter = new MeshAdapter(context, list);
            gridViewItem.setAdapter(adapter);
        }
    }

    public void setOnItemClickListener(PairClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class MeshAdapter extends CommonBaseAdapter<MeshItem> {

        /**
         * Index of the last clicked item, or -1 before any click. It tells a repeat click on the
         * same item apart from a click on a different one.
         */
        private int selectedPosition = -1;

        public MeshAdapter(Context context, List<MeshItem> list) {
            super(context, list);
        }

        /**
         * 设置全部条目选中状态
         *
         * @param list
         * @param state
         */
        private void setAllSelected(final List<MeshItem> list, final boolean state) {
            for (MeshItem entity : list) {
                entity.selected = state;
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.mesh_title_view_item);
            final View view = viewHolder.getConvertView();
            TextView textView = viewHolder.getView(R.id.tv_mesh_title_view_item);

            String name = list.get(position).name;
            // An empty or null name sets "" explicitly so that a reused row does not keep the
            // previous item's text.
            if (!TextUtils.isEmpty(name))
                textView.setText(name);
            else
                textView.setText("");

            boolean selected = list.get(position).selected;
            // Both the row and its text get the state so that state-dependent drawables or colors
            // on either of them react.
            view.setSelected(selected);
            textView.setSelected(selected);
            // When the chosen id is null (neither setter called), the background is not touched.
            Integer drawableResId = selected ? preDrawableResId : norDrawableResId;
            if (drawableResId != null)
                view.setBackgroundResource(drawableResId);

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single-select trace with items A and B: clicking A clears all and sets A;
                    // clicking B clears all and sets B; clicking B again only toggles B off. With
                    // multiSelect, a click on a different item toggles it without clearing the
                    // others.
                    if (selectedPosition == position) {
                        list.get(position).selected = !list.get(position).selected;
                    } else {
                        if (!multiSelect) {
                            setAllSelected(list, false);
                        }
                        list.get(position).selected = !list.get(position).selected;
                    }
                    selectedPosition = position;
                    // Redraws every row, so items cleared by setAllSelected also lose their
                    // highlight.
                    notifyDataSetChanged();

                    if (itemClickListener != null) {
                        // Passes this MeshTitleView as the source so that one shared listener can
                        // tell several grids apart, along with the clicked row and its list index.
                        itemClickListener.onPairClick(MeshTitleView.this, v, position);
                    }
                }
            });

            return viewHolder.getConvertView();
        }
    }

    /**
     * One grid entry. name is the label shown, and selected is changed in place by the adapter's
     * click handler.
     */
    public static class MeshItem {
        public MeshItem() {
        }

        public MeshItem(String name, boolean selected) {
            this.name = name;
            this.selected = selected;
        }

        public String name;
        public boolean selected;
    }
}
