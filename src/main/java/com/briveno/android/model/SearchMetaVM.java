/*
 * Read-only search metadata mapping filter keys to lists of string values.
 */
package com.briveno.android.model;

import java.util.List;
import java.util.Map;

public class SearchMetaVM {
    private Map<String, List<String>> filters;

    public Map<String, List<String>> getFilters() {
        return this.filters;
    }
}
