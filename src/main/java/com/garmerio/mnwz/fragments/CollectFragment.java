/*
 * Drives a reward screen: it shows the coin balance, a scrolling server list, and a three-step
 * progress toward a chosen prize. Taps start a rewarded video from one of three ad sources, or a
 * share, and each finished video is reported back to the server. Every server call builds a map
 * with cmd, sid and ts, signs it with HMACSHA1 over OtherUtil.buildSignString plus a key suffix,
 * adds the sign, and posts it as JSON to Const.API_URL. Progress is kept in static Const counters
 * and in the canGetReward and sharing flags. Each tenth completed video turns canGetReward off, so
 * the next tap offers a share instead, until a share is counted in onResume.
 */
package com.garmerio.mnwz.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;
import com.garmerio.lock.config.AdVideoListener;
import com.garmerio.lock.config.CSJBanner;
import com.garmerio.lock.config.CSJNativeExpressAd;
import com.garmerio.lock.config.KSRewardVideoUtils;
import com.garmerio.lock.config.TTAdManagerHolder;
import com.garmerio.mnwz.MainActivity;
import com.garmerio.mnwz.R;
import com.garmerio.mnwz.base.BaseFragment;
import com.garmerio.mnwz.constants.Const;
import com.garmerio.mnwz.models.DaySignBean;
import com.garmerio.mnwz.models.LightBean;
import com.garmerio.mnwz.models.PMDBean;
import com.garmerio.mnwz.models.ShareDocBean;
import com.garmerio.mnwz.models.WZBBean;
import com.garmerio.mnwz.utils.CheckNetwork;
import com.garmerio.mnwz.utils.HMACSHA1;
import com.garmerio.mnwz.utils.LogsUtil;
import com.garmerio.mnwz.utils.OtherUtil;
import com.garmerio.mnwz.utils.PackageUtils;
import com.garmerio.mnwz.utils.VerticalScrolledListview;
import com.garmerio.mnwz.utils.pop.GetPhoneInvitePopupWindow;
import com.garmerio.mnwz.utils.pop.ShareOrVideoPopWindow;
import com.garmerio.mnwz.utils.pop.SharePopupWindow;
import com.garmerio.mnwz.view.ToastDialog2;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Implements RewardVideoADListener so the fragment itself receives every callback of gdtRewardAd,
 * which onCreate builds with this as its listener.
 */
public class CollectFragment extends BaseFragment implements RewardVideoADListener {

    private TTNativeExpressAd nativeAd;//穿山甲信息流
    private TTFullScreenVideoAd fullScreenAd;
    //激励视频
    private TTRewardVideoAd csjRewardAd;
    /**
     * Set true by onADLoad. showGdtVideo reads it to choose between playing gdtRewardAd and
     * falling back to the TTAdNative video.
     */
    private boolean gdtAdLoaded;
    private boolean videoCached;
    /**
     * Set true when a TTAdNative video is skipped and cleared again in onReward.
     */
    private boolean skippedVideo;
    /**
     * Reloaded with Const.bannerCodeId on every onResume.
     */
    private CSJBanner banner;
    /**
     * Loaded while the fragment is visible, and destroyed on pause, on hide and before each reward
     * video; the video close callbacks load it again.
     */
    private CSJNativeExpressAd nativeExpressAd;//穿山甲信息流
    private SharePopupWindow sharePopup;
    private ShareOrVideoPopWindow shareOrVideoPopup;
    private GetPhoneInvitePopupWindow invitePopup;
    private ProgressDialog progressDialog;

    RewardVideoAD gdtRewardAd;
    @BindView(R.id.my_wxb)
    TextView myWxb;
    @BindView(R.id.collect_getkey)
    TextView collectGetkey;
    @BindView(R.id.reward_again)
    ImageView rewardAgain;
    @BindView(R.id.banner_container)
    FrameLayout mExpressContainer;
    /**
     * Filled in onCreateView in the order step 1, 2, 3, so index i is step i+1; loadLightInfo(1)
     * marks the first `light` entries as done.
     */
    public TextView[] lightTexts;
    @BindView(R.id.collect_box)
    RelativeLayout collectBox;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.verticalBanner)
    VerticalScrolledListview verticalBanner;
    @BindView(R.id.ll_pro)
    LinearLayout llPro;
    @BindView(R.id.rl_pro)
    RelativeLayout rlPro;
    @BindView(R.id.reward_have)
    RelativeLayout rewardHave;
    @BindView(R.id.reward_img)
    ImageView rewardImg;
    @BindView(R.id.reward_light1)
    ImageView rewardLight1;
    @BindView(R.id.reward_text_light1)
    TextView rewardTextLight1;
    @BindView(R.id.reward_light2)
    ImageView rewardLight2;
    @BindView(R.id.reward_text_light2)
    TextView rewardTextLight2;
    @BindView(R.id.reward_light3)
    ImageView rewardLight3;
    @BindView(R.id.reward_text_light3)
    TextView rewardTextLight3;
    @BindView(R.id.reward_light_ll)
    LinearLayout rewardLightLl;
    @BindView(R.id.reward_text)
    TextView rewardText;
    @BindView(R.id.reward_pro)
    ProgressBar rewardPro;
    @BindView(R.id.reward_btn)
    TextView rewardBtn;
    /**
     * Parallel to lightTexts, with the same index order.
     */
    public ImageView[] lightImages;

    @BindView(R.id.info_container)
    FrameLayout infoContainer;

    View rootView;
    /**
     * Starts true and goes false when Const.curPlayCount reaches a nonzero multiple of ten. While
     * it is false, the click handlers and the reward dialog offer sharing; onResume sets it back
     * to true after a share.
     */
    private boolean canGetReward=true;
    Unbinder unbinder;
    private TTAdNative adNative;
    //分享类型
    private int shareType;
    //分享标题
    private String shareTitle;
    //分享内容
    private String shareDescribe;
    //分享logo地址
    private String shareImage;
    //分享url
    private String shareUrl;
    //任务ID
    private int taskId;
    private     String tag = "CollectFragment";
    boolean ready = false;
    /**
     * Set by shareToPlatform and cleared by the cancel button or by onResume. onResume treats a
     * true value as one finished share.
     */
    boolean sharing = false;
    /**
     * Copied from the server in loadLightInfo(1); a value of 3 makes reward_btn open the invite
     * popup.
     */
    int lightCount = 0;
    /**
     * Stays empty until loadLightInfo(1) finds a picture URL ending in "png"; while it is empty,
     * reward_btn shows a prompt to pick a prize.
     */
    private String awardPic = "";
    /*友盟分享回调*/
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            SocializeUtils.safeShowDialog(progressDialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogsUtil.log(tag, "onResult=========================");
            SocializeUtils.safeCloseDialog(progressDialog);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(progressDialog);
            LogsUtil.log(tag, "onError=========================");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(progressDialog);
            LogsUtil.log(tag, "onCancel=========================");
        }
    };
    /**
     * Lets onDownloadActive log only once per active stretch; onIdle clears it so the next active
     * download logs again.
     */
    private boolean downloading = false;
    Long timestamp;

    /**
     * Shows the value currently in Const.coinBalance, so it must run after every assignment to
     * that field.
     */
    private void updateCoinText() {
        myWxb.setText("我的王者币：" + Const.coinBalance);
    }

    //金币奖励
    private void requestCoinReward() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cmd", 201);
        map.put("sid", Const.sid);
        map.put("ts", String.valueOf(System.currentTimeMillis()));
        // The sign is computed before "sign" is put into the map, so the signed string never
        // contains the signature itself. The same order is used in every request method here.
        String sign = HMACSHA1.sign(OtherUtil.buildSignString(map) + "key=YOUR_SIGN_KEY");
        map.put("sign", sign);
        Gson gson = new Gson();
        String data = gson.toJson(map);
        Log.e(tag, "date:" + data);
        // tag(this) groups the request under this fragment in OkGo, so it can be cancelled by tag.
        OkGo.<String>post(Const.API_URL)
                .tag(this)
                .upJson(data)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogsUtil.log(tag, response.code() + "getCard:" + response.body());
                        WZBBean wzbBean = gson.fromJson(response.body(), WZBBean.class);
                        // The stored balance comes from the server's total (cur_wzb) and is not
                        // summed locally; add_wzb is used only in the message.
                        Const.coinBalance = wzbBean.getCur_wzb();
                        String content = "<font color=\"#000000\">获得</font><big><font color=\"#FEC303\">" + wzbBean.getAdd_wzb() + "</font></big><font color=\"#000000\">王者币</font>";
                        showRewardDialog(context, getActivity(), content, 2);
                        updateCoinText();

                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getContext(), "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Requests cmd 402 and hands the PMDBean list to the vertical scrolling view. An empty list
     * hides the txt1 label instead.
     */
    private void loadVerticalBanner() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cmd", 402);
        map.put("sid", Const.sid);
        map.put("ts", String.valueOf(System.currentTimeMillis()));
        String sign = HMACSHA1.sign(OtherUtil.buildSignString(map) + "key=YOUR_SIGN_KEY");
        map.put("sign", sign);
        Gson gson = new Gson();
        String data = gson.toJson(map);
        Log.e(tag, "date:" + data);
        Log.e(tag, data);
        OkGo.<String>post(Const.API_URL)
                .tag(this)
                .upJson(data)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogsUtil.log(tag, response.code() + "getKey:" + response.body());
                        PMDBean pmdBean = gson.fromJson(response.body(), PMDBean.class);
                        if (pmdBean.getList().size() != 0) {
                            verticalBanner.setData(pmdBean.getList());
                        } else {
                            txt1.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getContext(), "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Posts cmd 306 with the given op. Only op 1 changes the UI: it sets the prize image, the
     * played/needed progress, the finished steps and lightCount. Any other op, such as 2 after a
     * video closes, only sends the request and logs the reply.
     */
    private void loadLightInfo(final int op) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cmd", 306);
        map.put("sid", Const.sid);
        map.put("op", op);
        map.put("ts", String.valueOf(System.currentTimeMillis()));
        String sign = HMACSHA1.sign(OtherUtil.buildSignString(map) + "key=YOUR_SIGN_KEY");
        map.put("sign", sign);
        Gson gson = new Gson();
        String data = gson.toJson(map);
        Log.e(tag, "date:" + data);
        OkGo.<String>post(Const.API_URL)
                .tag(this)
                .upJson(data)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String str = response.body();
                        LogsUtil.log(tag, " getLightInfo:" + str);
                        LightBean lightBean = new Gson().fromJson(str, LightBean.class);
                        if (op == 1) {
                            // Only a picture URL ending in "png" counts as a chosen prize.
                            // Otherwise awardPic and the rewardHave visibility stay as they were.
                            if (lightBean.getAward().getPic().endsWith("png")) {
                                awardPic = lightBean.getAward().getPic();
                                rewardHave.setVisibility(View.VISIBLE);
                                Glide.with(context).load(lightBean.getAward().getPic())
                                        .placeholder(R.drawable.skin_loading)//图片加载出来前，显示的图片
                                        .error(R.drawable.skin_no_net) //图片加载失败后，显示的图片
                                        .into(rewardImg);
                            }
                            rewardText.setText(lightBean.getPlayad() + "/" + lightBean.getNeedad());
                            // The float cast avoids integer division. For example, playad 3 and
                            // needad 5 give 3/5 = 0.6, times 100 is 60; without the cast, 3/5
                            // would give 0.
                            rewardPro.setProgress((int) ((float) lightBean.getPlayad() / lightBean.getNeedad() * 100));
                            // Steps are only ever marked done, never reset here, so a step done
                            // earlier stays highlighted for the life of the view.
                            for (int i = 0; i < lightBean.getLight(); i++) {
                                lightImages[i].setBackground(context.getResources().getDrawable(R.drawable.reward_light_sel));
                                lightTexts[i].setText("已完成");
                            }
                            lightCount = lightBean.getLight();
                            // Once all three steps are done, the progress bar is hidden and the
                            // button text changes to claim. From then on onViewClicked routes the
                            // button to the invite popup.
                            if (lightCount == 3) {
                                rewardPro.setVisibility(View.GONE);
                                rewardBtn.setText("领取");
                            }

                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        LogsUtil.log(tag, response.code() + "getShareDocument failed:" + response.body());

                    }
                });

    }

    /**
     * Replaces the confirm listener on each call. Confirming closes the invite popup and opens the
     * share popup, so the invite flow ends in a share.
     */
    private void showInviteDialog() {
        invitePopup.showPopup();
        invitePopup.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invitePopup.dismissPopup();
                setSharePopupListeners();
            }
        });
    }

    /**
     * Requests cmd 105 and stores the share fields only when err is 0. On any other reply or a
     * failed request, the fields keep their earlier values.
     */
    private void loadShareDocument() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cmd", 105);
        map.put("sid", Const.sid);
        map.put("ts", String.valueOf(System.currentTimeMillis()));
        String sign = HMACSHA1.sign(OtherUtil.buildSignString(map) + "key=YOUR_SIGN_KEY");
        map.put("sign", sign);

        Gson gson = new Gson();
        String data = gson.toJson(map);
        Log.e(tag, "date:" + data);
        OkGo.<String>post(Const.API_URL)
                .tag(this)
                .upJson(data)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String str = response.body();
                        LogsUtil.log(tag, " getShareDocument:" + str);
                        ShareDocBean shareDocBean = new Gson().fromJson(str, ShareDocBean.class);
                        if (shareDocBean.getErr() == 0) {
                            shareType = shareDocBean.getData().getType();
                            shareTitle = shareDocBean.getData().getTitle();
                            shareDescribe = shareDocBean.getData().getDescribe();
                            shareImage = shareDocBean.getData().getImg();
                            shareUrl = shareDocBean.getData().getUrl();
                            taskId = shareDocBean.getData().getId();
                            LogsUtil.log(tag, "TASK_ID:" + taskId);

                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        LogsUtil.log(tag, response.code() + "getShareDocument failed:" + response.body());

                    }
                });

    }

    /**
     * Offers either a share or a video. Each button closes the popup first and then continues into
     * setSharePopupListeners or dispatchRewardVideo.
     */
    private void showShareOrVideoDialog() {
        shareOrVideoPopup.showPopup();
        shareOrVideoPopup.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareOrVideoPopup.dismiss();
                setSharePopupListeners();
            }
        });
        shareOrVideoPopup.videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareOrVideoPopup.dismiss();
                dispatchRewardVideo();
            }
        });

    }

    /**
     * Loads asynchronously. The ad becomes usable only when onRewardVideoAdLoad stores it in
     * csjRewardAd, and loadAndShowCsjVideo checks that field after a fixed delay.
     */
    private void loadRewardVideo(String codeId, int orientation) {//加载穿山甲视频
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(1080, 1920)
                .setImageAcceptedSize(1080, 1920)
                .setUserID("" + Const.userId)//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) //期望视频的播放方向
                .build();

        //请求广告，对请求回调的广告作渲染处理
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogsUtil.log(tag, "load code:" + code);
                LogsUtil.log(tag, "load error:" + message);

            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
                LogsUtil.log(tag, "rewardVideoAd video cached");
            }

            //视频广告素材加载到，如titile,视频url等，不包括视频文件
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogsUtil.log(tag, "rewardVideoAd loaded");
                csjRewardAd = ad;
                csjRewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogsUtil.log(tag, "rewardVideoAd show");
                    }


                    @Override
                    public void onAdVideoBarClick() {
                        LogsUtil.log(tag, "rewardVideoAd bar click");
                    }

                    // Sign-in videos finish the sign-in with 2 and report reward type 5. Other
                    // videos report the step with loadLightInfo(2), report reward type 1, and
                    // reload the express ad that dispatchRewardVideo destroyed.
                    @Override
                    public void onAdClose() {
                        LogsUtil.log(tag, "rewardVideoAd close curAction:");
                        if (Const.isSignInVideo) {
                            Log.e(tag,"3签到-穿山甲");
                            OtherUtil.finishSignIn(2);
                            OtherUtil.sendVideoReward(5,"CSJ",1);
                        } else {
                            loadLightInfo(2);
                            OtherUtil.sendVideoReward(1,"CSJ",1);
                            nativeExpressAd.loadExpressAd(Const.nativeExpressCodeId);
                        }
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        LogsUtil.log(tag, "rewardVideoAd complete");
                        Const.playCount++;//修改观看次数
                        Const.curPlayCount++;//当前观看次数
                        if(Const.curPlayCount%10==0&&Const.curPlayCount!=0){
                            canGetReward=false;
                        }
                        OtherUtil.savePlayCount(getEditor());
                        LogsUtil.log(tag, "rewardVideoAd complete  Const.playCount:" + Const.playCount);
                    }

                    @Override
                    public void onVideoError() {
                        LogsUtil.log(tag, "rewardVideoAd error");
                    }


                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.e(tag, "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + errorCode + " name2:" + errorMsg);
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogsUtil.log(tag, "rewardVideoAd has onSkippedVideo");
                        skippedVideo = true;
                    }

                });
                // The download callbacks only log, apart from keeping the `downloading` flag in
                // step.
                csjRewardAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        downloading = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!downloading) {
                            downloading = true;
                            LogsUtil.log(tag, "下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogsUtil.log(tag, "下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogsUtil.log(tag, "下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogsUtil.log(tag, "下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogsUtil.log(tag, "安装完成，点击下载区域打开");
                    }
                });
            }
        });
    }

    /**
     * Type 1 shares the image at shareImage with the logo as its thumbnail. Type 2 shares a web
     * link with title, description and logo thumbnail. Any other type sends nothing.
     */
    private void shareToPlatform(SHARE_MEDIA platform) {
        Log.e(tag, "share type:" + shareType);
        // Set before the share starts, so that when the user comes back from the target app,
        // onResume counts the share.
        sharing = true;
        if (shareType == 1) {
            UMImage umImage = new UMImage(getActivity(), shareImage);//网络图片
            UMImage thumb = new UMImage(getActivity(), R.drawable.logo);
            umImage.setThumb(thumb);
            Log.e(tag, "share type:1");
            new ShareAction(getActivity()).withMedia(umImage).setPlatform(platform).setCallback(shareListener).share();
        } else if (shareType == 2) {
            Log.e(tag, "share type:2");
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(shareTitle);//标题
            UMImage thumb = new UMImage(getActivity(), R.drawable.logo);
            web.setThumb(thumb);  //缩略图

            web.setDescription(shareDescribe);//描述
            new ShareAction(getActivity()).withMedia(web).setPlatform(platform).setCallback(shareListener).share();
        }
    }

    /**
     * Requests cmd 303 and shows the coins added for a share from a DaySignBean reply, then stores
     * the server's total balance and redraws it.
     */
    private void requestShareReward() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cmd", 303);
        map.put("sid", Const.sid);
        map.put("ts", String.valueOf(System.currentTimeMillis()));
        String sign = HMACSHA1.sign(OtherUtil.buildSignString(map) + "key=YOUR_SIGN_KEY");
        map.put("sign", sign);
        Gson gson = new Gson();
        String data = gson.toJson(map);
        Log.e(tag, "date:" + data);
        OkGo.<String>post(Const.API_URL)
                .tag(this)
                .upJson(data)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogsUtil.log(tag, response.code() + "shareReward:" + response.body());
                        DaySignBean signBean = gson.fromJson(response.body(), DaySignBean.class);
                        String content = "<font color=\"#000000\">获得</font><big><big><font color=\"#FEC303\">" + signBean.getAdd_wzb() + "</font></big></big><font color=\"#000000\">王者币</font>";
                        showRewardDialog(context, getActivity(), content, 2);
                        Const.coinBalance = signBean.getCur_wzb();
                        updateCoinText();

                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getContext(), "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Shows fullScreenAd once and then clears the field, so the same ad is never shown twice. With
     * no ad present, it only shows a loading toast.
     */
    private void showFullScreenAd() {
        if (fullScreenAd != null) {
            //在获取到广告后展示
            fullScreenAd.showFullScreenVideoAd(getActivity());
            fullScreenAd = null;
        } else {
            Toast.makeText(context, "正在加载广告...", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Shows the share popup and binds its four buttons each time it is called. A share button
     * closes the popup only when the target app is installed; otherwise a toast appears and the
     * popup stays open.
     */
    void setSharePopupListeners() {
        sharePopup.showPopup();
        //设置分享弹窗 sharePopup
        sharePopup.qqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isQQInstalled(getContext())) {
                    shareToPlatform(SHARE_MEDIA.QQ);
                    sharePopup.dismissPopup();
                } else {
                    showToast("您还没有安装QQ，不能分享哦");
                }
            }
        });

        sharePopup.wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isWeixinInstalled(getContext())) {
                    shareToPlatform(SHARE_MEDIA.WEIXIN);
                    sharePopup.dismissPopup();
                } else {
                    showToast("您还没有安装微信，不能分享哦");
                }
            }
        });

        sharePopup.momentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isWeixinInstalled(getContext())) {
                    shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                    sharePopup.dismissPopup();
                } else {
                    showToast("您还没有安装微信，不能分享朋友圈哦");
                }
            }
        });
        // Clearing `sharing` here keeps onResume from counting a share that never happened.
        sharePopup.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharing = false;
                sharePopup.dismissPopup();
            }
        });
    }

    /**
     * Starts a load and, 800 ms later, shows the ad only if it has arrived by then. A slower load
     * leaves the ad in csjRewardAd and shows the loading toast.
     */
    void loadAndShowCsjVideo() {
        loadRewardVideo(Const.rewardVideoCodeId, TTAdConstant.VERTICAL);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (CheckNetwork.isNetworkConnected(getContext())) {
                    if (csjRewardAd != null) {
                        //展示广告，并传入广告展示的场景
                        csjRewardAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        // Cleared right after showing, so a later call needs a fresh load and
                        // never replays the same ad.
                        csjRewardAd = null;
                    } else {
                        Toast.makeText(getContext(), "正在加载广告...", Toast.LENGTH_SHORT).show();
                    }
                } else Toast.makeText(getContext(), "当前没有网络", Toast.LENGTH_SHORT).show();
            }
        }, 800);

    }

    /**
     * Plays the loaded RewardVideoAD only if it has not been shown and is more than 1000 ms before
     * its expiry, both measured on SystemClock.elapsedRealtime. For example, an expiry of 500000
     * gives a limit of 499000, so a current time of 499500 shows nothing. If no ad is loaded, it
     * falls back to the TTAdNative video.
     */
    private void showGdtVideo() {
        Log.e(tag, "showVideo_gdt adLoaded:" + gdtAdLoaded);
        if (gdtAdLoaded) {
            if (!gdtRewardAd.hasShown()) {
                long delta = 1000;
                //广告过期前才展示
                final long expireTimestamp = gdtRewardAd.getExpireTimestamp() - delta;
                long nowTimestamp = SystemClock.elapsedRealtime();
                if (nowTimestamp < expireTimestamp) {
                    gdtRewardAd.showAD();
                }
            }
        } else {
            loadAndShowCsjVideo();
        }

    }

    /**
     * Only onClose does work here: it reports the step with loadLightInfo(2) and reward type 1
     * under the "KSLM" tag.
     */
    private void showKsVideo() {
        KSRewardVideoUtils.getInstance().showRewardVideo(getActivity(), new AdVideoListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onClose() {
                Log.e(tag, "onClose");
                loadLightInfo(2);
                OtherUtil.sendVideoReward(1,"KSLM",1);
            }

            @Override
            public void onVideoError() {
            }
        });
    }

    /**
     * Destroys the express ad first; the close callbacks reload it after the video. loadPlayConfig
     * refreshes Const.CURVIDEO and the counters from preferences before choosing a source. A value
     * of 0 means the day's rewards are used up; 1, 2 and 3 pick a video source; any other value
     * does nothing.
     */
    void dispatchRewardVideo() {
        nativeExpressAd.destroyExpressAd();
        OtherUtil.loadPlayConfig(getPreferences());
        LogsUtil.log("Const.CURVIDEO", "" + Const.CURVIDEO);
        LogsUtil.log("Const.cur_playCount", "" + Const.curPlayCount);
        if (Const.CURVIDEO == 0) {
            OtherUtil.showNoticeDialog(context, getActivity(), "今日奖励已全部发放完毕，请明日再来");
        } else if (Const.CURVIDEO == 1) {
            loadAndShowCsjVideo();
        } else if (Const.CURVIDEO == 2) {
            showGdtVideo();

        } else if (Const.CURVIDEO == 3) {
            showKsVideo();

        }
    }

    /**
     * Called on every onResume, so a new RewardVideoAD load is requested each time the fragment
     * comes back.
     */
    public void loadGdtAd() {
        gdtRewardAd.loadAD();
    }

    @Override
    public void onADClick() {
        LogsUtil.log(tag, "onADClick");
    }

    /**
     * Does the same close work as the TTAdNative path, under the "YLH" tag. It also raises
     * curPlayCount here and applies the same multiple-of-ten rule to canGetReward.
     */
    @Override
    public void onADClose() {
        loadLightInfo(2);
        OtherUtil.sendVideoReward(1,"YLH",1);
        Const.curPlayCount++;//当前观看次数
        if(Const.curPlayCount%10==0&&Const.curPlayCount!=0){
            canGetReward=false;
        }
        nativeExpressAd.loadExpressAd(Const.nativeExpressCodeId);
    }

    @Override
    public void onADExpose() {
        LogsUtil.log(tag, "onADExpose");
    }

    @Override
    public void onADLoad() {
        gdtAdLoaded = true;
        String msg = "load ad success ! expireTime = " + new Date(gdtRewardAd.getExpireTimestamp());
        LogsUtil.log(tag, msg);
    }

    @Override
    public void onADShow() {
        LogsUtil.log(tag, "onADShow");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);//分享
    }

    /**
     * adNative and gdtRewardAd are created here, before any view exists, because loadRewardVideo
     * and loadGdtAd use them from onResume and the click handlers on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adNative = TTAdManagerHolder.get().createAdNative(context.getApplicationContext());//穿山甲

        gdtRewardAd = new RewardVideoAD(getActivity(), Const.gdtRewardPosId, this);//gdt
    }

    /**
     * ButterKnife.bind must run before anything reads the bound views. The banner, the express ad
     * and the light arrays all take bound containers or views, which are still null before
     * binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = createContentView(inflater, R.layout.fragment_collect, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        banner = new CSJBanner(mExpressContainer, getActivity());
        shareOrVideoPopup = new ShareOrVideoPopWindow(getActivity());
        sharePopup = new SharePopupWindow(getActivity());
        invitePopup = new GetPhoneInvitePopupWindow(getActivity());
        nativeExpressAd = new CSJNativeExpressAd(infoContainer, getActivity());
        nativeExpressAd.loadExpressAd(Const.nativeExpressCodeId);
        loadShareDocument();
        loadVerticalBanner();

        lightImages = new ImageView[]{rewardLight1, rewardLight2, rewardLight3};
        lightTexts = new TextView[]{rewardTextLight1, rewardTextLight2, rewardTextLight3};

        return rootView;
    }

    /**
     * After unbind, the bound views are null, so network callbacks that arrive later must not
     * reach them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Shows a toast only when the SDK message equals its network-unavailable text; every error is
     * logged.
     */
    @Override
    public void onError(AdError adError) {
        String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        if (adError.getErrorMsg().equals("网络不可用")) {
            showToast("无网络可用，请检查网络是否连接");
        }
        LogsUtil.log(tag, msg);
    }

    /**
     * Hide and show switch tabs without pausing the fragment, so the express ad is loaded or
     * destroyed here to follow visibility.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(tag, "onHiddenChanged:" + hidden);
        if (!hidden) {
            nativeExpressAd.loadExpressAd(Const.nativeExpressCodeId);
        } else {
            nativeExpressAd.destroyExpressAd();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(tag, "onPause");
        if (nativeExpressAd != null) {
            nativeExpressAd.destroyExpressAd();
        }
    }

    /**
     * Each return refreshes the banner, preloads the KSRewardVideoUtils and RewardVideoAD videos,
     * redraws the balance and requests the light progress with op 1. The express ad is loaded only
     * when the fragment is not hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(tag, tag + ":onResume");
        banner.loadBannerAd(Const.bannerCodeId);//回来时刷新banner
        KSRewardVideoUtils.getInstance().loadRewardVideo(context);
        loadGdtAd();
        updateCoinText();
        loadLightInfo(1);
        if (!isHidden()) {
            nativeExpressAd.loadExpressAd(Const.nativeExpressCodeId);
        }

        // Coming back with `sharing` still set counts one share and re-enables rewards. A third
        // share, for example, moves shareCount from 2 to 3.
        if (sharing) {
            Const.shareCount++;//分享数
            sharing = false;
            canGetReward=true;
        }
    }

    @Override
    public void onReward() {
        skippedVideo = false;
        LogsUtil.log(tag, "onReward");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(tag, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(tag, "onStop");
    }

    @Override
    public void onVideoCached() {
        videoCached = true;
        LogsUtil.log(tag, "onVideoCached");
    }

    @Override
    public void onVideoComplete() {
        LogsUtil.log(tag, "onVideoComplete");
    }

    /**
     * isNotFastClick filters repeated taps. When Const.showVideo is false, both buttons just
     * report reward type 1 without playing a video.
     */
    @OnClick({R.id.reward_btn, R.id.reward_img, R.id.collect_getkey})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collect_getkey:
                if (isNotFastClick()) {
                    if (Const.showVideo) {
                        Log.e(tag,""+ (Const.curPlayCount % 10));
                        Log.e(tag,""+Const.curPlayCount);
                        Log.e(tag,""+canGetReward);
                        Log.e(tag,""+Const.shareCount);
                        // Offers the share choice only at a nonzero multiple of ten plays, with
                        // canGetReward off and fewer than 9 shares. For example, curPlayCount 20,
                        // canGetReward false and shareCount 3 open the popup, while shareCount 9
                        // goes straight to a video.
                        if (Const.curPlayCount % 10 == 0 && Const.curPlayCount != 0 && !canGetReward && Const.shareCount < 9) {//分享按钮
                            Log.e(tag,"分享");
                            showShareOrVideoDialog();
                        } else {
                            dispatchRewardVideo();
                        }
                    } else {
                        OtherUtil.sendVideoReward(1,"CSJ",1);
                    }
                }
                break;
            case R.id.reward_btn:
                if(isNotFastClick()){
                    if(awardPic.equals("")){
                        OtherUtil.showTipDialog(context,getActivity(),"请选择奖品",2);
                    }else {
                        if (Const.showVideo) {
                            // Three finished steps take priority over the share rule and open the
                            // invite popup.
                            if(lightCount ==3){
                                showInviteDialog();
                            }else if (Const.curPlayCount % 10 == 0 && Const.curPlayCount != 0 && !canGetReward) {//分享按钮
                                if(Const.shareCount<9) {
                                    Log.e(tag,"分享");
                                    showShareOrVideoDialog();
                                }else{
                                    dispatchRewardVideo();
                                }
                            } else {
                                dispatchRewardVideo();
                            }
                        } else {
                            OtherUtil.sendVideoReward(1,"CSJ",1);
                        }
                    }
                }

                break;
            case R.id.reward_img:
                // Switches MainActivity to tab 1 through its static instance.
                MainActivity.instance.switchTab(1);
                break;
        }
    }

    /**
     * The dialog cannot be cancelled by the back key, and operate 2 sets the confirm text.
     * Confirming runs the same share-or-video rule as reward_btn, so claiming a reward leads
     * straight into the next video or share.
     */
    public void showRewardDialog(Context context, Activity activity, String str, int operate) {
        ToastDialog2 dialog = new ToastDialog2(context, activity);
        dialog.setCancelable(false);
        dialog.setMessage(str);
        if (operate == 2) {
            dialog.setConfirmText("确定");
        }
        dialog.setOnListener(new ToastDialog2.OnListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                if (Const.curPlayCount % 10 == 0 && Const.curPlayCount != 0 && !canGetReward) {//分享按钮
                    if(Const.shareCount<9) {
                        Log.e(tag,"分享");
                        showShareOrVideoDialog();
                    }else{
                        dispatchRewardVideo();
                    }
                } else {
                    dispatchRewardVideo();
                }
            }
        });
        dialog.show();
    }

}
