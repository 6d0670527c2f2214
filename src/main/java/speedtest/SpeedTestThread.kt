/*
 * Runs the three measurements one after another, each on a fresh HTTP connection, and posts each
 * result to the screen's views through runOnUiThread as soon as it is known. begin is the only
 * hand-off: a latch keeps run blocked until begin is called, and a second begin is refused, so one
 * thread tests at most once.
 */
package speedtest

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.DecimalFormat
import java.util.concurrent.CountDownLatch
import quarato.securevpn.freevpn.R
import quarato.securevpn.freevpn.presentation.networkspeed.InternetSpeedActivity

/**
 * Speed test of InternetSpeedActivity. The thread is started with the screen and waits until Start
 * hands it the screen (begin); then it measures ping (GET speedtest/ping), download (timed GET
 * speedtest/download?bytes=N) and upload (timed POST of N bytes to speedtest/upload) against the
 * endpoint of the setting freevpn.speedtest.url, and shows each value as it arrives. A failed
 * transfer ends the test with a message on the Start button.
 */
class SpeedTestThread : Thread() {
    private val startSignal = CountDownLatch(1)
    /**
     * Volatile because begin writes these fields on the caller's thread and run reads them on this
     * one.
     */
    @Volatile
    private var activity: InternetSpeedActivity? = null
    @Volatile
    private var format: DecimalFormat? = null

    init {
        // As a daemon thread, it does not keep the process alive while it waits or tests.
        isDaemon = true
    }

    /** Lets the waiting thread test for activity; false when this thread was already asked. */
    @Synchronized
    fun begin(activity: InternetSpeedActivity, format: DecimalFormat): Boolean {
        // A non-null activity means begin has already run.
        if (this.activity != null) return false
        this.activity = activity
        this.format = format
        startSignal.countDown()
        return true
    }

    override fun run() {
        try {
            startSignal.await()
        } catch (e: InterruptedException) {
            // If interrupted while waiting, the thread ends without touching the screen.
            return
        }
        // Non-null here, because the latch opens only after begin has set both fields.
        val activity = activity!!
        val format = format!!
        // The base must end with a slash, since the paths are appended to it directly.
        val baseUrl = System.getProperty("freevpn.speedtest.url", "https://speedtest.example/")
        activity.runOnUiThread { activity.startButton?.text = activity.getString(R.string.strCalculateSpeed) }
        try {
            val pingMillis = ping(baseUrl + "speedtest/ping")
            activity.runOnUiThread {
                activity.pingText?.text = activity.getString(R.string.speed_ping, format.format(pingMillis))
            }
            val downloadMbps = download(baseUrl + "speedtest/download?bytes=" + DOWNLOAD_BYTES)
            activity.runOnUiThread {
                activity.downloadText?.text = activity.getString(R.string.speed_download, format.format(downloadMbps))
                // The gauge shows the download first; the upload then replaces its angle.
                activity.progressBar?.rotation = InternetSpeedActivity.speedToGaugeAngle(downloadMbps).toFloat()
            }
            val uploadMbps = upload(baseUrl + "speedtest/upload")
            activity.runOnUiThread {
                activity.uploadText?.text = activity.getString(R.string.speed_upload, format.format(uploadMbps))
                activity.progressBar?.rotation = InternetSpeedActivity.speedToGaugeAngle(uploadMbps).toFloat()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including a timeout or a non-200 reply, skips the remaining steps;
            // values already shown stay on screen.
            activity.runOnUiThread { activity.startButton?.text = activity.getString(R.string.speed_test_failed) }
        }
    }

    private fun open(url: String): HttpURLConnection {
        val connection = URL(url).openConnection() as HttpURLConnection
        // A server that stays silent for 15000 ms, whether while connecting or between reads,
        // fails the step.
        connection.connectTimeout = TIMEOUT_MILLIS
        connection.readTimeout = TIMEOUT_MILLIS
        // Caches are off, so a repeated test measures the network rather than a stored answer.
        connection.useCaches = false
        return connection
    }

    /** Reads the whole answer; returns its length in bytes. */
    private fun readAnswer(connection: HttpURLConnection): Long {
        // Any code other than 200 fails the step, including other 2xx codes.
        if (connection.responseCode != HttpURLConnection.HTTP_OK) {
            throw IOException("HTTP " + connection.responseCode + " from " + connection.url)
        }
        var total = 0L
        connection.inputStream.use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                total += n
            }
        }
        return total
    }

    /** Milliseconds of one GET round trip. */
    private fun ping(url: String): Double {
        // Timing starts before the connection is opened, so the ping includes setup: 120,000,000
        // ns becomes 120.0 ms.
        val start = System.nanoTime()
        val connection = open(url)
        try {
            readAnswer(connection)
        } finally {
            connection.disconnect()
        }
        return (System.nanoTime() - start) / 1_000_000.0
    }

    /** Megabits per second of the timed GET. */
    private fun download(url: String): Double {
        val start = System.nanoTime()
        val connection = open(url)
        val bytes = try {
            readAnswer(connection)
        } finally {
            connection.disconnect()
        }
        // An empty answer would give 0 Mbps, so it is treated as a failure.
        if (bytes == 0L) throw IOException("empty download from $url")
        return megabitsPerSecond(bytes, System.nanoTime() - start)
    }

    /** Megabits per second of the timed POST. */
    private fun upload(url: String): Double {
        val body = ByteArray(UPLOAD_BYTES)
        // The body is built before the clock starts, and the reply is read afterwards, so the time
        // covers sending plus the server's answer.
        val start = System.nanoTime()
        val connection = open(url)
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/octet-stream")
            // Sets Content-Length and streams the body without buffering all of it first.
            connection.setFixedLengthStreamingMode(body.size)
            connection.outputStream.use { it.write(body) }
            readAnswer(connection)
        } finally {
            connection.disconnect()
        }
        return megabitsPerSecond(body.size.toLong(), System.nanoTime() - start)
    }

    /**
     * Example: 4,194,304 bytes in 2 s is 33,554,432 bits, or 33.554432 Mb, giving about 16.78
     * Mbps; a duration below 1 ns is raised to 1 so the division never divides by zero.
     */
    private fun megabitsPerSecond(bytes: Long, nanos: Long): Double =
        bytes * 8 / 1_000_000.0 / (maxOf(nanos, 1L) / 1_000_000_000.0)

    companion object {
        private const val DOWNLOAD_BYTES = 4 * 1024 * 1024
        private const val UPLOAD_BYTES = 2 * 1024 * 1024
        private const val TIMEOUT_MILLIS = 15000
    }
}
