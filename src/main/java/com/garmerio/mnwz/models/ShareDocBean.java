/*
 * Gson target for a share reply: an err code and a data block holding type, title, describe, img,
 * url and id. data is null when the reply has no data object.
 */
package com.garmerio.mnwz.models;

//分享文案
public class ShareDocBean {
    private int err;
    private Data data;

    public int getErr() {
        return err;
    }

    public Data getData() {
        return data;
    }

    /**
     * Each field holds the reply's value as sent; Gson leaves a missing one null or 0.
     */
    public static class Data {
        private int type;
        private String title;
        private String describe;
        private String img;
        private String url;
        private int id;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public int getId() {
            return id;
        }
    }
}
