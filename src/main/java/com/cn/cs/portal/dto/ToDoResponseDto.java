/*
 * To-do count reply; only errcode and data are mapped, so an errmsg key in the JSON is not kept.
 */
package com.cn.cs.portal.dto;

/**
 * 待办数量的返回: {errcode, errmsg, data: ToDoDataDto}
 */
public class ToDoResponseDto {

    private int errcode;
    private ToDoDataDto data;

    public int getErrcode() {
        return errcode;
    }

    public ToDoDataDto getData() {
        return data;
    }
}
