/*
 * Shuffle error for code -2; inside this package it shadows java.lang.NullPointerException.
 */
package org.valnevan.crypto.jna.exceptions.shuffle;

public class NullPointerException extends ShuffleFunctionsException {
    public NullPointerException() {
        super("Null pointer encountered in standard function.");
    }
}
