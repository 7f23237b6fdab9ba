package com.belnerio.holyquranlite.models;

/**
 * The user's place: coordinates in degrees and, when a geocoder or the place search found them,
 * the city and country names. PreferenceUtil stores it as Gson JSON, so the field names are the
 * JSON keys; city and country stay null when unknown.
 */
public class Location {

    private double latitude;
    private double longitude;
    private String cityName;
    private String countryName;

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
