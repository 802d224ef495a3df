/*
 * Every hook is empty and returns 0, so only what a subclass overrides runs.
 */
package com.RenveRex.C3ntipong;

/**
 * Stand-in for Monkey's runtime: the app base class. g_new hands the app to the loop in bb_app.
 */
class bb_app_App{
	public bb_app_App g_new(){
		bb_app.bb_app_current=this;
		return this;
	}
	public int m_OnCreate(){
		return 0;
	}
	public int m_OnUpdate(){
		return 0;
	}
	public int m_OnRender(){
		return 0;
	}
	public int m_OnSuspend(){
		return 0;
	}
	public int m_OnResume(){
		return 0;
	}
}
