/*
 * Holds the font styles in an array indexed by Constants.value; each entry gives a family name, a
 * size and further numeric parameters.
 */
package NorleTix;

import AGEnumerations.AGFontStyle;

public class GMFont {
	public enum Constants{
		Foo,
		Helvetica,
		LIMIT;
		public int value = ordinal();
	}
	public static AGFontStyle[] fonts = {
		new AGFontStyle(Constants.Foo.value,"Poetsen One",34,1f,0.215f,0.325f,-8.5f,-0.5f),
		new AGFontStyle(Constants.Helvetica.value,"VAGRoundedStd-Bold",29,1f,0.215f,0.325f,-8.5f,-0.5f),
		new AGFontStyle(Constants.LIMIT.value,"",0,1f,0.215f,0.215f,-6.5f,-0.5f)
	};
}
