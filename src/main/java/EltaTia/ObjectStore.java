/*
 * Holds the game's fixed catalogue of store items as a static table of ObjectStore entries, with
 * one entry for each Constants value. Entries can be looked up by enum, by raw index, or by either
 * of the two store identifier strings. Each constant's value is its ordinal, and that number is
 * both the entry's id and its position in objects, so the enum order and the array order must stay
 * in step. The string lookups scan the whole table and fall back to the Null entry when nothing
 * matches. icon turns an entry's texture into a display element whose size is held between given
 * bounds.
 */
package EltaTia;

import AGElement.AGComposedElement;
import AGElement.AGElement_2;

import AGEnumerations.AGObjectStoreType;

import AGInAppPurchases.AGObjectStore;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

import AGString.AGBasicString;

import ElveVik.Tx;

public class ObjectStore extends AGObjectStore
{
	/**
	 * Item ids double as array indices. LIMIT is a count sentinel, not an item, so it has no entry
	 * in objects.
	 */
	public enum Constants 
	{
		Null,  
		Pack_Lives, 
		Expand_lives,
		Half_time_replenish,
		RemoveADS,
		UnlimitedMode,
		Coins1b,
		Coins4b,
		Coins8b,
		Coins15b,
		Primary_currency_little,
		Primary_currency_medium,
		Primary_currency_big,
		Primary_currency_huge,
		BabboPack,
		itemsChest,
		currencyConverter,
		magicKey,
		ChristmasPack,
		FarWestPack,
		PascuaPack,
		MolinosPack,
		VolcanoPack,
		CastlePack,
		LIMIT;
		public int value;
		/**
		 * Taking the ordinal means inserting a constant anywhere but just before LIMIT shifts the
		 * id of every later item, and therefore its slot in objects.
		 */
		Constants(){value = this.ordinal();};
	}
	/**
	 * Null through CastlePack gives 24 items, so limit is 24, which matches the length of objects.
	 * The lookup loops use it as their exclusive upper bound.
	 */
	public static final int limit = Constants.LIMIT.value;
	
	/**
	 * Entry i must be built with Constants value i, because get and getByNum index this array
	 * directly. Constructor arguments run: id, store id, second store id, texture, price, name,
	 * description, available flag, type, quantity. For example, the coin packs pair quantities 1,
	 * 4, 8 and 15 with prices 60, 330, 720 and 1500.
	 */
	public static ObjectStore[] objects = 
	{
	   new ObjectStore(Constants.Null.value, null, null,
				AG2DRectTexture.AG2DRectTextureMake(0,0,0,0,0,0),
				0,
				"name",
				"description",
				false,
				AGObjectStoreType.Others,
				1.0),

		new ObjectStore(Constants.Pack_Lives.value,null,null,
				AG2DRectTexture.AG2DRectTextureMake(0,0,0,0,1024,1024),
				20,
				"name",
				"pack_lives_description",
				true,
				AGObjectStoreType.Lives,
				1.0),
				
		new ObjectStore(Constants.Expand_lives.value,null,null,
				AG2DRectTexture.AG2DRectTextureMake(354,166,85,103,1024,1024),
				200,
				"name",
				"expand_lives_description",
				false,
				AGObjectStoreType.Lives,
				1.0),
				
		new ObjectStore(Constants.Half_time_replenish.value,null,null,
				AG2DRectTexture.AG2DRectTextureMake(0,0,0,0,1024,1024),
				200,
				"name",
				"half_time_replenish_description",
				false,
				AGObjectStoreType.Lives,
				1.0),
				
		new ObjectStore(Constants.RemoveADS.value,"remove_ads",null,
				Tx.textureRemoveAds,
				0,
				"Remove ADS",
				"description",
				false,
				AGObjectStoreType.Others,
				1.0),
				
		new ObjectStore(Constants.UnlimitedMode.value,"bs3.unlimited.mode",null,
				AG2DRectTexture.AG2DRectTextureMake(0,0,0,0,0,0),
				60,
				"Unlimited Mode",
				"description",
				false,
				AGObjectStoreType.Others,
				1.0),
				
		new ObjectStore(Constants.Coins1b.value,"bs3.coins.1b",null,
				AG2DRectTexture.AG2DRectTextureMake(621,127,59,36,1024,1024),
				60,
				"Coins Pack 1",
				"description",
				true,
				AGObjectStoreType.SecondaryCurrency,
				1.0),
				
		new ObjectStore(Constants.Coins4b.value,"bs3.coins.4b",null,
				AG2DRectTexture.AG2DRectTextureMake(698,170,67,55,1024,1024),
				330,
				"Coins Pack 2",
				"description",
				true,
				AGObjectStoreType.SecondaryCurrency,
				4.0),
				
		new ObjectStore(Constants.Coins8b.value,"bs3.coins.8b",null,
				AG2DRectTexture.AG2DRectTextureMake(621,163,77,50,1024,1024),
				720,
				"Coins Pack 3",
				"description",
				true,
				AGObjectStoreType.SecondaryCurrency,
				8.0),
				
		new ObjectStore(Constants.Coins15b.value,"bs3.coins.15b",null,
				AG2DRectTexture.AG2DRectTextureMake(621,213,77,58,1024,1024),
				1500,
				"Coins Pack 4",
				"description",
				true,
				AGObjectStoreType.SecondaryCurrency,
				15.0),
				
		new ObjectStore(Constants.Primary_currency_little.value,"bs3.gems.1b",null,
				Tx.texturePrimary_currency_little,
				20,
				"Gems Pack 1",
				"description",
				true,
				AGObjectStoreType.PrimaryCurrency,
				1.0),
		
		new ObjectStore(Constants.Primary_currency_medium.value,"bs3.gems.4b",null,
				Tx.texturePrimary_currency_medium,
				105,
				"Gems Pack 2",
				"description",
				true,
				AGObjectStoreType.PrimaryCurrency,
				4.0),
				
		new ObjectStore(Constants.Primary_currency_big.value,"bs3.gems.8b",null,
				Tx.texturePrimary_currency_big,
				250,
				"Gems Pack 3",
				"description",
				true,
				AGObjectStoreType.PrimaryCurrency,
				8.0),
				
		new ObjectStore(Constants.Primary_currency_huge.value,"bs3.gems.15b",null,
				Tx.texturePrimary_currency_huge,
				550,
				"Gems Pack 4",
				"description",
				true,
				AGObjectStoreType.PrimaryCurrency,
				15.0),
				
		new ObjectStore(Constants.BabboPack.value,"babbo_pack",null,
				AG2DRectTexture.AG2DRectTextureMake(0,0,0,0,0,0),
				60,
				"Babbo Pack",
				"description",
				false,
				AGObjectStoreType.Others,
				1.0),
				
		new ObjectStore(Constants.itemsChest.value,"items_chest",null,
				AG2DRectTexture.AG2DRectTextureMake(0,0,0,0,0,0),
				0,
				"Items Chest",
				"description",
				false,
				AGObjectStoreType.Others,
				1.0),
		
		new ObjectStore(Constants.currencyConverter.value,"currency_converter",null,
				AG2DRectTexture.AG2DRectTextureMake(0,0,0,0,0,0),
				0,
				"Currency Convereter",
				"description",
				false,
				AGObjectStoreType.Others,
				1.0),
		
		new ObjectStore(Constants.magicKey.value,"magic_key",null,
				AG2DRectTexture.AG2DRectTextureMake(0,0,0,0,0,0),
				0,
				"Magic Key",
				"description",
				false,
				AGObjectStoreType.Others,
				1.0),
				
		new ObjectStore(Constants.ChristmasPack.value,"bs3.pack.holiday",null,
				AG2DRectTexture.AG2DRectTextureMake(0,0,0,0,0,0),
				60,
				"Christmas Pack",
				"description",
				false,
				AGObjectStoreType.Others,
				1.0),
				
		new ObjectStore(Constants.FarWestPack.value,null,null,
				AG2DRectTexture.AG2DRectTextureMake(0,0,0,0,0,0),
				60,
				"Far West Pack",
				"description",
				false,
				AGObjectStoreType.Others,
				1.0),
				
		new ObjectStore(Constants.PascuaPack.value,null,null,
				AG2DRectTexture.AG2DRectTextureMake(0,0,0,0,0,0),
				60,
				"Easter Pack",
				"description",
				false,
				AGObjectStoreType.Others,
				1.0),
				
		new ObjectStore(Constants.MolinosPack.value,null,null,
				AG2DRectTexture.AG2DRectTextureMake(0,0,0,0,0,0),
				60,
				"Windmill Pack",
				"description",
				false,
				AGObjectStoreType.Others,
				1.0),
				
		new ObjectStore(Constants.VolcanoPack.value,null,null,
				AG2DRectTexture.AG2DRectTextureMake(0,0,0,0,0,0),
				60,
				"Volcanoes Pack",
				"description",
				false,
				AGObjectStoreType.Others,
				1.0),
				
		new ObjectStore(Constants.CastlePack.value,null,null,
				AG2DRectTexture.AG2DRectTextureMake(0,0,0,0,0,0),
				60,
				"Castle Pack",
				"description",
				false,
				AGObjectStoreType.Others,
				1.0),
	};
	
	/**
	 * Passes every argument unchanged to AGObjectStore, which holds the fields read elsewhere
	 * here, such as texture and stringIDStore.
	 */
	public ObjectStore(int _id, String _stringIDStore, String _ktplay_stringIDStore, AG2DRectTexture _texture, int _price, String _name, String _description,boolean _available, AGObjectStoreType _type,double _quantity) 
	{
		super(_id, _stringIDStore, _ktplay_stringIDStore, _texture, _price, _name, _description,_available, _type,_quantity);
	}

	/**
	 * Adds no cleanup of its own beyond the superclass release.
	 */
	public void release()
	{
		super.release();
	}
		
	/**
	 * Applies four checks in a fixed order: minimum width, minimum height, maximum width, maximum
	 * height. Each check reads the size left by the ones before it, so when bounds conflict the
	 * later maximum checks win. Each scale factor is a bound divided by the texture's original
	 * size; for example, minSizeX 100 over an original width of 50 gives 2.0.
	 */
	public AGElement_2 icon(AG2DPoint position, float minSizeX, float minSizeY, float maxSizeX, float maxSizeY)
	{
		AGComposedElement icon = new AGComposedElement(this.texture, position, 2);
		
		if (icon.shape.size.width < minSizeX)
			icon.setSizeAndObjective(minSizeX / icon.texCoords.original.size.width);
		
		if (icon.shape.size.height < minSizeY)
			icon.setSizeAndObjective(minSizeY / icon.texCoords.original.size.height);
		
		if (icon.shape.size.width > maxSizeX)
			icon.setSizeAndObjective(maxSizeX / icon.texCoords.original.size.width);
		
		if (icon.shape.size.height > maxSizeY)
			icon.setSizeAndObjective( maxSizeY / icon.texCoords.original.size.height);
		
		return icon;
	}
	
	/**
	 * Passing LIMIT indexes one past the last entry and throws ArrayIndexOutOfBoundsException.
	 */
	public static ObjectStore get(Constants index)
	{
		return objects[index.value];
	}
	
	/**
	 * Does no range check: any num outside 0 to limit minus 1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static ObjectStore getByNum(int num)
	{
		return objects[num];
	}
	
	/**
	 * Turns a bad index into IllegalArgumentException. Any value from 0 to 24 is accepted, so 24
	 * returns LIMIT rather than failing.
	 */
	public static Constants getConstant(int value) throws IllegalArgumentException
	{
	    try
	    {
	        // values() builds a new array on every call, so the loops that call this once per item
	        // allocate on each step.
	        return Constants.values()[value];
	    }
	    catch (ArrayIndexOutOfBoundsException e)
	    {
	        throw new IllegalArgumentException("Unknown enum ObjectStore.Constants :" + value);
	    }
	}
	
	/**
	 * Linear scan over every item with no early exit, so if two entries share a store id, the one
	 * with the higher index is returned. With no match, the Null entry at index 0 comes back.
	 */
	public static ObjectStore getByID(String stringIDStore)
	{
		ObjectStore object = ObjectStore.get(ObjectStore.Constants.Null);
		
		for (int i=0; i < limit; i++)
		{
			// Going from int to Constants and back to an index yields the same entry as
			// objects[i].
			ObjectStore current = ObjectStore.get(ObjectStore.getConstant(i));
			
			if (AGBasicString.compareStrings(stringIDStore,  current.stringIDStore))
				object = current;
		}
		
		return object;
	}
	
	/**
	 * Same scan as getByID, but on the second identifier. Every entry in the table passes null for
	 * that field, so the result depends on how compareStrings treats null.
	 */
	public static ObjectStore getByKTID(String ktplay_stringIDStore)
	{
		ObjectStore object = ObjectStore.get(ObjectStore.Constants.Null);
		
		for (int i=0; i < limit; i++)
		{
			ObjectStore current = ObjectStore.get(ObjectStore.getConstant(i));
			
			if (AGBasicString.compareStrings(ktplay_stringIDStore,  current.ktplay_stringIDStore))
				object = current;
		}
		
		return object;
	}
	
	public static void procesarCompra(String ID, boolean correct)
	{
		
	}
}
