package com.allevan.android.goevent.goframework

import android.content.ContentValues
import android.net.Uri
import com.allevan.android.goevent.derivation.Constants.DiscoverSortMode
import com.allevan.android.goevent.derivation.Constants.GOSchedulePeriod
import com.allevan.android.goevent.goframework.manager.GOConfigManager
import com.allevan.android.goevent.goframework.manager.GOMobileHomeScreenManager
import com.allevan.android.goevent.goframework.ota.GOUpdateService
import com.allevan.android.goevent.goframework.provider.FeedContract
import com.allevan.android.goevent.goframework.provider.MultimediaContract
import com.allevan.android.goevent.goframework.provider.ScheduleContract
import com.allevan.android.goevent.goframework.provider.UserDataContract
import com.allevan.android.goevent.goframework.search.GOSearchRecentSuggestionsProvider
import com.allevan.android.goevent.goframework.sqlite.GOSQLiteProvider
import com.allevan.android.goevent.goframework.util.Build
import com.allevan.android.goevent.goframework.util.GOFileUtils
import com.allevan.android.goevent.goframework.util.GOUtils
import com.allevan.android.goevent.goframework.util.GOWebServiceUtils
import com.telrenia.resetSingletons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class GOFrameworkTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = GOSQLiteProvider.getInstance(app).database

    @Before
    fun setUp() = resetSingletons()

    private fun day(offset: Int): String {
        val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.time)
    }

    private fun config(vararg rows: Pair<String, String>): GOConfigManager {
        db.delete("AppConfiguration", null, null)
        rows.forEach { db.execSQL("INSERT INTO AppConfiguration(config_key, value) VALUES (?, ?)", arrayOf(it.first, it.second)) }
        return GOConfigManager.from(app).apply { flush(app) }
    }

    private fun File.write(text: String) = apply { parentFile!!.mkdirs(); writeText(text) }

    @Test
    fun databaseIsCopiedFromTheBundleReusedAndDeleted() {
        val provider = GOSQLiteProvider.getInstance(app)
        val file = app.getDatabasePath("goevent_0_17.db")
        assertFalse(file.exists())

        assertEquals(17, provider.database.version)
        assertTrue(file.exists())
        assertEquals(17, GOUpdateService.getCurrentDatabaseVersion(app))

        provider.database.execSQL("INSERT INTO Texts(text_id, value) VALUES (?, ?)", arrayOf<Any>(9001, "kept"))
        provider.resetDatabase()
        provider.database.rawQuery("SELECT value FROM Texts WHERE text_id = ?", arrayOf("9001")).use {
            assertTrue(it.moveToFirst())
            assertEquals("kept", it.getString(0))
        }

        provider.delete()
        assertFalse(file.exists())
        assertEquals(-1, GOUpdateService.getCurrentDatabaseVersion(app))
    }

    @Test
    fun deprecatedDatabasesAreDeletedWithTheirJournal() {
        val old = app.getDatabasePath("goevent_0_16.db").write("old")
        val journal = File(old.absolutePath + "-journal").write("journal")
        GOSQLiteProvider.getInstance(app).addDeprecatedDatabase(16)

        resetSingletons()
        GOSQLiteProvider.getInstance(app).deleteDeprecatedDatabases()

        assertFalse(old.exists())
        assertFalse(journal.exists())

        // The bundle version is stored but its file is gone: the fresh copy is not queued for deletion.
        val live = app.getDatabasePath("goevent_0_17.db")
        GOSQLiteProvider.getInstance(app).resetDatabase()
        live.delete()
        GOSQLiteProvider.getInstance(app).resetDatabase()
        GOSQLiteProvider.getInstance(app).deleteDeprecatedDatabases()
        assertTrue(live.exists())
    }

    @Test
    fun configValuesAreReadAsTypesAndReloadedOnFlush() {
        val manager = GOConfigManager.from(app)
        db.execSQL("INSERT INTO AppConfiguration(config_key, value) VALUES (?, ?)", arrayOf("flag", "TRUE"))
        assertFalse(manager.getBoolean("flag"))

        config("flag" to "TRUE", "blank" to "", "token" to "#ab\$c", "count" to "x")
        assertTrue(manager.getBoolean("flag"))
        assertFalse(manager.getBoolean("missing"))
        assertNull(manager.getString("blank"))
        assertEquals("abc", manager.getToken("token"))
        assertEquals(0, manager.getInt("count"))
        assertEquals(GOConfigManager.ScheduleMode.DAILY_LISTING, manager.scheduleMode)
    }

    @Test
    fun discoverSortModeIsPickedByIndex() {
        assertEquals(DiscoverSortMode.Alphabetical, config("discover_sortorder" to "1").discoverSortMode)
        assertEquals(DiscoverSortMode.Random, config("discover_sortorder" to "3").discoverSortMode)
        assertEquals(DiscoverSortMode.Chronological, config().discoverSortMode)
    }

    @Test
    fun currentPeriodFollowsTheGeneralDates() {
        fun period(start: Int, end: Int) =
            config("general_date_start" to day(start), "general_date_end" to day(end)).currentPeriod

        assertEquals(GOSchedulePeriod.Before, period(1, 3))
        assertEquals(GOSchedulePeriod.During, period(-5, -1))
        assertEquals(GOSchedulePeriod.After, period(-5, -2))
        assertEquals(GOSchedulePeriod.Unknown, config("general_date_start" to day(-1)).currentPeriod)
    }

    @Test
    fun homeFeatureIsTheLatestStartedBeforeTheDate() {
        val manager = GOMobileHomeScreenManager.from(app)
        val at = { s: String -> manager.getCurrentHomeFeature(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(s)) }
        assertEquals("discover", at("2020-03-01"))

        listOf("2020-01-01 10:00:00" to "a", "2020-06-01 10:00:00" to "b", null to "fallback").forEach {
            db.execSQL("INSERT INTO MobileHomeScreen(date_start, feature_url) VALUES (?, ?)", arrayOf(it.first, it.second))
        }
        manager.flush(app)

        assertEquals("a", at("2020-03-01"))
        assertEquals("b", at("2020-07-01"))
        assertEquals("fallback", at("2019-12-31"))
    }

    @Test
    fun savedSearchComesBackAsSuggestion() {
        val base = "content://" + GOSearchRecentSuggestionsProvider.AUTHORITY
        val values = ContentValues().apply {
            put("display1", "jazz night")
            put("query", "jazz night")
            put("date", System.currentTimeMillis())
        }
        app.contentResolver.insert(Uri.parse("$base/suggestions"), values)

        app.contentResolver.query(Uri.parse("$base/search_suggest_query"), null, null, arrayOf("ja"), null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("jazz night", it.getString(it.getColumnIndexOrThrow("suggest_intent_query")))
        }
    }

    @Test
    fun contractsBuildUris() {
        assertEquals("content://com.dwimmer.epicenter.feed/rss/5", FeedContract.Rss.buildRssUri(5).toString())
        assertNull(FeedContract.Rss.buildRssUri(-1))
        assertEquals("content://com.dwimmer.epicenter.feed/rss/rss_type/2", FeedContract.Rss.buildRssUriForType(2).toString())
        assertEquals("content://com.dwimmer.epicenter.multimedia/albums/3/photos",
            MultimediaContract.Photos.buildPhotosForAlbumUri(3).toString())
        assertEquals("content://com.dwimmer.epicenter.schedule/tag", ScheduleContract.Tag.CONTENT_URI.toString())
        assertEquals("content://com.dwimmer.epicenter.userdata/markers/7", UserDataContract.Markers.buildMarkerUri(7).toString())
        assertNull(UserDataContract.Markers.buildMarkerUri(0))
    }

    @Test
    fun filesAreMovedRenamedAndDeleted() {
        val root = File(app.filesDir, "fs")
        val src = File(root, "src")
        File(src, "a.txt").write("new")
        File(src, "sub/b.txt").write("b")
        val dest = File(root, "dest")
        File(dest, "a.txt").write("old")
        File(dest, "c.txt").write("c")

        assertTrue(GOFileUtils.moveFiles(src, dest))
        assertEquals("new", File(dest, "a.txt").readText())
        assertEquals("b", File(dest, "sub/b.txt").readText())
        assertTrue(File(dest, "c.txt").exists())

        val moved = File(dest, "c.txt")
        assertTrue(GOFileUtils.moveFile(moved, File(root, "other")))
        assertEquals("c", File(root, "other/c.txt").readText())
        assertFalse(moved.exists())

        assertTrue(GOFileUtils.renameFile(File(root, "other/c.txt"), File(root, "renamed/d.txt")))
        assertEquals("c", File(root, "renamed/d.txt").readText())

        assertTrue(GOFileUtils.deleteHierarchy(dest))
        assertTrue(dest.isDirectory)
        assertEquals(0, dest.list()!!.size)
        assertTrue(GOFileUtils.deleteHierarchy(root, true))
        assertFalse(root.exists())

        val file = File(app.filesDir, "f.txt").write("f")
        assertFalse(GOFileUtils.moveFiles(file, app.filesDir))
        assertFalse(GOFileUtils.moveFile(app.filesDir, app.cacheDir))
        assertFalse(GOFileUtils.renameFile(null, file))
        assertFalse(GOFileUtils.deleteHierarchy(file))
    }

    @Test
    fun typeNamesMapBothWays() {
        assertEquals("date", GOUtils.getNameForType(GOUtils.BaseType.DATE))
        assertEquals("dates", GOUtils.getPluralNameForType(GOUtils.BaseType.DATE))
        assertEquals(6, GOUtils.getTypeForName("date"))
        assertEquals(GOUtils.BaseType.VENUE, GOUtils.getTypeForName("venue"))
        assertEquals(GOUtils.BaseType.EVENT, GOUtils.getTypeForName("concert"))
        assertNull(GOUtils.getNameForType(GOUtils.BaseType.LIVENATION_AD))
        assertNull(GOUtils.getPluralNameForType(GOUtils.BaseType.LIVENATION_AD))
    }

    @Test
    fun versionsNamesAndUrls() {
        assertEquals("goevent_2_17.db", Build.getDatabaseName(2, 17))
        assertEquals(-1, GOUpdateService.getCurrentImagesVersion(app))
        GOUpdateService.initialiseImagesVersionToBundleVersion(app)
        assertEquals(17, GOUpdateService.getCurrentImagesVersion(app))
        GOUpdateService.initialiseDatabaseVersionToBundleVersion(app)
        assertEquals(17, GOUpdateService.getCurrentDatabaseVersion(app))
        GOUpdateService.resetCurrentDatabaseVersion(app)
        assertEquals(-1, GOUpdateService.getCurrentDatabaseVersion(app))
        assertTrue(String.format(GOWebServiceUtils.OTA_PATH_FILE_DATA_ZIP_FORMAT, 3).endsWith("/latest/data-v3.zip"))
    }
}
