/*
 * Lets the user rate a hotel stay, write a review and attach photos, then uploads it all. The
 * screen reads a CommentHotel from the "param" extra. Photo selections arrive as an
 * ArrayList<ImageItem> posted on EventBus, and each one replaces imagePaths and uploadedPaths. On
 * commit the input is checked, each photo is compressed into photoDir on a thread pool, and
 * submitComment sends the form fields with the compressed files through CommentUploader, opening
 * CommentSuccessActivity on success. The EventBus registration made in onCreateProxy is undone in
 * onDestroy.
 */
package com.mellevia.ws.comment.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.RequestListener2;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.widget.MyGridView;
import com.mellevia.ws.camera2.utils.FileUtils;
import com.mellevia.ws.camera2.utils.ImageCompressorBuilder;
import com.mellevia.ws.camera2.lib.bean.ImageItem;
import com.mellevia.ws.camera2.lib.CameraHelper;
import com.mellevia.ws.camera2.view.MyCameraActivity;
import com.mellevia.ws.comment.adapter.ImageGridAdapter;
import com.mellevia.ws.comment.view.RatingBar;
import com.mellevia.ws.model.CommentHotel;
import com.mellevia.ws.request.ApiRequests;
import com.mellevia.ws.request.CommentUploader;
import com.mellevia.ws.web.WebUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 酒店点评
 * ClassName CommentHotelActivity
 */
public class CommentHotelActivity extends WBaseActivity {

    /**
     * Maps a whole-star rating to its label: an empty string for 0 and a text label for each of 1
     * to 5, so every int rating from 0 to 5 has an entry.
     */
    static SparseArray<String> ratingTexts = new SparseArray<>(6);

    static {
        ratingTexts.append(0, "");
        ratingTexts.append(1, "很差");
        ratingTexts.append(2, "差");
        ratingTexts.append(3, "一般");
        ratingTexts.append(4, "好");
        ratingTexts.append(5, "很好");
    }

    @Bind(R.id.gridview)
    MyGridView gridview;
    @Bind(R.id.ll_camera)
    LinearLayout ll_camera;
    @Bind(R.id.rb_rating)
    RatingBar rbRating;
    @Bind(R.id.tv_rate_text)
    TextView tvRateText;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.et_advice)
    EditText etAdvice;
    @Bind(R.id.image_camera)
    ImageView imageCamera;
    @Bind(R.id.btn_commit)
    Button btnCommit;


    /**
     * Whole stars taken from the rating bar; 0 means not rated and blocks commit.
     */
    private int score;
    private String content;
    /**
     * Original paths of the chosen photos, replaced on each EventBus update; null until the first
     * update.
     */
    private List<String> imagePaths;
    private CommentHotel commentHotel;
    /**
     * Paths of the compressed copies, added by the pool threads in completion order, so the order
     * need not match imagePaths.
     */
    private List<String> uploadedPaths;

    /**
     * Target directory for compressed images; a background thread empties it each time the screen
     * is created.
     */
    private String photoDir;


    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment_hotel);
        EventBus.getDefault().register(this);

        //评分
        rbRating.setOnRatingBarChangeListener(new RatingBar.RatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast truncates, e.g. a rating of 3.5 becomes 3 and shows the label for 3.
                score = (int) rating;
                tvRateText.setText(ratingTexts.get((int) rating));
            }
        });
        commentHotel = (CommentHotel) getIntent().getSerializableExtra("param");
        if (commentHotel != null) tv_title.setText(commentHotel.getTitle());

        CameraHelper.getInstance().reset();
        // Uses external storage when it is mounted, otherwise the app's cache directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            photoDir = Environment.getExternalStorageDirectory() + "/weshare/photo2";
        } else {
            photoDir = context.getCacheDir().getPath() + File.pathSeparator + "CompressHelper";
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileUtils.clearDirectory(new File(photoDir));
            }
        }).start();
    }

    @OnClick(R.id.ll_camera)
    void openCamera() {
        startActivity(new Intent(context, MyCameraActivity.class));
    }

    @OnClick(R.id.btn_commit)
    void commit() {
        // Checks run in order: rating, then non-empty text, then at least 5 characters, then that
        // the CommentHotel extra was present; only then does the upload start.
        if (score == 0) {
            ToastUtils.show(context, "请填写评分");
        } else {
            content = etAdvice.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(context, "请填写点评内容");
            } else if (content.length() < 5) {
                ToastUtils.show(context, "点评至少5个字");
            } else {
                if (commentHotel != null) {
                    showLoading("正在上传数据");
                    compressImages();
                } else {
                    ToastUtils.show(context, "数据异常");
                }
            }
        }
    }

    @OnClick(R.id.tv_rule)
    void rule() {
        WebUtils.openWebView(context, ApiRequests.getCommentRuleUrl());
    }

    private void compressImages() {
        // Logs the pool size used below, available processors plus one, e.g. 9 threads on an
        // 8-core device.
        LogManager.e("thread count : " + (Runtime.getRuntime().availableProcessors() + 1));
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With no photos chosen, the submit step runs without compressing anything.
                if (imagePaths != null) {
                    uploadedPaths.clear();
                    ExecutorService executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1);
                    for (int i = 0, size = imagePaths.size(); i < size; i++) {
                        // Captured as final so the pool task can read imagePaths at this index.
                        final int index = i;
                        executorService.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Each copy is scaled to fit 720x960 and written as a JPEG at
                                // quality 90 under photoDir, named after the current time in
                                // milliseconds.
                                File file = new ImageCompressorBuilder.Builder(context).setMaxWidth(720.0F).setMaxHeight(960.0F).setQuality(90)
                                        .setCompressFormat(Bitmap.CompressFormat.JPEG).setFileName(System.currentTimeMillis() + "")
                                        .setDestinationDirectoryPath(photoDir).build().compressToFile(new File(imagePaths.get(index)));
                                // several pool threads add at once
                                synchronized (uploadedPaths) {
                                    uploadedPaths.add(file.getAbsolutePath());
                                }
                            }
                        });
                    }
                    // shutdown accepts no new tasks but lets queued ones finish; the loop then
                    // polls every 50 ms until all of them have ended, so submitComment sees every
                    // compressed path.
                    executorService.shutdown();

                    while (!executorService.isTerminated()) {
                        SystemClock.sleep(50);
                    }
                }
                // Called on this background thread, not the UI thread.
                submitComment();
            }
        }).start();

    }

    private void submitComment() {
        Map<String, String> params = new HashMap<>();
        params.put("transactionNo", commentHotel.getTransactionNo());
        params.put("hotailRoomKindId", commentHotel.getHotailRoomKindId());
        params.put("checkInDate", commentHotel.getCheckInDate());
        // The score is sent as a decimal string, e.g. "4".
        params.put("score", score + "");
        params.put("content", content);
        new CommentUploader(context).upload(
                params,
                uploadedPaths,
                ApiRequests.getCommentHotelUrl(),
                new RequestListener2() {
                    @Override
                    public void onSuccess(int resultCode, String resultContent) {
                        dismissLoading();
                        ActivityUtils.startNewActivity(context, CommentSuccessActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(int resultCode, String resultContent, ErrorInfo error) {
                        dismissLoading();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ArrayList<ImageItem> imageItems) {
        // Nine or more images hide the camera row so no more can be added; fewer images show it
        // again.
        if (imageItems.size() >= 9) {
            ll_camera.setVisibility(View.GONE);
        } else {
            ll_camera.setVisibility(View.VISIBLE);
        }

        // 更新图片
        imagePaths = new ArrayList<>(imageItems.size());
        // A new empty list sized to the selection; it is filled only during compression.
        uploadedPaths = new ArrayList<>(imageItems.size());
        for (ImageItem item : imageItems) {
            imagePaths.add(item.path);
        }
        gridview.setAdapter(new ImageGridAdapter(context, imageItems));
        LogManager.i("ImageItem : " + imageItems.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the delivery of image lists once the activity is destroyed.
        EventBus.getDefault().unregister(this);
        dismissLoading();
    }

}
