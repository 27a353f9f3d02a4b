/*
 * Standard-function error for code -1, raised when the native output buffer is too small.
 */
package org.valnevan.crypto.jna.exceptions.standard_functions;

public class OutputBufferTooSmallException extends StandardFunctionsException {


    public OutputBufferTooSmallException() {
        super("Output buffer is too small.");
    }

}
