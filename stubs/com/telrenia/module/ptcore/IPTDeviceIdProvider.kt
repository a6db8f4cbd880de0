// Stand-in for the outside patron SDK (not served by any registry): gives the id of this device.
package com.telrenia.module.ptcore

import android.content.Context

interface IPTDeviceIdProvider {
    fun deviceId(context: Context): String
}
