// Stand-in for the old Google Places API's Place (play-services-places up to 16.0.0 is not served):
// a place found for the text the user typed.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    CharSequence getName();

    CharSequence getAddress();

    LatLng getLatLng();
}
