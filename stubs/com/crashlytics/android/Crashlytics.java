package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics kit that Fabric.with is given. Crash reporting is not rebuilt
 * here: it records nothing.
 */
public class Crashlytics {
}
