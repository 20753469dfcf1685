/*
 * Backs a profile alert view through data binding. At construction it fills the notification text
 * and action text from static BriveNoApplication strings. The notification is visible only when
 * that text is non-empty, and the login section starts visible. showProfileIncompleteDialog shows
 * a yes/no dialog about an incomplete profile at most once while BriveNoApplication.pageNumber is
 * 0, and its update callback opens BecomePinChefActivity.
 */
package com.briveno.android.viewmodel2;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.model.User;
import com.briveno.android.model.UserSingleton;
import com.briveno.android.util.DialogUtils;
import com.briveno.android.view.BecomePinChefActivity;

import rx.subscriptions.CompositeSubscription;

public class ProfileAlertViewModel  {



        public ObservableField<String> notificationText;
        public ObservableField<String> notificationActionText;
        public ObservableInt loginVisibility;

        public ObservableInt notificationVisibility;

        public CompositeSubscription subscriptions;


        Context context;
        public ProfileAlertViewModel(Context context){
            this.context = context;
            this.subscriptions = new CompositeSubscription();

            this.loginVisibility = new ObservableInt(View.VISIBLE);
            // The static values are read once here, so later changes to those strings do not
            // update these fields.
            this.notificationText = new ObservableField<String>(BriveNoApplication.sortOrder);
            if(BriveNoApplication.sortOrder.isEmpty()){

                this.notificationVisibility = new ObservableInt(View.GONE);
            }else {
                this.notificationVisibility = new ObservableInt(View.VISIBLE);
            }
            this.notificationActionText = new ObservableField<String>(BriveNoApplication.searchLocation);

        }

        // open become pinChef screen
        private void openBecomePinChef() {
            context.startActivity(new Intent(context,BecomePinChefActivity.class));
        }



        /**
         * Shows the dialog only for a signed-in user with a non-empty incomplete-profile message.
         * pageNumber is set to 1 before showing, so later calls skip the dialog until something
         * resets it to 0.
         */
        public void showProfileIncompleteDialog(){
            final User user = UserSingleton.getInstance().getUser();
            if(user != null && BriveNoApplication.pageNumber==0 && user.getProfileIncompleteNotificationMessage()!=null && !user.getProfileIncompleteNotificationMessage().equals("")){
                BriveNoApplication.pageNumber = 1;
                // The final callback opens BecomePinChefActivity; the other callback argument is
                // null.
                DialogUtils.showYesNo(this.context,
                        "Action Required",
                        user.getProfileIncompleteNotificationMessage(),
                        "Not Now",
                        "Update",
                        null,
                        () -> {
                            openBecomePinChef();
                        }).show();
            }
        }
    }
