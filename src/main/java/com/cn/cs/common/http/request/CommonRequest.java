/*
 * Collects the parts of one HTTP request as mutable state: three enum settings for method, cover
 * and body encoding, four URL parts, and four separate maps for body, query, header and field
 * parameters. Setters replace the scalar parts and the put methods add one parameter at a time.
 * The getters hand back the maps themselves, so a reader sees every put made before it reads.
 */
package com.cn.cs.common.http.request;

import com.cn.cs.common.http.config.BodyType;
import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;

import java.util.HashMap;
import java.util.Map;

public class CommonRequest {
    /**
     * All enum settings and URL parts start as null and stay null until set, so code reading them
     * must allow for null.
     */
    private MethodType sysMethod = null; // 请求方式
    private CoverType sysCover = null; // 请求功能
    private BodyType sysMedia = null; // 请求编码

    private String sysDomain = null; // URL:域
    private String sysVersion = null; // URL:版本
    private String sysAction = null; // URL:行动
    private String sysPath = null; // URL:路径

    /**
     * The maps are final and created with the object, so their getters never return null; a
     * repeated key overwrites the earlier value and no insertion order is kept.
     */
    private final Map<String, Object> bodyParameter = new HashMap<>(); // body参数
    private final Map<String, Object> queryParameter = new HashMap<>(); // query参数
    private final Map<String, Object> headParameter = new HashMap<>(); // head参数
    private final Map<String, Object> fieldParameter = new HashMap<>(); // field参数

    public MethodType getSysMethod() {
        return sysMethod;
    }

    public void setSysMethod(MethodType sysMethod) {
        this.sysMethod = sysMethod;
    }

    public CoverType getSysCover() {
        return sysCover;
    }

    public void setSysCover(CoverType sysCover) {
        this.sysCover = sysCover;
    }

    public BodyType getSysMedia() {
        return sysMedia;
    }

    public void setSysMedia(BodyType sysMedia) {
        this.sysMedia = sysMedia;
    }

    public String getSysDomain() {
        return sysDomain;
    }

    public void setSysDomain(String sysDomain) {
        this.sysDomain = sysDomain;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public String getSysAction() {
        return sysAction;
    }

    public void setSysAction(String sysAction) {
        this.sysAction = sysAction;
    }

    public String getSysPath() {
        return sysPath;
    }

    public void setSysPath(String sysPath) {
        this.sysPath = sysPath;
    }

    /**
     * Returns the live map, not a copy, so adding or removing entries through it changes this
     * request.
     */
    public Map<String, Object> getBodyParameter() {
        return bodyParameter;
    }

    public void putBodyParameter(String key, Object parameter) {
        this.bodyParameter.put(key, parameter);
    }

    public Map<String, Object> getQueryParameter() {
        return queryParameter;
    }

    public void putQueryParameter(String key, Object parameter) {
        this.queryParameter.put(key, parameter);
    }

    public Map<String, Object> getHeadParameter() {
        return headParameter;
    }

    public void putHeadParameter(String key, Object parameter) {
        this.headParameter.put(key, parameter);
    }

    public Map<String, Object> getFieldParameter() {
        return fieldParameter;
    }

    public void putFieldParameter(String key, Object parameter) {
        this.fieldParameter.put(key, parameter);
    }
}
