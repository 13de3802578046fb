package com.app.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.event.EventScrollTop;
import com.app.model.response.RegisterPkResponse;
import com.app.receiver.AlarmReceiver;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.UiUtils;
import com.yy.widget.InsertPictureDialog;
import com.app.ui.fragment.GroupLetterFragment;
import com.app.ui.fragment.NearbyBoxFragment;
import com.app.ui.fragment.PersonalLetterTabFragment;
import com.app.widget.dialog.RegisterPkDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The home screen after sign-in: a bottom bar of tabs, each showing one of the app's main
 * fragments, which cast their activity to this class for the members they call.
 */
public class HomeActivity extends YYBaseActivity {

    private final List<Fragment> fragments = new ArrayList<>();
    private LinearLayout tabBar;
    private int current = -1;
    private static final int REQUEST_PICTURE = 0x47;
    private LinearLayout headMenu;
    private InsertPictureDialog.ImageFinishListener pictureListener;
    /** Per tab, the type of EventScrollTop that takes its list to the top (the group tab has none). */
    private static final int[] SCROLL_TOP_TYPES = {4, 0, 3};
    // A class of its own: an alarm addressed to AlarmReceiver (an explicit broadcast) then reaches
    // only the manifest's receiver, not this one a second time.
    private final AlarmReceiver networkReceiver = new AlarmReceiver() {
    };

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        tabBar = (LinearLayout) findViewById(R.id.home_tabs);
        addTab(R.string.str_search_nearby_title, new NearbyBoxFragment());
        addTab(R.string.group_letter_tab_title, new GroupLetterFragment());
        addTab(R.string.str_tab_letter_box_text, new PersonalLetterTabFragment());
        select(0);
        // The message loop follows the network while the signed-in home screen lives (the
        // connectivity broadcast reaches only a registered receiver), and the news loop starts.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        AlarmReceiver.startNearByAlarm();
        // After registration: the label picker, once, with the labels the sign-in answer brought.
        RegisterPkResponse registerPk = RegisterPkResponse.getResponse();
        if (savedInstanceState == null && registerPk != null && !registerPk.isEmpty()) {
            RegisterPkDialog.newInstance().show(getSupportFragmentManager(), "registerPk");
        }
    }

    /** Adds a tab to the bar for a fragment. */
    private void addTab(int title, Fragment fragment) {
        final int index = fragments.size();
        // A recreated screen takes back the tab's restored fragment instead of adding a second one.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + index);
        fragments.add(restored != null ? restored : fragment);
        TextView tab = (TextView) getLayoutInflater().inflate(R.layout.home_tab_item, tabBar, false);
        tab.setText(title);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index);
            }
        });
        tabBar.addView(tab);
    }

    /**
     * Shows the tab's fragment, adding it the first time, and hides the one shown before; a tap on
     * the tab shown takes its list to the top.
     */
    public void select(int index) {
        if (index == current) {
            EventBusHelper.getDefault().post(new EventScrollTop(SCROLL_TOP_TYPES[index]));
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments.get(current));
            tabBar.getChildAt(current).setSelected(false);
        } else {
            // First selection: a restored tab that was showing is hidden.
            for (Fragment other : fragments) {
                if (other.isAdded()) {
                    transaction.hide(other);
                }
            }
        }
        Fragment fragment = fragments.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.home_content, fragment, "tab" + index);
        }
        transaction.commitAllowingStateLoss();
        tabBar.getChildAt(index).setSelected(true);
        current = index;
    }

    /** The head menu of the tab shown now; closeHeadMenuHome hides it. */
    public void setHeadMenuLinear(LinearLayout menu) {
        headMenu = menu;
    }

    public void closeHeadMenuHome() {
        if (headMenu != null) {
            headMenu.setVisibility(View.GONE);
        }
    }

    /** Shown once, when the group list first has rows. */
    public void showGroupChatHint() {
        UiUtils.showToast(getString(R.string.group_chat_list_hint));
    }

    /**
     * Asks for a picture with a dialog of this layout: the picked picture, copied into a file,
     * goes to the finish listener; closing the dialog goes to the cancel listener.
     */
    public void showNewUiInsertPictureDialog(int layoutId, InsertPictureDialog.ImageFinishListener finishListener, String title,
            final InsertPictureDialog.CancelListener cancelListener) {
        pictureListener = finishListener;
        View view = getLayoutInflater().inflate(layoutId, null);
        ((TextView) view.findViewById(R.id.insert_picture_title)).setText(title);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                cancelListener.onCancel();
            }
        });
        view.findViewById(R.id.insert_picture_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE);
            }
        });
        view.findViewById(R.id.insert_picture_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null && pictureListener != null) {
            File file = new File(getCacheDir(), "picked_picture");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException | RuntimeException e) {
                UiUtils.showToast(e.getMessage());
                return;
            }
            pictureListener.onAddImageFinish(file.getPath(), BitmapFactory.decodeFile(file.getPath()));
        }
    }
}
