// Stand-in for the outside patron SDK (not served by any registry): preloads one module by recording that it was preloaded.
package com.telrenia.module.ptcore

import com.telrenia.module.ptcore.logging.verbose

class PTPreload(val module: String) {
    suspend fun preload() {
        PTCore.core.cacheFactory.defaultCacheProvider.putString("preloaded_" + module, "true")
        verbose("Preloaded $module")
    }
}
