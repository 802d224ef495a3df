/*
 * Window listeners write the static fields, and the game reads them back through the getters each
 * update; typed characters queue only while the keyboard is enabled, and disabling it empties the
 * queue.
 */
package com.RenveRex.C3ntipong;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayDeque;

/**
 * Stand-in for Monkey's input module, fed by the window's keyboard and mouse. Touch point 0
 * follows the mouse. A second finger (touch 1-9), the joystick and the tilt sensor, which a
 * desktop lacks, read 0 or what a test sets.
 */
class bb_input{
	static boolean[] bb_input_keys=new boolean[512];
	static ArrayDeque<Integer> bb_input_typed=new ArrayDeque<Integer>();
	static boolean bb_input_keyboard=false;
	static float bb_input_mouseX=0.0f;
	static float bb_input_mouseY=0.0f;
	static int bb_input_mouseDown=0;
	static int bb_input_hits=0;
	static int[] bb_input_touchDown=new int[10];
	static float[] bb_input_touchX=new float[10];
	static float[] bb_input_touchY=new float[10];
	static float bb_input_joyX=0.0f;
	static float bb_input_joyY=0.0f;
	static int bb_input_joyDown=0;
	static float bb_input_accelX=0.0f;
	static float bb_input_accelY=0.0f;
	static int bb_input_EnableKeyboard(){
		bb_input_keyboard=true;
		return 0;
	}
	static int bb_input_DisableKeyboard(){
		bb_input_keyboard=false;
		bb_input_typed.clear();
		return 0;
	}
	static int bb_input_GetChar(){
		Integer t_char=bb_input_typed.poll();
		return t_char==null ? 0 : t_char;
	}
	static int bb_input_KeyDown(int t_key){
		return bb_input_keys[t_key] ? 1 : 0;
	}
	static float bb_input_JoyX(int t_index,int t_unit){
		return bb_input_joyX;
	}
	static float bb_input_JoyY(int t_index,int t_unit){
		return bb_input_joyY;
	}
	static int bb_input_JoyDown(int t_button,int t_unit){
		return bb_input_joyDown;
	}
	static float bb_input_MouseX(){
		return bb_input_mouseX;
	}
	static float bb_input_MouseY(){
		return bb_input_mouseY;
	}
	static int bb_input_MouseDown(int t_button){
		return bb_input_mouseDown;
	}
	static int bb_input_MouseHit(int t_button){
		return bb_input_hits;
	}
	static int bb_input_TouchDown(int t_index){
		return t_index==0 ? bb_input_mouseDown : bb_input_touchDown[t_index];
	}
	static float bb_input_TouchX(int t_index){
		return t_index==0 ? bb_input_mouseX : bb_input_touchX[t_index];
	}
	static float bb_input_TouchY(int t_index){
		return t_index==0 ? bb_input_mouseY : bb_input_touchY[t_index];
	}
	static float bb_input_AccelX(){
		return bb_input_accelX;
	}
	static float bb_input_AccelY(){
		return bb_input_accelY;
	}
	/**
	 * Java's codes for Enter and Delete become 13 and 46, and the period, which Java codes 46,
	 * becomes 190 in the same set; codes from 256 up are the joystick's.
	 */
	static int bb_input_SetKey(int t_code,boolean t_down){
		if(t_code==KeyEvent.VK_ENTER){
			t_code=13;
		}
		if(t_code==KeyEvent.VK_PERIOD){
			t_code=190;
		}
		if(t_code==KeyEvent.VK_DELETE){
			t_code=46;
		}
		if(t_code<256){
			bb_input_keys[t_code]=t_down;
		}
		return 0;
	}
	static int bb_input_Listen(Component t_c){
		t_c.setFocusable(true);
		t_c.addKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent t_e){
				bb_input_SetKey(t_e.getKeyCode(),true);
			}
			@Override
			public void keyReleased(KeyEvent t_e){
				bb_input_SetKey(t_e.getKeyCode(),false);
			}
			@Override
			public void keyTyped(KeyEvent t_e){
				if(bb_input_keyboard){
					bb_input_typed.add((int)t_e.getKeyChar());
				}
			}
		});
		MouseAdapter t_mouse=new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent t_e){
				mouseMoved(t_e);
				if(t_e.getButton()==MouseEvent.BUTTON1){
					bb_input_mouseDown=1;
					// Presses add up here until bb_app_Step clears them after the update.
					bb_input_hits+=1;
				}
			}
			@Override
			public void mouseReleased(MouseEvent t_e){
				if(t_e.getButton()==MouseEvent.BUTTON1){
					bb_input_mouseDown=0;
				}
			}
			@Override
			public void mouseMoved(MouseEvent t_e){
				bb_input_mouseX=t_e.getX();
				bb_input_mouseY=t_e.getY();
			}
			@Override
			public void mouseDragged(MouseEvent t_e){
				mouseMoved(t_e);
			}
		};
		t_c.addMouseListener(t_mouse);
		t_c.addMouseMotionListener(t_mouse);
		return 0;
	}
}
