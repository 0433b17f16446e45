/*
 * Base for the tab pages. It keeps the attached Context, cancels a page's tagged requests when its
 * view goes away, and offers a one-second click guard plus preference and toast helpers.
 */
package com.garmerio.mnwz.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lzy.okgo.OkGo;

public class BaseFragment extends Fragment {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    protected Context context;
    /**
     * Starts one delay below zero so the first click always passes, because elapsedRealtime is
     * never negative.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    //页面销毁时取消它的请求
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(this);
    }

    protected View createContentView(LayoutInflater inflater, int layoutId, ViewGroup container, boolean attach) {
        return inflater.inflate(layoutId, container, attach);
    }

    //防止重复点击
    protected boolean isNotFastClick() {
        long curClickTime = SystemClock.elapsedRealtime();
        // One timestamp serves the whole page, so of any two guarded clicks within 1000 ms the
        // second is blocked; e.g. clicks at 5000, 5600 and 6000 ms pass, fail and pass, because a
        // blocked click does not move lastClickTime.
        if (curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = curClickTime;
        return true;
    }

    protected SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    protected SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    protected void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
