/*
 * Runs the OTA update service end to end in Robolectric against an in-process HTTP server, then
 * checks the broadcasts it sent, the schedule database version it left and the image and map files
 * it installed. setUp resets the shared instances, runs the init provider and config manager so
 * the bundled database is in place, and starts a server on a free port. The server answers from
 * `served` and counts every request by file name in `requests`. Each test fills `served` through
 * serve, runs the service once through runService, then asserts on `broadcasts`, `requests` and
 * the files.
 */
package com.allevan.android.goevent.goframework.ota

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allevan.android.goevent.goframework.manager.GOConfigManager
import com.allevan.android.goevent.goframework.security.SecureSharedPreferences
import com.allevan.android.goevent.goframework.sqlite.GOSQLiteProvider
import com.allevan.android.goevent.goframework.util.GOFileUtils
import com.allevan.android.goevent.goframework.util.GOWebServiceUtils
import com.sun.net.httpserver.HttpServer
import com.telrenia.PTGOInitProvider
import com.telrenia.resetSingletons
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Runs the OTA update against a local server: the service's https URLs on ".example" hosts are
 * sent to it by a URL stream handler factory, which a JVM accepts only once.
 */
@RunWith(RobolectricTestRunner::class)
class GOUpdateServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The path part of OTA_HOST; the handler strips it from request paths, so `served` and
     * `requests` are keyed by bare names such as "version" or "schedule.zip".
     */
    private val base = URI(GOWebServiceUtils.OTA_HOST).path
    /**
     * A name missing here gives a 404 with no body; a concurrent map because HttpServer runs its
     * handler on its own threads.
     */
    private val served = ConcurrentHashMap<String, ByteArray>()
    /**
     * 404s are counted too; a name never requested stays absent, which the tests read back as
     * null.
     */
    private val requests = ConcurrentHashMap<String, Int>()
    /**
     * Entries keep receipt order: an Int task type, or the string "finished".
     */
    private val broadcasts = mutableListOf<Any>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any broadcast without the finished flag records its OTA_TYPE extra, or -1 when that
            // extra is absent.
            broadcasts += if (intent.getBooleanExtra("$EXTRA.EXTRA_OTA_FINISHED", false)) "finished"
            else intent.getIntExtra("$EXTRA.OTA_TYPE", -1)
        }
    }
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Runs before the provider so PTCore and the managers are rebuilt against this test's
        // application.
        resetSingletons()
        Robolectric.setupContentProvider(PTGOInitProvider::class.java)
        GOConfigManager.from(app) // the bundled database is copied and its version 17 stored
        // Port 0 lets the system pick a free port; a backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val name = exchange.requestURI.path.removePrefix(base)
                // merge starts the count at 1 and adds 1 on each later request for the same name.
                requests.merge(name, 1, Int::plus)
                val body = served[name]
                // A length of -1 tells HttpServer that no body follows, which the 404 needs; a 200
                // sends the exact byte count.
                exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
                body?.let { exchange.responseBody.write(it) }
                exchange.close()
            }
            start()
        }
        // The factory below is installed once per JVM and outlives this instance, so it reads the
        // port from this property on every connection and always reaches the current test's
        // server.
        System.setProperty(PORT, server.address.port.toString())
        // URL.setURLStreamHandlerFactory throws an Error on a second call in the same JVM, so the
        // companion flag guards it.
        if (!factorySet) {
            URL.setURLStreamHandlerFactory { protocol ->
                if (protocol != "https") null else object : URLStreamHandler() {
                    override fun openConnection(u: URL): URLConnection {
                        // Any https host not ending in ".example" fails with
                        // IllegalArgumentException instead of reaching the network.
                        require(u.host.endsWith(".example")) { "unexpected host ${u.host}" }
                        // u.file keeps the path and query, so only the scheme, host and port
                        // change; Integer.getInteger gives null when the property is unset, hence
                        // the !!.
                        return URL("http", "127.0.0.1", Integer.getInteger(PORT)!!, u.file).openConnection()
                    }
                }
            }
            factorySet = true
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter(ACTION))
    }

    @After
    fun tearDown() {
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver)
        // stop(0) closes the server without waiting for open exchanges.
        server.stop(0)
    }

    @Test
    fun runInstallsEveryTaskThenBroadcastsEachAndTheEnd() {
        // The default served version "18" is newer than the bundled 17, so every task has work.
        serve(schedule = zip("schedule_0.sqlite" to scheduleDatabase()))

        runService()

        // Expects one broadcast per task, types 0, 1 and 2 in that order, then the finished one.
        assertEquals(listOf<Any>(0, 1, 2, "finished"), broadcasts)
        // "web_deployed" exists only in the downloaded database's AppConfiguration row, so this
        // shows the config manager now reads the new database.
        assertEquals("true", GOConfigManager.from(app).getString("web_deployed"))
        assertEquals(18, GOUpdateService.getCurrentDatabaseVersion(app))
        assertTrue(app.getDatabasePath("goevent_0_18.db").isFile)
        assertFalse(app.getDatabasePath("goevent_0_17.db").exists())
        assertEquals("png", File(GOFileUtils.getImagesPath(app), "logo.png").readText())
        assertEquals("{}", File(GOFileUtils.getMapPath(app), "map.json").readText())
        // The map entry sits under waiting_for_merge in the zip; it is expected in the map folder,
        // with the to-apply folder gone.
        assertFalse(File(GOFileUtils.getMapPathToApply(app)).exists())
        assertTrue(SecureSharedPreferences("goevent", app).getBoolean("PT_PRELOAD_SUCCESSFUL", false))
    }

    @Test
    fun scheduleTaskHasNoWorkWhenTheServedVersionIsNotNewer() {
        // Version "17" equals the bundled version, so it is not newer.
        serve(version = "17", schedule = zip("schedule_0.sqlite" to scheduleDatabase()))

        // The task is run alone, outside the service, so its Result can be read directly.
        val result = GOScheduleUpdaterTask(app, GOWebServiceUtils.OTA_PATH_FILE_VERSION,
            GOWebServiceUtils.OTA_PATH_FILE_SCHEDULE_ZIP, DATABASE_VERSION_KEY).run()

        assertEquals(GOAbstractUpdaterTask.Result.NO_WORK, result)
        assertEquals(1, requests["version"])
        // The zip is never fetched, so it has no entry in `requests`.
        assertNull(requests["schedule.zip"])
    }

    @Test
    fun failedScheduleDownloadSkipsOnlyItsBroadcast() {
        // With no schedule served, "schedule.zip" gets a 404 while the version and data zip are
        // still served.
        serve(schedule = null)

        runService()

        assertEquals(1, requests["schedule.zip"])
        // Only the type 0 broadcast is missing; the other tasks still run and the run still
        // finishes.
        assertEquals(listOf<Any>(1, 2, "finished"), broadcasts)
        assertEquals(17, GOUpdateService.getCurrentDatabaseVersion(app))
        assertTrue(File(GOFileUtils.getImagesPath(app), "logo.png").isFile)
    }

    @Test
    fun unusableScheduleDatabaseStopsTheRunAndRestoresTheBundle() {
        // A zip whose entry is not an SQLite file.
        serve(schedule = zip("schedule_0.sqlite" to "not a database".toByteArray()))

        runService()

        assertEquals(emptyList<Any>(), broadcasts)
        assertEquals(1, requests["version"]) // the later tasks never checked
        // The version is left unset and no old, temporary or new database file remains.
        assertEquals(GOUpdateService.SCHEDULE_VERSION_NOT_SET, GOUpdateService.getCurrentDatabaseVersion(app))
        assertFalse(app.getDatabasePath("goevent_0_17.db").exists())
        assertFalse(app.getDatabasePath("goevent_0_18.db.tmp").exists())
        assertFalse(app.getDatabasePath("goevent_0_18.db").exists())

        // Opening the database through the provider again is expected to restore the bundled copy
        // at version 17.
        GOSQLiteProvider.getInstance(app).getDatabase()

        assertEquals(17, GOUpdateService.getCurrentDatabaseVersion(app))
        assertTrue(app.getDatabasePath("goevent_0_17.db").isFile)
    }

    /**
     * A null schedule leaves "schedule.zip" out of `served`, so the server answers 404; the data
     * zip is always served under the version 18 name, whatever version is passed.
     */
    private fun serve(version: String = "18", schedule: ByteArray?) {
        served["version"] = version.toByteArray()
        schedule?.let { served["schedule.zip"] = it }
        served["data-v18.zip"] = zip("Images/logo.png" to "png".toByteArray(),
            "Maps/waiting_for_merge/map.json" to "{}".toByteArray())
    }

    private fun runService() {
        // handleIntent runs the service's work on the test thread, so the run is over when it
        // returns.
        Robolectric.buildIntentService(GOUpdateService::class.java, Intent()).create().handleIntent()
        // Delivers the broadcasts LocalBroadcastManager posted to the main looper, so the receiver
        // has seen them all before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A schedule database whose configuration holds a row the bundled one lacks. */
    private fun scheduleDatabase(): ByteArray {
        // Built in the cache folder, read into memory, then deleted so only the bytes remain.
        val file = File(app.cacheDir, "made.sqlite")
        // use closes the database before readBytes, so the file on disk is complete.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE AppConfiguration (config_key TEXT, value TEXT)")
            // Only AppConfiguration gets a row; MobileHomeScreen and Texts stay empty.
            db.execSQL("CREATE TABLE MobileHomeScreen (date_start TEXT, feature_url TEXT)")
            db.execSQL("CREATE TABLE Texts (text_id INTEGER PRIMARY KEY, value TEXT)")
            db.execSQL("INSERT INTO AppConfiguration VALUES (?, ?)", arrayOf("web_deployed", "true"))
        }
        return file.readBytes().also { file.delete() }
    }

    /**
     * Builds a zip in memory; each pair is an entry name, which may include folders such as
     * "Images/logo.png", and its bytes.
     */
    private fun zip(vararg entries: Pair<String, ByteArray>): ByteArray {
        val bytes = ByteArrayOutputStream()
        // Closing the stream writes the zip's central directory; bytes read before that would not
        // form a complete zip.
        ZipOutputStream(bytes).use { zip ->
            entries.forEach { (name, content) -> zip.putNextEntry(ZipEntry(name)); zip.write(content) }
        }
        return bytes.toByteArray()
    }

    companion object {
        private const val ACTION = "com.allevan.android.goevent.gcframework.action.OTA"
        private const val EXTRA = "com.allevan.android.goevent.gcframework.extra"
        /**
         * Passed to GOScheduleUpdaterTask as its version key when the task is run alone.
         */
        private const val DATABASE_VERSION_KEY = "current_database_version_epicenter-2020"
        /** A system property: the factory set first in the JVM reads the current server's port. */
        private const val PORT = "goupdateservicetest.port"
        /**
         * Lives in the companion so it survives from one test instance to the next in the same
         * JVM.
         */
        private var factorySet = false
    }
}
