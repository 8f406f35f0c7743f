/*
 * Lists destinations fetched from the server, grouped under header rows. setupView loads the saved
 * search history and the intent flags, attaches the item click listener, then starts the request;
 * on success buildDestItems flattens the response into one list for DestSelectAdapter. A tap on a
 * destination either records its name in the history and opens SearchResultV3Activity, or returns
 * its name and id to the caller through setResult, depending on searchGuideMode. The loading
 * dialog is dismissed on success, on failure and in onDestroy.
 */
package com.mellevia.ws.schedule.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.model.schedule.DestEntity;
import com.mellevia.ws.model.schedule.DestListEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.schedule.adapter.DestSelectAdapter;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SelectDestinationActivity extends WBaseActivity {
    @Bind(value = R.id.lv_dest_list)
    ListView listView;

    /**
     * Mixes header rows, which have a letter set, with destination rows, which have none; list
     * positions match adapter positions. It stays null until a response has been parsed.
     */
    private List<DestEntity> destItems;
    DestListEntity destList;
    private String holidayType;
    /**
     * Defaults to false when the intent has no extras, which selects the return-a-result branch.
     */
    boolean searchGuideMode;
    private List<String> searchHistory = new ArrayList<>();
    DestSelectAdapter adapter;
    LoadingDialog2 loadingDialog;

    @Override
    public void onCreateProxy(Bundle savedInstance) {
        setContentView(R.layout.select_destination_activity);
        setupView();
    }

    private void setupView() {
        // The list read here is the one changed in place by removeFromHistory and written back by
        // saveSearchHistory.
        searchHistory = mPreferences.getPrefStringList("PKEY_SEARCH_HISTORY");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            holidayType = bundle.getString("IKEY_HOLIDAY_TYPE");
            searchGuideMode = bundle.getBoolean("IKEY_IS_SEARCH_GUIDE", false);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                // entries with a letter are section headers and are not clickable
                if ((destItems.get(position)).getLetter() == null) {
                    Bundle bundle = new Bundle();
                    if (searchGuideMode) {
                        // removeFromHistory drops the earlier copy and deduplicates. The add then puts
                        // the tapped name last, so it appears exactly once, as the newest entry.
                        // Example: history [A, B, C] and a tap on B gives [A, C, B].
                        searchHistory = removeFromHistory(searchHistory, (destItems.get(position)).getName());
                        searchHistory.add((destItems.get(position)).getName());
                        saveSearchHistory();
                        Bundle data = new Bundle();
                        // The name is a String, so SearchResultV3Activity can read it back with
                        // getString under the same key.
                        data.putSerializable(AppKeys.selfReference,(destItems.get(position)).getName());
                        // FLAG_ACTIVITY_CLEAR_TOP is passed so that an existing
                        // SearchResultV3Activity in the task is brought back instead of stacking
                        // another.
                        ActivityUtils.startNewActivity(context,SearchResultV3Activity.class,data,Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    } else {
                        Intent intent = new Intent();
                        // The caller reads these two keys from the result intent.
                        bundle.putString("PKEY_HOLIDAY_CITY_NAME", (destItems.get(position)).getName());
                        bundle.putString("PKEY_HOLIDAY_CITY_ID", (destItems.get(position)).getId());
                        intent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent);
                    }
                    // The activity closes after either branch.
                    finish();
                }
            }
        });

        loadDestinations();
    }

    private void loadDestinations() {
        // Kept in a field so that the callbacks and onDestroy can dismiss the same dialog.
        loadingDialog =  LoadingDialog2.createDialog(context, getString(R.string.default_loading));
        loadingDialog.show();
        requestManager.performRequest(Method.GET, WeshareApiUrls.getDestsPageTypeUrl(), new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // Parsing runs in the callback; only the view updates are posted to the UI thread.
                destList = GsonUtils.fromJson(response, DestListEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                        // A response that fails to parse leaves the list without an adapter, so it
                        // shows nothing.
                        if (destList != null) {
                            destItems = buildDestItems(destList);
                            adapter = new DestSelectAdapter(context, destItems);
                            listView.setAdapter(adapter);
                        }
                    }
                });

            }

            @Override
            public void onFailure(int i, String s, ErrorInfo errorInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                    }
                });

            }
        });
    }

    /**
     * The hot destinations come first under a fixed header row, followed by one letter header per
     * pinyin group and then that group's destinations. With hot [X] and groups A [Ab] and B [Bc,
     * Bd], the result is [hot header, X, A, Ab, B, Bc, Bd]. Both getHotDests and getPinyinDests
     * must return non-null lists, since isEmpty is called on them.
     */
    private List<DestEntity> buildDestItems(DestListEntity destList) {
        List<DestEntity> destItems = new ArrayList<DestEntity>();
        if (!destList.getHotDests().isEmpty()) {
            DestEntity destEntity = new DestEntity();
            destEntity.setLetter("热门目的地");
            destItems.add(destEntity);
            destItems.addAll(destList.getHotDests());
        }
        List<DestListEntity.PinyinDestsEntity> pinyinDestList = destList.getPinyinDests();
        if (!pinyinDestList.isEmpty()) {
            for (DestListEntity.PinyinDestsEntity pinyin : pinyinDestList) {
                DestEntity destEntity = new DestEntity();
                destEntity.setLetter(pinyin.getLetter());
                destItems.add(destEntity);
                destItems.addAll(pinyin.getDests());
            }
        }
        return destItems;
    }

    private void saveSearchHistory() {
        mPreferences.setPrefStringList("PKEY_SEARCH_HISTORY", searchHistory);
    }

    /**
     * Each index whose entry equals val triggers a removal of the first occurrence of val, then a
     * LinkedHashSet drops duplicates while keeping first-seen order. The same list is changed and
     * returned. Example: for [A, B, C, B] and B, the entry at index 1 matches and the list becomes
     * [A, C, B], then the entry at index 2 matches and it becomes [A, C]. val must be non-null.
     */
    public static List<String> removeFromHistory(List<String> list, String val) {
        for (int i = 0; i < list.size(); i++) {
            if (val.equals(list.get(i))) {
                list.remove(val);
            }
        }
        Set set = new LinkedHashSet();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity if it closes while the
        // request is pending.
        super.onDestroy();
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }
}
