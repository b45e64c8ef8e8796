/*
 * Runs the cipher task as a flow and mirrors its lifecycle into the view model's state: onStart
 * sets Loading, each emitted value becomes Success, and a thrown error becomes Error. flowOn moves
 * only the producing block onto Dispatchers.IO. The start hook, the error handler and the
 * collector stay in the caller's context.
 */
package app.rot13

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class FetchTaskContentCoroutine(
    private val viewModel: Rot13ViewModel,
    private val text: String?,
) {
    private class FetchStartLoading(
        private val viewModel: Rot13ViewModel,
    ) {
        suspend fun run() {
            viewModel._state.value = ViewState.Loading
        }
    }

    private class FetchResultCollector(
        private val viewModel: Rot13ViewModel,
    ) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            viewModel._state.value = ViewState.Success(value)
        }
    }

    private class FetchErrorHandler(
        private val viewModel: Rot13ViewModel,
    ) {
        suspend fun run(error: Throwable) {
            viewModel._state.value = ViewState.Error(error)
        }
    }

    suspend fun run() {
        flow<String?> {
            // The task emits straight into this flow's collector, so its result passes through
            // flowOn and catch before it reaches FetchResultCollector.
            LongRunningTaskCoroutine(text).run(this)
        }.flowOn(Dispatchers.IO)
            .onStart {
                FetchStartLoading(viewModel).run()
            }.catch { error ->
                FetchErrorHandler(viewModel).run(error)
            }.collect(FetchResultCollector(viewModel))
    }
}
