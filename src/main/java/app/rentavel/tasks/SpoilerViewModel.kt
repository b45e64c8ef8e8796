package app.rentavel.tasks

import androidx.lifecycle.ViewModel
import app.spoiler.SpoilerOptions
import kotlinx.coroutines.flow.MutableStateFlow

/** Shared by the Spoiler form and its preview: the chosen options and the text built from them. */
class SpoilerViewModel : ViewModel() {
    /**
     * Exposed to Java as a plain field, with no getter or setter.
     */
    @JvmField
    var options: SpoilerOptions? = null
    var content: String? = null
    /**
     * Starts at Loading until a result or an error is set.
     */
    val state = MutableStateFlow<TaskContentState>(TaskContentState.Loading)
}
