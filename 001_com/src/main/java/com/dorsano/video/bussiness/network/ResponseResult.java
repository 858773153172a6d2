/*
 * List envelope filled from a reply; Request sends a non-zero code to onError and checks rows for
 * an empty first page.
 */
package com.dorsano.video.bussiness.network;

import java.util.List;

/**
 * 列表数据 {"code":0,"msg":"","rows":[...]}
 */
public class ResponseResult<T> {
    private int code;
    private String msg;
    private List<T> rows;

    public int getCode() {
        return code;
    }

    public List<T> getRows() {
        return rows;
    }
}
