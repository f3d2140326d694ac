/*
 * Adds three music tracks after AGMusic's own. Constants values start at AGMusic.limit, and get
 * and getByValue subtract that offset to index gameMusic, so limit is 3. gameMusic entries must
 * stay in Constants order for that indexing to reach the right track.
 */
package NorleTix;

import AGEnumerations.AGMusic;

import net.ZalveRia.bubbleshooter3.R;

public class GMMusic extends AGMusic {
	public static final int limit = Constants.LIMIT
			.value - AGMusic.limit;

	public static GMMusic[] gameMusic = {
		new GMMusic(Constants.HurryUp.value,"hurry_up",true,R.raw.hurry_up),
		new GMMusic(Constants.GameLoop.value,"game_loop",true,R.raw.game_loop),
		new GMMusic(Constants.CoinsBonus.value,"coins_bonus_loop",true,R.raw.coins_bonus_loop),
	};

	public GMMusic(int key, String savingString, boolean loopMusic, int resource) {
		super(key, savingString, loopMusic, resource);
	}
	
	public enum Constants {
		HurryUp,
		GameLoop,
		CoinsBonus,
		LIMIT;
		public int value = ordinal() + AGMusic.limit;
	}

	public static GMMusic get(Constants value) {
		return gameMusic[value.value - AGMusic.limit];
	}

	public static GMMusic getByValue(int val) {
		return gameMusic[val - AGMusic.limit];
	}
}
