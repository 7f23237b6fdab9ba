/*
 * Base record of one user id with two integer tallies, countValue and userValue. Each tally
 * defaults to 0 and changes only through its setter.
 */
package com.belnerio.holyquranlite.models;

public class Stats {

    /**
     * Because this is an int, totals above 2,147,483,647 cannot be represented.
     */
    private int countValue;

    private String userId;
    private int userValue;

    public int getCountValue() {
        return countValue;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserValue() {
        return userValue;
    }

    public void setCountValue(int countValue) {
        this.countValue = countValue;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserValue(int userValue) {
        this.userValue = userValue;
    }
}
