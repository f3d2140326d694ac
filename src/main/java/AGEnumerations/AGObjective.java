package AGEnumerations;

import AGElement.AGElement_2;

import AGModifiers.AGActBasic;

/**
 * What an act does to its element: one shared instance per constant. The engine's objectives are
 * applied by the act itself (AGActBasic.applyEngineObjective); a game subclass (GMObjective)
 * continues the numbering after limit and applies its own values by overriding apply.
 */
public class AGObjective extends AGEnumBase
{
    public enum Constants
    {
        Null,
        Center,
        CenterAdder,
        Size,
        Rotation,
        TextSizeObjective,
        AddColorObjectives,
        ColorRatio,
        SetUpdateSpeed,
        Show,
        Hide,
        HideElementOfArray,
        DeleteElement,
        UnableButton,
        EnableButton,
        UpdateCurrency,
        ShowInterstitial,
        ShowRewardedVideoAd,
        SpendLive,
        StopMusic,
        PlaySoundMusic,
        // used by the engine's own acts and menus
        ChangeAct,
        ChangeText,
        ChangeTexture,
        ChangeView,
        OpenMenu,
        CloseMenu,
        OpenStore,
        BuyProduct,
        OpenTreasure,
        CollectDailyReward,
        CloseApp,
        Composed,
        LIMIT;

        public int value = ordinal();
    }

    /** Number of engine objectives; game objectives start at this value. */
    public static final int limit = Constants.LIMIT.value;

    static AGObjective[] objectives = new AGObjective[limit];
    static
    {
        for(int i = 0; i < limit; i++) objectives[i] = new AGObjective(i);
    }

    public AGObjective(int value)
    {
        super(value);
    }

    public static AGObjective get(Constants c)
    {
        return objectives[c.value];
    }

    public static AGObjective getByNum(int num)
    {
        return objectives[num];
    }

    /**
     * Applies this objective for act on target (source is the element that ran the act). Returns
     * true when it is done at once; otherwise reached() is asked each frame. Game objectives
     * override this.
     */
    public boolean apply(AGActBasic act, AGElement_2 target, AGElement_2 source)
    {
        return act.applyEngineObjective(target, source);
    }

    /** True once an objective started by apply has reached its target. */
    public boolean reached(AGActBasic act, AGElement_2 target)
    {
        return act.engineObjectiveReached(target);
    }
}
