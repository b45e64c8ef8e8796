/* Stand-in for the ads SDK (not served): an object handed across the SDK boundary. */
package dynamic;

public interface WrappedObject {
}
