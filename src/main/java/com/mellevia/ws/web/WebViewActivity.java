package com.mellevia.ws.web;

/**
 * 通用  webview
 */
public class WebViewActivity extends BaseWebActivity {

}
