/*
 * Collects the view model's state, logs each Loading, Error and Success value, and puts successful
 * text into the fragment's spoiler text view.
 */
package app.rentavel.tasks

import android.util.Log
import com.zalteria.app.spoilerly.ui.rentavel.SpoilerPreviewFragment

internal suspend fun SpoilerPreviewFragment.setupObservers() {
            viewModel.value.state.collect { state ->
                when(state) {
                    TaskContentState.Loading -> {
                            Log.i("SpoilerPreviewFragment", "setupObservers: LOADING")
                    }
                    is TaskContentState.Error -> {
                        Log.e("SpoilerPreviewFragment", "setupObservers: ERROR" + state.error)
                    }
                    is TaskContentState.Success -> {
                        Log.d("SpoilerPreviewFragment", "setupObservers: SUCCESS " + state.text)
                        // Only Success updates the view, so after an Error the earlier text stays
                        // shown.
                        binding.spoilerText.text = state.text
                    }
                }
            }
        }
