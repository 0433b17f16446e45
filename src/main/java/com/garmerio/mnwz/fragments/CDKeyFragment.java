/*
 * Key exchange tab. It shows the wzb balance, a banner ad and the key list from cmd 403, and
 * exchanges a tapped key through cmd 404. A successful exchange copies the balance from the reply
 * into Const.coinBalance and shows the key in a dialog. The video button hands off to the collect
 * page through MainActivity.instance. The balance text is refreshed whenever the tab becomes
 * visible, since reward calls made elsewhere change Const.coinBalance.
 */
package com.garmerio.mnwz.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.garmerio.lock.config.CSJBanner;
import com.garmerio.mnwz.MainActivity;
import com.garmerio.mnwz.R;
import com.garmerio.mnwz.base.BaseFragment;
import com.garmerio.mnwz.constants.Const;
import com.garmerio.mnwz.models.CDKeyBean;
import com.garmerio.mnwz.models.ResultBean;
import com.garmerio.mnwz.utils.LogsUtil;
import com.garmerio.mnwz.utils.OtherUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CDKeyFragment extends BaseFragment {
    @BindView(R.id.banner_container)
    FrameLayout bannerContainer;
    @BindView(R.id.cdk_rule)
    ImageView cdkRule;
    @BindView(R.id.cdk_mygold)
    TextView cdkMygold;
    @BindView(R.id.cdk_video)
    ImageView cdkVideo;
    @BindView(R.id.cdk_record)
    ImageView cdkRecord;
    @BindView(R.id.center)
    LinearLayout center;
    @BindView(R.id.cdk_keylist)
    RecyclerView cdkKeylist;

    Unbinder unbinder;
    private String tag = "CDKeyFragment";
    private CSJBanner banner;
    /**
     * Replaced as a whole by loadKeyList; the adapter reads this field on every call, so it picks
     * up the new list.
     */
    private List<CDKeyBean.Item> keys = new ArrayList<>();
    private KeyAdapter adapter = new KeyAdapter();

    private void updateCoinText() {
        cdkMygold.setText("我的王者币：" + Const.coinBalance);
    }

    //CDKey列表
    private void loadKeyList() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cmd", 403);
        OtherUtil.request(this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogsUtil.log(tag, "keyList:" + response.body());
                // A reply without a list gives CDKeyBean's empty default, which shows no rows.
                keys = new Gson().fromJson(response.body(), CDKeyBean.class).getList();
                adapter.notifyDataSetChanged();
            }
        });
    }

    //兑换
    private void exchange(int id) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cmd", 404);
        map.put("id", id);
        OtherUtil.request(this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogsUtil.log(tag, "exchange:" + response.body());
                ResultBean result = new Gson().fromJson(response.body(), ResultBean.class);
                // err 0 means the exchange went through; any other value shows the server's msg
                // instead.
                if (result.getErr() == 0) {
                    // The balance is taken from the reply's cur_wzb rather than computed locally.
                    Const.coinBalance = result.getCur_wzb();
                    updateCoinText();
                    OtherUtil.showNoticeDialog(context, getActivity(), "兑换成功，您的CDKey：<br>" + result.getKey());
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("网络请求失败，请稍后重试");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = createContentView(inflater, R.layout.fragment_cdkey, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // A new banner is created and loaded each time the view is built.
        banner = new CSJBanner(bannerContainer, getActivity());
        banner.loadBannerAd(Const.bannerCodeId);
        cdkKeylist.setLayoutManager(new LinearLayoutManager(context));
        cdkKeylist.setAdapter(adapter);
        updateCoinText();
        // The balance text first shows the value already in Const; the key list fills in when cmd
        // 403 answers.
        loadKeyList();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // MainActivity switches tabs with show and hide, so this callback, not onResume, is where
        // the tab learns it is visible again.
        if (!hidden) {
            updateCoinText();
        }
    }

    @Override
    public void onDestroyView() {
        // The base class cancels this page's requests before the views are unbound.
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.cdk_rule, R.id.cdk_video, R.id.cdk_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cdk_rule:
                OtherUtil.showNoticeDialog(context, getActivity(), "1.观看视频可获得王者币<br>2.王者币可兑换游戏CDKey<br>3.兑换的CDKey可在兑换记录中查看");
                break;
            case R.id.cdk_video:
                if (isNotFastClick()) {
                    // collectFragment is set in addTabs just before this fragment is created, so
                    // it is present here.
                    MainActivity.instance.collectFragment.dispatchRewardVideo();
                }
                break;
            case R.id.cdk_record:
                OtherUtil.showRecords(context, getActivity(), 405, "暂无兑换记录");
                break;
        }
    }

    /**
     * Binds each key to the two text rows of the platform's simple_list_item_2 layout.
     */
    class KeyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The first row shows the name and the second shows the price, e.g. price 30 shows as
            // 30王者币.
            final CDKeyBean.Item item = keys.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getName());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.getPrice() + "王者币");
            // The listener is set again on every bind so a recycled row exchanges the item now at
            // its position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the page's click guard with the header buttons.
                    if (isNotFastClick()) {
                        exchange(item.getId());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return keys.size();
        }
    }
}
