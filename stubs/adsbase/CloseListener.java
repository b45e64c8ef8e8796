/* Stand-in for the ads SDK (not served): listener of an ad closing. */
package adsbase;

public interface CloseListener {
}
