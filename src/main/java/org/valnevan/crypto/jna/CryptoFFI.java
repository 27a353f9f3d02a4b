/*
 * Merges the four function interfaces into one JNA binding, loaded once from crypto_cabi.
 */
package org.valnevan.crypto.jna;

import com.sun.jna.Library;
import com.sun.jna.Native;

public interface CryptoFFI extends VRF, Library, StandardFunctions, Shuffle, Ed25519 {
    CryptoFFI INSTANCE = Native.loadLibrary("crypto_cabi", CryptoFFI.class);
}
