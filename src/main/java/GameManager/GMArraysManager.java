/*
 * Holds a level's bubble grid and its collections of loose objects, and draws and updates them
 * each frame. The grid is a Bubble matrix indexed by row and column, with alternate rows
 * staggered; neighbour lookups pick the diagonal column from the row parity combined with the
 * residuoAdd flag of GM.G().DM(). After a shot, checkBubblesState pops the marked bubbles through
 * checkMatrix and spreads "held" marks from row 0 and from metal bubbles. A second checkMatrix
 * pass then drops every unmarked bubble, and checkNullRows trims empty last rows. update rebuilds
 * the list of colours in play once falling stops, and ends the level when the row with the
 * smallest Y reaches the bottom limit.
 */
package GameManager;

import AGArraysManager.AGArrayList;
import AGArraysManager.AGGameArray;

import AGBasics.AGNumber;

import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AGColor;
import AGMathemathics.AGMatrixPosition;
import AGMathemathics.AGRotation;

import AGTextureManager.AGTexture;

import Bubbles.Bubble;
import Bubbles.BubbleExplosion;

import ElveVik.Tx;

import NorleTix.BubbleAct;
import NorleTix.ColorBubble;
import NorleTix.GMMenu;
import NorleTix.GMMusic;
import NorleTix.GMSound;
import NorleTix.GameObjective;

public class GMArraysManager {
	
	/**
	 * Capacity of the grid: checkPosition rejects any cell outside these bounds, while loops over
	 * live content use the level's filas and columnas instead.
	 */
	public static final int		limitColumnas = 20;
	public static final int		limitFilas = 1500;
	
	/**
	 * One-shot request: the next update clears comprobadaPorLaser on every grid bubble and then
	 * sets this flag back to false.
	 */
	public boolean				resetComprobadaPorLaser = false;
	
	/**
	 * Empty cells hold null. Each bubble's comprobada flag is scratch state for checkMatrix and
	 * the flood fill, and checkMatrix resets it to false on every bubble it leaves in the grid.
	 */
	public Bubble[][]			gameBubbles = new Bubble[GMArraysManager.limitFilas][GMArraysManager.limitColumnas];
	public AGGameArray			backgroundElements = new AGGameArray(null, false, true);
	public AGGameArray			backgroundElementsFrontal = new AGGameArray(null, false, true);
	public AGGameArray			movingBubbles = new AGGameArray(null, false, true);
	public AGGameArray			fallingBubbles = new AGGameArray(null, false, true);
	public AGGameArray			effects = new AGGameArray(null, false, true);
	/**
	 * textEffects is initialised and drawn with different flags from the other collections.
	 */
	public AGGameArray			textEffects = new AGGameArray(null, true, false);
	
	/**
	 * Three launcher slots, any of which may be null; they are not grid cells, so update passes
	 * them row and column -1 and recolours them separately.
	 */
	public Bubble[]				launchingBubbles = new Bubble[3];
	
	public AGColor				colorTop;
	public AGColor				colorBottom;
	
	/**
	 * Bubbles left in the grid: initalize seeds it from the level and every checkMatrix pass
	 * recounts it; update only lowers rows or tests the losing line while it is above zero.
	 */
	public AGNumber<Integer>	bubbles = new AGNumber<Integer>(0);
	
	/**
	 * Set when bubbles pop or when the last falling bubble is gone; update keeps it set until a
	 * frame in which the level has at least one row.
	 */
	boolean						checkColorBubbles = false;
	public boolean				forcedCheckColorBubbles = false;
	
	/**
	 * Each falling bubble moves along the unit vector from this point toward its former cell
	 * centre.
	 */
	public AG2DPoint			centroCaida = AG2DPoint.AG2DPointMake(0, 0);
	public int					fMulticolor;					//fila de la ultima bomba multicolor disparada
	public int					cMulticolor;					//columna de la ultima bomba multicolor disparada
	
	 public GMArraysManager() {
		 		colorTop = AGColor.AGColorMake(255f,255f,255f, 255f);
		 		colorBottom = AGColor.AGColorMake(255f,255f,255f, 255f);
		 
		 backgroundElements.init(true, false, false, true, false, true, false);
		 backgroundElementsFrontal.init(true, false, false, true, false, true, false);
		 movingBubbles.init(true, false, false, true, false, true, false);
		 fallingBubbles.init(true, false, false, true, false, true, false);		  
		 effects.init(true, false, false, true, false, true, false);
		 textEffects.init(false, false, false, true, false, true, false);
		 
		 launchingBubbles[0] = null;
		 launchingBubbles[1] = null;
		 launchingBubbles[2] = null;
		  
		 bubbles = new AGNumber<Integer>(0);
		 fMulticolor = -1;
		 cMulticolor = -1;
	 }
	
	/**
	 * Reads the loaded level's bubble count, so it must run after the level is set in GM.G().LM().
	 */
	public void initalize() {
		bubbles.set(GM.G().LM().level.bubbles);
	}
	
	/**
	 * Walks the full capacity rather than the level's size, so cells left beyond a level that has
	 * shrunk are cleared too.
	 */
	public void deleteMatrix() {
		for (int i=0; i<GMArraysManager.limitFilas; i++) {
			for (int j=0; j<GMArraysManager.limitColumnas; j++) {
				if (checkBubble(i, j)) {
					gameBubbles[i][j] = null;
				}
			}
		}
	}
	
	/**
	 * The bubble counter and the recorded multicolour position are left as they are.
	 */
	public void deleteAll() {
		
		AG.log("GMArraysManager", "Desalojando Juego");
		
		deleteMatrix();
		backgroundElements.clear();
		backgroundElementsFrontal.clear();
		effects.clear();
		textEffects.clear();
		fallingBubbles.clear();
		movingBubbles.clear();
		
		if (launchingBubbles[0] != null) launchingBubbles[0] = null;
		if (launchingBubbles[1] != null) launchingBubbles[1] = null;
		if (launchingBubbles[2] != null) launchingBubbles[2] = null;
		
		
		
	}
	
	/**
	 * Drawn back to front: limit line, toboganTrasero, grid, moving and falling bubbles,
	 * launchers, toboganFrontal and toboganCentral, then effects and text; reordering these calls
	 * changes what covers what.
	 */
	public void draw() {
		AG.EM().DM().drawWithTexture(AG.EM().TM().atlasButtonsTexture);	
		drawLimitLine();
		// Sprite sizes scale with bubblesWidth, so they keep their proportion to the bubbles;
		// showLevel is added to their Y, as it is for the bottom bar in drawLimitLine.
		float widthTobogan = GM.G().DM().bubblesWidth() * 0.035f;
		AG.EM().TM().drawInCenterWithClip(GM.G().DM().limitEsquerra() - GM.G().DM().bubblesWidth()*0.4f, GM.G().DM().limitInferior() + GM.G().DM().bubblesWidth() * 0.6f + GM.G().DM().showLevel, Tx.toboganTrasero.original.size.width * widthTobogan, Tx.toboganTrasero.original.size.height * widthTobogan, Tx.toboganTrasero); 
		
		for (int i=0; i <GM.G().LM().level.filas; i++) {
			//Solo dibuja las burbujas que son visibles
			float Y = GM.G().DM().Y(i);
			// The row's Y is computed once and shared by all its columns; rows more than 50 units
			// outside the canvas are skipped.
			if (Y < -50 || Y > AG.EM().SCM().canvasHeight() + 50) continue;
			
			for (int j=0; j < GM.G().LM().level.columnas; j++) {
				GMArraysManager.drawBubble(gameBubbles[i][j], GM.G().DM().X(j, i), Y);
			}
		}
		movingBubbles.drawArray(true);
		fallingBubbles.drawArray(true);
		
		if (launchingBubbles[0] != null) launchingBubbles[0].draw();
		if (launchingBubbles[1] != null) launchingBubbles[1].draw();
		if (launchingBubbles[2] != null) launchingBubbles[2].draw();
				
		AG.EM().TM().drawInCenterWithClip(GM.G().DM().limitEsquerra() - GM.G().DM().bubblesWidth() * 0.35f, GM.G().DM().limitInferior() - GM.G().DM().bubblesWidth() * 0.3f + GM.G().DM().showLevel, Tx.toboganFrontal.original.size.width * widthTobogan, Tx.toboganFrontal.original.size.height * widthTobogan, Tx.toboganFrontal); 
		AG.EM().TM().drawInCenterWithClip(GM.G().DM().limitEsquerra() - GM.G().DM().bubblesWidth() * 2.65f, GM.G().DM().limitInferior() + GM.G().DM().bubblesWidth() * 0.75f  + GM.G().DM().showLevel, Tx.toboganCentral.original.size.width * widthTobogan, Tx.toboganCentral.original.size.height * widthTobogan, Tx.toboganCentral); 
		
		effects.drawArray(true);
		textEffects.drawArray(false);
	}
	
	private void drawLimitLine() {
		AG2DRectTexture baseTxLine = AG2DRectTexture.AG2DRectTextureMake(285, 106, 271, 22, 1024, 1024);		//TEXTURES-SCALE
		AG2DRectTexture baseTxLine0 = AG2DRectTexture.AG2DRectTextureMake(285, 143, 70, 45, 1024, 1024);		//TEXTURES-SCALE
		
		float warningScaleX = GM.G().DM().bubblesWidth() * 0.034f;
		float warningScaleY = warningScaleX;
		
		float warningScaleX0 = GM.G().DM().bubblesWidth() * 0.028f;
		float warningScaleY0 = warningScaleX0;
		
		// Stacks 25 copies of the small segment at limitSuperior plus 0.6 bubble widths plus (25 -
		// i) steps, each step 0.65 of the scaled segment height: i=0 lies 25 steps out and i=24
		// one step out, so neighbouring copies overlap.
		for (int i = 0; i<25; i++)
			AG.EM().TM().drawInCenterWithClip(AG.EM().SCM().canvasWidth() * 0.5f, GM.G().DM().limitSuperior() + (GM.G().DM().bubblesWidth() * 0.6f+((25 - i) * (baseTxLine0.original.size.height * warningScaleY0 * 0.65f))),  baseTxLine0.original.size.width * warningScaleX0, baseTxLine0.original.size.height * warningScaleY0, baseTxLine0);
	
		// The wide bar sits 0.85 bubble widths past limitSuperior; the bar drawn below it marks
		// limitInferior plus one bubble width, shifted by showLevel.
		AG.EM().TM().drawInCenterWithClip(AG.EM().SCM().canvasWidth() * 0.5f, GM.G().DM().limitSuperior() + (GM.G().DM().bubblesWidth() * 0.85f),  baseTxLine.original.size.width * warningScaleX, baseTxLine.original.size.height * warningScaleY, baseTxLine);
	
		AG2DRectTexture baseTx = AG2DRectTexture.AG2DRectTextureMake(285, 128, 320, 15, 1024, 1024);		//TEXTURES-SCALE
		float warningScaleXB0 = GM.G().DM().bubblesWidth() * 0.032f;
		float warningScaleYB0 = warningScaleXB0;
		AG.EM().TM().drawInCenterWithClip(AG.EM().SCM().canvasWidth() * 0.5f, GM.G().DM().limitInferior() + GM.G().DM().bubblesWidth() + GM.G().DM().showLevel,  baseTx.original.size.width * warningScaleXB0, baseTx.original.size.height * warningScaleYB0, baseTx);
		return;
	}

	public void drawBackground() {
		
		AG.EM().DM().drawWithoutTexture();
		
		// Each strip reaches half a bubble width outside limitEsquerra; the second strip mirrors
		// it against the right edge of the canvas, and both run from bottomExtra to the top of the
		// canvas.
		float xRelleno = GM.G().DM().limitEsquerra() - GM.G().DM().bubblesWidth() * 0.5f;
		AG.EM().DM().drawGradient(255, 253, 231, 120, 255, 253, 231, 0, 0, GM.G().DM().bottomExtra(), xRelleno, AG.EM().SCM().canvasHeight() - GM.G().DM().bottomExtra(), AGRotation.AGRotation0);
		AG.EM().DM().drawGradient(255, 253, 231, 120, 255, 253, 231, 0, AG.EM().SCM().canvasWidth() - xRelleno, GM.G().DM().bottomExtra(), xRelleno, AG.EM().SCM().canvasHeight() - GM.G().DM().bottomExtra(), AGRotation.AGRotation0);
		return;
	}

	public void drawForeground(AGTexture forescene) {
		AG.EM().DM().drawWithTexture(forescene);
		backgroundElementsFrontal.drawArray(true);
	}
	
	/**
	 * Null cells are skipped, so the grid can be passed in cell by cell.
	 */
	static void drawBubble(Bubble bubble, float X, float Y) {
		if (bubble != null)
			bubble.drawBubble(X, Y);
	}
	
	public void update(double incT) {
		
		/*****************************************************************************************
		 * ACTUALIZA BURBUJAS AISLADAS QUE SE ESTÁN MOVIENDO *************************************
		 *****************************************************************************************/
		
		movingBubbles.updateBubble(incT);
		// The colour recheck is requested only when updateBubble returns true and the collection
		// is left empty.
		if (fallingBubbles.updateBubble(incT))
		if (fallingBubbles.size() == 0) checkColorBubbles = true;
		
		effects.update(incT);
		textEffects.update(incT);
		
		/*****************************************************************************************
		 * ACTUALIZA BURBUJAS YA EN LA MATRIZ ****************************************************
		 *****************************************************************************************/
		
		if (checkColorBubbles || forcedCheckColorBubbles) {
			// The colour list is cleared before the grid loop, so checkAndAddColor rebuilds it
			// only from bubbles still present; the launchers are recoloured after that rebuild.
			GM.G().CLM().deleteAll();
		}
					
		for (int i=0; i <GM.G().LM().level.filas; i++) {
			for (int j=0; j < GM.G().LM().level.columnas; j++) {
				if (checkBubble(i, j)) {
					if (resetComprobadaPorLaser) gameBubbles[i][j].comprobadaPorLaser = false;
					gameBubbles[i][j].updateBubble(incT, i, j);
					GM.G().CLM().checkAndAddColor(gameBubbles[i][j].colorBubble);
				}
			}
		}		
		resetComprobadaPorLaser = false;
		
		
		/*****************************************************************************************
		 * Comprueba el color de las burbujas de lanzamiento
		 *****************************************************************************************/
			
		if (checkColorBubbles || forcedCheckColorBubbles) {
			if (GM.G().LM().level.filas > 0) {
				// With zero rows the flags stay set and the recheck is tried again on the next
				// frame.
				checkColorBubbles = false;forcedCheckColorBubbles = false;
				if (launchingBubbles[0] != null) {
					GM.G().CLM().checkColorOfBubble(launchingBubbles[0]);
					// Only the first launcher also feeds setPointsColor.
					GM.G().DL().setPointsColor(GM.G().GAM().launchingBubbles[0]);
				}
				if (launchingBubbles[1] != null) GM.G().CLM().checkColorOfBubble(launchingBubbles[1]);
				if (launchingBubbles[2] != null) GM.G().CLM().checkColorOfBubble(launchingBubbles[2]);
			}
		}  
		
		
		/*****************************************************************************************
		 * ACTUALIZA BURBUJAS APUNTANDO O LISTAS PARA SER LANZADAS *******************************
		 *****************************************************************************************/
		
		if (launchingBubbles[0] != null) launchingBubbles[0].updateBubble(incT, -1, -1);
		if (launchingBubbles[1] != null) launchingBubbles[1].updateBubble(incT, -1, -1);
		if (launchingBubbles[2] != null) launchingBubbles[2].updateBubble(incT, -1, -1);

		// Starts at canvas height, so with no rows Yminima stays there.
		float Yminima = AG.EM().SCM().canvasHeight();
		for (int i=0; i <GM.G().LM().level.filas; i++) {
			float Y = GM.G().DM().Y(i);
			if (Y < Yminima) Yminima = Y;
		}
		if (GM.G().DM().showLevel < 0) return;
		if (bubbles.get() > 0) {
			// Example: with heightSeparation 40, dinamizadorBS3 2 and bottomExtra 0, the offset is
			// 80 and bajaFila runs while Yminima - 80 > 500, so while Yminima > 580.
			if (Yminima - (GM.G().DM().dinamizadorBS3 * GM.G().DM().heightSeparation()) > GM.G().DM().bottomExtra() + GM.G().DM().heightSeparation() * 12.5f)
				GM.G().DM().bajaFila(true);
			// Continuing the example with limitInferior 100 and bubblesWidth 45, the level is lost
			// once Yminima - 80 <= 145, so once Yminima <= 225; this test runs on every frame that
			// still has bubbles.
			if (Yminima - (GM.G().DM().dinamizadorBS3 * GM.G().DM().heightSeparation()) <= GM.G().DM().limitInferior() + GM.G().DM().bubblesWidth()) {
				GM.G().coinsToGift = 0;
				GM.G().coinsToShow = GM.G().coinsToGift;
				AG.EM().SM().setMusic(GMMusic.get(GMMusic.Constants.HurryUp));
				AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.LoseTouchRope), true);
			}
		}		
		
		return;
	}
	
	/**
	 * Repeats checkLastRow until the last row holds a bubble or filas reaches zero.
	 */
	public void checkNullRows() {
		boolean rowNull = true;
		while (rowNull && GM.G().LM().level.filas > 0) {
			rowNull = checkLastRow();
		}
	}
	
	/**
	 * Returns true when the last row was empty. A limited level simply drops that row. An
	 * unlimited level below 100 rows moves every row down one index, builds a new row 0 only for
	 * Time objectives, adds a row, decrements dinamizador and flips residuoAdd; at 100 rows it
	 * drops the last row instead.
	 */
	public boolean checkLastRow() {
		
		boolean isLastRowEmpty = true;
		for (int j = 0; j < GM.G().LM().level.columnas; j++) {
			if (checkBubble(GM.G().LM().level.filas-1, j)) isLastRowEmpty = false;
		}
		
		if (isLastRowEmpty) {
			
			if (GM.G().LM().level.unlimited) {
				
				int numeroMaximoFilas = 100;
				if (GM.G().LM().level.filas < numeroMaximoFilas) {
					// Copies from the bottom up, so no row is overwritten before it has moved.
					// With filas below 100 the highest index written is 100, well inside
					// limitFilas. Row 0 keeps its references unless createNewRow replaces it.
					for (int i=GM.G().LM().level.filas; i>=0; i--) {
						for (int j = 0; j < GM.G().LM().level.columnas; j++) 
							GM.G().GAM().gameBubbles[i+1][j] = GM.G().GAM().gameBubbles[i][j];
					}
					if (GM.G().LM().level.gameObjective == GameObjective.Time)
							createNewRow(0, false, true);
					GM.G().LM().setFila(GM.G().LM().level.filas + 1);
					GM.G().DM().dinamizador--;
					// Moving every row by one index flips each row's parity, so toggling
					// residuoAdd keeps each row's stagger the same in the neighbour formulas.
					GM.G().DM().residuoAdd = !GM.G().DM().residuoAdd;
				} else {
					GM.G().LM().setFila(GM.G().LM().level.filas - 1);
				}
			} else
				GM.G().LM().setFila(GM.G().LM().level.filas - 1);
			
		}
		return isLastRowEmpty;
	}
	
	/**
	 * Rellena la fila nFila con burbujas de color aleatorio, o la vacía si vacia es true.
	 * Nota: las filas se tienen que desplazar antes de crear una nueva fila.
	 */
	public void createNewRow(int nFila, boolean vacia, boolean unshift) {
		
		for (int j=0; j<GM.G().LM().level.columnas; j++) {
			if (vacia)
				GM.G().GAM().gameBubbles[nFila][j] = null;
			else {
				// Each cell gets its own colour from ColorBubble.get(AGMath_2.random(0, 4)).
				Bubble nb = new Bubble(ColorBubble.get(AGMath_2.random(0, 4)), BubbleAct.BubbleActNull);
				GM.G().GAM().gameBubbles[nFila][j] = nb;
			}
		}
	}
	
	void createFallingBubble(Bubble b, int i, int j, int horda) {
		Bubble fallB = new Bubble(b.colorBubble, BubbleAct.BubbleActFalling);
		// The multiplier is the count of bubbles removed so far, capped at 6: horda 4 gives 4,
		// horda 9 gives 6.
		fallB.pointsMultiplier = (horda > 6) ? 6 : horda;
		// si la bola era de tiempo extra, traspasar el tiempo
		fallB.extraTime = b.extraTime;
		// Si la bola estaba encadenada, fallB se encadena
		fallB.isChained = b.isChained;
		// Si la bola estaba congelada, fallB se congela
		fallB.isFreezed = b.isFreezed;
		// Traspasar la bola doble
		fallB.isDoubleBubble = b.isDoubleBubble;
		fallB.colorBubbleDouble = b.colorBubbleDouble;
		// Set the position of this new bubble
		AG2DPoint p = GM.G().DM().getCenter(i, j);
		// The old bubble's shape centre is added as an offset to the cell centre; p and m1 are
		// released only after their coordinates have been passed on as floats.
		fallB.setCenter(p.x + b.shape.center.x, p.y + b.shape.center.y);
		// Set animation direction
		AG2DPoint m1 = AG2DPoint.vectorUnitari(centroCaida, p);
		fallB.setDirection(m1.x, m1.y);
		// Añadir a la array de elementes animables en el juego
		fallingBubbles.add(fallB);	
		AGTemplateFunctions.Delete(m1);
		AGTemplateFunctions.Delete(p);
	}
	
	/**
	 * Radius 0 returns the cell itself plus its six neighbours, 1 delegates to getNearBubbles2, 2
	 * delegates to getNearBubbles3, and any other radius returns null. With empty true, only free
	 * in-bounds cells are collected; with false, only occupied ones, so every cell returned holds
	 * a bubble.
	 */
	public AGArrayList<AGMatrixPosition> getNearBubbles(AGMatrixPosition pos, boolean empty, int radius) { 
		
		int F = pos.f;
		int C = pos.c;
		AGArrayList<AGMatrixPosition> bubbles = null; 
		if (radius == 0) {
			bubbles = new AGArrayList<AGMatrixPosition>();
			
			addPositionToArray(pos, bubbles, empty);
			
			int direction;
			for (direction = -1; direction < 2; direction+=2) {
				
				addPositionToArray(AGMatrixPosition.AGMatrixPositionMake(F, C+direction), bubbles, empty);
				addPositionToArray(AGMatrixPosition.AGMatrixPositionMake(F+direction, C), bubbles, empty);
				int r = GM.G().DM().residuoAdd ? 0 : 1;
				// With p = (F + r) % 2, the diagonal column is C - 1 when p is 0 and C + 1 when p
				// is 1; for example, residuoAdd true (r = 0) and F = 3 give C + 1 in rows 2 and 4.
				// fixBubbles uses the same rule.
				addPositionToArray(AGMatrixPosition.AGMatrixPositionMake(F+direction, (C-1+((F+r)%2)*2)), bubbles, empty);
				
			}
		}		
		else if (radius == 1) {
			bubbles = getNearBubbles2(pos, empty);
		}
		else if (radius == 2) {
			bubbles = getNearBubbles3(pos, empty);
		} 

		
		return bubbles;
	}
		
	/**
	 * Ring at distance two, 12 candidates: (F, C±2), columns C-1 to C+1 in rows F±2, and columns
	 * C-2+p and C+1+p in rows F±1, with p as in getNearBubbles; the int cast turns direction*0.5
	 * into ±1.
	 */
	public AGArrayList<AGMatrixPosition> getNearBubbles2(AGMatrixPosition pos, boolean empty) { 
		
		int F = pos.f;
		int C = pos.c;
		AGArrayList<AGMatrixPosition> bubbles = new AGArrayList<AGMatrixPosition>();
		
		int direction;
		for (direction = -2; direction<3; direction+=4) {
			
			addPositionToArray(AGMatrixPosition.AGMatrixPositionMake(F, C+direction), bubbles, empty);
			
			int i;
			for (i = -1; i<2; i++)
				addPositionToArray(AGMatrixPosition.AGMatrixPositionMake(F+direction, C+i), bubbles, empty);
				
	
			int r = GM.G().DM().residuoAdd ? 0 : 1;
			addPositionToArray(AGMatrixPosition.AGMatrixPositionMake((int)(F+direction*0.5f), C-2+((F+r)%2)), bubbles, empty);
			addPositionToArray(AGMatrixPosition.AGMatrixPositionMake((int)(F+direction*0.5f), C+1+((F+r)%2)), bubbles, empty);
	
		}
		
		
		return bubbles;
	}
	
	/**
	 * Ring at distance three, 18 candidates: for each direction, (F, C∓3), four cells C-2+p to
	 * C+1+p in row F∓3, (F∓2, C±2), and columns C-3+p and C+2+p in row F∓1.
	 */
	public AGArrayList<AGMatrixPosition> getNearBubbles3(AGMatrixPosition pos, boolean empty) {
		int F = pos.f;
		int C = pos.c;
		AGArrayList<AGMatrixPosition> bubbles = new AGArrayList<AGMatrixPosition>();
		
		int r = GM.G().DM().residuoAdd ? 0 : 1;
		int direction;
		for (direction = -1; direction < 2; direction+=2) {
			
			addPositionToArray(AGMatrixPosition.AGMatrixPositionMake(F, C-3*direction), bubbles, empty);
			
			int i;
			for (i = -2+((F+r)%2); i<2+((F+r)%2); i++)
				addPositionToArray(AGMatrixPosition.AGMatrixPositionMake(F-3*direction, C+i), bubbles, empty);
				
			
			int a;
			for (a = -1; a<2; a+=2)
				addPositionToArray(AGMatrixPosition.AGMatrixPositionMake(F-2*direction, C-a*2), bubbles, empty);
	
			addPositionToArray(AGMatrixPosition.AGMatrixPositionMake(F-direction, C-3+((F+r)%2)), bubbles, empty);
			addPositionToArray(AGMatrixPosition.AGMatrixPositionMake(F-direction, C+2+((F+r)%2)), bubbles, empty);

		}
		
		
		return bubbles;
	}
	
	/**
	 * Free cells need the explicit bounds test because checkBubble is false outside the grid; for
	 * example, (-1, 0) with empty true fails that test and is not added.
	 */
	void addPositionToArray(AGMatrixPosition pos, AGArrayList<AGMatrixPosition> array, boolean empty) {
		boolean add = false;
		if ((empty) && (!checkBubble(pos.f, pos.c))) 
			add = (pos.f >= 0 && pos.c>= 0 && pos.f < GMArraysManager.limitFilas && pos.c < GMArraysManager.limitColumnas); 
		else if ((!empty) && (checkBubble(pos.f, pos.c)))
			add = true;
				
		if (add) array.add(pos); 
				
	}
	
	/**
	 * Scans the level's rows. When deleteTheChecked is set, each bubble whose comprobada equals
	 * state is removed: it falls if state is false and explodes if state is true. Every other
	 * bubble is reset and counted. Returns the topmost row touched, or limitFilas if none; when a
	 * cell was emptied, the result moves up to three rows lower but not below 1: 5 becomes 2, 2
	 * becomes 1, and 0 stays 0.
	 */
	public int checkMatrix(boolean state, boolean deleteTheChecked) {

		int deleteHorda = 0;
		boolean takeDownRows = false;
		int fila0 = limitFilas;
		
		bubbles.set(0);
		
		for (int i=0; i<GM.G().LM().level.filas; i++) {
			for (int j=0; j<GM.G().LM().level.columnas; j++)
				if (checkBubble(i, j)) {
					
					if ((gameBubbles[i][j].comprobada == state) && (deleteTheChecked)) {
						
						if (i < fila0) fila0 = i;
						deleteHorda++;
						
						if (!state) {
							// deleteHorda counts the removals in this pass, so later falling
							// bubbles carry a larger multiplier.
							createFallingBubble(gameBubbles[i][j], i, j, deleteHorda);
							AGTemplateFunctions.Delete(gameBubbles[i][j]);
							gameBubbles[i][j] = null;
							takeDownRows = true;
							
						} else {
							
							// Multiplicador de la explosión: 1 hasta la tercera burbuja, luego crece hasta un máximo de 5
							int hordaExplosion;
							// Worked values: counts 1 to 3 give 1, 4 gives 2, 6 gives 4, and 7 or
							// more give 5.
							if (deleteHorda > 3) {
								hordaExplosion = deleteHorda - 2;
								if (hordaExplosion > 5) hordaExplosion = 5;
							} else {
								hordaExplosion = 1;
							}
							
							// Without a recorded multicolour shot, the normal explosion is used;
							// with one, every other popped bubble gets the multicolour explosion
							// and the bomb's own cell gets none.
							if ((fMulticolor == -1) && (cMulticolor == -1))
								BubbleExplosion.createBubbleExplosion(gameBubbles[i][j], i, j, hordaExplosion);
							else if ((fMulticolor != i) || (cMulticolor != j))
								BubbleExplosion.createBubbleExplosionMultiColor(gameBubbles[i][j], i, j, false, hordaExplosion);
							
							// The list includes the popped cell itself and holds only occupied
							// cells, so each entry can be read directly.
							AGArrayList<AGMatrixPosition> nearBs = getNearBubbles(AGMatrixPosition.AGMatrixPositionMake(i, j), false, 0);
							for (int b=0; b<nearBs.size(); b++) {
								AGMatrixPosition np = nearBs.get(b);
								if (gameBubbles[np.f][np.c].isFreezed)
									gameBubbles[np.f][np.c].unFreeze(np.f, np.c);
							}
							AGTemplateFunctions.Delete(nearBs);
							
							// A double bubble loses one layer and stays in the grid with
							// comprobada false: it takes its second colour when idDoubleOrNot is
							// false, and it is not counted in bubbles during this pass.
							if  (gameBubbles[i][j].isDoubleBubble) {
								if (!gameBubbles[i][j].idDoubleOrNot) gameBubbles[i][j].colorBubble = gameBubbles[i][j].colorBubbleDouble;
								gameBubbles[i][j].colorBubbleDouble = ColorBubble.LIMIT;
								gameBubbles[i][j].isDoubleBubble = false; 
								gameBubbles[i][j].comprobada = false;
							} else {
								AGTemplateFunctions.Delete(gameBubbles[i][j]);
								gameBubbles[i][j] = null;
								takeDownRows = true;
							}
							
						}
					}
					else {
						gameBubbles[i][j].comprobada = false;
						bubbles.set(bubbles.get()+1);
					}
				}
				
		}
		
		// The recorded multicolour position is used by one pass only.
		fMulticolor = -1;
		cMulticolor = -1;
		
		//Si se ha eliminado alguna burbuja, se retroceden hasta 3 filas sin bajar de 1.
		if (takeDownRows)
			for (int r=0; r<3; r++) {
				if ((fila0 > 1)) fila0--;
			}
		
		return fila0;

		
	}
	
	/**
	 * The mark stops a cell from being queued twice, so a flood fill ends once each connected
	 * bubble has been queued once.
	 */
	void fixBubble(int i, int j, AGArrayList<AGMatrixPosition> fixArray) {
		if ((checkBubble(i, j)) && (!gameBubbles[i][j].comprobada)) {
			gameBubbles[i][j].comprobada = true;
			fixArray.add(AGMatrixPosition.AGMatrixPositionMake(i, j)); 
		}
	}
	
	/**
	 * Marks the same six neighbours that getNearBubbles returns for radius 0, not counting the
	 * cell itself.
	 */
	void fixBubbles(int i, int j, AGArrayList<AGMatrixPosition> fixArray) {
		
	
		int direction;
		
		for (direction = -1; direction<2; direction+=2) {
			int r = GM.G().DM().residuoAdd ? 0 : 1;
			fixBubble(i+direction, j, fixArray);
			fixBubble(i, j+direction, fixArray);
			if (((i+r)%2 == 0)) {
				fixBubble(i+direction, j-1, fixArray);
			} else {
				fixBubble(i+direction, j+1, fixArray);
			}
		}
	}
	
	/**
	 * A horde of 3 or more, or a colour hit, pops the marked group; otherwise the pass only resets
	 * the marks. After a pop or when dropBubble is set, row 0 and everything connected to it or to
	 * a metal bubble is marked, the unmarked rest falls through checkMatrix(false, true), and
	 * checkNullRows trims empty rows.
	 */
	public void checkBubblesState(int horde, boolean dropBubble, boolean color) {
		
		boolean devolver = false;
		
		if ((horde >= 3) || (color)) {
			devolver = true;
			for (int i=0; i<2; i++) GMSound.get(GMSound.Constants.BubblePopMulti).playSound();
		} else if (!dropBubble) {
			if (horde < 3) GMSound.get(GMSound.Constants.BubbleTouch).playSound();
		}
		
		// Without devolver nothing is removed and the result is limitFilas; any other result means
		// this pass touched a bubble.
		if (checkMatrix(true, devolver) != limitFilas) {
			checkColorBubbles = true;
		}
		
		if ((devolver) || (dropBubble)) {
			// Row 0 is marked first, so its bubbles are not queued again by their neighbours.
			for (int j=0; j<GM.G().LM().level.columnas; j++)
				if (checkBubble(0, j)) gameBubbles[0][j].comprobada = true;

			for (int j=0; j<GM.G().LM().level.columnas; j++)
				if (checkBubble(0, j)) {
					
					AGArrayList<AGMatrixPosition> fixArray = new AGArrayList<AGMatrixPosition>();
					fixArray.add(AGMatrixPosition.AGMatrixPositionMake(0, j));
					
					// Works as a queue: the head is expanded and then removed, and fixBubbles
					// appends newly marked neighbours at the tail.
					while(fixArray.size() > 0) {
						fixBubbles(fixArray.get(0).f, fixArray.get(0).c, fixArray);
						fixArray.remove(0);
					}

					AGTemplateFunctions.Delete(fixArray);
						
				}		
			
			// Las burbujas de metal también sujetan a sus vecinas
			AGArrayList<AGMatrixPosition> metalArray = new AGArrayList<AGMatrixPosition>();
			for (int i=0; i < GM.G().LM().level.filas; i++)
				for (int j=0; j < GM.G().LM().level.columnas; j++) {
					if (checkBubble(i, j) && gameBubbles[i][j].colorBubble.value == ColorBubble.Metal.value)
						metalArray.add(AGMatrixPosition.AGMatrixPositionMake(i, j));
				}
			
			while(metalArray.size() > 0) {
				fixBubbles(metalArray.get(0).f, metalArray.get(0).c, metalArray);
				metalArray.remove(0);
			}
			
			AGTemplateFunctions.Delete(metalArray);
			
			// Every bubble left unmarked is not connected and becomes a falling bubble; marked
			// ones are reset for the next check.
			checkMatrix(false, true);
			
			checkNullRows();
		}

	}
	
	
	public boolean checkBubble(int i, int j) {
		return( (checkPosition(i, j)) && (gameBubbles[i][j] != null) );
	}
	
	/**
	 * When b is null, the last neighbour in list order whose colour value is below ColorBubbles
	 * supplies the colour. If none does, a random colour comes from CLM, with Red as the final
	 * fallback.
	 */
	public ColorBubble nearColor(Bubble b, AGMatrixPosition pos) {
		ColorBubble b0 = ColorBubble.Red;
		
		if (b != null)
			b0 = b.colorBubble;
		else {
			if ((b == null) || (!ColorBubble.isColorBubble(b0))) {
				
				AGArrayList<AGMatrixPosition> nearBubbles = getNearBubbles(pos, false, 0);
				int j;
				for (j=0; j<nearBubbles.size(); j++) {
					AGMatrixPosition p0 = nearBubbles.get(j);
					if (gameBubbles[p0.f][p0.c].colorBubble.value < ColorBubble.ColorBubbles.value)
						b0 = gameBubbles[p0.f][p0.c].colorBubble;
				}
				AGTemplateFunctions.Delete(nearBubbles);
			}
		}
		
		if (!ColorBubble.isColorBubble(b0)) b0 = GM.G().CLM().randomColor();
		if (!ColorBubble.isColorBubble(b0)) b0 = ColorBubble.Red;
		return b0;
	}
	
	/**
	 * Grid bubbles are left alone here because draw recomputes their positions from DM().X and
	 * DM().Y on every frame.
	 */
	public void fixElementsByOrientationChange(float oldWidth, float newWidth, float oldHeight, float newHeight) {
		
		backgroundElements.fixArrayPositionsByOrientationChange(oldWidth, newWidth, oldHeight, newHeight);
		backgroundElementsFrontal.fixArrayPositionsByOrientationChange(oldWidth, newWidth, oldHeight, newHeight);
		movingBubbles.fixArrayPositionsByOrientationChange(oldWidth, newWidth, oldHeight, newHeight);
		fallingBubbles.fixArrayPositionsByOrientationChange(oldWidth, newWidth, oldHeight, newHeight);
		effects.fixArrayPositionsByOrientationChange(oldWidth, newWidth, oldHeight, newHeight);
		textEffects.fixArrayPositionsByOrientationChange(oldWidth, newWidth, oldHeight, newHeight);
		
		if (launchingBubbles[0] != null)
		launchingBubbles[0].fixPositionByOrientationChange(oldWidth, newWidth, oldHeight, newHeight);
		if (launchingBubbles[1] != null)
		launchingBubbles[1].fixPositionByOrientationChange(oldWidth, newWidth, oldHeight, newHeight);
		if (launchingBubbles[2] != null)
		launchingBubbles[2].fixPositionByOrientationChange(oldWidth, newWidth, oldHeight, newHeight);
		
		
	}
	
	/**
	 * Checks against the array capacity, not the level's current filas and columnas.
	 */
	public boolean checkPosition(int i, int j) {
		return((i >= 0) && (j >= 0) && (i < GMArraysManager.limitFilas) && (j < GMArraysManager.limitColumnas));
	}
	
}
