/*
 * Resolves three kinds of lookup for view binding: a layout resource id to the binding object for
 * an inflated view, a layout tag string to its layout resource id, and a small integer id to a
 * variable name string. getLayoutId and the first getDataBinder share the R.layout constants. So a
 * tag such as "layout/item_chef_0" becomes R.layout.item_chef, and that value then selects
 * ItemChefBinding. Each lookup is a plain switch or array read with no instance fields, and
 * unmatched input yields null or 0 rather than an exception. The only static data is the name
 * array in InnerBrLookup, built on first use.
 */
package android.databinding;

import com.briveno.android.R;
import com.briveno.android.databinding.AddNewAddressBinding;
import com.briveno.android.databinding.MenusFilterBinding;
import com.briveno.android.databinding.MyRequestsBinding;
import com.briveno.android.databinding.MyMenuBinding;
import com.briveno.android.databinding.NearByChefBinding;
import com.briveno.android.databinding.NotificationsBinding;
import com.briveno.android.databinding.PinStoreBinding;
import com.briveno.android.databinding.PinstoreOrdersBinding;
import com.briveno.android.databinding.PreviousBuyOrdersBinding;
import com.briveno.android.databinding.PreviousSellOrdersBinding;
import com.briveno.android.databinding.QuotePayBinding;
import com.briveno.android.databinding.RegisterUserBinding;
import com.briveno.android.databinding.ResetPasswordBinding;
import com.briveno.android.databinding.ReviewPopupBinding;
import com.briveno.android.databinding.ActivitySaveNewAddressBinding;
import com.briveno.android.databinding.ActivitySellingDetailsBinding;
import com.briveno.android.databinding.ActivitySignInWithPhoneBinding;
import com.briveno.android.databinding.ActivitySocialSignInBinding;
import com.briveno.android.databinding.ActivityStaticPagesBinding;
import com.briveno.android.databinding.ActivityToDeliveryBinding;
import com.briveno.android.databinding.ToPickUpBinding;
import com.briveno.android.databinding.VerifyPhoneNumberBinding;
import com.briveno.android.databinding.VideosBinding;
import com.briveno.android.databinding.WalletBinding;
import com.briveno.android.databinding.BottomSheetMenuBinding;
import com.briveno.android.databinding.DialogueMenuDetailsBinding;
import com.briveno.android.databinding.DialogueRequestCallBackBinding;
import com.briveno.android.databinding.BecomePinchefProfileBinding;
import com.briveno.android.databinding.AccountFragmentBinder;
import com.briveno.android.databinding.FragmentAccountDrawerBinding;
import com.briveno.android.databinding.FragmentBuyPendingOrderBinding;
import com.briveno.android.databinding.FragmentHomeBinding;
import com.briveno.android.databinding.FragmentNavigationDrawerBinding;
import com.briveno.android.databinding.FragmentSellPendingOrderBinding;
import com.briveno.android.databinding.ItemBottamPopupBinding;
import com.briveno.android.databinding.ItemChefBinding;
import com.briveno.android.databinding.ItemCommunicationBinding;
import com.briveno.android.databinding.ItemCourseBinding;
import com.briveno.android.databinding.ItemCuisineBinding;
import com.briveno.android.databinding.ItemDayBinding;
import com.briveno.android.databinding.ItemDaysBinding;
import com.briveno.android.databinding.ItemDaysInCreateMenuBinding;
import com.briveno.android.databinding.ItemDeliveryAreaBinding;
import com.briveno.android.databinding.ItemFollowerBinding;
import com.briveno.android.databinding.ItemForyouBinding;
import com.briveno.android.databinding.ItemHomeDaysBinding;
import com.briveno.android.databinding.ItemInboxBinding;
import com.briveno.android.databinding.ItemIngredientsCreateMenuBinding;
import com.briveno.android.databinding.ItemIngredientsFilterBinding;
import com.briveno.android.databinding.ItemIngredientsMenuPublishBinding;
import com.briveno.android.databinding.ItemIngredientsPublishBinding;
import com.briveno.android.databinding.ItemInventoryBinding;
import com.briveno.android.databinding.ItemInventoryConfirmBinding;
import com.briveno.android.databinding.ItemInventoryDetailsBinding;
import com.briveno.android.databinding.ActivityBuyingDetailsBinding;
import com.briveno.android.databinding.ItemInventoryDetailsDialogBinding;
import com.briveno.android.databinding.ItemInventoryRequestBinding;
import com.briveno.android.databinding.ItemLoyaltyBalancePinBinding;
import com.briveno.android.databinding.ItemLoyaltyPinBinding;
import com.briveno.android.databinding.ItemMenuChefBinding;
import com.briveno.android.databinding.ItemMenuOrderBinding;
import com.briveno.android.databinding.ItemMenusForParticularChefBinding;
import com.briveno.android.databinding.ItemMenutypeBinding;
import com.briveno.android.databinding.ItemMyRequestBinding;
import com.briveno.android.databinding.ItemMymenunewBinding;
import com.briveno.android.databinding.ItemNavDrawerBinder;
import com.briveno.android.databinding.ItemNotificationBinder;
import com.briveno.android.databinding.ItemProgressBinder;
import com.briveno.android.databinding.ItemReviewBinder;
import com.briveno.android.databinding.ItemSearchBinder;
import com.briveno.android.databinding.ItemTimeBinder;
import com.briveno.android.databinding.ItemVideoBinder;
import com.briveno.android.databinding.ItemWalletBinding;
import com.briveno.android.databinding.MenuDividerViewBinding;
import com.briveno.android.databinding.StripeActivityBinding;
import com.briveno.android.databinding.SplashScreenBinding;
import com.briveno.android.databinding.CuisineFilterBinding;
import com.briveno.android.databinding.DeliveryPingBinding;
import com.briveno.android.databinding.DistanceFilterBinding;
import com.briveno.android.databinding.ForYouFilterBinding;
import com.briveno.android.databinding.OrderItemBinding;
import com.briveno.android.databinding.ChefBonusBinding;
import com.briveno.android.databinding.PickUpPingBinding;
import com.briveno.android.databinding.SelfDeliveryPingBinding;
import com.briveno.android.databinding.TypeFilterBinding;
import com.briveno.android.databinding.ChefProfileNewBinding;
import com.briveno.android.databinding.CollectedBinding;
import com.briveno.android.databinding.ActivityConfirmUserBinding;
import com.briveno.android.databinding.CouponLoyaltyBinding;
import com.briveno.android.databinding.ActivityCreateMenuBinding;
import com.briveno.android.databinding.ActivityCropImageBinding;
import com.briveno.android.databinding.ActivityCustomerJourneyAfterLoginBinding;
import com.briveno.android.databinding.ActivityCustomerJourneyFirstBinding;
import com.briveno.android.databinding.ActivityCustomerJourneyLastBinding;
import com.briveno.android.databinding.ActivityDashBoardBinding;
import com.briveno.android.databinding.ActivityDeliveredBinding;
import com.briveno.android.databinding.ActivityDeliveryAreasBinding;
import com.briveno.android.databinding.ActivityEditMenuBinding;
import com.briveno.android.databinding.ActivityFeedbackBinding;
import com.briveno.android.databinding.ActivityFollowerListBinding;
import com.briveno.android.databinding.ActivityGpsOffBinding;
import com.briveno.android.databinding.ActivityLandingPageBinding;
import com.briveno.android.databinding.ActivityLoginWithPhoneBinding;
import com.briveno.android.databinding.ActivityLoyaltyBalanceBinding;
import com.briveno.android.databinding.ActivityMenuBuilderBinding;
import com.briveno.android.databinding.ActivityMenuOrderBinding;
import com.briveno.android.databinding.MenuPublishBinding;

/**
 * Package-private and stateless: the only fields are the static constant below and the array in
 * the nested holder class. Any instance gives the same answers for the same arguments, and the
 * methods can be called in any order.
 */
class DataBinderMapper {
    /**
     * static final int with a literal initializer, so it is a compile-time constant; Java copies
     * the value into each class that reads it, and a change reaches those classes only when they
     * are recompiled.
     */
    final static int TARGET_MIN_SDK = 16;

    /**
     * Takes and stores nothing. No method reads instance state, so one shared instance and many
     * fresh ones behave exactly alike.
     */
    public DataBinderMapper() {
    }

    /**
     * Returns the binding object for a layout already inflated into view, chosen by layoutId, or
     * null when layoutId has no case. Each case passes both arguments unchanged to a static
     * factory on the binding class paired with that layout and returns its result, so the view and
     * the component are handled there, not here. For example, R.layout.item_wallet reaches
     * ItemWalletBinding.bind(view, bindingComponent), while 0 or any other unlisted id skips every
     * case and falls to the final null.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // Each case label must be a constant expression, which holds only while the R.layout
        // fields are compile-time constants, and Java rejects two labels with the same value.
        // Every case returns, so there is no fall-through, and the order of cases does not change
        // which factory runs.
        switch(layoutId) {
            // Class names are paired to layouts by hand rather than by a fixed rule.
            // activity_add_new_address goes to AddNewAddressBinding, while activity_buying_details
            // keeps the prefix in ActivityBuyingDetailsBinding. Renaming either a layout or a
            // binding class means editing its case and its import together.
            case R.layout.activity_add_new_address:
                return AddNewAddressBinding.bind(view, bindingComponent);
            case R.layout.activity_become_pinchef_profile:
                return BecomePinchefProfileBinding.bind(view, bindingComponent);
            case R.layout.activity_buying_details:
                return ActivityBuyingDetailsBinding.bind(view, bindingComponent);
            case R.layout.activity_chef_bonus:
                return ChefBonusBinding.bind(view, bindingComponent);
            case R.layout.activity_chef_profile_new:
                return ChefProfileNewBinding.bind(view, bindingComponent);
            case R.layout.activity_collected:
                return CollectedBinding.bind(view, bindingComponent);
            case R.layout.activity_confirm_user:
                return ActivityConfirmUserBinding.bind(view, bindingComponent);
            case R.layout.activity_coupon_loyalty:
                return CouponLoyaltyBinding.bind(view, bindingComponent);
            case R.layout.activity_create_menu:
                return ActivityCreateMenuBinding.bind(view, bindingComponent);
            case R.layout.activity_crop_image:
                return ActivityCropImageBinding.bind(view, bindingComponent);
            case R.layout.activity_customer_journey_after_login:
                return ActivityCustomerJourneyAfterLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_customer_journey_first:
                return ActivityCustomerJourneyFirstBinding.bind(view, bindingComponent);
            case R.layout.activity_customer_journey_last:
                return ActivityCustomerJourneyLastBinding.bind(view, bindingComponent);
            case R.layout.activity_dash_board:
                return ActivityDashBoardBinding.bind(view, bindingComponent);
            case R.layout.activity_delivered:
                return ActivityDeliveredBinding.bind(view, bindingComponent);
            case R.layout.activity_delivery_areas:
                return ActivityDeliveryAreasBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_menu:
                return ActivityEditMenuBinding.bind(view, bindingComponent);
            case R.layout.activity_feedback:
                return ActivityFeedbackBinding.bind(view, bindingComponent);
            case R.layout.activity_follower_list:
                return ActivityFollowerListBinding.bind(view, bindingComponent);
            case R.layout.activity_gps_off:
                return ActivityGpsOffBinding.bind(view, bindingComponent);
            case R.layout.activity_landing_page:
                return ActivityLandingPageBinding.bind(view, bindingComponent);
            case R.layout.activity_login_with_phone:
                return ActivityLoginWithPhoneBinding.bind(view, bindingComponent);
            case R.layout.activity_loyalty_balance:
                return ActivityLoyaltyBalanceBinding.bind(view, bindingComponent);
            case R.layout.activity_menu_builder:
                return ActivityMenuBuilderBinding.bind(view, bindingComponent);
            case R.layout.activity_menu_order:
                return ActivityMenuOrderBinding.bind(view, bindingComponent);
            // activity_menupublish and activity_mymenu drop the prefix in their class names,
            // MenuPublishBinding and MyMenuBinding. The layout spellings must match the resource
            // names exactly, and the same spellings reappear inside the tags in getLayoutId.
            case R.layout.activity_menupublish:
                return MenuPublishBinding.bind(view, bindingComponent);
            case R.layout.activity_menus_filter:
                return MenusFilterBinding.bind(view, bindingComponent);
            case R.layout.activity_my_requests:
                return MyRequestsBinding.bind(view, bindingComponent);
            case R.layout.activity_mymenu:
                return MyMenuBinding.bind(view, bindingComponent);
            case R.layout.activity_near_by_chef:
                return NearByChefBinding.bind(view, bindingComponent);
            case R.layout.activity_notifications:
                return NotificationsBinding.bind(view, bindingComponent);
            case R.layout.activity_pin_store:
                return PinStoreBinding.bind(view, bindingComponent);
            case R.layout.activity_pinstore_orders:
                return PinstoreOrdersBinding.bind(view, bindingComponent);
            case R.layout.activity_previous_buy_orders:
                return PreviousBuyOrdersBinding.bind(view, bindingComponent);
            case R.layout.activity_previous_sell_orders:
                return PreviousSellOrdersBinding.bind(view, bindingComponent);
            case R.layout.activity_quote_pay:
                return QuotePayBinding.bind(view, bindingComponent);
            case R.layout.activity_register_user:
                return RegisterUserBinding.bind(view, bindingComponent);
            case R.layout.activity_reset_password:
                return ResetPasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_review_popup:
                return ReviewPopupBinding.bind(view, bindingComponent);
            case R.layout.activity_save_new_address:
                return ActivitySaveNewAddressBinding.bind(view, bindingComponent);
            case R.layout.activity_selling_details:
                return ActivitySellingDetailsBinding.bind(view, bindingComponent);
            // activity_signin_with_phone and activity_login_with_phone, further up, are separate
            // layouts with separate binding classes. Merging the two cases would bind one layout's
            // view with the other's class.
            case R.layout.activity_signin_with_phone:
                return ActivitySignInWithPhoneBinding.bind(view, bindingComponent);
            case R.layout.activity_social_sign_in:
                return ActivitySocialSignInBinding.bind(view, bindingComponent);
            case R.layout.activity_static_pages:
                return ActivityStaticPagesBinding.bind(view, bindingComponent);
            case R.layout.activity_to_delivery:
                return ActivityToDeliveryBinding.bind(view, bindingComponent);
            // The layout name is spelled activity_to_picup, and the tag
            // "layout/activity_to_picup_0" in getLayoutId uses that same spelling. Changing the
            // name in only one of the two places would stop a tag from resolving to the layout
            // bound here.
            case R.layout.activity_to_picup:
                return ToPickUpBinding.bind(view, bindingComponent);
            case R.layout.activity_verify_phone_number:
                return VerifyPhoneNumberBinding.bind(view, bindingComponent);
            case R.layout.activity_videos:
                return VideosBinding.bind(view, bindingComponent);
            case R.layout.activity_wallet:
                return WalletBinding.bind(view, bindingComponent);
            // This class and a few others use a different factory name instead of bind.
            // item_ingredients_publish and the item_inventory group use bindView. Each case must
            // call the factory that its own class declares.
            case R.layout.bottamsheetmenu:
                return BottomSheetMenuBinding.bindView(view, bindingComponent);
            case R.layout.dialogue_menu_details:
                return DialogueMenuDetailsBinding.bind(view, bindingComponent);
            case R.layout.dialogue_request_call_back:
                return DialogueRequestCallBackBinding.bind(view, bindingComponent);
            case R.layout.fragment_account:
                // Several classes carry a Binder suffix instead of Binding: this one and the group
                // from item_nav_drawer to item_video. The suffix is only a name. Each factory
                // result is returned as a ViewDataBinding, so Java requires every paired factory
                // to return that type or a subtype of it.
                return AccountFragmentBinder.bind(view, bindingComponent);
            case R.layout.fragment_account_drawer:
                return FragmentAccountDrawerBinding.bind(view, bindingComponent);
            case R.layout.fragment_buy_pending_order:
                return FragmentBuyPendingOrderBinding.bind(view, bindingComponent);
            case R.layout.fragment_home:
                return FragmentHomeBinding.bind(view, bindingComponent);
            case R.layout.fragment_navigation_drawer:
                return FragmentNavigationDrawerBinding.bind(view, bindingComponent);
            case R.layout.fragment_sell_pending_order:
                return FragmentSellPendingOrderBinding.bind(view, bindingComponent);
            case R.layout.item_bottam_popup:
                return ItemBottamPopupBinding.bind(view, bindingComponent);
            case R.layout.item_chef:
                return ItemChefBinding.bind(view, bindingComponent);
            case R.layout.item_communication:
                return ItemCommunicationBinding.bind(view, bindingComponent);
            case R.layout.item_course:
                return ItemCourseBinding.bind(view, bindingComponent);
            case R.layout.item_cuisine:
                return ItemCuisineBinding.bind(view, bindingComponent);
            case R.layout.item_day:
                return ItemDayBinding.bind(view, bindingComponent);
            case R.layout.item_days:
                return ItemDaysBinding.bind(view, bindingComponent);
            case R.layout.item_days_in_create_menu:
                return ItemDaysInCreateMenuBinding.bind(view, bindingComponent);
            case R.layout.item_delivery_area:
                return ItemDeliveryAreaBinding.bind(view, bindingComponent);
            case R.layout.item_follower:
                return ItemFollowerBinding.bind(view, bindingComponent);
            case R.layout.item_foryou:
                return ItemForyouBinding.bind(view, bindingComponent);
            case R.layout.item_home_days:
                return ItemHomeDaysBinding.bind(view, bindingComponent);
            case R.layout.item_inbox:
                return ItemInboxBinding.bind(view, bindingComponent);
            case R.layout.item_ingredients_create_menu:
                return ItemIngredientsCreateMenuBinding.bind(view, bindingComponent);
            case R.layout.item_ingredients_filter:
                return ItemIngredientsFilterBinding.bind(view, bindingComponent);
            case R.layout.item_ingredients_menu_publish:
                return ItemIngredientsMenuPublishBinding.bind(view, bindingComponent);
            case R.layout.item_ingredients_publish:
                // This case and the next three are the only ones after the bottom-sheet case that
                // call bindView rather than bind. The name must be the one each binding class
                // declares, or the call does not compile.
                return ItemIngredientsPublishBinding.bindView(view, bindingComponent);
            case R.layout.item_inventory:
                return ItemInventoryBinding.bindView(view, bindingComponent);
            case R.layout.item_inventory_confirm:
                return ItemInventoryConfirmBinding.bindView(view, bindingComponent);
            case R.layout.item_inventory_details:
                return ItemInventoryDetailsBinding.bindView(view, bindingComponent);
            case R.layout.item_inventory_details_dialog:
                // item_inventory_details_dialog and item_inventory_request call bind, even though
                // the three inventory layouts just before them call bindView. The factory name
                // follows each class, not the layout's name prefix.
                return ItemInventoryDetailsDialogBinding.bind(view, bindingComponent);
            case R.layout.item_inventory_request:
                return ItemInventoryRequestBinding.bind(view, bindingComponent);
            case R.layout.item_loyaltybalancepin:
                return ItemLoyaltyBalancePinBinding.bind(view, bindingComponent);
            case R.layout.item_loyaltypin:
                return ItemLoyaltyPinBinding.bind(view, bindingComponent);
            case R.layout.item_menu_chef:
                return ItemMenuChefBinding.bind(view, bindingComponent);
            case R.layout.item_menu_order:
                return ItemMenuOrderBinding.bind(view, bindingComponent);
            case R.layout.item_menus_for_particular_chef:
                return ItemMenusForParticularChefBinding.bind(view, bindingComponent);
            case R.layout.item_menutype:
                return ItemMenutypeBinding.bind(view, bindingComponent);
            case R.layout.item_my_request:
                return ItemMyRequestBinding.bind(view, bindingComponent);
            case R.layout.item_mymenunew:
                return ItemMymenunewBinding.bind(view, bindingComponent);
            case R.layout.item_nav_drawer:
                return ItemNavDrawerBinder.bind(view, bindingComponent);
            case R.layout.item_notification:
                return ItemNotificationBinder.bind(view, bindingComponent);
            case R.layout.item_progress:
                return ItemProgressBinder.bind(view, bindingComponent);
            case R.layout.item_review:
                return ItemReviewBinder.bind(view, bindingComponent);
            case R.layout.item_search:
                return ItemSearchBinder.bind(view, bindingComponent);
            case R.layout.item_time:
                return ItemTimeBinder.bind(view, bindingComponent);
            case R.layout.item_video:
                return ItemVideoBinder.bind(view, bindingComponent);
            case R.layout.item_wallet:
                return ItemWalletBinding.bind(view, bindingComponent);
            case R.layout.menu_divider_view:
                return MenuDividerViewBinding.bind(view, bindingComponent);
            case R.layout.stripeactivity:
                return StripeActivityBinding.bind(view, bindingComponent);
            // splashscreen_activity puts the word activity at the end of the name and maps to
            // SplashScreenBinding. Its tag in getLayoutId keeps the same word order,
            // "layout/splashscreen_activity_0".
            case R.layout.splashscreen_activity:
                return SplashScreenBinding.bind(view, bindingComponent);
            // Every view_* layout from here to the end drops the view_ prefix in its class name.
            // view_cuisine_filter binds with CuisineFilterBinding, and view_foryou_filter binds
            // with ForYouFilterBinding.
            case R.layout.view_cuisine_filter:
                return CuisineFilterBinding.bind(view, bindingComponent);
            case R.layout.view_delivery_ping:
                return DeliveryPingBinding.bind(view, bindingComponent);
            case R.layout.view_distance_filter:
                return DistanceFilterBinding.bind(view, bindingComponent);
            case R.layout.view_foryou_filter:
                return ForYouFilterBinding.bind(view, bindingComponent);
            case R.layout.view_order_item:
                return OrderItemBinding.bind(view, bindingComponent);
            case R.layout.view_pick_up_ping:
                return PickUpPingBinding.bind(view, bindingComponent);
            case R.layout.view_self_delivery_ping:
                return SelfDeliveryPingBinding.bind(view, bindingComponent);
            case R.layout.view_type_filter:
                return TypeFilterBinding.bind(view, bindingComponent);
        }
        // Reached for any layoutId without a case, including 0, the value getLayoutId gives for an
        // unknown tag. The view is never touched on this path, and callers must check for null
        // before using the result.
        return null;
    }
    /**
     * Overload for a layout given as several root views. It ignores all three arguments and
     * returns null for every input, including a null or empty array, so no layout resolves to a
     * binding through this method.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        return null;
    }
    /**
     * Maps a view tag string to its layout resource id, or 0 when the tag is null or not listed.
     * Tags have the shape "layout/" plus the layout name plus "_0", so "layout/item_chef_0"
     * returns R.layout.item_chef, while "layout/item_chef_1" or "layout/Item_chef_0" match no case
     * and return 0. 0 can mean not-found because Android never assigns it as a resource id.
     */
    int getLayoutId(String tag) {
        // A switch on a String calls hashCode on the selector, so a null tag would throw
        // NullPointerException there. This guard gives null the same 0 as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // Matching is exact and case-sensitive, as String.equals, with no trimming, so a tag with
        // a trailing space or any extra suffix falls to default. Each case returns at once, so the
        // order of cases is free and need not follow the order in getDataBinder.
        switch(tag) {
            // Each key is the layout name wrapped in "layout/" and "_0", and it returns the
            // R.layout field of that same name. A layout is found here only if its tag is listed,
            // so adding a case to getDataBinder does not by itself make its tag resolvable.
            case "layout/item_my_request_0":
                return R.layout.item_my_request;
            case "layout/item_inbox_0":
                return R.layout.item_inbox;
            case "layout/dialogue_menu_details_0":
                return R.layout.dialogue_menu_details;
            case "layout/item_menu_chef_0":
                return R.layout.item_menu_chef;
            case "layout/activity_buying_details_0":
                return R.layout.activity_buying_details;
            case "layout/stripeactivity_0":
                return R.layout.stripeactivity;
            case "layout/item_days_in_create_menu_0":
                return R.layout.item_days_in_create_menu;
            case "layout/activity_become_pinchef_profile_0":
                return R.layout.activity_become_pinchef_profile;
            case "layout/item_chef_0":
                return R.layout.item_chef;
            case "layout/item_days_0":
                return R.layout.item_days;
            case "layout/activity_my_requests_0":
                return R.layout.activity_my_requests;
            case "layout/dialogue_request_call_back_0":
                return R.layout.dialogue_request_call_back;
            case "layout/activity_near_by_chef_0":
                return R.layout.activity_near_by_chef;
            case "layout/activity_menus_filter_0":
                return R.layout.activity_menus_filter;
            case "layout/activity_landing_page_0":
                return R.layout.activity_landing_page;
            case "layout/activity_create_menu_0":
                return R.layout.activity_create_menu;
            case "layout/activity_register_user_0":
                return R.layout.activity_register_user;
            case "layout/item_loyaltybalancepin_0":
                return R.layout.item_loyaltybalancepin;
            case "layout/activity_reset_password_0":
                return R.layout.activity_reset_password;
            case "layout/item_inventory_request_0":
                return R.layout.item_inventory_request;
            case "layout/item_notification_0":
                return R.layout.item_notification;
            case "layout/activity_confirm_user_0":
                return R.layout.activity_confirm_user;
            case "layout/activity_menupublish_0":
                return R.layout.activity_menupublish;
            case "layout/item_time_0":
                return R.layout.item_time;
            case "layout/view_cuisine_filter_0":
                return R.layout.view_cuisine_filter;
            case "layout/item_ingredients_publish_0":
                return R.layout.item_ingredients_publish;
            case "layout/activity_previous_buy_orders_0":
                return R.layout.activity_previous_buy_orders;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/activity_selling_details_0":
                return R.layout.activity_selling_details;
            case "layout/activity_login_with_phone_0":
                return R.layout.activity_login_with_phone;
            case "layout/activity_dash_board_0":
                return R.layout.activity_dash_board;
            case "layout/activity_mymenu_0":
                return R.layout.activity_mymenu;
            case "layout/item_mymenunew_0":
                return R.layout.item_mymenunew;
            case "layout/item_ingredients_create_menu_0":
                return R.layout.item_ingredients_create_menu;
            case "layout/fragment_navigation_drawer_0":
                return R.layout.fragment_navigation_drawer;
            case "layout/activity_delivered_0":
                return R.layout.activity_delivered;
            case "layout/item_course_0":
                return R.layout.item_course;
            case "layout/item_progress_0":
                return R.layout.item_progress;
            case "layout/item_review_0":
                return R.layout.item_review;
            case "layout/activity_gps_off_0":
                return R.layout.activity_gps_off;
            case "layout/item_menus_for_particular_chef_0":
                return R.layout.item_menus_for_particular_chef;
            case "layout/activity_menu_order_0":
                return R.layout.activity_menu_order;
            case "layout/splashscreen_activity_0":
                return R.layout.splashscreen_activity;
            case "layout/activity_wallet_0":
                return R.layout.activity_wallet;
            case "layout/activity_crop_image_0":
                return R.layout.activity_crop_image;
            case "layout/item_menutype_0":
                return R.layout.item_menutype;
            case "layout/activity_chef_profile_new_0":
                return R.layout.activity_chef_profile_new;
            case "layout/item_communication_0":
                return R.layout.item_communication;
            case "layout/item_wallet_0":
                return R.layout.item_wallet;
            case "layout/item_foryou_0":
                return R.layout.item_foryou;
            case "layout/item_delivery_area_0":
                return R.layout.item_delivery_area;
            case "layout/activity_feedback_0":
                return R.layout.activity_feedback;
            case "layout/activity_to_delivery_0":
                return R.layout.activity_to_delivery;
            case "layout/item_inventory_details_0":
                return R.layout.item_inventory_details;
            case "layout/item_menu_order_0":
                return R.layout.item_menu_order;
            case "layout/activity_videos_0":
                return R.layout.activity_videos;
            case "layout/item_search_0":
                return R.layout.item_search;
            case "layout/activity_verify_phone_number_0":
                return R.layout.activity_verify_phone_number;
            case "layout/item_loyaltypin_0":
                return R.layout.item_loyaltypin;
            case "layout/view_distance_filter_0":
                return R.layout.view_distance_filter;
            case "layout/item_home_days_0":
                return R.layout.item_home_days;
            case "layout/item_video_0":
                return R.layout.item_video;
            case "layout/activity_coupon_loyalty_0":
                return R.layout.activity_coupon_loyalty;
            case "layout/item_inventory_0":
                return R.layout.item_inventory;
            case "layout/activity_pin_store_0":
                return R.layout.activity_pin_store;
            case "layout/item_nav_drawer_0":
                return R.layout.item_nav_drawer;
            case "layout/item_cuisine_0":
                return R.layout.item_cuisine;
            case "layout/item_ingredients_filter_0":
                return R.layout.item_ingredients_filter;
            case "layout/fragment_buy_pending_order_0":
                return R.layout.fragment_buy_pending_order;
            case "layout/view_delivery_ping_0":
                return R.layout.view_delivery_ping;
            case "layout/activity_static_pages_0":
                return R.layout.activity_static_pages;
            case "layout/fragment_account_drawer_0":
                return R.layout.fragment_account_drawer;
            case "layout/activity_signin_with_phone_0":
                return R.layout.activity_signin_with_phone;
            case "layout/view_self_delivery_ping_0":
                return R.layout.view_self_delivery_ping;
            case "layout/activity_customer_journey_first_0":
                return R.layout.activity_customer_journey_first;
            case "layout/activity_loyalty_balance_0":
                return R.layout.activity_loyalty_balance;
            case "layout/fragment_account_0":
                return R.layout.fragment_account;
            case "layout/activity_social_sign_in_0":
                return R.layout.activity_social_sign_in;
            case "layout/item_day_0":
                return R.layout.item_day;
            case "layout/activity_quote_pay_0":
                return R.layout.activity_quote_pay;
            case "layout/activity_previous_sell_orders_0":
                return R.layout.activity_previous_sell_orders;
            case "layout/activity_to_picup_0":
                return R.layout.activity_to_picup;
            case "layout/activity_customer_journey_after_login_0":
                return R.layout.activity_customer_journey_after_login;
            case "layout/activity_add_new_address_0":
                return R.layout.activity_add_new_address;
            case "layout/item_inventory_details_dialog_0":
                return R.layout.item_inventory_details_dialog;
            case "layout/activity_chef_bonus_0":
                return R.layout.activity_chef_bonus;
            case "layout/view_foryou_filter_0":
                return R.layout.view_foryou_filter;
            case "layout/item_inventory_confirm_0":
                return R.layout.item_inventory_confirm;
            case "layout/bottamsheetmenu_0":
                return R.layout.bottamsheetmenu;
            case "layout/activity_notifications_0":
                return R.layout.activity_notifications;
            case "layout/item_follower_0":
                return R.layout.item_follower;
            case "layout/activity_menu_builder_0":
                return R.layout.activity_menu_builder;
            case "layout/activity_delivery_areas_0":
                return R.layout.activity_delivery_areas;
            case "layout/menu_divider_view_0":
                return R.layout.menu_divider_view;
            case "layout/activity_pinstore_orders_0":
                return R.layout.activity_pinstore_orders;
            case "layout/fragment_sell_pending_order_0":
                return R.layout.fragment_sell_pending_order;
            case "layout/activity_save_new_address_0":
                return R.layout.activity_save_new_address;
            case "layout/item_ingredients_menu_publish_0":
                return R.layout.item_ingredients_menu_publish;
            case "layout/view_pick_up_ping_0":
                return R.layout.view_pick_up_ping;
            case "layout/activity_customer_journey_last_0":
                return R.layout.activity_customer_journey_last;
            case "layout/view_order_item_0":
                return R.layout.view_order_item;
            case "layout/activity_edit_menu_0":
                return R.layout.activity_edit_menu;
            case "layout/activity_collected_0":
                return R.layout.activity_collected;
            case "layout/activity_review_popup_0":
                return R.layout.activity_review_popup;
            case "layout/view_type_filter_0":
                return R.layout.view_type_filter;
            case "layout/item_bottam_popup_0":
                return R.layout.item_bottam_popup;
            case "layout/activity_follower_list_0":
                return R.layout.activity_follower_list;
            // Unknown non-null tags break out here instead of returning, and end at the same 0 as
            // the null case.
            default:
                break;
        }
        // Shared not-found result for unmatched tags. Passing it on to getDataBinder yields null
        // there, because no layout resource id is 0, so no case matches it.
        return 0;
    }
    /**
     * Returns the name stored at position id in InnerBrLookup.sKeys, or null when id is outside 0
     * through sKeys.length minus one. With the 54 names listed, 0 gives "_all", 33 gives "data"
     * and 53 gives "walletViewModel", while 54 or -1 give null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are needed, because a negative or too-large index would throw
        // ArrayIndexOutOfBoundsException. The negative test comes first and short-circuits, so a
        // call with a negative id returns without reading InnerBrLookup at all.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // Returns the array element itself, so callers share the same String object. Strings are
        // immutable, so a caller cannot alter the stored name through the result.
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Nested holder, so the array is built only when first needed. Java initializes InnerBrLookup
     * on the first read of sKeys, which happens on the first convertBrIdToString call with a
     * non-negative id, and the JVM runs that initialization only once even when threads race.
     */
    private static class InnerBrLookup {
        /**
         * Position is the id: the string at index n is what convertBrIdToString(n) returns, so
         * inserting or removing an entry shifts every later id by one. Names keep their exact
         * spelling and case: "viewModel" at 51 and "viewmodel" at 52 are separate entries, and
         * "_all" holds index 0.
         */
        static String[] sKeys = new String[]{
            "_all",
            "ActivityFollowerViewModel",
            "BecomePinchefViewModel",
            "BuyOrderFragmentViewModel",
            "BuyingDetailsViewModel",
            "CouponLoyaltyViewModel",
            "DashBoardViewModel",
            "FragmentNavigationDrawerViewModel",
            "GpsSettingsViewModel",
            "ItemChefViewModel",
            "ItemFollowerViewModel",
            "ItemLoyaltyPin",
            "ItemMenuReview",
            "ItemMenuViewModel",
            "ItemMyMenu",
            "ItemNavigationDrawerViewModel",
            "LoyaltyBalanceViewModel",
            "MenuDividerViewModel",
            "MenuFilterViewModel",
            "MenuPublishViewModel",
            "MyMenuViewModel",
            "NearbyChefViewModel",
            "OrderItemViewModel",
            "OrderViewModel",
            "PinChefProfileViewModel",
            "PreviousOrdersViewModel",
            "SellOrderFragmentViewModel",
            "SellingDetailsViewModel",
            "SignInActivityViewModel",
            "SplashviewModel",
            "chefmenu",
            "confirmUserViewModel",
            "cropImageViewModel",
            "data",
            "dayItem",
            "inventoryItem",
            "itemPrograssViewModel",
            "itemWalletViewModel",
            "loginWithPhoneViewModel",
            "menus",
            "myRequestsViewModel",
            "orderItem",
            "orderRequest",
            "pinStoreViewModel",
            "registerUserViewModel",
            "signinWithPhoneViewModel",
            "timeItem",
            "toDeliveredViewModel",
            "toDeliveryViewModel",
            "userRequest",
            "verifyPhoneNumberViewModel",
            "viewModel",
            "viewmodel",
            "walletViewModel"
        };
    }
}
