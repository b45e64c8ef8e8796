/* Stand-in for the ads SDK (not served): the CSI (timing) reporter's state. */
package app.ads.internal;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CsiReporter {
    public Context context;
    public String afmaVersion;
    public String slotId;
    public AtomicBoolean writeToFile;
    public File dataFile;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, CsiKeyRule> keyRules = new HashMap<>();
}
