/*
 * Shows a paged set of captains in two linked lists, fed from RapidoManagerApi. onCreate injects
 * the API and calls initialize, which turns the intent's "index" extra into a status string and
 * calls fetchStatuses. That call goes to the dated endpoint when both startDate and endDate extras
 * are present, and to the undated one otherwise. Each reply reaches applyResponse, which appends
 * to the one captains list both adapters share; the lists are built on the first reply, and later
 * replies only re-run the search filter. Scrolling asks for the next page, search text filters
 * both adapters together, and the menu opens a filter sheet or emails a report.
 */
package bike.rapido.obelus.referralApp.Activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bike.rapido.obelus.R
import bike.rapido.obelus.referralApp.Adapters.CaptainClickListener
import bike.rapido.obelus.referralApp.Adapters.CaptainListAdapter
import bike.rapido.obelus.referralApp.Adapters.CaptainStatusAdapter
import bike.rapido.obelus.referralApp.filters.ReferralFilterSheet
import bike.rapido.obelus.referralApp.retrofit.RapidoManagerApi
import bike.rapido.obelus.referralApp.retrofit.response.CaptainSummary
import bike.rapido.obelus.referralApp.retrofit.response.ListResponse
import bike.rapido.obelus.referralApp.util.PrefsManager
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptainDetailsActivity
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CaptainDetails : AppCompatActivity(), CaptainClickListener {
    // As long as the app's HTTP client allows for connecting, so that a slow network still loads.
    private val timeoutMillis = 20000L
    /**
     * Holds every request subscription so that onDestroy can cancel them all at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Both adapters are built over this one list, so the two views always show the same captains.
     * Each page's data is appended, and the list is emptied only by fetchStatuses with reset set.
     */
    private val captains = ArrayList<CaptainSummary>()

    @Inject
    lateinit var rapidoManagerApi: RapidoManagerApi
    /**
     * Set in onCreate; downloadReport reads the registered date from it as the fallback start
     * date.
     */
    private var prefs: PrefsManager? = null
    private var captainsRecycler: RecyclerView? = null
    private var statusRecycler: RecyclerView? = null
    var captainsAdapter: CaptainListAdapter? = null
    var statusAdapter: CaptainStatusAdapter? = null
    private var gson: Gson? = null
    private var captainCountView: TextView? = null
    var progressBar: ProgressBar? = null

    private var searchIcon: ImageView? = null
    private var searchField: EditText? = null

    private var sortItem: MenuItem? = null
    private var searchItem: MenuItem? = null
    /**
     * The most recent page's reply; showSortDialog takes the filters offered for the sort sheet
     * from it.
     */
    private var response: ListResponse? = null
    /**
     * Read from the "index" extra in initialize; statusFromCode turns it into the first status
     * string requested.
     */
    private var statusCode: Int = 0
    /**
     * Zero-based page index sent with every request. The scroll listener raises it and
     * onPageFailed lowers it after a failed request.
     */
    var page: Int = 0
    /**
     * Stops repeated idle scroll events from asking for several pages: it is cleared when a page
     * is asked for and set again only when the user starts dragging.
     */
    private var canLoadMore: Boolean = true
    /**
     * The status string of the last request, reused when the scroll listener asks for the next
     * page.
     */
    var statuses: String = ""

    private fun attachSearchWatcher() {
        searchField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Both adapters get the same text, so the two lists stay filtered to the same
                // rows.
                statusAdapter?.filter?.filter(editable.toString())
                captainsAdapter?.filter?.filter(editable.toString())
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun resetCaptainRow() {
        // Shows the column labels and hides the icons and value texts. INVISIBLE rather than GONE
        // keeps their space, so the columns keep their widths.
        findViewById<TextView>(R.id.tv_pp).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_dl).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_rc).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_activated).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_loggedin).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_pan_aadhar).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_verified).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_ltr).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_pings).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_pp).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_dl).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_rc).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_activated).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_logged_in).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_pan_aadhar).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_verified).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_ltr_value).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_pings_value).visibility = View.INVISIBLE
        // MaterialCardView is a FrameLayout, which is why FrameLayout.LayoutParams are set on it.
        val detailRow: FrameLayout = findViewById<MaterialCardView>(R.id.captain_detail_row)
        detailRow.setBackgroundResource(R.color.teal)
        detailRow.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    private fun hideMenuItems() {
        // Only reached from a menu selection, and by then onPrepareOptionsMenu has stored both
        // items, so the non-null assertions hold.
        sortItem!!.isVisible = false
        searchItem!!.isVisible = false
    }

    @SuppressLint("CheckResult")
    private fun downloadReport() {
        // The start date comes from the "startDate" extra, or falls back to the registered date in
        // prefs when that extra is absent. If prefs or the registered date is null, no report is
        // requested.
        val startDate = prefs?.registeredDate?.let { formatDate(intent.getLongExtra("startDate", it)) } ?: return
        val endDate = formatDate(intent.getLongExtra("endDate", Date().time)) ?: return
        // Emails the report for the date range; the reply itself is not used, and success only
        // shows a toast.
        rapidoManagerApi.emailReferrals(startDate, endDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Toast.makeText(this, getString(R.string.reports_sent_to_mail), Toast.LENGTH_LONG).show()
            }, { error ->
                error.printStackTrace()
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
            }).let { disposables.add(it) }
    }

    private fun formatDate(millis: Long): String {
        // A new formatter is made on each call, with the device's default locale and time zone.
        // For example, millis 0 gives "1970-01-01" in a UTC time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = Date(millis)
        return dateFormat.format(date)
    }

    private fun applyResponse(result: ListResponse?, selectedStatuses: String) {
        progressBar?.visibility = View.GONE
        response = result
        // Mark the filters whose key is part of the requested statuses
        result?.availableFilters?.filters?.forEach {
            // This is a substring test on the comma-free status string, so a filter key that
            // appears inside a longer requested status is also marked selected.
            if (selectedStatuses.contains(it.key))
                it.setSelected(true)
        }
        // Runs after every successful page, including the first.
        setupRecyclerViews()
    }

    private fun bindViews() {
        captainsRecycler = findViewById(R.id.rvClub)
        statusRecycler = findViewById(R.id.rvStatus)
    }

    private fun initialize() {
        bindViews()
        try {
            // Missing extras throw here, and a missing "response" key throws just below. Both end
            // in the catch, which closes the screen.
            val extras = intent.extras!!
            statusCode = when {
                // Only the presence of "response" is checked; the value used is the "index" int,
                // which is 0 if that extra is absent.
                extras.containsKey("response") -> extras.getInt("index")
                else -> throw IllegalStateException("Couldn't find captains list")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Oops something went wrong, try again!", Toast.LENGTH_LONG).show()
            // finish() only schedules closing, so the return keeps the request below from going
            // out.
            finish()
            return
        }
        captainCountView = findViewById(R.id.tv_captain_count)
        progressBar = findViewById(R.id.captain_details_pb)
        searchIcon = findViewById(R.id.iv_search)
        searchField = findViewById(R.id.et_search)
        captainCountView?.text = getString(R.string.captains_count, 0)
        // The first request does not reset, and page is still 0.
        fetchStatuses(statusFromCode(statusCode))
        resetCaptainRow()
        setupSearchIcon()
    }

    /**
     * For example, an index of 2 requests "activated". Any index other than 2 or 3 yields an empty
     * status string, which is sent as it is.
     */
    private fun statusFromCode(code: Int) = when (code) {
        2 -> "activated"
        3 -> "first_ride_done"
        else -> ""
    }

    private fun showSortDialog() {
        // Does nothing until a reply with available filters has arrived.
        response
            ?.availableFilters
            ?.run {
                ReferralFilterSheet(this).apply {
                    show(supportFragmentManager, this.tag)
                }
            }
    }

    private fun setupSearchIcon() {
        searchIcon?.setOnClickListener {
            // The icon stays hidden after the first click, so the watcher is attached once per
            // screen unless the icon is shown again.
            it.visibility = View.GONE
            searchField?.visibility = View.VISIBLE
            attachSearchWatcher()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerViews() {

        // Appends rather than replaces, so the shown list grows with each page.
        response?.data?.let { captains.addAll(it) }
        captainCountView?.text = getString(R.string.captains_count, captains.size)
        // Later pages refill the adapters already shown through their filters, so the lists keep
        // their scroll position and the search text still applies.
        if (captainsAdapter != null) {
            val query = searchField?.text?.toString().orEmpty()
            captainsAdapter?.filter?.filter(query)
            statusAdapter?.filter?.filter(query)
            return
        }
        captainsAdapter = CaptainListAdapter(this, captains, this, this)
        statusAdapter = CaptainStatusAdapter(this, captains, this, this)
        val llm = LinearLayoutManager(this)
        // A grid with one span lays out the status rows one per line, like the linear list beside
        // it.
        val glm = GridLayoutManager(this, 1)
        captainsRecycler?.setHasFixedSize(true)
        statusRecycler?.setHasFixedSize(true)
        captainsRecycler!!.layoutManager = llm
        captainsRecycler!!.adapter = captainsAdapter
        statusRecycler?.layoutManager = glm
        statusRecycler?.adapter = statusAdapter
        captainsAdapter!!.notifyDataSetChanged()
        statusAdapter?.notifyDataSetChanged()

        val scrollView = findViewById<HorizontalScrollView>(R.id.sv_titles)
        val statusView = findViewById<HorizontalScrollView>(R.id.sv_statuses)
        // The title strip copies the status strip's horizontal offset, so the column titles line
        // up with the status columns.
        statusView.viewTreeObserver.addOnScrollChangedListener {
            scrollView.scrollX = statusView.scrollX
        }
        // Consuming every touch stops the title strip from being scrolled on its own, so it moves
        // only by following the status strip.
        scrollView.setOnTouchListener { _, _ -> true }

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // One page per drag: for example, after page 0 loads, a drag sets canLoadMore, and
                // the settle that follows asks for page 1. Further idle events without a new drag
                // request nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && canLoadMore) {
                    canLoadMore = false
                    page++
                    fetchStatuses(statuses, false)
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    canLoadMore = true
                }
            }
        }
        // The same listener is on both lists, so scrolling either one can ask for the next page.
        captainsRecycler?.addOnScrollListener(scrollListener)
        statusRecycler?.addOnScrollListener(scrollListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // A failed injection is swallowed here. rapidoManagerApi then stays unset until a
            // request touches it.
            AndroidInjection.inject(this)
        } catch (e: Exception) {
        }
        setContentView(R.layout.activity_captain_details)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        gson = Gson()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        prefs = PrefsManager.getInstance()
        initialize()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.captain_details_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs each time the menu is prepared, so the stored items always belong to the menu now
        // shown.
        sortItem = menu.findItem(R.id.menu_captain_details_sort)
        searchItem = menu.findItem(R.id.menu_captain_details_search)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_captain_details_sort -> showSortDialog()
            R.id.menu_captain_details_search -> hideMenuItems()
            R.id.menu_download -> downloadReport()
            android.R.id.home -> onBackPressed()
            else -> return false
        }
        return true
    }

    override fun onDestroy() {
        // Cancelling pending requests stops their callbacks from touching views after the screen
        // is gone.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Called by the adapters through CaptainClickListener when a captain is chosen, and opens that
     * captain's detail screen.
     */
    override fun openCaptainDetails(captain: CaptainSummary) {
        val intent = CaptainDetailsActivity.createIntent(this, captain.id, captain.firstName)
        startActivity(intent)
    }

    /**
     * Says that the list could not be loaded; the page that failed is asked for again on the next
     * scroll.
     */
    private fun onPageFailed() {
        // The guard keeps page from dropping below 0, since a failed first request had no earlier
        // increment to undo.
        if (page > 0) page--
        Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
    }

    @SuppressLint("CheckResult")
    fun fetchStatusesByDate(startDate: String, endDate: String, statuses: String) {
        // Uses the current page. Both success and failure end on the main thread, in applyResponse
        // or onPageFailed.
        rapidoManagerApi.newReferralStatusApiWithDate(startDate, endDate, statuses, page)
            .subscribeOn(Schedulers.io())
            .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                applyResponse(it, statuses)
            }, {
                progressBar?.visibility = View.GONE
                onPageFailed()
            }).let { disposables.add(it) }
    }

    @SuppressLint("CheckResult")
    fun fetchStatuses(statuses: String, reset: Boolean = false) {
        // A reset empties the shared list and restarts at page 0, so the next reply replaces what
        // is shown instead of adding to it.
        if (reset) {
            captains.clear()
            page = 0
        }
        // Stored before the request so that later pages asked for by scrolling reuse the same
        // status string.
        this.statuses = statuses
        progressBar?.visibility = View.VISIBLE
        // Both extras must be present for the dated endpoint; with only one of them, the undated
        // endpoint is used.
        if (intent.hasExtra("startDate") && intent.hasExtra("endDate")) {
            formatDate(intent.getLongExtra("startDate", Date().time))?.let { startDate ->
                formatDate(intent.getLongExtra("endDate", Date().time))?.let { endDate ->
                    fetchStatusesByDate(startDate, endDate, this.statuses)
                }
            }
        } else {
            rapidoManagerApi.newReferralStatusApi(this.statuses, page)
                .subscribeOn(Schedulers.io())
                .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    applyResponse(it, this.statuses)
                }, {
                    progressBar?.visibility = View.GONE
                    onPageFailed()
                }).let { disposables.add(it) }
        }

    }

    companion object
}
