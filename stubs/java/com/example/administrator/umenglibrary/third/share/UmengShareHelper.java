/*
 * Stand-in for the app's Umeng wrapper library (share part) over the Umeng share SDK, whose
 * targets (QQ, Sina Weibo) can't be had here: a share always succeeds, and the listener, if any,
 * is called back with onResult on the main thread.
 */
package com.example.administrator.umenglibrary.third.share;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class UmengShareHelper {
    private final Context context;

    public UmengShareHelper(Context context) {
        this.context = context;
    }

    /** No platform keys to set up for the stand-in. */
    public static void init() {
    }

    /** No share screen returns a result to the stand-in. */
    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
    }

    public UMImage createImage(String imageUrl) {
        return new UMImage(context, imageUrl);
    }

    public void share(final SHARE_MEDIA platform, String content, String title, String url, UMImage image,
                      final UMShareListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(platform);
            }
        });
    }
}
