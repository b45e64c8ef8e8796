/* Stand-in for the ads SDK (not served): a custom template ad. */
package app.ads.internal;

import android.os.IInterface;

public interface CustomTemplateAdApi extends IInterface {
}
