/*
 * Fills the navigation drawer header and item list from the current user held in UserSingleton.
 * The constructor seeds the bound fields, then loadUser picks a label array by login state and
 * passes it to buildNavItems. buildNavItems reports the items to the listener before the
 * constructor returns, so only the listener given to the constructor receives them. Signed-in
 * users whose producer profile is trading see their chef name, the producer contact number and the
 * producer section.
 */
package com.briveno.android.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.briveno.android.R;
import com.briveno.android.model.NavDrawerItem;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.view.BecomePinChefActivity;

import java.util.ArrayList;
import java.util.List;

public class NavDrawerViewModel {
    Context context;
    private NavItemsListener navItemsListener;
    /**
     * Static, so the label array is shared by every instance and each new instance overwrites it.
     */
    private static String[] navLabels = null;
    public ObservableField<String> userNameText;
    public ObservableField<String> userEmailText;
    public ObservableField<String> contactNumberText;
    public ObservableInt producerSectionVisibility;
    public ObservableInt drawerVisibility;

    public interface NavItemsListener {
        void onNavItemsLoaded(List<NavDrawerItem> items);
    }

    public NavDrawerViewModel(Context context, NavItemsListener navItemsListener) {
        this.context = context;
        this.navItemsListener = navItemsListener;
        userNameText = new ObservableField<String>("");
        userEmailText = new ObservableField<String>("");
        contactNumberText = new ObservableField<String>("");
        producerSectionVisibility = new ObservableInt(View.GONE);
        loadUser();
    }

    private void loadUser() {
        User user = UserSingleton.getInstance().getUser();
        if(user == null) {
            navLabels = context.getResources().getStringArray(R.array.nav_drawer_labels);
            producerSectionVisibility.set(View.GONE);
        } else {
            navLabels = context.getResources().getStringArray(R.array.nav_drawer_labels_loged);
            userNameText.set(user.getFirstName() + " " + user.getLastName());
            userEmailText.set(user.getEmail());

            // A producer profile with any status other than "TRADING" is treated like no profile:
            // the personal contact number is shown and the producer section stays hidden.
            if(user.getProducerProfile() != null && user.getProducerProfile().getStatus().equals("TRADING")) {
                // Replaces the full name set just above with the chef name plus a trailing space.
                userNameText.set(UserSingleton.getInstance().getUser().getProducerProfile().getChefName() + " ");
                producerSectionVisibility.set(View.VISIBLE);
                contactNumberText.set(user.getProducerProfile().getContactNumber());
            } else {
                contactNumberText.set(user.getContactNumber());
                producerSectionVisibility.set(View.GONE);
            }
        }

        buildNavItems();
    }

    public void onBecomePinChefClick(View v) {
        context.startActivity(new Intent(context, BecomePinChefActivity.class));
    }

    private void buildNavItems() {
        List<NavDrawerItem> navItems = new ArrayList<>();
        // Creates one NavDrawerItem per label, in array order, with only the title set.
        for (String s : navLabels) {
            NavDrawerItem item = new NavDrawerItem();
            item.setTitle(s);
            navItems.add(item);
        }
        if(navItemsListener != null) {
            navItemsListener.onNavItemsLoaded(navItems);
        }
    }

    public void onHeaderClick(View view) {
    }

    /**
     * Returns an empty string when no user is signed in; otherwise returns whatever the user's
     * avatar URL holds.
     */
    public String getAvatarUrl3() {

        if(UserSingleton.getInstance().getUser() != null) {
            return UserSingleton.getInstance().getUser().getAvatarUrl();
        }

        return "";
    }
}
