/*
 * Keeps a view reference and a CompositeDisposable whose lifetime follows the observed lifecycle:
 * ON_CREATE makes a fresh disposable, ON_DESTROY disposes it and drops the view, so errors reach
 * the view only while one is attached.
 */
package quarato.securevpn.freevpn.common.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable

abstract class BasePresenter<T : BaseView> : LifecycleObserver {
    private var view: T? = null
    lateinit var disposable: CompositeDisposable

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
        disposable = CompositeDisposable()
    }

    fun getView(): T? {
        return view
    }

    fun setView(view: T?) {
        this.view = view
    }

    open fun handleError(throwable: Throwable) {
        view?.showError(throwable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        // Guards against ON_DESTROY arriving when ON_CREATE never set the lateinit field.
        if (this::disposable.isInitialized) {
            disposable.dispose()
        }
        view = null
    }
}
