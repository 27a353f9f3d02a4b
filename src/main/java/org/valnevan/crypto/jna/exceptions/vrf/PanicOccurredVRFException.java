/*
 * Fixed-message VRFException that VRFExceptionMapper returns for result code -10.
 */
package org.valnevan.crypto.jna.exceptions.vrf;

public class PanicOccurredVRFException extends VRFException {
    public PanicOccurredVRFException() {
        super("Panic occurred during VRF operation.");
    }
}
