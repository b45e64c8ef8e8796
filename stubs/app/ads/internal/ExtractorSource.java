/* Stand-in for the ads SDK (not served): a media input read and peeked at. */
package app.ads.internal;

public interface ExtractorSource {
    long getPosition();

    long getPeekPosition();

    void resetPeekPosition();

    /** Skips up to length bytes; -1 at the end of the input. */
    int skip(int length);

    /** Copies up to length bytes from the peek position on; -1 at the end of the input. */
    int peek(byte[] target, int offset, int length);
}
