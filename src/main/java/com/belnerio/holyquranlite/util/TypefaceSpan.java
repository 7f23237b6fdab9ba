package com.belnerio.holyquranlite.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets a typeface from the app's assets on a stretch of text, for instance an action bar title.
 * The name is a file under assets/fonts, such as "avenir-roman.ttf". Each font is read from the
 * assets once and kept for the life of the process.
 */
public class TypefaceSpan extends MetricAffectingSpan {

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private final Typeface typeface;

    public TypefaceSpan(Context context, String typefaceName) {
        synchronized (CACHE) {
            Typeface cached = CACHE.get(typefaceName);
            if (cached == null) {
                cached = Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                        "fonts/" + typefaceName);
                CACHE.put(typefaceName, cached);
            }
            typeface = cached;
        }
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    /** Subpixel text keeps the custom face crisp. */
    private void apply(TextPaint paint) {
        paint.setTypeface(typeface);
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
