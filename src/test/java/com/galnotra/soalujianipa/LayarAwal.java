/*
 * Resolves the launch activity from the package manager, builds and shows it, then feeds the same
 * decor view to a recursive printer and to a bitmap drawn in native graphics mode. Nothing else is
 * shared between the two steps.
 */
package com.galnotra.soalujianipa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Not a test: what Mulai runs. It opens the manifest's launcher activity as Android does, prints
 * what the screen shows and saves it to target/layar.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayarAwal {

    @Test
    public void tampilkan() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> kelas = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window so that layout runs and the decor view gets a real size;
        // at zero width or height, createBitmap would throw.
        Activity layar = Robolectric.buildActivity(kelas, intent).setup().visible().get();
        View root = layar.getWindow().getDecorView();
        System.out.println("Layar: " + kelas.getSimpleName());
        cetak(root);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the JVM's working directory, so the run must start where the
        // target directory exists.
        try (FileOutputStream out = new FileOutputStream("target/layar.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Gambar layar: target/layar.png");
    }

    private static void cetak(View view) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() != View.NO_ID) {
            String nama = view.getResources().getResourceEntryName(view.getId());
            // Ids from another package, such as the platform's own decor ids, are not printed, but
            // their children are still visited.
            if (view.getContext().getPackageName().equals(view.getResources().getResourcePackageName(view.getId()))) {
                // Buttons extend TextView, so a button prints its label as well as the "(tombol)"
                // mark.
                System.out.println("  " + nama + (view.isClickable() ? " (tombol)" : "")
                        + (view instanceof TextView ? ": " + ((TextView) view).getText() : ""));
            }
        } else if (view instanceof TextView) {
            // A TextView with no id still prints its text, without a name.
            System.out.println("  " + ((TextView) view).getText());
        }
        // Depth first, with children in index order, so the output follows the layout's nesting.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cetak(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
