// Stand-in for the outside patron SDK (not served by any registry): gives the store PTCore uses.
package com.telrenia.module.ptcore.cache

interface PTCacheFactory {
    val defaultCacheProvider: PTCacheProvider
}
