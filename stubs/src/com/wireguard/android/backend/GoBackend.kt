// Stand-in for the WireGuard tunnel library's GoBackend (com.wireguard.android:tunnel, which no
// registry here serves). It stands for the VPN device, which is not rebuilt: it keeps which tunnels
// are up, for the whole process as the device would, and reports each change to the tunnel's
// callback. No interface is created and no packet moves; no endpoint is contacted.
package com.wireguard.android.backend

import android.content.Context
import android.content.Intent
import com.wireguard.config.Config

class GoBackend(private val context: Context) : Backend {
    override val runningTunnelNames: Set<String>
        get() = synchronized(running) { running.toSet() }

    override fun setState(tunnel: Tunnel, state: Tunnel.State, config: Config?): Tunnel.State {
        val name = tunnel.getName()
        val target = synchronized(running) {
            val current = if (name in running) Tunnel.State.UP else Tunnel.State.DOWN
            val target = if (state == Tunnel.State.TOGGLE) {
                if (current == Tunnel.State.UP) Tunnel.State.DOWN else Tunnel.State.UP
            } else state
            if (target == current) return current
            if (target == Tunnel.State.UP) {
                requireNotNull(config) { "A tunnel needs a configuration to come up" }
                running.add(name)
            } else {
                running.remove(name)
            }
            target
        }
        tunnel.onStateChange(target)
        return target
    }

    /** The service a device runs the tunnels in; prepare asks Android for the user's VPN consent. */
    class VpnService : android.net.VpnService() {
        companion object {
            fun prepare(context: Context): Intent? = android.net.VpnService.prepare(context)
        }
    }

    private companion object {
        val running = LinkedHashSet<String>()
    }
}
