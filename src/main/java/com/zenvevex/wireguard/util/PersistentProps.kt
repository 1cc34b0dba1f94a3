package com.zenvevex.wireguard.util

import com.zenvevex.wireguard.model.WgTunnel
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel

class PersistentProps private constructor() {

    private var tunnelHolder: Tunnel? = null
    private var backendHolder: GoBackend? = null

    /**
     * Created on first read and reused; only a WgTunnel is ever stored here, so the cast holds.
     */
    val tunnel: WgTunnel
        get() = (tunnelHolder ?: WgTunnel().also { tunnelHolder = it }) as WgTunnel

    /**
     * Must be assigned before the first read, or the getter throws IllegalStateException.
     */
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
