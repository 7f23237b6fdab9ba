/*
 * Robolectric tests for the Names list, the image screen it opens and the counter screen. The
 * StubBackend rule gives each test its own loopback server, so the image screen's two picture
 * loads have something to reach, and StubBackend.waitFor pumps the main looper until both pictures
 * arrive. The counter tests store a total through PreferenceUtil before building TasbihActivity,
 * because the screen reads that total during setup. They then tap buttons or call menu items
 * directly and read the shown numbers back through text(), checking them against PreferenceUtil.
 */
package com.belnerio.holyquranlite.devotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.TasbihActivity;
import com.belnerio.holyquranlite.asmaulhusna.AsmaHomeActivity;
import com.belnerio.holyquranlite.community.StubBackend;
import com.belnerio.holyquranlite.models.AsmaUlHusna;
import com.belnerio.holyquranlite.models.Zikar;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.watermark.WatermarkActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AsmaTasbihTest {

    /**
     * The rule starts a fresh server and sets the backend URL property before each test body, then
     * clears the property and stops the server afterwards.
     */
    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void theNinetyNineNamesEachHaveASoundAndATapShowsTheNameOnItsBackground() throws Exception {
        // setup() runs the activity through create, start and resume, so the list has its adapter
        // before it is read.
        AsmaHomeActivity asma = Robolectric.buildActivity(AsmaHomeActivity.class).setup().get();
        RecyclerView list = asma.findViewById(R.id.recAsma);
        assertEquals(99, list.getAdapter().getItemCount());
        // The player reads each sound as a file descriptor, which needs it stored uncompressed.
        for (int i = 0; i < 99; i++) {
            AssetFileDescriptor fd = asma.getAssets().openFd("asma/sound" + i + ".amr");
            assertTrue(fd.getLength() > 0);
        }

        // RecyclerView creates view holders only after measure and layout; without this pass,
        // findViewHolderForAdapterPosition returns null. The list gets a fixed 1080 by 1920 box.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Adapter position 2 is the third row, and the assertions below pair it with
        // AsmaUlHusna(3), so the model number is one above the adapter position.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent intent = shadowOf(asma).getNextStartedActivity();
        assertEquals(WatermarkActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(new AsmaUlHusna(3).getUrl(), intent.getStringExtra("messageUrl"));
        assertEquals(new AsmaUlHusna(3).getBackground(), intent.getStringExtra("backgroundUrl"));
        // The captured intent is replayed into a real WatermarkActivity, so its image loads run
        // against the local server.
        WatermarkActivity watermark = Robolectric.buildActivity(WatermarkActivity.class, intent).setup().get();
        ImageView name = watermark.findViewById(R.id.imgTop);
        ImageView background = watermark.findViewById(R.id.imgBase);
        // Both images load asynchronously. waitFor idles the main looper every 20 ms for up to 500
        // rounds and fails if either drawable is still null.
        StubBackend.waitFor(() -> name.getDrawable() != null && background.getDrawable() != null);

        // Each row has its own name: the 71st is not the 70th again.
        list.scrollToPosition(70);
        // scrollToPosition only records the target; this second layout pass binds the row at
        // position 70 so its holder exists.
        list.layout(0, 0, 1080, 1920);
        TextView seventyFirst = list.findViewHolderForAdapterPosition(70).itemView.findViewById(R.id.txtEng);
        assertEquals("Al-Muqaddim", seventyFirst.getText().toString());
    }

    /**
     * The cast fails if the id names a view that is not a TextView.
     */
    private static String text(TasbihActivity tasbih, int id) {
        return ((TextView) tasbih.findViewById(id)).getText().toString();
    }

    @Test
    public void tapsCountForTheZikarHandedInAndStartANewCircleAfter33() throws Exception {
        Zikar zikar = new Zikar();
        zikar.setId("z1");
        zikar.setEnglish("SubhanAllah");
        // The total is saved before buildActivity so that setup reads it. 32 leaves the circle one
        // tap short of its end at 33.
        PreferenceUtil.saveZikarCount("z1", 32);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TasbihActivity.class).putExtra("data", zikar);
        TasbihActivity tasbih = Robolectric.buildActivity(TasbihActivity.class, intent).setup().get();
        assertEquals("32", text(tasbih, R.id.txtCurrentCount));

        // First tap: the total goes from 32 to 33. That is a full circle, and it is shown as 33,
        // not 0.
        tasbih.findViewById(R.id.btnRead).performClick();
        assertEquals("33", text(tasbih, R.id.txtCurrentCount));
        // Taps closer than 300 ms apart are refused as reading too fast.
        Thread.sleep(320);
        tasbih.findViewById(R.id.btnRead).performClick();

        // Second tap: the total is 34, and 34 mod 33 = 1, so the circle shows 1 and the session
        // counter moves on to 2.
        assertEquals("1", text(tasbih, R.id.txtCurrentCount));
        assertEquals("34", text(tasbih, R.id.txtCountValue));
        assertEquals("2", text(tasbih, R.id.txtSessionValue));
        assertEquals(34, PreferenceUtil.getZikarCount("z1"));

        // A double tap on undo steps back over the circle's start, and the stored total follows.
        tasbih.findViewById(R.id.btnUnRead).performClick();
        // The two quick clicks together take one step back: the total goes from 34 to 33, and the
        // circle shows 33 again.
        tasbih.findViewById(R.id.btnUnRead).performClick();
        assertEquals("33", text(tasbih, R.id.txtCurrentCount));
        assertEquals(33, PreferenceUtil.getZikarCount("z1"));
    }

    @Test
    public void theCircleMenuRecountsIn99sAndResetZeroesTheStoredTotal() {
        // The intent built below carries no zikar extra, so the screen uses this id. 66 is two
        // full circles of 33.
        PreferenceUtil.saveZikarCount("CUSTOM_ZIKAR_ID", 66);
        TasbihActivity tasbih = Robolectric.buildActivity(TasbihActivity.class).setup().get();
        // An exact multiple of the circle shows the full circle, not 0.
        assertEquals("33", text(tasbih, R.id.txtCurrentCount));

        // Switching the circle to 99 works the display out again from the stored total: 66 is
        // under 99, so it shows 66.
        tasbih.onOptionsItemSelected(new RoboMenuItem(R.id.action_circle));
        assertEquals(99, PreferenceUtil.getTasbihCircle());
        assertEquals("66", text(tasbih, R.id.txtCurrentCount));

        // Selecting the sound item once moves the stored sound setting to 2.
        tasbih.onOptionsItemSelected(new RoboMenuItem(R.id.action_sound));
        assertEquals(2, PreferenceUtil.getTasbihSound());

        // Refresh only opens a confirm dialog; the count is zeroed by the positive button. The
        // looper is idled so that posted work runs before the text is read.
        tasbih.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", text(tasbih, R.id.txtCurrentCount));
        assertEquals(0, PreferenceUtil.getZikarCount("CUSTOM_ZIKAR_ID"));
    }
}
