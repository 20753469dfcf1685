/*
 * Shows saved payment cards in a RecyclerView and forwards user actions to the hosting activity.
 * setCards copies a list into the adapter's own list, and each bind reads one card by position to
 * fill in the text, logo and selection styling. Row taps, radio taps and delete taps call back
 * into the context cast to StripePaymentActivity, so the adapter must be built with that activity
 * as its context. Selection is kept in each card's own flag: the activity changes it, and
 * clearSelection resets every flag and redraws.
 */
package com.briveno.android.stripe;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.glide.GlideProvider;
import com.briveno.android.model.StripePaymentCard;

import java.util.ArrayList;
import java.util.List;

public class StripeCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * The adapter owns this list. setCards replaces its contents rather than the reference, so later
   * changes to the caller's list do not show until setCards is called again.
   */
  private List<StripePaymentCard> cards = new ArrayList();
  private Context context;

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    CardViewHolder holder = inflateCardViewHolder(parent, viewType);
    return holder;
  }

  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    CardViewHolder holder = (CardViewHolder) viewHolder;
    bindCard(holder, position);
  }

  public StripeCardAdapter(Context ctx) {
    this.context = ctx;
  }

  public CardViewHolder inflateCardViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself. The cast requires the
    // layout's root to be a LinearLayout.
    LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.strip_list_item, parent, false);
    CardViewHolder vh = new CardViewHolder(v);
    return vh;
  }

  public void bindCard(CardViewHolder holder, int pos) {
    final StripePaymentCard spc = cards.get(pos);

    holder.cardTypeText.setText(spc.getCardType());
    holder.lastDigitsText.setText(spc.getLastFourDigits());
    holder.nameText.setText(spc.getName());
    // Month and year are joined as given, so month 4 and year 27 give "4 / 27"; no zero padding is
    // added.
    String expData = spc.getExpMonth() + " / " + spc.getExpYear();
    holder.expiryText.setText(expData);

    // The placeholder drawable shows while the logo loads.
    GlideProvider.withContext(context).load(spc.getLogoUrl()).placeholder(R.drawable.newcard).into(holder.logoImage);

    // Deletion passes the card id, not the position, so the confirmation is tied to that card even
    // if the list shifts.
    holder.deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((StripePaymentActivity) context).confirmDeleteCard(spc.getId());
      }
    });

    // pos is captured at bind time. These listeners are replaced on every bind, so a recycled row
    // always reports the position it was last bound to.
    holder.cardLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((StripePaymentActivity) context).onCardSelected(pos);
      }
    });

    // Both branches set the radio and all three text colours, so a recycled row never keeps the
    // previous card's styling.
    if (spc.isSeleted()) {
      holder.selectionRadio.setChecked(true);
      holder.lastDigitsText.setTextColor(Color.parseColor("#000000"));
      holder.nameText.setTextColor(Color.parseColor("#000000"));
      holder.expiryText.setTextColor(Color.parseColor("#000000"));
    } else {
      holder.selectionRadio.setChecked(false);
      holder.lastDigitsText.setTextColor(Color.parseColor("#999999"));
      holder.nameText.setTextColor(Color.parseColor("#999999"));
      holder.expiryText.setTextColor(Color.parseColor("#999999"));
    }

    holder.selectionRadio.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Either branch passes the position to onCardSelected, so the activity decides what a tap
        // on an already selected card means.
        if (spc.isSeleted()) {
          ((StripePaymentActivity) context).onCardSelected(pos);
        } else {
          ((StripePaymentActivity) context).onCardSelected(pos);
        }
      }
    });
  }

  public int getItemCount() {
    return cards.size();
  }

  /**
   * The list is cleared first, so an empty input list empties the adapter. notifyDataSetChanged
   * then redraws every row.
   */
  public void setCards(List<StripePaymentCard> cards) {
    this.cards.clear();
    this.cards.addAll(cards);
    notifyDataSetChanged();
  }

  /**
   * Walks the list by an index kept alongside the loop. Afterwards no card is selected, and every
   * row rebinds in its unselected colours.
   */
  public void clearSelection() {
    int pos = 0;
    for (StripePaymentCard spc : cards) {
      cards.get(pos).setSeleted(false);
      pos++;
    }
    notifyDataSetChanged();
  }

  static class CardViewHolder extends RecyclerView.ViewHolder {
    private TextView cardTypeText;
    private TextView nameText;
    private TextView expiryText;
    private LinearLayout cardLayout;
    private RadioButton selectionRadio;
    private TextView lastDigitsText;
    private ImageView deleteButton;
    private ImageView logoImage;

    CardViewHolder(LinearLayout v) {
      super(v);
      cardTypeText = v.findViewById(R.id.cardtype);
      nameText = v.findViewById(R.id.txtname);
      expiryText = v.findViewById(R.id.txtexp);
      cardLayout = v.findViewById(R.id.cardview);
      selectionRadio = v.findViewById(R.id.rb_seletion);
      lastDigitsText = v.findViewById(R.id.cardlastdigit);
      deleteButton = v.findViewById(R.id.deletecard);
      logoImage = v.findViewById(R.id.cardimg);
    }
  }
}
