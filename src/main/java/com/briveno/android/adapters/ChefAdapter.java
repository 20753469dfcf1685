/*
 * Shows a list of TinyProducer entries as item_chef cards in a RecyclerView, each bound through a
 * ChefViewModel. The owner fills the list with setProducers. onCreateViewHolder and
 * onBindViewHolder delegate to createChefViewHolder and bindChefViewHolder, which look the
 * producer up by position and hand it to ChefViewHolder.bind. Each bind also loads the signature
 * image with Glide and shows or hides the assured badge from the regional config. It also wires a
 * tap that opens PinChefProfileActivity with a shared-element transition.
 */
package com.briveno.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.briveno.android.R;
import com.briveno.android.databinding.ItemChefBinding;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.viewmodel.ChefViewModel;
import com.briveno.android.homePagesView.HomeActivity;
import com.briveno.android.homePagesView.NearByChefFragment;
import com.briveno.android.model.TinyProducer;
import com.briveno.android.view.PinChefProfileActivity;

import java.util.Collections;
import java.util.List;

public class ChefAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an immutable empty list, so getItemCount is 0 until setProducers is called.
     */
    private List<TinyProducer> producers = Collections.emptyList();
    private NearByChefFragment chefListener;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChefViewHolder((ChefViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChefViewHolder(parent,viewType);
    }

    /**
     * Leaves context and chefListener null, yet bind hands both to Glide, ChefViewModel and the
     * click intent.
     */
    public ChefAdapter() {
    }

    public ChefAdapter(Context context, NearByChefFragment listener) {
        this.context = context;
        chefListener = listener;
    }

    /**
     * Stores the reference as given and sends no change notification; the list is read on the next
     * count or bind.
     */
    public void setProducers(List<TinyProducer> producers) {
        this.producers = producers;
    }

    public ChefViewHolder createChefViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemChefBinding binding = (ItemChefBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_chef, parent, false);
        return new ChefViewHolder(binding);
    }

    public void bindChefViewHolder(ChefViewHolder holder, int position) {
        final TinyProducer producer = producers.get(position);
        holder.bind(producer);
    }

    @Override
    public int getItemCount() {
        return producers.size();
    }

    /**
     * Inner rather than static, so bind can read the adapter's context and chefListener.
     */
    public class ChefViewHolder extends RecyclerView.ViewHolder {

        final ItemChefBinding binding;

        public ChefViewHolder(ItemChefBinding binding) {
            // The bound cardView becomes the holder's itemView.
            super(binding.cardView);
            this.binding = binding;
        }

        void bind(final TinyProducer producer) {

            // The view model is built only the first time a holder is bound; a recycled holder
            // keeps it and just swaps in the new producer, while the image, click handler and
            // badge are redone in both branches.
            if (binding.getItemChefViewModel() == null) {
                binding.setItemChefViewModel(new ChefViewModel(itemView.getContext(), producer, chefListener));
                // Shows the placeholder drawable while loading, rounds the corners with radius 20,
                // and cross-fades the image in over 1500 ms.
                Glide.with(context).load(producer.getSignatureImageUrl()).apply(new RequestOptions().placeholder(R.drawable.placeholder).transforms(new Transformation[]{new RoundedCorners(20)})).transition(DrawableTransitionOptions.withCrossFade(1500)).into(binding.signatureImage);
                // The listener is replaced on every bind, so a tap opens the producer now shown,
                // not one from a position this holder held earlier.
                binding.fullView.setOnClickListener(v -> {
                    Intent intent = new Intent(context, PinChefProfileActivity.class);
                    intent.putExtra("producer", producer);
                    intent.putExtra("type", "tinyproducer");
                    // The context must be a HomeActivity or this cast throws on tap; nameText and
                    // ratingView are shared with the target screen under the transition names
                    // given, which that screen has to use for the animation to match.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(((HomeActivity) context),
                            new Pair<>(binding.nameText, "detail:header:image"),
                            new Pair<>(binding.ratingView, "detail:header:title"));


                    ActivityCompat.startActivity(context, intent, options.toBundle());
                });
                // GONE is set explicitly because a recycled holder may still show the badge from
                // an assured producer it displayed before.
                if (producer.getAssured()) {
                    binding.assuredImage.setVisibility(View.VISIBLE);
                    String url = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig()
                            .getAssuredImageUrl();
                    Glide.with(context).load(url).into(binding.assuredImage);
                } else binding.assuredImage.setVisibility(View.GONE);

            } else {
                binding.getItemChefViewModel().setTinyProducer(producer);
                Glide.with(context).load(producer.getSignatureImageUrl()).apply(new RequestOptions().placeholder(R.drawable.placeholder).transforms(new Transformation[]{new RoundedCorners(20)})).transition(DrawableTransitionOptions.withCrossFade(1500)).into(binding.signatureImage);
                binding.fullView.setOnClickListener(v -> {
                    Intent intent = new Intent(context, PinChefProfileActivity.class);
                    intent.putExtra("producer", producer);
                    intent.putExtra("type", "tinyproducer");

                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(((HomeActivity) context),
                            new Pair<>(binding.nameText, "detail:header:image"),
                            new Pair<>(binding.ratingView, "detail:header:title"));

                    ActivityCompat.startActivity(context, intent, options.toBundle());
                });
                if (producer.getAssured()) {
                    binding.assuredImage.setVisibility(View.VISIBLE);
                    String url = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig()
                            .getAssuredImageUrl();
                    Glide.with(context).load(url).into(binding.assuredImage);
                } else binding.assuredImage.setVisibility(View.GONE);

            }
        }
    }
}
