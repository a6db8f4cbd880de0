// Stand-in for the outside patron SDK (not served by any registry): holds the settings given at start-up and the current user.
package com.telrenia.module.ptcore

import android.content.Context

import com.telrenia.module.ptcore.cache.PTCacheFactory
import com.telrenia.module.ptcore.deeplinking.PTDeeplinkHandler
import com.telrenia.module.ptcore.logging.ILogger
import com.telrenia.module.ptcore.models.PTUser
import com.telrenia.module.ptwebview.support.PTWebViewQrProvider

class PTCore private constructor(
    val context: Context,
    val appId: String,
    val baseUrl: String,
    val eventId: String,
    val qrProvider: PTWebViewQrProvider,
    private val deeplinkHandler: PTDeeplinkHandler,
    val logger: ILogger,
    val cacheFactory: PTCacheFactory,
    val deviceIdProvider: IPTDeviceIdProvider,
) {
    fun deeplinkHandler(): PTDeeplinkHandler = deeplinkHandler

    /**
     * Returns the user stored for this device, or null when none is stored. The stored value is
     * the registration flag, "true" or "false".
     */
    suspend fun getCurrentUser(): PTUser? {
        val registered = cacheFactory.defaultCacheProvider.getString(userKey()) ?: return null
        return PTUser(registered.toBoolean())
    }

    /**
     * Stores a user for this device. Sign-in is not rebuilt; only tests call this.
     */
    fun signIn(registered: Boolean) {
        cacheFactory.defaultCacheProvider.putString(userKey(), registered.toString())
    }

    private fun userKey(): String = "user_" + deviceIdProvider.deviceId(context)

    companion object {
        @Volatile
        private var instance: PTCore? = null

        val core: PTCore
            get() = instance ?: throw IllegalStateException("PTCore.init has not been called")

        fun init(
            context: Context,
            appId: String,
            baseUrl: String,
            eventId: String,
            qrProvider: PTWebViewQrProvider,
            deeplinkHandler: PTDeeplinkHandler,
            logger: ILogger,
            cacheFactory: PTCacheFactory,
            deviceIdProvider: IPTDeviceIdProvider,
        ) {
            instance = PTCore(
                context,
                appId,
                baseUrl,
                eventId,
                qrProvider,
                deeplinkHandler,
                logger,
                cacheFactory,
                deviceIdProvider
            )
        }
    }
}
