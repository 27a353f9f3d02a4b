/*
 * Fixed-message VRFException that VRFExceptionMapper returns for result code -7.
 */
package org.valnevan.crypto.jna.exceptions.vrf;

public class ReadVRFException extends VRFException {
    public ReadVRFException() {
        super("Error reading file during VRF operation.");
    }
}
