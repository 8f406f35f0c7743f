/*
 * Shows a centered dialog holding a rounded image and a close icon that dismisses it. Callers load
 * content into the image through getAdImage; the dialog sets no image itself.
 */
package com.mellevia.ws.holiday.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.SelectableRoundedImageView;

public class AdDialog extends Dialog {
    private Context          context;
    private ImageView        closeButton;
    private SelectableRoundedImageView adImage;

    public AdDialog(Context context){
	super(context, R.style.CustomerDialogStyle);
	this.context = context;

	initView();
	bindCloseButton();
    }

    /**
     * Returns the view typed as a plain ImageView, so callers do not depend on the rounded
     * subclass.
     */
    public ImageView getAdImage(){
	return adImage;
    }

    private void initView() {
	View view = LayoutInflater.from(context).inflate(
		R.layout.ad_dialog, null);
	closeButton = (ImageView) view.findViewById(R.id.iv_close);
	adImage = (SelectableRoundedImageView) view.findViewById(R.id.image);
	setContentView(view);
	// Only the gravity changes; width and height keep what the dialog style supplies.
	WindowManager.LayoutParams attributes = getWindow().getAttributes();
	attributes.gravity = Gravity.CENTER;
	getWindow().setAttributes(attributes);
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
