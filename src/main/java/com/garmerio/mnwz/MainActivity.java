/*
 * Hosts three tab pages but builds them only after the startup request (cmd 101) succeeds. Its
 * reply fills the session and balance fields in Const, saves the video settings to the default
 * preferences and reloads the play config from there. The tab views are wired in onCreate but do
 * nothing until the fragments exist. The static instance and the public collectFragment let other
 * pages reach the collect page for video, share and sign-in actions.
 */
package com.garmerio.mnwz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.garmerio.mnwz.constants.Const;
import com.garmerio.mnwz.fragments.CDKeyFragment;
import com.garmerio.mnwz.fragments.CollectFragment;
import com.garmerio.mnwz.fragments.MineFragment;
import com.garmerio.mnwz.models.UserBean;
import com.garmerio.mnwz.utils.LogsUtil;
import com.garmerio.mnwz.utils.OtherUtil;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends FragmentActivity {
    /**
     * Set in onCreate and not cleared in this class; fragments use it to reach collectFragment.
     */
    public static MainActivity instance;
    private String tag = "MainActivity";
    //收集页：其他页的视频、分享、签到都经过它
    public CollectFragment collectFragment;
    private Fragment[] fragments;
    /**
     * Indexed in step with fragments: tabs[i] is the button for fragments[i], so both arrays need
     * the same length.
     */
    private View[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        tabs = new View[]{findViewById(R.id.tab_collect), findViewById(R.id.tab_cdkey), findViewById(R.id.tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTab(index);
                }
            });
        }
        login();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the requests tagged with this activity, such as the startup request.
        OkGo.getInstance().cancelTag(this);
    }

    //启动请求：sid、用户id、王者币与视频配置
    private void login() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cmd", 101);
        OtherUtil.request(this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogsUtil.log(tag, "login:" + response.body());
                UserBean user = new Gson().fromJson(response.body(), UserBean.class);
                Const.sid = user.getSid();
                Const.userId = user.getUid();
                Const.coinBalance = user.getWzb();
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                // apply() updates the in-memory preferences at once, so loadPlayConfig below
                // already reads these values; e.g. showvideo 1 stores true and 0 stores false.
                preferences.edit()
                        .putInt("curvideo", user.getCurvideo())
                        .putBoolean("showvideo", user.getShowvideo() == 1)
                        .apply();
                OtherUtil.loadPlayConfig(preferences);
                // Tabs are created only here, after a successful reply.
                addTabs();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed startup request leaves the screen without pages, and nothing here
                // retries it.
                Toast.makeText(MainActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void addTabs() {
        collectFragment = new CollectFragment();
        fragments = new Fragment[]{collectFragment, new CDKeyFragment(), new MineFragment()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.main_container, fragment);
        }
        transaction.commit();
        // Shows the collect page and hides the other two, since all three were added to the same
        // container.
        switchTab(0);
    }

    public void switchTab(int index) {
        if (fragments == null) {//启动请求未完成
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            tabs[i].setSelected(i == index);
        }
        transaction.commit();
    }
}
