package zenralin.panyqueso;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here, through the launcher's intent, prints what the
 * main screen shows and saves a picture of it to target/screen.png. Run it with
 * mvn -q test -Dtest=Launcher (README); the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        AppTestSupport.freshProcess();
        MainActivity main = AppTestSupport.launch();
        System.out.println("Screen: " + main.getTitle() + " (" + main.getLocalClassName() + ")");
        Menu menu = new PopupMenu(main, null).getMenu();
        main.onCreateOptionsMenu(menu);
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            items.append(i == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
        }
        System.out.println("Menu: " + items);
        ListView drawer = main.findViewById(R.id.list_drawer);
        System.out.print("Drawer:");
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            System.out.print(" [" + main.mNavItems.get(i).getTextoItem() + "]");
        }
        System.out.println();
        System.out.println("Save button: " + (main.findViewById(R.id.fab).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        View root = main.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }
}
