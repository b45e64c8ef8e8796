/*
 * Reacts to visibility changes of an ad web view in one of two ways chosen by kind.
 */
package app.ads.internal;

import android.graphics.Rect;

import java.util.HashMap;

public final class ViewVisibilityListener implements VisibilityObserver
{
	public final int kind;
	public final AdWebView webView;

	public ViewVisibilityListener(AdWebView webView, int kind)
	{
		this.kind = kind;
		this.webView = webView;
	}

	@Override
	public final void onVisibilityChanged(VisibilityEvent visibility)
	{
		switch (this.kind)
		{
			case 1:
				EventDispatcher channel = this.webView;
				HashMap<String, String> params = new HashMap<>();
				// Visibility becomes "1" when visible and "0" otherwise.
				String str = true != visibility.visible ? "0" : "1";
				params.put("isVisible", str);
				channel.dispatch("onAdVisibilityChanged", params);
				return;
			// Any kind other than 1 moves the client to the bounds' left and top with false as the
			// third argument.
			case 0:
			default:
				Rect rectangle = visibility.bounds;
				((AdWebViewClientImpl)this.webView.getAdWebViewClient()).updatePosition(rectangle.left, rectangle.top, false);
				return;
		}
	}
}
