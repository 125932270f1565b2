package ads

import android.app.Activity

/** Runs when the interstitial took too long: the waiting dialog goes away. */
class TimeoutRunnable(private val activity: Activity) : Runnable {
    override fun run() {
        if (!activity.isFinishing) {
            AdsManager.dialogHelper?.dismiss()
        }
    }
}
