/* Stand-in for the ads SDK (not served): an OMID partner. */
package app.ads.internal;

public final class OmidPartner {
    public final String name;
    public final String version;

    private OmidPartner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static OmidPartner create(String name, String version) {
        return new OmidPartner(name, version);
    }
}
