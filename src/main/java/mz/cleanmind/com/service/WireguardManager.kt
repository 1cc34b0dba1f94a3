/*
 * Controls one WireGuard tunnel through GoBackend. The constructor builds the backend on an IO
 * coroutine and publishes it through a CompletableDeferred, so connect and disconnect suspend
 * until it exists. start checks the tunnel name, then connect parses an inline config, lazily
 * creates the cached tunnel object and asks the backend to bring it UP; stop brings the same
 * tunnel DOWN with the stored config. Status flows through updateStage into a companion-object
 * field shared by every instance, which getStatus reads.
 */
package mz.cleanmind.com.service

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.wireguard.android.backend.Backend
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import java.io.ByteArrayInputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mz.cleanmind.com.core.domain.model.ServerInfo
import mz.cleanmind.com.core.utils.VPNStatus
import mz.cleanmind.com.core.utils.WireGuardTunnel

class WireguardManager(private val context: Context, private val activity: Activity?) {

    private var tunnel: WireGuardTunnel? = null
    private var backend: Backend? = null
    private var config: Config? = null
    /**
     * Launches without an explicit dispatcher, such as the ones inside the tunnel callbacks, start
     * on the main thread.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main.immediate)
    private var tunnelName: String = "wg_default"
    /**
     * Completed only in init, and only when GoBackend construction succeeds; every await in
     * connect and disconnect suspends until then.
     */
    private val futureBackend = CompletableDeferred<Backend>()

    val TAG = "WireguardManager"

    init {
        scope.launch(Dispatchers.IO) {
            // Create the backend off the main thread and hand it to anyone awaiting it.
            try {
                val goBackend: Backend = GoBackend(context)
                this@WireguardManager.backend = goBackend
                futureBackend.complete(goBackend)

                activity?.let {
                    // With a null activity this preparation step is skipped entirely.
                    GoBackend.VpnService.prepare(it)
                }
            } catch (e: Throwable) {
                Log.e(TAG, "ERROR: Exception during WireguardManager initialization: ${e.localizedMessage}")
                Log.e(TAG, Log.getStackTraceString(e))
            }
        }
    }

    private fun getConfigData(tunnelData: ServerInfo): Config {
        val privateKey = "<PRIVATE_KEY>"
        val publicKey = "RiI7B6nMyJqE/Qjrl3iqsHzm8QfDqGaj4o222vwTHgQ="
        val presharedKey = "<PRESHARED_KEY>"
        val endPoint = "203.0.113.10:51515"

        // trimIndent removes the shared leading indentation so the section headers and keys start
        // at column zero for Config.parse.
        val str = """
                [Interface]
                PrivateKey = $privateKey
                Address = 10.66.66.2/32, fd42:42:42::2/128
                DNS = 10.66.66.1, fd42:42:42::1
                
                [Peer]
                PublicKey = $publicKey
                PresharedKey = $presharedKey
                AllowedIPs = 10.66.66.1/32, fd42:42:42::1/128
                Endpoint = $endPoint
                """.trimIndent()

        val inputStream = ByteArrayInputStream(str.toByteArray())
        // A parse failure throws here and ends up in connect's catch block, after PREPARE has
        // already been posted.
        return Config.parse(inputStream)
    }

    fun isVpnActive(): Boolean {
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network means no VPN, without looking at capabilities.
            val activeNetwork = cm.activeNetwork ?: return false
            val caps = cm.getNetworkCapabilities(activeNetwork)
            // Missing capabilities give null, and null == true is false.
            return caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        } catch (e: Exception) {
            Log.e(TAG, "isVpnActive - ERROR - ${e.localizedMessage}", e)
        }

        return false
    }

    private fun getTunnel(
        name: String,
        callback: ((Tunnel.State) -> Unit)? = null,
    ): WireGuardTunnel {
        // The tunnel is created once; later calls ignore both name and callback, so the first
        // caller's callback stays attached.
        tunnel ?: run {
            tunnel = WireGuardTunnel(name, callback)
        }
        return tunnel!!
    }

    // <editor-fold desc="====================================STATUS=====================================">
    internal fun updateStageFromState(state: Tunnel.State) {
        scope.launch(Dispatchers.Main) {
            // UP maps to CONNECTED and DOWN to DISCONNECTED; any other state becomes
            // NO_CONNECTION.
            when (state) {
                Tunnel.State.UP -> {
                    updateStage(VPNStatus.CONNECTED)
                }

                Tunnel.State.DOWN -> {
                    updateStage(VPNStatus.DISCONNECTED)
                }

                else -> {
                    updateStage(VPNStatus.NO_CONNECTION)
                }
            }
        }
    }

    internal fun updateStage(stage: VPNStatus?) {
        scope.launch(Dispatchers.Main) {
            // A null stage is stored as NO_CONNECTION; the write happens later on the main thread,
            // not during this call.
            state = stage ?: VPNStatus.NO_CONNECTION
        }
    }

    fun getStatus(): VPNStatus {
        // Because updates are launched asynchronously, a read right after updateStage can still
        // return the earlier value.
        return state
    }
    // </editor-fold>

    fun start(tunnelData: ServerInfo) {
        Log.e("Start", "$tunnelData")

        // If the name is rejected, tunnelName keeps its previous value and connect still runs.
        initialize(tunnelName)
        connect(tunnelData)
    }

    private fun initialize(name: String) {

        if (Tunnel.isNameInvalid(name)) {
            Log.e(TAG, "Invalid Tunnel Name: $name")
            return
        }

        this.tunnelName = name
    }

    private fun connect(tunnelData: ServerInfo) {
        scope.launch(Dispatchers.IO) {
            try {
                updateStage(VPNStatus.PREPARE)

                config = getConfigData(tunnelData)

                updateStage(VPNStatus.CONNECTING)

                // The callback hops to the main scope and maps each backend state change onto a
                // VPNStatus.
                val tunnel = getTunnel(tunnelName) {
                    scope.launch {
                        Log.i(TAG, "onStateChange - $it")
                        updateStageFromState(it)
                    }
                }

                val backend = futureBackend.await()
                // Blocking backend call kept on the IO dispatcher; it throws when the tunnel
                // cannot be brought up.
                backend.setState(tunnel, Tunnel.State.UP, config)

                // Sets CONNECTED once setState returns, alongside whatever the state callback
                // reports.
                scope.launch(Dispatchers.Main) {
                    updateStage(VPNStatus.CONNECTED)
                }
            } catch (e: Throwable) {
                // Without the VPN consent the backend refuses to bring the tunnel up. Only an error
                // is logged, as in disconnect.
                Log.e(TAG, "Connect - ERROR - ${e.message}")
            }
        }
    }

    fun stop() {
        disconnect()
    }

    private fun disconnect() {
        scope.launch(Dispatchers.IO) {
            try {
                futureBackend.await().run {
                    // With no running tunnel this throws, so the catch only logs and the status is
                    // left unchanged.
                    if (runningTunnelNames.isEmpty()) {
                        throw Exception("Tunnel is not running")
                    }
                }

                updateStage(VPNStatus.DISCONNECTING)

                val tunnel = getTunnel(tunnelName) {
                    scope.launch {
                        Log.i(TAG, "onStateChange - $it")
                        updateStageFromState(it)
                    }
                }

                futureBackend.await().run {
                    // Uses the config stored by the last connect; it is null if connect never
                    // reached that point.
                    setState(tunnel, Tunnel.State.DOWN, this@WireguardManager.config)
                }

                scope.launch(Dispatchers.Main) {
                    updateStage(VPNStatus.DISCONNECTED)
                }

                Log.i(TAG, "Disconnect - success!")
            } catch (e: Throwable) {
                Log.e(TAG, "Disconnect - ERROR - ${e.message}")
            }
        }
    }

    companion object {
        /**
         * Lives in the companion object, so every WireguardManager instance reads and writes this
         * one status.
         */
        internal var state: VPNStatus = VPNStatus.NO_CONNECTION
    }
}
