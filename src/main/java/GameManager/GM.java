/*
 * Runs one bubble-shooter game session and stores high scores for each level, difficulty and pack.
 * A single shared instance is built by initialize(), fetched with G() and emptied by shutDown().
 * The constructor creates six sub-managers (dimensions, level, bubble arrays, direction line,
 * colours, boosters), and update() and draw() pass each frame to them in a fixed order.
 * launchBubble() and echangeBubbles() act on a three-slot queue of launching bubbles held by the
 * arrays manager. initButtons() builds the side panel with level, score, high score and time bar,
 * plus the bubble-swap button. The static score helpers read and write longs through
 * AGInformationManager_2, with keys built from level, difficulty and pack.keyLevel.
 */
package GameManager;

import AGArraysManager.AGGameArray;

import AGButton.AGButton_2;
import AGButton.AGIcon;
import AGButton.AGIconSpecial;

import AGConstants.AGConstants_2;

import AGElement.AGComposedElement;

import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGEnumerations.AGObjective;

import AGGameManager.AGGM;

import AGInformationManager.AGInformationManager_2;

import AGLanguage.AGLanguage_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGString_2;

import Bubbles.Bubble;

import ElveVik.GMConfig;
import ElveVik.Tx;

import NorleTix.Boosters;
import NorleTix.BubbleAct;
import NorleTix.ColorBubble;
import NorleTix.DifficultType;
import NorleTix.GMObjective;
import NorleTix.GMRelationPosition;
import NorleTix.GMSound;

import Packs.PacksButton;
import Packs.Packs_2;

public class GM extends AGGM
{
	public static final float gameElementsRatio = 1.32f;
    /**
     * Loaded from the stored "BLIND" flag in the constructor; daltonicModeStatus() flips it and
     * saves it again.
     */
    public boolean daltonicModeEnabled;

    public boolean unlimitedMode;
    public boolean unlimitedContinue;
    public int VecesQueSeRepiteUnaFase;
    public Packs_2 SelectedGamePack;
    public PacksButton SelectedGamePackButton;
    public int SelectedPackNumber;
    public DifficultType selectedDifficulty;

    /**
     * Three booster slots; the constructor fills every slot with Boosters.Null instead of leaving
     * them null.
     */
    public Boosters[] ItemsSelected;
    public float expandTime;
    /**
     * While true, update() skips all sub-manager updates, but timerNextLaunch still counts down.
     */
    public boolean pausedGame;
    
    public int bubblesColorVariation;
    public boolean bonusModeEnabled; 
    /**
     * Holds the time bar made by initButtons(), so other code can reach it after the panel is
     * built; release() clears it.
     */
    public AGIconSpecial barraHorizontal;

    public boolean timeInGameEnabled    ;

    private GMDimensionsManager dimensionsManager;
	private GMLevelManager levelManager;
    private GMArraysManager gameArrayManager;    // Arrays con los botones, bolas moviendose y demas elementos del juego
    private GMDirectionLineManager directionLine;
	private GMColorsManager colorsManager;
	private GMBoostersManager boostersManager;
	
	/**
	 * Remaining time of a timed effect in the same units as update's delta; only decremented while
	 * the game is running and clamped so it never goes below zero.
	 */
	public float invertedControls;
	public long coinsToGift;
    public long gemsToGift;
    public long coinsToShow;
    public long gemsToShow;
    
    public boolean encourageChristmasPack;
    public boolean enabledDisablerMoveDown;
    
    /**
     * Launch cooldown: launchBubble() sets it to 0.2 and refuses to fire while it is above zero;
     * update() decrements it every frame, even when paused or a menu is showing.
     */
    public float timerNextLaunch;

    
    /**
     * Gates update() of all sub-managers; deleteAll() sets it back to false before the arrays are
     * emptied.
     */
    public boolean gameInitialized;
    public int contadorNivelesSuperados;
    

    /**
     * The six accessors return the managers created in the constructor; they are only valid
     * between construction and release().
     */
    public GMDimensionsManager DM()
    {
        return dimensionsManager;
    }
    public GMLevelManager LM()
    {
    	return levelManager;
    }
    public GMArraysManager GAM()
    {
    	return gameArrayManager;
    }
    public GMDirectionLineManager DL()
    {
        return directionLine;
    }
    public GMColorsManager CLM()
    {
    	return colorsManager;
    }
    public GMBoostersManager BM()
    {
    	return boostersManager;
    }
    
    /**
     * Sub-managers are created first because the rest of the class reaches them through the
     * accessors. The last block sets fields inherited from AGGM that tune menus and the video
     * limit.
     */
    public GM()
    {
        dimensionsManager = new GMDimensionsManager();
        levelManager = new GMLevelManager();
        gameArrayManager = new GMArraysManager();
        directionLine = new GMDirectionLineManager();
        colorsManager = new GMColorsManager();
        boostersManager = new GMBoostersManager();
        
    	// Defaults to false when nothing has been stored under "BLIND" yet.
    	daltonicModeEnabled = AGInformationManager_2.getBoolean("BLIND", false);
    	
        unlimitedMode = false;

        unlimitedContinue = false;
        VecesQueSeRepiteUnaFase = 0;

        SelectedGamePack = null;
        SelectedGamePackButton = null;
        SelectedPackNumber = 1;
        selectedDifficulty = DifficultType.DifficultNormal;

        // Exactly three slots, matching the loop bound below.
        ItemsSelected = new Boosters[3];
        for(int i = 0; i < 3; i++)
        {
            ItemsSelected[i] = Boosters.Null;
        }

        expandTime = 0.0f;
        pausedGame = false;
        bubblesColorVariation = 0;
        bonusModeEnabled = false; 
        barraHorizontal = null;

        timeInGameEnabled = false;
        
        invertedControls = 0.0f;
        coinsToGift = 0;
        gemsToGift = 0;
        coinsToShow = 0;
        gemsToShow = 0;
        
        encourageChristmasPack = false;
        enabledDisablerMoveDown = false;
        
        timerNextLaunch = 0.0f;
        
        gameInitialized = false;
        contadorNivelesSuperados = 0;
        
        // These fields belong to the AGGM base class and are overridden here for this game.
        optionsMenuButtonTextColor = AGColor.Constants.CleanGrey_109_137_153;
        titleTextSize = 1.25f;
        optionsMenuButtonSize = 1.25f;
        
        margenMenusConScrollingView.origin.y = 40.0f;
        margenMenusConScrollingView.size.height = 40.0f;
        
        maxMenuRatio = 0.79f;
        limitVideosXDay = 5;
    }

    /**
     * Each sub-manager is passed to AGTemplateFunctions.Delete and the object references are
     * dropped; super.release() runs last so base cleanup happens after this class's own resources
     * are handed off.
     */
    @Override
    public void release()
    {
        AGTemplateFunctions.Delete(dimensionsManager);
        AGTemplateFunctions.Delete(levelManager);
        AGTemplateFunctions.Delete(gameArrayManager);
        AGTemplateFunctions.Delete(directionLine);
        AGTemplateFunctions.Delete(colorsManager);
        AGTemplateFunctions.Delete(boostersManager);
        SelectedGamePack = null;
        SelectedGamePackButton = null;
        barraHorizontal = null;

        super.release();
    }

    /**
     * Clears the running flag first so update() stops driving the sub-managers, then empties the
     * game arrays.
     */
    public void deleteAll()
    {
        gameInitialized = false;
        gameArrayManager.deleteAll();
    }
    
    /**
     * Guards initialize() so the shared instance is created only once per process.
     */
    static boolean initialized = false;
    /**
     * Repeat calls do nothing. The direction line's init() runs on the new instance before the
     * flag is set.
     */
    public static void initialize()
    {
        if(!initialized)
        {
            sharedGameManager = new GM();
            sharedGameManager.DL().init();

            initialized = true;
        }
    }
    public static boolean isInitialized()
    {
        return initialized;
    }
    /**
     * Returns null until initialize() has run.
     */
    public static GM G()
    {
        return sharedGameManager;
    }
    /**
     * Only empties the game arrays; initialized stays true and the instance stays in place, so a
     * later initialize() will not build a new one.
     */
    public static void shutDown()
    {
        if(initialized)
        {
            sharedGameManager.deleteAll();
        }
    }

    static GM sharedGameManager = null;

    /**
     * Places a star above a bar in proportion to its score threshold, with 10 units of margin at
     * each end. Example: bar width 220 gives 200 of space; limit 1000 and points 250 give
     * 200/1000*250 = 50, so x = bar center - 110 + 50 + 10 = center - 50. The division is float,
     * so a zero limit gives an infinite position rather than an exception.
     */
    AGIconSpecial createStar(AG2DRectTexture texture, AGIcon contenedorBarra, long limiteEstrella, long puntosQueSumaLaEstrella, boolean withScore)
    {
        // The star sits 22 units above the bar center; its x is corrected on the next statement.
        AGIconSpecial estrella = new AGIconSpecial(texture, AG2DPoint.AG2DPointMake(contenedorBarra.shape.center.x, contenedorBarra.shape.center.y + 22.0f), 1.0f);
        float espacioParaEstrellas = contenedorBarra.shape.size.width - 20;
        float centroDeLaEstrella = (espacioParaEstrellas / limiteEstrella) * puntosQueSumaLaEstrella;
        estrella.setCenterAndObjective(contenedorBarra.shape.center.x - (contenedorBarra.shape.size.width * 0.5f) + centroDeLaEstrella + 10.0f, estrella.shape.center.y);

        if(withScore)
        {
            // With withScore the star is tied to the current score from LM().puntos and its own
            // threshold.
            estrella.setDrawAtScore(LM().puntos, puntosQueSumaLaEstrella);
        }

        return estrella;
    }

    public void initButtons(AGGameArray botonesSecundarios, AGGameArray botonesPrioritarios)
    {
        // Scale is clamped to [0.9, 1.0]; e.g. a ratio of 0.8 gives 0.84, raised to 0.9, so the
        // button spacing falls between 9 and 10.
        float scaleRatio = G().DM().ratioScenario() * 1.05f;
        if(scaleRatio > 1.0f){
            scaleRatio = 1.0f;
        }
        if(scaleRatio < 0.9f){
            scaleRatio = 0.9f;
        }

        float separacionBotones = 10.0f * scaleRatio;

        float cuboX = 200.0f;
        float cuboY = 60.0f;

        // Halfway between x = 0 and half a bubble left of the left play limit; e.g. limit 300 and
        // bubble width 40 give (300 - 20) * 0.5 = 140.
        float centroX = G().DM().limitEsquerra() - G().DM().bubblesWidth() * 0.5f;

        centroX *= 0.5f;

        // Invisible container that groups the four panels below; its 200 x 420 size and
        // LeftInfoGame relation position it as one block.
        AGComposedElement contenedor = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(centroX, AG.EM().SCM().canvasHeight() - 210.0f - separacionBotones), 1.0f);

        contenedor.setVisibleOnlyHorizontal(true);
        contenedor.setPositionRelation(GMRelationPosition.get(GMRelationPosition.Constants.LeftInfoGame));
        contenedor.shape.size.setValues(200.0f, 420.0f, 1.0f);
        botonesSecundarios.add(contenedor);

        // Top panel showing the localized word for "Level" followed by the selected level number.
        AGComposedElement botonNivel = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(centroX, AG.EM().SCM().canvasHeight() - 50.0f - separacionBotones), 1.0f);
        botonNivel.initWithComposedTexture(Tx.textureButtonComplexGame1, botonNivel.elements, cuboX * 0.9f, cuboY * 1.5f, AGColor.AGColorWhite, 1.0f);

        AGString_2 nivelData = new AGString_2(botonNivel.shape.center.copy(), AG2DSize.AG2DSizeMake(botonNivel.shape.size.width * 0.8f, botonNivel.shape.size.height * 0.8f), AGBasicString.concatenate(AGBasicString.concatenate(AGLanguage_2.shared().get("Level"), " "), AGBasicString.stringValueOfLong(G().LM().selectedLevel.get().longValue())));
        botonNivel.addElement(nivelData);

        contenedor.addElement(botonNivel);

        AGComposedElement buton1 = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(centroX, AG.EM().SCM().canvasHeight() - 130.0f - separacionBotones), 1.0f);
        buton1.initWithComposedTexture(Tx.textureButtonComplexGame2, buton1.elements, cuboX * 0.9f, 64.0f, AGColor.AGColorWhite, 1.0f);

        AGString_2 puntosTitle = new AGString_2(AG2DPoint.AG2DPointMake(buton1.shape.center.x, buton1.shape.center.y + 18.0f), AG2DSize.AG2DSizeMake(buton1.shape.size.width, buton1.shape.size.height * 0.44f), AGBasicString.concatenate(AGLanguage_2.shared().get("Score"), (":")));
        puntosTitle.setTextSizeAndObjective(0.5f);
        buton1.addElement(puntosTitle);

        AGString_2 puntosLabel = new AGString_2(AG2DPoint.AG2DPointMake(buton1.shape.center.x, buton1.shape.center.y - 11.0f), buton1.shape.size.copy(), null);
        puntosLabel.setTextSizeAndObjective(0.75f);
        // The score label gets an AGBasicStringNumber built from LM().puntos instead of a fixed
        // string; the high score label below is formatted once here.
        AGBasicStringNumber puntosNumber = new AGBasicStringNumber<>(LM().puntos);
        puntosLabel.setBasicString(puntosNumber);
        buton1.addElement(puntosLabel);

        contenedor.addElement(buton1);

        AGComposedElement buton2 = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(centroX, AG.EM().SCM().canvasHeight() - 198.0f - separacionBotones), 1.0f);
        buton2.initWithComposedTexture(Tx.textureButtonComplexGame2, buton2.elements, cuboX * 0.9f, 64.0f, AGColor.AGColorWhite, 1.0f);

        AGString_2 highscoreTitle = new AGString_2(AG2DPoint.AG2DPointMake(buton2.shape.center.x, buton2.shape.center.y + 18.0f), AG2DSize.AG2DSizeMake(buton2.shape.size.width, buton2.shape.size.height * 0.3f), AGBasicString.concatenate(AGLanguage_2.shared().get("highscore"), (":")));
        highscoreTitle.setTextSizeAndObjective(0.5f);
        buton2.addElement(highscoreTitle);

        // Looks up the stored high score for the current level, difficulty and pack;
        // SelectedGamePack must be set, because GetHighScoreForLevel reads its keyLevel.
        AGString_2 highscoreLabel = new AGString_2(AG2DPoint.AG2DPointMake(buton2.shape.center.x, buton2.shape.center.y - 11.0f), buton2.shape.size.copy(), AGBasicString.stringValueOfLong(GetHighScoreForLevel(LM().selectedLevel.get().longValue(), G().selectedDifficulty, G().SelectedGamePack)));
        highscoreLabel.setTextSizeAndObjective(0.75f);
        buton2.addElement(highscoreLabel);

        contenedor.addElement(buton2);

        AGComposedElement buton3 = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(centroX, AG.EM().SCM().canvasHeight() - 256.0f - separacionBotones), 1.0f);

        // Drawn before the time bar, so the blue bar sits on top of this background.
        buton3.addElement(new AGIcon(Tx.textureBarStarOff, buton3.shape.center.copy(), 1.17f));      // Fondo de la barra

        // Barra del tiempo restante
        AGIconSpecial barraTiempo = new AGIconSpecial(Tx.txHorizontalBarBlue, buton3.shape.center.copy(), 1.17f);
        // The bar is partitioned by the level's remaining time against timeDownRow, with the
        // partition inverted.
        barraTiempo.invertPartition = true;
        barraTiempo.setDrawPartitionedFloat(LM().level.time, LM().level.timeDownRow);
        buton3.addElement(barraTiempo);
        barraHorizontal = barraTiempo;

        // The time text reuses buton1's size as its box.
        AGString_2 tiempoTitle = new AGString_2(AG2DPoint.AG2DPointMake(buton3.shape.center.x, buton3.shape.center.y - 1.0f), buton1.shape.size.copy(), null);
        tiempoTitle.setTextSizeAndObjective(0.6f);
        tiempoTitle.strokeSize = 1.0f;
        AGBasicStringNumber timeNumber = new AGBasicStringNumber<>(LM().level.time);
        timeNumber.isTimeNumber = true;
        tiempoTitle.setBasicString(timeNumber);
        buton3.addElement(tiempoTitle);

        contenedor.addElement(buton3);

        // The same current canvas width and height are passed as both old and new values.
        contenedor.fixPositionByOrientationChange(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight(), AG.EM().SCM().canvasHeight());

        // The swap button sits 44% of the way from the left play limit to the canvas centre, on
        // the bottom limit; e.g. limit 300 on a 1000-wide canvas gives 300 + (500 - 300) * 0.44 =
        // 388.
        AG2DPoint cambiaColor = AG2DPoint.AG2DPointMake(G().DM().limitEsquerra() + ((AG.EM().SCM().canvasWidth() * 0.5f - G().DM().limitEsquerra()) * 0.44f), G().DM().limitInferior());
        AGButton_2 cambiarColorButton = new AGButton_2(Tx.textureButtonEchangeBubbles, cambiaColor);
        cambiarColorButton.setPositionRelation(GMRelationPosition.get(GMRelationPosition.Constants.Game));
        // The button carries the EchangeBubbles objective and plays the BubbleChange sound when
        // its action runs.
        AGActBasic action = new AGActBasic(GMObjective.get(GMObjective.Constants.EchangeBubbles));
        action.setSound(GMSound.get(GMSound.Constants.BubbleChange));
        cambiarColorButton.setActivity(action);
        // Button size follows bubble width, so it scales with the playfield.
        cambiarColorButton.setSizeAndObjective(G().DM().bubblesWidth() * 0.02f);
        botonesSecundarios.add(cambiarColorButton);
    }

    /**
     * Base variables are reset first, then colours, then the direction line's game variables.
     */
    @Override
    public void initVariables()
    {
        super.initVariables();

        CLM().initVariables();
        DL().initGameVariables();
    }

    public void update(double delta)
    {
        // Runs before the running check, so the launch cooldown keeps expiring during menus and
        // pauses.
        if(timerNextLaunch > 0.0f)
        {
            timerNextLaunch -= delta;
        }

        if(gameInitialized && !AG.EM().MM().isShowingMenu && !pausedGame)
        {
            // Sub-managers update in a fixed order: dimensions, arrays, direction line, then
            // level.
            DM().update(delta);
            GAM().update(delta);
            DL().update(delta);
            LM().update(delta);

            if(invertedControls > 0.0f)
            {
                invertedControls -= delta;
                if(invertedControls < 0.0f)
                {
                  invertedControls = 0.0f;  
                }
            }            
        }
    }

    /**
     * Unlike update(), drawing does not check gameInitialized, menus or pause.
     */
    public void draw()
    {
        GAM().drawBackground();
    	DL().draw();
        GAM().draw();
        LM().draw();
    }
    
    /**
     * A shot fires only if the cooldown has expired, the direction line is being drawn, moves
     * remain (negative means unlimited, zero blocks), rows remain and the level is not finishing.
     * Whatever the outcome, isDrawing is cleared at the end, so each aim gesture gives at most one
     * shot.
     */
    public void launchBubble(AG2DPoint direction)
    {
        if(timerNextLaunch <= 0.0f)
        {
        	if(G().DL().isDrawing)
	        {
	            if (LM().level.movimientos > 0 || (LM().level.movimientos < 0))      // Si es negativo tiene infinitos tiros
	            {
	                if(LM().level.filas > 0 && !LM().startFinish)
	                {
	                    timerNextLaunch = 0.2f;

	                    // Firing a booster bubble uses up one unit of that booster's stock.
	                    if(GAM().launchingBubbles[0].isBooster()){
	                        Boosters booster = Boosters.getRef(GAM().launchingBubbles[0].getBooster().value);
	                        booster.cantityInStorage--;
	                    }
	                    // The flying bubble copies colour and booster from the front of the queue,
	                    // starts at the launch center and heads along the unit vector toward the
	                    // given point.
	                    Bubble burbuja = new Bubble(GAM().launchingBubbles[0].colorBubble, BubbleAct.BubbleActCheckCollisions);

	                    burbuja.setBooster(GAM().launchingBubbles[0].getBooster());

	                    AG2DPoint bubblePos = DM().getLaunchCenter();
	                    burbuja.setCenter(bubblePos.x, bubblePos.y);

	                    AG2DPoint vectorUnitario = AG2DPoint.vectorUnitari(bubblePos, direction);

	                    burbuja.direction.set(vectorUnitario);

	                    GAM().movingBubbles.add(burbuja);

	                    // The temporary points can be deleted here because the direction was
	                    // copied into the bubble by set().
	                    AGTemplateFunctions.Delete(bubblePos);
	                    AGTemplateFunctions.Delete(vectorUnitario);

	                    deleteBubble(GAM().launchingBubbles[0]);
	                    // Queue shift: slot 1 moves to the front and travels toward the character.
	                    // With canvas width 1000 and previous launch x 400, targetX = (500 - 400)
	                    // * 0.05 = 5, so the direction is (5, 6.25).
	                    GAM().launchingBubbles[0] = GAM().launchingBubbles[1];         // Siguiente burbuja
	                    GAM().launchingBubbles[0].activity = BubbleAct.BubbleActGoToCharacter;        // A buscar el personaje.
	                    float targetX = AG.EM().SCM().canvasWidth() * 0.5f - DM().getPreviousLaunchCenterX();
	                    targetX *= 0.05f;
	                    GAM().launchingBubbles[0].setDirection(targetX * 1.0f, targetX * 1.25f);

	                    // Ahora ponemos la nueva bola a mover a la zona
	                    GAM().launchingBubbles[1] = GAM().launchingBubbles[2];             // Siguiente burbuja
	                    GAM().launchingBubbles[1].activity = BubbleAct.BubbleActSuperAct;      // Superact, que pase por encima de todo.
	                    GAM().launchingBubbles[1].setObjectiveCenter(DM().getPreviousLaunchCenterX(),DM().getPreviousLaunchCenterY());

	                    // Renovar siguiente burbuja
	                    GAM().launchingBubbles[2] = new Bubble(CLM().randomColor(), BubbleAct.BubbleActSuperAct);
	                    // The new third bubble starts 2.65 bubble widths left of the left limit
	                    // and one width below the bottom limit. It then rises to one width above
	                    // the bottom and slides right to 1.5 widths left of the limit.
	                    GAM().launchingBubbles[2].setCenterAndObjective(G().DM().limitEsquerra() - G().DM().bubblesWidth() * 2.65f, G().DM().limitInferior() - G().DM().bubblesWidth() * 1.0f);
	                    GAM().launchingBubbles[2].addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, G().DM().limitEsquerra() - G().DM().bubblesWidth() * 2.65f, G().DM().limitInferior() + G().DM().bubblesWidth() * 1.0f));
	                    GAM().launchingBubbles[2].addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, G().DM().limitEsquerra() - G().DM().bubblesWidth() * 1.5f, G().DM().limitInferior() + G().DM().bubblesWidth() * 1.0f));

	                    // The aiming line takes the colour of the new front bubble.
	                    DL().setPointsColor(GAM().launchingBubbles[0]);

	                    if(LM().level.movimientos > 0)
	                    {
	                        LM().level.movimientos--;    // Si son negativos no los baja
	                    }

	                    GMSound.get(GMSound.Constants.BubbleThrow).playSound();
	                }
	            }
	        }
    	}
        DL().isDrawing = false;
    }

    /**
     * Swaps only colour and texture between queue slots 0 and 1; the bubble objects, their
     * positions and boosters stay where they are. Nothing happens while the level is finishing.
     */
    public void echangeBubbles()
    {
    	if(!LM().startFinish)
    	{
    		ColorBubble colorAux = GAM().launchingBubbles[0].colorBubble;
    		AG2DRectTexture texCoordsAux = GAM().launchingBubbles[0].texCoords;

    		GAM().launchingBubbles[0].texCoords = GAM().launchingBubbles[1].texCoords;
            GAM().launchingBubbles[0].colorBubble = GAM().launchingBubbles[1].colorBubble;

    		GAM().launchingBubbles[1].texCoords = texCoordsAux;
    		GAM().launchingBubbles[1].colorBubble = colorAux;

    		// Keeps the aiming line's colour matching the bubble now at the front.
    		DL().setPointsColor(GAM().launchingBubbles[0]);
    	}
    }

    public void deleteBubble(Bubble bubble)
    {

    }

    /**
     * Dimensions are refreshed from the new size first; the game arrays and the direction line are
     * adjusted after it.
     */
    public void fixButtonsByOrientationChange(float oldWidth, float newWidth, float oldHeight, float newHeight)
    {
    	DM().fixByScreenOrientation(newWidth, newHeight);
    	GAM().fixElementsByOrientationChange(oldWidth, newWidth, oldHeight, newHeight);
        DL().fixElementsByScreenOrientation();
    }

    public void updateGeneral(double delta)
    {

    }

    public boolean firstLoadCondition()
    {
        return true;
    }
    
    /**
     * Flips the colour-blind flag and stores it under "BLIND" so the constructor restores it next
     * time.
     */
    public void daltonicModeStatus()
    {
    	daltonicModeEnabled = !daltonicModeEnabled;
    	AGInformationManager_2.saveBoolean("BLIND", daltonicModeEnabled);
    }

    /**
     * One star per difficulty with a stored high score above zero, so 0 to 4. Example: Normal
     * 1200, Hard 0, Expert 300, Insane 0 gives 2.
     */
    public static int GetStarsForLevel(long level, Packs_2 pack)
    {
        int resultado = 0;

        if(GetHighScoreForLevel(level, DifficultType.DifficultNormal, pack) > 0)
        {
            resultado++;
        }
        if(GetHighScoreForLevel(level, DifficultType.DifficultHard, pack) > 0)
        {
            resultado++;
        }
        if(GetHighScoreForLevel(level, DifficultType.DifficultExperto, pack) > 0)
        {
            resultado++;
        }
        if(GetHighScoreForLevel(level, DifficultType.DifficultInsane, pack) > 0)
        {
            resultado++;
        }

        return resultado;
    }

    /**
     * Sum of the four stored high scores; a difficulty never scored adds 0.
     */
    public static long GetPointsForLevel(long level, Packs_2 pack)
    {
        long resultado = 0;

        resultado += GetHighScoreForLevel(level, DifficultType.DifficultNormal, pack);
        resultado += GetHighScoreForLevel(level, DifficultType.DifficultHard, pack);
        resultado += GetHighScoreForLevel(level, DifficultType.DifficultExperto, pack);
        resultado += GetHighScoreForLevel(level, DifficultType.DifficultInsane, pack);

        return resultado;
    }

    /**
     * Key is the level number, a difficulty word and "P", formatted together with the pack's
     * keyLevel; a missing key reads as 0. Any other difficulty value returns 0 without a lookup.
     * pack must not be null.
     */
    public static long GetHighScoreForLevel(long level, DifficultType difficult, Packs_2 pack)
    {
        long puntosNivel = 0;
        String key = pack.keyLevel;

        switch(difficult)
        {
            case DifficultNormal:
                puntosNivel = AGInformationManager_2.getLong(AGBasicString.format("%dNormalP%@", level, key), 0);
                break;
            case DifficultHard:
                puntosNivel = AGInformationManager_2.getLong(AGBasicString.format("%dHardP%@", level, key), 0);
                break;
            case DifficultExperto:
                puntosNivel = AGInformationManager_2.getLong(AGBasicString.format("%dExpertP%@", level, key), 0);
                break;
            case DifficultInsane:
                puntosNivel = AGInformationManager_2.getLong(AGBasicString.format("%dInsaneP%@", level, key), 0);
                break;
            default:
                break;
        }

        return puntosNivel;
    }

    /**
     * Uses the same keys as GetHighScoreForLevel and overwrites the stored value without comparing
     * it to the old one. The pack's stars are recalculated afterwards, even for a difficulty that
     * wrote nothing.
     */
    public static void SaveHighScoreForLevel(long level, DifficultType difficult, long value, Packs_2 pack)
    {
        String key = pack.keyLevel;

        switch(difficult)
        {
            case DifficultNormal:
                AGInformationManager_2.saveLong(AGBasicString.format("%dNormalP%@", level, key), value);
                break;
            case DifficultHard:
                AGInformationManager_2.saveLong(AGBasicString.format("%dHardP%@", level, key), value);
                break;
            case DifficultExperto:
                AGInformationManager_2.saveLong(AGBasicString.format("%dExpertP%@", level, key), value);
                break;
            case DifficultInsane:
                AGInformationManager_2.saveLong(AGBasicString.format("%dInsaneP%@", level, key), value);
                break;
            default:
                break;
        }
        pack.calculateStars();
    }

    /**
     * Clears the booster manager's string, button and icon references.
     */
    public void clearView()
    {
        BM().clearStringRefs();
        BM().clearButtonRefs();
        BM().clearIconRefs();
    }

    /**
     * Adds up stars over every pack: the main pack counts levels 1 to 203 and each other pack
     * levels 1 to 30, since the loops stop before 204 and 31.
     */
    public int gameStars()
    {
        int resultado = 0;
        int lastLevel = 204;

        for(int i = 0; i < Packs_2.limit; ++i)
        {
            Packs_2 pack = Packs_2.getByNum(i);
            int limitNum = pack.value != Packs_2.Constants.PackNormal.value ? 31 : lastLevel;     // Solo el pack principal admite más de 30 niveles
            for(int j = 1; j < limitNum; ++j)
            {
                resultado += GetStarsForLevel(j, pack);
            }
        }

        return resultado;
    }

    /**
     * Zeroes every stored score: main pack levels 1 to GMConfig.limitLevels and levels 1 to 30 of
     * seven named packs, each for all four difficulties. Every save also recalculates that pack's
     * stars.
     */
    public static void resetUser()
    {
        int lastLevel = GMConfig.limitLevels;
        for(int i = 0; i < lastLevel; ++i)
        {
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultNormal, 0, Packs_2.get(Packs_2.Constants.PackNormal));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultHard, 0, Packs_2.get(Packs_2.Constants.PackNormal));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultExperto, 0, Packs_2.get(Packs_2.Constants.PackNormal));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultInsane, 0, Packs_2.get(Packs_2.Constants.PackNormal));
        }

        lastLevel = 30;
        for(int i = 0; i < lastLevel; ++i)
        {
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultNormal, 0, Packs_2.get(Packs_2.Constants.PackHoliday));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultHard, 0, Packs_2.get(Packs_2.Constants.PackHoliday));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultExperto, 0, Packs_2.get(Packs_2.Constants.PackHoliday));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultInsane, 0, Packs_2.get(Packs_2.Constants.PackHoliday));

            SaveHighScoreForLevel(i + 1, DifficultType.DifficultNormal, 0, Packs_2.get(Packs_2.Constants.PackBabbo));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultHard, 0, Packs_2.get(Packs_2.Constants.PackBabbo));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultExperto, 0, Packs_2.get(Packs_2.Constants.PackBabbo));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultInsane, 0, Packs_2.get(Packs_2.Constants.PackBabbo));

            SaveHighScoreForLevel(i + 1, DifficultType.DifficultNormal, 0, Packs_2.get(Packs_2.Constants.PackCastle));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultHard, 0, Packs_2.get(Packs_2.Constants.PackCastle));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultExperto, 0, Packs_2.get(Packs_2.Constants.PackCastle));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultInsane, 0, Packs_2.get(Packs_2.Constants.PackCastle));

            SaveHighScoreForLevel(i + 1, DifficultType.DifficultNormal, 0, Packs_2.get(Packs_2.Constants.PackVolcan));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultHard, 0, Packs_2.get(Packs_2.Constants.PackVolcan));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultExperto, 0, Packs_2.get(Packs_2.Constants.PackVolcan));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultInsane, 0, Packs_2.get(Packs_2.Constants.PackVolcan));

            SaveHighScoreForLevel(i + 1, DifficultType.DifficultNormal, 0, Packs_2.get(Packs_2.Constants.PackMolinos));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultHard, 0, Packs_2.get(Packs_2.Constants.PackMolinos));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultExperto, 0, Packs_2.get(Packs_2.Constants.PackMolinos));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultInsane, 0, Packs_2.get(Packs_2.Constants.PackMolinos));

            SaveHighScoreForLevel(i + 1, DifficultType.DifficultNormal, 0, Packs_2.get(Packs_2.Constants.PackFarWest));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultHard, 0, Packs_2.get(Packs_2.Constants.PackFarWest));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultExperto, 0, Packs_2.get(Packs_2.Constants.PackFarWest));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultInsane, 0, Packs_2.get(Packs_2.Constants.PackFarWest));

            SaveHighScoreForLevel(i + 1, DifficultType.DifficultNormal, 0, Packs_2.get(Packs_2.Constants.PackPascua));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultHard, 0, Packs_2.get(Packs_2.Constants.PackPascua));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultExperto, 0, Packs_2.get(Packs_2.Constants.PackPascua));
            SaveHighScoreForLevel(i + 1, DifficultType.DifficultInsane, 0, Packs_2.get(Packs_2.Constants.PackPascua));
        }

        // Afterwards every pack that needs payment is marked unpaid, and every pack's stars are
        // recalculated once more.
        for(int i = 0; i < Packs_2.limit; ++i)
        {
            Packs_2 pack = Packs_2.getByNum(i);
            if(pack.needsPay)
            {
                pack.isPaid = false;
            }
            pack.calculateStars();
        }
    }
}
