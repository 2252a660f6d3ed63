package com.quabeno.storage;

import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * Clave univoca de un cofre virtual: quien lo posee (un jugador o `null` si es global/compartido)
 * y el codigo alfanumerico que lo identifica. Es la clave del indice en memoria de los cofres.
 *
 * @param owner UUID del jugador dueno, o `null` para un cofre global.
 * @param code  codigo alfanumerico del cofre.
 */
public record VaultKey(UUID owner, String code) {

    public static final int MAX_CODE_LENGTH = 32;
    private static final String VALID_CODE_PATTERN = "[A-Za-z0-9\\-_.]+";
    private static final String CODE_ALPHABET = "abcdefghijklmnopqrstuvwxyz0123456789";

    public VaultKey {
        // A null code becomes "" so equality, hashing and toString never see null. The constructor
        // does not normalize, so a key built directly only matches keys from global/privateOf if
        // its code is already trimmed and lowercase.
        code = code == null ? "" : code;
    }

    /** Cofre global/compartido (no pertenece a ningun jugador). */
    public static VaultKey global(String code) {
        return new VaultKey(null, normalize(code));
    }

    /** Cofre privado de un jugador concreto. */
    public static VaultKey privateOf(UUID owner, String code) {
        return new VaultKey(owner, normalize(code));
    }

    /** El codigo se recorta y se normaliza a minusculas: localizar cofres no distingue mayus/minus. */
    public static String normalize(String code) {
        return code == null ? "" : code.trim().toLowerCase(Locale.ROOT);
    }

    /** Un codigo de vault solo admite alfanumericos y los separadores `-`, `_` y `.`. */
    public static boolean isValid(String code) {
        if (code == null) return false;
        // Validation runs on the normalized form, so surrounding spaces and uppercase letters are
        // accepted. The length limit applies after trimming.
        String normalized = normalize(code);
        return !normalized.isEmpty()
                && normalized.length() <= MAX_CODE_LENGTH
                && normalized.matches(VALID_CODE_PATTERN);
    }

    /** Genera un codigo alfanumerico aleatorio (para los cofres que spawnean naturalmente). */
    public static String randomCode(int length) {
        return randomCode(length, new Random());
    }

    /** Genera un codigo alfanumerico aleatorio con un {@link Random} dado (testeable). */
    public static String randomCode(int length, Random rng) {
        // Zero or negative lengths are rejected, so a code is never empty.
        if (length <= 0) {
            throw new IllegalArgumentException("length must be positive");
        }
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Draws from 36 lowercase characters, so the result already equals its own
            // normalize(). At length 6 there are 36^6 = 2,176,782,336 possible codes.
            sb.append(CODE_ALPHABET.charAt(rng.nextInt(CODE_ALPHABET.length())));
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return (owner == null ? "global" : "private:" + owner) + ":" + code;
    }
}
