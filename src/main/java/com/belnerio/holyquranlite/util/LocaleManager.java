package com.belnerio.holyquranlite.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app language that PreferenceUtil keeps ("en" unless the user chose another) to a
 * context's resources.
 */
public class LocaleManager {

    /** The context in the saved language. */
    public static Context setLocale(Context context) {
        return updateResources(context, PreferenceUtil.getLocale(context));
    }

    /** Saves the language and returns the context in it. */
    public static Context setNewLocale(Context context, String language) {
        PreferenceUtil.saveLocale(language, context);
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
