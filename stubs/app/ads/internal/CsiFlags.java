/* Stand-in for the ads SDK (not served): the flags of the CSI reporter. */
package app.ads.internal;

public final class CsiFlags {
    public static final Flag<Boolean> WRITE_TO_FILE = new Flag<>("csi_write_to_file", false);
}
