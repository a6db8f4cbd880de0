package com.telrenia

import android.annotation.SuppressLint
import android.content.Context

import com.allevan.android.goevent.goframework.security.SecureSharedPreferences
import com.allevan.android.goevent.goframework.util.GOUtils
import com.telrenia.module.ptcore.IPTDeviceIdProvider

import java.util.UUID

/**
 * The app's device id, made once and kept in the GOUtils.SHARED_PREFS preferences.
 */
class PTGODeviceIdProvider : IPTDeviceIdProvider {

    @SuppressLint("ApplySharedPref")
    override fun deviceId(context: Context): String {
        val preferences = SecureSharedPreferences(GOUtils.SHARED_PREFS, context)
        return preferences.getString(GOUtils.getDeviceId(), null)
            ?: UUID.randomUUID().toString().also {
                preferences.edit().putString(GOUtils.getDeviceId(), it).commit()
            }
    }
}
