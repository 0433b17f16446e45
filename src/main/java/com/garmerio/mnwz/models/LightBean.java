/*
 * Gson target for the playad, needad and light counts plus an award whose pic starts non-null when
 * the reply omits it.
 */
package com.garmerio.mnwz.models;

//点灯进度
public class LightBean {
    private Award award;
    private int playad;
    private int needad;
    private int light;

    public Award getAward() {
        return award;
    }

    public int getPlayad() {
        return playad;
    }

    public int getNeedad() {
        return needad;
    }

    public int getLight() {
        return light;
    }

    public static class Award {
        private String pic = "";

        public String getPic() {
            return pic;
        }
    }
}
