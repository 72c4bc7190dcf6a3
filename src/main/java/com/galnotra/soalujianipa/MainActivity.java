/*
 * Serves as the start screen. It opens the local database through DBAdapter and seeds it with a
 * default user, 200 blank quiz rows and five settings whenever user 1 cannot be read, then wires
 * three image buttons. The start button opens MenuUtama. The reset button asks for confirmation,
 * then calls db.reset and writes the same defaults again. The sound button flips setting 2 between
 * 0 and 1. All of these paths share the db field, which stays open from onCreate until onDestroy,
 * and the sound icon is always drawn from setting 2: a stored 0 shows ic_sound_on and any other
 * value shows ic_sound_off.
 */
package com.galnotra.soalujianipa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Keeps its views and database handle in fields because the anonymous listeners built in onCreate
 * read them later, when a button is tapped, long after onCreate has returned.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * btnSound has to be a field rather than a local: the reset dialog's positive button redraws
     * it, and that listener is created before btnSound is looked up further down in onCreate.
     */
    ImageView btnMulai,btnReset,btnSound;
    /**
     * Holds the activity itself because inside the anonymous click listeners the keyword this
     * means the listener, while AlertDialog.Builder needs the activity as its context.
     */
    final Activity activity = this;
    /**
     * Receives column index 1 of user row 1 when that row can be read; on a first run the read
     * fails, the catch block seeds the tables instead, and this field stays null.
     */
    String namaUser;
    DBAdapter db;
    /**
     * Builds the screen in a fixed order: open the database, make sure the default rows exist,
     * look up the buttons and attach their listeners, then paint the sound icon from the stored
     * setting. The database must be open before the user check, and btnSound must be found before
     * the icon update at the end of this method, or that update would have no view to draw on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call below, since those calls search this layout.
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        // db is a field, so that onDestroy can close it after the listeners below are done with it.
        db = new DBAdapter(this);
        // Opens the connection before the user lookup; every later call on db, including those
        // made from the click listeners, relies on it staying open until onDestroy closes it.
        db.open();

                // Reading user 1 doubles as the first-run check: any exception thrown by the
                // lookup or by the column read sends control to the catch block, which seeds the
                // tables. The try-with-resources closes a non-null cursor before the catch runs,
                // so no cursor is left open whichever way this goes.
                try (Cursor cUser = db.getUser(1)) {
                    namaUser = cUser.getString(1);
                }catch (Exception e) {
                    // Seeds user 1 with the name "tes"; the reset handler makes the same call, so
                    // both paths leave the same starting user.
                    db.insertUser(1,"tes");

                    // Creates quiz rows with ids 1 to 200, each with an empty string and 0; the
                    // groups of five are only visual. The reset handler repeats this exact list,
                    // so any change to the range or to the default values has to be made in both
                    // places to keep a reset equal to a first run.
                    db.insertQuis(1,"",0);
                    db.insertQuis(2,"",0);
                    db.insertQuis(3,"",0);
                    db.insertQuis(4,"",0);
                    db.insertQuis(5,"",0);

                    db.insertQuis(6,"",0);
                    db.insertQuis(7,"",0);
                    db.insertQuis(8,"",0);
                    db.insertQuis(9,"",0);
                    db.insertQuis(10,"",0);

                    db.insertQuis(11,"",0);
                    db.insertQuis(12,"",0);
                    db.insertQuis(13,"",0);
                    db.insertQuis(14,"",0);
                    db.insertQuis(15,"",0);

                    db.insertQuis(16,"",0);
                    db.insertQuis(17,"",0);
                    db.insertQuis(18,"",0);
                    db.insertQuis(19,"",0);
                    db.insertQuis(20,"",0);

                    db.insertQuis(21,"",0);
                    db.insertQuis(22,"",0);
                    db.insertQuis(23,"",0);
                    db.insertQuis(24,"",0);
                    db.insertQuis(25,"",0);

                    db.insertQuis(26,"",0);
                    db.insertQuis(27,"",0);
                    db.insertQuis(28,"",0);
                    db.insertQuis(29,"",0);
                    db.insertQuis(30,"",0);

                    db.insertQuis(31,"",0);
                    db.insertQuis(32,"",0);
                    db.insertQuis(33,"",0);
                    db.insertQuis(34,"",0);
                    db.insertQuis(35,"",0);

                    db.insertQuis(36,"",0);
                    db.insertQuis(37,"",0);
                    db.insertQuis(38,"",0);
                    db.insertQuis(39,"",0);
                    db.insertQuis(40,"",0);

                    db.insertQuis(41,"",0);
                    db.insertQuis(42,"",0);
                    db.insertQuis(43,"",0);
                    db.insertQuis(44,"",0);
                    db.insertQuis(45,"",0);

                    db.insertQuis(46,"",0);
                    db.insertQuis(47,"",0);
                    db.insertQuis(48,"",0);
                    db.insertQuis(49,"",0);
                    db.insertQuis(50,"",0);

                    db.insertQuis(51,"",0);
                    db.insertQuis(52,"",0);
                    db.insertQuis(53,"",0);
                    db.insertQuis(54,"",0);
                    db.insertQuis(55,"",0);

                    db.insertQuis(56,"",0);
                    db.insertQuis(57,"",0);
                    db.insertQuis(58,"",0);
                    db.insertQuis(59,"",0);
                    db.insertQuis(60,"",0);

                    db.insertQuis(61,"",0);
                    db.insertQuis(62,"",0);
                    db.insertQuis(63,"",0);
                    db.insertQuis(64,"",0);
                    db.insertQuis(65,"",0);

                    db.insertQuis(66,"",0);
                    db.insertQuis(67,"",0);
                    db.insertQuis(68,"",0);
                    db.insertQuis(69,"",0);
                    db.insertQuis(70,"",0);

                    db.insertQuis(71,"",0);
                    db.insertQuis(72,"",0);
                    db.insertQuis(73,"",0);
                    db.insertQuis(74,"",0);
                    db.insertQuis(75,"",0);

                    db.insertQuis(76,"",0);
                    db.insertQuis(77,"",0);
                    db.insertQuis(78,"",0);
                    db.insertQuis(79,"",0);
                    db.insertQuis(80,"",0);

                    db.insertQuis(81,"",0);
                    db.insertQuis(82,"",0);
                    db.insertQuis(83,"",0);
                    db.insertQuis(84,"",0);
                    db.insertQuis(85,"",0);

                    db.insertQuis(86,"",0);
                    db.insertQuis(87,"",0);
                    db.insertQuis(88,"",0);
                    db.insertQuis(89,"",0);
                    db.insertQuis(90,"",0);

                    db.insertQuis(91,"",0);
                    db.insertQuis(92,"",0);
                    db.insertQuis(93,"",0);
                    db.insertQuis(94,"",0);
                    db.insertQuis(95,"",0);

                    db.insertQuis(96,"",0);
                    db.insertQuis(97,"",0);
                    db.insertQuis(98,"",0);
                    db.insertQuis(99,"",0);
                    db.insertQuis(100,"",0);

                    db.insertQuis(101,"",0);
                    db.insertQuis(102,"",0);
                    db.insertQuis(103,"",0);
                    db.insertQuis(104,"",0);
                    db.insertQuis(105,"",0);

                    db.insertQuis(106,"",0);
                    db.insertQuis(107,"",0);
                    db.insertQuis(108,"",0);
                    db.insertQuis(109,"",0);
                    db.insertQuis(110,"",0);

                    db.insertQuis(111,"",0);
                    db.insertQuis(112,"",0);
                    db.insertQuis(113,"",0);
                    db.insertQuis(114,"",0);
                    db.insertQuis(115,"",0);

                    db.insertQuis(116,"",0);
                    db.insertQuis(117,"",0);
                    db.insertQuis(118,"",0);
                    db.insertQuis(119,"",0);
                    db.insertQuis(120,"",0);

                    db.insertQuis(121,"",0);
                    db.insertQuis(122,"",0);
                    db.insertQuis(123,"",0);
                    db.insertQuis(124,"",0);
                    db.insertQuis(125,"",0);

                    db.insertQuis(126,"",0);
                    db.insertQuis(127,"",0);
                    db.insertQuis(128,"",0);
                    db.insertQuis(129,"",0);
                    db.insertQuis(130,"",0);

                    db.insertQuis(131,"",0);
                    db.insertQuis(132,"",0);
                    db.insertQuis(133,"",0);
                    db.insertQuis(134,"",0);
                    db.insertQuis(135,"",0);

                    db.insertQuis(136,"",0);
                    db.insertQuis(137,"",0);
                    db.insertQuis(138,"",0);
                    db.insertQuis(139,"",0);
                    db.insertQuis(140,"",0);

                    db.insertQuis(141,"",0);
                    db.insertQuis(142,"",0);
                    db.insertQuis(143,"",0);
                    db.insertQuis(144,"",0);
                    db.insertQuis(145,"",0);

                    db.insertQuis(146,"",0);
                    db.insertQuis(147,"",0);
                    db.insertQuis(148,"",0);
                    db.insertQuis(149,"",0);
                    db.insertQuis(150,"",0);

                    db.insertQuis(151,"",0);
                    db.insertQuis(152,"",0);
                    db.insertQuis(153,"",0);
                    db.insertQuis(154,"",0);
                    db.insertQuis(155,"",0);

                    db.insertQuis(156,"",0);
                    db.insertQuis(157,"",0);
                    db.insertQuis(158,"",0);
                    db.insertQuis(159,"",0);
                    db.insertQuis(160,"",0);

                    db.insertQuis(161,"",0);
                    db.insertQuis(162,"",0);
                    db.insertQuis(163,"",0);
                    db.insertQuis(164,"",0);
                    db.insertQuis(165,"",0);

                    db.insertQuis(166,"",0);
                    db.insertQuis(167,"",0);
                    db.insertQuis(168,"",0);
                    db.insertQuis(169,"",0);
                    db.insertQuis(170,"",0);

                    db.insertQuis(171,"",0);
                    db.insertQuis(172,"",0);
                    db.insertQuis(173,"",0);
                    db.insertQuis(174,"",0);
                    db.insertQuis(175,"",0);

                    db.insertQuis(176,"",0);
                    db.insertQuis(177,"",0);
                    db.insertQuis(178,"",0);
                    db.insertQuis(179,"",0);
                    db.insertQuis(180,"",0);

                    db.insertQuis(181,"",0);
                    db.insertQuis(182,"",0);
                    db.insertQuis(183,"",0);
                    db.insertQuis(184,"",0);
                    db.insertQuis(185,"",0);

                    db.insertQuis(186,"",0);
                    db.insertQuis(187,"",0);
                    db.insertQuis(188,"",0);
                    db.insertQuis(189,"",0);
                    db.insertQuis(190,"",0);

                    db.insertQuis(191,"",0);
                    db.insertQuis(192,"",0);
                    db.insertQuis(193,"",0);
                    db.insertQuis(194,"",0);
                    db.insertQuis(195,"",0);

                    db.insertQuis(196,"",0);
                    db.insertQuis(197,"",0);
                    db.insertQuis(198,"",0);
                    db.insertQuis(199,"",0);
                    // 200 is the last quiz id seeded; the reset handler stops at the same id.
                    db.insertQuis(200,"",0);


                    // Seeds settings 1 to 5. Only id 2 is read in this class, as the sound flag,
                    // and it starts at 1, so on a fresh install the first icon drawn is
                    // ic_sound_off and the first tap on the sound button stores 0 and shows
                    // ic_sound_on.
                    db.insertSetting(1, "acak gambar", 0);
                    db.insertSetting(2, "setting 2",1);
                    db.insertSetting(3, "setting 3",0);
                    db.insertSetting(4, "setting 4",0);
                    db.insertSetting(5,"setting 5",0);

                }

        // btnReset and btnMulai are found here, while btnSound is found only after the reset
        // listener is attached; see the reset handler for why that order still works.
        btnReset = findViewById(R.id.btnReset);
        btnMulai = findViewById(R.id.btnMulai);
        // Opens MenuUtama on top of this screen without finishing it, so this activity stays in
        // the back stack under the menu and its db handle stays open.
        btnMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MenuUtama.class);
                startActivity(intent);
            }
        });
        //----------------reset game-----------------
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing in the database changes until the user confirms; the builder is
                // configured first and only shown at the end of this handler.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

                // setCancelable(false) stops the back key and outside touches from dismissing the
                // dialog, so the user has to pick one of the two buttons.
                alertDialogBuilder.setMessage("yakin ingin mereset game?")
                        .setCancelable(false)
                        .setPositiveButton("ya",new DialogInterface.OnClickListener() {
                            // Calls db.reset and then writes the same user, quiz and settings rows
                            // that the first-run seed in onCreate writes: user 1 named "tes", quiz
                            // ids 1 to 200 with an empty string and 0, and settings 1 to 5 with
                            // setting 2 at 1.
                            public void onClick(DialogInterface dialog,int id) {
                                // Runs before the inserts, which write the same ids that the
                                // first-run seed already used for users, quizzes and settings.
                                db.reset();
                                db.insertUser(1,"tes");

                                // Same 200 quiz ids, empty text and 0 as the seed in onCreate;
                                // keep the two lists matching.
                                db.insertQuis(1,"",0);
                                db.insertQuis(2,"",0);
                                db.insertQuis(3,"",0);
                                db.insertQuis(4,"",0);
                                db.insertQuis(5,"",0);

                                db.insertQuis(6,"",0);
                                db.insertQuis(7,"",0);
                                db.insertQuis(8,"",0);
                                db.insertQuis(9,"",0);
                                db.insertQuis(10,"",0);

                                db.insertQuis(11,"",0);
                                db.insertQuis(12,"",0);
                                db.insertQuis(13,"",0);
                                db.insertQuis(14,"",0);
                                db.insertQuis(15,"",0);

                                db.insertQuis(16,"",0);
                                db.insertQuis(17,"",0);
                                db.insertQuis(18,"",0);
                                db.insertQuis(19,"",0);
                                db.insertQuis(20,"",0);

                                db.insertQuis(21,"",0);
                                db.insertQuis(22,"",0);
                                db.insertQuis(23,"",0);
                                db.insertQuis(24,"",0);
                                db.insertQuis(25,"",0);

                                db.insertQuis(26,"",0);
                                db.insertQuis(27,"",0);
                                db.insertQuis(28,"",0);
                                db.insertQuis(29,"",0);
                                db.insertQuis(30,"",0);

                                db.insertQuis(31,"",0);
                                db.insertQuis(32,"",0);
                                db.insertQuis(33,"",0);
                                db.insertQuis(34,"",0);
                                db.insertQuis(35,"",0);

                                db.insertQuis(36,"",0);
                                db.insertQuis(37,"",0);
                                db.insertQuis(38,"",0);
                                db.insertQuis(39,"",0);
                                db.insertQuis(40,"",0);

                                db.insertQuis(41,"",0);
                                db.insertQuis(42,"",0);
                                db.insertQuis(43,"",0);
                                db.insertQuis(44,"",0);
                                db.insertQuis(45,"",0);

                                db.insertQuis(46,"",0);
                                db.insertQuis(47,"",0);
                                db.insertQuis(48,"",0);
                                db.insertQuis(49,"",0);
                                db.insertQuis(50,"",0);

                                db.insertQuis(51,"",0);
                                db.insertQuis(52,"",0);
                                db.insertQuis(53,"",0);
                                db.insertQuis(54,"",0);
                                db.insertQuis(55,"",0);

                                db.insertQuis(56,"",0);
                                db.insertQuis(57,"",0);
                                db.insertQuis(58,"",0);
                                db.insertQuis(59,"",0);
                                db.insertQuis(60,"",0);

                                db.insertQuis(61,"",0);
                                db.insertQuis(62,"",0);
                                db.insertQuis(63,"",0);
                                db.insertQuis(64,"",0);
                                db.insertQuis(65,"",0);

                                db.insertQuis(66,"",0);
                                db.insertQuis(67,"",0);
                                db.insertQuis(68,"",0);
                                db.insertQuis(69,"",0);
                                db.insertQuis(70,"",0);

                                db.insertQuis(71,"",0);
                                db.insertQuis(72,"",0);
                                db.insertQuis(73,"",0);
                                db.insertQuis(74,"",0);
                                db.insertQuis(75,"",0);

                                db.insertQuis(76,"",0);
                                db.insertQuis(77,"",0);
                                db.insertQuis(78,"",0);
                                db.insertQuis(79,"",0);
                                db.insertQuis(80,"",0);

                                db.insertQuis(81,"",0);
                                db.insertQuis(82,"",0);
                                db.insertQuis(83,"",0);
                                db.insertQuis(84,"",0);
                                db.insertQuis(85,"",0);

                                db.insertQuis(86,"",0);
                                db.insertQuis(87,"",0);
                                db.insertQuis(88,"",0);
                                db.insertQuis(89,"",0);
                                db.insertQuis(90,"",0);

                                db.insertQuis(91,"",0);
                                db.insertQuis(92,"",0);
                                db.insertQuis(93,"",0);
                                db.insertQuis(94,"",0);
                                db.insertQuis(95,"",0);

                                db.insertQuis(96,"",0);
                                db.insertQuis(97,"",0);
                                db.insertQuis(98,"",0);
                                db.insertQuis(99,"",0);
                                db.insertQuis(100,"",0);

                                db.insertQuis(101,"",0);
                                db.insertQuis(102,"",0);
                                db.insertQuis(103,"",0);
                                db.insertQuis(104,"",0);
                                db.insertQuis(105,"",0);

                                db.insertQuis(106,"",0);
                                db.insertQuis(107,"",0);
                                db.insertQuis(108,"",0);
                                db.insertQuis(109,"",0);
                                db.insertQuis(110,"",0);

                                db.insertQuis(111,"",0);
                                db.insertQuis(112,"",0);
                                db.insertQuis(113,"",0);
                                db.insertQuis(114,"",0);
                                db.insertQuis(115,"",0);

                                db.insertQuis(116,"",0);
                                db.insertQuis(117,"",0);
                                db.insertQuis(118,"",0);
                                db.insertQuis(119,"",0);
                                db.insertQuis(120,"",0);

                                db.insertQuis(121,"",0);
                                db.insertQuis(122,"",0);
                                db.insertQuis(123,"",0);
                                db.insertQuis(124,"",0);
                                db.insertQuis(125,"",0);

                                db.insertQuis(126,"",0);
                                db.insertQuis(127,"",0);
                                db.insertQuis(128,"",0);
                                db.insertQuis(129,"",0);
                                db.insertQuis(130,"",0);

                                db.insertQuis(131,"",0);
                                db.insertQuis(132,"",0);
                                db.insertQuis(133,"",0);
                                db.insertQuis(134,"",0);
                                db.insertQuis(135,"",0);

                                db.insertQuis(136,"",0);
                                db.insertQuis(137,"",0);
                                db.insertQuis(138,"",0);
                                db.insertQuis(139,"",0);
                                db.insertQuis(140,"",0);

                                db.insertQuis(141,"",0);
                                db.insertQuis(142,"",0);
                                db.insertQuis(143,"",0);
                                db.insertQuis(144,"",0);
                                db.insertQuis(145,"",0);

                                db.insertQuis(146,"",0);
                                db.insertQuis(147,"",0);
                                db.insertQuis(148,"",0);
                                db.insertQuis(149,"",0);
                                db.insertQuis(150,"",0);

                                db.insertQuis(151,"",0);
                                db.insertQuis(152,"",0);
                                db.insertQuis(153,"",0);
                                db.insertQuis(154,"",0);
                                db.insertQuis(155,"",0);

                                db.insertQuis(156,"",0);
                                db.insertQuis(157,"",0);
                                db.insertQuis(158,"",0);
                                db.insertQuis(159,"",0);
                                db.insertQuis(160,"",0);

                                db.insertQuis(161,"",0);
                                db.insertQuis(162,"",0);
                                db.insertQuis(163,"",0);
                                db.insertQuis(164,"",0);
                                db.insertQuis(165,"",0);

                                db.insertQuis(166,"",0);
                                db.insertQuis(167,"",0);
                                db.insertQuis(168,"",0);
                                db.insertQuis(169,"",0);
                                db.insertQuis(170,"",0);

                                db.insertQuis(171,"",0);
                                db.insertQuis(172,"",0);
                                db.insertQuis(173,"",0);
                                db.insertQuis(174,"",0);
                                db.insertQuis(175,"",0);

                                db.insertQuis(176,"",0);
                                db.insertQuis(177,"",0);
                                db.insertQuis(178,"",0);
                                db.insertQuis(179,"",0);
                                db.insertQuis(180,"",0);

                                db.insertQuis(181,"",0);
                                db.insertQuis(182,"",0);
                                db.insertQuis(183,"",0);
                                db.insertQuis(184,"",0);
                                db.insertQuis(185,"",0);

                                db.insertQuis(186,"",0);
                                db.insertQuis(187,"",0);
                                db.insertQuis(188,"",0);
                                db.insertQuis(189,"",0);
                                db.insertQuis(190,"",0);

                                db.insertQuis(191,"",0);
                                db.insertQuis(192,"",0);
                                db.insertQuis(193,"",0);
                                db.insertQuis(194,"",0);
                                db.insertQuis(195,"",0);

                                db.insertQuis(196,"",0);
                                db.insertQuis(197,"",0);
                                db.insertQuis(198,"",0);
                                db.insertQuis(199,"",0);
                                db.insertQuis(200,"",0);

                                // Same five settings as the first-run seed, so setting 2 goes back
                                // to 1 after every reset.
                                db.insertSetting(1, "acak gambar", 0);
                                db.insertSetting(2, "setting 2",1);
                                db.insertSetting(3, "setting 3",0);
                                db.insertSetting(4, "setting 4",0);
                                db.insertSetting(5,"setting 5",0);

                                // Redraws the sound icon from the table right after reseeding;
                                // with setting 2 back at 1 this shows ic_sound_off. btnSound is
                                // assigned later in onCreate than this listener is built, but this
                                // code runs only when the button is tapped, by which time onCreate
                                // has set the field.
                                Cursor cSound = db.getSetting(2);
                                if(cSound.getInt(2) == 0){
                                    btnSound.setImageResource(R.drawable.ic_sound_on);
                                }else {
                                    btnSound.setImageResource(R.drawable.ic_sound_off);
                                }
                                // Closes the cursor once the flag has been read, since the icon
                                // choice above was its only use.
                                cSound.close();
                            }
                        })
                        .setNegativeButton("Tidak",new DialogInterface.OnClickListener() {
                            // Declining leaves every table untouched; cancel only dismisses the
                            // dialog.
                            public void onClick(DialogInterface dialog,int id) {
                                dialog.cancel();
                            }
                        });

                alertDialogBuilder.show();

            }
        });

        //----------------sound-----------------
        btnSound = findViewById(R.id.btnSound);

        // Flips setting 2 and redraws the icon to match the new value: a stored 0 becomes 1 with
        // ic_sound_off, and any other stored value, not only 1, becomes 0 with ic_sound_on. The
        // update passes the name "sound" for id 2, while the seed wrote "setting 2" for the same
        // id.
        btnSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current flag from the database on every tap instead of caching it in a
                // field, so a reset done in between is picked up by the next toggle.
                Cursor cSound = db.getSetting(2);
                if(cSound.getInt(2) == 0) {
                    db.updateSetting(2, "sound", 1);
                    btnSound.setImageResource(R.drawable.ic_sound_off);
                }else {
                    db.updateSetting(2, "sound", 0);
                    btnSound.setImageResource(R.drawable.ic_sound_on);
                }
                cSound.close();
            }
        });

        // Paints the initial icon from setting 2. This must come after btnSound is looked up just
        // above and after the seed, so a first run reads the seeded value 1 and shows
        // ic_sound_off.
        Cursor cSound = db.getSetting(2);
        if(cSound.getInt(2) == 0){
            btnSound.setImageResource(R.drawable.ic_sound_on);
        }else {
            btnSound.setImageResource(R.drawable.ic_sound_off);
        }
        cSound.close();
    }

    /**
     * Closes the handle opened in onCreate. Each onCreate builds and opens a new DBAdapter, so
     * every instance of this activity pairs exactly one open with this one close.
     */
    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }
}
