/*
 * Binds the native Ed25519 check, which returns 0 on success.
 */
package org.valnevan.crypto.jna;

public interface Ed25519 {
    int ed25519_verify_signature(byte[] publicKey, byte[] signature, byte[] message, int messageLen);
}
