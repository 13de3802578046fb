/*
 * Shows users near the current location in a list and lets the user greet them. The first visible
 * pass, and each ChangeMatcherEvent from the bus, requests the nearby users and replaces the rows
 * on success. The bus registration lasts from onCreate to onDestroy. Each row's hello button calls
 * back into onClick, which sends the greeting; if the server reports success, it marks the user as
 * greeted so later taps on that row send nothing.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.event.ChangeMatcherEvent;
import com.app.model.NearbyUser;
import com.app.model.request.GetNearbyUserRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.GetNearbyUserResponse;
import com.app.model.response.SayHelloResponse;
import com.app.ui.adapter.NearbyPersonListAdapter;
import com.app.util.EventBusHelper;
import com.app.util.Tools;
import com.app.widget.viewflow.SearchMatcherLayout;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.net.NewHttpResponeCallBack;

import java.util.ArrayList;

/**
 * The "nearby people" page of the list mode: the users near the signed-in user, each with a hello
 * button, under the search header.
 */
public class NearbyFragment extends MyFragment {

    /** Where a greeting from this list comes from, as the server counts it. */
    private static final int SRC_NEARBY_LIST = 3;

    /**
     * Handed to the adapter when the adapter is built, and emptied before each reload's users are
     * added.
     */
    private final ArrayList<NearbyUser> users = new ArrayList<NearbyUser>();
    private ListView listView;
    private NearbyPersonListAdapter adapter;

    /** The pager sits below the top bar in this layout, so the list needs no offset for it. */
    public void setNearbyFragment(LinearLayout topView, TextView title, ViewPager pager, int height) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so an event can arrive while no view exists;
        // the adapter null check in the reload covers that case.
        EventBusHelper.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        SearchMatcherLayout.attachToListViewAndBindData(listView);
        adapter = new NearbyPersonListAdapter(this, users, getActivity());
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    protected void onVisible(boolean isInit) {
        // Only the first visible pass loads; later visits keep the rows already shown, and the
        // event handler forces a reload by passing true.
        if (isInit) {
            RequestApiData.getInstance().getNearbyUser(
                    new GetNearbyUserRequest(YYApplication.getInstance().getUploadLocation(), "1"),
                    GetNearbyUserResponse.class, new NewHttpResponeCallBack.SimpleImpl() {
                        @Override
                        public void onSuccess(String apiName, Object object) {
                            ArrayList<NearbyUser> list = ((GetNearbyUserResponse) object).getListUser();
                            // A null list keeps the current rows; a null adapter means the view
                            // has not been built yet, and nothing is shown.
                            if (list != null && adapter != null) {
                                // Emptied before addUsers, so users holds none of the earlier
                                // answer's entries.
                                users.clear();
                                adapter.addUsers(list);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    /** A VIP's search stored a new choice: the list is loaded again, within it. */
    public void onEventMainThread(ChangeMatcherEvent event) {
        onVisible(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }

    public void listTopAction() {
        // Jumps to the first row; before onCreateView the list is null and the call does nothing.
        if (listView != null) {
            listView.setSelection(0);
        }
    }

    /** The hello button of a row (its tag is the row's user). */
    public void onClick(View v) {
        final NearbyUser user = (NearbyUser) v.getTag();
        // A button with no tag, or a user already greeted (isSayHello 1), sends nothing.
        if (user == null || user.getIsSayHello() == 1) {
            return;
        }
        // SRC_NEARBY_LIST tells the server the greeting came from this list.
        RequestApiData.getInstance().sayHello(new SayHelloRequest(user.getUserBase().getId(), SRC_NEARBY_LIST),
                SayHelloResponse.class, new NewHttpResponeCallBack.SimpleImpl() {
                    @Override
                    public void onSuccess(String apiName, Object object) {
                        SayHelloResponse response = (SayHelloResponse) object;
                        // isSucceed 1 also marks the user locally, so the row redraws as greeted
                        // and the check above blocks a second greeting; any other value shows the
                        // server's own message instead.
                        if (response.getIsSucceed() == 1) {
                            user.setIsSayHello(1);
                            adapter.setSayHelloed(user);
                            adapter.notifyDataSetChanged();
                            Tools.showToast(getString(R.string.str_sayed_hello_message));
                        } else {
                            Tools.showToast(response.getMsg());
                        }
                    }
                });
    }
}
