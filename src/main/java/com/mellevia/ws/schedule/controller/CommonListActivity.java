/*
 * Base list screen that inflates a layout holding a pull-to-refresh XMoveListView, a HeadView
 * title bar and an empty-state view. Subclasses call super.onCreateProxy before using the bound
 * views. setTitle is redirected to the HeadView rather than the window title.
 */
package com.mellevia.ws.schedule.controller;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.widget.HeadView;

/**
 * 列表界面公用的
 */
public class CommonListActivity extends WBaseActivity {
    @Bind(R.id.list_content)
    XMoveListView mListView;
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.v_null)
    View v_null;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common_list);
    }

    @Override
    public void setTitle(CharSequence title) {
        headView.setTitle(title);
    }
}
