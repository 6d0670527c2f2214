/*
 * Opens the server list from MainActivity's home server card and checks the rows loaded from the
 * Firestore data, the effect of choosing one, and a failed read. setUp clears Server's draft, so
 * each test starts with no server chosen. openList gives the RecyclerView an exact 1080×1920
 * measure and layout, because rows exist as child views only after layout. The checks then treat
 * child index as row position.
 */
package servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import quarato.securevpn.freevpn.R;
import quarato.securevpn.freevpn.domain.model.Server;
import quarato.securevpn.freevpn.presentation.main.MainActivity;

/** The server list opened from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class ServerListFragmentTest {
    private MainActivity main;

    @Before
    public void setUp() {
        Server.Companion.setDraft(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private RecyclerView openList() {
        main.findViewById(R.id.home_server_card).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.findViewById(R.id.server_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void showsTheFirestoreServersAndChoosingOneSetsTheDraft() {
        RecyclerView list = openList();
        List<String> countries = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            countries.add(((TextView) list.getChildAt(i).findViewById(R.id.server_country)).getText().toString());
        }
        // The rows keep the order of the data: United States, Germany, Japan.
        assertEquals(Arrays.asList("United States", "Germany", "Japan"), countries);

        // Child 1 is the second row, Germany. Choosing it fills the draft with the country and an
        // ovpn config, removes the list from the hierarchy and shows the name on the home card.
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Germany", Server.Companion.getDraft().getCountry());
        assertNotNull(Server.Companion.getDraft().getOvpn());
        assertNull(main.findViewById(R.id.server_list));
        assertEquals("Germany", ((TextView) main.findViewById(R.id.home_server)).getText().toString());
    }

    @Test
    public void aFailedReadIsShownAndTheBackArrowClosesTheList() {
        String before = System.getProperty("freevpn.firestore.data");
        // A path that does not exist makes the read fail. The property is restored in finally so
        // later tests read the normal data.
        System.setProperty("freevpn.firestore.data", "no/such/firestore.json");
        try {
            RecyclerView list = openList();
            // A failed read leaves no rows, shows the empty view and raises a toast.
            assertEquals(0, list.getAdapter().getItemCount());
            assertEquals(View.VISIBLE, main.findViewById(R.id.server_list_empty).getVisibility());
            assertNotNull(ShadowToast.getTextOfLatestToast());
        } finally {
            // A property that was unset is cleared rather than set, since System.setProperty
            // rejects a null value.
            if (before == null) System.clearProperty("freevpn.firestore.data");
            else System.setProperty("freevpn.firestore.data", before);
        }
        main.findViewById(R.id.server_list_back).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(main.findViewById(R.id.server_list));
        // Leaving through the back arrow picks nothing, so the draft stays null.
        assertNull(Server.Companion.getDraft());
    }
}
