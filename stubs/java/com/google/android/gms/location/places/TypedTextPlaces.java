// Part of the stand-in for the old Google Places API: turns typed text into a place (there is no
// place database here).
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * The place is the text itself, at a position derived from the text: its String hash picks a fixed
 * offset of up to 0.05 degrees in each direction around BASE.
 */
final class TypedTextPlaces {

    /** Every typed place lies within 0.05 degrees of this point (the backend stand-in's seed area). */
    static final LatLng BASE = new LatLng(51.5072, -0.1276);
    private static final double MAX_OFFSET = 0.05;

    private TypedTextPlaces() {
    }

    static Place placeFor(String text) {
        final String name = text.trim();
        int hash = name.hashCode();
        double latOffset = ((hash & 0xffff) / 65535.0 * 2 - 1) * MAX_OFFSET;
        double lngOffset = (((hash >>> 16) & 0xffff) / 65535.0 * 2 - 1) * MAX_OFFSET;
        final LatLng position = new LatLng(BASE.latitude + latOffset, BASE.longitude + lngOffset);
        return new Place() {
            @Override
            public CharSequence getName() {
                return name;
            }

            @Override
            public CharSequence getAddress() {
                return name;
            }

            @Override
            public LatLng getLatLng() {
                return position;
            }
        };
    }
}
