// Stand-in for the outside patron SDK (not served by any registry): finds the module factory for a deeplink.
package com.telrenia.module.ptcore.deeplinking

import android.net.Uri

import com.telrenia.module.ptcore.PTPreload
import com.telrenia.module.ptcore.base.PTBaseFragment

class PTDeeplinkHandler(
    private val factories: List<PTConfigFragmentFactory>,
    private val mappings: Map<String, PTDeeplinkMapping>,
) {
    fun mappingsLinksList(): List<String> = mappings.values.map { it.link }

    /**
     * The first factory that handles the link builds the fragment, with the link's path segments
     * as params.
     */
    fun getFragmentOrNull(uri: Uri): PTBaseFragment? {
        return factories.firstOrNull { it.handles(uri) }?.fragment(uri.pathSegments)
    }

    fun getPreloadOrNull(uri: Uri): PTPreload? {
        return factories.firstOrNull { it.handles(uri) }?.preload()
    }
}
