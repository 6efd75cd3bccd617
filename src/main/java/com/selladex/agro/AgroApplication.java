package com.selladex.agro;

import android.app.Application;

import com.selladex.agro.abstractactivity.PreferenceManger;

/**
 * The app's start-up: hands the application context to PreferenceManger before any screen reads
 * the stored session.
 */
public class AgroApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceManger.init(this);
    }
}
