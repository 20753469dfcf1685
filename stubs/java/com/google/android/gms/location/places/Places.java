// Stand-in for the old Google Places API's Places entry point (play-services-places up to 16.0.0 is
// not served).
package com.google.android.gms.location.places;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * GEO_DATA_API names the API for GoogleApiClient. GeoDataApi suggests the typed text itself, and a
 * place id is that text, placed as TypedTextPlaces describes. Results are ready at once.
 */
public final class Places {

    private Places() {
    }

    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API = new Api<>("Places.GEO_DATA_API");

    public static final GeoDataApi GeoDataApi = new GeoDataApi() {
        @Override
        public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
            List<Place> places = new ArrayList<>();
            for (String placeId : placeIds) {
                places.add(TypedTextPlaces.placeFor(placeId));
            }
            return new PendingResult<>(new PlaceBuffer(Status.RESULT_SUCCESS, places));
        }

        @Override
        public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query,
                                                                                     LatLngBounds bounds, AutocompleteFilter filter) {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            final String text = query.trim();
            if (!text.isEmpty()) {
                predictions.add(new AutocompletePrediction() {
                    @Override
                    public String getPlaceId() {
                        return text;
                    }

                    @Override
                    public CharSequence getPrimaryText(CharacterStyle matchStyle) {
                        return styled(text, matchStyle);
                    }

                    @Override
                    public CharSequence getSecondaryText(CharacterStyle matchStyle) {
                        return "";
                    }

                    @Override
                    public CharSequence getFullText(CharacterStyle matchStyle) {
                        return styled(text, matchStyle);
                    }
                });
            }
            return new PendingResult<>(new AutocompletePredictionBuffer(Status.RESULT_SUCCESS, predictions));
        }
    };

    /** The whole suggestion matches the query, so a given style covers all of it. */
    private static CharSequence styled(String text, CharacterStyle matchStyle) {
        if (matchStyle == null) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(CharacterStyle.wrap(matchStyle), 0, text.length(), 0);
        return spannable;
    }
}
