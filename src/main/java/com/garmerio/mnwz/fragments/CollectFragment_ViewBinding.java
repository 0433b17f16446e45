/*
 * Binds a CollectFragment to the views of its layout: 22 fragment fields are filled by id from
 * source. Three of those views, the get-key text, the reward image and the reward button, also get
 * debounced click listeners that forward to the fragment's single onViewClicked(View). The views
 * that carry listeners are also held here so that unbind() can detach them. The constructor runs
 * first, on the main thread. unbind() then releases everything once, and calling it again throws.
 */
package com.garmerio.mnwz.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmerio.mnwz.R;
import com.garmerio.mnwz.utils.VerticalScrolledListview;

public class CollectFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind(), which checks it to reject a second call.
   */
  private CollectFragment collectFragment;

  /**
   * Holds the same view as collectFragment.collectGetkey, but it survives the nulling of that
   * field so its listener can still be removed.
   */
  private View collectGetkeyView;

  private View rewardImgView;

  private View rewardBtnView;

  @UiThread
  public CollectFragment_ViewBinding(final CollectFragment collectFragment, View source) {
    this.collectFragment = collectFragment;

    // VerticalScrolledListview is the project's own view class, and the cast fails at construction
    // if the layout puts another type under this id.
    collectFragment.verticalBanner = Utils.findRequiredViewAsType(source, R.id.verticalBanner, "field 'verticalBanner'", VerticalScrolledListview.class);
    View view;
    view = Utils.findRequiredView(source, R.id.collect_getkey, "field 'collectGetkey' and method 'onViewClicked'");
    collectFragment.collectGetkey = Utils.castView(view, R.id.collect_getkey, "field 'collectGetkey'", TextView.class);
    collectGetkeyView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous click has
    // been handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        collectFragment.onViewClicked(v);
      }
    });
    // txt1 and myWxb are bound without listeners, so taps on them never reach onViewClicked
    // through this class.
    collectFragment.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    collectFragment.myWxb = Utils.findRequiredViewAsType(source, R.id.my_wxb, "field 'myWxb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reward_img, "field 'rewardImg' and method 'onViewClicked'");
    collectFragment.rewardImg = Utils.castView(view, R.id.reward_img, "field 'rewardImg'", ImageView.class);
    rewardImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        collectFragment.onViewClicked(v);
      }
    });
    // From here to rlPro and llPro, each view is bound for display only and gets no click
    // listener.
    collectFragment.rewardAgain = Utils.findRequiredViewAsType(source, R.id.reward_again, "field 'rewardAgain'", ImageView.class);
    collectFragment.rewardHave = Utils.findRequiredViewAsType(source, R.id.reward_have, "field 'rewardHave'", RelativeLayout.class);
    collectFragment.collectBox = Utils.findRequiredViewAsType(source, R.id.collect_box, "field 'collectBox'", RelativeLayout.class);
    // The three light images and, further on, their three text views are separate fields rather
    // than an array, so each must be added to unbind() on its own.
    collectFragment.rewardLight1 = Utils.findRequiredViewAsType(source, R.id.reward_light1, "field 'rewardLight1'", ImageView.class);
    collectFragment.rewardLight2 = Utils.findRequiredViewAsType(source, R.id.reward_light2, "field 'rewardLight2'", ImageView.class);
    collectFragment.rewardLight3 = Utils.findRequiredViewAsType(source, R.id.reward_light3, "field 'rewardLight3'", ImageView.class);
    collectFragment.rewardLightLl = Utils.findRequiredViewAsType(source, R.id.reward_light_ll, "field 'rewardLightLl'", LinearLayout.class);
    collectFragment.rewardPro = Utils.findRequiredViewAsType(source, R.id.reward_pro, "field 'rewardPro'", ProgressBar.class);
    collectFragment.rewardText = Utils.findRequiredViewAsType(source, R.id.reward_text, "field 'rewardText'", TextView.class);
    collectFragment.rlPro = Utils.findRequiredViewAsType(source, R.id.rl_pro, "field 'rlPro'", RelativeLayout.class);
    collectFragment.llPro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'llPro'", LinearLayout.class);
    // rewardBtn is the third and last view here whose clicks go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.reward_btn, "field 'rewardBtn' and method 'onViewClicked'");
    collectFragment.rewardBtn = Utils.castView(view, R.id.reward_btn, "field 'rewardBtn'", TextView.class);
    rewardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        collectFragment.onViewClicked(v);
      }
    });
    collectFragment.rewardTextLight1 = Utils.findRequiredViewAsType(source, R.id.reward_text_light1, "field 'rewardTextLight1'", TextView.class);
    collectFragment.rewardTextLight2 = Utils.findRequiredViewAsType(source, R.id.reward_text_light2, "field 'rewardTextLight2'", TextView.class);
    collectFragment.rewardTextLight3 = Utils.findRequiredViewAsType(source, R.id.reward_text_light3, "field 'rewardTextLight3'", TextView.class);
    // The field mExpressContainer takes the view whose id is banner_container, so the layout must
    // keep that id even though the names differ.
    collectFragment.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mExpressContainer'", FrameLayout.class);
    collectFragment.infoContainer = Utils.findRequiredViewAsType(source, R.id.info_container, "field 'infoContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFragment collectFragment = this.collectFragment;
    if (collectFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first means a repeated unbind() throws instead of nulling fields
    // twice.
    this.collectFragment = null;

    // Each of the 22 fields set in the constructor is nulled here, so the fragment keeps no view
    // references after unbind.
    collectFragment.verticalBanner = null;
    collectFragment.collectGetkey = null;
    collectFragment.txt1 = null;
    collectFragment.myWxb = null;
    collectFragment.rewardImg = null;
    collectFragment.rewardAgain = null;
    collectFragment.rewardHave = null;
    collectFragment.collectBox = null;
    collectFragment.rewardLight1 = null;
    collectFragment.rewardLight2 = null;
    collectFragment.rewardLight3 = null;
    collectFragment.rewardLightLl = null;
    collectFragment.rewardPro = null;
    collectFragment.rewardText = null;
    collectFragment.rlPro = null;
    collectFragment.llPro = null;
    collectFragment.rewardBtn = null;
    collectFragment.rewardTextLight1 = null;
    collectFragment.rewardTextLight2 = null;
    collectFragment.rewardTextLight3 = null;
    collectFragment.mExpressContainer = null;
    collectFragment.infoContainer = null;

    // Removing the three listeners breaks the views' link back to the fragment, which the
    // anonymous listeners captured.
    collectGetkeyView.setOnClickListener(null);
    collectGetkeyView = null;
    rewardImgView.setOnClickListener(null);
    rewardImgView = null;
    rewardBtnView.setOnClickListener(null);
    rewardBtnView = null;
  }
}
