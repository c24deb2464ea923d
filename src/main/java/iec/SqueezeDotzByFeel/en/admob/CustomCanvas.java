/*
 * Abstract base for each game screen, which supplies resource loading, painting, per-tick Logic
 * and screen fitting. The constructor stores the MainCanvas and its Bufg buffer in static fields,
 * so every screen draws through the canvas given to the most recently built screen. Status holds
 * the screen's current mode for subclasses and callers to read and change.
 */
package iec.SqueezeDotzByFeel.en.admob;

import android.graphics.Canvas;

public abstract class CustomCanvas {
	public static final byte LOAD_RES = 101;
	public static final byte START = 102;
	public static final byte CLOSE = 103;
	public static int cancelKey;
	public int ScreenW, ScreenH;
	protected static Canvas g;
	protected static MainCanvas MC;
	private int Status;
	public boolean canInput;
	protected int Key;
	public int GameSign;
	static final int KEY_NUM0 = 48;
	static final int KEY_NUM1 = 49;
	static final int KEY_NUM2 = 50;
	static final int KEY_NUM3 = 51;
	static final int KEY_NUM4 = 52;
	static final int KEY_NUM5 = 53;
	static final int KEY_NUM6 = 54;
	static final int KEY_NUM7 = 55;
	static final int KEY_NUM8 = 56;
	static final int KEY_NUM9 = 57;
	static final int KEY_STAR = 47;
	static final int KEY_POUND = 46;
	
	public boolean keyLock=false;
	
	public CustomCanvas(MainCanvas mc){
		MC=mc;
		g=mc.Bufg;
		ScreenW=MainCanvas.ScreenW;
		ScreenH=MainCanvas.ScreenH;
	}
	public abstract void MatchingScreen(int w,int h);
	public void setStatus(int status){
		Status=status;
	}
	public int getStatus(){
		return(Status);
	}
	public abstract void loadRes();
	public abstract void paint();
	public abstract void Logic(int MS);
}
