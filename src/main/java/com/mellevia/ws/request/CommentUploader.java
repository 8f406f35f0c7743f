package com.mellevia.ws.request;

import android.content.Context;

import com.core.common.request.RequestListener2;

import java.util.List;
import java.util.Map;

/**
 * 提交评价：评价内容和图片一起上传
 */
public class CommentUploader {
    private Context context;

    public CommentUploader(Context context) {
        this.context = context;
    }

    public void upload(Map<String, String> params, List<String> paths, String url, RequestListener2 listener) {
        FileUploader.upload(context, params, paths, url, listener);
    }
}
