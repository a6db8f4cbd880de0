/*
 * Holds a single schedule version number, an implicitly public static final int.
 */
package com.allevan.android.goevent.derivation;

public interface Version {
    int SCHEDULE = 17;
}
