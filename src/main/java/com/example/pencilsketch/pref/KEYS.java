/*
 * Holds the preference file name and the key strings under which SharedPref stores first-run flags
 * and the chosen language.
 */
package com.example.pencilsketch.pref;

public class KEYS {
    // Common Keys
    public static final String SHARED_PREF_NAME = "private";
    public static final String FIRST_RUN = "FirstRun";

    public static final String LANGUAGE_FIRST_RUN = "LANGUAGE_FIRST_RUN";
    public static String SELECTED_LANGUAGE = "SELECTED_LANGUAGE";
    public static String SELECTED_LANGUAGE_POSITION = "SELECTED_LANGUAGE_POSITION";


}
