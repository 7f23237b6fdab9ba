package com.belnerio.holyquranlite.quotes.util;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.models.Quote;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The user's favourite quotes. They are read once from a JSON file in the app's files folder when
 * the store is first used, kept in memory while the app runs and written back by saveQuotes.
 * Quotes are matched by id.
 */
public class QuotesUtil {

    private static final String FILE_NAME = "favourite_quotes.json";

    private static QuotesUtil instance;

    private final ArrayList<Quote> quotes;

    private QuotesUtil() {
        quotes = readQuotes();
    }

    public static synchronized QuotesUtil getInstance() {
        if (instance == null) {
            instance = new QuotesUtil();
        }
        return instance;
    }

    /**
     * The live list, not a copy.
     */
    public ArrayList<Quote> getQuotes() {
        return quotes;
    }

    public boolean isFavorite(Quote quote) {
        return indexOf(quote) != -1;
    }

    /**
     * A quote already stored is not added twice.
     */
    public void addQuote(Quote quote) {
        if (quote != null && indexOf(quote) == -1) {
            quotes.add(quote);
        }
    }

    public void removeQuote(Quote quote) {
        int index = indexOf(quote);
        if (index != -1) {
            quotes.remove(index);
        }
    }

    /**
     * Writes the list to the file; a failed write is only logged and the list stays in memory.
     */
    public void saveQuotes() {
        File file = getFile();
        if (file == null) {
            return;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Gson().toJson(quotes, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private int indexOf(Quote quote) {
        if (quote == null) {
            return -1;
        }
        for (int i = 0; i < quotes.size(); i++) {
            if (quotes.get(i).getId() == quote.getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An absent or unreadable file gives an empty list.
     */
    private static ArrayList<Quote> readQuotes() {
        File file = getFile();
        if (file != null && file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                ArrayList<Quote> stored = new Gson().fromJson(reader, new TypeToken<ArrayList<Quote>>() {
                }.getType());
                if (stored != null) {
                    return stored;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    private static File getFile() {
        if (App.getContext() == null) {
            return null;
        }
        return new File(App.getContext().getFilesDir(), FILE_NAME);
    }
}
