/*
 * Edits a list of contacts, one row per guest, each with a name field and a certificate code
 * field; when readOnly is set, the rows are shown without editing. Text changes are reported
 * through OnInfoChangeListener with the row position and are not written into the entities here.
 * Rows are recycled and rebuilt on every bind, so the focused row is remembered in each
 * ContactEntity's focus flag and the focused field in focusedViewId. The touch handlers update
 * both values, and getView restores focus from them. The flag constructors give an empty list one
 * blank contact so that a form row is shown.
 */
package com.mellevia.ws.mall.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.model.mall.ContactEntity;

import java.util.List;

public class TwoEditAdapter extends CommonBaseAdapter<ContactEntity> {

    private OnInfoChangeListener listener;
    /**
     * View id of the most recently touched field, shared by all rows; -1 until a field has been
     * touched.
     */
    int focusedViewId= -1;
    boolean readOnly;
    public TwoEditAdapter(Context context, List<ContactEntity> list) {
        super(context, list);
    }


    public TwoEditAdapter(Context context, boolean flag, List<ContactEntity> list) {
        super(context, list);
        // This mutates the caller's list, so the caller also sees the added blank contact.
        if (list.isEmpty()){
            list.add(new ContactEntity());
        }
    }

    public TwoEditAdapter(Context context, boolean flag, boolean readOnly, List<ContactEntity> list) {
        super(context, list);
        this.readOnly = readOnly;
        if (list.isEmpty()){
            list.add(new ContactEntity());
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.two_edit);
        View view = holder.getView(R.id.view_line);
        // Only the last row hides its divider.
        if(list.size() - 1 == position) {
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
        // The row label is numbered from 1, so position 0 is shown as 入住人1.
        holder.setTextForTextView(R.id.tv_num,"入住人" + (position+1));
        final EditText et_name = (EditText) holder.getView(R.id.et_name);
        final EditText et_name_id = (EditText) holder.getView(R.id.et_cardId);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);

        final ContactEntity contact = list.get(position);

        final String name = contact.getName();
        final String cardId = contact.getCertificatesCode();

        // In read-only mode the name goes into a TextView, while the code stays in its EditText,
        // which is disabled. No watchers or touch listeners are attached in this mode.
        if (readOnly){
            et_name.setVisibility(View.GONE);
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(name);
            et_name_id.setText(cardId);
            et_name_id.setEnabled(false);
        }else {
            et_name.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.GONE);

            // 先把已添加的TextWatcher移除
            if (et_name.getTag() instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) et_name.getTag());
            }
            if (et_name_id.getTag() instanceof TextWatcher) {
                et_name_id.removeTextChangedListener((TextWatcher) et_name_id.getTag());
            }
            // setText runs only after the old watchers have been removed, so restoring this row's
            // values is not reported as an edit of the row the view showed before.
            et_name.setText(name);
            et_name_id.setText(cardId);

            // 更新焦点
            if (contact.isFocus()) {
                // Focus is restored only for the flagged row, and only into the field whose id
                // matches focusedViewId and that is not already focused. The cursor goes to the
                // end of the text, or to 0 when the text is empty.
                if (focusedViewId == et_name.getId() && !et_name.isFocused()) {
                    et_name.requestFocus();
                    et_name.setSelection(TextUtils.isEmpty(name) ?  0 : name.length());
                } else if (focusedViewId == et_name_id.getId() && !et_name_id.isFocused()) {
                    et_name_id.requestFocus();
                    et_name_id.setSelection(TextUtils.isEmpty(cardId) ? 0 : cardId.length());
                }
            } else {
                // Rows without the flag drop any focus, so a recycled view does not keep the
                // cursor from another row.
                if (et_name.isFocused()) {
                    et_name.clearFocus();
                }
                if (et_name_id.isFocused()) {
                    et_name_id.clearFocus();
                }
            }


            et_name.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Holds whether this row was already the flagged one before the touch.
                        boolean focusChanged = contact.isFocus();
                        // 先更新焦点
                        focusItem(position);
                        // Recorded after focusItem so that the next bind of this row restores
                        // focus to the name field.
                        focusedViewId = et_name.getId();
                        // 再让自己获取焦点
                        if (!focusChanged && !et_name.isFocused()) {
                            // Focus is requested here only when the row was not flagged before the
                            // touch and the field is not already focused.
                            et_name.requestFocus();
                            et_name.onWindowFocusChanged(true);
                        }
                    }
                    // Returning false leaves the event unconsumed, so the EditText still processes
                    // the touch itself.
                    return false;
                }
            });

            et_name_id.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        boolean focusChanged = contact.isFocus();
                        // 先更新焦点
                        focusItem(position);
                        // Same sequence as for the name field, except that the code field's id is
                        // recorded.
                        focusedViewId = et_name_id.getId();
                        // 再让自己获取焦点
                        if (!focusChanged && !et_name_id.isFocused()) {
                            et_name_id.requestFocus();
                            et_name_id.onWindowFocusChanged(true);
                        }
                    }
                    return false;
                }
            });

            final TextWatcher nameTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(listener != null) {
                        // Sends the current name text with the position that was captured when
                        // this row was bound.
                        listener.onNameChanged(position, et_name.getText().toString());
                    }
                }
            };
            final TextWatcher idTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(listener != null) {
                        // Sends the current code text with the position that was captured when
                        // this row was bound.
                        listener.onCardIdChanged(position, et_name_id.getText().toString());
                    }
                }
            };

            et_name.addTextChangedListener(nameTextWatcher);  // 添加TextWatcher
            // The watcher is kept in the view's plain tag, which the next bind reads in order to
            // remove it.
            et_name.setTag(nameTextWatcher);  // 保存TextWatcher
            et_name_id.addTextChangedListener(idTextWatcher);  // 添加TextWatcher
            et_name_id.setTag(idTextWatcher);  // 保存TextWatcher

        }



        return holder.getConvertView();
    }

    /**
     * Clears the flag on every contact and then sets it on one, so at most one entity is flagged;
     * touching row 2 after row 0 leaves only row 2 flagged. No refresh is triggered, so other rows
     * pick up the change on their next bind.
     */
    private void focusItem(int position) {
        // 先统一设置焦点为false
        for (ContactEntity r : list) {
            r.setFocus(false);
        }
        // 再将点击位置的焦点设置为true
        list.get(position).setFocus(true);
    }

    public void setOnInfoChangeListener(OnInfoChangeListener listener) {
        this.listener = listener;
    }

    public interface OnInfoChangeListener {
        void onNameChanged(int position, String text);
        void onCardIdChanged(int position, String text);
    }
}
