/*
 * Emits the options' built text, upper-casing the content in the root locale first when rot13 is
 * set and the preference asks for it.
 */
package app.rentavel.tasks

import com.zalteria.app.spoilerly.MyApplication
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale
import app.spoiler.SpoilerOptions

internal suspend fun FlowCollector<String?>.doLongRunningTask(options: SpoilerOptions?) {
        if (options?.rot13==true) {
            options.content = if (MyApplication.prefs.isUppercase())
                options.content?.uppercase(Locale.ROOT)
            else
                options.content
        }
        // Null options still emit null.
        emit(options?.buildText())
    }
