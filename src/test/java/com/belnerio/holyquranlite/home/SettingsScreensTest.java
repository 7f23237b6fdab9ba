/*
 * Drives three settings screens: the language chooser saves Urdu and restarts home, the about
 * screen shows the version and hands the terms link to the web view screen, and the profile screen
 * signs in, saves the user to a local backend and logs out. The sign-in test starts a
 * BackendServer and points WebService at it through a system property. Both are undone in finally,
 * so later code keeps the default base URL. The signed-in FirebaseAuth user carries over to the
 * second profile screen, which depends on it.
 */
package com.belnerio.holyquranlite.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.belnerio.holyquranlite.AboutActivity;
import com.belnerio.holyquranlite.AppLanguageActivity;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.BuildConfig;
import com.belnerio.holyquranlite.HomeActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.UserProfileActivity;
import com.belnerio.holyquranlite.WebViewActivity;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.webservices.WebService;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Test
    public void choosingUrduSavesItAndRestartsHomeInUrdu() {
        AppLanguageActivity screen = Robolectric.buildActivity(AppLanguageActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog opens with the first item checked, before any choice is made.
        assertEquals(0, dialog.getListView().getCheckedItemPosition());

        // Clicking item 1 saves "ur" as the locale, switches the app configuration to it and
        // restarts home.
        shadowOf(dialog).clickOnItem(1);

        assertEquals("ur", PreferenceUtil.getLocale(RuntimeEnvironment.getApplication()));
        assertEquals("ur", App.getContext().getResources().getConfiguration().getLocales().get(0).getLanguage());
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TASK must be set so the restarted home replaces the old task instead of stacking
        // on it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheTermsPageInTheWebView() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The label is the literal prefix "Version : " followed by BuildConfig.VERSION_NAME.
        assertEquals("Version : " + BuildConfig.VERSION_NAME,
                ((TextView) about.findViewById(R.id.txtVersion)).getText().toString());

        about.findViewById(R.id.txtTerms).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());

        // Builds the web screen from the very intent the about screen started, so its extras
        // decide the loaded URL and the title.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals(about.getString(R.string.term_link),
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(about.getString(R.string.terms), web.getTitle().toString());
    }

    @Test
    public void signingInThroughTheStandInSavesTheUserShowsTheProfileAndLogoutSignsOut() throws Exception {
        // Port 0 lets the server pick a free port, and the seed file supplies its starting data.
        BackendServer backend = BackendServer.start(0, "stubs/backend/seed.json");
        // Points WebService's base URL property at the local server for the app's calls.
        System.setProperty(WebService.BASE_URL_PROPERTY, backend.getBaseUrl());
        try {
            // Signing out first makes the profile screen run its sign-in flow, not show a user
            // left from earlier.
            FirebaseAuth.getInstance().signOut();
            UserProfileActivity first = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The sign-in flow came back with the device's user; the screen stays and shows it.
            assertFalse(first.isFinishing());
            assertEquals("Local user", ((TextView) first.findViewById(R.id.txtName)).getText().toString());
            assertEquals("Local user", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
            // ... and the user was saved to the backend (user/save), which the screen confirms.
            for (int i = 0; i < 400 && ShadowToast.getLatestToast() == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(first.getString(R.string.user_added_successfully), ShadowToast.getTextOfLatestToast());
        } finally {
            // Cleared in finally, so a failure cannot leave later calls pointed at a stopped
            // server.
            System.clearProperty(WebService.BASE_URL_PROPERTY);
            backend.stop();
        }

        // Built after the backend stops; the user signed in above is still current, so the name
        // shows without a new sign-in.
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        assertEquals("Local user", ((TextView) profile.findViewById(R.id.txtName)).getText().toString());
        profile.findViewById(R.id.btnLogout).performClick();
        assertTrue(profile.isFinishing());
        // Logout clears FirebaseAuth's current user as well as closing the screen.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
