/*
 * Fetches the latest letter of each contact and shows them through the same adapter as the letters
 * tab, without a local store. The first fetch happens in onCreateView, and later visits fetch
 * again. Each answer also counts the unread letters, saves that number on the application and
 * posts it on the bus.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.app.YYApplication;
import com.app.api.InterfaceUrlConstants;
import com.app.api.RequestManager;
import com.app.event.UpdateLinkmanMsgCountEvent;
import com.app.model.MsgBox;
import com.app.model.response.GetMsgBoxListResponse;
import com.app.ui.adapter.PersonalLetterListAdapter;
import com.app.util.EventBusHelper;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.net.NewHttpResponeCallBack;

/**
 * The recent contacts ("old friends") tab of the mailbox: the latest letter of each user the user
 * has written with. How many of them are unread goes out as {@link UpdateLinkmanMsgCountEvent}.
 */
public class RecentlyContactFragment extends MyFragment {

    private ListView listView;
    private PersonalLetterListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        adapter = new PersonalLetterListAdapter();
        listView.setAdapter(adapter);
        onRefresh(true);
        return listView;
    }

    @Override
    protected void onVisible(boolean isInit) {
        // The initial pass is skipped because onCreateView has already requested the list.
        if (!isInit) {
            onRefresh(true);
        }
    }

    public void onRefresh(boolean fromServer) {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_GETRECENTCONTACT, GetMsgBoxListResponse.class,
                new NewHttpResponeCallBack.SimpleImpl() {
                    @Override
                    public void onSuccess(String apiName, Object object) {
                        GetMsgBoxListResponse response = (GetMsgBoxListResponse) object;
                        // A missing list or view keeps the old rows and sends no new count.
                        if (adapter == null || response.getListMsgBox() == null) {
                            return;
                        }
                        int unread = 0;
                        for (MsgBox box : response.getListMsgBox()) {
                            // Only isRead 0 counts as unread: boxes with isRead 0, 1 and 0 give a
                            // total of 2.
                            unread += box.getIsRead() == 0 ? 1 : 0;
                        }
                        adapter.clearData();
                        adapter.setData(response.getListMsgBox());
                        adapter.notifyDataSetChanged();
                        // The saved number and the posted event always carry the same value.
                        YYApplication.getInstance().setFriendMsgUnreadNum(unread);
                        EventBusHelper.getDefault().post(new UpdateLinkmanMsgCountEvent(unread));
                    }
                });
    }

    public void listTopAction() {
        if (listView != null) {
            listView.setSelection(0);
        }
    }
}
