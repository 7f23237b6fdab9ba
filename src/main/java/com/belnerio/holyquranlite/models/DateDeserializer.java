/*
 * Gson deserializer that turns a JSON string of the form MM/dd/yyyy hh:mm:ss a z into a Date,
 * using a new formatter on each call so no formatter is shared between calls.
 */
package com.belnerio.holyquranlite.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateDeserializer implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonElement json, Type typeOfT,
                            JsonDeserializationContext context) throws JsonParseException {
        try{
            // A ParseException is caught inside getDate, which then returns null, so unparseable
            // text gives null; only other failures, such as a JSON object element, reach the catch
            // below and give the current time.
            return getDate(json.getAsString());
        }catch(Exception ex){
            ex.printStackTrace();
            return new Date();
        }
    }

    private Date getDate(String date){
        String format = "MM/dd/yyyy hh:mm:ss a z";
        // hh with a reads a 12-hour clock plus an AM/PM marker, and Locale.US keeps those markers
        // and zone names in English.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(format, Locale.US);
        dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d = null;
        try {
            d = dateFormatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }
}
