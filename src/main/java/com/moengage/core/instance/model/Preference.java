/*
 * Thin holder of one SharedPreferences file; CoreController.getPreference builds a new one on each
 * call.
 */
package com.moengage.core.instance.model;

import android.content.SharedPreferences;

/**
 * A named preference file of an instance.
 */
public final class Preference {

    private final SharedPreferences sharedPreferences;

    public Preference(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
