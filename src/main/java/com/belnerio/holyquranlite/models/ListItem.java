/*
 * Named list entry that carries a translator string, an integer id and a reciter flag. The name,
 * translator and id are fixed at construction, while the reciter flag and the download count can
 * change afterwards through their setters.
 */
package com.belnerio.holyquranlite.models;

public class ListItem implements Item {

    /**
     * This stays false when the three-argument constructor is used.
     */
    private boolean isReciter = false;
    private final String name;
    private final int id;
    private final String translator;
    /**
     * This starts at 0 and changes only through setDownloadCount.
     */
    private int downloadCount;

    public ListItem(String name, String translator, int id) {
        this.name = name;
        this.translator = translator;
        this.id = id;
    }

    public ListItem(String name, String translator, int id, boolean isReciter) {
        this.name = name;
        this.translator = translator;
        this.id = id;
        this.isReciter = isReciter;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public int getId() {
        return id;
    }

    public String getName(){

        return name;
    }

    public String getTranslator() {
        return translator;
    }

    public boolean isReciter() {
        return isReciter;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setReciter(boolean isReciter) {
        this.isReciter = isReciter;
    }
}
