/* Stand-in for the ads SDK (not served): listener of clicks on a custom template ad. */
package app.ads.internal;

public interface CustomClickListener {
    void onCustomClick(CustomTemplateAdApi ad, String assetName);
}
