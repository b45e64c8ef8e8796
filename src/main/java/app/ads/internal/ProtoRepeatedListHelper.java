/*
 * Repeated-field operations over ProtoList values stored in a message at a numeric offset: merging
 * two lists, freezing a list, and swapping in a writable copy.
 */
package app.ads.internal;

import java.util.List;

public final class ProtoRepeatedListHelper extends RepeatedFieldAccess
{
	@Override
	public final <E> void mergeLists(Object message, Object data, long index)
	{
		ProtoList oldValue = (ProtoList)com.google.android.gms.internal.ads.e2_2.n(message, index);
		List newValue = (ProtoList)com.google.android.gms.internal.ads.e2_2.n(data, index);
		int oldSize = oldValue.size();
		int newSize = newValue.size();
		// If only data's list has elements, the message ends up with that list object itself, not
		// a copy; e.g. old size 0 and new size 3 selects newValue.
		if (oldSize > 0 && newSize > 0)
		{
			if (!oldValue.isModifiable())
			{
				oldValue = oldValue.withCapacity(newSize + oldSize);
			}
			oldValue.addAll(newValue);
		}
		List merged = oldSize > 0 ? oldValue : newValue;
		com.google.android.gms.internal.ads.e2_2.c.z(message, index, merged);
	}
	@Override
	public final void makeImmutable(Object obj, long offset)
	{
		((ProtoList)com.google.android.gms.internal.ads.e2_2.n(obj, offset)).makeImmutable();
	}
	@Override
	public final <L> List<L> getMutableList(Object message, long offset)
	{
		ProtoList protoList = (ProtoList)com.google.android.gms.internal.ads.e2_2.n(message, offset);
		if (!protoList.isModifiable())
		{
			// Capacity doubles the current size, or is 10 for an empty list; e.g. size 4 gives 8.
			int capacity = 10;
			int size = protoList.size();
			if (size != 0)
			{
				capacity = size + size;
			}
			protoList = protoList.withCapacity(capacity);
			com.google.android.gms.internal.ads.e2_2.c.z(message, offset, protoList);
		}
		return protoList;
	}
}
