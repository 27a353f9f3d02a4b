/*
 * Fixed-message VRFException that VRFExceptionMapper returns for result code -1.
 */
package org.valnevan.crypto.jna.exceptions.vrf;

public class NullPointerVRFException extends VRFException {
    public NullPointerVRFException() {
        super("Null pointer encountered in VRF operation.");
    }
}
