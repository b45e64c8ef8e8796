/*
 * Waits one second, upper-cases the input if the stored preference says so, then emits the ROT13
 * encoding to the given collector.
 */
package app.rot13

import android.util.Log
import codec.Rot13Helper
import com.zalteria.app.spoilerly.MyApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class LongRunningTaskCoroutine(
    private val text: String?,
) {
    suspend fun run(collector: FlowCollector<String?>) {
        delay(1000L)

        Log.d("SpoilerViewModel", "doLongRunningTask: ${MyApplication.getPrefs().isUppercase()}")
        val uppercaseValue =
            if (MyApplication.getPrefs().isUppercase()) {
                text?.uppercase()
            } else {
                text
            }
        // A null input skips encoding and emits null. With the preference on, "abc" is encoded as
        // "ABC".
        val cipherValue = uppercaseValue?.let(Rot13Helper::encode)

        // ///////////////////////////////////////
        // IMPORTANT - Keep immutability in this operation, do not touch viewmodel state
        // ///////////////////////////////////////
        collector.emit(cipherValue)
    }
}
