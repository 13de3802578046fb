/*
 * Shows a prompt that cannot be cancelled, where the user types an invitation and releases it.
 * Tapping release with non-empty text, or pressing Done on the keyboard, asks the server through
 * MapYaoYueDialog.getInvitationPayUrl whether payment is needed. A paid result records the release
 * in the local YouYuanDb. Otherwise the dialog closes and a pay dialog opens with the returned
 * URL. The local record keeps a daily count for each user, capped at three releases per calendar
 * day, and the close icon logs an event and dismisses without any request.
 */
package com.app.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.db.YouYuanDb;
import com.app.model.InvitationRecord;
import com.app.model.User;
import com.app.model.response.GetInvitationPayUrlResponse;
import com.app.ui.YYBaseActivity;
import com.app.util.DrawableUtils;
import com.app.util.Tools;
import com.wbtech.ums.UmsAgent;
import com.yy.util.BaseTools;
import com.yy.util.date.DateUtils;
import com.yy.util.net.NewHttpResponeCallBack;

import java.util.Date;

public class MapYaoYueReleaseDialog extends DialogFragment {

    private EditText editText;

    public static MapYaoYueReleaseDialog newInstance() {
        return new MapYaoYueReleaseDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // The title feature has to be requested before content is attached to the window, which is
        // why it happens here before the layout is returned.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.zoom_dialog);
        // Back presses and outside taps do not close the dialog; only the close icon, the end of a
        // release or the switch to payment dismisses it.
        setCancelable(false);
        return View.inflate(getActivity(), R.layout.map_yaoyue_release_dialog, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editText = (EditText) view.findViewById(R.id.edit_text);

        final View actionView = view.findViewById(R.id.tv_release);
        // The input's background is built in code from white, an amber color and a 10dp size, and
        // it replaces any background set in the layout.
        editText.setBackgroundDrawable(DrawableUtils.createDrawable(Color.WHITE, Color.parseColor("#FDBB24"), BaseTools.dp2px(10)));

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgent.onEvent(getActivity(), "map_dating_dialog_release_btnCancel");
                dismiss();
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard is routed through the release button so both paths share
                // one validation; returning false leaves the editor's default Done handling in
                // place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    actionView.performClick();
                }
                return false;
            }
        });
        view.findViewById(R.id.tv_release).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, so text made only of spaces still counts as content.
                String content = editText.getEditableText().toString();
                if (TextUtils.isEmpty(content)) {
                    BaseTools.showToast("请填写发布内容");
                    return;
                }else{
                    UmsAgent.onEvent(getActivity(), "map_dating_dialog_release_btnOK");
                }
                // The cast requires the host activity to be a YYBaseActivity.
                MapYaoYueDialog.getInvitationPayUrl((YYBaseActivity) getActivity(), new NewHttpResponeCallBack.SimpleImpl() {
                    @Override
                    public void onSuccess(String string, Object response) {
                        super.onSuccess(string, response);
                        GetInvitationPayUrlResponse r = (GetInvitationPayUrlResponse) response;
                        // An isPay of 1 records the release locally. Any other value closes this
                        // dialog and opens the pay dialog with the returned URL, unless the user has
                        // closed this dialog meanwhile.
                        if (r.getIsPay()==1) {
                            release();
                        }else if (isAdded()) {
                            Tools.hideSystemSoftInputKeyboard(editText);
                            dismiss();
                            MapYaoYuePayDialog.newInstance(r.getPayUrl()).show(getFragmentManager());
                        }
                    }
                });



            }
        });
    }

    /**
     * Every stored release passes through here: the record is stamped with the current minute in
     * yyyy-MM-dd HH:mm form, saved and confirmed with a toast.
     */
    private void updateDB(InvitationRecord record) {
        String time = DateUtils.getFormat("yyyy-MM-dd HH:mm").format(new Date());
        record.setReleaseTime(time);
        YouYuanDb.getInstance().saveInvitationRecord(record);
        BaseTools.showToast("你的邀约已经成功发布，请在信箱查看回应！");
    }

    /**
     * Applies the daily cap to the signed-in user's stored record. A record from today with count
     * 2 is saved again with count 3. One from today with count 3 or more is refused with a toast.
     * A record from an earlier day, or no record at all, starts again at 1. With no user or an
     * empty id nothing is saved, but the keyboard is still hidden and the dialog still dismissed.
     */
    private void release() {
        User user = YYApplication.getInstance().getCurrentUser();
        if (user != null && !TextUtils.isEmpty(user.getId())) {
            InvitationRecord record = YouYuanDb.getInstance().getInvitationRecord(user.getId());
            if (record != null) {
                boolean isSameDay = DateUtils.areSameDay(record.getReleaseTime());

                if (isSameDay) {//是同一天的不能超过3次
                    if(record.getReleaseCount()>= 3){
                        BaseTools.showToast("今天已经发布很多次啦！明天再试试吧？");
                    }else{
                        updateDB(new InvitationRecord("", record.getReleaseCount()+1, user.getId()));
                    }

                } else {
                    updateDB(new InvitationRecord("", 1, user.getId()));
                }

            }else{
                updateDB(new InvitationRecord("", 1, user.getId()));
            }
        }

        // The keyboard is hidden before dismissal on every path, including the refused one.
        Tools.hideSystemSoftInputKeyboard(editText);
        dismiss();
    }

    /**
     * Shows the dialog under the tag "dialog" unless it is already added, so repeated calls do not
     * stack copies. If the host has already saved its state, show throws IllegalStateException and
     * the fallback commits the same add while allowing state loss.
     */
    public void show(FragmentManager manager) {
        if (!isAdded()){
            try{
                show(manager, "dialog");
            }
            catch(IllegalStateException e){
                e.printStackTrace();
                final FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, "dialog");
                ft.commitAllowingStateLoss();
            }
        }
    }

}
