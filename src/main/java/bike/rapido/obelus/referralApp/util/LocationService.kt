/*
 * Reads the device's last known position, from GPS or else from the network provider, and keeps it
 * in lastLocation for callers to read as latitude and longitude. Construction calls updateLocation
 * right away. Each later updateLocation call picks a provider, registers this object for updates
 * and stores that provider's last known fix. The listener callbacks are empty, so lastLocation
 * changes only when updateLocation runs. stopUpdates removes the registration.
 */
package bike.rapido.obelus.referralApp.util

import android.Manifest
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

class LocationService(private val context: Context) : Service(), LocationListener {

    private val locationManager: LocationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }
    /**
     * Both provider flags are read once, on first use, and kept for the life of the object.
     */
    private val gpsEnabled: Boolean by lazy {
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
    private val networkEnabled: Boolean by lazy {
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
    private var lastLocation: Location? = null

    /**
     * Runs after the property declarations above, so the first fix is taken during construction.
     */
    init {
        updateLocation()
    }

    override fun onBind(intent: Intent): IBinder? = null

    /**
     * GPS is preferred. The network provider is tried only when GPS is enabled but returned null,
     * or when GPS is disabled. The result is null when neither provider is enabled.
     */
    private fun getBestLocation(): Location? {
        var location: Location? = null
        if (gpsEnabled) {
            location = getGpsLocation()
            if (location == null) {
                if (networkEnabled) {
                    location = getNetworkLocation()
                }
            }
        } else if (networkEnabled) {
            location = getNetworkLocation()
        }
        return location
    }

    private fun getGpsLocation(): Location? {
        var location: Location? = null
        // Both fine and coarse permissions must be granted; otherwise null is returned and nothing
        // is registered.
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        try {
            // Registers this listener with a 60000 ms minimum interval and a 10 m minimum
            // distance. Any exception leaves location null.
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 60000, 10f, this
            )
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
        }

        return location
    }

    private fun getNetworkLocation(): Location? {
        var location: Location? = null
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        try {
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, 60000, 10f, this
            )
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
        }

        return location
    }

    fun isLocationAvailable(): Boolean {
        // A null lastLocation makes the getters return 0.0, so it counts as unavailable, as does a
        // fix at exactly 0.0 latitude or longitude.
        return (gpsEnabled || networkEnabled) && getLatitude() != 0.0 && getLongitude() != 0.0
    }

    fun getLatitude(): Double {
        return lastLocation?.latitude ?: 0.0
    }

    fun getLongitude(): Double {
        return lastLocation?.longitude ?: 0.0
    }

    /**
     * Overwrites lastLocation even with null, so a failed lookup clears an earlier fix.
     */
    fun updateLocation() {
        val location = getBestLocation()
        lastLocation = location
    }

    /**
     * Settings opens the system location source settings screen, and Cancel just closes the
     * dialog.
     */
    fun showGpsDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("GPS is required")
            .setMessage("GPS is not enabled. Do you want to go to settings menu?")
            .setPositiveButton("Settings") { dialog, which -> context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
            .setNegativeButton("Cancel") { dialog, which -> dialog.cancel() }
            .show()
    }

    fun stopUpdates() {
        locationManager.removeUpdates(this@LocationService)
    }

    override fun onLocationChanged(location: Location) {}

    override fun onProviderDisabled(provider: String) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}

    companion object

}
