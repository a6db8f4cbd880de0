// Stand-in for the outside patron SDK (not served by any registry): callbacks from the event pass.
package com.telrenia.module.eventpass.interfaces

import android.net.Uri
import android.os.Bundle

interface IPTEventPassHandler {
    fun onEventPassLoaded()
    fun onDeeplinkFound(deeplink: Uri, params: Bundle?): Boolean
}
