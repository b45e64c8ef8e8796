/*
 * Forwards rewarded-ad load results to the context's event sink, tagged with the context's adId.
 */
package app.ads.internal;

import java.util.Objects;

import adsbase.AdEvent;

public final class RewardedAdListener extends AdListenerBase
{
	public final RewardedAdContext adContext;

	@Override
	public final void onAdLoaded()
	{
		final RewardedAdContext adContext = this.adContext;
		final AdEventSink eventSink = adContext.eventSink;
		final long adId = adContext.adId;
		// Throws on a null sink before any event is built.
		Objects.requireNonNull(eventSink);
		final AdEvent info = new AdEvent("rewarded");
		info.adId = adId;
		info.eventName = "onRewardedAdLoaded";

		eventSink.recordEvent(info);
	}
	/**
	 * Both failure callbacks pass the same adId; this one takes the code from the error object,
	 * the other gets it directly.
	 */
	@Override
	public final void onAdFailedWithError(AdErrorInfo error)
	{
		final RewardedAdContext context = this.adContext;
		context.eventSink.onAdFailed(context.adId, error.code);
	}

	@Override
	public final void onAdFailedToLoad(int errorCode)
	{
		final RewardedAdContext context = this.adContext;
		context.eventSink.onAdFailed(context.adId, errorCode);
	}
	public RewardedAdListener(RewardedAdContext adContext)
	{
		super();
		this.adContext = adContext;
	}
}
