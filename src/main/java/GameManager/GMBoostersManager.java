/*
 * Keeps one saved count per booster kind, indexed by Boosters.value from 0 to Boosters.limit - 1,
 * and keeps the labels, buttons and icons registered for each kind in step with that count. The
 * constructor loads each count from AGInformationManager_2 under the key "Booster" followed by the
 * index, with 0 as the default. setBoosterCantity changes a count, saves it under the same key and
 * then restyles every view registered through the add methods. The clear methods empty the view
 * lists while keeping them usable, whereas release deletes the lists and the counts.
 */
package GameManager;

import AGArraysManager.AGArrayList;

import AGBasics.AGNumber;

import AGButton.AGButton_2;
import AGButton.AGIcon;

import AGEngineFunctions.AGTemplateFunctions;

import AGInformationManager.AGInformationManager_2;

import AGModifiers.AGActChangeAct;

import AGString.AGBasicString;
import AGString.AGString_2;

import ElveVik.Tx;

import NorleTix.Boosters;

public class GMBoostersManager
{
    
    /**
     * Slot i of each of these four arrays belongs to the booster whose value is i. The constructor
     * fills every slot, so none is null before release.
     */
    private AGNumber<Integer>[] boostersCantity = new AGNumber[Boosters.limit];
    private AGArrayList<AGString_2> refs[] = new AGArrayList[Boosters.limit];
    private AGArrayList<AGButton_2> buttonRefs[] = new AGArrayList[Boosters.limit];
    private AGArrayList<AGIcon> iconRefs[] = new AGArrayList[Boosters.limit];
    
    public GMBoostersManager()
    {
        
        for(int i = 0; i < Boosters.limit; i++){
            
            boostersCantity[i] = new AGNumber<>(AGInformationManager_2.getInt(AGBasicString.concatenate("Booster", AGBasicString.stringValueOfInt(i)), 0));
            refs[i] = new AGArrayList<>();
            buttonRefs[i] = new AGArrayList<>();
            iconRefs[i] = new AGArrayList<>();
            
        }
        
        booster1Second = false;
        
    }
    
    /**
     * Each list is emptied before it is passed to AGTemplateFunctions.Delete. After this runs,
     * every slot refers to a deleted object, so no other method of the manager should be called.
     */
    public void release(){
        
        for(int i = 0; i < Boosters.limit; i++){
            
            refs[i].clearPointers();
            buttonRefs[i].clearPointers();
            iconRefs[i].clearPointers();
            
            AGTemplateFunctions.Delete(refs[i]);
            AGTemplateFunctions.Delete(buttonRefs[i]);
            AGTemplateFunctions.Delete(boostersCantity[i]);
            AGTemplateFunctions.Delete(iconRefs[i]);
            
        }
        
    }
    
    public int getBoosterCantity(Boosters booster){
        
        return boostersCantity[booster.value].get();
        
    }
    
    /**
     * Returns the same AGNumber that setBoosterCantity updates, so a holder sees later changes.
     * Setting it directly skips the save and the view updates.
     */
    public AGNumber<Integer> getBoosterNumber(Boosters booster){
        
        return boostersCantity[booster.value];
        
    }
    
    /**
     * Clamps the new count to zero or more, then compares it with the stored count to derive three
     * transition flags. For example, going from 2 to 0 sets decreased and decreasedToZero, and
     * going from 0 to 5 sets only increasedFromZero.
     */
    public void setBoosterCantity(Boosters booster, int value, boolean takeCountUnavailables){
        
        if(value < 0){ value = 0; }
        
        boolean decreased = false;
        boolean increasedFromZero = false;
        boolean decreasedToZero = false;
        
        // The flags must be read before the set below overwrites the old count; afterwards every
        // comparison would see equal values.
        if(value < getBoosterCantity(booster)){ decreased = true; }
        
        if(value > 0 && getBoosterCantity(booster) == 0){ increasedFromZero = true; }
        if(value == 0 && getBoosterCantity(booster) > 0){ decreasedToZero = true; }
        
        boostersCantity[booster.value].set(Integer.valueOf(value));
        
        AGInformationManager_2.saveInt(AGBasicString.concatenate("Booster", AGBasicString.stringValueOfInt(booster.value)), value);
        
        for(int i = 0; i < refs[booster.value].size(); i++){
            
            AGString_2 string = refs[booster.value].get(i);
            
            // A label showing "+" was drawn at 0.82, so it is shrunk back to 0.6 before it shows
            // digits. For example, going from 0 to 5 turns "+" into a 0.6-sized "5".
            if(AGBasicString.compareStrings(string.getText(), "+")){
                
                string.setTextSizeAndObjective(0.6f);
                
            }
            
            string.setText(AGBasicString.stringValueOfInt(value));
            
            // When the count falls to, or is set again at, zero the digits become "+", drawn
            // larger, undoing the 0.6 size set above.
            if(decreased || value == 0){
                
                if(value == 0){
                    
                    string.setText("+");
                    string.setTextSizeAndObjective(0.82f);
                    
                }
                
            }
            
        }
        
        for(int i = 0; i < buttonRefs[booster.value].size(); i++){
            
            AGButton_2 button = buttonRefs[booster.value].get(i);
            
            // Buttons get a new act only on the two transitions. Reaching zero from a positive
            // count points them at booster.buyMenu(), and leaving zero points them at
            // booster.use(). Changes such as 3 to 1, or 0 to 0, leave buttons untouched.
            if(decreased){
                
                if(value == 0){
                    
                    button.addObjective(new AGActChangeAct(booster.buyMenu(), false));
                    
                }
                
            }
            
            if(increasedFromZero){
                
                button.addObjective(new AGActChangeAct(booster.use(), false));
                
            }
            
        }
        
        for(int i = 0; i < iconRefs[booster.value].size(); i++){
            
            AGIcon icon = iconRefs[booster.value].get(i);
            
            // The value is never negative after clamping, so this branch means zero. The -3 shift
            // on reaching zero and the +3 shift on leaving it cancel out, so a sequence such as 2,
            // 0, 4 returns the icon to where it started. Setting 0 again keeps the negative
            // texture and does not move the icon.
            if(value <= 0){
                
                icon.setTexCoords(Tx.textureIconNegative);
                if(decreasedToZero == true){
                    icon.setCenterAndObjective(icon.shape.center.x - 3, icon.shape.center.y - 3);
                }
                
            }
            else{
                
                icon.setTexCoords(Tx.textureIconPositive);
                if(increasedFromZero == true){
                    icon.setCenterAndObjective(icon.shape.center.x + 3, icon.shape.center.y + 3);
                }
                
            }
            
        }
        
    }
    
    /**
     * No duplicate check is made, so a label added twice is updated twice on every change.
     */
    public void addStringRef(Boosters booster, AGString_2 reference){
        
        refs[booster.value].add(reference);
        
    }
    
    /**
     * Empties the label list of every booster but keeps the list objects, so new references can be
     * added afterwards, unlike after release.
     */
    public void clearStringRefs(){
        
        for(int i = 0; i < Boosters.limit; i++){
            
            refs[i].clearPointers();
            
        }
        
    }
    
    public void addButtonRef(Boosters booster, AGButton_2 reference){
        
        buttonRefs[booster.value].add(reference);
        
    }
    
    public void clearButtonRefs(){
        
        for(int i = 0; i < Boosters.limit; i++){
            
            buttonRefs[i].clearPointers();
            
        }
        
    }
    
    public void addIconRef(Boosters booster, AGIcon reference){
        
        iconRefs[booster.value].add(reference);
        
    }
    
    public void clearIconRefs(){
        
        for(int i = 0; i < Boosters.limit; i++){
            
            iconRefs[i].clearPointers();
            
        }
        
    }
    
    public boolean booster1Second;
    
}
