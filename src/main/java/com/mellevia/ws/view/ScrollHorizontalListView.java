/*
 * A HorizontalScrollView that lays out one view per adapter item in a row and can bring a chosen
 * item toward the middle of the screen. populate builds a new LinearLayout row and adds click and
 * long-click wrappers. While isClick is false, it also adds a one-time layout listener per child
 * that records the child's width in childWidths and calls setSelection again once the selected
 * child is laid out. setSelection adds up the widths before the target to find its left edge and
 * scrolls. A click sets isClick, which stops scrolling until setIsClick(false).
 */
package com.mellevia.ws.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.core.common.utils.PhoneUtils;

public class ScrollHorizontalListView extends HorizontalScrollView {

    private BaseAdapter adapter;
    private LinearLayout container;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * An entry stays 0 until its child's first layout, so setSelection called before layout sees
     * incomplete sums.
     */
    private int[] childWidths;
    /**
     * Starts at 0, so after layout the first child's listener calls setSelection(0) unless another
     * position was chosen.
     */
    private int selectedPosition;
    /**
     * ItemClick回调时，此属性置为true，滚动将不再滚到选中位置
     */
    private boolean isClick = false;
    Context context;

    public ScrollHorizontalListView(Context context) {
        super(context);
        this.context = context;
    }

    public ScrollHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        if (getChildCount() > 0) {
            removeAllViews();
        }
        populate();
    }

    public void refresh() {
        removeAllViews();
        populate();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    private void populate() {
        if (adapter != null) {
            // A fresh row is built each time; setAdapter or refresh has already removed the old
            // one. LinearLayout defaults to horizontal orientation, which gives the row.
            container = new LinearLayout(this.context);
            int count = adapter.getCount();
            childWidths = new int[count];
            for (int i = 0; i < count; i++) {
                final View v = adapter.getView(i, null, null);
                final Object item = adapter.getItem(i);
                final int position = i;
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            // 置为click
                            isClick = true;
                            // isClick is set before the listener runs, so a setSelection called
                            // from inside the listener returns early.
                            itemClickListener.onItemClick(view, item,
                                    position);
                        }
                    }
                });
                v.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        boolean consumed = false;
                        if (itemLongClickListener != null) {
                            // 置为click
                            isClick = true;
                            itemLongClickListener.onItemLongClick(view, item,
                                    position);
                            consumed = true;
                        }
                        return consumed;
                    }
                });
                // Layout listeners are added only while isClick is false. After a click, a rebuild
                // leaves every width at 0 until setIsClick(false) is called and the list is
                // populated again.
                if (isClick == false) {
                    final int childIndex = i;
                    v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The child's width is known here, after its first layout.
                            childWidths[childIndex] = v.getWidth();
                            if (selectedPosition == childIndex) {
                                // Calling setSelection again when the selected child is laid out
                                // lets a selection made before layout take effect once widths are
                                // known.
                                setSelection(selectedPosition);
                            }
                            // Removed after the first call, so each width is recorded once and
                            // later size changes are not seen.
                            v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }

                    });
                }
                container.addView(v);
            }
            addView(container);
        }
    }

    /**
     * this method had call-back invoke. manual for control the click
     */
    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    /**
     *  滚动到指定位置
     *  @param position
     */
    public void setSelection(int position) {
        selectedPosition = position;
        int left = 0;
        // position must be below the item count, because childWidths[position] is read further
        // down.
        for (int i = 0; i < position; i++) {
            left += childWidths[i];
        }
        // 是否为点击事件
        if (isClick == true) {
            // selectedPosition is stored before this return, but every call ends here until
            // isClick is cleared.
            return;
        }
        // A left of 0 with a non-zero position means the widths are not measured yet, so nothing
        // scrolls. Right example: screen 1080, left 900, width 200, padding 0 gives scrollTo(900 -
        // 540 + 100) = 460, putting the item's centre at 540. Left example: left 200 gives
        // scrollTo(-(540 - 200 - 100)) = -240, which HorizontalScrollView clamps to 0. A left of
        // exactly half the screen scrolls nowhere.
        if (left != 0 || position == 0) {

            // 点击的view在屏幕中点的右侧
            if (left > PhoneUtils.getScreenWidth(context) / 2) {

                // 向右滚动
                scrollTo(left - PhoneUtils.getScreenWidth(context) / 2 + childWidths[position] / 2 + this.getPaddingLeft(), 0);

            } else if (left < PhoneUtils.getScreenWidth(context) / 2) {

                // 向左滚动
                scrollTo(-(PhoneUtils.getScreenWidth(context) / 2 - left - childWidths[position] / 2 - this.getPaddingRight()), 0);
            }

        }
    }

    public interface OnItemClickListener {

        public void onItemClick(View view, Object data, int position);

    }

    public interface OnItemLongClickListener {

        public void onItemLongClick(View view, Object data, int position);
    }
}
