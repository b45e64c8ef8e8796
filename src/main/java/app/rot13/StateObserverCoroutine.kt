/*
 * Collects the fragment's view-model state flow and maps each ViewState onto the screen. Loading
 * shows the state layout's loading view. Success writes the text into the output field and shows
 * the content view. FirstLoading and Error only log.
 */
package app.rot13

import android.util.Log
import com.zalteria.app.spoilerly.ui.rot13.Rot13Fragment
import kotlinx.coroutines.flow.FlowCollector

class StateObserverCoroutine(
    private val fragment: Rot13Fragment,
) {
    private class StateCollector(
        private val fragment: Rot13Fragment,
    ) : FlowCollector<ViewState> {
        override suspend fun emit(value: ViewState) {
            if (value == ViewState.FirstLoading) {
                Log.i("Rot13Fragment", "setupObservers: FIRST LOADING")
            } else if (value is ViewState.Loading) {
                Log.i("Rot13Fragment", "setupObservers: LOADING")
                // state 1: loading view
                fragment.binding!!.stateLayoutRot13.setState(1, false)
            } else if (value is ViewState.Error) {
                Log.e("Rot13Fragment", "setupObservers: ERROR" + value.error)
                // if error happens, just don't update any data
            } else if (value is ViewState.Success) {
                val newText = value.text
                Log.d("Rot13Fragment", "setupObservers: SUCCESS $newText")

                with(fragment.binding!!) {
                    // Uses binding with !!, so the fragment's view must still exist when a Success
                    // arrives.
                    outputText.setText(newText)
                    // state 0: content view
                    stateLayoutRot13.setState(0, false)
                }
            }
        }
    }

    suspend fun run() {
        // collect suspends until the state flow completes or the calling coroutine is cancelled.
        fragment.viewModel.value.state
            .collect(StateCollector(fragment))
    }
}
