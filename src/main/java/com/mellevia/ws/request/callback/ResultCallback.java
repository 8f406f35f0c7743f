/*
 * Reports a request's outcome; the four-argument form also carries the extracted results text.
 */
package com.mellevia.ws.request.callback;

import com.mellevia.ws.model.ResultInfo;

public interface ResultCallback {

    void onResult(int code, String msg, ResultInfo result);

    void onResult(int code, String msg, String results, ResultInfo result);

}
