/*
 * Lists strings with a check icon on the right of the row at selectedPosition and an unchecked
 * icon on every other row. Tapping a row moves the selection there and tells the optional
 * OnItemSelectListener. It then redraws every row so the old check clears.
 */
package com.mellevia.ws.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.widget.OnItemSelectListener;

import java.util.List;

/**
 * @Description:单选adapter
 */
public class SingleChoiceAdapter extends CommonBaseAdapter<String> {

    /**
     * Starts as the constructor's value; a value outside the list range leaves every row
     * unchecked.
     */
    private int selectedPosition = 0;
    private OnItemSelectListener listener;

    public SingleChoiceAdapter(Context context, List<String> list, int selectedPosition) {
        super(context, list);
        this.selectedPosition = selectedPosition;
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.layout_single_list_item);
        TextView textView = holder.getView(R.id.tv_content);
        textView.setText(list.get(position));
        // Both branches set a drawable, so a reused row never keeps a stale check.
        if (selectedPosition == position) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, textView.getResources().getDrawable(R.mipmap.check_in_true), null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, textView.getResources().getDrawable(R.mipmap.check_in_false), null);
        }
        LinearLayout ll_item_parent = holder.getView(R.id.ll_item_parent);
        ll_item_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updated before the listener runs, so a redraw triggered from inside the listener
                // already shows the new choice.
                selectedPosition = position;
                if (listener != null)
                    listener.onItemSelected(position);
                // Needed because icons change only when getView runs again; without it the
                // previously checked row would stay checked.
                notifyDataSetChanged();
            }
        });
        return holder.getConvertView();
    }
}
