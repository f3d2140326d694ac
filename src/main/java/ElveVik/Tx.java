/*
 * Holds image regions as public static fields, built during class initialisation. Most are single
 * AG2DRectTexture rectangles; a few are plain arrays of them, and the rest wrap a grid of pieces
 * in an AG2DRectTexturesArray built from the array declared just above. Java runs these
 * initialisers top to bottom, so each wrapper reads its pieces after they exist. Every rectangle
 * passes a 1024 x 1024 atlas size but names no atlas image, and many overlap, so which image a
 * field belongs to is not recorded here. No field is final, so any code can reassign one and every
 * later reader sees it.
 */
package ElveVik;

import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DRectTexturesArray;

// Regions of the texture atlases: x, y, width, height, atlas width, atlas height.
public class Tx {
    public static AG2DRectTexture textureIconLives5 = AG2DRectTexture.AG2DRectTextureMake(0, 0, 0, 0, 1024, 1024);
    public static AG2DRectTexture textureIconLives8 = AG2DRectTexture.AG2DRectTextureMake(0, 0, 0, 0, 1024, 1024);
    /**
     * The texturePrimary_currency sizes don't grow in step with their names: little is 59 x 62,
     * medium 61 x 59, big 61 x 66 and huge 77 x 67, so medium is shorter than little. Code that
     * lines these four up has to take each field's own width and height rather than assume a fixed
     * step between sizes.
     */
    public static AG2DRectTexture texturePrimary_currency_little = AG2DRectTexture.AG2DRectTextureMake(782, 127, 59, 62, 1024, 1024);
    public static AG2DRectTexture texturePrimary_currency_medium = AG2DRectTexture.AG2DRectTextureMake(560, 243, 61, 59, 1024, 1024);
    public static AG2DRectTexture texturePrimary_currency_big = AG2DRectTexture.AG2DRectTextureMake(698, 225, 61, 66, 1024, 1024);
    public static AG2DRectTexture texturePrimary_currency_huge = AG2DRectTexture.AG2DRectTextureMake(621, 271, 77, 67, 1024, 1024);

    public static AG2DRectTexture missionsBook = AG2DRectTexture.AG2DRectTextureMake(330, 540, 59, 63, 1024, 1024);

    /**
     * ratonBase and ratonBrazo share the row y 490 but aren't neighbours: ratonBase ends at x 584
     * (495 + 89) while ratonBrazo starts at 666, and their heights differ (105 against 70).
     */
    public static AG2DRectTexture ratonBase = AG2DRectTexture.AG2DRectTextureMake(495, 490, 89, 105, 1024, 1024);
    public static AG2DRectTexture ratonBrazo = AG2DRectTexture.AG2DRectTextureMake(666, 490, 46, 70, 1024, 1024);

    /**
     * The three main-menu buttons are 52 x 52 squares in the x 0 column, at y 760, 813 and 865.
     * textureIconYellowStar, declared further down, ends exactly where greenButtonMainMenu begins
     * (706 + 54 = 760).
     */
    public static AG2DRectTexture greenButtonMainMenu = AG2DRectTexture.AG2DRectTextureMake(0, 760, 52, 52, 1024, 1024);
    public static AG2DRectTexture redButtonMainMenu = AG2DRectTexture.AG2DRectTextureMake(0, 813, 52, 52, 1024, 1024);
    public static AG2DRectTexture blueButtonMainMenu = AG2DRectTexture.AG2DRectTextureMake(0, 865, 52, 52, 1024, 1024);

    public static AG2DRectTexture candadoRojo = AG2DRectTexture.AG2DRectTextureMake(100, 760, 21, 23, 1024, 1024);

    public static AG2DRectTexture degradadoNegro = AG2DRectTexture.AG2DRectTextureMake(52, 824, 89, 25, 1024, 1024);

    /**
     * closeButtonMenu and previousButtonMenu are equal 45 x 45 squares in the x 409 column;
     * previousButtonMenu starts at y 45, right where closeButtonMenu ends (0 + 45), so the two
     * rectangles differ only in y.
     */
    public static AG2DRectTexture closeButtonMenu = AG2DRectTexture.AG2DRectTextureMake(409, 0, 45, 45, 1024, 1024);

    public static AG2DRectTexture previousButtonMenu = AG2DRectTexture.AG2DRectTextureMake(409, 45, 45, 45, 1024, 1024);

    /**
     * ribeteRojoCentro lies inside ribeteRojoLateral rather than beside it: the lateral piece
     * covers x 454 to 521 (454 + 67), and the centre piece is the 3-pixel column from 516 to 519
     * at the same y 0 and height 87.
     */
    public static AG2DRectTexture ribeteRojoLateral = AG2DRectTexture.AG2DRectTextureMake(454, 0, 67, 87, 1024, 1024);
    public static AG2DRectTexture ribeteRojoCentro = AG2DRectTexture.AG2DRectTextureMake(516, 0, 3, 87, 1024, 1024);

    /**
     * baseAzulCompuesta, iForInfo and the baseCombinaConDifuminadoTx grid further down all start
     * on row y 637, left to right: baseAzulCompuesta covers x 0 to 247, iForInfo 248 to 262 (248 +
     * 14), and the grid begins at x 262.
     */
    public static AG2DRectTexture baseAzulCompuesta = AG2DRectTexture.AG2DRectTextureMake(0, 637, 247, 66, 1024, 1024);

    public static AG2DRectTexture iForInfo = AG2DRectTexture.AG2DRectTextureMake(248, 637, 14, 32, 1024, 1024);

    public static AG2DRectTexture ratonEnCirculo = AG2DRectTexture.AG2DRectTextureMake(53, 850, 117, 111, 1024, 1024);

    public static AG2DRectTexture flechaVerde = AG2DRectTexture.AG2DRectTextureMake(0, 917, 31, 38, 1024, 1024);

    /**
     * toboganTrasero and toboganFrontal share the x 429 column, one pixel right of
     * toboganCentral's edge (330 + 98 = 428); toboganFrontal starts at y 544, exactly where
     * toboganTrasero ends (465 + 79).
     */
    public static AG2DRectTexture toboganCentral = AG2DRectTexture.AG2DRectTextureMake(330, 465, 98, 186, 1024, 1024);
    public static AG2DRectTexture toboganFrontal = AG2DRectTexture.AG2DRectTextureMake(429, 544, 36, 27, 1024, 1024);
    public static AG2DRectTexture toboganTrasero = AG2DRectTexture.AG2DRectTextureMake(429, 465, 62, 79, 1024, 1024);

    public static AG2DRectTexture textureIconBlueSquare = AG2DRectTexture.AG2DRectTextureMake(775, 668, 62, 60, 1024, 1024);
    public static AG2DRectTexture textureIconYellowStar = AG2DRectTexture.AG2DRectTextureMake(0, 706, 54, 54, 1024, 1024);

    public static AG2DRectTexture textureIconCandadoGris = AG2DRectTexture.AG2DRectTextureMake(190, 827, 34, 45, 1024, 1024);
    public static AG2DRectTexture textureIconGreyStar = AG2DRectTexture.AG2DRectTextureMake(224, 736, 55, 54, 1024, 1024);
    /**
     * textureSquareGrey, textureSquareGreen and textureSquareBlueSelected sit side by side on row
     * y 166, all 76 tall: 439 + 61 = 500 and 500 + 60 = 560, so each starts where the one before
     * ends. textureIconStarCenter, further down, starts at the same corner (439, 166) and overlaps
     * all three.
     */
    public static AG2DRectTexture textureSquareGrey = AG2DRectTexture.AG2DRectTextureMake(439, 166, 61, 76, 1024, 1024);
    public static AG2DRectTexture textureSquareGreen = AG2DRectTexture.AG2DRectTextureMake(500, 166, 60, 76, 1024, 1024);
    public static AG2DRectTexture textureSquareBlueSelected = AG2DRectTexture.AG2DRectTextureMake(560, 166, 60, 76, 1024, 1024);
    public static AG2DRectTexture textureRayoGris = AG2DRectTexture.AG2DRectTextureMake(280, 736, 27, 44, 1024, 1024);
    /**
     * The blue icons stack in the x 326 column with no gaps: textureIconInterroganteAzul runs from
     * 790 to 841 (790 + 51), textureIconPlayAzul from 841 to 880, textureIconOptionsAzul from 880
     * to 920, and txRestartIconBlue, further down, starts at 920.
     */
    public static AG2DRectTexture textureIconInterroganteAzul = AG2DRectTexture.AG2DRectTextureMake(326, 790, 25, 51, 1024, 1024);
    public static AG2DRectTexture textureIconPlayAzul = AG2DRectTexture.AG2DRectTextureMake(326, 841, 32, 39, 1024, 1024);
    public static AG2DRectTexture textureIconOptionsAzul = AG2DRectTexture.AG2DRectTextureMake(326, 880, 39, 40, 1024, 1024);
    public static AG2DRectTexture textureIconBarraMenuAzul = AG2DRectTexture.AG2DRectTextureMake(121, 735, 48, 11, 1024, 1024);
    public static AG2DRectTexture textureFlechaNaranja = AG2DRectTexture.AG2DRectTextureMake(365, 863, 55, 57, 1024, 1024);
    /**
     * The five bar bases are 18 x 223 strips on row y 681, spread from x 464 to 555 (537 + 18).
     * txBaseSuperiorBarra sits just left of them (445 + 19 = 464) with the same top edge but only
     * 20 pixels tall.
     */
    public static AG2DRectTexture txBaseBarraGris = AG2DRectTexture.AG2DRectTextureMake(464, 681, 18, 223, 1024, 1024);
    public static AG2DRectTexture txBaseBarraAzul = AG2DRectTexture.AG2DRectTextureMake(482, 681, 18, 223, 1024, 1024);
    public static AG2DRectTexture txBaseBarraAmarilla = AG2DRectTexture.AG2DRectTextureMake(501, 681, 18, 223, 1024, 1024);
    public static AG2DRectTexture txBaseBarraLila = AG2DRectTexture.AG2DRectTextureMake(519, 681, 18, 223, 1024, 1024);
    public static AG2DRectTexture txBaseBarraVerde = AG2DRectTexture.AG2DRectTextureMake(537, 681, 18, 223, 1024, 1024);
    public static AG2DRectTexture txBaseSuperiorBarra = AG2DRectTexture.AG2DRectTextureMake(445, 681, 19, 20, 1024, 1024);
    /**
     * The two clouds share a right edge at x 567 (421 + 146 and 459 + 108), and txNubePeque starts
     * at y 954, right where txNubeGrande ends (905 + 49).
     */
    public static AG2DRectTexture txNubePeque = AG2DRectTexture.AG2DRectTextureMake(459, 954, 108, 47, 1024, 1024);
    public static AG2DRectTexture txNubeGrande = AG2DRectTexture.AG2DRectTextureMake(421, 905, 146, 49, 1024, 1024);
    /**
     * txLittleCoinBonus and txLittleFlechaAzul are 15 x 15 tiles stacked at x 448: the first
     * starts at y 701, where txBaseSuperiorBarra ends (681 + 20), and the second at 716 (701 +
     * 15). txLittleTimer follows below at y 732, three pixels further right.
     */
    public static AG2DRectTexture txLittleCoinBonus = AG2DRectTexture.AG2DRectTextureMake(448, 701, 15, 15, 1024, 1024);
    public static AG2DRectTexture txLittleFlechaAzul = AG2DRectTexture.AG2DRectTextureMake(448, 716, 15, 15, 1024, 1024);
    public static AG2DRectTexture txLittleTimer = AG2DRectTexture.AG2DRectTextureMake(451, 732, 12, 17, 1024, 1024);
    public static AG2DRectTexture txCyanSquare = AG2DRectTexture.AG2DRectTextureMake(358, 796, 67, 66, 1024, 1024);
    /**
     * The eight blind regions form a two-column grid, x 358 (34 wide) and x 392 (33 wide, since
     * 358 + 34 = 392), with rows at y 665, 699, 731 and 763; the two cells of each row share a
     * height (34, 31, 32 and 33). txCyanSquare, just above, starts directly under the bottom-left
     * cell (763 + 33 = 796).
     */
    public static AG2DRectTexture txRedBlind = AG2DRectTexture.AG2DRectTextureMake(392, 665, 33, 34, 1024, 1024);
    public static AG2DRectTexture txYellowBlind = AG2DRectTexture.AG2DRectTextureMake(358, 699, 34, 31, 1024, 1024);
    public static AG2DRectTexture txBlueBlind = AG2DRectTexture.AG2DRectTextureMake(358, 763, 34, 33, 1024, 1024);
    public static AG2DRectTexture txCyanBlind = AG2DRectTexture.AG2DRectTextureMake(392, 763, 33, 33, 1024, 1024);
    public static AG2DRectTexture txGreenBlind = AG2DRectTexture.AG2DRectTextureMake(358, 665, 34, 34, 1024, 1024);
    public static AG2DRectTexture txBlackBlind = AG2DRectTexture.AG2DRectTextureMake(392, 731, 33, 32, 1024, 1024);
    public static AG2DRectTexture txPinkBlind = AG2DRectTexture.AG2DRectTextureMake(392, 699, 33, 31, 1024, 1024);
    public static AG2DRectTexture txOrangeBlind = AG2DRectTexture.AG2DRectTextureMake(358, 731, 34, 32, 1024, 1024);
    public static AG2DRectTexture txRestartIconBlue = AG2DRectTexture.AG2DRectTextureMake(326, 920, 39, 42, 1024, 1024);

    /**
     * The four horizontal bars are 135 x 29 strips at x 188, but the field order is not
     * top-to-bottom: yellow (481) sits directly above blue (481 + 29 = 510), and lila (578)
     * directly above green (578 + 29 = 607).
     */
    public static AG2DRectTexture txHorizontalBarBlue = AG2DRectTexture.AG2DRectTextureMake(188, 510, 135, 29, 1024, 1024);
    public static AG2DRectTexture txHorizontalBarYellow = AG2DRectTexture.AG2DRectTextureMake(188, 481, 135, 29, 1024, 1024);
    public static AG2DRectTexture txHorizontalBarLila = AG2DRectTexture.AG2DRectTextureMake(188, 578, 135, 29, 1024, 1024);
    public static AG2DRectTexture txHorizontalBarGreen = AG2DRectTexture.AG2DRectTextureMake(188, 607, 135, 29, 1024, 1024);

    /**
     * txStorePieceIzquierda's right edge is x 175 (130 + 45) and its bottom is the atlas's last
     * row (965 + 59 = 1024); the two txStorePieceSuperior regions further down end on that same x
     * 175.
     */
    public static AG2DRectTexture txStorePieceIzquierda = AG2DRectTexture.AG2DRectTextureMake(130, 965, 45, 59, 1024, 1024);
    public static AG2DRectTexture txStoreIconToOpen = AG2DRectTexture.AG2DRectTextureMake(191, 878, 24, 36, 1024, 1024);
    public static AG2DRectTexture txStoreIconToClose = AG2DRectTexture.AG2DRectTextureMake(191, 914, 32, 32, 1024, 1024);
    /**
     * txStorePieceIzquierdaDos starts on a half pixel, x 451.5, so the factory takes fractional
     * coordinates; with width 8 it spans 451.5 to 459.5, and txStorePieceIzquierdaDosExtension
     * (453 to 462, same y 749) overlaps it.
     */
    public static AG2DRectTexture txStorePieceIzquierdaDos = AG2DRectTexture.AG2DRectTextureMake(451.5f, 749, 8, 139, 1024, 1024);
    public static AG2DRectTexture txStorePieceTitle = AG2DRectTexture.AG2DRectTextureMake(516, 450, 204, 36, 1024, 1024);
    /**
     * txStorePieceRelleno and txStorePieceIzquierdaDos start at different heights but end on the
     * same row: 767 + 121 = 749 + 139 = 888.
     */
    public static AG2DRectTexture txStorePieceRelleno = AG2DRectTexture.AG2DRectTextureMake(433, 767, 15, 121, 1024, 1024);
    public static AG2DRectTexture txStorePieceIzquierdaDosExtension = AG2DRectTexture.AG2DRectTextureMake(453, 749, 9, 91, 1024, 1024);
    /**
     * Both txStorePieceSuperior regions share y 971, height 30 and the right edge x 175 (140 + 35
     * = 158 + 17), so txStorePieceSuperiorRecta is exactly the right-hand 17 columns of
     * txStorePieceSuperiorRedondeada.
     */
    public static AG2DRectTexture txStorePieceSuperiorRedondeada = AG2DRectTexture.AG2DRectTextureMake(140, 971, 35, 30, 1024, 1024);
    public static AG2DRectTexture txStorePieceSuperiorRecta = AG2DRectTexture.AG2DRectTextureMake(158, 971, 17, 30, 1024, 1024);
    public static AG2DRectTexture txStorePieceTitleRelleno = AG2DRectTexture.AG2DRectTextureMake(698, 468, 23, 17, 1024, 1024);

    public static AG2DRectTexture txParticleRomboCyan = AG2DRectTexture.AG2DRectTextureMake(205, 962, 16, 27, 1024, 1024);
    /**
     * Every txBall region is a 50 x 50 cell, the same size as the textureBall regions further
     * down, so any of them fills the same on-screen box at the same scale.
     */
    public static AG2DRectTexture txBallCristal = AG2DRectTexture.AG2DRectTextureMake(323, 962, 50, 50, 1024, 1024);
    /**
     * txBallDownRow, txBallTimeInLevelGame, txBallGlassIce and txBallInverseControls form a
     * two-by-two block of 50 x 50 cells from (924, 622) to (1024, 722); its right column ends on
     * the atlas's right edge (974 + 50 = 1024).
     */
    public static AG2DRectTexture txBallDownRow = AG2DRectTexture.AG2DRectTextureMake(924, 622, 50, 50, 1024, 1024);
    public static AG2DRectTexture txBallTimeInLevelGame = AG2DRectTexture.AG2DRectTextureMake(974, 622, 50, 50, 1024, 1024);
    /**
     * txBallCoinBonus, txBallTimeInGame and txBallDoubleLight stack in the x 275 column at y 790,
     * 840 and 890, each 50 below the last.
     */
    public static AG2DRectTexture txBallDoubleLight = AG2DRectTexture.AG2DRectTextureMake(275, 890, 50, 50, 1024, 1024);
    public static AG2DRectTexture txBallCoinBonus = AG2DRectTexture.AG2DRectTextureMake(275, 790, 50, 50, 1024, 1024);
    public static AG2DRectTexture txBallTime = AG2DRectTexture.AG2DRectTextureMake(617, 823, 50, 50, 1024, 1024);
    public static AG2DRectTexture txBallTime1Second = AG2DRectTexture.AG2DRectTextureMake(717, 723, 50, 50, 1024, 1024);

    /**
     * txBallTimeBig shares the x 225 column with textureBallThunder and textureBallExplosive
     * further down, at y 790, 890 and 940.
     */
    public static AG2DRectTexture txBallTimeBig = AG2DRectTexture.AG2DRectTextureMake(225, 790, 50, 50, 1024, 1024);
    public static AG2DRectTexture txBallTimeInGame = AG2DRectTexture.AG2DRectTextureMake(275, 840, 50, 50, 1024, 1024);
    public static AG2DRectTexture txBallInverseControls = AG2DRectTexture.AG2DRectTextureMake(974, 672, 50, 50, 1024, 1024);
    public static AG2DRectTexture txBallGlassIce = AG2DRectTexture.AG2DRectTextureMake(924, 672, 50, 50, 1024, 1024);


    public static AG2DRectTexture textureBallMetal = AG2DRectTexture.AG2DRectTextureMake(567, 924, 50, 50, 1024, 1024);
    /**
     * textureBarro and textureBallArcoiris are the same rectangles as the first two entries of
     * textureTreasuresBubbles: the cells at x 617 and 667 on row y 774.
     */
    public static AG2DRectTexture textureBarro = AG2DRectTexture.AG2DRectTextureMake(617, 774, 50, 50, 1024, 1024);
    public static AG2DRectTexture textureBallArcoiris = AG2DRectTexture.AG2DRectTextureMake(667, 774, 50, 50, 1024, 1024);


    /**
     * textureDoubleBubble is a 6-pixel-wide strip that reaches the atlas's last row (973 + 51 =
     * 1024).
     */
    public static AG2DRectTexture textureDoubleBubble = AG2DRectTexture.AG2DRectTextureMake(780, 973, 6, 51, 1024, 1024);


    /**
     * The five coin frames share row y 307 and height 39 and abut left to right (418 + 41 = 459,
     * 459 + 32 = 491, 491 + 28 = 519, 519 + 20 = 539) while their widths shrink from 41 to 14.
     */
    public static AG2DRectTexture txCoinAnim1 = AG2DRectTexture.AG2DRectTextureMake(418, 307, 41, 39, 1024, 1024);
    public static AG2DRectTexture txCoinAnim2 = AG2DRectTexture.AG2DRectTextureMake(459, 307, 32, 39, 1024, 1024);
    public static AG2DRectTexture txCoinAnim3 = AG2DRectTexture.AG2DRectTextureMake(491, 307, 28, 39, 1024, 1024);
    public static AG2DRectTexture txCoinAnim4 = AG2DRectTexture.AG2DRectTextureMake(519, 307, 20, 39, 1024, 1024);
    public static AG2DRectTexture txCoinAnim5 = AG2DRectTexture.AG2DRectTextureMake(539, 307, 14, 39, 1024, 1024);

    /**
     * txStarBlue, txStarYellow and textureStar4 further down are 28 x 28 squares stacked in the x
     * 802 column with no gaps: 817 + 28 = 845 and 845 + 28 = 873.
     */
    public static AG2DRectTexture txStarYellow = AG2DRectTexture.AG2DRectTextureMake(802, 845, 28, 28, 1024, 1024);
    public static AG2DRectTexture txStarBlue = AG2DRectTexture.AG2DRectTextureMake(802, 817, 28, 28, 1024, 1024);


    /**
     * textureParticleStandard starts a run along row y 0: it ends at x 171 (150 + 21), where
     * textureStarPoint begins; textureStarPoint ends at 185, where textureStar4Points begins, and
     * that ends at 213, where textureStar8Points begins.
     */
    public static AG2DRectTexture textureParticleStandard = AG2DRectTexture.AG2DRectTextureMake(150, 0, 21, 21, 1024, 1024);
    /**
     * textureIconStarCenterHueca sits directly under textureIconStarCenter with the same x and
     * width (166 + 93 = 259), and textureIconStarLateralHueca starts where it ends (439 + 97 =
     * 536).
     */
    public static AG2DRectTexture textureIconStarCenter = AG2DRectTexture.AG2DRectTextureMake(439, 166, 97, 93, 1024, 1024);
    public static AG2DRectTexture textureIconStarLateral = AG2DRectTexture.AG2DRectTextureMake(539, 166, 80, 93, 1024, 1024);
    public static AG2DRectTexture textureIconStarLateralIzquierda = AG2DRectTexture.AG2DRectTextureMake(517, 530, 80, 81, 1024, 1024);
    public static AG2DRectTexture textureIconStarCenterHueca = AG2DRectTexture.AG2DRectTextureMake(439, 259, 97, 92, 1024, 1024);
    public static AG2DRectTexture textureIconStarLateralHueca = AG2DRectTexture.AG2DRectTextureMake(536, 259, 85, 92, 1024, 1024);
    public static AG2DRectTexture textureIconLiveBroken = AG2DRectTexture.AG2DRectTextureMake(625, 509, 89, 99, 1024, 1024);
    public static AG2DRectTexture textureIconPositive = AG2DRectTexture.AG2DRectTextureMake(440, 242, 86, 65, 1024, 1024);
    public static AG2DRectTexture textureIconNegative = AG2DRectTexture.AG2DRectTextureMake(491, 619, 62, 62, 1024, 1024);
    public static AG2DRectTexture textureIconCandado = AG2DRectTexture.AG2DRectTextureMake(625, 549, 40, 61, 1024, 1024);
    /**
     * textureIconCandadoPlanetas is exactly the union of the two pieces below it:
     * textureIconCandadoPlanetasCierre covers y 0 to 37 and textureIconCandadoPlanetasBase 37 to
     * 98 (37 + 61), all at x 400 and 76 wide.
     */
    public static AG2DRectTexture textureIconCandadoPlanetas = AG2DRectTexture.AG2DRectTextureMake(400, 0, 76, 98, 1024, 1024);
    public static AG2DRectTexture textureIconCandadoPlanetasBase = AG2DRectTexture.AG2DRectTextureMake(400, 37, 76, 61, 1024, 1024);
    public static AG2DRectTexture textureIconCandadoPlanetasCierre = AG2DRectTexture.AG2DRectTextureMake(400, 0, 76, 37, 1024, 1024);
    public static AG2DRectTexture textureIconStarPlaneta = AG2DRectTexture.AG2DRectTextureMake(586, 0, 77, 73, 1024, 1024);
    public static AG2DRectTexture textureIcon3Rayas = AG2DRectTexture.AG2DRectTextureMake(118, 118, 50, 33, 1024, 1024);
    public static AG2DRectTexture textureIconCarroCompra = AG2DRectTexture.AG2DRectTextureMake(621, 346, 64, 54, 1024, 1024);
    public static AG2DRectTexture textureIconConstruction = AG2DRectTexture.AG2DRectTextureMake(515, 436, 93, 94, 1024, 1024);
    public static AG2DRectTexture textureIconMouseTriste = AG2DRectTexture.AG2DRectTextureMake(555, 637, 215, 135, 1024, 1024);
    public static AG2DRectTexture textureIconMouseFeliz = AG2DRectTexture.AG2DRectTextureMake(608, 401, 96, 107, 1024, 1024);

    /**
     * The four little stars tile a two-by-two block of 22 x 22 cells: columns at x 738 and 760
     * (738 + 22) and rows at y 126 and 148 (126 + 22), with bronze and gold on the top row.
     */
    public static AG2DRectTexture textureIconStarLittleHueca = AG2DRectTexture.AG2DRectTextureMake(738, 148, 22, 22, 1024, 1024);
    public static AG2DRectTexture textureIconStarLittleBronze = AG2DRectTexture.AG2DRectTextureMake(738, 126, 22, 22, 1024, 1024);
    public static AG2DRectTexture textureIconStarLittlePlata = AG2DRectTexture.AG2DRectTextureMake(760, 148, 22, 22, 1024, 1024);
    public static AG2DRectTexture textureIconStarLittleOro = AG2DRectTexture.AG2DRectTextureMake(760, 126, 22, 22, 1024, 1024);

    public static AG2DRectTexture textureIconSobre = AG2DRectTexture.AG2DRectTextureMake(806, 530, 61, 65, 1024, 1024);
    public static AG2DRectTexture textureIconMegacofre = AG2DRectTexture.AG2DRectTextureMake(541, 765, 63, 71, 1024, 1024);
    /**
     * textureIconSpecialOffer reaches the atlas's right edge (924 + 100 = 1024) and ends at y 621,
     * one row above the txBallDownRow block at 622.
     */
    public static AG2DRectTexture textureIconSpecialOffer = AG2DRectTexture.AG2DRectTextureMake(924, 522, 100, 99, 1024, 1024);
    public static AG2DRectTexture textureIconGiftiz = AG2DRectTexture.AG2DRectTextureMake(301, 407, 33, 42, 1024, 1024);
    public static AG2DRectTexture textureIconLiveInsideMail = AG2DRectTexture.AG2DRectTextureMake(0, 928, 26, 34, 1024, 1024);

    public static AG2DRectTexture textureRemoveAds = AG2DRectTexture.AG2DRectTextureMake(356, 143, 54, 53, 1024, 1024);


    /**
     * textureLine is only one pixel tall, so any height it is drawn at comes from scaling that
     * single row.
     */
    public static AG2DRectTexture textureLine = AG2DRectTexture.AG2DRectTextureMake(216, 23, 30, 1, 1024, 1024);
    public static AG2DRectTexture textureCircle = AG2DRectTexture.AG2DRectTextureMake(280, 420, 90, 92, 1024, 1024);

    /**
     * texturePlanetBarOff and texturePlanetBarOn are the same 74 x 58 size in the x 400 column,
     * with On directly below Off (102 + 58 = 160), so the two differ only in y.
     */
    public static AG2DRectTexture texturePlanetBarOff = AG2DRectTexture.AG2DRectTextureMake(400, 102, 74, 58, 1024, 1024);
    public static AG2DRectTexture texturePlanetBarOn = AG2DRectTexture.AG2DRectTextureMake(400, 160, 74, 58, 1024, 1024);
    public static AG2DRectTexture textureMenuSuperior = AG2DRectTexture.AG2DRectTextureMake(285, 106, 260, 60, 1024, 1024);

    /**
     * textureButtonComplexBlueWhiteTx further down slices the area starting at this same corner
     * (50, 0) into nine pieces covering 81 x 82.
     */
    public static AG2DRectTexture textureButtonBlue = AG2DRectTexture.AG2DRectTextureMake(50, 0, 81, 83, 1024, 1024);
    public static AG2DRectTexture textureButtonArrow = AG2DRectTexture.AG2DRectTextureMake(335, 269, 83, 117, 1024, 1024);
    /**
     * textureButtonBooster is 84 x 84, the same size as the block the textureButtonComplexBlueTx
     * pieces tile.
     */
    public static AG2DRectTexture textureButtonBooster = AG2DRectTexture.AG2DRectTextureMake(96, 542, 84, 84, 1024, 1024);
    public static AG2DRectTexture textureMarcoGris = AG2DRectTexture.AG2DRectTextureMake(268, 274, 67, 67, 1024, 1024);

    public static AG2DRectTexture textureStarPoint = AG2DRectTexture.AG2DRectTextureMake(171, 0, 14, 14, 1024, 1024);
    public static AG2DRectTexture textureStar4Points = AG2DRectTexture.AG2DRectTextureMake(185, 0, 28, 27, 1024, 1024);
    public static AG2DRectTexture textureStar8Points = AG2DRectTexture.AG2DRectTextureMake(213, 0, 27, 27, 1024, 1024);

    /**
     * The plain-colour balls fill 50 x 50 cells at x 617, 667 and 717 on rows 874 (black, red,
     * yellow), 924 (green, blue, pink) and 974 (cyan, brown), the last row ending on the atlas's
     * bottom edge (974 + 50 = 1024). textureBallMultiColor takes the 717 column one row up, at
     * 824, and the x 567 column holds ice, steel, metal and toxic.
     */
    public static AG2DRectTexture textureBallBlack = AG2DRectTexture.AG2DRectTextureMake(617, 874, 50, 50, 1024, 1024);
    public static AG2DRectTexture textureBallRed = AG2DRectTexture.AG2DRectTextureMake(667, 874, 50, 50, 1024, 1024);
    public static AG2DRectTexture textureBallYellow = AG2DRectTexture.AG2DRectTextureMake(717, 874, 50, 50, 1024, 1024);
    public static AG2DRectTexture textureBallGreen = AG2DRectTexture.AG2DRectTextureMake(617, 924, 50, 50, 1024, 1024);
    public static AG2DRectTexture textureBallBlue = AG2DRectTexture.AG2DRectTextureMake(667, 924, 50, 50, 1024, 1024);
    public static AG2DRectTexture textureBallPink = AG2DRectTexture.AG2DRectTextureMake(717, 924, 50, 50, 1024, 1024);
    public static AG2DRectTexture textureBallCyan = AG2DRectTexture.AG2DRectTextureMake(617, 974, 50, 50, 1024, 1024);
    public static AG2DRectTexture textureBallBrown = AG2DRectTexture.AG2DRectTextureMake(667, 974, 50, 50, 1024, 1024);
    public static AG2DRectTexture textureBallMultiColor = AG2DRectTexture.AG2DRectTextureMake(717, 824, 50, 50, 1024, 1024);

    public static AG2DRectTexture textureBallExplosive = AG2DRectTexture.AG2DRectTextureMake(225, 940, 50, 50, 1024, 1024);
    public static AG2DRectTexture textureBallSteel = AG2DRectTexture.AG2DRectTextureMake(567, 874, 50, 50, 1024, 1024);
    public static AG2DRectTexture textureBallThunder = AG2DRectTexture.AG2DRectTextureMake(225, 890, 50, 50, 1024, 1024);

    public static AG2DRectTexture textureBallIce = AG2DRectTexture.AG2DRectTextureMake(567, 774, 50, 50, 1024, 1024);
    public static AG2DRectTexture textureBallToxic = AG2DRectTexture.AG2DRectTextureMake(567, 974, 50, 50, 1024, 1024);

    /**
     * textureTimeExtraString names exactly the region of textureBallMetal, (567, 924) at 50 x 50,
     * so from any one atlas image the two give the same pixels.
     */
    public static AG2DRectTexture textureTimeExtraString = AG2DRectTexture.AG2DRectTextureMake(567, 924, 50, 50, 1024, 1024);


    /**
     * The three treasure regions share row y 964 and height 49 and abut left to right: 891 + 47 =
     * 938 and 938 + 41 = 979, ending at 1021.
     */
    public static AG2DRectTexture[] textureTreasures = {
            AG2DRectTexture.AG2DRectTextureMake(891, 964, 47, 49, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(938, 964, 41, 49, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(979, 964, 42, 49, 1024, 1024),
    };

    /**
     * These three cells, at x 617, 667 and 717, continue row y 774 to the right of textureBallIce
     * at 567, each 50 past the last.
     */
    public static AG2DRectTexture[] textureTreasuresBubbles = {
            AG2DRectTexture.AG2DRectTextureMake(617, 774, 50, 50, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(667, 774, 50, 50, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(717, 774, 50, 50, 1024, 1024),
    };

    /**
     * chainedCadena sits directly below chainedCandado in the x 55 column (707 + 21 = 728).
     */
    public static AG2DRectTexture chainedCandado = AG2DRectTexture.AG2DRectTextureMake(55, 707, 16, 21, 1024, 1024);
    public static AG2DRectTexture chainedCadena = AG2DRectTexture.AG2DRectTextureMake(55, 728, 11, 32, 1024, 1024);

    public static AG2DRectTexture freezed = AG2DRectTexture.AG2DRectTextureMake(374, 962, 40, 45, 1024, 1024);

    public static AG2DRectTexture textureButtonEchangeBubbles = AG2DRectTexture.AG2DRectTextureMake(285, 188, 70, 68, 1024, 1024);

    /**
     * textureBarStarOff and textureBarStarOn are the same 148 x 38 size in the x 182 column, with
     * On directly below Off (540 + 38 = 578).
     */
    public static AG2DRectTexture textureBarStarOff = AG2DRectTexture.AG2DRectTextureMake(182, 540, 148, 38, 1024, 1024);
    public static AG2DRectTexture textureBarStarOn = AG2DRectTexture.AG2DRectTextureMake(182, 578, 148, 38, 1024, 1024);

    /**
     * textureBubblesBoxFrontal and textureBubblesBoxBack share the top row y 631 and the width 63
     * but differ in height, 50 against 19.
     */
    public static AG2DRectTexture textureBubblesBoxFrontal = AG2DRectTexture.AG2DRectTextureMake(454, 631, 63, 50, 1024, 1024);
    public static AG2DRectTexture textureBubblesBoxBack = AG2DRectTexture.AG2DRectTextureMake(392, 631, 63, 19, 1024, 1024);

    public static AG2DRectTexture textureExplosionThunder = AG2DRectTexture.AG2DRectTextureMake(969, 911, 55, 52, 1024, 1024);

    public static AG2DRectTexture textureBubbleExplosion = AG2DRectTexture.AG2DRectTextureMake(767, 901, 67, 67, 1024, 1024);

    /**
     * The small points stack in the x 788 column: textureGreen at 836, red at 849 and orange at
     * 862, each 11 tall and 13 apart, then the 14-pixel texturePoint at 874.
     * texturePointLineDirection ends at x 788 (767 + 21), right beside texturePoint on the same
     * row.
     */
    public static AG2DRectTexture textureStarRounded = AG2DRectTexture.AG2DRectTextureMake(857, 874, 34, 33, 1024, 1024);
    public static AG2DRectTexture texturePoint = AG2DRectTexture.AG2DRectTextureMake(788, 874, 14, 14, 1024, 1024);
    public static AG2DRectTexture texturePointOrange = AG2DRectTexture.AG2DRectTextureMake(788, 862, 11, 11, 1024, 1024);
    public static AG2DRectTexture texturePointRed = AG2DRectTexture.AG2DRectTextureMake(788, 849, 11, 11, 1024, 1024);
    public static AG2DRectTexture texturePointGreen = AG2DRectTexture.AG2DRectTextureMake(788, 836, 11, 11, 1024, 1024);
    public static AG2DRectTexture texturePointLineDirection = AG2DRectTexture.AG2DRectTextureMake(767, 874, 21, 21, 1024, 1024);
    public static AG2DRectTexture textureStar4 = AG2DRectTexture.AG2DRectTextureMake(802, 873, 28, 28, 1024, 1024);

    /**
     * textureExplosionBase ends at x 969 (905 + 64), where textureExplosionThunder starts, two
     * rows lower at y 911.
     */
    public static AG2DRectTexture textureExplosionBase = AG2DRectTexture.AG2DRectTextureMake(905, 909, 64, 55, 1024, 1024);

    public static AG2DRectTexture textureExplosion = AG2DRectTexture.AG2DRectTextureMake(861, 749, 63, 63, 1024, 1024);

    public static AG2DRectTexture textureMultiColorExplosion = AG2DRectTexture.AG2DRectTextureMake(856, 911, 50, 50, 1024, 1024);

    /**
     * The three ice-bubble parts end on the same row, y 909 (867 + 42, 870 + 39, 884 + 25), and
     * run left to right with textureBubbleIcePart2 ending at 956 (929 + 27), where
     * textureBubbleIcePart3 starts, and that ending at 997, where textureBubbleIceCopo starts and
     * reaches the atlas's right edge.
     */
    public static AG2DRectTexture textureBubbleIcePart1 = AG2DRectTexture.AG2DRectTextureMake(898, 867, 30, 42, 1024, 1024);
    public static AG2DRectTexture textureBubbleIcePart2 = AG2DRectTexture.AG2DRectTextureMake(929, 870, 27, 39, 1024, 1024);
    public static AG2DRectTexture textureBubbleIcePart3 = AG2DRectTexture.AG2DRectTextureMake(956, 884, 41, 25, 1024, 1024);
    public static AG2DRectTexture textureBubbleIceCopo = AG2DRectTexture.AG2DRectTextureMake(997, 885, 27, 26, 1024, 1024);

    public static AG2DRectTexture textureDestelloThunder = AG2DRectTexture.AG2DRectTextureMake(819, 995, 30, 29, 1024, 1024);

    public static AG2DRectTexture textureNieblaToxica = AG2DRectTexture.AG2DRectTextureMake(861, 812, 61, 54, 1024, 1024);
    public static AG2DRectTexture textureCalavera = AG2DRectTexture.AG2DRectTextureMake(843, 858, 15, 13, 1024, 1024);


    public static AG2DRectTexture textureParticleFog = AG2DRectTexture.AG2DRectTextureMake(1, 983, 40, 41, 1024, 1024);


    /**
     * textureParticleHeiser has a fractional size, 42.5 x 42.5, so it spans y 933 to 975.5.
     */
    public static AG2DRectTexture textureParticleHeiser = AG2DRectTexture.AG2DRectTextureMake(0, 933, 42.5f, 42.5f, 1024, 1024);

    public static AG2DRectTexture textureParticleSmoke = AG2DRectTexture.AG2DRectTextureMake(57, 967, 57, 57, 1024, 1024);
    public static AG2DRectTexture textureParticleSand = AG2DRectTexture.AG2DRectTextureMake(123, 968, 47, 56, 1024, 1024);
    /**
     * textureParticleSand2 has the same 47 x 56 size as textureParticleSand, at a different
     * origin.
     */
    public static AG2DRectTexture textureParticleSand2 = AG2DRectTexture.AG2DRectTextureMake(975, 190, 47, 56, 1024, 1024);

    /**
     * The three textureLucesNavidad regions are the same 53 x 43 size on row y 544, at x 275, 328
     * and 382.
     */
    public static AG2DRectTexture textureLucesNavidad = AG2DRectTexture.AG2DRectTextureMake(275, 544, 53, 43, 1024, 1024);
    public static AG2DRectTexture textureLucesNavidad2 = AG2DRectTexture.AG2DRectTextureMake(328, 544, 53, 43, 1024, 1024);
    public static AG2DRectTexture textureLucesNavidad3 = AG2DRectTexture.AG2DRectTextureMake(382, 544, 53, 43, 1024, 1024);

    public static AG2DRectTexture textureSateliteCamino = AG2DRectTexture.AG2DRectTextureMake(102, 100, 59, 49, 1024, 1024);

    /**
     * The small star regions form two rows at x 0 and about 24: the filled centre and lateral
     * stars on row 745, and the Hueca ones on row 769 (745 + 24). textureStarLateralIzquierda sits
     * lower, at y 794.
     */
    public static AG2DRectTexture textureStarCenter = AG2DRectTexture.AG2DRectTextureMake(0, 745, 25, 24, 1024, 1024);
    public static AG2DRectTexture textureStarLateral = AG2DRectTexture.AG2DRectTextureMake(24, 745, 24, 24, 1024, 1024);
    public static AG2DRectTexture textureStarLateralIzquierda = AG2DRectTexture.AG2DRectTextureMake(24, 794, 24, 22, 1024, 1024);
    public static AG2DRectTexture textureStarCenterHueca = AG2DRectTexture.AG2DRectTextureMake(0, 769, 25, 24, 1024, 1024);
    public static AG2DRectTexture textureStarLateralHueca = AG2DRectTexture.AG2DRectTextureMake(26, 769, 24, 24, 1024, 1024);

    /**
     * The four icons run left to right along rows near y 478: textureIconRescue from x 40 to 101,
     * textureIconMoves from 101 to 165, textureIconGuardian from 166 to 215 and textureIconTime
     * from 215 to 273.
     */
    public static AG2DRectTexture textureIconRescue = AG2DRectTexture.AG2DRectTextureMake(40, 478, 61, 59, 1024, 1024);
    public static AG2DRectTexture textureIconGuardian = AG2DRectTexture.AG2DRectTextureMake(166, 481, 49, 46, 1024, 1024);
    public static AG2DRectTexture textureIconMoves = AG2DRectTexture.AG2DRectTextureMake(101, 498, 64, 44, 1024, 1024);
    public static AG2DRectTexture textureIconTime = AG2DRectTexture.AG2DRectTextureMake(215, 478, 58, 59, 1024, 1024);

    /**
     * textureBaseMenuSuperior, texturePlataforma and textureBaseMenuInferior all start at x 365
     * with width 659, so each reaches the atlas's right edge (365 + 659 = 1024).
     */
    public static AG2DRectTexture textureBaseMenuSuperior = AG2DRectTexture.AG2DRectTextureMake(365, 101, 659, 116, 1024, 1024);
    /**
     * textureBackground covers the whole lower half of the atlas (512 + 512 = 1024, full 1024
     * width), so it overlaps texturePlataforma, which lies within that half.
     */
    public static AG2DRectTexture textureBackground = AG2DRectTexture.AG2DRectTextureMake(0, 512, 1024, 512, 1024, 1024);

    public static AG2DRectTexture texturePlataforma = AG2DRectTexture.AG2DRectTextureMake(365, 893, 659, 130, 1024, 1024);

    public static AG2DRectTexture textureBaseMenuInferior = AG2DRectTexture.AG2DRectTextureMake(365, 0, 659, 112, 1024, 1024);

    public static AG2DRectTexture textureLetreroMadera = AG2DRectTexture.AG2DRectTextureMake(1, 1, 79, 90, 1024, 1024);

    /**
     * textureLimitColumn reaches the atlas's last row (508 + 516 = 1024). The rock pieces stack
     * above it in the x 1 column: textureRockDerecha from 223 to 325,
     * textureRockIzquierdaParteDelantera from 326 to 400, and textureRockIzquierda from 400 to
     * 505.
     */
    public static AG2DRectTexture textureLimitColumn = AG2DRectTexture.AG2DRectTextureMake(1, 508, 79, 516, 1024, 1024);
    public static AG2DRectTexture textureRockDerecha = AG2DRectTexture.AG2DRectTextureMake(1, 223, 91, 102, 1024, 1024);
    public static AG2DRectTexture textureRockIzquierda = AG2DRectTexture.AG2DRectTextureMake(1, 400, 79, 105, 1024, 1024);
    public static AG2DRectTexture textureRockIzquierdaParteDelantera = AG2DRectTexture.AG2DRectTextureMake(1, 326, 79, 74, 1024, 1024);

    /**
     * textureSelectLevelBackground is 640 x 350 from the atlas's top-left corner; the decoration
     * strips further down begin just below it at y 352.
     */
    public static AG2DRectTexture textureSelectLevelBackground = AG2DRectTexture.AG2DRectTextureMake(0, 0, 640, 350, 1024, 1024);

    public static AG2DRectTexture textureSelectLevelDecorationTrasera1_1 = AG2DRectTexture.AG2DRectTextureMake(1, 520, 1022, 251, 1024, 1024);
    public static AG2DRectTexture textureSelectLevelDecorationTrasera1_2 = AG2DRectTexture.AG2DRectTextureMake(1, 773, 510, 251, 1024, 1024);
    /**
     * The select-level strips stack down the x 1 column, 1022 wide, with 2 to 4 pixels between
     * them: textureSelectLevelDecorationFrontal1 covers 352 to 432, Frontal2 436 to 516,
     * Trasera1_1 520 to 771, and Trasera1_2 773 to 1024 at about half the width (510).
     */
    public static AG2DRectTexture textureSelectLevelDecorationFrontal1 = AG2DRectTexture.AG2DRectTextureMake(1, 352, 1022, 80, 1024, 1024);
    public static AG2DRectTexture textureSelectLevelDecorationFrontal2 = AG2DRectTexture.AG2DRectTextureMake(1, 436, 1022, 80, 1024, 1024);
    /**
     * The four clouds tile a two-by-two layout: textureSelectLevelNube1 and Nube2 in the x 701
     * column, Nube3 and Nube4 in the x 821 column (701 + 120), with the lower pair starting at y
     * 57.
     */
    public static AG2DRectTexture textureSelectLevelNube1 = AG2DRectTexture.AG2DRectTextureMake(701, 0, 120, 57, 1024, 1024);
    public static AG2DRectTexture textureSelectLevelNube2 = AG2DRectTexture.AG2DRectTextureMake(701, 57, 62, 30, 1024, 1024);
    public static AG2DRectTexture textureSelectLevelNube3 = AG2DRectTexture.AG2DRectTextureMake(821, 0, 150, 57, 1024, 1024);
    public static AG2DRectTexture textureSelectLevelNube4 = AG2DRectTexture.AG2DRectTextureMake(821, 57, 138, 57, 1024, 1024);
    public static AG2DRectTexture textureEspiral = AG2DRectTexture.AG2DRectTextureMake(0, 795, 19, 19, 1024, 1024);

    /**
     * The three way strips are 1022 x 246 in the x 1 column, starting 248 apart at y 2, 250 and
     * 498.
     */
    public static AG2DRectTexture textureSelectLevelWay1 = AG2DRectTexture.AG2DRectTextureMake(1, 2, 1022, 246, 1024, 1024);
    public static AG2DRectTexture textureSelectLevelWay2 = AG2DRectTexture.AG2DRectTextureMake(1, 250, 1022, 246, 1024, 1024);
    public static AG2DRectTexture textureSelectLevelWay3 = AG2DRectTexture.AG2DRectTextureMake(1, 498, 1022, 246, 1024, 1024);

    /**
     * The ten tail frames are 37 x 31 cells read row by row, three per row: x 0, 37 and 74 on rows
     * 103, 134 and 165, then textureTail9 alone at (0, 196). Frame n is at x 37 * (n % 3) and y
     * 103 + 31 * (n / 3); for n = 5 that gives (74, 134).
     */
    public static AG2DRectTexture textureTail0 = AG2DRectTexture.AG2DRectTextureMake(0, 103, 37, 31, 1024, 1024);
    public static AG2DRectTexture textureTail1 = AG2DRectTexture.AG2DRectTextureMake(37, 103, 37, 31, 1024, 1024);
    public static AG2DRectTexture textureTail2 = AG2DRectTexture.AG2DRectTextureMake(74, 103, 37, 31, 1024, 1024);
    public static AG2DRectTexture textureTail3 = AG2DRectTexture.AG2DRectTextureMake(0, 134, 37, 31, 1024, 1024);
    public static AG2DRectTexture textureTail4 = AG2DRectTexture.AG2DRectTextureMake(37, 134, 37, 31, 1024, 1024);
    public static AG2DRectTexture textureTail5 = AG2DRectTexture.AG2DRectTextureMake(74, 134, 37, 31, 1024, 1024);
    public static AG2DRectTexture textureTail6 = AG2DRectTexture.AG2DRectTextureMake(0, 165, 37, 31, 1024, 1024);
    public static AG2DRectTexture textureTail7 = AG2DRectTexture.AG2DRectTextureMake(37, 165, 37, 31, 1024, 1024);
    public static AG2DRectTexture textureTail8 = AG2DRectTexture.AG2DRectTextureMake(74, 165, 37, 31, 1024, 1024);
    public static AG2DRectTexture textureTail9 = AG2DRectTexture.AG2DRectTextureMake(0, 196, 37, 31, 1024, 1024);

    /**
     * textureBody0 starts just right of the tail frames (74 + 37 = 111) and ends at x 187 (111 +
     * 76), where textureEyes1 begins; both eye regions end at y 86 (77 + 9), the row where
     * textureBody0 begins.
     */
    public static AG2DRectTexture textureBody0 = AG2DRectTexture.AG2DRectTextureMake(111, 86, 76, 104, 1024, 1024);

    /**
     * textureEyes1 lies to the left of textureEyes0: 187 + 21 = 208, where textureEyes0 starts, so
     * the field numbers don't follow the x order.
     */
    public static AG2DRectTexture textureEyes0 = AG2DRectTexture.AG2DRectTextureMake(208, 77, 21, 9, 1024, 1024);
    public static AG2DRectTexture textureEyes1 = AG2DRectTexture.AG2DRectTextureMake(187, 77, 21, 9, 1024, 1024);


    /**
     * The ten launch-bubble frames run along row y 0 with each starting where the last ends (0 +
     * 91 = 91, 91 + 94 = 185, and so on up to 857 + 106 = 963), while their widths and heights
     * vary from frame to frame.
     */
    public static AG2DRectTexture textureLaunchBubble0 = AG2DRectTexture.AG2DRectTextureMake(0, 0, 91, 103, 1024, 1024);
    public static AG2DRectTexture textureLaunchBubble1 = AG2DRectTexture.AG2DRectTextureMake(91, 0, 94, 86, 1024, 1024);
    public static AG2DRectTexture textureLaunchBubble2 = AG2DRectTexture.AG2DRectTextureMake(185, 0, 88, 77, 1024, 1024);
    public static AG2DRectTexture textureLaunchBubble3 = AG2DRectTexture.AG2DRectTextureMake(273, 0, 90, 89, 1024, 1024);
    public static AG2DRectTexture textureLaunchBubble4 = AG2DRectTexture.AG2DRectTextureMake(363, 0, 80, 96, 1024, 1024);
    public static AG2DRectTexture textureLaunchBubble5 = AG2DRectTexture.AG2DRectTextureMake(443, 0, 106, 107, 1024, 1024);
    public static AG2DRectTexture textureLaunchBubble6 = AG2DRectTexture.AG2DRectTextureMake(549, 0, 96, 113, 1024, 1024);
    public static AG2DRectTexture textureLaunchBubble7 = AG2DRectTexture.AG2DRectTextureMake(645, 0, 106, 117, 1024, 1024);
    public static AG2DRectTexture textureLaunchBubble8 = AG2DRectTexture.AG2DRectTextureMake(751, 0, 106, 113, 1024, 1024);
    public static AG2DRectTexture textureLaunchBubble9 = AG2DRectTexture.AG2DRectTextureMake(857, 0, 106, 110, 1024, 1024);

    /**
     * The 23 frames are 122.5 x 177.5 cells (245 / 2f by 355 / 2f) laid out row by row: eight at y
     * 230, eight at 407.5 (230 + 177.5) and seven at 585 (407.5 + 177.5), with x stepping by 122.5
     * from 0 to 857.5. Frame i is in row i / 8 and column i % 8; frame 10, for example, is at x
     * 245, y 407.5. The f suffix matters: integer 245 / 2 gives 122 and 1225 / 2 gives 612, which
     * would shift the cells.
     */
    public static AG2DRectTexture[] textureMouseWin = {
            AG2DRectTexture.AG2DRectTextureMake(0, 230, 245 / 2f, 355 / 2f, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(245 / 2f, 230, 245 / 2f, 355 / 2f, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(245, 230, 245 / 2f, 355 / 2f, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(735 / 2f, 230, 245 / 2f, 355 / 2f, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(980 / 2f, 230, 245 / 2f, 355 / 2f, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(1225 / 2f, 230, 245 / 2f, 355 / 2f, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(1470 / 2f, 230, 245 / 2f, 355 / 2f, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(1715 / 2f, 230, 245 / 2f, 355 / 2f, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(0, 815 / 2f, 245 / 2f, 355 / 2f, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(245 / 2f, 815 / 2f, 245 / 2f, 355 / 2f, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(245, 815 / 2f, 245 / 2f, 355 / 2f, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(735 / 2f, 815 / 2f, 245 / 2f, 355 / 2f, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(980 / 2f, 815 / 2f, 245 / 2f, 355 / 2f, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(1225 / 2f, 815 / 2f, 245 / 2f, 355 / 2f, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(1470 / 2f, 815 / 2f, 245 / 2f, 355 / 2f, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(1715 / 2f, 815 / 2f, 245 / 2f, 355 / 2f, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(0, 1170 / 2f, 245 / 2f, 355 / 2f, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(245 / 2f, 1170 / 2f, 245 / 2f, 355 / 2f, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(245, 1170 / 2f, 245 / 2f, 355 / 2f, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(735 / 2f, 1170 / 2f, 245 / 2f, 355 / 2f, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(980 / 2f, 1170 / 2f, 245 / 2f, 355 / 2f, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(1225 / 2f, 1170 / 2f, 245 / 2f, 355 / 2f, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(1470 / 2f, 1170 / 2f, 245 / 2f, 355 / 2f, 1024, 1024)

    };

    /**
     * textureBordeSuperior and textureBordeInferior share x 85; textureBordeSuperior ends at y 931
     * (787 + 144), three rows above where textureBordeInferior starts, and textureBordeInferior
     * ends on the atlas's last row (934 + 90 = 1024).
     */
    public static AG2DRectTexture textureBordeSuperior = AG2DRectTexture.AG2DRectTextureMake(85, 787, 266, 144, 1024, 1024);
    public static AG2DRectTexture textureBordeLateral = AG2DRectTexture.AG2DRectTextureMake(1, 773, 82, 249, 1024, 1024);
    public static AG2DRectTexture textureBordeLateralRepetitivo = AG2DRectTexture.AG2DRectTextureMake(33, 638, 59, 33, 1024, 1024);
    public static AG2DRectTexture textureBordeInferior = AG2DRectTexture.AG2DRectTextureMake(85, 934, 258, 90, 1024, 1024);
    /**
     * texturePaloSuperior and texturePaloSuperiorRepetitiva share the x 0 column and width 29; the
     * repeating piece covers y 638 to 658 and the main piece starts at 661.
     */
    public static AG2DRectTexture texturePaloSuperior = AG2DRectTexture.AG2DRectTextureMake(0, 661, 29, 108, 1024, 1024);
    public static AG2DRectTexture texturePaloSuperiorRepetitiva = AG2DRectTexture.AG2DRectTextureMake(0, 638, 29, 20, 1024, 1024);
    /**
     * texturePirateHat and textureMouseMenu end on the same row, y 771 (684 + 87 and 631 + 140),
     * and the hat's right edge is x 160 (31 + 129), where textureMouseMenu begins.
     */
    public static AG2DRectTexture texturePirateHat = AG2DRectTexture.AG2DRectTextureMake(31, 684, 129, 87, 1024, 1024);
    public static AG2DRectTexture textureMouseMenu = AG2DRectTexture.AG2DRectTextureMake(160, 631, 150, 140, 1024, 1024);

    public static AG2DRectTexture textureParticleLava = AG2DRectTexture.AG2DRectTextureMake(0, 1003, 21, 21, 1024, 1024);
    public static AG2DRectTexture textureParticleDestello4 = AG2DRectTexture.AG2DRectTextureMake(24, 995, 28, 29, 1024, 1024);
    public static AG2DRectTexture textureParticleDestello8 = AG2DRectTexture.AG2DRectTextureMake(53, 935, 27, 29, 1024, 1024);
    public static AG2DRectTexture textureParticleLlama = AG2DRectTexture.AG2DRectTextureMake(180, 965, 25, 25, 1024, 1024);
    public static AG2DRectTexture textureParticleEspurna = AG2DRectTexture.AG2DRectTextureMake(1, 975, 14, 13, 1024, 1024);
    public static AG2DRectTexture textureParticleChispaAmarilla = AG2DRectTexture.AG2DRectTextureMake(5, 992, 5, 5, 1024, 1024);


    /**
     * The three lighting regions here all reach the atlas's last row: 924 + 100, 964 + 60 and 880
     * + 144 each equal 1024.
     */
    public static AG2DRectTexture textureIluminacionLeonCabeza = AG2DRectTexture.AG2DRectTextureMake(124, 924, 94, 100, 1024, 1024);
    public static AG2DRectTexture textureIluminacionGargola = AG2DRectTexture.AG2DRectTextureMake(217, 964, 29, 60, 1024, 1024);
    public static AG2DRectTexture textureIluminacionCaraMontanya = AG2DRectTexture.AG2DRectTextureMake(252, 880, 211, 144, 1024, 1024);

    public static AG2DRectTexture texturePlataforma2 = AG2DRectTexture.AG2DRectTextureMake(89, 823, 153, 121, 1024, 1024);

    /**
     * textureIluminacionPlataforma1, textureIluminacionDragon and textureIluminacionCadenas run
     * along row y 745 with no gaps (274 + 196 = 470, 470 + 104 = 574), and
     * textureIluminacionCalabera continues the row at 725, one pixel past where Cadenas ends (574
     * + 150 = 724).
     */
    public static AG2DRectTexture textureIluminacionPlataforma1 = AG2DRectTexture.AG2DRectTextureMake(274, 745, 196, 100, 1024, 1024);
    public static AG2DRectTexture textureIluminacionDragon = AG2DRectTexture.AG2DRectTextureMake(470, 745, 104, 75, 1024, 1024);
    public static AG2DRectTexture textureIluminacionCadenas = AG2DRectTexture.AG2DRectTextureMake(574, 745, 150, 107, 1024, 1024);
    public static AG2DRectTexture textureIluminacionPlataforma2 = AG2DRectTexture.AG2DRectTextureMake(0, 875, 74, 53, 1024, 1024);
    /**
     * textureIluminacionVolcan (x 127 to 237, y 959 to 1024) overlaps textureIluminacionLeonCabeza
     * (x 124 to 218, y 924 to 1024), so within one atlas image the two would share pixels.
     */
    public static AG2DRectTexture textureIluminacionVolcan = AG2DRectTexture.AG2DRectTextureMake(127, 959, 110, 65, 1024, 1024);

    public static AG2DRectTexture textureIluminacionCalabera = AG2DRectTexture.AG2DRectTextureMake(725, 745, 222, 109, 1024, 1024);

    /**
     * textureIluminacionMinotauro ends at x 477 (238 + 239), where textureIluminacionMuroFinal
     * begins, and both end on row 1023 (909 + 114 and 904 + 119).
     */
    public static AG2DRectTexture textureIluminacionMinotauro = AG2DRectTexture.AG2DRectTextureMake(238, 909, 239, 114, 1024, 1024);
    public static AG2DRectTexture textureIluminacionMuroFinal = AG2DRectTexture.AG2DRectTextureMake(477, 904, 187, 119, 1024, 1024);

    /**
     * The four bird frames are 32 x 56 cells on row y 115, at x 893, 925, 958 and 990; the last
     * ends at 1022.
     */
    public static AG2DRectTexture texturePajaroFrame1 = AG2DRectTexture.AG2DRectTextureMake(893, 115, 32, 56, 1024, 1024);
    public static AG2DRectTexture texturePajaroFrame2 = AG2DRectTexture.AG2DRectTextureMake(925, 115, 32, 56, 1024, 1024);
    public static AG2DRectTexture texturePajaroFrame3 = AG2DRectTexture.AG2DRectTextureMake(958, 115, 32, 56, 1024, 1024);
    public static AG2DRectTexture texturePajaroFrame4 = AG2DRectTexture.AG2DRectTextureMake(990, 115, 32, 56, 1024, 1024);

    /**
     * textureParticleCopoNieve2 ends at x 974 (934 + 40), one pixel left of where
     * textureParticleCopoNieve begins.
     */
    public static AG2DRectTexture textureParticleCopoNieve = AG2DRectTexture.AG2DRectTextureMake(975, 971, 48, 52, 1024, 1024);
    public static AG2DRectTexture textureParticleCopoNieve2 = AG2DRectTexture.AG2DRectTextureMake(934, 980, 40, 40, 1024, 1024);

    /**
     * Several of these reach the atlas's last row: textureIluminacionCasas2 (953 + 71),
     * textureIluminacionCasas3 (919 + 105) and textureIluminacionCasaAntorchas (932 + 92) each end
     * at 1024.
     */
    public static AG2DRectTexture textureIluminacionCasas1 = AG2DRectTexture.AG2DRectTextureMake(139, 980, 68, 43, 1024, 1024);
    public static AG2DRectTexture textureIluminacionCasas2 = AG2DRectTexture.AG2DRectTextureMake(210, 953, 96, 71, 1024, 1024);
    public static AG2DRectTexture textureIluminacionCasas3 = AG2DRectTexture.AG2DRectTextureMake(588, 919, 312, 105, 1024, 1024);
    public static AG2DRectTexture textureIluminacionCasas4 = AG2DRectTexture.AG2DRectTextureMake(139, 824, 288, 105, 1024, 1024);
    public static AG2DRectTexture textureIluminacionCasaAntorchas = AG2DRectTexture.AG2DRectTextureMake(489, 932, 97, 92, 1024, 1024);
    public static AG2DRectTexture textureIluminacionRuinas1 = AG2DRectTexture.AG2DRectTextureMake(308, 936, 179, 87, 1024, 1024);
    public static AG2DRectTexture textureIluminacionRuinas2 = AG2DRectTexture.AG2DRectTextureMake(441, 808, 183, 96, 1024, 1024);
    /**
     * The first calabaza regions run along row y 745 with no gaps: 276 + 68 = 344, 344 + 59 = 403
     * and 403 + 129 = 532, where textureIluminacionCalabaza4 begins; textureIluminacionCalabaza7
     * sits directly below Calabaza6 (745 + 29 = 774).
     */
    public static AG2DRectTexture textureIluminacionCalabaza1 = AG2DRectTexture.AG2DRectTextureMake(276, 745, 68, 72, 1024, 1024);
    public static AG2DRectTexture textureIluminacionCalabaza2 = AG2DRectTexture.AG2DRectTextureMake(344, 745, 59, 62, 1024, 1024);
    public static AG2DRectTexture textureIluminacionCalabaza3 = AG2DRectTexture.AG2DRectTextureMake(403, 745, 129, 73, 1024, 1024);
    public static AG2DRectTexture textureIluminacionCalabaza4 = AG2DRectTexture.AG2DRectTextureMake(532, 745, 122, 111, 1024, 1024);
    public static AG2DRectTexture textureIluminacionCalabaza5 = AG2DRectTexture.AG2DRectTextureMake(655, 745, 81, 71, 1024, 1024);
    public static AG2DRectTexture textureIluminacionCalabaza6 = AG2DRectTexture.AG2DRectTextureMake(737, 745, 33, 29, 1024, 1024);
    public static AG2DRectTexture textureIluminacionCalabaza7 = AG2DRectTexture.AG2DRectTextureMake(736, 774, 33, 29, 1024, 1024);
    public static AG2DRectTexture textureIluminacionCalabaza8 = AG2DRectTexture.AG2DRectTextureMake(771, 745, 133, 60, 1024, 1024);
    public static AG2DRectTexture textureIluminacionCalabaza9 = AG2DRectTexture.AG2DRectTextureMake(905, 745, 80, 70, 1024, 1024);
    public static AG2DRectTexture textureIluminacionCalabaza10 = AG2DRectTexture.AG2DRectTextureMake(276, 816, 107, 83, 1024, 1024);

    public static AG2DRectTexture textureCasaNavidad1 = AG2DRectTexture.AG2DRectTextureMake(917, 787, 42, 42, 1024, 1024);
    public static AG2DRectTexture textureCasaNavidad2 = AG2DRectTexture.AG2DRectTextureMake(1001, 820, 20, 20, 1024, 1024);
    public static AG2DRectTexture textureLucesArboles1 = AG2DRectTexture.AG2DRectTextureMake(162, 911, 348, 113, 1024, 1024);
    public static AG2DRectTexture textureLucesArboles2 = AG2DRectTexture.AG2DRectTextureMake(774, 857, 249, 86, 1024, 1024);
    public static AG2DRectTexture textureCasaNavidad3 = AG2DRectTexture.AG2DRectTextureMake(779, 753, 101, 74, 1024, 1024);
    public static AG2DRectTexture textureCastillo = AG2DRectTexture.AG2DRectTextureMake(645, 746, 133, 69, 1024, 1024);
    public static AG2DRectTexture textureCasaNavidad4 = AG2DRectTexture.AG2DRectTextureMake(608, 815, 111, 85, 1024, 1024);
    public static AG2DRectTexture textureCasaNavidad4Faroles = AG2DRectTexture.AG2DRectTextureMake(506, 750, 137, 64, 1024, 1024);
    public static AG2DRectTexture textureLuzFarola = AG2DRectTexture.AG2DRectTextureMake(610, 935, 70, 43, 1024, 1024);
    public static AG2DRectTexture textureVentanaPlaneta = AG2DRectTexture.AG2DRectTextureMake(434, 566, 22, 21, 1024, 1024);
    /**
     * The three tree lights grow in size (14, 17 and 22) while their bottom edges stay close to y
     * 1020: 1006 + 14 = 1020, 1003 + 17 = 1020 and 999 + 22 = 1021.
     */
    public static AG2DRectTexture textureLuzArbolRoja = AG2DRectTexture.AG2DRectTextureMake(566, 1006, 14, 14, 1024, 1024);
    public static AG2DRectTexture textureLuzArbolAmarilla = AG2DRectTexture.AG2DRectTextureMake(595, 1003, 17, 17, 1024, 1024);
    public static AG2DRectTexture textureLuzArbolVerde = AG2DRectTexture.AG2DRectTextureMake(622, 999, 22, 22, 1024, 1024);

    /**
     * textureFantasma and textureMurcielago share the x 401 column, and textureBruja starts at y
     * 327, one row below where textureMurcielago ends (276 + 50 = 326), but 14 pixels further
     * left.
     */
    public static AG2DRectTexture textureFantasma = AG2DRectTexture.AG2DRectTextureMake(401, 218, 57, 52, 1024, 1024);
    public static AG2DRectTexture textureBruja = AG2DRectTexture.AG2DRectTextureMake(387, 327, 90, 88, 1024, 1024);
    public static AG2DRectTexture textureMurcielago = AG2DRectTexture.AG2DRectTextureMake(401, 276, 48, 50, 1024, 1024);

    /**
     * textureIluminacionCalabaza carries no number and a region unrelated to
     * textureIluminacionCalabaza1 to 10; textureIluminacionVentana sits right beside it on row y 1
     * (275 + 35 = 310).
     */
    public static AG2DRectTexture textureIluminacionCalabaza = AG2DRectTexture.AG2DRectTextureMake(275, 1, 35, 29, 1024, 1024);
    public static AG2DRectTexture textureIluminacionVentana = AG2DRectTexture.AG2DRectTextureMake(310, 1, 16, 17, 1024, 1024);

    public static AG2DRectTexture textureIndicadorNivel = AG2DRectTexture.AG2DRectTextureMake(0, 816, 42, 43, 1024, 1024);

    public static AG2DRectTexture textureResplandorLive = AG2DRectTexture.AG2DRectTextureMake(923, 757, 100, 109, 1024, 1024);

    public static AG2DRectTexture textureCoinDR1 = AG2DRectTexture.AG2DRectTextureMake(668, 310, 46, 36, 1024, 1024);
    public static AG2DRectTexture textureCoinDR2 = AG2DRectTexture.AG2DRectTextureMake(621, 290, 48, 48, 1024, 1024);

    /**
     * The planet buttons mix half-pixel values, and some meet exactly: textureDesertPlanetButtons
     * ends at 770 + 46.5 = 816.5, where textureFirePlanetButtons begins on the same row y 656, and
     * textureHalloweenPlanetButtons ends at 770 + 57 = 827, where textureOasisPlanetButtons begins
     * on row y 596.
     */
    public static AG2DRectTexture textureFirePlanetButtons = AG2DRectTexture.AG2DRectTextureMake(816.5f, 656, 74.5f, 54, 1024, 1024);
    public static AG2DRectTexture textureIcePlanetButtons = AG2DRectTexture.AG2DRectTextureMake(874.5f, 596, 47.5f, 47, 1024, 1024);
    public static AG2DRectTexture textureDesertPlanetButtons = AG2DRectTexture.AG2DRectTextureMake(770, 656, 46.5f, 54, 1024, 1024);
    public static AG2DRectTexture textureOasisPlanetButtons = AG2DRectTexture.AG2DRectTextureMake(827, 596, 47, 57, 1024, 1024);
    public static AG2DRectTexture textureXMasPlanetButtons = AG2DRectTexture.AG2DRectTextureMake(892, 643, 56, 58, 1024, 1024);
    public static AG2DRectTexture textureHalloweenPlanetButtons = AG2DRectTexture.AG2DRectTextureMake(770, 596, 57, 60, 1024, 1024);
    public static AG2DRectTexture textureCheesePlanetButtons = AG2DRectTexture.AG2DRectTextureMake(948, 622, 53, 60, 1024, 1024);


    /**
     * This is a three-by-three grid listed column by column: the left column top to bottom, then
     * the middle column, then the right column. Columns abut (201 + 39 = 240, 240 + 6 = 246) and so
     * do rows (189 + 39 = 228, 228 + 6 = 234). The nine pieces therefore tile an 84 x 84 block (39
     * + 6 + 39 each way). textureButtonComplexBlueTx has default access, so code outside package
     * ElveVik reaches these pieces only through textureButtonComplexBlue.
     */
    static AG2DRectTexture[] textureButtonComplexBlueTx = new AG2DRectTexture[]{
            AG2DRectTexture.AG2DRectTextureMake(201, 189, 39, 39, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(201, 228, 39, 6, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(201, 234, 39, 39, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(240, 189, 6, 39, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(240, 228, 6, 6, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(240, 234, 6, 39, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(246, 189, 39, 39, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(246, 228, 39, 6, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(246, 234, 39, 39, 1024, 1024),
    };
    /**
     * The first argument, 9, equals the length of textureButtonComplexBlueTx. Every
     * AG2DRectTexturesArrayMake call in this file keeps that count in step with its array (9, 6 or
     * 4), so adding or dropping a piece means changing both. textureButtonComplexBlueTx is read
     * here once, during class initialisation, so assigning a new array to
     * textureButtonComplexBlueTx later does not change textureButtonComplexBlue.
     */
    public static AG2DRectTexturesArray textureButtonComplexBlue = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureButtonComplexBlueTx);

    /**
     * textureMarcoComplexTx uses the same column-by-column order. Columns are 18, 2 and 18 wide
     * from x 313 (313 + 18 = 331, 331 + 2 = 333), and rows are 6, 28 and 6 tall from y 58, giving a
     * 38 x 40 block.
     */
    static AG2DRectTexture[] textureMarcoComplexTx = new AG2DRectTexture[]{
            AG2DRectTexture.AG2DRectTextureMake(313, 58, 18, 6, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(313, 64, 18, 28, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(313, 92, 18, 6, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(331, 58, 2, 6, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(331, 64, 2, 28, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(331, 92, 2, 6, 1024, 1024),


            AG2DRectTexture.AG2DRectTextureMake(333, 58, 18, 6, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(333, 64, 18, 28, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(333, 92, 18, 6, 1024, 1024),
    };
    /**
     * textureMarcoComplexTx is named here by its simple name, so Java rejects at compile time any
     * reordering that puts this declaration above the array's; every wrapper that names its array
     * this way gets the same check. The block spans x 313 to 351 and y 58 to 98.
     */
    public static AG2DRectTexturesArray textureMarcoComplex = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMarcoComplexTx);


    /**
     * textureButtonComplexBlueWhiteTx's columns are 37, 6 and 38 wide from x 50, and its rows are
     * 37, 4 and 41 tall from y 0. The right column and bottom row are wider and taller than their
     * opposites, so the 81 x 82 block is not symmetric. It starts at the same corner (50, 0) as
     * textureButtonBlue.
     */
    static AG2DRectTexture[] textureButtonComplexBlueWhiteTx = new AG2DRectTexture[]{
            AG2DRectTexture.AG2DRectTextureMake(50, 0, 37, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(50, 37, 37, 4, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(50, 41, 37, 41, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(87, 0, 6, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(87, 37, 6, 4, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(87, 41, 6, 41, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(93, 0, 38, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(93, 37, 38, 4, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(93, 41, 38, 41, 1024, 1024),
    };
    /**
     * With the pieces listed column by column, a piece in column c and row r sits at index 3c + r:
     * index 4 is the centre (87, 37, 6 x 4), and indices 0, 2, 6 and 8 are the corners. The same
     * index rule holds for every nine-piece array in this class.
     */
    public static AG2DRectTexturesArray textureButtonComplexBlueWhite = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureButtonComplexBlueWhiteTx);

    /**
     * textureButtonComplexGame1Tx to textureButtonComplexGame3Tx have six pieces each: two columns
     * of three (13 and 7 wide, at x 268 and 281) and no third column, hence the count 6. The three
     * sets stack down the same two columns: textureButtonComplexGame1Tx covers rows 407 to 428,
     * textureButtonComplexGame2Tx rows 429 to 451, and textureButtonComplexGame3Tx rows 452 to 473.
     */
    static AG2DRectTexture[] textureButtonComplexGame1Tx = new AG2DRectTexture[]{
            AG2DRectTexture.AG2DRectTextureMake(268, 407, 13, 12, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(268, 419, 13, 4, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(268, 423, 13, 6, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(281, 407, 7, 12, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(281, 419, 7, 4, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(281, 423, 7, 6, 1024, 1024),
    };
    /**
     * textureButtonComplexGame1Tx's rows are 12, 4 and 6 tall, running 407 to 419, 419 to 423 and
     * 423 to 429, so textureButtonComplexGame2Tx begins at 429. With only two columns, index 3c +
     * r still finds a piece for c of 0 or 1.
     */
    public static AG2DRectTexturesArray textureButtonComplexGame1 = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(6, textureButtonComplexGame1Tx);

    /**
     * textureButtonComplexGame2Tx's rows are 6, 11 and 6 tall (429 + 6 = 435, 435 + 11 = 446, 446
     * + 6 = 452), so its two caps match, unlike Game1 and Game3, and it ends where
     * textureButtonComplexGame3Tx begins.
     */
    static AG2DRectTexture[] textureButtonComplexGame2Tx = new AG2DRectTexture[]{
            AG2DRectTexture.AG2DRectTextureMake(268, 429, 13, 6, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(268, 435, 13, 11, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(268, 446, 13, 6, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(281, 429, 7, 6, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(281, 435, 7, 11, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(281, 446, 7, 6, 1024, 1024),
    };
    public static AG2DRectTexturesArray textureButtonComplexGame2 = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(6, textureButtonComplexGame2Tx);

    /**
     * textureButtonComplexGame3Tx's rows are 5, 5 and 12 tall, so its middle row is no taller than
     * its top cap.
     */
    static AG2DRectTexture[] textureButtonComplexGame3Tx = new AG2DRectTexture[]{
            AG2DRectTexture.AG2DRectTextureMake(268, 452, 13, 5, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(268, 457, 13, 5, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(268, 462, 13, 12, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(281, 452, 7, 5, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(281, 457, 7, 5, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(281, 462, 7, 12, 1024, 1024),
    };
    public static AG2DRectTexturesArray textureButtonComplexGame3 = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(6, textureButtonComplexGame3Tx);


    /**
     * textureMenuBlueTx to textureMenuRedTx share the columns at x 897 (44 wide), 941 (4) and 945
     * (44). textureMenuBlueTx's rows end at 204, where textureMenuBlackTx begins, and
     * textureMenuBlackTx ends at 284, where textureMenuWhiteTx begins. Unlike
     * textureButtonComplexBlueTx to textureButtonComplexGame3Tx, these arrays are public, so code
     * anywhere can read or replace their pieces.
     */
    public static AG2DRectTexture[] textureMenuBlueTx = {
            AG2DRectTexture.AG2DRectTextureMake(897, 125, 44, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(897, 162, 44, 5, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(897, 167, 44, 37, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(941, 125, 4, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(941, 162, 4, 5, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(941, 167, 4, 37, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(945, 125, 44, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(945, 162, 44, 5, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(945, 167, 44, 37, 1024, 1024),
    };
    /**
     * The columns (44 + 4 + 44) and rows (37 + 5 + 37) make textureMenuBlueTx a 92 x 79 block,
     * ending at y 204 (125 + 79).
     */
    public static AG2DRectTexturesArray textureMenuBlue = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBlueTx);

    /**
     * textureMenuBlackTx's rows are 38, 4 and 38 tall, not textureMenuBlueTx's 37, 5 and 37, so
     * its block is 92 x 80 (204 to 284) and the piece at each index differs in height from the
     * matching blue piece.
     */
    public static AG2DRectTexture[] textureMenuBlackTx = {
            AG2DRectTexture.AG2DRectTextureMake(897, 204, 44, 38, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(897, 242, 44, 4, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(897, 246, 44, 38, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(941, 204, 4, 38, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(941, 242, 4, 4, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(941, 246, 4, 38, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(945, 204, 44, 38, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(945, 242, 44, 4, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(945, 246, 44, 38, 1024, 1024),
    };
    public static AG2DRectTexturesArray textureMenuBlack = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBlackTx);


    /**
     * textureMenuWhiteTx repeats textureMenuBlueTx's row heights (37, 5, 37), ending at y 363 (284
     * + 79).
     */
    public static AG2DRectTexture[] textureMenuWhiteTx = {
            AG2DRectTexture.AG2DRectTextureMake(897, 284, 44, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(897, 321, 44, 5, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(897, 326, 44, 37, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(941, 284, 4, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(941, 321, 4, 5, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(941, 326, 4, 37, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(945, 284, 44, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(945, 321, 44, 5, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(945, 326, 44, 37, 1024, 1024),
    };
    public static AG2DRectTexturesArray textureMenuWhite = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuWhiteTx);

    /**
     * textureMenuRedTx uses the same columns and row heights as textureMenuBlueTx but starts at y
     * 443, well below textureMenuWhiteTx's end at 363, and ends at 522 (443 + 79).
     */
    public static AG2DRectTexture[] textureMenuRedTx = {
            AG2DRectTexture.AG2DRectTextureMake(897, 443, 44, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(897, 480, 44, 5, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(897, 485, 44, 37, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(941, 443, 4, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(941, 480, 4, 5, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(941, 485, 4, 37, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(945, 443, 44, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(945, 480, 44, 5, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(945, 485, 44, 37, 1024, 1024),
    };
    public static AG2DRectTexturesArray textureMenuRed = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuRedTx);

    /**
     * textureMenuCyanTx's columns end at x 897 (805 + 44 + 4 + 44), where the textureMenuBlueTx
     * group's left column begins, and they match textureMenuBlueGradientTx's columns at 805, 849
     * and 853. Its rows are 38, 4 and 36 tall, so the bottom cap is 2 pixels shorter than the top.
     */
    public static AG2DRectTexture[] textureMenuCyanTx = {
            AG2DRectTexture.AG2DRectTextureMake(805, 211, 44, 38, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(805, 249, 44, 4, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(805, 254, 44, 36, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(849, 211, 4, 38, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(849, 249, 4, 4, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(849, 254, 4, 36, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(853, 211, 44, 38, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(853, 249, 44, 4, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(853, 254, 44, 36, 1024, 1024),
    };
    public static AG2DRectTexturesArray textureMenuCyan = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuCyanTx);

    /**
     * textureMenuBlueGradientTx and textureMenuBlueMidGradientTx have a 45-pixel middle row between
     * 37-pixel caps. textureMenuBlueGradientTx ends at 291 + 37 + 45 + 37 = 410, which is where
     * textureMenuBlueMidGradientTx starts.
     */
    public static AG2DRectTexture[] textureMenuBlueGradientTx = {
            AG2DRectTexture.AG2DRectTextureMake(805, 291, 44, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(805, 328, 44, 45, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(805, 373, 44, 37, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(849, 291, 4, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(849, 328, 4, 45, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(849, 373, 4, 37, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(853, 291, 44, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(853, 328, 44, 45, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(853, 373, 44, 37, 1024, 1024),
    };
    public static AG2DRectTexturesArray textureMenuBlueGradient = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBlueGradientTx);

    /**
     * textureMenuBlueMidGradientTx keeps textureMenuBlueGradientTx's row heights and ends at y 529
     * (410 + 37 + 45 + 37).
     */
    public static AG2DRectTexture[] textureMenuBlueMidGradientTx = {
            AG2DRectTexture.AG2DRectTextureMake(805, 410, 44, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(805, 447, 44, 45, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(805, 492, 44, 37, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(849, 410, 4, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(849, 447, 4, 45, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(849, 492, 4, 37, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(853, 410, 44, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(853, 447, 44, 45, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(853, 492, 44, 37, 1024, 1024),
    };
    public static AG2DRectTexturesArray textureMenuBlueMidGradient = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBlueMidGradientTx);

    /**
     * textureMenuGreenButtonGradientTx, textureMenuCyanDarkTx and textureMenuBlueButtonGradientTx
     * share the columns at x 714 (44 wide), 758 (4) and 762 (44). textureMenuGreenButtonGradientTx
     * ends at 290 + 38 + 4 + 38 = 370, which is where textureMenuCyanDarkTx starts.
     */
    public static AG2DRectTexture[] textureMenuGreenButtonGradientTx = {
            AG2DRectTexture.AG2DRectTextureMake(714, 290, 44, 38, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(714, 328, 44, 4, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(714, 332, 44, 38, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(758, 290, 4, 38, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(758, 328, 4, 4, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(758, 332, 4, 38, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(762, 290, 44, 38, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(762, 328, 44, 4, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(762, 332, 44, 38, 1024, 1024),
    };
    public static AG2DRectTexturesArray textureMenuGreenButtonGradient = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuGreenButtonGradientTx);

    /**
     * textureMenuCyanDarkTx spans x 714 to 806 and y 370 to 450; textureMenuBlueBaseTx starts at y
     * 450 and x 745, directly below it and inside its width, and textureMenuBlueButtonGradientTx
     * starts at y 506 in the same columns as this array.
     */
    public static AG2DRectTexture[] textureMenuCyanDarkTx = {
            AG2DRectTexture.AG2DRectTextureMake(714, 370, 44, 38, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(714, 408, 44, 4, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(714, 412, 44, 38, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(758, 370, 4, 38, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(758, 408, 4, 4, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(758, 412, 4, 38, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(762, 370, 44, 38, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(762, 408, 44, 4, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(762, 412, 44, 38, 1024, 1024),
    };
    public static AG2DRectTexturesArray textureMenuCyanDark = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuCyanDarkTx);

    /**
     * textureMenuBlueBaseTx is a two-by-two grid, again listed column by column: the left column
     * (34 wide) top then bottom, then the right column (23 wide). Rows are 34 and 20 tall from y
     * 450. The count 4 passed with it matches.
     */
    public static AG2DRectTexture[] textureMenuBlueBaseTx = {
            AG2DRectTexture.AG2DRectTextureMake(745, 450, 34, 34, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(745, 484, 34, 20, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(779, 450, 23, 34, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(779, 484, 23, 20, 1024, 1024),
    };
    /**
     * For the two-by-two textureMenuBlueBaseTx the index rule is 2c + r: 0 top-left, 1
     * bottom-left, 2 top-right, 3 bottom-right. The block is 57 x 54 (34 + 23 by 34 + 20).
     */
    public static AG2DRectTexturesArray textureMenuBlueBase = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(4, textureMenuBlueBaseTx);

    /**
     * textureMenuBlueButtonGradientTx has textureMenuBlueTx's row heights (37, 5, 37) in the x 714
     * columns and runs from y 506 to 585.
     */
    public static AG2DRectTexture[] textureMenuBlueButtonGradientTx = {
            AG2DRectTexture.AG2DRectTextureMake(714, 506, 44, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(714, 543, 44, 5, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(714, 548, 44, 37, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(758, 506, 4, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(758, 543, 4, 5, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(758, 548, 4, 37, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(762, 506, 44, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(762, 543, 44, 5, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(762, 548, 44, 37, 1024, 1024),
    };
    public static AG2DRectTexturesArray textureMenuBlueButtonGradient = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBlueButtonGradientTx);

    /**
     * textureMenuBlueTopWhiteBodyTx's columns are 13, 3 and 13 wide from x 596, and its rows are
     * 35, 2 and 13 tall from y 530, so its top and bottom caps differ in height.
     */
    public static AG2DRectTexture[] textureMenuBlueTopWhiteBodyTx = {
            AG2DRectTexture.AG2DRectTextureMake(596, 530, 13, 35, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(596, 567, 13, 2, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(596, 569, 13, 13, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(609, 530, 3, 35, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(609, 567, 3, 2, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(609, 569, 3, 13, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(612, 530, 13, 35, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(612, 567, 13, 2, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(612, 569, 13, 13, 1024, 1024),
    };
    public static AG2DRectTexturesArray textureMenuBlueTopWhiteBody = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBlueTopWhiteBodyTx);

    /**
     * textureMenuBS3BlueTx's columns are 11, 4 and 12 wide from x 679, and its rows are 23, 20 and
     * 12 tall from y 673. They abut (679 + 11 = 690, 673 + 23 = 696, 696 + 20 = 716).
     */
    public static AG2DRectTexture[] textureMenuBS3BlueTx = {
            AG2DRectTexture.AG2DRectTextureMake(679, 673, 11, 23, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(679, 696, 11, 20, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(679, 716, 11, 12, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(690, 673, 4, 23, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(690, 696, 4, 20, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(690, 716, 4, 12, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(694, 673, 12, 23, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(694, 696, 12, 20, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(694, 716, 12, 12, 1024, 1024),
    };
    /**
     * The textureMenuBS3BlueTx block is 27 x 55 (11 + 4 + 12 by 23 + 20 + 12), ending at x 706 and
     * y 728.
     */
    public static AG2DRectTexturesArray textureMenuBS3Blue = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBS3BlueTx);

    /**
     * difuminadoTx has two columns, like textureButtonComplexGame1Tx: 24 and 3 wide at x 485 and
     * 509, with rows 28, 75 and 4 tall from y 347. That gives six pieces, hence the count 6.
     */
    public static AG2DRectTexture[] difuminadoTx = {
            AG2DRectTexture.AG2DRectTextureMake(485, 347, 24, 28, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(485, 375, 24, 75, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(485, 450, 24, 4, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(509, 347, 3, 28, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(509, 375, 3, 75, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(509, 450, 3, 4, 1024, 1024),
    };
    /**
     * Tx.difuminadoTx is a qualified name, which Java's forward-reference check does not cover: if
     * this declaration were moved above difuminadoTx's, the code would still compile but would
     * pass null, the field's default before its initialiser runs. The simple name difuminadoTx, as
     * the other wrappers use, would make such a move a compile error.
     */
    public static AG2DRectTexturesArray difuminado = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(6, Tx.difuminadoTx);

    /**
     * baseCombinaConDifuminadoTx's columns are 22, 18 and 22 wide from x 262 (262 + 22 = 284, 284
     * + 18 = 302), and its rows are 22, 16 and 22 tall from y 637 (659, 675), a symmetric 62 x 60
     * block.
     */
    public static AG2DRectTexture[] baseCombinaConDifuminadoTx = {
            AG2DRectTexture.AG2DRectTextureMake(262, 637, 22, 22, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(262, 659, 22, 16, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(262, 675, 22, 22, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(284, 637, 18, 22, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(284, 659, 18, 16, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(284, 675, 18, 22, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(302, 637, 22, 22, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(302, 659, 22, 16, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(302, 675, 22, 22, 1024, 1024),
    };
    public static AG2DRectTexturesArray baseCombinaConDifuminado = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, baseCombinaConDifuminadoTx);


}
