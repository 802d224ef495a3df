/*
 * Checks the game's rules by setting its fields and grid directly and stepping a few updates: the
 * save file's separately checked blocks, score-table ranking, screen scaling, the draw queue cap,
 * number padding, badge notices, and the scoring of balls, mushrooms and rounds.
 */
package com.RenveRex.C3ntipong;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class RulesTest extends GameTest{
	@Test
	void saveRoundTripAndChecksumsResetOnlyTheirBlock() throws Exception{
		start();
		app.f_Set[2]=7;
		app.f_Badge[31]=true;
		app.f_Badge[200]=true;
		app.f_High[5]=900;
		app.f_High[59]=33;
		app.m_Save();
		// The -1 limit keeps trailing empty fields, so the field indices below stay fixed.
		String[] t_f=Files.readString(save).split("\\|",-1);
		start();
		assertEquals(7,app.f_Set[2]);
		assertTrue(app.f_Badge[31] && app.f_Badge[200]);
		assertEquals(900,app.f_High[5]);
		assertEquals(33,app.f_High[59]);
		// Corrupting fields 34 and 97 clears f_Badge[31] and f_High[59] but keeps f_Set and
		// f_High[5], so only the blocks holding those fields are reset.
		String[] t_bad=t_f.clone();
		t_bad[34]="1";
		t_bad[97]="1";
		Files.writeString(save,String.join("|",t_bad));
		start();
		assertEquals(7,app.f_Set[2]);
		assertFalse(app.f_Badge[31]);
		assertEquals(900,app.f_High[5]);
		assertEquals(0,app.f_High[59]);
		// Field 25 is in the settings block, and resetting that block restores the defaults 4 and
		// 1.
		t_bad[25]="0";
		Files.writeString(save,String.join("|",t_bad));
		start();
		assertEquals(4,app.f_Set[2]);
		assertEquals(1,app.f_Set[5]);
		// A file of only the first 26 fields keeps the settings, while the missing badge and score
		// blocks load empty.
		Files.writeString(save,String.join("|",Arrays.copyOf(t_f,26)));
		start();
		assertEquals(7,app.f_Set[2]);
		assertFalse(app.f_Badge[200]);
		assertEquals(0,app.f_High[5]);
	}
	@Test
	void scoreTablesRankTiesBelowAndPushTheTenthOff(){
		start();
		for(int t_i=0;t_i<10;t_i++){
			app.f_High[10+t_i]=100-t_i*10;
			app.f_High[40+t_i]=t_i+1;
		}
		// A rank counts only higher scores: 90 has one above it and reads 2nd, yet LoadMenu files
		// it below the 90 already there, and the last-scores table takes it at the front and drops
		// its tenth entry, 10.
		app.f_Score=90;
		assertEquals("2nd",app.m_MyNth());
		app.m_LoadMenu();
		assertArrayEquals(new int[]{100,90,90,80,70,60,50,40,30,20},Arrays.copyOfRange(app.f_High,10,20));
		assertArrayEquals(new int[]{90,1,2,3,4,5,6,7,8,9},Arrays.copyOfRange(app.f_High,40,50));
		// 19 is below the tenth score, 20, so it gets no rank, while 100 has nothing above it.
		app.f_Score=19;
		assertEquals("",app.m_MyNth());
		assertEquals(0,app.scanIndex);
		app.f_Score=100;
		assertEquals("1st!",app.m_MyNth());
	}
	@Test
	void renderScalesByTheLargerFactorAndSetsOrientation(){
		start();
		// Each case is width, height, then expected virtual width, height and orientation; the
		// factor is the larger of width/480 and height/320, so 320 by 480 uses 1.5 and gives
		// 213.33 by 320, and 400 by 400 uses 1.25 and gives 320 by 320, with orientation 1
		// whenever width is at least height.
		float[][] t_cases={{960,640,480,320,1},{320,480,213.33f,320,0},{400,400,320,320,1}};
		for(float[] t_c:t_cases){
			bb_graphics.bb_graphics_Resize((int)t_c[0],(int)t_c[1]);
			step(1);
			assertEquals(t_c[2],bb_.bb__jscrw,0.01f);
			assertEquals(t_c[3],bb_.bb__jscrh,0.01f);
			assertEquals((int)t_c[4],app.f_Orientation);
		}
	}
	@Test
	void drawQueuePaddingAndBadgeNoticeSlots(){
		start();
		// The queue holds at most 7500 floats, 500 entries of 15, so 600 rectangles stop at that
		// cap.
		for(int t_i=0;t_i<600;t_i++){
			app.m_Rect(0.0f,0.0f,1.0f,1.0f);
		}
		assertEquals(7500,app.f_sprtup);
		// m_rstr pads on the left to the width and, when the number is longer, keeps only its last
		// digits.
		assertEquals("     123",app.m_rstr(123,8," "));
		assertEquals("23456789",app.m_rstr(123456789,8,"0"));
		// All 14 new badges are recorded, but notices use only slots 0 to 12, so f_BadgeTick[13]
		// stays 0.
		for(int t_b=0;t_b<14;t_b++){
			app.m_GiveBadge(t_b);
		}
		assertTrue(app.f_Badge[13]);
		assertEquals(12,app.f_BadgeGet[12]);
		assertEquals(0,app.f_BadgeTick[13]);
		step(250);
		// A badge that is already owned starts no notice.
		app.m_GiveBadge(5);
		assertEquals(0,app.f_BadgeTick[0]);
	}
	/** Puts an entry into the grid at slot t_i: colour, x, y, speeds, state. */
	void put(int t_i,float t_c,float t_x,float t_y,float t_vx,float t_vy,float t_state){
		System.arraycopy(new float[]{t_c,t_x,t_y,t_vx,t_vy,t_state,0,0,0,0},0,app.f_Grid,t_i*10,10);
	}
	@Test
	void ballsPodsMushroomsAndLives(){
		play();
		// One update with the balls of slots 1 and 2 near slot 0 and the mushroom in slot 3 moves
		// slot 0 to state 1 and scores 61.
		Arrays.fill(app.f_Grid,0.0f);
		app.f_GameStage=10;
		app.f_Pedes=0;
		put(0,2,240,100,3,0,0);
		put(1,4,240,100,0,1,17);
		put(2,4,400,150,0,-2,17);
		put(3,3,400,140,0,0,5);
		step(1);
		assertEquals(1.0f,app.f_Grid[5]);
		assertEquals(61,app.f_Score);
		assertTrue(app.f_Badge[19]);
		// On the paddle, a state-1 entry goes to state 2 for 10 more points, and a state-4 entry
		// is removed for 75.
		put(0,2,app.f_px,app.f_py-4,0,2,1);
		step(1);
		assertEquals(2.0f,app.f_Grid[5]);
		assertEquals(71,app.f_Score);
		assertTrue(app.f_Badge[1]);
		put(0,2,app.f_px,app.f_py-4,0,2,4);
		step(1);
		assertEquals(0.0f,app.f_Grid[0]);
		assertEquals(146,app.f_Score);
		assertTrue(app.f_Badge[9]);
		// Three more hits from slot 2 remove the mushroom in slot 3, whose colour is at offset 30.
		for(int t_h=0;t_h<3;t_h++){
			put(2,4,400,150,0,-2,17);
			step(1);
		}
		assertEquals(0.0f,app.f_Grid[30]);
		// An empty grid at stage 10 costs a life and puts a waiting ball (18) in slot 199, whose
		// state is at offset 1995; once f_Pedes is 1 again, that ball is launched (17) within 600
		// updates.
		Arrays.fill(app.f_Grid,0.0f);
		app.f_GameStage=10;
		step(1);
		assertEquals(2,app.f_Lives);
		assertEquals(18.0f,app.f_Grid[1995]);
		app.f_Pedes=1;
		step(600);
		assertEquals(17.0f,app.f_Grid[1995]);
		// A state-0 entry on the paddle ends the game, even with two lives left.
		put(0,2,app.f_px,app.f_py,0,0,0);
		step(1);
		assertEquals(1,app.f_EndofGame);
	}
	@Test
	void roundEndsWithBallAndMushroomBonusesThenAFocusRound(){
		play();
		Arrays.fill(app.f_Grid,0.0f);
		// At stage 11 with a ball still up and one mushroom left, one update scores 100 at level
		// 2, and within 30 more the mushroom adds 25 and level 3 starts with one pede, f_Carry 2
		// and a waiting ball in slot 0.
		put(0,4,240,100,0,-1,17);
		put(1,3,100,100,0,0,5);
		app.f_GameStage=11;
		app.f_Level=2;
		step(1);
		assertEquals(100,app.f_Score);
		assertTrue(app.f_Badge[16]);
		step(30);
		assertEquals(3,app.f_Level);
		assertEquals(125,app.f_Score);
		assertEquals(1,app.f_Pedes);
		assertEquals(2,app.f_Carry);
		assertEquals(18.0f,app.f_Grid[5]);
	}
}
