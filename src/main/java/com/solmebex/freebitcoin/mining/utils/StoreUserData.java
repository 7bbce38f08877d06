/*
 * Reads and writes string and int values by key in one preferences file. Each write is its own
 * apply, so it is saved in the background while reads in this process see it at once.
 */
package com.solmebex.freebitcoin.mining.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's data kept in one private SharedPreferences file. Keys never set read as "" and 0.
 */
public class StoreUserData {

    private static final String PREF_NAME = "user_data";
    private SharedPreferences preferences;

    public StoreUserData(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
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

    /**
     * Clears every key in the same named file, including keys written through other instances. The
     * file is opened from the passed context rather than from the held preferences.
     */
    public void clearData(Context context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
