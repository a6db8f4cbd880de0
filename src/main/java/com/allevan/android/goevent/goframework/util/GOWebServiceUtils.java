/*
 * Holds the fixed web-service and content URLs the app uses, built by string concatenation on a
 * handful of host roots. Each root picks a production or pre-production host through
 * Build.isServerProductionMode() once, when the class initializes, so every derived constant keeps
 * that choice for the life of the process. Most public constants are String.format templates whose
 * %s and %d placeholders callers fill in the order they appear. A constant must stay declared
 * after the ones it concatenates, because static finals initialize top to bottom.
 */
package com.allevan.android.goevent.goframework.util;

public class GOWebServiceUtils {
  /**
   * A regular expression (the Java literal "\\d+" becomes \d+) matching names such as
   * "schedule_12.sqlite"; the format on the next line builds the same kind of name, with 12 giving
   * "schedule_12.sqlite".
   */
  public static final String OTA_FILE_SCHEDULE_SQLITE = "schedule_\\d+.sqlite";
  public static final String OTA_FILE_SCHEDULE_SQLIT_FORMAT = "schedule_%d.sqlite";

  public static final int PICTURE_AUTHOR_MAX_LENGTH = 50;
  public static final int PICTURE_TITLE_MAX_LENGTH = 200;

  public static final String USER_STATE_ENDPOINT = "https://user-state.festival-services.example/%s/states/%s";

  /**
   * Evaluated once during class initialization; a later change to the mode flag affects neither
   * this root nor any constant built on it.
   */
  private static final String S3_BASE = Build.isServerProductionMode() ? "https://content.festival-services.example/" : "https://preprod-content.festival-services.example/";
  private static final String S3_EVENT_BASE = S3_BASE + "samplefest/2020/";

  /**
   * Every OTA path below extends this host; for example, the data format with 3 becomes OTA_HOST +
   * "data-v3.zip".
   */
  public static final String OTA_HOST = S3_EVENT_BASE + "YOUR_OTA_ID/latest/";
  public static final String OTA_PATH_FILE_VERSION = OTA_HOST + "version";
  public static final String OTA_PATH_FILE_SCHEDULE_ZIP = OTA_HOST + "schedule.zip";
  public static final String OTA_PATH_FILE_DATA_ZIP_FORMAT = OTA_HOST + "data-v%d.zip";

  public static final String TEASER_HOST =  S3_EVENT_BASE;

  public static final String MAP_HOST = S3_EVENT_BASE + "maps/";
  public static final String MAP_PATH_FILE_DATA_ZIP_FORMAT = MAP_HOST + "map-%d.zip";

  public static final String PUSH_BASE_ROOT = Build.isServerProductionMode() ? "https://api2.festival-services.example/" : "https://preprod-api2.festival-services.example/";
  public static final String PUSH_API_BASE_PATH = PUSH_BASE_ROOT + "alerts/android/";
  public static final String PUSH_API_REGISTER_PATH = PUSH_API_BASE_PATH + "register.php";
  public static final String PUSH_API_UNREGISTER_PATH = PUSH_API_BASE_PATH + "unregister.php";

  private static final String API1_ROOT = Build.isServerProductionMode() ? "https://api1.festival-services.example/" : "https://preprod-api1.festival-services.example/";

  private static final String PHOTOS_BASE = API1_ROOT + "photos/samplefest-2020/";
  /**
   * Placeholder order matters: %d takes an int language before the %s, and passing a String to %d
   * makes String.format throw IllegalFormatConversionException.
   */
  public static final String PICTURE_PATH_GET_ALBUMS = PHOTOS_BASE + "list/lang-%d/%s/";
  /**
   * The album id comes first here, then the int language, then the trailing string.
   */
  public static final String PICTURE_PATH_GET_ALBUM_PICTURES = PHOTOS_BASE + "album-%s/pictures/list/lang-%d/%s/";
  public static final String PICTURE_PATH_POST_ALBUM_PICTURE = PHOTOS_BASE + "album-%s/pictures/add/%s/";

  private static final String VIDEOS_BASE = API1_ROOT + "videos/samplefest-2020/";
  public static final String VIDEOS_PATH_GET_VIDEOS = VIDEOS_BASE + "list/lang-%d/%s/";

  private static final String NEWSLETTER_BASE = API1_ROOT + "newsletters/samplefest-2020/";
  public static final String NEWSLETTER_PATH_ADD_EMAIL = NEWSLETTER_BASE + "add/%s/";

  //language -> News language
  public static final String NEWS_BASE = API1_ROOT + "news/samplefest-2020/rss/lang-%d/%s/";
  //language -> Form language
  public static final String FORM_URL = API1_ROOT + "forms/%s/form-0/lang-%d/%s/";

  private static final String TWITTER_BASE = API1_ROOT + "twitter/samplefest-2020/list/";
  /**
   * The limit is fixed at 30 in the path; the two %s take the user id and then the trailing
   * segment.
   */
  public static final String TWITTER_USER_TIMELINE = TWITTER_BASE + "userId-%s/limit-30/%s/";
  public static final String TWITTER_SEARCH = TWITTER_BASE + "search-%s/limit-30/%s/";

  private static final String API3_ROOT = Build.isServerProductionMode() ? "https://api3.festival-services.example/" : "https://preprod-api3.festival-services.example/";
  /**
   * No trailing slash, so every suffix below begins with "/", giving for user "42" a path ending
   * in "samplefest-2020/user-42/favorites/list/".
   */
  private static final String GC_ACCOUNT_BASE = API3_ROOT + "account/samplefest-2020";
  public static final String GC_ACCOUNT_LOGIN_BASE = GC_ACCOUNT_BASE + "/user/";
  public static final String GC_ACCOUNT_FAVORITES_LIST = GC_ACCOUNT_BASE + "/user-%s/favorites/list/";
  public static final String GC_ACCOUNT_FAVORITES_UPDATE = GC_ACCOUNT_BASE + "/user-%s/favorites/update/";
  public static final String GC_ACCOUNT_FRIENDS_FAVORITES = GC_ACCOUNT_BASE + "/user-%s/favorites/friends/";

  public static final String MR_BASE_URL = API3_ROOT + "musicrecommender/samplefest-2020";
  /**
   * The user placeholder here is %d, unlike the %s used for account and friend-finder users, so an
   * integer must be passed.
   */
  public static final String MR_FB_LIKES = MR_BASE_URL + "/user-%d/likes/";
  public static final String MR_USER_RECOMMENDATIONS = MR_BASE_URL + "/user-%d/recommendations/";
  public static final String MR_RECOMMENDATIONS = MR_BASE_URL + "/recommendations/";

  /**
   * Carries its own %s, which FF_FRIENDS_LIST and FF_UPDATE_LOCATION inherit; format those
   * constants with the user value, since this base is only their prefix.
   */
  public static final String FF_BASE_URL = API3_ROOT + "friendfinder/samplefest-2020/user/%s/";
  public static final String FF_FRIENDS_LIST = FF_BASE_URL + "friends/";
  public static final String FF_UPDATE_LOCATION = FF_BASE_URL + "location/";

  private static final String SPOTIFY_BASE = API3_ROOT + "spotify/";
  public static final String SPOTIFY_TOKEN_SWAP_FORMAT = SPOTIFY_BASE + "swap/%s";
  public static final String SPOTIFY_TOKEN_REFRESH_FORMAT = SPOTIFY_BASE + "refresh/%s";

  public static final String RATING_UPDATE_URL = API3_ROOT + "ratings/samplefest-2020/";
  public static final String RATING_ADD_URL = RATING_UPDATE_URL + "add/";

  public static final String S3_IMAGES_BASE = Build.isServerProductionMode() ? "https://images.festival-services.example/" : "https://preprod-images.festival-services.example/";

  public static final String S3_IMAGES = S3_IMAGES_BASE + "samplefest-2020/YOUR_IMAGES_ID/";
  public static final String S3_IMAGE_SCHEDULE = S3_IMAGES + "mobile/%s.jpg";

  /**
   * In pre-production this resolves to the same host as API1_ROOT; only production uses the
   * separate CDN host.
   */
  private static final String API1_CDN_ROOT = Build.isServerProductionMode() ? "https://cdn-api1.festival-services.example/" : "https://preprod-api1.festival-services.example/";

  private static final String ALERT_BASE = API1_CDN_ROOT + "alerts/samplefest-2020/";
  public static final String ALERT_PATH_GET_LIST = ALERT_BASE + "list/lang-%d/%s/";
  /**
   * Takes an alert id, an int language and a trailing string, in that order.
   */
  public static final String ALERT_PATH_GET_ITEM = ALERT_BASE + "alert-%s/lang-%d/%s/";
}
