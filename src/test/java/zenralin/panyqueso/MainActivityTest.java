package zenralin.panyqueso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshProcess();
    }

    @Test
    public void startsWithDrawerOfFourModesAndHiddenSaveButton() {
        MainActivity main = AppTestSupport.launch();
        assertEquals("Pan y Queso", main.getTitle().toString());
        ListView drawer = main.findViewById(R.id.list_drawer);
        assertEquals(4, drawer.getAdapter().getCount());
        assertEquals(main.getString(R.string.equipos_guardados), main.mNavItems.get(3).getTextoItem());
        assertEquals(View.GONE, main.findViewById(R.id.fab).getVisibility());
        assertNotNull(main.getSupportActionBar());
    }

    @Test
    public void backKeyLeavesTheMainScreen() {
        MainActivity main = AppTestSupport.launch();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
