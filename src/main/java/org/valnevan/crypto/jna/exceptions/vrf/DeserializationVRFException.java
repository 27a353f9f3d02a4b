/*
 * Fixed-message VRFException that VRFExceptionMapper returns for result code -4.
 */
package org.valnevan.crypto.jna.exceptions.vrf;

public class DeserializationVRFException extends VRFException {
    public DeserializationVRFException() {
        super("Deserialization error in VRF operation.");
    }
}
