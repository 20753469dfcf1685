/*
 * Feeds a list of distance filters to an AdapterView such as a spinner, showing each entry's
 * display text in a single TextView row. getView reuses a recycled row by keeping its TextView in
 * a holder stored as the view's tag. getItem returns the same display string rather than the
 * filter object.
 */
package com.briveno.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.model.DistanceFilters;

import java.util.ArrayList;

public class DistanceFilterAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<DistanceFilters> distanceFilters;

    public DistanceFilterAdapter(Context context, ArrayList<DistanceFilters> distanceFilters) {
        this.context = context;
        this.distanceFilters = distanceFilters;
    }

    @Override
    public int getCount() {
        return distanceFilters.size();
    }

    @Override
    public Object getItem(int pos) {
        // Returns the display String, not the DistanceFilters entry, so callers of getItem have to
        // cast to String.
        return getDisplayAt(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The id is just the position, so ids shift whenever the list changes.
        return pos;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        DistanceFilterHolder holder = null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (v == null) {
            // This a new view we inflate the new layout
            v = inflater.inflate(R.layout.item_spinner_home, parent, false);
            holder = new DistanceFilterHolder();
            holder.nameView = (TextView) v.findViewById(R.id.itemname);

            // set the tag
            v.setTag(holder);
        } else {
            // This branch assumes every recycled view was built above and carries a
            // DistanceFilterHolder tag.
            holder = (DistanceFilterHolder) v.getTag();
        }

        // Set the value
        holder.nameView.setText(distanceFilters.get(position).getDisplay());

        return v;
    }



    private class DistanceFilterHolder {
        TextView nameView;
    }

    public String getDisplayAt(int pos) {
        return distanceFilters.get(pos).getDisplay();
    }
}
