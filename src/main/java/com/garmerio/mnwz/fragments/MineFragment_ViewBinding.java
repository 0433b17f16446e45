/*
 * Binds a MineFragment to the views of its layout. Twelve views are stored in fragment fields, and
 * ten views get debounced click listeners that all call the fragment's onViewClicked(View). Four
 * views, editcode, invite-recode, editinfo and about, are both fields and click targets. Six
 * others, share, sign, online, video and the two code rows, take listeners only and are held just
 * by this class. The constructor must run on the main thread before unbind(), and unbind() may run
 * only once.
 */
package com.garmerio.mnwz.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.garmerio.mnwz.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(), which uses null here to detect a repeated call.
   */
  private MineFragment mineFragment;

  /**
   * Each of the ten fields below holds one clickable view so that unbind() can detach its
   * listener. For six of them this class holds the only reference.
   */
  private View mineEditcodeView;

  private View mineInviteRecodeView;

  private View mineEditinfoView;

  private View mineAboutView;

  private View mineShareView;

  private View mineSignView;

  private View mineOnlineView;

  private View mineVideoView;

  private View mineTryCodeLlView;

  private View mineInviteCodeLlView;

  /**
   * source must contain every id used below; the first missing or wrongly typed view throws,
   * leaving the earlier fields bound.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment mineFragment, View source) {
    this.mineFragment = mineFragment;

    // These first five views are bound for display only and get no listener.
    mineFragment.mineId = Utils.findRequiredViewAsType(source, R.id.mine_id, "field 'mineId'", TextView.class);
    mineFragment.mineInviteCode = Utils.findRequiredViewAsType(source, R.id.mine_invite_code, "field 'mineInviteCode'", TextView.class);
    // CountdownView comes from the cn.iwgang countdown library and is looked up by type like the
    // standard widgets.
    mineFragment.mineTimeNum = Utils.findRequiredViewAsType(source, R.id.mine_timeNum, "field 'mineTimeNum'", CountdownView.class);
    mineFragment.taskGet = Utils.findRequiredViewAsType(source, R.id.task_get, "field 'taskGet'", TextView.class);
    mineFragment.mineTryCode = Utils.findRequiredViewAsType(source, R.id.mine_try_code, "field 'mineTryCode'", TextView.class);
    View view;
    // castView to RelativeLayout throws if the layout changes this view's type, and the three
    // clickable views that follow need the same care.
    view = Utils.findRequiredView(source, R.id.mine_editcode, "field 'mineEditcode' and method 'onViewClicked'");
    mineFragment.mineEditcode = Utils.castView(view, R.id.mine_editcode, "field 'mineEditcode'", RelativeLayout.class);
    mineEditcodeView = view;
    // Every one of the ten listeners forwards to the same onViewClicked, so adding a clickable
    // view means handling it there by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        mineFragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_invite_recode, "field 'mineInviteRecode' and method 'onViewClicked'");
    mineFragment.mineInviteRecode = Utils.castView(view, R.id.mine_invite_recode, "field 'mineInviteRecode'", RelativeLayout.class);
    mineInviteRecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        mineFragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_editinfo, "field 'mineEditinfo' and method 'onViewClicked'");
    mineFragment.mineEditinfo = Utils.castView(view, R.id.mine_editinfo, "field 'mineEditinfo'", RelativeLayout.class);
    mineEditinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        mineFragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about, "field 'mineAbout' and method 'onViewClicked'");
    mineFragment.mineAbout = Utils.castView(view, R.id.mine_about, "field 'mineAbout'", RelativeLayout.class);
    mineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        mineFragment.onViewClicked(v);
      }
    });
    mineFragment.mineFromUid = Utils.findRequiredViewAsType(source, R.id.mine_fromUid, "field 'mineFromUid'", TextView.class);
    // The field mExpressContainer is bound to the id banner_container, so the field and id names
    // differ.
    mineFragment.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mExpressContainer'", FrameLayout.class);
    mineFragment.infoContainer = Utils.findRequiredViewAsType(source, R.id.info_container, "field 'infoContainer'", FrameLayout.class);
    // From here on, views are bound only for clicks, so the fragment sees them only as the v
    // passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.mine_share, "method 'onViewClicked'");
    mineShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        mineFragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_sign, "method 'onViewClicked'");
    mineSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        mineFragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_online, "method 'onViewClicked'");
    mineOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        mineFragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_video, "method 'onViewClicked'");
    mineVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        mineFragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_try_code_ll, "method 'onViewClicked'");
    mineTryCodeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        mineFragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_invite_code_ll, "method 'onViewClicked'");
    mineInviteCodeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        mineFragment.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment mineFragment = this.mineFragment;
    if (mineFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a second unbind() fails at the check above.
    this.mineFragment = null;

    // Nulls all 12 fragment fields set in the constructor, leaving the fragment with no view
    // references.
    mineFragment.mineId = null;
    mineFragment.mineInviteCode = null;
    mineFragment.mineTimeNum = null;
    mineFragment.taskGet = null;
    mineFragment.mineTryCode = null;
    mineFragment.mineEditcode = null;
    mineFragment.mineInviteRecode = null;
    mineFragment.mineEditinfo = null;
    mineFragment.mineAbout = null;
    mineFragment.mineFromUid = null;
    mineFragment.mExpressContainer = null;
    mineFragment.infoContainer = null;

    // Detaches all ten listeners, each of which holds the fragment, then drops this class's
    // references to the views.
    mineEditcodeView.setOnClickListener(null);
    mineEditcodeView = null;
    mineInviteRecodeView.setOnClickListener(null);
    mineInviteRecodeView = null;
    mineEditinfoView.setOnClickListener(null);
    mineEditinfoView = null;
    mineAboutView.setOnClickListener(null);
    mineAboutView = null;
    mineShareView.setOnClickListener(null);
    mineShareView = null;
    mineSignView.setOnClickListener(null);
    mineSignView = null;
    mineOnlineView.setOnClickListener(null);
    mineOnlineView = null;
    mineVideoView.setOnClickListener(null);
    mineVideoView = null;
    mineTryCodeLlView.setOnClickListener(null);
    mineTryCodeLlView = null;
    mineInviteCodeLlView.setOnClickListener(null);
    mineInviteCodeLlView = null;
  }
}
