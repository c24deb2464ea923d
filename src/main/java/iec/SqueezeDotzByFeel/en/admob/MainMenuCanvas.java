/*
 * Runs the game's front-end menus on one canvas: a status value picks which screen Logic animates,
 * keyManage reacts to and paint draws. Each frame Logic stores the key, advances the frame counter
 * GameSign and the background scroll counters, handles a key once until it is released, then steps
 * the pillar animation that opens and closes the central panel. keyManage moves between statuses
 * and edits ChooseMenuCount, ChooseCount, ChooseStr and the static sound settings on MainCanvas,
 * and paint reads the same fields to draw. The LOAD_RES screen calls loadRes before it switches to
 * MAIN_MENU. The pointer methods turn touches into key presses or set those fields directly.
 */
package iec.SqueezeDotzByFeel.en.admob;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * These are the menu screens shown by one canvas: main menu, about, help, options, sound, volume
 * and exit, each with its own key handling and drawing. pointerPressed, pointerDragged and
 * pointerReleased map touch input onto the same key codes.
 */
public class MainMenuCanvas extends CustomCanvas {

	/**
	 * Index of the highlighted main-menu entry, kept in 0..4 with wraparound; paint uses it to
	 * pick one of five label rows in MenuStr, and the fire key maps it to play, options, about,
	 * help or quit.
	 */
	public byte ChooseMenuCount;//选择菜单
	public int MenuFrameH;
	public int ErectMastH;
	public int UpMenuStrY;
	public int OptionClearance;//选项间隔
	public int GameStrY;
	/**
	 * While true, paint shows the second half of MenuFrame for the first five frames after a left
	 * or right key resets GameSign, and clears the flag once GameSign passes 7.
	 */
	public boolean FaceFrame;//菜单框闪烁
	/**
	 * Together with open this encodes the pillar phase: open without close means the panel is
	 * shown, close without open means the pillars are closing, and both true means they are
	 * reopening after a close. Panel content is painted only when open is true and close is false.
	 */
	public boolean close = false;
	public boolean open = false;
	/**
	 * Offset added to the left pillar and subtracted from the right one: 0 leaves them at the
	 * panel edges, MenuActMoveCount brings them together near the panel centre.
	 */
	public int ActionCount;//侧柱移动偏移
	/**
	 * Row of MenuStrArray drawn by the OPTIONS and SOUND screens: 0 for the options list, 2 for
	 * the sound list.
	 */
	public int ChooseStr;//选择字符
	public int ImageStr2H;
	public int CrossbandH;//游戏横幅高度
	public int GameStrX;
	/**
	 * Selected row in OPTIONS and SOUND, and the first visible text line in ABOUT and HELP.
	 */
	public int ChooseCount;
	/**
	 * Per-frame pillar step; it grows by 2 each frame, so the covered distance after n frames is
	 * n(n-1).
	 */
	public int Accelerate;//加速
	/**
	 * Request flag consumed by the next Logic call: if the panel is not open it starts opening
	 * from the closed position, and if it is fully open it starts a close that is followed by a
	 * reopen.
	 */
	public boolean showMenuAction;//开始菜单动画
	/**
	 * Pillar travel distance, recomputed by Logic from the panel width and pillar image width
	 * whenever an animation is requested.
	 */
	public int MenuActMoveCount;

	public final static int MAIN_MENU = 1;//主菜单
	public final static int ABOUT = 2;//关於
	public final static int HELP = 3;//帮助
	public final static int OPTIONS = 4;//设置选项
	public final static int  EXIT= 5;//退出
	public final static int SOUND = 6;//声音
	public final static int VOLUME = 7;//音量调节
	/**
	 * Each row lists the entries passed to MainCanvas.drawImageStr with ImageStr2, one per drawn
	 * line. Row 0 has the two OPTIONS entries; in row 2 the first entry is a heading and the next
	 * two are the choices that SOUND's ChooseCount 0 and 1 refer to.
	 */
	public static byte[][] MenuStrArray = {
		{4, 0},
		{3,4,5,6},
		{4,1,2}
		};
	public String AboutStr = 
		"SquuzDotz by FEEL.\n"+
		"Copyright, 2009.\n"+
		"Example Studio Ltd.\n"+
		"www.studio.example.\n"+
		"All rights reserved.\n"+
		"This game is a Sampleco Mobile Collection.\n"+
		"Feel is a character of Sampleco Brand.\n"+
		"www.sampleco.example.\n"+
		"*Feel*\n"+
		"Feel is a romantic lovely rabbit. The thing it most likes to do is falling in love. Let's join its romance.\n";
	public String HelpStr = 
			"Just press the dotz on the select or break it! Have fun with different modes and levels!\n";
	/**
	 * Lines of the current text wrapped to the panel width; paint rebuilds it each frame from
	 * AboutStr or HelpStr, and the scroll limits in keyManage and pointerDragged use whatever it
	 * last held.
	 */
	public String[] GameStr;
	public int PartBufferW;
	public int PartBufferH;
	/**
	 * MatchingScreen must run first because the wrap width below uses PartBufferW and GameStrX:
	 * with the defaults it is 280 - 2*30 = 220.
	 */
	public MainMenuCanvas(MainCanvas mc) {
		super(mc);
		MatchingScreen(ScreenW, ScreenH);
		GameStr = Func.getSubsection(HelpStr, PartBufferW - GameStrX*2, " ");
		// Moves the first text line down by one text height; a later MatchingScreen call resets
		// GameStrY without repeating this shift.
		GameStrY += Func.textSize;
	}

	public Bitmap MainMenu;//主菜单背景
	public Bitmap MenuFrame;
	public Bitmap MenuStr;//主菜单选项
	public Bitmap LeftSoftIm;
	public Bitmap RightSoftIm;
	
	public Bitmap ErectMast;
	public Bitmap UpMenuStr;
	public Bitmap ImageStr2;
	public Bitmap Arrowhead, Arrowhead_Small;
	public Bitmap Exit;
	public Bitmap VolumeIm;
	public Bitmap SettingBlock;
	public Bitmap loading1;
	public Bitmap loading2;
	public Bitmap allage;
	
	/**
	 * Loads the menu bitmaps once, using MainMenu as the loaded marker. The background is chosen
	 * by matching ScreenH to one of four heights; if none matches, MainMenu stays null and a later
	 * call loads every bitmap again.
	 */
	@Override
	public void loadRes() {
		if (MainMenu == null) {
			if (ScreenH ==  MC.sa.h1) {
				MainMenu = Func.crtImg(MC.sa, R.drawable.mainmenu427);
			} else if (ScreenH == MC.sa.h2) {
				MainMenu = Func.crtImg(MC.sa, R.drawable.mainmenu480);
			} else if (ScreenH == MC.sa.h3) {
				MainMenu = Func.crtImg(MC.sa, R.drawable.mainmenu533);
			} else if (ScreenH == MC.sa.h4) {
				MainMenu = Func.crtImg(MC.sa, R.drawable.mainmenu);
			}
			MenuFrame = Func.crtImg(MC.sa, R.drawable.menuframe);
			MenuStr = Func.crtImg(MC.sa, R.drawable.menustr);
			LeftSoftIm = Func.crtImg(MC.sa, R.drawable.leftsoftim);
			RightSoftIm = Func.crtImg(MC.sa, R.drawable.rightsoftim);
			ErectMast = Func.crtImg(MC.sa, R.drawable.erectmast);
			UpMenuStr = Func.crtImg(MC.sa, R.drawable.upmenustr);
			ImageStr2 = Func.crtImg(MC.sa, R.drawable.imagestr2);
			Arrowhead = Func.crtImg(MC.sa, R.drawable.arrowhead);
			Exit = Func.crtImg(MC.sa, R.drawable.exit);
			VolumeIm = Func.crtImg(MC.sa, R.drawable.volumeim);
			Arrowhead_Small = Func.crtImg(MC.sa, R.drawable.arrowhead_small);
		}
	}
	
	public int CountSettingW;
	public int CountSettingH;
	/**
	 * Called once per frame with the current key code, 0 meaning no key is down.
	 */
	@Override
	public void Logic(int key) {
		Key = key;
		GameSign++;
		CountSettingW++;
		CountSettingH++;
		
		// Releasing the key re-enables input; a handled key sets keyCancel so that holding it does
		// not repeat the action each frame.
		if (Key == 0) {
			keyCancel = false;
		}
		if (!keyCancel) {
			keyManage();
		}	
		// The switch has only a default branch, so the pillar animation below runs in every
		// status.
		switch (getStatus()) {
		default:
			if (showMenuAction) {
				MenuActMoveCount = PartBufferW / 2 - ErectMast.getWidth() / 4;
				boolean o = true;
				// From the closed state, the pillars start together at the centre and open at
				// once, with o false so this call does not also start a close.
				if (!open) {
					open = true;
					ActionCount = MenuActMoveCount;
					o = false;
				}
				// From the fully open state, a request starts a close; panel content disappears
				// because open becomes false.
				if (open && !close && o) {
					open = false;
					close = true;
				} 
				Accelerate = 0;
				showMenuAction = false;
			}
			// Example with MenuActMoveCount 130: steps of 0, 2, 4 … sum to n(n-1), reaching 132
			// after 12 frames, so ActionCount clamps to 0 on the twelfth frame. Reaching 0 after a
			// close-and-reopen clears close, which lets paint show the content again.
			if (open) {
				ActionCount -= Accelerate;
				Accelerate += 2;
				if (ActionCount <= 0) {
					ActionCount = 0;
					Accelerate = 0;
					if (close && open) {
						close = false;
					}
				}
			} else if (close) {
				// When the close reaches the centre both flags are set, so the next frames take
				// the open branch and move the pillars back out.
				ActionCount += Accelerate;
				Accelerate += 2;
				if (ActionCount >= MenuActMoveCount) {
					ActionCount = MenuActMoveCount;
					Accelerate = 0;
					close = true;
					open = true;
				}
			}
			break;
		}
	}

	/**
	 * Blocks keyManage until Logic sees key 0.
	 */
	public boolean keyCancel;//按键松开前不再处理
	/**
	 * Reacts to Key for the current status. A branch that sets keyCancel handles the key once per
	 * press; the branches without it, such as the soft-key returns in ABOUT, HELP and EXIT, run
	 * again on each frame the key is still down.
	 */
	public void keyManage() {
		switch (getStatus()) {
		case MAIN_MENU:
			switch (Key) {
			case MainCanvas.KEY_LEFT:
			// Both codes of each pair are handled the same way. pointerPressed sends KEY_LEFT for
			// taps left of the menu strip and KEY_RIGHT for taps right of it.
			case KEY_NUM4:
				if (!FaceFrame) {
					GameSign = 0;
					FaceFrame = true;
					}
				// Moving left from entry 0 wraps to 4, and moving right from 4 wraps to 0.
				ChooseMenuCount--;
				if (ChooseMenuCount < 0) {
					ChooseMenuCount = 4;
				}
				keyCancel = true;
				break;
			case MainCanvas.KEY_RIGHT:
			case KEY_NUM6:
				if (!FaceFrame) {
					GameSign = 0;
					FaceFrame = true;
				}	
				ChooseMenuCount ++;
				if (ChooseMenuCount > 4) {
					ChooseMenuCount = 0;
				}
				keyCancel = true;
				break;
			case MainCanvas.KEY_FIRE:
			case KEY_NUM5:
				keyCancel = true;
				// Options, about and help reset ChooseCount and clear open so that the pillars
				// start from the centre on the new screen; entry 4 ends the activity through
				// MC.sa.finish.
				switch (ChooseMenuCount) {
				case 0:
					setStatus(CLOSE);
					MC.setStatus(MainCanvas.GAMING);
					break;
				case 1:
					setStatus(OPTIONS);
					ChooseCount = 0;
					showMenuAction = true;
					open = false;
					break;
				case 2:
					setStatus(ABOUT);
					ChooseCount = 0;
					showMenuAction = true;
					open = false;
					break;
				case 3:
					setStatus(HELP);
					ChooseCount = 0;
					showMenuAction = true;
					open = false;
					break;
				case 4:
					showMenuAction = true;
					open = false;
					MC.sa.finish();
					break;
				}
				break;
			}
			break;
			
		case ABOUT:
			if (Key == MainCanvas.KEY_RIGHT_SOFT) {
				setStatus(MAIN_MENU);
			}
			// Scrolls by a full page of PartBufferH/(textSize+5) lines; with textSize 20 that is
			// 320/25 = 12. Scrolling back clamps to 0, and each scroll closes and reopens the
			// panel.
			if (Key == MainCanvas.KEY_UP || Key == KEY_NUM2) {
				if (ChooseCount != 0) {
				ChooseCount-=PartBufferH/(Func.textSize+5);
				showMenuAction = true;
				}
				if (ChooseCount < 0) {
					ChooseCount = 0;
				}
				keyCancel = true;
			}
			if (Key == MainCanvas.KEY_DOWN || Key == KEY_NUM8) {
				if (ChooseCount < GameStr.length-PartBufferH/(Func.textSize+5)) {
				ChooseCount += PartBufferH/(Func.textSize+5);
				showMenuAction = true;
				}
				keyCancel = true;
			}
			break;
		case HELP:
			if (Key == MainCanvas.KEY_RIGHT_SOFT) {
				setStatus(MAIN_MENU);
			}
			if (Key == MainCanvas.KEY_UP || Key == KEY_NUM2) {
				if (ChooseCount != 0) {
				ChooseCount-=PartBufferH/(Func.textSize+5);
				showMenuAction = true;
				}
				if (ChooseCount < 0) {
					ChooseCount = 0;
				}
				keyCancel = true;
			}
			if (Key == MainCanvas.KEY_DOWN || Key == KEY_NUM8) {
				if (ChooseCount < GameStr.length-PartBufferH/(Func.textSize+5)) {
				ChooseCount+=PartBufferH/(Func.textSize+5);
				showMenuAction = true;
				}
				keyCancel = true;
			}
			break;
		// Only the two soft keys act here: the left one ends the activity, the right one returns
		// to the main menu.
		case EXIT:
			if (Key == MainCanvas.KEY_LEFT_SOFT) {
				MC.sa.finish();
			}
			if (Key == MainCanvas.KEY_RIGHT_SOFT) {
				setStatus(MAIN_MENU);
			}
			break;
		case OPTIONS:
			switch (Key) {
			case MainCanvas.KEY_UP:
			case KEY_NUM2:
				if (ChooseCount > 0) {
					ChooseCount--;
				}
				keyCancel = true;
				break;
			case MainCanvas.KEY_DOWN:
			case KEY_NUM8:
				// The options list has two rows, so ChooseCount stays 0 or 1.
				if (ChooseCount < 1) {
					ChooseCount++;
				}
				keyCancel = true;
				break;
			case MainCanvas.KEY_FIRE:
			case MainCanvas.KEY_LEFT_SOFT:
			case KEY_NUM5:
				// Row 0 opens the sound screen with ChooseCount preset from Music_OFFON, so the
				// arrow starts on the current setting; row 1 opens the volume screen.
				if (ChooseCount == 0) {
					showMenuAction = true;
					ChooseStr = 2;
					if (MainCanvas.Music_OFFON) {
						ChooseCount = 1;
					} else {
						ChooseCount = 0;
					}
					setStatus(SOUND);
				} else if (ChooseCount == 1) {
					showMenuAction = true;
					ChooseCount = 0;
					ChooseStr = 2;
					setStatus(VOLUME);
				}
				keyCancel = true;
				break;
			case MainCanvas.KEY_RIGHT_SOFT:
				setStatus(MAIN_MENU);
				keyCancel = true;
				break;
			}
			break;
			
		case SOUND:
			if (Key == MainCanvas.KEY_UP || Key == KEY_NUM2) {
				if (ChooseCount > 0) {
					ChooseCount--;
				}
				keyCancel = true;
			}
			if (Key == MainCanvas.KEY_DOWN || Key == KEY_NUM8) {
				if (ChooseCount < 1) {
					ChooseCount++;
				}
				keyCancel = true;
			}
			if (Key == MainCanvas.KEY_FIRE || Key == MainCanvas.KEY_LEFT_SOFT || Key == KEY_NUM5) {
				// ChooseCount 0 turns music off and 1 turns it on; either way the screen returns
				// to OPTIONS with the first row selected and the options list restored.
				if (ChooseCount == 0) {
					MainCanvas.Music_OFFON = false;
				} else {
					MainCanvas.Music_OFFON = true;
					ChooseCount = 0;
				}
				ChooseStr = 0;
				ChooseCount = 0;
				showMenuAction = true;
				setStatus(OPTIONS);
				keyCancel = true;
			}
			if (Key == MainCanvas.KEY_RIGHT_SOFT) {
				ChooseCount = 0;
				ChooseStr = 0;
				showMenuAction = true;
				setStatus(OPTIONS);
				keyCancel = true;
			}
			break;
		case VOLUME:
			switch (Key) {
			case MainCanvas.KEY_LEFT:
			case KEY_NUM4:
				// Keys step the volume by 10 within 0..120, while the display lights
				// Music_Volume/20 of its six segments, so 70 shows three.
				MainCanvas.Music_Volume -= 10;
				if (MainCanvas.Music_Volume < 0) {
					MainCanvas.Music_Volume = 0;
				}
				keyCancel = true;
				break;
			case MainCanvas.KEY_RIGHT:
			case KEY_NUM6:
				MainCanvas.Music_Volume += 10;
				if (MainCanvas.Music_Volume > 120) {
					MainCanvas.Music_Volume = 120;
				}
				keyCancel = true;
				break;
			case MainCanvas.KEY_RIGHT_SOFT:
			case MainCanvas.KEY_FIRE:
			case MainCanvas.KEY_LEFT_SOFT:
				showMenuAction = true;
				ChooseStr = 0;
				setStatus(OPTIONS);
				keyCancel = true;
				break;
			}
			break;
		}
	}

	
	
	
	/**
	 * This is set while painting OPTIONS or SOUND and read by pointerPressed, so taps are tested
	 * against the layout of the last painted frame. It is -1 until then.
	 */
	int optY = -1;
	/**
	 * Draws the screen for the current status on g. Every menu screen first tiles the scrolling
	 * background; the panel screens then draw a three-tone band at the bottom, a title cut from
	 * UpMenuStr, the centred panel when fully open, the two pillars and the soft keys.
	 */
	@Override
	public void paint() {
		switch (getStatus()) {
		
	case LOAD_RES:
		// These images are created again on every frame spent in LOAD_RES, and the loading images
		// are released after the switch to MAIN_MENU.
		loading1 = Func.crtImg(MC.sa, R.drawable.loading1);
		loading2 = Func.crtImg(MC.sa, R.drawable.loading2);
		allage = Func.crtImg(MC.sa, R.drawable.allage);
		SettingBlock = Func.crtImg(MC.sa, R.drawable.settingblock);
		drawSetting(g, SettingBlock, ScreenW, ScreenH);
		
		if (loading2 != null) {
			int w = loading1.getWidth()/3, h = loading1.getHeight(), x = ScreenW/2 - w/2, y = ScreenH/2 - h/2;
			// loading1 holds three frames side by side; GameSign modulo 30 shows frame 0 for
			// values 0..9, frame 1 for 10..19 and frame 2 for 20..29, by shifting the image left
			// under a one-frame clip.
			if (GameSign % 30 < 10) {
				MainCanvas.setClip(g, x, y, w, h);
				MainCanvas.drawImage(g, loading1, x, y, 0);
			}
			if (GameSign % 30 >= 10 && GameSign % 30 < 20) {
				MainCanvas.setClip(g, x, y, w, h);
				MainCanvas.drawImage(g, loading1, x - w, y, 0);
			}
			if (GameSign % 30 >= 20) {
				MainCanvas.setClip(g, x, y, w, h);
				MainCanvas.drawImage(g, loading1, x -w*2, y, 0);
			}
			MainCanvas.setClip(g, x, y, w, h);
			w = loading2.getWidth();
			h = loading2.getHeight();
			x = ScreenW/2 - w/2;
			y = ScreenH/2 - h/2;
			MainCanvas.drawImage(g, loading2, x, y, 0);
			// After about 50 frames the loading images are dropped and the menu bitmaps are loaded
			// before the status changes, so MAIN_MENU never paints with them missing.
			if (GameSign > 50) {
				loading1 = null;
				loading2 = null;
				loadRes();
				setStatus(MAIN_MENU);
			}
		}
		break;
	case MAIN_MENU:
			drawSetting(g, SettingBlock, ScreenW, ScreenH);
			int x = 0, y = 0;
			MainCanvas.drawImage(g, MainMenu, x, y, 0);
			//Faceframe
			int w = MenuFrame.getWidth()/2, h = MenuFrame.getHeight();
			// MenuFrame holds two frames side by side and is centred horizontally, MenuFrameH
			// pixels above the bottom edge.
			x = ScreenW/2 - w/2 ;
			y = ScreenH -h - MenuFrameH;
			if (FaceFrame) {
				if (GameSign % 10 <= 4) {
					MainCanvas.setClip(g, x, y, w, h);
					MainCanvas.drawImage(g, MenuFrame, x - w, y, 0);
				} else {
					if (GameSign > 7) {
						FaceFrame = false;
					}
					MainCanvas.setClip(g, x, y, w, h);
					MainCanvas.drawImage(g, MenuFrame, x, y, 0);
				}
			} else {
				MainCanvas.setClip(g, x, y, w, h);
				MainCanvas.drawImage(g, MenuFrame, x, y, 0);
			}
			//MenuStr
			y += h/3*2;
			w = MenuStr.getWidth();
			// MenuStr holds five label rows; clipping to one row and shifting the image up by
			// h*ChooseMenuCount shows only the selected label, two thirds of the way down the
			// frame.
			h = MenuStr.getHeight()/5;
			x = ScreenW/2 - w/2;
			MainCanvas.setClip(g, x, y, w, h);
			MainCanvas.drawImage(g, MenuStr, x, y - h*ChooseMenuCount, 0);
			break;
			
		case ABOUT:
			drawSetting(g, SettingBlock, ScreenW, ScreenH);
			// The band is drawn in three fills: the full CrossbandH height, its top fifth, then
			// half of that 5 pixels lower; with CrossbandH 45 the heights are 45, 9 and 4.
			MainCanvas.setColor(MainCanvas.pa, 0xfff8c53c);
			w = ScreenW;
			h = CrossbandH;
			x = 0;
			y = ScreenH-h;
			MainCanvas.fillRect(g, x,y, w, h);
			MainCanvas.setColor(MainCanvas.pa, 0xffba7800);
			h = h/5;
			MainCanvas.fillRect(g, x,y, w, h);
			MainCanvas.setColor(MainCanvas.pa, 0xffcd910f);
			h = h/2;
			MainCanvas.fillRect(g, x,y+5, w, h);
			// UpMenuStr holds four title rows; ABOUT shows row 1, HELP row 2, EXIT row 3 and the
			// three settings screens row 0.
			w = UpMenuStr.getWidth();
			h = UpMenuStr.getHeight()/4;
			x = ScreenW /2 - w/2;
			y = UpMenuStrY;
			MainCanvas.setClip(g, x, y, w, h);
			MainCanvas.drawImage(g, UpMenuStr, x, y - h, 0);
			w = PartBufferW;
			h = PartBufferH;
			x = ScreenW/2 - w/2;
			y = ScreenH/2 - h/2;
			int bx = 0, by = 0;
			GameStr = Func.getSubsection(AboutStr, w - GameStrX*2, " ");
			
			// Visible lines run from ChooseCount up to one page further or to the end of GameStr,
			// whichever comes first; with 30 lines, 12-line pages and ChooseCount 24 the loop
			// draws 6 lines.
			if (!close && open) {
				int color = 0xfffeffc5;
				MainCanvas.setColor(MainCanvas.pa, color);
				MainCanvas.setClip(g, x+bx, y+by, w, h);
				MainCanvas.fillRect(g, x+bx, y+by, w, h);
				MainCanvas.setColor(MainCanvas.tpa, 0xff000000);
				int c;
				bx = GameStrX;
				by = GameStrY;
				if (PartBufferH / (Func.textSize+5) + ChooseCount> GameStr.length) {
					c = GameStr.length;
				} else {
					c = PartBufferH / (Func.textSize+5) + ChooseCount;
				}
				for (int i = ChooseCount; i < c; i++) {
					MainCanvas.drawString(g, GameStr[i], x+bx, y+by, 0);
					by += Func.textSize+5;
				}
			}
			MainCanvas.setFullClip(g);

			int arrowH = 8;
			int centerX = ScreenW/2 - 7;
			int topY = y - arrowH - 2;
			int bottomY = PartBufferH + y +2;
			// The pillars sit a quarter of ErectMast's width outside the panel edges at offset 0;
			// ErectMast holds two frames side by side, the left pillar shows the first and the
			// right pillar the second.
			int lEx = x - ErectMast.getWidth()/4;
			int rEx = x + w - ErectMast.getWidth()/4;
			int Ey = y + ErectMastH;
			w = ErectMast.getWidth()/2;
			h = ErectMast.getHeight();
			//左and右激光柱
			MainCanvas.setClip(g, ActionCount + lEx, Ey, w, h);
			MainCanvas.drawImage(g, ErectMast, ActionCount + lEx, Ey, 0);
			MainCanvas.setClip(g, rEx - ActionCount, Ey, w, h);
			MainCanvas.drawImage(g, ErectMast, rEx - ActionCount - w, Ey, 0);
			//软键
			MainCanvas.drawKeySoft(g, MainCanvas.KeyStyle, LeftSoftIm, RightSoftIm, -1, 0);
			break;

		case HELP:
			drawSetting(g, SettingBlock, ScreenW, ScreenH);
			MainCanvas.setColor(MainCanvas.pa, 0xfff8c53c);
			w = ScreenW;
			h = CrossbandH;
			x = 0;
			y = ScreenH-h;
			MainCanvas.fillRect(g, x,y, w, h);
			MainCanvas.setColor(MainCanvas.pa, 0xffba7800);
			h = h/5;
			MainCanvas.fillRect(g, x,y, w, h);
			MainCanvas.setColor(MainCanvas.pa, 0xffcd910f);
			h = h/2;
			MainCanvas.fillRect(g, x,y+5, w, h);
			w = UpMenuStr.getWidth();
			h = UpMenuStr.getHeight()/4;
			x = ScreenW /2 - w/2;
			y = UpMenuStrY;
			MainCanvas.setClip(g, x, y, w, h);
			// Same layout as ABOUT, with the help text and the third title row.
			MainCanvas.drawImage(g, UpMenuStr, x, y - h*2, 0);
			w = PartBufferW;
			h = PartBufferH;
			x = ScreenW/2 - w/2;
			y = ScreenH/2 - h/2;
			bx = 0;
			by = 0;
			GameStr = Func.getSubsection(HelpStr, w - GameStrX*2, " ");
			
			if (!close && open) {
				int color = 0xfffeffc5;
				MainCanvas.setColor(MainCanvas.pa, color);
				MainCanvas.setClip(g, x+bx, y+by, w, h);
				MainCanvas.fillRect(g, x+bx, y+by, w, h);
				MainCanvas.setColor(MainCanvas.tpa, 0xff000000);
				int c;
				bx = GameStrX;
				by = GameStrY;
				if (PartBufferH / (Func.textSize+5) + ChooseCount> GameStr.length) {
					c = GameStr.length;
				} else {
					c = PartBufferH / (Func.textSize+5) + ChooseCount;
				}
				for (int i = ChooseCount; i < c; i++) {
					MainCanvas.drawString(g, GameStr[i], x+bx, y+by, 0);
					by += Func.textSize+5;
				}
			}
			MainCanvas.setFullClip(g);

			arrowH = 8;
			centerX = ScreenW/2 - 7;
			topY = y - arrowH - 2;
			bottomY = PartBufferH + y +2;
			lEx = x - ErectMast.getWidth()/4;
			rEx = x + w - ErectMast.getWidth()/4;
			Ey = y + ErectMastH;
			w = ErectMast.getWidth()/2;
			h = ErectMast.getHeight();
			//左and右激光柱
			MainCanvas.setClip(g, ActionCount + lEx, Ey, w, h);
			MainCanvas.drawImage(g, ErectMast, ActionCount + lEx, Ey, 0);
			MainCanvas.setClip(g, rEx - ActionCount, Ey, w, h);
			MainCanvas.drawImage(g, ErectMast, rEx - ActionCount - w, Ey, 0);
			//软键
			MainCanvas.drawKeySoft(g, MainCanvas.KeyStyle, LeftSoftIm, RightSoftIm, -1, 0);
			break;
			
		case OPTIONS:
			drawSetting(g, SettingBlock, ScreenW, ScreenH);
			MainCanvas.setColor(MainCanvas.pa, 0xfff8c53c);
			w = ScreenW;
			h = CrossbandH;
			x = 0;
			y = ScreenH-h;
			MainCanvas.fillRect(g, x,y, w, h);
			MainCanvas.setColor(MainCanvas.pa, 0xffba7800);
			h = h/5;
			MainCanvas.fillRect(g, x,y, w, h);
			MainCanvas.setColor(MainCanvas.pa, 0xffcd910f);
			h = h/2;
			MainCanvas.fillRect(g, x,y+5, w, h);
			w = UpMenuStr.getWidth();
			h = UpMenuStr.getHeight()/4;
			x = ScreenW /2 - w/2;
			y = UpMenuStrY;
			MainCanvas.setClip(g, x, y, w, h);
			// optY records the screen y of the first option row so pointerPressed can map taps to
			// rows; it is only updated while the panel content is visible.
			MainCanvas.drawImage(g, UpMenuStr, x, y, 0);
			w = PartBufferW;
			h = PartBufferH;
			x = ScreenW/2 - w/2;
			y = ScreenH/2 - h/2;
			bx = 0;
			by = 0;
			if (!close && open) {
				int color = 0xfffeffc5;
				MainCanvas.setColor(MainCanvas.pa, color);
				MainCanvas.setClip(g, x+bx, y+by, w, h);
				MainCanvas.fillRect(g, x+bx, y+by, w, h);
				int Sw = ImageStr2.getWidth()/2;
				int Sh = ImageStr2.getHeight()/7;
				bx = PartBufferW/2 - Sw/2;
				by += ImageStr2H;
				optY = (ScreenH - PartBufferH)/2 + by;
				// Rows are Sh + OptionClearance apart, Sh being a seventh of ImageStr2's height,
				// and the row equal to ChooseCount is drawn highlighted with an arrow on each
				// side.
				for (int i = 0; i < MenuStrArray[ChooseStr].length; i++) {
					boolean bo = false;
					if (ChooseCount == i) {
						bo = true;
					}
					MainCanvas.drawImageStr(g, ImageStr2, x+bx, y+by, 7, MenuStrArray[ChooseStr][i], bo);
					if (ChooseCount == i) {
						int Aw = Arrowhead.getWidth()/2;
						int Ah = Arrowhead.getHeight();
						// The left arrow ends 5 pixels before the row and is centred on it
						// vertically; the right arrow starts 5 pixels after it and is drawn
						// shifted left by Aw so the second half of Arrowhead shows.
						int Ax = bx - Aw - 5;
						int Ay = Sh/2 + by - Arrowhead.getHeight()/2;
						Ax += x;
						Ay += y;
						MainCanvas.setClip(g, Ax, Ay, Aw, Ah);
						MainCanvas.drawImage(g, Arrowhead, Ax,  Ay, 0);
						Ax = bx+Sw + 5;
						Ay = Sh/2 + by - Arrowhead.getHeight()/2;
						Ax += x;
						Ay += y;
						MainCanvas.setClip(g, Ax, Ay, Aw, Ah);
						MainCanvas.drawImage(g, Arrowhead, Ax-Aw,  Ay, 0);
					}
					by += OptionClearance + Sh;
				}
			}
			MainCanvas.setFullClip(g);
			lEx = x - ErectMast.getWidth()/4;
			rEx = x + w - ErectMast.getWidth()/4;
			Ey = y + ErectMastH;
			w = ErectMast.getWidth()/2;
			h = ErectMast.getHeight();
			//左and右激光柱
			MainCanvas.setClip(g, ActionCount + lEx, Ey, w, h);
			MainCanvas.drawImage(g, ErectMast, ActionCount + lEx, Ey, 0);
			MainCanvas.setClip(g, rEx - ActionCount, Ey, w, h);
			MainCanvas.drawImage(g, ErectMast, rEx - ActionCount - w, Ey, 0);
			//软键
			MainCanvas.drawKeySoft(g, MainCanvas.KeyStyle, LeftSoftIm, RightSoftIm, -1, 0);
			MainCanvas.drawKeySoft(g, MainCanvas.KeyStyle, LeftSoftIm, RightSoftIm, 0, 0);
			break;
			
		case EXIT:
			drawSetting(g, SettingBlock, ScreenW, ScreenH);
			MainCanvas.setColor(MainCanvas.pa, 0xfff8c53c);
			w = ScreenW;
			h = CrossbandH;
			x = 0;
			y = ScreenH-h;
			MainCanvas.fillRect(g, x,y, w, h);
			MainCanvas.setColor(MainCanvas.pa, 0xffba7800);
			h = h/5;
			MainCanvas.fillRect(g, x,y, w, h);
			MainCanvas.setColor(MainCanvas.pa, 0xffcd910f);
			h = h/2;
			MainCanvas.fillRect(g, x,y+5, w, h);
			w = UpMenuStr.getWidth();
			h = UpMenuStr.getHeight()/4;
			x = ScreenW /2 - w/2;
			y = UpMenuStrY;
			MainCanvas.setClip(g, x, y, w, h);
			MainCanvas.drawImage(g, UpMenuStr, x, y - h*3, 0);
			w = PartBufferW;
			h = PartBufferH;
			x = ScreenW/2 - w/2;
			y = ScreenH/2 - h/2;
			bx = 0;
			by = 0;
			if (!close && open) {
				int color = 0xfffeffc5;
				MainCanvas.setColor(MainCanvas.pa, color);
				MainCanvas.setClip(g, x+bx, y+by, w, h);
				MainCanvas.fillRect(g, x+bx, y+by, w, h);
				// The exit image is centred in the panel; the soft keys chosen below are the ones
				// the EXIT branch of keyManage reacts to.
				bx = PartBufferW/2 - Exit.getWidth()/2;
				by = PartBufferH/2 - Exit.getHeight()/2;
				MainCanvas.drawImage(g, Exit, x+bx, y+by, 0);
			}
			MainCanvas.setFullClip(g);
			lEx = x - ErectMast.getWidth()/4;
			rEx = x + w - ErectMast.getWidth()/4;
			Ey = y + ErectMastH;
			w = ErectMast.getWidth()/2;
			h = ErectMast.getHeight();
			//左and右激光柱
			MainCanvas.setClip(g, ActionCount + lEx, Ey, w, h);
			MainCanvas.drawImage(g, ErectMast, ActionCount + lEx, Ey, 0);
			MainCanvas.setClip(g, rEx - ActionCount, Ey, w, h);
			MainCanvas.drawImage(g, ErectMast, rEx - ActionCount - w, Ey, 0);
			//软键
			MainCanvas.drawKeySoft(g, MainCanvas.KeyStyle, LeftSoftIm, RightSoftIm, 0, 0);
			break;
		
		case SOUND:
			drawSetting(g, SettingBlock, ScreenW, ScreenH);
			MainCanvas.setColor(MainCanvas.pa, 0xfff8c53c);
			w = ScreenW;
			h = CrossbandH;
			x = 0;
			y = ScreenH-h;
			MainCanvas.fillRect(g, x,y, w, h);
			MainCanvas.setColor(MainCanvas.pa, 0xffba7800);
			h = h/5;
			MainCanvas.fillRect(g, x,y, w, h);
			MainCanvas.setColor(MainCanvas.pa, 0xffcd910f);
			h = h/2;
			MainCanvas.fillRect(g, x,y+5, w, h);
			w = UpMenuStr.getWidth();
			h = UpMenuStr.getHeight()/4;
			x = ScreenW /2 - w/2;
			y = UpMenuStrY;
			MainCanvas.setClip(g, x, y, w, h);
			MainCanvas.drawImage(g, UpMenuStr, x, y, 0);
			w = PartBufferW;
			h = PartBufferH;
			x = ScreenW/2 - w/2;
			y = ScreenH/2 - h/2;
			bx = 0;
			by = 0;
			if (!close && open) {
				int color = 0xfffeffc5;
				MainCanvas.setColor(MainCanvas.pa, color);
				MainCanvas.setClip(g, x+bx, y+by, w, h);
				MainCanvas.fillRect(g, x+bx, y+by, w, h);
				int Sw = ImageStr2.getWidth()/2;
				int Sh = ImageStr2.getHeight()/7;
				bx = PartBufferW/2 - Sw/2;
				by += ImageStr2H /5*2;
				optY = (ScreenH - PartBufferH)/2 + by;
				for (int i = 0; i < MenuStrArray[ChooseStr].length; i++) {
					boolean bo = false;
					// Highlight and arrows sit one row below ChooseCount, since the arrows are
					// placed at by + Sh + OptionClearance: ChooseCount 0 marks row 1 and
					// ChooseCount 1 marks row 2.
					if (ChooseCount +1 == i) {
						bo = true;
					}
					MainCanvas.drawImageStr(g, ImageStr2, x+bx, y+by, 7, MenuStrArray[ChooseStr][i], bo);
					if (ChooseCount == i) {
						int Aw = Arrowhead.getWidth()/2;
						int Ah = Arrowhead.getHeight();
						int Ax = bx - Aw - 5;
						int Ay = by + Sh + OptionClearance;
						Ax += x;
						Ay += y;
						MainCanvas.setClip(g, Ax, Ay, Aw, Ah);
						MainCanvas.drawImage(g, Arrowhead, Ax,  Ay, 0);
						Ax = bx+Sw + 5 + x;
						MainCanvas.setClip(g, Ax, Ay, Aw, Ah);
						MainCanvas.drawImage(g, Arrowhead, Ax-Aw,  Ay, 0);
					}
					by += OptionClearance + Sh;
				}
			}
			MainCanvas.setFullClip(g);
			lEx = x - ErectMast.getWidth()/4;
			rEx = x + w - ErectMast.getWidth()/4;
			Ey = y + ErectMastH;
			w = ErectMast.getWidth()/2;
			h = ErectMast.getHeight();
			//左and右激光柱
			MainCanvas.setClip(g, ActionCount + lEx, Ey, w, h);
			MainCanvas.drawImage(g, ErectMast, ActionCount + lEx, Ey, 0);
			MainCanvas.setClip(g, rEx - ActionCount, Ey, w, h);
			MainCanvas.drawImage(g, ErectMast, rEx - ActionCount - w, Ey, 0);
			//软键
			MainCanvas.drawKeySoft(g, MainCanvas.KeyStyle, LeftSoftIm, RightSoftIm, -1, 0);
			MainCanvas.drawKeySoft(g, MainCanvas.KeyStyle, LeftSoftIm, RightSoftIm, 0, 0);
			break;
		case VOLUME:
			drawSetting(g, SettingBlock, ScreenW, ScreenH);
			MainCanvas.setColor(MainCanvas.pa, 0xfff8c53c);
			w = ScreenW;
			h = CrossbandH;
			x = 0;
			y = ScreenH-h;
			MainCanvas.fillRect(g, x,y, w, h);
			MainCanvas.setColor(MainCanvas.pa, 0xffba7800);
			h = h/5;
			MainCanvas.fillRect(g, x,y, w, h);
			MainCanvas.setColor(MainCanvas.pa, 0xffcd910f);
			h = h/2;
			MainCanvas.fillRect(g, x,y+5, w, h);
			w = UpMenuStr.getWidth();
			h = UpMenuStr.getHeight()/4;
			x = ScreenW /2 - w/2;
			y = UpMenuStrY;
			MainCanvas.setClip(g, x, y, w, h);
			MainCanvas.drawImage(g, UpMenuStr, x, y, 0);
			w = PartBufferW;
			h = PartBufferH;
			x = ScreenW/2 - w/2;
			y = ScreenH/2 - h/2;
			bx = 0;
			by = 0;
			if (!close && open) {
				int color = 0xfffeffc5;
				MainCanvas.setColor(MainCanvas.pa, color);
				MainCanvas.setClip(g, x+bx, y+by, w, h);
				MainCanvas.fillRect(g, x+bx, y+by, w, h);
				int bw = ImageStr2.getWidth()/2;
				bx = PartBufferW/2 - bw/2;
				by = ImageStr2H /5*2;
				MainCanvas.drawImageStr(g, ImageStr2, x+bx, y+by, 7, 0, false);
				bw = VolumeIm.getWidth();
				int bh = VolumeIm.getHeight()/2;
				bx = PartBufferW/2 - bw*6/2;
				by += ScreenH/10 + ImageStr2.getHeight()/7;
				int ax = bx;
				// Segments with index below Music_Volume/20 are drawn from the upper half of
				// VolumeIm, the others from the lower half; a volume of 120 lights all six.
				int rv = MainCanvas.Music_Volume/20;
				for (int i = 0; i < 6; i++) {//绘制音量选项
					if (i < rv) {
						MainCanvas.setClip(g, x+bx, y+by, bw, bh);
						MainCanvas.drawImage(g, VolumeIm, x+bx,  y+by-bh, 0);
					} else {
						MainCanvas.setClip(g, x+bx, y+by, bw, bh);
						MainCanvas.drawImage(g, VolumeIm, x+bx,  y+by, 0);
					}
					bx += bw;
				}
				bw = Arrowhead_Small.getWidth()/2;
				bh = Arrowhead_Small.getHeight();
				by += VolumeIm.getHeight()/4 - bh/2;
				// The small arrows sit 2 pixels outside the segment row on each side, with the
				// right one shifted by its width to show the second half of the image.
				ax -= bw + 2;
				bx += 2;
				MainCanvas.setClip(g, x+ax, y+by, bw, bh);
				MainCanvas.drawImage(g, Arrowhead_Small, x+ax,  y+by, 0);
				MainCanvas.setClip(g, x+bx, y+by, bw, bh);
				MainCanvas.drawImage(g, Arrowhead_Small, x+bx-bw,  y+by, 0);
			}
			MainCanvas.setFullClip(g);
			lEx = x - ErectMast.getWidth()/4;
			rEx = x + w - ErectMast.getWidth()/4;
			Ey = y + ErectMastH;
			w = ErectMast.getWidth()/2;
			h = ErectMast.getHeight();
			//左and右激光柱
			MainCanvas.setClip(g, ActionCount + lEx, Ey, w, h);
			MainCanvas.drawImage(g, ErectMast, ActionCount + lEx, Ey, 0);
			MainCanvas.setClip(g, rEx - ActionCount, Ey, w, h);
			MainCanvas.drawImage(g, ErectMast, rEx - ActionCount - w, Ey, 0);
			//软键
			MainCanvas.drawKeySoft(g, MainCanvas.KeyStyle, LeftSoftIm, RightSoftIm, -1, 0);
			MainCanvas.drawKeySoft(g, MainCanvas.KeyStyle, LeftSoftIm, RightSoftIm, 0, 0);
			break;
		}
	}
	
	/**
	 * Sets the panel and spacing sizes for a screen height: the defaults first, then overrides
	 * when sh matches h1 or h2, so other heights keep the defaults.
	 */
	@Override
	public void MatchingScreen(int sw, int sh) {
		PartBufferW = 280;
		PartBufferH = 320;
		MenuFrameH = 2;
		UpMenuStrY = 40;
		ErectMastH = 100;
		ImageStr2H = 100;
		OptionClearance = 50;
		CrossbandH = 45;
		GameStrX = 30;
		GameStrY = 5;
		if (sh == squuzApp.game.h1) {
			PartBufferH = 250;
			ImageStr2H = 80;
			UpMenuStrY = 30;
			OptionClearance = 40;
		} else if (sh == squuzApp.game.h2) {
			PartBufferH = 270;
			ImageStr2H = 80;
		}
	}

	/**
	 * Tiles im over a w by h area, shifted left by CountSettingW and down by CountSettingH so the
	 * pattern scrolls diagonally as Logic raises both counters.
	 */
	public void drawSetting(Canvas g, Bitmap im, int w, int h) {
		// Two extra columns and rows cover the gap left by the offset: with a 64-pixel tile and w
		// 480, 480/64 + 2 = 9 columns reach at least 576 - 63 = 513 pixels.
		int col = w/im.getWidth() + 2;//列
		int row = h/im.getHeight() + 2;//行
		// Wrapping at the tile size keeps each offset in 0..size-1, which makes the shifted
		// pattern identical to the unshifted one.
		if (CountSettingW >= im.getWidth()) {
			CountSettingW = 0;
		}
		if (CountSettingH >= im.getHeight()) {
			CountSettingH = 0;
		}
		int cw = CountSettingW;
		int ch = CountSettingH;
		for (int i = 0; i < col; i++) {
			// Rows start at j = -2 because the downward offset would otherwise leave the top strip
			// uncovered.
			for (int j = -2; j < row; j++) {
				int x = im.getWidth() * i - cw;
				int y = im.getHeight() * j + ch;
				MainCanvas.drawImage(g, im, x, y, 0);
			}
		}
	}

	/**
	 * Maps a tap at (px, py) to key presses or direct field changes for the current status, then
	 * requests a redraw.
	 */
	public void pointerPressed(MainCanvas cv, int px, int py) {
		if (LeftSoftIm != null) {
			int w = LeftSoftIm.getWidth(), h = LeftSoftIm.getHeight();
			int x = 0;
			// Each soft-key hit area is the width of LeftSoftIm and extends from 1.5 image heights
			// above the bottom edge to half a height below it, in the bottom-left and bottom-right
			// corners.
			int y = ScreenH - h*3/2;
			if (px > x && px < x+w && py > y && py < y+h*2) {
				cv.keyPressed(MainCanvas.KEY_LEFT_SOFT);
			}
			x = ScreenW-w;
			if (px > x && px < x+w && py > y && py < y+h*2) {
				cv.keyPressed(MainCanvas.KEY_RIGHT_SOFT);
			}
		}
		if (getStatus() == MAIN_MENU) {
			int w =MenuStr.getWidth(), h =MenuStr.getHeight()/3;
			int x = ScreenW/2 - w/2;
			int y = ScreenH -MenuFrame.getHeight()/3 - MenuFrameH;
			// Taps in the vertical band around the label fire the selected entry if they land over
			// MenuStr, and otherwise step left or right depending on the side.
			if (py > y-h && py < y+h*2) {
				if (px > x && px < x+w) {
					cv.keyPressed(MainCanvas.KEY_FIRE);
				} else if (px < x) {
					cv.keyPressed(MainCanvas.KEY_LEFT);
				} else if (px > x+w) {
					cv.keyPressed(MainCanvas.KEY_RIGHT);
				}
			}
		} else if (getStatus() == OPTIONS) {
			// Each row's hit band is Sh + OptionClearance tall and starts half a clearance above
			// optY. Example: optY 340, clearance 50 and Sh 30 give y 315 and h 80, so py 400 gives
			// (400-315)/80 = 1, the second row. Tapping the selected row fires it; any other row
			// is only selected.
			int h = ImageStr2.getHeight()/7 + OptionClearance;
			int w = ImageStr2.getWidth()/2;
			int x = ScreenW/2-w/2;
			int y = optY - OptionClearance/2;
			if (px > x && px < x+w && py > y && py < y+2*h) {
				if (ChooseCount == (py - y)/h) {
					cv.keyPressed(MainCanvas.KEY_FIRE);
				} else {
					ChooseCount = (py - y)/h;
				}
			}
		} else if (getStatus() == SOUND) {
			int h = ImageStr2.getHeight()/7 + OptionClearance;
			int w = ImageStr2.getWidth()/2;
			int x = ScreenW/2-w/2;
			int y = optY - OptionClearance/2;
			// The band starts one row lower to skip the heading, so (py - h - y)/h yields 0 or 1,
			// matching how SOUND paints ChooseCount.
			if (px > x && px < x+w && py > y+h && py < y+3*h) {
				if (ChooseCount == (py - h - y)/h) {
					cv.keyPressed(MainCanvas.KEY_FIRE);
				} else {
					ChooseCount = (py - h - y)/h;
				}
			}
		} else if (getStatus() == VOLUME) {
			int h = VolumeIm.getHeight()/2;
			int w = VolumeIm.getWidth();
			int x = ScreenW/2-w*3;
			// x and y repeat paint's position of the segment row, so segment t counted from 0 is
			// 3*VolumeIm width left of centre plus t widths.
			int y = ImageStr2H /5*2 + ScreenH/10 + ImageStr2.getHeight()/7 + (ScreenH - PartBufferH)/2;
			if (px > x && px < x+w*6 && py > y&& py < y+3*h) {
				// Tapping segment 2 sets the volume to 60; taps left or right of the row step it
				// by 20 within 0..120.
				int t = (px - x)/w;
				if (++t >= 0 && t <= 6) {
					MainCanvas.Music_Volume = t * 20;
				}
			} else if (px < x && py > y&& py < y+3*h) {
				if (MainCanvas.Music_Volume >= 20) {
					MainCanvas.Music_Volume -= 20;
				}
			} else if (px > x+w*6 && py > y&& py < y+3*h) {
				if (MainCanvas.Music_Volume <= 100) {
					MainCanvas.Music_Volume += 20;
				}
			}
		} else if (getStatus() == ABOUT || getStatus() == HELP) {
			// A press on a text screen records the start point for drag scrolling.
			sy = py;
		}
		cv.postInvalidate();
	}

	/**
	 * Last y used for drag scrolling; -1 when no drag is in progress.
	 */
	int sy = -1;
	/**
	 * Scrolls ABOUT and HELP by one line per textSize+5 pixels of drag, and sets the volume from
	 * the horizontal drag position on VOLUME.
	 */
	public void pointerDragged(MainCanvas cv, int px, int py) {
		if (getStatus() == ABOUT || getStatus() == HELP) {
			int h = Func.textSize+5;
			int i= GameStr.length;
			if (sy > 0) {
				// Moving sy by one line after each step lets a long drag keep scrolling a line at
				// a time; dragging down shows earlier lines and dragging up shows later ones.
				if (py - sy > h ) {
					if (ChooseCount > 0) {
						ChooseCount --;
					}
					sy += h;
				} else if (py - sy < -h ) {
					// Drag scrolling can go two lines past the last full page.
					if (ChooseCount < i-PartBufferH/(Func.textSize+5)+2) {
						ChooseCount ++;
					}
					sy -= h;
				}
			}
		} else if (getStatus() == VOLUME) {
			int h = VolumeIm.getHeight()/2;
			int w = VolumeIm.getWidth();
			int x = ScreenW/2-w*3;
			int y = ImageStr2H /5*2 + ScreenH/10 + ImageStr2.getHeight()/7 + (ScreenH - PartBufferH)/2;
			if (py > y&& py < y+3*h) {
				// Integer division rounds toward zero, so positions up to one segment left of x
				// still give t = 1 and a volume of 20, the next segment further left gives t = 0
				// and no change, and beyond that t is negative: with 30-pixel segments, px = x -
				// 70 gives -70/30 = -2, t = -1 and volume 0.
				int t = (px - x)/w;
				if (++t > 0 && t <= 6) {
					MainCanvas.Music_Volume = t * 20;
				} else if (t < 0) {
					MainCanvas.Music_Volume = 0;
				} else if (t > 6) {
					MainCanvas.Music_Volume = 120;
				}
			}
		}
		cv.postInvalidate();
	}

	/**
	 * Ends any drag by clearing sy, so the next drag needs a new press.
	 */
	public void pointerReleased(MainCanvas cv, int px, int py) {
		sy = -1;
		cv.postInvalidate();
	}
}
