/*
 * The ROT13 screen's states: first load, later loads, result text or failure.
 */
package app.rot13

sealed class ViewState {
    object FirstLoading : ViewState()
    object Loading : ViewState()
    data class Success(val text: String?) : ViewState()
    data class Error(val error: Throwable) : ViewState()
}
