// Stand-in for the outside patron SDK (not served by any registry): gives the web view its QR data from a cache.
package com.telrenia.module.ptwebview.support

import com.telrenia.module.ptcore.cache.PTCacheProvider

class PTWebViewQrProvider(val cacheProvider: PTCacheProvider)
