/*
 * Shows a plain String array in an AdapterView using the item_singlespinner layout, one string per
 * row. A holder kept in the view's tag lets recycled rows skip the TextView lookup. getItem and
 * getItemAt both return the string at the given position.
 */
package com.briveno.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briveno.android.R;

public class StringSpinnerAdapter extends BaseAdapter {

    private Context context;
    private String[] items;

    public StringSpinnerAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the array without notifyDataSetChanged, so an attached view keeps its old rows
     * until it is told to refresh.
     */
    public void setItems(String[] items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int pos) {
        return getItemAt(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Each row's id is its index in the array.
        return pos;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        StringSpinnerHolder holder = null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (v == null) {
            // This a new view we inflate the new layout
            v = inflater.inflate(R.layout.item_singlespinner, parent, false);
            holder = new StringSpinnerHolder();
            holder.nameView = (TextView) v.findViewById(R.id.txtmealtype);

            // set the tag
            v.setTag(holder);
        } else {
            // Assumes every recycled view was inflated above and tagged with a
            // StringSpinnerHolder.
            holder = (StringSpinnerHolder) v.getTag();
        }


        // Set the value
        holder.nameView.setText(items[position]);

        return v;
    }



    private class StringSpinnerHolder {
        TextView nameView;

    }

    public String getItemAt(int pos) {
        return items[pos];
    }
}
