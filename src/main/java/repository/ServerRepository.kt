package repository

/**
 * Source of the servers that ServerListPresenter is given.
 */
interface ServerRepository
