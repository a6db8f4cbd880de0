package com.allevan.android.goevent.goframework.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Defines the content URIs and MIME types of the multimedia provider.
 */
public class MultimediaContract {

    // The "Content authority" is a name for the entire multimedia content provider, similar to the
    // relationship between a domain name and its website
    public static final String CONTENT_AUTHORITY = "com.dwimmer.epicenter" + ".multimedia";
    /**
     * Base of every multimedia URI; it must use the same authority the provider is registered
     * under.
     */
    private static final Uri multimediaBaseUri = Uri.parse("content://" + CONTENT_AUTHORITY);


    /**
     * Album table
     */

    interface AlbumItemType {}
    /**
     * Implements BaseColumns, so the _ID and _COUNT column names are available here.
     */
    public static class Albums implements AlbumItemType, BaseColumns {

        // Define the MIME type for a directory of albums
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.album";
        // Define the MIME type for a single album
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.album";
        // Reference to the base uri for all albums.
        public static final Uri CONTENT_URI = multimediaBaseUri.buildUpon().appendPath("albums").build();

        public static Uri buildAlbumUri(long id) {
            if (id >= 0) {
                return CONTENT_URI.buildUpon().appendPath(Long.toString(id)).build();
            }
            return null;
        }
    }


    /**
     * Photo table
     */

    interface PhotoItemType {}
    public static class Photos implements PhotoItemType, BaseColumns {

        // Define the MIME type for a directory of photos
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.photo";
        // Define the MIME type for a single photo
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.photo";
        // Reference to the base uri for all photos.
        public static final Uri CONTENT_URI = multimediaBaseUri.buildUpon().appendPath("photos").build();

        public static Uri buildPhotoUri(long id) {
            if (id >= 0) {
                return CONTENT_URI.buildUpon().appendPath(Long.toString(id)).build();
            }
            return null;
        }

        public static Uri buildPhotosForAlbumUri(long albumId) {
            if (albumId >= 0) {
                return Albums.CONTENT_URI.buildUpon().appendPath(Long.toString(albumId)).appendPath("photos").build();
            }
            return null;
        }
    }


    /**
     * Video table
     */

    interface VideoItemType {}
    public static class Videos implements VideoItemType, BaseColumns {

        // Define the MIME type for a directory of videos
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.goevent.video";
        // Define the MIME type for a single video
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.goevent.video";
        // Reference to the base uri for all videos.
        public static final Uri CONTENT_URI = multimediaBaseUri.buildUpon().appendPath("videos").build();

        public static Uri buildVideoUri(long id) {
            if (id >= 0) {
                // Same rule as the other builders: ids below 0 give null.
                return CONTENT_URI.buildUpon().appendPath(Long.toString(id)).build();
            }
            return null;
        }

    }
}
