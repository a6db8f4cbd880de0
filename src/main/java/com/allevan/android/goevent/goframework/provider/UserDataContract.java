package com.allevan.android.goevent.goframework.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Defines the content URIs and MIME types of the user data provider.
 */
public class UserDataContract {

    /**
     * Note:
     *  As we will be using a Content Provider, we have to define a Content Authority.
     *  This is a name for the content provider.
     */
    public static final String CONTENT_AUTHORITY = "com.dwimmer.epicenter" + ".userdata";

    /**
     * Base Uri
     */
    private static final Uri userDataBaseUri = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Marker interfaces for the content types
     */
    interface MarkerType {}
    interface FavoriteActionsType {}
    interface RecommendationsType {}
    /**
     * Marker interfaces, one per table, so each table class also carries its own type.
     */
    interface RecommendationsFromsType {}


    /**
     * ********************** TABLES DEFINITIONS
     */

    /* Inner class that defines the content of the Marker table */
    public static class Markers implements MarkerType, BaseColumns {

        // Define the MIME type for a directory of markers
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.marker";
        // Define the MIME type for a single marker
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/marker";
        // Reference to the base uri for all markers.
        public static final Uri CONTENT_URI = userDataBaseUri.buildUpon().appendPath("markers").build();

        /* Define paths and the methods that return specific Uri */
        public static Uri buildMarkerUri(long id) {
            if (id > 0) {
                return CONTENT_URI.buildUpon().appendPath(Long.toString(id)).build();
            }
            return null;
        }
    }

    /* Inner class that defines the content of the FavoriteActions table */
    public static class FavoriteActions implements FavoriteActionsType, BaseColumns {

        // Define the MIME type for a directory of favorite values
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.favoriteactions";
        // Reference to the base uri for all favorite values.
        public static final Uri CONTENT_URI = userDataBaseUri.buildUpon().appendPath("favorite_actions").build();

        /* Define paths and the methods that return specific Uri */
        public static Uri buildFavoritesUri(long id) {
            if (id > 0) {
                return CONTENT_URI.buildUpon().appendPath(Long.toString(id)).build();
            }
            return null;
        }
    }

    /* Inner class that defines the content of the Recommendations table */
    public static class Recommendations implements RecommendationsType {

        // Define the MIME type for a directory of recommendations
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.values";
        // Reference to the base uri for all recommendations.
        public static final Uri CONTENT_URI = userDataBaseUri.buildUpon().appendPath("values").build();

        /* Define paths and the methods that return specific Uri */
        public static Uri buildRecommendationsUri(long id) {
            // The path and MIME subtype are values, not recommendations. This class does not
            // implement BaseColumns.
            if (id > 0) {
                return CONTENT_URI.buildUpon().appendPath(Long.toString(id)).build();
            }
            return null;
        }
    }

    /* Inner class that defines the content of the Recommendations From table */
    public static class RecommendationsFroms implements RecommendationsFromsType, BaseColumns {

        // Define the MIME type for a directory of recommendationsfroms
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.recommendationsfroms";
        // Reference to the base uri for all recommendationsfroms.
        public static final Uri CONTENT_URI = userDataBaseUri.buildUpon().appendPath("recommendationsfroms").build();

        /* Define paths and the methods that return specific Uri */
        public static Uri buildRecommendationsUri(long id) {
            if (id > 0) {
                return CONTENT_URI.buildUpon().appendPath(Long.toString(id)).build();
            }
            return null;
        }
    }
}
