package com.zenvevex.wireguard;

/**
 * Class for accessing Android resources which are common between the build and run
 * time environments.
 */
public final class R {
    private R() {}
}
