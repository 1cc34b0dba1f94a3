// Stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel, which no registry here
// serves). See GoBackend.
package com.wireguard.android.backend

interface Tunnel {
    enum class State { DOWN, TOGGLE, UP }

    fun getName(): String

    fun onStateChange(newState: State)

    companion object {
        private val NAME_PATTERN = Regex("[a-zA-Z0-9_=+.-]{1,15}")

        fun isNameInvalid(name: CharSequence): Boolean = !NAME_PATTERN.matches(name)
    }
}
