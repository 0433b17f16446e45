/*
 * Gson target for action replies: err 0 means success, msg explains the result, and key and
 * cur_wzb follow an exchange.
 */
package com.garmerio.mnwz.models;

//操作结果：兑换、邀请码、修改信息
public class ResultBean {
    private int err;
    private String msg;
    private String key;
    private int cur_wzb;

    public int getErr() {
        return err;
    }

    public String getMsg() {
        return msg;
    }

    public String getKey() {
        return key;
    }

    public int getCur_wzb() {
        return cur_wzb;
    }
}
