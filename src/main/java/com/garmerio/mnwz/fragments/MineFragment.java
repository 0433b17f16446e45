/*
 * Profile tab. It loads the user's id, invite code, inviter, trial code, task text and countdown
 * through cmd 102, and shows a banner plus a native express ad. Two rows open an input dialog
 * whose trimmed text is sent with cmd 103 or cmd 106, and the record row shows the cmd 104
 * results. Other rows copy codes, open a chat or show the version. The share, sign-in and video
 * rows act through the collect page reached via MainActivity.instance.
 */
package com.garmerio.mnwz.fragments;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import cn.iwgang.countdownview.CountdownView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.garmerio.lock.config.CSJBanner;
import com.garmerio.lock.config.CSJNativeExpressAd;
import com.garmerio.mnwz.MainActivity;
import com.garmerio.mnwz.R;
import com.garmerio.mnwz.base.BaseFragment;
import com.garmerio.mnwz.constants.Const;
import com.garmerio.mnwz.models.ResultBean;
import com.garmerio.mnwz.models.UserBean;
import com.garmerio.mnwz.utils.LogsUtil;
import com.garmerio.mnwz.utils.OtherUtil;
import com.garmerio.mnwz.utils.PackageUtils;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BaseFragment {
    @BindView(R.id.mine_id)
    TextView mineId;
    @BindView(R.id.mine_invite_code)
    TextView mineInviteCode;
    @BindView(R.id.mine_timeNum)
    CountdownView mineTimeNum;
    @BindView(R.id.task_get)
    TextView taskGet;
    @BindView(R.id.mine_try_code)
    TextView mineTryCode;
    @BindView(R.id.mine_editcode)
    RelativeLayout mineEditcode;
    @BindView(R.id.mine_invite_recode)
    RelativeLayout mineInviteRecode;
    @BindView(R.id.mine_editinfo)
    RelativeLayout mineEditinfo;
    @BindView(R.id.mine_about)
    RelativeLayout mineAbout;
    @BindView(R.id.mine_fromUid)
    TextView mineFromUid;
    @BindView(R.id.banner_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.info_container)
    FrameLayout infoContainer;

    Unbinder unbinder;
    private String tag = "MineFragment";
    //客服QQ
    private String serviceQQ = "";

    //我的信息
    private void loadInfo() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cmd", 102);
        OtherUtil.request(this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogsUtil.log(tag, "mineInfo:" + response.body());
                UserBean user = new Gson().fromJson(response.body(), UserBean.class);
                mineId.setText("ID：" + user.getUid());
                mineInviteCode.setText(user.getInvite_code());
                // A null or empty from_uid shows 未填写 instead of a blank field.
                mineFromUid.setText(TextUtils.isEmpty(user.getFrom_uid()) ? "未填写" : user.getFrom_uid());
                mineTryCode.setText(user.getTry_code());
                taskGet.setText(user.getTask());
                // Starts the countdown from try_time exactly as the server sent it.
                mineTimeNum.start(user.getTry_time());
                serviceQQ = user.getQq();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("网络请求失败，请稍后重试");
            }
        });
    }

    //输入框弹窗，确定后把输入作为key发给cmd
    private void showInputDialog(String title, final int cmd, final String key) {
        // Created for each dialog and read only when 确定 is pressed.
        final EditText editText = new EditText(context);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("cmd", cmd);
                        // The input is trimmed, so ' ab12 ' is sent as ab12 under the given key.
                        map.put(key, editText.getText().toString().trim());
                        // Tagged with the fragment, so the request is cancelled along with the
                        // view.
                        OtherUtil.request(MineFragment.this, map, new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                ResultBean result = new Gson().fromJson(response.body(), ResultBean.class);
                                // The server's msg is shown whatever err is.
                                showToast(result.getMsg());
                                // Only a successful cmd 103 reloads the profile, so the inviter
                                // field updates; cmd 106 changes nothing on screen.
                                if (result.getErr() == 0 && cmd == 103) {
                                    loadInfo();
                                }
                            }
                        });
                    }
                })
                .show();
    }

    private void copy(CharSequence text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is code, and the toast repeats the text that was copied.
        manager.setPrimaryClip(ClipData.newPlainText("code", text));
        showToast("已复制：" + text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = createContentView(inflater, R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Neither ad object is kept; each one loads straight into its own container.
        new CSJBanner(mExpressContainer, getActivity()).loadBannerAd(Const.bannerCodeId);
        new CSJNativeExpressAd(infoContainer, getActivity()).loadExpressAd(Const.nativeExpressCodeId);
        loadInfo();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The base class cancels this page's requests before the views are unbound.
        unbinder.unbind();
    }

    @OnClick({R.id.mine_editcode, R.id.mine_invite_recode, R.id.mine_editinfo, R.id.mine_about, R.id.mine_share,
            R.id.mine_sign, R.id.mine_online, R.id.mine_video, R.id.mine_try_code_ll, R.id.mine_invite_code_ll})
    public void onViewClicked(View view) {
        // Read once up front; it is set in addTabs before this page exists, so it is present for
        // the share, sign and video rows.
        CollectFragment collectFragment = MainActivity.instance.collectFragment;
        switch (view.getId()) {
            case R.id.mine_editcode:
                // cmd 103 sends the input under the key code; cmd 106 below sends it under info.
                showInputDialog("填写邀请人的邀请码", 103, "code");
                break;
            case R.id.mine_invite_recode:
                OtherUtil.showRecords(context, getActivity(), 104, "暂无邀请记录");
                break;
            case R.id.mine_editinfo:
                showInputDialog("填写联系方式", 106, "info");
                break;
            case R.id.mine_about:
                // Stays empty if the package lookup fails, and the dialog then ends in a bare v.
                String version = "";
                try {
                    version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    LogsUtil.log(tag, e.toString());
                }
                OtherUtil.showNoticeDialog(context, getActivity(), getString(R.string.app_name) + " v" + version);
                break;
            case R.id.mine_share:
                collectFragment.setSharePopupListeners();
                break;
            case R.id.mine_sign:
                if (isNotFastClick()) {
                    // Set before the video is requested so the flag is already on while the video
                    // runs; OtherUtil.finishSignIn clears it after a successful sign-in reply.
                    Const.isSignInVideo = true;
                    collectFragment.loadAndShowCsjVideo();
                }
                break;
            case R.id.mine_online:
                // The chat intent is started only when isQQInstalled reports true; otherwise a
                // toast explains why.
                if (PackageUtils.isQQInstalled(context)) {
                    // serviceQQ is filled by the cmd 102 reply; before that reply the intent
                    // carries an empty uin.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + serviceQQ)));
                } else {
                    showToast("您还没有安装QQ，无法联系客服");
                }
                break;
            case R.id.mine_video:
                // The same guarded hand-off to the collect page as on the key tab.
                if (isNotFastClick()) {
                    collectFragment.dispatchRewardVideo();
                }
                break;
            case R.id.mine_try_code_ll:
                // Copies the text currently shown, as filled in by loadInfo.
                copy(mineTryCode.getText());
                break;
            case R.id.mine_invite_code_ll:
                copy(mineInviteCode.getText());
                break;
        }
    }
}
