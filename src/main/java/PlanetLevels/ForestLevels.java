package PlanetLevels;

/** The normal pack's levels. */
public class ForestLevels extends PlanetLevels_2 {

    private static final Layout[] LAYOUTS = {
        // Level 1: two rows of three colours in same-coloured pairs, won in a few shots; one
        // bubble hangs from the middle pair, so the level's first (blue) shot drops it.
        new Layout("Moves", 3, 10, 20, 40, 80, 120, 0f, 3,
            1, 1, 2, 2, 3, 3, 1, 1, 2, 2,
            1, 1, 2, 2, 3, 3, 1, 1, 2, 2,
            0, 0, 0, 0, 1, 0, 0, 0, 0, 0),
        // Level 2: one colour under a Steel roof. Cells that react when a shot lands beside them:
        // MoveDown, InverseControls, GlassIce, chained and frozen bubbles, a frozen Steel, Glass,
        // Barro and an ArcoIris. Five moves: the ArcoIris's lightning comes before the last.
        new Layout("Moves", 3, 10, 5, 40, 80, 120, 0f, 1,
            9, 9, 9, 9, 9, 9, 9, 9, 9, 9,
            11, 0, 21, 0, 22, 0, 501, 601, 609, 0,
            0, 0, 0, 0, 0, 10, 0, 26, 27, 0),
        // Level 3: a row of one colour; below it hang Steel, the cells no shot reacts to
        // (MultiColor, BallBomb, BallOfTime, BallDoubleLight, BallExpandTime, BallExpandTimeBig,
        // BallOfFire) and a Random.
        new Layout("Rescue", 2, 10, 30, 150, 300, 450, 0f, 1,
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
            9, 12, 13, 15, 16, 18, 19, 23, 25, 0),
        new Layout("Time", 0, 10, 0, 200, 400, 600, 60f, 4),
        new Layout("Guardian", 4, 11, 0, 200, 400, 600, 8f, 5,
            1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 1,
            2, 2, 3, 3, 4, 4, 5, 5, 1, 1, 2,
            3, 17, 3, 4, 20, 4, 5, 25, 5, 1, 2,
            28, 28, 0, 25, 25, 0, 17, 0, 20, 20, 0),
        // Level 6: two colours. Metal and a BallThunder hang from the top row; Steel holds a
        // Double between one bubble of each colour.
        new Layout("Miner", 3, 10, 35, 150, 300, 450, 0f, 2,
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
            0, 0, 0, 0, 24, 14, 9, 9, 9, 0,
            0, 0, 0, 0, 0, 0, 1, 28, 2, 0),
    };

    public ForestLevels() {
        super(LAYOUTS);
    }
}
