/*
 * Stand-in for the native crypto_cabi library, which can't be had here. It exports the functions
 * that the Java interfaces VRF, StandardFunctions, Shuffle and Ed25519 bind, with the result codes
 * that the exception mappers expect. BLAKE2b-256, the fallback indices and Ed25519 hand on to
 * libsodium.
 */
#include <stdint.h>
#include <string.h>
#include <sodium.h>

int compute_blake2b256(const unsigned char *entropy, int entropy_len, unsigned char *output) {
    crypto_generichash_state state;
    if (output == NULL || (entropy == NULL && entropy_len > 0)) return -2;
    if (crypto_generichash_init(&state, NULL, 0, 32) != 0) return -3;
    if (entropy_len > 0) crypto_generichash_update(&state, entropy, (unsigned long long) entropy_len);
    if (crypto_generichash_final(&state, output, 32) != 0) return -4;
    return 0;
}

/* output[i] = the first 4 bytes (little-endian) of BLAKE2b-256(seed || i as 4 bytes LE), mod t. */
int generate_safrole_fallback_mode_indices(const unsigned char *seed, int seed_len, int n, int t,
                                           int *output, int output_len) {
    if (output_len < n) return -1;
    if ((seed == NULL && seed_len > 0) || (output == NULL && n > 0)) return -2;
    if (t <= 0) return -5;
    for (int i = 0; i < n; i++) {
        crypto_generichash_state state;
        unsigned char index[4] = {i & 0xff, (i >> 8) & 0xff, (i >> 16) & 0xff, (i >> 24) & 0xff};
        unsigned char hash[32];
        if (crypto_generichash_init(&state, NULL, 0, 32) != 0) return -3;
        if (seed_len > 0) crypto_generichash_update(&state, seed, (unsigned long long) seed_len);
        crypto_generichash_update(&state, index, 4);
        if (crypto_generichash_final(&state, hash, 32) != 0) return -4;
        uint32_t value = hash[0] | (hash[1] << 8) | (hash[2] << 16) | ((uint32_t) hash[3] << 24);
        output[i] = (int) (value % (uint32_t) t);
    }
    return 0;
}

/* The group order L, little-endian: a signature's S half must be below it. */
static const unsigned char GROUP_ORDER[32] = {
    0xed, 0xd3, 0xf5, 0x5c, 0x1a, 0x63, 0x12, 0x58, 0xd6, 0x9c, 0xf7, 0xa2, 0xde, 0xf9, 0xde, 0x14,
    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x10};

static int below_group_order(const unsigned char *s) {
    for (int i = 31; i >= 0; i--) {
        if (s[i] != GROUP_ORDER[i]) return s[i] < GROUP_ORDER[i];
    }
    return 0;
}

int ed25519_verify_signature(const unsigned char *public_key, const unsigned char *signature,
                             const unsigned char *message, int message_len) {
    if (public_key == NULL || !crypto_core_ed25519_is_valid_point(public_key)) return -1;
    if (signature == NULL || !below_group_order(signature + 32)) return -2;
    if (crypto_sign_verify_detached(signature, message, (unsigned long long) message_len, public_key) != 0)
        return -3;
    return 0;
}
