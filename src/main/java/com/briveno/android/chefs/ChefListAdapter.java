/*
 * Builds a vertical feed that interleaves chef rows with announcement dividers, where each
 * announcement's indexAt is the absolute adapter position it occupies. The constructor drops
 * announcements whose index lies past the chef count. getItemCount adds the two list sizes, and
 * each position is classified by scanning the announcements for a matching index. Binding maps a
 * position back into one of the lists by counting the announcements at or before it. Each chef row
 * hosts a horizontal ChefMenuAdapter that pages that chef's menus in 15 at a time through an
 * EndlessScrollListener, and every row shares one recycled view pool.
 */
package com.briveno.android.chefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.briveno.android.R;
import com.briveno.android.databinding.MenuDividerViewBinding;
import com.briveno.android.viewmodel.AnnouncementViewModel;
import com.briveno.android.model.AnnouncementVM;
import com.briveno.android.model.ChefMenus;
import com.briveno.android.model.TinyProducer;
import com.briveno.android.util.EndlessScrollListener;
import com.briveno.android.util.Refreshable;
import com.briveno.android.view.PinChefProfileActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChefListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Refreshable {
    /**
     * Chef rows in display order; a null list makes the whole adapter empty, whatever the
     * announcements hold.
     */
    private List<ChefMenus> mList;
    /**
     * Announcements after filtering; each indexAt is parsed as an integer adapter position, and
     * the lookups assume the list is ordered by ascending indexAt.
     */
    private List<AnnouncementVM> announcements;
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first view holder is
     * created; chef rows use it for layouts, adapters, toasts and intents.
     */
    private Context mContext;
    /**
     * One pool is handed to every chef row's horizontal list, so menu cards that scroll off in one
     * row can be reused by another.
     */
    private RecyclerView.RecycledViewPool viewPool;
    private final RequestManager requestManager;

    /**
     * Filtering runs here, so getItemCount and the position lookups only see announcements that
     * fit within the chef list.
     */
    public ChefListAdapter(List<AnnouncementVM> announcements, List<ChefMenus> mList,RequestManager requestManager) {
        this.announcements = announcements;
        this.mList = mList;
        this.requestManager=requestManager;
        viewPool = new RecyclerView.RecycledViewPool();
        filterAnnouncements();
    }

    @Override
    public int getItemCount() {
        // A null chef list gives 0 even when announcements exist; otherwise 4 chefs and 2
        // announcements give 6 positions.
        if (mList == null) {
            return 0;
        }
        else
        if(announcements!=null)
        {
            return mList.size()+announcements.size();

        }
        else
            return mList.size();
    }
    /**
     * 1 marks an announcement divider and 0 a chef row, the same codes onCreateViewHolder inflates
     * by.
     */
    @Override
    public int getItemViewType(int position) {
        return isAnnouncementAt(position) ? 1 : 0;

    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof ChefHeaderViewHolder){

            // Subtracting the announcements placed at or before this position gives the chef
            // index: with 4 chefs and announcements at 0 and 3, position 4 counts 2 and binds chef
            // 2.
            int count = countAnnouncementsBefore(position);
            ((ChefHeaderViewHolder) holder).bind(mList.get(position-count));
        }
        else
        {
            // This position is itself an announcement slot, so the count includes it and count-1
            // is its list index; in the example above, position 3 counts 2 and binds announcement
            // 1. This holds only when announcements are in ascending indexAt order.
            int count = countAnnouncementsBefore(position);
            ((DividerViewHolder)holder).bind(announcements.get(count-1));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder junkViewHolder = null;
        // Stored here because chef rows read it through the enclosing adapter when they bind.
        mContext = parent.getContext();
        if(viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chef_list_item_vertical, parent, false);
            junkViewHolder = new ChefHeaderViewHolder(view);
        } else {

            MenuDividerViewBinding view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.menu_divider_view,parent,false);
            junkViewHolder = new DividerViewHolder(view);
        }
        return junkViewHolder;
    }


    /**
     * Linear scan over all announcements on every call. A non-numeric indexAt throws from
     * parseInt, which shows an empty toast and reports the position as a chef row.
     */
    private boolean isAnnouncementAt(int position) {
        try {
            if (announcements != null) {

                for (AnnouncementVM existingAnnouncement : announcements) {
                    if (Integer.parseInt(existingAnnouncement.getIndexAt()) == position)
                        return true;
                }
            }
        }catch (Exception ex)
        {
            Toast.makeText(mContext,"",Toast.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * Counts announcements whose indexAt is at or before index, inclusive. If parsing fails
     * partway, the count reached so far is returned after an empty toast.
     */
    private int countAnnouncementsBefore(int index) {
        int count = 0;
        try {
            if (announcements != null) {

                for (AnnouncementVM existingAnnouncement : announcements) {
                    if (Integer.parseInt(existingAnnouncement.getIndexAt()) <= index)
                        count = count + 1;

                }
            }
        } catch (Exception ex) {
            Toast.makeText(mContext, "", Toast.LENGTH_LONG).show();
        }
            return count;
    }

    // Drops announcements whose position lies beyond the chef list
    private void filterAnnouncements() {
        if (announcements != null) {
            List<AnnouncementVM> announcementsList = new ArrayList<>();
            for (AnnouncementVM existingAnnouncement : announcements) {
                // Keeps indexAt values up to mList.size() inclusive, so an announcement may sit
                // just after the last chef: with 4 chefs, index 4 is kept and 5 dropped. mList
                // must be non-null here, and parse failures are not caught as they are in the
                // lookups.
                if (mList.size() >= Integer.parseInt(existingAnnouncement.getIndexAt())) {
                    announcementsList.add(existingAnnouncement);
                }

            }
            // Empties the list object the caller passed in before the field switches to the
            // filtered copy, so the caller's own reference ends up empty.
            announcements.clear();
            announcements = announcementsList;
        }
    }

    private static class DividerViewHolder extends RecyclerView.ViewHolder {

        final MenuDividerViewBinding binding;

        DividerViewHolder(MenuDividerViewBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        void bind(AnnouncementVM item) {

            // On first bind a view model is created; when a recycled holder is bound again, the
            // existing model just receives the new announcement.
            if(binding.getMenuDividerViewModel()==null)
                binding.setViewModel(new AnnouncementViewModel(itemView.getContext(), item));
            else
                binding.getMenuDividerViewModel().setAnnouncement(item);
        }
    }

    /**
     * Non-static so it can reach mContext, viewPool and requestManager of the adapter; its paging
     * fields live on the holder and carry over when it is recycled.
     */
    private class ChefHeaderViewHolder extends RecyclerView.ViewHolder  {

        private TextView nameText,distanceText;
        private RecyclerView menuList;
        private ImageView avatarImage,collectionIcon,deliveryIcon,postalIcon;
        private LinearLayout profileView;
        private ChefMenuAdapter menuAdapter;
        private LinearLayoutManager layoutManager;
        private int preloadCount = 5;
        private int currentPage = 0;
        private boolean isLoadingPage = false;
        private boolean isLastPage = false;


        private ChefHeaderViewHolder(View itemView) {
            super(itemView);
            profileView = itemView.findViewById(R.id.profile_view);
            menuList = itemView.findViewById(R.id.recyclerView);
            nameText = itemView.findViewById(R.id.txtusername);
            distanceText = itemView.findViewById(R.id.km);
            avatarImage = itemView.findViewById(R.id.profilePic);
            collectionIcon=itemView.findViewById(R.id.imgcollection);
            deliveryIcon=itemView.findViewById(R.id.imgdelivery);
            postalIcon=itemView.findViewById(R.id.imgpostal);
        }

        public void bind(ChefMenus chefMenus)
        {
            nameText.setText(chefMenus.getChef().getName());
            // Delivery shows for either DELIVERY or SELF_DELIVERY; each icon is set both ways
            // because the holder is reused between chefs.
            if (chefMenus.getChef().getDeliveryOptions().contains("DELIVERY") ||
                    chefMenus.getChef().getDeliveryOptions().contains("SELF_DELIVERY")){
                deliveryIcon.setVisibility(View.VISIBLE);
            }
            else {
                deliveryIcon.setVisibility(View.GONE);
            }
            if (chefMenus.getChef().getDeliveryOptions().contains("COLLECTION")) {
                collectionIcon.setVisibility(View.VISIBLE);
            }else{
                collectionIcon.setVisibility(View.GONE);
            }
            if(chefMenus.getChef().getDeliveryOptions().contains("POSTAL_DELIVERY")){
                postalIcon.setVisibility(View.VISIBLE);
            }else{
                postalIcon.setVisibility(View.GONE);
            }

            requestManager
                    .load(chefMenus.getChef().getAvatarUrl())
                    .apply(new RequestOptions().centerInside().placeholder(R.drawable.placeholder ))
                    .into(avatarImage);

            // The distance string is parsed and reformatted to one decimal with an English locale
            // so the separator is a dot: value "3.46" becomes "3.5", then a space and the metric.
            // A non-numeric value throws here.
            distanceText.setText(String.format(Locale.ENGLISH,"%.1f", Float.parseFloat(chefMenus.getChef().getDistanceFromEnquiry().getValue()))+" "+
                    chefMenus.getChef().getDistanceFromEnquiry().getMetric());


            // A fresh layout manager and menu adapter are built on every bind, so a recycled row
            // drops the previous chef's menus and scroll position.
            layoutManager=new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
            menuList.setLayoutManager(layoutManager);
            menuList.setRecycledViewPool(viewPool);
            menuList.setHasFixedSize(true);
            menuList.setItemViewCacheSize(50);
            menuAdapter=new ChefMenuAdapter(mContext,requestManager);
            // Stable ids come from ChefMenuAdapter.getItemId, which hashes each menu.
            menuAdapter.setHasStableIds(true);
            menuList.setAdapter(menuAdapter);

            // Over 15 menus: show the first 15 plus a loading row and leave paging open; otherwise
            // show them all and mark the last page.
            if(chefMenus.getMenus().size()>15)
            {
                isLastPage=false;
                menuAdapter.clear();
                menuAdapter.addMenus(chefMenus.getMenus().subList(0,15));
                menuAdapter.addLoadingItem();
            }
            else {
                menuAdapter.addMenus(chefMenus.getMenus());
                isLastPage=true;
            }


            // The inner list outlives each bind, so listeners tied to the previous chef's adapter
            // must be removed before the new one is added.
            menuList.clearOnScrollListeners();
            menuList.addOnScrollListener(new EndlessScrollListener(layoutManager) {
                @Override
                protected void onLoadMore() {

                    try {
                        // The count includes the loading item, so the next menu index is one less
                        int current_menu_count = menuAdapter.getItemCount();
                        // isLoadingPage is raised and lowered within this same call, so
                        // isLoading() reads false whenever the listener checks it between loads.
                        isLoadingPage=true;
                        currentPage = currentPage+1;
                        menuAdapter.removeLoadingItem();
                        isLoadingPage=false;

                        // With 40 menus: count 16 (15 menus plus loader) passes 40 >= 31, so
                        // indices 15 to 29 are added with a new loader; next time count 31 fails
                        // 40 >= 46, so indices 30 to 39 are added and paging ends.
                        if(chefMenus.getMenus().size()>=current_menu_count+15)
                        {
                            menuAdapter.addMenus(chefMenus.getMenus().subList(current_menu_count-1,current_menu_count+14));
                            menuAdapter.addLoadingItem();
                            isLastPage=false;
                        }
                        else
                        {
                            isLastPage=true;
                            menuAdapter.addMenus(chefMenus.getMenus().subList(current_menu_count-1,chefMenus.getMenus().size()));
                        }

                    }
                    catch (Exception ex)
                    {
                        // Any failure, such as a sublist range error, leaves the loader removed
                        // and shows a short retry toast.
                        Toast.makeText(mContext, "Try again", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public boolean isLastPage() {
                    return isLastPage;
                }

                @Override
                public boolean isLoading() {
                    return isLoadingPage;
                }

            });
            // Opens the chef's profile with a small producer object carrying only id, name and
            // avatar.
            profileView.setOnClickListener(v-> {

                TinyProducer tinyProducer = new TinyProducer();
                tinyProducer.setProducerId(chefMenus.getChef().getId());
                tinyProducer.setName(chefMenus.getChef().getName());
                tinyProducer.setAvatarUrl(chefMenus.getChef().getAvatarUrl());
                Intent intent = new Intent(mContext, PinChefProfileActivity.class);
                intent.putExtra("producer",tinyProducer);
                intent.putExtra("type","tinyproducer");
                mContext.startActivity(intent);


            });
        }


    }

    /**
     * Refresh requests are accepted but change nothing; the data is fixed at construction.
     */
    @Override
    public void refresh() {

    }


}
