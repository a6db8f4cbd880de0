/*
 * Maps the integer content-type codes in BaseType to singular and plural string names and back,
 * and hands out the fixed string keys used for stored settings. Two SparseArrays, filled in static
 * blocks when the class loads and only read afterwards, hold the code-to-name tables.
 * getNameForType and getPluralNameForType read those tables directly, while getTypeForName scans
 * the singular table the other way. The remaining getters each return a constant literal, most of
 * them ending in the same "_epicenter-2020" suffix.
 */
package com.allevan.android.goevent.goframework.util;

import android.util.SparseArray;

@SuppressWarnings("WeakerAccess")
public class GOUtils {

  /**
   * Codes are not contiguous: 5 is unused, and HTML (7) sits between DATE (6) and AD (8), so a
   * code cannot be treated as an index into a dense array. Implementers report one of these codes
   * through getBaseType.
   */
  public interface BaseType {

    /**
     * UNDEFINED and LIVENATION_AD get no entry in either name table, so looking up their names
     * returns null and no name maps back to them.
     */
    int UNDEFINED = -1;
    int EVENT = 0;
    int SHOW = 1;
    int ARTIST = 2;
    int PERFORMANCE = 3;
    int VENUE = 4;
    int DATE = 6;
    int AD = 8;
    int HTML = 7;
    int LIVENATION_AD = 9;

    int getBaseType();

  }

  /**
   * Singular and plural names are not related by a simple rule (AD is "allevanAd" here but "ads"
   * in PluralName), so each table has to be edited on its own.
   */
  public interface Name {

    String EVENT = "event";
    String SHOW = "show";
    String ARTIST = "artist";
    String PERFORMANCE = "performance";
    String VENUE = "venue";
    String DATE = "date";
    String AD = "allevanAd";
    String HTML = "html";

  }

  public interface PluralName {

    String EVENT = "events";
    String SHOW = "shows";
    String ARTIST = "artists";
    String PERFORMANCE = "performances";
    String VENUE = "venues";
    String DATE = "dates";
    String AD = "ads";
    String HTML = "htmls";

  }

  /**
   * Keyed by BaseType code; it must stay declared above the static block that fills it, because
   * Java rejects reading a static field by simple name before its declaration in initializer
   * order.
   */
  private static SparseArray<String> typeNames = new SparseArray<>();

  static {
    // SparseArray keeps its keys sorted, so the order of these puts does not matter; iteration in
    // getTypeForName visits codes 0, 1, 2, 3, 4, 6, 7, 8.
    typeNames.put(BaseType.EVENT, Name.EVENT);
    typeNames.put(BaseType.SHOW, Name.SHOW);
    typeNames.put(BaseType.ARTIST, Name.ARTIST);
    typeNames.put(BaseType.PERFORMANCE, Name.PERFORMANCE);
    typeNames.put(BaseType.VENUE, Name.VENUE);
    typeNames.put(BaseType.DATE, Name.DATE);
    typeNames.put(BaseType.HTML, Name.HTML);
    typeNames.put(BaseType.AD, Name.AD);
  }

  public static final String SHARED_PREFS = "goevent";
  public static final String BEACON_PREFS = "beacons";
  public static final String NOTIFICATION_PREFS = "notifications";
  public static final String JOURNEY = "journey";

  /**
   * SparseArray.get returns null for a missing key, so -1 (UNDEFINED), 5 or 9 (LIVENATION_AD)
   * yield null rather than a name.
   */
  public static String getNameForType(int baseType) {
    return typeNames.get(baseType);
  }

  /**
   * Holds the same eight codes as typeNames; a new type needs a put in both blocks, or one lookup
   * will return null while the other succeeds.
   */
  private static SparseArray<String> pluralTypeNames = new SparseArray<>();

  static {
    pluralTypeNames.put(BaseType.EVENT, PluralName.EVENT);
    pluralTypeNames.put(BaseType.SHOW, PluralName.SHOW);
    pluralTypeNames.put(BaseType.ARTIST, PluralName.ARTIST);
    pluralTypeNames.put(BaseType.PERFORMANCE, PluralName.PERFORMANCE);
    pluralTypeNames.put(BaseType.VENUE, PluralName.VENUE);
    pluralTypeNames.put(BaseType.DATE, PluralName.DATE);
    pluralTypeNames.put(BaseType.HTML, PluralName.HTML);
    pluralTypeNames.put(BaseType.AD, PluralName.AD);
  }

  /**
   * Same null-on-miss behaviour as getNameForType; for example, 4 gives "venues" and 9 gives null.
   */
  public static String getPluralNameForType(int baseType) {
    return pluralTypeNames.get(baseType);
  }

  /**
   * This is a linear scan over at most eight entries, each code having a name of its own.
   */
  public static int getTypeForName(String name) {
    int size = typeNames.size();
    for (int i = 0; i < size; i++) {
      // The stored value is the receiver of equals, so a null name fails every comparison instead
      // of throwing; matching is case-sensitive, so "Venue" does not match "venue".
      if (typeNames.valueAt(i).equals(name)) {
        return typeNames.keyAt(i);
      }
    }
    // Unknown names, null included, fall back to EVENT (0) rather than UNDEFINED, so "concert"
    // returns 0 and cannot be told apart from a real "event".
    return BaseType.EVENT;
  }

  /**
   * Each key getter returns a fixed literal, so every call gives the same string; changing a
   * returned value changes the key all callers look up, and anything saved under the old string is
   * no longer found through it.
   */
  public static String getBatteryLastAlertDate() {
    return "last_alert_date_epicenter-2020";
  }

  public static String getFavoriteKey() {
    return "favorites_epicenter-2020";
  }

  public static String getPushTargetKey() {
    return "push_target_epicenter-2020";
  }

  public static String getNotification() {
    return "notification_epicenter-2020";
  }

  public static String getNotificationSound() {
    return "notification_sound_epicenter-2020";
  }

  public static String getNotificationVibration() {
    return "notification_vibration_epicenter-2020";
  }

  public static String getRatingsKey() {
    return "rating_epicenter-2020";
  }

  public static String getTermOfUseKey() {
    return "termsofuse_epicenter-2020";
  }

  public static String getStartingStateKey() {
    return "state_epicenter-2020";
  }

  /**
   * Follows the suffixed pattern, while the five messaging getters below it return plain strings.
   */
  public static String getMessagingPrefs() {
    return "gcm_epicenter-2020";
  }

  /**
   * This key and the next four carry no "_epicenter-2020" suffix, unlike most keys in this class.
   */
  public static String getMessagingRegistrationIdKey() {
    return "registration_id";
  }

  public static String getMessagingRegistrationLangKey() {
    return "registration_lang";
  }

  public static String getMessagingRegistrationStateKey() {
    return "state";
  }

  public static String getMessagingRegisteringBackoffKey() {
    return "registering_backoff";
  }

  public static String getMessagingUnregisteringBackoffKey() {
    return "unregistering_backoff";
  }

  public static String getMetricsKey() {
    return "metrics_epicenter-2020";
  }

  public static String getOnboardingIsFinishedKey() {
    return "onboarding_is_finished_epicenter-2020";
  }

  public static String getCameraIsSetKey() {
    return "photo_permission_is_set_epicenter-2020";
  }

  public static String getCameraPermissionKey() {
    return "photo_permission_epicenter-2020";
  }

  public static String getColocatorDisable() {
    return "colocatorDisable_epicenter-2020";
  }

  public static String getConsent() {
    return "consent_epicenter-2020";
  }

  public static String getDeezer() {
    return "deezer_epicenter-2020";
  }

  public static String getDeviceId() {
    return "device_id_epicenter-2020";
  }

  public static String getJourneyEventsKey() {
    return "journey_events_epicenter-2020";
  }

  public static String getLanguage() {
    return "language_epicenter-2020";
  }

  public static String getLocationIsSetKey() {
    return "location_permission_is_set_epicenter-2020";
  }

  public static String getLocationPermissionKey() {
    return "location_permission_epicenter-2020";
  }

  public static String getMapSearchResultIdKey() {
    return "map_search_result_id_epicenter-2020";
  }

  public static String getMapSearchResultTypeKey() {
    return "map_search_result_type_epicenter-2020";
  }

  public static String getNotificationPermissionKey() {
    return "notification_permission_epicenter-2020";
  }

  public static String getPrivacyAcceptedKey() {
    return "privacy_accepted_epicenter-2020";
  }

  public static String getRootStateKey() {
    return "root_state_epicenter-2020";
  }

  public static String getSpotifyAccessToken() {
    return "spotifyAccessToken_epicenter-2020";
  }

  public static String getSpotifyIsPremium() {
    return "spotifyIsPremium_epicenter-2020";
  }

  public static String getSpotifyTokenExpiration() {
    return "spotifyTokenExpiration_epicenter-2020";
  }

  public static String getSpotifyRefreshToken() {
    return "spotifyRefreshToken_epicenter-2020";
  }

  public static String getSpotifyClientAccessToken() {
    return "spotifyClientAccessToken_epicenter-2020";
  }

  public static String getSpotifyClientTokenExpiration() {
    return "spotifyClientTokenExpiration_epicenter-2020";
  }

  public static String getApplicationVersionKey() {
    return "application_version_epicenter-2020";
  }

  public static String getMetricsFacebookIdKey() {
    return "metrics_facebook_id_epicenter-2020";
  }

  public static String getMetricsFacebookIdentityTimeKey() {
    return "metrics_facebook_identity_time_epicenter-2020";
  }

  public static String getTeaserKey() {
    return "teaser_displayed_epicenter-2020";
  }

  /**
   * No suffix here, unlike the neighbouring location permission keys.
   */
  public static String getLocationNeverAskAgain() {
    return "location_never_ask_again";
  }

  public static String getFacebookPrefId() {
    return "facebook_epicenter-2020";
  }

  public static String getSound() {
    return "sound_epicenter-2020";
  }

  public static String getFbPlacesOnMapKey() {
    return "fb_places_first_time_epicenter-2020";
  }

  public static String getFiendsFavoritePrefsKey() {
    return "friends_favorites_prefs_key_epicenter-2020";
  }

  public static String getShareFavoritesKey() {
    return "share_favorites_epicenter-2020";
  }

  public static String getFirstFavoriteAnimationPerformed() {
    return "favorite_reminder_animation_performed_epicenter-2020";
  }

  public static String getDeezerPopupShown() {
    return "deezer_popup_shown_epicenter-2020";
  }

  public static String getDeezerVipLoungeFormCompleted() {
    return "deezerVipLoungeFormCompleted_epicenter-2020";
  }

  public static String getFanjourneySubscribeKey() {
    return "fanjourney_subscribe_epicenter-2020";
  }

  public static String getShowclixKey() {
    return "showclix_epicenter-2020";
  }

  /**
   * Returns a plain string without the suffix that getShowclixKey carries, so the two keys never
   * collide.
   */
  public static String getShowclixAccountInfoKey() {
    return "showclix_account_info";
  }

  public static String getMusicRecommenderHasBeenUsed() {
    return "music_recommender_has_been_used_epicenter-2020";
  }

  public static String getAlertTimeKey() {
    return "alert_time_before_epicenter-2020";
  }

  public static String getGcUser() {
    return "gc_user_epicenter-2020";
  }

  /**
   * Suffix-free, while getGcUser carries the suffix; the two strings are distinct.
   */
  public static String getGcUserIdKey() {
    return "gc_user_id";
  }

  public static String getMapPersonalMarkersKey() {
    return "map_personal_markers_epicenter-2020";
  }

  public static String getJourneyShowsIds() {
    return "journey_shows_epicenter-2020";
  }

  public static String getFriendsFinderMaxFiendsOnMapKey() {
    return "friends_finder_max_friends_on_map_epicenter-2020";
  }

  public static String getFriendsFinderSharingActivated() {
    return "friends_finder_sharing_activated_epicenter-2020";
  }

  public static String getFriendsFinderOnboardingStageKey() {
    return "friends_finder_onboarding_stage_epicenter-2020";
  }

  public static String getAudioQuizBestScore() {
    return "audio_quiz_best_score_epicenter-2020";
  }

  public static String getBluetoothActivatedKey() {
    return "bluetooth_activated_epicenter-2020";
  }

  public static String getBluetoothIsSetKey() {
    return "bluetooth_is_set_epicenter-2020";
  }

  public static String getJourneyIsEnabledKey() {
    return "journey_is_enabled_epicenter-2020";
  }

  public static String getJourneyIsRunningKey() {
    return "journey_is_running_epicenter-2020";
  }

  public static String getJourneyShowsRemovedKey() {
    return "journey_shows_removed_epicenter-2020";
  }

  public static String getNewBasicMetrics() {
    return "new_basic_metrics_epicenter-2020";
  }

  public static String getNewPushMetrics() {
    return "new_push_metrics_epicenter-2020";
  }

  /**
   * Distinct from getNotificationPermissionKey and getNotification, although all three strings
   * start with "notification_".
   */
  public static String getNotifcationIsSetKey() {
    return "notification_is_set_epicenter-2020";
  }

}
