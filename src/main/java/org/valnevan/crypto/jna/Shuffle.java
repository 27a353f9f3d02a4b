/*
 * Binds the native index generator, which fills output and returns a status code.
 */
package org.valnevan.crypto.jna;

public interface Shuffle {
    int generate_safrole_fallback_mode_indices(byte[] seed, int seedLen, int n, int t, int[] output, int outputLen);
}
