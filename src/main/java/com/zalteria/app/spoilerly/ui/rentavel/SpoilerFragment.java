/*
 * Runs the form screen where the user enters a warning and a message, picks a spacing mode and two
 * switch options, and sends them on to the preview. Typed text reaches SpoilerPresenter through
 * debounced listeners that store each field and show that field's assertion error. A debounced tap
 * on the submit button copies both fields into the presenter again and calls submit. The presenter
 * calls back through showAssertions and goToPreview, and goToPreview packs the form into
 * SpoilerOptions, stores it in the activity-scoped SpoilerViewModel and navigates to the preview,
 * which reads it from the same ViewModel.
 */
package com.zalteria.app.spoilerly.ui.rentavel;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.rentavel.tasks.SpoilerPresenter;
import app.rentavel.tasks.SpoilerViewModel;

import ui.ext.AutoCompleteDebounceWatcher;
import ui.ext.PromptExtKt;
import ext.TextDebounceExt;

import mvp.BasePresenter;
import mvp.BasePresenter.Assertion;

import app.spoiler.SpoilerOptions;

import util.ViewUtils;

import com.zalteria.app.spoirlerly.databinding.SpoilerBinding;

/* Main view */
public final class SpoilerFragment extends Fragment implements BasePresenter.PresenterView {

    /* Presenter */
    public final Lazy<SpoilerPresenter> presenter = ViewUtils.lazyValue(new Function0<SpoilerPresenter>() {
        @Override
        public SpoilerPresenter invoke() {
            // Built on first getValue and reused afterwards; requireContext means it must not be
            // first read before the fragment is attached.
            return new SpoilerPresenter(requireContext());
        }
    });

    /* Shared ViewModel */
    public final Lazy<SpoilerViewModel> viewModel = ViewUtils.lazyValue(new Function0<SpoilerViewModel>() {
        @Override
        public SpoilerViewModel invoke() {
            // Scoped to the activity, so this fragment and SpoilerPreviewFragment get the same
            // SpoilerViewModel instance, which is how the chosen options reach the preview.
            ViewModel viewModel = new ViewModelProvider(requireActivity()).get(SpoilerViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir…lerViewModel::class.java)");
            return (SpoilerViewModel) viewModel;
        }
    });

    /* View binding */
    public SpoilerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflates without attaching to the container, then looks up each required child in turn;
        // every lookup overwrites i first, so if one returns null, i still holds that view's id
        // for the error at the end.
        View view = inflater.inflate(com.zalteria.app.spoirlerly.R.layout.fragment_spoiler, viewGroup, false);
        int i = com.zalteria.app.spoirlerly.R.id.auto_spoiler_warning;
        MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) ViewUtils.findChildViewById(view, i);

        if (materialAutoCompleteTextView != null) {
            i = com.zalteria.app.spoirlerly.R.id.btn_make_spoiler;
            MaterialButton materialButton = (MaterialButton) ViewUtils.findChildViewById(view, i);
            if (materialButton != null) {
                i = com.zalteria.app.spoirlerly.R.id.radio_button_1;
                MaterialRadioButton materialRadioButton = (MaterialRadioButton) ViewUtils.findChildViewById(view, i);

                if (materialRadioButton != null) {
                    i = com.zalteria.app.spoirlerly.R.id.radio_button_2;
                    MaterialRadioButton materialRadioButton2 = (MaterialRadioButton) ViewUtils.findChildViewById(view, i);

                    if (materialRadioButton2 != null) {
                        i = com.zalteria.app.spoirlerly.R.id.radio_group_separator;
                        RadioGroup radioGroup = (RadioGroup) ViewUtils.findChildViewById(view, i);

                        if (radioGroup != null) {
                            i = com.zalteria.app.spoirlerly.R.id.spoiler_message;
                            TextInputEditText spoilerMessage = (TextInputEditText) ViewUtils.findChildViewById(view, i);

                            if (spoilerMessage != null) {
                                i = com.zalteria.app.spoirlerly.R.id.switch_IOS_compat;
                                SwitchMaterial switchMaterial = (SwitchMaterial) ViewUtils.findChildViewById(view, i);

                                if (switchMaterial != null) {
                                    i = com.zalteria.app.spoirlerly.R.id.switch_rot_13;
                                    SwitchMaterial switchMaterial2 = (SwitchMaterial) ViewUtils.findChildViewById(view, i);

                                    if (switchMaterial2 != null) {
                                        i = com.zalteria.app.spoirlerly.R.id.til_spoiler_message;
                                        TextInputLayout textInputLayout = (TextInputLayout) ViewUtils.findChildViewById(view, i);

                                        if (textInputLayout != null) {
                                            i = com.zalteria.app.spoirlerly.R.id.til_spoiler_warning;
                                            TextInputLayout textInputLayout2 = (TextInputLayout) ViewUtils.findChildViewById(view, i);

                                            if (textInputLayout2 != null) {
                                                // The inflated root is the coordinator layout
                                                // itself, so it serves both as the binding's root
                                                // and as the returned view.
                                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                                binding = new SpoilerBinding(
                                                        coordinatorLayout, materialAutoCompleteTextView,
                                                        materialButton, materialRadioButton, materialRadioButton2,
                                                        radioGroup, spoilerMessage, switchMaterial, switchMaterial2,
                                                        textInputLayout, textInputLayout2
                                                );

                                                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.root");
                                                return coordinatorLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed; for example, if btn_make_spoiler is absent, i still
        // holds its id and its resource name goes into the message.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy while the fragment itself may live on; reading binding after
        // this point would fail, which is why the click collection below is tied to the view
        // lifecycle.
        this.binding = null;
    }

    @Override
    public void showAssertions(HashMap<String, Assertion> assertionList) {
        Intrinsics.checkNotNullParameter(assertionList, "assertionList");

        // Vibrates on every call, even when the map holds neither of the two keys handled below.
        PromptExtKt.vibrate(requireContext());

        Assertion assertion;
        // Only FIELD_WARNING and FIELD_CONTENT are read and any other key is ignored; a present
        // entry always sets the error text, but the layout shakes only when that message is
        // non-empty.
        if ((assertion = assertionList.get("FIELD_WARNING")) != null) {
            ((TextInputLayout) binding.tilSpoilerWarning).setError(assertion.message);
            if (!TextUtils.isEmpty(assertion.message)) {
                TextInputLayout textInputLayout = (TextInputLayout) binding.tilSpoilerWarning;
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.tilSpoilerWarning");
                PromptExtKt.shake(textInputLayout);
            }
        }
        if ((assertion = assertionList.get("FIELD_CONTENT")) != null) {
            ((TextInputLayout) binding.tilSpoilerMessage).setError(assertion.message);
            if (!TextUtils.isEmpty(assertion.message)) {
                TextInputLayout textInputLayout2 = (TextInputLayout) binding.tilSpoilerMessage;
                Intrinsics.checkNotNullExpressionValue(textInputLayout2, "binding.tilSpoilerMessage");
                PromptExtKt.shake(textInputLayout2);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Registers this fragment as the presenter's view before any listener is attached, so
        // callbacks triggered by the listeners below have a target.
        presenter.getValue().view = this;

        // Dropdown suggestions for the warning field come from the spoiler_warning_entries string
        // array.
        ArrayAdapter<?> adapter = new ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, getResources().getStringArray(com.zalteria.app.spoirlerly.R.array.spoiler_warning_entries));
        ((MaterialAutoCompleteTextView) binding.autoSpoilerWarning).setAdapter(adapter);

        // Called once the warning text settles: stores it in the presenter, then shows the
        // presenter's current FIELD_WARNING assertion, if any; unlike showAssertions it neither
        // vibrates nor shakes.
        final Function1<String, Unit> warningAction = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                Intrinsics.checkNotNullParameter(s, "it");
                SpoilerPresenter presenter = getPresenter(SpoilerFragment.this);
                presenter.setWarning(s);
                Assertion assertion;
                if ((assertion = presenter.getAssertion("FIELD_WARNING")) != null) {
                    ((TextInputLayout) binding.tilSpoilerWarning).setError(assertion.message);
                }
                return Unit.INSTANCE;
            }
        };
        // Mutable holder starting as an empty string, handed to the watcher together with the 350
        // ms delay; the watcher keeps its own state there between text changes.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = "";
        MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) binding.autoSpoilerWarning;
        materialAutoCompleteTextView.addTextChangedListener(new AutoCompleteDebounceWatcher(objectRef, 350L, materialAutoCompleteTextView, warningAction));

        // Same pattern as the warning action, but for the message field and the FIELD_CONTENT
        // assertion.
        final Function1<String, Unit> messageAction = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                SpoilerPresenter presenter;
                Assertion assertion;
                Intrinsics.checkNotNullParameter(s, "it");
                
                presenter = SpoilerFragment.getPresenter(SpoilerFragment.this);
                presenter.setMessage(s);
                if ((assertion = presenter.getAssertion("FIELD_CONTENT")) != null) {
                    ((TextInputLayout) binding.tilSpoilerMessage).setError(assertion.message);
                }
                return Unit.INSTANCE;
            }
        };
        TextInputEditText spoilerMessage = (TextInputEditText) binding.spoilerMessage;
        Intrinsics.checkNotNullExpressionValue(spoilerMessage, "binding.spoilerMessage");
        // Bound with a 0 ms delay, unlike the 350 ms used for the warning field.
        TextDebounceExt.bind(spoilerMessage, 0L, messageAction);

        MaterialButton submitButton = (MaterialButton) binding.btnMakeSpoiler;
        Intrinsics.checkNotNullExpressionValue(submitButton, "binding.btnMakeSpoiler");
        Flow clickEvents = PromptExtKt.clicks(submitButton);
        // Only a tap followed by 250 ms with no further tap is emitted, so a quick burst of taps
        // leads to a single submission.
        Flow debounceEvents = FlowKt.debounce(clickEvents, 250L);
        // The instance passed here serves only as a template with a null continuation; its invoke
        // builds a fresh SubmitPreviewAction for each emitted tap.
        Flow flowOfClickSubmission = FlowKt.onEach(debounceEvents, new SubmitPreviewAction(null));

        // Collected in the view's lifecycle scope, so a pending click is cancelled with the view
        // and never reaches the null binding in SubmitPreviewAction.
        FlowKt.launchIn(flowOfClickSubmission, LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()));

        // Builds a fixed sample option set and logs its rendered text at debug level; none of the
        // form's values take part in it.
        SpoilerOptions options = new SpoilerOptions(
                "[SPOILER]",
                "Darth Vader is Luke's father.",
                SpoilerOptions.SpacingMode.SINGLE_SPACE,
                false,
                true
        );
        String rendered = options.buildText();
        Log.d("SpoilerFragment", Intrinsics.stringPlus("newSpoiler: ", rendered));
    }

    /* Presenter delegate implementation */
    @Override
    public void goToPreview() {
        // Reads the widgets directly rather than the presenter, so the options match what is on
        // screen at the moment of the call.
        String warning = ((MaterialAutoCompleteTextView) binding.autoSpoilerWarning).getText().toString();
        String message = String.valueOf(((TextInputEditText) binding.spoilerMessage).getText());
        // Starts as SINGLE_SPACE and becomes MULTIPLE_SPACES only when the second radio button is
        // checked.
        SpoilerOptions.SpacingMode spacing = SpoilerOptions.SpacingMode.SINGLE_SPACE;
        ((MaterialRadioButton) binding.radioButton1).isChecked();
        if (((MaterialRadioButton) binding.radioButton2).isChecked()) {
            spacing = SpoilerOptions.SpacingMode.MULTIPLE_SPACES;
        }
        boolean iosCompat = ((SwitchMaterial) binding.switchIosCompat).isChecked();
        boolean rot13 = ((SwitchMaterial) binding.switchRot13).isChecked();
        // Arguments follow the same order as the sample in onViewCreated: warning, message,
        // spacing, then the two switch flags.
        SpoilerOptions spoilerOptions = new SpoilerOptions(warning, message, spacing, iosCompat, rot13);
        // Stored before navigating, so the preview's ViewModel lookup finds these options once it
        // starts.
        viewModel.getValue().options = spoilerOptions;
        NavHostFragment.findNavController(this)
                .navigate(com.zalteria.app.spoirlerly.R.id.action_navigation_spoiler_to_spoilerPreviewFragment, null, null);
    }

    /* Sends the current form values to the presenter on each debounced click */
    private final class SubmitPreviewAction extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {
        /**
         * Rethrows a failed resumption result first, then pushes both fields' current text into
         * the presenter, so submit sees the form as it is now even if a debounced text listener
         * has not fired yet.
         */
        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            SpoilerPresenter p = presenter.getValue();
            p.setWarning(((MaterialAutoCompleteTextView) binding.autoSpoilerWarning).getText().toString());
            p.setMessage(String.valueOf(((TextInputEditText) binding.spoilerMessage).getText()));
            p.submit();
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Unit obj, Continuation<? super Unit> continuation) {
            // Creates a new instance and runs its body at once on the calling coroutine, returning
            // Unit; the body has no suspension points.
            SubmitPreviewAction action = new SubmitPreviewAction((Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            action.invokeSuspend(unit);
            return unit;
        }

        private SubmitPreviewAction(Continuation<? super SubmitPreviewAction> continuation) {
            // Arity 2 matches Function2: the emitted Unit and the continuation.
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Each instance holds no per-tap state, so a new one bound to the given continuation
            // is all create needs to return.
            return (Continuation<Unit>) (Continuation) new SubmitPreviewAction((Continuation) continuation);
        }
    }

    /* Helpers */
    public static final SpoilerPresenter getPresenter(SpoilerFragment spoilerFragment) {
        // Static accessor used by the text actions; resolving the lazy value creates the presenter
        // on first use.
        return spoilerFragment.presenter.getValue();
    }
}
