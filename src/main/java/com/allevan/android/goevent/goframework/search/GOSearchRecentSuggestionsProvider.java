/*
 * Registers a recent-search suggestions provider that records search queries, setting its fixed
 * authority and query mode on the base class during construction.
 */
package com.allevan.android.goevent.goframework.search;

import android.content.SearchRecentSuggestionsProvider;

public class GOSearchRecentSuggestionsProvider extends SearchRecentSuggestionsProvider {
    public final static int MODE = DATABASE_MODE_QUERIES;
    public final static String AUTHORITY;

    static {
        AUTHORITY = "com.dwimmer.epicenter" + ".searchSuggestions";
    }

    public GOSearchRecentSuggestionsProvider() {
        super();
        setupSuggestions(AUTHORITY, MODE);
    }
}
