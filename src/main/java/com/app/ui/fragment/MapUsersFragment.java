/*
 * Builds the nearby-users map entirely in code: a FrameLayout with the radar background holds
 * three layers, namely the radar view, the avatar view and the center dot. The radar holder drives
 * the other two by registering them as observers, and it is started as soon as it has them.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.R;
import com.app.widget.viewflow.MapIconLayout;
import com.app.widget.viewflow.MapRadarHolder;
import com.app.widget.viewflow.MapUserHolder;

/**
 * 地图附近的人的Fragment  包用户头像 中间圆点  和 雷达扫描背景图片
 */
public class MapUsersFragment extends Fragment {

    private MapUserHolder mapUserHolder;

    private MapRadarHolder mapRadarHolder;

    private MapIconLayout mapIconLayout;

    private FrameLayout viewGroup;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        viewGroup = new FrameLayout(getActivity());
        viewGroup.setBackgroundResource(R.drawable.map_radar_bg);

        // 中间圆点
        mapIconLayout = new MapIconLayout(getActivity());
        // 雷达
        mapRadarHolder = new MapRadarHolder(getActivity());
        // 加载用户 类
        mapUserHolder = new MapUserHolder(getActivity());
        // Both observers are attached before start() is called.
        mapRadarHolder.addObserver(mapUserHolder);
        mapRadarHolder.addObserver(mapIconLayout);
        mapRadarHolder.start();

        // 先添加radarHolder 再添加userHolder 这样用户头像就会跑到雷达上面
        viewGroup.addView(mapRadarHolder.getView());
        viewGroup.addView(mapUserHolder.getView());
        // Added last, so the center dot is drawn above both the radar and the avatars.
        viewGroup.addView(mapIconLayout);

        return viewGroup;
    }

}
