/*
 * Stand-in for Fabric's Kit (io.fabric.sdk.android), a crash-reporting service that can't be had
 * here. A kit is a named part that Fabric starts.
 */
package io.fabric.sdk.android;

public abstract class Kit {
    public void onStart() {
    }
}
