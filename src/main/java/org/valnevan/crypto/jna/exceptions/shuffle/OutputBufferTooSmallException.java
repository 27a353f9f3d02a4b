/*
 * Shuffle error for code -1, raised when the native output buffer is too small.
 */
package org.valnevan.crypto.jna.exceptions.shuffle;

public class OutputBufferTooSmallException extends ShuffleFunctionsException {


    public OutputBufferTooSmallException() {
        super("Output buffer is too small.");
    }

}
