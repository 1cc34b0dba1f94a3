// Stand-in for the WireGuard tunnel library's configuration parser (com.wireguard.android:tunnel,
// which no registry here serves): reads the wg-quick text into its [Interface] and [Peer] sections
// of key-value pairs. Keys are not decoded, since no tunnel is really built (see GoBackend).
package com.wireguard.config

import java.io.InputStream

class Config private constructor(
    val interfaceSection: Map<String, String>,
    val peers: List<Map<String, String>>
) {
    companion object {
        @JvmStatic
        @Throws(BadConfigException::class)
        fun parse(stream: InputStream): Config {
            var section: MutableMap<String, String>? = null
            var interfaceSection: MutableMap<String, String>? = null
            val peers = ArrayList<Map<String, String>>()
            stream.bufferedReader().readLines().map { it.substringBefore('#').trim() }.filter { it.isNotEmpty() }.forEach { line ->
                when {
                    line.equals("[Interface]", ignoreCase = true) -> section = LinkedHashMap<String, String>().also { interfaceSection = it }
                    line.equals("[Peer]", ignoreCase = true) -> section = LinkedHashMap<String, String>().also { peers.add(it) }
                    '=' in line && section != null -> section!![line.substringBefore('=').trim()] = line.substringAfter('=').trim()
                    else -> throw BadConfigException("Unexpected line: $line")
                }
            }
            return Config(interfaceSection ?: throw BadConfigException("No [Interface] section"), peers)
        }
    }
}

class BadConfigException(message: String) : Exception(message)
