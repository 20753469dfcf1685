/*
 * Pairs a chef with what that chef offers in a search result: the available basket items as text,
 * the menus grouped per course in courseMenus, and a separate menus list. The nested Chef carries
 * the chef's id, name, avatar, delivery options and a DistanceFromEnquiry, whose value and unit
 * are text. All members here are getters, so the contents stay as they were filled.
 */
package com.briveno.android.model;

import java.util.List;

/**
 * One chef's entry in a menu search result, with the chef's menus grouped by course.
 */
public class ChefMenus {
    private Chef chef;
    private List<String> availableBasketItems;
    private List<CourseMenus> courseMenus;
    private List<ChefMenu> menus;

    public Chef getChef() {
        return this.chef;
    }

    public List<String> getAvailableBasketItems() {
        return this.availableBasketItems;
    }

    public List<CourseMenus> getCourseMenus() {
        return this.courseMenus;
    }

    public List<ChefMenu> getMenus() {
        return this.menus;
    }

    /**
     * The chef of a search result entry.
     */
    public static class Chef {
        private String id;
        private String name;
        private String avatarUrl;
        private List<String> deliveryOptions;
        private DistanceFromEnquiry distanceFromEnquiry;

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public String getAvatarUrl() {
            return this.avatarUrl;
        }

        public List<String> getDeliveryOptions() {
            return this.deliveryOptions;
        }

        public DistanceFromEnquiry getDistanceFromEnquiry() {
            return this.distanceFromEnquiry;
        }
    }
}
