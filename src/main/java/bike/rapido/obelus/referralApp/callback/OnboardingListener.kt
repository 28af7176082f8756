package bike.rapido.obelus.referralApp.callback

import android.os.Bundle

/**
 * Implemented by a host that receives a status per page id.
 */
interface OnboardingListener {
    fun onStatusUpdate(pageId : String, status: String)

    fun onRestoreState(savedInstanceState: Bundle)
}
