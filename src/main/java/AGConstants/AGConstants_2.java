package AGConstants;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

/**
 * Engine-wide constants: the engine's own atlas regions (x, y, width, height, atlas width, atlas
 * height, like ElveVik.Tx) and notification codes. Built from plain values only, since game enums
 * read them from their static initialisers.
 */
public class AGConstants_2 {

    /** An empty region, for invisible containers. */
    public static AG2DRectTexture textureNull = AG2DRectTexture.AG2DRectTextureMake(0, 0, 0, 0, 1024, 1024);

    public static AG2DRectTexture textureButtonMenu = AG2DRectTexture.AG2DRectTextureMake(0, 0, 84, 84, 1024, 1024);
    public static AG2DRectTexture textureIconOptions = AG2DRectTexture.AG2DRectTextureMake(84, 0, 40, 40, 1024, 1024);
    public static AG2DRectTexture textureIconRestoreSquare = AG2DRectTexture.AG2DRectTextureMake(124, 0, 40, 42, 1024, 1024);
    public static AG2DRectTexture textureIconExit = AG2DRectTexture.AG2DRectTextureMake(164, 0, 40, 40, 1024, 1024);
    public static AG2DRectTexture textureIconVideo = AG2DRectTexture.AG2DRectTextureMake(204, 0, 36, 26, 1024, 1024);
    public static AG2DRectTexture texturePrimaryCurrency = AG2DRectTexture.AG2DRectTextureMake(240, 0, 59, 62, 1024, 1024);
    public static AG2DRectTexture textureSecondaryCurrency = AG2DRectTexture.AG2DRectTextureMake(299, 0, 48, 48, 1024, 1024);
    public static AG2DRectTexture textureYellowStar = AG2DRectTexture.AG2DRectTextureMake(347, 0, 54, 54, 1024, 1024);

    /** Pointing hand: its base, and the finger drawn over it at displaceDedo from the base centre. */
    public static AG2DRectTexture textureBaseMano = AG2DRectTexture.AG2DRectTextureMake(401, 0, 60, 70, 1024, 1024);
    public static AG2DRectTexture[] textureDedo = {AG2DRectTexture.AG2DRectTextureMake(461, 0, 28, 44, 1024, 1024)};
    public static AG2DPoint[] displaceDedo = {AG2DPoint.AG2DPointMake(-6, 26)};

    /** Treasure chests: 4-hour, 8-hour and 24-hour. */
    public static AG2DRectTexture textureCofre4h = AG2DRectTexture.AG2DRectTextureMake(489, 0, 63, 71, 1024, 1024);
    public static AG2DRectTexture textureCofre8h = AG2DRectTexture.AG2DRectTextureMake(552, 0, 63, 71, 1024, 1024);
    public static AG2DRectTexture textureCofre24h = AG2DRectTexture.AG2DRectTextureMake(615, 0, 63, 71, 1024, 1024);

    /** Ids of the local notifications (AGEngineFunctions_2.addGeneralNotification). */
    public static int localNotificationMissedTreasureCode = 1001;
    public static int localNotificationCollectTreasureCode = 1002;
}
