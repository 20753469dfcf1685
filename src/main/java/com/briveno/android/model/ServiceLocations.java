/*
 * Read-only service area: a location name, a banner image URL and a nested latitude and longitude
 * pair.
 */
package com.briveno.android.model;

public class ServiceLocations {
    private String location;
    private String bannerUrl;
    private GeoLocation geoLocation;

    public String getLocation() {
        return this.location;
    }

    public String getBannerUrl() {
        return this.bannerUrl;
    }

    public GeoLocation getGeoLocation() {
        return this.geoLocation;
    }

    /**
     * A static nested class, so it needs no ServiceLocations instance. Its coordinates are doubles
     * that default to 0 when never filled.
     */
    public static class GeoLocation {
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return this.latitude;
        }

        public double getLongitude() {
            return this.longitude;
        }
    }
}
