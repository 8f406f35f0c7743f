package com.mellevia.ws;

import android.content.Context;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.Preferences;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.TokenManager;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.support.JsonUtils;
import com.mellevia.ws.support.RequestSigner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest extends AppTestSupport {

    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private static String accessToken(Preferences prefs) {
        String json = prefs.getPrefString("PKEY_TOKEN_OBJECT");
        return json.isEmpty() ? "" : GsonUtils.fromJson(json, com.mellevia.ws.request.model.Token.class).getAccess_token();
    }

    @Test
    public void tokenIsObtainedStoredAndRefreshed() {
        final Preferences prefs = new Preferences(app);
        final AtomicReference<String> got = new AtomicReference<>();
        TokenManager.getInstance(app).requestToken(new RequestListener() {
            @Override
            public void onSuccess(int code, String json) {
                got.set(json);
            }

            @Override
            public void onFailure(int code, String error) {
                got.set("failed " + code);
            }
        });
        waitFor(() -> got.get() != null);
        final String first = accessToken(prefs);
        assertFalse(first.isEmpty());

        prefs.setPrefLong("PKEY_TOKEN_GET_TIME", System.currentTimeMillis() - 24 * 3600 * 1000L);
        TokenManager.getInstance(app).checkToken();
        waitFor(() -> !accessToken(prefs).equals(first) && !accessToken(prefs).isEmpty());
        assertNotEquals(first, accessToken(prefs));
        assertTrue(server.getCalls().toString().contains("refresh_token"));
    }

    @Test
    public void timeChangeBroadcastFetchesANewToken() {
        final Preferences prefs = new Preferences(app);
        waitFor(() -> !accessToken(prefs).isEmpty());
        final String first = accessToken(prefs);
        app.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_TIME_CHANGED));
        waitFor(() -> !accessToken(prefs).equals(first) && !accessToken(prefs).isEmpty());
    }

    @Test
    public void refusedRpcShowsItsMessage() {
        // sent once the start-up token is stored, as from a screen: the sign and the body each read the stored token
        waitFor(() -> !accessToken(new Preferences(app)).isEmpty());
        final AtomicReference<ResultInfo> info = new AtomicReference<>();
        MyApplication.requestManager.request("user.sendCode", Method.POST, WeshareApiUrls.getApiCenterUrl2(),
                Collections.singletonMap("mobilePhone", "123"), new ResultCallback() {
                    @Override
                    public void onResult(int code, String msg, ResultInfo result) {
                        info.set(result);
                    }

                    @Override
                    public void onResult(int code, String msg, String results, ResultInfo result) {
                        info.set(result);
                    }
                });
        waitFor(() -> info.get() != null);
        assertFalse(info.get().isIsSuccess());
        assertEquals("手机号码格式不正确", info.get().getMsg());
        waitFor(() -> "手机号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void restErrorBodyReachesErrorInfo() {
        final AtomicReference<ErrorInfo> error = new AtomicReference<>();
        AuthHttpRequest request = new AuthHttpRequest(app);
        request.setShowErrorToast(false);
        request.performRequest(Method.GET, WeshareApiUrls.getLoginSmsCodeUrl("123"), new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String result) {
            }

            @Override
            public void onFailure(int statusCode, String message, ErrorInfo errorInfo) {
                error.set(errorInfo);
            }
        });
        waitFor(() -> error.get() != null);
        assertEquals("手机号码格式不正确", error.get().getMessage());
    }

    @Test
    public void wrongSignIsRefused() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("mobilePhone", "13800138000"));
        String tampered = RequestSigner.buildTokenJson(app, "0000", "user.sendCode", params);
        String codeBefore = server.getLastCode("13800138000");
        final AtomicReference<String> reply = new AtomicReference<>();
        new AuthHttpRequest(app).performRequest(Method.POST, WeshareApiUrls.getApiCenterUrl2(), tampered, new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String result) {
                reply.set(result);
            }

            @Override
            public void onFailure(int statusCode, String message, ErrorInfo errorInfo) {
                reply.set(message);
            }
        });
        waitFor(() -> reply.get() != null);
        ResultInfo info = GsonUtils.fromJson(JsonUtils.getJsonString("user.sendCode", reply.get()), ResultInfo.class);
        assertFalse(info.isIsSuccess());
        assertEquals(codeBefore, server.getLastCode("13800138000"));
    }
}
