package org.valnevan.crypto.jna;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;
import org.valnevan.crypto.jna.exceptions.ed25519.InvalidPublicKeyEd25519Exception;
import org.valnevan.crypto.jna.exceptions.ed25519.VerificationFailedEd25519Exception;
import org.valnevan.crypto.jna.exceptions.shuffle.PanicOccurredException;

class CryptoTest {
    private static final HexFormat HEX = HexFormat.of();

    // RFC 8032, section 7.1, test 2.
    private static final byte[] RFC8032_KEY = HEX.parseHex("3d4017c3e843895a92b70aa74d1b7ebc9c982ccf2ec4968cc0cd55f12af4660c");
    private static final byte[] RFC8032_SIGNATURE = HEX.parseHex(
            "92a009a9f0d4cab8720e820b5f642540a2b27b5416503f8fb3762223ebdb69da"
                    + "085ac1e43e15996e458f3613d0f11d8c387b2eaeb4302aeeb00d291612bb0c00");

    @Test
    void computesBlake2b256() throws Exception {
        assertArrayEquals(HEX.parseHex("bddd813c634239723171ef3fee98579b94964e3bb1cb3e427262c8c068d52319"),
                Crypto.computeBlake2b256("abc".getBytes(StandardCharsets.US_ASCII)));
    }

    @Test
    void generatesFallbackIndices() throws Exception {
        byte[] seed = new byte[32];
        for (int i = 0; i < seed.length; i++) {
            seed[i] = (byte) i;
        }
        assertArrayEquals(new int[] {1, 4, 1, 4, 4, 2, 3, 4, 0, 3, 0, 2}, Crypto.generateSafroleFallbackModeIndices(seed, 12, 6));
        assertThrows(PanicOccurredException.class, () -> Crypto.generateSafroleFallbackModeIndices(seed, 12, 0));
    }

    @Test
    void verifiesEd25519Signature() {
        assertDoesNotThrow(() -> Crypto.ed25519VerifySignature(RFC8032_KEY, RFC8032_SIGNATURE, new byte[] {0x72}));
        assertThrows(VerificationFailedEd25519Exception.class,
                () -> Crypto.ed25519VerifySignature(RFC8032_KEY, RFC8032_SIGNATURE, new byte[] {0x73}));
    }

    @Test
    void rejectsEd25519KeyOffTheCurve() {
        byte[] notAPoint = new byte[32];
        notAPoint[0] = 2; // y = 2 has no x on the curve
        assertThrows(InvalidPublicKeyEd25519Exception.class,
                () -> Crypto.ed25519VerifySignature(notAPoint, RFC8032_SIGNATURE, new byte[] {0x72}));
    }
}
