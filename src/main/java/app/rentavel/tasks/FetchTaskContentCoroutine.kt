/*
 * Builds the text on the IO dispatcher and reports progress through the view model's state:
 * Loading, then Success with the text, or Error.
 */
package app.rentavel.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

internal suspend fun SpoilerViewModel.fetchTaskContent() {
        flow {
            doLongRunningTask(options)
        }.flowOn(Dispatchers.IO)
            .onStart {
                // Set on the collecting coroutine's context, since it follows flowOn.
                state.value = TaskContentState.Loading
            }.catch { error ->
                state.value = TaskContentState.Error(error)
            }.collect {
                content = it
                state.value = TaskContentState.Success(content)
            }
    }
