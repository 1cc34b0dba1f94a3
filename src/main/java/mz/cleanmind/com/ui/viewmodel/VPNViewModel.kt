package mz.cleanmind.com.ui.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mz.cleanmind.com.core.domain.model.ServerInfo
import mz.cleanmind.com.core.utils.VPNStatus
import mz.cleanmind.com.service.WireguardManager

class VPNViewModel(application: Application) : AndroidViewModel(application) {
    private var wireguardManager: WireguardManager? = null
    private var polling: Job? = null
    private val context: Context by lazy { application.applicationContext }

    // ✅ Expondo como StateFlow imutável
    private val _vpnState = MutableStateFlow(VPNStatus.NO_CONNECTION)
    val vpnState: StateFlow<VPNStatus> = _vpnState.asStateFlow()

    private val _isVpnActive = MutableStateFlow(false)
    val isVpnActive: StateFlow<Boolean> = _isVpnActive.asStateFlow()

    /**
     * Inicializa o WireguardManager com a Activity atual.
     */
    fun initVPN(activity: Activity) {
        // This replaces any earlier manager, and the new one keeps the given Activity.
        wireguardManager = WireguardManager(context, activity)
        // Atualiza estado inicial da VPN
        refreshVPNState()

        // Each call replaces the earlier loop, which pushes fresh state every 500 ms until the
        // ViewModel is cleared.
        polling?.cancel()
        polling = viewModelScope.launch {
            // Polling leve a cada 500ms para atualizar estado da VPN
            while (isActive) {
                // Before initVPN, or with no manager, this reports NO_CONNECTION and false.
                _vpnState.value = wireguardManager?.getStatus() ?: VPNStatus.NO_CONNECTION
                _isVpnActive.value = wireguardManager?.isVpnActive() ?: false
                delay(500)
            }
        }
    }

    /**
     * Atualiza estado atual da VPN automaticamente.
     */
    fun refreshVPNState() {
        viewModelScope.launch {
            try {
                _vpnState.value = wireguardManager?.getStatus() ?: VPNStatus.NO_CONNECTION
                _isVpnActive.value = wireguardManager?.isVpnActive() ?: false
                Log.d("VPNViewModel", "Refreshed VPN state: ${_vpnState.value}")
            } catch (e: Exception) {
                // If a read throws, the state falls back to disconnected.
                _vpnState.value = VPNStatus.NO_CONNECTION
                _isVpnActive.value = false
                Log.e("VPNViewModel", "Error refreshing VPN state", e)
            }
        }
    }

    /**
     * Inicia a VPN e atualiza estado automaticamente.
     */
    fun startVPN(tunnelData: ServerInfo) {
        viewModelScope.launch {
            // Without a prior initVPN, starting only logs, and the state is left unchanged.
            if (wireguardManager != null) {
                wireguardManager!!.start(tunnelData)
                refreshVPNState()
            } else {
                Log.e("VPNViewModel", "wireguardManager null when starting VPN")
            }
        }
    }

    /**
     * Para a VPN e sincroniza estado automaticamente.
     */
    fun stopVPN() {
        viewModelScope.launch {
            try {
                Log.d("VPNViewModel", "Attempting to stop VPN. Current status: ${_vpnState.value}")
                wireguardManager?.stop()
                refreshVPNState()
            } catch (e: Exception) {
                Log.e("VPNViewModel", "Error stopping VPN", e)
                // The state is re-read whether stop succeeds or throws, so the UI reflects the
                // manager either way.
                refreshVPNState()
            }
        }
    }
}
