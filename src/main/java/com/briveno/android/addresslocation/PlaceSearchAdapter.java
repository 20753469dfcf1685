/*
 * Shows place autocomplete predictions from the Places GeoDataApi in a RecyclerView. Text passed
 * to getFilter goes to performFiltering on the filter's worker thread. There fetchPredictions
 * blocks for the prediction buffer, copies each entry into a PlacePrediction and releases the
 * buffer. publishResults then replaces the predictions list on the main thread and refreshes the
 * list. Each bound row shows a title and subtitle and passes taps to the PredictionClickListener
 * given to setListener.
 */
package com.briveno.android.addresslocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;
import com.briveno.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class PlaceSearchAdapter extends RecyclerView.Adapter<PlaceSearchAdapter.PredictionViewHolder> implements Filterable{
    private GoogleApiClient apiClient;
    private LatLngBounds bounds;
    private AutocompleteFilter autocompleteFilter;
    private Context mContext;
    private PredictionClickListener listener;
    /**
     * Null until the first publishResults, and null again after a fetch that returned nothing.
     * Only publishResults replaces it, on the main thread, which is also where getItemCount and
     * bindPrediction read it.
     */
    private ArrayList<PlacePrediction> predictions;

    /**
     * bounds and filter are handed unchanged to every getAutocompletePredictions call; the filter
     * may be null, as SearchLocationActivity passes, which puts no type restriction on
     * predictions.
     */
    public PlaceSearchAdapter(Context mContext, GoogleApiClient apiClient, LatLngBounds bounds, AutocompleteFilter filter) {
        super();
        this.mContext = mContext;
        this.apiClient = apiClient;
        this.bounds = bounds;
        this.autocompleteFilter = filter;
    }

    /**
     * The listener may stay unset; bind checks it on each tap, so taps are simply ignored until
     * one is set.
     */
    public void setListener(PlaceSearchAdapter.PredictionClickListener listener) {
        this.listener = listener;
    }

    public PredictionViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        View view = vi.inflate(R.layout.item_google_place_search, parent, false);
        PredictionViewHolder holder =  new PredictionViewHolder(view);
        return holder;
    }

    public void bindPrediction(PredictionViewHolder holder, int position) {
        // Skips positions past the current list.
        if(predictions != null && predictions.size() > 0 && predictions.size()>position) {
            holder.bind(predictions.get(position));
        }
    }

    @Override
    public PlaceSearchAdapter.PredictionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return predictions != null ? predictions.size():0 ;
    }

    @Override
    public void onBindViewHolder(PredictionViewHolder p, int pos) {
        bindPrediction(p, pos);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on every call. Android's Filter runs performFiltering on a
        // background thread and publishResults on the main thread.
        Filter filter = new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (constraint != null) {
                    // Fetched on the worker thread. A failed or disconnected fetch gives null,
                    // and getItemCount then reports 0 once published.
                    ArrayList<PlacePrediction> fetched = fetchPredictions(constraint);
                    if (fetched != null) {
                        results.values = fetched;
                        results.count = fetched.size();
                    }
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps the list on the main thread and notifies, including for an empty or
                // failed fetch.
                if (constraint != null && results != null) {
                    // The unchecked cast holds because values is either the list built by
                    // fetchPredictions or null.
                    predictions = (ArrayList<PlacePrediction>) results.values;
                    notifyDataSetChanged();
                }
            }
        };

        return filter;
    }

    /**
     * Returns null when the client is not connected or the API status fails; otherwise it returns
     * the predictions in the order the buffer gives them, possibly none.
     */
    private ArrayList<PlacePrediction> fetchPredictions(CharSequence constraint) {
        ArrayList resultList = null;

        if (apiClient.isConnected()) {
            PendingResult<AutocompletePredictionBuffer> results =
                    Places.GeoDataApi.getAutocompletePredictions(apiClient, constraint.toString(),
                            bounds, autocompleteFilter);
            // Wait for predictions, set the timeout.
            AutocompletePredictionBuffer autocompletePredictions = results
                    .await(60, TimeUnit.SECONDS);
            final Status status = autocompletePredictions.getStatus();
            if (!status.isSuccess()) {
                // runs on the filter's worker thread, so the toast goes to the main thread
                new Handler(Looper.getMainLooper()).post(() ->
                        Toast.makeText(mContext, "Error contacting API: " + status.toString(),
                                Toast.LENGTH_SHORT).show());
                // The buffer is released on the failure path too, before returning null.
                autocompletePredictions.release();
                return null;
            }else {
                Iterator<AutocompletePrediction> iterator = autocompletePredictions.iterator();
                // Sized to the buffer's count, so the list never has to grow while copying.
                resultList = new ArrayList<>(autocompletePredictions.getCount());
                while (iterator.hasNext()) {
                    AutocompletePrediction prediction = iterator.next();
                    // Passing null as the style to the text getters returns plain text with no
                    // highlighted match spans.
                    resultList.add(new PlacePrediction(prediction.getPlaceId(),
                            prediction.getPrimaryText(null),
                            prediction.getSecondaryText(null),
                            prediction.getFullText(null)));
                }
                // Released only after the loop has read every prediction, because buffer items
                // must not be used after release.
                autocompletePredictions.release();
            }
        }
        return resultList;
    }

    /**
     * Non-static inner class so that bind can reach the adapter's listener field.
     */
    public class PredictionViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView, subtitleView;

        public PredictionViewHolder(View parent) {
            super(parent);
            titleView = (TextView) parent.findViewById(R.id.google_place_title_text);
            subtitleView = (TextView) parent.findViewById(R.id.google_place_subtitle_text);
        }

        public void bind(PlacePrediction prediction){
            // The click listener is set again on every bind. A recycled row then reports the
            // prediction it currently shows, not the one it was first created for.
            itemView.setOnClickListener((view) -> {
                if(listener != null)
                    listener.onPredictionClick(prediction);
            });
            titleView.setText(prediction.title);
            subtitleView.setText(prediction.subtitle);
        }
    }

    /**
     * Plain value holder. placeId is what SearchLocationActivity sends to getPlaceById, and
     * description is the full text.
     */
    public class PlacePrediction {
        public  CharSequence title, subtitle, description;
        public  String placeId; // the one we pass to GeoDataApi

        PlacePrediction(String id, CharSequence placeTitle,
                        CharSequence placeSubtitle, CharSequence placeDescription) {
            placeId = id;
            title = placeTitle;
            subtitle = placeSubtitle;
            description = placeDescription;
        }

        @Override
        public String toString() {
            // Returns the full prediction text.
            return description.toString();
        }
    }

    /**
     * Implemented by SearchLocationActivity, which looks up the tapped place by its id.
     */
    public interface PredictionClickListener{
        void onPredictionClick(PlacePrediction place);
    }
}
