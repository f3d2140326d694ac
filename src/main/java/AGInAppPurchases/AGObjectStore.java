package AGInAppPurchases;

import AGBannersManager.AGBannersManager_2;

import AGElement.AGComposedElement;
import AGElement.AGElement_2;

import AGEngineManager.AG;

import AGEnumerations.AGObjectStoreType;

import AGLanguage.AGLanguage_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

import AGMenuManager.AGMenus;

import AGModifiers.AGActBasic;

import AGString.AGBasicString;

import BraraTec.AGCurrency;

import EltaTia.ObjectStore;

/**
 * One store product. Currency products (PrimaryCurrency/SecondaryCurrency) grant `price` units of
 * their currency; other products cost `price` units of the primary currency, unless they have a
 * store SKU, in which case they are bought for real money through billing.
 * Built during static initialisation (ObjectStore.objects), so the constructor only stores values.
 */
public class AGObjectStore {
    public int id;
    public String stringIDStore;
    public String ktplay_stringIDStore;
    public AG2DRectTexture texture;
    public int price;
    public String name;
    public String description;
    public boolean available;
    public AGObjectStoreType type;
    public double quantity;
    /** Granted through a rewarded interstitial rather than a purchase. */
    public boolean customInterstitialRewarded = false;
    /** Granted by watching a rewarded video ad. */
    public boolean rewardedVideoAd = false;
    /** Answer of the last real-money purchase. */
    public boolean lastPurchasePaid = false;

    public AGObjectStore(int id, String stringIDStore, String ktplay_stringIDStore, AG2DRectTexture texture, int price, String name, String description, boolean available, AGObjectStoreType type, double quantity) {
        this.id = id;
        this.stringIDStore = stringIDStore;
        this.ktplay_stringIDStore = ktplay_stringIDStore;
        this.texture = texture;
        this.price = price;
        this.name = name;
        this.description = description;
        this.available = available;
        this.type = type;
        this.quantity = quantity;
    }

    public void release() {
        texture = null;
    }

    /** The product's picture at position, as large as fits in maxSizeX x maxSizeY. */
    public AGElement_2 icon(AG2DPoint position, float minSizeX, float minSizeY, float maxSizeX, float maxSizeY) {
        return new AGComposedElement(texture, position, Math.min(maxSizeX / texture.original.size.width, maxSizeY / texture.original.size.height));
    }

    /** The currency this product grants, or null when it grants none. */
    public AGCurrency grantedCurrency() {
        if (type == AGObjectStoreType.PrimaryCurrency || type == AGObjectStoreType.SecondaryCurrency) {
            return AG.EM().MMC().currency(type);
        }
        return null;
    }

    /** Shows a popup offering this product; origin is an analytics tag. */
    public void promotePurchase(boolean show, String origin) {
        if (!show) return;
        String offer = AGBasicString.stringValueOfInt(price);
        AGCurrency currency = grantedCurrency();
        if (currency != null) {
            offer = AGBasicString.format("%@ %@", offer, currency.name(price));
        }
        AGMenus.createInformationMenuWithAcceptActAndClose(texture, name,
                AGBasicString.capitalize(AGLanguage_2.shared().get("BuyNow")), new AGBasicString(offer),
                true, true, false, null, null);
    }

    /**
     * Buys this product. Free products play their ad first (it completes at once); products with a
     * SKU go to billing, whose answer comes back through purchaseAnswered; the rest are paid with
     * the primary currency, and a shortfall opens the store for that currency instead.
     * Returns true when the product was granted.
     */
    public boolean buy(String origin) {
        if (rewardedVideoAd) {
            AGBannersManager_2.shared().showRewardedVideoAd(origin, this::deliver);
            return true;
        }
        if (customInterstitialRewarded) {
            AGBannersManager_2.shared().showInterstitial(true, origin, "free product");
            deliver();
            return true;
        }
        if (stringIDStore != null) {
            lastPurchasePaid = false;
            AGBilling.purchase(this, origin);
            return lastPurchasePaid;
        }
        AGCurrency wallet = AG.EM().MMC().primary;
        if (wallet.value.get() < price) {
            AGActBasic.openMenuForNeededCurrency(AGObjectStoreType.PrimaryCurrency, price, origin).applyModifier(null);
            return false;
        }
        wallet.addCurrency(-price, true, true, false, origin, name);
        deliver();
        return true;
    }

    /** Billing's answer for this product's SKU; the game's hook is told either way. */
    public void purchaseAnswered(boolean paid) {
        lastPurchasePaid = paid;
        if (paid) deliver();
        ObjectStore.procesarCompra(stringIDStore, paid);
    }

    /** Grants a currency product's units (twice as many while its currency's double offer is on). */
    protected void deliver() {
        AGCurrency currency = grantedCurrency();
        if (currency == null) return;
        long units = price;
        if (currency.offerProduct == this && currency.doubleOffer) {
            units *= 2;
            currency.doubleOffer = false;
            AG.EM().MMC().saveCurrenciesDoubleOffer();
        }
        currency.addCurrency(units, true, true, false, "store", name);
    }
}
