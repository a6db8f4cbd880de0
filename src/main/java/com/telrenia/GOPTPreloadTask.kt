/*
 * Warms up module content as a version-update task: doWork builds PTPreload objects from a
 * comma-separated configured feature list and from PTCore's deeplink mappings, then runs them in
 * turn. Completion is stored as a key in secure preferences. hasWork clears that key whenever the
 * base checker reports new work. A preload therefore reruns after each update, and again on later
 * checks until a run reaches its end.
 */
package com.telrenia

import android.annotation.SuppressLint
import android.content.Context

import com.allevan.android.goevent.derivation.Config_Android
import com.allevan.android.goevent.goframework.ota.GOAbstractUpdaterTask
import com.allevan.android.goevent.goframework.ota.GOVersionUpdaterChecker
import com.allevan.android.goevent.goframework.security.SecureSharedPreferences
import com.allevan.android.goevent.goframework.util.GOUtils
import com.telrenia.module.ptcore.PTCore
import com.telrenia.module.ptcore.PTPreload
import com.telrenia.module.ptcore.logging.verbose
import com.telrenia.module.ptcore.logging.warn

import kotlinx.coroutines.runBlocking

class GOPTPreloadTask(
    private val context: Context,
    checkUrl: String?,
    fetchUrl: String?,
    key: String?,
) : GOVersionUpdaterChecker(
    context,
    checkUrl,
    fetchUrl,
    key
) {
    //region Properties

    private val featureList: List<String>
        get() {
            // Recomputed on every read; each entry is either a bare feature type or "type/param".
            return Config_Android.Products.Mobile.URLS_VALUE.split(",")
        }

    private val factory: PTGOFactory
        get() {
            return PTGOFactory.from(context)
        }

    /**
     * A new wrapper is built on each access, so doWork and hasWork share state only through the
     * stored key.
     */
    private val preferences: SecureSharedPreferences
        get() = SecureSharedPreferences(GOUtils.SHARED_PREFS, context)

    //endregion

    //region Tasks

    @SuppressLint("ApplySharedPref")
    override fun doWork(): GOAbstractUpdaterTask.Result {
        val featureList = featureList
        val deeplinkMapping = PTCore.core.deeplinkHandler().mappingsLinksList()

        val configList = mutableListOf<PTPreload>()
        for (featureType in featureList) {
            // limit = 2 keeps all text after the first slash as the param: "pass/a/b" gives
            // feature "pass" and param "a/b", and "pass" gives param null.
            val components = featureType.split("/", limit = 2)
            var param: String? = null
            val feature = if (components.count() > 1) {
                param = components[1]
                components[0]
            } else {
                featureType
            }

            if (!factory.supportsType(feature)) {
                continue
            }

            val config = factory.getPreloadOrNull(feature, param) ?: continue
            verbose("Preloading feature $featureType")
            configList.add(config)
        }

        // Deeplink preloads are appended after the feature preloads, so they run last.
        for (deeplink in deeplinkMapping) {
            val config = factory.getPreloadFromDeeplinkOrNull(deeplink) ?: continue
            verbose("Preloading deeplink $deeplink")
            configList.add(config)
        }

        return try {
            verbose("Running ${configList.count()} preload tasks")
            // Each preload blocks this thread until its coroutine ends; a failure is logged and
            // swallowed, so the rest still run and the flag is still written.
            configList.forEach { config ->
                try {
                    runBlocking { config.preload() }
                } catch (t: Throwable) {
                    warn(t, "Preload failure")
                }
            }
            preferences.putBoolean(PRELOAD_SUCCESSFUL_KEY, true)
            verbose("Preload complete")
            GOAbstractUpdaterTask.Result.DONE
        } catch (t: Throwable) {
            warn(t, "Error while running preload")
            GOAbstractUpdaterTask.Result.ERROR
        }
    }

    @SuppressLint("ApplySharedPref")
    override fun hasWork(): Boolean {
        // Removing the key with commit before returning means a later interrupted run leaves it
        // absent. Example: super false with key present gives false; super false with key missing
        // gives true.
        val hasNewTask = super.hasWork()

        if (hasNewTask) {
            preferences.edit().remove(PRELOAD_SUCCESSFUL_KEY).commit()
        }

        return hasNewTask || !preferences.contains(PRELOAD_SUCCESSFUL_KEY)
    }

    override fun prepare(): GOAbstractUpdaterTask.Result {
        return GOAbstractUpdaterTask.Result.DONE
    }

    //endregion

    //region Configuration

    override fun getLogTag(): String = "GOPTPreloadTask"

    override fun getOTAType() = OTA_TYPE

    //endregion

    companion object {
        private const val OTA_TYPE = 2
        /**
         * hasWork checks only whether this key exists, not its value.
         */
        private const val PRELOAD_SUCCESSFUL_KEY = "PT_PRELOAD_SUCCESSFUL"
    }
}
