/*
 * Fixed-message VRFException that VRFExceptionMapper returns for result code -100.
 */
package org.valnevan.crypto.jna.exceptions.vrf;

public class VerificationFailedVRFException extends VRFException {
    public VerificationFailedVRFException() {
        super("Verification failed in VRF operation.");
    }
}
