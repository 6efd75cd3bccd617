/*
 * Runs the sign-in screen: onCreate applies any saved language, skips straight to MainActivity
 * when the ISLOGIN preference is already set, then binds views and subscribes to LoginViewModel.
 * Tapping the login button sends the email field's text to loginUser, and the view model's dialog,
 * message and login LiveData drive the UI. On a non-empty result the user's role-specific id, name
 * and phone are copied into shared preference keys that MainActivity reads. ISLOGIN is then set
 * and this screen is replaced by MainActivity.
 */
package com.selladex.agro;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selladex.agro.Utils.DialogWindow;
import com.selladex.agro.abstractactivity.MyAbstractActivity;
import com.selladex.agro.abstractactivity.PrefKeys;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.model.UserGeneric;
import com.selladex.agro.servers.Constant;
import com.selladex.agro.viewModels.LoginViewModel;

import java.util.Locale;

public class LoginActivity extends MyAbstractActivity {
    /**
     * Obtained in onCreate before listners runs, because listners subscribes to its LiveData.
     */
    LoginViewModel loginViewModel;

    @BindView(R.id.email_editText)
    EditText email_editText;

    /**
     * Builds a Configuration holding only the locale and pushes it into this activity's resources,
     * so layouts and strings inflated afterwards use that language; nothing is saved here.
     */
    private void updateLangauge(String language) {
        Locale myLocale = new Locale(language);
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before initview so activity_login inflates in the saved language; with no saved
        // value the device locale stays in effect.
        if (PreferenceManger.getPreferenceManger().getString(PrefKeys.LANGUAGE)!=null){
            updateLangauge(PreferenceManger.getPreferenceManger().getString(PrefKeys.LANGUAGE));
        }

        if (PreferenceManger.getPreferenceManger().getBoolean(PrefKeys.ISLOGIN)){
            launchActivity(MainActivity.class);
            finish();
        }
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        initview();
        listners();
    }


    @Override
    public void initview() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

    }


    @Override
    public void listners() {
        // One view model flag both shows and hides the shared progress dialog, so each true is
        // expected to be followed by a false.
        loginViewModel.getShowDialog().observe(this, show -> {
            if (show) {
                getDialog().show();
            } else {
                getDialog().dismiss();
            }
        });

        loginViewModel.getShowMessage().observe(this, s -> showMessage(s));


        loginViewModel.getLoginUserLiveData().observe(LoginActivity.this, loginModel -> {
            // A null or empty user list leaves the user on this screen with no action here; any
            // feedback has to come through getShowMessage.
            if (loginModel.getUserGenerics() != null) {
                if (loginModel.getUserGenerics().size() > 0) {
                    PreferenceManger preferenceManger= PreferenceManger.getPreferenceManger();
                    // Only the first match is used. The role number is stored under "type" and
                    // then decides which of UserGeneric's role-specific getters fill the common
                    // USERID, USERNAME and PHONE keys; for example a Constant.SALES result copies
                    // getSalesID into USERID. Only a farmer also gets "profile", the photo URL
                    // MainActivity loads into the drawer header. A type that matches no case
                    // stores no user fields but still sets ISLOGIN.
                    UserGeneric userGeneric = loginModel.getUserGenerics().get(0);
                    preferenceManger.setInt("type", loginModel.getType());
                    switch (loginModel.getType()){
                        case Constant.FARMER:
                            preferenceManger.setString(PrefKeys.USERID,userGeneric.getFarmerid());
                            preferenceManger.setString(PrefKeys.USERNAME,userGeneric.getFarmerName());
                            preferenceManger.setString(PrefKeys.PHONE,userGeneric.getFarmerMobile());
                            preferenceManger.setString("profile",userGeneric.getFarmerProfile());
                            break;
                        case Constant.SUPERVISER:
                            preferenceManger.setString(PrefKeys.USERID,userGeneric.getSupervisor_id());
                            preferenceManger.setString(PrefKeys.USERNAME,userGeneric.getSupervisor_name());
                            preferenceManger.setString(PrefKeys.PHONE,userGeneric.getSupervisor_phone());
                            break;
                        case Constant.SALES:
                            preferenceManger.setString(PrefKeys.USERID,userGeneric.getSalesID());
                            preferenceManger.setString(PrefKeys.USERNAME,userGeneric.getSales_name());
                            preferenceManger.setString(PrefKeys.PHONE,userGeneric.getSales_phone());
                            break;
                        case Constant.CHANNELPARTNER:
                            preferenceManger.setString(PrefKeys.USERID,userGeneric.getSubadmin_id());
                            preferenceManger.setString(PrefKeys.USERNAME,userGeneric.getSubadmin_name());
                            preferenceManger.setString(PrefKeys.PHONE,userGeneric.getSubadmin_phone());
                            break;
                    }
                    // Set last, after the user fields, because the next onCreate relies on this
                    // flag alone to skip this screen.
                    preferenceManger.setBoolean(PrefKeys.ISLOGIN,true);
                    launchActivity(MainActivity.class);
                    finish();

                }
            }


        });
    }

    /**
     * Wired to the button by LoginActivity_ViewBinding; the request is sent only when
     * DialogWindow.isValidate accepts the field.
     */
    @OnClick(R.id.login_button)
    public void openHome() {
        if (DialogWindow.isValidate(email_editText)) {
            loginViewModel.loginUser(email_editText.getText().toString());
        }
    }



}
