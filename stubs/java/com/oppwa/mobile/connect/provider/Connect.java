// Stand-in for the OPPWA mobile SDK's Connect (shipped only as a local aar, no Maven coordinates):
// holds the provider mode.
package com.oppwa.mobile.connect.provider;

public final class Connect {

    private Connect() {
    }

    public enum ProviderMode {
        LIVE
    }
}
