/*
 * Fixed-message VRFException that VRFExceptionMapper returns for result code -8.
 */
package org.valnevan.crypto.jna.exceptions.vrf;

public class ContextInitializationVRFException extends VRFException {
    public ContextInitializationVRFException() {
        super("Context initialization error in VRF operation.");
    }
}
