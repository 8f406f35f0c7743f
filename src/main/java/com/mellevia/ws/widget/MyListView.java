/*
 * A ListView whose only change is in measuring: the parent's height limit is replaced by an
 * AT_MOST spec too large to bind, while the width spec passes through unchanged. Shifting right by
 * 2 keeps the size clear of the two high bits MeasureSpec uses for its mode.
 */
package com.mellevia.ws.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 高度不受限制地展开全部条目
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2 sets no practical limit, so every row is measured.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
    }
}
