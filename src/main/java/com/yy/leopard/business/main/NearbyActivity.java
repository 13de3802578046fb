/*
 * Shows a radar-style scan of nearby users. A rotating scan image runs while a nearby-persons
 * request is made and, separately, a map image is fetched once a location is known, either at once
 * or after a LocationReadyEvent. The persons response is reduced by group to a few random picks
 * from inner and outer buckets, cached in static fields for an hour, and laid out by
 * NearbyLocation. A single Handler then reveals the points one by one, ends the scan, and cycles a
 * badge animation across them; onDestroy clears that Handler, the animator and the EventBus
 * registration.
 */
package com.yy.leopard.business.main;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dalmerel.common.utils.CollectionUtils;
import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.app.Constant;
import com.yy.leopard.app.LocationUtils;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.fastqa.boy.activity.FastQaActivity;
import com.yy.leopard.business.main.bean.NearBy;
import com.yy.leopard.business.main.event.LocationReadyEvent;
import com.yy.leopard.business.main.response.SearchNearbyPersonsResponse;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.databinding.ActivityNearbyBinding;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.NearbyLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近的人页面
 */
public class NearbyActivity extends BaseActivity<ActivityNearbyBinding> {

    /**
     * Static, so the last chosen points outlive this activity and are reused by the next instance
     * within an hour of lastUpdateTime.
     */
    private static List<NearBy> nearByList = new ArrayList<>();
    private static long lastUpdateTime;
    private ObjectAnimator animator;
    private Handler handler = new Handler();
    private List<NearbyLocation.NearbyItem> items = new ArrayList<>();
    /**
     * Starts at -1 so the first animRun increment selects item 0.
     */
    private int index = -1;//当前动画播放到哪一个点

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only views tagged with a NearBy react. The user opens the quick-match page when
            // drama1V1 is 1 and the other user's space page otherwise, and this page closes either
            // way.
            Object tag = v.getTag();
            if (tag != null && tag instanceof NearBy) {
                NearBy nearBy = (NearBy) tag;
                if (nearBy.getDrama1V1() == 1) {
                    //进入速配页
                    FastQaActivity.openActivity(NearbyActivity.this, nearBy.getUserId() + "", nearBy.getNickName(), nearBy.getUserIcon(), 3000, 1, "http://image.static.app.example//original/2019/10/31/a6b8755b3784467e883155da14312991.png",nearBy.getAge());
                } else {
                    //进入空间页
                    OtherSpaceActivity.openActivity(NearbyActivity.this.mActivity, nearBy.getUserId(), 2002);
                }
                finish();
            }
        }
    };

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, NearbyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_nearby;
    }

    @Override
    public void initViews() {
        startAnim();
    }

    //启动动画
    private void startAnim() {
        // The null check keeps a second call from stacking another animator; the animator rotates
        // ivScan to 359 degrees every 3000 ms, linearly and without end until cancelled.
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(mBinding.ivScan, "rotation", 359f);
            animator.setDuration(3000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        }
    }


    /**
     * 数组 source 中的元素平均分到 n 个数组中去。
     *
     * @param source 源数组
     * @param n      数组个数
     * @param <T>    泛型
     * @return 拆分后的数组
     */
    public static <T> List<List<T>> averageAssign(List<T> source, int n) {
        // Splits source into n consecutive sublists whose sizes differ by at most one, giving the
        // extra items to the first groups; offset shifts later start indexes past those extras.
        // Example: 7 items and n = 3 give remainder 1 and number 2, so the ranges are [0,3), [3,5)
        // and [5,7). When n exceeds the size the trailing lists are empty, and n = 0 throws
        // ArithmeticException. The results are subList views of source.
        List<List<T>> result = new ArrayList<>();
        int remaider = source.size() % n; // 优先处理余数，余数部分每个数组先放一个值
        int number = source.size() / n;  // 除去余数后剩余值每组的个数
        int offset = 0; // 偏移量
        for (int i = 0; i < n; i++) {
            List<T> value = null;
            if (remaider > 0) {
                value = source.subList(i * number + offset, (i + 1) * number + offset + 1);
                remaider--;
                offset++;
            } else {
                value = source.subList(i * number + offset, (i + 1) * number + offset);
            }
            result.add(value);
        }
        return result;
    }

    /**
     * Picks the points to show. The first totalNum entries (half the list when the server sends
     * none) become important users and are split into innerNum groups; the rest are split into
     * outerNum groups; one random member of each group is kept. Example: 10 entries with totalNum
     * 0, innerNum 2 and outerNum 3 give 5 important users in groups of 3 and 2, and 5 others in
     * groups of 2, 2 and 1, so 5 points in all, inner ones first.
     */
    private List<NearBy> group(SearchNearbyPersonsResponse response) {
        //需要在前端进行分组待展示在页面上的点
        List<NearBy> dataList = response.getDataList();
        List<NearBy> finalList = new ArrayList<>();

        int innerNum = response.getInnerNum();
        int outerNum = response.getOuterNum();
        int totalNum = response.getTotalNum();

        if (!CollectionUtils.isEmpty(dataList)) {
            //将重点用户截取出来
            List<NearBy> importantList = new ArrayList<>();
            if (totalNum <= 0) {
                //服务器没下发，取一半
                totalNum = dataList.size() / 2;
            }
            if (totalNum > 0) {
                for (int i = 0; i < totalNum; i++) {
                    if (!CollectionUtils.isEmpty(dataList)) {
                        // Entries are removed from the list returned by getDataList(), so what
                        // remains there becomes the outer pool; the isEmpty check stops taking
                        // entries when totalNum exceeds the list size.
                        importantList.add(dataList.remove(0));
                    }
                }
            }

            List<List<NearBy>> list1 = null;//内层组
            List<List<NearBy>> list2 = null;//外层组
            if (innerNum > 0 && importantList.size() > 0) {
                // A failure in the split is only logged, leaving list1 null so no inner points are
                // added.
                try {
                    list1 = averageAssign(importantList, innerNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!CollectionUtils.isEmpty(list1)) {
                for (int i = 0; i < list1.size(); i++) {
                    List<NearBy> nearBys = list1.get(i);
                    if (!CollectionUtils.isEmpty(nearBys)) {
                        NearBy nearBy = nearBys.get(new Random().nextInt(nearBys.size()));
                        finalList.add(nearBy);
                    }
                }
            }

            if (outerNum > 0 && dataList.size() > 0) {
                try {
                    list2 = averageAssign(dataList, outerNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!CollectionUtils.isEmpty(list2)) {
                for (int i = 0; i < list2.size(); i++) {
                    List<NearBy> nearBys = list2.get(i);
                    if (!CollectionUtils.isEmpty(nearBys)) {
                        NearBy nearBy = nearBys.get(new Random().nextInt(nearBys.size()));
                        finalList.add(nearBy);
                    }
                }
            }
        }

        return finalList;
    }

    private void binItems(List<NearBy> nearBys) {
        if (!CollectionUtils.isEmpty(nearBys)) {
            // layoutItems returns the item views placed on the map; items is replaced so that
            // animRun and updateViewAfterScan use the new set.
            items = mBinding.nearbyLocation.layoutItems(nearBys);
            if (!CollectionUtils.isEmpty(items)) {
                for (int i = 0; i < items.size(); i++) {
                    NearbyLocation.NearbyItem nearbyItem = items.get(i);
                    nearbyItem.setOnClickListener(clickListener);
                    // Item i becomes visible after (i + 1) * 300 ms, so with 5 items they appear
                    // at 300, 600, 900, 1200 and 1500 ms.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nearbyItem.setVisibility(View.VISIBLE);
                        }
                    }, (i + 1) * 300);
                }

                // Runs 600 ms after the last item appears ((size + 2) * 300, which is 2100 ms for
                // 5 items), ends the scan, then starts the badge loop 500 ms later.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateViewAfterScan();
                        handler.postDelayed(animRun, 500);
                    }
                }, (items.size() + 2) * 300);
            }

        }
    }

    private Runnable animRun = new Runnable() {
        @Override
        public void run() {
            // Each run plays one item's badge for 2000 ms and reschedules itself every 3000 ms,
            // walking the items in order and wrapping around with the modulo; an empty items list
            // ends the loop.
            if (!CollectionUtils.isEmpty(items)) {
                index = index + 1;
                NearbyLocation.NearbyItem nearbyItem = items.get(index % items.size());
                nearbyItem.playBadgeAnimation(2000);
                handler.postDelayed(this, 3000);
            }
        }
    };

    //绑定数据
    private void bindData(SearchNearbyPersonsResponse response) {
        List<NearBy> dataList = response.getDataList();
        // The cache is used only when the new response has data, a cached list exists and at most
        // 3600000 ms (one hour) have passed. In that case the cached users keep their positions,
        // and only their drama1V1 flag is refreshed from new entries with the same userId.
        if (!CollectionUtils.isEmpty(dataList) && !CollectionUtils.isEmpty(nearByList) && (System.currentTimeMillis() - lastUpdateTime) <= 3600000) {
            //有缓存，而且是1小时内。重新下发了就刷新
            for (NearBy nearBy : dataList) {
                for (int i = 0; i < nearByList.size(); i++) {
                    NearBy currentNearBy = nearByList.get(i);
                    if (nearBy.getUserId() == currentNearBy.getUserId()) {
                        currentNearBy.setDrama1V1(nearBy.getDrama1V1());
                    }
                }
            }
            binItems(nearByList);
        } else {
            // Otherwise new points are picked, and both the cache and its timestamp are replaced.
            List<NearBy> finalList = group(response);
            binItems(finalList);
            nearByList = finalList;
            lastUpdateTime = System.currentTimeMillis();
        }
    }

    private void updateViewAfterScan() {
        // Switches the tip to a count of shown points with the number enlarged, hides the scan
        // visuals and stops the rotation, then hides the tip 1500 ms later.
        mBinding.tvTips.setBackgroundDrawable(getDrawable(R.mipmap.nearby_tip_blue_bg));
        mBinding.tvTips.setText(new SpanUtils().append("搜索到").append(items.size() + "").setFontSize(18, true).append("位附近有缘人").create());
        mBinding.ivRing.setVisibility(View.GONE);
        mBinding.ivScan.setVisibility(View.GONE);
        mBinding.ivClose.setVisibility(View.GONE);
        if (animator != null) {
            animator.cancel();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.tvTips.setVisibility(View.GONE);
            }
        },1500);
    }

    @Override
    public void initEvents() {
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initDataObserver() {
        super.initDataObserver();
        // Registered before the location request so that the resulting LocationReadyEvent can
        // reach locationReady.
        EventBus.getDefault().register(this);

        // A non-empty Constant.location means a location is already known, so the map loads at
        // once; otherwise the map waits for locationReady.
        if (!TextUtils.isEmpty(Constant.location)) {
            bindMap();
        } else {
            LocationUtils.requestLocation(this);
        }
        //请求数据
        HttpApiManger.getInstance().request("/envelope/searchNearbyPersons", new GeneralRequestCallBack<SearchNearbyPersonsResponse>() {
            @Override
            protected void onSuccess(SearchNearbyPersonsResponse data) {
                if (data != null && !CollectionUtils.isEmpty(data.getDataList())) {
                    //请求成功，绑定数据
                    bindData(data);
                } else {
                    ToolsUtil.showToast("加载失败");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending reveal, tip-hide, badge and map runnable so that none of them
        // touches views after destruction.
        handler.removeCallbacksAndMessages(null);
        if (animator != null) {
            animator.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    //绑定地图
    private void bindMap() {
        // The response is read only for its url, which is loaded into ivMap with a default image
        // used as both placeholder and error image.
        HttpApiManger.getInstance().request("/envelope/searchNearbyUrl", new GeneralRequestCallBack<SearchNearbyPersonsResponse>() {
            @Override
            protected void onSuccess(SearchNearbyPersonsResponse data) {
                if (data != null && !TextUtils.isEmpty(data.getUrl())) {
                    // 加载地图图片
                    ImageLoadManager.getInstance().displayImageWithDefault(mActivity, data.getUrl(), mBinding.ivMap, R.mipmap.nearby_map_default, R.mipmap.nearby_map_default);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void locationReady(LocationReadyEvent locationReadyEvent) {
        Log.d("NearbyActivity", "locationReady");
        // The map request is delayed 1500 ms after the location event arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bindMap();
            }
        }, 1500);
    }
}
