// Stand-in for the outside patron SDK (not served by any registry): builds the screen and the preload of one module.
package com.telrenia.module.ptcore.deeplinking

import android.net.Uri

import com.telrenia.module.ptcore.PTPreload
import com.telrenia.module.ptcore.base.PTBaseFragment

abstract class PTConfigFragmentFactory(val module: String) {
    open fun handles(uri: Uri): Boolean = uri.host == module

    fun fragment(params: List<String>): PTBaseFragment = PTBaseFragment.newInstance(module, params)

    fun preload(): PTPreload = PTPreload(module)
}
