/* Stand-in for the ads SDK (not served): a byte array read from a position. */
package app.ads.internal;

public final class ByteScanner {
    public byte[] data;
    public int position;
    public int limit;

    public ByteScanner(int capacity, int limit) {
        data = new byte[capacity];
        this.limit = limit;
    }

    /** Rewinds to the start with a new limit, growing the array when it is too small. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        position = 0;
        this.limit = limit;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xff;
    }

    public long readUnsignedInt() {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value = value << 8 | readUnsignedByte();
        }
        return value;
    }

    public long readLittleEndianUnsignedInt() {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value |= (long) readUnsignedByte() << (8 * i);
        }
        return value;
    }
}
