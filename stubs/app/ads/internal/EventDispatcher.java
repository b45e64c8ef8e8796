/* Stand-in for the ads SDK (not served): sends a named event with parameters. */
package app.ads.internal;

import java.util.Map;

public interface EventDispatcher {
    void dispatch(String event, Map<String, ?> params);
}
