/*
 * Splits start()'s 45 updates: after 2 the loader is running and has queued its spinner, and by 45
 * images and sounds are loaded and the menu shows.
 */
package com.RenveRex.C3ntipong;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest{
	@Test
	void loaderSpinsThenMenu(){
		bb_.bb__Main();
		app=(bb__MyApp)bb_app.bb_app_current;
		step(2);
		assertTrue(app.f_J_Loader>0);
		assertTrue(app.f_sprtup>0,"the spinner is queued");
		step(43);
		assertEquals(0,app.f_J_Loader);
		assertNotNull(app.f_img[app.f_J_Font]);
		assertNotNull(app.f_img[2]);
		assertNotNull(app.f_sfx[37]);
		assertEquals(1,app.f_GameMode);
		assertEquals(480.0f,bb_.bb__jscrw);
	}
}
