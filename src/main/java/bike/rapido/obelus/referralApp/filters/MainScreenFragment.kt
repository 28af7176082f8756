/*
 * Shows the manager's home dashboard. When the view is created, it fetches the registered,
 * activated and first-ride counts for a date range from ReferralStatusApi, fills the three info
 * views and keeps the last good response for the captains screen. The range lives in PrefsManager,
 * not in the fragment: the date pickers write it there and then refetch, and startTime and endTime
 * read it again on every use. Pull-to-refresh runs the same fetch.
 */
package bike.rapido.obelus.referralApp.filters

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import bike.rapido.obelus.R
import bike.rapido.obelus.binding.HomeDashboardBinding
import bike.rapido.obelus.referralApp.Activities.CaptainDetails
import bike.rapido.obelus.referralApp.Activities.ManagerDashboardActivity
import bike.rapido.obelus.referralApp.retrofit.RetrofitClient
import bike.rapido.obelus.referralApp.retrofit.ReferralStatus.ReferralStatusApi
import bike.rapido.obelus.referralApp.retrofit.response.ApiResponse
import bike.rapido.obelus.referralApp.util.AppUtils
import bike.rapido.obelus.referralApp.util.PrefsManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The home dashboard: counts of registrations, activations and rides for a date range, each of
 * which opens the captains list, and the manager's invite code.
 */
class MainScreenFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeDashboardBinding
    private val prefs: PrefsManager by lazy { PrefsManager.getInstance() }
    /**
     * Holds the last body whose result was non-null. It stays null until the first such reply, and
     * a failed or empty reply keeps the previous one, so openCaptains may pass null.
     */
    private var response: ApiResponse? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_screen, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.registrationsInfo.setTitle(getString(R.string.registrations))
        binding.activationsInfo.setTitle(getString(R.string.activations))
        binding.ridesTakenInfo.setTitle(getString(R.string.rides_taken))
        binding.registrationsInfo.setOnClickListener { openCaptains(1) }
        binding.activationsInfo.setOnClickListener { openCaptains(2) }
        binding.ridesTakenInfo.setOnClickListener { openCaptains(3) }
        // The picked time is written to prefs before pickDate calls fetchCounts, so the refetch
        // reads the new bound.
        binding.llStartDate.setOnClickListener { pickDate(startTime()) { prefs.referralsStartTime = it } }
        binding.llEndDate.setOnClickListener { pickDate(endTime()) { prefs.referralsEndTime = it } }
        binding.llInvite.setOnClickListener { startActivity(Intent(requireContext(), ManagerDashboardActivity::class.java)) }
        binding.rootLayout.setOnRefreshListener { fetchCounts() }
        binding.managerReferralCode.text = prefs.managerReferralCode
        fetchCounts()
    }

    /**
     * The range starts at the chosen start, else at registration, else 30 days back.
     */
    private fun startTime(): Long = when {
        // A stored value of 0 or below counts as unset and falls through. With nothing stored, the
        // start is now minus 30 × 86,400,000 = 2,592,000,000 ms.
        prefs.referralsStartTime > 0 -> prefs.referralsStartTime
        prefs.registeredDate > 0 -> prefs.registeredDate
        else -> System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)
    }

    /**
     * If no end above 0 is stored, the end is the moment of the call, so an unset end moves
     * forward with each fetch.
     */
    private fun endTime(): Long =
        if (prefs.referralsEndTime > 0) prefs.referralsEndTime else System.currentTimeMillis()

    /**
     * The calendar starts at current, and set(year, month, day) changes only the date, so the
     * saved millis keep current's time of day. Month is zero-based in both Calendar and the dialog
     * callback.
     */
    private fun pickDate(current: Long, onPicked: (Long) -> Unit) {
        val calendar = Calendar.getInstance().apply { timeInMillis = current }
        DatePickerDialog(requireContext(), { _, year, month, day ->
            calendar.set(year, month, day)
            onPicked(calendar.timeInMillis)
            // Runs after onPicked so that the new bound is the one it reads.
            fetchCounts()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Formats both bounds with AppUtils.formatDate, shows them, starts the spinner and enqueues
     * the request. Retrofit on Android delivers the callback on the main thread, so the callback
     * can touch views.
     */
    private fun fetchCounts() {
        val start = AppUtils.formatDate(startTime())
        val end = AppUtils.formatDate(endTime())
        binding.homeStartDate.text = start
        binding.homeEndDate.text = end
        binding.rootLayout.isRefreshing = true
        RetrofitClient.getInstance().getRetrofit(requireActivity().application)
            .create(ReferralStatusApi::class.java)
            .newManagerReferralStatusInRangeApi(AppUtils.getPlatformId().toInt(), start, end)
            .enqueue(object : Callback<ApiResponse> {
                override fun onResponse(call: Call<ApiResponse>, result: Response<ApiResponse>) {
                    // The reply can arrive after the fragment is detached; without this check,
                    // requireContext and the binding calls below would run on a detached fragment.
                    if (!isAdded) return
                    // The spinner stops before the null check, so it also ends on an empty reply.
                    binding.rootLayout.isRefreshing = false
                    // Retrofit leaves the body null on a non-2xx status, and a body may lack
                    // result; both cases show the toast and keep the counts already on screen.
                    val info = result.body()?.result
                    if (info == null) {
                        Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                        return
                    }
                    response = result.body()
                    binding.registrationsInfo.setCount(info.registered)
                    binding.activationsInfo.setCount(info.activated)
                    binding.ridesTakenInfo.setCount(info.firstRideDone)
                }

                // Network and conversion errors land here; the counts on screen stay as they were.
                override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                    if (!isAdded) return
                    binding.rootLayout.isRefreshing = false
                    Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * index 1 lists registrations, 2 activations and 3 captains with a first ride.
     */
    private fun openCaptains(index: Int) {
        // The bounds are read again here rather than taken from the last fetch, so they match what
        // prefs hold at the moment of the tap.
        val intent = Intent(requireContext(), CaptainDetails::class.java)
        intent.putExtra("response", response)
        intent.putExtra("index", index)
        intent.putExtra("startDate", startTime())
        intent.putExtra("endDate", endTime())
        startActivity(intent)
    }

    companion object {
        @JvmStatic
        fun newInstance(type: String): MainScreenFragment = MainScreenFragment().apply {
            arguments = Bundle().apply { putString("type", type) }
        }
    }
}
