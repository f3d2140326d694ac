/*
 * Declares the missions as a Constants enum and a parallel AGMission array whose entries take each
 * constant's value as their first argument.
 */
package NorleTix;

import AGEnumerations.AGObjectStoreType;

import AGMissions.AGMission;

public class GMMissions {
	/**
	 * Ordinals serve as the mission ids. The array lists its entries in this same order, so entry
	 * i carries id i, and the two must change together.
	 */
	public enum Constants {
		InviteFriends,
		Get10Stars,
		Get30Stars,
		Get100Stars,
		Get180Stars,
		Get360Stars,
		FirePlanetLevel19Score17500,
		UnlockIcePlanet,
		UnlockDesertPlanet,
		IcePlanetLevel12Score12500,
		FireMaster,
		IceMaster,
		SandMaster,
		LIMIT;
		public int value = ordinal();
	}
	/**
	 * Each entry gives an id, a save key, a long, title and text language keys, an int amount,
	 * SecondaryCurrency, false and three zeros. The long matches the number in the constant's name
	 * where there is one: 10, 30, 100, 180 and 360 for the star missions, and 17500 and 12500 for
	 * the two level-score missions. The invite and unlock missions use 1, and the three master
	 * missions use 90.
	 */
	public static AGMission[] missions = {
		new AGMission(Constants.InviteFriends.value, "InviteFriendsKey", 1L, "InviteFriendsTitle", "InviteFriendsText", 10,AGObjectStoreType.SecondaryCurrency,false,0,0,0),
		new AGMission(Constants.Get10Stars.value, "Get10StarsKey", 10L, "FirstStepsTitle", "FirstStepsText", 5,AGObjectStoreType.SecondaryCurrency,false,0,0,0),
		new AGMission(Constants.Get30Stars.value, "Get30StarsKey", 30L, "LearningTitle", "LearningText", 10,AGObjectStoreType.SecondaryCurrency,false,0,0,0),
		new AGMission(Constants.Get100Stars.value, "Get100StarsKey", 100L, "GalaxyExplorerTitle", "GalaxyExplorerText", 20,AGObjectStoreType.SecondaryCurrency,false,0,0,0),
		new AGMission(Constants.Get180Stars.value, "Get180StarsKey", 180L, "BubblesMoreBubblesTitle", "BubblesMoreBubblesText", 40,AGObjectStoreType.SecondaryCurrency,false,0,0,0),
		new AGMission(Constants.Get360Stars.value, "Get360StarsKey", 360L, "MasterOfBubblesTitle", "MasterOfBubblesText", 60,AGObjectStoreType.SecondaryCurrency,false,0,0,0),
		new AGMission(Constants.FirePlanetLevel19Score17500.value, "FirePlanetLevel19Score17500Key", 17500L, "HardLevelTitle", "HardLevelText", 20,AGObjectStoreType.SecondaryCurrency,false,0,0,0),
		new AGMission(Constants.UnlockIcePlanet.value, "UnlockIcePlanetKey", 1L, "IcePlanetTitle", "IcePlanetText",12,AGObjectStoreType.SecondaryCurrency,false,0,0,0),
		new AGMission(Constants.UnlockDesertPlanet.value, "UnlockDesertPlanetKey", 1L, "DesertPlanetTitle", "DesertPlanetText",20,AGObjectStoreType.SecondaryCurrency,false,0,0,0),
		new AGMission(Constants.IcePlanetLevel12Score12500.value, "IcePlanetLevel12Score12500Key", 12500L, "MasterOfTimeTitle", "MasterOfTimeText",20,AGObjectStoreType.SecondaryCurrency,false,0,0,0),
		new AGMission(Constants.FireMaster.value, "FireMasterKey", 90L, "MasterOfFireTitle", "MasterOfFireText",20,AGObjectStoreType.SecondaryCurrency,false,0,0,0),
		new AGMission(Constants.IceMaster.value, "IceMasterKey", 90L, "MasterOfIceTitle", "MasterOfIceText",35,AGObjectStoreType.SecondaryCurrency,false,0,0,0),
		new AGMission(Constants.SandMaster.value, "SandMasterKey", 90L, "MasterOfSandTitle", "MasterOfSandText",50,AGObjectStoreType.SecondaryCurrency,false,0,0,0),
	};
}
