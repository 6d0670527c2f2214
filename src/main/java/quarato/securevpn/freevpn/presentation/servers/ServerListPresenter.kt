/*
 * Reads the "Servers" Firestore collection through rxGet and turns each document into a Server,
 * dropping any document that does not convert. It then applies the view's observable transformer
 * and hands the list to the view, or passes the error to handleError.
 */
package quarato.securevpn.freevpn.presentation.servers

import com.google.firebase.firestore.FirebaseFirestore

import javax.inject.Inject

import repository.ServerRepository

import serverlist.ServerListView

import quarato.securevpn.freevpn.common.base.BasePresenter
import quarato.securevpn.freevpn.common.utils.observableTransformer
import quarato.securevpn.freevpn.common.utils.rxGet
import quarato.securevpn.freevpn.domain.model.Server

class ServerListPresenter :
    BasePresenter<ServerListView>() {

    @Inject
    lateinit var serverRepository: ServerRepository

    fun loadServers() {
        FirebaseFirestore.getInstance().collection("Servers")
            .rxGet()
            .map {
                // each document of "Servers" becomes one server
                it.documents.mapNotNull { document -> document.toObject(Server::class.java) }
            }
            .compose(getView().observableTransformer())
            .subscribe(

                {
                    // The safe call drops the list if no view is attached by the time the result
                    // arrives.
                    getView()?.showServers(it)
                },

                {
                    handleError(it)
                }

            ) .let {
                // Keeping the subscription in disposable lets it be disposed together with the
                // presenter's other subscriptions.
                disposable.add(


                    it

                )
            }

    }
}
