package NorleTix;

import AGElement.AGElement_2;

import AGEngineManager.AG;

import AGEnumerations.AGObjectStoreType;
import AGEnumerations.AGObjective;

import AGInformationManager.AGInformationManager_2;

import AGModifiers.AGActBasic;

import AGString.AGBasicString;

import BraraTec.AGCurrency;

import ElveVik.GMConfig;

import GameManager.GM;

import Menus.MainGame;
import Menus.MainMenu;
import Menus.MainSelectBoostersAndDifficult;
import Menus.MainSelectLevel;
import Menus.MainSelectLevelOfPack;

import Packs.PacksButton;
import Packs.Packs_2;

import SolleRex.GMConnections;

/**
 * The game's own objectives. Their values follow directly after the engine's AGObjective values.
 * Each is an instant action applied through apply(); the act's two values (value1, value2) and
 * its target element carry the arguments.
 */
public class GMObjective extends AGObjective
{
    /** Count of game objectives (21). */
    public static final int limit = Constants.LIMIT.value - AGObjective.limit;

    /** Price of a pack in primary currency (the BuyPack menu shows it). */
    public static final int packPrice = 60;
    /** Seconds added to the row interval by the Time and TimeBig boosters. */
    public static final float timeBoosterSeconds = 1.5f;
    public static final float timeBigBoosterSeconds = 3.0f;
    /** Rows the board moves back up when play continues after losing the rope. */
    public static final int continueRowsUp = 3;

    public enum Constants
    {
        EchangeBubbles,
        SelectLevel,
        SelectLevelsPack,
        SelectPack,
        GoPack,
        SelectDifficulty,
        SelectInitialBooster,
        Enable1SecondBooster,
        GoPlayLevel,
        DaltonicModeStatus,
        PauseGame,
        UnpauseGame,
        ContinuePlaying,
        NextLevel,
        BuyPack,
        BuyPackByVideo,
        Tutorial,
        BuyBooster,
        SelectBooster,
        UseBooster,
        UpdateBooster,
        /** LIMIT must stay last; gameObjectives follows this order. */
        LIMIT;

        public int value = ordinal() + AGObjective.limit;
    }

    public static GMObjective[] gameObjectives = new GMObjective[limit];
    static
    {
        for(int i = 0; i < limit; i++) gameObjectives[i] = new GMObjective(i + AGObjective.limit);
    }

    public GMObjective(int value)
    {
        super(value);
    }

    public static GMObjective get(Constants c)
    {
        return gameObjectives[c.value - AGObjective.limit];
    }

    public static GMObjective getByNum(int num)
    {
        return gameObjectives[num - AGObjective.limit];
    }

    @Override
    public boolean apply(AGActBasic act, AGElement_2 target, AGElement_2 source)
    {
        if(value < AGObjective.limit || value >= Constants.LIMIT.value) return super.apply(act, target, source);
        GM gm = GM.G();
        switch(Constants.values()[value - AGObjective.limit])
        {
            case EchangeBubbles:
                if(gm.gameInitialized) gm.echangeBubbles();
                break;
            case SelectLevel:
                gm.LM().setSelectedLevel((long) act.value1);
                break;
            case SelectLevelsPack:
                gm.SelectedPackNumber = (int) act.value1;
                break;
            case SelectPack:
                gm.SelectedGamePack = Packs_2.getByNum((int) act.value1);
                if(target instanceof PacksButton) gm.SelectedGamePackButton = (PacksButton) target;
                break;
            case GoPack:
                goPack(gm);
                break;
            case SelectDifficulty:
                for(DifficultType d : DifficultType.values())
                    if(d.value == (int) act.value1) gm.selectedDifficulty = d;
                break;
            case SelectInitialBooster:
                gm.ItemsSelected[(int) act.value1] = Boosters.get((int) act.value2);
                break;
            case Enable1SecondBooster:
                gm.BM().booster1Second = true;
                break;
            case GoPlayLevel:
                goPlayLevel(gm);
                break;
            case DaltonicModeStatus:
                gm.daltonicModeStatus();
                break;
            case PauseGame:
                gm.pausedGame = true;
                break;
            case UnpauseGame:
                gm.pausedGame = false;
                break;
            case ContinuePlaying:
                continuePlaying(gm);
                break;
            case NextLevel:
                nextLevel(gm);
                break;
            case BuyPack:
                buyPack(gm, target, source);
                break;
            case BuyPackByVideo:
                buyPackByVideo(gm, target);
                break;
            case Tutorial:
                // Closing the tutorial menu needs nothing more: no game state records it.
                break;
            case BuyBooster:
                buyBooster(gm, Boosters.get((int) act.value1), target, source);
                break;
            case SelectBooster:
                GMMenu.selectedBooster = Boosters.get((int) act.value1);
                break;
            case UseBooster:
            {
                Boosters booster = Boosters.getRef((int) act.value1);
                if(gm.gameInitialized) booster.gameApply();
                else booster.doAct();
                break;
            }
            case UpdateBooster:
            {
                Boosters booster = Boosters.get((int) act.value1);
                gm.BM().setBoosterCantity(booster, gm.BM().getBoosterCantity(booster) + (int) act.value2, false);
                break;
            }
            default:
                break;
        }
        return true;
    }

    /** Opens the selected pack: NeedStars while it lacks stars, BuyPack while unpaid, else its level map. */
    static void goPack(GM gm)
    {
        Packs_2 pack = gm.SelectedGamePack;
        if(pack == null) return;
        if(MainMenu.totalStarsGame < pack.starsToUnlock)
            AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.NeedStars), true);
        else if(!pack.isPaid)
            AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.BuyPack), true);
        else
            AG.EM().VM().changeView(pack.packMenu != null ? pack.packMenu.copy() : new MainSelectLevel());
    }

    /**
     * Starts the selected level. The boosters chosen for it (and the effect boosters activated
     * before) are applied, and the slots are cleared so leaving the booster screen refunds nothing.
     */
    static void goPlayLevel(GM gm)
    {
        gm.expandTime = 0f;
        gm.DL().isEnabled = false;
        gm.enabledDisablerMoveDown = false;
        for(int i = 0; i < Boosters.limit; i++)
        {
            Boosters booster = Boosters.getRef(i);
            if(isEffectBooster(booster) && !booster.bubbleBooster && gm.BM().getBoosterCantity(booster) > 0)
            {
                giveBooster(gm, booster);
                gm.BM().setBoosterCantity(booster, gm.BM().getBoosterCantity(booster) - 1, false);
            }
        }
        for(int i = 0; i < gm.ItemsSelected.length; i++)
        {
            if(gm.ItemsSelected[i] != null && gm.ItemsSelected[i] != Boosters.Null) giveBooster(gm, gm.ItemsSelected[i]);
            gm.ItemsSelected[i] = Boosters.Null;
        }
        AG.EM().VM().changeView(new MainGame());
    }

    /** Aiming, move-down disabler and time boosters change the level; the others are shots in stock. */
    static boolean isEffectBooster(Boosters booster)
    {
        return booster == Boosters.AimingExtension || booster == Boosters.DisableMoveDownBubbles || booster == Boosters.Time || booster == Boosters.TimeBig;
    }

    static void giveBooster(GM gm, Boosters booster)
    {
        if(booster == Boosters.AimingExtension) gm.DL().isEnabled = true;
        else if(booster == Boosters.DisableMoveDownBubbles) gm.enabledDisablerMoveDown = true;
        else if(booster == Boosters.Time) gm.expandTime += timeBoosterSeconds;
        else if(booster == Boosters.TimeBig) gm.expandTime += timeBigBoosterSeconds;
        else if(booster != Boosters.Null && booster != Boosters.LIMIT) booster.cantityInStorage++;
    }

    /** One more explosive ball, the rows back up, the row timer full and the game music again. */
    static void continuePlaying(GM gm)
    {
        Boosters.Explosive.cantityInStorage++;
        gm.DM().filasBS3 += continueRowsUp;
        gm.DM().dinamizadorBS3 -= continueRowsUp;
        gm.LM().level.time.set(gm.LM().level.timeDownRow);
        gm.pausedGame = false;
        AG.EM().SM().setMusic(GMMusic.get(GMMusic.Constants.GameLoop));
    }

    /** The next level of the pack, through the booster screen; after the last one, the pack's level list. */
    static void nextLevel(GM gm)
    {
        long next = gm.LM().selectedLevel.get() + 1;
        Packs_2 pack = gm.SelectedGamePack;
        if(pack == null || next > pack.limitLevels)
        {
            AG.EM().VM().changeView(new MainSelectLevelOfPack());
            return;
        }
        gm.LM().setSelectedLevel(next);
        int group = pack.value == Packs_2.Constants.PackNormal.value ? GMConfig.levelsPackNormal : GMConfig.levelsOtherPack;
        gm.SelectedPackNumber = (int) ((next - 1) / group) + 1;
        AG.EM().VM().changeView(new MainSelectBoostersAndDifficult());
    }

    static void buyPack(GM gm, AGElement_2 menuAnchor, AGElement_2 source)
    {
        Packs_2 pack = gm.SelectedGamePack;
        if(pack == null) return;
        AGCurrency primary = AG.EM().MMC().primary;
        long balance = primary.value.get();
        if(balance >= packPrice)
        {
            primary.addCurrency(-packPrice, true, true, false, "BuyPack", pack.keyLevel);
            unlockPack(gm, pack, menuAnchor);
        }
        else
        {
            AGActBasic.openMenuForNeededCurrency(AGObjectStoreType.PrimaryCurrency, packPrice - balance, "BuyPack").run(source);
        }
    }

    static void buyPackByVideo(GM gm, AGElement_2 menuAnchor)
    {
        Packs_2 pack = gm.SelectedGamePack;
        if(pack == null) return;
        int seen = pack.videosSeen.get() + 1;
        pack.videosSeen.set(seen);
        AGInformationManager_2.saveInt(AGBasicString.format("videoSeen%@", pack.keyLevel), seen);
        if(seen >= GMConfig.videosToUnlockPacks) unlockPack(gm, pack, menuAnchor);
    }

    /** The pack is bought, its purchase sent to the game server (sendPacks) and the menu closed. */
    static void unlockPack(GM gm, Packs_2 pack, AGElement_2 menuAnchor)
    {
        pack.buy();
        GMConnections.sendPacks();
        if(gm.SelectedGamePackButton != null) gm.SelectedGamePackButton.reset();
        if(menuAnchor != null) AG.EM().MM().closeMenu(menuAnchor);
    }

    /**
     * Pays the booster's price: in a level the booster is given at once (a shot in stock, or its
     * effect, whose store button then hides); outside a level an effect booster is activated for
     * the next level. Then BoosterBuy closes and BoosterAdded opens. Without the money, the store
     * asks for the missing amount.
     */
    static void buyBooster(GM gm, Boosters booster, AGElement_2 menuAnchor, AGElement_2 source)
    {
        AGCurrency currency = AG.EM().MMC().currency(booster.currencyType);
        long balance = currency.value.get();
        if(balance < booster.price)
        {
            AGActBasic.openMenuForNeededCurrency(booster.currencyType, booster.price - balance, AGBasicString.concatenate("BuyBooster: ", booster.name)).run(source);
            return;
        }
        currency.addCurrency(-booster.price, true, true, false, "BuyBooster", booster.name);
        if(isEffectBooster(booster) && !gm.gameInitialized)
        {
            gm.BM().setBoosterCantity(booster, gm.BM().getBoosterCantity(booster) + 1, false);
        }
        else
        {
            giveBooster(gm, booster);
            if(AG.EM().VM().actualView instanceof MainGame)
            {
                MainGame game = (MainGame) AG.EM().VM().actualView;
                if(booster == Boosters.AimingExtension) hide(game.iconAiming, game.buttonAiming);
                if(booster == Boosters.DisableMoveDownBubbles) hide(game.iconDisabler, game.buttonDisabler);
            }
        }
        GMMenu.selectedBooster = booster;
        if(menuAnchor != null) AG.EM().MM().closeMenu(menuAnchor);
        AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.BoosterAdded), true);
    }

    static void hide(AGButton.AGButton_2 icon, AGButton.AGButton_2 button)
    {
        if(icon != null) { icon.setIsHidden(true); icon.setCanTouch(false); }
        if(button != null) { button.setIsHidden(true); button.setCanTouch(false); }
    }
}
