package com.example.pencilsketch.applanguage.model;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageManager {

    /**
     * Makes languageCode the default locale and applies it to the configuration and resources of
     * the app and of context.
     */
    public static void setLanguage(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        apply(context.getApplicationContext().getResources(), locale);
        apply(context.getResources(), locale);
    }

    private static void apply(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
