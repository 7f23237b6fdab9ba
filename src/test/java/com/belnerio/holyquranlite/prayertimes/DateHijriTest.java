package com.belnerio.holyquranlite.prayertimes;

import static org.junit.Assert.assertEquals;

import com.belnerio.holyquranlite.util.DateHijri;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class DateHijriTest {

    /**
     * 1 Muharram 1400, the start of the fifteenth Hijri century, was 21 November 1979, and Ramadan
     * 1445 began on 11 March 2024, after a Sha'ban of 29 days. The stored correction moves the
     * date by its days.
     */
    @Test
    public void hijriDateFollowsTheTabularCalendarAndTheStoredCorrection() {
        DateHijri hijri = DateHijri.getInstance();
        assertEquals("1 Muharram 1400 AH", hijri.getIslamicDate(new GregorianCalendar(1979, 10, 21)));
        assertEquals("1 Ramadan 1445 AH", hijri.getIslamicDate(new GregorianCalendar(2024, 2, 11)));
        assertEquals(1, hijri.getDay());
        assertEquals(9, hijri.getMonth());
        assertEquals("29 Sha'ban 1445 AH", hijri.getIslamicDate(new GregorianCalendar(2024, 2, 10)));

        PreferenceUtil.saveHijriDays(-1);
        assertEquals("29 Sha'ban 1445 AH", hijri.getIslamicDate(new GregorianCalendar(2024, 2, 11)));
    }
}
