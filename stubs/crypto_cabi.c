/*
 * Stand-in for the native crypto_cabi library, which can't be had here. It exports the functions
 * that the Java interfaces VRF, StandardFunctions, Shuffle and Ed25519 bind, with the result codes
 * that the exception mappers expect. BLAKE2b-256, the fallback indices and Ed25519 hand on to
 * libsodium. The ring VRF runs node on ring_vrf.mjs (RING_VRF_SCRIPT, set by the Makefile), which
 * hands on to the npm package @typeberry/native: the given PCS params file is read, but the package
 * computes with its own built-in parameters, and it checks signatures over empty aux data only.
 */
#define _GNU_SOURCE
#include <errno.h>
#include <fcntl.h>
#include <spawn.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/wait.h>
#include <unistd.h>
#include <sodium.h>

extern char **environ;

/* Reads the whole PCS params file: -6 when it does not exist, -7 when it can't be read. */
static int read_params(const char *path) {
    FILE *file = fopen(path, "rb");
    if (file == NULL) return errno == ENOENT ? -6 : -7;
    char buffer[4096];
    while (fread(buffer, 1, sizeof buffer, file) == sizeof buffer) {}
    int failed = ferror(file);
    fclose(file);
    return failed ? -7 : 0;
}

/* Runs node on ring_vrf.mjs with args and reads its answer: -8 when node or the package fails. */
static int run_node(char *args[], unsigned char *answer, size_t answer_len) {
    int fds[2];
    if (pipe2(fds, O_CLOEXEC) != 0) return -8;
    posix_spawn_file_actions_t actions;
    posix_spawn_file_actions_init(&actions);
    posix_spawn_file_actions_adddup2(&actions, fds[1], STDOUT_FILENO);
    pid_t pid;
    int spawned = posix_spawnp(&pid, "node", &actions, NULL, args, environ);
    posix_spawn_file_actions_destroy(&actions);
    close(fds[1]);
    size_t got = 0;
    while (spawned == 0 && got < answer_len) {
        ssize_t n = read(fds[0], answer + got, answer_len - got);
        if (n > 0) got += (size_t) n;
        else if (n == 0 || errno != EINTR) break;
    }
    close(fds[0]);
    if (spawned != 0) return -8;
    int status;
    while (waitpid(pid, &status, 0) < 0) {
        if (errno != EINTR) return -8;
    }
    return WIFEXITED(status) && WEXITSTATUS(status) == 0 && got == answer_len ? 0 : -8;
}

int make_ring_root(const char *pcs_param_file_path, const unsigned char **public_keys, int num_keys,
                   unsigned char *out) {
    if (pcs_param_file_path == NULL || public_keys == NULL || out == NULL) return -1;
    for (int i = 0; i < num_keys; i++) {
        if (public_keys[i] == NULL) return -1;
    }
    int code = read_params(pcs_param_file_path);
    if (code != 0) return code;
    char *keys = malloc(64 * (size_t) num_keys + 1);
    if (keys == NULL) return -8;
    keys[0] = '\0';
    for (int i = 0; i < num_keys; i++) sodium_bin2hex(keys + 64 * i, 65, public_keys[i], 32);
    unsigned char answer[1 + 144];
    char *args[] = {"node", RING_VRF_SCRIPT, "root", keys, NULL};
    code = run_node(args, answer, sizeof answer);
    free(keys);
    if (code != 0) return code;
    if (answer[0] != 0) return -5;
    memcpy(out, answer + 1, 144);
    return 0;
}

int ring_vrf_verify(int ring_size, const char *pcs_params_file_path, const unsigned char *commitment,
                    const unsigned char *vrf_input_data, int vrf_input_data_len,
                    const unsigned char *aux_data, int aux_data_len, const unsigned char *signature,
                    unsigned char *out) {
    if (pcs_params_file_path == NULL || commitment == NULL || signature == NULL || out == NULL
            || (vrf_input_data == NULL && vrf_input_data_len > 0) || (aux_data == NULL && aux_data_len > 0))
        return -1;
    int code = read_params(pcs_params_file_path);
    if (code != 0) return code;
    if (aux_data_len > 0) return -100; /* the package checks signatures over empty aux data only */
    char size[12], commitment_hex[2 * 144 + 1], signature_hex[2 * 784 + 1];
    char *input_hex = malloc(2 * (size_t) vrf_input_data_len + 1);
    if (input_hex == NULL) return -8;
    snprintf(size, sizeof size, "%d", ring_size);
    sodium_bin2hex(commitment_hex, sizeof commitment_hex, commitment, 144);
    sodium_bin2hex(signature_hex, sizeof signature_hex, signature, 784);
    sodium_bin2hex(input_hex, 2 * (size_t) vrf_input_data_len + 1, vrf_input_data, (size_t) vrf_input_data_len);
    unsigned char answer[1 + 32];
    char *args[] = {"node", RING_VRF_SCRIPT, "verify", size, commitment_hex, signature_hex, input_hex, NULL};
    code = run_node(args, answer, sizeof answer);
    free(input_hex);
    if (code != 0) return code;
    if (answer[0] != 0) return -100;
    memcpy(out, answer + 1, 32);
    return 0;
}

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
