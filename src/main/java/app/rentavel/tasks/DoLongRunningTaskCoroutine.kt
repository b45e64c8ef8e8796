package app.rentavel.tasks

import com.zalteria.app.spoilerly.MyApplication
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale
import com.zalteria.app.spoilerly.SpoilerOptions

internal suspend fun FlowCollector<String?>.doLongRunningTask(options: SpoilerOptions?) {
        // Uppercasing needs both the option and the stored preference; otherwise the text is left
        // as it is.
        if (options?.uppercase==true) {
            options.text = if (MyApplication.prefs.isUpperCaseEnabled())
                options.text?.uppercase(Locale.ROOT)
            else
                options.text
        }
        // Emits null when options is null.
        emit(options?.buildText())
    }
