/*
 * Runs a memory round on ten buttons. onCreate wires every button to onClick and starts a
 * MyCounter; about three seconds later its onFinish blanks each label, paints it red and sets btn,
 * and only then do presses count. Presses must go in button order from one to ten: each correct
 * press sets that button's flag, plays the lucky sound and shows its fixed label. A press that
 * jumps ahead plays the error sound, opens the lose dialog and shows the skipped buttons with a
 * cross, while the tenth press in turn opens the win dialog. Both dialogs make up a random brain
 * age and score, keep the larger of that score and the stored "high" value, and send the player
 * back to Level through OK.
 */
package com.welrebex.brainagetestfree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

/**
 * The flags one1 to ten1 can only turn true in ascending order, because each case sets its flag
 * only when every earlier flag is set and every later one is clear. The true flags therefore
 * always form a prefix, and every branch in onClick decides by the length of that prefix.
 */
public class Level4 extends Activity implements OnClickListener {
	/**
	 * Both players are created once in onCreate and replayed with start() on every press;
	 * onDestroy releases them.
	 */
	MediaPlayer error,luck;
	Button one,two,three,four,five,six,seven,eight,nine,ten;
	/**
	 * btn gates all input in onClick: it is false during the preview and after a loss, and true
	 * from the moment the timer finishes.
	 */
	boolean one1=false,two1=false,three1=false,four1=false,five1=false,six1=false,seven1=false,eight1=false,nine1=false,ten1=false,btn=false;
	/**
	 * Started once in onCreate; its onFinish is what switches the board from preview to play.
	 */
	MyCounter timer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level4);
		//ads
		AdView mAdView = findViewById(R.id.adView);
		  // The emulator is added as a test device, so ad requests made from it are served as test
		  // ads.
		  AdRequest adRequest = new AdRequest.Builder()
		      .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		      .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
		      .build();
		  mAdView.loadAd(adRequest);
		// Loaded before the buttons are wired, so both sounds exist by the time the first press
		// can reach onClick.
		error=MediaPlayer.create(this, R.raw.button_error);
		luck=MediaPlayer.create(this, R.raw.button_lucky);
		// Each button keeps whatever text the layout gives it until the timer finishes. All ten
		// buttons share this activity as their listener, so onClick tells them apart by view id.
		one=findViewById(R.id.button1);
		one.setOnClickListener(this);
		two=findViewById(R.id.button2);
		two.setOnClickListener(this);
		three=findViewById(R.id.button3);
		three.setOnClickListener(this);
		four=findViewById(R.id.button4);
		four.setOnClickListener(this);
		five=findViewById(R.id.button5);
		five.setOnClickListener(this);
		six=findViewById(R.id.button6);
		six.setOnClickListener(this);
		seven=findViewById(R.id.button7);
		seven.setOnClickListener(this);
		eight=findViewById(R.id.button8);
		eight.setOnClickListener(this);
		nine=findViewById(R.id.button9);
		nine.setOnClickListener(this);
		ten=findViewById(R.id.button10);
		ten.setOnClickListener(this);
	
		
		// 3000 ms in total with 1000 ms ticks. onTick does nothing, so only onFinish matters,
		// roughly three seconds after onCreate. Until then btn is false, and every press is
		// ignored.
		timer=new MyCounter(3000,1000);
		timer.start();
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity; Level is then started explicitly, so back
		// leads there rather than to whatever screen was below.
		super.onBackPressed();
		startActivity(new Intent(this, Level.class));
		this.finish();
	};
	/**
	 * For button k, the case advances when exactly k-1 flags are set. When fewer are set, one
	 * nested branch matches the prefix length j and crosses out buttons j+1 to k-1. When k or more
	 * are set, no branch matches and the press does nothing, so pressing an already solved button
	 * again is ignored.
	 */
	public void onClick(View v) {
// Presses made before the timer finishes, or after a loss, skip the whole switch.
if(btn)
{		
	switch (v.getId()) {
	case R.id.button1:
	// Button one only needs an empty board. It has no else branch, so pressing it again after it
	// is solved does nothing.
	if(!three1&&!two1&&!one1&&!four1&&!five1&&!six1&&!seven1&&!eight1&&!nine1&&!ten1)
		{
		luck.start();
		one1=true;
		one.setText("5");
		one.setBackgroundResource(R.drawable.boll);
		}
	break;
	case R.id.button2:
		if(!three1&&!two1&&one1&&!four1&&!five1&&!six1&&!seven1&&!eight1&&!nine1&&!ten1)
		{
			luck.start();
		two1=true;
		two.setText("7");
		two.setBackgroundResource(R.drawable.boll);
		}
		else
		{
			// Out of turn, button two can only mean that button one was skipped. If one1 is set
			// but this press still failed, two1 must already be set, and the press is ignored.
			if(!one1)
			{
		error.start();
		
		
		// showdialoglose clears btn at once, but the rest of this branch still runs, so the
		// skipped button is revealed beneath the open dialog.
		showdialoglose();
		one.setText("5");
		one.setBackgroundResource(R.drawable.cross);
		
		}
		
		}
		break;
	case R.id.button3:
	if(!three1&&two1&&one1&&!four1&&!five1&&!six1&&!seven1&&!eight1&&!nine1&&!ten1)
		{
		luck.start();
		three1=true;
		three.setText("11");
		three.setBackgroundResource(R.drawable.boll);
		}
	else
	{
		// Worked case: with nothing pressed, button three crosses out buttons one and two. With
		// only one1 set, the next branch crosses out just button two. With one1 and two1 both set,
		// the press advanced above; with more set, neither branch matches.
		if(!one1&&!two1)
		{
	error.start();
	one.setText("5");
	
	showdialoglose();
	
	one.setBackgroundResource(R.drawable.cross);
	two.setText("7");
	two.setBackgroundResource(R.drawable.cross);
	
		}
	else
	{
		if(one1&&!two1)
		{
		error.start();
		
		two.setText("7");
		
		showdialoglose();
		
		two.setBackgroundResource(R.drawable.cross);
		
		}
	}
	}
	break;
	case R.id.button4:
	if(three1&&two1&&one1&&!four1&&!five1&&!six1&&!seven1&&!eight1&&!nine1&&!ten1)
		{
		luck.start();
		four1=true;
		four.setText("13");
		four.setBackgroundResource(R.drawable.boll);
		}
	else
	{
		// These branches match prefix lengths 0, 1 and 2 in turn. The pressed button four itself
		// is never changed and keeps its blank red face.
		if(!one1&&!two1&&!three1)
		{
	error.start();
	one.setText("5");
	
	showdialoglose();
	
	one.setBackgroundResource(R.drawable.cross);	
	
	two.setText("7");
	two.setBackgroundResource(R.drawable.cross);
	three.setText("11");
	three.setBackgroundResource(R.drawable.cross);
		}
		else
		{
		if(one1&&!two1&&!three1)
		{
		error.start();
		
		two.setText("7");
		
		showdialoglose();
		
		two.setBackgroundResource(R.drawable.cross);
		three.setText("11");
		three.setBackgroundResource(R.drawable.cross);
		}
		else
		{
			if(one1&&two1&&!three1)
			{
			error.start();
			
			three.setText("11");
			
			showdialoglose();
			
			three.setBackgroundResource(R.drawable.cross);
			}
		}
	}
	}
	break;
	case R.id.button5:
	if(three1&&two1&&one1&&four1&&!five1&&!six1&&!seven1&&!eight1&&!nine1&&!ten1)
		{
		luck.start();
		five1=true;
		five.setText("17");
		five.setBackgroundResource(R.drawable.boll);
		}
	else
	{
		// Every lose branch uses the same shape: error sound, dialog, then labels and crosses from
		// the first unpressed button up to the one before the button pressed.
		if(!one1&&!two1&&!three1&&!four1)
		{
	error.start();
	one.setText("5");
	
	showdialoglose();
	
	one.setBackgroundResource(R.drawable.cross);
	two.setText("7");
	two.setBackgroundResource(R.drawable.cross);
	three.setText("11");
	three.setBackgroundResource(R.drawable.cross);
	four.setText("13");
	four.setBackgroundResource(R.drawable.cross);
		}
		else
		{
			if(one1&&!two1&&!three1&&!four1)
			{
			error.start();
			two.setText("7");
			
			showdialoglose();
			two.setBackgroundResource(R.drawable.cross);
			three.setText("11");
			three.setBackgroundResource(R.drawable.cross);
			four.setText("13");
			four.setBackgroundResource(R.drawable.cross);
			}
			else
			{
				
				// Worked case: with one1 and two1 set, pressing five lands here. Labels 11 and 13
				// go onto buttons three and four with a cross, and button five stays blank.
				if(one1&&two1&&!three1&&!four1)
				{
				error.start();
				three.setText("11");
				
				showdialoglose();
				three.setBackgroundResource(R.drawable.cross);
				four.setText("13");
				four.setBackgroundResource(R.drawable.cross);
				}
				else
				{
					if(one1&&two1&&three1&&!four1)
					{
					error.start();
					four.setText("13");
					
					showdialoglose();
					four.setBackgroundResource(R.drawable.cross);
					}
					
				}
			}
		}
	}
	break;
	case R.id.button6:
	// From here on, each case repeats the ladder with one more rung: button k tests prefix lengths
	// 0 to k-2 in order, and each rung crosses out one fewer button than the rung before.
	if(three1&&two1&&one1&&four1&&five1&&!six1&&!seven1&&!eight1&&!nine1&&!ten1)
		{
		luck.start();
		six1=true;
		six.setText("23");
		six.setBackgroundResource(R.drawable.boll);
	}
	else
	{
		if(!one1&&!two1&&!three1&&!four1&&!five1)
		{
	error.start();
	one.setText("5");
	
	showdialoglose();
	
	one.setBackgroundResource(R.drawable.cross);
	two.setText("7");
	two.setBackgroundResource(R.drawable.cross);
	three.setText("11");
	three.setBackgroundResource(R.drawable.cross);
	four.setText("13");
	four.setBackgroundResource(R.drawable.cross);
	five.setText("17");
	five.setBackgroundResource(R.drawable.cross);
		}
		else
		{
			if(one1&&!two1&&!three1&&!four1&&!five1)
			{
			error.start();
			two.setText("7");
			
			showdialoglose();
			two.setBackgroundResource(R.drawable.cross);
			three.setText("11");
			three.setBackgroundResource(R.drawable.cross);
			four.setText("13");
			four.setBackgroundResource(R.drawable.cross);
			five.setText("17");
			five.setBackgroundResource(R.drawable.cross);
			}
			else
			{
				
				if(one1&&two1&&!three1&&!four1&&!five1)
				{
				error.start();
				three.setText("11");
				
				showdialoglose();
				three.setBackgroundResource(R.drawable.cross);
				four.setText("13");
				four.setBackgroundResource(R.drawable.cross);
				five.setText("17");
				five.setBackgroundResource(R.drawable.cross);
				}
				else
				{
					if(one1&&two1&&three1&&!four1&&!five1)
					{
					error.start();
					
					four.setText("13");
					
					showdialoglose();
					four.setBackgroundResource(R.drawable.cross);
					five.setText("17");
					five.setBackgroundResource(R.drawable.cross);
					}
				
				else
				{
					// Last rung for button six: only five is missing, so only button five gets a
					// cross.
					if(one1&&two1&&three1&&four1&&!five1)
					{
					error.start();
					five.setText("17");
					
					showdialoglose();
					five.setBackgroundResource(R.drawable.cross);
					}
					
				}
				}
			}
		}
	}
	
	break;
	case R.id.button7:
	// Advances only when flags one to six are set and seven to ten are clear, the same prefix rule
	// as every other case.
	if(three1&&two1&&one1&&four1&&five1&&six1&&!seven1&&!eight1&&!nine1&&!ten1)
		{
		luck.start();
		seven1=true;
		seven.setText("29");
		seven.setBackgroundResource(R.drawable.boll);
	}	
	else
	{
		if(!one1&&!two1&&!three1&&!four1&&!five1&&!six1)
		{
			
	error.start();
	one.setText("5");
	
	showdialoglose();
	
	one.setBackgroundResource(R.drawable.cross);
	two.setText("7");
	two.setBackgroundResource(R.drawable.cross);
	three.setText("11");
	three.setBackgroundResource(R.drawable.cross);
	four.setText("13");
	four.setBackgroundResource(R.drawable.cross);
	five.setText("17");
	five.setBackgroundResource(R.drawable.cross);
	six.setText("23");
	six.setBackgroundResource(R.drawable.cross);
	
		}
		else
		{
			if(one1&&!two1&&!three1&&!four1&&!five1&&!six1)
			{
			error.start();
			two.setText("7");
			
			showdialoglose();
			two.setBackgroundResource(R.drawable.cross);
			three.setText("11");
			three.setBackgroundResource(R.drawable.cross);
			four.setText("13");
			four.setBackgroundResource(R.drawable.cross);
			five.setText("17");
			five.setBackgroundResource(R.drawable.cross);
			six.setText("23");
			six.setBackgroundResource(R.drawable.cross);
			}
			else
			{
				
				if(one1&&two1&&!three1&&!four1&&!five1&&!six1)
				{
				error.start();
				three.setText("11");
				
				showdialoglose();
				three.setBackgroundResource(R.drawable.cross);
				four.setText("13");
				four.setBackgroundResource(R.drawable.cross);
				five.setText("17");
				five.setBackgroundResource(R.drawable.cross);
				six.setText("23");
				six.setBackgroundResource(R.drawable.cross);
				}
				else
				{
					if(one1&&two1&&three1&&!four1&&!five1&&!six1)
					{
					error.start();
					
					four.setText("13");
					
					showdialoglose();
					four.setBackgroundResource(R.drawable.cross);
					five.setText("17");
					five.setBackgroundResource(R.drawable.cross);
					six.setText("23");
					six.setBackgroundResource(R.drawable.cross);
					}
				
					else
					{
						if(one1&&two1&&three1&&four1&&!five1&&!six1)
						{
						error.start();
						five.setText("17");
						
						showdialoglose();
						five.setBackgroundResource(R.drawable.cross);
						six.setText("23");
						six.setBackgroundResource(R.drawable.cross);
						}
						else
						{
							if(one1&&two1&&three1&&four1&&five1&&!six1)
							{
							error.start();
							six.setText("23");
							
							showdialoglose();
							six.setBackgroundResource(R.drawable.cross);
							}
							
						}
				}
				}
			}
		}	
	}
	break;
	case R.id.button8:
	// Button eight needs seven earlier flags set; a skip here can reveal up to seven crossed
	// buttons.
	if(three1&&two1&&one1&&four1&&five1&&six1&&seven1&&!eight1&&!nine1&&!ten1)
		{
		luck.start();
		eight1=true;
		eight.setText("37");
		eight.setBackgroundResource(R.drawable.boll);
	}	
	else
	{
		// Nothing has been pressed yet, so all seven earlier buttons show their labels with a
		// cross.
		if(!one1&&!two1&&!three1&&!four1&&!five1&&!six1&&!seven1)
		{
	error.start();
	one.setText("5");
	
	showdialoglose();
	
	one.setBackgroundResource(R.drawable.cross);
	two.setText("7");
	two.setBackgroundResource(R.drawable.cross);
	three.setText("11");
	three.setBackgroundResource(R.drawable.cross);
	four.setText("13");
	four.setBackgroundResource(R.drawable.cross);
	five.setText("17");
	five.setBackgroundResource(R.drawable.cross);
	six.setText("23");
	six.setBackgroundResource(R.drawable.cross);
	seven.setText("29");
	seven.setBackgroundResource(R.drawable.cross);
		}
		else
		{
			if(one1&&!two1&&!three1&&!four1&&!five1&&!six1&&!seven1)
			{
			error.start();
			two.setText("7");
			
			showdialoglose();
			two.setBackgroundResource(R.drawable.cross);
			three.setText("11");
			three.setBackgroundResource(R.drawable.cross);
			four.setText("13");
			four.setBackgroundResource(R.drawable.cross);
			five.setText("17");
			five.setBackgroundResource(R.drawable.cross);
			six.setText("23");
			six.setBackgroundResource(R.drawable.cross);
			seven.setText("29");
			seven.setBackgroundResource(R.drawable.cross);
			}
			else
			{
				
				if(one1&&two1&&!three1&&!four1&&!five1&&!six1&&!seven1)
				{
				error.start();
				three.setText("11");
				
				showdialoglose();
				three.setBackgroundResource(R.drawable.cross);
				four.setText("13");
				four.setBackgroundResource(R.drawable.cross);
				five.setText("17");
				five.setBackgroundResource(R.drawable.cross);
				six.setText("23");
				six.setBackgroundResource(R.drawable.cross);
				seven.setText("29");
				seven.setBackgroundResource(R.drawable.cross);
				}
				else
				{
					if(one1&&two1&&three1&&!four1&&!five1&&!six1&&!seven1)
					{
					error.start();
					
					four.setText("13");
					
					showdialoglose();
					four.setBackgroundResource(R.drawable.cross);
					five.setText("17");
					five.setBackgroundResource(R.drawable.cross);
					six.setText("23");
					six.setBackgroundResource(R.drawable.cross);
					seven.setText("29");
					seven.setBackgroundResource(R.drawable.cross);
					}
				
					else
					{
						if(one1&&two1&&three1&&four1&&!five1&&!six1&&!seven1)
						{
						error.start();
						five.setText("17");
						
						showdialoglose();
						five.setBackgroundResource(R.drawable.cross);
						six.setText("23");
						six.setBackgroundResource(R.drawable.cross);
						seven.setText("29");
						seven.setBackgroundResource(R.drawable.cross);
						}
						else
						{
							if(one1&&two1&&three1&&four1&&five1&&!six1&&!seven1)
							{
							error.start();
							six.setText("23");
							
							showdialoglose();
							six.setBackgroundResource(R.drawable.cross);
							seven.setText("29");
							seven.setBackgroundResource(R.drawable.cross);
							}
							else
							{
							if(one1&&two1&&three1&&four1&&five1&&six1&&!seven1)
							{
							error.start();
							seven.setText("29");
							
							showdialoglose();
							seven.setBackgroundResource(R.drawable.cross);
							}
							}
					
				}
				}
			}
		}
	}
	
	}
	break;
	case R.id.button9:
	// Button nine advances only after eight; losing from here reveals at most eight buttons.
	if(three1&&two1&&one1&&four1&&five1&&six1&&seven1&&eight1&&!nine1&&!ten1)
		{
		luck.start();
		nine1=true;
		nine.setText("43");
		nine.setBackgroundResource(R.drawable.boll);
	}	
		else
		{
			if(!one1&&!two1&&!three1&&!four1&&!five1&&!six1&&!seven1&&!eight1)
			{
		error.start();
		one.setText("5");
		
		showdialoglose();
		
		one.setBackgroundResource(R.drawable.cross);
		two.setText("7");
		two.setBackgroundResource(R.drawable.cross);
		three.setText("11");
		three.setBackgroundResource(R.drawable.cross);
		four.setText("13");
		four.setBackgroundResource(R.drawable.cross);
		five.setText("17");
		five.setBackgroundResource(R.drawable.cross);
		six.setText("23");
		six.setBackgroundResource(R.drawable.cross);
		seven.setText("29");
		seven.setBackgroundResource(R.drawable.cross);
		eight.setText("37");
		eight.setBackgroundResource(R.drawable.cross);
			}
			else
			{
				if(one1&&!two1&&!three1&&!four1&&!five1&&!six1&&!seven1&&!eight1)
				{
				error.start();
				two.setText("7");
				
				showdialoglose();
				two.setBackgroundResource(R.drawable.cross);
				three.setText("11");
				three.setBackgroundResource(R.drawable.cross);
				four.setText("13");
				four.setBackgroundResource(R.drawable.cross);
				five.setText("17");
				five.setBackgroundResource(R.drawable.cross);
				six.setText("23");
				six.setBackgroundResource(R.drawable.cross);
				seven.setText("29");
				seven.setBackgroundResource(R.drawable.cross);
				eight.setText("37");
				eight.setBackgroundResource(R.drawable.cross);
				}
				else
				{
					
					if(one1&&two1&&!three1&&!four1&&!five1&&!six1&&!seven1&&!eight1)
					{
					error.start();
					three.setText("11");
					
					showdialoglose();
					three.setBackgroundResource(R.drawable.cross);
					four.setText("13");
					four.setBackgroundResource(R.drawable.cross);
					five.setText("17");
					five.setBackgroundResource(R.drawable.cross);
					six.setText("23");
					six.setBackgroundResource(R.drawable.cross);
					seven.setText("29");
					seven.setBackgroundResource(R.drawable.cross);
					eight.setText("37");
					eight.setBackgroundResource(R.drawable.cross);
					}
					else
					{
						if(one1&&two1&&three1&&!four1&&!five1&&!six1&&!seven1&&!eight1)
						{
						error.start();
						
						four.setText("13");
						
						showdialoglose();
						four.setBackgroundResource(R.drawable.cross);
						five.setText("17");
						five.setBackgroundResource(R.drawable.cross);
						six.setText("23");
						six.setBackgroundResource(R.drawable.cross);
						seven.setText("29");
						seven.setBackgroundResource(R.drawable.cross);
						eight.setText("37");
						eight.setBackgroundResource(R.drawable.cross);
						}
					else
						{
							if(one1&&two1&&three1&&four1&&!five1&&!six1&&!seven1&&!eight1)
							{
							// The label of button five is set after the dialog opens rather than
							// before it. The board ends up the same, because every change here
							// runs in this single click call.
							error.start();
							
							
							showdialoglose();
							five.setText("17");
							five.setBackgroundResource(R.drawable.cross);
							six.setText("23");
							six.setBackgroundResource(R.drawable.cross);
							seven.setText("29");
							seven.setBackgroundResource(R.drawable.cross);
							eight.setText("37");
							eight.setBackgroundResource(R.drawable.cross);
							}
							else
				{
					if(one1&&two1&&three1&&four1&&five1&&!six1&&!seven1&&!eight1)
					{
					
					// The sound and the dialog are called in reverse order here compared with most
					// rungs; both still happen within this one press.
					showdialoglose();
					error.start();
					six.setText("23");
					six.setBackgroundResource(R.drawable.cross);
					seven.setText("29");
					seven.setBackgroundResource(R.drawable.cross);
					eight.setText("37");
					eight.setBackgroundResource(R.drawable.cross);
					}
					else
					{
						if(one1&&two1&&three1&&four1&&five1&&six1&&!seven1&&!eight1)
						{
						error.start();
						showdialoglose();
						
						seven.setText("29");
						seven.setBackgroundResource(R.drawable.cross);
						eight.setText("37");
						eight.setBackgroundResource(R.drawable.cross);
						}
						else
						{
							if(one1&&two1&&three1&&four1&&five1&&six1&&seven1&&!eight1)
							{
							// Only button eight was skipped, so just its label is shown with a
							// cross.
							showdialoglose();
							error.start();
							eight.setText("37");
							eight.setBackgroundResource(R.drawable.cross);
							}
						
					}
				}
						}
					
				}
			}
			}
		}
	
	}
	break;
	case R.id.button10:
	// Only the tenth button opens the win dialog, and only once all nine earlier flags are set.
	// btn stays true after a win, but with every flag set no branch in any case matches a later
	// press.
	if(three1&&two1&&one1&&four1&&five1&&six1&&seven1&&eight1&&nine1&&!ten1)
		{
		luck.start();
		ten1=true;
		ten.setText("59");
		// The dialog opens before the button's background changes; both happen within this click,
		// so the tenth button still ends up marked.
		showdialogwin();
		ten.setBackgroundResource(R.drawable.boll);
	}
		else
		{
			// A jump straight to button ten from an empty board crosses out all nine other
			// buttons, the largest reveal any press can cause.
			if(!one1&&!two1&&!three1&&!four1&&!five1&&!six1&&!seven1&&!eight1&&!nine1)
			{
		error.start();
		one.setText("5");
		
		showdialoglose();
		
		one.setBackgroundResource(R.drawable.cross);
		two.setText("7");
		two.setBackgroundResource(R.drawable.cross);
		three.setText("11");
		three.setBackgroundResource(R.drawable.cross);
		four.setText("13");
		four.setBackgroundResource(R.drawable.cross);
		five.setText("17");
		five.setBackgroundResource(R.drawable.cross);
		six.setText("23");
		six.setBackgroundResource(R.drawable.cross);
		seven.setText("29");
		seven.setBackgroundResource(R.drawable.cross);
		eight.setText("37");
		eight.setBackgroundResource(R.drawable.cross);
		nine.setText("43");
		nine.setBackgroundResource(R.drawable.cross);
			}
			else
			{
				// Each rung below starts its crosses one button later, ending with a single cross
				// on button nine.
				if(one1&&!two1&&!three1&&!four1&&!five1&&!six1&&!seven1&&!eight1&&!nine1)
				{
				error.start();
				two.setText("7");
				
				showdialoglose();
				two.setBackgroundResource(R.drawable.cross);
				three.setText("11");
				three.setBackgroundResource(R.drawable.cross);
				four.setText("13");
				four.setBackgroundResource(R.drawable.cross);
				five.setText("17");
				five.setBackgroundResource(R.drawable.cross);
				six.setText("23");
				six.setBackgroundResource(R.drawable.cross);
				seven.setText("29");
				seven.setBackgroundResource(R.drawable.cross);
				eight.setText("37");
				eight.setBackgroundResource(R.drawable.cross);
				nine.setText("43");
				nine.setBackgroundResource(R.drawable.cross);
				}
				else
				{
					
					if(one1&&two1&&!three1&&!four1&&!five1&&!six1&&!seven1&&!eight1&&!nine1)
					{
					error.start();
					three.setText("11");
					
					showdialoglose();
					three.setBackgroundResource(R.drawable.cross);
					four.setText("13");
					four.setBackgroundResource(R.drawable.cross);
					five.setText("17");
					five.setBackgroundResource(R.drawable.cross);
					six.setText("23");
					six.setBackgroundResource(R.drawable.cross);
					seven.setText("29");
					seven.setBackgroundResource(R.drawable.cross);
					eight.setText("37");
					eight.setBackgroundResource(R.drawable.cross);
					nine.setText("43");
					nine.setBackgroundResource(R.drawable.cross);
					}
					else
					{
						if(one1&&two1&&three1&&!four1&&!five1&&!six1&&!seven1&&!eight1&&!nine1)
						{
						error.start();
						
						four.setText("13");
						
						showdialoglose();
						four.setBackgroundResource(R.drawable.cross);
						five.setText("17");
						five.setBackgroundResource(R.drawable.cross);
						six.setText("23");
						six.setBackgroundResource(R.drawable.cross);
						seven.setText("29");
						seven.setBackgroundResource(R.drawable.cross);
						eight.setText("37");
						eight.setBackgroundResource(R.drawable.cross);
						nine.setText("43");
						nine.setBackgroundResource(R.drawable.cross);
						}
					else
						{
							if(one1&&two1&&three1&&four1&&!five1&&!six1&&!seven1&&!eight1&&!nine1)
							{
							error.start();
							five.setText("17");
							
							showdialoglose();
							five.setBackgroundResource(R.drawable.cross);
							six.setText("23");
							six.setBackgroundResource(R.drawable.cross);
							seven.setText("29");
							seven.setBackgroundResource(R.drawable.cross);
							eight.setText("37");
							eight.setBackgroundResource(R.drawable.cross);
							nine.setText("43");
							nine.setBackgroundResource(R.drawable.cross);
							}
							else
				{
					if(one1&&two1&&three1&&four1&&five1&&!six1&&!seven1&&!eight1&&!nine1)
					{
					error.start();
					
					six.setText("23");
					
					showdialoglose();
					six.setBackgroundResource(R.drawable.cross);
					seven.setText("29");
					seven.setBackgroundResource(R.drawable.cross);
					eight.setText("37");
					eight.setBackgroundResource(R.drawable.cross);
					nine.setText("43");
					nine.setBackgroundResource(R.drawable.cross);
					}
					else
					{
						if(one1&&two1&&three1&&four1&&five1&&six1&&!seven1&&!eight1&&!nine1)
						{
						error.start();
						
						
						seven.setText("29");
						
						showdialoglose();
						seven.setBackgroundResource(R.drawable.cross);
						
						eight.setText("37");
						eight.setBackgroundResource(R.drawable.cross);
						nine.setText("43");
						nine.setBackgroundResource(R.drawable.cross);
						}
						else
						{
							if(one1&&two1&&three1&&four1&&five1&&six1&&seven1&&!eight1&&!nine1)
							{
							error.start();
							
							
							eight.setText("37");
							
							showdialoglose();
							eight.setBackgroundResource(R.drawable.cross);
							nine.setText("43");
							nine.setBackgroundResource(R.drawable.cross);
							}
							else
							{
								// Every earlier button but nine is set, so only button nine is
								// crossed out.
								if(one1&&two1&&three1&&four1&&five1&&six1&&seven1&&eight1&&!nine1)
								{
								error.start();
								
								showdialoglose();
								
								nine.setText("43");
								nine.setBackgroundResource(R.drawable.cross);
								}
							}
						
					}
				}
						}
					
				}
			}
			}
		}
	}
	break;
	}
}
	}
/**
 * Builds an untitled dialog from the animd layout and fills it with a random age and a score drawn
 * from the winning range. It stores the score as "high" when it beats the saved value, and wires
 * OK to return to Level.
 */
void showdialogwin()
{
	Dialog dialog = new Dialog(this);
	 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	 dialog.setContentView(R.layout.animd); 
	 Typeface typeFace =Typeface.createFromAsset(getAssets(),"pm_font.ttf");
	 TextView age=dialog.findViewById(R.id.age);
	 TextView score=dialog.findViewById(R.id.score);
	 age.setTypeface(typeFace);
	 Random r=new Random();
	 // nextInt(n) returns 0 to n-1, so the age is 25 to 39 years, 1 to 11 months and 1 to 29 days,
	 // and the score is 140 to 179. For example, nextInt(40) returning 0 gives a score of 140.
	 int year=r.nextInt(15)+25;
 		int month=r.nextInt(11)+1;
 		int day=r.nextInt(29)+1;
 		int sc=r.nextInt(40)+140;
 		//high score
 		int number=0;
 		// Both lookups resolve to the app's default preferences file, so the read and the write
 		// share the "high" key. A missing key reads as 0, so the first score is always stored.
 		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
 	    number = settings.getInt("high",0);
 	       SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
 	       SharedPreferences.Editor editor = prefs.edit();
 	       
 	       // Only a strictly larger score replaces the stored one: with 150 saved, a drawn 150
 	       // leaves it unchanged and 151 replaces it.
 	       if(number<sc)
 	       {
 	    	  editor.putInt("high",sc);
 	       }
 	       // commit writes synchronously; it is reached even when nothing was put, and then there
 	       // is no change to save.
 	       editor.commit();
 		//high score
 		Button ok=dialog.findViewById(R.id.ok);
	 ok.setTypeface(typeFace);
	 // OK dismisses the dialog, goes back to Level and finishes this activity.
	 ok.setOnClickListener(new OnClickListener() {
		
		public void onClick(View v) {
			dialog.dismiss();
			startActivity(new Intent(Level4.this, Level.class));
			Level4.this.finish();
		}
	});
score.setTypeface(typeFace);
	 age.setText(getResources().getString(R.string.estimated_age_of_your_brain_)+year+" Years "+month+" Months "+day+" Days");
	 score.setText(getResources().getString(R.string.your_score_is_)+sc);
	 // Being cancelable, back or a touch outside dismisses the dialog without OK. The activity
	 // stays on the finished board instead of returning to Level.
	 dialog.setCancelable(true);
     dialog.show();
}	
	// shows lose dialog
	void showdialoglose()
	{
		// Same construction as showdialogwin but with the lose layout, lower ranges, and input
		// switched off.
		Dialog dialog = new Dialog(this);
		 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 dialog.setContentView(R.layout.lose);
		 Random r=new Random();
		 //shared prefarence....
		 int year=r.nextInt(20)+40;
	 		int month=r.nextInt(11)+1;
	 		int day=r.nextInt(29)+1;
	 		int sc=r.nextInt(20)+110;
	 		int number=0;
	 		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	 	    // A losing score is saved only if it beats the stored value. For example, a stored 125
	 	    // and a drawn 128 store 128, while a stored winning score of 140 or more is never
	 	    // replaced here.
	 	    number = settings.getInt("high",0);
	 	       SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	 	       SharedPreferences.Editor editor = prefs.edit();
	 	       
	 	       if(number<sc)
	 	       {
	 	    	  editor.putInt("high",sc);
	 	       }
	 	       editor.commit();
		 //shared prefarence....
	 		Typeface typeFace =Typeface.createFromAsset(getAssets(),"pm_font.ttf");
	 		 TextView age=dialog.findViewById(R.id.age);
	 		 TextView score=dialog.findViewById(R.id.score);
	 		age.setTypeface(typeFace);
	 		score.setTypeface(typeFace);
	 		 Button ok=dialog.findViewById(R.id.ok);
			 ok.setTypeface(typeFace);
			 // Same OK behaviour as in the win dialog: dismiss, start Level and finish this
			 // activity.
			 ok.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					dialog.dismiss();
					startActivity(new Intent(Level4.this, Level.class));
					Level4.this.finish();
				}
			});
		
		 age.setText(getResources().getString(R.string.estimated_age_of_your_brain_)+year+" Years "+month+" Months "+day+" Days");
		 score.setText(getResources().getString(R.string.your_score_is_)+sc);
		 // The game is over: btn is cleared, so after back or a touch outside dismisses the
		 // dialog, later presses are ignored.
		 btn=false;
		 dialog.setCancelable(true);
	     dialog.show();
	}
	/**
	 * A non-static inner class, so its callbacks reach the buttons and btn of the activity that
	 * created it.
	 */
	public class MyCounter extends CountDownTimer
	{

		public MyCounter(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			
		}

		@Override
		public void onFinish() {
			
			one.setText("");
			two.setText("");
			three.setText("");
			four.setText("");
			five.setText("");
			six.setText("");
			seven.setText("");
			eight.setText("");
			nine.setText("");
			ten.setText("");
			one.setBackgroundResource(R.drawable.red);
			two.setBackgroundResource(R.drawable.red);
			three.setBackgroundResource(R.drawable.red);
			four.setBackgroundResource(R.drawable.red);
			five.setBackgroundResource(R.drawable.red);
			six.setBackgroundResource(R.drawable.red);
			seven.setBackgroundResource(R.drawable.red);
			eight.setBackgroundResource(R.drawable.red);
			nine.setBackgroundResource(R.drawable.red);
			ten.setBackgroundResource(R.drawable.red);
			btn=true;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			
			
		}
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		error.release();
		luck.release();
	}
}
