/*
 * Uses a ContentProvider purely for its onCreate, which Android runs while the app process starts,
 * to set up PTCore once. PTCore gets values read from GOTextManager, a QR provider backed by a
 * shared-preferences cache, and a deeplink handler built from module fragment factories plus
 * mappings loaded from consecutive text ids. It also gets a logger whose methods are all empty.
 * Every data method throws, so the provider serves no queries.
 */
package com.telrenia

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import com.allevan.android.goevent.goframework.manager.GOTextManager
import com.telrenia.module.eventpass.pass.PTPassFactory
import com.telrenia.module.eventpass.scanner.PTScannerFactory
import com.telrenia.module.ptbadges.PTBadgesFactory
import com.telrenia.module.ptcheckin.PTCheckInFactory
import com.telrenia.module.ptcore.PTCore
import com.telrenia.module.ptcore.cache.PTCacheFactory
import com.telrenia.module.ptcore.cache.SharedPrefsCacheFactory
import com.telrenia.module.ptcore.deeplinking.PTConfigFragmentFactory
import com.telrenia.module.ptcore.deeplinking.PTDeeplinkHandler
import com.telrenia.module.ptcore.deeplinking.PTDeeplinkMapping
import com.telrenia.module.ptcore.logging.ILogger
import com.telrenia.module.ptwebview.support.PTWebViewQrProvider
import com.telrenia.module.scantowin.PTScanToWinFactory
import com.telrenia.module.surveymodule.survey.PTSurveyFactory

class PTGOInitProvider : ContentProvider() {

    private fun getDeeplinkMappings(): MutableMap<String, PTDeeplinkMapping> {
        val manager = GOTextManager.from(context)
        val map = mutableMapOf<String, PTDeeplinkMapping>()
        // Reads consecutive ids from 813101 until the first blank string, keyed by id minus
        // 813000: 813101 gives key "101", 813102 gives "102". A blank entry ends the list, so ids
        // after a gap are never read.
        var i = 813101
        while (true) {
            val string = manager.getString(i)
            if (string.isBlank()) break
            map[(i - 813000).toString()] = PTDeeplinkMapping(string)
            i++
        }
        return map
    }

    override fun onCreate(): Boolean {
        // Throws IllegalArgumentException if the provider has no context yet.
        val ctx = requireNotNull(context)
        // The same factory supplies the QR provider's default cache and is also passed to PTCore
        // as cacheFactory.
        val factory: PTCacheFactory = SharedPrefsCacheFactory(ctx)
        val provider = factory.defaultCacheProvider
        PTCore.init(
            ctx,
            GOTextManager.from(ctx).getString(813001),
            "https://backend.example/api/",
            GOTextManager.from(ctx).getString(813003),
            PTWebViewQrProvider(provider),
            PTDeeplinkHandler(
                listOf<PTConfigFragmentFactory>(
                    PTPassFactory(),
                    PTScannerFactory(),
                    PTBadgesFactory(),
                    PTScanToWinFactory(),
                    PTCheckInFactory(true),
                    PTSurveyFactory()
                ),
                getDeeplinkMappings()
            ),
            object : ILogger {
                // Every method of this logger has an empty body, so messages given to it are
                // dropped.
                override fun debug(tag: String, msg: String) {}
                override fun error(tag: String, msg: String, e: Throwable?) {}
                override fun info(tag: String, msg: String) {}
                override fun verbose(tag: String, msg: String) {}
                override fun warn(tag: String, msg: String, e: Throwable?) {}
            },
            cacheFactory = factory,
            deviceIdProvider = PTGODeviceIdProvider()
        )
        // Returning true reports the provider as loaded.
        return true
    }

    /**
     * Each content operation throws NotImplementedError, so any query, type lookup, insert, delete
     * or update fails.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? = throw NotImplementedError("Not supported")

    override fun getType(uri: Uri): String? = throw NotImplementedError("Not supported")

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw NotImplementedError("Not supported")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = throw NotImplementedError("Not supported")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = throw NotImplementedError("Not supported")
}
