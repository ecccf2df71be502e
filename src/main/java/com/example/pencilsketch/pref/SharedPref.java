package com.example.pencilsketch.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.pencilsketch.ApplicationClass;

public class SharedPref {
    /**
     * Opened once, when the class is first used, so ApplicationClass.getInstance() must already
     * return the application by then.
     */
    private static SharedPreferences SharedPref = ApplicationClass.getInstance().getSharedPreferences(KEYS.SHARED_PREF_NAME, Context.MODE_PRIVATE);

    /**
     * Check If User is using app for first time or not and then set shared pref value as per Requirement
     */
    public static void isFirstRun(boolean bool) {
        // apply() writes to disk in the background, but a read right after it already sees the new
        // value.
        SharedPref.edit().putBoolean(KEYS.FIRST_RUN, bool).apply();
    }

    /**
     * This Method will return true if user is using app for the first time (or nothing has been stored yet)
     * and false if the stored value says otherwise
     */
    public static boolean getFirstRun() {
        // Defaults to true, so a fresh install counts as a first run until false is stored.
        return SharedPref.getBoolean(KEYS.FIRST_RUN, true);
    }

    /**
     * This method is used to set whether it is language fist run or not
     */
    public static void isLanguageFirstRun(boolean b) {
        SharedPref.edit().putBoolean(KEYS.LANGUAGE_FIRST_RUN, b).apply();
    }

    /**
     * This method is used to get whether it is checking language fist run or not
     */
    public static boolean getLanguageFirstRun() {
        return SharedPref.getBoolean(KEYS.LANGUAGE_FIRST_RUN, true);
    }

    /**
     * This method is used to set selected language
     */

    public static void setSelectedLanguage(String SelectedLanguage) {
        SharedPref.edit().putString(KEYS.SELECTED_LANGUAGE, SelectedLanguage).apply();
    }
/**
 * This method is used to get Selected Language
 *
 */

    public static String getSelectedLanguage() {
        // Falls back to "en" when no language has been saved.
        return SharedPref.getString(KEYS.SELECTED_LANGUAGE, "en");
    }

    /**
     * This method is used to set Selected Language Position
     */

    public static void setSelectedLanguagePosition(int i) {
        SharedPref.edit().putInt(KEYS.SELECTED_LANGUAGE_POSITION, i).apply();
    }

    /**
     * This method is used to get Selected Language Position
     *
     */

    public static int getSelectedLanguagePosition() {
        // Defaults to 0. It is stored apart from the language code, so both must be written
        // together to stay in step.
        return SharedPref.getInt(KEYS.SELECTED_LANGUAGE_POSITION, 0);
    }


}
