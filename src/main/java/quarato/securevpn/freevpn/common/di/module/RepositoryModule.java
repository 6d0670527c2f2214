/*
 * Declares one abstract, bodiless method that takes a ServerListAdapter and returns a
 * ServerRepository.
 */
package quarato.securevpn.freevpn.common.di.module;

import repository.ServerRepository;
import adapter.ServerListAdapter;

public abstract class RepositoryModule {
    public abstract ServerRepository bindServerRepository(ServerListAdapter serverListAdapter);
}
