// Stand-in for the old Google Places API's PlaceBuffer: the places found for a getPlaceById call.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

public class PlaceBuffer implements Result {

    private final Status status;
    private final List<Place> places;

    PlaceBuffer(Status status, List<Place> places) {
        this.status = status;
        this.places = places;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public Place get(int position) {
        return places.get(position);
    }

    /** Nothing is held outside the heap, so releasing only drops the places. */
    public void release() {
        places.clear();
    }
}
