/*
 * Static helpers for the game: a ranged random number, a blocking wait, bitmap loading from
 * resources, and word wrapping of text to a pixel width measured with one shared Paint at text
 * size 23.
 */
package iec.SqueezeDotzByFeel.en.admob;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;
import java.util.Vector;

public class Func {
	static int  rdCount	  		=0;
	static int 		FrameRate=15;
	static int textSize=23;
	static Paint mTextPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Seeds a new Random from the clock plus a rising counter, so calls in the same millisecond
	 * differ; e.g. min 2, max 5 gives nextInt % 4 in -3..3, made non-negative and shifted to 2..5.
	 * Returns 0 when min exceeds max.
	 */
	public static int getRandom(int min,int max){
		rdCount+=2;
	  	Random rd = new Random((System.currentTimeMillis()+rdCount*2));   
	  	int n=0;   	
	  	if(min<=max){  		
	  		n=(rd.nextInt()%(max+1-min));
		  	if(n<0)
		  		n=-n;
		  	n+=min;
	  	}   
	  	rdCount++;
		return(n);
	}

	public static void slp(long slp){
		try {
			long cur=System.currentTimeMillis();
			// Sleeps in FrameRate-millisecond steps until slp ms have passed, so it can overrun by
			// up to one step; an interrupt ends the wait silently.
			while((System.currentTimeMillis()-cur)<slp)
				Thread.sleep(FrameRate);	
		} catch (InterruptedException e) {}
	}
	
	protected static Bitmap crtImg(Context context, int id) { 
		return BitmapFactory.decodeResource(context.getResources(), id);
	}
	
	/**
	 * Returns the lines, each no wider than width pixels. A newline ends a line when the text
	 * before it fits, and LastLength carries each line's length as the next search's start.
	 */
	public static String[] getSubsection(String strSource, int width, String strSplit) {
		Vector<String> vector = new Vector<String>();
		String strSubsection = strSource;
		int index = -1;
		int step;
		int LastLength=1;
		mTextPaint.setColor(Color.WHITE);
		mTextPaint.setTextSize(textSize);
		try {
			while (!strSubsection.equals("")) {
				index = strSubsection.indexOf("\n");
				if (index > 0
						&&(int)(mTextPaint.measureText(strSubsection.substring(0, index)))>width) {
					index = -1;
				} 
				if (index == -1) {
					if (LastLength > strSubsection.length()
							&& (int)(mTextPaint.measureText(strSubsection)) <= width)
						index = strSubsection.length();
					else {
						// Starts from the previous line's length, at most one short of the end,
						// and steps down or up until the prefix just fits.
						index=Math.min(LastLength, strSubsection.length() - 1);
						step = ((int)(mTextPaint.measureText(strSubsection.substring(0, index)))>width) ? -1 : 1;  
						while(index<strSubsection.length()){
							if(((int)(mTextPaint.measureText(strSubsection.substring(0, index)))<=width )
									&&((int)(mTextPaint.measureText(strSubsection.substring(0, index+1)))>width))
								break;
							index +=step;	
							if(index==strSubsection.length())
								break;	
						}
					}
					// break the line after the last split character, if there is one
					if (!strSplit.equals("")&&index<strSubsection.length()) {					
						int t=index;
						// For example, with split " " and remaining text "hello world foo" fitted
						// at 13, t backs up to 12, so the line is "hello world "; if no split
						// character is found, the pixel fit is kept.
						while (strSplit.indexOf(strSubsection.substring(t - 1, t)) == -1) 
							if (--t == 0) 
								break;	
						if (t != 0)
							index=t;
					}
				}
				LastLength=index;
				vector.addElement(strSubsection.substring(0, index));
				if (index == strSubsection.length()) 
					strSubsection = "";
				else {
					strSubsection = strSubsection.substring(index);
					// A newline that ended the line is dropped so the next line doesn't begin with
					// it.
					if (strSubsection.substring(0, 1).equals("\n")) 
						strSubsection = strSubsection.substring(1);
				}

			}
		} catch (Exception e) {
			// On an exception the lines already collected are still returned.
			System.out.println("getSubsection:" + e);
		}	
		
		mTextPaint.setColor(Color.WHITE);
		String[] string = new String[vector.size()];

		for (int x = 0; x < string.length; x++) {
			string[x] = vector.elementAt(x);		
		}
		return string;
	}

}
