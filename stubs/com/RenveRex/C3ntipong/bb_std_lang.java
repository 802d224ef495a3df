/*
 * split matches the separator literally and keeps trailing empty fields, through limit -1.
 */
package com.RenveRex.C3ntipong;

import java.util.regex.Pattern;

/**
 * Stand-in for the language support of Monkey's Java runtime. error ends the game through the
 * loop in bb_app: an empty message quits, any other is a failure.
 */
class bb_std_lang{
	static final float D2R=(float)(Math.PI/180.0);
	static class Quit extends RuntimeException{
		Quit(String t_message){
			super(t_message);
		}
	}
	static String[] split(String t_str,String t_sep){
		return t_str.split(Pattern.quote(t_sep),-1);
	}
	static int arrayLength(Object[] t_arr){
		return t_arr.length;
	}
	static int debugLog(String t_str){
		System.out.println(t_str);
		return 0;
	}
	static int error(String t_message){
		throw new Quit(t_message);
	}
	static String slice(String t_str,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_str.length()+t_from);
		}
		return t_str.substring(t_from);
	}
}
