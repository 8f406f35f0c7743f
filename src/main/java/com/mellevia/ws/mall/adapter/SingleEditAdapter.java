/*
 * Shows one string per list row, either in an editable EditText or, when readOnly is set, in a
 * plain TextView. Edits go back out through OnTextChangeListener as the row position plus the new
 * text; the adapter does not write them into the list, so whoever registers the listener has to
 * store them. The constructors that take extra flags add one empty string to an empty list, so at
 * least one blank row is there for input.
 */
package com.mellevia.ws.mall.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;

import java.util.List;

public class SingleEditAdapter extends CommonBaseAdapter<String> {

    private OnTextChangeListener listener;
    /**
     * Set only by the four-argument constructor and never changed afterwards; with the other
     * constructors it stays false.
     */
    boolean readOnly;
    public SingleEditAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public SingleEditAdapter(Context context, boolean b,  List<String> list) {
        super(context, list);
        // This mutates the caller's list, so the caller also sees the added blank entry.
        if (list.isEmpty()){
            list.add("");
        }
    }

    public SingleEditAdapter(Context context, boolean b, boolean readOnly , List<String> list) {
        super(context, list);
        this.readOnly = readOnly;
        if (list.isEmpty()){
            list.add("");
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.single_edit);
        View view = holder.getView(R.id.view_line);
        // Only the last row hides its divider; with three items, only position 2 hides it.
        if(list.size() - 1 == position) {
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
        final EditText content = (EditText) holder.getView(R.id.et_name);
        TextView tv_content = (TextView) holder.getView(R.id.tv_name);
        if (readOnly){
            content.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(list.get(position));
            
        }else {
            content.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
            // A recycled view still holds the watcher from the row it last showed, stored under
            // this tag key. Removing it before setText stops that watcher from reporting the
            // restored text under the old position, and it stops watchers from piling up on the
            // view.
            Object oldWatcher = content.getTag(R.id.et_name);
            if (oldWatcher instanceof TextWatcher) {
                content.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            content.setText(list.get(position));
            // Puts the cursor at the end of the restored text.
            content.setSelection(list.get(position).length());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int count, int before) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(listener != null) {
                        // Sends the field's current text together with the position that was
                        // captured when this row was bound.
                        listener.onTextEdited(position, content.getText().toString());
                    }
                }
            };
            content.addTextChangedListener(watcher);
            content.setTag(R.id.et_name, watcher);

        }


        return holder.getConvertView();
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    public interface OnTextChangeListener {
        void onTextEdited(int position, String text);
    }
}
