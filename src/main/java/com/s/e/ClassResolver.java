package com.s.e;

/**
 * Resolves hidden classes by number. Their names are kept out of this code base, so nothing is
 * resolved here.
 */
public final class ClassResolver {
    private ClassResolver() {}

    public static Object resolve(char key, int length, int offset) {
        throw new UnsupportedOperationException("hidden class " + (int) key + "/" + length + "/" + offset + " is not part of this build");
    }
}
