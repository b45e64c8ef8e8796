/* Stand-in for the ads SDK (not served): an OMID session: records what is done to it. */
package app.ads.internal;

import android.view.View;

import com.google.android.gms.internal.ads.m0_2;

import java.util.ArrayList;
import java.util.List;

public final class OmidSession {
    public final OmidSessionConfig<?> config;
    public final OmidSessionContext context;
    public final List<View> obstructions = new ArrayList<>();
    public View adView;
    public boolean started;
    public boolean finished;

    private OmidSession(OmidSessionConfig<?> config, OmidSessionContext context) {
        this.config = config;
        this.context = context;
    }

    public static OmidSession create(OmidSessionConfig<?> config, OmidSessionContext context) {
        return new OmidSession(config, context);
    }

    public void start() {
        started = true;
    }

    public void finish() {
        finished = true;
    }

    public void registerAdView(View view) {
        adView = view;
    }

    /**
     * The purpose and reason are dropped here, and a view added twice is listed twice; OMID keeps
     * both and adds each view once.
     */
    public void addFriendlyObstruction(View view, m0_2 purpose, String reason) {
        obstructions.add(view);
    }

    public void addObstruction(View view) {
        obstructions.add(view);
    }
}
