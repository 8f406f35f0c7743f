package com.mellevia.ws.request;

import com.mellevia.ws.support.RequestSigner;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 服务器地址配置
 * <p>
 * All hosts derive from one server address, read on every call from the system property
 * {@link #SERVER_PROPERTY} (e.g. "http://127.0.0.1:8080"), so a run can point every request at one
 * server. Without the property the release server {@link #RELEASE_SERVER} is used.
 */
public class ServerConfig {

    public static final String SERVER_PROPERTY = "ws.server";

    public static final String RELEASE_SERVER = "http://www.vacationclub.example";

    /**
     * 当前环境：测试页 RadioGroup 中对应按钮的 id，-1 表示不选中任何按钮
     */
    public static int environment = -1;

    private static String getServer() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.length() == 0) {
            return RELEASE_SERVER;
        }
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /**
     * 是否正式环境
     */
    public static boolean isReleaseEnv() {
        return RELEASE_SERVER.equals(getServer());
    }

    public static String getApiHost() {
        return getServer();
    }

    public static String getBaseUrl() {
        return getServer();
    }

    public static String getMobileHost() {
        return getServer();
    }

    public static String getOrderHost() {
        return getServer();
    }

    public static String getH5BaseUrl() {
        return getMobileHost();
    }

    public static String getH5Url() {
        return getMobileHost() + "/h5";
    }

    public static String getApiCenterUrl() {
        return getServer();
    }

    /**
     * 是否本应用服务器上的地址：只有这些页面在应用内的 WebView 中带着 WSBridge 打开
     */
    public static boolean isOwnUrl(String url) {
        return url != null && (url.equals(getServer()) || url.startsWith(getServer() + "/"));
    }

    /**
     * 用户名密码获取token
     */
    public static String getPasswordTokenUrl(String username, String password) {
        return getTokenUrl("password") + "&username=" + encode(username) + "&password=" + encode(password);
    }

    /**
     * 客户端模式获取token
     */
    public static String getClientCredentialTokenUrl() {
        return getTokenUrl("client_credentials");
    }

    /**
     * 刷新token
     */
    public static String getRefreshTokenUrl(String refreshToken) {
        return getTokenUrl("refresh_token") + "&refresh_token=" + refreshToken;
    }

    private static String getTokenUrl(String grantType) {
        return getApiHost() + "/oauth/oauth2/token?grant_type=" + grantType
                + "&client_id=" + RequestSigner.clientApiKey
                + "&client_secret=" + RequestSigner.clientSecret;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * 图库图片地址：图库按图片原地址提供图片，与大图页显示的地址一致，预加载才能命中缓存
     */
    public static String addPicLibSuffix(String url) {
        return url;
    }
}
