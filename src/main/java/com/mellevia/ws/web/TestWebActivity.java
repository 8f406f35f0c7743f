/*
 * Test page: after the normal base setup it shows a test panel and pre-fills an address field, and
 * its start button loads whatever is typed.
 */
package com.mellevia.ws.web;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;

public class TestWebActivity extends BaseWebActivity {

    @Bind(R.id.ll_test)
    LinearLayout ll;
    @Bind(R.id.et)
    EditText et;
    @Bind(R.id.btn_start)
    Button btn_start;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        super.onCreateProxy(savedInstanceState);

        ll.setVisibility(View.VISIBLE);

        et.setText("http://web.demo-host.example/demo/app_demo.html");
        // Second call: it reapplies the settings and clients, and loads url again if online.
        setupWebView();

        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(context, " 访问数据:" + et.getText().toString());
                // Loads the typed text directly, without checkNetwork, so the reload panel is not
                // updated.
                webView.loadUrl(et.getText().toString());
            }
        });

    }


}
