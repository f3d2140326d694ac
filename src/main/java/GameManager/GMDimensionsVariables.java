/*
 * Holds one screen size's board measurements. calculateGameVariables derives all of them from that
 * size, the static GMDimensionsManager.filasVisibles and the current level's column count, and
 * setValues stores a new size and recomputes at once.
 */
package GameManager;

import AGBasics.AGNumber;

import AGEngineFunctions.AGTemplateFunctions;

import AGMath.AGMath_2;

import ElveVik.Tx;

public class GMDimensionsVariables
{
    public final static float bottomExtraValue = 90;
    
    float bottomExtra = 0, ratioBubble = 0; AGNumber<Float> ratioScenario = new AGNumber<>(0.f);
    float characterSize = 0;
    
    float bubblesWidth = 0;
    
    float separacionFila = 0, anchoJuego = 0;
    
    float widthScreen, heightScreen;
    
    public GMDimensionsVariables(float width, float height){
        
        widthScreen = width;
        heightScreen = height;
        
    }
    
    public void release(){
        
        AGTemplateFunctions.Delete(ratioScenario);
        
    }
    
    /**
     * Worked example for a portrait 1080x1920 screen with 10 columns: there are 21.5 total rows
     * and the bottom margin is 76, so the first width is about 104.3. That is too wide for 1016,
     * so the width becomes 96.76, the game width 967.6 and the bottom margin 76 + 48.38 = 124.38.
     */
    public void calculateGameVariables(){

        float filasTotales = GMDimensionsManager.filasVisibles + GMDimensionsManager.filasEntreJugadorYJuego;
        float columnas = GM.G().LM().level.columnas;
        
        float separadorColumnas = columnas + 0.5f;
        
        if(AGMath_2.isHorizontal(widthScreen, heightScreen)){
            
            bottomExtra = 26.0f;
            
        }
        else{
            
            bottomExtra = bottomExtraValue - 14;
            
        }
        
        float bubblesWidth = 0, anchoJuego = 0;
        
        bubblesWidth = (heightScreen - bottomExtra * 1.66f) / filasTotales / 0.8f;
        anchoJuego = bubblesWidth * columnas;
        
        float MAX_ANCHO_JUEGO = widthScreen - 32.f * 2;
        
        // Too wide for the screen: recompute the size so the game fits horizontally
        if(bubblesWidth * separadorColumnas > MAX_ANCHO_JUEGO){
            
            float altoJuego = MAX_ANCHO_JUEGO / separadorColumnas * 0.8f * filasTotales;
            float bottomAjustado = -(altoJuego - heightScreen) / 1.66f;
            
            bubblesWidth = (heightScreen - bottomAjustado * 1.66f) / filasTotales / 0.8f;
            anchoJuego = bubblesWidth * columnas;
            
        }
        
        bottomExtra += bubblesWidth / 2.f;
        
        this.bubblesWidth = bubblesWidth;
        
        separacionFila = bubblesWidth * 0.8f;
        
        ratioBubble = bubblesWidth * 0.02f;
        
        this.anchoJuego = anchoJuego;
        
        // The background scale is derived from the game width divided by 0.8, relative to the
        // background texture's original width.
        ratioScenario.set(anchoJuego / 0.8f / Tx.textureBackground.original.size.width);
        
        characterSize = (bubblesWidth * 3.f) / 115.f;
        
    }
    
    public void setValues(float width, float height){
        
        widthScreen = width;
        heightScreen = height;
        
        calculateGameVariables();
        
    }
    
}
