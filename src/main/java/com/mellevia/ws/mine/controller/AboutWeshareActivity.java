/*
 * Shows the app name and version above a five-row menu, and opens a page or screen for the row
 * that is tapped. onCreateProxy sets the layout, fills in the two labels and builds the list.
 * onItemClick maps the row position to its target. The first three rows open a web view with a URL
 * and a title, and the last two open native screens. A separate image tap opens another screen.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.core.common.tool.ActivityUtils;
import com.core.common.utils.PackageUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.mine.adapter.AboutListAdapter;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.web.WebViewActivity;

import java.util.Arrays;
import java.util.List;

public class AboutWeshareActivity extends WBaseActivity {

    @Bind(R.id.lv_about_weshare)
    ListView listViewWeshare;
    @Bind(R.id.tv_app_name)
    TextView textViewName;
    @Bind(R.id.tv_app_version)
    TextView textViewVersion;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        // The layout is set before the labels are written, because the bound fields point into
        // this layout.
        setContentView(R.layout.activity_about_weshare);
        textViewName.setText(getResources().getText(R.string.app_name) + " ");
        // Shows the version as name and then code in brackets, so version name 1.2.0 with code 12
        // reads "1.2.0(12)".
        textViewVersion.setText(PackageUtils.getVersionName(context)+"("+PackageUtils.getVersionCode(context)+")");
        setupList();
    }

    @OnItemClick(R.id.lv_about_weshare)
    void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the order of the strings in setupList, so the two must change together.
        // Any position outside 0–4 does nothing.
        switch (position) {
            case 0:
                // The web view receives the page URL under "param" and its title under the title
                // key. The title is the same text as the row label.
                Bundle bundle = new Bundle();
                bundle.putString("param", WeshareApiUrls.getAboutPageUrl());
                bundle.putString("IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG", "了解Holidex");
                ActivityUtils.startNewActivity(this, WebViewActivity.class, bundle);
                break;
            case 1:
                // The bundle variable declared in case 0 is still in scope because the switch body
                // is one block. It must be assigned here, since case 0 did not run on this path.
                bundle = new Bundle();
                bundle.putString("param", WeshareApiUrls.getPlayPageUrl());
                bundle.putString("IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG", "玩转Holidex");
                ActivityUtils.startNewActivity(this, WebViewActivity.class, bundle);
                break;
            case 2:
                bundle = new Bundle();
                bundle.putString("param", WeshareApiUrls.getBuyLinePageUrl());
                bundle.putString("IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG", "认购流程");
                ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
                break;
            case 3:
                // Row 3, the fourth label, opens the help center rather than a web page.
                ActivityUtils.startNewActivity(this, HelpCenterActivity.class);
                break;
            case 4:
                ActivityUtils.startNewActivity(this, ContactActivity.class);
                break;
        }
    }

    @OnClick(R.id.iv_master_weshare)
    void onClick(View view) {
        // Only iv_master_weshare is bound to this handler, so the default branch only guards
        // against ids added later.
        switch (view.getId()) {
            case R.id.iv_master_weshare:
                ActivityUtils.startNewActivity(this, MasterWeshareActivity.class);
                break;

            default:
                break;
        }
    }

    private void setupList() {
        // The index of each label is the position that onItemClick switches on.
        List<String> strings = Arrays.asList("了解Holidex", "玩转Holidex", "认购流程", "度假屋认购必读", "联系我们");
        AboutListAdapter adapter = new AboutListAdapter(this, strings);
        listViewWeshare.setAdapter(adapter);
    }

}
