/*
 * Sends a POST that names the story read-count method, with the story id as parameter "id", to the
 * secondary API centre URL. Error toasts are turned off and both result callbacks are empty, so a
 * failed count update is invisible to the reader and the caller.
 */
package com.mellevia.ws.helper;

import android.content.Context;

import com.core.common.request.Method;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.request.callback.ResultRequest;

import java.util.HashMap;
import java.util.Map;

public class StoryReader {

    public void increaseReadCount(Context context, String storyId) {
        ResultRequest apiRequest = new ResultRequest(context);
        apiRequest.setShowErrorToast(false);
        Map<String, String> params = new HashMap<>();
        params.put("id", storyId);
        apiRequest.request("app.story.increReadCount", Method.POST, ApiUrls.getApiCenterSecondaryUrl(), params, new ResultCallback() {
            // the result of this request is not used
            @Override
            public void onResult(int errorCode, String message, String content, ResultInfo resultInfo) {

            }

            @Override
            public void onResult(int errorCode, String message, ResultInfo resultInfo) {

            }
        });
    }
}
