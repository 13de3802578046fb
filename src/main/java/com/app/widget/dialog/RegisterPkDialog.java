/*
 * Presents a fullscreen dialog that hosts two view holders in turn, wired as java.util.Observer
 * listeners. The first holder's view is shown at start. When that holder notifies with a non-null
 * argument, the dialog swaps in the second holder's view and retitles itself. A null argument, or
 * any notification from the second holder, closes the dialog. The second holder also observes the
 * first, and once the fragment is removed the dialog may open the map users screen depending on a
 * configuration flag.
 */
package com.app.widget.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.model.OtherCfg;
import com.app.model.response.GetConfigInfoResponse;
import com.app.ui.activity.MapUsersActivity;
import com.app.widget.viewflow.RegisterPkHolder;
import com.app.widget.viewflow.RegisterRecommendHolder;
import com.yy.util.string.StringUtils;

import java.util.Observable;
import java.util.Observer;

public class RegisterPkDialog extends DialogFragment implements Observer {

    private RegisterPkHolder pkHolder;
    private RegisterRecommendHolder recommendHolder;

    private ViewGroup container;
    private TextView tvTitle;

    public static RegisterPkDialog newInstance() {
        return new RegisterPkDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return View.inflate(getActivity(),R.layout.register_intercept, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        container = (ViewGroup) view.findViewById(R.id.container);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);

        pkHolder = new RegisterPkHolder(getActivity());
        recommendHolder = new RegisterRecommendHolder(getActivity());

        pkHolder.addObserver(this);
        // The recommend holder subscribes to the pk holder directly, so the dialog never has to
        // forward the pk result to it.
        pkHolder.addObserver(recommendHolder);
        recommendHolder.addObserver(this);

        pkHolder.updateView();
        container.addView(pkHolder.getView());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen no-title theme is set in onCreate, before the dialog is built, so that it
        // applies to the dialog's window.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Dispatches on the notifying holder's type; notifications from any other Observable are
        // ignored.
        if (o instanceof RegisterPkHolder) {
            if (arg != null) {
                tvTitle.setText("搜索");
                container.removeAllViews();
                container.addView(recommendHolder.getView());
            } else {
                dismiss();
            }
        } else if (o instanceof RegisterRecommendHolder) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a close removes the fragment, so the map screen opens after any close path when the
        // flag matches; a turn of the screen or the host finishing destroys it without that.
        if (isRemoving()) {
            toLbs();
        }
    }

    /**
     * Starts MapUsersActivity with the flag as the "lbsFlag" extra only when the configured flag
     * equals "4". A missing config or OtherCfg leaves the flag empty, so nothing starts.
     */
    private void toLbs(){
        GetConfigInfoResponse cfg = YYApplication.getInstance().getConfigInfo();
        String lbsFlag = "";
        if(null!= cfg){
            OtherCfg other =cfg.getOtherCfg();
            if(null!= other){
                lbsFlag = other.getLbsFlag();
            }
        }

        if(StringUtils.isEquals("4",lbsFlag)){
            Intent intent = new Intent(getActivity(), MapUsersActivity.class);
            intent.putExtra("lbsFlag",lbsFlag);
            startActivity(intent);

        }
    }
}
