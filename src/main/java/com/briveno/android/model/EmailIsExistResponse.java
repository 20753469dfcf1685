/*
 * Answer to an email lookup: whether the address exists, and a list of provider names, both
 * read-only.
 */
package com.briveno.android.model;

import java.io.Serializable;
import java.util.List;

public class EmailIsExistResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean exists;
    private List<String> providers;

    public boolean isExists() {
        return this.exists;
    }

    public List<String> getProviders() {
        return this.providers;
    }
}
