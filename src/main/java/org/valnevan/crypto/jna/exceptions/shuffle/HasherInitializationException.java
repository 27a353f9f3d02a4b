/*
 * Shuffle exception for native code -3, a hasher initialization failure.
 */
package org.valnevan.crypto.jna.exceptions.shuffle;

public class HasherInitializationException extends ShuffleFunctionsException {
    public HasherInitializationException() {
        super("Error initializing hasher.");
    }
}
