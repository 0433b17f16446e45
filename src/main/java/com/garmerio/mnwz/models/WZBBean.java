/*
 * Carries the coins just added and the balance after adding, exposed only through getters.
 */
package com.garmerio.mnwz.models;

//看视频奖励
public class WZBBean {
    private int add_wzb;
    private int cur_wzb;

    public int getAdd_wzb() {
        return add_wzb;
    }

    public int getCur_wzb() {
        return cur_wzb;
    }
}
