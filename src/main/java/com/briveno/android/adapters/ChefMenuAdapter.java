/*
 * Shows a chef's menus as bound rows and lets the user put them in a basket. The add label and the
 * plus and minus buttons change a menu's quantity, redraw every row and broadcast an UPDATE_CART
 * intent carrying the menu and a flag: true for an add, false for a removal. Click handlers cast
 * the adapter's context to PinChefProfileActivity and read its basket, transport type and date
 * view, so the adapter must be built with that activity. When the basket already holds items for
 * another transport type, a confirm dialog clears the basket and every course menu's quantity
 * before adding the chosen menu. Tapping the image or the divider opens a MenuBottomSheet for that
 * menu.
 */
package com.briveno.android.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.RequestManager;
import com.briveno.android.R;
import com.briveno.android.databinding.ItemMenuChefBinding;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.viewmodel.ChefMenuItemViewModel;
import com.briveno.android.model.ChefMenu;
import com.briveno.android.model.CourseMenus;
import com.briveno.android.view.PinChefProfileActivity;
import com.briveno.android.view.MenuBottomSheet;

import java.util.ArrayList;
import java.util.List;

public class ChefMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private RequestManager imageLoader;

    /**
     * Public and replaced as a whole by setMenus. It starts empty, and a null list gives zero
     * rows.
     */
    public List<ChefMenu> menus;

    public ChefMenuAdapter(RequestManager imageLoader, Context context) {
        this.context = context;
        this.menus = new ArrayList<>();
        this.imageLoader = imageLoader;
    }

    /**
     * Stores the caller's list by reference and signals no change, so the rows reflect it only
     * when the adapter is next notified.
     */
    public void setMenus(List<ChefMenu> menus) {
        this.menus = menus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Every holder is a ChefMenuViewHolder, which lets onBindViewHolder cast without checking
        // the view type.
        ItemMenuChefBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_menu_chef, parent, false);
        return new ChefMenuViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ((ChefMenuViewHolder) viewHolder).bind(menus.get(position));
    }

    @Override
    public int getItemCount() {
        return menus != null ? menus.size() : 0;
    }

    /**
     * Builds a yes/no dialog whose message names the basket being cleared: the postal text when
     * transportType is "POSTAL", the local delivery text for any other value. Yes empties the
     * activity's basket, zeroes every menu in activity.courseMenus, sets this menu to 1, redraws
     * all rows and broadcasts an add. No leaves everything as it was.
     */
    private void showClearBasketDialog(final ChefMenu menu, String transportType, final PinChefProfileActivity activity) {
        String msg = BriveNoApplication.fromContext(context).getBootstrap().getRegionalMenuFacets().getClearLocalDeliveryBasket();
        if (transportType.equals("POSTAL")) {
            msg = BriveNoApplication.fromContext(context).getBootstrap().getRegionalMenuFacets().getClearPostalDeliveryBasket();
        }
        new AlertDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.please_confirm))
                .setMessage(msg)
                .setPositiveButton(context.getResources().getString(R.string.single_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.basket.clear();
                        // The loop variable shadows the parameter only inside the loop, so the
                        // setQty(1) after it acts on the menu passed to the dialog.
                        for (CourseMenus courseMenu : activity.courseMenus) {
                            for (ChefMenu menu : courseMenu.getMenus()) {
                                menu.setQty(0);
                            }
                        }
                        menu.setQty(1);
                        // Runs after the reset so that rows showing other menus pick up their
                        // zeroed quantities too.
                        notifyDataSetChanged();
                        Intent intent = new Intent("UPDATE_CART");
                        intent.putExtra("menu", menu);
                        intent.putExtra("type", true);
                        context.sendBroadcast(intent);
                    }
                })
                .setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .show();
    }

    public class ChefMenuViewHolder extends RecyclerView.ViewHolder {
        final ItemMenuChefBinding binding;

        private ChefMenuViewHolder(ItemMenuChefBinding itemMenuChefBinding) {
            super(itemMenuChefBinding.rootLayout);
            binding = itemMenuChefBinding;
        }

        /**
         * Binds one menu and attaches its click handlers. Each handler captures chefMenu, and
         * setting a listener replaces the earlier one, so a recycled holder acts on the menu it
         * now shows.
         */
        void bind(final ChefMenu chefMenu) {
            // The view model is built only on a holder's first bind and reused after that. The
            // strike-through is therefore set once per holder; the add label is set on every bind.
            if (binding.getChefMenuViewModel() == null) {
                binding.setChefMenuViewModel(new ChefMenuItemViewModel(itemView.getContext(), chefMenu, binding.rowcontains, imageLoader));
                binding.unitPriceText.setPaintFlags(binding.unitPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                binding.getChefMenuViewModel().setChefMenu(chefMenu);
            }
            if (chefMenu.getTransport().equals("POSTAL")) {
                binding.discountText.setText("BY POST");
            } else {
                binding.discountText.setText(context.getResources().getString(R.string.add_cap));
            }

            // There are three outcomes. If the basket is non-empty and this menu's transport
            // differs from the activity's, the clear dialog opens. Otherwise the menu is set to
            // quantity 1, but only if a delivery time is chosen (date view visible and whenYouWant
            // set) or the activity is postal. If neither holds, a toast asks when the food is
            // wanted. The quantity is set to 1, not increased by one.
            binding.discountText.setOnClickListener(view -> {
                PinChefProfileActivity activity = (PinChefProfileActivity) context;
                String whenDoYouWantIt = activity.getTransportType();
                if (activity.basket.size() > 0 && !chefMenu.getTransport().equals(whenDoYouWantIt)) {
                    showClearBasketDialog(chefMenu, whenDoYouWantIt, activity);
                } else {
                    if ((activity.binding.dateTimeView.getVisibility() == View.VISIBLE && activity.whenYouWant != null) || activity.isPostal) {
                        chefMenu.setQty(1);
                        ChefMenuAdapter.this.notifyDataSetChanged();
                        sendCartUpdate(chefMenu, true);
                    } else {
                        Toast.makeText(context,
                                context.getResources().getString(R.string.when_do_you_want_it), Toast.LENGTH_LONG).show();
                    }
                }
            });

            binding.btnIncrement.setOnClickListener(view -> {
                // Caps the quantity at getAvailableQuantity. With 3 available, a tap takes 2 to 3,
                // and the next tap only shows the toast.
                if (chefMenu.getQty() < chefMenu.getAvailableQuantity()) {
                    chefMenu.setQty(chefMenu.getQty() + 1);
                    ChefMenuAdapter.this.notifyDataSetChanged();
                    sendCartUpdate(chefMenu, true);
                } else {
                    Toast.makeText(context,
                            context.getResources().getString(R.string.sorry_that_was_the_last_one),
                            Toast.LENGTH_LONG).show();
                }
            });

            binding.btnDecrement.setOnClickListener(view -> {
                // Stops at 0, so a tap at 0 neither redraws nor broadcasts. Otherwise the
                // broadcast flag is false to mark a removal.
                if (chefMenu.getQty() > 0) {
                    chefMenu.setQty(chefMenu.getQty() - 1);
                    ChefMenuAdapter.this.notifyDataSetChanged();
                    sendCartUpdate(chefMenu, false);
                }
            });

            // Passes the date view visibility, the transport type and the basket size so the sheet
            // gets the same state the add label checks. The divider handler below does the same.
            binding.itemImage.setOnClickListener(view -> {
                MenuBottomSheet menuBottomSheet = new MenuBottomSheet();
                int visibility = ((PinChefProfileActivity) context).binding.dateTimeView.getVisibility();
                menuBottomSheet.bindWithTransport(context, chefMenu, "CHEF_PROFILE", visibility,
                        ((PinChefProfileActivity) context).getTransportType(), ((PinChefProfileActivity) context).basket.size());
                menuBottomSheet.show(((PinChefProfileActivity) context).getSupportFragmentManager(), menuBottomSheet.getTag());
            });

            binding.divider.setOnClickListener(view -> {
                int visibility = ((PinChefProfileActivity) context).binding.dateTimeView.getVisibility();
                MenuBottomSheet menuBottomSheet = new MenuBottomSheet();
                menuBottomSheet.bindWithTransport(context, chefMenu, "CHEF_PROFILE", visibility,
                        ((PinChefProfileActivity) context).getTransportType(), ((PinChefProfileActivity) context).basket.size());
                menuBottomSheet.show(((PinChefProfileActivity) context).getSupportFragmentManager(), menuBottomSheet.getTag());
            });
        }

        /**
         * Same intent shape as the dialog's broadcast: action UPDATE_CART, the menu as extra
         * "menu" and the add-or-remove flag as "type".
         */
        private void sendCartUpdate(ChefMenu chefMenu, boolean type) {
            Intent intent = new Intent("UPDATE_CART");
            intent.putExtra("menu", chefMenu);
            intent.putExtra("type", type);
            context.sendBroadcast(intent);
        }
    }
}
