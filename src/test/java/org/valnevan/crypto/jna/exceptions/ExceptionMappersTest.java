/*
 * Checks four static mappers that turn native result codes into exceptions: each listed code must
 * give its own exact subclass, an unlisted code must give exactly the package's base type with a
 * message ending in that code, and the result handler must accept 0 without throwing. One shared
 * helper pairs codes with expected classes by position, so each test only declares its table.
 */
package org.valnevan.crypto.jna.exceptions;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.IntFunction;

import org.junit.jupiter.api.Test;
import org.valnevan.crypto.jna.exceptions.ed25519.*;
import org.valnevan.crypto.jna.exceptions.shuffle.ShuffleFunctionsExceptionMapper;
import org.valnevan.crypto.jna.exceptions.standard_functions.StandardFunctionsExceptionMapper;
import org.valnevan.crypto.jna.exceptions.vrf.*;

class ExceptionMappersTest {

    /** codes.get(i) must give types.get(i); unlisted must give exactly the base type, naming the code. */
    private static void assertMaps(IntFunction<Exception> mapper, List<Integer> codes, List<Class<?>> types, Class<?> base, int unlisted) {
        // The two lists are paired by index, so they must have equal length; a shorter types list
        // would throw IndexOutOfBoundsException instead of failing cleanly.
        for (int i = 0; i < codes.size(); i++) {
            // Class equality, not instanceof, so a mapper returning a subclass or superclass of
            // the expected type still fails; the code in the message identifies the failing entry.
            assertEquals(types.get(i), mapper.apply(codes.get(i)).getClass(), "code " + codes.get(i));
        }
        Exception unknown = mapper.apply(unlisted);
        // Exact equality again, so an unlisted code must not fall through to any specific
        // subclass.
        assertEquals(base, unknown.getClass());
        // The actual message is passed as the failure text, so a mismatch shows what the mapper
        // produced.
        assertTrue(unknown.getMessage().endsWith("Result code: " + unlisted), unknown.getMessage());
    }

    @Test
    void mapsVrfCodes() {
        // Codes run -1 to -10, then jump to -100; -42 sits in that gap and must map to
        // VRFException.
        assertMaps(VRFExceptionMapper::getExceptionForCode,
                List.of(-1, -2, -3, -4, -5, -6, -7, -8, -9, -10, -100),
                List.of(NullPointerVRFException.class, InvalidCStringVRFException.class, OutputBufferTooSmallVRFException.class,
                        DeserializationVRFException.class, SerializationVRFException.class, FileNotFoundVRFException.class,
                        ReadVRFException.class, ContextInitializationVRFException.class, HashOutputConversionVRFException.class,
                        PanicOccurredVRFException.class, VerificationFailedVRFException.class),
                VRFException.class, -42);
        // 0 is the success code and must not throw.
        assertDoesNotThrow(() -> VRFExceptionMapper.handleVRFResult(0));
    }

    @Test
    void mapsEd25519Codes() {
        // -4 lies between listed codes, so this checks that a gap inside the range is not mapped
        // to a neighbour.
        assertMaps(Ed25519FunctionsExceptionMapper::getExceptionForCode,
                List.of(-1, -2, -3, -5),
                List.of(InvalidPublicKeyEd25519Exception.class, InvalidSignatureEd25519Exception.class,
                        VerificationFailedEd25519Exception.class, PanicOccurredEd25519Exception.class),
                Ed25519FunctionsException.class, -4);
        assertDoesNotThrow(() -> Ed25519FunctionsExceptionMapper.handleResult(0));
    }

    @Test
    void mapsShuffleCodes() {
        // Here the unlisted probe is the positive code 9, checking that positive values also reach
        // the base type.
        assertMaps(ShuffleFunctionsExceptionMapper::getExceptionForCode,
                List.of(-1, -2, -3, -4, -5),
                List.of(org.valnevan.crypto.jna.exceptions.shuffle.OutputBufferTooSmallException.class,
                        org.valnevan.crypto.jna.exceptions.shuffle.NullPointerException.class,
                        org.valnevan.crypto.jna.exceptions.shuffle.HasherInitializationException.class,
                        org.valnevan.crypto.jna.exceptions.shuffle.HashFinalizationException.class,
                        org.valnevan.crypto.jna.exceptions.shuffle.PanicOccurredException.class),
                org.valnevan.crypto.jna.exceptions.shuffle.ShuffleFunctionsException.class, 9);
        assertDoesNotThrow(() -> ShuffleFunctionsExceptionMapper.handleResult(0));
    }

    @Test
    void mapsStandardFunctionCodes() {
        // Same five codes as shuffle but from the standard_functions package, with -7 as the
        // unlisted probe.
        assertMaps(StandardFunctionsExceptionMapper::getExceptionForCode,
                List.of(-1, -2, -3, -4, -5),
                List.of(org.valnevan.crypto.jna.exceptions.standard_functions.OutputBufferTooSmallException.class,
                        org.valnevan.crypto.jna.exceptions.standard_functions.NullPointerException.class,
                        org.valnevan.crypto.jna.exceptions.standard_functions.HasherInitializationException.class,
                        org.valnevan.crypto.jna.exceptions.standard_functions.HashFinalizationException.class,
                        org.valnevan.crypto.jna.exceptions.standard_functions.PanicOccurredException.class),
                org.valnevan.crypto.jna.exceptions.standard_functions.StandardFunctionsException.class, -7);
        assertDoesNotThrow(() -> StandardFunctionsExceptionMapper.handleResult(0));
    }
}
