/*
 * Drives the game through inputs a desktop lacks by writing bb_input's fields directly: a second
 * touch point, tilt, typed iCade letters, and the suspend, resume and resize hooks. Each test
 * steps a fixed number of updates and then reads the game's fields or the save file, so the step
 * counts carry the timing the game needs.
 */
package com.RenveRex.C3ntipong;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import org.junit.jupiter.api.Test;

class DevicesTest extends GameTest{
	/**
	 * Holds touch point t_i at t_x, t_y until a test clears bb_input_touchDown[t_i]; index 0 would
	 * not work here, because TouchDown(0) reads the mouse instead.
	 */
	void touch(int t_i,float t_x,float t_y){
		bb_input.bb_input_touchDown[t_i]=1;
		bb_input.bb_input_touchX[t_i]=t_x;
		bb_input.bb_input_touchY[t_i]=t_y;
	}
	@Test
	void suspendSavesAndSlowsThenResumesPaused() throws Exception{
		play();
		// The hooks are called directly, as the window's iconify listener would; the game must
		// come back paused rather than running.
		bb_app.bb_app_created.m_OnSuspend();
		assertEquals(5,bb_app.bb_app_rate);
		assertTrue(Files.exists(save));
		bb_app.bb_app_created.m_OnResume();
		assertEquals(60,bb_app.bb_app_rate);
		step(1);
		assertEquals(1,app.f_Paused);
		assertEquals(160,app.f_PausedIn);
	}
	@Test
	void iCadeLettersPressAndReleaseButtons(){
		start();
		step(40);
		// (442, 38) is the iCade toggle on the menu; while it is on, typed letters move f_but: 'd'
		// holds button 5 at 2 and shifts the type selection to 3, and after 'C' and 'w' the button
		// is at 0 and the type is 2.
		click(442.0f,38.0f);
		assertEquals(1,bb_.bb__iCadeControls);
		bb_input.bb_input_typed.add((int)'d');
		step(2);
		assertEquals(2,app.f_but[5]);
		assertEquals(3,app.f_GameType);
		bb_input.bb_input_typed.add((int)'C');
		step(1);
		bb_input.bb_input_typed.add((int)'w');
		step(2);
		assertEquals(0,app.f_but[5]);
		assertEquals(2,app.f_GameType);
		click(442.0f,38.0f);
		assertEquals(0,bb_.bb__iCadeControls);
		assertEquals(0,app.f_but[0]);
	}
	@Test
	void padSteersAndLaunchesAndIsDraggedAndPinchedWhilePaused() throws Exception{
		play();
		step(220);
		// Touch 1 is used because touch 0 is the mouse; a finger on the pad's lower-left area
		// holds button 3, which steers the paddle below x 100 within 20 updates, while a finger at
		// (440, 232) holds button 10.
		touch(1,32.0f,256.0f);
		step(1);
		assertEquals(1,app.f_but[3]);
		step(20);
		assertTrue(app.f_px<100.0f);
		bb_input.bb_input_touchDown[1]=0;
		step(1);
		touch(1,440.0f,232.0f);
		step(2);
		assertEquals(1,app.f_but[10]);
		bb_input.bb_input_touchDown[1]=0;
		// The pad follows a click only while paused; the click's y of 250 comes back as 70 in
		// f_Set[11].
		key(27);
		click(80.0f,250.0f);
		assertEquals(80,app.f_Set[10]);
		assertEquals(70,app.f_Set[11]);
		// The mouse counts as touch 0 at x 100, so moving touch 1 from 260 to 292 widens the pinch
		// from 160 to 192 pixels, which takes f_Set[12] from its default 10 to 12.
		bb_input.bb_input_mouseDown=1;
		bb_input.bb_input_mouseX=100.0f;
		touch(1,260.0f,200.0f);
		step(1);
		touch(1,292.0f,200.0f);
		step(1);
		assertEquals(12,app.f_Set[12]);
		// Suspending saves, and the three pad settings are written as adjacent fields.
		app.m_OnSuspend();
		assertTrue(Files.readString(save).contains("|80|70|12|"));
	}
	@Test
	void tiltSteersAtTheSensitivityAndTheButtonLevels(){
		play();
		// A tilt of 0.25 settles the paddle speed at 8 and carries the paddle past x 300 in 30
		// updates; after the click at (24, 296) the same tilt gives speed 0.
		bb_input.bb_input_mouseX=240.0f;
		bb_input.bb_input_accelX=0.25f;
		step(30);
		assertEquals(8.0f,app.f_spx,0.01f);
		assertTrue(app.f_px>300.0f);
		click(24.0f,296.0f);
		step(30);
		assertEquals(0.0f,app.f_spx,0.01f);
	}
	@Test
	void resizeReloadsAtTheNewScaleAndReturnsToTheMenu(){
		play();
		// A resize during play returns to the menu and reloads images at the new scale: 800 by 600
		// gives scale 2 and a 128-pixel frame for image 80, and 1280 by 720 doubles that frame to
		// 256.
		bb_graphics.bb_graphics_Resize(800,600);
		step(50);
		assertEquals(1,app.f_GameMode);
		assertEquals(2,app.f_J_Retina);
		assertEquals(128,app.f_img[80].f_frames[0].getWidth());
		bb_graphics.bb_graphics_Resize(1280,720);
		step(50);
		assertEquals(256,app.f_img[80].f_frames[0].getWidth());
	}
	@Test
	void playKeyTestsLettersOnlyWithICadeOff(){
		start();
		// Code 87 is W, which PlayKey(0) accepts only while iCade is off, whereas the Up arrow
		// (38) works either way; a button held at 2 also counts, and an index with nothing held
		// gives 0.
		bb_input.bb_input_keys[87]=true;
		assertEquals(1,app.m_PlayKey(0));
		bb_.bb__iCadeControls=1;
		assertEquals(0,app.m_PlayKey(0));
		bb_input.bb_input_keys[38]=true;
		assertEquals(1,app.m_PlayKey(0));
		app.f_but[12]=2;
		assertEquals(1,app.m_PlayKey(12));
		assertEquals(0,app.m_PlayKey(14));
	}
	@Test
	void padIsClampedToTheEdgesAndSizes(){
		play();
		// Out-of-range pad settings are clamped on the next update, seen here from both ends: x to
		// 32..448, y to 32..288 and size to 8..25.
		app.f_Set[10]=0;
		app.f_Set[11]=1000;
		app.f_Set[12]=40;
		step(1);
		assertArrayEquals(new int[]{32,288,25},new int[]{app.f_Set[10],app.f_Set[11],app.f_Set[12]});
		app.f_Set[10]=1000;
		app.f_Set[11]=0;
		app.f_Set[12]=2;
		step(1);
		assertArrayEquals(new int[]{448,32,8},new int[]{app.f_Set[10],app.f_Set[11],app.f_Set[12]});
	}
}
