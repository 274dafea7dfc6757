package app.ui.compose

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import com.lanlenix.optiproxy.MainActivity
import kotlinx.coroutines.CoroutineScope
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

/**
 * The activity's startup block: asks for the notification permission that the data-limit alert
 * needs (API 33+), then runs the refresh counter. completion is unused.
 */
class MainActivityStartup(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val permission = Manifest.permission.POST_NOTIFICATIONS
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            activity.requestLauncher.a(permission)
        }
        CounterTicker(activity)
    }
}
