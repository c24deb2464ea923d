/*
 * Draws one dot from a sprite sheet cut into Col by Row equal cells, picking the cell from its
 * type and State on each Paint call. Paint counts its calls in sign. PRESS loops the type's
 * pressAction frames every fifth call, and BLAST steps through blastAction every fourth call and
 * then turns the ball to DIE. Constructing a Ball also writes gameW and gameH on the shared game
 * canvas, so creating one changes the board spacing.
 */
package iec.SqueezeDotzByFeel.en.admob;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Ball {
	public Bitmap image;
	public byte[] Action;
	public byte[][] blastAction = { { 0, 7, 14 }, { 1, 8, 15 }, { 2, 9, 16 },
			{ 3, 10, 17 }, { 4, 11, 18 }, { 5, 12, 19 }, { 6, 13, 20 } };
	public byte[][] pressAction = { { 0, 7 }, { 1, 8 }, { 2, 9 }, { 3, 10 },
			{ 4, 11 }, { 5, 12 }, { 6, 13 } };
	public int sign;
	private int Width, Height;
	private int Row, Col;
	private int X, Y, Frame;
	public byte type;
	public byte State;
	public static final byte DIE = -1;
	public static final byte NATURAL = 0;
	public static final byte PRESS = 1;
	public static final byte BLAST = 2;
	public boolean isBlast, isDie;

	public Ball(Bitmap img, int x, int y, int col, int row, int ballType) {
		X = x;
		Y = y;
		image = img;
		Col = col;
		Row = row;
		// Cell size is the sheet size divided by the grid, e.g. a 700-pixel-wide sheet with Col 7
		// gives Width 100.
		Width = image.getWidth() / Col;
		Height = image.getHeight() / Row;
		type = (byte) ballType;
		squuzApp.game.MC.MGC.gameW = getW()
				+ squuzApp.game.MC.MGC.ballClearanceW;
		// Height spacing uses ballClearanceH, except on level -1, on levels that are a nonzero
		// multiple of 3, on level 25 or in PLAY_MODE6, where the width clearance is used instead.
		if ((MainGameCanvas.GameLevel != -1)
				&& ((MainGameCanvas.GameLevel % 3 != 0) || (MainGameCanvas.GameLevel == 0))
				&& (MainGameCanvas.GameLevel != 25)&&(squuzApp.game.MC.MGC.getStatus()!=MainGameCanvas.PLAY_MODE6))
			squuzApp.game.MC.MGC.gameH = getH()
					+ squuzApp.game.MC.MGC.ballClearanceH;
		else
			squuzApp.game.MC.MGC.gameH = getH()
					+ squuzApp.game.MC.MGC.ballClearanceW;
	}

	public void setPosition(int x, int y) {
		X = x;
		Y = y;
	}

	public int getX() {
		return (X);
	}

	public int getY() {
		return (Y);
	}

	public int getW() {
		return (Width);
	}

	public int getH() {
		return (Height);
	}

	public int getType() {
		return (type);
	}

	public void setType(int newType) {
		type = ((byte) newType);
	}

	public void Move(int x, int y) {
		X += x;
		Y += y;
	}

	/**
	 * Action must already be set; Frame wraps to 0 after the last entry, so the press animation
	 * loops.
	 */
	public void nextFrame(int interval, int sign) {
		if (sign % interval == 0)
			Frame++;
		if (Frame >= Action.length)
			Frame = 0;
	}

	public void init() {
		State = NATURAL;
		sign = Frame = 0;
	}

	public void setState(byte b) {
		State = b;
	}

	public byte getState() {
		return (State);
	}

	public void Paint(Canvas g) {
		sign++;
		switch (State) {
		case DIE:
			MainCanvas.setClip(g, X, Y, Width, Height);
			MainCanvas.drawImage(g, image, X - (Width * (type % Col)), Y
					- (Height * (Row - 1)), 0);
			break;
		case NATURAL:
			MainCanvas.setClip(g, X, Y, Width, Height);
			MainCanvas.drawImage(g, image, X - (Width * type), Y, 0);
			break;
		case PRESS:
			Action = pressAction[type];
			nextFrame(5, sign);
			MainCanvas.setClip(g, X, Y, Width, Height);
			// An action entry maps to a cell in row-major order, e.g. entry 8 with Col 7 is column
			// 1, row 1.
			MainCanvas.drawImage(g, image, X - (Width * (Action[Frame] % Col)),
					Y - (Height * (Action[Frame] / Col)), 0);
			break;
		case BLAST:
			Action = blastAction[type];
			if (sign % 4 == 0)
				Frame++;
			// Past the last blast frame the last cell is held for this draw and the ball turns
			// DIE; Frame is then cleared so a later animation starts at its first entry.
			if (Frame >= Action.length) {
				Frame = Action.length - 1;
				State = DIE;
			}
			MainCanvas.setClip(g, X, Y, Width, Height);
			MainCanvas.drawImage(g, image, X - (Width * (Action[Frame] % Col)),
					Y - (Height * (Action[Frame] / Col)), 0);
			if (State == DIE)
				Frame = 0;
			break;
		}
	}
}
