/*
 * Runs an Android game screen. A background thread ticks every SleepTime milliseconds, runs game
 * logic and requests a redraw, while onDraw paints by Status: two logos revealed tile by tile,
 * then the menu or game sub-canvas. Status decides which of MMC and MGC is created, gets logic
 * ticks and touch callbacks, and entering one state drops the other object. Key and touch input
 * pass between the UI thread and the loop thread through InputKey and the startK, mustRun and
 * mustRelease flags. The static draw helpers share one clip rule: setClip narrows the clip, then
 * each draw restores and re-saves the canvas so the next clip starts from the saved state.
 */
package iec.SqueezeDotzByFeel.en.admob;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class MainCanvas extends View implements Runnable
{
     /**
      * Checked once per frame by run; setting it true ends the loop thread after its current
      * frame.
      */
     public boolean    dieThread;
	 public static int ScreenW = 320;
	 public static int ScreenH = 569;
	 /**
	  * Frame length in milliseconds; it also converts frame counts to time in the logo hold and in
	  * runTime.
	  */
	 public static int SleepTime = 30;
	 public static int Music_Volume = 100;	
	 public static  boolean Music_OFFON = true;
	 public static boolean KeyStyle = true;
	 
	 public static  boolean PassMostLevel;
		 
	 Canvas  Bufg;
	 
	 /**
	  * Added to the coordinates in setClip, drawImage, drawRect and fillRect; drawString and
	  * drawLine do not add them.
	  */
	 static int screenOffX = 0;
	 static int screenOffY = 0;
	 squuzApp sa;
	 
	 
	 /**
	  * While false, run keeps yielding and never reaches logic or redraw, so the game freezes
	  * without ending the thread.
	  */
	 public boolean isRun = true;
	 public static final int keyInitialization = 0;
	 public static final int  KEY_LEFT  = -3;
	 public static final int  KEY_RIGHT = -4;
	 public static final int  KEY_UP    = -1;
	 public static final int  KEY_DOWN  = -2;
	 public static final int  KEY_FIRE  = -5;
	 public static final int  KEY_LEFT_SOFT  = -6;
	 public static final int  KEY_RIGHT_SOFT = -7;				
	 /**
	  * Static and shared by the UI thread (keyPressed, pointerReleased) and the loop thread
	  * (GameLogic), which reads it once per tick.
	  */
	 private static int  InputKey;
	public static   final int TRANS_NONE  		        = 0;
	public static   final int TRANS_MIRROR_ROT180       = 1;
	public static   final int TRANS_MIRROR              = 2;
	public static   final int TRANS_ROT180              = 3;
    public static   final int TRANS_MIRROR_ROT270       = 4;
    public static   final int TRANS_ROT90               = 5;
    public static   final int TRANS_ROT270              = 6;
    public static   final int TRANS_MIRROR_ROT90        = 7;	  
    /**
     * Screen states for Status. onDraw handles only LOGO1, LOGO2, MUSIC_CUE, MAIN_MENU and GAMING;
     * any other value gets just the white fill. GameLogic acts only on MAIN_MENU and GAMING.
     */
    public  static final int LOGO1 = 1;
    public  static final int LOGO2 = 10;
    public  static final int MUSIC_CUE = 2;
    public  static final int ACROSS_PRINT_CUE = 3;
    public  static final int MAIN_MENU = 4;
    public  static final int GAME_HELP = 5;
    public  static final int GAME_CHOOSE = 6;
    public  static final int GAME_ABOUT = 7;
    public  static final int GAME_EXIT = 8;
    public  static final int GAMING = 9;
    public  static final int GAME_PAUSE = 11;
    public  static final int MENU_LOAD_RES= 12;
    public  static final int GALLERY = 13;
    public  static final int MUSIC_CHOOSE = 14;
    public  static final int DEGREE_CHOOSE = 15;
    public  static final int GAME_LOAD_RES= 16;
    
    public MainGameCanvas MGC;
    public MainMenuCanvas MMC;
    
    private int Status = LOGO1;

	/**
	 * tpa paints text and pa paints shapes; both are static, so a color or style set in one helper
	 * stays for the next.
	 */
	static Paint tpa  = new Paint(Paint.ANTI_ALIAS_FLAG);
	static Paint pa  = new Paint();
	public int GameSign;
	
	public int[]   LogoArray;
	public Bitmap Logo1;
	public Bitmap Logo2;
	/**
	 * The logo is cut into 4 columns by 6 rows, so 24 tiles. LogoCount is the hold time in
	 * milliseconds after the last tile appears.
	 */
	public final int LogoCol=4,LogoRow=6;
	public int LogoCount=1000,showLogoCount;
	
	
	public MainCanvas(squuzApp app)
	{
		super(app);		
		sa = app;
		Logo1 = Func.crtImg(sa, R.drawable.logo1);
		Logo2 = Func.crtImg(sa, R.drawable.logo2);
		startThread();
		System.out.println("MainCanvas started !");
	}	

	public void setStatus(int state){this.Status = state;}
	
	public int  getStatus(){return this.Status;}	
	
	
	public void startThread()
	{
		this.dieThread = false;
		Thread td = new Thread(this);
		td.start();
	}
	
	
	@Override 
	protected void onDraw(Canvas g) 
	{
		// Every frame starts by filling the whole screen with white, so each state must repaint
		// all it shows.
		this.Bufg = g;	
		tpa.setTextSize(Func.textSize);	
		setColor(pa,0xffffffff);
		setClip(g,0,0,ScreenW,ScreenH);					
		fillRect(g,0,0,ScreenW,ScreenH);	
		switch(Status)
		{
		case LOGO1:
			showLogoCount++;
			drawLogo(g,Logo1,LogoCol,LogoRow,showLogoCount);
	    	// The hold counts frames past the 24th tile. With SleepTime 30, (count-24)*30 must
	    	// exceed 1000, which first happens at count 58 (34*30=1020).
	    	if(showLogoCount>=LogoRow*LogoCol)
	    	{
	    		if((showLogoCount-LogoRow*LogoCol)*SleepTime>LogoCount)
	    		{	
			    	Status = LOGO2;
			    	showLogoCount = 0;
			    	
	    		}

	    	}
			break;
		case LOGO2:			
			showLogoCount++;				
			// The finished first logo stays centred as a backdrop while the second is revealed on
			// top. drawLogo reuses the same LogoArray, so both reveals use the same tile order.
			int x = ScreenW/2-Logo1.getWidth()/2;
			int y = ScreenH/2-Logo1.getHeight()/2;
			setClip(g,0,0,ScreenW,ScreenH);
			drawImage(g,Logo1,x,  y,  TRANS_NONE);				
			drawLogo(g,Logo2,LogoCol,LogoRow,showLogoCount);
	    	if(showLogoCount>=LogoRow*LogoCol)
	    	{
	    		if((showLogoCount-LogoRow*LogoCol)*SleepTime>LogoCount)
	    		{
	    			Status = MUSIC_CUE;	
	    			showLogoCount = 0;
	    		}
	    	}
			break;
		case MUSIC_CUE:
			// Both logo bitmaps are released once the intro ends, so the intro states must not be
			// entered again.
			Logo1 = null;
			Logo2 = null;	
			System.gc();
			Status = MAIN_MENU;			
		break;
		case MAIN_MENU:
			// The menu object is built on first use and starts in its resource-loading state; any
			// game object is dropped here.
			if(MMC==null)
			{
				MMC = new MainMenuCanvas(this);
				MMC.setStatus(CustomCanvas.LOAD_RES);	
			}
			if(MGC!=null){MGC = null;System.gc();}
			MMC.paint();
			break;								
		case GAMING:
			if(MGC==null)
			{
				MGC = new MainGameCanvas(this);	
				MGC.setStatus(CustomCanvas.LOAD_RES);
			}
			if(MMC!=null){MMC=null;System.gc();}
			MGC.paint();	
			break;
		}

	}		
	
	/**
	 * Splits height h into l strips of s=h/l rows and shows the top sign rows of each strip. For
	 * example, h=100 and l=4 give s=25; sign=10 shows rows 0-9, 25-34, 50-59 and 75-84. Once sign
	 * exceeds s, the whole w by h area is drawn.
	 */
	public static void drawCleftLayer(Canvas g,Bitmap im,int x,int y,int w,int h,int l, int sign)
	{		
		int s = h/l;
		boolean finished=false;
		if(sign>s)
		{
			finished = true;
			sign = s;
		}
		if(finished)
		{
			setClip(g,x,y,w,h);
	       drawImage(g,  im,x,y, TRANS_NONE);
		}else
		{
			for(int i=0;i<l;i++)
			{   
				setClip(g,x,y+i*s,w,sign);
				drawImage(g,  im,x,y, TRANS_NONE);
			}
		}	
	}
	public static void drawLeftRight(Canvas g,Bitmap im,int lx,int rx,int y,int w,int h,int sign)
	{			
	    // Caps sign at the point where the two halves meet. For example, lx=0, rx=100 and w=40
	    // give m=140 and a cap of 50: the upper half slides right from lx and the lower half
	    // slides left from rx until both sit at x=50.
	    int m = (rx-lx)+w;
	    int x = m/2-w/2;
	    if(sign>=x) sign = x;
    	setClip(g,lx+sign,y,w,h/2);				
	   	drawImage(g,  im,lx+sign,y-h, TRANS_NONE);
    	setClip(g,rx-sign,h/2+y,w,h/2);				
	   	drawImage(g,  im,rx-sign,y-h, TRANS_NONE);	
	}
	public void keyPressed( int keyCode )
	{
		InputKey = keyCode;
	}
	public void keyReleased( int keyCode )
	{	
		InputKey =keyInitialization;			
	}	
	public void  KeyManage()
	{	

	}	
	

	boolean startK=false;
	boolean mustRun=false;
	boolean mustRelease=false;
	public void GameLogic()
	{			
		// The key is read before any deferred release clears InputKey, so a press released in the
		// same tick is still handled once.
		int key = InputKey;
		mustRun=false;
		if(mustRelease)
		{
			InputKey = keyInitialization;
			mustRelease=false;
		}
		
		switch (this.getStatus())
		{
		case MAIN_MENU:
			if(MMC!=null)MMC.Logic(key);
			if(MGC!=null)
				if(MGC.getStatus() == CustomCanvas.CLOSE)
				{   
					MGC = null;
					System.gc();
				}
			break;
		case GAMING:
			if(MMC!=null)
				if(MMC.getStatus() == CustomCanvas.CLOSE)
				{
					MMC = null;
					System.gc();
				}
			if(MGC!=null)MGC.Logic(key);
			break;
			}	
		}

	// returns time + d once sign has counted up to one second of frames
	public static int runTime(int time,int sleep,int sign,int d)
	{
		// With sleep=30, c is 33 frames, about one second. A sleep of 0 throws
		// ArithmeticException.
		int c = 1000/sleep;
		return sign>=c ? time+d : time;
	}
	
	public   void hideNotify()
	{	
		if(getStatus() ==GAMING && MGC!=null)
		{
			// In a stage (10 to 70), the game status is saved in lastState before it is forced to 3.
			if( (MGC.getStatus() >= 10) && MGC.getStatus() < CustomCanvas.LOAD_RES ) 
			{
				MGC.lastState = MGC.getStatus();
				MGC.setStatus(MainGameCanvas.GAME_MENU);
				MGC.ChooseCount = 0;
				MGC.showMenuAction = true;
			}			
		}
		
	}
	public static int getRandom(java.util.Random random,int off,int end)
	{
		int d=0;
		if(off<end)
		d = (random.nextInt()>>>1)%(end-off)+off;
		else
		try{
			throw new IllegalAccessException();
			}catch(IllegalAccessException e){e.printStackTrace();}	
		
		return d;
	}


	public static void setFullClip(Canvas g)
	{
		setClip( g, 0, 0, ScreenW, ScreenH );
	}
public static void drawRectRim(Canvas g,int x,int y,int w,int h,int c,int color)
{
	setColor(pa,color);
    // Each pass insets the outline by one pixel, so c passes make a border c pixels thick growing
    // inward.
    for(int i=0;i<c;i++)
		{
			drawRect(g,x+i,y+i,w-2*i,h-2*i);
		}			
}
public static void drawRoundRectRim(Canvas g,int x,int y,int w,int h,int c,int color)
  {
	  setColor(pa,color);
	  
      // Same inward rim with 5-pixel corner radii. pa's style is not set here, so it keeps
      // whatever drawRect or fillRect last chose.
      for(int i=0;i<c;i++)
		{   
    	RectF rect = new RectF(x+i,y+i,x+w-i,y+h-i); 
    	g.drawRoundRect(rect,5,5,pa);			
		}
  }
	
public void drawScore(Canvas g,Bitmap ima,int z,int score,int x,int y)
{ 
	// ima is a strip of ten equal digit glyphs, 0 to 9. Exactly z digits are drawn with leading
	// zeros; t is 10^(z-1-i). For example, z=3 and score=42 give t=100, 10, 1 and the digits 0, 4,
	// 2. Digits above the z-th are dropped.
	int w = ima.getWidth()/10;
	int h = ima.getHeight();	
    for(int i=0 ;i<z;i++)
	{ 
    	int t = 1;
    	for(int c=1;z-i>c;c++) t*=10;
    	int temp = (score/t)%10;
		setClip(g,x,y,w,h);
		drawImage(g,ima,x-temp*w,y, TRANS_NONE);
	x+=w;
	}			
}
public static void drawStep(Canvas g,Bitmap ima,int step,int x,int y)
{   
	
	int temp	= step;
	int l=1;
	while((temp/=10)>0) l++;	
	int w = ima.getWidth()/10;
	int h = ima.getHeight();	
	 x -= l*w/2;
	for(int i=l;i>0;i--)
	{		
	 temp=1;
	 for(int j=1;j<i;j++) temp*=10;
	 setClip(g,x,y,w,h);
	 // For step=305, l=3 and temp runs 100, 10, 1, giving the glyphs 3, 0, 5 left to right.
	 drawImage(g,ima,x-(step/temp)%10*w,y, TRANS_NONE);
	 x+=w;
	}
}
  public static  int[]  getLogoArrayRandom(int col,int row)
{
    java.util.Random r = new  java.util.Random();
    int [] tempArray1 = new int[col*row];
    int [] tempArray2 = new int[col*row];
	// Values are stored as i+1 so that 0 can mean already taken.
	for(int i=0;i<tempArray1.length;i++)tempArray1[i]=i+1;
	int i=0;
	 // Rejection sampling returns a permutation of 0..col*row-1. A zero in tempArray1 marks a
	 // value already taken.
	 while( i<tempArray2.length )
	 {
		int tr =(r.nextInt()>>>1)%tempArray2.length;
		if(tempArray1[tr] !=0 )
		{
			tempArray2[i]=tempArray1[tr]-1;
			tempArray1[tr]=0;
          ++i;
        }
    }              
    return tempArray2;
}
  public static int[] getArrayRandom(int length)
  {
	    java.util.Random r = new  java.util.Random();
	    int [] tempArray1 = new int[length];
	    int [] tempArray2 = new int[length];
		for(int i=0;i<tempArray1.length;i++)tempArray1[i]=i+1;
		int i=0;
		 // Same rejection shuffle as getLogoArrayRandom, giving a permutation of 0..length-1. A
		 // length of 0 returns an empty array without drawing any random number.
		 while( i<tempArray2.length )
		 {
			int tr =(r.nextInt()>>>1)%tempArray2.length;
			if(tempArray1[tr] !=0 )
			{
				tempArray2[i]=tempArray1[tr]-1;
				tempArray1[tr]=0;
	          ++i;
	        }
	    }              
	    return tempArray2;
	}
  public static  int[]  getArrayRandom(int d,int col,int      row)
  {
	    java.util.Random r = new  java.util.Random();
	    int [] Array1 = new int[col*row*d];
	    int [] Array2 = new int[col*row*d];
	    if (d < 1) d = 1;
		// With d of 1 or more, each value 0..col*row-1 appears d times before shuffling. For
		// example, d=2, col=2 and row=1 shuffle {0,0,1,1}.
		for(int i=0;i<col*row;i++)
			for(int j=0;j<d;j++)
			Array1[i*d+j] = i+1;
		int i=0;
		 while( i<Array2.length )
		 {
			int tr =(r.nextInt()>>>1)%Array2.length;
			if(Array1[tr] !=0 )
			{
				Array2[i]=Array1[tr]-1;
				Array1[tr]=0;
	          ++i;
	        }
	    }              
	    return Array2;
	}
   public static void drawKeySoft(Canvas g,boolean bo,Bitmap L,Bitmap R, int Lnum,int Rnum)
  {

		// L holds 2 stacked frames and R holds 5. Lnum and Rnum pick the frame, and a negative
		// number hides that key. bo puts L bottom-left and R bottom-right, or swaps them; each is
		// placed 2 pixels from the edge.
		int w = L.getWidth();
		int h = L.getHeight()/2;
		int x = bo?2:ScreenW-w;
		int y = ScreenH-h-2;	
		if(Lnum>=0){
			setClip(g,x,y,w,h);
		    drawImage(g,  L,x,y-Lnum*h,  TRANS_NONE);
		    } 
	   	   h = R.getHeight()/5 ;
	   	   w = R.getWidth();
		   y = ScreenH-h-2;
		   x = bo?ScreenW-w:2;	
		   if(Rnum>=0){
	   		setClip(g,x,y,w,h);
	   	    drawImage(g,  R,x,y-Rnum*h,  TRANS_NONE);
	   	   }
  }
  public static void drawBeautyString(Canvas g,String Str,int x,int y,int c1,int c2)
  {
	  
	  // Draws the string four times in c2, shifted one pixel each way, to form an outline, then
	  // draws it in c1 on top.
	  setColor( tpa,  c2 );
	  drawString( g,  Str,x-1,y, TRANS_NONE );
	  drawString( g,  Str,x+1,y, TRANS_NONE );
	  drawString( g,  Str,x,y-1, TRANS_NONE );
	  drawString( g,  Str,x,y+1, TRANS_NONE );
	  setColor( tpa,  c1 );
   	  drawString( g,  Str,x,y, TRANS_NONE );
  }
  public static void drawBeautyString(Canvas g,String Str,int x,int y)
  {
	  
	  // A grey copy one pixel up and to the left acts as a shadow under the white text.
	  setColor( tpa,  0xff606060);
	  drawString( g,  Str,x-1,y-1, TRANS_NONE );
	  setColor( tpa,  0xFFFFFFFF );
   	  drawString( g,  Str,x,y, TRANS_NONE );
  }
	
	public  void drawLogo(Canvas g,Bitmap im,int col,int row, int count)
	{
		int x =ScreenW/2-im.getWidth()/2;
		int y =ScreenH/2-im.getHeight()/2;		
		// Built only once per MainCanvas, so every later reveal repeats the same tile order.
		if(LogoArray == null) LogoArray=getLogoArrayRandom(col,row);		
		int imW = im.getWidth()/col;
		int imH = im.getHeight()/row;
		int time;
		boolean finished=false;
		if(count<col*row)
		{
			time = count;
		}else 
		{
			finished = true;
			time = col*row;
		}		
		if(finished)
		{
			setClip(g,x,y,im.getWidth(),im.getHeight());
	       drawImage(g,  im,x,y, TRANS_NONE);
		}else
		{
		for(int i=0;i<time;i++)
		{
			// Tile values count row by row: with col=4, value 9 is column 1, row 2.
			int lx= LogoArray[i] %col;
			int ly= LogoArray[i] /col;
			setClip(g,lx*imW+x,ly*imH+y,imW,imH);
			drawImage(g,im,x,y, TRANS_NONE);	
		 }
		}

	}
	public  void drawMemory(Canvas g)
	{
		setFullClip(g);
		setColor(tpa,0xff00ff00);
		Runtime rt= Runtime.getRuntime();
		// Prints the runtime's total heap and used heap in KB on two green lines, at y=0 and y=25.
		drawString(g,"\u603b\u5185\u5b58:"+(rt.totalMemory()/1024)+"KB",0,0, TRANS_NONE);
		drawString(g,"\u5df2\u5185\u5b58:"+((rt.totalMemory()-rt.freeMemory())/1024)+"KB",0,25, TRANS_NONE);
	}
	public static void releaseMemory()
	{
		Runtime rt = Runtime.getRuntime();
		int allm = (int)(rt.totalMemory()/1024);
		int usem = (int) ((rt.totalMemory()-rt.freeMemory())/1024);
		// Requests garbage collection once used heap is within 80 KB of the current total.
		if(usem>allm-80)System.gc();
	}
	public static void drawImageStr(Canvas g,Bitmap im,int  x,int y,int most,int i,boolean bo)
	{
		// im is a grid of 2 columns and most rows; i picks the row, and bo picks the right column
		// by shifting the image left by w.
		int w = im.getWidth()/2;
		int h = im.getHeight()/most;
		setClip(g,x,y,w,h);
		if(bo)
			drawImage(g,  im,x-w,y-i*h, TRANS_NONE);
		else
			drawImage(g,  im,x,  y-i*h, TRANS_NONE);		
	}

	// game loop: waits one frame (and while paused), then runs logic and requests a redraw
	@Override
	public void run()
	{
		while(!dieThread)
		{
			long nextFrame = System.currentTimeMillis()+SleepTime;
			while(System.currentTimeMillis()<nextFrame || !isRun) Thread.yield();
			// A touch since the last tick sets mustRun just before GameLogic runs; see
			// pointerReleased.
			if(startK)
			{
				mustRun=true;
				startK=false;
			}
			KeyManage();
			GameLogic();
			// postInvalidate is used because this loop runs off the UI thread; onDraw then runs on
			// the UI thread.
			postInvalidate();
		}
	}
	
static void setColor(Paint pa,int r,int g,int b){
        pa.setColor(0xFFFFFFFF);
        pa.setColor(Color.rgb(r,g,b));      
}
static void setColor(Paint pa,int color){
	
	int i;
	// -16777216 is 0xFF000000. Colors whose signed value is lower, meaning alpha 0x80 to 0xFE,
	// lose 0x01000000, so 0xC0112233 becomes 0xBF112233. Opaque colors and alpha below 0x80 pass
	// unchanged.
	if(color<-16777216)
	{
		i = color-16777216;
	}else i = color;
	
		pa.setColor(0xFFFFFFFF);
        pa.setColor(i); 
        
}

static void setClip(Canvas g,int x, int y, int w, int h) {
        // clipRect intersects with the current clip, so the clip only narrows until the next
        // restore.
        g.clipRect(screenOffX+x, screenOffY+y, (screenOffX+x)+w, (screenOffY+y)+h);
}

static void drawImage(Canvas g,Bitmap img, int x, int y, int anchor) {
        if(img!=null){
                g.drawBitmap(img, screenOffX+x, screenOffY+y, new Paint());
        }
        // restore then save throws away the clip set by setClip, so the next draw starts from the
        // saved state. This happens even when img is null.
        g.restore();
        g.save();
}

static void drawString(Canvas g,String str, int x, int y, int anchor) {
        g.drawText(str, x,
                        y, tpa);
        g.restore();
        g.save();
}

static void drawLine(Canvas g,int x1, int y1, int x2, int y2) {
	g.drawLine(x1, y1, x2, y2, pa);
	g.restore();
	g.save();
}
static void drawRect(Canvas g,int x, int y, int w, int h) {
	// Switches the shared pa to outline mode; fillRect switches it back to fill mode.
	if (pa.getStyle() != Paint.Style.STROKE)
			pa.setStyle(Paint.Style.STROKE);
	
	g.drawRect(screenOffX+x, screenOffY+y, (screenOffX+x)+w, (screenOffY+y)+h, pa);
	g.restore();
	g.save();
}

static void fillRect(Canvas g,int x, int y, int w, int h) {
    if (pa.getStyle() != Paint.Style.FILL)
            pa.setStyle(Paint.Style.FILL);
    g.drawRect(screenOffX+x, screenOffY+y, (screenOffX+x)+w, (screenOffY+y)+h, pa);
    g.restore();
    g.save();
}

boolean booltouch=true;
@Override
public boolean onTouchEvent(MotionEvent event) {
        int x=(int)event.getX();
        int y=(int)event.getY();
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	// Only the first ACTION_DOWN before an ACTION_UP reaches pointerPressed. From that
        	// down until the up, every event, the down itself included, also goes to
        	// pointerDragged.
        	if(booltouch)pointerPressed(x, y);
        	booltouch=false;
        	
                break;
        case MotionEvent.ACTION_UP:
        	pointerReleased(x, y);
        	booltouch=true;
                break;
   
        }
        if(!booltouch)pointerDragged(x,y);
        return super.onTouchEvent(event);
}
protected void pointerPressed( int x, int y ){
	if( Status == MAIN_MENU )
	{
		if( MMC != null ) MMC.pointerPressed( this,  x,  y );
	}else{
		if( Status == GAMING )
			if( MGC != null )
				MGC.pointerPressed( this,  x,  y );
		}
	// Tells the loop thread that a touch arrived, so a release during the next logic tick can be
	// deferred.
	startK=true;
}

protected void pointerDragged( int x, int y ){
	if( Status == MAIN_MENU )
	{
		if( MMC != null ) MMC.pointerDragged( this,  x,  y );
	}else{
		if( Status == GAMING )
			if( MGC != null )
				MGC.pointerDragged( this,  x,  y );
		}

}

protected void pointerReleased( int x, int y ){
	if( Status == MAIN_MENU )
	{
		if( MMC != null ) MMC.pointerReleased( this,  x,  y );
	}else{
		if( Status == GAMING )
			if( MGC != null )
				MGC.pointerReleased( this,  x,  y );
		}
	// If a release lands while mustRun is set, clearing InputKey is left to the next GameLogic
	// through mustRelease, after it has read the key. Otherwise the key is cleared at once.
	if(!mustRun)
	{InputKey =keyInitialization;
	}else{
		mustRelease = true;
	}


}
}
