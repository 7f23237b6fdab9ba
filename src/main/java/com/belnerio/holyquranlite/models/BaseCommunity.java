package com.belnerio.holyquranlite.models;

import java.io.Serializable;
import java.util.Date;

/**
 * Fields shared by community prayers and sawab requests, filled by Gson from the server's JSON
 * under the same names. Serializable so a whole item can travel as an Intent extra.
 */
public class BaseCommunity implements Serializable {
    private static final long serialVersionUID = 1L;

    protected String id;
    protected String name;
    protected String text;
    private String profilePic;
    private String city;
    private String country;
    private boolean showCity;
    private boolean showPic;
    private Date dateCreated;
    private int countValue;
    private int userValue;

    /**
     * Screen state only: true while a request for this item is running. Transient, so Gson neither
     * reads nor writes it.
     */
    private transient boolean loading;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public boolean isShowCity() {
        return showCity;
    }

    public boolean isShowPic() {
        return showPic;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public int getCountValue() {
        return countValue;
    }

    public void setCountValue(int countValue) {
        this.countValue = countValue;
    }

    public int getUserValue() {
        return userValue;
    }

    public void setUserValue(int userValue) {
        this.userValue = userValue;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Two items are the same when they have the same class and server id, so a fresh copy from the
     * server replaces the listed one (adapters use indexOf and remove).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        BaseCommunity other = (BaseCommunity) o;
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
