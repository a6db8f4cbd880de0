/*
 * Gathers the Android app's build settings into nested interfaces grouped by product, project,
 * schedule and feature, which callers read as qualified constants such as
 * Config_Android.Features.Map.ENABLED. Two kinds of entries recur: constants ending in _OTAKEY,
 * and several Schedule entries without that suffix, mostly hold lowercase underscore-separated
 * name strings, while the rest hold fixed values, booleans or enum choices. Nothing here runs
 * logic, keeps state or needs a call order, and every field is implicitly public, static and final
 * because it sits in an interface. String and boolean fields are compile-time constants, so javac
 * copies them into each class that reads them, and changing one means rebuilding those classes
 * too.
 */
package com.allevan.android.goevent.derivation;

/**
 * Serves only as an outer namespace; since its sole constructor is private, code outside this
 * class can neither instantiate it nor extend it.
 */
public class Config_Android {
    private Config_Android() {}

    /**
     * Splits settings by client platform: Mobile mixes name strings with fixed values, while Web
     * holds a single name string.
     */
    public interface Products {

        public interface Mobile {
            /**
             * Renaming one of these constants only needs its Java references updated, but changing
             * its string value changes the text every reader receives.
             */
            public static final String USER_STATE_ENABLED_OTAKEY = "user_state_enabled";
            public static final String SCHEDULE_MODE_OTAKEY = "schedule_mode";
            public static final String GOOGLE_ANALYTICS_TAG = "UA-00000000-1";
            public static final String GOOGLE_ANALYTICS_TAG_CUSTOMER = "";
            /**
             * Holds the word None as text, not Java null, so a null or emptiness check on it finds
             * a value; TIDAL_KEY at the end of this group is the same.
             */
            public static final String QUANTCAST_KEY = "None";
            public static final String ANALYTICS_PROVIDERS_OTAKEY = "analytics_providers";
            /**
             * From here the group alternates fixed value strings with _OTAKEY name strings; only
             * the latter follow the lowercase underscore pattern.
             */
            public static final String RDIO_CONSUMER_KEY = "YOUR_RDIO_CONSUMER_KEY";
            public static final String RDIO_APP_SECRET = "YOUR_RDIO_APP_SECRET";
            public static final String SOUNDCLOUD_TOKEN = "YOUR_SOUNDCLOUD_TOKEN";
            public static final String DEEZER_APIID_VALUE = "YOUR_DEEZER_APP_ID";
            public static final String SPOTIFY_TOKEN = "YOUR_SPOTIFY_TOKEN";
            public static final String SPOTIFY_SECRET = "YOUR_SPOTIFY_SECRET";
            public static final String LEFT_MENU_OPEN_OTAKEY = "left_menu_open";
            public static final String KISS_METRICS_TOKEN = "YOUR_KISS_METRICS_TOKEN";
            public static final String QOBUZ_APP_ID = "YOUR_QOBUZ_APP_ID";
            public static final String QOBUZ_APP_SECRET = "YOUR_QOBUZ_APP_SECRET";
            /**
             * Splitting on commas yields ten entries, and some carry a slash and a suffix after
             * their name, so splitting url/100001 on its slash yields url and 100001; entries
             * added here should keep that same shape.
             */
            public static final String URLS_VALUE = "discover,shows,maps,artists,venues/F:100002,infos,network,url/100001,html/1657,tickets";
            public static final String WEBVIEW_LINKS_SAMEPAGE_OTAKEY = "webview_links_samepage_android";
            public static final String TIDAL_KEY = "None";

        }

        /**
         * Holds one name string and no fixed values.
         */
        public interface Web {
            public static final String DEPLOYED_OTAKEY = "web_deployed";
        }

    }

    /**
     * Holds project-wide identity values, including ID_VALUE as a String rather than a number, so
     * any numeric use of it needs parsing first.
     */
    public interface Project {
        /**
         * Separates its parts with a slash, while GOMANAGER_PROJECT_TAG_VALUE below uses a hyphen,
         * so the two are not interchangeable where one format is expected.
         */
        public static final String TAG_VALUE = "epicenter/2020";
        public static final String SEGMENTIO_ENABLED_OTAKEY = "segmentio_enabled";
        public static final String DATE_START_OTAKEY = "general_date_start";
        public static final String DATE_END_OTAKEY = "general_date_end";
        public static final String ID_VALUE = "4226";
        public static final String LANGUAGES = "eng";
        /**
         * As a boolean compile-time constant, this lets javac drop any branch guarded by if
         * (IS_GOLIVE) or its negation, so flipping it changes which code is compiled in.
         */
        public static final boolean IS_GOLIVE = false;
        public static final String GOMANAGER_PROJECT_HASH_VALUE = "YOUR_GOMANAGER_PROJECT_HASH";
        public static final String SEGMENTIO_KEY = "YOUR_SEGMENTIO_KEY";
        public static final String PARTNER = "direct";
        public static final String GOMANAGER_PROJECT_TAG_VALUE = "epicenter-2020";
    }

    /**
     * Mixes name strings with fixed values; every underscore-separated value here begins with
     * schedule_ or object_rating_, whether or not its constant ends in _OTAKEY.
     */
    public interface Schedule {
        public static final String REMOTE_PHOTO_DIR_HASH = "4c8aab9e";
        public static final String ARTIST_WITH_SORT_ORDERS = "schedule_artist_with_sort_orders";
        public static final String EVENT_WITH_SORT_ORDERS = "schedule_event_with_sort_orders";
        public static final String VENUE_WITH_COORDINATES = "schedule_venue_with_coordinates";
        public static final String IS_ENDTIME_DISPLAYED_OTAKEY = "schedule_is_endtime_displayed";
        public static final String SHOWS_ON_MORE_THAN_ONE_VENUE = "schedule_shows_on_more_than_one_venue";
        public static final String OBJECT_RATING_ENABLED_OTAKEY = "object_rating_enabled";
        public static final String OBJECT_RATING_MODELS_OTAKEY = "object_rating_models";
        public static final String OBJECT_RATING_MINIMUM_OTAKEY = "object_rating_minimum";
        public static final String VENUE_WITH_PHOTOS = "schedule_venue_with_photos";
        /**
         * Unlike the strings above, this boolean is settled when the app is compiled rather than
         * naming anything.
         */
        public static final boolean VENUE_DETAILS_ENABLED = false;

    }

    /**
     * Holds one nested interface per feature; within each, booleans such as ENABLED fix a
     * feature's state at build time, and _OTAKEY strings hold names whose meaning depends on the
     * code that reads them.
     */
    public interface Features {
        public interface Twitter {
            public static final String APIKEY_VALUE = "YOUR_TWITTER_API_KEY";
            public static final String APISECRET_VALUE = "YOUR_TWITTER_API_SECRET";
            public static final String USERID_OTAKEY = "twitter_user_id";
            public static final String URL_OTAKEY = "twitter_url";
            public static final String SEARCH_OTAKEY = "twitter_search";
            public static final String HASHTAG_ADDED_OTAKEY = "twitter_hashtag_added";
        }

        public interface Photo {
            public static final String TOKEN_VALUE = "";
            public static final boolean UPLOAD_ENABLED = false;
        }

        public interface Push {
            public static final String TOKEN_VALUE = "YOUR_PUSH_TOKEN";
        }

        public interface Facebook {
            public static final String APIID_VALUE = "YOUR_FACEBOOK_APP_ID";
            public static final String ATTACHMENT_HREF_OTAKEY = "facebook_attachment_href";
            public static final String URL_OTAKEY = "facebook_url";
            /**
             * Being an enum rather than a String or boolean, this is not a compile-time constant,
             * so readers fetch it at run time instead of inlining it; Constants is referenced
             * unqualified with no import, so it lives in this same package.
             */
            public static final Constants.FacebookCheckinsMode CHECKINS_MODE = Constants.FacebookCheckinsMode.Disabled;
            public static final String PLACES_IDS_OTAKEY = "fbplaces_placeids";
            public static final boolean CHECKINS_ON_MAP_ENABLED = false;
        }

        public interface Favorite  {
            public static final String SHARE_ENABLED_OTAKEY = "feature_fav_share";
            public static final boolean ALERT_ENABLED = true;
            public static final String REMINDER_DELAYS_OTAKEY = "feature_fav_reminder_delays";
            public static final String REMINDER_DEFAULT_DELAY_OTAKEY = "feature_fav_reminder_default_delay";
            public static final String SYNC_ENABLED_OTAKEY = "feature_fav_sync";
            public static final String SYNC_LOGIN_PROVIDER = "facebook";
            /**
             * Like CHECKINS_MODE, an enum constant that readers load at run time rather than
             * inline.
             */
            public static final Constants.FavoriteMode MODE = Constants.FavoriteMode.Show;

        }

        public interface Onboarding {
            public static final boolean ENABLED = true;
            public static final String NEWSLETTER_STEP_ENABLED_OTAKEY = "onboarding_newsletter_step_enabled";
            public static final boolean PRIVACY_STEP_ENABLED = false;
            /**
             * Stores the id as a String, so numeric use needs Integer.parseInt or similar, which
             * throws NumberFormatException if the text is ever changed to something that is not an
             * integer.
             */
            public static final String PRIVACY_EDITORIAL_ID = "105";
        }

        public interface Teaser {
            public static final boolean ENABLED = false;
        }

        public interface Timeline {
            public static final boolean ENABLED = true;
        }

        /**
         * Every name string here starts with discover_, but the word order does not follow the
         * constant names: USE_WIDE_IMAGES_HEADLINER_OTAKEY holds
         * discover_use_wide_headliner_images, so copy the exact text instead of deriving one value
         * from another.
         */
        public interface Discover  {
            public static final String USE_WIDE_IMAGES_OTAKEY = "discover_use_wide_images";
            public static final String USE_WIDE_IMAGES_HEADLINER_OTAKEY = "discover_use_wide_headliner_images";
            public static final String USE_WIDE_IMAGES_VENUE_OTAKEY = "discover_use_wide_images_venue";
            public static final String USE_WIDE_IMAGES_HEADLINER_VENUE_OTAKEY = "discover_use_wide_headliner_images_venue";
            public static final String HEADER_VISIBLE_OTAKEY = "discover_header_visible";
            public static final String HEADER_LINK_OTAKEY = "discover_header_link";
            public static final String DURING_MODE_ENABLED_OTAKEY = "discover_during_mode";
            public static final String SORT_MODE_OTAKEY = "discover_sortorder";
            public static final String SORT_MODE_VENUE_OTAKEY = "discover_venue_sortorder";
        }

        public interface InteractiveMap {
            public static final boolean ENABLED = false;
            public static final String COUNT_OTAKEY = "interactive_map_count";
        }

        /**
         * The advanced switch is a name string while ENABLED is a boolean, so only ENABLED is
         * settled at compile time.
         */
        public interface Map {
            public static final String ADVANCED_ENABLED_OTAKEY = "map_is_advanced";
            public static final boolean ENABLED = true;
        }

        public interface GoogleMap {
            public static final boolean ENABLED = true;
            public static final String COUNT_OTAKEY = "google_map_count";
        }

        /**
         * Holds ten name strings, all starting with rss_; seven start with rss_item_, and
         * rss_items does not share that prefix, so a prefix match on rss_item_ would not pick it
         * up.
         */
        public interface RSS {
            public static final String URL_OTAKEY = "rss_url";
            public static final String ITEMS_OTAKEY = "rss_items";
            public static final String ITEM_DATE_OTAKEY = "rss_item_date";
            public static final String ITEM_DATE_FORMAT_OTAKEY = "rss_item_date_format";
            public static final String ITEM_IMAGE_URL_OTAKEY = "rss_item_image_url";
            public static final String ITEM_TITLE_OTAKEY = "rss_item_title";
            public static final String ITEM_SUBTITLE_OTAKEY = "rss_item_subtitle";
            public static final String ITEM_CONTENT_OTAKEY = "rss_item_content";
            public static final String ITEM_CONTENT_URL_OTAKEY = "rss_item_content_url";
            public static final String HAS_THUMBNAIL_OTAKEY = "rss_has_thumbnail";

        }

        public interface Instagram {
            public static final String URL_OTAKEY = "instagram_url";
        }

        public interface SocialMedia {
            public static final String IS_ENDTIME_DISPLAYED_OTAKEY = "social_media_is_endtime_displayed";
            public static final String ORDER_OTAKEY = "social_media_order";
        }

        public interface Ordering {
            public static final String ENABLED_OTAKEY = "ordering_enabled";
            public static final String PAYMENT_APPLEPAY_ENABLED_OTAKEY = "ordering_payment_applepay_enabled";
            public static final String PROVIDER_SQUARE_KEY_NAMES_OTAKEY = "ordering_square_key_names";
            public static final String PROVIDER_OTAKEY = "ordering_provider";

        }

        public interface Cashless {
            public static final String PROVIDER_INFO_OTAKEY = "cashless_provider_info";

        }

        public interface BatteryCharging {
            public static final String ENABLED_OTAKEY = "batterycharging_enabled";
            public static final String LINK_OTAKEY = "batterycharging_link";
        }

        /**
         * Declares Android and iOS name strings side by side; the one ending in _android shares
         * that suffix with WEBVIEW_LINKS_SAMEPAGE_OTAKEY in Mobile.
         */
        public interface Ticketing {
            public static final String SAMEPAGE_ANDROID_OTAKEY = "ticketing_samepage_android";
            public static final String PROVIDER_INFO_OTAKEY = "ticketing_provider_info";
            public static final String SAMEPAGE_IOS_OTAKEY = "ticketing_samepage_ios";
        }

        public interface Ad  {
            public static final String CONFIG_OTAKEY = "ad_config";
            public static final String DISPLAY_TIME_OTAKEY = "ad_display_time";
            public static final String TIME_BETWEEN_DISPLAYS_OTAKEY = "ad_time_between_displays";
        }

        public interface Beacons {
            public static final String CONFIG_OTAKEY = "beacons_config";
            public static final String ENABLED_OTAKEY = "beacons_enabled";
        }

        public interface News {
            public static final String TOKEN_VALUE = "";
        }

        public interface Pub {
            public static final String TOKEN_VALUE = "";
        }

        public interface Form {
            public static final String TOKEN_VALUE = "";
        }

        public interface Editorial {
            public static final String SEARCH_ENABLED_OTAKEY = "editorial_search_enabled";
        }

        public interface Sticker {
            public static final boolean ENABLED = false;
        }

        public interface FestivalJourney  {
            public static final String ENABLED_OTAKEY = "festivaljourney_enabled";
        }

        public interface Video  {
            public static final String TOKEN_VALUE = "";
            public static final String WEBVIEW_URL_OTAKEY = "video_webview_url";
        }

        public interface FriendFinder  {
            public static final String DATE_START_OTAKEY = "friendfinder_date_start";
            public static final String DATE_END_OTAKEY = "friendfinder_date_end";
        }

        /**
         * Follows the same start and end pairing as Project and FriendFinder, each pair prefixed
         * with its group's name, and adds a third name string for the app key.
         */
        public interface CrowdConnected {
            public static final String DATE_START_OTAKEY = "crowdconnected_date_start";
            public static final String DATE_END_OTAKEY = "crowdconnected_date_end";
            public static final String APPKEY_OTAKEY = "crowdconnected_appkey";
        }

        public interface MobileOption  {
            public static final String PARTICIPANTS_LIST_HEADLINER_SORTING_OTAKEY = "mobileoption_participants_list_headliner_sorting";
        }

        /**
         * Pairs two build-time booleans with one name string, so the time range is the only entry
         * here that is not fixed at compile time.
         */
        public interface WhatsOn  {
            public static final boolean GEOLOC_ENABLED = false;
            public static final boolean ENABLED = true;
            public static final String TIME_RANGE_OTAKEY = "whatson_time_range";
        }

        public interface Radio {
            public static final String URL_OTAKEY = "radio_url";
        }

        public interface Playlist {
            public static final String URL_OTAKEY = "playlist_url";
        }

        public interface PhotoFrame {
            public static final String ALBUM_ID_VALUE = "";
        }

        public interface MusicRecommender  {
            public static final boolean ENABLED = false;
            public static final String BRANDED_LINK_OTAKEY = "";
        }

        public interface NotificationOptins {
            public static final boolean ENABLED = false;
        }

        public interface MusicQuiz  {
            public static final String URL_OTAKEY = "music_quiz_url";
        }

        /**
         * Holds twenty-one name strings, each starting with arwayfinder_; the last eight form two
         * parallel sets of four, for the distance label and the name label.
         */
        public interface ARWayfinder  {
            public static final String ACCURACY_OTAKEY = "arwayfinder_accuracy";
            public static final String LOCATION_REFRESH_RATE_OTAKEY = "arwayfinder_location_refresh_rate";
            public static final String WALKING_LOCATION_DATA_POINTS_OTAKEY = "arwayfinder_walking_location_data_points";
            public static final String STILL_LOCATION_DATA_POINTS_OTAKEY = "arwayfinder_still_location_data_points";
            public static final String OVERLAPPING_DEACTIVATED_OTAKEY = "arwayfinder_overlapping_deactivated";
            public static final String OVERLAP_THRESHOLD_OTAKEY = "arwayfinder_overlap_threshold";
            public static final String POSITION_LOCK_THRESHOLD_DISTANCE_OTAKEY = "arwayfinder_position_lock_threshold_distance";
            public static final String MAX_CONCURRENT_PINS_OTAKEY = "arwayfinder_max_concurrent_pins";
            public static final String WAYPOINT_POSITION_REFRESH_RATE_OTAKEY = "arwayfinder_waypoint_position_refresh_rate";
            public static final String CATEGORY_ORDER_IDS_OTAKEY = "arwayfinder_category_order_ids";
            public static final String ALLOW_NO_FILTER_OTAKEY = "arwayfinder_allow_no_filter";
            public static final String ENABLED_OTAKEY = "arwayfinder_enabled";
            public static final String IS_DEBUG_OTAKEY = "arwayfinder_is_debug";
            /**
             * Starts the distance label's four style names: text color, transparency, corner
             * radius and background color, mirrored in the same order by the NAME_ entries below.
             */
            public static final String DISTANCE_TEXT_COLOR_OTAKEY = "arwayfinder_distance_text_color";
            public static final String DISTANCE_TRANSPARENCY_OTAKEY = "arwayfinder_distance_transparency";
            public static final String DISTANCE_CORNER_RADIUS_OTAKEY = "arwayfinder_distance_corner_radius";
            public static final String DISTANCE_BACKGROUND_COLOR_OTAKEY = "arwayfinder_distance_background_color";
            public static final String NAME_TEXT_COLOR_OTAKEY = "arwayfinder_name_text_color";
            public static final String NAME_TRANSPARENCY_OTAKEY = "arwayfinder_name_transparency";
            public static final String NAME_CORNER_RADIUS_OTAKEY = "arwayfinder_name_corner_radius";
            public static final String NAME_BACKGROUND_COLOR_OTAKEY = "arwayfinder_name_background_color";
        }

    }
}
