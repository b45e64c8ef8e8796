/*
 * Robolectric tests for the ROT13 screen: its cipher flow from input to output, the presenter's
 * check on blank input, the fragment's reaction to each view state, copying on long click, and the
 * toolbar menu. open() starts MainActivity, switches the bottom navigation to the ROT13 tab and
 * returns the fragment the nav host added last, so screen tests go through the real navigation.
 * Two tests leave views out: the encoder is called as a static function, and the presenter gets a
 * hand-made view that logs its calls into a list.
 */
package com.zalteria.app.spoilerly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalteria.app.aboutscreen.FileTextDialog;
import com.zalteria.app.spoilerly.preferences.SettingsActivity;
import com.zalteria.app.spoilerly.ui.rot13.Rot13Fragment;
import com.zalteria.app.spoirlerly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zalteria.app.spoirlerly.databinding.Rot13Binding;
import app.rot13.ViewState;
import codec.Rot13Helper;
import common.Rot13Contract;
import mvp.BasePresenter;
import rot13.Rot13Presenter;

@RunWith(RobolectricTestRunner.class)
public class Rot13Test {
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    private Rot13Fragment open() {
        // Kept in the field because the debounce and menu tests reach the activity after open()
        // returns.
        activity = Screens.start();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_rot13);
        Screens.idle();
        return (Rot13Fragment) Screens.current(activity);
    }

    /**
     * Child 0 of the state layout shows a result, and child 1 shows while loading or after an
     * error, as the state test asserts. Only visibility is checked.
     */
    private static boolean showing(Rot13Binding binding, int child) {
        return binding.stateLayoutRot13.getChildAt(child).getVisibility() == View.VISIBLE;
    }

    @Test
    public void cipherButtonShowsTheRot13OfTheInput() throws Exception {
        Rot13Binding binding = open().binding;
        binding.edSourceContent.setText("Hello, World");
        binding.btnRot13Cipher.performClick();
        Screens.settle();
        // Once the click debounce has run out, the loading child must be visible before the
        // background work finishes.
        assertTrue(showing(binding, 1));
        // The encoding runs off the main thread in real time, so this polls, with up to about five
        // seconds of sleeps, for "Hello, World" rotated by 13.
        Screens.waitUntil(() -> binding.outputText.getText().toString().equals("Uryyb, Jbeyq"));
        assertTrue(showing(binding, 0));
        Spanned summary = (Spanned) binding.tvFeatureSummary.getText();
        // The feature summary must carry exactly one link span.
        assertEquals(1, summary.getSpans(0, summary.length(), URLSpan.class).length);
    }

    @Test
    public void leavingWithinTheClickDebounceDoesNotCrash() {
        // Switching tab right after the click leaves the debounced click to fire after the
        // fragment is gone. crashesDuring collects whatever the main thread throws, and the list
        // must be empty.
        assertEquals(List.of(), Screens.crashesDuring(() -> {
            open().binding.btnRot13Cipher.performClick();
            ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_spoiler);
        }));
    }

    @Test
    public void rot13WrapsLettersAndKeepsTheRest() {
        // Each letter moves 13 places and wraps, keeping its case: A to N, m to z, N to A, z to m.
        // Digits, spaces and punctuation pass through, so applying it twice gives back the input.
        assertEquals("Nopz ABC mn, 42!", Rot13Helper.encode("Abcm NOP za, 42!"));
        assertEquals("Hello, World", Rot13Helper.encode(Rot13Helper.encode("Hello, World")));
    }

    @Test
    public void presenterRefusesBlankInput() {
        List<String> calls = new ArrayList<>();
        Rot13Presenter presenter = new Rot13Presenter(context);
        // The fake view records "cipher" when input is accepted and the FIELD_ROT13_CONTENT
        // message when it is refused, so the list shows the outcomes in order.
        presenter.view = new Rot13Contract.ViewCallbacks() {
            public void submitInput() {
                calls.add("cipher");
            }

            public void showAssertions(HashMap<String, BasePresenter.Assertion> assertions) {
                calls.add(assertions.get(Rot13Presenter.FIELD_ROT13_CONTENT).message);
            }
        };
        // A single space counts as blank and is refused with "Write some text" before "a" is
        // accepted.
        presenter.submit(" ");
        presenter.submit("a");
        assertEquals(List.of("Write some text", "cipher"), calls);
    }

    @Test
    public void keyboardActionOnEmptyInputShowsTheError() {
        Rot13Binding binding = open().binding;
        // The keyboard's done action on the empty field must run the same check as the button and
        // put the error on the text input layout.
        binding.edSourceContent.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Write some text", String.valueOf(binding.tilSourceContent.getError()));
    }

    @Test
    public void stateObserverUpdatesTheLayoutPerState() {
        Rot13Fragment fragment = open();
        Rot13Binding binding = fragment.binding;
        // States are pushed straight into the view model's state holder, and each idle lets the
        // observer apply the state before the check.
        fragment.viewModel.getValue().get_state().setValue(ViewState.Loading.INSTANCE);
        Screens.idle();
        assertTrue(showing(binding, 1));
        fragment.viewModel.getValue().get_state().setValue(new ViewState.Error(new IllegalStateException()));
        Screens.idle();
        assertTrue(showing(binding, 1));
        fragment.viewModel.getValue().get_state().setValue(new ViewState.Success("Done"));
        Screens.idle();
        assertTrue(showing(binding, 0));
        assertEquals("Done", binding.outputText.getText().toString());
        // Switches to child 1 without animation before FirstLoading, so the check below starts
        // from a known child.
        binding.stateLayoutRot13.setState(1, false);
        fragment.viewModel.getValue().get_state().setValue(ViewState.FirstLoading.INSTANCE);
        Screens.idle();
        assertTrue(showing(binding, 1));
    }

    @Test
    public void longClickCopiesTheTrimmedOutput() {
        Rot13Binding binding = open().binding;
        // The leading spaces and the trailing space and newline must be trimmed off what lands on
        // the clipboard.
        binding.outputText.setText("  Uryyb \n");
        binding.outputText.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Uryyb", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuOpensSettingsAndAbout() {
        Rot13Fragment fragment = open();
        // Settings opens as a new activity, read from the shadow's queue of started activities.
        // About opens a FileTextDialog tagged "about" in the fragment's child manager, which needs
        // an idle before it can be found.
        fragment.binding.toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        fragment.binding.toolbar.getMenu().performIdentifierAction(R.id.action_about, 0);
        Screens.idle();
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("about") instanceof FileTextDialog);
    }
}
