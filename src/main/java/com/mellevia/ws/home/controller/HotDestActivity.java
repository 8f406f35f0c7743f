/*
 * Shows a destination page for one city. The city name and destination id arrive as intent extras,
 * and loadData fetches that destination's data with a GET request behind a loading dialog.
 * bindContent then fills the banner, two sliding carousels and two lists on the UI thread.
 * convertPaths packs the flat carousel entries two to a slot, and the carousel click listeners
 * read a slot back through playingPaths and hotdestPaths. Taps open web pages, story screens,
 * apartment details, a search screen, or another instance of this activity for a different
 * destination.
 */
package com.mellevia.ws.home.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.home.adapter.ApartmentAdapter;
import com.mellevia.ws.home.adapter.TravelStoryAdapter;
import com.mellevia.ws.home.view.SlidingImage;
import com.mellevia.ws.model.home.ImagePath;
import com.mellevia.ws.model.home.LittleFind;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.schedule.controller.SearchResultActivity;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.HouseDetailLauncher;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.web.WebUtils;
import com.mellevia.ws.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

public class HotDestActivity extends WBaseActivity {
    @Bind(R.id.sl_image_play)
    SlidingImage sl_image_play;
    @Bind(R.id.sl_hot_address)
    SlidingImage sl_hot_address;
    @Bind(R.id.lv_travels)
    LinearLayoutForListView lv_travels;
    @Bind(R.id.lv_hotel)
    LinearLayoutForListView lv_hotel;
    @Bind(R.id.iv_head_image)
    ImageView iv_head_image;
    /**
     * Kept after binding so the carousel listeners can turn a clicked group index back into its
     * ImagePath; each call to bindContent replaces them.
     */
    private List<ImagePath> playingPaths;
    private List<ImagePath> hotdestPaths;
    private String cityName;
    /**
     * Destination id from the intent, used only to build the request URL in loadData.
     */
    private String destId;
    LoadingDialog2 progressDialog;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hot_dest);

        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, so without these extras cityName and
        // destId stay null and a null id is passed when the URL is built.
        cityName = intent.getStringExtra("IKEY_CITY_NAME");
        destId = intent.getStringExtra("IKEY_DEST_ID");
        LogManager.i("cityName=" + cityName + "||destId =" + destId);
        loadData();

    }

    void loadData() {
        // The dialog is shown before the request starts, and both callbacks below dismiss it, so
        // it closes whether the request succeeds or fails.
        progressDialog = LoadingDialog2.createDialog(context, "正在请求数据");
        progressDialog.show();
        requestManager.performRequest(Method.GET, WeshareApiUrls.getLittleFoundListUrl(destId), new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String result) {
                dismissProgress();
                // If the parse yields null, bindContent returns early and the screen keeps what
                // the layout defines.
                LittleFind littleFind = GsonUtils.fromJson(result, LittleFind.class);
                bindContent(littleFind);
            }

            @Override
            public void onFailure(int statusCode, String errorString, ErrorInfo error) {
                dismissProgress();
            }
        });
    }

    void dismissProgress() {
        // runOnUiThread runs the dismissal at once on the UI thread or posts it there otherwise,
        // so the request callbacks can call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    void bindContent(final LittleFind littleFind) {
        if (littleFind == null) {
            return;
        } else {
            // All view updates happen inside one UI-thread task, which also assigns playingPaths
            // and hotdestPaths before their listeners are attached.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImageLoaderUtils.loadImage(littleFind.getBannerUrl(), iv_head_image, R.drawable.house);
                    playingPaths = convertPaths(littleFind.getPlayingResult(), false);
                    sl_image_play.setImageLists(playingPaths);
                    sl_image_play.setOnItemListener(new SlidingImage.SlidingItemListener() {
                        @Override
                        public void onItemAction(int groupIndex, int childFlag) {
                            LogManager.i("groupIndex=" + groupIndex + " || childIndex=" + childFlag);
                            // groupIndex selects a pair built by convertPaths, and childFlag 0
                            // selects its first half while any other value selects the second. For
                            // these story entries the name fields hold article ids, not names.
                            ImagePath imagePath = playingPaths.get(groupIndex);
                            String htmlUrl = "";
                            String articleId = "";
                            if (childFlag == 0) {
                                articleId = imagePath.getName01();
                                htmlUrl = imagePath.getHtml01();
                            } else {
                                htmlUrl = imagePath.getHtml02();
                                articleId = imagePath.getName02();
                            }
                            // A story URL takes precedence over an article id; when both are empty
                            // the tap does nothing.
                            if (!TextUtils.isEmpty(htmlUrl)) {
                                WebUtils.openWebView(context, htmlUrl);
                            } else if (!TextUtils.isEmpty(articleId)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("param", articleId);
                                ActivityUtils.startNewActivity(context, CustomerStoryActivity.class, bundle);
                            }
                        }
                    });
                    hotdestPaths = convertPaths(littleFind.getHotdestResult(), true);
                    sl_hot_address.setImageLists(hotdestPaths);
                    sl_hot_address.setOnItemListener(new SlidingImage.SlidingItemListener() {
                        @Override
                        public void onItemAction(int groupIndex, int childFlag) {
                            LogManager.i("groupIndex=" + groupIndex + " || childIndex=" + childFlag);
                            ImagePath imagePath = hotdestPaths.get(groupIndex);
                            String name = "";
                            // This local destId shadows the field, so the new screen receives the
                            // tapped destination, not the current one.
                            String destId = "";
                            Bundle bundle = new Bundle();
                            if (childFlag == 0) {
                                name = imagePath.getName01();
                                destId = imagePath.getId01();
                            } else {
                                name = imagePath.getName02();
                                destId = imagePath.getId02();
                            }
                            bundle.putString("IKEY_CITY_NAME", name);
                            bundle.putString("IKEY_DEST_ID", destId);
                            // Opens another HotDestActivity with the same two extras onCreateProxy
                            // reads, so the user can move from one destination page to the next.
                            ActivityUtils.startNewActivity(context, HotDestActivity.class, bundle);
                        }
                    });

                    final List<LittleFind.TravleResultEntity> travelResult = littleFind.getTravelResult();
                    lv_travels.setAdapter(new TravelStoryAdapter(context, travelResult));
                    lv_travels.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, Object object, int index) {
                            // Any exception in the lookup or launch, such as an index beyond
                            // travelResult, is caught and the tap is ignored.
                            try {
                                String storyUrl = travelResult.get(index).getStoryUrl();
                                if (!TextUtils.isEmpty(storyUrl)) {
                                    WebUtils.openWebView(context, travelResult.get(index).getStoryUrl());
                                } else {
                                    Bundle bundle = new Bundle();
                                    // Without a story URL, the article id is passed under "param",
                                    // the same key the carousel uses when it opens
                                    // CustomerStoryActivity.
                                    bundle.putString("param", travelResult.get(index).getArtticleId());
                                    ActivityUtils.startNewActivity(context, CustomerStoryActivity.class, bundle);
                                }
                            } catch (Exception e) {

                            }
                        }
                    });

                    final List<LittleFind.AppartmentResultEntity> appartmentResult = littleFind.getAppartmentResult();
                    lv_hotel.setAdapter(new ApartmentAdapter(context, appartmentResult));
                    lv_hotel.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, Object object, int index) {
                            // The event is reported before the launch, so it is counted even when
                            // the lookup below throws.
                            EventReporter.reportEvent(context, TrackingIds.clickTuijianCount);
                            try {
                                HouseDetailLauncher.startDetail(context, appartmentResult.get(index).getRoomKindId());
                            } catch (Exception e) {
                                LogManager.w("数据错误");
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 数据转化
     */
    List<ImagePath> convertPaths(List<LittleFind.Path> paths, boolean isHotDest) {
        // Pairs consecutive entries into one ImagePath: the entry at an even index fills the 01
        // fields and the next entry fills the 02 fields. With five entries, indexes 0 and 1 form
        // slot 0, indexes 2 and 3 form slot 1, and index 4 fills slot 2 alone with its 02 fields
        // unset, giving three slots. A null or empty list yields an empty list.
        List<ImagePath> results;
        if (paths == null) {
            results = new ArrayList<>();
        } else {
            results = new ArrayList<ImagePath>();
            int index = 0;
            int length = paths.size();
            while (index < length) {
                ImagePath imagePath = new ImagePath();
                imagePath.setPath01(paths.get(index).getPicUrl());
                // Hot destinations carry an id and a display name. Story entries carry a story URL
                // and put the article id in the name field, which the carousel listener in
                // bindContent reads as the article id.
                if (isHotDest) {
                    imagePath.setId01(paths.get(index).getId());
                    imagePath.setName01(paths.get(index).getName());
                } else {
                    imagePath.setHtml01(paths.get(index).getStoryUrl());
                    imagePath.setName01(paths.get(index).getArtticleId());
                }
                if (index + 1 < length) {
                    imagePath.setPath02(paths.get(index + 1).getPicUrl());
                    if (isHotDest) {
                        imagePath.setId02(paths.get(index + 1).getId());
                        imagePath.setName02(paths.get(index + 1).getName());
                    } else {
                        imagePath.setHtml02(paths.get(index + 1).getStoryUrl());
                        imagePath.setName02(paths.get(index + 1).getArtticleId());
                    }

                    // Both entries were used, so the index skips two; with an odd count, the last
                    // entry goes through the else branch by itself.
                    index = index + 2;
                } else {
                    index++;
                }
                results.add(imagePath);
            }
        }
        return results;
    }

    @OnClick({R.id.tv_travels_more, R.id.iv_head_back, R.id.tv_hotel_more})
    void onClickViewListener(View view) {
        // The three cases match the ids bound for clicks; any other view matches no case and
        // nothing happens.
        switch (view.getId()) {
            case R.id.tv_travels_more:
                ActivityUtils.startNewActivity(context, StoryListActivity.class);
                break;
            case R.id.iv_head_back:
                finish();

                break;
            case R.id.tv_hotel_more:
                Bundle bundle = new Bundle();
                // The city name is stored as a Serializable under AppKeys.selfReference.
                // FLAG_ACTIVITY_CLEAR_TOP is passed along, which in Android closes any activities
                // above an existing SearchResultActivity in the task instead of stacking a new one
                // on top.
                bundle.putSerializable(AppKeys.selfReference, cityName);
                ActivityUtils.startNewActivity(context, SearchResultActivity.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;

        }
    }

}
