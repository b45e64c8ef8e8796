/* Stand-in for the ads SDK (not served): the OMID calls of the SDK. */
package app.ads.internal;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.t_2;
import com.google.android.gms.internal.ads.u_2;

import dynamic.WrappedObject;

public interface OmidBridge {
    boolean initialize(Context context);

    String getVersion(Context context);

    WrappedObject createHtmlSession(String version, WebView view, String customTemplate, String unitId, String videoEventsOwnerName, u_2 impressionInfo, t_2 creativeInfo, String customReferenceData);

    WrappedObject createJavascriptSession(String version, WebView view, String customTemplate, String unitId, String videoEventsOwnerName, String partnerName, u_2 impressionInfo, t_2 creativeInfo, String customReferenceData);

    WrappedObject createNativeSession(String version, WebView view, String customTemplate, String unitId, String customData, String partnerName);

    WrappedObject createGoogleSession(String version, WebView view, String customTemplate, String unitId, String videoEventsOwnerName);

    void startSession(WrappedObject sessionHandle);

    void finishSession(WrappedObject sessionHandle);

    void registerAdView(WrappedObject sessionHandle, View view);

    void setOverlay(WrappedObject sessionHandle, View view);
}
