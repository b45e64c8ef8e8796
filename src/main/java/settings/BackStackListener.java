package settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zalteria.app.spoirlerly.R;

/** Back at the header list, the title is the settings screen's own again. */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    private final AppCompatActivity activity;

    public BackStackListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        // Only an empty back stack resets the title. Deeper entries keep theirs.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            activity.setTitle(R.string.title_activity_settings);
        }
    }
}
