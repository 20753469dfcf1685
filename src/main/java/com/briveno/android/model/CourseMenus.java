package com.briveno.android.model;

import java.util.List;

/**
 * The menus of one course. courseMenuSeleted (spelled so, also in JSON) marks the course shown.
 */
public class CourseMenus {
    private String courseMenu;
    private List<ChefMenu> menus;
    private boolean courseMenuSeleted;

    public String getCourseMenu() {
        return this.courseMenu;
    }

    public List<ChefMenu> getMenus() {
        return this.menus;
    }

    public boolean getCourseMenuSeleted() {
        return this.courseMenuSeleted;
    }

    public void setCourseMenuSeleted(boolean courseMenuSeleted) {
        this.courseMenuSeleted = courseMenuSeleted;
    }
}
