/*
 * Implementers receive the tapped row's CaptainSummary through this single callback.
 */
package bike.rapido.obelus.referralApp.Adapters

import bike.rapido.obelus.referralApp.retrofit.response.CaptainSummary

/**
 * Told when a captain row is tapped.
 */
interface CaptainClickListener {
    fun openCaptainDetails(captain: CaptainSummary)
}
