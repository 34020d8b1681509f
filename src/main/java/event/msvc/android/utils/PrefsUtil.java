package event.msvc.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored session and settings, all in one SharedPreferences file.
 */
public class PrefsUtil {

    private static final String PREFS_NAME = "event_prefs";

    private final SharedPreferences preferences;

    public PrefsUtil(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Removes every stored value (used when the session ends). */
    public void clearAll() {
        preferences.edit().clear().apply();
    }
}
