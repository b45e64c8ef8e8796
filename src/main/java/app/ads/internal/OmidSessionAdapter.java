/*
 * Bridges ad code to Omid measurement sessions and also holds standalone helpers for building an
 * ad web view, configuring a CSI reporter and looking up a Mac. Every session method first
 * requires the OMID_ENABLED flag and an active Omid.sdk, so initialize must have activated the SDK
 * or they return null or do nothing. Created sessions are wrapped in an ObjectHolder and returned
 * as WrappedObject handles; start, finish, registerAdView and setOverlay unwrap such a handle and
 * act only when it holds an OmidSession. The parse helpers turn the string settings into the
 * values that OmidSessionConfig expects.
 */
package app.ads.internal;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Mac;

import adlog.AdLog;
import adsbase.AdEvent;
import adsbase.AdServices;
import adsbase.CloseListener;
import adstasks.CsiInitTask;
import dynamic.ObjectHolder;
import dynamic.WrappedObject;
import omidcheck.OmidChecks;

@Deprecated
public final class OmidSessionAdapter implements OmidBridge , CryptoInstanceFactory
{
	/**
	 * The kind argument is ignored; instances hold no state.
	 */
	public OmidSessionAdapter(int kind)
	{
	}

	/**
	 * AdFlags.init runs outside the try, so its exceptions propagate as they are, while any
	 * Throwable from building the view, client or chrome client is wrapped in
	 * WebViewCreationException.
	 */
	public static final AdWebView createWebView(Context context, AdBaseInfo adBaseInstance, String abTestId, boolean isDebug, boolean isVideo, AdCaster caster, LoadTimer loadTime, NetworkListener networkListener, RequestListener requestListener, CloseListener closeListener, AdEvent devicePromotionListener, OmidManager omidManager, WebViewController x5Controller, WebViewBetaController x5BetaController) throws WebViewCreationException
	{
		AdFlags.init(context);
		try
		{
			// The relaxed policy is built from the saved one, so only the disk read and write
			// permissions change, and the finally restores the saved policy even when construction
			// fails.
			StrictMode.ThreadPolicy old = StrictMode.getThreadPolicy();
			try
			{
				// Building the web view may touch the disk.
				StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(old).permitDiskReads().permitDiskWrites().build());
				try
				{
					// Tags socket traffic from this thread; the inner finally clears the tag
					// before the outer one restores the thread policy.
					TrafficStats.setThreadStatsTag(264);
					WebViewCore webViewCore = new WebViewCore(new WebViewContext(context), adBaseInstance, abTestId, isDebug, caster, loadTime, networkListener, closeListener, devicePromotionListener, omidManager, x5Controller, x5BetaController);
					AdWebView webView = new AdWebViewWrapper(webViewCore);
					// The client factory receives the finished wrapper, so it can only be called
					// after the wrapper exists.
					webView.setWebViewClient(AdServices.INSTANCE.webViewClientFactory.createWebViewClient(webView, omidManager, isVideo));
					webView.setWebChromeClient(new AdWebChromeClient(webView));
					return webView;
				}
				finally
				{
					TrafficStats.clearThreadStatsTag();
				}
			}
			finally
			{
				StrictMode.setThreadPolicy(old);
			}
		}
		catch (Throwable e)
		{
			throw new WebViewCreationException(e);
		}
	}
	/**
	 * Validates the config, copies its fields into the reporter, then starts CsiInitTask on the
	 * background executor and registers three key rules. extras must be non-null, since its entry
	 * set is read unconditionally.
	 */
	public static final void configureCsi(CsiReporter reporter, CsiConfig config)
	{
		if (config.context == null)
		{
			throw new IllegalArgumentException("Context can't be null. Please set up context in CsiConfiguration.");
		}
		if (TextUtils.isEmpty(config.afmaVersion))
		{
			throw new IllegalArgumentException("AfmaVersion can't be null or empty. Please set up afmaVersion in CsiConfiguration.");
		}
		Context context = config.context;
		String afmaVersion = config.afmaVersion;
		String slotId = config.slotId;
		Map<String, String> extras = config.extras;
		reporter.context = context;
		reporter.afmaVersion = afmaVersion;
		reporter.slotId = slotId;
		// Takes the flag's value at configure time and keeps it in the reporter's own
		// AtomicBoolean.
		reporter.writeToFile = new AtomicBoolean((Boolean)CsiFlags.WRITE_TO_FILE.getValue());
		if (reporter.writeToFile.get())
		{
			File external = Environment.getExternalStorageDirectory();
			// dataFile stays unset when file writing is off or no external storage directory is
			// returned.
			if (external != null)
			{
				reporter.dataFile = new File(external, "sdk_csi_data.txt");
			}
		}
		Map<String, String> params = reporter.params;
		// Extras are added to the reporter's existing params, so a key already there is
		// overwritten.
		for (Map.Entry<String, String> entry : extras.entrySet())
		{
			params.put(entry.getKey(), entry.getValue());
		}
		AdExecutors.BACKGROUND.execute(new CsiInitTask(reporter));
		Map<String, CsiKeyRule> slots = reporter.keyRules;
		CsiKeyRule value = CsiKeyRule.NAMED_KEY;
		slots.put("action", value);
		slots = reporter.keyRules;
		value = CsiKeyRule.NAMED_KEY;
		slots.put("ad_format", value);
		slots = reporter.keyRules;
		value = CsiKeyRule.EMPTY_KEY;
		slots.put("", value);
	}
	/**
	 * Does nothing when the flag is off, the SDK is inactive, or the handle holds something other
	 * than an OmidSession.
	 */
	@Override
	public void startSession(WrappedObject sessionHandle)
	{
		Flag<Boolean> omidEnabled = AdFlags.OMID_ENABLED;
		if (FlagRegistry.INSTANCE.values.get(omidEnabled).booleanValue() && Omid.sdk.active)
		{
			Object omidSession = ObjectHolder.unwrap(sessionHandle);
			if (omidSession instanceof OmidSession)
			{
				((OmidSession)omidSession).start();
			}
		}
	}
	@Override
	public void finishSession(WrappedObject sessionHandle)
	{
		Flag<Boolean> omidEnabled = AdFlags.OMID_ENABLED;
		if (FlagRegistry.INSTANCE.values.get(omidEnabled).booleanValue() && Omid.sdk.active)
		{
			Object omidSession = ObjectHolder.unwrap(sessionHandle);
			if (omidSession instanceof OmidSession)
			{
				((OmidSession)omidSession).finish();
			}
		}
	}
	/**
	 * The impression owner is always parsed from the literal "javascript", the video events owner
	 * comes from the caller, and the creative type comes from creativeInfo. An unknown creative
	 * type is logged and yields null.
	 */
	@Override
	public WrappedObject createJavascriptSession(String version, WebView view, String customTemplate, String unitId, String videoEventsOwnerName, String partnerName, com.google.android.gms.internal.ads.u_2 impressionInfo, com.google.android.gms.internal.ads.t_2 creativeInfo, String customReferenceData)
	{
		Flag<Boolean> omidEnabled = AdFlags.OMID_ENABLED;
		if (FlagRegistry.INSTANCE.values.get(omidEnabled).booleanValue() && Omid.sdk.active)
		{
			OmidPartner partner = OmidPartner.create(partnerName, version);
			com.google.android.gms.internal.ads.o0_2 impressionOwner = parseImpressionOwner("javascript");
			com.google.android.gms.internal.ads.o0_2 videoEventsOwner = parseImpressionOwner(videoEventsOwnerName);
			com.google.android.gms.internal.ads.l0_2 creativeType = parseCreativeType(creativeInfo.j);
			com.google.android.gms.internal.ads.o0_2 none = com.google.android.gms.internal.ads.o0_2.NONE;
			String error;
			if (impressionOwner == none)
			{
				error = "Omid js session error; Unable to parse impression owner: javascript";
			}
			else
			{
				if (creativeType != null)
				{
					// A video creative needs a video events owner of "native" or "javascript";
					// e.g. owner "native" with creative "video" proceeds, while an unknown owner
					// logs and returns null. Non-video creatives accept any owner, NONE included.
					if (creativeType == com.google.android.gms.internal.ads.l0_2.VIDEO && videoEventsOwner == none)
					{
						AdLog.log("Omid js session error; Video events owner unknown for video creative: " + videoEventsOwnerName);
						return null;
					}
					// The context uses the JAVASCRIPT kind with no third argument, carrying the
					// caller's custom reference data.
					OmidSessionContext sessionContext = new OmidSessionContext(partner, view, null, customReferenceData, com.google.android.gms.internal.ads.k0_2.JAVASCRIPT);
					com.google.android.gms.internal.ads.n0_2 impressionType = parseEventType(impressionInfo.j);
					// OmidChecks.validateConfig runs before OmidSession.create with the same
					// owner, creative type and impression type.
					OmidChecks.validateConfig(impressionOwner, creativeType, impressionType);
					OmidSession session = OmidSession.create(new OmidSessionConfig<>(creativeType, impressionType, impressionOwner, videoEventsOwner), sessionContext);
					return new ObjectHolder<>(session);
				}
				error = "Omid js session error; Unable to parse creative type: " + String.valueOf(creativeInfo);
			}
			AdLog.log(error);
			return null;
		}
		return null;
	}
	/**
	 * Same checks as createJavascriptSession, but the partner name is fixed, the context uses the
	 * HTML kind, and the video events owner is parsed only once the creative type is known. Every
	 * failure path logs its reason and returns null.
	 */
	@Override
	public WrappedObject createHtmlSession(String version, WebView view, String customTemplate, String unitId, String videoEventsOwnerName, com.google.android.gms.internal.ads.u_2 impressionInfo, com.google.android.gms.internal.ads.t_2 creativeInfo, String customReferenceData)
	{
		Flag<Boolean> omidEnabled = AdFlags.OMID_ENABLED;
		if (FlagRegistry.INSTANCE.values.get(omidEnabled).booleanValue() && Omid.sdk.active)
		{
			OmidPartner partner = OmidPartner.create("Google", version);
			com.google.android.gms.internal.ads.o0_2 impressionOwner = parseImpressionOwner("javascript");
			com.google.android.gms.internal.ads.l0_2 creativeType = parseCreativeType(creativeInfo.j);
			com.google.android.gms.internal.ads.o0_2 none = com.google.android.gms.internal.ads.o0_2.NONE;
			String error;
			if (impressionOwner == none)
			{
				error = "Omid html session error; Unable to parse impression owner: javascript";
			}
			else if (creativeType == null)
			{
				error = "Omid html session error; Unable to parse creative type: " + String.valueOf(creativeInfo);
			}
			else
			{
				com.google.android.gms.internal.ads.o0_2 videoEventsOwner = parseImpressionOwner(videoEventsOwnerName);
				// Proceeds for any non-video creative, or for video when the owner parsed as
				// "native" or "javascript".
				if (creativeType != com.google.android.gms.internal.ads.l0_2.VIDEO || videoEventsOwner != none)
				{
					OmidSessionContext sessionContext = new OmidSessionContext(partner, view, null, customReferenceData, com.google.android.gms.internal.ads.k0_2.HTML);
					com.google.android.gms.internal.ads.n0_2 impressionType = parseEventType(impressionInfo.j);
					OmidChecks.validateConfig(impressionOwner, creativeType, impressionType);
					OmidSession session = OmidSession.create(new OmidSessionConfig<>(creativeType, impressionType, impressionOwner, videoEventsOwner), sessionContext);
					return new ObjectHolder<>(session);
				}
				error = "Omid html session error; Video events owner unknown for video creative: " + videoEventsOwnerName;
			}
			AdLog.log(error);
		}
		return null;
	}
	/**
	 * Returns the fixed version string whenever the flag is on, without checking whether the SDK
	 * is active; context is unused.
	 */
	@Override
	public String getVersion(Context context)
	{
		Flag<Boolean> omidEnabled = AdFlags.OMID_ENABLED;
		if (!FlagRegistry.INSTANCE.values.get(omidEnabled).booleanValue())
		{
			return null;
		}
		return "a.1.3.3-google_20200416";
	}
	/**
	 * customData, not a creative setting, becomes the video events owner; no creative or
	 * impression type is set, so both are passed as null to validation and config. customTemplate
	 * and unitId are unused.
	 */
	@Override
	public WrappedObject createNativeSession(String version, WebView view, String customTemplate, String unitId, String customData, String partnerName)
	{
		Flag<Boolean> omidEnabled = AdFlags.OMID_ENABLED;
		if (FlagRegistry.INSTANCE.values.get(omidEnabled).booleanValue() && Omid.sdk.active)
		{
			OmidPartner partner = OmidPartner.create(partnerName, version);
			com.google.android.gms.internal.ads.o0_2 impressionOwner = parseImpressionOwner("javascript");
			com.google.android.gms.internal.ads.o0_2 videoEventsOwner = parseImpressionOwner(customData);
			if (impressionOwner == com.google.android.gms.internal.ads.o0_2.NONE)
			{
				return null;
			}
			OmidSessionContext sessionContext = new OmidSessionContext(partner, view, null, null, com.google.android.gms.internal.ads.k0_2.HTML);
			OmidChecks.validateConfig(impressionOwner, null, null);
			OmidSession session = OmidSession.create(new OmidSessionConfig<>(null, null, impressionOwner, videoEventsOwner), sessionContext);
			return new ObjectHolder<>(session);
		}
		return null;
	}
	/**
	 * With a null provider the default provider lookup is used; NoSuchAlgorithmException
	 * propagates to the caller in both cases.
	 */
	@Override
	public Object getMacInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException
	{
		if (provider == null)
		{
			return Mac.getInstance(algorithm);
		}
		return Mac.getInstance(algorithm, provider);
	}
	/**
	 * Registers the view only when both gates pass and the handle holds an OmidSession.
	 */
	@Override
	public void registerAdView(WrappedObject sessionHandle, View view)
	{
		Flag<Boolean> omidEnabled = AdFlags.OMID_ENABLED;
		if (!FlagRegistry.INSTANCE.values.get(omidEnabled).booleanValue() || !Omid.sdk.active)
		{
			return;
		}
		Object omidSession = ObjectHolder.unwrap(sessionHandle);
		if (omidSession instanceof OmidSession)
		{
			((OmidSession)omidSession).registerAdView(view);
		}
	}
	/**
	 * Returns false only when the flag is off, or when activation checking is on and activation
	 * did not take. The application context, not the caller's, is passed to the SDK.
	 */
	@Override
	public boolean initialize(Context context)
	{
		Flag<Boolean> omidEnabled = AdFlags.OMID_ENABLED;
		FlagRegistry registry = FlagRegistry.INSTANCE;
		if (!registry.values.get(omidEnabled).booleanValue())
		{
			AdLog.log("Omid flag is disabled");
			return false;
		}
		OmidSdk sdk = Omid.sdk;
		if (sdk.active)
		{
			return true;
		}
		Flag<Boolean> checkActivation = AdFlags.OMID_CHECK_ACTIVATION;
		// With checking on, the result is the SDK's actual state after activate; without it, true
		// is returned whatever activate did.
		if (registry.values.get(checkActivation).booleanValue())
		{
			sdk.activate(context.getApplicationContext());
			return sdk.active;
		}
		sdk.activate(context.getApplicationContext());
		return true;
	}
	/**
	 * The OMID_OBSTRUCTION_PURPOSE flag chooses between a friendly obstruction marked NOT_VISIBLE
	 * with the reason "Ad overlay" and a plain obstruction.
	 */
	@Override
	public void setOverlay(WrappedObject sessionHandle, View view)
	{
		Flag<Boolean> omidEnabled = AdFlags.OMID_ENABLED;
		FlagRegistry registry = FlagRegistry.INSTANCE;
		if (!registry.values.get(omidEnabled).booleanValue() || !Omid.sdk.active)
		{
			return;
		}
		Object omidSession = ObjectHolder.unwrap(sessionHandle);
		if (omidSession instanceof OmidSession)
		{
			OmidSession session = (OmidSession)omidSession;
			Flag<Boolean> obstructionPurposeEnabled = AdFlags.OMID_OBSTRUCTION_PURPOSE;
			if (registry.values.get(obstructionPurposeEnabled).booleanValue())
			{
				com.google.android.gms.internal.ads.m0_2 purpose = com.google.android.gms.internal.ads.m0_2.NOT_VISIBLE;
				String reason = "Ad overlay";
				session.addFriendlyObstruction(view, purpose, reason);
			}
			else
			{
				session.addObstruction(view);
			}
		}
	}
	/**
	 * The literal is on the left of equals, so a null owner falls through to NONE rather than
	 * throwing.
	 */
	public static com.google.android.gms.internal.ads.o0_2 parseImpressionOwner(String owner)
	{
		if ("native".equals(owner))
		{
			return com.google.android.gms.internal.ads.o0_2.NATIVE;
		}
		if ("javascript".equals(owner))
		{
			return com.google.android.gms.internal.ads.o0_2.JAVASCRIPT;
		}
		return com.google.android.gms.internal.ads.o0_2.NONE;
	}
	/**
	 * Unknown names map to UNSPECIFIED; as a Java switch on a String, a null argument throws
	 * NullPointerException.
	 */
	public static com.google.android.gms.internal.ads.n0_2 parseEventType(String type)
	{
		switch (type)
		{
			case "beginToRender":
				return com.google.android.gms.internal.ads.n0_2.BEGIN_TO_RENDER;
			case "definedByJavascript":
				return com.google.android.gms.internal.ads.n0_2.DEFINED_BY_JAVASCRIPT;
			case "onePixel":
				return com.google.android.gms.internal.ads.n0_2.ONE_PIXEL;
			default:
				return com.google.android.gms.internal.ads.n0_2.UNSPECIFIED;
		}
	}
	/**
	 * Unknown names map to null, which the session builders treat as a parse failure; a null
	 * argument throws NullPointerException.
	 */
	public static com.google.android.gms.internal.ads.l0_2 parseCreativeType(String type)
	{
		switch (type)
		{
			case "htmlDisplay":
				return com.google.android.gms.internal.ads.l0_2.HTML_DISPLAY;
			case "nativeDisplay":
				return com.google.android.gms.internal.ads.l0_2.NATIVE_DISPLAY;
			case "video":
				return com.google.android.gms.internal.ads.l0_2.VIDEO;
			default:
				return null;
		}
	}
	/**
	 * Delegates with a fixed partner name, so the caller's videoEventsOwnerName becomes customData
	 * and thus the video events owner.
	 */
	@Override
	public WrappedObject createGoogleSession(String version, WebView view, String customTemplate, String unitId, String videoEventsOwnerName)
	{
		return createNativeSession(version, view, "", "javascript", videoEventsOwnerName, "Google");
	}
}
