/*
 * Runs a paddle-and-centipede arcade game on the bb_ app callbacks. m_OnCreate sets defaults and
 * reads saved state. m_OnUpdate reads mouse, touch, keys, letter-key input and tilt each tick,
 * then dispatches on f_GameMode to the menu, game, game-over or loading code. m_OnRender draws
 * whatever that code queued. The drawing helpers never draw directly: they append 15-float records
 * to f_sprt, which m_OnRender scales from virtual screen units to device pixels, and m_CLS2D
 * empties that queue for each new frame. Game objects live in fixed slot arrays scanned every
 * tick, and loop counters such as scanIndex, slotIndex and freeIndex are shared fields, so any
 * call that reuses one overwrites the caller's value.
 */
package com.RenveRex.C3ntipong;

class bb__MyApp extends bb_app_App{
	/**
	 * Screen selector read by m_OnUpdate: 1 menu, 2 record the finished score and return to the
	 * menu, 5 tap-to-start screen, 10 playing, 11 set up a new game and switch to 10.
	 */
	int f_GameMode=0;
	int f_J_WW=0;
	int f_J_WH=0;
	float f_J_AX_Level=.0f;
	float f_J_AY_Level=.0f;
	int f_J_Accel=0;
	float f_J_CLS_R=.0f;
	float f_J_CLS_G=.0f;
	float f_J_CLS_B=.0f;
	float f_J_CLS_A=.0f;
	/**
	 * Asset scale of 1, 2 or 4, picked from the device size in m_Reload and m_Loader; f_J_RetinaD
	 * is its reciprocal, so high-resolution frames are drawn back at their virtual size.
	 */
	int f_J_Retina=0;
	float f_J_RetinaD=.0f;
	/**
	 * f_imgd holds three ints per image slot: width and height (already multiplied by f_J_Retina
	 * for images, glyph advance for fonts) and the frame count. m_Button and m_Text read these
	 * sizes.
	 */
	bb_graphics_Image[] f_img=new bb_graphics_Image[100];
	int[] f_imgd=new int[300];
	/**
	 * Nonzero while assets are still loading; it holds the next loading step for m_Loader, and 0
	 * means every asset is in and normal screens may run.
	 */
	int f_J_Loader=0;
	int f_GameType=0;
	int f_MenuIn=0;
	int f_ToSprites=0;
	int f_Paused=0;
	int f_PausedMove=0;
	int f_PausedIn=0;
	int scanIndex=0;
	/**
	 * Popup queue for newly earned badges: f_BadgeGet holds the badge id and f_BadgeTick the
	 * animation frame, with 0 meaning the slot is free. Only slots 0 to 12 are used.
	 */
	int[] f_BadgeGet=new int[15];
	int[] f_BadgeTick=new int[15];
	/**
	 * One flag per badge; m_Save packs them 32 to a word into 8 saved words, so the 256 entries
	 * match exactly.
	 */
	boolean[] f_Badge=new boolean[256];
	/**
	 * Virtual buttons checked by m_PlayKey: 2 means held by a letter-key press until its release
	 * letter arrives, and 1 means pressed by the on-screen pad for a single tick.
	 */
	int[] f_but=new int[20];
	/**
	 * Persistent settings: index 2 is tilt sensitivity (1 to 8), 5 the sound mode, and 10, 11 and
	 * 12 the on-screen pad x, its distance from the bottom, and its size in tenths.
	 */
	int[] f_Set=new int[25];
	/**
	 * Slots 0 to 29 are three top-ten tables, one per game type; slots 30 to 59 are three lists of
	 * the last ten scores in the same order.
	 */
	int[] f_High=new int[60];
	int bitsCursor=0;
	int wordValue=0;
	float f_J_AS=.0f;
	int badgeWord=0;
	int slotIndex=0;
	int tableIndex=0;
	int rowIndex=0;
	/**
	 * Maps a logical channel to an audio channel; m_OnCreate fills it with the identity 0 to 32.
	 */
	int[] f_chan=new int[33];
	int f_lmsr=0;
	int f_fpsr=0;
	int f_fpsra=0;
	float f_scaleX=.0f;
	float f_scaleY=.0f;
	int scaleMode=0;
	int f_Orientation=0;
	int f_sprtup=0;
	/**
	 * Draw queue of 500 records, 15 floats each: 0 kind, 1 x, 2 y, 3 rotation, 4 and 5 scale or
	 * width and height, 6 frame, 7 alpha, 10 to 12 colour, 13 blend. f_sprtup is the offset of the
	 * next free record.
	 */
	float[] f_sprt=new float[7500];
	int lastChar=0;
	int f_lmsu=0;
	int f_fpsu=0;
	int f_fpsua=0;
	int f_mx=0;
	int f_mwx=0;
	int f_my=0;
	int f_mwy=0;
	/**
	 * f_md is mouse button 0 held; f_mdAll is that or any touch held; f_mdAll2 is a fresh mouse
	 * hit this tick.
	 */
	int f_md=0;
	int f_mdAll=0;
	int f_mdAll2=0;
	/**
	 * Up to ten touch points in virtual units; a point that is not down sits at -3717, far
	 * off-screen, so no button can match it.
	 */
	int[] f_td=new int[10];
	int[] f_tx=new int[10];
	int[] f_ty=new int[10];
	/**
	 * Latches that stop a held pointer (f_mdis) or held key (f_kdis) from firing an action again
	 * every tick; m_OnUpdate clears them only once everything is released.
	 */
	int f_mdis=0;
	int f_mdel=0;
	int f_kdis=0;
	int f_CreditsOn=0;
	int f_BadgesOn=0;
	float f_J_Scale_X=.0f;
	float f_J_Scale_Y=.0f;
	float f_J_Rot=.0f;
	float f_J_R=.0f;
	float f_J_G=.0f;
	float f_J_B=.0f;
	float f_J_A=.0f;
	int f_J_Blend=0;
	float f_BarWide=.0f;
	int selection=0;
	int cursorX=0;
	int cursorY=0;
	int hitCount=0;
	int f_LChan=0;
	bb_audio_Sound[] f_sfx=new bb_audio_Sound[100];
	float f_BadgesScr=.0f;
	float f_BadgesAimScr=.0f;
	int f_J_Font=0;
	int fontHeight=0;
	int lineCount=0;
	int shroomIndex=0;
	int sizeMin=0;
	int f_Score=0;
	int spinAngle=0;
	int f_Drunk=0;
	float f_bgr=.0f;
	int pedeFlag=0;
	int badgeHit=0;
	int bonusCount=0;
	/**
	 * 200 game objects, 10 floats each: 0 colour (0 marks a free slot), 1 x, 2 y, 3 x speed, 4 y
	 * speed, 5 state, 6 spin or wobble angle, 8 hit cooldown in frames.
	 */
	float[] f_Grid=new float[2000];
	int f_PedeRelease=0;
	int f_EndofGame=0;
	/**
	 * Paddle: f_px is its centre x, f_pw its half-width in units of 16 (2 gives a 64-wide paddle),
	 * and f_py its y.
	 */
	float f_px=.0f;
	int f_pw=0;
	int f_py=0;
	int f_Skill=0;
	int freeIndex=0;
	/**
	 * 100 particles, 10 floats each: 0 remaining life in frames (0 marks a free slot), 1 and 2
	 * position, 3 and 4 velocity, 5 angle, 6 frame.
	 */
	float[] f_Part=new float[1000];
	int subIndex=0;
	int f_Lives=0;
	/**
	 * Round phase run by m_Game: 0 spawn mushrooms, 1 level intro, 10 play, 11 wait for pods to
	 * clear, 12 count mushroom bonus, 13 advance level.
	 */
	int f_GameStage=0;
	int f_GameStep=0;
	int f_Level=0;
	int f_Pedes=0;
	int prevBonus=0;
	int f_Carry=0;
	int f_Launch=0;
	int f_Shrooms=0;
	int delta=0;
	float f_apx=.0f;
	float f_J_AXU=.0f;
	float f_spx=.0f;
	int f_ShowScore=0;
	int f_PausedMenu=0;
	int f_Ending=0;
	int f_DPadX=0;
	int f_DPadY=0;
	float f_DPadZ=.0f;
	float f_J_AX=.0f;
	float f_J_AY=.0f;
	float f_J_AYU=.0f;
	@Override
	public bb__MyApp g_new(){
		super.g_new();
		return this;
	}
	/**
	 * The file name gets a suffix for the scale and ".png", and the frame size is multiplied by
	 * f_J_Retina. For example, scale 2 turns "gfx" at 32x32 into "gfx-hd.png" with 64x64 frames,
	 * and f_imgd records 64, 64 and 16 frames for the slot.
	 */
	public int m_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		if(f_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(f_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		f_img[t_fi]=null;
		f_img[t_fi]=bb_graphics.bb_graphics_LoadImage2(t_file,f_J_Retina*t_width,f_J_Retina*t_height,t_frames,t_flags);
		f_imgd[t_fi*3]=f_J_Retina*t_width;
		f_imgd[t_fi*3+1]=f_J_Retina*t_height;
		f_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	public int m_Reload(){
		// Also turns tilt steering on and sets a black, opaque clear colour before any screen
		// chooses its own.
		f_J_Accel=1;
		bb_.bb__AccelerometerControls=1;
		f_J_CLS_R=0.0f;
		f_J_CLS_G=0.0f;
		f_J_CLS_B=0.0f;
		f_J_CLS_A=1.0f;
		f_J_Retina=1;
		f_J_RetinaD=1.0f;
		// A device side above 630 picks scale 2 and one above 1230 picks 4; for example, 1024x768
		// gives scale 2 and 2048x1536 gives scale 4.
		if(bb_graphics.bb_graphics_DeviceWidth()>630 || bb_graphics.bb_graphics_DeviceHeight()>630){
			f_J_Retina=2;
			f_J_RetinaD=0.50f;
		}
		if(bb_graphics.bb_graphics_DeviceWidth()>1230 || bb_graphics.bb_graphics_DeviceHeight()>1230){
			f_J_Retina=4;
			f_J_RetinaD=0.25f;
		}
		// The logo is loaded at once because m_WaitStart draws image 93 on every loading step;
		// setting f_J_Loader to 1 then starts the step-by-step load in m_Loader.
		m_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		f_J_Loader=1;
		return 0;
	}
	// Save state: 25 settings and checksum, 8 badge words and checksum, then three highscore tables each with a checksum
	public int m_Load(){
		// Reads the string written by m_Save and walks it with bitsCursor. Each section is used
		// only when enough fields exist and is wiped if its checksum fails. Integer.parseInt
		// throws on a non-numeric field, and nothing here catches that.
		String t_out=bb_app.bb_app_LoadState();
		int t_sum=0;
		String[] t_bits=bb_std_lang.split(t_out,"|");
		bitsCursor=0;
		if(bb_.bb__DebugMode==1){
			bb_std_lang.debugLog(t_out);
		}
		// Settings need at least 25 fields; with fewer, the values m_OnCreate set just before this
		// call stay in place.
		if(bb_std_lang.arrayLength(t_bits)>24){
			for(scanIndex=0;scanIndex<=24;scanIndex=scanIndex+1){
				f_Set[scanIndex]=Integer.parseInt(t_bits[scanIndex].trim());
				// The settings checksum weights each value by its index, so f_Set[0] never counts;
				// for example, f_Set[2]=4 and f_Set[5]=1 give 4*2+1*5=13.
				t_sum+=f_Set[scanIndex]*scanIndex;
			}
			bitsCursor+=25;
			wordValue=Integer.parseInt(t_bits[bitsCursor].trim());
			bitsCursor+=1;
			if(t_sum==wordValue){
				bb_std_lang.debugLog("Settings Loaded");
			}
			if(t_sum!=wordValue){
				bb_std_lang.debugLog("Settings Checksum Invalid");
				for(scanIndex=0;scanIndex<=24;scanIndex=scanIndex+1){
					f_Set[scanIndex]=0;
				}
				// A failed checksum leaves the same defaults m_OnCreate sets: everything 0 except
				// sound mode 1.
				f_Set[5]=1;
			}
			wordValue=0;
		}
		// Runs whether or not anything loaded, so sensitivity is at least 1 (default 4), the pad
		// stays 64 units in from the edges, and a pad size under 8 tenths becomes 10.
		if(f_Set[2]<1){
			f_Set[2]=4;
		}
		if(f_Set[10]<64){
			f_Set[10]=64;
		}
		if(f_Set[11]<64){
			f_Set[11]=64;
		}
		if(f_Set[12]<8){
			f_Set[12]=10;
		}
		f_J_AS=(float)(f_Set[2]);
		// The badge section needs 8 words plus its checksum, so there must be at least
		// bitsCursor+9 fields.
		if(bb_std_lang.arrayLength(t_bits)>bitsCursor+8){
			t_sum=0;
			for(badgeWord=0;badgeWord<=7;badgeWord=badgeWord+1){
				wordValue=Integer.parseInt(t_bits[bitsCursor+badgeWord].trim());
				for(slotIndex=0;slotIndex<=31;slotIndex=slotIndex+1){
					// Bit n of word w sets badge w*32+n; for example, word 0 holding 5 sets badges
					// 0 and 2. A word whose bit 31 is set is negative but decodes the same way.
					f_Badge[slotIndex+badgeWord*32]=(wordValue>>slotIndex&1)!=0;
				}
				t_sum+=wordValue;
			}
			bitsCursor+=8;
			wordValue=Integer.parseInt(t_bits[bitsCursor].trim());
			bitsCursor+=1;
			if(t_sum==wordValue){
				bb_std_lang.debugLog("Badges Loaded");
			}
			if(t_sum!=wordValue){
				bb_std_lang.debugLog("Badge Checksum Invalid");
				for(slotIndex=0;slotIndex<=255;slotIndex=slotIndex+1){
					f_Badge[slotIndex]=false;
				}
			}
		}
		for(tableIndex=0;tableIndex<=2;tableIndex=tableIndex+1){
			// Each table needs 20 interleaved values plus a checksum (bitsCursor+21 fields). A
			// failed checksum wipes only that table's top and last lists.
			if(bb_std_lang.arrayLength(t_bits)>bitsCursor+20){
				t_sum=0;
				for(rowIndex=0;rowIndex<=9;rowIndex=rowIndex+1){
					f_High[tableIndex*10+rowIndex]=Integer.parseInt(t_bits[bitsCursor+rowIndex*2].trim());
					// Top-list row r weighs r+4 and last-list row r weighs tableIndex+r+3; m_Save
					// uses the same weights, and a change to either side invalidates every
					// existing save.
					t_sum+=f_High[tableIndex*10+rowIndex]*(rowIndex+4);
					f_High[tableIndex*10+rowIndex+30]=Integer.parseInt(t_bits[bitsCursor+rowIndex*2+1].trim());
					t_sum+=f_High[tableIndex*10+rowIndex+30]*(tableIndex+rowIndex+3);
				}
				bitsCursor+=20;
				wordValue=Integer.parseInt(t_bits[bitsCursor].trim());
				bitsCursor+=1;
				if(t_sum==wordValue){
					bb_std_lang.debugLog("Highscore "+String.valueOf(tableIndex)+" Loaded");
				}
				if(t_sum!=wordValue){
					bb_std_lang.debugLog("Highscore "+String.valueOf(tableIndex)+" Checksum Invalid");
					for(rowIndex=0;rowIndex<=9;rowIndex=rowIndex+1){
						f_High[tableIndex*10+rowIndex]=0;
						f_High[tableIndex*10+rowIndex+30]=0;
					}
				}
			}
		}
		return 0;
	}
	@Override
	public int m_OnCreate(){
		// Runs once at start. m_Reload must come first because it sets the scale and starts
		// loading. Defaults are filled before m_Load so that saved values override them.
		f_GameMode=1;
		bb_app.bb_app_SetUpdateRate(60);
		f_J_WW=bb_graphics.bb_graphics_DeviceWidth();
		f_J_WH=bb_graphics.bb_graphics_DeviceHeight();
		f_J_AX_Level=0.0f;
		f_J_AY_Level=0.0f;
		m_Reload();
		f_GameType=2;
		// Negative f_MenuIn pushes menu elements off their resting places; m_Menu steps it back to
		// 0 so they slide in.
		f_MenuIn=-32;
		f_ToSprites=50;
		f_Paused=0;
		// PausedMove -1 with PausedIn -64 describes the pause panel fully hidden above the screen.
		f_PausedMove=-1;
		f_PausedIn=-64;
		for(scanIndex=0;scanIndex<=14;scanIndex=scanIndex+1){
			f_BadgeGet[scanIndex]=0;
			f_BadgeTick[scanIndex]=0;
		}
		// Java has already set every flag to false; this loop clears only badges 0 to 127 before
		// m_Load reads the saved ones.
		for(scanIndex=0;scanIndex<=127;scanIndex=scanIndex+1){
			f_Badge[scanIndex]=false;
		}
		for(scanIndex=0;scanIndex<=19;scanIndex=scanIndex+1){
			f_but[scanIndex]=0;
		}
		for(scanIndex=0;scanIndex<=24;scanIndex=scanIndex+1){
			f_Set[scanIndex]=0;
		}
		f_Set[5]=1;
		for(scanIndex=0;scanIndex<=30;scanIndex=scanIndex+1){
			f_High[scanIndex]=0;
		}
		m_Load();
		for(scanIndex=0;scanIndex<=32;scanIndex=scanIndex+1){
			f_chan[scanIndex]=scanIndex;
		}
		return 0;
	}
	/**
	 * Frame drawing: fills the screen with the clear colour, works out the virtual screen size and
	 * scale, then draws every queued record.
	 */
	@Override
	public int m_OnRender(){
		bb_graphics.bb_graphics_SetBlend(0);
		// The guard skips the rate when two frames share a millisecond, which would divide by
		// zero.
		if(bb_app.bb_app_Millisecs()-f_lmsr>0){
			f_fpsr=1000/(bb_app.bb_app_Millisecs()-f_lmsr);
		}
		// Integer running average weighting the old value 9 to 1; for example, an average of 50
		// and a new 60 gives (450+60)/10 = 51.
		f_fpsra=(f_fpsra*9+f_fpsr)/10;
		f_lmsr=bb_app.bb_app_Millisecs();
		bb_graphics.bb_graphics_SetColor(f_J_CLS_R,f_J_CLS_G,f_J_CLS_B);
		bb_graphics.bb_graphics_SetAlpha(f_J_CLS_A);
		// Clear colour channels are 0 to 255 and alpha 0 to 1. The rect overlaps each edge by a
		// pixel so no border shows after scaling.
		bb_graphics.bb_graphics_DrawRect(-1.0f,-1.0f,(float)(bb_graphics.bb_graphics_DeviceWidth()+2),(float)(bb_graphics.bb_graphics_DeviceHeight()+2));
		bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		// A device size change sets f_J_Loader to 1, so every asset reloads at the scale for the
		// new size.
		if(f_J_WW!=bb_graphics.bb_graphics_DeviceWidth() || f_J_WH!=bb_graphics.bb_graphics_DeviceHeight()){
			f_J_Loader=1;
			f_J_WW=bb_graphics.bb_graphics_DeviceWidth();
			f_J_WH=bb_graphics.bb_graphics_DeviceHeight();
		}
		// The larger of the two ratios to the design size bb__rawscrw by bb__rawscrh wins and is
		// used on both axes, so one virtual side equals the design size and the other is smaller.
		// For example, design 480x320 on a 960x720 device gives 2 and 2.25; 2.25 wins, so the
		// virtual screen is 426.7x320.
		f_scaleX=(float)(bb_graphics.bb_graphics_DeviceWidth())/bb_.bb__rawscrw;
		f_scaleY=(float)(bb_graphics.bb_graphics_DeviceHeight())/bb_.bb__rawscrh;
		scaleMode=1;
		if(bb_math.bb_math_Abs2(f_scaleY-1.0f)<bb_math.bb_math_Abs2(f_scaleX-1.0f)){
			scaleMode=2;
		}
		if(f_scaleX>f_scaleY){
			scaleMode=1;
		}
		if(f_scaleY>f_scaleX){
			scaleMode=2;
		}
		if(scaleMode==2){
			f_scaleX=f_scaleY;
			bb_.bb__jscrw=(float)(bb_graphics.bb_graphics_DeviceWidth())/f_scaleX;
			bb_.bb__jscrh=(float)(bb_graphics.bb_graphics_DeviceHeight())/f_scaleX;
		}
		if(scaleMode==1){
			f_scaleY=f_scaleX;
			bb_.bb__jscrw=(float)(bb_graphics.bb_graphics_DeviceWidth())/f_scaleX;
			bb_.bb__jscrh=(float)(bb_graphics.bb_graphics_DeviceHeight())/f_scaleX;
		}
		// Orientation 0 means the virtual screen is taller than wide; layout code in the menus and
		// m_LoadGame branches on it.
		if(bb_.bb__jscrh>bb_.bb__jscrw){
			f_Orientation=0;
		}else{
			f_Orientation=1;
		}
		if(f_sprtup>0){
			// Each queued sprite takes 15 floats; slot 0 is an image index or a shape marker (-3717 rect, -3716 oval, -3715 line)
			for(scanIndex=0;scanIndex<=f_sprtup-15;scanIndex=scanIndex+15){
				bb_graphics.bb_graphics_SetBlend(0);
				// Only a record whose blend value is 2 switches to blend mode 1; m_ResetDraw's
				// default of 1 draws in mode 0.
				if(f_sprt[scanIndex+13]==2.0f){
					bb_graphics.bb_graphics_SetBlend(1);
				}
				bb_graphics.bb_graphics_SetAlpha(f_sprt[scanIndex+7]);
				bb_graphics.bb_graphics_SetColor(f_sprt[scanIndex+10],f_sprt[scanIndex+11],f_sprt[scanIndex+12]);
				// Shape coordinates are only scaled, but images are also multiplied by
				// f_J_RetinaD. For example, at scale 2 a 64-pixel frame with scale factor 2.25 is
				// drawn at 2.25*0.5 = 1.125, back to its 32-unit virtual size.
				float t_=f_sprt[scanIndex];
				if(t_==-3717.0f){
					bb_graphics.bb_graphics_DrawRect(f_sprt[scanIndex+1]*f_scaleX,f_sprt[scanIndex+2]*f_scaleY,f_sprt[scanIndex+4]*f_scaleX,f_sprt[scanIndex+5]*f_scaleY);
				}else{
					if(t_==-3716.0f){
						bb_graphics.bb_graphics_DrawEllipse(f_sprt[scanIndex+1]*f_scaleX,f_sprt[scanIndex+2]*f_scaleY,f_sprt[scanIndex+4]*f_scaleX,f_sprt[scanIndex+5]*f_scaleY);
					}else{
						if(t_==-3715.0f){
							bb_graphics.bb_graphics_DrawLine(f_sprt[scanIndex+1]*f_scaleX,f_sprt[scanIndex+2]*f_scaleY,f_sprt[scanIndex+4]*f_scaleX,f_sprt[scanIndex+5]*f_scaleY);
						}else{
							// Records for a negative index or an empty slot draw nothing, so
							// screens may queue images that m_Loader has not reached yet.
							if(f_sprt[scanIndex]>-1.0f && f_img[(int)f_sprt[scanIndex]]!=null){
								bb_graphics.bb_graphics_DrawImage2(f_img[(int)f_sprt[scanIndex]],f_sprt[scanIndex+1]*f_scaleX,f_sprt[scanIndex+2]*f_scaleY,f_sprt[scanIndex+3],f_sprt[scanIndex+4]*f_scaleX*f_J_RetinaD,f_sprt[scanIndex+5]*f_scaleY*f_J_RetinaD,(int)f_sprt[scanIndex+6]);
							}
						}
					}
				}
			}
		}
		bb_graphics.bb_graphics_SetAlpha(0.5f);
		bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * Mode 1 turns on keyboard input and drains every pending character so stale letters are not
	 * read as button presses. Mode 0 turns it off and zeros f_but so no button is left stuck at 2.
	 */
	public int m_iCade(int t_fn){
		if(t_fn==1){
			bb_input.bb_input_EnableKeyboard();
			bb_.bb__iCadeControls=1;
			do{
				lastChar=bb_input.bb_input_GetChar();
			}while(!(lastChar==0));
		}
		if(t_fn==0){
			bb_input.bb_input_DisableKeyboard();
			bb_.bb__iCadeControls=0;
			for(scanIndex=0;scanIndex<=19;scanIndex=scanIndex+1){
				f_but[scanIndex]=0;
			}
		}
		return 0;
	}
	public int m_Save(){
		// Writes the exact field order m_Load reads: 25 settings and their sum, 8 badge words and
		// their sum, then three tables of 20 interleaved values each with a sum, which is 98
		// fields each followed by "|".
		String t_out="";
		int t_sum=0;
		for(scanIndex=0;scanIndex<=24;scanIndex=scanIndex+1){
			t_out=t_out+String.valueOf(f_Set[scanIndex])+"|";
			t_sum+=f_Set[scanIndex]*scanIndex;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		for(badgeWord=0;badgeWord<=7;badgeWord=badgeWord+1){
			wordValue=0;
			for(slotIndex=0;slotIndex<=31;slotIndex=slotIndex+1){
				// Shifting 1 into bit 31 makes the word negative, and the int sum may wrap; m_Load
				// computes the same wrapping sum, so the pair still matches.
				wordValue+=(f_Badge[badgeWord*32+slotIndex] ? 1 : 0)<<slotIndex;
			}
			t_out=t_out+String.valueOf(wordValue)+"|";
			t_sum+=wordValue;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		for(tableIndex=0;tableIndex<=2;tableIndex=tableIndex+1){
			for(rowIndex=0;rowIndex<=9;rowIndex=rowIndex+1){
				t_out=t_out+String.valueOf(f_High[tableIndex*10+rowIndex])+"|";
				t_sum+=f_High[tableIndex*10+rowIndex]*(rowIndex+4);
				t_out=t_out+String.valueOf(f_High[tableIndex*10+rowIndex+30])+"|";
				t_sum+=f_High[tableIndex*10+rowIndex+30]*(tableIndex+rowIndex+3);
			}
			t_out=t_out+String.valueOf(t_sum)+"|";
			// The highscore checksum starts again for each table, matching the per-table check in
			// m_Load.
			t_sum=0;
		}
		if(bb_.bb__DebugMode==1){
			bb_std_lang.debugLog(t_out);
		}
		bb_app.bb_app_SaveState(t_out);
		return 0;
	}
	/**
	 * When the app is suspended mid-game (mode above 9), it is set up to resume with the pause
	 * panel already at mid-screen; otherwise no pause is shown. The update rate drops to 5 while
	 * suspended, and state is saved because the app may not come back.
	 */
	@Override
	public int m_OnSuspend(){
		m_iCade(0);
		if(f_GameMode<10){
			f_Paused=0;
			f_PausedMove=0;
			f_PausedIn=0;
		}
		if(f_GameMode>9){
			f_Paused=1;
			f_PausedMove=1;
			f_PausedIn=(int)(bb_.bb__jscrh/2.0f);
		}
		bb_app.bb_app_SetUpdateRate(5);
		m_Save();
		return 0;
	}
	/**
	 * Repeats the suspend pause setup in case suspend state was lost, restores 60 updates per
	 * second, and leaves letter-key mode off; the player turns it on again from the menu.
	 */
	@Override
	public int m_OnResume(){
		if(f_GameMode<10){
			f_Paused=0;
			f_PausedMove=0;
			f_PausedIn=0;
		}
		if(f_GameMode>9){
			f_Paused=1;
			f_PausedMove=1;
			f_PausedIn=(int)(bb_.bb__jscrh/2.0f);
		}
		bb_app.bb_app_SetUpdateRate(60);
		m_iCade(0);
		return 0;
	}
	/**
	 * Returns 1 while logical control t_fn is held. Codes 0, 3, 5 and 8 match a stick past 0.4 up,
	 * left, right and down; 10 to 13 are action buttons; 99 is back, which also accepts joystick
	 * button 7 and f_but 16 or 17. Any other code, such as 14 to 17, gives 0.
	 */
	public int m_PlayKey(int t_fn){
		if(bb_.bb__iCadeControls==0){
			int t_=t_fn;
			if(t_==0){
				if(bb_input.bb_input_KeyDown(38)!=0 || bb_input.bb_input_KeyDown(87)!=0 || bb_input.bb_input_KeyDown(265)!=0 || bb_input.bb_input_JoyY(0,0)<-0.4f || f_but[0]>0){
					return 1;
				}else{
					return 0;
				}
			}else{
				if(t_==3){
					if(bb_input.bb_input_KeyDown(37)!=0 || bb_input.bb_input_KeyDown(65)!=0 || bb_input.bb_input_KeyDown(264)!=0 || bb_input.bb_input_JoyX(0,0)<-0.4f || f_but[3]>0){
						return 1;
					}else{
						return 0;
					}
				}else{
					if(t_==5){
						if(bb_input.bb_input_KeyDown(39)!=0 || bb_input.bb_input_KeyDown(68)!=0 || bb_input.bb_input_KeyDown(266)!=0 || bb_input.bb_input_JoyX(0,0)>0.4f || f_but[5]>0){
							return 1;
						}else{
							return 0;
						}
					}else{
						if(t_==8){
							if(bb_input.bb_input_KeyDown(40)!=0 || bb_input.bb_input_KeyDown(83)!=0 || bb_input.bb_input_KeyDown(267)!=0 || bb_input.bb_input_JoyY(0,0)>0.4f || f_but[8]>0){
								return 1;
							}else{
								return 0;
							}
						}else{
							if(t_==10){
								if(bb_input.bb_input_KeyDown(90)!=0 || bb_input.bb_input_KeyDown(74)!=0 || bb_input.bb_input_KeyDown(32)!=0 || bb_input.bb_input_KeyDown(13)!=0 || bb_input.bb_input_KeyDown(256)!=0 || f_but[10]>0){
									return 1;
								}else{
									return 0;
								}
							}else{
								if(t_==11){
									if(bb_input.bb_input_KeyDown(88)!=0 || bb_input.bb_input_KeyDown(75)!=0 || bb_input.bb_input_KeyDown(17)!=0 || bb_input.bb_input_KeyDown(257)!=0 || f_but[11]>0){
										return 1;
									}else{
										return 0;
									}
								}else{
									if(t_==12){
										if(bb_input.bb_input_KeyDown(67)!=0 || bb_input.bb_input_KeyDown(76)!=0 || bb_input.bb_input_KeyDown(16)!=0 || bb_input.bb_input_KeyDown(258)!=0 || f_but[12]>0){
											return 1;
										}else{
											return 0;
										}
									}else{
										if(t_==13){
											if(bb_input.bb_input_KeyDown(86)!=0 || bb_input.bb_input_KeyDown(73)!=0 || bb_input.bb_input_KeyDown(259)!=0 || f_but[13]>0){
												return 1;
											}else{
												return 0;
											}
										}else{
											if(t_==99){
												if(bb_input.bb_input_KeyDown(27)!=0 || bb_input.bb_input_KeyDown(46)!=0 || bb_input.bb_input_KeyDown(8)!=0 || bb_input.bb_input_JoyDown(7,0)!=0 || f_but[16]>0 || f_but[17]>0){
													return 1;
												}else{
													return 0;
												}
											}else{
												return 0;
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
		// When bb__iCadeControls is 1, the letter-key alternatives are not checked, because
		// m_OnUpdate turns those letters into f_but entries instead.
		if(bb_.bb__iCadeControls==1){
			int t_2=t_fn;
			if(t_2==0){
				if(bb_input.bb_input_KeyDown(38)!=0 || bb_input.bb_input_KeyDown(265)!=0 || bb_input.bb_input_JoyY(0,0)<-0.4f || f_but[0]>0){
					return 1;
				}else{
					return 0;
				}
			}else{
				if(t_2==3){
					if(bb_input.bb_input_KeyDown(37)!=0 || bb_input.bb_input_KeyDown(264)!=0 || bb_input.bb_input_JoyX(0,0)<-0.4f || f_but[3]>0){
						return 1;
					}else{
						return 0;
					}
				}else{
					if(t_2==5){
						if(bb_input.bb_input_KeyDown(39)!=0 || bb_input.bb_input_KeyDown(266)!=0 || bb_input.bb_input_JoyX(0,0)>0.4f || f_but[5]>0){
							return 1;
						}else{
							return 0;
						}
					}else{
						if(t_2==8){
							if(bb_input.bb_input_KeyDown(40)!=0 || bb_input.bb_input_KeyDown(267)!=0 || bb_input.bb_input_JoyY(0,0)>0.4f || f_but[8]>0){
								return 1;
							}else{
								return 0;
							}
						}else{
							if(t_2==10){
								if(bb_input.bb_input_KeyDown(32)!=0 || bb_input.bb_input_KeyDown(13)!=0 || bb_input.bb_input_KeyDown(256)!=0 || f_but[10]>0){
									return 1;
								}else{
									return 0;
								}
							}else{
								if(t_2==11){
									if(bb_input.bb_input_KeyDown(17)!=0 || bb_input.bb_input_KeyDown(257)!=0 || f_but[11]>0){
										return 1;
									}else{
										return 0;
									}
								}else{
									if(t_2==12){
										if(bb_input.bb_input_KeyDown(16)!=0 || bb_input.bb_input_KeyDown(258)!=0 || f_but[12]>0){
											return 1;
										}else{
											return 0;
										}
									}else{
										if(t_2==13){
											if(bb_input.bb_input_KeyDown(259)!=0 || f_but[13]>0){
												return 1;
											}else{
												return 0;
											}
										}else{
											if(t_2==99){
												if(bb_input.bb_input_KeyDown(27)!=0 || bb_input.bb_input_KeyDown(46)!=0 || bb_input.bb_input_KeyDown(8)!=0 || bb_input.bb_input_JoyDown(7,0)!=0 || f_but[16]>0 || f_but[17]>0){
													return 1;
												}else{
													return 0;
												}
											}else{
												return 0;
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
		return 0;
	}
	public int m_ResetDraw(){
		// Defaults every later queued record takes: unit scale, no rotation, opaque white, and
		// blend value 1, which m_OnRender draws as normal blending.
		f_J_Scale_X=1.0f;
		f_J_Scale_Y=1.0f;
		f_J_Rot=0.0f;
		f_J_R=255.0f;
		f_J_G=255.0f;
		f_J_B=255.0f;
		f_J_A=1.0f;
		f_J_Blend=1;
		return 0;
	}
	public int m_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		// -3717 as the red value keeps the previous clear colour. Emptying f_sprtup starts the new
		// frame's queue, so each screen must call this before queuing, or records pile up until
		// the 500-record cap.
		if(t_fr>-3717.0f){
			f_J_CLS_R=t_fr;
			f_J_CLS_G=t_fg;
			f_J_CLS_B=t_fb;
			f_J_CLS_A=t_fa;
		}
		m_ResetDraw();
		f_sprtup=0;
		return 0;
	}
	public int m_SetSize(float t_fx,float t_fy){
		// Passing -3717 as the second value gives uniform scaling, with x copied to y.
		f_J_Scale_X=t_fx;
		f_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			f_J_Scale_Y=t_fy;
		}
		return 0;
	}
	public int m_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		// 7485 is the last offset where a full 15-float record fits in 7500; later calls that
		// frame are dropped. The record captures the current scale, rotation, colour and blend, so
		// changing them afterwards does not alter it.
		if(f_sprtup<=7485){
			f_sprt[f_sprtup]=(float)(t_fi);
			f_sprt[f_sprtup+1]=t_fx;
			f_sprt[f_sprtup+2]=t_fy;
			f_sprt[f_sprtup+6]=t_ff;
			f_sprt[f_sprtup+4]=f_J_Scale_X;
			f_sprt[f_sprtup+5]=f_J_Scale_Y;
			f_sprt[f_sprtup+3]=f_J_Rot;
			f_sprt[f_sprtup+7]=f_J_A;
			f_sprt[f_sprtup+10]=f_J_R;
			f_sprt[f_sprtup+11]=f_J_G;
			f_sprt[f_sprtup+12]=f_J_B;
			f_sprt[f_sprtup+13]=(float)(f_J_Blend);
			f_sprtup+=15;
		}
		return 0;
	}
	public int m_Alpha(float t_fa){
		f_J_A=t_fa;
		return 0;
	}
	public int m_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		f_J_R=t_fr;
		f_J_G=t_fg;
		f_J_B=t_fb;
		if(t_fa>-3717.0f){
			f_J_A=t_fa;
		}
		return 0;
	}
	public int m_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		// x and y are the top-left corner, in virtual units like w and h. Rotation is stored but
		// m_OnRender ignores it for shapes.
		if(f_sprtup<=7485){
			f_sprt[f_sprtup]=-3717.0f;
			f_sprt[f_sprtup+1]=t_fx;
			f_sprt[f_sprtup+2]=t_fy;
			f_sprt[f_sprtup+6]=0.0f;
			f_sprt[f_sprtup+4]=t_fw;
			f_sprt[f_sprtup+5]=t_fh;
			f_sprt[f_sprtup+3]=f_J_Rot;
			f_sprt[f_sprtup+7]=f_J_A;
			f_sprt[f_sprtup+10]=f_J_R;
			f_sprt[f_sprtup+11]=f_J_G;
			f_sprt[f_sprtup+12]=f_J_B;
			f_sprt[f_sprtup+13]=(float)(f_J_Blend);
			f_sprtup+=15;
		}
		return 0;
	}
	public int m_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		// Queues the image, then returns 1 if any touch point falls inside a box centred on (t_fx,
		// t_fy) while a press is down. The box is the recorded frame size times f_J_RetinaD times
		// the current scale; for example, a 64-pixel icon at scale 2 with RetinaD 0.5 gives a box
		// 64 units wide.
		m_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		hitCount=0;
		for(scanIndex=0;scanIndex<=9;scanIndex=scanIndex+1){
			if(f_tx[scanIndex]>t_fx-(float)(f_imgd[t_fi*3])*f_J_RetinaD*f_J_Scale_X*0.5f && f_tx[scanIndex]<(float)(f_imgd[t_fi*3])*f_J_RetinaD*f_J_Scale_X*0.5f+t_fx && f_ty[scanIndex]>t_fy-(float)(f_imgd[t_fi*3+1])*f_J_RetinaD*f_J_Scale_Y*0.5f && f_ty[scanIndex]<(float)(f_imgd[t_fi*3+1])*f_J_RetinaD*f_J_Scale_Y*0.5f+t_fy && f_mdAll>0){
				hitCount=1;
			}
		}
		return hitCount;
	}
	public int m_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		// Plays only in sound modes 1 and 2. Channels rotate through 24 slots (1, 2, ... 23, then
		// 0), and whatever is still on the chosen channel is stopped first, so at most 24 effects
		// overlap.
		if(f_Set[5]==1 || f_Set[5]==2){
			f_LChan=(f_LChan+1)%24;
			if(f_LChan<0){
				f_LChan=0;
			}
			if(f_LChan>31){
				f_LChan=0;
			}
			bb_audio.bb_audio_StopChannel(f_chan[f_LChan]);
			bb_audio.bb_audio_PlaySound(f_sfx[t_fs],f_chan[f_LChan],0);
			bb_audio.bb_audio_SetChannelRate(f_chan[f_LChan],t_fpitch);
			bb_audio.bb_audio_SetChannelVolume(f_chan[f_LChan],t_fvol);
			bb_audio.bb_audio_SetChannelPan(f_chan[f_LChan],t_fpan);
		}
		return 0;
	}
	public String m_rstr(int t_fn,int t_fd,String t_ftxt){
		// Right-aligns t_fn to t_fd characters: it builds t_fd+1 copies of the pad string, appends
		// the number, and keeps the last t_fd characters. For example, (42, 8, "0") gives
		// "00000042". A number longer than t_fd keeps only its last digits.
		String t_fout=t_ftxt;
		for(scanIndex=1;scanIndex<=t_fd;scanIndex=scanIndex+1){
			t_fout=t_fout+t_ftxt;
		}
		t_fout=t_fout+String.valueOf(t_fn);
		return bb_std_lang.slice(t_fout,-t_fd);
	}
	public int m_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy){
		int t_fl=0;
		// t_fc shifts the start back along the rotated baseline by a fraction of the text width (0
		// starts at x, 1 centres). For example, "Level 2" with advance 7 at scale 4 and t_fc 1
		// moves left by 7*4*6/2 = 84. The next two lines do the same across lines with t_fcy,
		// where 0 moves half a line and 1 does not move.
		t_fx=t_fx+(float)Math.sin((-f_J_Rot-90.0f)*bb_std_lang.D2R)*((float)(f_imgd[f_J_Font*3])*f_J_Scale_X*(float)((t_ftxt.length()-1)))*(t_fc/2.0f);
		t_fy=t_fy-(float)Math.cos((-f_J_Rot-90.0f)*bb_std_lang.D2R)*((float)(f_imgd[f_J_Font*3])*f_J_Scale_X*(float)((t_ftxt.length()-1)))*(t_fc/2.0f);
		t_fx=t_fx+((float)Math.sin(-f_J_Rot*bb_std_lang.D2R)*((float)(f_imgd[f_J_Font*3+1])*f_J_Scale_Y))*((t_fcy-1.0f)/2.0f);
		t_fy=t_fy-((float)Math.cos(-f_J_Rot*bb_std_lang.D2R)*((float)(f_imgd[f_J_Font*3+1])*f_J_Scale_Y))*((t_fcy-1.0f)/2.0f);
		float t_fsx=t_fx;
		float t_fsy=t_fy;
		for(int t_fn=0;t_fn<=t_ftxt.length()-1;t_fn=t_fn+1){
			// Glyph frames start at the space character, so the frame is the character code minus
			// 32; frame 0 (space) is skipped but still advances.
			int t_fv=(int)(t_ftxt.charAt(t_fn))-32;
			// A literal backslash-n pair starts a new line
			if(t_ftxt.charAt(t_fn)=='\\' && t_ftxt.charAt(t_fn+1)=='n'){
				t_fn+=1;
				t_fv=-32;
				t_fl+=1;
				// Each new line restarts from the first line's start, moved t_fl line heights
				// along the direction opposite the rotation's up.
				t_fx=t_fsx+((float)Math.sin((-f_J_Rot+180.0f)*bb_std_lang.D2R)*((float)(f_imgd[f_J_Font*3+1])*f_J_Scale_Y*(float)(t_fl)));
				t_fy=t_fsy-((float)Math.cos((-f_J_Rot+180.0f)*bb_std_lang.D2R)*((float)(f_imgd[f_J_Font*3+1])*f_J_Scale_Y*(float)(t_fl)));
			}
			if(t_fv>0 && t_fv<128){
				m_DrawImg(f_J_Font,t_fx,t_fy,(float)(t_fv));
			}
			// A newline leaves t_fv at -32, so it does not advance; every other character moves
			// one glyph width along the rotated baseline.
			if(t_fv>-32){
				t_fx+=((float)Math.sin((-f_J_Rot+90.0f)*bb_std_lang.D2R)*(float)(f_imgd[f_J_Font*3])*f_J_Scale_X);
				t_fy-=((float)Math.cos((-f_J_Rot+90.0f)*bb_std_lang.D2R)*(float)(f_imgd[f_J_Font*3])*f_J_Scale_X);
			}
		}
		return 0;
	}
	public int m_Menu(){
		// Menu frame: animates the slide-in, draws the artwork and score lists, and handles the
		// sound, badge, game-type, letter-key and credits buttons along with the keyboard
		// equivalents.
		m_CLS2D(0.0f,0.0f,80.0f,1.0f);
		if(f_MenuIn<0){
			// Adding 0.25 then truncating toward zero moves -32 to -31, so the slide finishes in
			// 32 frames.
			f_MenuIn=(int)((float)(f_MenuIn)+0.25f);
		}
		f_BarWide=140.0f;
		if(f_kdis==0 && f_mdis==0 && m_PlayKey(99)!=0){
			bb_std_lang.error("");
		}
		m_ResetDraw();
		m_SetSize(3.0f,-3717.0f);
		m_DrawImg(99,bb_.bb__jscrw/2.0f,bb_.bb__jscrh/2.0f+(float)(f_MenuIn)*16.0f,0.0f);
		m_SetSize(2.0f,-3717.0f);
		m_Alpha(1.0f);
		m_DrawImg(99,bb_.bb__jscrw*0.4f+(float)(f_MenuIn)*20.0f,bb_.bb__jscrh*0.5f,2.0f);
		m_SetSize(3.0f,-3717.0f);
		m_Alpha(1.0f);
		m_DrawImg(99,bb_.bb__jscrw/2.0f,bb_.bb__jscrh*0.5f-(float)(f_MenuIn)*24.0f,1.0f);
		m_SetSize(1.0f,-3717.0f);
		m_DrawImg(98,bb_.bb__jscrw*0.4f,bb_.bb__jscrh*0.2f+(float)(f_MenuIn)*12.0f,0.0f);
		m_SetCol(0.0f,0.0f,0.0f,0.4f);
		m_Rect(bb_.bb__jscrw-f_BarWide-(float)(f_MenuIn)*4.0f,0.0f,f_BarWide,bb_.bb__jscrh);
		m_ResetDraw();
		m_SetSize(2.0f,-3717.0f);
		m_SetCol(50.0f,250.0f,50.0f,1.0f);
		// The sound icon uses frame 4, or frame 5 when sound mode is 0.
		selection=4;
		if(f_Set[5]==0){
			selection=5;
		}
		cursorX=(int)(bb_.bb__jscrw/2.0f);
		cursorY=32+f_MenuIn*4;
		if(m_Button(97,(float)(cursorX),(float)(cursorY),selection)!=0 && f_mdis==0){
			if(bb_.bb__HasMusic==1){
				// With music available the mode cycles 0 to 3; without it the mode only flips
				// between 0 and 1.
				f_Set[5]=(f_Set[5]+1)%4;
			}
			if(bb_.bb__HasMusic==0){
				f_Set[5]=1-f_Set[5];
				if(f_Set[5]<0 || f_Set[5]>1){
					f_Set[5]=0;
				}
			}
			f_mdis=1;
			m_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(f_Set[5]>0 && f_Set[5]<4 && bb_.bb__HasMusic==1){
			m_SetSize(1.5f,-3717.0f);
			m_SetCol(180.0f,255.0f,255.0f,1.0f);
			m_DrawImg(97,(float)(cursorX+20),(float)(cursorY),(float)(f_Set[5]+7));
		}
		m_SetCol(255.0f,255.0f,255.0f,0.75f);
		m_SetSize(1.0f,-3717.0f);
		if(m_Button(95,32.0f,(float)(32+f_MenuIn*4),14)!=0 && f_mdis==0){
			f_mdis=1;
			m_PlaySFX(99,1.0f,1.0f,0.0f);
			f_BadgesOn=1-f_BadgesOn;
			if(f_BadgesOn==1){
				f_BadgesScr=0.0f;
				f_BadgesAimScr=0.0f;
			}
		}
		m_SetCol(255.0f,200.0f,100.0f,1.0f);
		m_SetSize(1.5f,-3717.0f);
		// Game types 1 to 3 select table offsets 0, 10 and 20; adding 30 later picks the matching
		// last-scores list.
		tableIndex=(f_GameType-1)*10;
		fontHeight=(int)((float)(f_imgd[f_J_Font*3+1])*f_J_Scale_Y);
		selection=(int)(bb_.bb__jscrh-90.0f-bb_.bb__jscrh/2.0f);
		// The row count is the height between the screen's middle and 90 units above its bottom,
		// divided by the line height and kept to 1 to 10. For example, height 320 and a line
		// height of 10*1.5 gives 70/15 = 4, shown as "Top 4".
		lineCount=(int)((float)Math.floor((float)(selection/fontHeight)));
		if(lineCount<1){
			lineCount=1;
		}
		if(lineCount>10){
			lineCount=10;
		}
		String t_ftxto="Top "+String.valueOf(lineCount);
		if(lineCount==1){
			t_ftxto="Highscore";
		}
		for(shroomIndex=0;shroomIndex<=lineCount-1;shroomIndex=shroomIndex+1){
			// The two-character backslash-n here is the line break that m_Text looks for.
			t_ftxto=t_ftxto+"\\n"+m_rstr(f_High[tableIndex+shroomIndex],8," ");
		}
		if(f_CreditsOn==0 && f_BadgesOn==0){
			m_Text(20.0f+(bb_.bb__jscrw-f_BarWide)-(float)(f_MenuIn)*4.0f,60.0f,t_ftxto,0.0f,0.0f);
		}
		m_SetCol(200.0f,255.0f,100.0f,1.0f);
		m_SetSize(1.5f,-3717.0f);
		tableIndex+=30;
		t_ftxto="Last "+String.valueOf(lineCount);
		if(lineCount==1){
			t_ftxto="Last";
		}
		for(shroomIndex=0;shroomIndex<=lineCount-1;shroomIndex=shroomIndex+1){
			t_ftxto=t_ftxto+"\\n"+m_rstr(f_High[tableIndex+shroomIndex],8," ");
		}
		if(f_CreditsOn==0 && f_BadgesOn==0){
			m_Text(20.0f+(bb_.bb__jscrw-f_BarWide)-(float)(f_MenuIn)*4.0f,bb_.bb__jscrh/2.0f,t_ftxto,0.0f,0.0f);
		}
		if(f_Orientation==1){
			m_ResetDraw();
			m_SetSize(1.5f,-3717.0f);
			m_Alpha(1.0f);
			// Each of the three type buttons (frames 0 to 2) starts a game of that type by
			// switching to mode 11; frame 15 is drawn over the currently chosen type.
			if(m_Button(95,bb_.bb__jscrw*0.2f,bb_.bb__jscrh*0.7f-(float)(f_MenuIn)*8.0f,0)!=0 && f_mdis==0 && f_CreditsOn==0 && f_BadgesOn==0){
				f_GameMode=11;
				f_mdis=1;
				f_kdis=1;
				f_GameType=1;
				m_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(f_GameType==1){
				m_Alpha(0.75f);
				m_DrawImg(95,bb_.bb__jscrw*0.2f,bb_.bb__jscrh*0.7f-(float)(f_MenuIn)*8.0f,15.0f);
			}
			m_Alpha(1.0f);
			if(m_Button(95,bb_.bb__jscrw*0.4f,bb_.bb__jscrh*0.7f-(float)(f_MenuIn)*12.0f,1)!=0 && f_mdis==0 && f_CreditsOn==0 && f_BadgesOn==0){
				f_GameMode=11;
				f_mdis=1;
				f_kdis=1;
				f_GameType=2;
				m_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(f_GameType==2){
				m_Alpha(0.75f);
				m_DrawImg(95,bb_.bb__jscrw*0.4f,bb_.bb__jscrh*0.7f-(float)(f_MenuIn)*12.0f,15.0f);
			}
			m_Alpha(1.0f);
			if(m_Button(95,bb_.bb__jscrw*0.6f,bb_.bb__jscrh*0.7f-(float)(f_MenuIn)*10.0f,2)!=0 && f_mdis==0 && f_CreditsOn==0 && f_BadgesOn==0){
				f_GameMode=11;
				f_mdis=1;
				f_kdis=1;
				f_GameType=3;
				m_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(f_GameType==3){
				m_Alpha(0.75f);
				m_DrawImg(95,bb_.bb__jscrw*0.6f,bb_.bb__jscrh*0.7f-(float)(f_MenuIn)*10.0f,15.0f);
			}
			m_ResetDraw();
		}
		if(f_Orientation==0){
			m_ResetDraw();
			m_SetSize(1.5f,-3717.0f);
			m_Alpha(1.0f);
			if(m_Button(95,bb_.bb__jscrw*0.3f-(float)(f_MenuIn)*8.0f,bb_.bb__jscrh*0.45f,0)!=0 && f_mdis==0 && f_CreditsOn==0 && f_BadgesOn==0){
				f_GameMode=11;
				f_mdis=1;
				f_kdis=1;
				f_GameType=1;
				m_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(f_GameType==1){
				m_Alpha(0.75f);
				m_DrawImg(95,bb_.bb__jscrw*0.3f-(float)(f_MenuIn)*8.0f,bb_.bb__jscrh*0.45f,15.0f);
			}
			m_Alpha(1.0f);
			if(m_Button(95,bb_.bb__jscrw*0.3f,bb_.bb__jscrh*0.65f-(float)(f_MenuIn)*12.0f,1)!=0 && f_mdis==0 && f_CreditsOn==0 && f_BadgesOn==0){
				f_GameMode=11;
				f_mdis=1;
				f_kdis=1;
				f_GameType=2;
				m_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(f_GameType==2){
				m_Alpha(0.75f);
				m_DrawImg(95,bb_.bb__jscrw*0.3f,bb_.bb__jscrh*0.65f-(float)(f_MenuIn)*12.0f,15.0f);
			}
			m_Alpha(1.0f);
			if(m_Button(95,bb_.bb__jscrw*0.3f+(float)(f_MenuIn)*8.0f,bb_.bb__jscrh*0.85f,2)!=0 && f_mdis==0 && f_CreditsOn==0 && f_BadgesOn==0){
				f_GameMode=11;
				f_mdis=1;
				f_kdis=1;
				f_GameType=3;
				m_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(f_GameType==3){
				m_Alpha(0.75f);
				m_DrawImg(95,bb_.bb__jscrw*0.3f+(float)(f_MenuIn)*8.0f,bb_.bb__jscrh*0.85f,15.0f);
			}
			m_ResetDraw();
		}
		// Up or left and down or right move the chosen type within 1 to 3, with pitch 0.8 or 1.2
		// signalling the direction.
		if((m_PlayKey(0)!=0 || m_PlayKey(3)!=0) && f_GameType>1 && f_kdis==0 && f_CreditsOn==0 && f_BadgesOn==0){
			f_kdis=1;
			f_GameType-=1;
			m_PlaySFX(98,0.8f,0.5f,0.0f);
		}
		if((m_PlayKey(8)!=0 || m_PlayKey(5)!=0) && f_GameType<3 && f_kdis==0 && f_CreditsOn==0 && f_BadgesOn==0){
			f_kdis=1;
			f_GameType+=1;
			m_PlaySFX(98,1.2f,0.5f,0.0f);
		}
		// Any action key starts a game with the type already chosen.
		if((m_PlayKey(10)!=0 || m_PlayKey(11)!=0 || m_PlayKey(12)!=0 || m_PlayKey(13)!=0 || m_PlayKey(14)!=0 || m_PlayKey(15)!=0 || m_PlayKey(16)!=0 || m_PlayKey(17)!=0) && f_kdis==0 && f_CreditsOn==0 && f_BadgesOn==0){
			f_GameMode=11;
			f_mdis=1;
			f_kdis=1;
			m_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		m_ResetDraw();
		// The letter-key toggle's frame shows its current state, 0 or 1.
		if(m_Button(92,bb_.bb__jscrw-38.0f,(float)(38+f_MenuIn*4),bb_.bb__iCadeControls)!=0 && f_CreditsOn==0 && f_BadgesOn==0){
			if(f_mdis==0 && bb_.bb__iCadeControls==0){
				f_mdis=1;
				m_iCade(1);
				m_PlaySFX(99,1.0f,1.0f,0.0f);
			}
			if(f_mdis==0 && bb_.bb__iCadeControls==1){
				f_mdis=1;
				m_iCade(0);
				m_PlaySFX(99,1.0f,1.0f,0.0f);
			}
		}
		m_SetSize(0.5f,-3717.0f);
		if(m_Button(93,bb_.bb__jscrw-70.0f,bb_.bb__jscrh-40.0f-(float)(f_MenuIn*4),0)!=0 && f_mdis==0 && f_CreditsOn==0 && f_BadgesOn==0){
			f_mdis=1;
			m_PlaySFX(99,1.0f,1.0f,0.0f);
			f_CreditsOn=1;
		}
		return 0;
	}
	public int m_LoadMenu(){
		// Inserts f_Score before the first top-ten entry it strictly beats, shifting lower rows
		// down and dropping the tenth. For example, [500,300,100,...] with 300 inserts at row 2.
		// The score is always pushed onto the front of the last-scores list, and everything is
		// saved at once.
		tableIndex=(f_GameType-1)*10;
		sizeMin=-1;
		for(scanIndex=0;scanIndex<=9;scanIndex=scanIndex+1){
			if(f_Score>f_High[tableIndex+scanIndex] && sizeMin==-1){
				sizeMin=scanIndex;
			}
		}
		if(sizeMin>-1){
			for(scanIndex=9;scanIndex>=sizeMin+1;scanIndex=scanIndex-1){
				f_High[tableIndex+scanIndex]=f_High[tableIndex+(scanIndex-1)];
			}
			f_High[tableIndex+sizeMin]=f_Score;
		}
		tableIndex+=30;
		for(scanIndex=9;scanIndex>=1;scanIndex=scanIndex-1){
			f_High[tableIndex+scanIndex]=f_High[tableIndex+(scanIndex-1)];
		}
		f_High[tableIndex]=f_Score;
		m_Save();
		return 0;
	}
	public int m_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
		// Same record layout as m_Rect, with its own kind value; m_OnRender draws it as an
		// ellipse.
		if(f_sprtup<=7485){
			f_sprt[f_sprtup]=-3716.0f;
			f_sprt[f_sprtup+1]=t_fx;
			f_sprt[f_sprtup+2]=t_fy;
			f_sprt[f_sprtup+6]=0.0f;
			f_sprt[f_sprtup+4]=t_fw;
			f_sprt[f_sprtup+5]=t_fh;
			f_sprt[f_sprtup+3]=f_J_Rot;
			f_sprt[f_sprtup+7]=f_J_A;
			f_sprt[f_sprtup+10]=f_J_R;
			f_sprt[f_sprtup+11]=f_J_G;
			f_sprt[f_sprtup+12]=f_J_B;
			f_sprt[f_sprtup+13]=(float)(f_J_Blend);
			f_sprtup+=15;
		}
		return 0;
	}
	public int m_WaitStart(int t_fn){
		// With 1, shows the loading spinner: 11 dots that fade in along a ring, moving 16 degrees
		// per frame. With 0, a press in the middle half of the screen returns to the menu and
		// calls m_Reload, which restarts asset loading.
		m_CLS2D(40.0f,40.0f,80.0f,1.0f);
		sizeMin=(int)(bb_.bb__jscrw);
		if(bb_.bb__jscrh<bb_.bb__jscrw){
			sizeMin=(int)(bb_.bb__jscrh);
		}
		spinAngle+=16;
		if(t_fn==1){
			for(scanIndex=0;scanIndex<=10;scanIndex=scanIndex+1){
				m_SetCol(250.0f,250.0f,250.0f,(float)(scanIndex)/10.0f);
				m_Oval(bb_.bb__jscrw*0.5f+(float)Math.sin((spinAngle+180+scanIndex*16)*bb_std_lang.D2R)*(float)(sizeMin)*0.25f,bb_.bb__jscrh*0.5f-(float)Math.cos((spinAngle+180+scanIndex*16)*bb_std_lang.D2R)*(float)(sizeMin)*0.25f,8.0f,8.0f);
			}
		}
		m_SetCol(255.0f,255.0f,0.0f,0.8f);
		m_Oval(bb_.bb__jscrw*0.5f,bb_.bb__jscrh*0.5f,(float)(sizeMin)*0.3f,(float)(sizeMin)*0.3f);
		m_SetCol(250.0f,160.0f,60.0f,0.7f);
		m_Rect(0.0f,bb_.bb__jscrh*0.4f,bb_.bb__jscrw,bb_.bb__jscrh*0.2f);
		m_ResetDraw();
		m_DrawImg(93,bb_.bb__jscrw*0.5f,bb_.bb__jscrh*0.48f,0.0f);
		if(t_fn==1){
			for(scanIndex=0;scanIndex<=10;scanIndex=scanIndex+1){
				m_SetCol(50.0f,50.0f,50.0f,(float)(scanIndex)/10.0f);
				m_Oval(bb_.bb__jscrw*0.5f+(float)Math.sin((spinAngle+scanIndex*16)*bb_std_lang.D2R)*(float)(sizeMin)*0.25f,bb_.bb__jscrh*0.5f-(float)Math.cos((spinAngle+scanIndex*16)*bb_std_lang.D2R)*(float)(sizeMin)*0.25f,8.0f,8.0f);
			}
		}
		if(t_fn==0 && f_mdAll2>0 && f_mx>bb_.bb__jscrw*0.25f && f_my>bb_.bb__jscrh*0.25f && f_mx<bb_.bb__jscrw*0.75f && f_my<bb_.bb__jscrh*0.75f){
			f_mdis=1;
			f_GameMode=1;
			m_Reload();
			bb_app.bb_app_SetUpdateRate(60);
		}
		return 0;
	}
	public int m_SetRot(float t_fr){
		// The angle is stored negated, so a positive argument turns the other way from the raw
		// field.
		f_J_Rot=-t_fr;
		return 0;
	}
	public int m_Ink(int t_fn){
		// Palette codes: 1 to 7 are the seven colours, and 8 and 0 are white. Any other value
		// leaves the current colour unchanged.
		int t_=t_fn;
		if(t_==1){
			m_SetCol(255.0f,80.0f,80.0f,1.0f);
		}else{
			if(t_==2){
				m_SetCol(255.0f,180.0f,80.0f,1.0f);
			}else{
				if(t_==3){
					m_SetCol(255.0f,255.0f,80.0f,1.0f);
				}else{
					if(t_==4){
						m_SetCol(80.0f,255.0f,80.0f,1.0f);
					}else{
						if(t_==5){
							m_SetCol(80.0f,255.0f,255.0f,1.0f);
						}else{
							if(t_==6){
								m_SetCol(130.0f,130.0f,255.0f,1.0f);
							}else{
								if(t_==7){
									m_SetCol(255.0f,80.0f,255.0f,1.0f);
								}else{
									if(t_==8 || t_==0){
										m_SetCol(255.0f,255.0f,255.0f,1.0f);
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public int m_GiveBadge(int t_fn){
		// Awards only the first time. The popup goes into the first free of 13 slots; if all are
		// busy the badge is still set but no popup shows. The method leaves the shared slotIndex
		// at 13.
		if(f_Badge[t_fn]==false){
			f_Badge[t_fn]=true;
			m_PlaySFX(95,1.0f,1.0f,0.0f);
			freeIndex=0;
			for(slotIndex=0;slotIndex<=12;slotIndex=slotIndex+1){
				if(f_BadgeTick[slotIndex]==0 && freeIndex==0){
					freeIndex=1;
					f_BadgeTick[slotIndex]=1;
					f_BadgeGet[slotIndex]=t_fn;
				}
			}
		}
		return 0;
	}
	public int m_AddPart(float t_fx,float t_fy){
		// Takes the highest-numbered free particle; with all 100 busy, nothing is added. A
		// particle lives 120 frames with a random velocity of up to 4 each way, a random angle,
		// and frame 0 to 2.
		freeIndex=-1;
		for(sizeMin=0;sizeMin<=99;sizeMin=sizeMin+1){
			if(f_Part[sizeMin*10]==0.0f){
				freeIndex=sizeMin;
			}
		}
		if(freeIndex>-1){
			freeIndex=freeIndex*10;
			f_Part[freeIndex]=120.0f;
			f_Part[freeIndex+1]=t_fx;
			f_Part[freeIndex+2]=t_fy;
			f_Part[freeIndex+3]=bb_random.bb_random_Rnd2(-4.0f,4.0f);
			f_Part[freeIndex+4]=bb_random.bb_random_Rnd2(-4.0f,4.0f);
			f_Part[freeIndex+5]=bb_random.bb_random_Rnd3(360.0f);
			f_Part[freeIndex+6]=bb_random.bb_random_Rnd2(0.0f,2.0f);
		}
		return 0;
	}
	public int m_AddShroom(int t_fx,int t_fy){
		// A new mushroom gets colour 1 to 7 and state 5 (undamaged) and does not move; it is
		// silently skipped when all 200 slots are taken.
		freeIndex=-1;
		for(shroomIndex=0;shroomIndex<=199;shroomIndex=shroomIndex+1){
			if(f_Grid[shroomIndex*10]==0.0f){
				freeIndex=shroomIndex;
			}
		}
		if(freeIndex>-1){
			f_Grid[freeIndex*10]=(float)Math.floor(bb_random.bb_random_Rnd2(1.0f,8.0f));
			f_Grid[freeIndex*10+1]=(float)(t_fx);
			f_Grid[freeIndex*10+2]=(float)(t_fy);
			f_Grid[freeIndex*10+3]=0.0f;
			f_Grid[freeIndex*10+4]=0.0f;
			f_Grid[freeIndex*10+5]=5.0f;
			f_Grid[freeIndex*10+6]=0.0f;
		}
		return 0;
	}
	public int m_AddPede(int t_fl,int t_fc,int t_fs){
		// One call spends one wave from f_Pedes and lays t_fl segments in a row from the right
		// edge, 24 apart, just above the top. There is a 1 in 100 chance of colour 8. The wobble
		// phases differ by 32 so the body ripples. Segments that find no free slot are dropped.
		pedeFlag=1;
		if(bb_random.bb_random_Rnd2(0.0f,100.0f)<1.0f){
			t_fc=8;
		}
		f_Pedes-=1;
		for(scanIndex=1;scanIndex<=t_fl;scanIndex=scanIndex+1){
			freeIndex=-1;
			for(shroomIndex=0;shroomIndex<=199;shroomIndex=shroomIndex+1){
				if(f_Grid[shroomIndex*10]==0.0f){
					freeIndex=shroomIndex;
				}
			}
			if(freeIndex>-1){
				f_Grid[freeIndex*10]=(float)(t_fc);
				f_Grid[freeIndex*10+1]=bb_.bb__jscrw-(float)(scanIndex*24);
				f_Grid[freeIndex*10+2]=-16.0f;
				f_Grid[freeIndex*10+3]=(float)(t_fs);
				f_Grid[freeIndex*10+4]=0.0f;
				f_Grid[freeIndex*10+5]=0.0f;
				f_Grid[freeIndex*10+6]=(float)(scanIndex*32);
			}
		}
		return 0;
	}
	public int m_AddBall(){
		// The latches stop the press that caused this call from launching the ball at once.
		// f_Launch counts 600 frames until m_Game launches it automatically. The ball starts held
		// (state 18) above the paddle.
		freeIndex=-1;
		f_mdis=1;
		f_kdis=1;
		f_Launch=600;
		for(shroomIndex=0;shroomIndex<=199;shroomIndex=shroomIndex+1){
			if(f_Grid[shroomIndex*10]==0.0f){
				freeIndex=shroomIndex;
			}
		}
		if(freeIndex>-1){
			f_Grid[freeIndex*10]=4.0f;
			f_Grid[freeIndex*10+1]=bb_.bb__jscrw*0.5f;
			f_Grid[freeIndex*10+2]=(float)(f_py-16);
			f_Grid[freeIndex*10+3]=4.0f;
			f_Grid[freeIndex*10+4]=-4.0f;
			f_Grid[freeIndex*10+5]=18.0f;
			f_Grid[freeIndex*10+6]=0.0f;
		}
		return 0;
	}
	public int m_NewRound(){
		// Arms the skill shot again. The number of waves is level plus twice the game type, or
		// just 1 on every third level; for example, level 2 of type 2 gives 6.
		f_Skill=1;
		f_Pedes=f_Level+f_GameType*2;
		if(f_Level%3==0){
			f_Pedes=1;
		}
		return 0;
	}
	public int m_Game(){
		// While f_Drunk counts down, the clear colour is drawn at alpha 0.025 instead of fully
		// opaque.
		if(f_Drunk>0){
			m_CLS2D(0.0f,0.0f,0.0f,0.025f);
			f_Drunk--;
		}
		if(f_Drunk==0){
			m_CLS2D(0.0f,0.0f,0.0f,1.0f);
		}
		m_ResetDraw();
		f_bgr+=0.015f;
		m_SetSize(3.0f,-3717.0f);
		m_Alpha(0.35f);
		if(f_Drunk>0){
			m_Alpha(0.025f);
		}
		m_SetRot(f_bgr);
		m_DrawImg(2,bb_.bb__jscrw*0.5f,bb_.bb__jscrh*0.5f,0.0f);
		m_Alpha(0.25f);
		if(f_Drunk>0){
			m_Alpha(0.025f);
		}
		m_SetRot(f_bgr*1.78f);
		m_DrawImg(2,bb_.bb__jscrw*0.5f,bb_.bb__jscrh*0.5f,1.0f);
		m_ResetDraw();
		// Per-frame tallies filled by the object loop: pedeFlag counts live segments, slotIndex
		// counts balls and pods, bitsCursor counts those in motion, bonusCount counts balls, and
		// hitCount counts undamaged mushrooms.
		pedeFlag=0;
		badgeHit=0;
		slotIndex=0;
		bitsCursor=0;
		hitCount=0;
		bonusCount=0;
		// Grid entries take 10 floats; slot 5 is the state: 0 pede segment, 1-4 free pod, 5-8 mushroom, 17 launched ball, 18 held ball
		for(scanIndex=0;scanIndex<=199;scanIndex=scanIndex+1){
			if(f_Grid[scanIndex*10]>0.0f){
				m_Ink((int)(f_Grid[scanIndex*10]));
				// The sprite frame is the state minus 1: pods in states 1 to 4 use frames 0 to 3,
				// mushrooms in 5 to 8 use 4 to 7, and a segment's -1 becomes frame 0. Balls give
				// 16 or 17 and are drawn as squares instead.
				selection=(int)(f_Grid[scanIndex*10+5]-1.0f);
				if(f_Grid[scanIndex*10+5]==0.0f){
					pedeFlag+=1;
					// While any segment is within 48 of the top, the release timer stays at 250,
					// so the next wave waits until this one has come down.
					if(f_Grid[scanIndex*10+2]<48.0f){
						f_PedeRelease=250;
					}
					if(f_Paused==0){
						f_Grid[scanIndex*10+1]+=f_Grid[scanIndex*10+3];
					}
					// Reaching a side wall moves the segment down one 16-unit row and turns its
					// speed inward.
					if(f_Grid[scanIndex*10+1]<16.0f){
						f_Grid[scanIndex*10+2]+=16.0f;
						f_Grid[scanIndex*10+3]=bb_math.bb_math_Abs2(f_Grid[scanIndex*10+3]);
					}
					if(f_Grid[scanIndex*10+1]>bb_.bb__jscrw-16.0f){
						f_Grid[scanIndex*10+2]+=16.0f;
						f_Grid[scanIndex*10+3]=-bb_math.bb_math_Abs2(f_Grid[scanIndex*10+3]);
					}
					f_Grid[scanIndex*10+6]+=16.0f;
					// A segment reaching the paddle's row within its width ends the game.
					if(f_EndofGame==0 && bb_math.bb_math_Abs2(f_Grid[scanIndex*10+1]-f_px)<(float)(f_pw*16+8) && f_Grid[scanIndex*10+2]>(float)(f_py-8)){
						f_EndofGame=1;
						m_PlaySFX(18,1.0f,1.0f,0.0f);
						m_PlaySFX(35,1.0f,1.0f,0.0f);
					}
					for(shroomIndex=0;shroomIndex<=199;shroomIndex=shroomIndex+1){
						if(f_Grid[shroomIndex*10]>0.0f){
							if(f_Grid[shroomIndex*10+8]==0.0f){
								// A ball or free pod with no cooldown turns a touching segment
								// into a pod (state 1). The pod takes the hitter's speed with some
								// jitter, the hitter's y speed is reversed, and both get 16 frames
								// of cooldown. If nothing has touched a mushroom or the paddle
								// since the round began, this first hit is the skill shot, worth
								// 50 and badge 19.
								if((f_Grid[shroomIndex*10+5]==17.0f || f_Grid[shroomIndex*10+5]>0.0f && f_Grid[shroomIndex*10+5]<5.0f) && bb_math.bb_math_Abs2(f_Grid[shroomIndex*10+1]-f_Grid[scanIndex*10+1])<16.0f && bb_math.bb_math_Abs2(f_Grid[shroomIndex*10+2]-f_Grid[scanIndex*10+2])<16.0f){
									if(f_Skill==1){
										m_PlaySFX(37,1.0f,1.0f,0.0f);
										f_Score+=50;
										m_GiveBadge(19);
										f_Skill=0;
									}
									f_Grid[scanIndex*10+5]=1.0f;
									f_Grid[scanIndex*10+8]=16.0f;
									f_Grid[shroomIndex*10+8]=16.0f;
									f_Grid[scanIndex*10+3]=f_Grid[shroomIndex*10+3]+bb_random.bb_random_Rnd2(-0.5f,0.5f);
									f_Grid[scanIndex*10+4]=f_Grid[shroomIndex*10+4]+bb_random.bb_random_Rnd2(-0.5f,0.5f);
									f_Grid[shroomIndex*10+4]=-(f_Grid[shroomIndex*10+4]+bb_random.bb_random_Rnd2(-0.5f,0.5f));
									m_PlaySFX((int)((float)Math.floor(bb_random.bb_random_Rnd2(1.0f,10.9f))),bb_random.bb_random_Rnd2(0.8f,1.2f),1.0f,0.0f);
									f_Score+=10;
									m_AddPart(f_Grid[scanIndex*10+1],f_Grid[scanIndex*10+2]);
									m_AddPart(f_Grid[scanIndex*10+1],f_Grid[scanIndex*10+2]);
									m_AddPart(f_Grid[scanIndex*10+1],f_Grid[scanIndex*10+2]);
									m_AddPart(f_Grid[scanIndex*10+1],f_Grid[scanIndex*10+2]);
									m_AddPart(f_Grid[scanIndex*10+1],f_Grid[scanIndex*10+2]);
								}
								// A mushroom just ahead makes the segment turn and drop a row, the
								// same as a wall.
								if(f_Grid[shroomIndex*10+5]>4.0f && f_Grid[shroomIndex*10+5]<9.0f && bb_math.bb_math_Abs2(f_Grid[shroomIndex*10+1]-f_Grid[scanIndex*10+1])<12.0f && bb_math.bb_math_Abs2(f_Grid[shroomIndex*10+2]+4.0f-f_Grid[scanIndex*10+2])<10.0f){
									f_Grid[scanIndex*10+3]=-f_Grid[scanIndex*10+3];
									f_Grid[scanIndex*10+2]+=16.0f;
								}
							}
						}
					}
				}
				if(f_Grid[scanIndex*10+8]>0.0f){
					f_Grid[scanIndex*10+8]=f_Grid[scanIndex*10+8]-1.0f;
				}
				m_SetRot(0.0f);
				if(f_Grid[scanIndex*10+5]==0.0f){
					m_SetRot((float)Math.sin(f_Grid[scanIndex*10+6]*bb_std_lang.D2R)*10.0f);
				}
				if(f_Grid[scanIndex*10+5]==18.0f){
					// A held ball eases one eighth of the gap toward a point 12 above the paddle
					// each frame; for example, x 180 with the paddle at 200 becomes 182.5.
					f_Grid[scanIndex*10+1]=f_Grid[scanIndex*10+1]-(f_Grid[scanIndex*10+1]-f_px)/8.0f;
					f_Grid[scanIndex*10+2]=f_Grid[scanIndex*10+2]-(f_Grid[scanIndex*10+2]-(float)(f_py-12))/8.0f;
					slotIndex+=1;
					bonusCount+=1;
				}
				if(f_Grid[scanIndex*10+5]==17.0f || f_Grid[scanIndex*10+5]==1.0f || f_Grid[scanIndex*10+5]==2.0f || f_Grid[scanIndex*10+5]==3.0f || f_Grid[scanIndex*10+5]==4.0f){
					slotIndex+=1;
					if(f_Grid[scanIndex*10+5]==17.0f){
						bonusCount+=1;
					}
					bitsCursor+=1;
					// Each mushroom hit adds 1 to the mushroom's state. After four hits (state 9)
					// it is removed, and the hitter bounces back and gets 8 frames of cooldown.
					// The skill shot is lost.
					if(f_Grid[scanIndex*10+8]==0.0f){
						for(shroomIndex=0;shroomIndex<=199;shroomIndex=shroomIndex+1){
							if(f_Grid[shroomIndex*10+5]>4.0f && f_Grid[shroomIndex*10]>0.0f && f_Grid[shroomIndex*10+8]==0.0f){
								if(f_Grid[shroomIndex*10+5]>4.0f && f_Grid[shroomIndex*10+5]<9.0f && bb_math.bb_math_Abs2(f_Grid[shroomIndex*10+1]-f_Grid[scanIndex*10+1])<12.0f && bb_math.bb_math_Abs2(f_Grid[shroomIndex*10+2]+4.0f-f_Grid[scanIndex*10+2])<10.0f){
									f_Skill=0;
									f_Grid[scanIndex*10+8]=8.0f;
									f_Score+=1;
									f_Grid[shroomIndex*10+5]+=1.0f;
									if(f_Grid[shroomIndex*10+5]>8.0f){
										f_Grid[shroomIndex*10]=0.0f;
									}
									f_Grid[scanIndex*10+4]=-f_Grid[scanIndex*10+4];
									m_PlaySFX((int)((float)Math.floor(bb_random.bb_random_Rnd2(1.0f,10.9f))),bb_random.bb_random_Rnd2(0.8f,1.2f),1.0f,0.0f);
									m_AddPart(f_Grid[scanIndex*10+1],f_Grid[scanIndex*10+2]);
									m_AddPart(f_Grid[scanIndex*10+1],f_Grid[scanIndex*10+2]);
									m_AddPart(f_Grid[scanIndex*10+1],f_Grid[scanIndex*10+2]);
								}
							}
						}
					}
					badgeHit+=1;
					if(f_Paused==0){
						f_Grid[scanIndex*10+1]+=f_Grid[scanIndex*10+3];
						f_Grid[scanIndex*10+2]+=f_Grid[scanIndex*10+4];
					}
					// Side and top bounces keep at least 2 units per frame of speed away from the
					// wall, with a little random change so paths do not repeat.
					if(f_Grid[scanIndex*10+1]<16.0f){
						f_Grid[scanIndex*10+1]=16.0f;
						f_Grid[scanIndex*10+3]=bb_math.bb_math_Abs2(f_Grid[scanIndex*10+3]+bb_random.bb_random_Rnd2(-0.5f,0.5f));
						if(f_Grid[scanIndex*10+3]<2.0f){
							f_Grid[scanIndex*10+3]=2.0f;
						}
						if(f_Grid[scanIndex*10+5]==17.0f){
							m_PlaySFX(21,1.2f,1.0f,0.0f);
						}
					}
					if(f_Grid[scanIndex*10+1]>bb_.bb__jscrw-16.0f){
						f_Grid[scanIndex*10+1]=bb_.bb__jscrw-16.0f;
						f_Grid[scanIndex*10+3]=-bb_math.bb_math_Abs2(f_Grid[scanIndex*10+3]+bb_random.bb_random_Rnd2(-0.5f,0.5f));
						if(f_Grid[scanIndex*10+3]>-2.0f){
							f_Grid[scanIndex*10+3]=-2.0f;
						}
						if(f_Grid[scanIndex*10+5]==17.0f){
							m_PlaySFX(21,1.0f,1.0f,0.0f);
						}
					}
					if(f_Grid[scanIndex*10+2]<8.0f){
						f_Grid[scanIndex*10+2]=8.0f;
						f_Grid[scanIndex*10+4]=bb_math.bb_math_Abs2(f_Grid[scanIndex*10+4]+bb_random.bb_random_Rnd2(-0.5f,0.5f));
						if(f_Grid[scanIndex*10+4]<2.0f){
							f_Grid[scanIndex*10+4]=2.0f;
						}
						if(f_Grid[scanIndex*10+5]==17.0f){
							m_PlaySFX(21,1.4f,1.0f,0.0f);
						}
					}
					// The paddle catches anything in a band 12 above or below its y and within
					// half its width plus 8. The x speed comes from where it struck: with f_pw 2,
					// a hit 24 right of centre gives 24/6 = 4. The ball or pod is sent up at 5 to
					// 7 units per frame.
					if(f_Grid[scanIndex*10+2]>(float)(f_py-12) && f_Grid[scanIndex*10+2]<(float)(f_py+12) && bb_math.bb_math_Abs2(f_Grid[scanIndex*10+1]-f_px)<(float)(f_pw*16+8)){
						if(f_Grid[scanIndex*10+5]!=18.0f){
							f_Skill=0;
						}
						if(f_Grid[scanIndex*10+5]<5.0f){
							for(subIndex=0;subIndex<=f_Grid[scanIndex*10+5];subIndex=subIndex+1){
								m_AddPart(f_Grid[scanIndex*10+1],f_Grid[scanIndex*10+2]);
							}
						}
						f_Grid[scanIndex*10+3]=(f_Grid[scanIndex*10+1]-f_px)/(float)(f_pw*3);
						f_Grid[scanIndex*10+2]=(float)(f_py-12);
						f_Grid[scanIndex*10+4]=-bb_random.bb_random_Rnd2(5.0f,7.0f);
						if(f_Grid[scanIndex*10+4]>-2.0f){
							f_Grid[scanIndex*10+4]=-2.0f;
						}
						// Each paddle bounce adds 1 to a pod's state and scores 5 times the new
						// state, and awards the colour's bounce badge (colour minus 1). A pod
						// bounced from 4 to 5 bursts: it scores 25 and then 50 more, awards the
						// colour's burst badge (colour minus 1 plus 8), and frees its slot.
						if(f_Grid[scanIndex*10+5]<5.0f){
							m_GiveBadge((int)(f_Grid[scanIndex*10]-1.0f));
							f_Grid[scanIndex*10+5]+=1.0f;
							f_Score+=(int)(5.0f*f_Grid[scanIndex*10+5]);
						}
						if(f_Grid[scanIndex*10+5]==5.0f){
							m_GiveBadge((int)(f_Grid[scanIndex*10]-1.0f+8.0f));
							f_Grid[scanIndex*10+5]=0.0f;
							f_Grid[scanIndex*10]=0.0f;
							m_PlaySFX(18,bb_random.bb_random_Rnd2(0.8f,1.2f),1.0f,0.0f);
							f_Score+=50;
						}
						if(f_Grid[scanIndex*10+5]<5.0f){
							m_PlaySFX(16,bb_random.bb_random_Rnd2(0.8f,1.2f),1.0f,0.0f);
						}
						if(f_Grid[scanIndex*10+5]==17.0f){
							m_PlaySFX(21,0.8f,1.0f,0.0f);
						}
					}
					// Anything that falls 32 below the screen frees its slot. A lost ball is
					// noticed only through slotIndex falling to 0.
					if(f_Grid[scanIndex*10+2]>bb_.bb__jscrh+32.0f){
						f_Grid[scanIndex*10]=0.0f;
					}
					f_Grid[scanIndex*10+6]+=4.0f;
					if(f_Grid[scanIndex*10+5]<5.0f){
						m_SetRot(f_Grid[scanIndex*10+6]);
					}
				}
				if(f_Grid[scanIndex*10+5]==5.0f){
					hitCount+=1;
				}
				if(selection<0){
					selection=0;
				}
				if(selection>-1 && selection<16){
					m_DrawImg(1,f_Grid[scanIndex*10+1],f_Grid[scanIndex*10+2],(float)(selection));
				}
				if(selection==16 || selection==17){
					m_SetCol(150.0f,255.0f,150.0f,0.8f);
					m_Rect(f_Grid[scanIndex*10+1]-8.0f,f_Grid[scanIndex*10+2]-8.0f,16.0f,16.0f);
				}
			}
		}
		// With no ball or pod left, no lives, and play running, the game ends. The sounds play
		// only on the frame it first ends.
		if(slotIndex==0 && f_Lives<1 && f_GameStage==10){
			if(f_EndofGame==0){
				m_PlaySFX(18,1.0f,1.0f,0.0f);
				m_PlaySFX(35,1.0f,1.0f,0.0f);
			}
			f_EndofGame=1;
		}
		if(f_GameStage==0){
			// A mushroom appears every 7 frames after the initial f_GameStep delay (30 on a new
			// game, 60 between levels) until ten undamaged ones stand.
			f_GameStep-=1;
			if(f_GameStep==0){
				f_GameStep=7;
				m_AddShroom((int)(bb_random.bb_random_Rnd2(32.0f,bb_.bb__jscrw-32.0f)),(int)(bb_random.bb_random_Rnd2(32.0f,(float)(f_py-64))));
				m_PlaySFX((int)(bb_random.bb_random_Rnd2(11.0f,13.9f)),bb_random.bb_random_Rnd2(0.8f,1.2f),1.0f,0.0f);
			}
			if(hitCount>=10){
				f_GameStage=1;
				f_GameStep=0;
			}
		}
		if(f_GameStage==1){
			f_GameStep+=1;
			// sin(step*1.5 degrees) is positive from step 1 to 119, giving the fade for "Focus
			// Round". At step 121 play begins with the first wave, a single segment on focus
			// rounds.
			float t_fd=(float)Math.sin((float)(f_GameStep)*1.5f*bb_std_lang.D2R);
			if(t_fd<0.0f){
				t_fd=0.0f;
			}
			m_SetSize(4.0f,-3717.0f);
			m_SetCol(100.0f,180.0f,255.0f,0.9f);
			m_Text(bb_.bb__jscrw-(float)((f_GameStep-4)*8),0.4f*bb_.bb__jscrh,"Level "+String.valueOf(f_Level),0.0f,0.0f);
			if(f_GameStep==20){
				if(f_Level==1){
					m_PlaySFX(31,1.0f,1.0f,0.0f);
				}
				if(f_Level>1 && f_Level%3!=0){
					m_PlaySFX(32,1.0f,1.0f,0.0f);
				}
				if(f_Level%3==0){
					m_PlaySFX(33,1.0f,1.0f,0.0f);
				}
			}
			if(f_Level%3==0){
				m_SetSize(2.0f,-3717.0f);
				m_SetCol(255.0f,180.0f,100.0f,t_fd);
				m_Text(0.5f*bb_.bb__jscrw,0.5f*bb_.bb__jscrh,"Focus Round",1.0f,0.0f);
			}
			if(f_GameStep>120){
				if(f_Level%3!=0){
					m_AddPede((int)(bb_random.bb_random_Rnd2(6.0f,12.0f)),(int)(bb_random.bb_random_Rnd2(1.0f,8.0f)),4);
				}
				if(f_Level%3==0){
					m_AddPede(1,(int)(bb_random.bb_random_Rnd2(1.0f,8.0f)),4);
				}
				pedeFlag=1;
				f_GameStage=10;
			}
		}
		// Outside play, presses are held latched so that a tap during the intro or bonus count
		// does not launch a ball.
		if(f_GameStage!=10 && f_Paused==0){
			f_mdis=1;
			f_kdis=1;
		}
		if(f_GameStage==10){
			// When the last ball is lost after there were some, the carried-ball streak f_Carry
			// goes back to 0.
			if(bonusCount==0 && prevBonus>0){
				m_PlaySFX(18,1.0f,1.0f,0.0f);
				f_Carry=0;
			}
			prevBonus=bonusCount;
			// When nothing is left in play and lives remain, a life pays for a fresh held ball.
			if(slotIndex==0 && f_Lives>0){
				f_Lives-=1;
				m_AddBall();
				m_PlaySFX(19,1.0f,1.0f,0.0f);
			}
			if(pedeFlag==0 && f_Pedes>0){
				m_AddPede((int)(bb_random.bb_random_Rnd2(6.0f,12.0f)),(int)(bb_random.bb_random_Rnd2(1.0f,8.0f)),4);
				pedeFlag=1;
			}
			if(pedeFlag==0 && f_Pedes==0){
				f_GameStage=11;
				m_PlaySFX(36,1.0f,1.0f,0.0f);
			}
			// The timer starts another wave when it goes negative, even while one is alive. A new
			// wave starts at y -16, under 48, so the next frame puts the timer back to 250.
			f_PedeRelease-=1;
			if(f_PedeRelease<0 && f_Pedes>0){
				m_AddPede((int)(bb_random.bb_random_Rnd2(6.0f,12.0f)),(int)(bb_random.bb_random_Rnd2(1.0f,8.0f)),4);
			}
			f_Shrooms=0;
		}
		m_ResetDraw();
		if(f_GameStage==11){
			// Pods are objects in play other than balls. Stage 11 waits until they are all gone,
			// then pays 100 per ball times f_Carry; for example, one ball carried twice gives 200.
			// The carry badges 16 to 18 go with streaks of 1 to 3.
			if(slotIndex-bonusCount>0){
				m_SetSize(2.0f,-3717.0f);
				m_SetCol(100.0f,255.0f,100.0f,0.8f);
				m_Text(0.5f*bb_.bb__jscrw,0.5f*bb_.bb__jscrh,"Now drop the Pods",1.0f,1.0f);
				if(bonusCount>0){
					m_SetCol(100.0f,180.0f,255.0f,0.8f);
					m_Text(0.5f*bb_.bb__jscrw,0.7f*bb_.bb__jscrh,"Ball Bonus!",1.0f,1.0f);
				}
			}
			if(slotIndex-bonusCount==0){
				if(bonusCount>0){
					f_Score+=bonusCount*100*f_Carry;
					m_PlaySFX(19,1.0f,1.0f,0.0f);
					m_PlaySFX(34,1.0f,1.0f,0.0f);
				}
				if(f_Carry==1){
					m_GiveBadge(16);
				}
				if(f_Carry==2){
					m_GiveBadge(17);
				}
				if(f_Carry==3){
					m_GiveBadge(18);
				}
				f_GameStage=12;
				f_GameStep=15;
				m_PlaySFX(20,1.0f,1.0f,0.0f);
			}
		}
		if(f_GameStage==12){
			f_GameStep-=1;
			if(bonusCount>0){
				m_SetSize(2.0f,-3717.0f);
				m_SetCol(100.0f,180.0f,255.0f,0.8f);
				m_Text(0.5f*bb_.bb__jscrw,0.7f*bb_.bb__jscrh,"Ball Bonus!",1.0f,1.0f);
			}
			if(f_Shrooms>0){
				m_SetSize(2.0f,-3717.0f);
				m_SetCol(100.0f,180.0f,255.0f,0.8f);
				m_Text(0.5f*bb_.bb__jscrw,0.8f*bb_.bb__jscrh,"Mushroom Bonus",1.0f,1.0f);
				m_Text(0.5f*bb_.bb__jscrw,32.0f+bb_.bb__jscrh*0.8f,String.valueOf(f_Shrooms)+"x25="+String.valueOf(f_Shrooms*25),1.0f,1.0f);
			}
			// Every 7 frames one mushroom is cleared for 25 points. Any launched ball is put back
			// into the held state so it rides the paddle into the next level. When no mushroom is
			// left, the stage advances.
			if(f_GameStep<1){
				f_GameStep=7;
				delta=0;
				for(scanIndex=0;scanIndex<=199;scanIndex=scanIndex+1){
					if(f_Grid[scanIndex*10]>0.0f){
						if(delta==0 && (f_Grid[scanIndex*10+5]==5.0f || f_Grid[scanIndex*10+5]==6.0f || f_Grid[scanIndex*10+5]==7.0f || f_Grid[scanIndex*10+5]==8.0f)){
							f_Grid[scanIndex*10+5]=0.0f;
							f_Grid[scanIndex*10]=0.0f;
							delta=1;
							m_PlaySFX((int)(bb_random.bb_random_Rnd2(14.0f,15.9f)),bb_random.bb_random_Rnd2(0.8f,1.2f),1.0f,0.0f);
							f_Score+=25;
							f_Shrooms+=1;
						}
						if(f_Grid[scanIndex*10+5]==17.0f){
							f_Grid[scanIndex*10+5]=18.0f;
						}
					}
				}
				if(delta==0){
					f_GameStage=13;
				}
			}
		}
		if(f_GameStage==13){
			// The level rises, the spawn phase restarts with a 60-frame delay, and f_Carry counts
			// one more round survived. A ball is added only if none remain.
			f_Level+=1;
			f_GameStage=0;
			f_GameStep=60;
			m_NewRound();
			f_Carry+=1;
			if(slotIndex==0){
				m_AddBall();
			}
		}
		hitCount=0;
		for(scanIndex=0;scanIndex<=9;scanIndex=scanIndex+1){
			// A touch points the paddle at that x and sets input mode 0. Here hitCount becomes a
			// "touching" flag for the launch check below.
			if(f_td[scanIndex]>0){
				f_apx=(float)(f_tx[scanIndex]);
				bb_.bb__keys=0;
				hitCount=1;
			}
		}
		if(bb_.bb__keys==0 && f_Paused==0){
			f_apx=(float)(f_mx);
		}
		if(f_Launch>0){
			f_Launch-=1;
		}
		if(hitCount==0){
			f_mdis=0;
		}
		// Held balls are launched only when nothing is in motion. A touch, an action key or the
		// f_Launch countdown reaching 1 can trigger it, and the pointer latch makes one press
		// launch once.
		if(f_GameStage==10 && bitsCursor==0 && (hitCount==1 || m_PlayKey(10)!=0 || m_PlayKey(11)!=0 || m_PlayKey(12)!=0 || m_PlayKey(13)!=0 || m_PlayKey(14)!=0 || m_PlayKey(15)!=0 || m_PlayKey(16)!=0 || f_Launch==1) && f_mdis==0){
			f_mdis=1;
			for(scanIndex=0;scanIndex<=199;scanIndex=scanIndex+1){
				if(f_Grid[scanIndex*10+5]==18.0f){
					f_Grid[scanIndex*10+5]=17.0f;
					m_PlaySFX(5,1.0f,1.0f,0.0f);
				}
			}
		}
		// Tilt steering sets the speed directly: for example, a smoothed tilt of 0.25 at
		// sensitivity 4 gives 0.25*4*8 = 8 units per frame.
		if(f_J_Accel==1 && bb_.bb__iCadeControls==0){
			bb_.bb__keys=2;
			f_spx=f_J_AXU*f_J_AS*8.0f;
		}
		// Keys add 2 per frame while held and take 2 back per frame after release. Speeds under 2
		// stop dead, and all speeds are capped at a fortieth of the width (12 on a 480-wide
		// screen).
		if(m_PlayKey(3)!=0){
			f_spx-=2.0f;
			bb_.bb__keys=1;
		}
		if(m_PlayKey(5)!=0){
			f_spx+=2.0f;
			bb_.bb__keys=1;
		}
		if(m_PlayKey(3)==0 && f_spx<0.0f && bb_.bb__keys==1){
			f_spx+=2.0f;
		}
		if(m_PlayKey(5)==0 && f_spx>0.0f && bb_.bb__keys==1){
			f_spx-=2.0f;
		}
		if(f_spx>-2.0f && f_spx<2.0f && bb_.bb__keys==1){
			f_spx=0.0f;
		}
		if(f_spx<-(bb_.bb__jscrw/40.0f)){
			f_spx=-(bb_.bb__jscrw/40.0f);
		}
		if(f_spx>bb_.bb__jscrw/40.0f){
			f_spx=bb_.bb__jscrw/40.0f;
		}
		// The target stays 16 from each edge. The paddle moves 16 units per frame toward it and
		// snaps on once it is within 16.
		f_apx+=f_spx;
		if(f_apx<16.0f){
			f_apx=16.0f;
		}
		if(f_apx>bb_.bb__jscrw-16.0f){
			f_apx=bb_.bb__jscrw-16.0f;
		}
		if(f_apx<f_px){
			f_px-=16.0f;
		}
		if(f_apx>f_px){
			f_px+=16.0f;
		}
		if(bb_math.bb_math_Abs2(f_apx-f_px)<16.0f){
			f_px=f_apx;
		}
		m_SetCol(160.0f,255.0f,160.0f,0.8f);
		m_Rect(f_px-(float)(f_pw*16),(float)(f_py-6),(float)(f_pw*32),12.0f);
		for(scanIndex=0;scanIndex<=99;scanIndex=scanIndex+1){
			// Particles fall with 0.3 of gravity per frame and turn 4 degrees. Alpha is life times
			// 0.0083, so a 120-frame particle starts at almost full opacity and fades out.
			if(f_Part[scanIndex*10]>0.0f){
				f_Part[scanIndex*10]=f_Part[scanIndex*10]-1.0f;
				f_Part[scanIndex*10+1]=f_Part[scanIndex*10+1]+f_Part[scanIndex*10+3];
				f_Part[scanIndex*10+2]=f_Part[scanIndex*10+2]+f_Part[scanIndex*10+4];
				f_Part[scanIndex*10+4]=f_Part[scanIndex*10+4]+0.3f;
				f_Part[scanIndex*10+5]=f_Part[scanIndex*10+5]+4.0f;
				m_SetRot(f_Part[scanIndex*10+5]);
				float t_fd2=f_Part[scanIndex*10]*0.0083f;
				if(t_fd2<0.0f){
					t_fd2=0.0f;
				}
				m_SetCol(255.0f,255.0f,255.0f,t_fd2);
				m_DrawImg(96,f_Part[scanIndex*10+1],f_Part[scanIndex*10+2],f_Part[scanIndex*10+6]);
			}
		}
		m_ResetDraw();
		// The shown score closes a sixth of the gap each frame, using integer division, and snaps
		// within 6; for example, 0 toward 60 becomes 10.
		f_ShowScore-=(f_ShowScore-f_Score)/6;
		if(bb_math.bb_math_Abs(f_ShowScore-f_Score)<6){
			f_ShowScore=f_Score;
		}
		m_SetCol(100.0f,255.0f,100.0f,0.8f);
		m_SetSize(2.0f,-3717.0f);
		m_Text(0.5f*bb_.bb__jscrw,bb_.bb__jscrh-16.0f,m_rstr(f_ShowScore,8,"0"),1.0f,1.0f);
		m_Text(0.5f*bb_.bb__jscrw,16.0f,"Pedes "+String.valueOf(f_Pedes)+"   "+String.valueOf(f_Lives)+" Lives",1.0f,1.0f);
		return 0;
	}
	public int m_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
		// Queues the rect so it is seen, then reports whether any touch lies strictly inside it.
		// The box is from its top-left corner, unlike m_Button, which centres it.
		m_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fo=0;
		for(scanIndex=0;scanIndex<=9;scanIndex=scanIndex+1){
			if(f_td[scanIndex]!=0 && f_tx[scanIndex]>t_fx && f_ty[scanIndex]>t_fy && f_tx[scanIndex]<t_fx+t_fw && f_ty[scanIndex]<t_fy+t_fh){
				t_fo=1;
			}
		}
		return t_fo;
	}
	public int m_PauseMenu(){
		m_ResetDraw();
		// The dimming is proportional to how far the panel has slid, |PausedIn| over 0.8 of the
		// height, so it fades in with the panel.
		m_SetCol(0.0f,0.0f,0.0f,bb_math.bb_math_Abs(f_PausedIn)/(bb_.bb__jscrh*0.80f));
		m_Rect(0.0f,0.0f,bb_.bb__jscrw,bb_.bb__jscrh);
		// The panel slides 24 units per frame: down to mid-screen while PausedMove is 1, and up to
		// -64 while it is -1. Paused clears once the panel is above -32, so play resumes only
		// after it has left.
		if(f_PausedMove==1 && (float)(f_PausedIn)<bb_.bb__jscrh/2.0f){
			f_PausedIn+=24;
		}
		if(f_PausedMove==-1 && f_PausedIn>-64){
			f_PausedIn-=24;
		}
		if(f_PausedMove==-1 && f_PausedIn<-32){
			f_Paused=0;
		}
		m_ResetDraw();
		if(f_Orientation==1){
			m_SetCol(255.0f,255.0f,10.0f,0.6f);
			m_Rect(bb_.bb__jscrw/2.0f-128.0f,(float)(f_PausedIn-64),256.0f,8.0f);
			m_SetCol(255.0f,150.0f,10.0f,0.7f);
			m_Rect(bb_.bb__jscrw/2.0f-140.0f,(float)(f_PausedIn-52),280.0f,104.0f);
			m_SetCol(10.0f,150.0f,255.0f,0.6f);
			m_Rect(bb_.bb__jscrw/2.0f-128.0f,(float)(f_PausedIn+56),256.0f,8.0f);
		}
		if(f_Orientation==0){
			m_SetCol(255.0f,255.0f,10.0f,0.6f);
			m_Rect(bb_.bb__jscrw/2.0f-96.0f,(float)(f_PausedIn-92),192.0f,8.0f);
			m_SetCol(255.0f,150.0f,10.0f,0.7f);
			m_Rect(bb_.bb__jscrw/2.0f-128.0f,(float)(f_PausedIn-80),256.0f,160.0f);
			m_SetCol(10.0f,150.0f,255.0f,0.6f);
			m_Rect(bb_.bb__jscrw/2.0f-96.0f,(float)(f_PausedIn+84),192.0f,8.0f);
		}
		m_SetSize(2.0f,-3717.0f);
		m_SetCol(50.0f,50.0f,250.0f,1.0f);
		// The middle icon resumes. Paused stays 1 until the slide-out finishes.
		if(m_Button(97,bb_.bb__jscrw/2.0f,(float)(f_PausedIn),3)!=0 && f_mdis==0){
			f_Paused=1;
			f_PausedMove=-1;
			f_mdis=1;
			m_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		// f_PausedMenu is the keyboard focus: -1 quit, 0 resume, 1 sound. A larger highlight frame
		// is drawn on the focused icon.
		if(f_PausedMenu==0){
			m_SetSize(2.5f,-3717.0f);
			m_SetCol(255.0f,255.0f,100.0f,1.0f);
			m_DrawImg(97,bb_.bb__jscrw/2.0f,(float)(f_PausedIn),6.0f);
			if(m_PlayKey(10)!=0 && f_kdis==0){
				f_Paused=1;
				f_PausedMove=-1;
				f_kdis=1;
				m_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if((m_PlayKey(3)!=0 || m_PlayKey(0)!=0) && f_kdis==0){
				f_PausedMenu=-1;
				f_kdis=1;
				m_PlaySFX(98,0.8f,0.5f,0.0f);
			}
			if(m_PlayKey(5)!=0 && f_kdis==0){
				f_PausedMenu=1;
				f_kdis=1;
				m_PlaySFX(98,1.2f,0.5f,0.0f);
			}
		}
		m_SetSize(2.0f,-3717.0f);
		m_SetCol(255.0f,50.0f,50.0f,1.0f);
		cursorX=(int)(bb_.bb__jscrw/2.0f-140.0f);
		cursorY=f_PausedIn-64;
		if(f_Orientation==0){
			cursorX=(int)(bb_.bb__jscrw/2.0f-96.0f);
			cursorY=f_PausedIn-96;
		}
		// Quitting hides the panel at once and sets f_EndofGame, so m_GameOver runs and later
		// records the score.
		if(m_Button(97,(float)(cursorX),(float)(cursorY),1)!=0 && f_mdis==0){
			f_Paused=0;
			f_PausedMove=-1;
			f_PausedIn=-64;
			f_EndofGame=1;
			f_mdis=1;
			m_PlaySFX(98,0.5f,0.5f,0.0f);
		}
		if(f_PausedMenu==-1){
			m_SetSize(2.5f,-3717.0f);
			m_SetCol(255.0f,255.0f,100.0f,1.0f);
			m_DrawImg(97,(float)(cursorX),(float)(cursorY),6.0f);
			if(m_PlayKey(10)!=0 && f_kdis==0){
				f_Paused=0;
				f_PausedMove=-1;
				f_PausedIn=-64;
				f_EndofGame=1;
				f_mdis=1;
				f_kdis=1;
				m_PlaySFX(98,0.5f,0.5f,0.0f);
			}
			if((m_PlayKey(5)!=0 || m_PlayKey(8)!=0) && f_kdis==0){
				f_PausedMenu=0;
				f_kdis=1;
				m_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		m_SetSize(2.0f,-3717.0f);
		m_SetCol(50.0f,250.0f,50.0f,1.0f);
		selection=4;
		if(f_Set[5]==0){
			selection=5;
		}
		cursorX=(int)(bb_.bb__jscrw/2.0f+140.0f);
		cursorY=f_PausedIn-64;
		if(f_Orientation==0){
			cursorX=(int)(bb_.bb__jscrw/2.0f+96.0f);
			cursorY=f_PausedIn-96;
		}
		if(m_Button(97,(float)(cursorX),(float)(cursorY),selection)!=0 && f_mdis==0){
			if(bb_.bb__HasMusic==1){
				f_Set[5]=(f_Set[5]+1)%4;
			}
			if(bb_.bb__HasMusic==0){
				f_Set[5]=1-f_Set[5];
				if(f_Set[5]<0 || f_Set[5]>1){
					f_Set[5]=0;
				}
			}
			f_mdis=1;
			m_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(f_Set[5]>0 && f_Set[5]<4 && bb_.bb__HasMusic==1){
			m_SetSize(1.5f,-3717.0f);
			m_SetCol(180.0f,255.0f,255.0f,1.0f);
			m_DrawImg(97,(float)(cursorX+20),(float)(cursorY),(float)(f_Set[5]+7));
		}
		if(f_PausedMenu==1){
			m_SetSize(2.5f,-3717.0f);
			m_SetCol(255.0f,255.0f,100.0f,1.0f);
			m_DrawImg(97,(float)(cursorX),(float)(cursorY),6.0f);
			if(m_PlayKey(10)!=0 && f_kdis==0){
				f_Set[5]=(f_Set[5]+1)%4;
				f_kdis=1;
				m_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if((m_PlayKey(3)!=0 || m_PlayKey(8)!=0) && f_kdis==0){
				f_PausedMenu=0;
				f_kdis=1;
				m_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		m_ResetDraw();
		// Eight touch boxes along the bottom set the tilt sensitivity from 1 to 8; boxes up to the
		// current value are lit. The value goes into f_Set[2] and is kept at the next save.
		for(shroomIndex=1;shroomIndex<=8;shroomIndex=shroomIndex+1){
			m_SetCol(0.0f,80.0f,0.0f,0.6f);
			if(f_J_AS>=(float)(shroomIndex)){
				m_SetCol(100.0f,255.0f,100.0f,0.6f);
			}
			if(m_Touch((float)((shroomIndex+1)*32),bb_.bb__jscrh-64.0f,28.0f,28.0f)!=0){
				f_J_AS=(float)(shroomIndex);
				f_Set[2]=shroomIndex;
			}
		}
		if(m_PlayKey(99)!=0 && f_kdis==0){
			f_kdis=1;
			f_Paused=1;
			f_PausedMove=-1;
			m_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	public int m_InGame(){
		// Resets f_MenuIn so the menu slides in again after the game. The back key or the top-left
		// icon opens the pause panel with focus on resume, and the panel is only drawn and handled
		// while paused.
		m_ResetDraw();
		f_MenuIn=-32;
		if(m_PlayKey(99)!=0 && f_Paused==0){
			f_kdis=1;
			f_Paused=1;
			f_PausedMove=1;
			f_PausedMenu=0;
			m_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_Button(97,16.0f,16.0f,0)!=0 && f_Paused==0){
			f_Paused=1;
			f_PausedMove=1;
			f_mdis=1;
			f_PausedMenu=0;
			m_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(f_Paused==1){
			m_PauseMenu();
		}
		return 0;
	}
	public int m_LoadGame(){
		// Clears all objects and sets lives, level and paddle. The wave count is set after
		// m_NewRound, overriding it: type 1 gives 1, type 2 gives 2, and type 3 gives 4.
		f_Score=0;
		f_EndofGame=0;
		f_Ending=0;
		f_GameMode=10;
		for(scanIndex=0;scanIndex<=1999;scanIndex=scanIndex+1){
			f_Grid[scanIndex]=0.0f;
		}
		f_px=bb_.bb__jscrw*0.5f;
		f_pw=2;
		f_apx=bb_.bb__jscrw*0.5f;
		f_spx=0.0f;
		f_Lives=3;
		f_Level=1;
		f_GameStage=0;
		f_GameStep=30;
		m_NewRound();
		f_mdis=1;
		f_Carry=1;
		f_Pedes=f_GameType;
		if(f_Pedes==3){
			f_Pedes=4;
		}
		f_PedeRelease=250;
		// The paddle sits 96 units above the bottom, or 128 in portrait, and in portrait never
		// higher than the width. For example, a landscape height of 320 gives 224, and a portrait
		// of 320x480 gives 352.
		f_py=(int)(bb_.bb__jscrh-48.0f);
		if(f_Orientation==0){
			f_py-=32;
		}
		f_J_Accel=0;
		f_J_Accel=1;
		f_py-=48;
		if(f_Orientation==0 && f_py<bb_.bb__jscrw){
			f_py=(int)(bb_.bb__jscrw);
		}
		f_Drunk=0;
		m_AddBall();
		return 0;
	}
	public String m_MyNth(){
		String t_fout="";
		// Sets the shared scanIndex to the 1-based rank of the first row the score equals or
		// beats, or 0 if it beats none; m_GameOver reads scanIndex after calling this. For
		// example, [500,300,...] with 300 gives "2nd".
		scanIndex=0;
		for(shroomIndex=0;shroomIndex<=9;shroomIndex=shroomIndex+1){
			if(f_Score>=f_High[(f_GameType-1)*10+shroomIndex] && scanIndex==0){
				scanIndex=shroomIndex+1;
			}
		}
		int t_=scanIndex;
		if(t_==1){
			t_fout="1st!";
		}else{
			if(t_==2){
				t_fout="2nd";
			}else{
				if(t_==3){
					t_fout="3rd";
				}else{
					if(t_==4){
						t_fout="4th";
					}else{
						if(t_==5){
							t_fout="5th";
						}else{
							if(t_==6){
								t_fout="6th";
							}else{
								if(t_==7){
									t_fout="7th";
								}else{
									if(t_==8){
										t_fout="8th";
									}else{
										if(t_==9){
											t_fout="9th";
										}else{
											if(t_==10){
												t_fout="10th";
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
		return t_fout;
	}
	public int m_GameOver(){
		// f_Ending counts frames since the game ended. The dimming reaches 0.7 at frame 28, and
		// the bars and title slide in 12 units per frame, stopping at 45 percent of the height.
		if(f_Ending>0){
			float t_floaty=(float)(f_Ending)/40.0f;
			if(t_floaty>0.7f){
				t_floaty=0.7f;
			}
			m_SetCol(0.0f,0.0f,0.0f,t_floaty);
			m_Rect(-1.0f,-1.0f,bb_.bb__jscrw+2.0f,bb_.bb__jscrh+2.0f);
			cursorY=f_Ending*12;
			if(cursorY>bb_.bb__jscrh*0.45f){
				cursorY=(int)(bb_.bb__jscrh*0.45f);
			}
			m_ResetDraw();
			m_SetCol(255.0f,255.0f,0.0f,0.5f);
			m_Rect(-1.0f,bb_.bb__jscrh*0.45f-8.0f,(float)(cursorY*2),16.0f);
			m_SetCol(255.0f,128.0f,0.0f,0.5f);
			m_Rect(bb_.bb__jscrw-(float)(cursorY*2),bb_.bb__jscrh*0.55f-8.0f,(float)(cursorY*2+1),16.0f);
			m_ResetDraw();
			m_SetSize(4.0f,-3717.0f);
			m_SetCol(255.0f,180.0f,180.0f,1.0f);
			m_Text(0.35f*bb_.bb__jscrw,(float)(cursorY),"GAME",1.0f,1.0f);
			m_Text(0.65f*bb_.bb__jscrw,bb_.bb__jscrh-(float)(cursorY),"OVER",1.0f,1.0f);
			m_MyNth();
			// Only a score that makes the top ten shows the new-highscore banner with its rank.
			if(scanIndex>0){
				m_SetSize(1.0f,-3717.0f);
				m_SetCol(0.0f,125.0f,255.0f,0.5f);
				m_Rect(bb_.bb__jscrw*0.35f,bb_.bb__jscrh-(float)(cursorY)/1.5f-16.0f,bb_.bb__jscrw*0.3f,32.0f);
				m_SetSize(2.0f,-3717.0f);
				m_SetCol(100.0f,255.0f,100.0f,1.0f);
				m_Text(bb_.bb__jscrw*0.5f,bb_.bb__jscrh-(float)(cursorY)/1.5f,"New Highscore\\n           "+m_MyNth(),0.5f,2.0f);
			}
		}
		// At frame 90 the game switches to mode 2 to record the score. Setting f_Ending to 75 lets
		// the menu fade the screen out at 2 per frame over about 38 frames.
		if(f_GameMode==10){
			f_Ending+=1;
			if(f_Ending==90){
				f_GameMode=2;
				f_Ending=75;
			}
		}
		if(f_GameMode<10){
			f_Ending-=2;
			if(f_Ending<0){
				f_Ending=0;
			}
		}
		return 0;
	}
	public int m_CreditBox(){
		m_ResetDraw();
		m_SetCol(255.0f,125.0f,0.0f,0.8f);
		m_Rect(bb_.bb__jscrw*0.1f,bb_.bb__jscrh*0.2f,bb_.bb__jscrw*0.8f,bb_.bb__jscrh*0.6f);
		m_SetCol(100.0f,0.0f,0.0f,0.8f);
		m_Rect(bb_.bb__jscrw*0.12f,bb_.bb__jscrh*0.22f,bb_.bb__jscrw*0.76f,bb_.bb__jscrh*0.56f);
		m_SetCol(255.0f,255.0f,255.0f,1.0f);
		cursorY=0;
		m_SetSize(1.5f,-3717.0f);
		if(f_Orientation==0){
			m_SetSize(1.5f,-3717.0f);
		}
		m_Text(bb_.bb__jscrw*0.5f,(float)(cursorY)+bb_.bb__jscrh*0.24f,"A Game By",1.0f,0.0f);
		cursorY+=20;
		m_Text(bb_.bb__jscrw*0.5f,(float)(cursorY)+bb_.bb__jscrh*0.24f,"Pat Sample",1.0f,0.0f);
		cursorY+=20;
		m_Text(bb_.bb__jscrw*0.5f,(float)(cursorY)+bb_.bb__jscrh*0.24f,"pixelstudio.example",1.0f,0.0f);
		cursorY+=40;
		m_Text(bb_.bb__jscrw*0.5f,(float)(cursorY)+bb_.bb__jscrh*0.24f,"Created using",1.0f,0.0f);
		cursorY+=20;
		m_Text(bb_.bb__jscrw*0.5f,(float)(cursorY)+bb_.bb__jscrh*0.24f,"Monkey",1.0f,0.0f);
		cursorY+=20;
		m_Text(bb_.bb__jscrw*0.5f,(float)(cursorY)+bb_.bb__jscrh*0.24f,"MonkeyCoder.co.nz",1.0f,0.0f);
		cursorY+=40;
		// Any fresh press closes the credits; the latch keeps that same press from also working a
		// menu button.
		if(f_mdAll>0 && f_mdis==0){
			f_mdis=1;
			f_CreditsOn=0;
			m_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		return 0;
	}
	public String m_BadgeID(int t_fn){
		// Returns "name|detail" for badges 0 to 19 and an empty string otherwise. Ids 0 to 7 are
		// pod bounces by colour, 8 to 15 pod bursts, 16 to 18 ball carries, and 19 the skill shot,
		// matching the ids m_Game awards.
		String t_=String.valueOf(t_fn);
		if(t_.equals("0")){
			return "Red Pod|Bounced a Red Pod\\noff your Paddle.";
		}else{
			if(t_.equals("1")){
				return "Orange Pod|Bounced an Orange Pod\\noff your Paddle.";
			}else{
				if(t_.equals("2")){
					return "Yellow Pod|Bounced a Yellow Pod\\noff your Paddle.";
				}else{
					if(t_.equals("3")){
						return "Green Pod|Bounced a Green Pod\\noff your Paddle.";
					}else{
						if(t_.equals("4")){
							return "Cyan Pod|Bounced a Cyan Pod\\noff your Paddle.";
						}else{
							if(t_.equals("5")){
								return "Blue Pod|Bounced a Blue Pod\\noff your Paddle.";
							}else{
								if(t_.equals("6")){
									return "Pink Pod|Bounced a Pink Pod\\noff your Paddle.";
								}else{
									if(t_.equals("7")){
										return "White Pod|Bounced a White Pod\\noff your Paddle.";
									}else{
										if(t_.equals("8")){
											return "Red Destruction|Bounced a Red Pod\\noff your Paddle\\nuntil it burst.";
										}else{
											if(t_.equals("9")){
												return "Orange Destruction|Bounced an Orange Pod\\noff your Paddle\\nuntil it burst.";
											}else{
												if(t_.equals("10")){
													return "Yellow Destruction|Bounced a Yellow Pod\\noff your Paddle\\nuntil it burst.";
												}else{
													if(t_.equals("11")){
														return "Green Destruction|Bounced a Green Pod\\noff your Paddle\\nuntil it burst.";
													}else{
														if(t_.equals("12")){
															return "Cyan Destruction|Bounced a Cyan Pod\\noff your Paddle\\nuntil it burst.";
														}else{
															if(t_.equals("13")){
																return "Blue Destruction|Bounced a Blue Pod\\noff your Paddle\\nuntil it burst.";
															}else{
																if(t_.equals("14")){
																	return "Pink Destruction|Bounced a Pink Pod\\noff your Paddle\\nuntil it burst.";
																}else{
																	if(t_.equals("15")){
																		return "White Destruction|Bounced a White Pod\\noff your Paddle\\nuntil it burst.";
																	}else{
																		if(t_.equals("16")){
																			return "Ball Bonus|Carried a ball through to\\nthe next round.";
																		}else{
																			if(t_.equals("17")){
																				return "Ball Double Bonus|Carried a ball through\\ntwo rounds.";
																			}else{
																				if(t_.equals("18")){
																					return "Ball Triple Bonus|Carried the same ball through\\nthree rounds!";
																				}else{
																					if(t_.equals("19")){
																						return "Skill Shot|Avoided all Mushrooms,\\nand hit a Centipede first.";
																					}else{
																						return "";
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
	}
	public String m_BadgeName(int t_fn){
		// Takes the text before the "|" from m_BadgeID.
		return bb_std_lang.split(m_BadgeID(t_fn),"|")[0];
	}
	public String m_BadgeDetail(int t_fn){
		// Takes the text after the "|", which holds the two-character line breaks that m_Text
		// splits on.
		return bb_std_lang.split(m_BadgeID(t_fn),"|")[1];
	}
	public int m_BadgesBox(){
		m_ResetDraw();
		m_SetCol(255.0f,125.0f,0.0f,0.8f);
		m_Rect(bb_.bb__jscrw*0.1f,-1.0f,bb_.bb__jscrw*0.8f,bb_.bb__jscrh+2.0f);
		m_SetCol(100.0f,0.0f,0.0f,0.8f);
		m_Rect(bb_.bb__jscrw*0.12f,-1.0f,bb_.bb__jscrw*0.76f,bb_.bb__jscrh+2.0f);
		m_SetCol(255.0f,255.0f,255.0f,1.0f);
		// The scroll target never goes above 0. Keys move it 16 per frame, and dragging moves it
		// 1.5 times the pointer's movement. The shown offset eases a sixth of the way toward the
		// target each frame.
		cursorY=(int)(f_BadgesScr);
		badgeHit=-1;
		if(m_PlayKey(0)!=0){
			f_BadgesAimScr-=16.0f;
		}
		if(m_PlayKey(8)!=0){
			f_BadgesAimScr+=16.0f;
		}
		if(f_BadgesAimScr>0.0f){
			f_BadgesAimScr=0.0f;
		}
		if(f_md>0 && f_mx>bb_.bb__jscrw*0.12f){
			// The drag delta is the previous y minus the current y, so dragging up 10 units lowers
			// the target by 15 and moves the list up.
			delta=f_mwy-f_my;
			f_BadgesAimScr-=(float)(delta)*1.5f;
		}
		f_BadgesScr-=(f_BadgesScr-f_BadgesAimScr)/6.0f;
		if(bb_math.bb_math_Abs2(f_BadgesScr-f_BadgesAimScr)<6.0f){
			f_BadgesScr=f_BadgesAimScr;
		}
		// Rows are 72 apart, and only those within 72 of the screen are drawn. Names of unearned
		// badges are half transparent, and only earned badges get an icon that can be pressed.
		for(slotIndex=0;slotIndex<=19;slotIndex=slotIndex+1){
			if(cursorY>-72 && cursorY<bb_.bb__jscrh+72.0f){
				m_SetSize(2.0f,-3717.0f);
				m_Alpha(0.5f);
				if(f_Badge[slotIndex]==true){
					m_Alpha(1.0f);
				}
				m_Text(0.18f*bb_.bb__jscrw,(float)(cursorY+16),m_BadgeName(slotIndex),0.0f,0.0f);
				if(f_Badge[slotIndex]==true){
					m_SetSize(1.0f,-3717.0f);
					if(m_Button(80,bb_.bb__jscrw*0.8f,(float)(cursorY+32),slotIndex)!=0){
						badgeHit=slotIndex;
					}
				}
			}
			cursorY+=72;
		}
		// Pressing an earned icon shows a panel with a large icon and the badge's detail text.
		if(badgeHit>-1){
			m_SetCol(0.0f,40.0f,80.0f,0.7f);
			m_Rect(-1.0f,bb_.bb__jscrh*0.5f-120.0f,bb_.bb__jscrw+2.0f,320.0f);
			m_SetCol(255.0f,255.0f,255.0f,1.0f);
			m_SetSize(3.0f,-3717.0f);
			m_DrawImg(80,bb_.bb__jscrw*0.5f,bb_.bb__jscrh*0.5f,(float)(badgeHit));
			m_SetSize(1.5f,-3717.0f);
			m_Text(0.15f*bb_.bb__jscrw,120.0f+bb_.bb__jscrh*0.5f,m_BadgeDetail(badgeHit),0.0f,0.0f);
		}
		return 0;
	}
	public int m_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		// The sheet is always cut into 16x16 frames at the current scale, 128 of them. f_imgd
		// records the given glyph advance (for example 7 by 10) instead of the frame size, because
		// m_Text uses it for spacing. The font also becomes the current one.
		if(f_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(f_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		f_img[t_fi]=bb_graphics.bb_graphics_LoadImage2(t_file,f_J_Retina*16,f_J_Retina*16,128,1);
		f_imgd[t_fi*3]=t_fw;
		f_imgd[t_fi*3+1]=t_fh;
		f_imgd[t_fi*3+2]=128;
		f_J_Font=t_fi;
		return 0;
	}
	public int m_LoadSFX(int t_fs){
		// The number is zero-padded to three digits: 5 loads "sfx/005.wav" and 37 loads
		// "sfx/037.wav".
		if(t_fs<10){
			f_sfx[t_fs]=bb_audio.bb_audio_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
		}
		if((t_fs>9)&&(t_fs<100)){
			f_sfx[t_fs]=bb_audio.bb_audio_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>99){
			f_sfx[t_fs]=bb_audio.bb_audio_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
		}
		return 0;
	}
	// Loads one asset per call, stepping through f_J_Loader until everything is in
	public int m_Loader(){
		// The scale is worked out again on each step, so assets reloaded after a size change use
		// the new device size.
		f_J_Retina=1;
		f_J_RetinaD=1.0f;
		if(bb_graphics.bb_graphics_DeviceWidth()>630 || bb_graphics.bb_graphics_DeviceHeight()>630){
			f_J_Retina=2;
			f_J_RetinaD=0.50f;
		}
		if(bb_graphics.bb_graphics_DeviceWidth()>1230 || bb_graphics.bb_graphics_DeviceHeight()>1230){
			f_J_Retina=4;
			f_J_RetinaD=0.25f;
		}
		int t_=f_J_Loader;
		if(t_==1){
			m_LoadImg(97,"common/icons",32,32,16,1);
		}else{
			if(t_==2){
				m_LoadImg(95,"common/Buttons",64,64,16,1);
			}else{
				if(t_==3){
					m_LoadImg(94,"common/dpad",32,32,16,1);
				}else{
					if(t_==4){
						m_LoadImg(92,"common/icade",64,64,2,1);
					}else{
						if(t_==5){
							m_LoadImg(93,"common/AGAWLogo",256,256,1,1);
						}else{
							if(t_==6){
								m_LoadFont(90,"fonts/editundo",7,10);
							}else{
								if(t_==7){
									m_LoadSFX(1);
								}else{
									if(t_==8){
										m_LoadSFX(95);
									}else{
										if(t_==9){
											m_LoadSFX(98);
										}else{
											if(t_==10){
												m_LoadSFX(99);
											}else{
												if(t_==11){
													m_LoadImg(99,"menu",256,256,4,1);
												}else{
													if(t_==12){
														m_LoadImg(98,"logo",256,128,1,1);
													}else{
														if(t_==13){
															m_LoadImg(96,"parts",8,8,16,1);
														}else{
															if(t_==14){
																m_LoadImg(80,"BadgesA",64,64,64,1);
															}else{
																if(t_==15){
																	m_LoadImg(1,"gfx",32,32,16,1);
																}else{
																	if(t_==16){
																		m_LoadSFX(2);
																	}else{
																		if(t_==17){
																			m_LoadSFX(3);
																		}else{
																			if(t_==18){
																				m_LoadSFX(4);
																			}else{
																				if(t_==19){
																					m_LoadSFX(5);
																				}else{
																					if(t_==20){
																						m_LoadSFX(6);
																					}else{
																						if(t_==21){
																							m_LoadSFX(7);
																						}else{
																							if(t_==22){
																								m_LoadSFX(8);
																							}else{
																								if(t_==23){
																									m_LoadSFX(9);
																								}else{
																									if(t_==24){
																										m_LoadSFX(10);
																									}else{
																										if(t_==25){
																											m_LoadSFX(11);
																										}else{
																											if(t_==26){
																												m_LoadSFX(12);
																											}else{
																												if(t_==27){
																													m_LoadSFX(13);
																												}else{
																													if(t_==28){
																														m_LoadSFX(14);
																													}else{
																														if(t_==29){
																															m_LoadSFX(15);
																														}else{
																															if(t_==30){
																																m_LoadSFX(16);
																															}else{
																																if(t_==31){
																																	m_LoadSFX(17);
																																}else{
																																	if(t_==32){
																																		m_LoadSFX(18);
																																	}else{
																																		if(t_==33){
																																			m_LoadSFX(19);
																																		}else{
																																			if(t_==34){
																																				m_LoadSFX(20);
																																			}else{
																																				if(t_==35){
																																					m_LoadSFX(21);
																																				}else{
																																					if(t_==36){
																																						m_LoadSFX(31);
																																					}else{
																																						if(t_==37){
																																							m_LoadSFX(32);
																																						}else{
																																							if(t_==38){
																																								m_LoadSFX(33);
																																							}else{
																																								if(t_==39){
																																									m_LoadSFX(34);
																																								}else{
																																									if(t_==40){
																																										m_LoadSFX(35);
																																									}else{
																																										if(t_==41){
																																											m_LoadSFX(36);
																																										}else{
																																											if(t_==42){
																																												m_LoadSFX(37);
																																											}else{
																																												if(t_==43){
																																													m_LoadImg(2,"bg",256,256,2,1);
																																												}else{
																																													// After step 43 loading ends. Because f_J_Loader is
																																													// now 0, the increment below is skipped and
																																													// m_OnUpdate starts running screens.
																																													f_J_Loader=0;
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
				}
			}
		}
		// While loading, the screen is forced to the menu unless it is the tap-to-start screen.
		if(f_J_Loader>0 && f_GameMode!=5){
			f_GameMode=1;
		}
		if(f_J_Loader>0){
			f_J_Loader+=1;
		}
		m_WaitStart(1);
		return 0;
	}
	// Like m_Button, but only tests the first touch point
	public int m_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		m_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		int t_fo=0;
		// Sets the shared scanIndex to 0 so only the first touch slot is tested.
		scanIndex=0;
		if(f_tx[scanIndex]>t_fx-(float)(f_imgd[t_fi*3])*f_J_RetinaD*f_J_Scale_X*0.5f && f_tx[scanIndex]<(float)(f_imgd[t_fi*3])*f_J_RetinaD*f_J_Scale_X*0.5f+t_fx && f_ty[scanIndex]>t_fy-(float)(f_imgd[t_fi*3+1])*f_J_RetinaD*f_J_Scale_Y*0.5f && f_ty[scanIndex]<(float)(f_imgd[t_fi*3+1])*f_J_RetinaD*f_J_Scale_Y*0.5f+t_fy && f_mdAll>0){
			t_fo=1;
		}
		return t_fo;
	}
	public int m_ShowBadges(){
		m_ResetDraw();
		// badgeWord holds the 160-unit panel width here. The panel slides in 16 units per frame
		// until x is 0, then after frame 230 slides out the same way; for example, frame 5 is at
		// -80, frame 10 at 0, frame 235 at -80. After frame 240 the slot is freed.
		badgeWord=160;
		for(slotIndex=0;slotIndex<=12;slotIndex=slotIndex+1){
			if(f_BadgeTick[slotIndex]>0){
				f_BadgeTick[slotIndex]+=1;
				cursorX=-badgeWord+f_BadgeTick[slotIndex]*16;
				if(f_BadgeTick[slotIndex]>240-badgeWord/16){
					cursorX=-badgeWord+(240-f_BadgeTick[slotIndex])*16;
				}
				if(cursorX>0){
					cursorX=0;
				}
				if(f_BadgeTick[slotIndex]>240){
					f_BadgeTick[slotIndex]=0;
				}
				m_SetCol(0.0f,0.0f,80.0f,0.8f);
				// Popups stack upward from the bottom, 34 units per slot.
				m_Rect((float)(cursorX),bb_.bb__jscrh-(float)((slotIndex+1)*34),160.0f,32.0f);
				m_SetCol(255.0f,255.0f,255.0f,1.0f);
				m_Text((float)(cursorX+16),4.0f+(bb_.bb__jscrh-(float)((slotIndex+1)*34)),m_BadgeName(f_BadgeGet[slotIndex]),0.0f,0.0f);
				// The badge sheet has 64 frames, so the icon is drawn only for ids below 64.
				if(f_BadgeGet[slotIndex]<64){
					m_SetSize(0.5f,-3717.0f);
					m_DrawImg(80,(float)(cursorX+(badgeWord-16)),bb_.bb__jscrh-(float)((slotIndex+1)*34)+16.0f,(float)(f_BadgeGet[slotIndex]));
					m_SetSize(1.0f,-3717.0f);
				}
			}
		}
		return 0;
	}
	@Override
	public int m_OnUpdate(){
		if(bb_app.bb_app_Millisecs()-f_lmsu>0){
			f_fpsu=1000/(bb_app.bb_app_Millisecs()-f_lmsu);
		}
		f_fpsua=(f_fpsua*9+f_fpsu)/10;
		f_lmsu=bb_app.bb_app_Millisecs();
		f_mwx=f_mx;
		f_mwy=f_my;
		// Pointer positions are turned into virtual units using the scale from the last
		// m_OnRender.
		f_mx=(int)(bb_input.bb_input_MouseX()/f_scaleX);
		f_my=(int)(bb_input.bb_input_MouseY()/f_scaleY);
		// On a fresh press the previous position is set to the current one, so m_BadgesBox's drag
		// starts from zero instead of jumping.
		if(f_md==0 && bb_input.bb_input_MouseDown(0)!=0){
			f_mwx=f_mx;
			f_mwy=f_my;
		}
		f_mdAll=bb_input.bb_input_MouseDown(0);
		f_mdAll2=bb_input.bb_input_MouseHit(0);
		// Touch state is rebuilt every tick. Points that are not down get the off-screen value,
		// and any touch counts as a press in f_mdAll.
		for(scanIndex=0;scanIndex<=9;scanIndex=scanIndex+1){
			f_td[scanIndex]=0;
			f_tx[scanIndex]=-3717;
			f_ty[scanIndex]=-3717;
			if(bb_input.bb_input_TouchDown(scanIndex)!=0){
				f_td[scanIndex]=1;
				f_tx[scanIndex]=(int)(bb_input.bb_input_TouchX(scanIndex)/f_scaleX);
				f_ty[scanIndex]=(int)(bb_input.bb_input_TouchY(scanIndex)/f_scaleY);
				f_mdAll=1;
			}
		}
		f_md=bb_input.bb_input_MouseDown(0);
		// The pointer latch clears only when nothing is pressed, and the key latch only when every
		// control m_PlayKey knows is up.
		if(f_mdAll==0){
			f_mdis=0;
		}
		if(f_mdel>0){
			f_mdel-=1;
		}
		if(m_PlayKey(0)==0 && m_PlayKey(3)==0 && m_PlayKey(5)==0 && m_PlayKey(8)==0 && m_PlayKey(10)==0 && m_PlayKey(11)==0 && m_PlayKey(12)==0 && m_PlayKey(13)==0 && m_PlayKey(14)==0 && m_PlayKey(15)==0 && m_PlayKey(16)==0 && m_PlayKey(17)==0 && m_PlayKey(99)==0){
			f_kdis=0;
		}
		// Back closes the credits or badge list and latches both inputs so the same press does not
		// also act on the menu.
		if(f_kdis==0 && f_mdis==0 && m_PlayKey(99)!=0 && f_GameMode==1 && (f_CreditsOn==1 || f_BadgesOn==1)){
			f_CreditsOn=0;
			f_BadgesOn=0;
			f_kdis=1;
			f_mdis=1;
		}
		// Screens run only once loading is done. Mode 2 records the score and goes back to the
		// menu in the same tick.
		if(f_J_Loader==0){
			int t_=f_GameMode;
			if(t_==1){
				m_Menu();
			}else{
				if(t_==2){
					m_LoadMenu();
					f_GameMode=1;
				}else{
					if(t_==5){
						m_WaitStart(0);
					}else{
						if(t_==10){
							m_Game();
							m_InGame();
						}else{
							if(t_==11){
								m_LoadGame();
							}
						}
					}
				}
			}
			if(f_GameMode==10 && f_EndofGame>0){
				m_GameOver();
			}
			// m_GameOver also runs on the menu so the game-over overlay keeps fading out there.
			if(f_GameMode==1 || f_GameMode==2){
				m_GameOver();
			}
			if(f_GameMode==1 && f_CreditsOn==1){
				m_CreditBox();
			}
			if(f_GameMode==1 && f_BadgesOn==1){
				m_BadgesBox();
			}
		}
		if(f_J_Loader>0){
			m_Loader();
		}
		if(bb_.bb__iCadeControls==1){
			// iCade sends one letter on press and another on release for each button
			do{
				lastChar=bb_input.bb_input_GetChar();
				if(lastChar>0){
					String t_2=String.valueOf(((char)(lastChar)));
					if(t_2.compareTo("W")==0 || t_2.compareTo("w")==0){
						f_but[0]=2;
					}else{
						if(t_2.compareTo("E")==0 || t_2.compareTo("e")==0){
							f_but[0]=0;
						}else{
							if(t_2.compareTo("X")==0 || t_2.compareTo("x")==0){
								f_but[8]=2;
							}else{
								if(t_2.compareTo("Z")==0 || t_2.compareTo("z")==0){
									f_but[8]=0;
								}else{
									if(t_2.compareTo("A")==0 || t_2.compareTo("a")==0){
										f_but[3]=2;
									}else{
										if(t_2.compareTo("Q")==0 || t_2.compareTo("q")==0){
											f_but[3]=0;
										}else{
											if(t_2.compareTo("D")==0 || t_2.compareTo("d")==0){
												f_but[5]=2;
											}else{
												if(t_2.compareTo("C")==0 || t_2.compareTo("c")==0){
													f_but[5]=0;
												}else{
													if(t_2.compareTo("Y")==0 || t_2.compareTo("y")==0){
														f_but[13]=2;
													}else{
														if(t_2.compareTo("T")==0 || t_2.compareTo("t")==0){
															f_but[13]=0;
														}else{
															if(t_2.compareTo("U")==0 || t_2.compareTo("u")==0){
																f_but[14]=2;
															}else{
																if(t_2.compareTo("F")==0 || t_2.compareTo("f")==0){
																	f_but[14]=0;
																}else{
																	if(t_2.compareTo("I")==0 || t_2.compareTo("i")==0){
																		f_but[15]=2;
																	}else{
																		if(t_2.compareTo("M")==0 || t_2.compareTo("m")==0){
																			f_but[15]=0;
																		}else{
																			if(t_2.compareTo("O")==0 || t_2.compareTo("o")==0){
																				f_but[16]=2;
																			}else{
																				if(t_2.compareTo("G")==0 || t_2.compareTo("g")==0){
																					f_but[16]=0;
																				}else{
																					if(t_2.compareTo("H")==0 || t_2.compareTo("h")==0){
																						f_but[10]=2;
																					}else{
																						if(t_2.compareTo("R")==0 || t_2.compareTo("r")==0){
																							f_but[10]=0;
																						}else{
																							if(t_2.compareTo("J")==0 || t_2.compareTo("j")==0){
																								f_but[11]=2;
																							}else{
																								if(t_2.compareTo("N")==0 || t_2.compareTo("n")==0){
																									f_but[11]=0;
																								}else{
																									if(t_2.compareTo("K")==0 || t_2.compareTo("k")==0){
																										f_but[12]=2;
																									}else{
																										if(t_2.compareTo("P")==0 || t_2.compareTo("p")==0){
																											f_but[12]=0;
																										}else{
																											if(t_2.compareTo("L")==0 || t_2.compareTo("l")==0){
																												f_but[17]=2;
																											}else{
																												if(t_2.compareTo("V")==0 || t_2.compareTo("v")==0){
																													f_but[17]=0;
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
								}
							}
						}
					}
				}
			}while(!(lastChar==0));
		}
		// Single-tick presses from the on-screen pad (1) are cleared here, after the screens have
		// read them. Held letter-key presses (2) stay until their release letter arrives.
		for(scanIndex=0;scanIndex<=19;scanIndex=scanIndex+1){
			if(f_but[scanIndex]==1){
				f_but[scanIndex]=0;
			}
		}
		// The on-screen pad shows only in game modes and when bb__iCadeControls is 0. Its position
		// is kept 32 units inside the screen and its size to 8 to 25 tenths, so f_Set[12]=10 draws
		// it at scale 1.0.
		if(bb_.bb__OnScreenControls==1 && f_GameMode>5 && bb_.bb__iCadeControls==0){
			if(f_Set[10]<32){
				f_Set[10]=32;
			}
			if((float)(f_Set[10])>bb_.bb__jscrw-32.0f){
				f_Set[10]=(int)(bb_.bb__jscrw-32.0f);
			}
			if(f_Set[11]<32){
				f_Set[11]=32;
			}
			if((float)(f_Set[11])>bb_.bb__jscrh-32.0f){
				f_Set[11]=(int)(bb_.bb__jscrh-32.0f);
			}
			if(f_Set[12]<8){
				f_Set[12]=8;
			}
			if(f_Set[12]>25){
				f_Set[12]=25;
			}
			f_DPadX=f_Set[10];
			f_DPadY=(int)(bb_.bb__jscrh-(float)(f_Set[11]));
			f_DPadZ=(float)(f_Set[12])/10.0f;
			m_ResetDraw();
			m_SetCol(255.0f,255.0f,255.0f,0.6f);
			m_SetSize(f_DPadZ,-3717.0f);
			// The four arrows sit 32 units times the pad size from its centre and set f_but 3, 0,
			// 8 and 5, which m_PlayKey reads as left, up, down and right. They do nothing while
			// paused.
			if(m_Button(94,(float)(f_DPadX)-32.0f*f_DPadZ,(float)(f_DPadY),4)!=0 && f_Paused==0){
				f_but[3]=1;
			}
			if(m_Button(94,(float)(f_DPadX),(float)(f_DPadY)-32.0f*f_DPadZ,1)!=0 && f_Paused==0){
				f_but[0]=1;
			}
			if(m_Button(94,(float)(f_DPadX),(float)(f_DPadY)+32.0f*f_DPadZ,9)!=0 && f_Paused==0){
				f_but[8]=1;
			}
			if(m_Button(94,(float)(f_DPadX)+32.0f*f_DPadZ,(float)(f_DPadY),6)!=0 && f_Paused==0){
				f_but[5]=1;
			}
			m_DrawImg(94,(float)(f_DPadX),(float)(f_DPadY),5.0f);
			if(f_Paused>0){
				// While paused the pad can be dragged with one finger and resized by pinching with two
				m_SetSize(3.0f,-3717.0f);
				// While paused, one finger on the pad moves it to the touch, with the y stored as
				// a distance from the bottom.
				if(m_Button0(94,(float)(f_DPadX),(float)(f_DPadY),0)!=0 && f_td[1]==0){
					f_Set[10]=f_tx[0];
					f_Set[11]=(int)(bb_.bb__jscrh-(float)(f_ty[0]));
				}
				if(f_td[1]==0){
					subIndex=0;
					freeIndex=0;
				}
				// With two fingers, delta becomes minus the finger gap over 16. The pad size
				// changes by how much that value moved since the last tick, so spreading the
				// fingers makes the pad bigger. For example, a gap going from 64 to 96 changes
				// delta from -4 to -6 and adds 2 tenths. subIndex marks that a baseline exists and
				// resets when the second finger lifts.
				if(f_td[0]!=0 && f_td[1]!=0){
					delta=f_tx[0]-f_tx[1];
					if(f_tx[1]<f_tx[0]){
						delta=f_tx[1]-f_tx[0];
					}
					delta=delta/16;
					if(subIndex==1){
						f_Set[12]=f_Set[12]-(delta-freeIndex);
					}
					freeIndex=delta;
					subIndex=1;
				}
			}
			m_SetSize(1.5f*f_DPadZ,-3717.0f);
			// The two action buttons mirror the pad's x on the right side of the screen and set
			// f_but 10 and 11.
			if(m_Button(94,bb_.bb__jscrw-((float)(f_DPadX)-24.0f*f_DPadZ),(float)(f_DPadY)-24.0f*f_DPadZ,0)!=0){
				f_but[10]=1;
			}
			if(m_Button(94,bb_.bb__jscrw-((float)(f_DPadX)+24.0f*f_DPadZ),(float)(f_DPadY)+24.0f*f_DPadZ,0)!=0){
				f_but[11]=1;
			}
		}
		if(bb_.bb__AccelerometerControls==1 && bb_.bb__iCadeControls==0){
			m_ResetDraw();
			m_SetSize(1.5f,-3717.0f);
			m_SetCol(255.0f,255.0f,255.0f,0.8f);
			// Tilt is measured from the calibrated level and smoothed a quarter of the way each
			// tick, snapping within 0.005. The bottom-left icon makes the current reading the new
			// level, and the dot shows the smoothed tilt at 20 units per unit of tilt.
			f_J_AX=-(f_J_AX_Level-bb_input.bb_input_AccelX());
			f_J_AY=-(f_J_AY_Level-bb_input.bb_input_AccelY());
			f_J_AXU-=(f_J_AXU-f_J_AX)/4.0f;
			f_J_AYU-=(f_J_AYU-f_J_AY)/4.0f;
			if(bb_math.bb_math_Abs2(f_J_AXU-f_J_AX)<0.005f){
				f_J_AXU=f_J_AX;
			}
			if(bb_math.bb_math_Abs2(f_J_AYU-f_J_AY)<0.005f){
				f_J_AYU=f_J_AY;
			}
			if(m_Button(97,24.0f,bb_.bb__jscrh-24.0f,7)!=0){
				f_J_AX_Level=bb_input.bb_input_AccelX();
				f_J_AY_Level=bb_input.bb_input_AccelY();
			}
			m_SetCol(100.0f,255.0f,100.0f,0.6f);
			m_SetSize(1.0f,-3717.0f);
			m_Oval(24.0f+f_J_AXU*20.0f,bb_.bb__jscrh-24.0f+f_J_AYU*20.0f,4.0f,4.0f);
		}
		// When bb__iCadeControls is 1, tilt is zeroed so the paddle follows only keys and buttons.
		if(bb_.bb__iCadeControls==1){
			f_J_AX=0.0f;
			f_J_AXU=0.0f;
			f_J_AY=0.0f;
			f_J_AYU=0.0f;
		}
		if(bb_.bb__DebugMode==1 && f_GameMode!=5){
			m_ResetDraw();
			if(bb_.bb__AccelerometerControls==1 && bb_.bb__iCadeControls==0){
				m_Text(16.0f,0.5f*bb_.bb__jscrh,String.valueOf(f_fpsra),0.0f,0.0f);
			}
			if(bb_.bb__AccelerometerControls==0 || bb_.bb__iCadeControls==1){
				m_Text(16.0f,bb_.bb__jscrh-16.0f,String.valueOf(f_fpsra),0.0f,0.0f);
			}
		}
		// Badge popups are queued last so they draw over every screen.
		m_ShowBadges();
		return 0;
	}
}
