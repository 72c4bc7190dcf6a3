/*
 * Checks what MainActivity does to the database: it seeds on first start, keeps scores on later
 * starts, flips the sound setting along with its icon, and resets behind a dialog. Every check
 * reads through a fresh DBAdapter from Aplikasi, so it sees what was written to the database
 * rather than what a screen holds.
 */
package com.galnotra.soalujianipa;

import static com.galnotra.soalujianipa.Aplikasi.*;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstStartSeedsAndLaterStartKeepsScores() {
        MainActivity main = mulai();
        DBAdapter db = db();
        // Column 1 of user row 1 is the name.
        assertEquals("tes", db.getUser(1).getString(1));
        assertEquals(200, db.getAllNilai().size());
        // The seed stores sound as 1, and 1 pairs with the sound-off icon; later tests rely on
        // that pairing.
        assertEquals(R.drawable.ic_sound_off, ikon(main.findViewById(R.id.btnSound)));
        assertEquals(1, suara());
        db.updateQuis(7, "Level 7", 45);
        db.close();

        // The second start finds the rows already there: the 45 survives and the count stays at
        // 200, so nothing is seeded twice.
        mulai();
        assertEquals(45, nilaiLevel(7));
        DBAdapter lagi = db();
        assertEquals(200, lagi.getAllNilai().size());
        lagi.close();
    }

    @Test
    public void soundButtonFlipsSettingAndIconEvenAfterTheMenuClosedItsAdapter() {
        MainActivity main = mulai();
        // The menu is opened first, so the button is pressed after another screen has used its own
        // adapter.
        bukaMenu(main);

        ImageView btnSound = main.findViewById(R.id.btnSound);
        // Each press flips the setting, 1 to 0 and back, and swaps the icon to match.
        btnSound.performClick();
        assertEquals(0, suara());
        assertEquals(R.drawable.ic_sound_on, ikon(btnSound));
        btnSound.performClick();
        assertEquals(1, suara());
        assertEquals(R.drawable.ic_sound_off, ikon(btnSound));
    }

    @Test
    public void resetAsksThenReseedsOnlyOnYes() {
        MainActivity main = mulai();
        ImageView btnSound = main.findViewById(R.id.btnSound);
        // Sound is set to 0 before the reset, so a reseed shows up as 1 again.
        btnSound.performClick();
        DBAdapter db = db();
        db.updateQuis(3, "Level 3", 80);
        db.close();

        main.findViewById(R.id.btnReset).performClick();
        jawabDialog("yakin ingin mereset game?", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(80, nilaiLevel(3));
        assertEquals(0, suara());

        main.findViewById(R.id.btnReset).performClick();
        // Yes empties every table and reseeds: the score goes back to 0, sound to 1, the live icon
        // updates, and all 200 rows and the user return.
        jawabDialog("yakin ingin mereset game?", DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, nilaiLevel(3));
        assertEquals(1, suara());
        assertEquals(R.drawable.ic_sound_off, ikon(btnSound));
        DBAdapter baru = db();
        assertEquals(200, baru.getAllNilai().size());
        assertEquals("tes", baru.getUser(1).getString(1));
        baru.close();
    }
}
