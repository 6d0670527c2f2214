package quarato.securevpn.freevpn.common.utils

import E3.m_2
import E8.d_2
import E8.i_2
import E8.k_2
import E8.l_2
import E8.m_2 as EventBusPool
import E8.n_2
import a.a_2
import l1.i_2 as MessageUtils
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.android.AndroidComponentsImpl
import java.lang.reflect.Method
import java.util.logging.Level

fun Any.registerEventBus() {
    val eventBus: d_2 = d_2.b()
    // Registering an object that is already registered does nothing, so repeated calls are
    // harmless.
    if (!synchronized(eventBus) { eventBus.b.containsKey(this) }) {
        if (a_2.i()) {
            try {
                AndroidComponentsImpl.c
            } catch (ex: ClassNotFoundException) {
                throw RuntimeException(
                    (("It looks like you are using EventBus on Android, "
                            ) + "make sure to add the \"eventbus\" Android library to your dependencies.")
                )
            }
        }
        val subscriberClass: Class<*> = this.javaClass
        val methodCache = EventBusPool.a
        // The method list is cached per class, so the reflective scan below runs only on a cache
        // miss.
        val subscriberMethods: List<k_2> = methodCache.get(subscriberClass) as List<k_2>? ?: run {
            var pooledState: l_2? = null
            val pool = EventBusPool.b
            synchronized(pool) {
                // The four-slot pool is searched under its lock, so two threads never get the same
                // search state; if every slot is empty, a new one is made.
                for (i in 0 until 4) {
                    val item: l_2? = EventBusPool.b[i]
                    if (item != null) {
                        EventBusPool.b[i] = null
                        pooledState = item
                        break
                    }
                }
            }
            val findState: l_2 = pooledState ?: l_2()
            findState.f = subscriberClass
            findState.a = false
            while (findState.f != null) {
                // Fall back to public methods (and stop at this class) when declared methods can't be read
                val methods: Array<Method> = try {
                    (findState.f as Class<*>).declaredMethods
                } catch (th: Throwable) {
                    val publicMethods: Array<Method> = try {
                        (findState.f as Class<*>).methods
                    } catch (linkageError: LinkageError) {
                        val str: String = MessageUtils.d(
                            "Could not inspect methods of " + (findState.f as Class<*>).name,
                            ". Please make this class visible to EventBus annotation processor to avoid reflection."
                        )
                        throw m_2(
                            str, linkageError, 1
                        )
                    }
                    // The public method list already includes inherited methods, so this flag
                    // stops the superclass walk below.
                    findState.a = true
                    publicMethods
                }

                for (method in methods) {
                    val modifiers: Int = method.modifiers
                    if ((modifiers and 1) != 0) {
                        if ((modifiers and 5192) == 0) {
                            val parameterTypes: Array<Class<*>> = method.parameterTypes
                            if (parameterTypes.size == 1) {
                                val subscribe: i_2? = method.getAnnotation(i_2::class.java)
                                if (subscribe != null) {
                                    val eventType: Class<*> = parameterTypes[0]
                                    val anyMethodByEventType = findState.c as HashMap<Any?, Any?>
                                    // The first handler for an event type is stored as is. On a
                                    // second one, the earlier method is checked too, and findState
                                    // replaces it in the map, so later clashes check only the new
                                    // method.
                                    val previous: Any? = anyMethodByEventType.put(eventType, method)
                                    val added: Boolean
                                    if (previous == null) {
                                        added = true
                                    } else {
                                        if (previous is Method) {
                                            if (!findState.a(previous, eventType)) {
                                                // An earlier handler that fails the check is an
                                                // unrecoverable state, not a skip.
                                                throw IllegalStateException()
                                            }
                                            anyMethodByEventType.put(eventType, findState)
                                        }
                                        added = findState.a(method, eventType)
                                    }
                                    if (added) {
                                        val threadMode: ThreadMode = subscribe.threadMode
                                        (findState.b as ArrayList<k_2>).add(
                                            k_2(
                                                method,
                                                eventType,
                                                threadMode,
                                                subscribe.priority,
                                                subscribe.sticky
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                if (findState.a) {
                    findState.f = null
                } else {
                    // The scan walks up the class chain and stops at classes whose names start
                    // with java., javax., android. or androidx.
                    val superclass: Class<*> = (findState.f as Class<*>).superclass
                    findState.f = superclass
                    val name: String = superclass.name
                    if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")) {
                        findState.f = null
                    } else if (name.startsWith("androidx.")) {
                        findState.f = null
                    }
                }
            }
            // The list is copied before clearing because findState goes back to the pool and is
            // reused.
            val foundMethods = ArrayList<k_2>(findState.b as ArrayList<k_2>)
            (findState.b as ArrayList<*>).clear()
            (findState.c as HashMap<*, *>).clear()
            (findState.d as HashMap<*, *>).clear()
            (findState.e as StringBuilder).setLength(0)
            findState.f = null
            findState.a = false
            // The state goes into the first free slot; if all four are full, it is dropped.
            synchronized(EventBusPool.b) {
                for (i in 0 until 4) {
                    if (EventBusPool.b[i] == null) {
                        EventBusPool.b[i] = findState
                        break
                    }
                }
            }
            // An empty result throws before caching, so a later call on the same class scans
            // again.
            if (foundMethods.isEmpty()) {
                throw m_2("Subscriber " + subscriberClass + " and its super classes have no public methods with the @Subscribe annotation", 1)
            }
            methodCache.put(subscriberClass, foundMethods)
            foundMethods
        }
        synchronized(eventBus) {
            for (subscriberMethod in subscriberMethods) {
                eventBus.i(this, subscriberMethod)
            }
        }
    }
}

fun Any.unregisterEventBus() {
    val eventBus: d_2 = d_2.b()
    if (synchronized(eventBus) { eventBus.b.containsKey(this) }) {
        synchronized(eventBus) {
            val eventTypes = eventBus.b.get(this) as List<Class<*>>?
            if (eventTypes != null) {
                for (eventType in eventTypes) {
                    val subscriptions = eventBus.a.get(eventType) as MutableList<n_2>?
                    if (subscriptions != null) {
                        var size: Int = subscriptions.size
                        var i = 0
                        while (i < size) {
                            val subscription: n_2 = subscriptions[i]
                            // This compares identity, so an equal but distinct object keeps its
                            // subscriptions.
                            if (subscription.a === this) {
                                // The subscription is marked inactive before removal.
                                subscription.c = false
                                subscriptions.removeAt(i)
                                // The index is stepped back so the element that shifted into this
                                // slot is not skipped.
                                i--
                                size--
                            }
                            i++
                        }
                    }
                }
                // The subscriber entry is removed only after its subscriptions for every event
                // type are gone.
                eventBus.b.remove(this)
            } else {
                eventBus.p.r(
                    Level.WARNING,
                    "Subscriber to unregister was not registered before: " + this.javaClass
                )
            }
        }
    }
}

fun postEvent(event: Any) {
    d_2.b().e(event)
}
