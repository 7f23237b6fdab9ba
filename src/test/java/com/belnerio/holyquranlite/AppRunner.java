/*
 * Runs the app end to end inside one JVM test and writes what it shows to the console and to PNG
 * files. run starts the three local servers on ports the system picks, stores their addresses
 * where the app reads them, and only then builds activities. Each screen gets two seconds of
 * main-looper time before show prints its visible text (gathered by collect) and draws it. The
 * shot counter numbers the pictures across both launches.
 */
package com.belnerio.holyquranlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnerio.holyquranlite.quran.receivers.DownloadReceiver;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.webservices.WebService;
import com.belnerio.stubs.places.NearbySearchStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import backend.BackendServer;
import example.cdn.CdnServer;

/**
 * The start command (README): Robolectric plays the host and nothing more. It starts the
 * stand-in servers (community backend, nearby search, Quran CDN) on this machine, points the app's
 * settings at them, then launches
 * SplashActivity twice (a first and a later launch), follows each activity that a screen starts,
 * prints which screen is shown with its visible text, and saves a PNG of it under target/screens.
 * Surefire leaves it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class AppRunner {

    private final File screens = new File("target/screens");
    /**
     * Grows by one per saved picture and is never reset, so names like 01-SplashActivity.png sort
     * in the order the screens were visited.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        screens.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // Port 0 asks the system for any free port; the real address is read back from the running
        // server.
        BackendServer backend = BackendServer.start(0, "stubs/backend/seed.json");
        System.setProperty(WebService.BASE_URL_PROPERTY, backend.getBaseUrl());
        NearbySearchStub places = new NearbySearchStub(NearbySearchStub.load(Paths.get("stubs/places/places.tsv")));
        places.start(0);
        System.setProperty("holyquranlite.places", places.url());
        CdnServer cdn = new CdnServer(new File("stubs/cdn"), 0);
        cdn.start();
        app.getSharedPreferences(PreferenceUtil.PREFS_PRIVATE, 0).edit()
                .putString(DownloadReceiver.KEY_CDN_URL, "http://127.0.0.1:" + cdn.getPort() + "/alquran").apply();
        for (String launch : new String[]{"first launch", "later launch"}) {
            System.out.println("== " + launch);
            Intent intent = new Intent(app, SplashActivity.class);
            // Ends a launch when the last screen started no further activity, since
            // getNextStartedActivity then returns null.
            while (intent != null) {
                // The intent must name its component, or getComponent returns null; asSubclass
                // throws if the named class is not an Activity.
                Class<? extends Activity> type =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // Answers from the servers arrive on the main looper: give them two seconds.
                for (int i = 0; i < 50; i++) {
                    Thread.sleep(40);
                    // 50 rounds of 40 ms gives the two seconds; each idle runs whatever the server
                    // answers have queued on the main looper so far.
                    shadowOf(Looper.getMainLooper()).idle();
                }
                show(activity);
                // The later launch reuses the same application and preferences, so whatever the
                // first launch stored is still there.
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        backend.stop();
        places.stop();
        cdn.stop();
    }

    private void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("Screen: " + name + (activity.isFinishing() ? " (finished at once)" : ""));
        // An activity that finished at once gets no picture and uses no number.
        if (activity.isFinishing()) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println(text);
        // A width of 0 means the window was never laid out; it is then laid out at exactly 1080 by
        // 1920 pixels so the bitmap is not empty.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file.getPath());
    }

    private static void collect(View view, StringBuilder text) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("  | ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
