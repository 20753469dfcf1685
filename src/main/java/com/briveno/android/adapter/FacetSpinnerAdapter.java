/*
 * Shows facets in a spinner-style list using the item_spinner_home layout, with a holder kept in
 * the view's tag so rows can be reused. Here getItem returns the Facets object itself, so a
 * selection gives callers the whole facet and not only its text.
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

public class FacetSpinnerAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Facets> facets;

    public FacetSpinnerAdapter(Context context, ArrayList<Facets> facets) {
        this.context = context;
        this.facets = facets;
    }

    @Override
    public int getCount() {
        return facets.size();
    }

    @Override
    public Object getItem(int pos) {
        return getFacetAt(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        FacetSpinnerHolder holder = null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (v == null) {
            // Java asserts are checked only when assertions are enabled, so in normal runs this
            // line does nothing.
            assert inflater != null;
            v = inflater.inflate(R.layout.item_spinner_home, parent, false);

            holder = new FacetSpinnerHolder();
            holder.nameView = (TextView) v.findViewById(R.id.itemname);


            v.setTag(holder);
        } else {
            holder = (FacetSpinnerHolder) v.getTag();
        }

        // A null entry leaves the row's text as it was, so a recycled row keeps the text it last
        // showed.
        if (facets.get(position) != null) {
            holder.nameView.setText(facets.get(position).getDisplay());
        }

        return v;
    }



    private class FacetSpinnerHolder {
        TextView nameView;
    }

    public Facets getFacetAt(int pos) {
        return facets.get(pos);
    }
}
