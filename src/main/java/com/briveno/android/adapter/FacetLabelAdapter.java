/*
 * Feeds a list of facets to an AdapterView, one row per facet showing its display text in the
 * item_spinner_create_menu layout. Rows are recycled through a holder kept in the view's tag.
 * getItem returns the display String instead of the Facets object.
 */
package com.briveno.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.model.Facets;

import java.util.ArrayList;

public class FacetLabelAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Facets> facets;

    public FacetLabelAdapter(Context context, ArrayList<Facets> facets) {
        this.context = context;
        this.facets = facets;
    }

    @Override
    public int getCount() {
        return facets.size();
    }

    @Override
    public Object getItem(int pos) {
        return getDisplayAt(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        FacetLabelHolder holder = null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (v == null) {
            v = inflater.inflate(R.layout.item_spinner_create_menu, parent, false);

            holder = new FacetLabelHolder();
            holder.nameView = (TextView) v.findViewById(R.id.itemname);


            // Storing the holder as the tag lets later calls with a recycled view skip
            // findViewById, and the else branch relies on every such view having been made here.
            v.setTag(holder);
        } else {
            holder = (FacetLabelHolder) v.getTag();
        }


        holder.nameView.setText(facets.get(position).getDisplay());

        return v;
    }



    private class FacetLabelHolder {
        TextView nameView;

    }

    public String getDisplayAt(int pos) {
        return facets.get(pos).getDisplay();
    }
}
