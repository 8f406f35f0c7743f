/*
 * Shows a centered dialog with a list of strings to pick from, a close icon and a confirm button.
 * The constructor inflates the layout, sizes the window and installs default listeners. Callers
 * then supply rows with setItems and may replace either listener. A row tap stores its position in
 * selectedIndex and redraws the list so only that row is highlighted. Confirm dismisses the dialog
 * and reports the stored position through an AdapterView listener.
 */
package com.mellevia.ws.holiday.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.utils.PhoneUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.view.LinearLayoutForListView;

import java.util.List;

public class ActivateDialog extends Dialog {
    private Context          context;
    private ImageView        closeButton;
    private TextView         confirmButton;
    private LinearLayoutForListView listView;
    /**
     * Index of the highlighted row, shared by the row click handler, the adapter and the confirm
     * button. It starts at 0, so the first row counts as selected until the user taps another.
     */
    private int 		selectedIndex = 0;

    public ActivateDialog(Context context){
	super(context, R.style.CustomerDialogStyle);
	this.context = context;

	initView();
	bindCloseButton();
    }

    private void initView() {
	View view = LayoutInflater.from(context).inflate(
		R.layout.activate_dialog, null);

	closeButton = (ImageView) view.findViewById(R.id.iv_close);
	confirmButton = (TextView)view.findViewById(R.id.btn_confirm);
	listView = (LinearLayoutForListView)view.findViewById(R.id.list);
	setContentView(view);
	WindowManager.LayoutParams attributes = getWindow().getAttributes();
	// The window is the screen width minus a fixed dimension, and the full screen height.
	attributes.width = PhoneUtils.getScreenWidth(context)
		- view.getResources().getDimensionPixelSize(R.dimen.h_70);
	attributes.height = PhoneUtils.getScreenHeight(context);
	attributes.gravity = Gravity.CENTER;
	getWindow().setAttributes(attributes);
	// Passing null installs wrappers that still track the selection and dismiss on confirm, so the
	// dialog works before any caller listener is set.
	setItemClickListener(null);
	setConfirmClickListener(null);
    }

    /**
     * Each call replaces the previous click handler. The dialog is dismissed before the listener
     * runs, and the listener gets a null parent with selectedIndex as both position and id.
     */
    public void setConfirmClickListener(final AdapterView.OnItemClickListener listener) {
	confirmButton.setOnClickListener(new View.OnClickListener() {

		    @Override
		    public void onClick(View v) {
			dismiss();
			if (listener != null) {
			    listener.onItemClick(null, v, selectedIndex,
					    selectedIndex);
			}
		    }
		});
    }

  public void setItems(final List<String> list) {
	// Each call installs a new adapter. getView reads selectedIndex at draw time, so the refresh
	// after a tap recolours the rows.
	listView.setAdapter(new CommonBaseAdapter<String>(context, list){
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.text_item);
            TextView itemText = (TextView) holder.getView(R.id.tv_content);
            holder.setTextForTextView(R.id.tv_content, list.get(position));
            // A selectedIndex of -1 would leave every row in the plain colours.
            if(selectedIndex!=-1&&selectedIndex == position){
            	itemText.setTextColor(Color.parseColor("#ff6600"));
            	itemText.setBackgroundColor(Color.parseColor("#ffdd99"));
			}else{
				itemText.setTextColor(Color.parseColor("#999999"));
				itemText.setBackgroundColor(Color.parseColor("#ffffff"));
			}
            return holder.getConvertView();
        }
	});
    }
    public void setItemClickListener(final LinearLayoutForListView.OnItemClickListener listener){
    	listView.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener(){

		    @Override
		    public void onItemClick(View view, Object model, int position) {
		    	// The selection is stored before the caller is notified, and the refresh
		    	// afterwards redraws the highlight on the new row.
		    	selectedIndex = position;
			if (listener != null) {
			    listener.onItemClick(view, model, position);
			}
			listView.refresh();
		    }
		});
    }

    private void bindCloseButton() {
	closeButton.setOnClickListener(new View.OnClickListener(){

		@Override
		public void onClick(View v) {
		    dismiss();
		}
	    });
    }
}
