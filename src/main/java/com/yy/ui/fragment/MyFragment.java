package com.yy.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.wbtech.ums.UmsAgent;

/**
 * Base of the tab fragments: tells the subclass each time it comes into view, the first time with
 * isInit true.
 */
public abstract class MyFragment extends Fragment {

    private boolean initDone;

    /** Called when the fragment comes into view; isInit is true the first time. */
    protected abstract void onVisible(boolean isInit);

    /** Whether the first-view state survives the view being rebuilt; when false, a rebuilt view counts as new. */
    public boolean isSaveState() {
        return true;
    }

    /** Whether each view of this fragment is recorded in the analytics. */
    protected boolean isTrace() {
        return true;
    }

    /** The back key while this fragment is shown: closes the host screen. */
    public void onBackPressed() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            dispatchVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!isSaveState()) {
            initDone = false;
        }
    }

    private void dispatchVisible() {
        boolean isInit = !initDone;
        initDone = true;
        onVisible(isInit);
        if (isTrace()) {
            UmsAgent.onCome(getActivity(), this);
        }
    }
}
