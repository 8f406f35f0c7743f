/*
 * Shows the notice list screen. When the view is created it inflates the layout and starts in the
 * empty state, with the no-notice panel visible and the list hidden. It also wires the list with
 * an adapter over five empty strings, pull-to-refresh, load-more and a long-press prompt dialog.
 * Neither gesture fetches data: each one posts a two-second delayed call on the fragment's
 * Handler, and that call ends both indicators. initViews reads the bound view fields, so it runs
 * only after setContentView.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.base.BaseFragment;
import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;
import com.mellevia.ws.mine.adapter.NoticeAdapter;
import com.mellevia.ws.widget.PromptDialog;

import java.util.Arrays;
import java.util.List;

public class NoticeFragment extends BaseFragment {
    @Bind(R.id.rl_no_result)
    RelativeLayout relativeLayoutNoResutl;
    @Bind(R.id.tv_no_result)
    TextView textViewNoResult;

    @Bind(R.id.lv_notice_list)
    XMoveListView listViewNotice;

    /**
     * Created in initViews. Its delayed runnables are the only callers of stopRefreshing.
     */
    private Handler handler;

    /**
     * Reassigned on every long press. The OK and cancel listeners dismiss whichever dialog this
     * field holds when they run.
     */
    PromptDialog promptDialog;

    /*
     * 重写父类回调
	 */
    @Override
    public void onCreateViewProxy(LayoutInflater inflater,
                                  ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.message_notice_fragment);
        initViews();
    }

    private void initViews() {
        // Starting state: the panel shows the no-notice text and the list is GONE.
        relativeLayoutNoResutl.setVisibility(View.VISIBLE);
        textViewNoResult.setText(context.getText(R.string.message_no_notice));
        listViewNotice.setVisibility(View.GONE);

        // Arrays.asList gives a fixed-size list of five empty strings, so it cannot grow or
        // shrink.
        List<String> list = Arrays.asList("", "", "", "", "");
        listViewNotice.setAdapter(new NoticeAdapter(context, list));
        listViewNotice.setPullRefreshEnable(true);
        listViewNotice.setPullLoadEnable(true);
        // The Handler is tied to the thread that runs initViews, which is the main thread during
        // view creation, so the delayed runnables touch the list on that thread.
        handler = new Handler();
        listViewNotice.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                String dialogTitle = context.getString(R.string.prompt_dialog_title);
                promptDialog = PromptDialog.create(context, dialogTitle, context.getString(R.string.mine_message_prompt_dialog_message));
                promptDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();
                    }
                });
                promptDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();
                    }
                });
                promptDialog.show();
                // Returning false leaves the long press unconsumed, so the list may still dispatch
                // an ordinary item click afterwards.
                return false;
            }
        });
        listViewNotice.setXListViewListener(new XMoveListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Waits 2000 ms, then ends the refresh indicator; nothing is loaded in between.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                // Uses the same 2000 ms delay. stopRefreshing also stops load-more, which is the
                // indicator this gesture started.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopRefreshing();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Ends both indicators in one call, so the runnables of both gestures can share it. The null
     * check covers a runnable that fires after the views were unbound.
     */
    private void stopRefreshing() {
        if (listViewNotice != null) {
            listViewNotice.stopRefresh();
            listViewNotice.stopLoadMore();
        }
    }

}
