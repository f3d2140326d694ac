/*
 * Numbers game statistics after AGGameStatistics.limit, and get and getByValue subtract that
 * offset to index statistics. With only LIMIT declared, limit is 0 and statistics is empty, so
 * every lookup throws.
 */
package NorleTix;

import AlveVan.AGGameStatistics;

public class GMGameStatistics extends AGGameStatistics {
	public GMGameStatistics(int value, String key,String descriptionID) {
		super(value, key,descriptionID);
	}
	
	//TODO:put statistics here
	public enum Constants {
		LIMIT;
		public int value = ordinal() + AGGameStatistics.limit;
	}

	public static final int limit = Constants.LIMIT.value
			- AGGameStatistics.limit;

	public static GMGameStatistics get(Constants value) {
		return statistics[value.value - AGGameStatistics.limit];
	}

	public static GMGameStatistics getByValue(int val) {
		return statistics[val - AGGameStatistics.limit];
	}
	public static GMGameStatistics[] statistics= {};
}
