// Stand-in for Fabric's Kit (io.fabric.sdk.android:fabric is not served): a feature handed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
}
