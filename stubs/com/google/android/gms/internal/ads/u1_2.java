/* Stand-in for the ads SDK (not served): extractor helpers. */
package com.google.android.gms.internal.ads;

import java.io.EOFException;

import app.ads.internal.ExtractorSource;

public final class u1_2 {
    /** Peeks length bytes; at the end of the input: false when that is allowed, else EOFException. */
    public static boolean r(ExtractorSource input, byte[] target, int length, boolean allowEndOfInput) throws EOFException {
        for (int done = 0; done < length; ) {
            int count = input.peek(target, done, length - done);
            if (count == -1) {
                if (allowEndOfInput) {
                    return false;
                }
                throw new EOFException();
            }
            done += count;
        }
        return true;
    }
}
