/*
 * Checks the theme picker: applying a tile stores its id and restarts HomeActivity in the matching
 * style, and every offered theme maps through Util.getTheme to a style of its own. Util.getTheme
 * reads the id saved through PreferenceUtil, so each lookup must follow a save.
 */
package com.belnerio.holyquranlite.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.belnerio.holyquranlite.HomeActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.ThemesActivity;
import com.belnerio.holyquranlite.adapters.ThemesAdapter;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

    @Test
    public void applyingAThemeStoresItAndRestartsHomeInIt() {
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        GridView grid = themes.findViewById(R.id.gridView);
        // The second tile is theme 1, light green.
        grid.performItemClick(null, 1, grid.getAdapter().getItemId(1));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the positive button posted, so the saved id and the restart intent exist
        // before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, PreferenceUtil.getSelectedTheme());
        Intent intent = shadowOf(themes).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // Only create() is run, enough for the theme to be chosen; getThemeResId is called
        // reflectively.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).create().get();
        assertEquals(R.style.AppThemeLightGreen,
                (int) ReflectionHelpers.callInstanceMethod(home, "getThemeResId"));
    }

    @Test
    public void everyOfferedThemeHasAStyleOfItsOwn() {
        ThemesAdapter offered = new ThemesAdapter(RuntimeEnvironment.getApplication());
        Set<Integer> styles = new HashSet<>();
        for (int i = 0; i < offered.getCount(); i++) {
            // Saves each offered id, then reads the style back, the same store-then-read path the
            // app uses.
            PreferenceUtil.saveSelectedTheme(offered.getItem(i).getId());
            styles.add(Util.getTheme());
        }
        assertEquals(21, offered.getCount());
        // 21 tiles and 21 distinct styles mean no two ids share a style.
        assertEquals(21, styles.size());
        // Spot checks of two ids against their expected styles.
        PreferenceUtil.saveSelectedTheme(8);
        assertEquals(R.style.AppThemeGreen, Util.getTheme());
        PreferenceUtil.saveSelectedTheme(21);
        assertEquals(R.style.AppThemeBlack, Util.getTheme());
    }
}
