// Stand-in for the outside patron SDK (not served by any registry): a store of string values by key.
package com.telrenia.module.ptcore.cache

interface PTCacheProvider {
    fun getString(key: String): String?
    fun putString(key: String, value: String)
}
