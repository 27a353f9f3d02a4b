/*
 * Fixed-message VRFException that VRFExceptionMapper returns for result code -3.
 */
package org.valnevan.crypto.jna.exceptions.vrf;

public class OutputBufferTooSmallVRFException extends VRFException {
    public OutputBufferTooSmallVRFException() {
        super("Output buffer is too small.");
    }
}
