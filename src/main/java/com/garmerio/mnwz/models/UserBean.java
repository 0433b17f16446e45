/*
 * Gson target shared by the cmd 101 and cmd 102 replies. Each reply fills only the fields it
 * carries, and the rest keep Java defaults of null or 0.
 */
package com.garmerio.mnwz.models;

//启动(101)与我的信息(102)
public class UserBean {
    private String sid;
    private int uid;
    private int wzb;
    private int curvideo;
    /**
     * A value of 1 turns the showvideo preference on, and any other value turns it off.
     */
    private int showvideo;
    private String invite_code;
    private String from_uid;
    private String try_code;
    /**
     * Passed unchanged to CountdownView.start in MineFragment.
     */
    private long try_time;
    private String task;
    private String qq;

    public String getSid() {
        return sid;
    }

    public int getUid() {
        return uid;
    }

    public int getWzb() {
        return wzb;
    }

    public int getCurvideo() {
        return curvideo;
    }

    public int getShowvideo() {
        return showvideo;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public String getTry_code() {
        return try_code;
    }

    public long getTry_time() {
        return try_time;
    }

    public String getTask() {
        return task;
    }

    public String getQq() {
        return qq;
    }
}
