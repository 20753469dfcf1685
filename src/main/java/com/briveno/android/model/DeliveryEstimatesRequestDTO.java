/*
 * Request for delivery estimates: the chef's and the diner's Locations, the menu ids, the wanted
 * time as text and a zone id. Only setters exist, so the caller fills each field before the
 * request is sent.
 */
package com.briveno.android.model;

import java.util.ArrayList;

public class DeliveryEstimatesRequestDTO {
    private Location hefLoc;
    private Location dinerLoc;
    private ArrayList<String> menuIds;
    private String whenYouWantIt;
    private String zoneId;

    public void setHefLoc(Location hefLoc) {
        this.hefLoc = hefLoc;
    }

    public void setDinerLoc(Location dinerLoc) {
        this.dinerLoc = dinerLoc;
    }

    public void setMenuIds(ArrayList<String> menuIds) {
        this.menuIds = menuIds;
    }

    public void setWhenYouWantIt(String whenYouWantIt) {
        this.whenYouWantIt = whenYouWantIt;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}
