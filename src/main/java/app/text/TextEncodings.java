/*
 * Fixes UTF-8 as the app's shared default character set constant.
 */
package app.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextEncodings {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private TextEncodings() {
    }
}
