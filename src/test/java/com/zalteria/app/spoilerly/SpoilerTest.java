/*
 * Robolectric tests for the spoiler screen, from the input fields through validation to the
 * preview that copies and shares. Others call SpoilerOptions.buildText, the presenter and the
 * background text task directly. Screen tests start MainActivity, whose first destination is the
 * spoiler form, and use Screens.settle so debounced clicks and text checks run. built() runs
 * doLongRunningTask inside runBlocking with a collector that keeps each emitted string and returns
 * the first, so the task is tested without views.
 */
package com.zalteria.app.spoilerly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.zalteria.app.spoilerly.ui.rentavel.SpoilerPreviewFragment;
import com.zalteria.app.spoirlerly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.rentavel.tasks.DoLongRunningTaskCoroutineKt;
import app.rentavel.tasks.SpoilerPresenter;
import app.spoiler.SpoilerOptions;
import app.spoiler.SpoilerOptions.SpacingMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import mvp.BasePresenter;

@RunWith(RobolectricTestRunner.class)
public class SpoilerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void emptySubmitShowsBothErrorsAndStays() {
        MainActivity activity = Screens.start();
        activity.findViewById(R.id.btn_make_spoiler).performClick();
        // With both fields empty, submitting shows both field errors, vibrates for 200 ms and
        // leaves navigation on the spoiler destination.
        Screens.settle();
        assertEquals("Write a warning", String.valueOf(((TextInputLayout) activity.findViewById(R.id.til_spoiler_warning)).getError()));
        assertEquals("Write the spoiler message", String.valueOf(((TextInputLayout) activity.findViewById(R.id.til_spoiler_message)).getError()));
        assertEquals(200L, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(R.id.navigation_spoiler, Screens.navHost(activity).getNavController().getCurrentDestination().getId());
    }

    @Test
    public void filledSubmitOpensThePreviewThatCopiesAndShares() throws Exception {
        MainActivity activity = Screens.start();
        ((TextView) activity.findViewById(R.id.auto_spoiler_warning)).setText("[SPOILER]");
        ((TextView) activity.findViewById(R.id.spoiler_message)).setText("Darth Vader");
        // The expected text below shows what these two clicks select: four CRLF pairs between
        // warning and message, and the message in ROT13, so "Darth Vader" becomes "Qnegu Inqre".
        activity.findViewById(R.id.radio_button_2).performClick();
        activity.findViewById(R.id.switch_rot_13).performClick();
        activity.findViewById(R.id.btn_make_spoiler).performClick();
        Screens.settle();
        SpoilerPreviewFragment preview = (SpoilerPreviewFragment) Screens.current(activity);
        // The preview builds its text in the background, so this waits for any text before
        // comparing it exactly.
        Screens.waitUntil(() -> preview.binding.spoilerText.length() > 0);
        String expected = "[SPOILER]\r\n\r\n\r\n\r\nQnegu Inqre";
        assertEquals(expected, preview.binding.spoilerText.getText().toString());

        preview.binding.toolbar.getMenu().performIdentifierAction(R.id.action_copy, 0);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        preview.binding.toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        // Share starts a chooser that wraps a send intent, whose EXTRA_TEXT must be the same text
        // that was copied.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(expected, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void leavingWithinTheClickDebounceDoesNotCrash() {
        // The debounced click fires after switching to the ROT13 tab, and nothing may be thrown
        // meanwhile.
        assertEquals(List.of(), Screens.crashesDuring(() -> {
            MainActivity activity = Screens.start();
            activity.findViewById(R.id.btn_make_spoiler).performClick();
            ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_rot13);
        }));
    }

    @Test
    public void typingShowsOrClearsTheFieldError() {
        MainActivity activity = Screens.start();
        TextView message = activity.findViewById(R.id.spoiler_message);
        TextInputLayout layout = activity.findViewById(R.id.til_spoiler_message);
        // Typing and then clearing leaves the field empty after it held content. After the
        // debounce, the message error must show, and typing again must clear it.
        message.setText("a");
        message.setText("");
        Screens.settle();
        assertEquals("Write the spoiler message", String.valueOf(layout.getError()));
        message.setText("b");
        Screens.settle();
        assertTrue(TextUtils.isEmpty(layout.getError()));
    }

    @Test
    public void buildTextPutsTheWarningAboveTheHiddenContent() {
        // A blank warning or a null content gives null instead of text.
        assertNull(new SpoilerOptions(" ", "c", SpacingMode.SINGLE_SPACE, false, false).buildText());
        assertNull(new SpoilerOptions("w", null, SpacingMode.SINGLE_SPACE, false, false).buildText());
        // Single spacing joins warning and content with one CRLF, and multiple spacing uses four.
        // The fourth argument adds 4000 zero-width spaces and a CRLF before the content only with
        // multiple spacing, since the single-spacing case here gets no filler. The last argument
        // rotates only the content, so "Content!" becomes "Pbagrag!".
        assertEquals("w\r\nc", new SpoilerOptions("w", "c", SpacingMode.SINGLE_SPACE, true, false).buildText());
        assertEquals("w\r\n\r\n\r\n\r\nc", new SpoilerOptions("w", "c", SpacingMode.MULTIPLE_SPACES, false, false).buildText());
        assertEquals("w\r\n\r\n\r\n\r\n" + "\u200b".repeat(4000) + "\r\nc", new SpoilerOptions("w", "c", SpacingMode.MULTIPLE_SPACES, true, false).buildText());
        assertEquals("w\r\nPbagrag!", new SpoilerOptions("w", "Content!", SpacingMode.SINGLE_SPACE, false, true).buildText());
        // A null spacing mode makes buildText throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new SpoilerOptions("w", "c", null, false, false).buildText());
    }

    @Test
    public void presenterNeedsBothFields() {
        List<String> calls = new ArrayList<>();
        SpoilerPresenter presenter = new SpoilerPresenter(context);
        // On refusal the fake view records both field messages joined by "|"; when both fields
        // pass it records "preview". The expected "Write a warning|" shows an empty content
        // message while only the warning is blank.
        presenter.view = new BasePresenter.PresenterView() {
            public void showAssertions(HashMap<String, BasePresenter.Assertion> assertions) {
                calls.add(assertions.get("FIELD_WARNING").message + "|" + assertions.get("FIELD_CONTENT").message);
            }

            public void goToPreview() {
                calls.add("preview");
            }
        };
        // A whitespace-only warning counts as missing. Once the warning is "w", the same message
        // "m" passes and the presenter asks for the preview.
        presenter.setWarning("  ");
        presenter.setMessage("m");
        presenter.submit();
        presenter.setWarning("w");
        presenter.submit();
        assertEquals(List.of("Write a warning|", "preview"), calls);
    }

    private static String built(SpoilerOptions options) throws InterruptedException {
        List<String> emitted = new ArrayList<>();
        // The suspend block is called from Java: its continuation is passed on to
        // doLongRunningTask. The collector lambda gets each emitted value with a continuation of
        // its own and returns Unit.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> DoLongRunningTaskCoroutineKt.doLongRunningTask((value, c) -> {
            emitted.add(value);
            return Unit.INSTANCE;
        }, options, continuation));
        // Only the first emitted value is read, and get(0) throws if nothing was emitted.
        return emitted.get(0);
    }

    @Test
    public void uppercasePreferenceAppliesOnlyWithRot13() throws Exception {
        // With the uppercase preference on, only the ROT13 case is upper-cased, "abc" becoming
        // "NOP", and plain "abc" is left alone. With the preference off, the ROT13 output stays
        // lower case as "nop".
        MyApplication.getPrefs().preferences.edit().putBoolean(context.getString(R.string.pref_uppercase_key), true).commit();
        assertEquals("w\r\nNOP", built(new SpoilerOptions("w", "abc", SpacingMode.SINGLE_SPACE, false, true)));
        assertEquals("w\r\nabc", built(new SpoilerOptions("w", "abc", SpacingMode.SINGLE_SPACE, false, false)));
        MyApplication.getPrefs().preferences.edit().putBoolean(context.getString(R.string.pref_uppercase_key), false).commit();
        assertEquals("w\r\nnop", built(new SpoilerOptions("w", "abc", SpacingMode.SINGLE_SPACE, false, true)));
    }
}
