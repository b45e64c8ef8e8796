package ui.ext

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Vibrator
import android.view.View
import android.widget.Toast
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** A short vibration that tells the user the input was refused. */
@Suppress("DEPRECATION")
fun Context.vibrate() {
    (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(200L)
}

/**
 * Swings 24 px right and left, then 12, then back to 0, over 400 ms.
 */
fun View.shake() {
    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, 24f, -24f, 12f, -12f, 0f)
        .setDuration(400L)
        .start()
}

/** Emits once for each click on the view while collected. */
fun View.clicks(): Flow<Unit> = callbackFlow {
    // trySend does not suspend. If the buffer is full, that click is dropped.
    setOnClickListener { trySend(Unit) }
    // Clears the listener when collection ends, so the view no longer holds the flow.
    awaitClose { setOnClickListener(null) }
}

fun Context.showToast(text: CharSequence) {
    // Short duration, shown from whatever thread calls it.
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
