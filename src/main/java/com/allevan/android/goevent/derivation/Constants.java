package com.allevan.android.goevent.derivation;

/**
 * Enumerations that the derivation settings and the managers share.
 */
public class Constants {
    private Constants() {}

    public enum GOSchedulePeriod {
        Unknown,
        Before,
        During,
        After
    }

    /**
     * Picked by index from the stored discover_sortorder number, so the order of the constants
     * matters.
     */
    public enum DiscoverSortMode {
        Chronological,
        Alphabetical,
        Random
    }

    public enum FacebookCheckinsMode {
        Disabled
    }

    public enum FavoriteMode {
        Show
    }
}
