/*
 * Read-only serializable pair of facet lists for postal type and container, with type declared as
 * ArrayList and container as the wider List.
 */
package com.briveno.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostalInfoVm implements Serializable {
    private static final long serialVersionUID = 1L;

    private ArrayList<Facets> type;
    private List<Facets> container;

    public ArrayList<Facets> getType() {
        return this.type;
    }

    public List<Facets> getContainer() {
        return this.container;
    }
}
