/*
 * Every draw goes to bb_graphics_device through bb_graphics_g, and a resize replaces both, so
 * colour and alpha set before a resize are lost.
 */
package com.RenveRex.C3ntipong;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/**
 * Stand-in for Monkey's graphics module: a plain Java2D renderer onto a device image, which the
 * window shows and tests read headless. Blend mode 1 (additive) draws as plain alpha blending.
 */
class bb_graphics{
	static BufferedImage bb_graphics_device;
	static Graphics2D bb_graphics_g;
	static{
		bb_graphics_Resize(480,320);
	}
	/**
	 * A new device image of the given size: the window calls it when its drawing area changes.
	 */
	static int bb_graphics_Resize(int t_width,int t_height){
		// Sizes are kept at least 1, since BufferedImage rejects a zero width or height.
		bb_graphics_device=new BufferedImage(Math.max(1,t_width),Math.max(1,t_height),BufferedImage.TYPE_INT_RGB);
		bb_graphics_g=bb_graphics_device.createGraphics();
		return 0;
	}
	static int bb_graphics_DeviceWidth(){
		return bb_graphics_device.getWidth();
	}
	static int bb_graphics_DeviceHeight(){
		return bb_graphics_device.getHeight();
	}
	/**
	 * Reads data/path from the classpath and cuts frames left to right, then top to bottom. Null
	 * when the file is missing.
	 */
	static bb_graphics_Image bb_graphics_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frames,int t_flags){
		BufferedImage t_all;
		try(InputStream t_in=bb_graphics.class.getResourceAsStream("/data/"+t_path)){
			if(t_in==null){
				return null;
			}
			t_all=ImageIO.read(t_in);
		}catch(IOException t_e){
			return null;
		}
		bb_graphics_Image t_image=new bb_graphics_Image();
		t_image.f_flags=t_flags;
		t_image.f_frames=new BufferedImage[t_frames];
		int t_across=t_all.getWidth()/t_frameWidth;
		for(int t_i=0;t_i<t_frames;t_i=t_i+1){
			t_image.f_frames[t_i]=t_all.getSubimage(t_i%t_across*t_frameWidth,t_i/t_across*t_frameHeight,t_frameWidth,t_frameHeight);
		}
		return t_image;
	}
	static int bb_graphics_SetBlend(int t_blend){
		return 0;
	}
	static int bb_graphics_SetColor(float t_r,float t_g,float t_b){
		bb_graphics_g.setColor(new Color(t_r/255.0f,t_g/255.0f,t_b/255.0f));
		return 0;
	}
	static int bb_graphics_SetAlpha(float t_alpha){
		bb_graphics_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,Math.max(0.0f,Math.min(1.0f,t_alpha))));
		return 0;
	}
	static int bb_graphics_DrawRect(float t_x,float t_y,float t_w,float t_h){
		bb_graphics_g.fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
		return 0;
	}
	static int bb_graphics_DrawEllipse(float t_x,float t_y,float t_rx,float t_ry){
		bb_graphics_g.fill(new Ellipse2D.Float(t_x-t_rx,t_y-t_ry,t_rx*2.0f,t_ry*2.0f));
		return 0;
	}
	static int bb_graphics_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		bb_graphics_g.draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
		return 0;
	}
	/**
	 * One frame at x, y, centred there for flag 1, scaled, and turned counter-clockwise on screen
	 * by a positive rotation in degrees.
	 */
	static int bb_graphics_DrawImage2(bb_graphics_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		BufferedImage t_f=t_image.f_frames[t_frame];
		AffineTransform t_at=AffineTransform.getTranslateInstance(t_x,t_y);
		t_at.rotate(-Math.toRadians(t_rotation));
		t_at.scale(t_scaleX,t_scaleY);
		if((t_image.f_flags&1)!=0){
			t_at.translate(-t_f.getWidth()/2.0,-t_f.getHeight()/2.0);
		}
		bb_graphics_g.drawImage(t_f,t_at,null);
		return 0;
	}
}

class bb_graphics_Image{
	BufferedImage[] f_frames;
	int f_flags=0;
}
