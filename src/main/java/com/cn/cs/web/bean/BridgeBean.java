/*
 * Model for one JS bridge call. The request keys fill nameSpace, method and json, and the same
 * object carries the reply once errorCode, errorMessage and data are set. readAsJsonObject
 * normalises json, which may arrive either as an object or as a string holding JSON.
 */
package com.cn.cs.web.bean;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * JS 桥接的请求与应答模型，字段名即 JSON 的键：
 * 请求 {nameSpace, method, json}，应答在其上加 {errorCode, errorMessage, data}
 */
public class BridgeBean {
    // 命名空间，如 "cs.util"，第二段为模块
    private String nameSpace;
    // 模块中的方法名
    private String method;
    // 方法参数：JSON 对象，或内容为 JSON 的字符串
    private JsonElement json;
    // 0 成功；1 稍后应答（不回调）；其他为失败
    private int errorCode;
    private String errorMessage;
    // 应答数据
    private Object data;

    public String getNameSpace() {
        return nameSpace;
    }

    public String getMethod() {
        return method;
    }

    public JsonElement getJson() {
        return json;
    }

    /**
     * 把参数读成 JsonObject：对象原样返回，字符串按 JSON 解析，缺省为空对象
     */
    public JsonObject readAsJsonObject(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return new JsonObject();
        }
        if (json.isJsonPrimitive()) {
            // A primitive is read as text and parsed; text that isn't a JSON object throws, e.g.
            // "5" parses to a primitive and getAsJsonObject fails.
            return JsonParser.parseString(json.getAsString()).getAsJsonObject();
        }
        // An array also throws here, since only objects are accepted.
        return json.getAsJsonObject();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
