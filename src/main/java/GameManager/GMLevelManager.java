/*
 * Sets up a bubble-shooter level, draws its on-screen counters and decides when it is won or lost.
 * initLevel copies the level chosen from the selected pack and tunes it: it adjusts the row time,
 * colour count and extra rows by level number, difficulty, win streak, repeated starts and a
 * booster. It then fills the GAM bubble grid from the level's cell codes and creates three
 * launching bubbles. draw reads that level, puntos, highScore and launchingBubbles[0], so
 * initLevel has to run before it. fallingBubble and lose change the move count and startFinish,
 * and update checks them each frame to call winMenu or open the LoseGeneral menu.
 */
package GameManager;

import AGArraysManager.AGGameArray;

import AGBannersManager.AGBannersManager_2;

import AGBasics.AGNumber;

import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGEnumerations.AGFontStyle;
import AGEnumerations.AGStringAlign;

import AGGameManager.AGLevelManager;

import AGLanguage.AGLanguage_2;

import AGMath.AGMath_2;

import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;
import AGMathemathics.AGRotation;

import AGString.AGBasicString;

import Bubbles.Bubble;

import SolleRex.GMConnections;

import ElveVik.GMConfig;
import ElveVik.Tx;

import NorleTix.Boosters;
import NorleTix.BubbleAct;
import NorleTix.ColorBubble;
import NorleTix.DifficultType;
import NorleTix.GMFont;
import NorleTix.GMMenu;
import NorleTix.GMSound;
import NorleTix.GameObjective;

import GameLevels.GameLevel;

import Packs.Packs_2;

/**
 * Level state for one game, built on AGLevelManager; selectedLevel comes from that base class and
 * is read as the level number to load.
 */
public class GMLevelManager extends AGLevelManager{

    /**
     * Reset to 0 by initLevel.
     */
    public float endGameTime;



    /**
     * fallingBubble sets counter back to 0 each time it launches a falling bubble.
     */
    float counter = 0, limitCounter = 0;
    //level para conseguir los puntos
    public AGNumber<Long> puntos = new AGNumber<>(0L);
    //highscore
    public long highScore = 0;
    //nivel actual
    public GameLevel level = new GameLevel(null, null, 0, false);
    public boolean loadedPlanets = true;
    /**
     * Set by lose() when the moves run out with bubbles still on the board, and cleared by
     * initLevel; update reads it to open LoseGeneral once nothing is moving or falling.
     */
    public boolean startFinish = false;
    /**
     * Reset to false by initLevel at the start of each level.
     */
    public boolean winLose = false;
    /**
     * Reset to 1 by initLevel at the start of each level.
     */
    int multiFinal = 1;



    /**
     * Counts back-to-back starts of the same level number at the same difficulty: 0 on the first
     * start, 1 on the next, and so on. It resets to 0 when either one changes.
     */
    public int vecesFaseRepetida = 0;
    /**
     * The level number and difficulty of the last start, compared in initLevel to keep
     * vecesFaseRepetida.
     */
    public long vecesSelectedLevel = 0;
    public DifficultType vecesSelectedDifficult = DifficultType.DifficultNormal;


    /**
     * Deletes puntos and the current level before the base class releases its own state; level is
     * checked for null because initLevel can set it to null while replacing it.
     */
    public void release(){
        AGTemplateFunctions.Delete(puntos);
        if(level != null)AGTemplateFunctions.Delete(level);
        super.release();
    }


    /**
     * The base class runs first and sets up the shared button arrays. The level is then rebuilt
     * from the pack and its timing, colours and rows are tuned. After that the GAM grid and
     * launching bubbles are refilled, and gameInitialized is set as the last step.
     */
    public void initLevel(AGGameArray reutizableButtonsArray, AGGameArray topReutizableButtonsArray) {
        super.initLevel(reutizableButtonsArray, topReutizableButtonsArray);
        // The interstitial is preloaded for every pack other than the normal one, and in the
        // normal pack only from level 2 on.
        if (GM.G().SelectedGamePack.value != Packs_2.Constants.PackNormal.value || selectedLevel.get() >= 2) AGBannersManager_2.shared().loadInterstitial();
        // The pack builds the level from the localized pack name and the selected number. The
        // changes below to maxBallColors, filas and timeDownRow go to the copy kept in level, not
        // to myLevel.
        GameLevel myLevel = GM.G().SelectedGamePack.levels.initLevel(AGLanguage_2.shared().get(GM.G().SelectedGamePack.name), selectedLevel.get(), false);
        // The previous level is deleted before the new copy replaces it.
        if (level != null) {
            AGTemplateFunctions.Delete(level);
            level = null;
        }
        level = myLevel.copy();
        // Example: starting level 12 on Normal three times in a row gives vecesFaseRepetida 0, 1,
        // 2. Switching to Hard then sets it back to 0 and records Hard.
        if (vecesSelectedLevel == level.level && vecesSelectedDifficult == GM.G().selectedDifficulty) {
            vecesFaseRepetida++;
        } else {
            vecesFaseRepetida = 0;
            vecesSelectedLevel = level.level;
            vecesSelectedDifficult = GM.G().selectedDifficulty;
        }
        // Coin and gem rewards from a previous level are cleared so winMenu starts from zero.
        GM.G().gemsToGift = GM.G().coinsToGift = GM.G().coinsToShow = GM.G().gemsToShow = 0;
        GM.G().bubblesColorVariation = AGMath_2.random(0, 7);
        GM.G().bonusModeEnabled = false;
        GM.G().timeInGameEnabled = false;
        GM.G().pausedGame = false;
        // The row time starts from the level's timeDownRow. The level band, difficulty, win
        // streak, a floor of 2.25, the booster and repeats then change it in that order. Example:
        // base 4, level 45, Hard, streak 2: 4.25, then 3.71875, then 3.47875, which stays above
        // the floor.
        float timeInicial = level.timeDownRow;

        int bubblesMaxAdd = 0;
        // Level bands: 40–49 add 0.25, 50–59 add 0.5, 60–89 add 1.25, and 90 and above add 1.1.
        if (level.level >= 40 && level.level < 50) {
            timeInicial += 0.25f;
        } else if (level.level >= 50 && level.level < 60) {
            timeInicial += 0.50f;
        } else if (level.level >= 60 && level.level < 90) {
            timeInicial += 1.25f;
        } else if (level.level >= 90) {
            timeInicial += 1.1f;
        }

        // Harder settings shorten the time, add colours and add rows on top. Example: level 20 on
        // Hard adds round(4 + 6) = 10 rows, and on Insane round(12 + 12) = 24 rows.
        if (GM.G().selectedDifficulty == DifficultType.DifficultHard) {
            timeInicial *= 0.875f;
            level.maxBallColors++;
            bubblesMaxAdd = AGMath_2.roundd(4f + level.level * 0.3f);
        }
        if (GM.G().selectedDifficulty == DifficultType.DifficultExperto) {
            timeInicial *= 0.75f;
            level.maxBallColors += 2;
            bubblesMaxAdd = AGMath_2.roundd(8f + level.level * 0.45f);
        }
        if (GM.G().selectedDifficulty == DifficultType.DifficultInsane) {
            timeInicial *= 0.625f;
            level.maxBallColors += 3;
            bubblesMaxAdd = AGMath_2.roundd(12f + level.level * 0.6f);
        }

        // A win streak shortens the time by 0.12 per win. A losing streak, kept as a negative
        // count, lengthens it by 0.03 per loss; for example -5 adds 0.15.
        if (GMConfig.rachaVictorias > 0) {
            timeInicial -= GMConfig.rachaVictorias * 0.12f;
        } else if (GMConfig.rachaVictorias < 0) {
            timeInicial += -GMConfig.rachaVictorias * 0.03f;
        }
        // The 2.25 floor is applied before the booster, repeat bonus and expandTime are added, so
        // the final time can be higher than the floor.
        if (timeInicial <= 2.25f) {
            timeInicial = 2.25f;
        }
        if (GM.G().BM().booster1Second) {
            timeInicial += 0.25f;
        }

        // The repeat bonus starts only from the third straight start. Example: vecesFaseRepetida 4
        // adds 0.2. After more than 9 repeats, a level with more than 6 colours also loses one.
        if (vecesFaseRepetida > 1) {
            timeInicial += vecesFaseRepetida * 0.05f;
            if (vecesFaseRepetida > 9 && level.maxBallColors > 6) {
                level.maxBallColors--;
            }
        }
        // Every path lowers maxBallColors by one here. The result is the upper argument of each
        // AGMath_2.random colour pick below.
        level.maxBallColors--;

        // The extra rows from the difficulty are added to filas. The grid loop uses filas -
        // bubblesMaxAdd to split the designed rows from the generated ones.
        level.filas += bubblesMaxAdd;
        GM.G().DM().filasBS3 = level.filas + 9.5f;
        GM.G().DM().dinamizadorBS3 = 0;
        // expandTime is added after every adjustment above, and level.time starts from that total.
        level.timeDownRow = timeInicial + GM.G().expandTime;
        //tiempo para mostrarlo en el juego
        level.time.set(level.timeDownRow);
        //puntuacion inicial
        puntos.set(0L);
        //highscore
        highScore = GM.GetHighScoreForLevel(selectedLevel.get(), GM.G().selectedDifficulty, GM.G().SelectedGamePack);
        GM.G().DM().residuoAdd = false;
        startFinish = false;
        winLose = false;
        multiFinal = 1;
        endGameTime = 0f;
        // Bubble size is taken from the current canvas before the buttons, layout and grid are set
        // up.
        GM.G().DM().setBubblesSize(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight());
        GM.G().DM().dinamizador = 0;
        //ponerTexto botones
        GM.G().initButtons(reutizableButtonsArray, topReutizableButtonsArray);

        ///////////////////////////////////
        ////////////// iniciar variables
        GM.G().initVariables();
        GM.G().DL().fixElementsByScreenOrientation();
        // GAM is initialized before the loop below writes gameBubbles and launchingBubbles.
        GM.G().GAM().initalize();
        //////////////Desplazamiento en el caso de unlimited
        ///////Mostrar o no mostrar la fila
        for (int f = 0; f < GMArraysManager.limitFilas; f++) {
            // Unlimited levels skip the cell codes. For Time objectives each row is built by
            // createNewRow, passing false for rows under filas and true for rows above. Other
            // objectives make no write to the row here. The continue skips the column loop.
            if (level.unlimited) {
                if (f < level.filas) {
                    if (level.gameObjective == GameObjective.Time) {
                        GM.G().GAM().createNewRow(f, false, true);
                    }
                } else {
                    if (level.gameObjective == GameObjective.Time) {
                        GM.G().GAM().createNewRow(f, true, true);
                    }
                }
                continue;
            }
            for (int c = 0; c < GMArraysManager.limitColumnas; c++) {
                // Cells outside the filas by columnas area are set to null.
                if (f < level.filas && c < level.columnas) {
                    if (f < level.filas - bubblesMaxAdd) {
                        boolean chain = false;
                        boolean freezed = false;
                        // Cell codes 500–599 mark a chained bubble and 600–699 a frozen one, and
                        // the offset is removed. Example: 503 becomes 3, chained; the 0–8 shift
                        // then gives 2, which is drawn as ColorBubble.getVariated(2).
                        int tipo = level.levelInfo.get(f, c);
                        if (tipo >= 500 && tipo < 600) {
                            tipo = tipo - 500;
                            chain = true;
                        }
                        if (tipo >= 600 && tipo < 700) {
                            tipo = tipo - 600;
                            freezed = true;
                        }

                        // Codes 0–8 are moved down by one, so 0 becomes -1, an empty cell, and 1–8
                        // become colour indexes 0–7. Codes of 9 and above stay as they are and are
                        // compared with the Random and Double values.
                        if (tipo >= 0 && tipo <= 8) tipo -= 1;

                        if (tipo == -1) {
                            GM.G().GAM().gameBubbles[f][c] = null;
                        } else if (tipo == ColorBubble.Random.value) {
                            int indSelecTM = AGMath_2.random(0, level.maxBallColors);
                            GM.G().GAM().gameBubbles[f][c] = new Bubble(ColorBubble.getVariated(indSelecTM), BubbleAct.BubbleActNull);
                            GM.G().CLM().checkAndAddColor(GM.G().GAM().gameBubbles[f][c].colorBubble);
                        } else if (tipo == ColorBubble.Double.value) {
                            int indSelecTM = AGMath_2.random(0, level.maxBallColors);
                            GM.G().GAM().gameBubbles[f][c] = new Bubble(ColorBubble.getVariated(indSelecTM), BubbleAct.BubbleActNull);
                            GM.G().GAM().gameBubbles[f][c].makeDouble();
                            GM.G().CLM().checkAndAddColor(GM.G().GAM().gameBubbles[f][c].colorBubble);
                        } else {
                            GM.G().GAM().gameBubbles[f][c] = new Bubble(ColorBubble.getVariated(tipo), BubbleAct.BubbleActNull);
                            GM.G().CLM().checkAndAddColor(GM.G().GAM().gameBubbles[f][c].colorBubble);
                        }

                        // Chain and freeze flags are only set on cells that got a bubble, never on
                        // an empty one.
                        if (tipo != -1) {
                            if (GM.G().GAM().gameBubbles[f][c] != null) {
                                GM.G().GAM().gameBubbles[f][c].isChained = chain;
                                GM.G().GAM().gameBubbles[f][c].isFreezed = freezed;
                            }
                        }
                    } else {
                        //crear un poder aleatorio arriba;
                        int valor = AGMath_2.random(0, 60);
                        if (valor >= 54) {
                            int valor_ = AGMath_2.random(0, 30);
                            // Thunder is the default power. A second roll of 25 or more picks
                            // between the small time ball and Thunder, and a lower roll picks
                            // MoveDown, Glass or Steel.
                            ColorBubble Poder_Escogido = ColorBubble.BallThunder;
                            if (valor_ >= 25) {
                                int valorBool = AGMath_2.random(0, 1);
                                Poder_Escogido = valorBool != 0 ? ColorBubble.BallOfTimePequena : ColorBubble.BallThunder;

                            } else {
                                int valorPoder = AGMath_2.random(0, 2);
                                switch (valorPoder) {
                                    case 0:
                                        Poder_Escogido = ColorBubble.MoveDown;
                                        break;
                                    case 1:
                                        Poder_Escogido = ColorBubble.Glass;
                                        break;
                                    default:
                                        Poder_Escogido = ColorBubble.Steel;
                                        break;
                                }
                            }
                            GM.G().GAM().gameBubbles[f][c] = new Bubble(Poder_Escogido, BubbleAct.BubbleActNull);
                            GM.G().CLM().checkAndAddColor(GM.G().GAM().gameBubbles[f][c].colorBubble);
                        } else {
                            int indSelecTM = AGMath_2.random(0, level.maxBallColors);
                            GM.G().GAM().gameBubbles[f][c] = new Bubble(ColorBubble.getVariated(indSelecTM), BubbleAct.BubbleActNull);
                            GM.G().CLM().checkAndAddColor(GM.G().GAM().gameBubbles[f][c].colorBubble);
                        }
                    }
                } else {
                    GM.G().GAM().gameBubbles[f][c] = null;
                }
            }
        }
        //end map
        //mostrar el level
        //ponerLevelMostral en las posiciones correctas
        GM.G().DM().showLevel = -(GM.G().DM().heightSeparation() * level.filas);
        //Velocidad salida
        GM.G().DM().showLevelSpeed = 120f;
        //ControarLosLanzamientos
        ColorBubble selecColor = GM.G().CLM().randomColor();
        if (GM.G().selectedDifficulty == DifficultType.DifficultNormal && GM.G().SelectedGamePack.value == Packs_2.Constants.PackNormal.value) {
            if (GM.G().LM().level.level == 1) {
                selecColor = ColorBubble.getVariated(2);
            }
            if (GM.G().LM().level.level == 5) {
                selecColor = ColorBubble.getVariated(0);
            }
        }

        // Slot 0 is the bubble ready to shoot and gets selecColor; slots 1 and 2 get fresh random
        // colours from CLM.
        for (int p = 0; p < 3; p++) {
            if (p == 0) {
                GM.G().GAM().launchingBubbles[p] = new Bubble(selecColor, BubbleAct.BubbleActNull);
            } else {
                GM.G().GAM().launchingBubbles[p] = new Bubble(GM.G().CLM().randomColor(), BubbleAct.BubbleActNull);
            }
        }
        //Posicionar las burbujas de lanzamiento
        GM.G().GAM().launchingBubbles[0].setCenter(AG.EM().SCM().canvasWidth() * 0.5f, GM.G().DM().limitInferior());
        GM.G().GAM().launchingBubbles[1].setCenter(GM.G().DM().getPreviousLaunchCenterX(), GM.G().DM().getPreviousLaunchCenterY());
        GM.G().GAM().launchingBubbles[2].setCenter(GM.G().DM().limitEsquerra() - GM.G().DM().bubblesWidth() * 01.5f, GM.G().DM().limitInferior() + GM.G().DM().bubblesWidth() * 01.0f);
        // setPointsColor takes the ready bubble in slot 0.
        GM.G().DL().setPointsColor(GM.G().GAM().launchingBubbles[0]);
        // gameInitialized is set only after the grid and all three launching bubbles exist.
        GM.G().gameInitialized = true;

    }

    /**
     * Moves dinamizador by the change in row count, then always stores the new count. Example:
     * minFilas 5 and 8 rows: setFila(6) adds -2, setFila(5) adds -3, and setFila(4) leaves
     * dinamizador alone but still sets filas to 4.
     */
    public void setFila(int fila) {
        if (GM.G().DM().minFilas() < fila) {
            GM.G().DM().dinamizador += (fila - level.filas);
        } else if (GM.G().DM().minFilas() == fila) {
            if (fila < level.filas) {
                GM.G().DM().dinamizador += (fila - level.filas);
            }
        }
        level.filas = fila;
    }

    /**
     * When verifyPuntuation is set, the star is only drawn once puntos reaches punto. Its x offset
     * is punto's share of the bar width: a 400 wide bar with divisiones 1000 and punto 250 places
     * it 100 to the right of the bar's left edge.
     */
    void drawStar(AG2DRectTexture tex, float canvasScale, long divisiones, long punto, boolean verifyPuntuation) {
        if (verifyPuntuation) {
            // si los puntos son mayores que lo pedido dibuja
            if (puntos.get() >= punto) {
            } else {
                return;
            }
        }
        float x = ((Tx.textureBarStarOff.original.size.width) / divisiones) * punto;
        AG.EM().TM().drawInCenterWithClip(AG.EM().SCM().canvasWidth() * 0.5f - (Tx.textureBarStarOff.original.size.width * 0.5f) + x, AG.EM().SCM().canvasHeight() - GM.G().DM().bottomExtra() * 0.31f - (Tx.textureBarStarOff.original.size.height * 0.5f) * canvasScale + (Tx.textureBarStarOff.original.size.height * 1.0f) * canvasScale, tex.original.size.width * 1.0f, tex.original.size.height * 1.0f, tex);
    }

    /**
     * Landscape screens draw the booster stock in a side panel to the right of limitDreta.
     * Portrait screens draw clouds, the Guardian time bar, a booster row, score, level, high score
     * and timer.
     */
    public void draw() {

        final float previewBubbleScale = 1.25f;
        final float previewBubbleOffsetXExtra = 20;
        final float previewBubbleOffsetYExtra = 20;
        final float previewBubbleTextScale = 0.7f;
        final float scale = 1.0f;
        // booster1 is the booster loaded in the ready bubble, if any. It gets the negative icon,
        // and its stock count is hidden.
        Boosters booster1 = Boosters.Null;
        if(GM.G().GAM().launchingBubbles[0].isBooster()) booster1 = GM.G().GAM().launchingBubbles[0].getBooster();
        // Only boosters with stock are shown, leaving out AimingExtension, Time, TimeBig and Null.
        // They are placed two per row for at most three rows, so up to six icons.
        if (AGMath_2.isHorizontal(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight())) {
            AG.EM().DM().drawWithTexture(AG.EM().TM().atlasButtonsTexture);
            int co = 0, fil = 0;
            for (int i = 0; i < Boosters.limit; i++) {
                final Boosters booster = Boosters.getRef(i);
                if ((booster.value != Boosters.AimingExtension.value) && (booster.value != Boosters.Time.value) && (booster.value != Boosters.TimeBig.value) && (booster.value != Boosters.Null.value) && booster.cantityInStorage > 0 && fil < 3) {
                    final float tickSize = AG.EM().SCM().canvasWidth() - GM.G().DM().limitDreta();
                    // Example: with tickSize 200 the two columns sit at limitDreta + 80 and
                    // limitDreta + 146, and each row is 15% of the canvas height below the one
                    // before.
                    final float x = GM.G().DM().limitDreta() + tickSize * 0.40f + tickSize * 0.33f * ((co * 1.0f));
                    final float y = AG.EM().SCM().canvasHeight() * 0.65f - (AG.EM().SCM().canvasHeight() * 0.15f * fil);
                    AG.EM().TM().drawInCenterWithClip(x, y,
                            booster.texture.original.size.width * previewBubbleScale, booster.texture.original.size.height * previewBubbleScale, booster.texture);
                    if (booster1.value == booster.value) {
                        AG.EM().TM().drawInCenterWithClip(x + previewBubbleOffsetXExtra, y - previewBubbleOffsetYExtra, 37.5f, 37.5f, Tx.textureIconNegative);
                    }
                    co++;
                    if (co > 1) {
                        fil++;
                        co = 0;
                    }
                }
            }

            // A second pass repeats the same filter and layout so every count is drawn after all
            // the icons. The font is chosen once for that pass, and the counts are offset 20 right
            // and 20 down from each icon.
            int c = 0, f = 0;
            AG.EM().FONT().chooseFont(AGFontStyle.get(GMFont.Constants.Foo));
            for (int i = 0; i < Boosters.limit; i++) {
                final Boosters booster = Boosters.getRef(i);
                if ((booster.value != Boosters.AimingExtension.value) && (booster.value != Boosters.Time.value) && (booster.value != Boosters.TimeBig.value) && (booster.value != Boosters.Null.value) && booster.cantityInStorage > 0 && f < 3) {
                    // size is made on each shown booster and deleted at the end of the same
                    // iteration.
                    final AG2DSize size = AG2DSize.AG2DSizeMake(50, 34);
                    final float tickSize = AG.EM().SCM().canvasWidth() - GM.G().DM().limitDreta();
                    final float x = GM.G().DM().limitDreta() + tickSize * 0.40f + tickSize * 0.33f * ((c * 1.0f)) + previewBubbleOffsetXExtra;
                    final float y = AG.EM().SCM().canvasHeight() * 0.65f - (AG.EM().SCM().canvasHeight() * 0.15f * f) - previewBubbleOffsetYExtra;
                    if (booster1.value != booster.value) {
                        final String strMessage = AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(booster.cantityInStorage));
                        AG.EM().FONT().drawStroke(strMessage, x, y, scale, size.width, size.height, previewBubbleTextScale, AGStringAlign.Center, AGColor.AGColorBlack, 0f, 0f, AGRotation.AGRotation0);
                        AG.EM().FONT().drawTextInRectFinal(strMessage, x, y, size.width, size.height, previewBubbleTextScale, AGStringAlign.Center, AGColor.AGColorWhite, 0f, 0f);
                    }
                    c++;
                    if (c > 1) {
                        c = 0;
                        f++;
                    }
                    AGTemplateFunctions.Delete(size);
                }
            }
        } else {
            AG.EM().DM().drawWithTexture(AG.EM().TM().atlasButtonsTexture);

            // Cloud sizes and offsets scale with bubblesWidth, so they follow the bubble size set
            // in initLevel.
            float escaladoNube = GM.G().DM().bubblesWidth() * 0.04f;
            AG.EM().TM().drawInCenterWithClip(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() - GM.G().DM().bubblesWidth() * 0.15f, Tx.txNubeGrande.original.size.width * escaladoNube, Tx.txNubeGrande.original.size.height * escaladoNube, Tx.txNubeGrande);
            AG.EM().TM().drawInCenterWithClip(GM.G().DM().limitEsquerra() + 7 * escaladoNube, AG.EM().SCM().canvasHeight() - GM.G().DM().bubblesWidth() * 0.5f, Tx.txNubeGrande.original.size.width * escaladoNube, Tx.txNubeGrande.original.size.height * escaladoNube, Tx.txNubeGrande);
            AG.EM().TM().drawInCenterWithClip(GM.G().DM().limitDreta() - 12 * escaladoNube, AG.EM().SCM().canvasHeight() - GM.G().DM().bubblesWidth() * 0.5f, Tx.txNubeGrande.original.size.width * escaladoNube, Tx.txNubeGrande.original.size.height * escaladoNube, Tx.txNubeGrande);
            AG.EM().TM().drawInCenterWithClip(AG.EM().SCM().canvasWidth() * 0.5f - 10 * escaladoNube, AG.EM().SCM().canvasHeight() - GM.G().DM().bubblesWidth() * 0.5f, Tx.txNubePeque.original.size.width * escaladoNube, Tx.txNubePeque.original.size.height * escaladoNube, Tx.txNubePeque);


            float escalado1 = GM.G().DM().bubblesWidth() * 0.035f;
            // div is the time left as a share of partitionerFloat, and decremento is the rest.
            // Example: 30 left of 60 gives div 0.5 and decremento 0.5.
            float div = level.time.get().floatValue() / GM.G().barraHorizontal.partitionerFloat;
            float decremento = 1 - div;
            float restaPart = Tx.txBaseBarraGris.original.size.width * escalado1 * 0.5f;
            float separatorCuad = GM.G().DM().bubblesWidth() * 0.5f;
            // The bar is centred halfway between 0 and limitEsquerra - separatorCuad, and anchura
            // is its left edge, half the scaled grey bar width to the left.
            float centroBarra = (GM.G().DM().limitEsquerra() - separatorCuad) * 0.5f;
            float anchura = centroBarra - restaPart;
            if (level.gameObjective == GameObjective.Guardian) {

                AG.EM().TM().drawInRectWithClip3(anchura, AG.EM().SCM().canvasHeight() - 322 * escalado1, Tx.txBaseBarraGris.original.size.width * escalado1, Tx.txBaseBarraGris.original.size.height * escalado1, Tx.txBaseBarraGris);
                AG2DRectTexture texturaBase = Tx.txBaseBarraAzul;

                // Lilac for time-in-game overrides yellow for bonus mode, which overrides the
                // default blue.
                if (GM.G().bonusModeEnabled) {
                    texturaBase = Tx.txBaseBarraAmarilla;
                }
                if (GM.G().timeInGameEnabled) {
                    texturaBase = Tx.txBaseBarraLila;
                }
                // recorte de la barra segun el tiempo restante
                AG2DRectTexture copia = AG2DRectTexture.AG2DRectTextureMake(texturaBase.original.origin.x, texturaBase.original.origin.y + (texturaBase.original.size.height - (texturaBase.original.size.height * decremento)), texturaBase.original.size.width, texturaBase.original.size.height * decremento, 1024, 1024);
                AG.EM().TM().drawInRectWithClip3(anchura, AG.EM().SCM().canvasHeight() - 322 * escalado1, Tx.txBaseBarraGris.original.size.width * escalado1, copia.original.size.height * escalado1, copia);
                AG.EM().TM().drawInCenterWithClip(centroBarra, AG.EM().SCM().canvasHeight() - 90 * escalado1, Tx.txBaseSuperiorBarra.original.size.width * escalado1, Tx.txBaseSuperiorBarra.original.size.height * escalado1, Tx.txBaseSuperiorBarra);
            }

            // Portrait boosters use the same filter as landscape but no row limit. Each slot is 70
            // apart starting at x 40.625, and the ready booster gets the negative icon 20 to its
            // right.
            float boosterSlot = 0;
            for (int i = 0; i < Boosters.limit; i++) {
                final Boosters booster = Boosters.getRef(i);
                if ((booster.value != Boosters.AimingExtension.value) && (booster.value != Boosters.Time.value) && (booster.value != Boosters.TimeBig.value) && (booster.value != Boosters.Null.value) && booster.cantityInStorage > 0) {
                    float x = 40.625f + 70.0f * boosterSlot;
                    AG.EM().TM().drawInCenterWithClip(x, booster.texture.original.size.height * previewBubbleScale * 0.51f, booster.texture.original.size.width * previewBubbleScale, booster.texture.original.size.height * previewBubbleScale, booster.texture);
                    if (booster1.value == booster.value) {
                        AG.EM().TM().drawInCenterWithClip(x + 20, 17.5f, 37.5f, 37.5f, Tx.textureIconNegative);
                    }
                    boosterSlot += 1;
                }
            }

            // The count pass keeps its own slot counter, so counts line up with the icons even
            // though the ready booster's count is skipped. 56.874996 puts each count 16.25 right
            // of its icon centre.
            AG.EM().FONT().chooseFont(AGFontStyle.get(GMFont.Constants.Foo));
            AG2DSize size = AG2DSize.AG2DSizeMake(50, 34);
            boosterSlot = 0;
            for (int i = 0; i < Boosters.limit; i++) {
                final Boosters booster = Boosters.getRef(i);
                if ((booster.value != Boosters.AimingExtension.value) && (booster.value != Boosters.Time.value) && (booster.value != Boosters.TimeBig.value) && (booster.value != Boosters.Null.value) && booster.cantityInStorage > 0) {
                    if (booster1.value != booster.value) {
                        final String strMessage = AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(booster.cantityInStorage));
                        float x = 56.874996f + 70.0f * boosterSlot;
                        AG.EM().FONT().drawStroke(strMessage, x, 15.0f, scale, size.width, size.height, previewBubbleTextScale, AGStringAlign.Center, AGColor.AGColorBlack, 0f, 0f, AGRotation.AGRotation0);
                        AG.EM().FONT().drawTextInRectFinal(strMessage, x, 15.0f, size.width, size.height, previewBubbleTextScale, AGStringAlign.Center, AGColor.AGColorWhite, 0.0f, 0.0f);
                    }
                    boosterSlot += 1;
                }
            }

            AGTemplateFunctions.Delete(size);

            // Text scale and box size both follow bubblesWidth. Each text is drawn twice, first as
            // a stroke in the shadow colour and then filled in the text colour.
            float scaley = GM.G().DM().bubblesWidth() * 0.0135f;
            AG2DSize sztxt = AG2DSize.AG2DSizeMake(GM.G().DM().bubblesWidth() * 5.0f, GM.G().DM().bubblesWidth() * 1.5f);
            AG.EM().FONT().drawStroke(AGLanguage_2.shared().get("Score"), (GM.G().DM().limitEsquerra() + 9 + GM.G().DM().bubblesWidth() * 1.5f), AG.EM().SCM().canvasHeight() - GM.G().DM().bubblesWidth() * 0.6f, scale, sztxt.width, sztxt.height, scaley, AGStringAlign.IzquierdaCentrado, AGColor.fontStrongBlueCombinationShadow, 0f, 0f, AGRotation.AGRotation0);
            AG.EM().FONT().drawTextInRectFinal(AGLanguage_2.shared().get("Score"), (GM.G().DM().limitEsquerra() + 9 + GM.G().DM().bubblesWidth() * 1.5f), AG.EM().SCM().canvasHeight() - GM.G().DM().bubblesWidth() * 0.6f, sztxt.width, sztxt.height, scaley, AGStringAlign.IzquierdaCentrado, AGColor.fontStrongBlueCombinationText, 0f, 0f);
            String strPoints = AGBasicString.stringValueOfLong(puntos.get());
            AG.EM().FONT().drawStroke(strPoints, (GM.G().DM().limitEsquerra() + 9 + GM.G().DM().bubblesWidth() * 1.5f), AG.EM().SCM().canvasHeight() - GM.G().DM().bubblesWidth() * 1.3f, scale, sztxt.width, sztxt.height, scaley, AGStringAlign.IzquierdaCentrado, AGColor.fontStrongBlueCombinationShadow, 0f, 0f, AGRotation.AGRotation0);
            AG.EM().FONT().drawTextInRectFinal(strPoints, (GM.G().DM().limitEsquerra() + 9 + GM.G().DM().bubblesWidth() * 1.5f), AG.EM().SCM().canvasHeight() - GM.G().DM().bubblesWidth() * 1.3f, sztxt.width, sztxt.height, scaley, AGStringAlign.IzquierdaCentrado, AGColor.fontStrongBlueCombinationText, 0f, 0f);

            // The level label shows selectedLevel, the number loaded by initLevel.
            String strLevel = AGBasicString.format("%@ %ld", AGLanguage_2.shared().get("Level"), selectedLevel.get());
            AG.EM().FONT().drawStroke(strLevel, AG.EM().SCM().canvasWidth() * 0.5f - GM.G().DM().bubblesWidth() * 0.5f, AG.EM().SCM().canvasHeight() - GM.G().DM().bubblesWidth() * 0.5f, scale, sztxt.width, sztxt.height, scaley, AGStringAlign.Center, AGColor.fontStrongBlueCombinationShadow, 0f, 0f, AGRotation.AGRotation0);
            AG.EM().FONT().drawTextInRectFinal(strLevel, AG.EM().SCM().canvasWidth() * 0.5f - GM.G().DM().bubblesWidth() * 0.5f, AG.EM().SCM().canvasHeight() - GM.G().DM().bubblesWidth() * 0.5f, sztxt.width, sztxt.height, scaley, AGStringAlign.Center, AGColor.fontStrongBlueCombinationText, 0f, 0f);

            AG.EM().FONT().drawStroke(AGLanguage_2.shared().get("highscore"), (GM.G().DM().limitDreta() - GM.G().DM().bubblesWidth() * 1.9f) - 50.f, (AG.EM().SCM().canvasHeight() - GM.G().DM().bubblesWidth() * 0.6f), scale, sztxt.width, sztxt.height, scaley, AGStringAlign.DerechaCentrado, AGColor.fontStrongBlueCombinationShadow, 0f, 0f, AGRotation.AGRotation0);
            AG.EM().FONT().drawTextInRectFinal(AGLanguage_2.shared().get("highscore"), (GM.G().DM().limitDreta() - GM.G().DM().bubblesWidth() * 1.9f) - 50.f, (AG.EM().SCM().canvasHeight() - GM.G().DM().bubblesWidth() * 0.6f), sztxt.width, sztxt.height, scaley, AGStringAlign.DerechaCentrado, AGColor.fontStrongBlueCombinationText, 0f, 0f);
            String sHS = AGBasicString.stringValueOfLong(highScore);
            AG.EM().FONT().drawStroke(sHS, (GM.G().DM().limitDreta() - GM.G().DM().bubblesWidth() * 1.9f) - 50.f, (AG.EM().SCM().canvasHeight() - GM.G().DM().bubblesWidth() * 1.3f), scale, sztxt.width, sztxt.height, scaley, AGStringAlign.DerechaCentrado, AGColor.fontStrongBlueCombinationShadow, 0f, 0f, AGRotation.AGRotation0);
            AG.EM().FONT().drawTextInRectFinal(sHS, (GM.G().DM().limitDreta() - GM.G().DM().bubblesWidth() * 1.9f) - 50.f, (AG.EM().SCM().canvasHeight() - GM.G().DM().bubblesWidth() * 1.3f), sztxt.width, sztxt.height, scaley, AGStringAlign.DerechaCentrado, AGColor.fontStrongBlueCombinationText, 0f, 0f);

            AGTemplateFunctions.Delete(sztxt);

            // Guardian levels also print the time left, rounded, at the top part of the bar.
            if (level.gameObjective == GameObjective.Guardian) {
                String timer_ = AGBasicString.stringValueOfInt(AGMath_2.roundd(level.time.get().floatValue()));
                AG.EM().FONT().drawTextAtPointWithSize1(timer_, centroBarra, AG.EM().SCM().canvasHeight() - 90 * escalado1, AGStringAlign.Center, 0.3f * escalado1);
            }
        }

    }

    /**
     * Adds a bubble to GAM's falling list, starting at and aimed at (x, y), with note as its
     * points multiplier. Each call takes one move from the level and resets counter. update will
     * not end the level while this list has bubbles.
     */
    void fallingBubble(ColorBubble color, float x, float y, float dirx, float diry, int note) {
        Bubble bola = new Bubble(color, BubbleAct.BubbleActFalling);
        bola.pointsMultiplier = note;
        bola.setCenterAndObjective(x, y);
        bola.setDirection(dirx, diry);
        GM.G().GAM().fallingBubbles.add(bola);
        //restar los movimientos del nivel
        GM.G().LM().level.movimientos -= 1;
        counter = 0;
    }

    /**
     * The level is updated first. It is won when no Laser effect is active, no bubbles are
     * moving or falling, and the bubble count is 0; with bubbles left there, a level that lose()
     * ended is lost.
     */
    public void update(double delta) {
        this.level.update(delta);
        // hay is true when any running effect has the ID "Laser"; while it is true, neither the
        // win nor the loss check runs.
        boolean hay = false;
        for (int i = 0; i < GM.G().GAM().effects.size(); i++) {
            final String cadena = GM.G().GAM().effects.get(i).getID();
            if (AGBasicString.compareStrings(cadena, "Laser")) hay = true;
        }
        if (!hay) {
            if (GM.G().GAM().movingBubbles.size() == 0) {
                if (GM.G().GAM().fallingBubbles.size() == 0) {
                    if (GM.G().GAM().bubbles.get().intValue() == 0) {
                        // The empty-board check comes before startFinish, so a level with no
                        // bubbles left is won even if lose() set startFinish.
                        winMenu();
                    } else if (startFinish) {
                        // A level lost by lose() ends as a declined rope does; LoseGeneral
                        // counts the loss.
                        AG.EM().SM().stopMusic();
                        GMSound.get(GMSound.Constants.Lose).playSound();
                        AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.LoseGeneral), true);
                    }
                }
            }
        }
    }

    /**
     * winBonus holds when the level's saved stars match the difficulty: 0 on Normal, 1 on Hard, 2
     * on Experto, 3 on Insane. It feeds the coin reward together with puntos, level number and
     * difficulty; no gems are given here.
     */
    public void winMenu() {
        boolean winBonus = (GM.G().selectedDifficulty == DifficultType.DifficultNormal && GM.GetStarsForLevel(GM.G().LM().selectedLevel.get(), GM.G().SelectedGamePack) == 0) || (GM.G().selectedDifficulty == DifficultType.DifficultHard && GM.GetStarsForLevel(GM.G().LM().selectedLevel.get(), GM.G().SelectedGamePack) == 1) || (GM.G().selectedDifficulty == DifficultType.DifficultExperto && GM.GetStarsForLevel(GM.G().LM().selectedLevel.get(), GM.G().SelectedGamePack) == 2) || (GM.G().selectedDifficulty == DifficultType.DifficultInsane && GM.GetStarsForLevel(GM.G().LM().selectedLevel.get(), GM.G().SelectedGamePack) == 3);
        GM.G().coinsToGift = GMConfig.coinsReward(GM.G().LM().puntos.get(), GM.G().LM().level.level, GM.G().selectedDifficulty, 0, winBonus);
        GM.G().coinsToShow = GM.G().coinsToGift;
        GM.G().gemsToGift = 0;
        GM.G().gemsToShow = GM.G().gemsToGift;
        // Only a score above the saved best for level.level, difficulty and pack is saved and sent
        // through GMConnections.
        if (GM.G().LM().puntos.get() > GM.GetHighScoreForLevel(GM.G().LM().level.level, GM.G().selectedDifficulty, GM.G().SelectedGamePack)) {
            GM.SaveHighScoreForLevel(GM.G().LM().level.level, GM.G().selectedDifficulty, GM.G().LM().puntos.get(), GM.G().SelectedGamePack);
            //enviar servicio
            GMConnections.sendScore();
        }
        // Music stops and the win sound plays before the Win menu opens. GMConfig then records the
        // win, and the interstitial is shown last.
        AG.EM().SM().stopMusic();
        GMSound.get(GMSound.Constants.Win).playSound();
        AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.Win), false);
        GMConfig.nivelGanado();
        AGBannersManager_2.shared().showInterstitial(false,"Win Level", "none");
    }


    /**
     * The level is lost when its moves are used up (a negative count is unlimited) while bubbles
     * remain: no more shots are taken, and update opens LoseGeneral once the board settles.
     */
    public void lose() {
        // Only an exact count of 0 moves with bubbles left sets startFinish. The menu itself is
        // opened later by update.
        if (level.movimientos == 0 && GM.G().GAM().bubbles.get().intValue() > 0) {
            startFinish = true;
        }
    }

}
