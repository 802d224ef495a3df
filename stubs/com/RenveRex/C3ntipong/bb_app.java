/*
 * bb_app_Step runs every tick, called by bb_app_Window's Swing timer or by a test; m_OnCreate runs
 * again whenever bb_app_current changes, so a newly set app is created on its next step.
 */
package com.RenveRex.C3ntipong;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Stand-in for Monkey's runtime and its app module: the update loop, the clock, the save file
 * (system property c3ntipong.save) and a desktop window that shows bb_graphics' device image.
 */
class bb_app{
	static bb_app_App bb_app_current;
	static bb_app_App bb_app_created;
	static int bb_app_rate=60;
	static Timer bb_app_timer;
	static long bb_app_start=System.currentTimeMillis();
	static Path bb_app_SaveFile(){
		return Path.of(System.getProperty("c3ntipong.save","c3ntipong-save.txt"));
	}
	static String bb_app_LoadState(){
		try{
			return Files.readString(bb_app_SaveFile());
		}catch(IOException t_e){
			return "";
		}
	}
	static int bb_app_SaveState(String t_state){
		try{
			Files.writeString(bb_app_SaveFile(),t_state);
		}catch(IOException t_e){
			bb_std_lang.debugLog("SaveState failed: "+t_e);
		}
		return 0;
	}
	static int bb_app_SetUpdateRate(int t_rate){
		bb_app_rate=t_rate;
		if(bb_app_timer!=null){
			bb_app_timer.setDelay(1000/t_rate);
		}
		return 0;
	}
	static int bb_app_Millisecs(){
		return (int)(System.currentTimeMillis()-bb_app_start);
	}
	/**
	 * One tick: m_OnCreate the first time an app is seen, then m_OnUpdate and m_OnRender. Returns
	 * -1 while running, or the exit status once the game has ended through bb_std_lang.error.
	 */
	static int bb_app_Step(){
		try{
			if(bb_app_created!=bb_app_current){
				bb_app_created=bb_app_current;
				bb_app_created.m_OnCreate();
			}
			bb_app_created.m_OnUpdate();
			// Hits are cleared after each update, so the next m_OnUpdate sees only presses since
			// this one.
			bb_input.bb_input_hits=0;
			bb_app_created.m_OnRender();
		}catch(bb_std_lang.Quit t_quit){
			return bb_app_End(t_quit.getMessage());
		}
		return -1;
	}
	/**
	 * A message is an error: printed, status 1. An empty one is a quit: suspend (which saves), 0.
	 */
	static int bb_app_End(String t_message){
		if(t_message.length()>0){
			System.err.println(t_message);
			return 1;
		}
		bb_app_created.m_OnSuspend();
		return 0;
	}
	static int bb_app_Window(){
		EventQueue.invokeLater(()->{
			JFrame t_frame=new JFrame("C3ntipong");
			JPanel t_panel=new JPanel(){
				@Override
				protected void paintComponent(Graphics t_g){
					t_g.drawImage(bb_graphics.bb_graphics_device,0,0,null);
				}
			};
			t_panel.setPreferredSize(new Dimension(480,320));
			t_panel.addComponentListener(new ComponentAdapter(){
				@Override
				public void componentResized(ComponentEvent t_e){
					bb_graphics.bb_graphics_Resize(t_panel.getWidth(),t_panel.getHeight());
				}
			});
			t_frame.addWindowListener(new WindowAdapter(){
				@Override
				public void windowIconified(WindowEvent t_e){
					bb_app_created.m_OnSuspend();
				}
				@Override
				public void windowDeiconified(WindowEvent t_e){
					bb_app_created.m_OnResume();
				}
				@Override
				public void windowClosing(WindowEvent t_e){
					System.exit(bb_app_End(""));
				}
			});
			bb_input.bb_input_Listen(t_panel);
			t_frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			t_frame.add(t_panel);
			t_frame.pack();
			t_frame.setVisible(true);
			t_panel.requestFocusInWindow();
			bb_app_timer=new Timer(1000/bb_app_rate,t_e->{
				int t_status=bb_app_Step();
				if(t_status>=0){
					System.exit(t_status);
				}
				t_panel.repaint();
			});
			bb_app_timer.start();
		});
		return 0;
	}
}
