/*
 * Runs the in-game screens of the dot-bursting game as states of one canvas: the stage menu, the
 * level list, the pause and sound menus, the stage rules panel and seven play modes. Each frame
 * Logic advances the shared frame counter GameSign and passes a fresh key to keyManage. It then
 * runs the rules of the current state, the mast animation of the menu panel and the save after a
 * win. paint draws the same state and also ends the Ready countdown, which is what unlocks play,
 * and records the positions that touch handling reads. init(level) resets the per-stage fields and
 * sets up each stage's mode, balls and GameData, with -1 for the endless mode. Taps are turned
 * into the key codes keyManage reads, so touch and keys share one path.
 */
package iec.SqueezeDotzByFeel.en.admob;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

//Main game interface
public class MainGameCanvas extends CustomCanvas {

	/**
	 * Menu states use the values 1 to 4 and play modes use multiples of 10, so lastState can hold
	 * a play mode in its tens and a menu state in its units. For example, 30 + GAME_MENU gives 33:
	 * 33 % 10 returns to GAME_MENU and 33 / 10 * 10 returns to PLAY_MODE2.
	 */
	public final static byte GAME_MODE = 1;
	public final static byte CHOOSE_LEVEL = 2;
	public final static byte GAME_MENU = 3;
	public final static byte GAME_MENU_SOUND = 4;
	////////////game mode 
	public final static byte PLAY_MODE0 = 10;
	/**
	 * init maps stages to these modes: stage 0 uses PLAY_MODE0, and stages 1 to 24 cycle through
	 * modes 1 to 6 (1, 7, 13 and 19 use PLAY_MODE1, 2, 8, 14 and 20 use PLAY_MODE2, and so on).
	 * Stage 25 and the endless mode use PLAY_MODE6.
	 */
	public final static byte PLAY_MODE1 = 20;
	public final static byte PLAY_MODE2 = 30;
	public final static byte PLAY_MODE3 = 40;
	public final static byte PLAY_MODE4 = 50;
	public final static byte PLAY_MODE5 = 60;
	public final static byte PLAY_MODE6 = 70;
	//level being played
	public static int GameLevel;
	//coordinates of the win condition text
	public int GameStrY;
	/**
	 * Left padding of the rules text inside the panel; the text is wrapped to the panel width less
	 * this padding on both sides.
	 */
	public int GameStrX;
	//current option group of the game mode menu
	public byte ChooseStr;
	//frames of the menu text image shown for each option group
	public byte[][] ImageStrArray = { { 2, 1 }, { 3, 0 }, { 1, 2, 3 } };
	//spacing of the menu options
	public int GAME_MODE_Clearance;
	public int GAME_MENU_Clearance;
	public int GAME_MENU_SOUND_Clearance;
	//Y of the first menu option and the last touch Y while dragging
	int optY, sy;
	//highest level passed
	public int PassLevel = 0;
	//highest level of the game
	public int GameMostLevel = 25;
	/**
	 * Indexed by stage number for stages 0 to 25. Entry GameMostLevel + 1 is shown in the endless
	 * mode and entry GameMostLevel + 2 once the last stage has been passed. paint wraps the chosen
	 * entry into GameStr.
	 */
	public String[] GameWinConditionStr = {
			"Stage 0.  This is the tutorial stage. Each of the 12-keys on the keypad corresponds to a Dotz on the screen. Use the keys to burst all the Dotz.",
			"Stage 1.  Burst 15 of the indicated Dotz before the time runs down!",
			"Stage 2.  Replay the sequence of the flashing Dotz. Get it right 6 times in a row!",
			"Stage 3.  Remember the color of the Dotz. Flip them in pairs of the same color to clear the stage!  Press to flip the Dotz.",
			"Stage 4.  Replay the color scheme to clear the stage!",
			"Stage 5.  Color of one of the first 3 Dotz does not appear in the next 6. Burst this odd color, and get it right 6 times in a row!",
			"Stage 6.  Get wild! Burst all 6 sets of the Dotz before the time runs out!",
			"Stage 7.  Hit 25 of the indicated Dotz in limited time!",
			"Stage 8.  Replay the sequence of the flashing Dotz.",
			"Stage 9.  Remember the color of the Dotz.  Flip them in pairs of the same color to clear the stage!  Press to flip the Dotz.",
			"Stage 10. Replay the color scheme to clear the stage!",
			"Stage 11. Color of one of the first 3 Dotz does not appear in the next 6.  Burst this odd color, and get it right 10 times in a row!",
			"Stage 12. Get wild! Burst all 8 sets of the Dotz before the time runs out!",
			"Stage 13. Hit 28 of the indicated Dotz in limited time!",
			"Stage 14. Replay the sequence of the flashing Dotz.  Get it right 6 times in a row!",
			"Stage 15. Remember the color of the Dotz.  Flip them in pairs of the same color to clear the stage!  Press to flip the Dotz.",
			"Stage 16. Replay the color scheme to clear the stage!",
			"Stage 17. Color of one of the first 3 Dotz does not appear in the next 6.  Burst this odd color, and get it right 10 times in a row!",
			"Stage 18. Get wild! Burst all 8 sets of the Dotz before the time runs out!",
			"Stage 19. Hit 28 of the indicated Dotz in limited time!",
			"Stage 20. Replay the sequence of the flashing Dotz.  Get it right 6 times in a row!",
			"Stage 21. Remember the color of the Dotz.  Flip them in pairs of the same color to clear the stage!  Press to flip the Dotz.",
			"Stage 22. Replay the color scheme to clear the stage!",
			"Stage 23. Color of one of the first 3 Dotz does not appear in the next 6.  Burst this odd color, and get it right 14 times before the clock runs down!",
			"Stage 24.  Get wild! Burst all 13 sets of the Dotz before the time runs out!",
			"Stage 25.  Get wild! Burst all 15 sets of the Dotz before the time runs out!",
			"No limit in Dotz and Time!  Just burst as many Dotz as you want in as much time as you need!  Remember, each Target set contains 12 Dotz.  So keep squuz..ing, Dude!",
			"Congratulations! You've won the game. You could choose any of the stage to challenge!" };
	////////////////////////CHOSE_LEVEL
	//current option and first visible level
	public byte ChooseCount, ChooseOffCount = 0;
	//state of the menu animation
	public boolean close, open;
	//level record has been saved to the RMS
	public boolean finishRms;
	/**
	 * Set each frame by Logic while the level list is open: true when the cursor is on PassLevel,
	 * the highest unlocked level, which selects the other half of the Brow image.
	 */
	boolean changeBrow;
	/**
	 * Marks a finished round in modes 2 and 4; new data is drawn only after a short wait on
	 * GameSign, so the finished balls stay visible for a moment.
	 */
	public boolean upGameData;
	public int ImageStr1Y;
	public int ImageStr1H;
	///////////////////////////////////////////////Game Data
	//lines of the win condition text
	public String GameStr[];
	/**
	 * Clock shown in the top bar. It counts up when addTime is set and down otherwise, and a
	 * counting-down clock at zero or below ends the stage with GameOver.
	 */
	public int GameTime;
	/**
	 * Set by the rules code when a press is judged; Logic plays the sound on a later pass and
	 * clears the flag. When both flags are set the right sound plays first and the mistake sound
	 * waits a frame.
	 */
	public boolean runMistakeSound;
	public boolean runRightSound;
	/**
	 * Goals left in the stage, shown in the top bar; the stage is won when it reaches zero or
	 * below. In the endless mode it counts cleared sets upward instead.
	 */
	public int GameTarget;
	/**
	 * Speed added each frame to moveBallCount in PLAY_MODE4 and to endCount in the win banner. It
	 * grows by a fixed step every frame, so both motions speed up; init resets it to zero.
	 */
	public int Accelerate;
	//acceleration of the menu animation
	public int MenuAccelerate;
	/**
	 * Distance each mast slides: half the panel width less a quarter of the mast image width.
	 * ActionCount runs between this value (masts at the centre) and zero (masts at the panel
	 * edges).
	 */
	public int MenuActMoveCount;
	/**
	 * While true the stage rules panel covers the screen, and Logic only scrolls the text or
	 * closes the panel on the left soft key instead of calling keyManage; init sets it for every
	 * stage.
	 */
	public boolean showGameWinCondition;
	/**
	 * Request to start the mast animation; Logic consumes and clears it on its next pass.
	 */
	public boolean showMenuAction;
	//time the shown ball stays in place
	public int showBallTime;
	//index of the player's input
	public byte InputSequence;
	/**
	 * Index into GameData of the ball being shown. In mode 2 it becomes -1 when the showing ends
	 * and input opens. In mode 4, -1 means the next slide-in shows entry 0.
	 */
	public byte showBallSequence;
	//state before entering the menu
	public int lastState;
	/**
	 * In modes 0 and 1 this is the position of the next ball to press; in mode 4 it is reused as a
	 * frame counter for the pauses between slides.
	 */
	public int GameDataCount;
	/**
	 * Frames since the clock last changed; the timer block in each play mode resets it whenever
	 * MainCanvas.runTime returns a new value.
	 */
	public int GameTimeCount;
	/**
	 * Size of the centred panel that holds menus and the rules text. The rules text fits
	 * PartBufferH / (Func.textSize + 5) lines per page.
	 */
	public int PartBufferW, PartBufferH;
	public int StageStrH;
	public int StageStrY;
	public int CrossbandH;
	public int TimeX, TargetW;
	/**
	 * Mode 4 showing flags. canMoveBall allows the next slide to start, and finishShowBall marks
	 * that the last colour has arrived, which opens input 60 frames later.
	 */
	public boolean canMoveBall;
	/**
	 * Slide phases of mode 4: outBall moves the shown ball right off its slot, and inBall brings
	 * the next colour in from the left. Logic sets each phase only after clearing the other.
	 */
	public boolean outBall;
	public boolean inBall;
	/**
	 * Horizontal offset of the mode 4 display ball from its slot: positive while sliding out,
	 * negative while coming back in.
	 */
	public int moveBallCount;
	public boolean finishShowBall;
	/**
	 * One Ball reused to paint all nine BallArray cells in modes 0 and 1. It is created lazily in
	 * paint and dropped by init.
	 */
	Ball ball;
	/**
	 * Per-ball objects for modes 2 to 6, rebuilt by init for each stage; their count is 7, 9 or 12
	 * depending on the mode.
	 */
	public Ball[] BallObject;
	public int ballX, ballY, ballClearanceW, ballClearanceH;
	/**
	 * RoleShowTime counts down the frames the right or wrong pose stays up and is reset to 20.
	 * ActionCount is the current mast offset and is -1 until the first animation.
	 */
	public int RoleShowTime, ActionCount;
	public byte RoleFrameCount;
	///////////////////////////////////////////////////////////////
	public int ErectMastH;
	public Bitmap ErectMast;
	public Bitmap AcrossMast;
	public Bitmap MastPart;
	public Bitmap PakStr;
	public Bitmap ScoreStr;
	public Bitmap TimeIm;
	public Bitmap Arrowhead;
	public Bitmap ImageStr1;
	public Bitmap ImageStr2;
	public int ImageStr2Y;
	//role action frames
	public Bitmap RoleFrame;
	public Bitmap RoleIm;
	public Bitmap Balles;
	public Bitmap Brow, Lock;
	public Bitmap LeftSoftIm, RightSoftIm;
	public Bitmap Head;
	public Bitmap StageStr;
	public Bitmap upCote, Number, ReadyIm, BigNumber;
	public int DecorateImX;
	/**
	 * Frames each ball of the mode 2 sequence is shown before the next one.
	 */
	public int BallFlickerTime;
	/**
	 * Mode 3 pick state: pressFirst after the first ball of a pair is flipped, and pressSecond
	 * once a different ball completes the pair and waits to be judged.
	 */
	public boolean pressFirst;
	public boolean pressSecond;
	/**
	 * Indexes of the two balls flipped in mode 3, first pick then second.
	 */
	public byte[] pressSave;
	//scroll offset of the background image
	public int CountSettingW, CountSettingH;
	/**
	 * Per-mode setting chosen by init. In modes 1 and 5 it is the frames before the target or the
	 * set changes. In mode 2 it is the sequence length, in mode 4 the number of colours, and in
	 * mode 6 the step added to GameTarget when a set is cleared.
	 */
	public int controlData;
	public boolean pressRight;
	public boolean pressMistake;
	public int RoleFrameH, DecorateImH;
	public int BallSettingH;
	public int GameScore;
	/**
	 * Created once by the first init and kept for every later stage.
	 */
	public Random random;
	public Bitmap NPC;
	/**
	 * Frames into the Ready countdown, counted in paint: past 30 the Go frame shows and past 60
	 * play starts.
	 */
	int ReadyCount;
	public boolean Ready;
	public boolean Go;
	//[][0] type of the ball, [][1] state of the ball
	public byte BallArray[][] = { new byte[2], new byte[2], new byte[2],
			new byte[2], new byte[2], new byte[2], new byte[2], new byte[2],
			new byte[2] };
	public Bitmap DecorateIm;
	public Bitmap ChooseBallIm;
	/**
	 * Set when a stage is left through the pause menu. Together with PassLevel it decides whether
	 * the start option opens the continue group or goes straight to the level list.
	 */
	public boolean AlreadyPlay = false;
	//game background image
	public Bitmap SettingBlock;
	public Bitmap BallSetting;
	public Bitmap endStr;
	/**
	 * Progress of the win or loss banner; init resets it to zero.
	 */
	public int endCount = 1;
	//frame of the role for each action
	public byte[][] RoleAction = { { 0 }, { 1 }, { 2 } };
	//endless mode
	public boolean StressMode;
	public boolean showMusic;
	public Bitmap loading1, loading2;
	/**
	 * Ball index picked by the last key or tap; mode 3 also uses it as the cursor.
	 */
	public byte ChooseBall = -1;
	/**
	 * Index, 0 to 2, of the odd colour among the first three balls in mode 5.
	 */
	int rightData;
	/**
	 * Stores the reached levels under the key "GL".
	 */
	RecordStore RMS;
	/**
	 * Top-left of the touch grid: paint sets it each frame half a ball spacing left of and above
	 * the first ball.
	 */
	int gameX, gameY, gameW, gameH;
	/**
	 * Set by keyManage when a usable ball is picked. The rules code in the same Logic call judges
	 * it and clears it.
	 */
	public boolean PlayerInput;
	public boolean GameWin;
	public boolean GameOver;
	/**
	 * True for untimed stages and the endless mode, where the clock counts up and the stage cannot
	 * be lost on time.
	 */
	public boolean addTime;
	/**
	 * Set whenever a key has been handled and cleared only when Logic sees key 0, so a held key
	 * acts once.
	 */
	public boolean keyCancel;
	/**
	 * Per-stage data built by init: ball orders in modes 1 and 2, colours in modes 3, 4 and 5.
	 */
	public int[] GameData;

	public MainGameCanvas(MainCanvas cv) {
		super(cv);
		// Creates the record store used for saving levels; the reads happen later, when the
		// loading screen finishes.
		RMS = new RecordStore(MC.sa);
		RoleShowTime = 20;
		ActionCount = -1;
		// -1 marks that no option Y and no drag start have been recorded yet.
		optY = -1;
		sy = -1;
		gameX = -1;
		gameY = -1;
		gameH = 0;
		gameW = 0;
		// Layout sizes must be set before the text is wrapped, because the wrap width comes from
		// PartBufferW and GameStrX.
		MatchingScreen(ScreenW, ScreenH);
		GameStr = Func.getSubsection(GameWinConditionStr[27],
				PartBufferW - GameStrX * 2, " .,");
		// Moves the first text line one text height below the top padding; paint adds GameStrY
		// once before drawing the first line.
		GameStrY = GameStrY + Func.textSize;
	}
	//save the level record
	public void saveGameDataRms() {
		// Writes the current level, then appends PassLevel under the same key. readGameDataRms
		// reads them back as entries 1 and 2, so these two calls must stay in this order.
		RMS.writeInt("GL", GameLevel);
		RMS.addInt("GL", PassLevel);
	}

	/**
	 * A value of -1 for entry 1 is taken as no saved record, so GameLevel and PassLevel keep their
	 * current values.
	 */
	public void readGameDataRms() {
		if (RMS.readInt("GL", 1) != -1) {
			GameLevel = RMS.readInt("GL", 1);
			PassLevel = RMS.readInt("GL", 2);
			System.out.println("GameLevel  " + GameLevel);
			System.out.println("PassLevel  " + PassLevel);
		}
	}
	//////////////////////////////////////////////////////////////////////////
	//draw the scrolling background image
	public void drawSetting(Canvas g, Bitmap im, int w, int h) {
		int col, row, cw, ch;
		// Two extra columns and rows cover the partial tiles at the edges while the offset moves.
		// For a 320 by 480 screen and a 64-pixel tile, col is 7 and row is 9; rows start at -2 so
		// the downward shift leaves no gap at the top.
		col = w / im.getWidth() + 2;
		row = h / im.getHeight() + 2;
		// Wrapping each offset at one tile size keeps the scroll seamless and the counters small;
		// Logic adds 1 to both every frame.
		if (CountSettingW >= im.getWidth()) {
			CountSettingW = 0;
		}
		if (CountSettingH >= im.getHeight()) {
			CountSettingH = 0;
		}
		cw = CountSettingW;
		ch = CountSettingH;
		for (int i = 0; i < col; i++) {
			for (int j = -2; j < row; j++) {
				int x, y;
				// Columns shift left and rows shift down by the offsets, so the pattern drifts
				// diagonally.
				x = im.getWidth() * i - cw;
				y = im.getHeight() * j + ch;
				MC.drawImage(g, im, x, y, 0);
			}
		}
	}

	/**
	 * Resets the per-stage state and sets up the stage given by level, with -1 for the endless
	 * mode. GameStr and GameData are dropped so that paint wraps the new rules text and the mode
	 * gets fresh data. A level above GameMostLevel sets PassMostLevel and matches no case, so only
	 * the reset runs.
	 */
	public void init(int level) {
		ChooseCount = 0;
		MenuAccelerate = 0;
		finishRms = false;
		StressMode = false;
		// Every stage starts in the Ready countdown, which paint ends after 60 frames.
		Ready = true;
		keyLock = false;
		GameWin = false;
		GameOver = false;
		GameSign = 0;
		ChooseBall = 0;
		ReadyCount = 0;
		pressMistake = false;
		pressRight = false;
		endCount = 0;
		GameDataCount = 0;
		Accelerate = 0;
		canInput = false;
		showGameWinCondition = true;
		pressSecond = false;
		pressFirst = false;
		GameTimeCount = 0;
		moveBallCount = 0;
		inBall = false;
		outBall = false;
		upGameData = false;
		showMenuAction = true;
		addTime = false;
		finishShowBall = false;
		// Dropping the shared ball makes paint create a new one for modes 0 and 1.
		if (ball != null) {
			ball = null;
		}
		if (random == null) {
			random = new Random();
		}
		if (BallObject != null) {
			BallObject = null;
		}
		if (GameStr != null) {
			GameStr = null;
		}
		if (GameData != null) {
			GameData = null;
		}
		if (level > GameMostLevel) {
			MainCanvas.PassMostLevel = true;
		}
		switch (level) {
		// Endless mode: twelve balls, a clock that counts up, and controlData 1, so each cleared
		// set adds one to GameTarget instead of lowering it.
		case -1:
			controlData = 1;
			GameTime = 0;
			addTime = true;
			StressMode = true;
			GameTarget = 0;
			BallObject = new Ball[12];
			setStatus(PLAY_MODE6);
			for (int i = 0; i < BallObject.length; i++) {
				BallObject[i] = new Ball(Balles, 0, 0, 7, 3, 0);
			}
			break;
			//////////////////////////////////
		case 0:
			// Modes 0 and 1 paint from BallArray, which is kept between stages, so every cell must
			// go back to NATURAL or balls burst in an earlier stage would stay burst.
			for (int i = 0; i < BallArray.length; i++) {
				BallArray[i][1] = Ball.NATURAL;
			}
			// Tutorial: nine balls pressed in grid order, tracked by GameDataCount, with no time
			// limit.
			GameTarget = 9;
			GameTime = 0;
			addTime = true;
			setStatus(PLAY_MODE0);
			break;
			//////////////////////////////////////////////////
		case 1:
		// Indicated-ball stages. Dividing a duration by SleepTime turns it into frames: with a
		// SleepTime of 50, 3000 / 50 gives 60 frames before the indicated ball moves. Later stages
		// move it sooner, allow less time and need more hits.
		case 7:
		case 13:
		case 19:
			if (level == 1) {
				controlData = 3000 / MC.SleepTime;
				GameTime = 120;
				GameTarget = 15;
			}
			if (level == 7) {
				controlData = 2000 / MC.SleepTime;
				GameTime = 120;
				GameTarget = 25;
			}
			if (level == 13) {
				controlData = 2000 / MC.SleepTime;
				GameTime = 50;
				GameTarget = 28;
			}
			if (level == 19) {
				controlData = 1000 / MC.SleepTime;
				GameTime = 40;
				GameTarget = 32;
			}
			for (int i = 0; i < BallArray.length; i++) {
				BallArray[i][1] = Ball.NATURAL;
			}
			GameData = MainCanvas.getLogoArrayRandom(3, 3);
			setStatus(PLAY_MODE1);
			break;
			///////////////////////////////////////////////
		case 2:
		// Sequence stages: controlData is how many entries of GameData form the sequence and
		// BallFlickerTime the frames each is shown. GameTarget is the number of sequences to
		// replay.
		case 8:
		case 14:
		case 20:
			if (level == 2) {
				controlData = 3;
				GameTime = 0;
				addTime = true;
				BallFlickerTime = 30;
			}
			if (level == 8) {
				controlData = 5;
				GameTime = 0;
				addTime = true;
				BallFlickerTime = 30;
			}
			if (level == 14) {
				controlData = 6;
				GameTime = 60;
				BallFlickerTime = 30;
			}
			if (level == 20) {
				controlData = 6;
				GameTime = 50;
				BallFlickerTime = 16;
			}
			GameData = MainCanvas.getLogoArrayRandom(3, 3);
			BallObject = new Ball[9];
			for (int i = 0; i < BallObject.length; i++) {
				BallObject[i] = new Ball(Balles, 0, 0, 7, 3, 1);
			}
			GameTarget = 6;
			setStatus(PLAY_MODE2);
			// Showing starts from entry 0. InputSequence starts at -1 because keyManage increments
			// it before Logic judges, so the first press is checked against entry 0.
			showBallSequence = 0;
			InputSequence = -1;
			canInput = false;
			break;
			// //////////////////////////////////////////
		case 3:
		// Pair stages: the twelve balls are built showing their real colours so they can be
		// memorised during Ready, and Logic hides them once play starts. GameTarget 6 counts one
		// per matching pair.
		case 9:
		case 15:
		case 21:
			if (level == 3) {
				controlData = 5000 / MC.SleepTime;
				GameTime = 0;
				addTime = true;
			}
			if (level == 9) {
				controlData = 4000 / MC.SleepTime;
				GameTime = 0;
				addTime = true;
			}
			if (level == 15) {
				controlData = 4000 / MC.SleepTime;
				GameTime = 30;
			}
			if (level == 21) {
				controlData = 4000 / MC.SleepTime;
				GameTime = 30;
			}
			pressSave = new byte[2];
			GameData = MainCanvas.getArrayRandom(2, 2, 3);
			BallObject = new Ball[12];
			for (int i = 0; i < BallObject.length; i++) {
				BallObject[i] = new Ball(Balles, 0, 0, 7, 3, GameData[i]);
			}
			GameTarget = 6;
			setStatus(PLAY_MODE3);
			break;
			///////////////////////////////////////////////////
		case 4:
		// Colour-scheme stages: controlData is the number of colours to replay, and showBallTime,
		// divided by SleepTime in Logic, is the pause before each slide.
		case 10:
		case 16:
		case 22:
			canMoveBall = true;
			if (level == 4) {
				controlData = 4;
				GameTime = 0;
				addTime = true;
				showBallTime = 1200;
			}
			if (level == 10) {
				controlData = 5;
				GameTime = 0;
				addTime = true;
				showBallTime = 1200;
			}
			if (level == 16) {
				controlData = 5;
				GameTime = 60;
				showBallTime = 700;
			}
			if (level == 22) {
				controlData = 5;
				GameTime = 40;
				showBallTime = 400;
			}
			InputSequence = -1;
			showBallSequence = 0;
			GameData = new int[controlData];
			int[] ca;
			// Copies the first controlData entries of a fresh getArrayRandom(6) array as the
			// colours to replay.
			ca = MainCanvas.getArrayRandom(6);
			for (int i = 0; i < GameData.length; i++) {
				GameData[i] = ca[i];
			}
			// Ball 0 is the display ball that slides through the scheme, starting on its first
			// colour. Balls 1 to 6 are the answer buttons with fixed types 0 to 5.
			BallObject = new Ball[7];
			BallObject[0] = new Ball(Balles, 0, 0, 7, 3, GameData[0]);
			for (int i = 1; i < BallObject.length; i++) {
				BallObject[i] = new Ball(Balles, 0, 0, 7, 3, i - 1);
			}
			setStatus(PLAY_MODE4);
			GameTarget = 6;
			break;
			///////////////////////////////////////////////////////////
		case 5:
		// Odd-colour stages: controlData is the number of frames without a hit before a new set is
		// drawn, and GameTarget is the hits needed.
		case 11:
		case 17:
		case 23:
			if (level == 5) {
				GameTime = 120;
				controlData = 4000 / MC.SleepTime;
				GameTarget = 6;
			}
			if (level == 11) {
				GameTime = 0;
				controlData = 3000 / MC.SleepTime;
				GameTarget = 10;
				addTime = true;
			}
			if (level == 17) {
				GameTime = 30;
				controlData = 3000 / MC.SleepTime;
				GameTarget = 15;
			}
			if (level == 23) {
				controlData = 2500 / MC.SleepTime;
				GameTime = 40;
				GameTarget = 15;
			}
			GameData = new int[9];
			int c;
			boolean bo;
			bo = true;
			//exactly one of the first 3 colors must be missing from the next 6
			while (bo) {
				c = 0;
				for (int i = 0; i < GameData.length; i++) {
					GameData[i] = MainCanvas.getRandom(random, 0, 6);
				}
				// For example, first three colours 2, 5, 1 and other six 5, 0, 0, 3, 1, 4: colours
				// 5 and 1 are found, so c is 2, and colour 2 reaches j == 8 unfound, so rightData
				// is 0. A repeated first colour, as in 2, 2, 1 with 2 absent, gives c = 1 and the
				// set is drawn again.
				for (int i = 0; i < 3; i++) {
					for (int j = 3; j < 9; j++) {
						if (GameData[i] == GameData[j]) {
							c += 1;
							break;
						}
						// This test follows the match test, so reaching j == 8 here means colour i
						// was not found in any of the six; a match on entry 8 breaks out first.
						if (j == 8) {
							rightData = i;
						}
					}
				}
				if (c == 2) {
					bo = false;
				}
			}
			BallObject = new Ball[9];
			for (int i = 0; i < BallObject.length; i++) {
				BallObject[i] = new Ball(Balles, 0, 0, 7, 3, GameData[i]);
			}
			setStatus(PLAY_MODE5);
			break;
		case 6:
		// Burst-all stages: all twelve balls share one random colour. controlData -1 makes each
		// cleared set lower GameTarget by one.
		case 12:
		case 18:
		case 24:
		case 25:
			controlData = -1;
			if (level == 6) {
				GameTime = 30;
				GameTarget = 5;
			}
			if (level == 12) {
				GameTime = 40;
				GameTarget = 8;
			}
			if (level == 18) {
				GameTime = 50;
				GameTarget = 10;
			}
			if (level == 24) {
				GameTime = 60;
				GameTarget = 13;
			}
			if (level == 25) {
				GameTime = 60;
				GameTarget = 15;
			}
			int t = MainCanvas.getRandom(random, 0, 6);
			BallObject = new Ball[12];
			for (int i = 0; i < BallObject.length; i++) {
				BallObject[i] = new Ball(Balles, 0, 0, 7, 3, t);
			}
			setStatus(PLAY_MODE6);
			break;
		}
		System.out.println("  init");
	}

	/**
	 * Applies the current key to the active state. Logic calls it only when a key is down, neither
	 * keyCancel nor keyLock blocks it, and the rules panel is closed. Each handled key sets
	 * keyCancel so a held key does not repeat.
	 */
	public void keyManage() {
		switch (getStatus()) {
		// /////////////////////////////////////////MENU
		case GAME_MODE:
			// Two option groups share ChooseCount. Group 0 (ChooseStr 0) starts play or the
			// endless mode; group 1 continues the saved level or opens the level list.
			if (Key == KEY_NUM2 || Key == MainCanvas.KEY_UP) {
				if (ChooseCount > 0) {
					ChooseCount -= 1;
				}
				keyCancel = true;
			} else if (Key == KEY_NUM8 || Key == MainCanvas.KEY_DOWN) {
				if (ChooseCount < 1) {
					ChooseCount += 1;
				}
				keyCancel = true;
			} else if (Key == KEY_NUM5 || Key == MainCanvas.KEY_FIRE || Key == MainCanvas.KEY_LEFT_SOFT) {
				keyCancel = true;
				if (ChooseStr == 0) {
					if (ChooseCount == 0) {
						// A returning player gets the continue group; a new player goes straight
						// to the level list.
						if (AlreadyPlay || PassLevel > 0) {
							ChooseStr = 1;
							showMenuAction = true;
						} else {
							lastState = getStatus();
							setStatus(CHOOSE_LEVEL);
						}
					} else if (ChooseCount == 1) {
						init(-1);
					}
				} else {
					if (ChooseCount == 0) {
						init(GameLevel);
					} else {
						lastState = getStatus();
						ChooseCount = 0;
						setStatus(CHOOSE_LEVEL);
					}
				}
			} else if (Key == MainCanvas.KEY_RIGHT_SOFT) {
				// Right soft steps back from group 1 to group 0, and from group 0 it leaves for
				// the main menu.
				if (ChooseStr == 1) {
					ChooseStr = 0;
					showMenuAction = true;
				} else {
					MC.setStatus(MainCanvas.MAIN_MENU);
					setStatus(CLOSE);
				}
				keyCancel = true;
			}
			break;
		case CHOOSE_LEVEL:
			// ChooseCount is the level under the cursor and is limited to 0..PassLevel, so locked
			// levels cannot be chosen with keys.
			if (Key == KEY_NUM2 || Key == MainCanvas.KEY_UP) {
				if (ChooseCount > 0) {
					ChooseCount -= 1;
				}
				keyCancel = true;
			} else if (Key == KEY_NUM8 || Key == MainCanvas.KEY_DOWN) {
				if (ChooseCount < PassLevel) {
					ChooseCount += 1;
				}
				keyCancel = true;
			} else if (Key == KEY_NUM5 || Key == MainCanvas.KEY_FIRE || Key == MainCanvas.KEY_LEFT_SOFT) {
				// The chosen level also becomes GameLevel, so a win on it advances from there.
				GameLevel = ChooseCount;
				init(ChooseCount);
				keyCancel = true;
			} else if (Key == MainCanvas.KEY_RIGHT_SOFT) {
				ChooseCount = 0;
				// lastState % 10 returns to whichever menu opened the list: GAME_MODE, or
				// GAME_MENU when lastState also holds a paused play mode in its tens.
				setStatus(lastState % 10);
				keyCancel = true;
			}
			// Keeps the cursor within the four rows paint shows: ChooseCount 5 gives
			// ChooseOffCount 3, which shows levels 3 to 6.
			if (ChooseCount >= 3) {
				ChooseOffCount = (byte) (ChooseCount - 3 + 1);
			} else {
				ChooseOffCount = 0;
			}
			break;
		case GAME_MENU:
			// ////////////////////////////
			switch (Key) {
			case MainCanvas.KEY_UP:
			case KEY_NUM2:
				if (ChooseCount > 0) {
					ChooseCount -= 1;
				}
				keyCancel = true;
				break;
			case MainCanvas.KEY_DOWN:
			case KEY_NUM8:
				if (ChooseCount < 3) {
					ChooseCount += 1;
				}
				keyCancel = true;
				break;
			case MainCanvas.KEY_FIRE:
			case MainCanvas.KEY_LEFT_SOFT:
			case KEY_NUM5:
				if (ChooseCount == 0) {
					ChooseCount = 0;
					// lastState / 10 * 10 drops any menu digit and returns to the paused play
					// mode. init is not called, so the stage continues where it stopped.
					setStatus(lastState / 10 * 10);
					keyCancel = true;
				} else if (ChooseCount == 1) {
					// Preselects the current setting: in GAME_MENU_SOUND option 1 turns music on
					// and option 0 turns it off.
					if (MainCanvas.Music_OFFON) {
						ChooseCount = 1;
					} else {
						ChooseCount = 0;
					}
					showMenuAction = true;
					setStatus(GAME_MENU_SOUND);
					showMenuAction = true;
					keyCancel = true;
				} else if (ChooseCount == 2) {
					AlreadyPlay = true;
					showMenuAction = true;
					keyCancel = true;
					GameOver = false;
					GameWin = false;
					ChooseCount = 0;
					ChooseOffCount = 0;
					// Packs the paused mode and GAME_MENU into lastState, for example 30 + 3 = 33.
					// Backing out of the level list then returns here, and resuming still finds
					// the mode.
					lastState = lastState / 10 * 10 + getStatus();
					setStatus(CHOOSE_LEVEL);
				} else if (ChooseCount == 3) {
					AlreadyPlay = true;
					showMenuAction = true;
					keyCancel = true;
					MC.setStatus(MainCanvas.MAIN_MENU);
					setStatus(CLOSE);
				}
				break;
			case MainCanvas.KEY_RIGHT_SOFT:
				ChooseCount = 0;
				open = false;
				close = false;
				keyCancel = true;
				setStatus(lastState / 10 * 10);
				break;
			}
			break;
		case GAME_MENU_SOUND:
			if (Key == MainCanvas.KEY_UP || Key == KEY_NUM2) {
				if (ChooseCount > 0) {
					ChooseCount -= 1;
				}
				keyCancel = true;
			} else if (Key == MainCanvas.KEY_DOWN || Key == KEY_NUM8) {
				if (ChooseCount < 1) {
					ChooseCount += 1;
				}
				keyCancel = true;
			} else if (Key == MainCanvas.KEY_FIRE || Key == MainCanvas.KEY_LEFT_SOFT || Key == KEY_NUM5) {
				// Option 0 turns music off and option 1 turns it on; either way the pause menu
				// reopens with the first option selected.
				if (ChooseCount == 0) {
					MainCanvas.Music_OFFON = false;
				} else {
					MainCanvas.Music_OFFON = true;
					ChooseCount = 0;
				}
				ChooseStr = 0;
				ChooseCount = 0;
				showMenuAction = true;
				setStatus(GAME_MENU);
				keyCancel = true;
			} else if (Key == MainCanvas.KEY_RIGHT_SOFT) {
				ChooseCount = 0;
				ChooseStr = 0;
				showMenuAction = true;
				setStatus(GAME_MENU);
				keyCancel = true;
			}
			break;
		// //////////////////////////
		case PLAY_MODE0:
			if (!GameWin && !GameOver) {
				// The key's offset from KEY_NUM1 is the ball index in the 3 by 3 grid. Picking a
				// ball already in DIE only sets keyCancel and judges nothing.
				if (canInput && Key - KEY_NUM1 >= 0 && Key - KEY_NUM1 <= 9) {
					ChooseBall = (byte) (Key - KEY_NUM1);
					keyCancel = true;
					if (BallArray[ChooseBall][1] != Ball.DIE) {
						PlayerInput = true;
					}
				}
			} else {
				// After a win, Logic has already raised GameLevel, so init(GameLevel) starts the
				// next stage; after a loss the same stage restarts.
				if (GameWin) {
					if (Key == MainCanvas.KEY_RIGHT_SOFT) {
						init(GameLevel);
						keyCancel = true;
					}
				} else {
					if (GameOver && Key == MainCanvas.KEY_RIGHT_SOFT) {
						init(GameLevel);
						keyCancel = true;
					}
				}
			}
			// The pause menu opens from any play mode. The mode is stored in lastState, and open
			// is cleared so the mast animation starts from the centre.
			if (Key == MainCanvas.KEY_LEFT_SOFT) {
				showMenuAction = true;
				open = false;
				ChooseCount = 0;
				lastState = getStatus();
				setStatus(GAME_MENU);
				keyCancel = true;
			}
			break;
			// ////////////////////////////////////PLAY_MODE1
		case PLAY_MODE1:
			if (!GameWin && !GameOver) {
				if (Key - KEY_NUM1 >= 0 && Key - KEY_NUM1 <= 9) {
					ChooseBall = (byte) (Key - KEY_NUM1);
					keyCancel = true;
					if (BallArray[ChooseBall][1] != Ball.DIE) {
						PlayerInput = true;
					}
				}
			} else {
				if (GameWin) {
					if (Key == MainCanvas.KEY_RIGHT_SOFT) {
						init(GameLevel);
						keyCancel = true;
					}
				} else {
					if (GameOver && Key == MainCanvas.KEY_RIGHT_SOFT) {
						init(GameLevel);
						keyCancel = true;
					}
				}
			}
			if (Key == MainCanvas.KEY_LEFT_SOFT) {
				ChooseCount = 0;
				lastState = getStatus();
				showMenuAction = true;
				open = false;
				setStatus(GAME_MENU);
				keyCancel = true;
			}
			break;
			// ////////////////////////////////////PLAY_MODE2
		case PLAY_MODE2:
			if (!GameWin && !GameOver) {
				if (canInput && Key - KEY_NUM1 >= 0 && Key - KEY_NUM1 <= 9) {
					ChooseBall = (byte) (Key - KEY_NUM1);
					keyCancel = true;
					// InputSequence advances only for a ball not yet pressed, so repeating a
					// correct ball is ignored rather than judged.
					if (BallObject[ChooseBall].getState() != Ball.PRESS) {
						PlayerInput = true;
						InputSequence += 1;
					}
				}
			} else {
				if (GameWin) {
					if (Key == MainCanvas.KEY_RIGHT_SOFT) {
						init(GameLevel);
						keyCancel = true;
					}
				} else {
					if (GameOver && Key == MainCanvas.KEY_RIGHT_SOFT) {
						init(GameLevel);
						keyCancel = true;
					}
				}
			}
			if (Key == MainCanvas.KEY_LEFT_SOFT) {
				ChooseCount = 0;
				lastState = getStatus();
				setStatus(GAME_MENU);
				showMenuAction = true;
				open = false;
				keyCancel = true;
			}
			break;
		case PLAY_MODE3:
			// ////////////////////////////PLAY_MODE3
			switch (Key) {
			case MainCanvas.KEY_DOWN:
			case KEY_NUM8:
				if (canInput) {
					// Moving down past the last row wraps to the same column on the top row: from
					// ball 10, 10 + 3 = 13 becomes 13 % 3 = 1.
					ChooseBall += 3;
					if (ChooseBall > BallObject.length - 1) {
						ChooseBall %= 3;
					}
					keyCancel = true;
				}
				break;
			case MainCanvas.KEY_UP:
			case KEY_NUM2:
				if (canInput) {
					// Moving up past the top wraps to the bottom row: from ball 1, 1 - 3 = -2
					// becomes 12 - 2 = 10, the same column.
					ChooseBall -= 3;
					if (ChooseBall < 0) {
						ChooseBall = (byte) (BallObject.length + ChooseBall);
					}
					keyCancel = true;
				}
				break;
			case MainCanvas.KEY_RIGHT:
			case KEY_NUM6:
				if (canInput) {
					ChooseBall += 1;
					if (ChooseBall > BallObject.length - 1) {
						ChooseBall = 0;
					}
					keyCancel = true;
				}
				break;
			case MainCanvas.KEY_LEFT:
			case KEY_NUM4:
				if (canInput) {
					ChooseBall -= 1;
					if (ChooseBall < 0) {
						ChooseBall = (byte) (BallObject.length - 1);
					}
					keyCancel = true;
				}
				break;
			case MainCanvas.KEY_LEFT_SOFT:
				ChooseCount = 0;
				lastState = getStatus();
				setStatus(GAME_MENU);
				showMenuAction = true;
				open = false;
				keyCancel = true;
				break;
			case MainCanvas.KEY_FIRE:
			case KEY_NUM5:
				// The first press stores pressSave[0]. A press on a different ball completes the
				// pair, but a repeat on the same ball does not. The ball shows its real color, and
				// GameSign restarts so Logic waits before judging.
				if (canInput && !GameWin && !GameOver && BallObject[ChooseBall].getState() != Ball.DIE) {
					if (pressFirst) {
						if (pressSave[0] != ChooseBall) {
							pressSecond = true;
							pressSave[1] = ChooseBall;
						}

					} else {
						pressSave[0] = ChooseBall;
						pressFirst = true;
					}
					BallObject[ChooseBall].setType(GameData[ChooseBall]);
					BallObject[ChooseBall].setState(Ball.PRESS);
					keyCancel = true;
					GameSign = 0;
				}
				break;
			case MainCanvas.KEY_RIGHT_SOFT:
				// Right soft restarts the stage only after it has ended; during play it is
				// consumed without effect.
				if (GameWin || GameOver) {
					init(GameLevel);
				}
				keyCancel = true;
				break;
			}
			// ///////////////PLAY_MODE3
			break;
		case PLAY_MODE4:
			if (!GameWin && !GameOver) {
				// Ball i is drawn in grid cell i + 2, so a key whose offset from KEY_NUM1 is k
				// picks ball k - 2. Offsets below 3 are skipped because the top row holds only the
				// display ball.
				if (canInput && Key - KEY_NUM1 >= 3 && Key - KEY_NUM1 <= 9) {
					ChooseBall = (byte) (Key - KEY_NUM1);
					ChooseBall -= 2;
					keyCancel = true;
					if (BallObject[ChooseBall].getState() != Ball.DIE
							&& BallObject[ChooseBall].getState() != Ball.PRESS) {
						PlayerInput = true;
						InputSequence++;
					}
				}
			} else {
				if (GameWin) {
					if (Key == MainCanvas.KEY_RIGHT_SOFT) {
						init(GameLevel);
						keyCancel = true;
					}
				} else {
					if (GameOver && Key == MainCanvas.KEY_RIGHT_SOFT) {
						init(GameLevel);
						keyCancel = true;
					}
				}
			}
			if (Key == MainCanvas.KEY_LEFT_SOFT) {
				ChooseCount = 0;
				lastState = getStatus();
				showMenuAction = true;
				open = false;
				setStatus(GAME_MENU);
				keyCancel = true;
			}
			break;
		case PLAY_MODE5:
			if (!GameWin && !GameOver) {
				// Only the first row, the three candidates, can be picked.
				if (Key - KEY_NUM1 >= 0 && Key - KEY_NUM1 <= 2) {
					ChooseBall = (byte) (Key - KEY_NUM1);
					keyCancel = true;
					if (BallObject[ChooseBall].getState() != Ball.DIE) {
						PlayerInput = true;
					}
				}
			} else {
				if (GameWin) {
					if (Key == MainCanvas.KEY_RIGHT_SOFT) {
						init(GameLevel);
						keyCancel = true;
					}
				} else {
					if (GameOver && Key == MainCanvas.KEY_RIGHT_SOFT) {
						init(GameLevel);
						keyCancel = true;
					}
				}
			}
			if (Key == MainCanvas.KEY_LEFT_SOFT) {
				ChooseCount = 0;
				lastState = getStatus();
				setStatus(GAME_MENU);
				showMenuAction = true;
				open = false;
				keyCancel = true;
			}
			break;
		case PLAY_MODE6:
			if (!GameWin && !GameOver) {
				if (Key - KEY_NUM1 >= 0 && Key - KEY_NUM1 <= 9) {
					ChooseBall = (byte) (Key - KEY_NUM1);
					keyCancel = true;
					if (BallObject[ChooseBall].getState() != Ball.DIE) {
						PlayerInput = true;
					}
				} else if (BallObject.length > 9) {
					if (Key == KEY_STAR) {
						ChooseBall = 9;
						keyCancel = true;
						if (BallObject[ChooseBall].getState() != Ball.DIE) {
							PlayerInput = true;
						}
					} else if (Key == KEY_NUM0) {
						ChooseBall = 10;
						keyCancel = true;
						if (BallObject[ChooseBall].getState() != Ball.DIE) {
							PlayerInput = true;
						}
					} else if (Key == KEY_POUND) {
						ChooseBall = 11;
						keyCancel = true;
						if (BallObject[ChooseBall].getState() != Ball.DIE) {
							PlayerInput = true;
						}
					}
				}
			} else {
				if (GameWin) {
					if (Key == MainCanvas.KEY_RIGHT_SOFT) {
						init(GameLevel);
						keyCancel = true;
					}
				} else {
					if (GameOver && Key == MainCanvas.KEY_RIGHT_SOFT) {
						// A lost endless run restarts the endless mode rather than the saved
						// stage.
						if (StressMode) {
							init(-1);
						} else {
							init(GameLevel);
						}
						keyCancel = true;
					}
				}
			}
			if (Key == MainCanvas.KEY_LEFT_SOFT) {
				ChooseCount = 0;
				lastState = getStatus();
				showMenuAction = true;
				open = false;
				setStatus(GAME_MENU);
				keyCancel = true;
			}
			break;
		}
	}

	@Override
	public void Logic(int key) {
		// GameSign counts frames. Most timers below compare it with a limit and reset it to 0, and
		// paint uses it for blinking.
		GameSign++;
		if (GameSign > Integer.MAX_VALUE) {
			GameSign = 0;
		}
		// Advances the background scroll by one pixel on each axis; drawSetting wraps the offsets.
		CountSettingW += 1;
		CountSettingH += 1;
		Key = key;
		// Key 0 means no key is held, so a press acts once until it is released.
		if (Key == 0) {
			keyCancel = false;
		}
		if (MainCanvas.Music_OFFON) {
			if (runRightSound) {
				squuzApp.game.play(1, 1);
				System.out.println("run right sound now!");
				runRightSound = false;
			} else if (runMistakeSound) {
				squuzApp.game.play(2, 1);
				System.out.println("run mistake sound now!");
				runMistakeSound = false;
			}
		}
		if (!keyCancel && !keyLock) {
			// After the last stage, PassMostLevel holds all input until left soft or fire. Then
			// both levels are clamped to GameMostLevel and control returns to the main menu.
			if (MainCanvas.PassMostLevel) {
				if (Key == MainCanvas.KEY_LEFT_SOFT || Key == MainCanvas.KEY_FIRE) {
					MainCanvas.PassMostLevel = false;
					setStatus(GAME_MODE);
					showGameWinCondition = false;
					PassLevel = GameLevel = GameMostLevel;
					keyCancel = true;
					showMenuAction = true;
					open = true;
					close = false;
					ChooseCount = 0;
					MC.setStatus(MainCanvas.MAIN_MENU);
					setStatus(CLOSE);
				}
			} else {
				// While the rules panel is up, ChooseCount is reused as its top visible line. Up
				// and down move one page of PartBufferH / (textSize + 5) lines, for example 250 /
				// 25 = 10 with a 20-pixel text size.
				if (showGameWinCondition == true) {
					if (Key == MainCanvas.KEY_LEFT_SOFT) {
						showGameWinCondition = false;
						keyCancel = true;
						open = false;
						close = false;
					} else if (Key == MainCanvas.KEY_UP) {
						ChooseCount -= PartBufferH / (Func.textSize + 5);
						if (ChooseCount < 0) {
							ChooseCount = 0;
						}
						keyCancel = true;
					} else if (Key == MainCanvas.KEY_DOWN) {
						if (ChooseCount < GameStr.length
								- PartBufferH / (Func.textSize + 5)) {
							ChooseCount += PartBufferH / (Func.textSize + 5);
						}
						keyCancel = true;
					}
				} else {
					if (key != 0) {
						keyManage();
					}
				}
			}
		}
		// ///////////////////////////////////////////////////////////
		switch (getStatus()) {
		case CHOOSE_LEVEL:
			// Picks the Brow frame for the level list: one frame for the highest unlocked level,
			// the other for the rest.
			if (ChooseCount == PassLevel) {
				changeBrow = true;
			} else {
				changeBrow = false;
			}
			break;
		case PLAY_MODE1:
			if (!GameWin && !GameOver) {
				if (PlayerInput) {
					// GameData[GameDataCount] is the indicated ball. A right press bursts it,
					// lowers the target and moves on to the next entry.
					if (GameDataCount < GameData.length) {
						if (GameData[GameDataCount] == ChooseBall) {
							GameDataCount++;
							BallArray[ChooseBall][1] = Ball.BLAST;
							pressRight = true;
							runRightSound = true;
							GameTarget--;
						} else {
							pressMistake = true;
							runMistakeSound = true;
						}
					}
					PlayerInput = false;
				}
				//swap the indicated ball with a random later one
				if (GameSign > controlData && GameDataCount < GameData.length) {
					// The swap draws its partner from position GameDataCount onward, and resetting
					// GameSign makes the next move wait another controlData frames.
					int r = MainCanvas.getRandom(random, GameDataCount,
							GameData.length);
					int temp = GameData[GameDataCount];
					GameData[GameDataCount] = GameData[r];
					GameData[r] = temp;
					GameSign = 0;
				}
				// A finished round, all nine burst, or more than 300 frames since the last reset
				// refills the grid with a new order.
				if (GameSign > 300 || GameDataCount >= GameData.length) {
					for (int i = 0; i < BallArray.length; i++) {
						BallArray[i][1] = Ball.NATURAL;
					}
					GameData = MainCanvas.getLogoArrayRandom(3, 3);
					GameDataCount = 0;
					GameSign = 0;
				}
				if (!Ready && !GameWin && !GameOver) {
					// GameTimeCount counts frames since the clock last changed. runTime returns
					// the clock value for direction c, and the count restarts whenever that value
					// changes. The same block appears in each play mode and runs only after Ready
					// and before the stage ends.
					GameTimeCount++;
					int t = GameTime, c;
					if (addTime) {
						c = 1;
					} else {
						c = -1;
					}
					GameTime = MainCanvas.runTime(GameTime, MainCanvas.SleepTime,
							GameTimeCount, c);
					if (t != GameTime) {
						GameTimeCount = 0;
					}
				}
			}
			// The win test comes first, so reaching the target as time runs out counts as a win;
			// only stages with a counting-down clock can be lost.
			if (GameTarget <= 0) {
				GameWin = true;
			} else {
				if (!addTime && GameTime <= 0) {
					GameOver = true;
				}
			}
			break;
			// //////////////////////////////////////PLAY_MODE1
		case PLAY_MODE0:
			if (PlayerInput) {
				// Right only when the pressed ball is the next in grid order, which is
				// GameDataCount.
				if (GameDataCount == ChooseBall) {
					pressRight = true;
					GameTarget--;
					GameDataCount++;
					runRightSound = true;
					BallArray[ChooseBall][1] = Ball.BLAST;
				} else {
					runMistakeSound = true;
					pressMistake = true;
				}
				PlayerInput = false;
			}
			if (GameTarget <= 0) {
				GameWin = true;
			} else {
				if (!addTime && GameTime <= 0) {
					GameOver = true;
				}
			}
			if (!Ready && !GameWin && !GameOver) {
				GameTimeCount++;
				int t = GameTime, c;
				if (addTime) {
					c = 1;
				} else {
					c = -1;
				}
				GameTime = MainCanvas.runTime(GameTime, MainCanvas.SleepTime,
						GameTimeCount, c);
				if (t != GameTime) {
					GameTimeCount = 0;
				}
			}
			break;
			// ///////////////////////////////////////////////////PLAY_MODE0
		case PLAY_MODE2:
			boolean pb;
			if (PlayerInput) {
				pb = false;
				if (InputSequence < GameData.length) {
					boolean bo = true;
					// A right press marks the ball PRESS. The whole sequence is checked
					// afterwards, so completion is detected on the press that finishes it.
					if (GameData[InputSequence] == ChooseBall) {
						BallObject[ChooseBall].setState(Ball.PRESS);
						pressRight = true;
						pb = true;
					}
					for (int i = 0; i < controlData; i++) {
						if (BallObject[GameData[i]].getState() != Ball.PRESS) {
							bo = false;
							break;
						}
					}
					// ////////////////////////////////
					if (!pb) {
						pressMistake = true;
						InputSequence = -1;
						runMistakeSound = true;
						showBallSequence = 0;
						GameSign = 0;
						canInput = false;
						for (int i = 0; i < controlData; i++) {
							BallObject[GameData[i]].setState(Ball.NATURAL);
						}
					}
					// A finished sequence turns its balls to DIE, closes input, and waits for the
					// delayed step below.
					if (bo) {
						for (int i = 0; i < controlData; i++) {
							BallObject[GameData[i]].setState(Ball.DIE);
						}
						GameSign = 0;
						runRightSound = true;
						upGameData = true;
						canInput = false;
					}
				}
				PlayerInput = false;
			}
			// Twenty frames after completion, one target is counted and a fresh order is drawn;
			// showing restarts from entry 0.
			if (GameSign > 20 && upGameData) {
				upGameData = false;
				GameTarget--;
				InputSequence = -1;
				showBallSequence = 0;
				GameSign = 0;
				GameData = MainCanvas.getLogoArrayRandom(3, 3);
				for (int i = 0; i < BallObject.length; i++) {
					BallObject[i].setState(Ball.NATURAL);
				}
			}
			if (GameTarget <= 0) {
				GameWin = true;
			} else {
				if (!addTime && GameTime <= 0) {
					GameOver = true;
				}
			}
			// One ball of the sequence is shown every BallFlickerTime frames. When showBallSequence
			// reaches controlData it becomes -1, which ends the showing and opens input.
			if (!Ready && GameSign > BallFlickerTime
					&& showBallSequence != -1 && !upGameData) {
				showBallSequence++;
				canInput = false;
				if (showBallSequence >= controlData) {
					showBallSequence = -1;
					canInput = true;
				}
				GameSign = 0;
			}
			if (!Ready && !GameWin && !GameOver) {
				GameTimeCount++;
				int t = GameTime, c;
				if (addTime) {
					c = 1;
				} else {
					c = -1;
				}
				GameTime = MainCanvas.runTime(GameTime, MainCanvas.SleepTime,
						GameTimeCount, c);
				if (t != GameTime) {
					GameTimeCount = 0;
				}
			}
			break;
		case PLAY_MODE3:
			// Judging waits more than 6 frames after the second pick, because keyManage resets
			// GameSign on each press, so both colours stay visible briefly.
			if (pressSecond && GameSign > 6) {
				if (GameData[pressSave[0]] == GameData[pressSave[1]]) {
					for (int i = 0; i < pressSave.length; i++) {
						BallObject[pressSave[i]].setState(Ball.DIE);
					}
					pressSecond = false;
					pressFirst = false;
					pressRight = true;
					GameTarget--;
					runRightSound = true;
				} else {
					for (int i = 0; i < pressSave.length; i++) {
						BallObject[pressSave[i]].setState(Ball.NATURAL);
						BallObject[pressSave[i]].setType(6);
					}
					pressSecond = false;
					pressFirst = false;
					pressMistake = true;
					runMistakeSound = true;
				}
			}
			if (!Ready) {
				if (GameTarget <= 0) {
					GameWin = true;
				} else {
					if (!addTime && GameTime <= 0) {
						GameOver = true;
					}
				}
				//hide the colors once the game starts
				if (!canInput) {
					for (int i = 0; i < BallObject.length; i++) {
						BallObject[i].setType(6);
					}
					// canInput is false from init until this first frame after Ready and stays
					// true afterwards, so the colours are hidden only once.
					canInput = true;
					keyLock = false;
				}
			}
			if (!Ready && !GameWin && !GameOver) {
				GameTimeCount++;
				int t = GameTime, c;
				if (addTime) {
					c = 1;
				} else {
					c = -1;
				}
				GameTime = MainCanvas.runTime(GameTime, MainCanvas.SleepTime,
						GameTimeCount, c);
				if (t != GameTime) {
					GameTimeCount = 0;
				}
			}
			break;
		case PLAY_MODE4:
			if (!Ready) {
				GameDataCount++;
				// After a pause of showBallTime / SleepTime frames the display ball starts sliding
				// out; for example 1200 / 50 gives 24 frames.
				if (canMoveBall
						&& GameDataCount > showBallTime / MainCanvas.SleepTime
						&& !outBall && !inBall) {
					outBall = true;
					GameDataCount = 0;
				}
				// Input opens 60 frames after the last colour has slid in.
				if (finishShowBall && GameDataCount > 60) {
					canInput = true;
				}
				if (inBall) {
					// The speed grows by 4 each frame, so after n frames the ball has moved
					// 2n(n-1) pixels. On a 320-pixel screen the slide out passes 160 after 10
					// frames, and the slide in from -160 reaches the slot in the same time.
					moveBallCount += Accelerate;
					Accelerate += 4;
					if (moveBallCount > 0) {
						moveBallCount = 0;
						inBall = false;
						GameDataCount = 0;
						Accelerate = 0;
						// Reaching the last entry ends the showing. The clamp keeps
						// showBallSequence a valid index for the blink that follows.
						if (showBallSequence >= GameData.length - 1) {
							showBallSequence = (byte) (GameData.length - 1);
							canMoveBall = false;
							finishShowBall = true;
							GameDataCount = 0;
						}
					}
				} else if (outBall) {
					// Once the ball is off to the right it jumps to the left edge, takes the next
					// colour of the scheme and slides back in.
					moveBallCount += Accelerate;
					Accelerate += 4;
					if (moveBallCount > ScreenW / 2) {
						inBall = true;
						outBall = false;
						showBallSequence++;
						Accelerate = 0;
						moveBallCount = -(ScreenW / 2);
						BallObject[0].setType(GameData[showBallSequence]);
					}
				}
				if (PlayerInput) {
					// The pressed answer ball's colour must match the scheme at InputSequence,
					// which keyManage has already advanced.
					if (BallObject[ChooseBall].getType() == GameData[InputSequence]) {
						BallObject[ChooseBall].setState(Ball.PRESS);
						pressRight = true;

					} else {
						// A wrong colour replays the whole scheme: with showBallSequence -1 and
						// outBall set, the next slide-in shows entry 0.
						pressMistake = true;
						runMistakeSound = true;
						InputSequence = -1;
						showBallSequence = -1;
						outBall = true;
						canMoveBall = true;
						finishShowBall = false;
						canInput = false;
						for (int i = 1; i < BallObject.length; i++) {
							BallObject[i].setState(Ball.NATURAL);
						}
					}
					PlayerInput = false;
				}

				// The last entry matched, so the pressed balls become DIE and the next scheme is
				// drawn 30 frames later.
				if (InputSequence == GameData.length - 1) {
					runRightSound = true;
					GameSign = 0;
					InputSequence = -1;
					upGameData = true;
					canInput = false;
					for (int i = 0; i < BallObject.length; i++) {
						if (BallObject[i].getState() == Ball.PRESS) {
							BallObject[i].setState(Ball.DIE);
						}
					}
				}
				if (upGameData && GameSign > 30) {
					// Answer balls regain their fixed colours 0 to 5 and their normal state, one
					// target is counted, and showing restarts with a slide-out.
					for (int i = 1; i < BallObject.length; i++) {
						BallObject[i].setState(Ball.NATURAL);
						BallObject[i].setType(i - 1);
					}
					int[] ca = MainCanvas.getArrayRandom(6);
					for (int i = 0; i < GameData.length; i++) {
						GameData[i] = ca[i];
					}
					finishShowBall = false;
					upGameData = false;
					canMoveBall = true;
					showBallSequence = -1;
					outBall = true;
					GameTarget--;
				}
			}
			if (GameTarget <= 0) {
				GameWin = true;
				canMoveBall = false;
			} else {
				if (!addTime && GameTime <= 0) {
					GameOver = true;
				}
			}
			if (!Ready && !GameWin && !GameOver) {
				GameTimeCount++;
				int t = GameTime, c;
				if (addTime) {
					c = 1;
				} else {
					c = -1;
				}
				GameTime = MainCanvas.runTime(GameTime, MainCanvas.SleepTime,
						GameTimeCount, c);
				if (t != GameTime) {
					GameTimeCount = 0;
				}
			}
			break;
		case PLAY_MODE5:
			if (PlayerInput) {
				// rightData is the index of the odd colour among the first three balls.
				if (ChooseBall == rightData) {
					GameTarget--;
					pressRight = true;
					runRightSound = true;
					BallObject[ChooseBall].setState(Ball.BLAST);
				} else {
					pressMistake = true;
					runMistakeSound = true;
				}
				PlayerInput = false;
			}
			boolean bo;
			// Once a hit ball has reached DIE, a new set is drawn and GameSign restarts, so the
			// player gets the full controlData frames for the next set.
			if (BallObject[ChooseBall].getState() == Ball.DIE) {
				BallObject[ChooseBall].setState(Ball.NATURAL);
				bo = true;
				GameSign = 0;
				while (bo) {
					int c = 0;
					for (int i = 0; i < GameData.length; i++) {
						GameData[i] = MainCanvas.getRandom(random, 0, 6);
					}
					for (int i = 0; i < 3; i++) {
						for (int j = 3; j < 9; j++) {
							if (GameData[i] == GameData[j]) {
								c += 1;
								break;
							}
							if (j == 8) {
								rightData = i;
							}
						}
					}
					if (c == 2) {
						bo = false;
					}
				}
				for (int i = 0; i < BallObject.length; i++) {
					BallObject[i].setType(GameData[i]);
				}
			}
			// No hit within controlData frames draws a new set; with a SleepTime of 50 that is 80
			// frames on stage 5.
			if (GameSign > controlData) {
				GameSign = 0;
				bo = true;
				while (bo) {
					int c = 0;
					for (int i = 0; i < GameData.length; i++) {
						GameData[i] = MainCanvas.getRandom(random, 0, 6);
					}
					for (int i = 0; i < 3; i++) {
						for (int j = 3; j < 9; j++) {
							if (GameData[i] == GameData[j]) {
								c += 1;
								break;
							}
							if (j == 8) {
								rightData = i;
							}
						}
					}
					if (c == 2) {
						bo = false;
					}
				}
				for (int i = 0; i < BallObject.length; i++) {
					BallObject[i].setType(GameData[i]);
				}
			}
			if (GameTarget <= 0) {
				GameWin = true;
			} else {
				if (!addTime && GameTime <= 0) {
					GameOver = true;
				}
			}
			if (!Ready && !GameWin && !GameOver) {
				GameTimeCount++;
				int t = GameTime, c;
				if (addTime) {
					c = 1;
				} else {
					c = -1;
				}
				GameTime = MainCanvas.runTime(GameTime, MainCanvas.SleepTime,
						GameTimeCount, c);
				if (t != GameTime) {
					GameTimeCount = 0;
				}
			}
			break;
		case PLAY_MODE6:
			if (PlayerInput) {
				BallObject[ChooseBall].setState(Ball.BLAST);
				PlayerInput = false;
				pressRight = true;
				runRightSound = true;
			}
			int c = 0;
			if (BallObject != null) {
				for (int i = 0; i < BallObject.length; i++) {
					if (BallObject[i].getState() == Ball.DIE) {
						c += 1;
					}
				}
				//all balls broken: start a new set
				if (c >= BallObject.length) {
					for (int i = 0; i < BallObject.length; i++) {
						BallObject[i].setState(Ball.NATURAL);
					}
					// controlData is -1 on stages, so GameTarget counts the sets left: on stage 6,
					// five cleared sets take it from 5 to 0. In the endless mode it is 1 and
					// GameTarget counts cleared sets.
					GameTarget += controlData;
				}
			}

			if (!Ready && !GameWin && !GameOver) {
				GameTimeCount++;
				int t = GameTime;
				if (addTime) {
					c = 1;
				} else {
					c = -1;
				}
				GameTime = MainCanvas.runTime(GameTime, MainCanvas.SleepTime,
						GameTimeCount, c);
				if (t != GameTime) {
					GameTimeCount = 0;
				}
			}
			// Only stages test for a win or a loss; the endless mode has no end condition here.
			if (controlData == -1) {
				if (GameTarget <= 0) {
					GameWin = true;
				} else {
					if (!addTime && GameTime <= 0) {
						GameOver = true;
					}
				}
			}
			break;

		}
		//menu animation
		if (showMenuAction) {
			// A request either opens the panel, when open is false, by putting the masts at
			// MenuActMoveCount so they slide out, or starts a close when the panel is fully open.
			// The image is reloaded to measure its width.
			ErectMast = Func.crtImg(MC.sa, R.drawable.erectmast);
			MenuActMoveCount = (PartBufferW / 2 - ErectMast.getWidth() / 4);
			boolean b = true;
			if (!open) {
				open = true;
				ActionCount = MenuActMoveCount;
				b = false;
			}
			if (open && !close) {
				if (b) {
					open = false;
					close = true;
				}
			}
			MenuAccelerate = 0;
			showMenuAction = false;
		}
		if (open == true) {
			// Opening moves ActionCount toward 0 at a speed that grows by 2 per frame, so after n
			// frames it has moved n(n-1); a distance of 120 takes 12 frames.
			ActionCount -= MenuAccelerate;
			MenuAccelerate += 2;
			if (ActionCount <= 0) {
				ActionCount = 0;
				MenuAccelerate = 0;
				if (close && open) {
					close = false;
				}
			}
		} else if (close == true) {
			// When a close reaches the centre, both flags are set, so the masts open again and
			// close clears on arrival. paint shows the panel content only while open is true and
			// close is false, so it stays hidden until the reopen ends.
			ActionCount += MenuAccelerate;
			MenuAccelerate += 2;
			if (ActionCount >= MenuActMoveCount) {
				ActionCount = MenuActMoveCount;
				MenuAccelerate = 0;
				close = true;
				open = true;
			}
		}
		// Picks the role pose: frame 1 after a right press and frame 2 after a mistake, held for
		// 20 frames, then back to frame 0.
		if (pressRight) {
			RoleFrameCount = 1;
		} else if (pressMistake) {
			RoleFrameCount = 2;
		}
		if (pressRight || pressMistake) {
			RoleShowTime--;
			if (RoleShowTime < 0) {
				pressRight = false;
				pressMistake = false;
				RoleShowTime = 20;
				RoleFrameCount = 0;
			}
		}
		// finishRms makes this run once per win, and init clears it. For example, winning stage 3
		// with PassLevel 3 sets GameLevel and PassLevel to 4 and saves both.
		if (GameWin && !finishRms) {
			GameLevel++;
			if (PassLevel < GameLevel) {
				PassLevel = GameLevel;
			}
			saveGameDataRms();
			finishRms = true;
		}
	}
	//sizes for the screen
	@Override
	public void MatchingScreen(int w, int h) {
		PartBufferW = 280;
		PartBufferH = 250;
		ImageStr1Y = 30;
		GameStrX = 30;
		GameStrY = 5;
		ErectMastH = 100;
		ImageStr1H = 60;
		GAME_MODE_Clearance = 40;
		GAME_MENU_Clearance = 22;
		GAME_MENU_SOUND_Clearance = 40;
		CrossbandH = 35;
		StageStrY = 50;
		StageStrH = 15;
		TimeX = 108;
		TargetW = 40;
		RoleFrameH = 80;
		DecorateImH = 40;
		DecorateImX = 25;
		BallSettingH = 80;
		ImageStr2Y = 60;
		ballX = 16;
		ballY = 32;
		ballClearanceW = 12;
		ballClearanceH = 30;
		if (h == squuzApp.game.h1) {
			PartBufferH = 250;
			BallSettingH = 40;
			ImageStr2Y = 50;
		} else if (h == squuzApp.game.h2) {
			BallSettingH = 50;
			ImageStr2Y = 40;
		}
	}
	@Override
	public void loadRes() {
		if (ErectMast == null) {
			ErectMast = Func.crtImg(MC.sa, R.drawable.erectmast);
			Arrowhead = Func.crtImg(MC.sa, R.drawable.arrowhead);
			ImageStr1 = Func.crtImg(MC.sa, R.drawable.imagestr1);
			RoleIm = Func.crtImg(MC.sa, R.drawable.roleim);
			Balles = Func.crtImg(MC.sa, R.drawable.balles);
			LeftSoftIm = Func.crtImg(MC.sa, R.drawable.leftsoftim);
			RightSoftIm = Func.crtImg(MC.sa, R.drawable.rightsoftim);
			Brow = Func.crtImg(MC.sa, R.drawable.brow);
			Lock = Func.crtImg(MC.sa, R.drawable.lock);
			Head = Func.crtImg(MC.sa, R.drawable.head);
			StageStr = Func.crtImg(MC.sa, R.drawable.stagestr);
			Number = Func.crtImg(MC.sa, R.drawable.number);
			upCote = Func.crtImg(MC.sa, R.drawable.upcote);
			RoleFrame = Func.crtImg(MC.sa, R.drawable.roleframe);
			ReadyIm = Func.crtImg(MC.sa, R.drawable.ready);
			NPC = Func.crtImg(MC.sa, R.drawable.npc);
			DecorateIm = Func.crtImg(MC.sa, R.drawable.decorateim);
			ChooseBallIm = Func.crtImg(MC.sa, R.drawable.chooseballim);
			BigNumber = Func.crtImg(MC.sa, R.drawable.bignumber);
			BallSetting = Func.crtImg(MC.sa, R.drawable.ballsetting);
			endStr = Func.crtImg(MC.sa, R.drawable.endstr);
			ImageStr2 = Func
					.crtImg(MC.sa, R.drawable.imagestr2);
		}
	}
	//load only the images the current state needs
	public void loadPartRes() {
		switch (getStatus()) {
		case CHOOSE_LEVEL:
			ImageStr1 = Func.crtImg(MC.sa, R.drawable.imagestr1);
			Brow = Func.crtImg(MC.sa, R.drawable.brow);
			Lock = Func.crtImg(MC.sa, R.drawable.lock);
			Head = Func.crtImg(MC.sa, R.drawable.head);
			StageStr = Func.crtImg(MC.sa, R.drawable.stagestr);
			Number = Func.crtImg(MC.sa, R.drawable.number);
			break;
		case GAME_MENU:
			ErectMast = Func.crtImg(MC.sa, R.drawable.erectmast);
			ImageStr2 = Func
					.crtImg(MC.sa, R.drawable.imagestr2);
			Arrowhead = Func.crtImg(MC.sa, R.drawable.arrowhead);
			break;
		case PLAY_MODE0:
		case PLAY_MODE1:
		case PLAY_MODE2:
		case PLAY_MODE3:
		case PLAY_MODE4:
		case PLAY_MODE5:
		case PLAY_MODE6:
			Balles = Func.crtImg(MC.sa, R.drawable.balles);
			Number = Func.crtImg(MC.sa, R.drawable.number);
			upCote = Func.crtImg(MC.sa, R.drawable.upcote);
			RoleFrame = Func.crtImg(MC.sa, R.drawable.roleframe);
			ReadyIm = Func.crtImg(MC.sa, R.drawable.ready);
			NPC = Func.crtImg(MC.sa, R.drawable.npc);
			DecorateIm = Func.crtImg(MC.sa, R.drawable.decorateim);
			ChooseBallIm = Func.crtImg(MC.sa, R.drawable.chooseballim);
			BigNumber = Func.crtImg(MC.sa, R.drawable.bignumber);
			BallSetting = Func.crtImg(MC.sa, R.drawable.ballsetting);
			if (showGameWinCondition) {
				ErectMast = Func.crtImg(MC.sa, R.drawable.erectmast);
				ImageStr1 = Func.crtImg(MC.sa, R.drawable.imagestr1);
			}
			if (GameWin || GameOver) {
				endStr = Func.crtImg(MC.sa, R.drawable.endstr);
			}
			for (int i = 0; i < 20; i++) {
				Thread.yield();
			}
			break;
		}
	}

	@Override
	public void paint() {
		if (showGameWinCondition) {
			int x, y, h, w, bx, by, color = -65595;
			drawSetting(g, SettingBlock, ScreenW, ScreenH);
			//draw the bottom band
			MC.setColor(MC.pa, -473796);
			w = ScreenW;
			h = CrossbandH;
			x = 0;
			y = ScreenH - h;
			MC.fillRect(g, x, y, w, h);
			MC.setColor(MC.pa, -4556800);
			MC.fillRect(g, x, y, w, h / 5);
			MC.setColor(MC.pa, -3305201);
			MC.fillRect(g, x, y + 5, w, h / 5 / 2);
			////////////////////////////////////////
			//draw the game win condition title
			w = ImageStr1.getWidth() / 2;
			h = ImageStr1.getHeight() / 4;
			x = ScreenW / 2 - w / 2;
			y = ImageStr1Y;
			MC.drawImageStr(g, ImageStr1, x, y, 4, 2, true);
			//draw the game win condition text
			w = PartBufferW;
			h = PartBufferH;
			x = ScreenW / 2 - w / 2;
			y = ScreenH / 2 - h / 2;
			bx = 0;
			by = 0;
			// GameStr is null after init, so the rules text is wrapped once per stage.
			if (GameStr == null) {
				if (StressMode) {
					GameStr = Func
							.getSubsection(
									GameWinConditionStr[GameMostLevel + 1],
									w - GameStrX * 2, " .,");
				} else {
					// past the last stage: the final congratulation text
					GameStr = Func.getSubsection(GameWinConditionStr[GameLevel > GameMostLevel
							? GameMostLevel + 2 : GameLevel], w - GameStrX * 2, " .,");
				}
			}
			if (close == false && open == true) {
				MC.setColor(MC.pa, color);
				MC.setClip(g, x + bx, y + by, w, h);
				MC.fillRect(g, x + bx, y + by, w, h);
				bx += GameStrX;
				by += GameStrY;
				MC.setColor(MC.tpa, -16777216);
				int c;
				if ((PartBufferH / (Func.textSize + 5)) + ChooseCount > GameStr.length) {
					c = GameStr.length;
				} else {
					c = (PartBufferH / (Func.textSize + 5)) + ChooseCount;
				}
				for (int k = ChooseCount; k < c; k++) {
					MC.drawString(g, GameStr[k], x + bx, y + by, 0);
					by += (Func.textSize + 5);
				}
			}
			MC.setFullClip(g);
			//draw the effect of erect mast
			int lEx = x - ErectMast.getWidth() / 4;
			int rEx = (x + w) - ErectMast.getWidth() / 4;
			int Ey = y + ErectMastH;
			w = ErectMast.getWidth() / 2;
			h = ErectMast.getHeight();
			MC.setClip(g, ActionCount + lEx, Ey, w, h);
			MC.drawImage(g, ErectMast, ActionCount + lEx, Ey, 0);
			MC.setClip(g, rEx - ActionCount, Ey, w, h);
			MC.drawImage(g, ErectMast, rEx - ActionCount - w, Ey, 0);
			///////////draw the prompt text
			MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm, RightSoftIm,
					0, -1);
		} else {
			int x, y, h, w, Sw, Sh, bx, by, color = -65595;
			switch (getStatus()) {
			case GAME_MODE:
				///////////////background block
				drawSetting(g, SettingBlock, ScreenW, ScreenH);
				//draw the bottom band
				MC.setColor(MC.pa, -473796);
				w = ScreenW;
				h = CrossbandH;
				x = 0;
				y = ScreenH - h;
				MC.fillRect(g, x, y, w, h);
				MC.setColor(MC.pa, -4556800);
				MC.fillRect(g, x, y, w, h / 5);
				MC.setColor(MC.pa, -3305201);
				MC.fillRect(g, x, y + 5, w, h / 5 / 2);
				////////////////////////////////////////
				//draw the menu title
				w = ImageStr1.getWidth() / 2;
				h = ImageStr1.getHeight() / 4;
				x = ScreenW / 2 - w / 2;
				y = ImageStr1Y;
				MC.drawImageStr(g, ImageStr1, x, y, 4, 2, true);
				//draw the menu list	
				w = PartBufferW;
				h = PartBufferH;
				x = ScreenW / 2 - w / 2;
				y = ScreenH / 2 - h / 2;
				bx = 0;
				by = 0;
				if (!close && open) {
					MC.setColor(MC.pa, color);
					MC.setClip(g, x + bx, y + by, w, h);
					MC.fillRect(g, x + bx, y + by, w, h);
					Sw = ImageStr1.getWidth() / 2;
					Sh = ImageStr1.getHeight() / 4;
					bx = PartBufferW / 2 - Sw / 2;
					by = by + ImageStr1H;
					//get the list Y
					optY = (ScreenH - PartBufferH) / 2 + by;
					// Each option is a frame of ImageStr1 chosen by ImageStrArray[ChooseStr]; the
					// selected option is drawn highlighted between the two halves of Arrowhead.
					for (int k = 0; k < ImageStrArray[ChooseStr].length; k++) {
						boolean bo = false;
						if (ChooseCount == k) {
							bo = true;
						}
						MC.drawImageStr(g, ImageStr1, x + bx, y + by, 4,
								ImageStrArray[ChooseStr][k], bo);
						if (ChooseCount == k) {
							//draw the arrow left of the selected option
							int Aw = Arrowhead.getWidth() / 2;
							int Ah = Arrowhead.getHeight();
							int Ax = x + bx - Aw - 5;
							int Ay = y + by
									+ (Sh / 2 - Arrowhead.getHeight() / 2);
							MC.setClip(g, Ax, Ay, Aw, Ah);
							MC.drawImage(g, Arrowhead, Ax, Ay, 0);
							//to draw the arrow right
							Ax = x + bx + Sw + 5;
							Ay = y + by
									+ (Sh / 2 - Arrowhead.getHeight() / 2);
							MC.setClip(g, Ax, Ay, Aw, Ah);
							MC.drawImage(g, Arrowhead, Ax - Aw, Ay, 0);
						}
						by += (GAME_MODE_Clearance + Sh);
					}
				}
				//draw the effect of erect mast
				int lEx = x - ErectMast.getWidth() / 4;
				int rEx = (x + w) - ErectMast.getWidth() / 4;
				int Ey = y + ErectMastH;
				w = ErectMast.getWidth() / 2;
				h = ErectMast.getHeight();
				MC.setClip(g, ActionCount + lEx, Ey, w, h);
				MC.drawImage(g, ErectMast, ActionCount + lEx, Ey, 0);
				MC.setClip(g, rEx - ActionCount, Ey, w, h);
				MC.drawImage(g, ErectMast, rEx - ActionCount - w, Ey, 0);
				MC.setFullClip(g);
				//Draw the Game Role
				MC
						.drawImage(
								g,
								RoleIm,
								40,
								ScreenH
										- (RoleIm.getHeight() + CrossbandH),
								0);
				///////////draw the prompt text
				MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm, RightSoftIm,
						0, 0);
				break;
				//////////////////Menu End
			case CHOOSE_LEVEL:
				drawSetting(g, SettingBlock, ScreenW, ScreenH);
				//draw the bottom band
				MC.setColor(MC.pa, -473796);
				w = ScreenW;
				h = CrossbandH;
				x = 0;
				y = ScreenH - h;
				MC.fillRect(g, x, y, w, h);
				MC.setColor(MC.pa, -4556800);
				MC.fillRect(g, x, y, w, h / 5);
				MC.setColor(MC.pa, -3305201);
				MC.fillRect(g, x, y + 5, w, h / 5 / 2);
				////////////////////////////////////////
				//draw the choose level title
				w = ImageStr1.getWidth() / 2;
				h = ImageStr1.getHeight() / 4;
				x = ScreenW / 2 - w / 2;
				y = ImageStr1Y;
				MC.drawImageStr(g, ImageStr1, x, y, 4, 2, true);
				//draw the level list header
				w = Head.getWidth();
				h = Head.getHeight();
				x = ScreenW / 2 - w / 2;
				y = ScreenH / 2 - h / 2;
				MC.setFullClip(g);
				MC.drawImage(g, Head, x, y, 0);
				//width of the level text and its number
				w = StageStr.getWidth();
				h = StageStr.getHeight();
				int Nw = Number.getWidth() / 10;
				int Nh = Number.getHeight();
				w = (w + (Nw + 4));
				x = ScreenW / 2 - w / 2;
				y = y + StageStrY;
				// optY records the top of the first level row for tap mapping.
				optY = y;
				int Curx;
				w = StageStr.getWidth();
				Curx = x + w + Nw;
				int Cury = (h / 2 + y - Nh / 2);
				int Cx, Cy, Cw, Ch;
				Cw = Brow.getWidth() / 2;
				Ch = Brow.getHeight();
				Cx = ScreenW / 2 - Cw / 2;
				Cy = y - 5;
				//////////////////////////
				//draw
				for (int k = ChooseOffCount; k < ChooseOffCount + 4; k++) {
					if (k <= GameMostLevel) {
						if (ChooseCount == k) {
							if (changeBrow) {
								MC.setClip(g, Cx, Cy, Cw, Ch);
								MC.drawImage(g, Brow, Cx, Cy, 0);
							} else {
								MC.setClip(g, Cx, Cy, Cw, Ch);
								MC.drawImage(g, Brow, Cx - Cw, Cy, 0);
							}
						}
						MC.setFullClip(g);
						MC.drawImage(g, StageStr, x, y, 0);
						MC.drawStep(g, Number, k, Curx, Cury);
						if (k > PassLevel) {
							MC.setFullClip(g);
							MC.drawImage(g, Lock, Curx + Nw,
									y, 0);
						}
						y = (y + (StageStrH + h));
						Cury = (Cury + (StageStrH + h));
						Cy = Cy + (StageStrH + h);
					}
				}
				///////////draw the prompt text
				MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm, RightSoftIm,
						0, 0);
				/////////////////////
				break;
				//////////////////////Choose End
			/////////////Main Menu
			case GAME_MENU:
				drawSetting(g, SettingBlock, ScreenW, ScreenH);
				//draw the bottom band
				MC.setColor(MC.pa, -473796);
				w = ScreenW;
				h = CrossbandH;
				x = 0;
				y = ScreenH - h;
				MC.fillRect(g, x, y, w, h);
				MC.setColor(MC.pa, -4556800);
				MC.fillRect(g, x, y, w, h / 5);
				MC.setColor(MC.pa, -3305201);
				MC.fillRect(g, x, y + 5, w, h / 5 / 2);
				////////////////////////////////////////
				//draw the menu list	
				w = PartBufferW;
				h = PartBufferH;
				x = ScreenW / 2 - w / 2;
				y = ScreenH / 2 - h / 2;
				if (!close && open) {
					bx = 0;
					by = 0;
					MC.setColor(MC.pa, color);
					MC.setClip(g, x + bx, y + by, w, h);
					MC.fillRect(g, x + bx, y + by, w, h);
					Sw = ImageStr2.getWidth() / 2;
					// ImageStr2 holds seven option frames stacked vertically; the pause list draws
					// the entries of MainMenuCanvas.MenuStrArray[1].
					Sh = ImageStr2.getHeight() / 7 * 1;
					bx = PartBufferW / 2 - Sw / 2;
					by = by + ImageStr2Y;
					//get the list Y
					optY = (ScreenH - PartBufferH) / 2 + by;
					for (int i = 0; i < MainMenuCanvas.MenuStrArray[1].length; i++) {
						boolean bo = false;
						if (ChooseCount == i) {
							bo = true;
						}
						MC.drawImageStr(g, ImageStr2, x + bx, y + by, 7,
								MainMenuCanvas.MenuStrArray[1][i], bo);
						if (ChooseCount == i) {
							//draw the arrow left of the selected option
							int Aw = Arrowhead.getWidth() / 2;
							int Ah = Arrowhead.getHeight();
							int Ax = x + bx - Aw - 5;
							int Ay = y + by
									+ (Sh / 2 - Arrowhead.getHeight() / 2);
							MC.setClip(g, Ax, Ay, Aw, Ah);
							MC.drawImage(g, Arrowhead, Ax, Ay, 0);
							//to draw the arrow right
							Ax = x + bx + Sw + 5;
							Ay = y + by
									+ (Sh / 2 - Arrowhead.getHeight() / 2);
							MC.setClip(g, Ax, Ay, Aw, Ah);
							MC.drawImage(g, Arrowhead, Ax - Aw, Ay, 0);
						}
						by += (GAME_MENU_Clearance + Sh);
					}
				}
				MC.setFullClip(g);
				//draw the effect of erect mast
				lEx = x - ErectMast.getWidth() / 4;
				rEx = (x + w) - ErectMast.getWidth() / 4;
				Ey = y + ErectMastH;
				w = ErectMast.getWidth() / 2;
				h = ErectMast.getHeight();
				MC.setClip(g, ActionCount + lEx, Ey, w, h);
				MC.drawImage(g, ErectMast, ActionCount + lEx, Ey, 0);
				MC.setClip(g, rEx - ActionCount, Ey, w, h);
				MC.drawImage(g, ErectMast, rEx - ActionCount - w, Ey, 0);
				///////////draw the prompt text
				MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm, RightSoftIm,
						0, 0);
				///////////Main Menu
				break;
			case GAME_MENU_SOUND:
				drawSetting(g, SettingBlock, ScreenW, ScreenH);
				//draw the bottom band
				MC.setColor(MC.pa, -473796);
				w = ScreenW;
				h = CrossbandH;
				x = 0;
				y = ScreenH - h;
				MC.fillRect(g, x, y, w, h);
				MC.setColor(MC.pa, -4556800);
				MC.fillRect(g, x, y, w, h / 5);
				MC.setColor(MC.pa, -3305201);
				MC.fillRect(g, x, y + 5, w, h / 5 / 2);
				////////////////////////////////////////
				//draw the menu list	
				w = PartBufferW;
				h = PartBufferH;
				x = ScreenW / 2 - w / 2;
				y = ScreenH / 2 - h / 2;
				bx = 0;
				by = 0;
				if (!close && open) {
					MC.setColor(MC.pa, color);
					MC.setClip(g, x + bx, y + by, w, h);
					MC.fillRect(g, x + bx, y + by, w, h);
					Sw = ImageStr2.getWidth() / 2;
					Sh = ImageStr2.getHeight() / 7 * 1;
					bx = PartBufferW / 2 - Sw / 2;
					by = by + ImageStr2Y;
					//get the list Y
					optY = (ScreenH - PartBufferH) / 2 + by;
					for (int i = 0; i < MainMenuCanvas.MenuStrArray[2].length; i++) {
						boolean bo = false;
						// The highlight goes to entry ChooseCount + 1, so entry 0 of the sound
						// list is never highlighted. The arrows are drawn on row ChooseCount
						// pushed down by Sh + 20 + Ah.
						if (ChooseCount + 1 == i) {
							bo = true;
						}
						MC.drawImageStr(g, ImageStr2, x + bx, y + by, 7,
								MainMenuCanvas.MenuStrArray[2][i], bo);
						if (ChooseCount == i) {
							//draw the arrow left of the selected option
							int Aw = Arrowhead.getWidth() / 2;
							int Ah = Arrowhead.getHeight();
							int Ax = x + bx - Aw - 5;
							int Ay = y + by
									+ (Sh / 2 - Arrowhead.getHeight() / 2)
									+ Sh + 20 + Ah;
							MC.setClip(g, Ax, Ay, Aw, Ah);
							MC.drawImage(g, Arrowhead, Ax, Ay, 0);
							//to draw the arrow right
							Ax = x + bx + Sw + 5;
							MC.setClip(g, Ax, Ay, Aw, Ah);
							MC.drawImage(g, Arrowhead, Ax - Aw, Ay, 0);
						}
						by += (GAME_MENU_SOUND_Clearance + Sh);
					}
				}
				MC.setFullClip(g);
				//draw the effect of erect mast
				lEx = x - ErectMast.getWidth() / 4;
				rEx = (x + w) - ErectMast.getWidth() / 4;
				Ey = y + ErectMastH;
				w = ErectMast.getWidth() / 2;
				h = ErectMast.getHeight();
				MC.setClip(g, ActionCount + lEx, Ey, w, h);
				MC.drawImage(g, ErectMast, ActionCount + lEx, Ey, 0);
				MC.setClip(g, rEx - ActionCount, Ey, w, h);
				MC.drawImage(g, ErectMast, rEx - ActionCount - w, Ey, 0);
				///////////draw the prompt text
				MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm, RightSoftIm,
						0, 0);
				///////////Main Menu
				break;
			////MainMenu End
			case PLAY_MODE0:
				drawSetting(g, SettingBlock, ScreenW, ScreenH);
				//draw the bottom band
				MC.setColor(MC.pa, -473796);
				w = ScreenW;
				h = CrossbandH;
				x = 0;
				y = ScreenH - h;
				MC.fillRect(g, x, y, w, h);
				MC.setColor(MC.pa, -4556800);
				MC.fillRect(g, x, y, w, h / 5);
				MC.setColor(MC.pa, -3305201);
				MC.fillRect(g, x, y + 5, w, h / 5 / 2);
				////////////////////////////////////////
				//draw the upCote
				w = upCote.getWidth();
				h = upCote.getHeight();
				x = ScreenW / 2 - w / 2;
				y = 0;
				MC.drawImage(g, upCote, x, y, 0);
				///////Game Time
				y = (h / 2 + y - Number.getHeight() / 2);
				x = TimeX;
				MC.drawStep(g, Number, GameTime, x, y);
				///////Game Target
				x = ScreenW - TargetW;
				MC.drawStep(g, Number, GameTarget, x, y);
				///////Roles
				//////get the frame of Role image
				int Rw, Rh, Rx, Ry;
				// RoleFrame holds three poses side by side; RoleAction maps RoleFrameCount to the
				// column shown through the clip.
				Rw = RoleFrame.getWidth() / 3;
				Rh = RoleFrame.getHeight();
				Rx = 0;
				Ry = ScreenH - Rh - RoleFrameH;
				MC.setClip(g, Rx, Ry, Rw, Rh);
				MC.drawImage(g, RoleFrame, Rx
						- RoleAction[RoleFrameCount][0] * Rw, Ry, 0);
				// /////////////
				int decorateW = DecorateIm.getWidth() / 2;
				int decorateH = DecorateIm.getHeight();
				Ry = Ry - DecorateImH - decorateH;
				Rx = DecorateImX;
				MC.setClip(g, Rx, Ry, decorateW, decorateH);
				////////
				if (GameSign % 20 >= 10) {
					MC.drawImage(g, DecorateIm, Rx, Ry, 0);
				} else {
					MC.drawImage(g, DecorateIm, Rx - decorateW, Ry, 0);
				}
				//displays the setting of the ball
				MC.setFullClip(g);
				x = Rw;
				int Mx = Rw;
				int Mw = BallSetting.getWidth();
				int upCoteH = upCote.getHeight();
				y = y + BallSettingH + upCoteH;
				MC.drawImage(g, BallSetting, x, y, 0);
				//draw the ball
				if (ball == null) {
					ball = new Ball(Balles, 0, 0, 7, 3, 0);
				}
				x = x + ballX;
				y = y + ballY;
				gameX = x - (ballClearanceW / 2);
				gameY = y - (ballClearanceH / 2);
				// One Ball paints all nine cells: its state is loaded from BallArray, drawn, and
				// read back so any change Paint makes carries over to the next frame. Cell i sits
				// at column i % 3 and row i / 3.
				for (int i = 0; i < BallArray.length; i++) {
					ball.setState(BallArray[i][1]);
					ball.setPosition(((ball.getW() + ballClearanceW) * (i % 3))
							+ x, ((ball.getH() + ballClearanceH) * (i / 3))
							+ y);
					ball.setType(BallArray[i][0]);
					ball.Paint(g);
					int bigNumW = BigNumber.getWidth() / 10;
					int bigNumH = BigNumber.getHeight();
					// The next ball to press shows its number, frame i + 1 of the ten-frame
					// BigNumber strip.
					if (GameDataCount == i) {
						//number of the ball to press next
						int bNx = ((ball.getW() + ballClearanceW) * (i % 3))
								+ x + ball.getW() / 2
								- (bigNumW / 2);
						int bNy = ((ball.getH() + ballClearanceH) * (i / 3))
								+ y + ball.getH() / 2
								- (bigNumH / 2);
						MC.setClip(g, bNx, bNy, bigNumW, bigNumH);
						MC.drawImage(g, BigNumber, bNx - (i + 1)
								* bigNumW, bNy, 0);
					}
					//refresh the data of balls
					BallArray[i][1] = ball.getState();
				}
				///////////////////////////////////draw the Ready image
				if (Ready) {
					ReadyCount++;
					if (ReadyCount > 30) {
						Go = true;
					}
					Rw = ReadyIm.getWidth();
					Rh = ReadyIm.getHeight() / 2;
					y = ScreenH / 2 - Rh / 2;
					x = (Mw / 2 + Mx) - Rw / 2;
					MC.setClip(g, x, y, Rw, Rh);
					if (Go) {
						MC.drawImage(g, ReadyIm, x, y - Rh, 0);
					} else {
						MC.drawImage(g, ReadyIm, x, y, 0);
					}
					if (ReadyCount > 60) {
						Ready = false;
						Go = false;
						keyLock = false;
						canInput = true;
					}
				}
				///////////////////////
				if (GameWin) {
					MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
							RightSoftIm, 1, 4);
				} else {
					if (GameOver) {
						MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
								RightSoftIm, 1, 1);
					} else {
						MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
								RightSoftIm, 1, -1);
					}
				}
				break;
				////////////////////
			case PLAY_MODE1:
				drawSetting(g, SettingBlock, ScreenW, ScreenH);
				//draw the bottom band
				MC.setColor(MC.pa, -473796);
				w = ScreenW;
				h = CrossbandH;
				x = 0;
				y = ScreenH - h;
				MC.fillRect(g, x, y, w, h);
				MC.setColor(MC.pa, -4556800);
				MC.fillRect(g, x, y, w, h / 5);
				MC.setColor(MC.pa, -3305201);
				MC.fillRect(g, x, y + 5, w, h / 5 / 2);
				////////////////////////////////////////
				//draw the upCote
				w = upCote.getWidth();
				h = upCote.getHeight();
				x = ScreenW / 2 - w / 2;
				y = 0;
				MC.drawImage(g, upCote, x, y, 0);
				///////Game Time
				y = (h / 2 + y - Number.getHeight() / 2);
				x = TimeX;
				MC.drawStep(g, Number, GameTime, x, y);
				///////Game Target
				x = ScreenW - TargetW;
				MC.drawStep(g, Number, GameTarget, x, y);
				///////Roles
				//////get the frame of Role image
				Rw = RoleFrame.getWidth() / 3;
				Rh = RoleFrame.getHeight();
				Rx = 0;
				Ry = ScreenH - Rh - RoleFrameH;
				MC.setClip(g, Rx, Ry, Rw, Rh);
				MC.drawImage(g, RoleFrame, Rx
						- RoleAction[RoleFrameCount][0] * Rw, Ry, 0);
				// /////////////
				decorateW = DecorateIm.getWidth() / 2;
				decorateH = DecorateIm.getHeight();
				Ry = Ry - DecorateImH - decorateH;
				Rx = DecorateImX;
				MC.setClip(g, Rx, Ry, decorateW, decorateH);
				////////
				if (GameSign % 20 >= 10) {
					MC.drawImage(g, DecorateIm, Rx, Ry, 0);
				} else {
					MC.drawImage(g, DecorateIm, Rx - decorateW, Ry, 0);
				}
				//displays the setting of the ball
				MC.setFullClip(g);
				x = Rw;
				Mx = Rw;
				Mw = BallSetting.getWidth();
				upCoteH = upCote.getHeight();
				y = y + BallSettingH + upCoteH;
				MC.drawImage(g, BallSetting, x, y, 0);
				//draw the ball
				if (ball == null) {
					ball = new Ball(Balles, 0, 0, 7, 3, 1);
				}
				x = x + ballX;
				y = y + ballY;
				gameX = x - (ballClearanceW / 2);
				gameY = y - (ballClearanceH / 2);
				for (int i = 0; i < BallArray.length; i++) {
					ball.setState(BallArray[i][1]);
					ball.setPosition(((ball.getW() + ballClearanceW) * (i % 3))
							+ x, ((ball.getH() + ballClearanceH) * (i / 3))
							+ y);
					ball.setType(BallArray[i][0]);
					ball.Paint(g);
					//refresh the data of balls
					BallArray[i][1] = ball.getState();
				}
				///////////////////////////////////draw the Ready image
				if (Ready) {
					ReadyCount++;
					if (ReadyCount > 30) {
						Go = true;
					}
					Rw = ReadyIm.getWidth();
					Rh = ReadyIm.getHeight() / 2;
					y = ScreenH / 2 - Rh / 2;
					x = (Mw / 2 + Mx) - Rw / 2;
					MC.setClip(g, x, y, Rw, Rh);
					if (Go) {
						MC.drawImage(g, ReadyIm, x, y - Rh, 0);
					} else {
						MC.drawImage(g, ReadyIm, x, y, 0);
					}
					if (ReadyCount > 60) {
						Ready = false;
						Go = false;
						keyLock = false;
					}
				} else {
					//mark the ball to press next
					if (GameDataCount < GameData.length) {
						x = x + (ball.getW() + ballClearanceW)
								* (GameData[GameDataCount] % 3);
						y = y + (ball.getH() + ballClearanceH)
								* (GameData[GameDataCount] / 3);
						int npcW = NPC.getWidth();
						int npcH = NPC.getHeight();
						x = x + (ball.getW() / 2 - npcW / 2);
						y = y + (ball.getH() / 2 - npcH / 2);
						MC.setClip(g, x, y, npcW, npcH);
						MC.drawImage(g, NPC, x, y, 0);
					}
				}
				///////////////////////
				if (GameWin) {
					MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
							RightSoftIm, 1, 4);
				} else {
					if (GameOver) {
						MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
								RightSoftIm, 1, 1);
					} else {
						MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
								RightSoftIm, 1, -1);
					}
				}
				break;
				//////////////////////////////End
			case PLAY_MODE2:
				drawSetting(g, SettingBlock, ScreenW, ScreenH);
				//draw the bottom band
				MC.setColor(MC.pa, -473796);
				w = ScreenW;
				h = CrossbandH;
				x = 0;
				y = ScreenH - h;
				MC.fillRect(g, x, y, w, h);
				MC.setColor(MC.pa, -4556800);
				MC.fillRect(g, x, y, w, h / 5);
				MC.setColor(MC.pa, -3305201);
				MC.fillRect(g, x, y + 5, w, h / 5 / 2);
				////////////////////////////////////////
				//draw the upCote
				w = upCote.getWidth();
				h = upCote.getHeight();
				x = ScreenW / 2 - w / 2;
				y = 0;
				MC.drawImage(g, upCote, x, y, 0);
				///////Game Time
				y = (h / 2 + y - Number.getHeight() / 2);
				x = TimeX;
				MC.drawStep(g, Number, GameTime, x, y);
				///////Game Target
				x = ScreenW - TargetW;
				MC.drawStep(g, Number, GameTarget, x, y);
				///////Roles
				//////get the frame of Role image
				Rw = RoleFrame.getWidth() / 3;
				Rh = RoleFrame.getHeight();
				Rx = 0;
				Ry = ScreenH - Rh - RoleFrameH;
				MC.setClip(g, Rx, Ry, Rw, Rh);
				MC.drawImage(g, RoleFrame, Rx
						- RoleAction[RoleFrameCount][0] * Rw, Ry, 0);
				// /////////////
				decorateW = DecorateIm.getWidth() / 2;
				decorateH = DecorateIm.getHeight();
				Ry = Ry - DecorateImH - decorateH;
				Rx = DecorateImX;
				MC.setClip(g, Rx, Ry, decorateW, decorateH);
				////////
				if (GameSign % 20 >= 10) {
					MC.drawImage(g, DecorateIm, Rx, Ry, 0);
				} else {
					MC.drawImage(g, DecorateIm, Rx - decorateW, Ry, 0);
				}
				//displays the setting of the ball
				MC.setFullClip(g);
				x = Rw;
				Mx = Rw;
				Mw = BallSetting.getWidth();
				upCoteH = upCote.getHeight();
				y = y + BallSettingH + upCoteH;
				MC.drawImage(g, BallSetting, x, y, 0);
				//draw the ball
				x = x + ballX;
				y = y + ballY;
				gameX = x - (ballClearanceW / 2);
				gameY = y - (ballClearanceH / 2);
				for (int i = 0; i < BallObject.length; i++) {
					BallObject[i].setPosition(((BallObject[i].getW() + ballClearanceW) * (i % 3))
							+ x, ((BallObject[i].getH() + ballClearanceH) * (i / 3))
							+ y);
					//the ball currently shown in the sequence flashes
					boolean bo = false;
					// The ball currently shown in the sequence blinks, drawn only when GameSign %
					// 20 >= 10, unless it is already pressed.
					if (showBallSequence < GameData.length) {
						if (showBallSequence != -1) {
							if (i == GameData[showBallSequence] && !Ready) {
								if (BallObject[i].getState() != Ball.PRESS) {
									bo = true;
								}
							}
						}
					}
					if (!bo) {
						BallObject[i].Paint(g);
					} else {
						if (GameSign % 20 >= 10) {
							BallObject[i].Paint(g);
						}
					}
				}

				///////////////////////////////////draw the Ready image
				if (Ready) {
					ReadyCount++;
					if (ReadyCount > 30) {
						Go = true;
					}
					Rw = ReadyIm.getWidth();
					Rh = ReadyIm.getHeight() / 2;
					y = ScreenH / 2 - Rh / 2;
					x = (Mw / 2 + Mx) - Rw / 2;
					MC.setClip(g, x, y, Rw, Rh);
					if (Go) {
						MC.drawImage(g, ReadyIm, x, y - Rh, 0);
					} else {
						MC.drawImage(g, ReadyIm, x, y, 0);
					}
					if (ReadyCount > 60) {
						Ready = false;
						Go = false;
						keyLock = false;
						// GameSign restarts at the end of Ready so the first ball is shown for a
						// full BallFlickerTime.
						GameSign = 0;
					}
				}
				///////////////
				if (GameWin) {
					MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
							RightSoftIm, 1, 4);
				} else {
					if (GameOver) {
						MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
								RightSoftIm, 1, 1);
					} else {
						MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
								RightSoftIm, 1, -1);
					}
				}
				break;
				//////////////////////////////End
			case PLAY_MODE3:
				drawSetting(g, SettingBlock, ScreenW, ScreenH);
				//draw the bottom band
				MC.setColor(MC.pa, -473796);
				w = ScreenW;
				h = CrossbandH;
				x = 0;
				y = ScreenH - h;
				MC.fillRect(g, x, y, w, h);
				MC.setColor(MC.pa, -4556800);
				MC.fillRect(g, x, y, w, h / 5);
				MC.setColor(MC.pa, -3305201);
				MC.fillRect(g, x, y + 5, w, h / 5 / 2);
				////////////////////////////////////////
				//draw the upCote
				w = upCote.getWidth();
				h = upCote.getHeight();
				x = ScreenW / 2 - w / 2;
				y = 0;
				MC.drawImage(g, upCote, x, y, 0);
				///////Game Time
				y = (h / 2 + y - Number.getHeight() / 2);
				x = TimeX;
				MC.drawStep(g, Number, GameTime, x, y);
				///////Game Target
				x = ScreenW - TargetW;
				MC.drawStep(g, Number, GameTarget, x, y);
				///////Roles
				//////get the frame of Role image
				Rw = RoleFrame.getWidth() / 3;
				Rh = RoleFrame.getHeight();
				Rx = 0;
				Ry = ScreenH - Rh - RoleFrameH;
				MC.setClip(g, Rx, Ry, Rw, Rh);
				MC.drawImage(g, RoleFrame, Rx
						- RoleAction[RoleFrameCount][0] * Rw, Ry, 0);
				// /////////////
				decorateW = DecorateIm.getWidth() / 2;
				decorateH = DecorateIm.getHeight();
				Ry = Ry - DecorateImH - decorateH;
				Rx = DecorateImX;
				MC.setClip(g, Rx, Ry, decorateW, decorateH);
				////////
				if (GameSign % 20 >= 10) {
					MC.drawImage(g, DecorateIm, Rx, Ry, 0);
				} else {
					MC.drawImage(g, DecorateIm, Rx - decorateW, Ry, 0);
				}
				//displays the setting of the ball
				MC.setFullClip(g);
				x = Rw;
				Mx = Rw;
				Mw = BallSetting.getWidth();
				upCoteH = upCote.getHeight();
				y = y + BallSettingH + upCoteH;
				MC.drawImage(g, BallSetting, x, y, 0);
				//draw the ball
				x = x + ballX;
				// Twelve balls in four rows of three, with half the usual top gap and spacing
				// ballClearanceW - 2 on both axes so the extra row fits.
				y = y + (ballY / 2);
				gameX = x - (ballClearanceW / 2);
				gameY = y - (ballClearanceH / 2);
				for (int i = 0; i < BallObject.length; i++) {
					BallObject[i].setPosition(((BallObject[i].getW() + ballClearanceW - 2) * (i % 3))
							+ x, ((BallObject[i].getH() + ballClearanceW - 2) * (i / 3))
							+ y);
					BallObject[i].Paint(g);
					//mark the selected ball
					if (ChooseBall == i) {
						w = ChooseBallIm.getWidth();
						h = ChooseBallIm.getHeight();
						MC.setClip(g, (BallObject[i].getW() + ballClearanceW - 2) * (i % 3) + x,
								(BallObject[i].getH() + ballClearanceW - 2) * (i / 3) + y, w, h);
						MC.drawImage(g, ChooseBallIm,
								(BallObject[i].getW() + ballClearanceW - 2) * (i % 3) + x,
								(BallObject[i].getH() + ballClearanceW - 2) * (i / 3) + y, 0);
					}
				}

				///////////////////////////////////draw the Ready image
				if (Ready) {
					ReadyCount++;
					if (ReadyCount > 30) {
						Go = true;
					}
					Rw = ReadyIm.getWidth();
					Rh = ReadyIm.getHeight() / 2;
					y = ScreenH / 2 - Rh / 2;
					x = (Mw / 2 + Mx) - Rw / 2;
					MC.setClip(g, x, y, Rw, Rh);
					if (Go) {
						MC.drawImage(g, ReadyIm, x, y - Rh, 0);
					} else {
						MC.drawImage(g, ReadyIm, x, y, 0);
					}
					if (ReadyCount > 60) {
						Ready = false;
						Go = false;
						GameSign = 0;
					}
				}
				///////////////
				if (GameWin) {
					MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
							RightSoftIm, 1, 4);
				} else {
					if (GameOver) {
						MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
								RightSoftIm, 1, 1);
					} else {
						MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
								RightSoftIm, 1, -1);
					}
				}
				break;
				//////////////////////////////End
			case PLAY_MODE4:
				drawSetting(g, SettingBlock, ScreenW, ScreenH);
				//draw the bottom band
				MC.setColor(MC.pa, -473796);
				w = ScreenW;
				h = CrossbandH;
				x = 0;
				y = ScreenH - h;
				MC.fillRect(g, x, y, w, h);
				MC.setColor(MC.pa, -4556800);
				MC.fillRect(g, x, y, w, h / 5);
				MC.setColor(MC.pa, -3305201);
				MC.fillRect(g, x, y + 5, w, h / 5 / 2);
				////////////////////////////////////////
				//draw the upCote
				w = upCote.getWidth();
				h = upCote.getHeight();
				x = ScreenW / 2 - w / 2;
				y = 0;
				MC.drawImage(g, upCote, x, y, 0);
				///////Game Time
				y = (h / 2 + y - Number.getHeight() / 2);
				x = TimeX;
				MC.drawStep(g, Number, GameTime, x, y);
				///////Game Target
				x = ScreenW - TargetW;
				MC.drawStep(g, Number, GameTarget, x, y);
				///////Roles
				//////get the frame of Role image
				Rw = RoleFrame.getWidth() / 3;
				Rh = RoleFrame.getHeight();
				Rx = 0;
				Ry = ScreenH - Rh - RoleFrameH;
				MC.setClip(g, Rx, Ry, Rw, Rh);
				MC.drawImage(g, RoleFrame, Rx
						- RoleAction[RoleFrameCount][0] * Rw, Ry, 0);
				// /////////////
				decorateW = DecorateIm.getWidth() / 2;
				decorateH = DecorateIm.getHeight();
				Ry = Ry - DecorateImH - decorateH;
				Rx = DecorateImX;
				MC.setClip(g, Rx, Ry, decorateW, decorateH);
				////////
				if (GameSign % 20 >= 10) {
					MC.drawImage(g, DecorateIm, Rx, Ry, 0);
				} else {
					MC.drawImage(g, DecorateIm, Rx - decorateW, Ry, 0);
				}
				//displays the setting of the ball
				MC.setFullClip(g);
				x = Rw;
				Mx = Rw;
				Mw = BallSetting.getWidth();
				upCoteH = upCote.getHeight();
				y = y + BallSettingH + upCoteH;
				MC.drawImage(g, BallSetting, x, y, 0);
				//draw the ball
				x = x + ballX;
				y = y + ballY;
				gameX = x - (ballClearanceW / 2);
				gameY = y - (ballClearanceH / 2);
				w = BallObject[0].getW();
				h = BallObject[0].getH();
				//the shown ball moves in the top middle slot
				BallObject[0].setPosition((ballClearanceW + w) + x + moveBallCount, y);
				// After the showing ends the display ball blinks until showBallTime / SleepTime
				// frames have passed, then stays drawn.
				if (finishShowBall && GameDataCount < showBallTime / MainCanvas.SleepTime) {
					if (GameDataCount % 20 > 10) {
						BallObject[0].Paint(g);
					}
				} else {
					BallObject[0].Paint(g);
				}
				for (int i = 1; i < BallObject.length; i++) {
					// Answer ball i goes in grid cell i + 2, filling the rows under the display
					// ball.
					BallObject[i].setPosition((ballClearanceW + w) * ((i + 2) % 3) + x,
							(ballClearanceH + h) * ((i + 2) / 3) + y);
					BallObject[i].Paint(g);
				}

				///////////////////////////////////draw the Ready image
				if (Ready) {
					ReadyCount++;
					if (ReadyCount > 30) {
						Go = true;
					}
					Rw = ReadyIm.getWidth();
					Rh = ReadyIm.getHeight() / 2;
					y = ScreenH / 2 - Rh / 2;
					x = (Mw / 2 + Mx) - Rw / 2;
					MC.setClip(g, x, y, Rw, Rh);
					if (Go) {
						MC.drawImage(g, ReadyIm, x, y - Rh, 0);
					} else {
						MC.drawImage(g, ReadyIm, x, y, 0);
					}
					if (ReadyCount > 60) {
						Ready = false;
						Go = false;
						keyLock = false;
						GameSign = 0;
					}
				}
				///////////////
				if (GameWin) {
					MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
							RightSoftIm, 1, 4);
				} else {
					if (GameOver) {
						MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
								RightSoftIm, 1, 1);
					} else {
						MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
								RightSoftIm, 1, -1);
					}
				}
				break;
				//////////////////////
			case PLAY_MODE5:
				drawSetting(g, SettingBlock, ScreenW, ScreenH);
				//draw the bottom band
				MC.setColor(MC.pa, -473796);
				w = ScreenW;
				h = CrossbandH;
				x = 0;
				y = ScreenH - h;
				MC.fillRect(g, x, y, w, h);
				MC.setColor(MC.pa, -4556800);
				MC.fillRect(g, x, y, w, h / 5);
				MC.setColor(MC.pa, -3305201);
				MC.fillRect(g, x, y + 5, w, h / 5 / 2);
				////////////////////////////////////////
				//draw the upCote
				w = upCote.getWidth();
				h = upCote.getHeight();
				x = ScreenW / 2 - w / 2;
				y = 0;
				MC.drawImage(g, upCote, x, y, 0);
				///////Game Time
				y = (h / 2 + y - Number.getHeight() / 2);
				x = TimeX;
				MC.drawStep(g, Number, GameTime, x, y);
				///////Game Target
				x = ScreenW - TargetW;
				MC.drawStep(g, Number, GameTarget, x, y);
				///////Roles
				//////get the frame of Role image
				Rw = RoleFrame.getWidth() / 3;
				Rh = RoleFrame.getHeight();
				Rx = 0;
				Ry = ScreenH - Rh - RoleFrameH;
				MC.setClip(g, Rx, Ry, Rw, Rh);
				MC.drawImage(g, RoleFrame, Rx
						- RoleAction[RoleFrameCount][0] * Rw, Ry, 0);
				// /////////////
				decorateW = DecorateIm.getWidth() / 2;
				decorateH = DecorateIm.getHeight();
				Ry = Ry - DecorateImH - decorateH;
				Rx = DecorateImX;
				MC.setClip(g, Rx, Ry, decorateW, decorateH);
				////////
				if (GameSign % 20 >= 10) {
					MC.drawImage(g, DecorateIm, Rx, Ry, 0);
				} else {
					MC.drawImage(g, DecorateIm, Rx - decorateW, Ry, 0);
				}
				//displays the setting of the ball
				MC.setFullClip(g);
				x = Rw;
				Mx = Rw;
				Mw = BallSetting.getWidth();
				upCoteH = upCote.getHeight();
				y = y + BallSettingH + upCoteH;
				MC.drawImage(g, BallSetting, x, y, 0);
				//frame around the first row
				MC.drawRoundRectRim(g, x + 10, y + 15, Mw - 20, BallObject[0].
																						getH() + 10, 2, -473796);
				//draw the ball
				x = x + ballX;
				y = y + ballY;
				gameX = x - (ballClearanceW / 2);
				gameY = y - (ballClearanceH / 2);
				for (int i = 0; i < BallObject.length; i++) {
					BallObject[i].setPosition(((BallObject[i].getW() + ballClearanceW) * (i % 3))
							+ x, ((BallObject[i].getH() + ballClearanceH) * (i / 3))
							+ y);
					BallObject[i].Paint(g);
				}
				///////////////////////////////////draw the Ready image
				if (Ready) {
					ReadyCount++;
					if (ReadyCount > 30) {
						Go = true;
					}
					Rw = ReadyIm.getWidth();
					Rh = ReadyIm.getHeight() / 2;
					y = ScreenH / 2 - Rh / 2;
					x = (Mw / 2 + Mx) - Rw / 2;
					MC.setClip(g, x, y, Rw, Rh);
					if (Go) {
						MC.drawImage(g, ReadyIm, x, y - Rh, 0);
					} else {
						MC.drawImage(g, ReadyIm, x, y, 0);
					}
					if (ReadyCount > 60) {
						Ready = false;
						Go = false;
						keyLock = false;
						GameSign = 0;
					}
				}
				///////////////
				if (GameWin) {
					MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
							RightSoftIm, 1, 4);
				} else {
					if (GameOver) {
						MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
								RightSoftIm, 1, 1);
					} else {
						MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
								RightSoftIm, 1, -1);
					}
				}
				break;
				/////////////////////
			case PLAY_MODE6:
				drawSetting(g, SettingBlock, ScreenW, ScreenH);
				//draw the bottom band
				MC.setColor(MC.pa, -473796);
				w = ScreenW;
				h = CrossbandH;
				x = 0;
				y = ScreenH - h;
				MC.fillRect(g, x, y, w, h);
				MC.setColor(MC.pa, -4556800);
				MC.fillRect(g, x, y, w, h / 5);
				MC.setColor(MC.pa, -3305201);
				MC.fillRect(g, x, y + 5, w, h / 5 / 2);
				////////////////////////////////////////
				//draw the upCote
				w = upCote.getWidth();
				h = upCote.getHeight();
				x = ScreenW / 2 - w / 2;
				y = 0;
				MC.drawImage(g, upCote, x, y, 0);
				///////Game Time
				y = (h / 2 + y - Number.getHeight() / 2);
				x = TimeX;
				MC.drawStep(g, Number, GameTime, x, y);
				///////Game Target
				x = ScreenW - TargetW;
				MC.drawStep(g, Number, GameTarget, x, y);
				///////Roles
				//////get the frame of Role image
				Rw = RoleFrame.getWidth() / 3;
				Rh = RoleFrame.getHeight();
				Rx = 0;
				Ry = ScreenH - Rh - RoleFrameH;
				MC.setClip(g, Rx, Ry, Rw, Rh);
				MC.drawImage(g, RoleFrame, Rx
						- RoleAction[RoleFrameCount][0] * Rw, Ry, 0);
				// /////////////
				decorateW = DecorateIm.getWidth() / 2;
				decorateH = DecorateIm.getHeight();
				Ry = Ry - DecorateImH - decorateH;
				Rx = DecorateImX;
				MC.setClip(g, Rx, Ry, decorateW, decorateH);
				////////
				if (GameSign % 20 >= 10) {
					MC.drawImage(g, DecorateIm, Rx, Ry, 0);
				} else {
					MC.drawImage(g, DecorateIm, Rx - decorateW, Ry, 0);
				}
				//displays the setting of the ball
				MC.setFullClip(g);
				x = Rw;
				Mx = Rw;
				Mw = BallSetting.getWidth();
				upCoteH = upCote.getHeight();
				y = y + BallSettingH + upCoteH;
				MC.drawImage(g, BallSetting, x, y, 0);
				//draw the ball
				x = x + ballX;
				y = y + (ballY / 2);
				gameX = x - (ballClearanceW / 2);
				gameY = y - (ballClearanceH / 2);
				if (BallObject != null) {
					for (int i = 0; i < BallObject.length; i++) {
						if (BallObject[i] != null) {
							BallObject[i].setPosition(((BallObject[i].getW() + ballClearanceW) * (i % 3))
									+ x, ((BallObject[i].getH() + ballClearanceW) * (i / 3))
									+ y);
							BallObject[i].Paint(g);
						}
					}
				}
				///////////////////////////////////draw the Ready image
				if (Ready) {
					ReadyCount++;
					if (ReadyCount > 30) {
						Go = true;
					}
					Rw = ReadyIm.getWidth();
					Rh = ReadyIm.getHeight() / 2;
					y = ScreenH / 2 - Rh / 2;
					x = (Mw / 2 + Mx) - Rw / 2;
					MC.setClip(g, x, y, Rw, Rh);
					if (Go) {
						MC.drawImage(g, ReadyIm, x, y - Rh, 0);
					} else {
						MC.drawImage(g, ReadyIm, x, y, 0);
					}
					if (ReadyCount > 60) {
						Ready = false;
						Go = false;
						keyLock = false;
						GameSign = 0;
					}
				}
				///////////////
				if (GameWin) {
					MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
							RightSoftIm, 1, 4);
				} else {
					if (GameOver) {
						MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
								RightSoftIm, 1, 1);
					} else {
						MC.drawKeySoft(g, MC.KeyStyle, LeftSoftIm,
								RightSoftIm, 1, -1);
					}
				}
				break;
			case LOAD_RES:
				//loading screen
				loading1 = Func.crtImg(MC.sa, R.drawable.loading1);
				loading2 = Func.crtImg(MC.sa, R.drawable.loading2);
				SettingBlock = Func.crtImg(MC.sa, R.drawable.settingblock);
				drawSetting(g, SettingBlock, ScreenW, ScreenH);
				w = loading1.getWidth() / 3;
				h = loading1.getHeight();
				x = ScreenW / 2 - w / 2;
				y = ScreenH / 2 - h / 2;
				if (GameSign % 30 < 10) {
					MC.setClip(g, x, y, w, h);
					MC.drawImage(g, loading1, x, y, 0);
				}
				if (GameSign % 30 >= 10 && GameSign % 30 < 20) {
					MC.setClip(g, x, y, w, h);
					MC.drawImage(g, loading1, x - w, y, 0);
				}
				if (GameSign % 30 >= 20) {
					MC.setClip(g, x, y, w, h);
					MC.drawImage(g, loading1, x - 2 * w, y, 0);
				}
				MC.setClip(g, x, y, w, h);
				w = loading2.getWidth();
				h = loading2.getHeight();
				x = ScreenW / 2 - w / 2;
				y = ScreenH / 2 - h / 2;
				MC.drawImage(g, loading2, x, y, 0);
				// //////////////////////////////
				if (GameSign > 50) {
					loadRes();
					readGameDataRms();
					setStatus(GAME_MODE);
					showMenuAction = true;
					open = false;
				}
				break;
			}
		}
		// Win and loss banners are drawn over play screens only, not over menus or the rules
		// panel.
		if (showGameWinCondition == false
				&& getStatus() != GAME_MENU
				&& getStatus() != GAME_MODE
				&& getStatus() != GAME_MENU_SOUND) {
			// The win banner slides in with a speed that grows by 8 per frame, endCount being its
			// distance; the loss banner advances endCount by one per frame.
			if (GameWin) {
				int w = endStr.getWidth();
				int h = endStr.getHeight() / 2;
				int y = ScreenH / 2 - h / 2;
				int x = -w;
				endCount += Accelerate;
				Accelerate += 8;
				MC.drawLeftRight(g, endStr, x, ScreenW, y, w, h,
						endCount);
			}
			if (GameOver) {
				int w = endStr.getWidth();
				int h = endStr.getHeight() / 2;
				int x = ScreenW / 2 - w / 2;
				int y = ScreenH / 2 - h / 2;
				endCount += 1;
				MC.drawCleftLayer(g, endStr, x, y, w, h, 4, endCount);
			}
		}
	}
	//touch pressed
	public void pointerPressed(MainCanvas cv, int px, int py) {
		if (LeftSoftIm != null) {
			int w = LeftSoftIm.getWidth();
			int h = LeftSoftIm.getHeight();
			int x, y;
			x = 0;
			// Each soft-key area is the image width in a bottom corner, starting one and a half
			// image heights above the bottom and reaching two heights down.
			y = ScreenH - h * 3 / 2;
			if (px > x && px < x + w && py > y && py < y + h * 2) {
				cv.keyPressed(MainCanvas.KEY_LEFT_SOFT);
			}
			x = ScreenW - w;
			if (px > x && px < x + w && py > y && py < y + h * 2) {
				cv.keyPressed(MainCanvas.KEY_RIGHT_SOFT);
			}
		}
		// In the rules panel a press only records the drag start for pointerDragged.
		if (showGameWinCondition == true) {
			if (!close && open) {
				sy = py;
			}
		} else {
			int h, w, x, y;
			if (getStatus() == GAME_MODE) {
				// Rows are one option frame plus its clearance tall, starting half a clearance
				// above the first option. A tap on the selected row fires it and a tap elsewhere
				// selects; for example, with h = 70 a tap 100 pixels below y picks row 1.
				h = ImageStr1.getHeight() / 4 + GAME_MODE_Clearance;
				w = ImageStr1.getWidth() / 2;
				x = ScreenW / 2 - w / 2;
				y = optY - GAME_MODE_Clearance / 2;
				if (px > x && px < x + w && py > y && py < y + h * 2) {
					if (ChooseCount == (py - y) / h) {
						cv.keyPressed(MainCanvas.KEY_FIRE);
					} else {
						ChooseCount = (byte) ((py - y) / h);
					}
				}
			} else if (getStatus() == CHOOSE_LEVEL) {
				// Each row is the label height plus its gap. A tapped row becomes ChooseOffCount +
				// row, limited to PassLevel, and picking the top or bottom visible row scrolls one
				// step so a neighbour comes into view.
				h = StageStr.getHeight() + StageStrH;
				w = StageStr.getWidth();
				x = ScreenW / 2 - w / 2;
				y = optY - StageStrH / 2;
				if (px > x && px < x + w && py > y && py < y + h * 4) {
					if (ChooseCount - ChooseOffCount == (py - y) / h) {
						cv.keyPressed(MainCanvas.KEY_FIRE);
					} else {
						ChooseCount = (byte) (((py - y) / h) + ChooseOffCount);
						if (ChooseCount > PassLevel) {
							ChooseCount = (byte) PassLevel;
						} else if (ChooseCount > GameMostLevel) {
							ChooseCount = (byte) GameMostLevel;
						}
					}
					if (ChooseCount == ChooseOffCount && ChooseOffCount > 0) {
						ChooseOffCount--;
					} else if (ChooseCount == ChooseOffCount + 3
							&& ChooseCount < GameMostLevel) {
						ChooseOffCount++;
					}
				} else if (px > x && px < x + w && py < y) {
					// Taps above or below the list step like the up and down keys.
					cv.keyPressed(MainCanvas.KEY_UP);
				} else if (px > x && px < x + w && py > h * 4 + y
						&& ChooseCount < GameMostLevel) {
					cv.keyPressed(MainCanvas.KEY_DOWN);
				}
			} else if (getStatus() == GAME_MENU) {
				h = ImageStr2.getHeight() / 7 + GAME_MENU_Clearance;
				w = ImageStr2.getWidth() / 2;
				x = ScreenW / 2 - w / 2;
				y = optY - GAME_MENU_Clearance / 2;
				if (px > x && px < x + w && py > y && py < y + h * 4) {
					if (ChooseCount == (py - y) / h) {
						cv.keyPressed(MainCanvas.KEY_FIRE);
					} else {
						ChooseCount = (byte) ((py - y) / h);
					}
				}
			} else if (getStatus() == GAME_MENU_SOUND) {
				// Sound rows start one row below the list top, so the first row is skipped and (py
				// - y - h) / h gives option 0 or 1.
				h = ImageStr2.getHeight() / 7 + GAME_MENU_SOUND_Clearance;
				w = ImageStr2.getWidth() / 2;
				x = ScreenW / 2 - w / 2;
				y = optY - GAME_MENU_SOUND_Clearance / 2;
				if (px > x && px < x + w && py > y + h && py < y + h * 3) {
					if (ChooseCount == (py - y - h) / h) {
						cv.keyPressed(MainCanvas.KEY_FIRE);
					} else {
						ChooseCount = (byte) ((py - y - h) / h);
					}
				}
			} else if (getStatus() == PLAY_MODE3) {
				x = gameX;
				y = gameY;
				w = gameW * 3;
				h = gameH * 4;
				if (px > x && px < x + w && py > y && py < y + h) {
					int index = ((py - y) / gameH) * 3 + ((px - x) / gameW);
					if (ChooseBall == index) {
						cv.keyPressed(MainCanvas.KEY_FIRE);
					} else {
						ChooseBall = (byte) index;
					}

				}
			} else if (getStatus() % 10 == 0) {
				// Other play modes share a three-column grid of four rows, indexed row by row.
				// Indexes 0 to 8 become KEY_NUM1 + index, and 9 to 11 become star, zero and pound,
				// which keyManage maps back to the same ball indexes.
				x = gameX;
				y = gameY;
				w = gameW * 3;
				h = gameH * 4;
				if (!Ready && px > x && px < x + w && py > y && py < y + h) {
					int index = ((py - y) / gameH) * 3 + ((px - x) / gameW);
					if (index < 9) {
						cv.keyPressed(KEY_NUM1 + index);
					} else if (index == 9) {
						cv.keyPressed(KEY_STAR);
					} else if (index == 10) {
						cv.keyPressed(KEY_NUM0);
					} else if (index == 11) {
						cv.keyPressed(KEY_POUND);
					}
				}
			}
		}
		cv.postInvalidate();
	}
	//touch dragged: scroll the win condition text
	public void pointerDragged(MainCanvas cv, int px, int py) {
		// Each movement of more than one line height from the anchor scrolls one line and moves
		// the anchor by that height, so a long drag scrolls several lines over successive events.
		// Dragging down shows earlier lines.
		if (showGameWinCondition) {
			int h, i;
			if (GameStr != null) {
				if (!close && open) {
					h = Func.textSize + 5;
					i = GameStr.length;
					if (sy != -1) {
						if (py - sy > h) {
							if (ChooseCount > 0) {
								ChooseCount--;
							}
							sy = sy + h;
						} else if (py - sy < -h) {
							if (ChooseCount < i - PartBufferH
									/ (Func.textSize + 5) + 2) {
								ChooseCount++;
							}
							sy = sy - h;
						}
					}
				}
			}
		}
		cv.postInvalidate();
	}
	//touch released
	public void pointerReleased(MainCanvas cv, int px, int py) {
		// Clearing the anchor means a new drag needs a fresh press inside the open panel before it
		// scrolls.
		sy = -1;
		cv.postInvalidate();
	}
}
