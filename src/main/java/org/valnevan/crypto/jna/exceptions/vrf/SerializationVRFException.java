/*
 * Fixed-message VRFException that VRFExceptionMapper returns for result code -5.
 */
package org.valnevan.crypto.jna.exceptions.vrf;

public class SerializationVRFException extends VRFException {
    public SerializationVRFException() {
        super("Serialization error in VRF operation.");
    }
}
