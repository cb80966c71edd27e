/*
 * Runs a one-screen fortune game: a scanner panel fades in with an intro sound, the user holds a
 * finger on a button while five symbols appear one per second, and a release after the scan
 * completes fades the scanner out and the results panel in. The results are five random scores
 * from 0 to 9, lit up over time as rows of icons, followed by a lucky number. The screen steps are
 * chained through animation-end callbacks on the main thread. The two timed sequences run on
 * background threads that sleep one second per step and post their view changes through the shared
 * handler. The fields keepRunning, scanCount and isScanComplete link the touch listener to the
 * symbol thread, so a release or a new press cancels a running scan.
 */
package nl.norritix.android;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Random;

/**
 * Also registers as a MediaPlayer error listener; onError only logs the error and reports it as
 * not handled.
 */
public class AstroFingertipFortuneTellerActivity extends Activity implements MediaPlayer.OnErrorListener  {
	private AdView adView;
	public FrameLayout frMainContainer;
	public LinearLayout llProspect, llScan;
	public ImageButton btnFingerScan;
	/**
	 * The five scan symbols; all are hidden again when the finger is lifted before the scan
	 * completes.
	 */
	public ImageView[] sym = new ImageView[5];
	/**
	 * Ten icons per score row; icon i is lit once the row's score is at least i, so a score of n
	 * lights n+1 icons.
	 */
	public ImageView[] iLove = new ImageView[10];
	public ImageView[] iSex = new ImageView[10];
	public ImageView[] iMoney = new ImageView[10];
	public ImageView[] iWork = new ImageView[10];
	public ImageView[] iHappiness = new ImageView[10];
	public TextView scanText, tLove, tSex, tMoney, tWork, tHappiness, testje, tLuckyNumberText, tLuckyNumber;
	
	/**
	 * Created in onCreate on the main thread, so runnables that the background threads post
	 * through it run there and may touch views.
	 */
	public Handler handler;
	Random rd = new Random();
	
	/**
	 * Set when the scanner fade-in ends; until then presses and releases on the finger button are
	 * ignored.
	 */
	private boolean isScannerFadedIn = false;
	/**
	 * Set by the sixth symbol step; after that a press is ignored and a release moves on to the
	 * results.
	 */
	private boolean isScanComplete = false;
	
	/**
	 * playSound does nothing while this is false.
	 */
	boolean soundIsOn = true;
	private SoundPool spIntro, spPiep, spPiep2;
	private int sIntro, sPiep, sPiep2;
	MediaPlayer mpIntro, mpPiep;
	boolean introLoaded = false, piepLoaded=false, piep2Loaded=false;
	
	/**
	 * Written by the main thread and read by the symbol thread between sleeps, hence volatile;
	 * false stops the running scan at its next check.
	 */
	public volatile boolean keepRunning = false;
	// Counts the presses that started a scan; a symbol thread acts only while its press is the last.
	private volatile int scanCount = 0;
	
	/**
	 * Scores 0..9 and a lucky number 1..99, written by generateNumbers and read by the steps that
	 * animateScores posts.
	 */
	int loveNr=0, sexNr=0, moneyNr=0, workNr=0, happinessNr=0, luckyNr=0;	
	
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which is why title removal comes before the layout is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.main2);

        // Sounds start loading before fadeInScanner asks for the intro, which gives them the
        // longest head start; playSound still retries while a sample is loading.
        setSound();
        handler = new Handler();
        
        frMainContainer=(FrameLayout)findViewById(R.id.frMainContainer);
        llProspect=(LinearLayout)findViewById(R.id.llProspect);
        // Both panels start hidden; llScan is revealed by fadeInScanner and llProspect by
        // fadeInProspect.
        llProspect.setVisibility(LinearLayout.INVISIBLE);
        llScan=(LinearLayout)findViewById(R.id.llScanner);
        llScan.setVisibility(LinearLayout.INVISIBLE);
        scanText=(TextView)findViewById(R.id.tTop);
        
        tLove=(TextView)findViewById(R.id.tLove);
        tSex=(TextView)findViewById(R.id.tSex);
        tMoney=(TextView)findViewById(R.id.tMoney);
        tWork=(TextView)findViewById(R.id.tWork);
        tHappiness=(TextView)findViewById(R.id.tHappiness);
        
        iLove[0]=(ImageView)findViewById(R.id.iLove1);
        iLove[1]=(ImageView)findViewById(R.id.iLove2);
        iLove[2]=(ImageView)findViewById(R.id.iLove3);
        iLove[3]=(ImageView)findViewById(R.id.iLove4);
        iLove[4]=(ImageView)findViewById(R.id.iLove5);
        iLove[5]=(ImageView)findViewById(R.id.iLove6);
        iLove[6]=(ImageView)findViewById(R.id.iLove7);
        iLove[7]=(ImageView)findViewById(R.id.iLove8);
        iLove[8]=(ImageView)findViewById(R.id.iLove9);
        iLove[9]=(ImageView)findViewById(R.id.iLove10);
        
        iSex[0]=(ImageView)findViewById(R.id.iSex1);
        iSex[1]=(ImageView)findViewById(R.id.iSex2);
        iSex[2]=(ImageView)findViewById(R.id.iSex3);
        iSex[3]=(ImageView)findViewById(R.id.iSex4);
        iSex[4]=(ImageView)findViewById(R.id.iSex5);
        iSex[5]=(ImageView)findViewById(R.id.iSex6);
        iSex[6]=(ImageView)findViewById(R.id.iSex7);
        iSex[7]=(ImageView)findViewById(R.id.iSex8);
        iSex[8]=(ImageView)findViewById(R.id.iSex9);
        iSex[9]=(ImageView)findViewById(R.id.iSex10);
        
        iMoney[0]=(ImageView)findViewById(R.id.iMoney1);
        iMoney[1]=(ImageView)findViewById(R.id.iMoney2);
        iMoney[2]=(ImageView)findViewById(R.id.iMoney3);
        iMoney[3]=(ImageView)findViewById(R.id.iMoney4);
        iMoney[4]=(ImageView)findViewById(R.id.iMoney5);
        iMoney[5]=(ImageView)findViewById(R.id.iMoney6);
        iMoney[6]=(ImageView)findViewById(R.id.iMoney7);
        iMoney[7]=(ImageView)findViewById(R.id.iMoney8);
        iMoney[8]=(ImageView)findViewById(R.id.iMoney9);
        iMoney[9]=(ImageView)findViewById(R.id.iMoney10);
        
        iWork[0]=(ImageView)findViewById(R.id.iWork1);
        iWork[1]=(ImageView)findViewById(R.id.iWork2);
        iWork[2]=(ImageView)findViewById(R.id.iWork3);
        iWork[3]=(ImageView)findViewById(R.id.iWork4);
        iWork[4]=(ImageView)findViewById(R.id.iWork5);
        iWork[5]=(ImageView)findViewById(R.id.iWork6);
        iWork[6]=(ImageView)findViewById(R.id.iWork7);
        iWork[7]=(ImageView)findViewById(R.id.iWork8);
        iWork[8]=(ImageView)findViewById(R.id.iWork9);
        iWork[9]=(ImageView)findViewById(R.id.iWork10);
        
        iHappiness[0]=(ImageView)findViewById(R.id.iHappiness1);
        iHappiness[1]=(ImageView)findViewById(R.id.iHappiness2);
        iHappiness[2]=(ImageView)findViewById(R.id.iHappiness3);
        iHappiness[3]=(ImageView)findViewById(R.id.iHappiness4);
        iHappiness[4]=(ImageView)findViewById(R.id.iHappiness5);
        iHappiness[5]=(ImageView)findViewById(R.id.iHappiness6);
        iHappiness[6]=(ImageView)findViewById(R.id.iHappiness7);
        iHappiness[7]=(ImageView)findViewById(R.id.iHappiness8);
        iHappiness[8]=(ImageView)findViewById(R.id.iHappiness9);
        iHappiness[9]=(ImageView)findViewById(R.id.iHappiness10);
        
        sym[0]=(ImageView)findViewById(R.id.iSymbol1);
        sym[1]=(ImageView)findViewById(R.id.iSymbol2);
        sym[2]=(ImageView)findViewById(R.id.iSymbol3);
        sym[3]=(ImageView)findViewById(R.id.iSymbol4);
        sym[4]=(ImageView)findViewById(R.id.iSymbol5);
        
        tLuckyNumberText=(TextView)findViewById(R.id.tLuckyNumberText);
        tLuckyNumber=(TextView)findViewById(R.id.tLuckyNumber);
        
        testje=(TextView)findViewById(R.id.testje);
        
        btnFingerScan=(ImageButton)findViewById(R.id.btnFinger);
        btnFingerScan.setOnTouchListener(new OnTouchListener() {

        	
			@Override
			public boolean onTouch(View v, MotionEvent me) {
				switch (me.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// A press counts only after the scanner has faded in and before a scan has
						// completed; it starts a new symbol sequence and shows ring_rood.
						if ( (isScannerFadedIn) && (!isScanComplete) ) {
							testje.setText("Finger down");
							showSymbolAnimation();
							btnFingerScan.setBackgroundResource(R.drawable.ring_rood);
						}
						break;
					case MotionEvent.ACTION_UP:
						// After a completed scan the release moves on to the results; before that
						// it cancels the scan and hides every symbol, so the next press starts
						// again at the first one.
						if (isScannerFadedIn) {
							if (isScanComplete) {
								fadeOutScanner();								
							} else {
								keepRunning = false;								
								hideSymbols();
								btnFingerScan.setBackgroundResource(R.drawable.ring_geel);
							}
							testje.setText("Finger up");
						}
						break;
					default:
						break;
				}
				// Returning false leaves the event to the button's own handling as well.
				return false;
			}
		});
        
        LinearLayout admobLayout = (LinearLayout) findViewById(R.id.admob);
        
    	// The banner uses the publisher id from the string resources; the listener below reacts to
    	// no ad event.
    	adView = new AdView(this, AdSize.BANNER, getString(R.string.googleAdMobsPublisherId));
        admobLayout.addView(adView);
        adView.loadAd(new AdRequest());
        adView.setAdListener(new AdListener() {

			@Override
			public void onDismissScreen(Ad arg0) {
			}

			@Override
			public void onFailedToReceiveAd(Ad arg0, ErrorCode arg1) {
			}

			@Override
			public void onLeaveApplication(Ad arg0) {
			}

			@Override
			public void onPresentScreen(Ad arg0) {
			}

			@Override
			public void onReceiveAd(Ad arg0) {
			}
		});
        
        // Starts the chain: scanner fade-in, loading text fade-out, help text fade-in.
        fadeInScanner();
        
    }
    
    @Override
	protected void onDestroy() {
	    // The symbol thread is stopped first, so no later post plays on a released pool.
	    stopSymbolAnimation();
	    // Each SoundPool is released here, after the symbol thread has been told to stop.
	    spIntro.release();
	    spPiep.release();
	    spPiep2.release();
	    adView.destroy();
	    super.onDestroy();
	}
    
	
	private void fadeInScanner() {

        testje.setText("fadeInScanner");
		
		// The intro starts together with the fade; playSound may block here for up to about a
		// second while the sample loads.
		playSound("intro");
				
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		llScan.startAnimation(myFadeInAnimation);
		
		myFadeInAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {

			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {

			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				// A view animation does not change visibility by itself, so the panel is made
				// visible at the end and stays shown.
				llScan.setVisibility(LinearLayout.VISIBLE);
		        testje.setText("fadeInScanner klaar.");
		        // From here on, touches on the finger button are acted on.
		        isScannerFadedIn = true;
				fadeOutLoadingText();
			}
		});
	}
	
	private void fadeOutLoadingText() {
		Animation myFadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out_fast);
		scanText.startAnimation(myFadeOutAnimation);
		
		myFadeOutAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {

			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {

			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				// The text is swapped for the help text while it is hidden and then faded back in,
				// so the change never shows mid-fade.
				scanText.setVisibility(LinearLayout.INVISIBLE);
				scanText.setText(R.string.helpText);
				fadeInScannerText();
			}
		});

	}
	private void fadeInScannerText() {

        testje.setText("fadeInScannerText");		
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_fast);
		scanText.startAnimation(myFadeInAnimation);
		
		myFadeInAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {

			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {

			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				scanText.setVisibility(LinearLayout.VISIBLE);
		        testje.setText("fadeInScannerText klaar.");
			}
		});
		
	}

	private void fadeInProspect() {
        testje.setText("fadeInProspect");
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		llProspect.startAnimation(myFadeInAnimation);
		
		myFadeInAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {

			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {

			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				llProspect.setVisibility(LinearLayout.VISIBLE);
		        testje.setText("fadeInProspect klaar.");
		        // Scores are generated only once the results panel is fully shown, so the icons
		        // light from the first step on screen.
		        showProspectText();
			}
		});
		
	}

	private void showProspectText() {
		// Order matters: animateScores reads the numbers that generateNumbers has just written.
		generateNumbers();
		animateScores();
	}
	
	private void fadeOutScanner() {
        testje.setText("fadeOutScanner");
		
		Animation myFadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		llScan.startAnimation(myFadeOutAnimation);
		
		myFadeOutAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {

			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {

			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				llScan.setVisibility(LinearLayout.INVISIBLE);
		        testje.setText("fadeOutScanner klaar.");
				// The results fade in only after the scanner is hidden, so the two panels are
				// never both fully shown.
				fadeInProspect();
			}
		});
		
	}
	
	
	

	private void hideSymbols() {
		// Hides all five, including any that were not yet shown.
		for (int i=0; i<5; i++) {
			sym[i].setVisibility(LinearLayout.INVISIBLE);
		}
	}
	private void showSymbolAnimation() {
		// Each press gets a new number, so a thread from an earlier press stops when scanCount
		// moves on, even though this press sets keepRunning to true again.
		final int scan = ++scanCount;
		// Set here on the main thread, so a release that comes before the thread starts still
		// stops it.
		keepRunning = true;
		Runnable runnable = new Runnable() {
            public void run() {
            	// Each step sleeps first, so symbols appear at 1..5 seconds and the scan completes
            	// after 6 seconds of holding. keepRunning and the press are checked before every
            	// sleep, so a release or a new press ends the loop at the next check.
            	for (int i=0; (i<=5) && (keepRunning) && (scan == scanCount); i++) {
		        	final int value = i;
		             try {
		            	 Thread.sleep(1000);
	            	} catch (InterruptedException e) {
		                e.printStackTrace();
	            	}
		           // View changes go through the handler because views may only be touched on the
		           // main thread.
		           handler.post(new Runnable() {
	                 public void run() {
			         	  testje.setText(""+value);
		         	      if (value < 5) {
		         	    	  // The finger may have been lifted, or pressed again, during the sleep, so
		         	    	  // the symbol is shown only if this press is still held when this post runs.
		         	    	  if ((keepRunning) && (scan == scanCount)) {
		         	    		  playSound("piep");
		         	    		  sym[value].setVisibility(LinearLayout.VISIBLE);
		         	    	  }
		         	      } else if ((value == 5) && (keepRunning) && (scan == scanCount)) {
		         	    	  playSound("piep");
		         	    	  isScanComplete = true;
		         	    	  btnFingerScan.setBackgroundResource(R.drawable.ring_groen);
		         	      }
	        	      }
	              });
            	}
            }
        };

        // A new thread starts for each press; an older thread that is still sleeping ends at its
        // next check.
        new Thread(runnable).start();
	}
	private void stopSymbolAnimation() {
		// Only the flag is cleared: a sleeping thread stops at its next check, and its pending
		// post changes nothing but the trace text.
		keepRunning = false;
	}

	
	
	private void animateScores() {
		// le is one past the highest score, so the final step lights no icon and only leads to the
		// lucky number. Example: scores 3/7/2/5/0 give a maximum of 7 and le of 8, so there are
		// nine one-second steps (0..8); icons light at steps 0..7.
		final int le = calculateMaxScore() + 1;
        
        testje.setText("animateScores " + loveNr + "/" + sexNr + "/" + moneyNr + "/" + workNr + "/" + happinessNr + "/" + luckyNr
        		+"//" + le);

        Runnable runnable = new Runnable() {
            public void run() {
            	for (int i=0; i<=le; i++) {
		        	final int value = i;
		             try {
		            	 Thread.sleep(1000);
	            	} catch (InterruptedException e) {
		                e.printStackTrace();
	            	}
		           handler.post(new Runnable() {
	                 public void run() {
	                     // The comparison picks which rows light at this step and also keeps the
	                     // index in range: a score is at most 9, so no array is read past 9, even
	                     // though le can reach 10.
	                     if (value <= loveNr) {
	                    	 iLove[value].setBackgroundResource(R.drawable.klaver_groen2);
	                     }
	                 	if (value <= sexNr) {
	                 		iSex[value].setBackgroundResource(R.drawable.klaver_groen2);
	                 	}
	                 	if (value <= moneyNr) {
	                 		iMoney[value].setBackgroundResource(R.drawable.klaver_groen2);
	                 	}
	                 	if (value <= workNr) {
	                 		iWork[value].setBackgroundResource(R.drawable.klaver_groen2);
	                 	}
	                 	if (value <= happinessNr) {
	                 		iHappiness[value].setBackgroundResource(R.drawable.klaver_groen2);
	                 	}	 
	                 	
	                 	// On the extra last step the main thread pauses one more second and then
	                 	// shows the lucky number; with le 8 this is about ten seconds after the
	                 	// start.
	                 	if (value == le) {
		             		 try {
		                		 Thread.sleep(1000);
		                	} catch (InterruptedException e) {
		    	                e.printStackTrace();
		                	}
		                 	tLuckyNumber.setText("" + luckyNr);
	                 	}
	                 }
	          	});
            	}
            }
        };

        new Thread(runnable).start();
	}

	private int calculateMaxScore() {
		// Ties keep the first value; if all five scores are 0 the result is 0, so le becomes 1.
		int maxScore = loveNr;
		if (sexNr > maxScore) {
			maxScore = sexNr;
		}
		if (moneyNr > maxScore) {
			maxScore = moneyNr;
		}
		if (workNr > maxScore) {
			maxScore = workNr;
		}
		if (happinessNr > maxScore) {
			maxScore = happinessNr;
		}
		return maxScore;
	}
	
	private void generateNumbers() {
        // Each score centres on 5 and is clamped to 0..9, so the two ends also collect every
        // sample that falls beyond them.
        loveNr = getGaussian(5,4,0,9);
        sexNr = getGaussian(5,4,0,9);
        moneyNr = getGaussian(5,4,0,9);
        workNr = getGaussian(5,4,0,9);
		happinessNr = getGaussian(5,4,0,9);
		luckyNr = getRandom(1,100);
	}
	
    private int getGaussian(double mean, double variance, int min, int max) {
    	// The third argument scales the standard normal sample directly. Example: a sample of 0.6
    	// gives 5+2.4=7.4, which is returned as 7; -2 gives -3, clamped to 0; 1.5 gives 11,
    	// clamped to 9.
    	double g = (mean + rd.nextGaussian() * variance);
    	if (g < min) {
    		g = min;
    	}
    	if (g > max) {
    		g = max;
    	}
    	return (int)g;
    }
    
    private int getRandom(int min, int max) {
    	// nextInt(max) excludes max, so getRandom(1,100) yields 1..99; a draw of 0 is raised to 1,
    	// which makes 1 twice as likely as any other value.
    	int r = rd.nextInt(max);
    	if (r < min) {
    		r = min;
    	}
    	return r;
    }
    
	private void setSound() {
	    // The hardware volume keys adjust the music stream while this activity is in front, the
	    // same stream the pools play on.
	    setVolumeControlStream(AudioManager.STREAM_MUSIC);
	    
	    // Each sample gets its own pool of up to ten streams on the music stream; the listener is
	    // set before load, so it is in place when loading finishes.
	    spIntro = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
	    spIntro.setOnLoadCompleteListener(new OnLoadCompleteListener() {
			
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				introLoaded = true;
			}
		});
	    sIntro = spIntro.load(this, R.raw.intro2, 1);
	    
	    spPiep = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
	    spPiep.setOnLoadCompleteListener(new OnLoadCompleteListener() {
			
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				piepLoaded = true;
			}
		});
	    sPiep = spPiep.load(this, R.raw.piep_apart, 1);
	    
	    spPiep2 = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
	    spPiep2.setOnLoadCompleteListener(new OnLoadCompleteListener() {
			
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				piep2Loaded = true;
			}
		});
	    sPiep2 = spPiep2.load(this, R.raw.piep_lang, 1);
	    
	}

	private void playSound(String sound) {
		// Only the three names below are recognised; any other name plays nothing.
		if (soundIsOn) {
		    AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		    float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		    float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		    // Playback follows the music stream's current level as a fraction. Example: level 10
		    // of 15 gives 0.667, and the retry probe plays at 1% of that, 0.00667.
		    float volume = actualVolume / maxVolume;
		    float volume2 = 0.01f * volume;
		    int loop = 0;
		    int iTryDelay = 10;
		    int iMaxTries = 100;
		    // play() returns 0 while the sample is still loading, so retry for a while
		    if (sound.equals("intro")) {
			    // Each failed try sleeps 10 ms, for up to 100 tries, so the caller may block for
			    // about a second. Once a probe succeeds, a near-silent copy is already playing and
			    // the sample plays again at full volume; after 100 failures it is played once more
			    // anyway.
			    while ((spIntro.play(sIntro, volume2, volume2, 1, 0, 1f) == 0) && (loop < iMaxTries)) {
			    	loop++; 
					SystemClock.sleep(iTryDelay); 
			    }
			    spIntro.play(sIntro, volume, volume, 1, 0, 1f);
		    }
		    if (sound.equals("piep")) {
			    while ((spPiep.play(sPiep, volume2, volume2, 1, 0, 1f) == 0) && (loop < iMaxTries)) {
			    	loop++; 
					SystemClock.sleep(iTryDelay); 
			    }
			    spPiep.play(sPiep, volume, volume, 1, 0, 1f);
		    }
		    if (sound.equals("piep_lang")) {
			    while ((spPiep.play(sPiep, volume2, volume2, 1, 0, 1f) == 0) && (loop < iMaxTries)) {
			    	loop++; 
					SystemClock.sleep(iTryDelay); 
			    }
			    spPiep.play(sPiep, volume, volume, 1, 0, 1f);
		    }
		}
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		  // Logs a line such as "Media Player Error: Server Died (100) -1" for what 100 and extra
		  // -1, then returns false to report the error as not handled.
		  StringBuilder sb = new StringBuilder();
		  sb.append("Media Player Error: ");
		  switch (what) {
		    case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
		      sb.append("Not Valid for Progressive Playback");
		      break;
		    case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
		      sb.append("Server Died");
		      break;
		    case MediaPlayer.MEDIA_ERROR_UNKNOWN:
		      sb.append("Unknown");
		      break;
		    default:
		      sb.append(" Non standard (");
		      sb.append(what);
		      sb.append(")");
		  }
		  sb.append(" (" + what + ") ");
		  sb.append(extra);
          System.out.println(sb.toString());
		  return false;
	}

	
	
}
