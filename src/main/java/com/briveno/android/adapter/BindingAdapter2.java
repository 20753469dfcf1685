/*
 * Shows a list in a RecyclerView by inflating one fixed layout per row, wrapping it in a
 * data-binding holder and passing that binding with the row position to a callback supplied by the
 * caller. The row count comes from the stored list, but the callback never receives the items, so
 * it must read them by position itself.
 */
package com.briveno.android.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BindingAdapter2<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private android.content.Context context;
    private List<T> items;
    private int layoutId;
    private BindingCallback binder;

    public BindingAdapter2(android.content.Context context, int layoutId) {
        this.context = context;
        this.items = new ArrayList<>();
        this.layoutId = layoutId;
    }

    public BindingAdapter2(android.content.Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    /**
     * Swaps the list and redraws every row, so positions given to the callback from then on refer
     * to this new list.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Must be set before the first row is bound, because onBindViewHolder calls the callback with
     * no null check.
     */
    public void setBinder(BindingCallback binder) {
        this.binder = binder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BindingHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        binder.bind(((BindingHolder) holder).binding, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        /**
         * The binding is created once per holder, so a recycled row reuses it and only the
         * callback runs again.
         */
        BindingHolder(View view) {
            super(view);
           binding = DataBindingUtil.bind(view);
        }
    }

    public interface BindingCallback {
        void bind(ViewDataBinding binding, int position);
    }
}
