/*
 * Lists menu detail view models in a RecyclerView, inflating each row as an ItemMymenunewBinding.
 * The first bind of a holder creates a MenuItemViewModel2 and attaches it to the binding. Later
 * binds of that recycled holder call updateMenu on the same view model, so one view model lives as
 * long as its row view. createHolder and bindViewHolder do the work, and the RecyclerView
 * overrides just forward to them with a cast.
 */
package com.briveno.android.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.briveno.android.R;
import com.briveno.android.databinding.ItemMymenunewBinding;
import com.briveno.android.viewmodel.MenuItemViewModel2;
import com.briveno.android.model.menuDetailVm;

import java.util.Collections;
import java.util.List;

public class MenuDetailAdapter extends RecyclerView.Adapter
{
    private List<menuDetailVm> menuDetails;

    public MenuDetailAdapter()
    {
        // Starts with an immutable empty list, so getItemCount returns 0 before any data is set.
        menuDetails = Collections.emptyList();
    }

    /**
     * Does not notify the RecyclerView, so the caller has to trigger a redraw after replacing the
     * list.
     */
    public void setMenuDetails(List<menuDetailVm> menuDetails)
    {
        this.menuDetails = menuDetails;
    }

    public MenuDetailHolder createHolder(ViewGroup parent, int viewType)
    {
        ItemMymenunewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_mymenunew, parent, false);
        return new MenuDetailHolder(binding);
    }

    public void bindViewHolder(final MenuDetailHolder menuListingHolder, int pos)
    {
        final menuDetailVm menuListing = menuDetails.get(pos);
        menuListingHolder.bind(menuListing, pos);
    }


    @Override
    public int getItemCount()
    {
        return menuDetails.size();
    }

    public static class MenuDetailHolder extends RecyclerView.ViewHolder
    {
        final ItemMymenunewBinding binding;

        public MenuDetailHolder(ItemMymenunewBinding binding)
        {
            // The card view becomes the holder's item view, so itemView.getContext() in bind comes
            // from it.
            super(binding.cardView);
            this.binding = binding;
        }

        void bind(menuDetailVm menuListing, int position)
        {
            if (binding.getItemMyMenu() == null)
            {
                binding.setItemMyMenu(new MenuItemViewModel2(itemView.getContext(), menuListing, position));
            }
            else
            {
                binding.getItemMyMenu().updateMenu(menuListing, position);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MenuDetailHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
}
