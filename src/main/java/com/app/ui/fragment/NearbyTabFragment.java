package com.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.db.YouYuanDb;
import com.app.event.EventScrollTop;
import com.app.event.NearbyMenuClose;
import com.app.event.UpdateNewThingRedDotEvent;
import com.app.model.UpdateNewCommentCount;
import com.app.model.User;
import com.app.ui.activity.HomeActivity;
import com.app.ui.adapter.PersonalLetterTabFragmentAdapter;
import com.app.util.EventBusHelper;
import com.app.util.Tools;
import com.app.util.cache.YYPreferences;
import com.app.widget.indicator.TabPageIndicator;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.LogUtils;

import java.util.ArrayList;

public class NearbyTabFragment extends MyFragment {
    private LinearLayout menuTopLinear;
    private LinearLayout nearbyTopView;
    private TextView actionBarFragment;
    private ViewPager mPager;

    private TabPageIndicator indicator;

    private ArrayList<MyFragment> fragmentsList;

    private String[] tabContent = null;

    private HomeActivity mContext;

    private NewThingFragment newThingFragment = null;
    private NearbyFragment nearbyFragment;

    int height = 0;

    private boolean isCloseMenu = false;// 是否关闭点击动态界面的三个按钮布局

    /**
     * 我的动态使用参数
     */
    @SuppressWarnings("unused")
    private int newCommentCount;

    public int getNewCommentCount() {
        return newCommentCount;
    }

    public void setNewCommentCount(int newCoomentCount) {
        this.newCommentCount = newCoomentCount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = (HomeActivity) getActivity();
        EventBusHelper.getDefault().register(this);
        System.out.println("onCreate");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("onCreateView");
        try {
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.nearby_tab_layout, container, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            rootView = inflater.inflate(R.layout.nearby_tab_layout, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        oninit();
        return rootView;
    }

    @Override
    public boolean isSaveState() {
        return false;
    }

    protected void oninit() {
        System.out.println("onVisible");
        initView();
        EventBusHelper.getDefault().post(new UpdateNewThingRedDotEvent());

        if (YYApplication.getInstance().isNewTweet() && mPager != null && fragmentsList != null && 1 < fragmentsList.size()) {
            Fragment f = fragmentsList.get(1);
            if (f instanceof NewThingFragment) {
                NewThingFragment fragment = (NewThingFragment) f;
                fragment.autoUpdateTweet();
            }
        }
        if (indicator != null && mPager != null) {
            User user = YYApplication.getInstance().getCurrentUser();
            if (!Tools.isPay() && user != null && user.getGender() == 0) {
                indicator.setViewPager(mPager, 0);// 默认附近
            } else {
                indicator.setViewPager(mPager, 1);// 默认新鲜事
            }
        }
    }

    @Override
    protected void onVisible(boolean isInit) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initView() {
        nearbyTopView = (LinearLayout) rootView.findViewById(R.id.nearby_top_view);
        actionBarFragment = (TextView) rootView.findViewById(R.id.id_topview);
        actionBarFragment.setText(R.string.str_search_nearby_title);
        menuTopLinear = (LinearLayout) rootView.findViewById(R.id.top_dynamic_menu_view);
        mPager = (ViewPager) rootView.findViewById(R.id.pager);
        indicator = (TabPageIndicator) rootView.findViewById(R.id.indicator);
        indicator.setVisibility(View.VISIBLE);
        if (fragmentsList == null) {
            fragmentsList = new ArrayList<MyFragment>();
        }
        fragmentsList.clear();
        nearbyFragment = new NearbyFragment();
        nearbyFragment.setNearbyFragment(nearbyTopView, actionBarFragment, mPager, height);
        fragmentsList.add(nearbyFragment);
        if (newThingFragment == null) {
            newThingFragment = new NewThingFragment();
            newThingFragment.setNewThingFragment(nearbyTopView, actionBarFragment, mPager, height);
        }
        fragmentsList.add(newThingFragment);
        ViewTreeObserver vto2 = nearbyTopView.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (height == 0) {
                    height = nearbyTopView.getHeight();
                    nearbyFragment.setNearbyFragment(nearbyTopView, actionBarFragment, mPager, height);
                    newThingFragment.setNewThingFragment(nearbyTopView, actionBarFragment, mPager, height);
                } else {
                    if (isCloseMenu) {
                        isCloseMenu = false;
                        height = nearbyTopView.getHeight();
                        nearbyFragment.setNearbyFragment(nearbyTopView, actionBarFragment, mPager, height);
                        newThingFragment.setNewThingFragment(nearbyTopView, actionBarFragment, mPager, height);
                    }
                }
            }
        });
        if (tabContent == null) {
            tabContent = new String[]{getResources().getString(R.string.str_title_nearby), getResources().getString(R.string.str_title_tweet)};
        }
        initData();
    }

    /**
     * 点击屏幕关闭三个按钮
     *
     * @param info
     */
    public void onEventMainThread(NearbyMenuClose info) {
        if (info != null) {
            if (info.isClose()) {
                isCloseMenu = info.isClose();
            }
        }
    }

    /**
     * 当前页列表滚动到顶部
     *
     * @param object
     */
    public void onEventMainThread(EventScrollTop object) {
        if (object.getType() == 4) {
            int page = mPager.getCurrentItem();
            if (page > -1 && page < fragmentsList.size()) {
                Fragment f = fragmentsList.get(page);
                if (f instanceof NearbyFragment) {// 附近
                    NearbyFragment fragment = (NearbyFragment) f;
                    fragment.listTopAction();
                } else if (f instanceof NewThingFragment) {// 新鲜事
                    NewThingFragment fragment = (NewThingFragment) f;
                    fragment.listTopAction();
                }
            }
        }
    }

    public void initData() {
        FragmentPagerAdapter adapter = new PersonalLetterTabFragmentAdapter(getChildFragmentManager());
        ((PersonalLetterTabFragmentAdapter) adapter).setData(tabContent, fragmentsList);
        mPager.setAdapter(adapter);
        mPager.setOffscreenPageLimit(fragmentsList.size());
        indicator.setViewPager(mPager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 设置未读消息
                String target = "";
                switch (position) {
                    case 0:
                        target = "nearbyFragmentTab";
                        handlerTab3NewCount(position);
                        stopAutoScroll();// 离开这个页面的时候 停止广播自启动功能
                        break;
                    case 1:
                        target = "newThingFragmentTab";
                        handlerTab3NewCount(position);
                        break;
                    case 2:
                        target = "myTweetFragmentTab";
                        if (indicator != null) {
                            indicator.showTabMsgCountView(position, 0, R.drawable.new_tweet_icon);
                        }
                        Fragment f = fragmentsList.get(position);
                        if (f instanceof MyTweetFragment) {
                            MyTweetFragment myTweetFragment = (MyTweetFragment) f;
                            myTweetFragment.setNewMsgCount(getNewCommentCount());
                        }
                        stopAutoScroll();// 离开这个页面的时候 停止广播自启动功能
                        break;
                }
                UmsAgent.onCBtn(getActivity(), target);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 停止自动广播
     */
    public void stopAutoScroll() {
        if (newThingFragment != null) {
            newThingFragment.stopAutoScroll();
            newThingFragment.clearImageCache();
        }
    }

    /**
     * 开启自动广播
     */
    public void startAutoScroll() {
        if (newThingFragment != null) {
            newThingFragment.startAutoScroll();
        }
    }

    /**
     * 新鲜事未读消息统计
     *
     * @param position
     */
    private void handlerTab3NewCount(int position) {
        if (indicator != null) {
            indicator.showTabMsgCountView(position, 0, R.drawable.new_tweet_icon);
        }
    }

    /**
     * 通知更新新评论数
     *
     * @param event
     */
    public void onEventMainThread(UpdateNewCommentCount event) {
        if (event != null) {
            int msgCount = event.getMsgCount();
            if (indicator != null && -1 < event.getIndexTab()) {
                if (event.getIndexTab() == 2) {
                    // 设置我的动态评论数量
                    setNewCommentCount(msgCount);
                }
                if (mPager != null) {
                    int position = mPager.getCurrentItem();
                    if (position == 2) {
                        Fragment f = fragmentsList.get(position);
                        if (f instanceof MyTweetFragment) {
                            MyTweetFragment myTweetFragment = (MyTweetFragment) f;
                            myTweetFragment.setNewMsgCount(msgCount);
                            return;
                        }
                    }
                }
                indicator.showTabRedDotView(event.getIndexTab(), R.drawable.new_tweet_icon);
            }
        }
    }


    /**
     * 通知更新新鲜事红点
     *
     * @param event
     */
    public void onEventMainThread(UpdateNewThingRedDotEvent event) {
        if (event != null) {

            YouYuanDb
                    .getInstance()
                    .getAllUnreadTweetCount(YYPreferences.getInstance().getConditionType(), new YouYuanDb.IGetDBCallBack<Integer>() {
                        @Override
                        public void callBack(Integer result) {
                            if (LogUtils.DEBUG) {
                                LogUtils.d("UpdateNewThingRedDotEvent新鲜事未读消息数：" + result);
                            }
                            YYApplication application = YYApplication.getInstance();
                            if (result.intValue() > 0) {
                                application.setNewTweet(true);
                                if (indicator != null) {
                                    indicator.showTabRedDotView(1, R.drawable.new_tweet_icon);
                                }
                            } else {
                                if (indicator != null) {
                                    indicator.showTabMsgCountView(1, 0, R.drawable.new_tweet_icon);
                                }
                                application.setNewTweet(false);
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }

    @Override
    protected boolean isTrace() {
        return false;
    }
}
