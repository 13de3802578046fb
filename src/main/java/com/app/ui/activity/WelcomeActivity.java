/*
 * Runs two requests in a chain: the sign-in, whose reply stores the token, user, flags and labels
 * application-wide, and then the configuration request, whose reply opens the home screen and
 * closes this one. A failure at either step stops the chain at showFailure. The retry button
 * always restarts at the sign-in, so a failed configuration load also repeats the sign-in. The
 * status text and the retry button are the only state this class keeps.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.api.InterfaceUrlConstants;
import com.app.api.RequestApiData;
import com.app.api.RequestManager;
import com.app.model.LabelCfg;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.RegisterPkResponse;
import com.app.model.response.RegisterResponse;
import com.app.ui.YYBaseActivity;
import com.app.util.JumpStrategy;
import com.app.util.cache.YYPreferences;
import com.belmedex.HyUtils;
import com.sp.prefs.SpManager;
import com.yy.util.net.NewHttpResponeCallBack;

/**
 * The start: signs in with the account the server hands out, loads the configuration, then opens
 * the home screen (passing on where the start came from, extra "from"). A failure shows its message
 * and a retry button.
 */
public class WelcomeActivity extends YYBaseActivity {

    private TextView statusView;
    private Button retryButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_activity);
        statusView = (TextView) findViewById(R.id.welcome_status);
        retryButton = (Button) findViewById(R.id.welcome_retry);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        signIn();
    }

    private void signIn() {
        // The button is hidden while a chain runs, so a second tap cannot start a second chain in
        // parallel.
        retryButton.setVisibility(View.GONE);
        statusView.setText(R.string.welcome_signing_in);
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_LOGIN, RegisterResponse.class,
                new NewHttpResponeCallBack.SimpleImpl() {
                    @Override
                    public void onSuccess(String apiName, Object response) {
                        RegisterResponse register = (RegisterResponse) response;
                        // The token and user are stored before loadConfig sends the next request.
                        YYApplication.getInstance().setToken(register.getToken());
                        YYApplication.getInstance().setCurrentUser(register.getUser());
                        YYApplication.getInstance().setAppDirectFlag(register.getIsAppDirectFlag());
                        // The paid state, as Tools.isPay reads it (the settings' row set).
                        SpManager.getInstance().putBoolean("isPay", register.getUser().getVipLevel() >= 1);
                        // The registration time is stored under the user's id.
                        YYPreferences.getInstance().setRegisterTime(register.getUser().getId(), register.getRegTime());
                        JumpStrategy.getLoginTimes(register.getUser().getId());
                        HyUtils.uploadHyDeviceId(WelcomeActivity.this);
                        // HomeActivity later reads this stored reply to decide whether to show the
                        // label picker.
                        RegisterPkResponse.setResponse(register);
                        // The search labels of the sign-in reply become the application's label
                        // configuration.
                        YYApplication.getInstance().setLabelCfg(new LabelCfg(register.getSearchLabelList()));
                        loadConfig();
                    }

                    @Override
                    public void onFailure(String apiName, Throwable error, int statusCode, String msg) {
                        showFailure(msg);
                    }
                });
    }

    private void loadConfig() {
        RequestApiData.getInstance().getConfigInfo(GetConfigInfoResponse.class, new NewHttpResponeCallBack.SimpleImpl() {
            @Override
            public void onSuccess(String apiName, Object response) {
                YYApplication.getInstance().setConfigInfo((GetConfigInfoResponse) response);
                Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);
                // The caller's "from" is passed on as given, or as null when it is absent.
                intent.putExtra("from", getIntent().getStringExtra("from"));
                startActivity(intent);
                JumpStrategy.strategy1(WelcomeActivity.this);
                // This screen closes after the home screen starts, so back from home does not
                // return here.
                finish();
            }

            @Override
            public void onFailure(String apiName, Throwable error, int statusCode, String msg) {
                showFailure(msg);
            }
        });
    }

    private void showFailure(String msg) {
        // A null message becomes an empty string, so the text shows no "null".
        statusView.setText(getString(R.string.welcome_failed, msg == null ? "" : msg));
        retryButton.setVisibility(View.VISIBLE);
    }
}
