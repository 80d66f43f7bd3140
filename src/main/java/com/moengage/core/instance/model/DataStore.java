package com.moengage.core.instance.model;

import android.content.SharedPreferences;

/**
 * Key-value store of an instance, kept in its own preference file.
 */
public final class DataStore {

    private final SharedPreferences sharedPreferences;

    public DataStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
