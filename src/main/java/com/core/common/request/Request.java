package com.core.common.request;

import java.util.Map;

/**
 * 一次请求的内容：请求头、方式、地址，以及json或表单形式的请求体
 */
public class Request {
    private Map<String, String> heads;
    private Method method;
    private String url;
    private String json;
    private Map<String, String> form;

    public Map<String, String> getHeads() {
        return heads;
    }

    public void setHeads(Map<String, String> heads) {
        this.heads = heads;
    }

    public Method getMethod() {
        return method;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public Map<String, String> getForm() {
        return form;
    }

    public void setForm(Map<String, String> form) {
        this.form = form;
    }

    @Override
    public String toString() {
        return "Request{" + method + " " + url + ", heads=" + heads + ", json=" + json + ", form=" + form + "}";
    }
}
