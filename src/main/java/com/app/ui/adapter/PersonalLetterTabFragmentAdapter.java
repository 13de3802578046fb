/*
 * Keeps the tab titles and the fragments in two separate lists that setData replaces together. The
 * page count follows the fragment list alone, and a position past the end of the titles gets a
 * null title. Both lists start empty, so the pager has no pages until setData is called.
 */
package com.app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.yy.ui.fragment.MyFragment;

import java.util.ArrayList;

/**
 * The pages of a tab pager: one fragment per tab, titled by the tab texts.
 */
public class PersonalLetterTabFragmentAdapter extends FragmentPagerAdapter {

    private String[] titles = new String[0];
    private ArrayList<MyFragment> fragments = new ArrayList<MyFragment>();

    public PersonalLetterTabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(String[] titles, ArrayList<MyFragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        // This tells the pager that the page count and titles may have changed.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.length ? titles[position] : null;
    }
}
