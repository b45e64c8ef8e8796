/* Stand-in for the ads SDK (not served): base of the SDK's components. */
package app.ads.internal;

public abstract class ComponentBase {
    public final int kind;

    public ComponentBase(int kind) {
        this.kind = kind;
    }
}
