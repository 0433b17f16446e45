/*
 * Connects a CDKeyFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view by id in source and stores it in a fragment field. It also gives
 * the rule, video and record images debounced click listeners that all call the fragment's
 * onViewClicked(View). unbind() must then run once to clear the fields and listeners, and a second
 * call throws.
 */
package com.garmerio.mnwz.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmerio.mnwz.R;

public class CDKeyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(), which uses null here to detect a repeated
   * call.
   */
  private CDKeyFragment cdkFragment;

  /**
   * The clickable views are kept apart from the fragment's own fields so that unbind() can still
   * detach their listeners.
   */
  private View cdkRuleView;

  private View cdkVideoView;

  private View cdkRecordView;

  @UiThread
  public CDKeyFragment_ViewBinding(final CDKeyFragment cdkFragment, View source) {
    this.cdkFragment = cdkFragment;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so
    // construction stops there with the earlier fields already set.
    cdkFragment.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cdk_rule, "field 'cdkRule' and method 'onViewClicked'");
    cdkFragment.cdkRule = Utils.castView(view, R.id.cdk_rule, "field 'cdkRule'", ImageView.class);
    cdkRuleView = view;
    // All three listeners send the clicked view to one onViewClicked, so the fragment must tell
    // them apart from v alone, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        cdkFragment.onViewClicked(v);
      }
    });
    cdkFragment.cdkMygold = Utils.findRequiredViewAsType(source, R.id.cdk_mygold, "field 'cdkMygold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cdk_video, "field 'cdkVideo' and method 'onViewClicked'");
    cdkFragment.cdkVideo = Utils.castView(view, R.id.cdk_video, "field 'cdkVideo'", ImageView.class);
    cdkVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        cdkFragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cdk_record, "field 'cdkRecord' and method 'onViewClicked'");
    cdkFragment.cdkRecord = Utils.castView(view, R.id.cdk_record, "field 'cdkRecord'", ImageView.class);
    cdkRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        cdkFragment.onViewClicked(v);
      }
    });
    cdkFragment.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", LinearLayout.class);
    cdkFragment.cdkKeylist = Utils.findRequiredViewAsType(source, R.id.cdk_keylist, "field 'cdkKeylist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CDKeyFragment cdkFragment = this.cdkFragment;
    if (cdkFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first so that a second unbind() reaches the exception above.
    this.cdkFragment = null;

    cdkFragment.bannerContainer = null;
    cdkFragment.cdkRule = null;
    cdkFragment.cdkMygold = null;
    cdkFragment.cdkVideo = null;
    cdkFragment.cdkRecord = null;
    cdkFragment.center = null;
    cdkFragment.cdkKeylist = null;

    // Removing each listener drops the anonymous class's reference to the fragment.
    cdkRuleView.setOnClickListener(null);
    cdkRuleView = null;
    cdkVideoView.setOnClickListener(null);
    cdkVideoView = null;
    cdkRecordView.setOnClickListener(null);
    cdkRecordView = null;
  }
}
