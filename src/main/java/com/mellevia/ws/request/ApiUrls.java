package com.mellevia.ws.request;

/**
 * 同 WeshareApiUrls
 */
public class ApiUrls extends WeshareApiUrls {
}
