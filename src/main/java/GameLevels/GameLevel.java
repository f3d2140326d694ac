/*
 * Holds one bubble-grid level: its size, move limit, three score targets, objective, countdown
 * clock, treasure counts and the grid of cell codes. A level is built empty by the constructor,
 * then filled either from a flat int array through initDirect or by copying another level through
 * init, which copy uses. During play, update runs the clock down and reacts when it reaches zero,
 * setScore turns a score into stars, and description builds the target panel from that score. The
 * matrixInitiated flag guards levelInfo, so deleteMatrix and compare act only when a grid exists.
 */
package GameLevels;

import AGArraysManager.AGArrayList;

import AGBasics.AGIntMatrix;
import AGBasics.AGNumber;

import AGButton.AGButton_2;
import AGButton.AGIcon;

import AGConstants.AGConstants_2;

import AGElement.AGComposedElement;

import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGEnumerations.AGStringAlign;

import AGLanguage.AGLanguage_2;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGString.AGBasicString;
import AGString.AGString_2;

import ElveVik.Tx;

import NorleTix.ColorBubble;
import NorleTix.GMMusic;
import NorleTix.GameObjective;

import GameManager.GM;

public class GameLevel {
    public static final String TAG = "GameLevel";
    /**
     * Row count given to Time levels in initDirect, which also mark them unlimited.
     */
    public static final int filasUnlimited = 100;
    public long level;
    public boolean unlimited; // si es true, obliga a poner las filas al maximo del sistema, porque no tiene limitacion este nivel
    public int filas;
    public int columnas;
    public int maxBallColors; // Numero máximo de colores (bolas) que contiene el nivel
    public int movimientos;
    public int bubbles;
    public long targetPuntuacion;
    public long targetPuntuacion2ndStar;
    public long targetPuntuacion3rdStar;
    public long score;
    public int stars;
    /**
     * Countdown shared by update, description and the horizontal bar; description shows it with
     * the "Seconds" text.
     */
    public AGNumber<Float> time;
    public float timeDownRow;
    /**
     * One counter per treasure type, each added as 0 by initDirect; init copies each entry into
     * the new level.
     */
    public AGArrayList<AGNumber<Integer>> rescueObj;
    public int[] minerObjective;
    /**
     * Number of treasures of each type found in the grid by initDirect, indexed by treasure type.
     */
    public int[] rescueObjObjectives;
    public int totalTreasures;

    /**
     * True only while levelInfo holds a matrix; init, compare and deleteMatrix all check it before
     * touching levelInfo.
     */
    public boolean matrixInitiated;
    public boolean haveMoveDownBubbles;
    /**
     * Grid of filas by columnas cell codes as read in initDirect, where raw 0 is stored and later
     * read as empty.
     */
    public AGIntMatrix levelInfo;
    public GameObjective gameObjective;
    public boolean initialized;// Indicate si el nivel esta inicializado o no
    public AGBasicString folder;

    /**
     * Sets starting values and sizes both objective arrays from ColorBubble counts; grid,
     * objective and targets stay unset until init or initDirect runs. A folder given without
     * strings, or strings given without a folder, is only logged.
     */
    public GameLevel(String folderP, AGArrayList<AGBasicString> stringsP, long levelP, boolean copy) {
        // Start Values
        level = levelP;
        stars = 0;
        time = new AGNumber<>(0.0f);
        timeDownRow = 0.0f;
        rescueObj = new AGArrayList<>();
        minerObjective = new int[ColorBubble.ColorBubbles.value];
        rescueObjObjectives = new int[ColorBubble.treasures];
        matrixInitiated = false;
        initialized = false;
        folder = null;

        if (folderP != null) {
            folder = new AGBasicString(folderP);

            if (stringsP == null) {
                AG.log(TAG, "Strings null of level " + levelP + " of planet " + folderP);
            }
        } else {
            if (stringsP != null) {
                AG.log(TAG, "PlanetFolder null of level: " + levelP);
            }
        }
        // Marked initialized right away, before any level data is loaded.
        initialized = true;
        haveMoveDownBubbles = false;
    }

    /**
     * Frees the clock, the counter list, the grid (through deleteMatrix) and the folder string,
     * and clears initialized.
     */
    public void release() {
        AGTemplateFunctions.Delete(time);
        AGTemplateFunctions.Delete(rescueObj);
        deleteMatrix();
        initialized = false;

        if (folder != null) {
            AGTemplateFunctions.Delete(folder);
        }
    }

    public GameLevel copy() {
        // With a null folder and null strings the constructor logs nothing; init then copies every
        // field it handles, including the folder.
        GameLevel level2 = new GameLevel(null, null, level, true);
        level2.init(this);

        return level2;
    }

    /**
     * Copies levelL into this level: scalars and arrays by value, rescueObj entries through copy,
     * and the grid through copy only if levelL has one. The gameObjective reference is shared, not
     * copied.
     */
    public void init(GameLevel levelL) {
        level = levelL.level;
        unlimited = levelL.unlimited;
        filas = levelL.filas;
        columnas = levelL.columnas;
        bubbles = levelL.bubbles;
        maxBallColors = levelL.maxBallColors;
        movimientos = levelL.movimientos;
        targetPuntuacion = levelL.targetPuntuacion;
        targetPuntuacion2ndStar = levelL.targetPuntuacion2ndStar;
        targetPuntuacion3rdStar = levelL.targetPuntuacion3rdStar;
        gameObjective = levelL.gameObjective;
        time.set(levelL.time.get());
        timeDownRow = levelL.timeDownRow;

        for (int i2 = 0; i2 < ColorBubble.ColorBubbles.value; i2++) {
            minerObjective[i2] = levelL.minerObjective[i2];
        }
        totalTreasures = levelL.totalTreasures;

        // Adds to whatever rescueObj already holds; copy starts from a new, empty list, so there
        // the result matches levelL.
        for (int i3 = 0; i3 < levelL.rescueObj.size(); i3++) {
            rescueObj.add(levelL.rescueObj.get(i3).copy());
        }

        for (int i4 = 0; i4 < ColorBubble.treasures; i4++) {
            rescueObjObjectives[i4] = levelL.rescueObjObjectives[i4];
        }

        matrixInitiated = levelL.matrixInitiated;
        if (levelL.matrixInitiated) {
            levelInfo = levelL.levelInfo.copy();
        }

        score = levelL.score;
        stars = levelL.stars;
        initialized = levelL.initialized;
        // Reuses this level's folder string if one exists; a null folder in levelL leaves this one
        // as it is.
        if (levelL.folder != null) {
            if (folder == null) {
                folder = new AGBasicString(levelL.folder.get());
            } else {
                folder.set(levelL.folder.get());
            }
        }
    }

    /**
     * Loads a level from a row-major array info of at least filasP × columnsP entries. When
     * release is true, only the folder, size, moves, targets and the MoveDown flag are set;
     * objective, time, grid and treasure counts stay untouched.
     */
    public void initDirect(String planetName, int filasP, int columnsP, int movimientos, int target1Star, int target2Star, int target3Star,
             boolean release, String objective, float time, final int[] info, int maxBallColors) {
        int pos;
        int fil;
        if (folder == null) {
            folder = new AGBasicString(planetName);
        }
        unlimited = false;
        filas = filasP;
        columnas = columnsP;
        bubbles = 0;
        this.maxBallColors = maxBallColors;
        this.movimientos = movimientos;
        targetPuntuacion = target1Star;
        targetPuntuacion2ndStar = target2Star;
        targetPuntuacion3rdStar = target3Star;
        // Looks at raw info values before any shift, so a MoveDown code is found even when release
        // skips the grid.
        for (fil = 0; fil < filas; fil++) {
            for (int col1 = 0; col1 < columnas; col1++) {
                if (info[(fil * columnas) + col1] == ColorBubble.MoveDown.value) {
                    haveMoveDownBubbles = true;
                }
            }
        }
        // Each check in this block only writes to the log; none stops the level from loading.
        if (!release) {
            gameObjective = GameObjective.getByName(objective);
            if (gameObjective == GameObjective.LIMIT) {
                AG.log(TAG, "Level " + level + " del planeta " + planetName + ", no tiene un gameObjective definido");
            }
            this.time.set(time);
            if (gameObjective == GameObjective.Time || gameObjective == GameObjective.Guardian) {
                if (this.time.get() <= 0.0f) {
                    AG.log(TAG, "Level " + level + " del planeta " + planetName + ", es un nivel de tiempo o guardian, y el tiempo es igual o inferior a 0, por tanto no hay tiempo");
                }
            } else if (this.time.get() > 0.0f) {
                AG.log(TAG, "Level " + level + " del planeta " + planetName + ", no es un nivel de tiempo, per dispone de tiempo, comporbar pork, por si deberia ser un nivel de tiempo, y en kaso de k no lo sea ponerlo a 0");
            }
            // A new grid and one counter per treasure type are created on every call, so rescueObj
            // grows by ColorBubble.treasures entries each time.
            levelInfo = new AGIntMatrix(filas, columnas);
            matrixInitiated = true;

            for (fil = 0; fil < ColorBubble.treasures; fil++) {
                rescueObj.add(new AGNumber<>(0));
                rescueObjObjectives[fil] = 0;
            }
            totalTreasures = 0;
            for (fil = 0; fil < filas; fil++) {
                boolean rowZero = true;
                for (int col = 0; col < columnas; col++) {
                    levelInfo.set(fil, col, info[(fil * columnas) + col]);
                    pos = levelInfo.get(fil, col);
                    // Raw codes 0 to 8 are moved down by one before they are checked, so raw 0
                    // becomes -1 (empty) and raw 3 becomes 2. Other codes are checked as they are,
                    // while levelInfo keeps the raw value.
                    if (pos >= 0 && pos <= 8) {
                        pos--;
                    }
                    if (pos != -1) {
                        rowZero = false;
                    }
                    if (ColorBubble.isBubble(pos)) {
                        if (ColorBubble.isTreasureBubble(pos)) {
                            // Turns the shifted code into a treasure index that counts from 0 past
                            // ColorBubble.ColorBubbles.value + 1; the code given is assumed to be
                            // a treasure, as isTreasureBubble has just confirmed.
                            int treasure = pos - ColorBubble.ColorBubbles.value - 1;
                            rescueObjObjectives[treasure]++;
                            totalTreasures++;

                            if (gameObjective != GameObjective.Rescue) {
                                AGBasicString.log("Level %d del planeta %@, no es un nivel de rescate, pero tiene tesoros, por tanto es erroneo, en posicion: f-%d, c-%d value-%d", level, planetName, fil, col, pos);
                            }
                        }
                        bubbles++;
                    } else if (pos != -1) {
                        // el -1 es para indicar que esta vacio
                        AGBasicString.log("Level %d del planeta %@, en posicion f-%d, c-%d tiene elemento que no es una bola con valor: %d", level, planetName, fil, col, pos);
                    }
                }
                // A row is empty only if every shifted code in it is -1, which means every raw
                // code was 0.
                if (rowZero) {
                    AG.log(TAG, "Level " + level + " del planeta " + planetName + ", tiene la fila " + fil + " con valores de 0, probablemente porque falta una fila por poner en el nivel");
                }
            }

            if (gameObjective == GameObjective.Rescue) {
                if (totalTreasures == 0) {
                    AG.log(TAG, "Level " + level + " del planeta " + planetName + ", es un nivel de rescate y no tiene ningun tesoro");
                }
            }

            // Time levels ignore their loaded row count: filas becomes 100, moves become -1, and
            // bubbles counts every cell, e.g. 100 × 10 columns gives 1000.
            if (gameObjective == GameObjective.Time) {
                if (filas != 0) {
                    AG.log(TAG, "Level " + level + " del planeta " + planetName + ", es un nivel de tiempo y sus filas son diferente de 0");
                }
                this.movimientos = -1;
                unlimited = true;
                filas = GameLevel.filasUnlimited;
                bubbles = filas * columnas;
            }

            // Runs after the Time block, so both Time and Guardian levels get unlimited moves and
            // a timeDownRow equal to the loaded time.
            if (unlimited || gameObjective == GameObjective.Guardian) {
                this.movimientos = -1;
                timeDownRow = this.time.get();
            }
        }
    }

    /**
     * Subtracts delta from time and handles the moment it reaches zero. The ending bonus or
     * time-in-game mode is switched off before the objective's own action, Time clamping the clock
     * to 0 and Guardian calling bajaFila(true).
     */
    public void update(double delta) {
        // The coin bonus and the time-in-game bonus run on this clock on any level.
        if (gameObjective == GameObjective.Time || gameObjective == GameObjective.Guardian || GM.G().bonusModeEnabled || GM.G().timeInGameEnabled) {
            // Stops counting once time reaches 0, and pauses while showLevel is negative.
            if (time.get() > 0.0f && GM.G().DM().showLevel >= 0.0f) {
                time.set(time.get() - (float) delta);
                // Only the update that takes time to 0 or below runs this block, since later
                // updates fail the time > 0 check. On a Guardian level update leaves time where it
                // is after bajaFila.
                if (time.get() <= 0.0f) {
                    if (GM.G().bonusModeEnabled) {
                        GM.G().barraHorizontal.setTexCoords(Tx.txHorizontalBarBlue);
                        GM.G().barraHorizontal.setDrawPartitionedFloat(GM.G().LM().level.time, timeDownRow);
                        GM.G().bonusModeEnabled = false;
                        AG.EM().SM().setMusic(GMMusic.get(GMMusic.Constants.GameLoop));
                        GM.G().GAM().checkBubblesState(0, true, false);
                        AG.EM().MMC().secondary.setCurrency(AG.EM().MMC().secondary.value.get().longValue(), true, true, false, true);
                    }
                    if (GM.G().timeInGameEnabled) {
                        GM.G().barraHorizontal.setTexCoords(Tx.txHorizontalBarBlue);
                        GM.G().barraHorizontal.setDrawPartitionedFloat(GM.G().LM().level.time, timeDownRow);
                        GM.G().timeInGameEnabled = false;
                    }
                    // Clamps a negative remainder so the clock shows exactly 0; e.g. 0.01 minus a
                    // 0.016 delta would leave -0.006.
                    if (gameObjective == GameObjective.Time) {
                        time.set(0.0f);
                    } else if (gameObjective == GameObjective.Guardian) {
                        GM.G().DM().bajaFila(true);
                    }
                }
            }
        }
    }

    /**
     * Builds the target panel at desc: a "Target:" label, the star icon for the next star still to
     * earn, the score that star needs, the objective text and the objective icon.
     */
    public AGComposedElement description(AG2DPoint desc) {
        AGComposedElement text = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(desc.x + 40.0f, desc.y), 1.0f);
        AGString_2 textAux = new AGString_2(AG2DPoint.AG2DPointMake(desc.x - 70.0f, desc.y + 12.0f), AG2DSize.AG2DSizeMake(220.0f, 52.0f), AGBasicString.concatenate(AGLanguage_2.shared().get("Target") , ":"));
        textAux.alignment = AGStringAlign.Izquierda;
        textAux.strokeSize = 1.0f;
        textAux.setStrokeColorAndObjective(AGColor.AGColorBlueText);
        textAux.setShadowColorAndObjective(AGColor.AGColorBlueText);
        textAux.shadowOffset.x = 3.0f;
        textAux.shadowOffset.y = -2.0f;
        text.addElement(textAux);

        AG2DRectTexture star;
        boolean showStar = true;
        long targetValue = targetPuntuacion;
        float starRot = 30.0f;

        // The checks run in order from lowest to highest target. With targets 1000/2000/3000 and
        // score 1500, the centre star at rotation 0 is shown with target 2000.
        star = Tx.textureIconStarLateralIzquierda;
        if (score >= targetPuntuacion) {
            star = Tx.textureIconStarCenter;
            targetValue = targetPuntuacion2ndStar;
            starRot = 0.0f;
        }
        if (score >= targetPuntuacion2ndStar) {
            star = Tx.textureIconStarLateral;
            targetValue = targetPuntuacion3rdStar;
            starRot = -30.0f;
        }
        if (score >= targetPuntuacion3rdStar) {
            // con las tres estrellas se muestra la puntuacion conseguida
            showStar = false;
            targetValue = score;
        }
        if (showStar) {
            AGIcon starIcon = new AGIcon(star, AG2DPoint.AG2DPointMake(desc.x - 236.0f, desc.y + 36.0f), 0.92f);
            starIcon.setRotationAndObjective(starRot);
            text.addElement(starIcon);
        }

        // Placed just right of the label's right edge and given the label's text size, so both
        // lines of text match.
        AGString_2 stringAux = new AGString_2(AG2DPoint.AG2DPointMake(textAux.shape.center.x + (textAux.getWidth() * 0.5f) + 55.0f + 48.0f, desc.y + 12.0f), AG2DSize.AG2DSizeMake(160.0f, 52.0f), AGBasicString.stringValueOfLong(targetValue));
        stringAux.setTextSizeAndObjective(textAux.getTextSize());
        stringAux.alignment = AGStringAlign.Izquierda;
        stringAux.strokeSize = 1.0f;
        stringAux.setStrokeColorAndObjective(AGColor.AGColorBlueText);
        stringAux.setShadowColorAndObjective(AGColor.AGColorBlueText);
        stringAux.shadowOffset.x = 3.0f;
        stringAux.shadowOffset.y = -2.0f;
        text.addElement(stringAux);

        String descString = AGLanguage_2.shared().get(gameObjective.stringValue);
        // Time levels show the rounded remaining time with the "Seconds" text instead of the
        // objective's own text.
        if (gameObjective == GameObjective.Time) {
            descString = AGBasicString.concatenate(AGBasicString.concatenate(AGBasicString.stringValueOfInt(AGMath_2.roundd(time.get())) , " "), AGLanguage_2.shared().get("Seconds"));
        }

        AGString_2 stringAux2 = new AGString_2(AG2DPoint.AG2DPointMake(desc.x + 40.0f, desc.y - 64.0f), AG2DSize.AG2DSizeMake(440.0f, 52.0f), descString);
        stringAux2.strokeSize = 1.0f;
        stringAux2.alignment = AGStringAlign.Izquierda;
        stringAux2.setStrokeColorAndObjective(AGColor.AGColorBlueText);
        stringAux2.setShadowColorAndObjective(AGColor.AGColorBlueText);
        stringAux2.shadowOffset.x = 3.0f;
        stringAux2.shadowOffset.y = -2.0f;
        text.addElement(stringAux2);

        // Only Rescue, Moves, Time and Guardian get an icon, each with its own offset and scale;
        // for any other objective iconAux stays null.
        AGIcon iconAux = null;
        if (gameObjective == GameObjective.Rescue) {
            iconAux = new AGIcon(gameObjective.iconTexCoords, AG2DPoint.AG2DPointMake(desc.x - 234.0f, desc.y - 46.0f), 1.45f);
        } else if (gameObjective == GameObjective.Moves) {
            iconAux = new AGIcon(gameObjective.iconTexCoords, AG2DPoint.AG2DPointMake(desc.x - 234.0f, desc.y - 46.0f), 1.55f);
        } else if (gameObjective == GameObjective.Time) {
            iconAux = new AGIcon(gameObjective.iconTexCoords, AG2DPoint.AG2DPointMake(desc.x - 240.0f, desc.y - 46.0f), 1.55f);
        } else if (gameObjective == GameObjective.Guardian) {
            iconAux = new AGIcon(gameObjective.iconTexCoords, AG2DPoint.AG2DPointMake(desc.x - 234.0f, desc.y - 41.0f), 1.5f);
        }
        text.addElement(iconAux);

        return text;
    }

    /**
     * Stars are given by the highest target reached, with each check able to raise the count. With
     * targets 1000/2000/3000 a score of 2500 gives 2 stars and 999 gives 0. This relies on the
     * targets going up in that order.
     */
    public void setScore(long score) {
        this.score = score;
        stars = 0;
        if (score >= targetPuntuacion) {
            stars = 1;
        }
        if (score >= targetPuntuacion2ndStar) {
            stars = 2;
        }
        if (score >= targetPuntuacion3rdStar) {
            stars = 3;
        }
    }

    /**
     * The flag guard means a second call, or a call on a level with no grid, deletes nothing.
     */
    public void deleteMatrix() {
        if (matrixInitiated) {
            AGTemplateFunctions.Delete(levelInfo);
            matrixInitiated = false;
        }
    }

    /**
     * Reports through the log when both levels have grids of the same size holding the same cells;
     * it changes nothing and returns nothing.
     */
    public void compare(GameLevel level2) {
        boolean equals = false;

        if (matrixInitiated && level2.matrixInitiated) {
            if (levelInfo.filas == level2.levelInfo.filas) {
                if (levelInfo.columnas == level2.levelInfo.columnas) {
                    equals = true;
                    for (int f = 0; f < levelInfo.filas; f++) {
                        for (int c = 0; c < levelInfo.columnas; c++) {
                            if (levelInfo.get(f, c) != level2.levelInfo.get(f, c)) {
                                equals = false;
                            }
                        }
                    }
                }
            }
        }

        // Time levels are not reported; when a report is made, both levels need a non-null folder
        // for the message.
        if (equals && (gameObjective != GameObjective.Time)) {
            AG.log(TAG, "Level " + this.level + " of planet " + folder.get() + " have same matrix of level " + level2.level + " of planet " + level2.folder.get());
        }
    }

    public void configureDifficultButton(AGButton_2 difficulty) {
        
    }
}
