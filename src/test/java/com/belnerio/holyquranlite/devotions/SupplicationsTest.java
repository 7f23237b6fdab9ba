/*
 * Tests the supplications screens, all of them one activity class whose mode depends on the intent
 * it is built with. The first test walks the three screens: from the category list, to one
 * category's supplications, to one supplication showing its Arabic, transliteration and English.
 * The second test builds SupplicationsAdapter for each category index and checks that the three
 * text arrays line up.
 */
package com.belnerio.holyquranlite.devotions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.ListView;
import android.widget.TextView;

import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.supplications.SupplicationCategoryActivity;
import com.belnerio.holyquranlite.supplications.adapters.SupplicationsAdapter;
import com.belnerio.holyquranlite.util.ArabicUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SupplicationsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The order of these category names gives each category's index into SupplicationsAdapter.
     */
    private final String[] categories = context.getResources().getStringArray(R.array.categories);

    @Test
    public void aCategoryListsItsSupplicationsAndOneShowsItsThreeTexts() {
        SupplicationCategoryActivity home = Robolectric.buildActivity(SupplicationCategoryActivity.class).setup().get();
        ListView lstCategories = home.findViewById(R.id.lstCategories);
        assertEquals(categories.length, lstCategories.getAdapter().getCount());
        // The category is found by name, so its position in the array does not matter. indexOf
        // gives -1 if the name is absent.
        int anguish = Arrays.asList(categories).indexOf("Invocations for anguish");
        lstCategories.performItemClick(null, anguish, anguish);

        // The same activity class is rebuilt from the intent that the tap started; that intent's
        // extras put it in list mode.
        SupplicationCategoryActivity list = Robolectric.buildActivity(SupplicationCategoryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(categories[anguish], list.getTitle().toString());
        ListView lstSupplications = list.findViewById(R.id.lstSupplications);
        // This category has two supplications; the tap below picks the second.
        assertEquals(2, lstSupplications.getAdapter().getCount());
        lstSupplications.performItemClick(null, 1, 1);

        Intent intent = shadowOf(list).getNextStartedActivity();
        SupplicationCategoryActivity detail = Robolectric.buildActivity(SupplicationCategoryActivity.class, intent).setup().get();
        Resources res = context.getResources();
        // Arabic text goes through ArabicUtilities.reshapeSentenceNoSpace before display, so the
        // expected value is reshaped the same way. The transliteration and English are shown as
        // stored.
        assertEquals(ArabicUtilities.reshapeSentenceNoSpace(res.getStringArray(R.array.INVOCATIONS_FOR_ANGUISH_AR)[1]),
                ((TextView) detail.findViewById(R.id.dataArabic)).getText().toString());
        assertEquals(res.getStringArray(R.array.INVOCATIONS_FOR_ANGUISH_TR)[1],
                ((TextView) detail.findViewById(R.id.dataTr)).getText().toString());
        assertEquals(res.getStringArray(R.array.INVOCATIONS_FOR_ANGUISH_EN)[1],
                ((TextView) detail.findViewById(R.id.dataEng)).getText().toString());
    }

    @Test
    public void everyCategoryLooksUpArabicEnglishAndTransliterationOfOneLength() {
        for (int i = 0; i < categories.length; i++) {
            // The adapter is built straight from a category index, with no screen involved.
            SupplicationsAdapter adapter = new SupplicationsAdapter(context, i);
            // The category name is the failure message, so a failing assertion names the category.
            assertTrue(categories[i], adapter.getCount() > 0);
            assertEquals(categories[i], adapter.getCount(), adapter.getDataEng().length);
            assertEquals(categories[i], adapter.getCount(), adapter.getDataTr().length);
        }
        // An index one past the last category gives an empty adapter rather than an exception.
        assertEquals(0, new SupplicationsAdapter(context, categories.length).getCount());
        // Its Arabic array is named apart from its other two.
        int ablution = Arrays.asList(categories).indexOf("Before performing ablution");
        // The Arabic array for this category has a resource name that breaks the pattern of the
        // other two.
        assertArrayEquals(context.getResources().getStringArray(R.array.BEFORE_PERFORMING_ABLUTIONAR_AR),
                new SupplicationsAdapter(context, ablution).getDataArabic());
    }
}
