/* Stand-in for the ads SDK (not served): starts a CSI reporter; this stand-in sends no reports, so there is nothing to start. */
package adstasks;

import app.ads.internal.CsiReporter;

public final class CsiInitTask implements Runnable {
    public final CsiReporter reporter;

    public CsiInitTask(CsiReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
    }
}
