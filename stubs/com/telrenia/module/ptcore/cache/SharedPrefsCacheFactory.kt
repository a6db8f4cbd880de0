// Stand-in for the outside patron SDK (not served by any registry): keeps values in the app's "ptcore_cache" shared preferences.
package com.telrenia.module.ptcore.cache

import android.annotation.SuppressLint
import android.content.Context

class SharedPrefsCacheFactory(context: Context) : PTCacheFactory {
    private val preferences = context.getSharedPreferences("ptcore_cache", Context.MODE_PRIVATE)

    override val defaultCacheProvider: PTCacheProvider = object : PTCacheProvider {
        override fun getString(key: String): String? = preferences.getString(key, null)

        @SuppressLint("ApplySharedPref")
        override fun putString(key: String, value: String) {
            // Uses commit() so the value is stored when this returns.
            preferences.edit().putString(key, value).commit()
        }
    }
}
