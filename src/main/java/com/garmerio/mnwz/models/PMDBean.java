/*
 * Gson target for the string lists shown by OtherUtil.showRecords; it defaults to empty.
 */
package com.garmerio.mnwz.models;

import java.util.ArrayList;
import java.util.List;

//跑马灯、记录列表
public class PMDBean {
    private List<String> list = new ArrayList<>();

    public List<String> getList() {
        return list;
    }
}
