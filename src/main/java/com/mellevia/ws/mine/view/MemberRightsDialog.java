/*
 * Shows member rights in tabs inside a dialog with the NobackDialog style. The constructor builds
 * the whole view in buildContent. There, a tab listener recolours two text views and their top
 * icons, and a close image dismisses the dialog. The window is sized last, after setContentView.
 * Selecting a tab changes only text7 and text8; everything else stays as the layout defines it.
 */
package com.mellevia.ws.mine.view;

import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.mellevia.ws.R;

public class MemberRightsDialog extends Dialog {

    public MemberRightsDialog(Context context) {
        super(context, R.style.NobackDialog);
        buildContent(context);
    }

    /**
     * context is final because the anonymous listener uses it to read colours each time a tab is
     * selected.
     */
    private void buildContent(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_member_rights, null);
        final TextView text7View = (TextView) view.findViewById(R.id.text7);
        final TextView text8View = (TextView) view.findViewById(R.id.text8);
        TabLayout tl_memberrights = (TabLayout) view.findViewById(R.id.tl_member_rights);
        // Only selection is handled. Unselecting does nothing, and reselecting the current tab
        // does not reapply the styles, so the look before the first selection comes from the
        // layout.
        tl_memberrights.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // When tab.getPosition() is 0, text7 and text8 get dark icons and gray_c text; when it is 1,
                // light icons and member_dark_gold text; any other value leaves both views
                // unchanged.
                if (0 == tab.getPosition()) {
                    text7View.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.member_rights_7_dark, 0, 0);
                    text8View.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.member_rights_8_dark, 0, 0);
                    text7View.setTextColor(context.getResources().getColor(R.color.gray_c));
                    text8View.setTextColor(context.getResources().getColor(R.color.gray_c));
                } else if (1 == tab.getPosition()){
                    text7View.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.member_rights_7_light, 0, 0);
                    text8View.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.member_rights_8_light, 0, 0);
                    text7View.setTextColor(context.getResources().getColor(R.color.member_dark_gold));
                    text8View.setTextColor(context.getResources().getColor(R.color.member_dark_gold));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // iv_dismiss is the only close action wired here.
        view.findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            dismiss();
            }
        });
        setContentView(view);
        // Width is the screen width less the h_24 dimension in pixels. For example, a 1080 px
        // screen and a 72 px offset give a 1008 px window, centred, with the height fitting its
        // content.
        WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.h_24);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);

    }
}
