// Stand-in for the old Google Places API's AutocompleteFilter: the kind of place to suggest (only
// kept; the stand-in suggests the typed text whatever the filter).
package com.google.android.gms.location.places;

public class AutocompleteFilter {

    private final int typeFilter;

    private AutocompleteFilter(int typeFilter) {
        this.typeFilter = typeFilter;
    }

    public static final class Builder {
        private int typeFilter;

        public Builder() {
        }

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(typeFilter);
        }
    }
}
