package com.selladex.agro.abstractactivity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored session in SharedPreferences. AgroApplication calls init once at start-up; an unset
 * string reads null, an unset int 0 and an unset boolean false.
 */
public class PreferenceManger {
    private static PreferenceManger preferenceManger;
    private final SharedPreferences preferences;

    private PreferenceManger(Context context) {
        preferences = context.getSharedPreferences("agro_session", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        preferenceManger = new PreferenceManger(context.getApplicationContext());
    }

    public static PreferenceManger getPreferenceManger() {
        return preferenceManger;
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Forgets the logged-in user. The chosen language is kept, as it belongs to the device.
     */
    public void clearSession() {
        String language = getString(PrefKeys.LANGUAGE);
        preferences.edit().clear().putString(PrefKeys.LANGUAGE, language).apply();
    }
}
