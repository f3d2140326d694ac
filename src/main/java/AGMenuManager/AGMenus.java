/*
 * Builds the engine's built-in menus. engineMenus holds one shared template per Constants entry.
 * Callers either open a template directly or copy() it and fill the Store or Information fields
 * first. When a menu is opened, getMenuArray dispatches on its value to one builder, which lays
 * out the title, icons, texts and buttons relative to the anchor's centre and size. Buttons that
 * close a menu end with closeMenuFunction, so the game's closing acts run before the CloseMenu
 * objective.
 */
package AGMenuManager;

import AGArraysManager.AGArrayList;

import AGBasics.AGNumber;

import AGButton.AGButtonComposed;
import AGButton.AGButton_2;
import AGButton.AGIcon;

import AGConstants.AGConstants_2;

import AGElement.AGElement_2;

import AGEngineManager.AG;

import AGEnumerations.AGObjectStoreType;
import AGEnumerations.AGObjective;
import AGEnumerations.AGSound;

import AGGameManager.AGGM;

import AGInAppPurchases.AGObjectStore;

import AGLanguage.AGLanguage_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGString_2;

import BraraTec.AGCurrency;

import ElveVik.GMConfig;

import NorleTix.GMMenu;

import ZalmeLio.AGTreasureChest;

/**
 * The engine's own menus: Options (its buttons come from the current screen's menuOptions),
 * CloseApp (asks before leaving the app), Treasures (the chests), Store (asks for more of a
 * currency), Information (a message) and DailyReward (the gifts of the days, see AGDailyReward).
 * Game menus continue the ids after limit.
 */
public class AGMenus extends AGMenu
{
    /**
     * Ids of the engine menus. Each value is the ordinal, so this order must match the order of
     * engineMenus, which get indexes by value; LIMIT is not a menu.
     */
    public enum Constants
    {
        Options,
        CloseApp,
        Treasures,
        Store,
        Information,
        DailyReward,
        LIMIT;

        public int value = ordinal();
    }

    /**
     * First id free for game menus: 6, with the six entries above.
     */
    public static final int limit = Constants.LIMIT.value;

    /**
     * Shared templates indexed by id. get returns them uncopied, so the builders that set content
     * (Store, Information) copy() first to keep the template unchanged.
     */
    static AGMenus[] engineMenus =
    {
        new AGMenus(Constants.Options.value, 560f, 720f),
        new AGMenus(Constants.CloseApp.value, 560f, 460f),
        new AGMenus(Constants.Treasures.value, 560f, 680f),
        new AGMenus(Constants.Store.value, 560f, 460f),
        new AGMenus(Constants.Information.value, 560f, 580f),
        new AGMenus(Constants.DailyReward.value, 560f, 460f),
    };

    // content of the Store and Information menus, set when they are asked for
    AGObjectStoreType currencyType;
    /**
     * amount is shown as "xN" in the Store menu; description also carries the Store request's
     * origin tag, which is passed on to each product's buy act.
     */
    long amount;
    AG2DRectTexture texture;
    String title, subtitle, description;
    boolean showIcon, showAccept, showCancel;
    AGActBasic acceptAct, closeAct;

    /**
     * Fixes the flags of every engine menu: free distribution, not horizontal, not infinite, not a
     * game menu, not recreated, with a close button.
     */
    public AGMenus(int value, float width, float height)
    {
        super(value, true, false, false, false, width, height, false, true);
    }

    /**
     * Indexes engineMenus by ordinal; passing LIMIT would run past the array and throw
     * ArrayIndexOutOfBoundsException.
     */
    public static AGMenus get(Constants c)
    {
        return engineMenus[c.value];
    }

    @Override
    public AGMenus copy()
    {
        // Rebuilt through this constructor so the result is an AGMenus; widthMenu and heightMenu
        // carry over (a Store height set by storeMenu survives), and the flags return to the
        // constructor's values.
        AGMenus menu = new AGMenus(value, widthMenu, heightMenu);
        menu.init(this);
        return menu;
    }

    /**
     * An overload, not an override of AGMenu.init(AGMenu), so it runs only when called with an
     * AGMenus, as copy does. Textures and acts are shared references, not cloned.
     */
    public void init(AGMenus other)
    {
        super.init(other);
        currencyType = other.currencyType;
        amount = other.amount;
        texture = other.texture;
        title = other.title;
        subtitle = other.subtitle;
        description = other.description;
        showIcon = other.showIcon;
        showAccept = other.showAccept;
        showCancel = other.showCancel;
        acceptAct = other.acceptAct;
        closeAct = other.closeAct;
    }

    // static functions ////////////////////////////////////////////////////////////////////////////

    /**
     * The act that closes menu shown in anchor. The game's hook (GMMenu.closeMenuFunction) adds
     * its own closing acts first.
     */
    public static AGActComposed closeMenuFunction(AGMenu menu, AGElement_2 anchor)
    {
        AGActComposed composed = new AGActComposed(false);
        GMMenu.closeMenuFunction(composed, menu, anchor);
        AGActBasic close = new AGActBasic(AGObjective.get(AGObjective.Constants.CloseMenu));
        // The CloseMenu act targets anchor, which identifies which open menu to close.
        close.setElement(anchor);
        composed.addObjective(close);
        return composed;
    }

    /** A glow drawn behind an item, centred at (x, y). */
    public static AGElement_2 createBrillo(float x, float y)
    {
        return new AGIcon(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(x, y), 1f);
    }

    /**
     * An options button: icon on the left, text, activity. pieceScale scales the background
     * pieces, iconScale the icon; the button gets the game's options-button size.
     */
    public static AGButtonComposed createOptionsMenuButton(AGElement_2 anchor, AG2DRectTexture texture, AGActBasic activity, String text, float pieceScale, float iconScale, boolean unused, float unused2)
    {
        AGButtonComposed button = new AGButtonComposed(anchor.shape.center.copy(), AG2DSize.AG2DSizeMake(370f, 80f), null, AGColor.AGColorWhite, pieceScale);
        button.fullArea = true;
        // The icon sits 45 units in from the button's left edge: with the 370-wide base that is
        // centre x - 140.
        if(texture != null)
            button.addElement(new AGIcon(texture, AG2DPoint.AG2DPointMake(button.shape.center.x - button.shape.size.width * 0.5f + 45f, button.shape.center.y), iconScale));
        // The label is shifted 17 right of centre to leave room for the icon.
        AGString_2 label = new AGString_2(AG2DPoint.AG2DPointMake(button.shape.center.x + 17f, button.shape.center.y), AG2DSize.AG2DSizeMake(220f, 70f), text);
        label.setTextSizeAndObjective(0.75f);
        if(AGGM.shared() != null) label.colorize(AGGM.shared().optionsMenuButtonTextColor);
        button.addElement(label);
        if(activity != null) button.setActivity(activity);
        if(AGGM.shared() != null) button.setSizeAndObjective(AGGM.shared().optionsMenuButtonSize);
        return button;
    }

    /**
     * Shows a message menu: an optional icon, title, subtitle and description, an accept button
     * (acceptAct, then close) and optionally a cancel button (closeAct, then close).
     * description is a String or an AGBasicString.
     */
    public static AGMenus createInformationMenuWithAcceptActAndClose(AG2DRectTexture texture, String title, String subtitle, Object description,
            boolean showIcon, boolean showAccept, boolean showCancel, AGActBasic acceptAct, AGActBasic closeAct)
    {
        // Works on a copy so the message does not overwrite the shared Information template. The
        // manager refuses a second menu with the same value, so a message asked for while another
        // Information menu is open is not shown.
        AGMenus menu = get(Constants.Information).copy();
        menu.texture = texture;
        menu.title = title;
        menu.subtitle = subtitle;
        // An AGBasicString is read with get() here, once. A null description becomes "", which
        // menuInformation still adds as an empty text, since it checks only for null.
        menu.description = description instanceof AGBasicString ? ((AGBasicString) description).get() : (description != null ? description.toString() : "");
        menu.showIcon = showIcon;
        menu.showAccept = showAccept;
        menu.showCancel = showCancel;
        menu.acceptAct = acceptAct;
        menu.closeAct = closeAct;
        // Opened at once and closable by the back key; the returned object is the menu being
        // shown.
        AG.EM().MM().addMenu(menu, true);
        return menu;
    }

    /**
     * The store menu asking for amount more of the currency of type (origin tags the request),
     * one row taller for each product of that currency.
     */
    public static AGMenus storeMenu(AGObjectStoreType type, long amount, String origin)
    {
        // Unlike the Information helper, this does not open the menu: the caller must pass the
        // result to the menu manager.
        AGMenus menu = get(Constants.Store).copy();
        menu.currencyType = type;
        menu.amount = amount;
        menu.description = origin;
        // The height grows by 96 per product from a base of 360: three products give 648. It is
        // set before opening, so the menu is fitted against this height.
        menu.heightMenu = 360f + AG.EM().MMC().currency(type).products.size() * 96f;
        return menu;
    }

    // content //////////////////////////////////////////////////////////////////////////////////////

    @Override
    public AGArrayList<AGElement_2> getMenuArray(AGElement_2 anchor, AGElement_2 activityElement, AGMenu menu)
    {
        // The manager passes the opened menu, whose fields hold the content rather than this
        // template's; any non-AGMenus falls back to this.
        AGMenus m = menu instanceof AGMenus ? (AGMenus) menu : this;
        AGArrayList<AGElement_2> elements = new AGArrayList<AGElement_2>();
        // An id matching none of the branches yields an empty list.
        if(m.value == Constants.Options.value) menuOptions(elements, anchor, activityElement, m);
        else if(m.value == Constants.CloseApp.value) menuCloseApp(elements, anchor, activityElement, m);
        else if(m.value == Constants.Treasures.value) menuTreasures(elements, anchor, activityElement, m);
        else if(m.value == Constants.Store.value) menuStore(elements, anchor, activityElement, m);
        else if(m.value == Constants.Information.value) menuInformation(elements, anchor, activityElement, m);
        else if(m.value == Constants.DailyReward.value) menuDailyReward(elements, anchor, activityElement, m);
        return elements;
    }

    /** Title, then the screen's option buttons stacked in the middle of the menu. */
    void menuOptions(AGArrayList<AGElement_2> elements, AGElement_2 anchor, AGElement_2 activityElement, AGMenus menu)
    {
        elements.add(createTitle(anchor, activityElement, AGBasicString.capitalize(AGLanguage_2.shared().get("options"))));
        AGArrayList<AGElement_2> buttons = new AGArrayList<AGElement_2>();
        // The current screen fills buttons. With no screen set, the menu holds only its title.
        if(AG.EM().VM().actualView != null) AG.EM().VM().actualView.menuOptions(buttons, anchor, activityElement, menu);
        // Each slot is the button's height plus a 12 gap, and the stack is centred 30 below the
        // anchor centre. Two 80-high buttons: total 184, y starts at cy + 62, the first is centred
        // at cy + 16 and the second at cy - 76.
        float total = 0f;
        for(int i = 0; i < buttons.size(); i++) total += buttons.get(i).shape.size.height + 12f;
        float y = anchor.shape.center.y - 30f + total * 0.5f;
        for(int i = 0; i < buttons.size(); i++)
        {
            AGElement_2 button = buttons.get(i);
            y -= (button.shape.size.height + 12f) * 0.5f;
            button.setCenterAndObjective(anchor.shape.center.x, y);
            y -= (button.shape.size.height + 12f) * 0.5f;
            elements.add(button);
        }
        buttons.clearPointers();
    }

    /** Asks before leaving the app: Ok finishes the activity, Cancel closes the menu. */
    void menuCloseApp(AGArrayList<AGElement_2> elements, AGElement_2 anchor, AGElement_2 activityElement, AGMenus menu)
    {
        elements.add(createTitle(anchor, activityElement, AGBasicString.concatenate(AGBasicString.capitalize(AGLanguage_2.shared().get("exit")), " ?")));
        AGActBasic leave = new AGActBasic(AGObjective.get(AGObjective.Constants.CloseApp));
        leave.setSound(AGSound.get(AGSound.Constants.PopupClick));
        // Both buttons sit 80 above the bottom edge and 110 either side of the centre.
        elements.add(button(anchor.shape.center.x - 110f, anchor.shape.center.y - anchor.shape.size.height * 0.5f + 80f, AGLanguage_2.shared().get("Ok"), leave));
        // Cancel closes through closeMenuFunction, so the game's close hook runs as it does for
        // the close button.
        elements.add(button(anchor.shape.center.x + 110f, anchor.shape.center.y - anchor.shape.size.height * 0.5f + 80f, AGLanguage_2.shared().get("Cancel"), closeMenuFunction(menu, activityElement)));
    }

    /** One row per chest: icon, time left, and an Open button. */
    void menuTreasures(AGArrayList<AGElement_2> elements, AGElement_2 anchor, AGElement_2 activityElement, AGMenus menu)
    {
        elements.add(createTitle(anchor, activityElement, AGBasicString.capitalize(AGLanguage_2.shared().get("treasure_chest"))));
        // One row per chest, ids 0 to limit - 1, spaced 150 apart from 120 above the centre: with
        // three chests the rows are at cy + 120, cy - 30 and cy - 180.
        for(int i = 0; i < AGTreasureChest.limit; i++)
        {
            AGTreasureChest chest = AGTreasureChest.getByValue(i);
            float y = anchor.shape.center.y + 120f - i * 150f;
            elements.add(new AGIcon(chest.texture, AG2DPoint.AG2DPointMake(anchor.shape.center.x - 170f, y), 1.25f));
            AGString_2 time = new AGString_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, y), AG2DSize.AG2DSizeMake(160f, 60f), null);
            // Built from the chest's currentTime at build time and flagged as a time value.
            AGBasicStringNumber<Float> number = new AGBasicStringNumber<>(chest.currentTime);
            number.isTimeNumber = true;
            time.setBasicString(number);
            time.setTextSizeAndObjective(0.75f);
            elements.add(time);
            // The act carries chest.value as its parameter, which selects the chest that
            // OpenTreasure acts on.
            AGAct open = new AGAct(AGObjective.get(AGObjective.Constants.OpenTreasure), false, chest.value, 0f);
            open.setSound(AGSound.get(AGSound.Constants.PopupClick));
            elements.add(button(anchor.shape.center.x + 170f, y, AGBasicString.capitalize(AGLanguage_2.shared().get("collect_treasure")), open));
        }
    }

    /**
     * Not enough of a currency: how much more is needed, then the currency's products, one row
     * each (tapping one buys it), and an Ok button.
     */
    void menuStore(AGArrayList<AGElement_2> elements, AGElement_2 anchor, AGElement_2 activityElement, AGMenus menu)
    {
        // With no type given, the primary currency is used. A null currency leaves only the title
        // and the Ok button.
        AGCurrency currency = menu.currencyType != null ? AG.EM().MMC().currency(menu.currencyType) : AG.EM().MMC().primary;
        String name = currency != null ? currency.name(2) : "";
        // top is the menu's upper edge. The icon and amount sit 150 below it, and product rows
        // start 240 below it, 96 apart, matching the height storeMenu computed.
        float top = anchor.shape.center.y + anchor.shape.size.height * 0.5f;
        elements.add(createTitle(anchor, activityElement, AGBasicString.format("%@ %@", AGBasicString.capitalize(AGLanguage_2.shared().get("more")), name)));
        if(currency != null)
        {
            elements.add(new AGIcon(currency.texture, AG2DPoint.AG2DPointMake(anchor.shape.center.x - 60f, top - 150f), 1.2f));
            elements.add(text(anchor.shape.center.x + 40f, top - 150f, 160f, 70f,
                    AGBasicString.concatenate("x", AGBasicString.stringValueOfLong(menu.amount)), 1.2f));
            for(int i = 0; i < currency.products.size(); i++)
                elements.add(productButton(currency, i, anchor.shape.center.x, top - 240f - i * 96f, menu.description));
        }
        elements.add(button(anchor.shape.center.x, anchor.shape.center.y - anchor.shape.size.height * 0.5f + 80f, AGLanguage_2.shared().get("Ok"), closeMenuFunction(menu, activityElement)));
    }

    /** A store row: the product's own icon, its name and the units it grants; a tap buys it. */
    static AGButtonComposed productButton(AGCurrency currency, int index, float x, float y, String origin)
    {
        AGObjectStore product = currency.products.get(index);
        AGButtonComposed row = new AGButtonComposed(AG2DPoint.AG2DPointMake(x, y), AG2DSize.AG2DSizeMake(440f, 84f), null, AGColor.AGColorWhite, 1f);
        row.fullArea = true;
        row.addElement(product.icon(AG2DPoint.AG2DPointMake(x - 170f, y), 40f, 40f, 80f, 76f));
        row.addElement(text(x + 90f, y, 220f, 60f, product.name, 0.8f));
        row.addElement(text(x - 70f, y, 120f, 60f, AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(product.price)), 0.9f));
        // The buy act carries the currency type's value and the product index; the origin tag
        // travels in stringForUse.
        AGAct buy = new AGAct(AGObjective.get(AGObjective.Constants.BuyProduct), false, currency.currencyType.value, index);
        buy.stringForUse.set(origin);
        buy.setSound(AGSound.get(AGSound.Constants.PopupClick));
        row.setActivity(buy);
        return row;
    }

    /** A message with an accept button and, optionally, a cancel button. */
    void menuInformation(AGArrayList<AGElement_2> elements, AGElement_2 anchor, AGElement_2 activityElement, AGMenus menu)
    {
        // A null title gives an empty title text rather than no title.
        elements.add(createTitle(anchor, activityElement, menu.title != null ? menu.title : ""));
        if(menu.showIcon && menu.texture != null)
            elements.add(new AGIcon(menu.texture, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 120f), 1.25f));
        if(menu.subtitle != null)
            elements.add(text(anchor.shape.center.x, anchor.shape.center.y + 30f, 460f, 60f, menu.subtitle, 1f));
        if(menu.description != null)
            elements.add(text(anchor.shape.center.x, anchor.shape.center.y - 60f, 460f, 110f, menu.description, 0.85f));
        // Buttons sit 80 above the bottom edge. With both shown they move to ±110 from the centre;
        // a single button is centred.
        float y = anchor.shape.center.y - anchor.shape.size.height * 0.5f + 80f;
        if(menu.showAccept)
        {
            AGActComposed accept = new AGActComposed(false);
            // Each build adds a copy of acceptAct ahead of the close act, so the template's act is
            // not used directly and runs before closing.
            if(menu.acceptAct != null) accept.addObjective(menu.acceptAct.copy());
            accept.addObjective(closeMenuFunction(menu, activityElement));
            elements.add(button(anchor.shape.center.x - (menu.showCancel ? 110f : 0f), y, AGLanguage_2.shared().get("Ok"), accept));
        }
        if(menu.showCancel)
        {
            AGActComposed cancel = new AGActComposed(false);
            if(menu.closeAct != null) cancel.addObjective(menu.closeAct.copy());
            cancel.addObjective(closeMenuFunction(menu, activityElement));
            elements.add(button(anchor.shape.center.x + (menu.showAccept ? 110f : 0f), y, AGLanguage_2.shared().get("Cancel"), cancel));
        }
    }

    /**
     * The gift of each day in a row (the game's GMMenu.createIconDailyReward draws each), today's
     * with a glow, and a button that collects today's gift and closes the menu.
     */
    void menuDailyReward(AGArrayList<AGElement_2> elements, AGElement_2 anchor, AGElement_2 activityElement, AGMenus menu)
    {
        elements.add(createTitle(anchor, activityElement, AGBasicString.capitalize(AGLanguage_2.shared().get("rewards"))));
        // This is -1 once today's gift is collected, so no day gets the glow then.
        int today = AGDailyReward.giftOfToday();
        float y = anchor.shape.center.y + 60f;
        for(int day = 0; day < GMConfig.rewardDays; day++)
        {
            // Days are centred on the anchor, 100 apart: with 7 days, day 0 is at cx - 300 and day
            // 6 at cx + 300.
            float x = anchor.shape.center.x + (day - (GMConfig.rewardDays - 1) * 0.5f) * 100f;
            // The glow sits 24 below the icon row, and the day number sits 40 above it.
            if(day == today) elements.add(createBrillo(x, y - 24f));
            elements.add(text(x, y + 40f, 90f, 40f, AGBasicString.stringValueOfInt(day + 1), 0.8f));
            GMMenu.createIconDailyReward(day, elements, x, y);
        }
        AGActComposed collect = new AGActComposed(false);
        collect.setSound(AGSound.get(AGSound.Constants.PopupClick));
        // CollectDailyReward is added before the close act, so the gift is collected before the
        // menu closes.
        collect.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.CollectDailyReward)));
        collect.addObjective(closeMenuFunction(menu, activityElement));
        elements.add(button(anchor.shape.center.x, anchor.shape.center.y - anchor.shape.size.height * 0.5f + 80f, AGLanguage_2.shared().get("Ok"), collect));
    }

    /**
     * Plain label in the base text colour without shadow, used for every non-title text in these
     * menus.
     */
    static AGString_2 text(float x, float y, float w, float h, String s, float size)
    {
        AGString_2 text = new AGString_2(AG2DPoint.AG2DPointMake(x, y), AG2DSize.AG2DSizeMake(w, h), s);
        text.setTextSizeAndObjective(size);
        text.haveShadow = false;
        text.setColorAndObjective(AGColor.AGColorTextBase);
        return text;
    }

    static AGButton_2 button(float x, float y, String label, AGActBasic activity)
    {
        AGButton_2 button = new AGButton_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(x, y));
        // The menu-button texture at 1.45. The label box is then taken from button.shape: 90 % of
        // its width and half its height.
        button.setSizeAndObjective(1.45f);
        AGString_2 text = new AGString_2(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.9f, button.shape.size.height * 0.5f), label);
        text.setTextSizeAndObjective(0.6f);
        button.addElement(text);
        button.setActivity(activity);
        return button;
    }
}
