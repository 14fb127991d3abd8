/*
 * Stand-in for the Fabric SDK's entry point (io.fabric.sdk.android, served by no registry). The
 * Fabric crash and event reporting service is gone and can't be reached: with() only keeps the set
 * up instance, and no kit sends anything.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static volatile Fabric singleton;

    private final Context context;
    private final List<Kit> kits;
    private final boolean debuggable;

    private Fabric(Builder builder) {
        context = builder.context;
        kits = builder.kits;
        debuggable = builder.debuggable;
    }

    public static Fabric with(Fabric fabric) {
        if (singleton == null) {
            singleton = fabric;
        }
        return singleton;
    }

    public static class Builder {
        private final Context context;
        private List<Kit> kits;
        private boolean debuggable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder kits(Kit... kits) {
            this.kits = Arrays.asList(kits);
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Fabric build() {
            return new Fabric(this);
        }
    }
}
