/*
 * Loads the server's notices once, when the view is built, and lists each one as its message over
 * its time; onVisible does nothing, so revisits do not reload.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.api.InterfaceUrlConstants;
import com.app.api.RequestManager;
import com.app.model.MsgBox;
import com.app.model.response.GetMsgBoxListResponse;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.net.NewHttpResponeCallBack;

/**
 * The notifications tab of the mailbox: the server's notices to the user, newest first.
 */
public class NotificationFragment extends MyFragment {

    private ListView listView;
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        // This is the only automatic load; any later reload needs an explicit onRefresh call.
        onRefresh();
        return listView;
    }

    @Override
    protected void onVisible(boolean isInit) {
    }

    public void onRefresh() {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_GETMSGNOTICE, GetMsgBoxListResponse.class,
                new NewHttpResponeCallBack.SimpleImpl() {
                    @Override
                    public void onSuccess(String apiName, Object object) {
                        GetMsgBoxListResponse response = (GetMsgBoxListResponse) object;
                        // A missing list keeps the rows already shown, and a null adapter skips
                        // the update.
                        if (adapter != null && response.getListMsgBox() != null) {
                            adapter.clear();
                            for (MsgBox notice : response.getListMsgBox()) {
                                // Each notice becomes one plain text row: the message, a line
                                // break, then the time.
                                adapter.add(notice.getMsg() + "\n" + notice.getTime());
                            }
                        }
                    }
                });
    }

    public void listTopAction() {
        // Scrolls to the first notice; does nothing before the view exists.
        if (listView != null) {
            listView.setSelection(0);
        }
    }
}
