/*
 * Stand-in for the Fabric SDK's kit type (io.fabric.sdk.android, served by no registry).
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
