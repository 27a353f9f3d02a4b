/*
 * Base type for every failure raised from the native Ed25519 verification call.
 */
package org.valnevan.crypto.jna.exceptions.ed25519;

public class Ed25519FunctionsException extends Exception {
    public Ed25519FunctionsException(String message) {
        super(message);
    }
}
