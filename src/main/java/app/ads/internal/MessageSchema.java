/*
 * Per-type operations on messages of type T: equality, hashing, initialization checks, merging
 * from a reader or another message, freezing, writing, sizing, creating, and parsing bytes from
 * offset up to limit.
 */
package app.ads.internal;

public interface MessageSchema<T>
{
	boolean isEqual(T message, T other);
	int computeHash(T message);
	boolean isInitialized(T message);
	void mergeFrom(T message, FieldReader reader, ExtensionLookup extensions);
	void makeImmutable(T message);
	void mergeInto(T message, T other);
	void writeTo(T message, FieldWriter writer);
	int getSerializedSize(T message);
	T newInstance();
	void parseFrom(T message, byte[] data, int offset, int limit, ParseRegisters registers);
}
