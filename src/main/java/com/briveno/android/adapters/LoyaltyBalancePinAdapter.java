/*
 * Shows LoyaltyPin entries as item_loyaltybalancepin rows in a RecyclerView, each bound through a
 * BalancePinViewModel. setPins supplies the list. The create and bind overrides delegate to
 * createPinViewHolder and bindPinViewHolder, which pass the pin at each position to the holder.
 * Every row loads the same image, the url given at construction, into feedImage1 via
 * GlideProvider.
 */
package com.briveno.android.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.briveno.android.R;
import com.briveno.android.databinding.ItemLoyaltyBalancePinBinding;
import com.briveno.android.glide.GlideProvider;
import com.briveno.android.viewmodel.BalancePinViewModel;
import com.briveno.android.model.LoyaltyPin;

import java.util.Collections;
import java.util.List;

public class LoyaltyBalancePinAdapter extends RecyclerView.Adapter {

    /**
     * Empty until setPins, so the count starts at 0.
     */
    private List<LoyaltyPin> pins = Collections.emptyList();
    private Context context;
    /**
     * One image url shared by all rows, fixed at construction.
     */
    private String url;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPinViewHolder((LoyaltyBalancePinViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPinViewHolder(parent,viewType);
    }

    public LoyaltyBalancePinAdapter(Context context ,String loyaltyUrl) {
        this.context = context;
        this.url = loyaltyUrl;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView.
     */
    public void setPins(List<LoyaltyPin> pins) {
        this.pins = pins;
    }

    public LoyaltyBalancePinViewHolder createPinViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemLoyaltyBalancePinBinding binding = (ItemLoyaltyBalancePinBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_loyaltybalancepin, parent, false);
        return new LoyaltyBalancePinViewHolder(binding);
    }

    public void bindPinViewHolder(LoyaltyBalancePinViewHolder holder, int position) {
        final LoyaltyPin pin = pins.get(position);
        holder.bind(pin);
    }

    @Override
    public int getItemCount() {
        return pins.size();
    }

    public class LoyaltyBalancePinViewHolder extends RecyclerView.ViewHolder {
        final ItemLoyaltyBalancePinBinding binding;

        public LoyaltyBalancePinViewHolder(ItemLoyaltyBalancePinBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        void bind(LoyaltyPin pin) {

            // A holder gets its BalancePinViewModel on first bind only; later binds reuse it with
            // the new pin, and the image load is repeated in both branches.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new BalancePinViewModel(itemView.getContext(), pin));

                GlideProvider.withContext(LoyaltyBalancePinAdapter.this.context).load(LoyaltyBalancePinAdapter.this.url).into(binding.feedImage1);
            } else {
                binding.getViewModel().setLoyaltyPin(pin);
                GlideProvider.withContext(LoyaltyBalancePinAdapter.this.context).load(LoyaltyBalancePinAdapter.this.url).into(binding.feedImage1);

            }
        }
    }
}
