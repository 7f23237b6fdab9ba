/*
 * Mutable holder that groups one background, message, prayer, quote and sawab entry with a list of
 * remote config entries. Each field has a plain getter and setter, with no validation and no
 * defaults.
 */
package com.belnerio.holyquranlite.models;

import java.util.List;

public class Home {
    private Background background;
    /**
     * This stays null until setConfigs is called. The getter returns the stored list reference
     * itself, so callers share one list.
     */
    private List<RemoteConfig> configs;
    private Message message;
    private Prayer prayer;
    private Quote quote;
    private Sawab sawab;

    public Background getBackground() {
        return background;
    }

    public List<RemoteConfig> getConfigs() {
        return configs;
    }

    public Message getMessage() {
        return message;
    }

    public Prayer getPrayer() {
        return prayer;
    }

    public Quote getQuote() {
        return quote;
    }

    public Sawab getSawab() {
        return sawab;
    }

    public void setBackground(Background background) {
        this.background = background;
    }

    public void setConfigs(List<RemoteConfig> configs) {
        this.configs = configs;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setPrayer(Prayer prayer) {
        this.prayer = prayer;
    }

    public void setQuote(Quote quote) {
        this.quote = quote;
    }

    public void setSawab(Sawab sawab) {
        this.sawab = sawab;
    }
}
