/*
 * PlaySound ignores its flags and only records the sound, which stays in bb_audio_sound until
 * StopChannel, so tests can read a channel's last sound.
 */
package com.RenveRex.C3ntipong;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Monkey's audio module and the sound device: silent. Sounds are read from
 * data/path on the classpath; each channel keeps its sound, rate, volume and pan.
 */
class bb_audio{
	static bb_audio_Sound[] bb_audio_sound=new bb_audio_Sound[32];
	static float[] bb_audio_rate=new float[32];
	static float[] bb_audio_volume=new float[32];
	static float[] bb_audio_pan=new float[32];
	static bb_audio_Sound bb_audio_LoadSound(String t_path){
		try(InputStream t_in=bb_audio.class.getResourceAsStream("/data/"+t_path)){
			if(t_in==null){
				return null;
			}
			bb_audio_Sound t_sound=new bb_audio_Sound();
			t_sound.f_data=t_in.readAllBytes();
			return t_sound;
		}catch(IOException t_e){
			return null;
		}
	}
	static int bb_audio_PlaySound(bb_audio_Sound t_sound,int t_channel,int t_flags){
		bb_audio_sound[t_channel]=t_sound;
		return 0;
	}
	static int bb_audio_StopChannel(int t_channel){
		bb_audio_sound[t_channel]=null;
		return 0;
	}
	static int bb_audio_SetChannelRate(int t_channel,float t_rate){
		bb_audio_rate[t_channel]=t_rate;
		return 0;
	}
	static int bb_audio_SetChannelVolume(int t_channel,float t_volume){
		bb_audio_volume[t_channel]=t_volume;
		return 0;
	}
	static int bb_audio_SetChannelPan(int t_channel,float t_pan){
		bb_audio_pan[t_channel]=t_pan;
		return 0;
	}
}

class bb_audio_Sound{
	byte[] f_data;
}
