/*
 * Lists InventoryOrder entries in a RecyclerView with an optional load-more footer row, and opens
 * a details dialog when an order is tapped. The footer is not a separate count: showLoadMoreFooter
 * appends an empty InventoryOrder and sets showLoadMore, getItemViewType then reports type 1 for
 * the last position, and onCreateViewHolder inflates item_progress for it. setLoadError switches
 * the footer between spinner and error text. Tapping retry clears the error and calls refresh on
 * the Context, which the constructor casts to Refreshable. hideLoadMoreFooter drops the
 * placeholder again.
 */
package com.briveno.android.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briveno.android.R;
import com.briveno.android.adapter.BindingAdapter2;
import com.briveno.android.databinding.ItemInventoryDetailsDialogBinding;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.InventoryOrder;
import com.briveno.android.model.Money;
import com.briveno.android.util.Refreshable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class InventoryOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<InventoryOrder> orders;
    /**
     * While true, the last entry in orders is the footer placeholder, not a real order.
     */
    private boolean showLoadMore = false;
    private Context context;
    private Refreshable listener;
    /**
     * Read by the footer row to choose between the error layout and the progress bar.
     */
    private boolean hasLoadError = false;
    /**
     * Keeps the last non-null message passed to setLoadError; when it is null the footer falls
     * back to error_msg_unknown.
     */
    private String errorMessage;

    public InventoryOrderAdapter(Context context) {
        this.context = context;
        this.orders = new ArrayList<>();
        // The Context must implement Refreshable or construction throws ClassCastException; the
        // footer's retry calls refresh on it.
        listener = (Refreshable) context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than 0 or 1; getItemViewType only produces those two.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
                final View v = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadMoreViewHolder(v);
                break;
            case 0:
                viewHolder = createInventoryViewHolder(parent, inflater);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
         // Fetched before the switch, so the footer position also reads its blank placeholder from
         // orders.
         final InventoryOrder item = orders.get(position);

        switch (getItemViewType(position)) {
            case 0:

                InventoryViewHolder mHolder = (InventoryViewHolder) holder;
                // The title reads as the inventory_order string, then "# ", then the order title.
                mHolder.titleView.setText(context.getResources().getString(R.string.inventory_order) + "# " + item.getTitle());
                mHolder.messageView.setText(item.getMessage());
                mHolder.dateView.setText(item.getDate());
                mHolder.statusView.setText(item.status.label);
                // status.color is a color resource id, resolved against the context.
                mHolder.statusView.setTextColor(ContextCompat.getColor(context, item.status.color));
                mHolder.itemLayout.setOnClickListener(view -> showOrderDetails(item));
                break;
            case 1:
                LoadMoreViewHolder morHolder = (LoadMoreViewHolder) holder;
                // With an error, the message and retry area replace the spinner; otherwise the
                // spinner shows and the error area is hidden.
                if (hasLoadError) {
                    morHolder.errorLayout.setVisibility(View.VISIBLE);
                    morHolder.mProgressBar.setVisibility(View.GONE);
                    morHolder.errorText.setText(errorMessage != null ? errorMessage : context.getString(R.string.error_msg_unknown));
                } else {
                    morHolder.errorLayout.setVisibility(View.GONE);
                    morHolder.mProgressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * @return the number of orders, including the load-more footer row
     */
    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    // The last row is the load-more footer while it is shown
    @Override
    public int getItemViewType(int position) {
        // Example: three real orders plus the footer give size 4, so position 3 is type 1 while
        // showLoadMore is true; once it is false, every position is type 0.
        return position == orders.size() - 1 && showLoadMore ? 1 : 0;
    }

    /**
     * @param itemToAdd order to append to the list
     */
    public void addOrder(InventoryOrder itemToAdd) {
        orders.add(itemToAdd);
        // Notifies only the single appended position, so existing rows keep their bound views.
        notifyItemInserted(orders.size() - 1);

    }

    /**
     * @param itemsToAdd list of orders to display in recyclerview
     */
    public void addOrders(List<InventoryOrder> itemsToAdd) {
        // Each order is inserted and notified one at a time through addOrder.
        for (InventoryOrder item : itemsToAdd) {
            addOrder(item);
        }
    }

    public void showLoadMoreFooter() {
        showLoadMore = true;
        // The blank order is the footer's placeholder; it takes the last position, which
        // getItemViewType reads as type 1.
        addOrder(new InventoryOrder());
    }

    /**
     * Clears the flag first and removes whatever entry is last, so it expects showLoadMoreFooter
     * to have appended the placeholder and nothing to have been added since.
     */
    public void hideLoadMoreFooter() {
        showLoadMore = false;
        int position = orders.size() - 1;
        InventoryOrder p1 = getOrder(position);
        if (p1 != null) {
            orders.remove(position);
            notifyItemRemoved(position);
        }
    }

    public InventoryOrder getOrder(int fromIndex) {
        return orders.get(fromIndex);
    }

    /**
     * Rebinds only the last position, which is where the footer sits; a null message leaves the
     * stored errorMessage unchanged.
     */
    public void setLoadError(boolean hasLoadError, String message) {
        this.hasLoadError = hasLoadError;
        notifyItemChanged(orders.size() - 1);
        if (message != null) {
            this.errorMessage = message;
        }
    }


    protected class InventoryViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView messageView;
        private TextView dateView;
        private TextView statusView;
        private RelativeLayout itemLayout;

        private CircleImageView imageView;

        public InventoryViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.txt_title);
            messageView = (TextView) itemView.findViewById(R.id.txt_message);
            dateView = (TextView) itemView.findViewById(R.id.txt_date);
            statusView = (TextView) itemView.findViewById(R.id.txt_status);
            imageView = (CircleImageView) itemView.findViewById(R.id.img_view);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.view);
        }

    }

    protected class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ProgressBar mProgressBar;
        private ImageButton retryButton;
        private TextView errorText;
        private LinearLayout errorLayout;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);

            mProgressBar = (ProgressBar) itemView.findViewById(R.id.loadmore_progress);
            retryButton = (ImageButton) itemView.findViewById(R.id.loadmore_retry);
            errorText = (TextView) itemView.findViewById(R.id.loadmore_errortxt);
            errorLayout = (LinearLayout) itemView.findViewById(R.id.loadmore_errorlayout);

            retryButton.setOnClickListener(this);
            errorLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.loadmore_retry:
                case R.id.loadmore_errorlayout:

                    // The error is cleared before refresh, so the footer goes back to a spinner
                    // while the Refreshable reloads.
                    InventoryOrderAdapter.this.setLoadError(false, null);
                    listener.refresh();
                    break;
            }
        }
    }

    private RecyclerView.ViewHolder createInventoryViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.item_inventory_request, parent, false);
        viewHolder = new InventoryViewHolder(v1);
        return viewHolder;
    }



    /**
     * Builds a one-off dialog for the tapped order showing title, date, status, last-updated time,
     * the formatted total and a row per line item.
     */
    private void showOrderDetails(InventoryOrder item) {
        final Dialog dialog = new Dialog(context);
        String format  = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig().getPriceFormat();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_inventory_details);
        // Touches outside the dialog don't dismiss it; btnclose does.
        dialog.setCanceledOnTouchOutside(false);
        TextView titleView = (TextView) dialog.findViewById(R.id.txt_title);
        titleView.setText(context.getResources().getString(R.string.inventory_order) + "# " + item.getTitle());

        TextView txtDate = (TextView) dialog.findViewById(R.id.txt_date);
        txtDate.setText(item.getDate());

        TextView txtStatus = (TextView) dialog.findViewById(R.id.txt_status);
        txtStatus.setText(item.status.label);
        txtStatus.setTextColor(ContextCompat.getColor(context, item.status.color));

        TextView txtUpdatedAt = (TextView) dialog.findViewById(R.id.txt_updated_at);
        txtUpdatedAt.setText(context.getResources().getString(R.string.last_updated)+item.getUpdatedDate());

        TextView txtTotal = (TextView) dialog.findViewById(R.id.txt_total);
        // The total is turned into a string and formatted with the regional price format before
        // the currency symbol is prefixed.
        String localAmount = Money.formattedAmount(format ,""+ item.getTotalValue());

        txtTotal.setText(BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig().getCurrencySymbol() + " " + localAmount);

        RecyclerView rclView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        BindingAdapter2 adapter = new BindingAdapter2<>(dialog.getContext(),item.items,R.layout.item_inventory_details_dialog);
    String forma  = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig().getCurrencySymbol();
        adapter.setBinder((binding, pos) -> {
          ((ItemInventoryDetailsDialogBinding) binding).txtSynbole.setText(forma);
          ((ItemInventoryDetailsDialogBinding) binding).setItem(item.items.get(pos));

          // Each row's amount is the parsed getTotal() value times quantity; for example "2.5"
          // with quantity 4 gives 10.0, which is then formatted like the order total. A
          // non-numeric string makes Float.parseFloat throw NumberFormatException.
          float untiPrice = Float.parseFloat(item.items.get(pos).getTotal());

          int quantity = item.items.get(pos).quantity;
          float total = untiPrice * quantity;
          String localAmount1 = Money.formattedAmount(format ,""+ total);
          ((ItemInventoryDetailsDialogBinding) binding).txtTotal.setText(localAmount1);
        });
        rclView.setAdapter(adapter);
        rclView.setLayoutManager(new LinearLayoutManager(dialog.getContext()));
        // Closing is wired to btnclose only after every view is filled, and the dialog is shown
        // last.
        dialog.findViewById(R.id.btnclose).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }


}
