package com.telrenia

import android.content.Context
import android.net.Uri

import com.telrenia.module.eventpass.pass.PTPassFactory
import com.telrenia.module.eventpass.scanner.PTScannerFactory
import com.telrenia.module.ptcore.PTCore
import com.telrenia.module.ptcore.PTPreload
import com.telrenia.module.ptcore.base.PTBaseFragment
import com.telrenia.module.ptcore.deeplinking.PTConfigFragmentFactory
import com.telrenia.module.ptwebview.PTWebRegFactory

/**
 * Maps the app's feature names to the SDK modules that show them.
 */
class PTGOFactory private constructor() {

    /**
     * Each module with the feature name that opens it.
     */
    enum class PTModule(val type: String) {
        EVENTPASS("tickets"),
        SCANNER("scanner"),
        REGISTER("register")
    }

    fun moduleOrNull(name: String?): PTModule? = PTModule.values().firstOrNull { it.type == name }

    fun supportsType(name: String?): Boolean = moduleOrNull(name) != null

    fun getFragOrNull(module: PTModule?, params: List<String>): PTBaseFragment? {
        return module?.let { factoryFor(it).fragment(params) }
    }

    @Suppress("UNUSED_PARAMETER")
    fun getPreloadOrNull(feature: String?, param: String?): PTPreload? {
        return moduleOrNull(feature)?.let { factoryFor(it).preload() }
    }

    fun getPreloadFromDeeplinkOrNull(link: String): PTPreload? {
        return PTCore.core.deeplinkHandler().getPreloadOrNull(Uri.parse(link))
    }

    private fun factoryFor(module: PTModule): PTConfigFragmentFactory = when (module) {
        PTModule.EVENTPASS -> PTPassFactory()
        PTModule.SCANNER -> PTScannerFactory()
        PTModule.REGISTER -> PTWebRegFactory()
    }

    companion object {
        private val instance = PTGOFactory()

        @Suppress("UNUSED_PARAMETER")
        fun from(context: Context?): PTGOFactory = instance
    }
}
