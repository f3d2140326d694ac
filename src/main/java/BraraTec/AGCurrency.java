package BraraTec;

import AGArraysManager.AGArrayList;

import AGElement.AGElement_2;

import AGEnumerations.AGObjectStoreType;

import AGInAppPurchases.AGObjectStore;

import AGInformationManager.AGInformationManager_2;

import AGLanguage.AGLanguage_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

import AGBasics.AGNumber;

import AGString.AGBasicString;

import EltaTia.ObjectStore;

/**
 * A wallet (gems or coins). The balance lives in `value`, which other objects keep and read
 * live, and is saved under saveKey with AGInformationManager_2.
 */
public class AGCurrency {
    public AGBasicString prefixSingularKey, prefixPluralKey, singularKey, pluralKey, saveKey;
    public int initialValue;
    public AGNumber<Long> value;
    public AG2DRectTexture texture;
    public AGObjectStore offerProduct;
    public AGObjectStoreType currencyType;
    public String onlineField;
    public boolean isHard;
    /** The offer product grants double units on its next purchase while this is on. */
    public boolean doubleOffer;
    /** The products of this currency's shop. */
    public AGArrayList<AGObjectStore> products = new AGArrayList<>();
    private final AGArrayList<AGObjectStore> addedProducts = new AGArrayList<>();
    /** Target of the fly-to-counter animation, if any. */
    public AGElement_2 refObjective;

    public AGCurrency(AGBasicString prefixSingularKey, AGBasicString prefixPluralKey, AGBasicString singularKey, AGBasicString pluralKey,
                      AGBasicString saveKey, int initialValue, AG2DRectTexture texture, AGObjectStore offerProduct,
                      AGObjectStoreType currencyType, String onlineField, boolean isHard) {
        this.prefixSingularKey = prefixSingularKey;
        this.prefixPluralKey = prefixPluralKey;
        this.singularKey = singularKey;
        this.pluralKey = pluralKey;
        this.saveKey = saveKey;
        this.initialValue = initialValue;
        this.texture = texture;
        this.offerProduct = offerProduct;
        this.currencyType = currencyType;
        this.onlineField = onlineField;
        this.isHard = isHard;
        this.value = new AGNumber<>(AGInformationManager_2.getLong(saveKey.get(), initialValue));
        this.doubleOffer = AGInformationManager_2.getBoolean(doubleOfferKey(), true);
    }

    private String doubleOfferKey() {
        return AGBasicString.concatenate(saveKey.get(), "DoubleOffer");
    }

    public void addProduct(AGObjectStore product) {
        addedProducts.add(product);
    }

    /** The available store products of this currency's type, then the added ones. */
    public void initProductsList() {
        products.clearPointers();
        for (int i = 0; i < ObjectStore.limit; i++) {
            ObjectStore product = ObjectStore.getByNum(i);
            if (product.available && product.type == currencyType) products.add(product);
        }
        for (int i = 0; i < addedProducts.size(); i++) {
            products.add(addedProducts.get(i));
        }
    }

    public void update(double dt) {
    }

    /** Adds amount (negative to spend); the balance never goes below 0. */
    public void addCurrency(long amount, boolean save, boolean show, boolean analytics, String where, String what) {
        setCurrency(value.get() + amount, save, show, analytics, false);
    }

    public void setCurrency(long amount, boolean save, boolean show, boolean analytics, boolean force) {
        value.set(amount < 0 ? 0L : amount);
        if (save) saveCurrency(true, false);
    }

    /** Grants a reward; from is where an animation would start (may be null). */
    public void giveReward(long amount, AG2DPoint from, String where, String what, boolean offerVideo) {
        addCurrency(amount, true, true, false, where, what);
    }

    /** The localised name for count units (singular for 1). */
    public String name(int count) {
        return AGLanguage_2.shared().get(count == 1 ? singularKey.get() : pluralKey.get());
    }

    public void saveDoubleOfferInMemory() {
        AGInformationManager_2.saveBoolean(doubleOfferKey(), doubleOffer);
    }

    /** Saves the balance locally; online saving happens through the game's server sync. */
    public void saveCurrency(boolean local, boolean online) {
        if (local) AGInformationManager_2.saveLong(saveKey.get(), value.get());
    }

    public void release() {
        products.clearPointers();
        addedProducts.clearPointers();
        refObjective = null;
    }
}
