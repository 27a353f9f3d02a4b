/*
 * Fixed-message VRFException that VRFExceptionMapper returns for result code -2.
 */
package org.valnevan.crypto.jna.exceptions.vrf;

public class InvalidCStringVRFException extends VRFException {
    public InvalidCStringVRFException() {
        super("Invalid C string encountered in VRF operation.");
    }
}
