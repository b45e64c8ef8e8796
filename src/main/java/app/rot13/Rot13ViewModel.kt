/*
 * Holds the ROT13 screen's view state, starting at the first load, and exposes it read-only as
 * state.
 */
package app.rot13

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class Rot13ViewModel : ViewModel() {
    val _state = MutableStateFlow<ViewState>(ViewState.FirstLoading)
    val state: StateFlow<ViewState> = _state
}
