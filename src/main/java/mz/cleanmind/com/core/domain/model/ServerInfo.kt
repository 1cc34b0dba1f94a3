package mz.cleanmind.com.core.domain.model

/**
 * The VPN server a tunnel connects to, known by name.
 */
data class ServerInfo(val name: String)
