/*
 * Binds native hashing, which writes into output and returns a status code.
 */
package org.valnevan.crypto.jna;

public interface StandardFunctions{
    int compute_blake2b256(
            byte[] entropy,
            int entropyLen,
            byte[] output
    );
}
