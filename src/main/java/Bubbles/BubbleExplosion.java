/*
 * Builds the visual and gameplay side effects of popping a bubble. Each static factory picks a
 * spawn point, pushes BubbleExplosion shapes and particles into the game's effect list, and then
 * calls createBubbleExplosionBase for the shared gameplay rules. Those rules are treasure
 * counters, booster collisions, extra time and the fixed score with its floating text. The Gold
 * call skips the score, the MultiColor call skips the base step when multicolor is true, and the
 * Toxic and ColorThunder calls differ as noted below. Each BubbleExplosion animates its size
 * toward an objective and flags itself for removal once that size is reached.
 */
package Bubbles;

import AGElement.AGDynamicElement;

import AGEngineFunctions.AGTemplateFunctions;

import AGEnumerations.AGObjective;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;
import AGMathemathics.AGMatrixPosition;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeColor;

import AGString.AGBasicString;
import AGString.AGString_2;

import ElveVik.Tx;

import NorleTix.Boosters;
import NorleTix.ColorBubble;
import NorleTix.GMRelationPosition;

import GameManager.GM;

public class BubbleExplosion extends AGDynamicElement{
    
    /**
     * Scales the texture so its width matches the game's bubble width, then animates toward the
     * objective size. For example, with a bubble width of 60 and a texture width of 120, the ratio
     * is 0.5 and both dimensions are halved. The objective alpha is forced to 1 and colorSpeed is
     * set to 30, so the element fades while it grows or shrinks at sizeSpeed 0.325.
     */
    public BubbleExplosion(AG2DRectTexture tex, AG2DPoint c, float size, float __objective){
    
        super(tex,c,size);
        setPositionRelation(GMRelationPosition.get(GMRelationPosition.Constants.Game));
        float ratio = GM.G().DM().bubblesWidth()/tex.original.size.width;
        shape.size.width *= ratio;
        shape.size.height *= ratio;
        setObjectiveSize(__objective);
        sizeSpeed = 0.325f;
        getObjectiveColor().setAlpha(1);
        colorSpeed = 30;
    }

    /**
     * Applies the gameplay outcome of a popped bubble. It uses center only to copy it into the
     * score text, so callers may delete their own center point afterwards.
     */
    public static void createBubbleExplosionBase(Bubble b, AG2DPoint center, int i, int j, int points){
        
        //sumamos si la bola es un treasure bubble
        if (ColorBubble.isTreasureBubble(b.colorBubble.value)){
            
            // Treasure colors come right after ColorBubbles in value order, so subtracting that
            // value plus one gives a zero-based slot in rescueObj. For example, if ColorBubbles
            // were 10, a bubble of value 12 would increment slot 1.
            int index = b.colorBubble.value-ColorBubble.ColorBubbles.value-1;
            GM.G().LM().level.rescueObj.get(index).set(GM.G().LM().level.rescueObj.get(index).get().intValue()+1);
        }
                        
        //creamos un booster
        if (b.colorBubble==ColorBubble.BallThunder && GM.G().GAM().checkPosition(i, j)){
                            
                // The booster is set before applyCollision runs at the same grid cell, so the
                // collision can act as a thunder booster.
                b.setBooster(Boosters.Thunder);
                b.applyCollision(AGMatrixPosition.AGMatrixPositionMake(i, j));
        }
        if (b.colorBubble==ColorBubble.ArcoIris && GM.G().GAM().checkPosition(i, j)){
                            
            b.applyCollision(AGMatrixPosition.AGMatrixPositionMake(i, j));
        }
        if(b.extraTime){
            
            // Bubbles flagged extraTime add 3 seconds to the level's remaining time.
            GM.G().LM().level.time.set(GM.G().LM().level.time.get().floatValue()+3.0f);
        }
        // points only gates this block. The score always rises by the fixed 5, whatever positive
        // value was passed in.
        if (points>0){
            //puntos fijos por burbuja
            int value = 5;
            GM.G().LM().puntos.set(GM.G().LM().puntos.get().longValue()+value); 
            AGString_2 string = new AGString_2(center.copy(),AG2DSize.AG2DSizeMake(GM.G().DM().bubblesWidth(), GM.G().DM().bubblesWidth()),AGBasicString.stringValueOfInt(value));
            string.haveShadow = false;
            string.strokeSize = 2;
            string.setStrokeColorAndObjective(AGColor.AGColorBlueMid);
            string.colorSpeed = 11;
            string.sizeSpeed = 0.150f;
            string.setPositionRelation(GMRelationPosition.get(GMRelationPosition.Constants.Game));
            string.setTextSizeAndObjective(GM.G().DM().bubblesWidth()*0.008f);
            // The objectives chain in order: move the text by 0.6 of a bubble width, grow it to
            // 0.016 of the width, settle at 0.014, fade it by adding -255 alpha, then delete it.
            string.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder), false, 0, GM.G().DM().bubblesWidth()*0.6f));
            string.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.TextSizeObjective), true, GM.G().DM().bubblesWidth()*0.016f,0));
            string.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.TextSizeObjective), true, GM.G().DM().bubblesWidth()*0.014f,0));
            string.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0, 0, 0, -255)));
            string.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
            GM.G().GAM().textEffects.add(string);
        }
    }
    /**
     * Standard pop. With i and j both -1 it uses the bubble's own center; otherwise it takes the
     * grid cell center and subtracts the bubble's center coordinates.
     */
    public static void createBubbleExplosion(Bubble b, int i, int j, int points) {
        AG2DPoint center;
        if (i == -1 && j == -1){
                center = (b.shape.center).copy();
        }else{
                center = GM.G().DM().getCenter(i, j);
                center.x -= b.shape.center.x;
                center.y -= b.shape.center.y;
        }
        // Two overlapping shapes: the generic burst grows from 0.05 to 1.4, while the bubble's own
        // texture shrinks from 1.0 to 0.05.
        BubbleExplosion explosion = new BubbleExplosion(Tx.textureBubbleExplosion,center,0.05f,1.4f);
        GM.G().GAM().effects.add(explosion);
        BubbleExplosion explosion1 = new BubbleExplosion(b.colorBubble.texture,center.copy(),1.00f,0.05f);
        GM.G().GAM().effects.add(explosion1);
        // Six particles alternate textures, with even indices 0, 2 and 4 using the point texture
        // and odd ones using the rounded star. Each end offset is random within x -80..80 and y
        // -40..80, scaled by ratioBubble.
        for (int i2 = 0; i2 < 6; i2++) {
            AG2DPoint end = AG2DPoint.AG2DPointMake(AGMath_2.random(-80, 80)* GM.G().DM().ratioBubble(), AGMath_2.random(-40, 80)* GM.G().DM().ratioBubble());
            if (i2 %2 ==0){
                BubbleExplosionParticle particle = new BubbleExplosionParticle(center.copy(), Tx.texturePoint, end);
                GM.G().GAM().effects.add(particle);
            }else{
                BubbleExplosionParticle particle = new BubbleExplosionParticle(center.copy(), Tx.textureStarRounded, end);
                GM.G().GAM().effects.add(particle);
            }
        }
        createBubbleExplosionBase(b, center, i, j, points);
    }
    /**
     * Same visuals as createBubbleExplosion but without the shrinking bubble texture, and it
     * passes 0 as points so no score or score text is produced.
     */
    public static void createBubbleExplosionGold(Bubble b, int i, int j, int points) {
        AG2DPoint center;
        if (i == -1 && j == -1){
                center = (b.shape.center).copy();
        }else{
                center = GM.G().DM().getCenter(i, j);
                center.x -= b.shape.center.x;
                center.y -= b.shape.center.y;
        }
        BubbleExplosion explosion = new BubbleExplosion(Tx.textureBubbleExplosion,center,0.05f,1.4f);
        GM.G().GAM().effects.add(explosion);
        for (int i2 = 0; i2 < 6; i2++) {
            AG2DPoint end = AG2DPoint.AG2DPointMake(AGMath_2.random(-80, 80)* GM.G().DM().ratioBubble(), AGMath_2.random(-40, 80)* GM.G().DM().ratioBubble());
            if (i2 %2 ==0){
                BubbleExplosionParticle particle = new BubbleExplosionParticle(center.copy(), Tx.texturePoint, end);
                GM.G().GAM().effects.add(particle);
            }else{
                BubbleExplosionParticle particle = new BubbleExplosionParticle(center.copy(), Tx.textureStarRounded, end);
                GM.G().GAM().effects.add(particle);
            }
        }
        createBubbleExplosionBase(b, center, i, j,0);
    }
    /**
     * Bomb blast centered on the grid cell, with no bubble-center offset. rangeFactor is 0.5 for a
     * normal bomb and 1 when multicolor, and it scales the blast size, the spark count and the
     * spread.
     */
    public static void createBubbleExplosionBomba(Bubble b, int i, int j,boolean multicolor , int points){
        float  rangeFactor = (!multicolor?0.5f:1);
        AG2DPoint center  = GM.G().DM().getCenter(i, j);
        // The base burst grows from 1.5 to 2.5 times rangeFactor, giving 1.25 for a normal bomb or
        // 2.5 for a multicolor one.
        BubbleExplosion explosion = new BubbleExplosion(Tx.textureExplosionBase,center.copy(),1.5f,2.5f*rangeFactor);
        explosion.setUpdateSpeed(15);
        explosion.getObjectiveColor().setAlpha(1);
        explosion.colorSpeed = 40;
        GM.G().GAM().effects.add(explosion);
        // The bound is a float, so with rangeFactor 0.5 the limit is 7.5 and the loop runs for i2
        // from 0 to 7, giving 8 passes; with 1 it runs 15. Each pass adds one large puff and one
        // small spark.
        for (int i2 = 0; i2 < (15*rangeFactor); i2++) {
            // The large puff starts at 0.25 to 0.40 size with update speed 120 to 150. Its
            // sizeSpeed is 0.005 divided by rangeFactor, so a normal bomb shrinks it twice as fast
            // (0.01). It drifts up to 50 times rangeFactor, scaled by ratioBubble, then shrinks to
            // 0.01 and is deleted.
            AGDynamicElement explosion1 = new AGDynamicElement(Tx.textureExplosion,center.copy(),(float)AGMath_2.random(250, 400)/1000);
            explosion1.setPositionRelation(GMRelationPosition.get(GMRelationPosition.Constants.Game));
            explosion1.setUpdateSpeed(AGMath_2.random(40, 50)*3);
            explosion1.sizeSpeed = 0.005f/rangeFactor;
            {
                float r01 = 50*rangeFactor;
                explosion1.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder), false, AGMath_2.random(-r01, r01)* GM.G().DM().ratioBubble(), AGMath_2.random(-r01, r01)* GM.G().DM().ratioBubble()));
            }
            explosion1.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 0.01f, 0));
            explosion1.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.DeleteElement), true, 0, 0));
            GM.G().GAM().effects.add(explosion1);
            // The small spark starts at 0.03 to 0.05 size with update speed 180 to 210. It drifts
            // up to 70 times rangeFactor and is then deleted.
            explosion1 = new AGDynamicElement(Tx.textureExplosion,center.copy(),((float)AGMath_2.random(30, 50)/1000));
            explosion1.setPositionRelation(GMRelationPosition.get(GMRelationPosition.Constants.Game));
            explosion1.setUpdateSpeed(AGMath_2.random(60, 70)*3);
            explosion1.sizeSpeed = 0.01f;
            
            {
                float r01 = 70*rangeFactor;
                explosion1.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder), true, AGMath_2.random(-r01, r01)* GM.G().DM().ratioBubble(), AGMath_2.random(-r01, r01)* GM.G().DM().ratioBubble()));
            }
            explosion1.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.DeleteElement), true, 0, 0));
            GM.G().GAM().effects.add(explosion1);
        }
        createBubbleExplosionBase(b, center, i, j, points);
        // center is deleted only after the base step, which copies it for the score text. Every
        // element above received its own copy.
        AGTemplateFunctions.Delete(center);
    }
    /**
     * Rainbow burst; the extra block only scopes center. When multicolor is true it stores the
     * grid cell in the game manager and skips the base step, so no score, treasure or time is
     * applied here.
     */
    public static void createBubbleExplosionMultiColor(Bubble b, int i, int j,boolean multicolor, int points){
        {
            AG2DPoint center;
            if (i == -1 && j == -1){
                center = b.shape.center.copy();
            }else{
                center = GM.G().DM().getCenter(i, j);
                // b is checked only on this grid path, so a null bubble still gets the plain cell
                // center. The -1,-1 path reads b directly.
                if (b != null){
                    center.x -= b.shape.center.x;
                    center.y -= b.shape.center.y;
                }
            }
            float  rangeFactor = (!multicolor?0.5f:1);
            if (multicolor){
                GM.G().GAM().fMulticolor = i;
                GM.G().GAM().cMulticolor = j;
            }
            // Both start and objective size scale with rangeFactor: 0.05 to 1 for a normal burst,
            // 0.1 to 2 for a multicolor one.
            BubbleExplosion explosion = new BubbleExplosion(Tx.textureMultiColorExplosion,center.copy(),0.1f*rangeFactor,2*rangeFactor);
            explosion.setUpdateSpeed(12.5f*rangeFactor);
            // Dividing by rangeFactor doubles the default colorSpeed of 30 to 60 for a
            // non-multicolor burst, so it fades faster.
            explosion.colorSpeed /= rangeFactor;
            GM.G().GAM().effects.add(explosion);
            // With rangeFactor 0.5 the bound is 2.5, so 3 rounded stars spawn; with 1, 5 spawn.
            // Their spread is plus or minus 100 times rangeFactor.
            for (int i2 = 0; i2 < (5*rangeFactor); i2++) {
                float range = 100*rangeFactor;
                AG2DPoint end = AG2DPoint.AG2DPointMake(AGMath_2.random(-range, range)* GM.G().DM().ratioBubble(), AGMath_2.random(-range, range)* GM.G().DM().ratioBubble());
                BubbleExplosionParticle particle = new BubbleExplosionParticle(center.copy(), Tx.textureStarRounded, end);
                GM.G().GAM().effects.add(particle);
            }
            // Four-point stars use a bound of 10 times rangeFactor, giving 5 or 10, with the same
            // spread as the rounded stars.
            for (int i2= 0; i2 < (10*rangeFactor); i2++) {
                float range = 100*rangeFactor;
                AG2DPoint end = AG2DPoint.AG2DPointMake(AGMath_2.random(-range, range)* GM.G().DM().ratioBubble(), AGMath_2.random(-range, range)* GM.G().DM().ratioBubble());
                BubbleExplosionParticle particle = new BubbleExplosionParticle(center.copy(), Tx.textureStar4, end);
                GM.G().GAM().effects.add(particle);
            }
            if(!multicolor){
                createBubbleExplosionBase(b, center, i, j, points);
            }
            AGTemplateFunctions.Delete(center);
        }
        
    }
    /**
     * Thunder pop: a burst at a random rotation from 0 to 360 grows from 0.1 to 1.25, with 20
     * four-point stars spread up to plus or minus 150.
     */
    public static void createBubbleExplosionThunder(Bubble b, int i, int j, int points) {
        AG2DPoint center;
        if (i == -1 && j == -1){
                center = (b.shape.center).copy();
        }else{
                center = GM.G().DM().getCenter(i, j);
                center.x -= b.shape.center.x;
                center.y -= b.shape.center.y;
        }
        BubbleExplosion explosion = new BubbleExplosion(Tx.textureExplosionThunder,center.copy(),0.1f,1.25f);
        explosion.setRotationAndObjective(AGMath_2.random(0, 360));
        GM.G().GAM().effects.add(explosion);
        for (int i2 = 0; i2 < 20; i2++) {
            AG2DPoint end = AG2DPoint.AG2DPointMake(AGMath_2.random(-150, 150)* GM.G().DM().ratioBubble(), AGMath_2.random(-150, 150)* GM.G().DM().ratioBubble());
            BubbleExplosionParticle particle = new BubbleExplosionParticle(center.copy(), Tx.textureStar4, end);
            GM.G().GAM().effects.add(particle);
        }
        createBubbleExplosionBase(b, center, i, j, points);
        AGTemplateFunctions.Delete(center);
    }
    /**
     * Applies only the base gameplay effects at the computed center and spawns no visuals of its
     * own.
     */
    public static void createBubbleExplosionColorThunder(Bubble b, int i, int j, int points) {
        AG2DPoint center;
        if (i == -1 && j == -1){
                center = (b.shape.center).copy();
        }else{
                center = GM.G().DM().getCenter(i, j);
                center.x -= b.shape.center.x;
                center.y -= b.shape.center.y;
        }
        createBubbleExplosionBase(b, center, i, j, points);
        AGTemplateFunctions.Delete(center);
    }
    /**
     * Ice pop. Two passes each add three non-rotating shard pieces, 6 in total, spread up to plus
     * or minus 200. Then 20 flake particles follow within plus or minus 100.
     */
    public static void createBubbleExplosionIce(Bubble b, int i, int j, int points) {
        AG2DPoint center;
        if (i == -1 && j == -1){
                center = (b.shape.center).copy();
        }else{
                center = GM.G().DM().getCenter(i, j);
                center.x -= b.shape.center.x;
                center.y -= b.shape.center.y;
        }
        BubbleExplosion explosion = new BubbleExplosion(Tx.textureBubbleExplosion,center.copy(),0.05f,1.4f);
        GM.G().GAM().effects.add(explosion);
        for (int i2 =0; i2 < 2; i2++) {
            AG2DPoint end = AG2DPoint.AG2DPointMake(AGMath_2.random(-200, 200)* GM.G().DM().ratioBubble(), AGMath_2.random(-200, 200)* GM.G().DM().ratioBubble());
            BubbleExplosionParticle particle = new BubbleExplosionParticle(center.copy(), Tx.textureBubbleIcePart1, end);
            particle.rotate = false;
            GM.G().GAM().effects.add(particle);
            end = AG2DPoint.AG2DPointMake(AGMath_2.random(-200, 200)* GM.G().DM().ratioBubble(), AGMath_2.random(-200, 200)* GM.G().DM().ratioBubble());
            particle = new BubbleExplosionParticle(center.copy(), Tx.textureBubbleIcePart2, end);
            particle.rotate = false;
            GM.G().GAM().effects.add(particle);
            end = AG2DPoint.AG2DPointMake(AGMath_2.random(-200, 200)* GM.G().DM().ratioBubble(), AGMath_2.random(-200, 200)* GM.G().DM().ratioBubble());
            particle = new BubbleExplosionParticle(center.copy(), Tx.textureBubbleIcePart3, end);
            particle.rotate = false;
            GM.G().GAM().effects.add(particle);
        }
        for (int i2= 0; i2 < 20; i2++) {
            AG2DPoint end = AG2DPoint.AG2DPointMake(AGMath_2.random(-100, 100)* GM.G().DM().ratioBubble(), AGMath_2.random(-100, 100)* GM.G().DM().ratioBubble());
            BubbleExplosionParticle particle = new BubbleExplosionParticle(center.copy(), Tx.textureBubbleIceCopo, end);
            GM.G().GAM().effects.add(particle);
        }
        createBubbleExplosionBase(b, center, i, j, points);
        AGTemplateFunctions.Delete(center);
    }
    /**
     * Toxic bubble penalty. It removes 3 moves, clamped at zero, so 2 moves become 0 and 7 become
     * 4. It then calls lose() before any visuals are spawned. It never calls the base step, so no
     * score, treasure or time is applied.
     */
    public static void createBubbleExplosionToxic(Bubble b, int i, int j){
        int moves = GM.G().LM().level.movimientos;
        if (moves < 3){
            GM.G().LM().level.movimientos = 0;
        }else{
            GM.G().LM().level.movimientos -= 3;
        }
        GM.G().LM().lose();
        AG2DPoint center;
        if (i == -1 && j == -1){
                center = (b.shape.center).copy();
        }else{
                center = GM.G().DM().getCenter(i, j);
                center.x -= b.shape.center.x;
                center.y -= b.shape.center.y;
        }
        // The bubble texture shrinks from 1 to 0.05 while 15 green points scatter within x
        // -120..120 and y -120..180.
        BubbleExplosion explosion1 = new BubbleExplosion(b.colorBubble.texture,center.copy(),1,0.05f);
        GM.G().GAM().effects.add(explosion1);
        for (int i2 = 0; i2 < 15; i2++) {
            AG2DPoint end = AG2DPoint.AG2DPointMake(AGMath_2.random(-120, 120)* GM.G().DM().ratioBubble(), AGMath_2.random(-120, 180)* GM.G().DM().ratioBubble());
            BubbleExplosionParticle particle = new BubbleExplosionParticle(center.copy(), Tx.texturePointGreen, end);
            GM.G().GAM().effects.add(particle);
        }
        // The skull starts at ratioBubble size and fades toward white with zero alpha at
        // colorSpeed 7.5. Its chained objectives set update speed to 30, grow it to 2.5 times
        // ratioBubble, then delete it.
        AGDynamicElement calavera = new AGDynamicElement(Tx.textureCalavera,center.copy(), GM.G().DM().ratioBubble()*1);
        AGColor color = AGColor.AGColorMake(255, 255, 255, 0);
        calavera.colorSpeed = 7.5f;
        calavera.setObjectiveColor(color);
        calavera.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed), true, 30, 0));
        {
            float size =2.5f*GM.G().DM().ratioBubble();
            calavera.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, size, 0));
        }
        calavera.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.DeleteElement), true, 0, 0));
        GM.G().GAM().effects.add(calavera);
        AGTemplateFunctions.Delete(center);
    }
    @Override
    public void update(double delta){
        
        super.update(delta);
        // Exact equality means the flag is set only when the size animation lands precisely on its
        // objective.
        if(shape.size.ratio == getObjectiveSize()){
            eliminat = true;
        }
    }
}
