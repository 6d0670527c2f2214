/*
 * Gets its presenter from the app component during BaseFragment.onCreate, asks it for servers once
 * the views exist, and shows the list, an empty note or an error. Both choosing a server and
 * pressing back post a removal event on the EventBus. The fragment listens for that event and
 * removes itself from its parent manager, so both ways of closing follow the same path.
 */
package servers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapter.ServerListAdapter

import org.greenrobot.eventbus.Subscribe

import quarato.securevpn.freevpn.R
import quarato.securevpn.freevpn.common.Myappliaction
import quarato.securevpn.freevpn.common.base.BaseFragment
import quarato.securevpn.freevpn.common.eventbus.ActionEvent
import quarato.securevpn.freevpn.common.eventbus.ServerEvent
import quarato.securevpn.freevpn.common.utils.postEvent
import quarato.securevpn.freevpn.common.utils.registerEventBus
import quarato.securevpn.freevpn.common.utils.unregisterEventBus
import quarato.securevpn.freevpn.domain.model.Server
import quarato.securevpn.freevpn.presentation.servers.ServerListPresenter

import serverlist.ServerListView

/**
 * The servers of Firestore "Servers"; choosing one makes it the draft and closes the list.
 */
class ServerListFragment : BaseFragment<ServerListView, ServerListPresenter>(), ServerListView {
    /**
     * Set by appComponent.inject; reading it before injectPresenter has run throws.
     */
    lateinit var presenter: ServerListPresenter

    /**
     * Created with the fragment and kept when the view is recreated; it is attached to the new
     * list in onViewCreated.
     */
    private val adapter = ServerListAdapter()
    private var progress: ProgressBar? = null
    private var emptyText: TextView? = null

    override fun injectPresenter(): ServerListPresenter {
        Myappliaction.appComponent.inject(this)
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_server_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = view.findViewById(R.id.server_list_progress)
        emptyText = view.findViewById(R.id.server_list_empty)
        val list = view.findViewById<RecyclerView>(R.id.server_list)
        list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        list.adapter = adapter
        adapter.onServerClick = { server -> chooseServer(server) }
        view.findViewById<View>(R.id.server_list_back).setOnClickListener {
            postEvent(ActionEvent.removeServerListFragment)
        }
        // Registered before loading so the removal event can reach this fragment; it is
        // unregistered in onDestroyView.
        registerEventBus()
        // Every newly created view triggers a fresh load.
        presenter.loadServers()
    }

    override fun onDestroyView() {
        unregisterEventBus()
        // The views are dropped so that presenter callbacks arriving after the view is gone change
        // nothing.
        progress = null
        emptyText = null
        super.onDestroyView()
    }

    private fun chooseServer(server: Server) {
        // Uses data class equality, so picking a server whose five fields match the current draft
        // reports no change.
        val change = Server.draft != server
        Server.draft = server
        // The server event is posted before the removal event, so receivers learn of the choice
        // while the list is still open.
        postEvent(ServerEvent.init(server, change))
        postEvent(ActionEvent.removeServerListFragment)
    }

    override fun showServers(servers: List<Server>) {
        adapter.servers = servers
        emptyText?.visibility = if (servers.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showError(e: Throwable) {
        super.showError(e)
        // On an error the empty note is shown as well as the toast.
        emptyText?.visibility = View.VISIBLE
    }

    override fun showProgressDialog(show: Boolean) {
        progress?.visibility = if (show) View.VISIBLE else View.GONE
    }

    @Subscribe
    fun onActionEvent(event: ActionEvent) {
        // Events other than the removal, and a removal while the fragment is not attached, are
        // ignored.
        if (event.action == ActionEvent.removeServerListFragment.action && isAdded) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }
}
