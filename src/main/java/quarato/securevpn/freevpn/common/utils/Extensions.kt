/*
 * Helpers for converting units, for turning a one-off Firestore read into an RxJava Observable,
 * and for tying a stream's run to a view's progress indicator.
 */
package quarato.securevpn.freevpn.common.utils

import android.content.Context
import android.util.TypedValue

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.QuerySnapshot

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

import quarato.securevpn.freevpn.common.base.BaseView

/**
 * Converts density-independent pixels to pixels for this display.
 */
fun dp2Px(context: Context, dp: Float): Int {
    // toInt truncates: 1.5 dp at density 2.625 gives 3.9375, which becomes 3 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
    ).toInt()
}

/**
 * One-off read of the collection: emits the snapshot and completes, or emits the failure.
 */
fun CollectionReference.rxGet(): Observable<QuerySnapshot> {
    return Observable.create { emitter ->
        get().addOnCompleteListener { task ->
            if (emitter.isDisposed) return@addOnCompleteListener
            if (task.isSuccessful && task.result != null) {
                emitter.onNext(task.result!!)
                emitter.onComplete()
            } else {
                // Covers both a failed task and a successful one with a null result; without an
                // exception from the task, an IllegalStateException is emitted so the stream still
                // terminates.
                emitter.onError(task.exception ?: IllegalStateException("Firestore read failed"))
            }
        }
    }
}

/**
 * Shows the view's progress while the stream runs and hides it when the stream ends. The Task
 * already reports on the main thread, so no thread is switched.
 */
fun <T> BaseView?.observableTransformer(): ObservableTransformer<T, T> {
    // A null view is allowed; the progress calls are then skipped.
    val view = this
    return ObservableTransformer { upstream ->
        upstream
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
    }
}
