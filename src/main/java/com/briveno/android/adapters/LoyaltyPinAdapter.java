/*
 * Renders LoyaltyPin entries as item_loyaltypin rows, each bound through a LoyaltyPinViewModel.
 * The list arrives through setPins, and the create and bind overrides go through
 * createPinViewHolder and bindPinViewHolder to the holder's bind. All rows load the single
 * loyaltyUrl from the constructor into feedImage1 with GlideProvider.
 */
package com.briveno.android.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.briveno.android.R;
import com.briveno.android.databinding.ItemLoyaltyPinBinding;
import com.briveno.android.glide.GlideProvider;
import com.briveno.android.viewmodel.LoyaltyPinViewModel;
import com.briveno.android.model.LoyaltyPin;

import java.util.Collections;
import java.util.List;

public class LoyaltyPinAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so nothing is shown before setPins.
     */
    private List<LoyaltyPin> pins = Collections.emptyList();
    private Context context;
    private String url;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPinViewHolder((LoyaltyPinViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPinViewHolder(parent,viewType);
    }

    /**
     * The url is kept for every row; no image is chosen per pin.
     */
    public LoyaltyPinAdapter(Context context ,String loyaltyUrl) {
        this.context = context;
        this.url = loyaltyUrl;
    }

    /**
     * No change notification is sent; the new list is read on the next count or bind.
     */
    public void setPins(List<LoyaltyPin> pins) {
        this.pins = pins;
    }

    public LoyaltyPinViewHolder createPinViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemLoyaltyPinBinding binding = (ItemLoyaltyPinBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_loyaltypin, parent, false);
        return new LoyaltyPinViewHolder(binding);
    }

    public void bindPinViewHolder(LoyaltyPinViewHolder holder, int position) {
        final LoyaltyPin pin = pins.get(position);
        holder.bind(pin);
    }

    @Override
    public int getItemCount() {
        return pins.size();
    }

    public class LoyaltyPinViewHolder extends RecyclerView.ViewHolder {
        final ItemLoyaltyPinBinding binding;

        public LoyaltyPinViewHolder(ItemLoyaltyPinBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        void bind(LoyaltyPin pin) {

            // The view model is created once per holder; a recycled holder gets setLoyaltyPin
            // instead, and the same image is reloaded either way.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new LoyaltyPinViewModel(itemView.getContext(), pin));
                GlideProvider.withContext(LoyaltyPinAdapter.this.context).load(LoyaltyPinAdapter.this.url).into(binding.feedImage1);
            } else {
                binding.getViewModel().setLoyaltyPin(pin);
                GlideProvider.withContext(LoyaltyPinAdapter.this.context).load(LoyaltyPinAdapter.this.url).into(binding.feedImage1);

            }
        }
    }
}
