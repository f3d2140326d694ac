/*
 * Converts between grid cells and screen coordinates and animates the board's vertical offsets.
 * Two GMDimensionsVariables objects cache the measurements for a portrait and a landscape screen
 * size. setBubblesSize, also reached through fixByScreenOrientation, picks the visible row count
 * from the level's column count, recomputes the matching cache and makes it active. Every accessor
 * such as bubblesWidth then reads the active cache, so setBubblesSize must run before them. initX
 * and initY give the origin of a row, X and Y place a cell, and getPosition inverts them. update
 * eases showLevel and the row-drop offset that bajaFila creates back toward zero.
 */
package GameManager;

import AGBasics.AGNumber;

import AGEngineFunctions.AGEngineFunctions_2;
import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGEnumerations.AGMovementStyle;

import BrilaTra.Laser;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AGMatrixPosition;

public class GMDimensionsManager
{
    
    /**
     * Rows of space between the launcher and the grid. This number is added to the visible rows
     * both when sizing bubbles and in minSpaceHeight.
     */
    public static final float filasEntreJugadorYJuego = 9.5f;
    /**
     * Static and rewritten by setBubblesSize. GMDimensionsVariables reads it while computing
     * sizes, so every instance shares the current value.
     */
    public static float filasVisibles = 10.1f;
    
    public static final float bottomLimitValueMax = 1.0f;
    public static final float bottomLimitValueMin = 0.9f;
    public static final float bottomMultiplier = 1.05f;
    
    public float dinamizador = 0;
    public boolean residuoAdd = false;
    
    /**
     * showLevel lifts the whole grid through initY. update lowers it to zero at showLevelSpeed
     * units per second, so a value of 240 disappears in 2 seconds.
     */
    public float showLevel = 0, showLevelSpeed = 120;
    
    GMDimensionsVariables vertical = new GMDimensionsVariables(0, 0);
    GMDimensionsVariables horizontal = new GMDimensionsVariables(0, 0);
    
    /**
     * Stays null until setBubblesSize runs, and the accessors from bubblesWidth onward dereference
     * it.
     */
    GMDimensionsVariables activeConfiguration = null;
    
    /**
     * filasBS3 is the grid's row offset, and dinamizadorBS3 is a temporary offset that compensates
     * for it. Both are scaled by the row separation in initY.
     */
    public float filasBS3 = 0, dinamizadorBS3 = 0;
    
    public void release(){
        
        AGTemplateFunctions.Delete(vertical);
        AGTemplateFunctions.Delete(horizontal);
        
        activeConfiguration = null;
        
    }
    
    /**
     * Both row-drop offsets decay only while Laser.laserCounter is zero, so the grid holds its
     * position while a laser is counted.
     */
    void update(double deltaTime){
        
        if(Laser.laserCounter == 0){
            
            dinamizador = AGEngineFunctions_2.aproximaValores(dinamizador, 0, deltaTime * 5, AGMovementStyle.FastToSlow);
            
        }
        
        showLevel = AGEngineFunctions_2.aproximaValores(showLevel, 0, showLevelSpeed * deltaTime, AGMovementStyle.Constant);
        
        if(Laser.laserCounter == 0){
            
            dinamizadorBS3 = AGEngineFunctions_2.aproximaValores(dinamizadorBS3, 0, deltaTime * 5, AGMovementStyle.FastToSlow);
            
        }
        
    }
    
    /**
     * Row 1 without residue gives the left margin plus a quarter bubble. For example, a 1000-wide
     * canvas with a 900-wide game and 100-wide bubbles gives 50 + 25 = 75.
     */
    public float limitEsquerra(){
        
        return initX(1, false);
        
    }
    
    /**
     * Row 0 sits three quarters of a bubble in, so this is the centre of its last cell. With 9
     * columns in the same example, the result is 50 + 75 + 800 = 925.
     */
    public float limitDreta(){
        
        return initX(0, false) + bubblesWidth() * (GM.G().LM().level.columnas - 1);
        
    }
    
    public float limitSuperior(){
        
        return initY(true);
        
    }
    
    public float limitInferior(){
        
        return bottomExtra();
        
    }
    
    /**
     * Cache lookup keyed only on width and height: a size matching either stored configuration
     * returns its value. Any other size recomputes the configuration for its orientation, which
     * can be the active one and so also changes the active values. The other ByScreen methods
     * follow the same pattern.
     */
    public float maxWidth(float width, float height){
        
        if(vertical.widthScreen == width && vertical.heightScreen == height){
            
            return vertical.anchoJuego;
            
        }
        else if(horizontal.widthScreen == width && horizontal.heightScreen == height){
            
            return horizontal.anchoJuego;
            
        }
        else{
            
            if(AGMath_2.isHorizontal(width, height)){
                
                horizontal.setValues(width, height);
               
                return horizontal.anchoJuego;
                
            }
            else{
                
                vertical.setValues(width, height);
                
                return vertical.anchoJuego;
                
            }
            
        }
        
    }
    
    /**
     * For example, with 9 columns filasVisibles is 9, giving 7 rows.
     */
    public int minFilas(){
        
        return AGMath_2.roundd(filasVisibles) - 2;
        
    }
    
    public int getFilas(){
        
        if(GM.G().LM().level.filas < minFilas()){
            
            return minFilas();
            
        }
        
        return GM.G().LM().level.filas;
        
    }
    
    /**
     * Columns 9, 10 and 11 give 9, 12 and 13.9 visible rows; any other count keeps the previous
     * value. This method always recomputes, even for a cached size, so it also picks up a change
     * in column count that the cache lookups would miss.
     */
    public void setBubblesSize(float width, float height){
        
        if(GM.G().LM().level.columnas == 9){
            
            filasVisibles = 9;
            
        }
        else if(GM.G().LM().level.columnas == 10){
            
            filasVisibles = 10.1f + 1.9f;
            
        }
        else if(GM.G().LM().level.columnas == 11){
            
            filasVisibles = 10.1f + 1.9f + 1.9f;
            
        }
        
        if(AGMath_2.isHorizontal(width, height)){
            
            horizontal.setValues(width, height);
            activeConfiguration = horizontal;
            
        }
        else{
            
            vertical.setValues(width, height);
            activeConfiguration = vertical;
            
        }
        
    }
    
    /**
     * val is 0.5 or 1.5 depending on row parity, so after scaling by half a bubble a row starts
     * 0.25 or 0.75 of a bubble past the margin that centres anchoJuego on the canvas. residuoAdd
     * flips the parity only when showResidue is true.
     */
    public float initX(int fila, boolean showResidue){
        
        int divisor = 1;
        
        if(residuoAdd && showResidue){
            
            divisor = 0;
            
        }
        
        // Alternate rows are shifted by half a bubble
        float val = ((fila + divisor) % 2) - 0.5f + 1.f;
        
        return (AG.EM().SCM().canvasWidth() - maxWidth(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight())) * 0.5f + val * bubblesWidth() * 0.5f;
        
    }
    
    /**
     * Gives the y of row 0. Rows with higher indices lie lower because Y subtracts one separation
     * per row.
     */
    public float initY(boolean add){
        
        float dinam = 0;
        
        if(add){
            
            dinam = dinamizadorBS3;
            
        }
        
        return (bottomExtra() + showLevel + (filasBS3 + dinam) * heightSeparation());
        
    }
    
    /**
     * Height needed for the gap rows, the minimum grid rows and the bottom margin.
     */
    public float minSpaceHeight(){
        
        float exceptBottomSpace = heightSeparation() * filasEntreJugadorYJuego;
        
        return exceptBottomSpace + minFilas() * heightSeparation() + bottomExtra();
        
    }
    
    public float Y(int fila){
        
        return initY(true) - fila * heightSeparation();
        
    }
    
    public float X(int columna, int fila){
        
        return initX(fila, true) + columna * bubblesWidth();
        
    }
    
    public float getLaunchCenterX(){
        
        return AG.EM().SCM().canvasWidth() * 0.5f;
        
    }
    
    public float getLaunchCenterY(){
        
        return GM.G().DM().limitInferior();
        
    }
    
    public AG2DPoint getLaunchCenter(){
        
        return AG2DPoint.AG2DPointMake(getLaunchCenterX(), getLaunchCenterY());
        
    }
    
    public float getPreviousLaunchCenterX(){
        
        return GM.G().DM().limitEsquerra() + ratioScenario() * 4.f;
        
    }
    
    public float getPreviousLaunchCenterY(){
        
        return GM.G().DM().limitInferior() - ratioScenario() * 16.f;
        
    }
    
    public AG2DPoint getPreviousLaunchCenter(){
        
        return AG2DPoint.AG2DPointMake(getPreviousLaunchCenterX(), getPreviousLaunchCenterY());
        
    }
    
    public void fixByScreenOrientation(float w, float h){
        
        setBubblesSize(w, h);
        
    }
    
    /**
     * Inverts X and Y by rounding to the nearest cell; bubblesWidth * 0.8 equals the row
     * separation. For example, with initY at 800 and a separation of 80, y = 640 maps to row 2.
     * The result is not bounds-checked.
     */
    public AGMatrixPosition getPosition(AG2DPoint point){
        
        int row = Math.round((initY(true) - point.y) / (bubblesWidth() * 0.8f));
        
        float startPoint = initX(row, true);
        float valor = point.x - startPoint;
        int column = Math.round((valor / bubblesWidth()));
        
        return AGMatrixPosition.AGMatrixPositionMake(row, column);
        
    }
    
    /**
     * Returns (0, 0) when neither the bubble check nor the position check passes.
     */
    public AG2DPoint getCenter(int row, int column){
        
        float valueX = 0, valueY = 0;
        
        if(GM.G().GAM().checkBubble(row, column)){
            
            valueX = GM.G().GAM().gameBubbles[row][column].shape.center.x;
            valueY = GM.G().GAM().gameBubbles[row][column].shape.center.y;
            
        }
        
        if(GM.G().GAM().checkPosition(row, column)){
            
            valueX += X(column, row);
            valueY += Y(row);
            
        }
        
        return AG2DPoint.AG2DPointMake(valueX, valueY);
        
    }
 
    /**
     * Lowering filasBS3 by one while raising dinamizadorBS3 by one keeps their sum, so initY(true)
     * does not jump. update then eases dinamizadorBS3 to zero, sliding the grid down one row.
     */
    public void bajaFila(boolean decreaseTime){
                
        if(!GM.G().bonusModeEnabled && !GM.G().timeInGameEnabled && decreaseTime == true){
            
            GM.G().LM().level.time.set(GM.G().LM().level.timeDownRow);
            
        }
        
        GM.G().DM().dinamizadorBS3++;
        GM.G().DM().filasBS3--;
        
    }
    
    public float bubblesWidth(){
        
        return activeConfiguration.bubblesWidth;
        
    }
    
    public float bottomExtra(){
        
        return activeConfiguration.bottomExtra;
        
    }
    
    public float ratioBubble(){
        
        return activeConfiguration.ratioBubble;
        
    }
    
    public float ratioScenario(){
        
        return activeConfiguration.ratioScenario.get();
        
    }
    
    /**
     * Returns the active configuration's own AGNumber, which calculateGameVariables updates in
     * place, so holders see recomputed ratios until the active configuration is switched.
     */
    public AGNumber<Float> ratioScenarioPointer(){
        
        return activeConfiguration.ratioScenario;
        
    }
    
    public float heightSeparation(){
        
        return activeConfiguration.separacionFila;
        
    }
    
    public float bottomExtraByScreen(float width, float height){
        
        if(vertical.widthScreen == width && vertical.heightScreen == height){
            
            return vertical.bottomExtra;
            
        }
        else if(horizontal.widthScreen == width && horizontal.heightScreen == height){
            
            return horizontal.bottomExtra;
            
        }
        else{
            
            if(AGMath_2.isHorizontal(width, height)){
                
                horizontal.setValues(width, height);
                
                return horizontal.bottomExtra;
                
            }
            else{
                
                vertical.setValues(width, height);
                
                return vertical.bottomExtra;
                
            }
            
        }
                
    }
    
    public float bubblesWidthByScreen(float width, float height){
        
        if(vertical.widthScreen == width && vertical.heightScreen == height){
            
            return vertical.bubblesWidth;
            
        }
        else if(horizontal.widthScreen == width && horizontal.heightScreen == height){
            
            return horizontal.bubblesWidth;
            
        }
        else{
            
            if(AGMath_2.isHorizontal(width, height)){
                
                horizontal.setValues(width, height);
                
                return horizontal.bubblesWidth;
                
            }
            else{
                
                vertical.setValues(width, height);
                
                return vertical.bubblesWidth;
                
            }
            
        }
        
    }
    
    public float characterSizeByScreen(float width, float height){
        
        if(vertical.widthScreen == width && vertical.heightScreen == height){
            
            return vertical.characterSize;
            
        }
        else if(horizontal.widthScreen == width && horizontal.heightScreen == height){
            
            return horizontal.characterSize;
            
        }
        else{
            
            if(AGMath_2.isHorizontal(width, height)){
                
                horizontal.setValues(width, height);
               
                return horizontal.characterSize;
                
            }
            else{
                
                vertical.setValues(width, height);
                
                return vertical.characterSize;
                
            }
            
        }
        
    }
    
    public float ratioScenarioByScreen(float width, float height){
        
        if(vertical.widthScreen == width && vertical.heightScreen == height){
            
            return vertical.ratioScenario.get();
            
        }
        else if(horizontal.widthScreen == width && horizontal.heightScreen == height){
            
            return horizontal.ratioScenario.get();
            
        }
        else{
            
            if(AGMath_2.isHorizontal(width, height)){
                
                horizontal.setValues(width, height);
                
                return horizontal.ratioScenario.get();
                
            }
            else{
                
                vertical.setValues(width, height);
                
                return vertical.ratioScenario.get();
                
            }
            
        }
                
    }
    
}
