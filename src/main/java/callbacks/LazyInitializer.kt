/*
 * Every call returns null, whatever owner and mode were given.
 */
package callbacks

/**
 * Initializer of InternetSpeedActivity.speedState (mode 6); nothing reads that value, so it is null.
 */
class LazyInitializer(private val owner: Any, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
