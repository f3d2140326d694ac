/*
 * Declares the game's sound table: each constant of Constants gets a GMSound built with its id, a
 * sound name and a pool size, all handed to AGSound. Lookups turn an id back into a table entry by
 * subtracting AGSound.limit, so the table order and the enum order must match.
 */
package NorleTix;

import AGEnumerations.AGSound;

public class GMSound extends AGSound {

    /**
     * Equals the number of game sounds, 16, since LIMIT's value is its ordinal plus AGSound.limit.
     */
    public  static final int limit=GMSound.Constants.LIMIT.value-AGSound.limit;

    /**
     * Each row's constant must sit at the same position as in Constants; the third argument is
     * passed to AGSound as poolSize.
     */
    public static GMSound[] gameSounds =new GMSound[]{
            new GMSound(Constants.BombExplode.value            , "bomb_explode"            , 6 ),
            new GMSound(Constants.BubbleBounce.value           , "bubble_bounce"           , 5 ),
            new GMSound(Constants.BubbleChange.value           , "bubble_change"           , 5 ),
            new GMSound(Constants.BubblePopMulti.value	        , "bubble_pop_multi"        , 5 ),
            new GMSound(Constants.BubblePopSingle.value        , "bubble_pop_single"       , 25 ),
            new GMSound(Constants.BubbleThrow.value            , "bubble_throw"            , 6 ),
            new GMSound(Constants.BubbleTouch.value            , "bubble_touch"            , 8 ),
            new GMSound(Constants.ElectricBubble.value         , "electric_bubble"         , 7 ),
            new GMSound(Constants.IceBreak.value               , "ice_break"               , 10 ),
            new GMSound(Constants.Play.value                   , "play"                    , 5 ),
            new GMSound(Constants.RainbowBubble.value          , "rainbow_bubble"          , 12 ),
            new GMSound(Constants.SelectPlanet.value           , "select_planet"           , 5 ),
            new GMSound(Constants.SelectStage.value            , "select_stage"            , 5 ),
            new GMSound(Constants.Win.value                    , "win"                     , 2 ),
            new GMSound(Constants.Lose.value                   , "lose"                    , 2 ),
            new GMSound(Constants.PopCoinBonus.value           , "pop_coin_bonus"          , 7 ),
    };

    public GMSound(int id, String soundPath, int poolSize) {
        super(id, soundPath, poolSize);
    }

    @Override
    public void release() {super.release();}

    public static GMSound get(GMSound.Constants gameSound) {
        // Example: BombExplode has value AGSound.limit and yields index 0; LIMIT yields 16 and
        // throws ArrayIndexOutOfBoundsException.
        return gameSounds[gameSound.value- AGSound.limit];
    }

    public static GMSound getByNum(int gameSoundNum) {
        // Numbers outside AGSound.limit up to LIMIT.value minus one throw
        // ArrayIndexOutOfBoundsException.
        return gameSounds[gameSoundNum - AGSound.limit];
    }

    public enum Constants {

        BombExplode,
        BubbleBounce,
        BubbleChange,
        BubblePopMulti,
        BubblePopSingle,
        BubbleThrow,
        BubbleTouch,
        ElectricBubble,
        IceBreak,
        Play,
        RainbowBubble,
        SelectPlanet,
        SelectStage,
        Win,
        Lose,
        PopCoinBonus,
        LIMIT;

        /**
         * Ids start at AGSound.limit, continuing the base numbering.
         */
        public int value = this.ordinal() +AGSound.limit;
    }
}
