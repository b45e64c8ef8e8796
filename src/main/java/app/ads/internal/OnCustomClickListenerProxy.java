/*
 * Client side of a custom click listener: onCustomClick writes the ad interface and then the asset
 * name into a parcel and sends it as transaction 1.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

public final class OnCustomClickListenerProxy extends BinderProxyBase implements CustomClickListener
{
	public OnCustomClickListenerProxy(IBinder binder)
	{
		super(binder, "com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener", 0);
	}

	@Override
	public final void onCustomClick(CustomTemplateAdApi ad, String assetName)
	{
		Parcel parcel = obtainParcel();
		ParcelUtil.writeStrongInterface(parcel, ad);
		parcel.writeString(assetName);
		sendTransaction(1, parcel);
	}

}
