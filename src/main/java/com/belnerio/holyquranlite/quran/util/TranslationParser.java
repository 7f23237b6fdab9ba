package com.belnerio.holyquranlite.quran.util;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads one chapter of a translation file. Bundled and downloaded translations share one form:
 * <pre>
 * &lt;quran&gt;
 *   &lt;sura index="1"&gt;
 *     &lt;aya&gt;text of verse 1&lt;/aya&gt;
 *     ...
 *   &lt;/sura&gt;
 *   ...
 * &lt;/quran&gt;
 * </pre>
 * A sura's aya elements are its verses in order, so the n-th aya is verse n. Reading stops at the
 * end of the wanted sura.
 */
public class TranslationParser {

    private String[] translation;

    public void parse(File file, int chapter) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            parse(in, chapter);
        } finally {
            in.close();
        }
    }

    /**
     * Malformed XML is reported as an IOException, the one failure that callers handle. The
     * stream is left open for the caller to close.
     */
    public void parse(InputStream in, int chapter) throws IOException {
        translation = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            ArrayList<String> verses = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    if ("sura".equals(parser.getName())) {
                        if (String.valueOf(chapter).equals(parser.getAttributeValue(null, "index"))) {
                            verses = new ArrayList<>();
                        }
                    } else if ("aya".equals(parser.getName()) && verses != null) {
                        verses.add(parser.nextText());
                    }
                } else if (event == XmlPullParser.END_TAG && "sura".equals(parser.getName()) && verses != null) {
                    translation = verses.toArray(new String[0]);
                    return;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
    }

    /**
     * The verses of the chapter last parsed, or null when the file has no such sura.
     */
    public String[] getTranslation() {
        return translation;
    }
}
