package injectable

import androidx.fragment.app.Fragment

/**
 * A fragment the component accepts for injection; it has nothing injected.
 */
open class InjectableFragment : Fragment()
