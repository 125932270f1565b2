/*
 * Wraps the app's SharedPreferences file with typed get and put pairs, and each put applies its
 * own edit asynchronously. Two lists, colors and labels, are stored as Gson JSON strings under
 * "colorsList" and "labels" and read back through a TypeToken. A missing key parses as an empty
 * list. Instances come from Companion.newInstance or the static newInstance, and every instance
 * opens the same file.
 */
package com.evvalio.pdfeditor.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.evvalio.pdfeditor.models.Colors;
import com.evvalio.pdfeditor.models.Labels;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class SharedPrefsManager {
    public static final String NIGHT_MODE = "nightMode";
    private static final String PREFERENCES = "PDFTOOLS_PREFS";
    public static final String SWIPE_TYPE = "swipeType";
    public static final Companion Companion = new Companion();
    private final SharedPreferences preferences;

    public static final class Companion {
        private Companion() {
        }

        public final synchronized SharedPrefsManager newInstance(Context context) {
            return new SharedPrefsManager(context);
        }
    }

    private SharedPrefsManager(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences(PREFERENCES, 0);
    }

    public final boolean getBoolean(String key, boolean z) {
        return this.preferences.getBoolean(key, z);
    }

    public final List<Colors> getColors() {
        ArrayList defaultColors;
        Gson gson = new Gson();
        Type type = new TypeToken<List<Colors>>() {
        }.getType();
        // With nothing stored, getColorsStr returns "[]", which parses to an empty list.
        Object parsed = gson.fromJson(getColorsStr(), type);
        List colors = (List) parsed;
        // A non-empty stored list is returned as is. Otherwise five default colors are built on
        // each call and not saved: "#FF3333", "#3383E2", "#FF1ADB", "#FF6D1A" and "#000000", each
        // stamped with the current time.
        if (!colors.isEmpty()) {
            return colors;
        }
        String firstColor = "#FF3333";
        String lastColor = "#000000";
        defaultColors = new ArrayList();
        defaultColors.add(new Colors(firstColor, System.currentTimeMillis()));
        defaultColors.add(new Colors("#3383E2", System.currentTimeMillis()));
        defaultColors.add(new Colors("#FF1ADB", System.currentTimeMillis()));
        defaultColors.add(new Colors("#FF6D1A", System.currentTimeMillis()));
        defaultColors.add(new Colors(lastColor, System.currentTimeMillis()));
        return defaultColors;
    }

    public final String getColorsStr() {
        ArrayList emptyList = new ArrayList();
        String key = "colorsList";
        // The default is the JSON for an empty list, "[]", so an unset key parses to an empty
        // list.
        String emptyJson = new Gson().toJson(emptyList);
        String string = this.preferences.getString(key, emptyJson);
        return string;
    }

    public final float getFloat(String key, float f) {
        return this.preferences.getFloat(key, f);
    }

    public final int getInt(String key, int i) {
        return this.preferences.getInt(key, i);
    }

    public final List<Labels> getLabels() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<Labels>>() {
        }.getType();
        Object parsed = gson.fromJson(getLabelsStr(), type);
        // Unlike getColors, there is no fallback here, so with nothing stored this returns an
        // empty list.
        return (List) parsed;
    }

    public final String getLabelsStr() {
        ArrayList emptyList = new ArrayList();
        String key = "labels";
        String emptyJson = new Gson().toJson(emptyList);
        String string = this.preferences.getString(key, emptyJson);
        return string;
    }

    public final long getLong(String key, long l) {
        return this.preferences.getLong(key, l);
    }

    public final String getString(String key, String defValue) {
        return this.preferences.getString(key, defValue);
    }

    public final void putBoolean(String key, boolean z) {
        // apply queues the write to disk without blocking, and the new value is readable from this
        // SharedPreferences object at once.
        this.preferences.edit().putBoolean(key, z).apply();
    }

    public final void putFloat(String key, float f) {
        this.preferences.edit().putFloat(key, f).apply();
    }

    public final void putInt(String key, int i) {
        this.preferences.edit().putInt(key, i).apply();
    }

    public final void putLong(String key, long l) {
        this.preferences.edit().putLong(key, l).apply();
    }

    public final void putString(String key, String value) {
        this.preferences.edit().putString(key, value).apply();
    }

    public final void setColors(List<Colors> colors) {
        // The whole list is serialized and replaces the previous value under "colorsList", which
        // getColors reads back.
        String json = new Gson().toJson(colors);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("colorsList", json).apply();
        editor.apply();
    }

    public final void setLabels(List<Labels> labels) {
        // The whole list is serialized and replaces the previous value under "labels", which
        // getLabels reads back.
        String json = new Gson().toJson(labels);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("labels", json).apply();
        editor.apply();
    }

    /** Static form of Companion.newInstance, for the Kotlin callers that write SharedPrefsManager.newInstance(ctx). */
    public static SharedPrefsManager newInstance(Context context) {
        return Companion.newInstance(context);
    }
}
