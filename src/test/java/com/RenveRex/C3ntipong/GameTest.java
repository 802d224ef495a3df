/*
 * Every test shares the game's static state, so fresh clears the input fields, the iCade flag and
 * the key count, seeds the random source and points the save at a new temporary directory before
 * each test. Tests then call start or play, advance time with step, key and click, and read the
 * game's fields.
 */
package com.RenveRex.C3ntipong;

import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the game as bb_.main does, on a headless 480 by 320 device, and drives it through the
 * engine stand-in's loop with input fed into bb_input.
 */
abstract class GameTest{
	@TempDir
	Path dir;
	Path save;
	bb__MyApp app;
	@BeforeEach
	void fresh(){
		// bb_app_SaveFile reads this property on every call, so each save and load in this test
		// goes to the temporary directory.
		save=dir.resolve("save.txt");
		System.setProperty("c3ntipong.save",save.toString());
		bb_graphics.bb_graphics_Resize(480,320);
		Arrays.fill(bb_input.bb_input_keys,false);
		Arrays.fill(bb_input.bb_input_touchDown,0);
		bb_input.bb_input_mouseDown=0;
		bb_input.bb_input_mouseX=0.0f;
		bb_input.bb_input_mouseY=0.0f;
		bb_input.bb_input_accelX=0.0f;
		bb_.bb__iCadeControls=0;
		bb_.bb__keys=0;
		// A fixed seed makes the random parts of play, and so the step counts the tests depend on,
		// the same on every run.
		bb_random.bb_random_rnd.setSeed(7);
	}
	/** Creates the game through bb__Main and steps it until the loader is done. */
	bb__MyApp start(){
		bb_.bb__Main();
		// bb__Main's app becomes bb_app_current; its m_OnCreate runs on the first step, and 45
		// updates finish the loader.
		app=(bb__MyApp)bb_app.bb_app_current;
		step(45);
		return app;
	}
	int step(int t_n){
		for(int t_i=0;t_i<t_n;t_i++){
			// A status of 0 or more means the game ended, 0 for a quit and 1 for an error;
			// stepping stops there and returns it, otherwise -1 after t_n updates.
			int t_status=bb_app.bb_app_Step();
			if(t_status>=0){
				return t_status;
			}
		}
		return -1;
	}
	/** Holds the key for one update, then releases it for one. */
	int key(int t_code){
		bb_input.bb_input_keys[t_code]=true;
		int t_status=step(1);
		bb_input.bb_input_keys[t_code]=false;
		// If the press already ended the game, its status is returned and the release step is
		// skipped.
		return t_status<0 ? step(1) : t_status;
	}
	/** Presses the left button at virtual x, y (1:1 on the 480 by 320 device) for one update. */
	void click(float t_x,float t_y){
		bb_input.bb_input_mouseX=t_x;
		bb_input.bb_input_mouseY=t_y;
		bb_input.bb_input_mouseDown=1;
		step(1);
		bb_input.bb_input_mouseDown=0;
		step(1);
	}
	/** The characters of the font frames queued this update, spaces left out. */
	String text(){
		StringBuilder t_s=new StringBuilder();
		for(int t_i=0;t_i<app.f_sprtup;t_i+=15){
			if(app.f_sprt[t_i]==app.f_J_Font){
				// Each queued draw is 15 floats, with the image at offset 0 and the frame at
				// offset 6; font frame f is the character f+32, so frame 33 gives 'A'.
				t_s.append((char)(app.f_sprt[t_i+6]+32));
			}
		}
		return t_s.toString();
	}
	/** Starts a game of the selected type with Enter and steps into play. */
	bb__MyApp play(){
		start();
		key(13);
		return app;
	}
}
