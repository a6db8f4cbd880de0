package com.allevan.android.goevent.goframework.manager

import android.content.Context

import com.allevan.android.goevent.derivation.Config_Android

import java.util.Locale

/**
 * The project's languages, Config_Android.Project.LANGUAGES, and the index of the device's.
 */
class GOLocaleManager private constructor() {
    val langSize: Int
        get() = languages.size

    /**
     * The index of the device's language among the project's, 0 when it is none of them.
     */
    val language: Int
        get() = languages.indexOf(Locale.getDefault().isO3Language).coerceAtLeast(0)

    companion object {
        private val languages = Config_Android.Project.LANGUAGES.split(",")
        private val instance = GOLocaleManager()

        @Suppress("UNUSED_PARAMETER")
        fun from(context: Context): GOLocaleManager = instance
    }
}
