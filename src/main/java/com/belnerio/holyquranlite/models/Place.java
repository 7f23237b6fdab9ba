package com.belnerio.holyquranlite.models;

/**
 * One result of the Places nearby search. Gson fills name, vicinity, icon and the ids from the
 * result object; WebService sets latitude and longitude from its geometry, and the screen sets the
 * distance from the saved location. Places sort nearest first.
 */
public class Place implements Comparable<Place> {
    private String id;
    private String place_id;
    private String name;
    private String vicinity;
    private String icon;
    private double latitude;
    private double longitude;
    private float distance;

    public String getId() {
        return id;
    }

    public String getPlaceId() {
        return place_id;
    }

    public String getName() {
        return name;
    }

    public String getVicinity() {
        return vicinity;
    }

    public String getIcon() {
        return icon;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Meters from the saved location. */
    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    /**
     * Orders by distance alone, so two places the same distance away compare equal.
     */
    @Override
    public int compareTo(Place other) {
        return Float.compare(distance, other.distance);
    }
}
