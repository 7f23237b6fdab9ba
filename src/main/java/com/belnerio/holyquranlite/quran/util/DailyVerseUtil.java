package com.belnerio.holyquranlite.quran.util;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Verse;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/**
 * Picks today's verse. The daily verses (R.raw.dailyverses) carry the day of the year each one
 * belongs to; the Rabbana verses (R.raw.rabbana) carry none. Both files are JSON arrays of
 * {"dayOfYear", "surahId", "verseNo"} objects.
 */
public class DailyVerseUtil {

    private final boolean rabbana;

    /**
     * @param rabbana true for a Rabbana verse, false for the verse of the day
     */
    public DailyVerseUtil(boolean rabbana) {
        this.rabbana = rabbana;
    }

    /**
     * The daily verse is the one listed for today's day of the year; a day the file lists no verse
     * for wraps around the list by position, so some verse is always given. The Rabbana verse
     * takes the same position rule, so it too stays the same all day. Returns null only when the
     * file cannot be read or holds no verse.
     */
    public Verse getVerse() {
        Verse[] verses = read(rabbana ? R.raw.rabbana : R.raw.dailyverses);
        if (verses == null || verses.length == 0) {
            return null;
        }
        int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (!rabbana) {
            for (Verse verse : verses) {
                if (verse != null && verse.getDayOfYear() == dayOfYear) {
                    return verse;
                }
            }
        }
        return verses[(dayOfYear - 1) % verses.length];
    }

    private Verse[] read(int rawId) {
        try (InputStream in = App.getContext().getResources().openRawResource(rawId)) {
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Verse[].class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
