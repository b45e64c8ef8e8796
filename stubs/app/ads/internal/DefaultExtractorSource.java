/* Stand-in for the ads SDK (not served): a media input over a byte array. */
package app.ads.internal;

import java.io.EOFException;

public final class DefaultExtractorSource implements ExtractorSource {
    private final byte[] data;
    private int position;
    private int peekPosition;

    public DefaultExtractorSource(byte[] data) {
        this.data = data;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getPeekPosition() {
        return peekPosition;
    }

    @Override
    public void resetPeekPosition() {
        peekPosition = position;
    }

    @Override
    public int skip(int length) {
        if (position >= data.length) {
            return -1;
        }
        int skipped = Math.min(length, data.length - position);
        position += skipped;
        peekPosition = position;
        return skipped;
    }

    @Override
    public int peek(byte[] target, int offset, int length) {
        if (peekPosition >= data.length) {
            return -1;
        }
        int count = Math.min(length, data.length - peekPosition);
        System.arraycopy(data, peekPosition, target, offset, count);
        peekPosition += count;
        return count;
    }

    public boolean skipFully(int length, boolean allowEndOfInput) throws EOFException {
        if (position + length > data.length) {
            if (allowEndOfInput) {
                return false;
            }
            throw new EOFException();
        }
        position += length;
        peekPosition = position;
        return true;
    }
}
