/*
 * Builds the main tab pager's fragments and titles once, in the constructor. When UserUtil.isMan()
 * is true it uses three pages, and otherwise two. instantiateItem records the fragment that is
 * actually attached at each position, so getCurrentFragment can return that live instance.
 */
package com.yy.leopard.business.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.cose.fragment.CoseFragment;
import com.yy.leopard.business.cose.fragment.CoseShellFragment;
import com.yy.leopard.business.main.LikeYouBoyFragment;
import com.yy.leopard.business.main.LikeYouGirlFragment;
import com.yy.leopard.business.match1v1.MatchOneVOneFragment;

import java.util.HashMap;
import java.util.Map;

public class TabMainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexed in step with mTitles, so both arrays must keep the same length. getCount reads only
     * this array, while getPageTitle indexes the other one.
     */
    Fragment[] fragments;
    private String[] mTitles;
    private Map<Integer, Fragment> map = new HashMap<>();

    public TabMainPagerAdapter(FragmentManager fm) {
        super(fm);
        if (UserUtil.isMan()) {
            fragments = new Fragment[]{new MatchOneVOneFragment(), new CoseShellFragment(), new LikeYouBoyFragment()};
            mTitles = new String[]{"匹配", "想聊", "喜欢"};
        } else {
            fragments = new Fragment[]{new CoseFragment(), new LikeYouGirlFragment()};
            mTitles = new String[]{"想聊", "喜欢"};
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may reuse a fragment that the FragmentManager already holds for this
        // position instead of calling getItem. The map therefore stores that instance, not
        // fragments[position].
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        map.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    /**
     * Returns null for a position that has not been instantiated yet.
     */
    public Fragment getCurrentFragment(int position) {
        return map.get(position);
    }
}
