/*
 * Shared screen sizes and control flags, read and changed while the game runs: a resize rescales
 * bb__jscrw and bb__jscrh, and an on-screen menu button toggles bb__iCadeControls between 0 and 1.
 */
package com.RenveRex.C3ntipong;

/**
 * Globals of the main module and the start: bb__Main creates the game, and main then runs the
 * engine's window loop.
 */
class bb_{
	static float bb__rawscrw=480.0f;
	static float bb__rawscrh=320.0f;
	static float bb__jscrw=480.0f;
	static float bb__jscrh=320.0f;
	static int bb__AccelerometerControls=0;
	static int bb__DebugMode=0;
	static int bb__HasMusic=0;
	static int bb__OnScreenControls=1;
	static int bb__iCadeControls=0;
	static int bb__keys=0;
	static int bb__Main(){
		(new bb__MyApp()).g_new();
		return 0;
	}
	public static void main(String[] args){
		bb__Main();
		bb_app.bb_app_Window();
	}
}
