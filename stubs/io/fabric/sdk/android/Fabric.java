package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric's kit loader. Crash reporting is not rebuilt here: it starts no kit and
 * sends nothing.
 */
public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
