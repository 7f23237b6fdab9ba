package com.belnerio.holyquranlite.quran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.holyquranlite.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared steps of the Quran tests: verse lists load on the test's thread, and the rows of the page
 * of a surah are read the way a user sees them.
 */
final class QuranTesting {

    private static final List<ActivityController<?>> launched = new ArrayList<>();
    private static final List<Runnable> loads = new ArrayList<>();

    private QuranTesting() {
    }

    /**
     * Starts a screen and keeps it, so closeAll() can end it: a reader left running would stay
     * registered with the app-wide broadcast manager and PhoneCallReceiver in the next test.
     */
    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    static void closeAll() {
        for (ActivityController<?> controller : launched) {
            controller.pause().stop().destroy();
        }
        launched.clear();
    }

    /** The background loading of verses runs at once, so a list is complete after idle(). */
    static void loadInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** As on a device: lists are laid out before their verses come in at finishLoading(). */
    static void loadLater() {
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
    }

    static void finishLoading() {
        while (!loads.isEmpty()) {
            loads.remove(0).run();
        }
        idle();
    }

    /** The row at the top of the list. */
    static int top(RecyclerView list) {
        return ((LinearLayoutManager) layOut(list).getLayoutManager()).findFirstVisibleItemPosition();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The verse list on the reader's page of this surah. */
    static RecyclerView page(SurahActivity activity, int surahId) {
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("surah_id") == surahId) {
                return layOut(fragment.requireView().findViewById(R.id.recSurah));
            }
        }
        throw new AssertionError("no page for surah " + surahId);
    }

    /** Lays a list out on a phone-sized screen, so its rows on screen exist. */
    static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Every text shown in a view and its children. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static String title(Activity activity) {
        return String.valueOf(activity.getTitle());
    }
}
