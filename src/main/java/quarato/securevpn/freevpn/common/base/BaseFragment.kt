/*
 * Ties a presenter to the fragment before the framework's onCreate runs, and gives the fragment
 * default error and progress behavior.
 */
package quarato.securevpn.freevpn.common.base

import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.Fragment

/**
 * A fragment with an injected presenter: the presenter gets this fragment as its view and follows
 * its lifecycle.
 */
abstract class BaseFragment<V : BaseView, P : BasePresenter<V>> : Fragment(), BaseView {

    /**
     * Injects this fragment and returns its presenter.
     */
    abstract fun injectPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        // injectPresenter runs on every onCreate, including after recreation, so each fragment
        // instance gets its own presenter.
        val presenter = injectPresenter()
        @Suppress("UNCHECKED_CAST")
        presenter.setView(this as V)
        // Registered before super.onCreate, so the presenter receives ON_CREATE and every later
        // event.
        lifecycle.addObserver(presenter)
        super.onCreate(savedInstanceState)
    }

    /**
     * True when back was consumed here; false lets the host go to the home tab.
     */
    open fun onBackPressed(): Boolean {
        return true
    }

    override fun showError(e: Throwable) {
        // A detached fragment has no context and shows nothing.
        val context = context ?: return
        Toast.makeText(context, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * No progress UI by default; subclasses override this method to show one.
     */
    override fun showProgressDialog(show: Boolean) {}
}
