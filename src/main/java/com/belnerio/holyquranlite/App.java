package com.belnerio.holyquranlite;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import com.belnerio.holyquranlite.util.LocaleManager;

/**
 * The application: keeps the context that the static helpers read (in the chosen language), the
 * screen size and the two Avenir typefaces that the screens set on their texts.
 */
public class App extends Application {

    private static Context context;
    public static Typeface typeFaceAvenir;
    public static Typeface typeFaceAvenirLight;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = LocaleManager.setLocale(this);
        typeFaceAvenir = Typeface.createFromAsset(getAssets(), "fonts/avenir-roman.ttf");
        typeFaceAvenirLight = Typeface.createFromAsset(getAssets(), "fonts/avenir-light.ttf");
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context newContext) {
        context = newContext;
    }

    public static int getWidth() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getHeight() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
