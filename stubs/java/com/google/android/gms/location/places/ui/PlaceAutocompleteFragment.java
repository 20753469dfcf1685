// Stand-in for the old Google Places API's PlaceAutocompleteFragment (an android.app.Fragment): a
// search field; when the user submits the typed text, that text comes back as the selected place.
package com.google.android.gms.location.places.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Places;

public class PlaceAutocompleteFragment extends Fragment {

    private AutocompleteFilter filter;
    private PlaceSelectionListener listener;

    public PlaceAutocompleteFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        EditText searchInput = new EditText(inflater.getContext());
        // The app looks the field up by this library id, which its own resources declare.
        int inputId = getResources().getIdentifier("place_autocomplete_search_input", "id", getActivity().getPackageName());
        if (inputId != 0) {
            searchInput.setId(inputId);
        }
        searchInput.setSingleLine(true);
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setOnEditorActionListener((view, actionId, event) -> {
            String text = view.getText().toString().trim();
            if (text.isEmpty() || listener == null) {
                return false;
            }
            Places.GeoDataApi.getPlaceById(null, text).setResultCallback(places -> {
                if (places.getStatus().isSuccess()) {
                    listener.onPlaceSelected(places.get(0));
                } else {
                    listener.onError(places.getStatus());
                }
                places.release();
            });
            return true;
        });
        layout.addView(searchInput, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /** Kept only: the typed text is the place whatever the filter. */
    public void setFilter(AutocompleteFilter filter) {
        this.filter = filter;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }
}
