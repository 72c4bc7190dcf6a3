/*
 * Plays a level-1 quiz, opened from the menu, through its answers, the sound clips, the Back
 * dialog and the handoff to the result screen. Before each test, both clips are registered as 200
 * ms long, and a create listener adds the shadow of every MediaPlayer the quiz makes to pemutar.
 * That lets a test count the clips and advance the looper until they finish.
 */
package com.galnotra.soalujianipa;

import static com.galnotra.soalujianipa.Aplikasi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoalGandaTest {
    /**
     * JUnit makes a new instance for each test, so the list starts empty every time.
     */
    private final List<ShadowMediaPlayer> pemutar = new ArrayList<>();

    /**
     * Builds the android.resource URI for a raw resource; the players' data sources are compared
     * against it.
     */
    private static DataSource klip(int id) {
        return DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + id);
    }

    @Before
    public void daftarkanKlip() {
        // The host's part: Robolectric plays only clips whose data source it knows.
        ShadowMediaPlayer.addMediaInfo(klip(R.raw.scored), new ShadowMediaPlayer.MediaInfo(200, 0));
        // MediaInfo(200, 0) is a 200 ms clip that prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(klip(R.raw.fail), new ShadowMediaPlayer.MediaInfo(200, 0));
        // Runs for every player created, so the list order is the order of the answers.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> pemutar.add(shadow));
    }

    private static SoalGanda bukaKuis(boolean suaraNyala) {
        MainActivity main = mulai();
        // Sound is seeded as 1, shown as sound-off; one press sets it to 0 and turns the clips on.
        if (suaraNyala) {
            main.findViewById(R.id.btnSound).performClick();
        }
        MenuUtama menu = bukaMenu(main);
        entri(menu, 1).performClick();
        return ikuti(menu, SoalGanda.class);
    }

    /** Presses, for the question shown, an option that is the right answer or one that is not. */
    private static void jawab(SoalGanda kuis, boolean benar) {
        // txtNoSoal reads like "7. "; removing ". " leaves "7", which picks "jawaban7".
        String nomor = ((TextView) kuis.findViewById(R.id.txtNoSoal)).getText().toString().replace(". ", "");
        String kunci = kuis.getIntent().getStringExtra("jawaban" + nomor);
        for (int id : new int[]{R.id.buttonA, R.id.buttonB, R.id.buttonC, R.id.buttonD}) {
            Button tombol = kuis.findViewById(id);
            // equals(kunci) == benar presses the first option that is the key when benar is true,
            // and the first that is not when it is false.
            if (tombol.getText().toString().equals(kunci) == benar) {
                tombol.performClick();
                return;
            }
        }
    }

    private static String pesanToast() {
        // The quiz's toast has its own layout, so the message is read from its textView1.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView1)).getText().toString();
    }

    @Test
    public void twentyAnswersScoreAndPlayClipsThenOpenTheResult() {
        SoalGanda kuis = bukaKuis(true);
        for (int k = 1; k <= 20; k++) {
            // The first 12 answers are right and the last 8 are wrong.
            jawab(kuis, k <= 12);
            if (k < 20) {
                assertEquals((k + 1) + ". ", ((TextView) kuis.findViewById(R.id.txtNoSoal)).getText().toString());
            }
            assertEquals(k <= 12 ? "Jawaban anda benar" : "Jawaban anda salah", pesanToast());
        }
        // With sound on, each answer makes one player, 20 in all: a scored clip for the first
        // answer and a fail clip for the last.
        assertEquals(20, pemutar.size());
        assertEquals(klip(R.raw.scored), pemutar.get(0).getDataSource());
        assertEquals(klip(R.raw.fail), pemutar.get(19).getDataSource());
        // Right after the last answer, its clip is still playing.
        assertEquals(ShadowMediaPlayer.State.STARTED, pemutar.get(19).getState());
        // Advancing 200 ms, one clip's length, lets every clip complete; END means the quiz also
        // released each player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        for (ShadowMediaPlayer selesai : pemutar) {
            assertEquals(ShadowMediaPlayer.State.END, selesai.getState());
        }

        assertTrue(kuis.isFinishing());
        SoalSelesai hasil = ikuti(kuis, SoalSelesai.class);
        // 12 right out of 20 gives 60, 5 points for each right answer.
        assertEquals("60", ((TextView) hasil.findViewById(R.id.txtNilai)).getText().toString());
        assertEquals("Level 1", ((TextView) hasil.findViewById(R.id.txtJudul)).getText().toString());
        // The id is handed on so the result screen saves into quiz row 1.
        assertEquals(1, hasil.getIntent().getIntExtra("id", 0));
    }

    @Test
    public void noClipWhileSoundIsOff() {
        SoalGanda kuis = bukaKuis(false);
        // With sound off, neither a right nor a wrong answer creates a player.
        jawab(kuis, true);
        jawab(kuis, false);
        assertEquals("Jawaban anda salah", pesanToast());
        assertTrue(pemutar.isEmpty());
    }

    @Test
    public void backAsksBeforeEndingWithoutResult() {
        SoalGanda kuis = bukaKuis(false);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        kuis.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // No leaves the quiz running.
        jawabDialog("yakin ingin mengakhiri kuis?", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(kuis.isFinishing());

        kuis.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        jawabDialog("yakin ingin mengakhiri kuis?", DialogInterface.BUTTON_POSITIVE);
        assertTrue(kuis.isFinishing());
        // Yes finishes the quiz without starting the result screen.
        assertNull(shadowOf(kuis).getNextStartedActivity());
    }
}
