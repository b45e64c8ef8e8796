/*
 * Parses Ogg page headers from an ExtractorSource into public fields and scans forward for the
 * next page's capture pattern. readHeader clears the previous values, then fills headerType,
 * granulePosition, the segment table and the derived header and payload lengths. findPageStart
 * moves the input to a candidate page so readHeader can follow. Both reuse the one scratch buffer,
 * whose contents each call overwrites.
 */
package app.ads.internal;

import java.io.EOFException;

public final class OggPageHeader
{

	public int headerType;
	public long granulePosition;

	public int segmentCount;

	public int headerSize;
	public int payloadSize;
	/**
	 * Sized 255, the largest value the unsigned segment-count byte can hold, so the table loop
	 * never indexes past its end.
	 */
	public final int[] segmentSizes;

	public final ByteScanner scratch;
	public OggPageHeader()
	{
		segmentSizes = new int[255];
		scratch = new ByteScanner(255, 0);
	}
	public final void reset()
	{
		headerType = 0;
		granulePosition = 0L;
		segmentCount = 0;
		headerSize = 0;
		payloadSize = 0;
	}
	public final boolean readHeader(ExtractorSource input, boolean quiet) throws EOFException , MalformedStreamException
	{
		this.reset();
		// The fixed part is 27 bytes: four for the pattern, one revision, one type, eight granule
		// bytes, twelve skipped, one segment count.
		this.scratch.reset(27);
		// 1332176723 is the "OggS" capture pattern.
		if (com.google.android.gms.internal.ads.u1_2.r(input, this.scratch.data, 27, quiet) && this.scratch.readUnsignedInt() == 1332176723L)
		{
			if (this.scratch.readUnsignedByte() != 0)
			{
				// With quiet true an unsupported revision yields false instead of an exception.
				if (!quiet)
				{
					throw MalformedStreamException.create("unsupported bit stream revision");
				}
				return false;
			}
			this.headerType = this.scratch.readUnsignedByte();
			// The granule position is stored as eight little-endian bytes.
			byte[] data = this.scratch.data;
			int position = this.scratch.position;
			this.scratch.position = position + 8;
			this.granulePosition = (data[position + 1] & 0xffL) << 8 | data[position] & 0xffL | (data[position + 2] & 0xffL) << 16 | (data[position + 3] & 0xffL) << 24 | (data[position + 4] & 0xffL) << 32
					| (data[position + 5] & 0xffL) << 40 | (data[position + 6] & 0xffL) << 48 | (data[position + 7] & 0xffL) << 56;
			// These three four-byte fields are read only to move past them.
			this.scratch.readLittleEndianUnsignedInt();
			this.scratch.readLittleEndianUnsignedInt();
			this.scratch.readLittleEndianUnsignedInt();
			this.segmentCount = this.scratch.readUnsignedByte();
			// Example: segmentCount 3 with sizes 255, 255 and 10 gives headerSize 30 and
			// payloadSize 520.
			this.headerSize = this.segmentCount + 27;
			this.scratch.reset(this.segmentCount);
			if (com.google.android.gms.internal.ads.u1_2.r(input, this.scratch.data, this.segmentCount, quiet))
			{
				for (int i = 0; i < this.segmentCount; i++)
				{
					this.segmentSizes[i] = this.scratch.readUnsignedByte();
					this.payloadSize += this.segmentSizes[i];
				}
				return true;
			}
		}
		// On false some fields may still hold values set during this attempt.
		return false;
	}
	public final boolean findPageStart(ExtractorSource input, long limit) throws EOFException
	{
		com.google.android.gms.internal.ads.e_2.a(input.getPosition() == input.getPeekPosition());
		this.scratch.reset(4);
		// A limit of -1 means unbounded; otherwise scanning stops once fewer than four bytes
		// remain, e.g. limit 100 at position 96 ends the loop.
		while ((limit == -1L || input.getPosition() + 4L < limit) && com.google.android.gms.internal.ads.u1_2.r(input, this.scratch.data, 4, true))
		{
			// Rewinds the scratch cursor, which readUnsignedInt advanced on the previous pass, so
			// each test reads from index 0.
			this.scratch.setPosition(0);
			if (this.scratch.readUnsignedInt() == 1332176723L)
			{
				// Resets the peek position before reporting a match, so the next read begins with
				// the pattern.
				input.resetPeekPosition();
				return true;
			}
			((DefaultExtractorSource)input).skipFully(1, false);
		}
		// No page found: skip to the limit or to the end of the input.
		while ((limit == -1L || input.getPosition() < limit) && input.skip(1) != -1)
		{
		}
		// Reached after skipping; the input then sits at the limit or at the end of its data.
		return false;
	}
}
