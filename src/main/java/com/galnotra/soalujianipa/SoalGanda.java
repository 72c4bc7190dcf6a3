/*
 * Runs a twenty-question multiple-choice quiz whose questions, correct answers and four options
 * per question all arrive as intent extras, and awards five points for each correct pick. onCreate
 * copies the extras into parallel arrays, shows the first question, wires the four answer buttons
 * and reads a sound setting through DBAdapter. Each button stores its option text in btnClick and
 * calls panggilHalaman, which grades it against jawaban[i], gives a toast and optional sound, and
 * then either advances the shared index i or, on the last question, opens SoalSelesai with the
 * score, title and id. A banner ad and an interstitial ad are requested at startup, and the
 * interstitial is shown only when the quiz ends or is abandoned, if it has loaded by then.
 */
package com.galnotra.soalujianipa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SoalGanda extends AppCompatActivity implements MediaPlayer.OnCompletionListener{
	
	private TextView txtSoal, txtNoSoal, txtJudul;
	private Button btnA, btnB, btnC, btnD;
	/**
	 * Parallel arrays that share one index: entry k of each holds question k, its correct answer
	 * text and its four option texts, for k from 0 to 19.
	 */
	private String soal[], jawaban[], jawabanA[], jawabanB[], jawabanC[], jawabanD[];
	/**
	 * Text of the option the user tapped last, set by a button listener just before panggilHalaman
	 * grades it with string equality.
	 */
	private String btnClick;
        private InterstitialAd interstitial;
	
	/* variable i sebagai increment
	 * jika jawaban benar maka nilai bertambah 5
	 * */
	int i=0, nilai=0;
        DBAdapter db;
        /**
         * Sound setting read once in onCreate; answer sounds play only while it equals 0.
         */
        int iSound;
        String namaSoal;
    /**
     * Title and id are not used for grading and are passed unchanged to SoalSelesai, which stores
     * the score under them.
     */
    int id;
    private MediaPlayer mp;
    AdView adView;
	
	/**
	 * Kept so the anonymous key-handling code can use the activity as the dialog context, since
	 * this inside those listeners refers to the listener.
	 */
	final Activity activity = this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All six arrays are sized 20, which fixes the quiz length; panggilHalaman ends the quiz
		// when the index reaches 19.
		soal = new String[20];
		jawaban = new String[20];
		jawabanA = new String[20];
		jawabanB = new String[20];
		jawabanC = new String[20];
		jawabanD = new String[20];
                
                Intent intent = getIntent();
		
		// Mengambil data dari intent
                namaSoal = intent.getStringExtra("namaSoal");
                // An absent id extra becomes 0.
                id = intent.getIntExtra("id", 0);
		// Extra keys are numbered from 1 while array slots start at 0, so "soal1" fills slot 0 and
		// "soal20" fills slot 19; the answer and option keys follow the same shift.
		soal[0] = intent.getStringExtra("soal1");
		soal[1] = intent.getStringExtra("soal2");
		soal[2] = intent.getStringExtra("soal3");
		soal[3] = intent.getStringExtra("soal4");
		soal[4] = intent.getStringExtra("soal5");
		soal[5] = intent.getStringExtra("soal6");
		soal[6] = intent.getStringExtra("soal7");
		soal[7] = intent.getStringExtra("soal8");
		soal[8] = intent.getStringExtra("soal9");
		soal[9] = intent.getStringExtra("soal10");
		soal[10] = intent.getStringExtra("soal11");
		soal[11] = intent.getStringExtra("soal12");
		soal[12] = intent.getStringExtra("soal13");
		soal[13] = intent.getStringExtra("soal14");
		soal[14] = intent.getStringExtra("soal15");
		soal[15] = intent.getStringExtra("soal16");
		soal[16] = intent.getStringExtra("soal17");
		soal[17] = intent.getStringExtra("soal18");
		soal[18] = intent.getStringExtra("soal19");
		soal[19] = intent.getStringExtra("soal20");
		
		//Mengambil data jawaban benar dan pilihan A,B,C,D
		jawaban[0] = intent.getStringExtra("jawaban1");
		jawaban[1] = intent.getStringExtra("jawaban2");
		jawaban[2] = intent.getStringExtra("jawaban3");
		jawaban[3] = intent.getStringExtra("jawaban4");
		jawaban[4] = intent.getStringExtra("jawaban5");
		jawaban[5] = intent.getStringExtra("jawaban6");
		jawaban[6] = intent.getStringExtra("jawaban7");
		jawaban[7] = intent.getStringExtra("jawaban8");
		jawaban[8] = intent.getStringExtra("jawaban9");
		jawaban[9] = intent.getStringExtra("jawaban10");
		jawaban[10] = intent.getStringExtra("jawaban11");
		jawaban[11] = intent.getStringExtra("jawaban12");
		jawaban[12] = intent.getStringExtra("jawaban13");
		jawaban[13] = intent.getStringExtra("jawaban14");
		jawaban[14] = intent.getStringExtra("jawaban15");
		jawaban[15] = intent.getStringExtra("jawaban16");
		jawaban[16] = intent.getStringExtra("jawaban17");
		jawaban[17] = intent.getStringExtra("jawaban18");
		jawaban[18] = intent.getStringExtra("jawaban19");
		jawaban[19] = intent.getStringExtra("jawaban20");
		
		jawabanA[0] = intent.getStringExtra("A1");
		jawabanA[1] = intent.getStringExtra("A2");
		jawabanA[2] = intent.getStringExtra("A3");
		jawabanA[3] = intent.getStringExtra("A4");
		jawabanA[4] = intent.getStringExtra("A5");
		jawabanA[5] = intent.getStringExtra("A6");
		jawabanA[6] = intent.getStringExtra("A7");
		jawabanA[7] = intent.getStringExtra("A8");
		jawabanA[8] = intent.getStringExtra("A9");
		jawabanA[9] = intent.getStringExtra("A10");
		jawabanA[10] = intent.getStringExtra("A11");
		jawabanA[11] = intent.getStringExtra("A12");
		jawabanA[12] = intent.getStringExtra("A13");
		jawabanA[13] = intent.getStringExtra("A14");
		jawabanA[14] = intent.getStringExtra("A15");
		jawabanA[15] = intent.getStringExtra("A16");
		jawabanA[16] = intent.getStringExtra("A17");
		jawabanA[17] = intent.getStringExtra("A18");
		jawabanA[18] = intent.getStringExtra("A19");
		jawabanA[19] = intent.getStringExtra("A20");

		jawabanB[0] = intent.getStringExtra("B1");
		jawabanB[1] = intent.getStringExtra("B2");
		jawabanB[2] = intent.getStringExtra("B3");
		jawabanB[3] = intent.getStringExtra("B4");
		jawabanB[4] = intent.getStringExtra("B5");
		jawabanB[5] = intent.getStringExtra("B6");
		jawabanB[6] = intent.getStringExtra("B7");
		jawabanB[7] = intent.getStringExtra("B8");
		jawabanB[8] = intent.getStringExtra("B9");
		jawabanB[9] = intent.getStringExtra("B10");
		jawabanB[10] = intent.getStringExtra("B11");
		jawabanB[11] = intent.getStringExtra("B12");
		jawabanB[12] = intent.getStringExtra("B13");
		jawabanB[13] = intent.getStringExtra("B14");
		jawabanB[14] = intent.getStringExtra("B15");
		jawabanB[15] = intent.getStringExtra("B16");
		jawabanB[16] = intent.getStringExtra("B17");
		jawabanB[17] = intent.getStringExtra("B18");
		jawabanB[18] = intent.getStringExtra("B19");
		jawabanB[19] = intent.getStringExtra("B20");

		jawabanC[0] = intent.getStringExtra("C1");
		jawabanC[1] = intent.getStringExtra("C2");
		jawabanC[2] = intent.getStringExtra("C3");
		jawabanC[3] = intent.getStringExtra("C4");
		jawabanC[4] = intent.getStringExtra("C5");
		jawabanC[5] = intent.getStringExtra("C6");
		jawabanC[6] = intent.getStringExtra("C7");
		jawabanC[7] = intent.getStringExtra("C8");
		jawabanC[8] = intent.getStringExtra("C9");
		jawabanC[9] = intent.getStringExtra("C10");
		jawabanC[10] = intent.getStringExtra("C11");
		jawabanC[11] = intent.getStringExtra("C12");
		jawabanC[12] = intent.getStringExtra("C13");
		jawabanC[13] = intent.getStringExtra("C14");
		jawabanC[14] = intent.getStringExtra("C15");
		jawabanC[15] = intent.getStringExtra("C16");
		jawabanC[16] = intent.getStringExtra("C17");
		jawabanC[17] = intent.getStringExtra("C18");
		jawabanC[18] = intent.getStringExtra("C19");
		jawabanC[19] = intent.getStringExtra("C20");
		
		jawabanD[0] = intent.getStringExtra("D1");
		jawabanD[1] = intent.getStringExtra("D2");
		jawabanD[2] = intent.getStringExtra("D3");
		jawabanD[3] = intent.getStringExtra("D4");
		jawabanD[4] = intent.getStringExtra("D5");
		jawabanD[5] = intent.getStringExtra("D6");
		jawabanD[6] = intent.getStringExtra("D7");
		jawabanD[7] = intent.getStringExtra("D8");
		jawabanD[8] = intent.getStringExtra("D9");
		jawabanD[9] = intent.getStringExtra("D10");
		jawabanD[10] = intent.getStringExtra("D11");
		jawabanD[11] = intent.getStringExtra("D12");
		jawabanD[12] = intent.getStringExtra("D13");
		jawabanD[13] = intent.getStringExtra("D14");
		jawabanD[14] = intent.getStringExtra("D15");
		jawabanD[15] = intent.getStringExtra("D16");
		jawabanD[16] = intent.getStringExtra("D17");
		jawabanD[17] = intent.getStringExtra("D18");
		jawabanD[18] = intent.getStringExtra("D19");
		jawabanD[19] = intent.getStringExtra("D20");
              
		// The layout must be set before any findViewById call below, or those calls return null.
		setContentView(R.layout.activity_soal_ganda);
                getSupportActionBar().hide();
                
                //ADS MOB
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                
                adView = findViewById(R.id.adView);
                AdRequest requestbanner = new AdRequest.Builder()
                        .build();
                adView.loadAd(requestbanner);
                
                // The interstitial is requested now so that it has time to load before
                // displayInterstitial checks it at the end of the quiz.
                interstitial = new InterstitialAd(this);
                // The ad unit id is a fixed string passed straight to the ad object.
                interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                AdRequest requestinterstitial = new AdRequest.Builder()
                        .build();
                interstitial.loadAd(requestinterstitial);
                
                txtSoal = findViewById(R.id.soal);
                // i is still 0 here, so the screen starts on the first question and shows "1. " as
                // its number.
                txtSoal.setText(soal[i]);
                
            
                txtJudul = findViewById(R.id.txtJudul);
                txtJudul.setText(namaSoal); 
                
                txtNoSoal = findViewById(R.id.txtNoSoal);
                // The shown number is the index plus one, so index 19 appears as "20. ".
                txtNoSoal.setText(String.valueOf(i+1)+". "); 
		
		// Find the A B C D button
		btnA = findViewById(R.id.buttonA);
		btnB = findViewById(R.id.buttonB);
		btnC = findViewById(R.id.buttonC);
		btnD = findViewById(R.id.buttonD);
		
		
		// Put data jawaban[i] to the A B C D button
		btnA.setText(jawabanA[i]);
		btnB.setText(jawabanB[i]);
		btnC.setText(jawabanC[i]);
		btnD.setText(jawabanD[i]);
		
		btnA.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Each listener reads i at tap time rather than when it was created, so it always
				// picks the option of the question currently on screen.
				btnClick = jawabanA[i];
				
				panggilHalaman();
			}
		});
		btnB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnClick = jawabanB[i];
			
				panggilHalaman();
			}
		});
		btnC.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnClick = jawabanC[i];

				panggilHalaman();
			}
		});
		btnD.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnClick = jawabanD[i];
			
				panggilHalaman();
			}
		});
                
                //ambil setting sound
                db = new DBAdapter(this);
                db.open();
                // Reads setting row 2 and takes the int in column index 2 as the sound flag; the
                // cursor and database are closed right away because nothing else here uses them.
                Cursor cSound = db.getSetting(2);
                iSound = cSound.getInt(2);
                cSound.close();
                db.close();
    }
	
	/**
	 * Grades the pending answer and moves on. For index 0 to 18 it advances to the next question;
	 * at index 19 it ends the quiz. Example: a correct tap on question 19 (index 18) adds 5,
	 * increments i to 19 and shows "20. "; the next tap takes the else branch and opens the result
	 * screen. jawaban[i] must be non-null, since equals is called on it.
	 */
	private void panggilHalaman(){
		
		if (i<19) {
			if (jawaban[i].equals(btnClick)) {
				customToast();
                               
				// Five points per correct answer, so twenty correct answers give exactly 100, the
				// top grade in SoalSelesai.
				nilai+=5;
				// The pre-increment moves i before it is used, so the question text and the four
				// options below all come from the next index.
				txtSoal.setText(soal[++i]);
                                txtNoSoal.setText(String.valueOf(i+1)+". "); 
				btnA.setText(jawabanA[i]);
				btnB.setText(jawabanB[i]);
				btnC.setText(jawabanC[i]);
				btnD.setText(jawabanD[i]);
                                
                                // The clip is loaded fresh for each answer, so mp is replaced each
                                // time, and its player is released by onCompletion when playback
                                // ends.
                                if (iSound==0) {
                                    loadClip(R.raw.scored);
                                    play();
                                }
			}else{
                            customToastSalah();
                       
                                // A wrong answer still advances the quiz; only the score differs
                                // from the correct branch.
                                txtSoal.setText(soal[++i]);
                                txtNoSoal.setText(String.valueOf(i+1)+". "); 
				btnA.setText(jawabanA[i]);
				btnB.setText(jawabanB[i]);
				btnC.setText(jawabanC[i]);
				btnD.setText(jawabanD[i]);
                                
                                if (iSound==0) {
                                    loadClip(R.raw.fail);
                                    play();
                                }
			}
		}else{
			// Last question (index 19): the score is updated first so that the value passed in the
			// extra includes this answer.
			if (jawaban[i].equals(btnClick)) {
				customToast();
				nilai+=5;
                                
                                if (iSound==0) {
                                    loadClip(R.raw.scored);
                                    play();
                                }
				// The result screen gets the final score, title and id as extras; the keys must
				// match the ones SoalSelesai reads.
				Intent intent = new Intent(getApplicationContext(),SoalSelesai.class);
				intent.putExtra("nilai", nilai);
                                intent.putExtra("namaSoal", namaSoal);
                                intent.putExtra("id", id);
				startActivity(intent);
				// Finishing removes the quiz from the back stack, so leaving the result screen
				// does not return to an answered quiz.
				finish();
                                // Runs after finish in the same call and shows the interstitial
                                // only if it has loaded.
                                displayInterstitial();
				
			}else{
                            customToastSalah();
				
                                if (iSound==0) {
                                    loadClip(R.raw.fail);
                                    play();
                                }
				Intent intent = new Intent(getApplicationContext(),SoalSelesai.class);
				intent.putExtra("nilai", nilai);
                                intent.putExtra("namaSoal", namaSoal);
                                intent.putExtra("id", id);
				startActivity(intent);
				finish();
                                // Same ending as the correct branch, with the score left unchanged
                                // by this answer.
                                displayInterstitial();
			}
			
		}
		
	};
	
	/**
	 * Builds a custom toast from the toast layout with the correct-answer image and text, centered
	 * and offset by 10 pixels on each axis, shown for the short duration.
	 */
	public void customToast(){
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast, findViewById(R.id.toast_layout_root));
		
		ImageView gambar = layout.findViewById(R.id.imageView1);
		gambar.setImageResource(R.drawable.true_on);
		TextView textView = layout.findViewById(R.id.textView1);
		textView.setText("Jawaban anda benar");
		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER, 10, 10);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}
	
        /**
         * Same as customToast, with the wrong-answer image and message.
         */
        public void customToastSalah(){
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast, findViewById(R.id.toast_layout_root));
		
		ImageView gambar = layout.findViewById(R.id.imageView1);
		gambar.setImageResource(R.drawable.false_on);
		TextView textView = layout.findViewById(R.id.textView1);
		textView.setText("Jawaban anda salah");
		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER, 10, 10);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}
	
        @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key is consumed with no action, because the method returns true for it.
		if (keyCode == KeyEvent.KEYCODE_MENU ) {
		}
		else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back asks for confirmation. The dialog cannot be dismissed by touching outside it,
			// so the user must choose; "ya" ends the quiz without opening the result screen, so no
			// score is passed on, and "Tidak" closes the dialog and leaves the current question in
			// place.
			new AlertDialog.Builder(activity).setMessage("yakin ingin mengakhiri kuis?")
			.setCancelable(false)
			.setPositiveButton("ya", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface d, int id) {
					finish();
                                        displayInterstitial();
				}
			}).setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface d, int id) {
					d.cancel();
				}
			}).show();
		}
		else {
			// Other keys, such as volume, get the default handling.
			return super.onKeyDown(keyCode, event);
		}
		return true ;
	}
        
        /**
         * Creates a player for the given raw resource and registers this activity to release it
         * when playback completes; anything thrown while doing so is shown in a dialog instead of
         * ending the activity.
         */
        private void loadClip(int resourceId) {
            try {
                mp = MediaPlayer.create(this, resourceId);
                mp.setOnCompletionListener(this);
            } catch (Throwable t) {
                    goBlooey(t);
            }
	}
                            
    /**
     * Shows the throwable's string form in a dialog with a single OK button that only closes it.
     */
    private void goBlooey(Throwable t) {
        new AlertDialog.Builder(this)
            .setTitle("Exception")
            .setMessage(t.toString())
            .setPositiveButton("OK", null)
            .show();
    }
            
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Once a clip finishes playing, the player that played it is released. This is the
        // parameter, not the field, which may already hold the next answer's clip.
        mp.release();
    }
                
    /**
     * Starts whichever clip loadClip put in mp last, so it must be called after loadClip.
     */
    private void play() {
        mp.start();
    }
    
    /**
     * Checks isLoaded so that nothing is shown if the ad request has not finished.
     */
    public void displayInterstitial() {
    if (interstitial.isLoaded()) {
      interstitial.show();
        }
    }
    
}
