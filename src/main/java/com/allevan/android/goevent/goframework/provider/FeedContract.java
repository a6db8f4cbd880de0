package com.allevan.android.goevent.goframework.provider;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Defines the content URIs and MIME types of the feed provider.
 */
public class FeedContract {

    /**
     * Note:
     *  As we will be using a Content Provider, we have to define a Content Authority.
     *  This is a name for the content provider.
     */
    public static final String CONTENT_AUTHORITY = "com.dwimmer.epicenter" + ".feed";
    /**
     * Base of every feed URI. CONTENT_AUTHORITY must match the authority the provider is
     * registered under.
     */
    private static final Uri feedBaseUri = Uri.parse("content://" + CONTENT_AUTHORITY);

    interface RssItemType {}

    public static class Rss implements RssItemType, BaseColumns {

        // Define the MIME type for a directory of rss items
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.rss";
        // Define the MIME type for a single rss item
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/rss";
        // Reference to the base uri for all rss items.
        public static final Uri CONTENT_URI = feedBaseUri.buildUpon().appendPath("rss").build();

        /* Define paths and the methods that return specific Uri */

        public static Uri buildRssUri(long id) {
            if (id >= 0) {
                return ContentUris.withAppendedId(CONTENT_URI, id);
            }
            return null;
        }
        public static Uri buildRssUriForType(int type) {
            return CONTENT_URI.buildUpon().appendPath("rss_type").appendPath(Integer.toString(type)).build();
        }

    }

    interface TweetItemType {}

    public static class Tweets implements TweetItemType, BaseColumns {

        // Define the MIME type for a directory of tweets items
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.twitter";
        // Reference to the base uri for all tweets items.
        public static final Uri CONTENT_URI = feedBaseUri.buildUpon().appendPath("tweets").build();

        /* Define paths and the methods that return specific Uri */

        public static Uri buildTweetUri(long id) {
            // Same rule as buildRssUri: ids below 0 give null.
            if (id >= 0) {
                return ContentUris.withAppendedId(CONTENT_URI, id);
            }
            return null;
        }
    }

}
