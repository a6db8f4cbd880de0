/*
 * Gives the Robolectric tests resetSingletons, which each setUp calls before the init provider
 * runs.
 */
package com.telrenia

import com.allevan.android.goevent.goframework.manager.GOConfigManager
import com.allevan.android.goevent.goframework.manager.GOMobileHomeScreenManager
import com.allevan.android.goevent.goframework.manager.GOTextManager
import com.allevan.android.goevent.goframework.sqlite.GOSQLiteProvider
import com.telrenia.module.ptcore.PTCore

/**
 * Robolectric keeps static fields from one test to the next, each with a new application: the
 * shared instances that hold a context or the schedule database are cleared before each test.
 */
fun resetSingletons() {
    listOf(GOSQLiteProvider::class.java, GOConfigManager::class.java, GOMobileHomeScreenManager::class.java,
        GOTextManager::class.java, PTCore::class.java).forEach {
        // Each class must declare a field named exactly "instance", or getDeclaredField throws
        // NoSuchFieldException; the field is static, so set takes a null receiver, and the next
        // init or lookup starts from nothing.
        it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}
