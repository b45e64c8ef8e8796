/*
 * The states a task's generated text passes through: loading, failed or done.
 */
package app.rentavel.tasks

sealed class TaskContentState {
    object Loading : TaskContentState()
    data class Error(val error: Throwable) : TaskContentState()
    data class Success(val text: String?) : TaskContentState()
}
