/*
 * Keeps one process-wide WgTunnel and GoBackend in a lazily built singleton; the tunnel appears on
 * first read, while the backend must be set before it is read.
 */
package com.zenvevex.wireguard.util

import com.zenvevex.wireguard.model.WgTunnel
import com.wireguard.android.backend.GoBackend

class PersistentProps private constructor() {

    private var tunnelHolder: WgTunnel? = null
    private var backendHolder: GoBackend? = null

    /**
     * Created on first read and reused.
     */
    val tunnel: WgTunnel
        get() = tunnelHolder ?: WgTunnel().also { tunnelHolder = it }

    var backend: GoBackend
        get() = backendHolder ?: throw IllegalStateException("Backend is not initialized")
        set(value) {
            backendHolder = value
        }

    companion object {
        @Volatile
        private var INSTANCE: PersistentProps? = null

        @JvmStatic
        fun getInstance(): PersistentProps = INSTANCE ?: synchronized(this) {
            INSTANCE ?: PersistentProps().also { INSTANCE = it }
        }
    }
}
