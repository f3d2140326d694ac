/*
 * Tracks which bubble colors are in play and hands out random colors from them in cycles.
 * checkAndAddColor builds availableColors. randomColor records its draws in generatedColors so
 * that no color repeats until every available color has been drawn. initVariables resets both
 * lists, while deleteAll empties only the available colors.
 */
package GameManager;

import AGArraysManager.AGArrayList;

import AGEngineFunctions.AGTemplateFunctions;

import AGMath.AGMath_2;

import Bubbles.Bubble;

import NorleTix.ColorBubble;

public class GMColorsManager
{
    
    public AGArrayList<ColorBubble> availableColors = new AGArrayList<>();
    public AGArrayList<ColorBubble> generatedColors = new AGArrayList<>();
    
    /**
     * Fallback returned when no colors are available. It starts as Red and is updated only while
     * exactly one color is available.
     */
    public ColorBubble lastColor;
    
    public GMColorsManager(){
        
        lastColor = ColorBubble.Red;
                
    }
    
    public void release(){
        
        AGTemplateFunctions.Delete(availableColors);
        AGTemplateFunctions.Delete(generatedColors);
        
    }
    
    public void initVariables(){
        
        availableColors.clear();
        generatedColors.clear();
        
    }
    
    /**
     * Index of the last available color; it is -1 when the list is empty, which sends randomColor
     * to the fallback.
     */
    public int getMaxColors(){
        
        return availableColors.size() - 1;
        
    }
    
    public void deleteAll(){
        
        availableColors.clear();
        
    }
    
    public ColorBubble randomColor(){
        
        int maxColors = getMaxColors();
        
        if(maxColors >= 0){
            
            // Once every color has been drawn, a new cycle begins. For example, with Red, Blue and
            // Green available, three calls return three different colors, and the fourth call
            // clears the record first.
            if(availableColors.size() <= generatedColors.size()){
                
                generatedColors.clear();
                
            }
            
            if(maxColors == 0){
                
                lastColor = availableColors.get(0);
                
            }
                        
            ColorBubble ret = availableColors.get(AGMath_2.random(0, maxColors));
            
            boolean generated = false;
            
            // Pick again until a color not yet generated in this cycle comes out
            while(generated == false){
                
                if(ColorBubble.isColorInArray(ret, generatedColors) == false){
                    
                    generatedColors.add(ret);
                    generated = true;
                    
                }
                else{
                    
                    ret = availableColors.get(AGMath_2.random(0, maxColors));
                    
                }
                
            }
                        
            return ret;
            
        }
        else{

            return lastColor;
            
        }
        
    }
    
    public void checkAndAddColor(ColorBubble color){
        
        if(ColorBubble.isColorInArray(color, availableColors) == false){
            
            if(ColorBubble.isColorBubble(color)){
                
                availableColors.add(color);
            
            }
            
        }
        
    }
    
    /**
     * Matches by the value field. A bubble whose color is not in play is given a fresh draw, and
     * that draw counts toward the current cycle.
     */
    void checkColorOfBubble(Bubble b){
        
        boolean check = false;
        
        for(int i = 0; i < availableColors.size(); i++){
            
            if(availableColors.get(i).value == b.colorBubble.value){
                
                check = true;
                
            }
            
        }
        
        if(check == false){ b.colorBubble = randomColor(); }
        
    }
    
}
