/*
 * Plays the menu and game screens as a player would, with keys, clicks and stepped time, and
 * checks the game's fields, the text queued for drawing and the save file. entries counts the live
 * grid slots in one state, which these tests read as a ball waiting (18) or launched (17),
 * mushrooms (5) and pede parts (0).
 */
package com.RenveRex.C3ntipong;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;

class FeaturesTest extends GameTest{
	/**
	 * The grid is 200 slots of 10 floats; a slot is live when its first float, the colour, is
	 * above 0, and float 5 holds its state.
	 */
	int entries(float t_state){
		int t_n=0;
		for(int t_i=0;t_i<200;t_i++){
			if(app.f_Grid[t_i*10]>0.0f && app.f_Grid[t_i*10+5]==t_state){
				t_n++;
			}
		}
		return t_n;
	}
	@Test
	void menuShowsTheSelectedTypesTables(){
		start();
		app.f_High[10]=500;
		app.f_High[40]=321;
		step(40);
		// The menu shows the selected type's tables, and type 2, the default, reads its top scores
		// from f_High[10] and its last scores from f_High[40].
		assertTrue(text().startsWith("Top4500000Last4321000"),text());
		boolean t_marked=false;
		for(int t_i=0;t_i<app.f_sprtup;t_i+=15){
			t_marked|=app.f_sprt[t_i]==95.0f && app.f_sprt[t_i+6]==15.0f && app.f_sprt[t_i+1]==192.0f;
		}
		assertTrue(t_marked,"type 2's button is marked");
		// At 200 pixels high the menu switches to the shorter Highscore and Last layout.
		bb_graphics.bb_graphics_Resize(480,200);
		step(50);
		assertTrue(text().startsWith("Highscore500Last321"),text());
	}
	@Test
	void keysChooseTypeAndStart(){
		start();
		// Right arrow moves the selection from type 2 to 3, and Space starts it with four pedes,
		// where types 1 and 2 start with one and two in the next test.
		key(39);
		assertEquals(3,app.f_GameType);
		key(32);
		assertEquals(10,app.f_GameMode);
		assertEquals(3,app.f_Lives);
		assertEquals(1,app.f_Level);
		assertEquals(4,app.f_Pedes);
		assertEquals(1,entries(18.0f));
	}
	@Test
	void typeButtonsStartInLandscapeAndPortrait(){
		start();
		step(40);
		// The type buttons sit at (96, 224) in landscape but at (96, 312) in portrait, so the
		// layout moves with orientation.
		click(96.0f,224.0f);
		assertEquals(1,app.f_GameType);
		assertEquals(1,app.f_Pedes);
		start();
		bb_graphics.bb_graphics_Resize(320,480);
		step(90);
		click(96.0f,312.0f);
		assertEquals(2,app.f_GameType);
		assertEquals(2,app.f_Pedes);
	}
	@Test
	void playBringsMushroomsBannerAndPedeThenLaunches(){
		// After Enter the game runs about 60 updates at stage 0, puts down mushrooms at stage 1,
		// shows the Level banner and reaches stage 10 with a pede on the field.
		play();
		step(60);
		assertEquals(0,app.f_GameStage);
		step(50);
		assertEquals(1,app.f_GameStage);
		assertTrue(entries(5.0f)>=10);
		step(60);
		assertTrue(text().contains("Level1"),text());
		step(70);
		assertEquals(10,app.f_GameStage);
		assertTrue(entries(0.0f)>=6,"a pede entered");
		assertEquals(1,app.f_Pedes);
		// Holding the button moves the paddle straight to the pointer's x of 100 and launches the
		// waiting ball, turning its state from 18 to 17.
		bb_input.bb_input_mouseX=100.0f;
		bb_input.bb_input_mouseY=200.0f;
		bb_input.bb_input_mouseDown=1;
		step(30);
		assertEquals(100.0f,app.f_px);
		assertEquals(0,entries(18.0f));
		assertEquals(1,entries(17.0f));
	}
	@Test
	void pausePanelResumesSetsTiltAndQuits(){
		play();
		// Esc pauses and the panel comes in to at least y 160; (174, 270) and (206, 270) are the
		// tilt setting's buttons, which leave it at 4 and then 5, and (380, PausedIn-64) turns
		// effects off.
		key(27);
		step(10);
		assertEquals(1,app.f_Paused);
		assertTrue(app.f_PausedIn>=160);
		click(174.0f,270.0f);
		assertEquals(4,app.f_Set[2]);
		click(206.0f,270.0f);
		assertEquals(5,app.f_Set[2]);
		click(380.0f,app.f_PausedIn-64);
		assertEquals(0,app.f_Set[5]);
		// Enter resumes, and so does the click at (240, PausedIn) after a click at (16, 16);
		// Backspace then Esc also leaves play running, while Delete, Left and Enter end the game.
		key(13);
		step(10);
		assertEquals(0,app.f_Paused);
		click(16.0f,16.0f);
		step(10);
		click(240.0f,app.f_PausedIn);
		step(10);
		assertEquals(0,app.f_Paused);
		key(8);
		step(10);
		key(27);
		step(10);
		assertEquals(0,app.f_Paused);
		key(46);
		key(37);
		key(13);
		assertEquals(1,app.f_EndofGame);
	}
	@Test
	void gameOverRecordsTheScore() throws Exception{
		play();
		// A score of 150 under a top score of 200 ranks second; Esc, Up and Enter quit into game
		// over, and once the menu is back 150 is in both tables and in the save.
		app.f_High[10]=200;
		app.f_Score=150;
		key(27);
		key(38);
		key(13);
		step(40);
		assertTrue(text().contains("GAMEOVERNewHighscore2nd"),text());
		step(60);
		assertEquals(1,app.f_GameMode);
		assertEquals(150,app.f_High[11]);
		assertEquals(150,app.f_High[40]);
		assertTrue(Files.readString(save).contains("|200|150|150|0|"));
	}
	@Test
	void speakerButtonTurnsEffectsOffAndOn() throws Exception{
		start();
		step(40);
		// (240, 32) is the menu's speaker button; with effects off, a key that would play a sound
		// leaves every channel empty.
		click(240.0f,32.0f);
		assertEquals(0,app.f_Set[5]);
		java.util.Arrays.fill(bb_audio.bb_audio_sound,null);
		key(39);
		assertArrayEquals(new bb_audio_Sound[32],bb_audio.bb_audio_sound);
		// Esc on the menu quits with status 0, and quitting saves, so the file starts with the
		// settings just changed.
		assertEquals(0,key(27));
		assertTrue(Files.readString(save).startsWith("0|0|4|0|0|0|"));
		// The next start loads effects off, so the same button turns them back on and the key
		// sound reaches channel f_chan[f_LChan].
		start();
		step(40);
		click(240.0f,32.0f);
		assertEquals(1,app.f_Set[5]);
		key(39);
		assertNotNull(bb_audio.bb_audio_sound[app.f_chan[app.f_LChan]]);
	}
	@Test
	void badgeNoticeAndBadgeList(){
		start();
		step(40);
		// A badge notice counts up in f_BadgeTick[0], reaching 11 ten updates after GiveBadge, and
		// is back at 0 within 250.
		app.m_GiveBadge(3);
		step(10);
		assertEquals(11,app.f_BadgeTick[0]);
		step(240);
		assertEquals(0,app.f_BadgeTick[0]);
		// (32, 32) opens the badge list; Up held for two updates sets the scroll target to -32,
		// Down brings it back, and within 30 updates the shown scroll is 0.
		click(32.0f,32.0f);
		assertEquals(1,app.f_BadgesOn);
		bb_input.bb_input_keys[38]=true;
		step(2);
		assertEquals(-32.0f,app.f_BadgesAimScr);
		bb_input.bb_input_keys[38]=false;
		bb_input.bb_input_keys[40]=true;
		step(2);
		bb_input.bb_input_keys[40]=false;
		step(30);
		assertEquals(0.0f,app.f_BadgesScr);
		// A press at (384, 248) hits badge 3, and dragging up to y 200 moves the scroll target to
		// -72.
		bb_input.bb_input_mouseX=384.0f;
		bb_input.bb_input_mouseY=248.0f;
		bb_input.bb_input_mouseDown=1;
		step(1);
		assertEquals(3,app.badgeHit);
		bb_input.bb_input_mouseY=200.0f;
		step(1);
		assertEquals(-72.0f,app.f_BadgesAimScr);
		bb_input.bb_input_mouseDown=0;
		key(27);
		assertEquals(0,app.f_BadgesOn);
		click(32.0f,32.0f);
		click(32.0f,32.0f);
		assertEquals(0,app.f_BadgesOn);
	}
	@Test
	void logoOpensCreditsAndPressOrEscClosesThem(){
		start();
		step(40);
		// (410, 280) is the logo; any other click closes the credits, and Esc closes them without
		// leaving the menu.
		click(410.0f,280.0f);
		assertEquals(1,app.f_CreditsOn);
		click(100.0f,100.0f);
		assertEquals(0,app.f_CreditsOn);
		click(410.0f,280.0f);
		key(27);
		assertEquals(0,app.f_CreditsOn);
		assertEquals(1,app.f_GameMode);
	}
	@Test
	void settingsAndBadgesSavedOnQuitAreLoadedAtStart() throws Exception{
		start();
		assertEquals(4,app.f_Set[2]);
		assertEquals(10,app.f_Set[12]);
		app.f_Set[2]=6;
		app.f_Badge[19]=true;
		// The period goes through SetKey as a real key press would, and that update must not end
		// the game.
		bb_input.bb_input_SetKey(KeyEvent.VK_PERIOD,true);
		assertEquals(-1,step(1),"the period is not Delete");
		bb_input.bb_input_SetKey(KeyEvent.VK_PERIOD,false);
		// Esc quits with status 0, and the quit writes the save, so the changed setting and badge
		// come back on the next start.
		assertEquals(0,key(27));
		assertTrue(Files.exists(save));
		start();
		assertEquals(6,app.f_Set[2]);
		assertTrue(app.f_Badge[19]);
	}
}
