/* Stand-in for the ads SDK (not served): a media stream that breaks its format. */
package app.ads.internal;

import java.io.IOException;

public final class MalformedStreamException extends IOException {
    private MalformedStreamException(String message) {
        super(message);
    }

    public static MalformedStreamException create(String message) {
        return new MalformedStreamException(message);
    }
}
