/*
 * Request and dialog helpers shared by the pages. request adds sid, a millisecond ts and an HMAC
 * sign built from the sorted parameters, then posts the map as JSON to Const.API_URL, tagged with
 * its owner so pages can cancel it. The reward, sign-in and record calls are built on request;
 * they write the returned balance into Const.coinBalance or show the result through
 * showNoticeDialog. Play settings move between Const and SharedPreferences through savePlayCount
 * and loadPlayConfig.
 */
package com.garmerio.mnwz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.garmerio.mnwz.constants.Const;
import com.garmerio.mnwz.models.DaySignBean;
import com.garmerio.mnwz.models.PMDBean;
import com.garmerio.mnwz.models.WZBBean;
import com.garmerio.mnwz.view.ToastDialog2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OtherUtil {
    private static final String tag = "OtherUtil";

    //按参数名排序拼接 k=v&
    public static String buildSignString(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder();
        // A TreeMap copy orders the keys by String natural order, e.g. {ts=9, cmd=404, id=7} gives
        // cmd=404&id=7&ts=9& with a trailing &.
        for (Map.Entry<String, Object> entry : new TreeMap<>(map).entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        return sb.toString();
    }

    //加上sid、ts、签名后请求服务器
    public static void request(Object owner, Map<String, Object> map, StringCallback callback) {
        // The caller's map is changed in place; before login stores a sid the value is null and is
        // signed as sid=null.
        map.put("sid", Const.sid);
        map.put("ts", String.valueOf(System.currentTimeMillis()));
        // Signed before sign is added, so the signature covers every other pair plus the fixed
        // trailing key pair, never itself.
        map.put("sign", HMACSHA1.sign(buildSignString(map) + "key=YOUR_SIGN_KEY"));
        String data = new Gson().toJson(map);
        LogsUtil.log(tag, "date:" + data);
        // owner is the OkGo tag that BaseFragment and MainActivity cancel by; a null owner ties
        // the call to no page.
        OkGo.<String>post(Const.API_URL)
                .tag(owner)
                .upJson(data)
                .execute(callback);
    }

    //视频奖励
    public static void sendVideoReward(int type, String platform, int count) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cmd", 202);
        map.put("type", type);
        map.put("platform", platform);
        map.put("count", count);
        request(null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogsUtil.log(tag, "videoReward:" + response.body());
                // Only Const changes here; the key tab shows the new balance the next time it is
                // made visible.
                Const.coinBalance = new Gson().fromJson(response.body(), WZBBean.class).getCur_wzb();
            }
        });
    }

    //签到
    public static void finishSignIn(int op) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cmd", 203);
        map.put("op", op);
        request(null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogsUtil.log(tag, "signIn:" + response.body());
                Const.coinBalance = new Gson().fromJson(response.body(), DaySignBean.class).getCur_wzb();
                // The sign-in flag is cleared only after a successful reply.
                Const.isSignInVideo = false;
            }
        });
    }

    //记录列表(兑换记录、邀请记录)显示在提示框里
    public static void showRecords(final Context context, final Activity activity, int cmd, final String emptyText) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cmd", cmd);
        request(activity, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                List<String> list = new Gson().fromJson(response.body(), PMDBean.class).getList();
                // An empty list shows emptyText; otherwise the entries are joined with <br>, e.g.
                // [a, b] becomes a<br>b.
                showNoticeDialog(context, activity, list.isEmpty() ? emptyText : TextUtils.join("<br>", list));
            }
        });
    }

    public static void savePlayCount(SharedPreferences.Editor editor) {
        editor.putInt("playCount", Const.playCount);
        editor.putInt("curPlayCount", Const.curPlayCount);
        // apply() writes in the background, but the in-memory values change at once.
        editor.apply();
    }

    public static void loadPlayConfig(SharedPreferences preferences) {
        // Each stored value falls back to the current Const value, so a missing key leaves Const
        // unchanged.
        Const.CURVIDEO = preferences.getInt("curvideo", Const.CURVIDEO);
        Const.showVideo = preferences.getBoolean("showvideo", Const.showVideo);
        Const.playCount = preferences.getInt("playCount", Const.playCount);
        Const.curPlayCount = preferences.getInt("curPlayCount", Const.curPlayCount);
    }

    public static void showNoticeDialog(Context context, Activity activity, String str) {
        showTipDialog(context, activity, str, 2);
    }

    public static void showTipDialog(Context context, Activity activity, String str, int operate) {
        final ToastDialog2 dialog = new ToastDialog2(context, activity);
        dialog.setMessage(str);
        // Only operate 2 sets the confirm text; other values keep ToastDialog2's own text.
        if (operate == 2) {
            dialog.setConfirmText("确定");
        }
        // Both buttons just dismiss the dialog, so it only informs.
        dialog.setOnListener(new ToastDialog2.OnListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
