/*
 * Seven states a VPN connection can be in, by name.
 */
package mz.cleanmind.com.core.utils

enum class VPNStatus {
    PREPARE,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    NO_CONNECTION,
    REFRESHING
}
