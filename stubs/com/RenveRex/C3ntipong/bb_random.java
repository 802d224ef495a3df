/*
 * Each call draws one nextFloat from the shared, seedable generator.
 */
package com.RenveRex.C3ntipong;

import java.util.Random;

/**
 * Stand-in for Monkey's random module, through java.util.Random (a test may seed it).
 */
class bb_random{
	static Random bb_random_rnd=new Random();
	static float bb_random_Rnd2(float t_low,float t_high){
		return t_low+bb_random_rnd.nextFloat()*(t_high-t_low);
	}
	static float bb_random_Rnd3(float t_range){
		return bb_random_rnd.nextFloat()*t_range;
	}
}
