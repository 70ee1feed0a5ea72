// Stand-in for the driving-detection SDK's key-value store (R8 name c): typed reads and writes over SharedPreferences.
package com.dortelor.sdk.util;

import android.content.SharedPreferences;

import java.util.ArrayList;

public final class c {
    private final SharedPreferences prefs;

    public c(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    // getLong(key, default)
    public long c(long defaultValue, String key) {
        return prefs.getLong(key, defaultValue);
    }

    // putLong(key, value)
    public void l(long value, String key) {
        prefs.edit().putLong(key, value).apply();
    }

    // getBoolean(key, default)
    public boolean i(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    // putBoolean(key, value)
    public void o(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    // contains(key)
    public boolean t(String key) {
        return prefs.contains(key);
    }

    // remove(key)
    public void u(String key) {
        prefs.edit().remove(key).apply();
    }

    // all keys
    public ArrayList<String> j() {
        return new ArrayList<>(prefs.getAll().keySet());
    }

    // clear()
    public void f() {
        prefs.edit().clear().apply();
    }
}
