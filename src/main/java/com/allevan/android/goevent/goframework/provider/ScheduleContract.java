package com.allevan.android.goevent.goframework.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Defines the content URIs and MIME types of the schedule provider.
 */
public class ScheduleContract {

    /**
     * Note:
     *  As we will be using a Content Provider, we have to define a Content Authority.
     *  This is a name for the content provider.
     */
    public static final String CONTENT_AUTHORITY = "com.dwimmer.epicenter" + ".schedule";
    /**
     * Base of every schedule URI; it must use the same authority the provider is registered under.
     */
    private static final Uri scheduleBaseUri = Uri.parse("content://" + CONTENT_AUTHORITY);


    /**
     * Marker interfaces for the content types
     */
    interface EventType {}
    interface VenueType {}
    interface ArtistType {}
    interface PerformanceType {};
    interface TextType {}
    interface AppConfigType {}
    interface MobileHomeScreenType {}
    interface DateType {}
    interface TagType{}
    interface ShowType {}
    /**
     * Shared by Events, Venues and Artists so they can be handled together as schedule items.
     */
    interface ScheduledItemType {}


    /* Inner class that defines the content of the Date table */
    public static class Dates implements DateType, BaseColumns {

        // Define the MIME type for a directory of dates
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.date";
        // Define the MIME type for a single date
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.date";
        // Reference to the base uri for all dates.
        public static final Uri CONTENT_URI = scheduleBaseUri.buildUpon().appendPath("dates").build();
    }

    /* Inner class that defines the content of the Event table */
    public static class Events implements EventType, ScheduledItemType, BaseColumns {

        // Define the MIME type for a directory of events
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.event";
        // Define the MIME type for a single event
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.event";
        // Reference to the base uri for all events.
        public static final Uri CONTENT_URI = scheduleBaseUri.buildUpon().appendPath("events").build();
    }

    /* Inner class that defines the content of the Venue table */
    public static class Venues implements VenueType, ScheduledItemType, BaseColumns {

        // Define the MIME type for a directory of venues
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.venue";
        // Define the MIME type for a single venue
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.venue";
        // Reference to the base uri for all venues.
        public static final Uri CONTENT_URI = scheduleBaseUri.buildUpon().appendPath("venues").build();
    }

    public static class Artists implements ArtistType, ScheduledItemType, BaseColumns {

        // Define the MIME type for a directory of artists
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.artist";
        // Define the MIME type for a single artist
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.artist";
        // Reference to the base uri for all artists.
        public static final Uri CONTENT_URI = scheduleBaseUri.buildUpon().appendPath("artists").build();
    }

    /**
     * The path is shows but the MIME subtype is play; code that matches on type must use play.
     */
    public static class Shows implements ShowType, BaseColumns {

        // Define the MIME type for a directory of plays
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.play";
        // Define the MIME type for a single play
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.play";
        // Reference to the base uri for all plays.
        public static final Uri CONTENT_URI = scheduleBaseUri.buildUpon().appendPath("shows").build();
    }

    /**
     * The path is performances but the MIME subtype is cast.
     */
    public static class Performances implements PerformanceType, BaseColumns {

        // Define the MIME type for a directory of performances
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.cast";
        // Define the MIME type for a single performance
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.cast";
        // Reference to the base uri for all performances.
        public static final Uri CONTENT_URI = scheduleBaseUri.buildUpon().appendPath("performances").build();
    }

    /**
     * Does not implement BaseColumns, so _ID and _COUNT are not defined here. AppConfig,
     * MobileHomeScreen and Tag are the same.
     */
    public static class Texts implements TextType {

        // Define the MIME type for a directory of texts
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.text";
        // Define the MIME type for a single text
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.text";
        // Reference to the base uri for all texts.
        public static final Uri CONTENT_URI = scheduleBaseUri.buildUpon().appendPath("texts").build();
    }

    public static class AppConfig implements AppConfigType {

        // Define the MIME type for a directory of app_config entries
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.app_config";
        // Define the MIME type for a single config entry
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.app_config";
        // Reference to the base uri for all config entries.
        public static final Uri CONTENT_URI = scheduleBaseUri.buildUpon().appendPath("app_config").build();
    }

    public static class MobileHomeScreen implements MobileHomeScreenType {

        // Define the MIME type for a directory of mobile_home_screen entries
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.mobile_home_screen";
        // Define the MIME type for a single mobile_home_screen entry
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.mobile_home_screen";
        // Reference to the base uri for all mobile_home_screen entries.
        public static final Uri CONTENT_URI = scheduleBaseUri.buildUpon().appendPath("mobile_home_screen").build();
    }

    /**
     * The path is the singular tag, unlike the plural paths of the other tables.
     */
    public static class Tag implements TagType {
        // Define the MIME type for a directory of tags
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.tag";
        // Define the MIME type for a single tag
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.tag";
        // Reference to the base uri for all tag entries.
        public static final Uri CONTENT_URI = scheduleBaseUri.buildUpon().appendPath("tag").build();

    }
}
