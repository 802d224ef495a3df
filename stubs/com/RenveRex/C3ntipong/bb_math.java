/*
 * Both forms pass straight to Math.abs, so Integer.MIN_VALUE comes back negative.
 */
package com.RenveRex.C3ntipong;

/**
 * Stand-in for Monkey's math module: absolute values.
 */
class bb_math{
	static int bb_math_Abs(int t_x){
		return Math.abs(t_x);
	}
	static float bb_math_Abs2(float t_x){
		return Math.abs(t_x);
	}
}
