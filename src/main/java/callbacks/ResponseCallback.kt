/*
 * Handles one lookup as both Volley listeners. onResponse checks the JSON status field and either
 * fills the detail card or falls through to showError, while onErrorResponse goes straight to
 * showError. Both paths hide the search animation, so the screen never stays in its waiting state
 * once an answer or a failure arrives.
 */
package callbacks

import android.view.View
import android.widget.TextView
import com.android.volley.Response
import com.android.volley.VolleyError
import org.json.JSONObject
import quarato.securevpn.freevpn.R
import quarato.securevpn.freevpn.presentation.location.LocationActivity

/**
 * Mode 14: answer of LocationActivity's IP lookup, both as the success and the error listener.
 * A "success" answer fills card_detail; a "fail" answer or a failed request says so on the screen.
 */
class ResponseCallback(private val owner: Any, private val mode: Int) :
    Response.Listener<JSONObject>, Response.ErrorListener {

    override fun onResponse(response: JSONObject) {
        when (mode) {
            14 -> {
                val activity = owner as LocationActivity
                // optString returns an empty string for a missing key, so an answer without a
                // status counts as failed, and its message, also empty, is shown as the reason.
                if (response.optString("status") != "success") {
                    showError(activity, response.optString("message"))
                    return
                }
                activity.findViewById<TextView>(R.id.location_ip).text = response.optString("query")
                // Country and code are joined, e.g. country "France" with countryCode "FR" shows
                // as "France (FR)".
                activity.findViewById<TextView>(R.id.location_country).text =
                    response.optString("country") + " (" + response.optString("countryCode") + ")"
                activity.findViewById<TextView>(R.id.location_region).text = response.optString("regionName")
                activity.findViewById<TextView>(R.id.location_city).text = response.optString("city")
                activity.findViewById<TextView>(R.id.location_zip).text = response.optString("zip")
                // optString turns the numbers into text, e.g. lat 48.85 and lon 2.35 show as
                // "48.85, 2.35".
                activity.findViewById<TextView>(R.id.location_coordinates).text =
                    response.optString("lat") + ", " + response.optString("lon")
                activity.findViewById<TextView>(R.id.location_timezone).text = response.optString("timezone")
                activity.findViewById<TextView>(R.id.location_isp).text = response.optString("isp")
                // An error left over from an earlier failure is hidden before the card is shown.
                activity.findViewById<View>(R.id.location_error).visibility = View.GONE
                activity.findViewById<View>(R.id.location_find_animation).visibility = View.GONE
                activity.findViewById<View>(R.id.card_detail).visibility = View.VISIBLE
            }
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        when (mode) {
            // When the error has no message, its class name is shown instead, e.g. TimeoutError.
            14 -> showError(owner as LocationActivity, error.message ?: error.javaClass.simpleName)
        }
    }

    private fun showError(activity: LocationActivity, reason: String) {
        activity.findViewById<View>(R.id.location_find_animation).visibility = View.GONE
        activity.findViewById<View>(R.id.card_detail).visibility = View.GONE
        val errorText = activity.findViewById<TextView>(R.id.location_error)
        // The reason fills the argument of the location_lookup_failed format string; an empty
        // reason still shows the rest of that text.
        errorText.text = activity.getString(R.string.location_lookup_failed, reason)
        errorText.visibility = View.VISIBLE
    }
}
