/*
 * Shows a feedback form with category radio buttons and a description box. Tapping the send text
 * copies the description into pendingText and sets hasSent. The back image and the back key both
 * just close the screen. onCreate also keeps the soft keyboard hidden when the screen opens.
 */
package quarato.securevpn.freevpn.presentation.feedback

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import quarato.securevpn.freevpn.R

class FeedbackActivity : AppCompatActivity() {

    private var dialog: Dialog? = null
    /**
     * Set to true on every send tap and never reset in this class, so it only tells whether send
     * was tapped at least once.
     */
    private var hasSent: Boolean = false
    /**
     * Holds the description as it was at the most recent send tap; a later tap overwrites it.
     */
    private var pendingText: String? = null
    private var descriptionInput: EditText? = null
    private var networkRadio: RadioButton? = null
    private var radioGroup: RadioGroup? = null
    private var otherRadio: RadioButton? = null
    private var scanRadio: RadioButton? = null
    private var generateCodeRadio: RadioButton? = null
    private var sendEmailText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)

        radioGroup = findViewById<RadioGroup>(R.id.groupradio)
        scanRadio = findViewById<RadioButton>(R.id.radio_scan)
        generateCodeRadio = findViewById<RadioButton>(R.id.radio_genratecode)
        networkRadio = findViewById<RadioButton>(R.id.radio_network)
        otherRadio = findViewById<RadioButton>(R.id.radio_other)
        descriptionInput = findViewById<EditText>(R.id.TextDescription)

        sendEmailText = findViewById<TextView>(R.id.SendEmail)
        val backImageView: AppCompatImageView = findViewById(R.id.imageViewBack)

        backImageView.setOnClickListener {
            onBackPressed()
        }

        sendEmailText!!.setOnClickListener {
            // If descriptionInput is null, the safe call yields null and toString() turns it into
            // the text "null" rather than throwing.
            val text = descriptionInput?.text.toString()
            hasSent = true
            pendingText = text
        }

        // Stops the keyboard from opening automatically when the window gains focus, even if the
        // EditText takes focus first.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // Also hides any keyboard already shown for the focused view; currentFocus can be null at
        // this point, in which case nothing is done, and any exception is only logged.
        try {
            val currentFocus = this.currentFocus
            if (currentFocus != null) {
                val imm =
                    this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm!!.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Skips the default back handling and simply finishes, the same as tapping the back image.
     */
    override fun onBackPressed() {
        finish()
    }

}
