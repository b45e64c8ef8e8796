package app.zalteria.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Shows one child at a time: the state is the child's index (0 content, 1 loading). */
public class StateLayout extends FrameLayout {

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A state that matches no index hides every child, for example -1 or a value past the last
     * child. Only the shown child fades in.
     */
    public void setState(int state, boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(i == state ? VISIBLE : GONE);
            if (animate && i == state) {
                // The alpha is reset to 0 first, so the fade starts from invisible even if the
                // child was already showing.
                child.setAlpha(0f);
                child.animate().alpha(1f);
            }
        }
    }
}
