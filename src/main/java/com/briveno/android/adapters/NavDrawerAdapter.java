/*
 * Fills a navigation drawer RecyclerView with NavDrawerItem rows from item_nav_drawer, each bound
 * through a NavDrawerItemViewModel. setNavItems supplies the list. createNavViewHolder builds a
 * holder and copies the adapter's context into it, and bindNavViewHolder passes the item with its
 * position to the holder's bind.
 */
package com.briveno.android.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.briveno.android.R;
import com.briveno.android.databinding.ItemNavDrawerBinder;
import com.briveno.android.viewmodel.NavDrawerItemViewModel;
import com.briveno.android.model.NavDrawerItem;

import java.util.Collections;
import java.util.List;

public class NavDrawerAdapter extends RecyclerView.Adapter {

    /**
     * Empty until setNavItems, so the drawer shows no rows before then.
     */
    private List<NavDrawerItem> navItems = Collections.emptyList();
    /**
     * Context of this adapter; handed to each holder it creates.
     */
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNavViewHolder((NavDrawerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNavViewHolder(parent,viewType);
    }

    public NavDrawerAdapter(Context context) {

        // Context seen by the holders this adapter creates.
        this.context = context;
    }

    /**
     * Swaps the reference without notifying the RecyclerView.
     */
    public void setNavItems(List<NavDrawerItem> navItems) {

        this.navItems = navItems;
    }

    public NavDrawerViewHolder createNavViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemNavDrawerBinder binding = (ItemNavDrawerBinder) DataBindingUtil.inflate(layoutInflater, R.layout.item_nav_drawer, parent, false);
        final NavDrawerViewHolder holder = new NavDrawerViewHolder(binding);
        // Set after construction because the holder is static and cannot read the adapter's field;
        // it must be in place before the first bind, which passes it on to the view model.
        holder.context = context;
        return holder;
    }

    public  void bindNavViewHolder(NavDrawerViewHolder holder, int position){
        final NavDrawerItem navItem = navItems.get(position);
        // The position goes to the holder together with the item, on both first and later binds.
        holder.bind(navItem,position);
    }

    @Override
    public int getItemCount() {
        return navItems.size();
    }

    /**
     * Static, so its own context field is its only link to the adapter's context.
     */
    public static class NavDrawerViewHolder extends RecyclerView.ViewHolder {
        final ItemNavDrawerBinder binding;
        Context context;

        public NavDrawerViewHolder(ItemNavDrawerBinder binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        void bind(NavDrawerItem navItem, int position) {
            if (binding.getViewModel() == null) {
                // The adapter's context is passed only when the view model is created. Recycled
                // holders update just the item and position.
                binding.setViewModel(new NavDrawerItemViewModel(itemView.getContext(), navItem ,position,context));
            }
            else binding.getViewModel().updateItem(navItem,position);
        }
    }

}
