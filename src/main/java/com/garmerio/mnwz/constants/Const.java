/*
 * Process-wide static state that all pages read and write: session id, user id, wzb balance, video
 * settings and play counters, plus the request endpoint and the ad slot ids.
 */
package com.garmerio.mnwz.constants;

public class Const {
    //服务器地址
    public static String API_URL = "https://api.example/sfto_enc_v2/";
    public static String sid;
    public static int userId;
    //王者币
    public static int coinBalance;
    //签到视频
    public static boolean isSignInVideo = false;
    /**
     * Replaced from the showvideo preference by OtherUtil.loadPlayConfig.
     */
    public static boolean showVideo = true;
    //当前视频平台 0无 1穿山甲 2广点通 3快手
    public static int CURVIDEO = 1;
    //观看次数
    public static int playCount;
    //当前观看次数
    public static int curPlayCount;
    //分享数
    public static int shareCount;

    //广告位id
    public static String rewardVideoCodeId = "945000001";
    public static String nativeExpressCodeId = "945000002";
    public static String bannerCodeId = "945000003";
    public static String gdtRewardPosId = "5000000000000001";
}
