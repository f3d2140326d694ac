/*
 * Builds and owns the game's two currencies, primary and secondary, from GMConfig values. It keeps
 * them in a list that the update, pause-saving, double-offer saving and objective-clearing loops
 * walk through. The constructor creates primary first and gives it two zero-priced store products
 * before its product list is initialised. It then builds secondary, selects primary and fills the
 * list in that order. Lookup by type falls back to primary when nothing matches.
 */
package BraraTec;

import AGArraysManager.AGArrayList;

import AGConstants.AGConstants_2;

import AGEnumerations.AGObjectStoreType;

import AGInAppPurchases.AGObjectStore;

import AGString.AGBasicString;

import ElveVik.GMConfig;

import EltaTia.ObjectStore;

public class AGCurrencyManager
{

    /**
     * selected starts as primary and only release clears it. primary and secondary keep their
     * references even after release empties the list.
     */
    public AGCurrency
    primary, secondary,
    selected;

    /**
     * Holds primary at index 0 and secondary at index 1. Every loop below skips null entries.
     */
    public AGArrayList<AGCurrency> currencies;

    public AGCurrencyManager()
    {
        //Stars/Primary Currency
        {
            primary = new AGCurrency(new AGBasicString("prefix_currency1_singular"), new AGBasicString("prefix_currency1"),
                    new AGBasicString("currency1_singular"), new AGBasicString("currency1"),
                    new AGBasicString(GMConfig.primaryCurrencyKey), GMConfig.primaryCurrencyInitValue,
                    AGConstants_2.texturePrimaryCurrency, GMConfig.primaryOfferProduct, AGObjectStoreType.PrimaryCurrency, GMConfig.primaryCurrencySaveOnlineField, GMConfig.primaryCurrencyIsHard);

            //Free Buy Product
            AGObjectStore freeObjectBuy1 = new AGObjectStore(ObjectStore.limit+1,
                    null, null, AGConstants_2.texturePrimaryCurrency,
                    5, "Free", "Free", true, AGObjectStoreType.PrimaryCurrency, 0.0);
            // Both free products are priced 0.0 and take identifiers just past ObjectStore.limit,
            // one and two above it. This one is flagged for a custom rewarded interstitial and the
            // next for a rewarded video.
            freeObjectBuy1.customInterstitialRewarded = true;
            primary.addProduct(freeObjectBuy1);

            //Video Ad Product
            AGObjectStore videoAdObjectBuy1 = new AGObjectStore(ObjectStore.limit+2,
                    null, null, AGConstants_2.texturePrimaryCurrency,
                    1, "Free", "Free", true, AGObjectStoreType.PrimaryCurrency, 0.0);
            videoAdObjectBuy1.rewardedVideoAd = true;
            primary.addProduct(videoAdObjectBuy1);

            // Runs after both free products are added, so the initialisation sees them in the
            // list.
            primary.initProductsList();
        }

        //Coins/Secondary Currency
        secondary = new AGCurrency(new AGBasicString("prefix_currency2_singular"), new AGBasicString("prefix_currency2"),
        new AGBasicString("currency2_singular"), new AGBasicString("currency2"),
        new AGBasicString(GMConfig.secondaryCurrencyKey), GMConfig.secondaryCurrencyInitValue,
        AGConstants_2.textureSecondaryCurrency, GMConfig.secondaryOfferProduct, AGObjectStoreType.SecondaryCurrency, GMConfig.secondaryCurrencySaveOnlineField, GMConfig.secondaryCurrencyIsHard);

        secondary.initProductsList();

        selected = primary;

        currencies = new AGArrayList<AGCurrency>();
        currencies.add(primary);
        currencies.add(secondary);
    }

    public void release()
    {
        selected = null;
        // The index advances only for a null entry, because remove(i) shifts later items down. So
        // every non-null currency is removed and any null entries remain. For example, with
        // [primary, secondary], removing index 0 moves secondary to 0, it is removed next, and
        // size 0 ends the loop.
        for(int i = 0; i < currencies.size(); )
        {
            AGCurrency currency = currencies.get(i);
            if(currency != null)
            {
                currencies.remove(i);
            }
            else
            {
                ++i;
            }
        }
    }

    public AGCurrency currency(AGObjectStoreType objType)
    {
        return currencyByNum(objType.value);
    }

    /**
     * Scans the whole list without breaking, so if two currencies share a type value the later one
     * wins. When no value matches, including after release has emptied the list, primary is
     * returned.
     */
    public AGCurrency currencyByNum(int idxCurrency)
    {
        AGCurrency currency = primary;
        for(int i = 0; i < currencies.size(); ++i)
        {
            AGCurrency aux = currencies.get(i);
            if(aux.currencyType.value == idxCurrency)
            {
                currency = aux;
            }
        }
        return currency;
    }

    public void update(double dt)
    {
        for(int i = 0; i < currencies.size(); ++i)
        {
            AGCurrency currency = currencies.get(i);
            if(currency != null)
            {
                currency.update(dt);
            }
        }
    }

    public void saveCurrenciesDoubleOffer()
    {
        for(int i = 0; i < currencies.size(); ++i)
        {
            AGCurrency currency = currencies.get(i);
            if(currency != null)
            {
                currency.saveDoubleOfferInMemory();
            }
        }
    }

    public void resetObjectiveCenterOfCurrencies()
    {
        for(int i = 0; i < currencies.size(); ++i)
        {
            AGCurrency currency = currencies.get(i);
            if(currency != null)
            {
                currency.refObjective = null;
            }
        }
    }

    public void onPause()
    {
        for(int i = 0; i < currencies.size(); ++i)
        {
            AGCurrency currency = currencies.get(i);
            if(currency != null)
            {
                // Saves each currency with both flags true, so the values are written when the app
                // pauses.
                currency.saveCurrency(true, true);
            }
        }
    }

}
