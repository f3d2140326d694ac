package AGModifiers;

import AGArraysManager.AGArrayList;

import AGBannersManager.AGBannersManager_2;

import AGButton.AGButton_2;

import AGElement.AGComposedElement;
import AGElement.AGDrawableElement;
import AGElement.AGDynamicElement;
import AGElement.AGElement_2;

import AGEngineManager.AG;

import AGEnumerations.AGObjectStoreType;
import AGEnumerations.AGObjective;
import AGEnumerations.AGSound;

import AGMathemathics.AGColor;

import AGMenuManager.AGMenuManager_2;
import AGMenuManager.AGMenus;

import AGObject.AGObject_2;

import AGString.AGBasicString;
import AGString.AGString_2;

import BraraTec.AGCurrency;

/**
 * An act applies one objective to an element. Acts run either from an element's objective list
 * (update(dt, element), one call per frame) or as a button's activity (run(source)); an activity
 * that does not finish at once is advanced each frame by AG.EM().MM().update(dt).
 *
 * Target: the element given by setElement, else the one given by the enclosing composed act,
 * else the element that ran the act. UnableButton/EnableButton skip the composed act's element
 * (a button disables itself while the composed act targets its menu).
 *
 * wait: the next act of the sequence (or of the element's list) starts only once this one has
 * reached its target; without wait the objective is set and the sequence continues.
 */
public class AGActBasic extends AGObject_2
{
    public AGObjective objective;
    /** Set once the act has finished; clearing it lets the act run again. */
    public boolean applied;
    public boolean wait;
    public float value1, value2;
    public AGBasicString stringForUse = new AGBasicString("");
    /** Run as the reward when a ShowRewardedVideoAd objective's video completes. */
    public AGActBasic videoRewardActivity;

    protected AGSound sound;
    protected AGElement_2 element;
    protected AGElement_2 inherited;
    protected AGElement_2 source;
    protected boolean started;
    // colour added by AddColorObjectives (AGActChangeColor)
    AGColor targetColor;

    public AGActBasic(AGObjective objective)
    {
        this.objective = objective;
    }

    public void setSound(AGSound sound) { this.sound = sound; }

    public void setElement(AGElement_2 element) { this.element = element; }

    protected AGElement_2 target()
    {
        if(element != null) return element;
        if(inherited != null) return inherited;
        return source;
    }

    // running ////////////////////////////////////////////////////////////////////////////////////

    /** Starts (first call) or continues the act; true when it is finished. */
    protected boolean advance(double dt)
    {
        if(!started)
        {
            started = true;
            if(sound != null) sound.playSound();
            if(start() || !wait)
            {
                started = false;
                return true;
            }
            return false;
        }
        if(objective == null || objective.reached(this, target()))
        {
            started = false;
            return true;
        }
        return false;
    }

    /** Applies the objective; true when it is done at once. */
    protected boolean start()
    {
        if(objective == null) return true;
        AGElement_2 t = target();
        if(objective.value == AGObjective.Constants.UnableButton.value || objective.value == AGObjective.Constants.EnableButton.value)
            t = element != null ? element : source;
        return objective.apply(this, t, source);
    }

    /** Back to the not-started state, so the act can run again. */
    public void reset()
    {
        started = false;
        applied = false;
    }

    /**
     * Run from an element's objective list, once per frame, while every act before it has
     * finished; true when finished (the element then drops it).
     */
    public boolean update(double dt, AGElement_2 owner)
    {
        if(!started)
        {
            source = owner;
            inherited = null;
        }
        applied = advance(dt);
        return applied;
    }

    /** Starts the act as the activity of source (a tapped button); it keeps running if needed. */
    public void run(AGElement_2 source)
    {
        AGMenuManager_2 mm = AG.EM() != null ? AG.EM().MM() : null;
        if(mm != null) mm.stopActivity(this);
        reset();
        this.source = source;
        this.inherited = null;
        if(advance(0)) applied = true;
        else if(mm != null) mm.keepActivity(this);
    }

    /** Advances an activity started by run() one frame; true when it has finished. */
    public boolean continueActivity(double dt)
    {
        if(advance(dt)) applied = true;
        return applied;
    }

    /** Applies the act at once, with element as the element that ran it (may be null). */
    public void applyModifier(AGElement_2 element)
    {
        run(element);
    }

    /** Runs a child act for a parent: same source, the parent's target as its default target. */
    protected boolean advanceChild(AGActBasic child, double dt)
    {
        if(!child.started)
        {
            child.source = source;
            child.inherited = element != null ? element : inherited;
        }
        return child.advance(dt);
    }

    // copies ////////////////////////////////////////////////////////////////////////////////////

    public AGActBasic copy()
    {
        AGActBasic act = new AGActBasic(objective);
        act.init(this);
        return act;
    }

    public void init(AGActBasic other)
    {
        objective = other.objective;
        wait = other.wait;
        value1 = other.value1;
        value2 = other.value2;
        stringForUse.set(other.stringForUse.get());
        videoRewardActivity = other.videoRewardActivity != null ? other.videoRewardActivity.copy() : null;
        sound = other.sound;
        element = other.element;
    }

    @Override
    public void release()
    {
        if(AG.EM() != null) AG.EM().MM().stopActivity(this);
        if(videoRewardActivity != null) videoRewardActivity.release();
        videoRewardActivity = null;
        element = null;
        inherited = null;
        source = null;
    }

    // statics ///////////////////////////////////////////////////////////////////////////////////

    /** Act that opens the store menu asking for amount more of the currency of type. */
    public static AGActBasic openMenuForNeededCurrency(AGObjectStoreType type, long amount, String origin)
    {
        AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenStore));
        act.value1 = type.value;
        act.value2 = amount;
        act.stringForUse.set(origin);
        return act;
    }

    // engine objectives //////////////////////////////////////////////////////////////////////////

    /** Applies an engine objective (AGObjective's default apply); true when done at once. */
    public boolean applyEngineObjective(AGElement_2 t, AGElement_2 src)
    {
        AGObjective.Constants c = objective.value < AGObjective.limit ? AGObjective.Constants.values()[objective.value] : AGObjective.Constants.Null;
        switch(c)
        {
            case Center:
            case CenterAdder:
                if(t == null) return true;
                float targetX = value1, targetY = value2;
                if(c == AGObjective.Constants.CenterAdder)
                {
                    targetX += t.getObjectiveCenter().x;
                    targetY += t.getObjectiveCenter().y;
                }
                if(t instanceof AGDynamicElement)
                {
                    t.setObjectiveCenter(targetX, targetY);
                    return t.isCenterOnObjective();
                }
                t.setCenterAndObjective(targetX, targetY);
                return true;
            case Size:
                if(t == null) return true;
                if(t instanceof AGDynamicElement)
                {
                    t.setObjectiveSize(value1);
                    return t.isSizeOnObjective();
                }
                t.setSizeAndObjective(value1);
                return true;
            case Rotation:
                if(t instanceof AGDynamicElement)
                {
                    ((AGDynamicElement) t).setObjectiveRotation(value1);
                    return ((AGDynamicElement) t).isRotationOnObjective();
                }
                if(t instanceof AGDrawableElement) ((AGDrawableElement) t).setRotationAndObjective(value1);
                return true;
            case TextSizeObjective:
                if(t instanceof AGString_2)
                {
                    ((AGString_2) t).setObjectiveTextSize(value1);
                    return ((AGString_2) t).isTextSizeOnObjective();
                }
                return true;
            case AddColorObjectives:
                if(t instanceof AGDrawableElement && targetColor != null)
                {
                    AGDrawableElement d = (AGDrawableElement) t;
                    AGColor obj = d.getObjectiveColor();
                    obj.r = clamp255(obj.r + targetColor.r);
                    obj.g = clamp255(obj.g + targetColor.g);
                    obj.b = clamp255(obj.b + targetColor.b);
                    obj.a = clamp255(obj.a + targetColor.a);
                    if(!(t instanceof AGDynamicElement)) d.setColorAndObjective(obj);
                    return d.isColorOnObjective();
                }
                return true;
            case ColorRatio:
                if(t instanceof AGDrawableElement) ((AGDrawableElement) t).applyColorAndObjectiveValue(value1);
                return true;
            case SetUpdateSpeed:
                if(t instanceof AGDynamicElement) ((AGDynamicElement) t).setUpdateSpeed(value1);
                return true;
            case Show:
                if(t != null) t.setIsHidden(false);
                return true;
            case Hide:
                if(t != null) t.setIsHidden(true);
                return true;
            case HideElementOfArray:
                if(t instanceof AGComposedElement)
                {
                    AGComposedElement ce = (AGComposedElement) t;
                    int index = (int) value1;
                    if(index >= 0 && index < ce.elements.size())
                    {
                        AGElement_2 child = ce.elements.get(index);
                        if(child != null) child.setIsHidden(!child.isHidden);
                    }
                }
                return true;
            case DeleteElement:
                if(t instanceof AGDynamicElement) t.eliminat = true;
                if(t != null && AG.EM() != null) AG.EM().MM().elementDeleted(t);
                return true;
            case UnableButton:
                if(t instanceof AGButton_2) ((AGButton_2) t).setCanTouch(false);
                return true;
            case EnableButton:
                if(t instanceof AGButton_2) ((AGButton_2) t).setCanTouch(true);
                return true;
            case UpdateCurrency:
            {
                AGCurrency currency = AG.EM().MMC().currencyByNum((int) value1);
                if(currency != null && currency.currencyType.value == (int) value1)
                    currency.addCurrency((long) value2, true, true, false, "act", "UpdateCurrency");
                return true;
            }
            case ShowInterstitial:
                AGBannersManager_2.shared().showInterstitial(false, stringForUse.get(), "none");
                return true;
            case ShowRewardedVideoAd:
                if(AGBannersManager_2.shared().rewardedVideoAdAvailable())
                {
                    final AGActBasic reward = videoRewardActivity;
                    final AGElement_2 rewardSource = src;
                    AGBannersManager_2.shared().showRewardedVideoAd(stringForUse.get(), new Runnable() {
                        public void run() { if(reward != null) reward.run(rewardSource); }
                    });
                }
                return true;
            case SpendLive:
            {
                // Only a currency that really holds lives is charged; the game has none.
                AGArrayList<AGCurrency> list = AG.EM().MMC().currencies;
                for(int i = 0; list != null && i < list.size(); i++)
                {
                    AGCurrency currency = list.get(i);
                    if(currency != null && currency.currencyType == AGObjectStoreType.Lives)
                    {
                        currency.addCurrency(-1L, true, true, false, "act", "SpendLive");
                        break;
                    }
                }
                return true;
            }
            case StopMusic:
                AG.EM().SM().stopMusic();
                return true;
            case PlaySoundMusic:
                // the act's sound is played when the act starts
                return true;
            case CloseMenu:
                AG.EM().MM().closeMenu(t);
                return true;
            case OpenStore:
                AG.EM().MM().addMenu(AGMenus.storeMenu(AGObjectStoreType.values()[indexOfType((int) value1)], (long) value2, stringForUse.get()), true);
                return true;
            case BuyProduct:
                AG.EM().MMC().currencyByNum((int) value1).products.get((int) value2).buy(stringForUse.get());
                return true;
            case OpenTreasure:
                ZalmeLio.AGTreasureChest.getByValue((int) value1).openTreasure(false);
                return true;
            case CollectDailyReward:
                AGMenuManager.AGDailyReward.collect();
                return true;
            case CloseApp:
                if(AG.mainActivity != null) AG.mainActivity.finish();
                return true;
            default:
                return true;
        }
    }

    /** True once an animated engine objective has reached its target. */
    public boolean engineObjectiveReached(AGElement_2 t)
    {
        if(t == null) return true;
        int v = objective.value;
        if(v == AGObjective.Constants.Center.value || v == AGObjective.Constants.CenterAdder.value)
            return t.isCenterOnObjective();
        if(v == AGObjective.Constants.Size.value)
            return t.isSizeOnObjective();
        if(v == AGObjective.Constants.Rotation.value && t instanceof AGDrawableElement)
            return ((AGDrawableElement) t).isRotationOnObjective();
        if(v == AGObjective.Constants.TextSizeObjective.value && t instanceof AGString_2)
            return ((AGString_2) t).isTextSizeOnObjective();
        if(v == AGObjective.Constants.AddColorObjectives.value && t instanceof AGDrawableElement)
            return ((AGDrawableElement) t).isColorOnObjective();
        return true;
    }

    static float clamp255(float v)
    {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }

    static int indexOfType(int value)
    {
        AGObjectStoreType[] types = AGObjectStoreType.values();
        for(int i = 0; i < types.length; i++) if(types[i].value == value) return i;
        return 0;
    }
}
