package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

/**
 * Stub for {@link AttributionInfoApi}.
 */
public abstract class AttributionInfoStub extends BinderStub implements AttributionInfoApi
{
	@Override
	public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
	{
		if (code == 2)
		{
			String text = ((NativeAttribution)this).text;
			reply.writeNoException();
			reply.writeString(text);
			return true;
		}
		if (code != 3)
		{
			return false;
		}
		List<AttributionImage> imageList = ((NativeAttribution)this).images;
		reply.writeNoException();
		reply.writeList(imageList);
		return true;
	}
	public AttributionInfoStub()
	{
		super("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
	}
	/**
	 * Returns the local implementation held by the binder, or a proxy for it.
	 * @param binder Binder to fetch interface from.
	 * @return Interface object, or null for a null binder.
	 */
	public static AttributionInfoApi asInterface(IBinder binder)
	{
		if (binder == null)
		{
			return null;
		}
		IInterface i = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
		if (i instanceof AttributionInfoApi)
		{
			return (AttributionInfoApi) i;
		}
		return new AttributionInfoProxy(binder);
	}
}
