package app.ui.compose

import com.lanlenix.optiproxy.MainActivity
import kotlinx.coroutines.delay

/**
 * Loops until the calling coroutine is cancelled, adding one each second.
 */
suspend fun CounterTicker(activity: MainActivity) {
    while (true) {
        delay(1000)
        activity.count.intValue = activity.count.intValue + 1
    }
}
