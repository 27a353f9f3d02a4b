/*
 * Checked base exception carrying a caller-supplied message; every VRF exception here extends it.
 */
package org.valnevan.crypto.jna.exceptions.vrf;

public class VRFException extends Exception {
    public VRFException(String message) {
        super(message);
    }
}
