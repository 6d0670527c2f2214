/*
 * Supplies its owner's lazy value; every mode gives the same null result.
 */
package listeners

/**
 * Initializer of LocationActivity.lazyState (mode 3); nothing reads that value, so it is null.
 */
class LazyInitializer(private val owner: Any, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
