/*
 * Models one bubble of a bubble-shooter grid game: its per-frame motion, its particle effects, its
 * drawing, and what happens when a shot bubble lands. A flying shot in the
 * BubbleActCheckCollisions state is advanced by updateBubble through updateCheckCollision in small
 * steps. When it touches the grid, applyBounce nudges nearby bubbles, setInCorrectPosition snaps
 * the shot to the nearest candidate cell, and applyCollision places a new grid bubble or fires the
 * booster's effect. A recursive flood fill then counts same-colored neighbours for
 * GM.G().GAM().checkBubblesState. Grid bubbles live in the shared GM.G().GAM().gameBubbles array
 * indexed [f][c], and for placed bubbles shape.center holds a small displacement that
 * updateBouncingBubble eases back to zero.
 */
package Bubbles;

import AGArraysManager.AGArrayList;

import AGButton.AGIcon;

import AGElement.AGDynamicElement;

import AGEngineFunctions.AGEngineFunctions_2;
import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGEnumerations.AGMovementStyle;
import AGEnumerations.AGObjective;

import AGLanguage.AGLanguage_2;

import BrilaTra.Laser;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;
import AGMathemathics.AGMatrixPosition;
import AGMathemathics.AGRotation;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeColor;

import AGParticle.AGParticleLlama;

import AGString.AGBasicString;
import AGString.AGString_2;

import ElveVik.Tx;

import NorleTix.Boosters;
import NorleTix.BubbleAct;
import NorleTix.ColorBubble;
import NorleTix.GMMusic;
import NorleTix.GMRelationPosition;
import NorleTix.GMSound;

import GameManager.GM;
import GameManager.GMDimensionsManager;

import java.util.concurrent.TimeUnit;

/**
 * Visual side effects are not drawn here but pushed onto GM.G().GAM().effects and textEffects.
 * Grid cells are freed with AGTemplateFunctions.Delete and then set to null, so code that walks
 * the grid must expect empty slots.
 */
public class Bubble extends AGDynamicElement{

	/**
	 * Vertical component given to setDirection, kept so updateGoToCharacter can subtract a fixed
	 * fraction of it every frame as a constant pull.
	 */
	public float initYDirection;
	/**
	 * Movement vector for flight, falling and go-to-character motion. For a shot bubble,
	 * updateBubble scales it by dt, updateSpeed and movementSpeed to get this frame's travel
	 * distance.
	 */
	public AG2DPoint direction;
	/**
	 * Null means a plain colored bubble; isBooster tests exactly this.
	 */
	public Boosters booster;
	/**
	 * Selects which motion branch updateBubble runs. BubbleActNull, and any value without a case,
	 * runs no motion at all.
	 */
	public BubbleAct activity;
	public ColorBubble colorBubble;

	/**
	 * Accumulates dt during bonus mode. Each time it reaches 0.032 s the coin frame counter
	 * advances.
	 */
	protected float timer;
	/**
	 * Coin animation frame index read by drawBubble. updateBubble wraps it to 0 after 8, so frames
	 * run from 0 to 8.
	 */
	protected int counter;

	/**
	 * Countdown shared by the sparkle particles and the Fire flames in updateBubble; each block
	 * resets it when it emits.
	 */
	public float timerThunder;
	public float timerIce;
	
	/**
	 * Time since the last MultiColor pulse; a BubbleExplosion is spawned each time it reaches 1 s.
	 */
	public float sfxTimer;

	/**
	 * When true, drawBubble overlays the extra-time label on a plain bubble.
	 */
	public boolean extraTime;

	/**
	 * Count of grid bubbles this Fire shot has burned; updateCheckCollision stops burning once it
	 * reaches 25.
	 */
	public int burnedBubbles;
	/**
	 * Visited mark for the checkBallsSameColor flood fill. A marked bubble is neither counted nor
	 * explored again, and nothing here clears the mark.
	 */
	public boolean comprobada;
	/**
	 * The bubble that was struck. It is passed to nearColor to pick a color and cleared at the end
	 * of applyCollision.
	 */
	public Bubble refColisionada;
	/**
	 * Passed on to BubbleExplosion.createBubbleExplosion when a falling bubble bursts at the
	 * bottom.
	 */
	public int pointsMultiplier;
	/**
	 * Chained bubbles are skipped by the flood fill. A landing next to one unchains it instead of
	 * popping it.
	 */
	public boolean isChained;
	/**
	 * Frozen neighbours are skipped by the special-bubble handling in setInCorrectPosition, and
	 * drawBubble overlays an ice texture on them.
	 */
	public boolean isFreezed;

	/**
	 * Color that a rainbow bubble's lightning chases. When ColorBubble.isColorBubble rejects it,
	 * applyCollision asks nearColor for a color instead.
	 */
	ColorBubble colorForThunder;


	/**
	 * A double bubble matches on colorBubbleDouble as well as on colorBubble, and is drawn with a
	 * half overlay of the second color.
	 */
	public boolean isDoubleBubble=false;
	public ColorBubble colorBubbleDouble=ColorBubble.LIMIT;
	/**
	 * Set by checkBallsSameColor to record that a bubble matched through its second color rather
	 * than its main one.
	 */
	public boolean idDoubleOrNot;
	public boolean comprobadaPorLaser;

	/**
	 * The counter starts at a random value so the coin frames of different bubbles are out of
	 * phase. rotationSpeed is scaled inversely by ratioBubble.
	 */
	public Bubble(ColorBubble color,BubbleAct activity) {
		super(color.texture, AG2DPoint.AG2DPointMake(0,0), 1);
		setPositionRelation(GMRelationPosition.get(GMRelationPosition.Constants.Game));
		this.direction=AG2DPoint.AG2DPointMake(0, 0);
		this.booster=null;
		this.activity=activity;
		this.colorBubble=color;
		this.timer=0;
		this.counter=AGMath_2.random(0,9);
		this.timerThunder=0.0f;
		this.timerIce=0.0f;
		this.sfxTimer=0;
		this.extraTime=false;
		this.burnedBubbles=0;
		this.comprobada=false;
		this.refColisionada=null;
		updateSpeed=120.0f;
		movementSpeed=21.0f;
		rotationSpeed=30.0f/GM.G().DM().ratioBubble();
		pointsMultiplier=1;
		isChained=false;
		isFreezed=false;
		colorForThunder=ColorBubble.get(ColorBubble.ColorBubbles.value);
		isDoubleBubble=false;
		colorBubbleDouble=ColorBubble.LIMIT;
		idDoubleOrNot=false;
		comprobadaPorLaser=false;
	}

	/**
	 * After release, direction has been handed to AGTemplateFunctions.Delete, so this bubble must
	 * not be moved or copied again.
	 */
	public void release(){
		this.booster=null;
		refColisionada=null;
		AGTemplateFunctions.Delete(this.direction);
	}

	/**
	 * Builds a bubble with the same color and activity, then init overwrites the rest of its
	 * state. The direction vector is copied by value through setValues, so the two bubbles never
	 * share it.
	 */
	public Bubble copy(){
		Bubble bubb=new Bubble(this.colorBubble, this.activity);
		bubb.init(this);
		return bubb;
	}

	/**
	 * booster and refColisionada are copied as shared references. isFreezed, burnedBubbles and
	 * colorForThunder are not copied, so the target keeps its own values for those fields.
	 */
	public void init(Bubble bubble){
		super.init(bubble);
		this.booster=bubble.booster;
		this.timer=bubble.timer;
		this.counter=bubble.counter;
		this.timerThunder=bubble.timerThunder;
		this.timerIce=bubble.timerIce;
		this.sfxTimer=bubble.sfxTimer;
		this.extraTime=bubble.extraTime;
		this.isChained=bubble.isChained;
		this.direction.setValues(bubble.direction.x,bubble.direction.y);
		this.initYDirection=bubble.initYDirection;
		this.pointsMultiplier=bubble.pointsMultiplier;
		this.comprobada=bubble.comprobada;
		this.refColisionada=bubble.refColisionada;
		this.isDoubleBubble=bubble.isDoubleBubble;
		this.colorBubbleDouble=bubble.colorBubbleDouble;
		this.idDoubleOrNot=bubble.idDoubleOrNot;
		this.comprobadaPorLaser=bubble.comprobadaPorLaser;
	}

	/**
	 * Per-frame update. f and c name the grid cell and are used only to place effect particles.
	 * Motion runs first, then the bonus coin clock, then the color and booster effects, each gated
	 * on its own so that several can run in one frame.
	 */
	public void updateBubble(double dt, int f, int c){

		AG2DPoint finalDirection;

		final int maxCounter=8;
		final float timerDuration=0.032f;

		int ptsCount=0;
		float gapSpeed=0;
		AG2DRectTexture ltexture;



		switch(this.activity){
		case BubbleActCheckCollisions:
			// Only the length of this vector is passed on, so the x/y order does not change the
			// result. For example, direction (0.6, 0.8) at dt 1/60 with 120 * 21 gives a length of
			// 42 units for this frame.
			finalDirection=AG2DPoint.AG2DPointMake(this.direction.y*(float)dt*updateSpeed*movementSpeed, this.direction.x*(float)dt*updateSpeed*movementSpeed);
			this.updateCheckCollision(AG2DPoint.distanceOfVector(finalDirection));
			// finalDirection is a temporary made by AG2DPointMake and is freed right after use.
			AGTemplateFunctions.Delete(finalDirection);
			break;
		case BubbleActFalling:
			this.updateFallingBubble(dt);
			break;
		case BubbleActBouncing:
			this.updateBouncingBubble(dt);
			break;
		case BubbleActGoToCharacter:
			this.updateGoToCharacter(dt);
			break;	
		case BubbleActSuperAct:
			// Super-act bubbles use the base element update at 15% of dt, scaled by ratioScenario.
			super.update(dt*0.15f*GM.G().DM().ratioScenario());
			break;
		default:
			break;
		}

		// Coin clock. At 60 fps dt is about 0.0167, so the counter advances roughly every second
		// frame, and the nine frames take at least 9 * 0.032 = 0.288 s because leftover time is
		// dropped on each reset.
		if(GM.G().bonusModeEnabled){

			this.timer+=dt;
			if(this.timer>=timerDuration){
				this.timer=0.0f;
				this.counter++;
				if(this.counter>(maxCounter)){
					this.counter=0;
				}
			}
		}

		/////////////////////////////////////
		//////////////Thunder////////////////
		/////////////////////////////////////
		if(colorBubble==ColorBubble.BallGlassIce || colorBubble==ColorBubble.BallThunder || 
				this.booster==Boosters.Thunder || this.booster==Boosters.TimeInGame || this.booster==Boosters.DoubleThunder
				|| this.booster==Boosters.CoinBonus || GM.G().bonusModeEnabled 
				|| this.colorBubble==ColorBubble.Glass || this.colorBubble==ColorBubble.MoveDown 
				|| this.colorBubble==ColorBubble.BallCoinBonus || this.colorBubble==ColorBubble.BallOfTimePequena
				|| colorBubble==ColorBubble.BallInverseControls || this.colorBubble==ColorBubble.ArcoIris){
			// A sparkle is emitted every 0.2 s. Its origin is the cell center plus the bubble's
			// displacement plus random jitter of ±40% of the width horizontally and -15%..+5% of
			// the height vertically, scaled by ratioBubble.
			if(this.timerThunder>0.200f){
				AG2DPoint starDirection=AG2DPoint.AG2DPointMake(0, 0);
				AG2DPoint origin=GM.G().DM().getCenter(f,c);
				origin.addValues(this.shape.center.x+AGMath_2.random(this.shape.size.width*-0.40f, this.shape.size.width*0.40f)*GM.G().DM().ratioBubble(), this.shape.center.y+AGMath_2.random(this.shape.size.height*-0.15f, this.shape.size.height*0.05f)*GM.G().DM().ratioBubble());

				// Star color by priority: blue for the thunder and time kinds; yellow for the
				// coin, bonus, move-down and inverse-control kinds; cyan for ice, glass and the
				// small time ball. ArcoIris keeps the default star texture.
				ltexture=Tx.textureStar4;
				if(this.colorBubble==ColorBubble.BallThunder || this.booster==Boosters.Thunder || this.booster==Boosters.TimeInGame){
					ltexture=Tx.txStarBlue;
				}
				else if(this.booster==Boosters.DoubleThunder || this.booster==Boosters.CoinBonus || GM.G().bonusModeEnabled
						|| this.colorBubble==ColorBubble.MoveDown || this.colorBubble==ColorBubble.BallCoinBonus
						|| this.colorBubble==ColorBubble.BallInverseControls){
					ltexture=Tx.txStarYellow;
				}
				else if(this.colorBubble==ColorBubble.BallGlassIce || this.colorBubble==ColorBubble.Glass || this.colorBubble==ColorBubble.BallOfTimePequena){
					ltexture=Tx.txParticleRomboCyan;
				}
				// A zero direction and no gravity leave the star where it spawned.
				BubbleExplosionParticle starParticle=new BubbleExplosionParticle(origin, ltexture, starDirection);
				starParticle.setSize(AGMath_2.random(500,1000)/1000.0f);
				starParticle.hasGravity=false;

				GM.G().GAM().effects.add(starParticle);
				this.timerThunder=0.0f;
			}else{
				this.timerThunder+=dt;
			}
		}

		/////////////////////////////////////
		///////////////Fire//////////////////
		/////////////////////////////////////
		if(this.booster==Boosters.Fire){
			// While flying, two flames are emitted with a zero gap. Because timerThunder > 0 is
			// false on the frame right after a reset, flames come every other frame. In any other
			// activity, one flame is emitted every 0.1 s.
			if(this.activity==BubbleAct.BubbleActCheckCollisions){
				ptsCount=2; gapSpeed=0.0f;
			}else{
				ptsCount=1; gapSpeed=0.1f;
			}
			if(this.timerThunder>gapSpeed){
				for(int i=0;i<ptsCount;i++){
					AG2DPoint l_flameOrigin=AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y);
					AGParticleLlama particleLlama=new AGParticleLlama(l_flameOrigin, Tx.textureParticleLlama, GM.G().DM().bubblesWidth()*0.075f,GM.G().DM().bubblesWidth()*0.45f,GM.G().DM().bubblesWidth()*0.50f);
					// The update speed is doubled when two flames are emitted per burst.
					particleLlama.setUpdateSpeed(GM.G().DM().bubblesWidth()*0.5f*ptsCount);
					GM.G().GAM().effects.add(particleLlama);
				}
				this.timerThunder=0.0f;
			}else{
				this.timerThunder+=dt;
			}
		}

		/////////////////////////////////////
		//////////////Explosion//////////////
		/////////////////////////////////////
		if(this.booster==Boosters.Explosive){

			// Two sparks appear every frame with the same random velocity of 0..40 per axis. The
			// red spark receives copies, so the orange one can own the original position and
			// direction objects.
			finalDirection=AG2DPoint.AG2DPointMake(AGMath_2.random(0,40)*GM.G().DM().ratioBubble(), AGMath_2.random(0,40)*GM.G().DM().ratioBubble());

			AG2DPoint l_position=GM.G().DM().getCenter(f,c);
			l_position.addValues(this.shape.center.x+this.shape.size.width*0.40f*GM.G().DM().ratioBubble(), this.shape.center.y+this.shape.size.height*0.45f*GM.G().DM().ratioBubble());

			BubbleExplosionParticle explosionParticle=new BubbleExplosionParticle(l_position.copy(),Tx.texturePointRed,finalDirection.copy());
			GM.G().GAM().effects.add(explosionParticle);

			explosionParticle=new BubbleExplosionParticle(l_position,Tx.texturePointOrange,finalDirection);
			GM.G().GAM().effects.add(explosionParticle);
		}

		// One pulse per second. The timer restarts from 0, so any overshoot is dropped.
		if(this.booster==Boosters.MultiColor){
			this.sfxTimer+=dt;
			if(this.sfxTimer>=1.0f){
				final int explosionObjectiveSize=2;
				final float l_speed=5.0f;
				final float multiplierRatio=1;
				AG2DPoint l_position=GM.G().DM().getCenter(f,c);
				l_position.addValues(this.shape.center.x, this.shape.center.y);

				BubbleExplosion l_explosion=new BubbleExplosion(Tx.textureMultiColorExplosion, l_position, 0.1f, explosionObjectiveSize);
				l_explosion.setUpdateSpeed(l_speed);
				l_explosion.colorSpeed=l_explosion.colorSpeed/multiplierRatio;

				GM.G().GAM().effects.add(l_explosion);

				this.sfxTimer=0.0f;
			}
		}
	}

	/**
	 * Moves the shot by dist in sub-steps of about one unit so it cannot pass through a cell
	 * within one frame. For example, dist 7.6 rounds to 8 steps of 0.95. If dist rounds to 0, no
	 * step is taken this frame.
	 */
	public void updateCheckCollision(float dist){
		int num_loops=Math.round(dist);
		float distance=dist/num_loops;
		boolean collision=false;
		AGMatrixPosition posMat;

		for(int i=0;i<num_loops;i++){
			// Once a collision is found, the remaining steps of this frame are skipped.
			if(!collision){
				this.shape.center.x+=this.direction.x*distance*GM.G().DM().ratioScenario();
				this.shape.center.y+=this.direction.y*distance*GM.G().DM().ratioScenario();

				// Walls are handled before the grid test at each step.
				this.checkWallCollision();

				// The cell under the current center, used for bouncing and snapping below.
				posMat=GM.G().DM().getPosition(this.shape.center);

				collision=GM.G().DL().checkCollisionBallOrLimit(this.shape.center, this);

				if(collision){

					// A Fire shot with center.y at most limitSuperior and fewer than 25 burns does
					// not stick. Each collision burns at most one neighbour, the first within 0.7
					// bubble width, and the shot keeps flying. Every other collision lands the
					// bubble.
					if(this.isBooster() && this.getBooster().value==Boosters.Fire.value && this.shape.center.y<=GM.G().DM().limitSuperior() && this.burnedBubbles<25){
						posMat=GM.G().DM().getPosition(this.shape.center);
						AGArrayList<AGMatrixPosition> arrayVecinas=GM.G().GAM().getNearBubbles(posMat, false,0);

						boolean terminat=false;
						for(int j=0;!terminat && j<arrayVecinas.size();j++){
							AGMatrixPosition aux_mat=arrayVecinas.get(j);
							AG2DPoint l_llama=GM.G().DM().getCenter(aux_mat.f, aux_mat.c);

							// The loop stops after the first neighbour is hit, so each collision
							// burns only one bubble.
							if(AGEngineFunctions_2.circlesCollide(this.shape.center, l_llama, GM.G().DM().bubblesWidth()*0.7f)){
								this.burnedBubbles++;
								GMSound.get(GMSound.Constants.BubblePopSingle).playSound();
								BubbleExplosion.createBubbleExplosionBomba(GM.G().GAM().gameBubbles[aux_mat.f][aux_mat.c], aux_mat.f, aux_mat.c, false,1);
								// The neighbour is freed and its slot set to null, so the grid no
								// longer holds it.
								AGTemplateFunctions.Delete(GM.G().GAM().gameBubbles[aux_mat.f][aux_mat.c]);
								GM.G().GAM().gameBubbles[aux_mat.f][aux_mat.c]=null;

								terminat=true;
							}
							AGTemplateFunctions.Delete(l_llama);
						}
						AGTemplateFunctions.Delete(arrayVecinas);
					}else{
						// Passing -1 makes applyBounce begin at ring 0, with a push strength of 22
						// for the first ring.
						this.applyBounce(posMat, this.shape.center,-1);
						// The list fetched with true is the candidate set; setInCorrectPosition
						// takes the entry nearest to the shot.
						AGArrayList<AGMatrixPosition> array=GM.G().GAM().getNearBubbles(posMat,true,0);
						setInCorrectPosition(array);
						AGTemplateFunctions.Delete(array);
						// lose() on LM runs only after the bubble has been placed and its matches
						// resolved.
						GM.G().LM().lose();
					}
				}
			}
		}
	}

	/**
	 * Position moves by direction * 800 * dt * ratioScenario, and direction.y loses 2.5 * dt *
	 * ratioScenario each frame as gravity. At 60 fps with ratio 1, that is a drop of about 0.042
	 * per frame.
	 */
	void updateFallingBubble(double dt){

		this.checkWallCollision();

		this.shape.center.y+=this.direction.y*dt*800*GM.G().DM().ratioScenario();
		this.shape.center.x+=this.direction.x*dt*800*GM.G().DM().ratioScenario();
		this.direction.y-=dt*GM.G().DM().ratioScenario()*2.5;

		// The first falling bubble to pass the bottom line pops every falling bubble at once.
		// Marking them all eliminat keeps the others from running this block again.
		if(this.shape.center.y<GM.G().DM().bottomExtra()+(GM.G().DM().bubblesWidth()*0.5f) && !this.eliminat){

			Bubble l_bubble;

			for(int i=0; i<GM.G().GAM().fallingBubbles.size();i++){
				l_bubble=GM.G().GAM().fallingBubbles.get(i);
				l_bubble.eliminat=true;
				// -1, -1 means no grid cell. Each burst uses that bubble's own pointsMultiplier.
				BubbleExplosion.createBubbleExplosion(l_bubble,-1,-1, l_bubble.pointsMultiplier);
			}
			///////////////////////////////////
			/////////Autofall bonus! //////////
			///////////////////////////////////
			// Worked bonus: 4 falling bubbles give 4 * 25 = 100 points.
			int puntsBig=25*GM.G().GAM().fallingBubbles.size();
			GM.G().LM().puntos.set(GM.G().LM().puntos.get()+puntsBig);

			// Floating score label placed 120 units above the bubble, showing the localized
			// BigDrop text followed by the points.
			AGString_2 bigDrop=new AGString_2(AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y+120), AG2DSize.AG2DSizeMake(GM.G().DM().bubblesWidth(), GM.G().DM().bubblesWidth()),AGBasicString.concatenate(AGBasicString.concatenate(AGLanguage_2.shared().get("BigDrop"), " + "),AGBasicString.stringValueOfInt(puntsBig)));
			bigDrop.haveShadow=false;
			bigDrop.strokeSize=2.0f;
			bigDrop.setColorAndObjective(AGColor.amarilloTenue);
			bigDrop.setStrokeColorAndObjective(AGColor.amarilloOscuro);
			bigDrop.colorSpeed=9.0f;
			bigDrop.sizeSpeed=0.16f;
			bigDrop.setPositionRelation(GMRelationPosition.get(GMRelationPosition.Constants.Game));
			bigDrop.setTextSizeAndObjective(GM.G().DM().bubblesWidth()*0.004f);
			// Objectives are queued in this order: rise by 0.6 bubble width, grow the text to
			// 0.023 width, settle at 0.020, fade alpha by 255, then delete the element.
			bigDrop.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder), false, 0, GM.G().DM().bubblesWidth()*0.600f));
			bigDrop.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.TextSizeObjective), true, GM.G().DM().bubblesWidth()*0.023f, 0));
			bigDrop.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.TextSizeObjective), true, GM.G().DM().bubblesWidth()*0.020f, 0));
			AGActChangeColor objectiveChangeColor=new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true,AGColor.AGColorMake(0, 0, 0, -255));
			bigDrop.addObjective(objectiveChangeColor);
			bigDrop.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
			GM.G().GAM().textEffects.add(bigDrop);
			GMSound.get(GMSound.Constants.BubblePopSingle).playSound();
		}
	}

	/**
	 * Eases the displacement set at landing back to (0, 0) along a fast-then-slow curve. Once both
	 * axes are exactly zero the activity becomes BubbleActNull, which updateBubble has no case
	 * for, so movement stops.
	 */
	void updateBouncingBubble(double dt){

		this.shape.center.y=AGEngineFunctions_2.aproximaValores(shape.center.y, 0, movementSpeed*dt, AGMovementStyle.FastToSlow);
		this.shape.center.x=AGEngineFunctions_2.aproximaValores(shape.center.x, 0, dt*movementSpeed, AGMovementStyle.FastToSlow);

		if(this.shape.center.x==0 && this.shape.center.y==0)
			this.activity=BubbleAct.BubbleActNull;

	}

	/**
	 * Arcs toward the character at 25 units per unit of direction per second. direction.y falls by
	 * initYDirection * 2.42 per second, so an upward start reverses after about 1 / 2.42 ≈ 0.41 s.
	 */
	public void updateGoToCharacter(double dt){

		this.shape.center.x+= this.direction.x * dt * 25.0;
		this.shape.center.y+= this.direction.y * dt * 25.0;

		this.direction.y-=this.initYDirection*dt*2.42;

		// Past the middle of the canvas, the bubble is pinned each frame at x = half the canvas
		// width and y = limitInferior.
		if(this.shape.center.x>=(AG.EM().SCM().canvasWidth()*0.5f)){
			this.shape.center.x=(AG.EM().SCM().canvasWidth()*0.5f);
			this.shape.center.y=GM.G().DM().limitInferior();
		}
	}

	/**
	 * Also stores y as initYDirection, which scales the arc in updateGoToCharacter.
	 */
	public void setDirection(float x, float y){
		this.direction.x=x;
		this.direction.y=y;
		this.initYDirection=y;
	}

	/**
	 * Acts only when the center is outside the left or right limit. It plays the wall effect, then
	 * hands the center and direction to DL().checkWallCollision.
	 */
	void checkWallCollision(){

		if( (this.shape.center.x)<(GM.G().DM().limitEsquerra()) || (this.shape.center.x)>(GM.G().DM().limitDreta())  ){

			this.collisionWallEffect();
			GM.G().DL().checkWallCollision(this.shape.center, this.direction);
		}
	}

	/**
	 * Recursive flood fill from matrix_position. A neighbour is counted when its main or second
	 * color matches color and it is neither comprobada nor chained. It is marked comprobada before
	 * recursing, so no bubble is counted twice, and the running total is returned.
	 */
	int checkBallsSameColor(AGMatrixPosition matrix_position, int number, ColorBubble color){
		AGArrayList<AGMatrixPosition> vecinas=GM.G().GAM().getNearBubbles(matrix_position, false,0);

		AGMatrixPosition posMat;

		for(int j=0;j<vecinas.size();j++){

			posMat=vecinas.get(j);

			if(color.value==GM.G().GAM().gameBubbles[posMat.f][posMat.c].colorBubble.value 
					|| color.value==GM.G().GAM().gameBubbles[posMat.f][posMat.c].colorBubbleDouble.value ){
				if(!GM.G().GAM().gameBubbles[posMat.f][posMat.c].comprobada && !GM.G().GAM().gameBubbles[posMat.f][posMat.c].isChained){

					// Records which color matched: true when the match came through
					// colorBubbleDouble.
					GM.G().GAM().gameBubbles[posMat.f][posMat.c].idDoubleOrNot=false;
					if(color.value==GM.G().GAM().gameBubbles[posMat.f][posMat.c].colorBubbleDouble.value)
							GM.G().GAM().gameBubbles[posMat.f][posMat.c].idDoubleOrNot=true;						

					GM.G().GAM().gameBubbles[posMat.f][posMat.c].comprobada=true;

					number++;
					// Recursion depth grows with the length of the matched chain.
					number=checkBallsSameColor(posMat,number,color);
				}
			}
		}
		AGTemplateFunctions.Delete(vecinas);
		return number;
	}

	/**
	 * Snaps the landed shot to the nearest candidate cell, then resolves everything a landing
	 * triggers: placement or booster effect, row count, color matching and special neighbours. It
	 * ends by marking this flying bubble eliminat.
	 */
	void setInCorrectPosition(AGArrayList<AGMatrixPosition> positionsArray){
		AG2DPoint l_point;

		// 10000 is the starting best distance. The nearest candidate wins, and on ties the first
		// one seen is kept. If no candidate is closer than 10000, index 0 is used.
		float minDistance=10000;
		int minPosition=0;

		for(int count=0;count<positionsArray.size();count++){
			l_point=GM.G().DM().getCenter(positionsArray.get(count).f,positionsArray.get(count).c);
			if(AG2DPoint.getDistanceBetweenPoints(this.shape.center, l_point)<minDistance){
				minDistance=AG2DPoint.getDistanceBetweenPoints(this.shape.center, l_point);
				minPosition=count;
			}
			AGTemplateFunctions.Delete(l_point);
		}

		AGMatrixPosition hitPos=positionsArray.get(minPosition);
		applyCollision(hitPos);
		
		
		// Plain and MultiColor shots raise the level's row count when they land below its last
		// row. For example, filas 12 and a hit at f 12 sets the count to 13.
		if(!this.isBooster() || booster==Boosters.MultiColor){
			if(hitPos.f+1>GM.G().LM().level.filas){
				GM.G().LM().setFila(hitPos.f+1);
			}
		}
		
		// The landing point is stored for effects that fly away from it, such as the pieces thrown
		// by unChain.
		GM.G().GAM().centroCaida.x=this.shape.center.x;
		GM.G().GAM().centroCaida.y=this.shape.center.y;

		// A plain shot passes the size of its same-colored group on. A MultiColor shot runs the
		// fill only to mark bubbles, then passes 0 with the third flag set to true.
		if(!this.isBooster()){
			GM.G().GAM().checkBubblesState(checkBallsSameColor(hitPos, 0, this.colorBubble),false,false);
		}
		else if(booster==Boosters.MultiColor){
			checkBallsSameColor(hitPos, 0, this.colorBubble);
			GM.G().GAM().checkBubblesState(0,false,true);
		}

		// Special neighbours of the landing cell react here. Frozen ones are skipped, and empty
		// slots are tested because earlier steps can null them.
		AGArrayList<AGMatrixPosition> vecinas=GM.G().GAM().getNearBubbles(hitPos, false,0);
		AGMatrixPosition posMat;
		for(int j=0;j<vecinas.size();j++){

			posMat=vecinas.get(j);

			if(GM.G().GAM().gameBubbles[posMat.f][posMat.c]!=null){
				if(!GM.G().GAM().gameBubbles[posMat.f][posMat.c].isFreezed){

					if(GM.G().GAM().gameBubbles[posMat.f][posMat.c].isChained){

						GM.G().GAM().gameBubbles[posMat.f][posMat.c].unChain(posMat.f, posMat.c);
					}
					else if(GM.G().GAM().gameBubbles[posMat.f][posMat.c].colorBubble==ColorBubble.Barro){	

						GM.G().GAM().gameBubbles[posMat.f][posMat.c].eliminaBarro(posMat.f, posMat.c);
					}
					else if(GM.G().GAM().gameBubbles[posMat.f][posMat.c].colorBubble==ColorBubble.Glass){

						// Glass takes the shooter's color, which for a MultiColor shot is the
						// color chosen in applyCollision.
						GM.G().GAM().gameBubbles[posMat.f][posMat.c].colorBubble=colorBubble;
					}
					else if(GM.G().GAM().gameBubbles[posMat.f][posMat.c].colorBubble==ColorBubble.MoveDown){

						// Rows move down only when neither time-in-game nor the move-down disabler
						// is active. The bubble is removed either way.
						if( !GM.G().timeInGameEnabled && !GM.G().enabledDisablerMoveDown){
							GM.G().DM().bajaFila(true);
						}
						// Setting j to the list size ends the neighbour loop after this bubble,
						// because the grid has just changed.
						j=vecinas.size();
						BubbleExplosion.createBubbleExplosion(GM.G().GAM().gameBubbles[posMat.f][posMat.c], posMat.f, posMat.c,1);
						AGTemplateFunctions.Delete(GM.G().GAM().gameBubbles[posMat.f][posMat.c]);
						GM.G().GAM().gameBubbles[posMat.f][posMat.c]=null;

						// The just-placed bubble at hitPos is removed as well, if it is still
						// there.
						if(GM.G().GAM().gameBubbles[hitPos.f][hitPos.c]!=null){
							BubbleExplosion.createBubbleExplosion(GM.G().GAM().gameBubbles[hitPos.f][hitPos.c], hitPos.f, hitPos.c,1);
							AGTemplateFunctions.Delete(GM.G().GAM().gameBubbles[hitPos.f][hitPos.c]);
							GM.G().GAM().gameBubbles[hitPos.f][hitPos.c]=null;
						}

						GM.G().GAM().checkBubblesState(0,true,false);
					}
					else if(GM.G().GAM().gameBubbles[posMat.f][posMat.c].colorBubble==ColorBubble.BallThunder){

						BubbleExplosion.createBubbleExplosionThunder(GM.G().GAM().gameBubbles[posMat.f][posMat.c], posMat.f, posMat.c,1);
						AGTemplateFunctions.Delete(GM.G().GAM().gameBubbles[posMat.f][posMat.c]);
						GM.G().GAM().gameBubbles[posMat.f][posMat.c]=null;
					}
					else if(GM.G().GAM().gameBubbles[posMat.f][posMat.c].colorBubble==ColorBubble.ArcoIris){

						// The rainbow neighbour is given the shooter's color before its lightning
						// explosion.
						GM.G().GAM().gameBubbles[posMat.f][posMat.c].colorForThunder=colorBubble;
						BubbleExplosion.createBubbleExplosionColorThunder(GM.G().GAM().gameBubbles[posMat.f][posMat.c], posMat.f, posMat.c,1);
						AGTemplateFunctions.Delete(GM.G().GAM().gameBubbles[posMat.f][posMat.c]);
						GM.G().GAM().gameBubbles[posMat.f][posMat.c]=null;
					}
					else if(GM.G().GAM().gameBubbles[posMat.f][posMat.c].colorBubble==ColorBubble.BallCoinBonus){

						BubbleExplosion.createBubbleExplosion(GM.G().GAM().gameBubbles[posMat.f][posMat.c], posMat.f, posMat.c,1);
						AGTemplateFunctions.Delete(GM.G().GAM().gameBubbles[posMat.f][posMat.c]);
						GM.G().GAM().gameBubbles[posMat.f][posMat.c]=null;
						GM.G().GAM().checkBubblesState(0,true,false);
						// Coin bonus: bonus mode turns on with a 10 s timer shown on the yellow
						// bar.
						GM.G().bonusModeEnabled=true;
						GM.G().LM().level.time.set(10.0f);
						GM.G().barraHorizontal.setTexCoords(Tx.txHorizontalBarYellow);
						GM.G().barraHorizontal.setDrawPartitionedFloat(GM.G().LM().level.time, 10.0f);
					}
					else if(GM.G().GAM().gameBubbles[posMat.f][posMat.c].colorBubble==ColorBubble.BallOfTimePequena){
						BubbleExplosion.createBubbleExplosion(GM.G().GAM().gameBubbles[posMat.f][posMat.c], posMat.f, posMat.c,1);
						AGTemplateFunctions.Delete(GM.G().GAM().gameBubbles[posMat.f][posMat.c]);
						GM.G().GAM().gameBubbles[posMat.f][posMat.c]=null;
						if(GM.G().GAM().gameBubbles[hitPos.f][hitPos.c]!=null){
							BubbleExplosion.createBubbleExplosion(GM.G().GAM().gameBubbles[hitPos.f][hitPos.c], hitPos.f, hitPos.c,1);
							AGTemplateFunctions.Delete(GM.G().GAM().gameBubbles[hitPos.f][hitPos.c]);
							GM.G().GAM().gameBubbles[hitPos.f][hitPos.c]=null;
						}
						GM.G().GAM().checkBubblesState(0,true,false);
						// Small time ball: time-in-game turns on with 6 s shown on the Lila bar
						// texture.
						GM.G().timeInGameEnabled=true;
						GM.G().LM().level.time.set(6.0f);
						GM.G().barraHorizontal.setTexCoords(Tx.txHorizontalBarLila);
						GM.G().barraHorizontal.setDrawPartitionedFloat(GM.G().LM().level.time, 6.0f);
					}
					else if(GM.G().GAM().gameBubbles[posMat.f][posMat.c].colorBubble==ColorBubble.BallInverseControls){
						// invertedControls is set to 10, and both the landed bubble and this
						// neighbour are removed.
						GM.G().invertedControls=10.0f;
						if(GM.G().GAM().gameBubbles[hitPos.f][hitPos.c]!=null){
							BubbleExplosion.createBubbleExplosion(GM.G().GAM().gameBubbles[hitPos.f][hitPos.c], hitPos.f, hitPos.c,1);
							AGTemplateFunctions.Delete(GM.G().GAM().gameBubbles[hitPos.f][hitPos.c]);
							GM.G().GAM().gameBubbles[hitPos.f][hitPos.c]=null;
						}
						BubbleExplosion.createBubbleExplosion(GM.G().GAM().gameBubbles[posMat.f][posMat.c], posMat.f, posMat.c,1);
						AGTemplateFunctions.Delete(GM.G().GAM().gameBubbles[posMat.f][posMat.c]);
						GM.G().GAM().gameBubbles[posMat.f][posMat.c]=null;
						GM.G().GAM().checkBubblesState(0,true,false);
					}
					else if(GM.G().GAM().gameBubbles[posMat.f][posMat.c].colorBubble==ColorBubble.BallGlassIce){

						// The ice ball turns every one of its neighbours into Glass, then is
						// removed together with the landed bubble.
						AGArrayList<AGMatrixPosition> glassVecinas=GM.G().GAM().getNearBubbles(AGMatrixPosition.AGMatrixPositionMake(posMat.f,posMat.c), false, 0);
						AGMatrixPosition glassPosMat;
						for(int i=0;i<glassVecinas.size();i++){
							glassPosMat=glassVecinas.get(i);
							GM.G().GAM().gameBubbles[glassPosMat.f][glassPosMat.c].colorBubble=ColorBubble.Glass;
						}

						AGTemplateFunctions.Delete(glassVecinas);

						BubbleExplosion.createBubbleExplosion(GM.G().GAM().gameBubbles[posMat.f][posMat.c], posMat.f, posMat.c,1);
						AGTemplateFunctions.Delete(GM.G().GAM().gameBubbles[posMat.f][posMat.c]);
						GM.G().GAM().gameBubbles[posMat.f][posMat.c]=null;
						if(GM.G().GAM().gameBubbles[hitPos.f][hitPos.c]!=null){
							BubbleExplosion.createBubbleExplosion(GM.G().GAM().gameBubbles[hitPos.f][hitPos.c], hitPos.f, hitPos.c,1);
							AGTemplateFunctions.Delete(GM.G().GAM().gameBubbles[hitPos.f][hitPos.c]);
							GM.G().GAM().gameBubbles[hitPos.f][hitPos.c]=null;
						}
						GM.G().GAM().checkBubblesState(0,true,false);

						// Ends the outer neighbour loop, as the move-down case does.
						j=vecinas.size();

					}
				}
			}
		}

		AGTemplateFunctions.Delete(vecinas);
		// Marks the flying shot as finished. The grid now holds its own bubble or the result of
		// its booster.
		this.eliminat=true;
	}

	/**
	 * Pushes the neighbours of matrix_position away from collisionPoint, sets them bouncing, and
	 * recurses ring by ring. number is incremented first, giving a strength of 22 - 6 * number.
	 * Starting from -1, the rings get 22, 16, 10 and 4 times ratioBubble, and no further ring is
	 * processed once number reaches 3.
	 */
	void applyBounce(AGMatrixPosition matrix_position, AG2DPoint collisionPoint, int number){

		AGArrayList<AGMatrixPosition> vecinas=GM.G().GAM().getNearBubbles(matrix_position, false,0);

		AGMatrixPosition posMat;
		AG2DPoint l_point, l_vector;
		number++;
		for(int j=0;j<vecinas.size();j++){

			posMat=vecinas.get(j);

			// Bubbles that are already bouncing are skipped, which also keeps the recursion from
			// revisiting cells.
			if(GM.G().GAM().gameBubbles[posMat.f][posMat.c].activity!=BubbleAct.BubbleActBouncing){
				l_point=GM.G().DM().getCenter(posMat.f,posMat.c);

				l_vector=AG2DPoint.vectorUnitari(collisionPoint, l_point);
				// setCenter here sets the displacement that updateBouncingBubble later eases back
				// to zero.
				GM.G().GAM().gameBubbles[posMat.f][posMat.c].setCenter((l_vector.x)*(22-number*6)*GM.G().DM().ratioBubble(), (l_vector.y)*(22-number*6)*GM.G().DM().ratioBubble());
				GM.G().GAM().gameBubbles[posMat.f][posMat.c].activity=BubbleAct.BubbleActBouncing;

				if(number<3){
					GM.G().GAM().gameBubbles[posMat.f][posMat.c].applyBounce(posMat, collisionPoint,number);
				}
				AGTemplateFunctions.Delete(l_vector);
				AGTemplateFunctions.Delete(l_point);
			}
		}
		AGTemplateFunctions.Delete(vecinas);
	}

	/**
	 * Draws with no horizontal shift and with DM().showLevel as the vertical shift.
	 */
	public void draw(){
		drawBubble(0,GM.G().DM().showLevel);
	}

	/**
	 * moveX and moveY are added to the center so the same bubble can be drawn shifted. In bonus
	 * mode every bubble is drawn as a spinning coin instead of its color or booster.
	 */
	public void drawBubble(float moveX, float moveY){

		float ratio;
		boolean rotation;
		AG2DRectTexture ltexture;

		if(GM.G().bonusModeEnabled){

			ltexture=Tx.txCoinAnim1;
			rotation=false;

			// Frames 0..4 show textures 1..5. Frames 5..8 replay 5..2 with rotation set, giving a
			// back-and-forth turn. Any other value keeps frame 1.
			switch(counter){
			case 0:
				ltexture=Tx.txCoinAnim1;	rotation=false;
				break;
			case 1:
				ltexture=Tx.txCoinAnim2;	rotation=false;
				break;				
			case 2:
				ltexture=Tx.txCoinAnim3;	rotation=false;
				break;
			case 3:
				ltexture=Tx.txCoinAnim4;	rotation=false;
				break;
			case 4:
				ltexture=Tx.txCoinAnim5;	rotation=false;
				break;
			case 5:
				ltexture=Tx.txCoinAnim5;	rotation=true;
				break;
			case 6:
				ltexture=Tx.txCoinAnim4;	rotation=true;
				break;
			case 7:
				ltexture=Tx.txCoinAnim3;	rotation=true;
				break;
			case 8:
				ltexture=Tx.txCoinAnim2;	rotation=true;
				break;
			default:
				break;
			}

			// Scaled so the texture height equals bubblesWidth while keeping its aspect ratio.
			ratio=GM.G().DM().bubblesWidth()/ltexture.original.size.height;
			AG.EM().TM().drawInCenterRectWithClipSimple3(moveX+this.shape.center.x,moveY+this.shape.center.y,ltexture.original.size.width*ratio,ltexture.original.size.height*ratio,ltexture, AGColor.AGColorWhite,rotation,false);

		}else{

			//Pintamos bola
			if(!this.isBooster()){
				// A plain bubble draws its base texture, then an optional color-blind symbol at
				// 75% size, then an optional extra-time label.
				AG.EM().TM().drawInCenterWithClip(moveX+this.shape.center.x, moveY+this.shape.center.y ,GM.G().DM().bubblesWidth(), GM.G().DM().bubblesWidth(), this.colorBubble.texture);

				//Make Daltonic
				if(GM.G().daltonicModeEnabled)
					AG.EM().TM().drawInCenterWithClip(moveX+this.shape.center.x, moveY+this.shape.center.y ,GM.G().DM().bubblesWidth()*0.75f, GM.G().DM().bubblesWidth()*0.75f, this.colorBubble.blindTx);

				//Time Extra
				if(this.extraTime)
					AG.EM().TM().drawInCenterWithClip(moveX+this.shape.center.x, moveY+this.shape.center.y ,GM.G().DM().bubblesWidth(), GM.G().DM().bubblesWidth(), Tx.textureTimeExtraString);

				if(this.isDoubleBubble){

					AG2DRectTexture midaSlice=this.colorBubbleDouble.texture;

					// The second color covers the right half. The destination is shifted +0.25
					// width and is 0.5 wide, and the source is the right half of the second
					// color's texture. The double-bubble frame is then drawn at its native size,
					// slightly offset.
					AG.EM().TM().drawInCenterWithClipTextureDescomposedWithColor(moveX+this.shape.center.x+GM.G().DM().bubblesWidth()*0.25f, moveY+this.shape.center.y, GM.G().DM().bubblesWidth()*0.50f, GM.G().DM().bubblesWidth(), midaSlice.origin.x+midaSlice.size.width*0.5f, midaSlice.origin.y, midaSlice.size.width*0.5f, midaSlice.size.height, AGColor.AGColorWhite);
					AG.EM().TM().drawInCenterWithClipWithColor1(moveX+this.shape.center.x-Tx.textureDoubleBubble.original.size.width*0.075f, moveY+this.shape.center.y-Tx.textureDoubleBubble.original.size.height*0.035f, Tx.textureDoubleBubble.original.size.width, Tx.textureDoubleBubble.original.size.height, Tx.textureDoubleBubble, AGColor.AGColorWhite, AGRotation.AGRotation0);
				}

			}else{
				//Pintamos Booster
				if(this.booster.value!=Boosters.Fire.value){
					// Skipped for Fire boosters, whose look comes only from the flame particles in
					// updateBubble.
					AG.EM().TM().drawInCenterWithClip(moveX+this.shape.center.x, moveY+this.shape.center.y, GM.G().DM().bubblesWidth(), GM.G().DM().bubblesWidth(), this.booster.texture);
				}
			}

			//Chain cadenas
			if(this.isChained){

				// Four chain pieces sit at the diagonals, ±0.135 width from the center, rotated
				// ±45 degrees with mirroring to form an X. The padlock is drawn at the center, and
				// everything is scaled by 0.02 * bubblesWidth.
				ratio=GM.G().DM().bubblesWidth()*0.02f;

				AG.EM().TM().drawInCenterWithClipWithColorWithAlphaWithRotationDescomposed1(moveX+this.shape.center.x-GM.G().DM().bubblesWidth()*0.135f, moveY+this.shape.center.y+GM.G().DM().bubblesWidth()*0.135f, Tx.chainedCadena.original.size.width*ratio, Tx.chainedCadena.original.size.height*ratio, Tx.chainedCadena,255,255,255,255,-45, false, false);
				AG.EM().TM().drawInCenterWithClipWithColorWithAlphaWithRotationDescomposed1(moveX+this.shape.center.x-GM.G().DM().bubblesWidth()*0.135f, moveY+this.shape.center.y-GM.G().DM().bubblesWidth()*0.135f, Tx.chainedCadena.original.size.width*ratio, Tx.chainedCadena.original.size.height*ratio, Tx.chainedCadena,255,255,255,255,45, true, false);
				AG.EM().TM().drawInCenterWithClipWithColorWithAlphaWithRotationDescomposed1(moveX+this.shape.center.x+GM.G().DM().bubblesWidth()*0.135f, moveY+this.shape.center.y+GM.G().DM().bubblesWidth()*0.135f, Tx.chainedCadena.original.size.width*ratio, Tx.chainedCadena.original.size.height*ratio, Tx.chainedCadena,255,255,255,255,45, true, false);
				AG.EM().TM().drawInCenterWithClipWithColorWithAlphaWithRotationDescomposed1(moveX+this.shape.center.x+GM.G().DM().bubblesWidth()*0.135f, moveY+this.shape.center.y-GM.G().DM().bubblesWidth()*0.135f, Tx.chainedCadena.original.size.width*ratio, Tx.chainedCadena.original.size.height*ratio, Tx.chainedCadena,255,255,255,255,-45, false, false);

				AG.EM().TM().drawInCenterWithClipWithColor1(moveX+this.shape.center.x, moveY+this.shape.center.y, Tx.chainedCandado.original.size.width*ratio, Tx.chainedCandado.original.size.height*ratio, Tx.chainedCandado, AGColor.AGColorWhite, AGRotation.AGRotation0);
			}

			if(this.isFreezed){

				// The ice overlay is scaled by 0.02575 * bubblesWidth times its texture size.
				ratio=GM.G().DM().bubblesWidth()*0.02575f;

				AG.EM().TM().drawInCenterWithClipWithColor1(moveX+this.shape.center.x, moveY+this.shape.center.y, Tx.freezed.original.size.width*ratio, Tx.freezed.original.size.height*ratio, Tx.freezed, AGColor.AGColorWhite, AGRotation.AGRotation0);
			}
		}
	}

	/**
	 * Accepts null and then draws nothing.
	 */
	public static void drawBubbleChecking(Bubble checkingBubble, float moveX, float moveY){

		if(checkingBubble!=null)
			checkingBubble.drawBubble(moveX,moveY);
	}

	/**
	 * Plays the bounce sound and emits 12 particles from the side of the bubble it is moving
	 * toward. Horizontal speed is random ±80 plus 40 * direction.x, vertical speed is -40..80, and
	 * both are scaled by 1.25 * ratioScenario.
	 */
	public void collisionWallEffect(){
		int num_particles=12;

		AG2DPoint point;
		AG2DPoint finalDirection;
		BubbleExplosionParticle explosionParticle;
		float xval;

		GMSound.get(GMSound.Constants.BubbleBounce).playSound();

		for(int i=0;i<num_particles;i++){
			xval=GM.G().DM().bubblesWidth()*0.5f;
			if(this.direction.x<0.0f){
				xval=-GM.G().DM().bubblesWidth()*0.5f;
			}
			finalDirection=AG2DPoint.AG2DPointMake(AGMath_2.random(-80,80)*(GM.G().DM().ratioScenario()*1.25f)+(this.direction.x*40.0f*(GM.G().DM().ratioScenario()*1.25f)), AGMath_2.random(-40,80)*(GM.G().DM().ratioScenario()*1.25f));
			point=AG2DPoint.AG2DPointMake(this.shape.center.x+xval, this.shape.center.y);

			explosionParticle=new BubbleExplosionParticle(point,Tx.texturePoint,finalDirection);
			GM.G().GAM().effects.add(explosionParticle);
		}
	}

	/**
	 * True exactly when a booster is set.
	 */
	public boolean isBooster(){
		if(this.booster==null)
			return false;
		else
			return true;
	}

	public Boosters getBooster(){
		return this.booster;
	}

	public void setBooster(Boosters booster){
		this.booster=booster;
	}

	/**
	 * Resolves the landing at pos by kind. A rainbow bubble schedules lightning, a plain bubble
	 * becomes a bouncing grid bubble, a MultiColor booster takes a nearby color, and the other
	 * boosters run their own effects. refColisionada is cleared at the end in every branch.
	 */
	void applyCollision(AGMatrixPosition pos){


		if(this.colorBubble.value==ColorBubble.ArcoIris.value){
			// Snaps to the cell center so the lightning starts from there.
			AG2DPoint l_center=GM.G().DM().getCenter(pos.f, pos.c);
			this.shape.center.set(l_center);
			AGTemplateFunctions.Delete(l_center);

			ColorBubble thunderColor=colorForThunder;
			if(!ColorBubble.isColorBubble(thunderColor))
				thunderColor=GM.G().GAM().nearColor(refColisionada, pos);

			// Final copies so the inner Runnable can read them.
			final Bubble self=this;
			final ColorBubble color=thunderColor;

			// The lightning is built shortly after the collision, on the UI thread
			Runnable r=new Runnable() {	
				@Override
				public void run() {
					AG.mainActivity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							AG2DPoint start=self.shape.center.copy();

							GMSound.get(GMSound.Constants.ElectricBubble).playSound();

							AGArrayList<AG2DPoint> points=new AGArrayList<AG2DPoint>();
							points.add(start);

							// Lowest row scanned. For example, filas 20, filasVisibles 10 and
							// dinamizador 2 give round(7) - 1 = 6. Negative results clamp to 0.
							int rangeFila=AGMath_2.roundd(GM.G().LM().level.filas-GMDimensionsManager.filasVisibles-GM.G().DM().dinamizador-1);

							boolean filCol=true;

							rangeFila-=1;
							if(rangeFila<0) rangeFila=0;

							// Rows are scanned from filas downward, alternating left-to-right and
							// right-to-left. Consecutive matched bubbles in the point list
							// therefore tend to be close, and the bolt zigzags instead of jumping
							// back across the board.
							for(int f=(GM.G().LM().level.filas);f>=rangeFila;f--){
								if(filCol){
									for(int c=0; c<GM.G().LM().level.columnas;c++){
										if(GM.G().GAM().checkBubble(f, c)){
											// A bubble matches on its main color, or on its second
											// color if it is a double bubble.
											if(GM.G().GAM().gameBubbles[f][c].colorBubble.value==color.value || (GM.G().GAM().gameBubbles[f][c].colorBubbleDouble.value==color.value && GM.G().GAM().gameBubbles[f][c].isDoubleBubble)){

												AG2DPoint end=GM.G().DM().getCenter(f, c);

												// Each point is stored as the cell center minus the
												// bubble's own displacement.
												end.x=(end.x-GM.G().GAM().gameBubbles[f][c].shape.center.x);
												end.y=(end.y-GM.G().GAM().gameBubbles[f][c].shape.center.y);

												points.add(end);
											}
										}
									}
								}else{
									for(int c=GM.G().LM().level.columnas-1; c>=0;c--){
										if(GM.G().GAM().checkBubble(f, c)){
											if(GM.G().GAM().gameBubbles[f][c].colorBubble.value==color.value || (GM.G().GAM().gameBubbles[f][c].colorBubbleDouble.value==color.value && GM.G().GAM().gameBubbles[f][c].isDoubleBubble)){

												AG2DPoint end=GM.G().DM().getCenter(f, c);

												end.x=(end.x-GM.G().GAM().gameBubbles[f][c].shape.center.x);
												end.y=(end.y-GM.G().GAM().gameBubbles[f][c].shape.center.y);

												points.add(end);
											}
										}
									}
								}
								filCol=!filCol;
							}

							// A laser is built only when there is at least one target besides the
							// start.
							if(points.size()>1){

								Laser laser=new Laser(1.0f, 16.0f, AGColor.AGColorMake(255, 255, 255, 255), AGColor.AGColorMake(color.color.r,color.color.g,color.color.b ,0), true);
								laser.collorCollide=color;
								laser.setCollide(true, true, true, false);
								for(int i=0;i<points.size()-1;i++){					
									// Even-index segments use random(6, 2) * 0.1 and odd ones
									// random(-6, -2) * 0.1, so the bends alternate sides.
									float factor=AGMath_2.random(-6,-2)*0.1f;
									if(i%2==0)
										factor=AGMath_2.random(6,2)*0.1f;

									AGMath_2.bezierCurvePerpendicular(points.get(i), points.get(i+1), factor, laser.points);
									// Each curve ends on the next curve's start, so the duplicated
									// joint point is dropped for every segment except the last.
									if(i<points.size()-2){
										laser.points.remove(laser.points.size()-1);
									}
								}
								GM.G().GAM().effects.add(laser);
							}

							AGTemplateFunctions.Delete(points);
						}
					});


				}
			};

			// Runs 25 ms later on AG.worker, so the grid is read after this call has returned.
			AG.worker.schedule(r, 25, TimeUnit.MILLISECONDS);
		}
		else if(!this.isBooster()){
			//Creamos burbuja al colisionar en posicion correcta
			GM.G().GAM().gameBubbles[pos.f][pos.c]=new Bubble(this.colorBubble,BubbleAct.BubbleActBouncing);
			// A starting displacement of 15 * direction makes the new bubble ease in from the
			// impact side through updateBouncingBubble.
			GM.G().GAM().gameBubbles[pos.f][pos.c].setCenter((this.direction.x)*15*GM.G().DM().ratioScenario(), (this.direction.y)*15*GM.G().DM().ratioScenario());
		}
		else if(this.booster==Boosters.MultiColor){
			GMSound.get(GMSound.Constants.RainbowBubble).playSound();
			// The color comes from refColisionada and pos before refColisionada is cleared below.
			// The cell is saved in fMulticolor and cMulticolor.
			this.colorBubble=GM.G().GAM().nearColor(refColisionada, pos);
			GM.G().GAM().fMulticolor=pos.f;
			GM.G().GAM().cMulticolor=pos.c;
			BubbleExplosion.createBubbleExplosionMultiColor(null, pos.f, pos.c, true,1);
		}
		else{
			if(this.booster==Boosters.Thunder){

				GMSound.get(GMSound.Constants.ElectricBubble).playSound();
				// Thunder snaps to the cell, then sends one horizontal bolt to each side, each
				// ending one bubble width past the wall.
				this.shape.center.setValues(GM.G().DM().X(pos.c,pos.f),GM.G().DM().Y(pos.f));

				float maxFactor=5.0f;

				float xl=GM.G().DM().bubblesWidth()*0.5f;

				AG2DPoint start=AG2DPoint.AG2DPointMake(shape.center.x, shape.center.y);	
				AG2DPoint endRight=AG2DPoint.AG2DPointMake(this.shape.center.x+(GM.G().DM().limitDreta()-this.shape.center.x)+GM.G().DM().bubblesWidth(), shape.center.y);
				AG2DPoint endLeft=AG2DPoint.AG2DPointMake(this.shape.center.x-(this.shape.center.x-GM.G().DM().limitEsquerra())-GM.G().DM().bubblesWidth(), shape.center.y);

				// Length is divided by 140 and capped at 5, and factor = 1 / length * 2 *
				// ratioScenario. For example, 280 units gives 2 and a factor of ratioScenario,
				// while any length over 700 gives 0.4 * ratioScenario.
				float distanceRight=AG2DPoint.getDistanceBetweenPoints(start, endRight)/140.0f; 
				if(distanceRight>maxFactor){
					distanceRight=maxFactor;
				}
				float distanceLeft=AG2DPoint.getDistanceBetweenPoints(start, endLeft)/140.0f; 
				if(distanceLeft>maxFactor){
					distanceLeft=maxFactor;
				}

				float factor=distanceRight/(distanceRight*distanceRight);
				factor*=2.0f*GM.G().DM().ratioScenario();

				float factor2=distanceLeft/(distanceLeft*distanceLeft);
				factor2*=2.0f*GM.G().DM().ratioScenario();

				Laser laser;

				// Each side gets one 6-wide core laser, with speeds scaled by xl and collision
				// enabled, plus two 16-wide emitter lasers that pass -xl and +xl to waveSine.
				Laser laserRight=new Laser(1*GM.G().DM().ratioScenario(), 6*GM.G().DM().ratioScenario(), AGColor.AGColorMake(255, 255, 255, 255), AGColor.AGColorMake(0,123,255,0), true);
				laserRight.speedEnd=(0.02f*xl)/GM.G().DM().ratioScenario();  laserRight.adderSpeedEnd=(0.005f*xl)/GM.G().DM().ratioScenario(); laserRight.adderSpeedStart=laserRight.adderSpeedEnd*0.33f;
				laserRight.setCollide(true, false, false, false);
				AGMath_2.waveSine(laserRight.points, start, endRight, 0, GM.G().DM().ratioScenario(), factor, 0.0f);
				GM.G().GAM().effects.add(laserRight);

				laser=new Laser(1*GM.G().DM().ratioScenario(), 16*GM.G().DM().ratioScenario(), AGColor.AGColorMake(255, 255, 255, 255), AGColor.AGColorMake(0,123,255,0), true);
				laser.isParticlerEmitter=true;
				AGMath_2.waveSine(laser.points, start, endRight, -xl, distanceRight, factor, 0.0f);
				GM.G().GAM().effects.add(laser);

				laser=new Laser(1*GM.G().DM().ratioScenario(), 16*GM.G().DM().ratioScenario(), AGColor.AGColorMake(255, 255, 255, 255), AGColor.AGColorMake(0,123,255,0), true);
				laser.isParticlerEmitter=true;
				AGMath_2.waveSine(laser.points, start, endRight, xl, distanceRight, factor, 0.0f);
				GM.G().GAM().effects.add(laser);

				Laser laserLeft=new Laser(1*GM.G().DM().ratioScenario(), 6*GM.G().DM().ratioScenario(), AGColor.AGColorMake(255, 255, 255, 255), AGColor.AGColorMake(0,123,255,0), true);
				laserLeft.speedEnd=(0.02f*xl)/GM.G().DM().ratioScenario();  laserLeft.adderSpeedEnd=(0.005f*xl)/GM.G().DM().ratioScenario(); laserLeft.adderSpeedStart=laserLeft.adderSpeedEnd*0.33f;
				laserLeft.setCollide(true, false, false, false);
				AGMath_2.waveSine(laserLeft.points, start, endLeft, 0, GM.G().DM().ratioScenario(), factor2, 0.0f);
				GM.G().GAM().effects.add(laserLeft);

				laser=new Laser(1*GM.G().DM().ratioScenario(), 16*GM.G().DM().ratioScenario(), AGColor.AGColorMake(255, 255, 255, 255), AGColor.AGColorMake(0,123,255,0), true);
				laser.isParticlerEmitter=true;
				AGMath_2.waveSine(laser.points, start, endLeft, -xl, distanceLeft, factor2, 0.0f);
				GM.G().GAM().effects.add(laser);

				laser=new Laser(1*GM.G().DM().ratioScenario(), 16*GM.G().DM().ratioScenario(), AGColor.AGColorMake(255, 255, 255, 255), AGColor.AGColorMake(0,123,255,0), true);
				laser.isParticlerEmitter=true;
				AGMath_2.waveSine(laser.points, start, endLeft, xl, distanceLeft, factor2, 0.0f);
				GM.G().GAM().effects.add(laser);

				// Only the core laser of the longer side is flagged checker; ties go to the left.
				if(AG2DPoint.getDistanceBetweenPoints(start, endRight)>AG2DPoint.getDistanceBetweenPoints(start, endLeft))
					laserRight.checker=true;
				else
					laserLeft.checker=true;


				AGTemplateFunctions.Delete(start);
				AGTemplateFunctions.Delete(endRight);
				AGTemplateFunctions.Delete(endLeft);
			}
			else if(this.booster==Boosters.Explosive){

				GMSound.get(GMSound.Constants.BombExplode).playSound();
				// The bomb explodes itself, then every cell returned by getNearBubbles with last
				// argument 1, then with 0. Each cell is burst, freed and set to null before
				// checkBubblesState runs with true.
				BubbleExplosion.createBubbleExplosionBomba(this, pos.f, pos.c, true,1);
				AGArrayList<AGMatrixPosition> vecinas=GM.G().GAM().getNearBubbles(AGMatrixPosition.AGMatrixPositionMake(pos.f, pos.c), false,1);
				AGMatrixPosition puntToExplode;
				for(int i=0;i<vecinas.size();i++){
					puntToExplode=vecinas.get(i);
					BubbleExplosion.createBubbleExplosionBomba(GM.G().GAM().gameBubbles[puntToExplode.f][puntToExplode.c], puntToExplode.f, puntToExplode.c,false,1);
					AGTemplateFunctions.Delete(GM.G().GAM().gameBubbles[puntToExplode.f][puntToExplode.c]);
					GM.G().GAM().gameBubbles[puntToExplode.f][puntToExplode.c]=null;
				}
				AGTemplateFunctions.Delete(vecinas);

				vecinas=GM.G().GAM().getNearBubbles(AGMatrixPosition.AGMatrixPositionMake(pos.f, pos.c), false,0);

				for(int i=0;i<vecinas.size();i++){
					puntToExplode=vecinas.get(i);
					BubbleExplosion.createBubbleExplosionBomba(GM.G().GAM().gameBubbles[puntToExplode.f][puntToExplode.c], puntToExplode.f, puntToExplode.c,false,1);
					AGTemplateFunctions.Delete(GM.G().GAM().gameBubbles[puntToExplode.f][puntToExplode.c]);
					GM.G().GAM().gameBubbles[puntToExplode.f][puntToExplode.c]=null;
				}
				AGTemplateFunctions.Delete(vecinas);

				GM.G().GAM().checkBubblesState(0,true,false);
			}
			else if(this.booster==Boosters.CoinBonus){
				// The coin booster switches the music and enables bonus mode for 10 s on the
				// yellow bar.
				AG.EM().SM().setMusic(GMMusic.get(GMMusic.Constants.CoinsBonus));
				BubbleExplosion.createBubbleExplosion(this, -1, -1,1);
				GM.G().bonusModeEnabled=true;
				GM.G().LM().level.time.set(10.0f);
				GM.G().barraHorizontal.setTexCoords(Tx.txHorizontalBarYellow);
				GM.G().barraHorizontal.setDrawPartitionedFloat(GM.G().LM().level.time, 10.0f);
			}
			else if(this.booster==Boosters.TimeInGame){
				GMSound.get(GMSound.Constants.BubblePopSingle).playSound();
				BubbleExplosion.createBubbleExplosion(this, -1, -1,1);
				GM.G().timeInGameEnabled=true;
				// 18 s of time-in-game, shown on the Lila bar texture.
				GM.G().LM().level.time.set(18.0f);
				GM.G().barraHorizontal.setTexCoords(Tx.txHorizontalBarLila);
				GM.G().barraHorizontal.setDrawPartitionedFloat(GM.G().LM().level.time, 18.0f);
			}
			else if(this.booster==Boosters.DoubleThunder){
				GMSound.get(GMSound.Constants.ElectricBubble).playSound();
				BubbleExplosion.createBubbleExplosion(this, -1, -1,1);

				float maxFactor=5.0f;

				float xl=GM.G().DM().bubblesWidth()*0.5f;

				// Diagonal end points: the y offset equals the horizontal distance to the wall,
				// while x ends one width past it. For example, at 100 units from the right wall
				// with width 50, the right-hand ends are 150 across and 100 up or down.
				float rightWallRatio=(GM.G().DM().limitDreta()-this.shape.center.x)/GM.G().DM().bubblesWidth();
				float leftWallRatio=(this.shape.center.x-GM.G().DM().limitEsquerra())/GM.G().DM().bubblesWidth();

				AG2DPoint start=AG2DPoint.AG2DPointMake(shape.center.x, shape.center.y);	
				AG2DPoint endRightUp=AG2DPoint.AG2DPointMake(this.shape.center.x+(GM.G().DM().limitDreta()-this.shape.center.x)+GM.G().DM().bubblesWidth(), this.shape.center.y+GM.G().DM().bubblesWidth()*rightWallRatio);
				AG2DPoint endLeftUp=AG2DPoint.AG2DPointMake(this.shape.center.x-(this.shape.center.x-GM.G().DM().limitEsquerra())-GM.G().DM().bubblesWidth(), this.shape.center.y+GM.G().DM().bubblesWidth()*leftWallRatio);
				AG2DPoint endRightDown=AG2DPoint.AG2DPointMake(this.shape.center.x+(GM.G().DM().limitDreta()-this.shape.center.x)+GM.G().DM().bubblesWidth(), this.shape.center.y-GM.G().DM().bubblesWidth()*rightWallRatio);
				AG2DPoint endLeftDown=AG2DPoint.AG2DPointMake(this.shape.center.x-(this.shape.center.x-GM.G().DM().limitEsquerra())-GM.G().DM().bubblesWidth(), this.shape.center.y-GM.G().DM().bubblesWidth()*leftWallRatio);

				float distanceRightUp=AG2DPoint.getDistanceBetweenPoints(start, endRightUp)/140.0f; 
				if(distanceRightUp>maxFactor){
					distanceRightUp=maxFactor;
				}
				float distanceLeftUp=AG2DPoint.getDistanceBetweenPoints(start, endLeftUp)/140.0f; 
				if(distanceLeftUp>maxFactor){
					distanceLeftUp=maxFactor;
				}
				float distanceRightDown=AG2DPoint.getDistanceBetweenPoints(start, endRightDown)/140.0f; 
				if(distanceRightDown>maxFactor){
					distanceRightDown=maxFactor;
				}
				float distanceLeftDown=AG2DPoint.getDistanceBetweenPoints(start, endLeftDown)/140.0f; 
				if(distanceLeftDown>maxFactor){
					distanceLeftDown=maxFactor;
				}

				// Same 1 / length scaling as the single Thunder, applied to each of the four
				// directions.
				float factorRightUp=distanceRightUp/(distanceRightUp*distanceRightUp)*2.0f*GM.G().DM().ratioScenario();
				float factorLeftUp=distanceLeftUp/(distanceLeftUp*distanceLeftUp)*2.0f*GM.G().DM().ratioScenario();
				float factorRightDown=distanceRightDown/(distanceRightDown*distanceRightDown)*2.0f*GM.G().DM().ratioScenario();
				float factorLeftDown=distanceLeftDown/(distanceLeftDown*distanceLeftDown)*2.0f*GM.G().DM().ratioScenario();

				Laser laser;

				Laser laserRightDown=new Laser(1*GM.G().DM().ratioScenario(), 6*GM.G().DM().ratioScenario(), AGColor.AGColorMake(255, 255, 255, 255), AGColor.AGColorMake(0,123,255,0), true);
				laserRightDown.speedEnd=(0.02f*xl)/GM.G().DM().ratioScenario();  laserRightDown.adderSpeedEnd=(0.005f*xl)/GM.G().DM().ratioScenario(); laserRightDown.adderSpeedStart=laserRightDown.adderSpeedEnd*0.33f;
				laserRightDown.setCollide(true, false, false, false);
				AGMath_2.waveSine(laserRightDown.points, start, endRightDown, 0, GM.G().DM().ratioScenario(), factorRightDown, 0.0f);
				GM.G().GAM().effects.add(laserRightDown);

				laser=new Laser(1*GM.G().DM().ratioScenario(), 16*GM.G().DM().ratioScenario(), AGColor.AGColorMake(255, 255, 255, 255), AGColor.AGColorMake(0,123,255,0), true);
				laser.isParticlerEmitter=true;
				AGMath_2.waveSine(laser.points, start, endRightDown, -xl, distanceRightDown, factorRightDown, 0.0f);
				GM.G().GAM().effects.add(laser);

				laser=new Laser(1*GM.G().DM().ratioScenario(), 16*GM.G().DM().ratioScenario(), AGColor.AGColorMake(255, 255, 255, 255), AGColor.AGColorMake(0,123,255,0), true);
				laser.isParticlerEmitter=true;
				AGMath_2.waveSine(laser.points, start, endRightDown, xl, distanceRightDown, factorRightDown, 0.0f);
				GM.G().GAM().effects.add(laser);

				Laser laserRightUp=new Laser(1*GM.G().DM().ratioScenario(), 6*GM.G().DM().ratioScenario(), AGColor.AGColorMake(255, 255, 255, 255), AGColor.AGColorMake(0,123,255,0), true);
				laserRightUp.speedEnd=(0.02f*xl)/GM.G().DM().ratioScenario();  laserRightUp.adderSpeedEnd=(0.005f*xl)/GM.G().DM().ratioScenario(); laserRightUp.adderSpeedStart=laserRightUp.adderSpeedEnd*0.33f;
				laserRightUp.setCollide(true, false, false, false);
				AGMath_2.waveSine(laserRightUp.points, start, endRightUp, 0, GM.G().DM().ratioScenario(), factorRightUp, 0.0f);
				GM.G().GAM().effects.add(laserRightUp);

				laser=new Laser(1*GM.G().DM().ratioScenario(), 16*GM.G().DM().ratioScenario(), AGColor.AGColorMake(255, 255, 255, 255), AGColor.AGColorMake(0,123,255,0), true);
				laser.isParticlerEmitter=true;
				AGMath_2.waveSine(laser.points, start, endRightUp, -xl, distanceRightUp, factorRightUp, 0.0f);
				GM.G().GAM().effects.add(laser);

				laser=new Laser(1*GM.G().DM().ratioScenario(), 16*GM.G().DM().ratioScenario(), AGColor.AGColorMake(255, 255, 255, 255), AGColor.AGColorMake(0,123,255,0), true);
				laser.isParticlerEmitter=true;
				AGMath_2.waveSine(laser.points, start, endRightUp, xl, distanceRightUp, factorRightUp, 0.0f);
				GM.G().GAM().effects.add(laser);

				Laser laserLeftDown=new Laser(1*GM.G().DM().ratioScenario(), 6*GM.G().DM().ratioScenario(), AGColor.AGColorMake(255, 255, 255, 255), AGColor.AGColorMake(0,123,255,0), true);
				laserLeftDown.speedEnd=(0.02f*xl)/GM.G().DM().ratioScenario();  laserLeftDown.adderSpeedEnd=(0.005f*xl)/GM.G().DM().ratioScenario(); laserLeftDown.adderSpeedStart=laserLeftDown.adderSpeedEnd*0.33f;
				laserLeftDown.setCollide(true, false, false, false);
				AGMath_2.waveSine(laserLeftDown.points, start, endLeftDown, 0, GM.G().DM().ratioScenario(), factorLeftDown, 0.0f);
				GM.G().GAM().effects.add(laserLeftDown);

				laser=new Laser(1*GM.G().DM().ratioScenario(), 16*GM.G().DM().ratioScenario(), AGColor.AGColorMake(255, 255, 255, 255), AGColor.AGColorMake(0,123,255,0), true);
				laser.isParticlerEmitter=true;
				AGMath_2.waveSine(laser.points, start, endLeftDown, -xl, distanceLeftDown, factorLeftDown, 0.0f);
				GM.G().GAM().effects.add(laser);

				laser=new Laser(1*GM.G().DM().ratioScenario(), 16*GM.G().DM().ratioScenario(), AGColor.AGColorMake(255, 255, 255, 255), AGColor.AGColorMake(0,123,255,0), true);
				laser.isParticlerEmitter=true;
				AGMath_2.waveSine(laser.points, start, endLeftDown, xl, distanceLeftDown, factorLeftDown, 0.0f);
				GM.G().GAM().effects.add(laser);

				Laser laserLeftUp=new Laser(1*GM.G().DM().ratioScenario(), 6*GM.G().DM().ratioScenario(), AGColor.AGColorMake(255, 255, 255, 255), AGColor.AGColorMake(0,123,255,0), true);
				laserLeftUp.speedEnd=(0.02f*xl)/GM.G().DM().ratioScenario(); laserLeftUp.adderSpeedEnd=(0.005f*xl)/GM.G().DM().ratioScenario(); laserLeftUp.adderSpeedStart=laserLeftUp.adderSpeedEnd*0.33f;
				laserLeftUp.setCollide(true, false, false, false);
				AGMath_2.waveSine(laserLeftUp.points, start, endLeftUp, 0, GM.G().DM().ratioScenario(), factorLeftUp, 0.0f);
				GM.G().GAM().effects.add(laserLeftUp);

				laser=new Laser(1*GM.G().DM().ratioScenario(), 16*GM.G().DM().ratioScenario(), AGColor.AGColorMake(255, 255, 255, 255), AGColor.AGColorMake(0,123,255,0), true);
				laser.isParticlerEmitter=true;
				AGMath_2.waveSine(laser.points, start, endLeftUp, -xl, distanceLeftUp, factorLeftUp, 0.0f);
				GM.G().GAM().effects.add(laser);

				laser=new Laser(1*GM.G().DM().ratioScenario(), 16*GM.G().DM().ratioScenario(), AGColor.AGColorMake(255, 255, 255, 255), AGColor.AGColorMake(0,123,255,0), true);
				laser.isParticlerEmitter=true;
				AGMath_2.waveSine(laser.points, start, endLeftUp, xl, distanceLeftUp, factorLeftUp, 0.0f);
				GM.G().GAM().effects.add(laser);

				//Comprobamos cual es el laser mas largo y lo marcamos como checker
				int laserMasLargo=0; 
				// Lengths are compared in the order right-up, left-up, left-down, right-down, and
				// the strict > keeps the earlier one on ties.
				float laserLargo1, laserLargo2, laserLargo3, laserLargo4;
				laserLargo1=AG2DPoint.getDistanceBetweenPoints(start, endRightUp);
				laserLargo2=AG2DPoint.getDistanceBetweenPoints(start, endLeftUp);
				laserLargo3=AG2DPoint.getDistanceBetweenPoints(start, endLeftDown);
				laserLargo4=AG2DPoint.getDistanceBetweenPoints(start, endRightDown);

				if(laserLargo2>laserLargo1){ 
					laserMasLargo=1; laserLargo1=laserLargo2;
				}
				if(laserLargo3>laserLargo1){ 
					laserMasLargo=2; laserLargo1=laserLargo3;
				}
				if(laserLargo4>laserLargo1){ 
					laserMasLargo=3;
				}

				if(laserMasLargo==0){
					laserRightUp.checker=true;
				}
				if(laserMasLargo==1){		
					laserLeftUp.checker=true;
				}
				if(laserMasLargo==2){
					laserLeftDown.checker=true;
				}
				if(laserMasLargo==3){
					laserRightDown.checker=true;
				}

				AGTemplateFunctions.Delete(start);
				AGTemplateFunctions.Delete(endRightUp);
				AGTemplateFunctions.Delete(endLeftUp);
				AGTemplateFunctions.Delete(endRightDown);
				AGTemplateFunctions.Delete(endLeftDown);
			}
			else if(this.booster==Boosters.Fire){

				GMSound.get(GMSound.Constants.BombExplode).playSound();
				// A Fire landing bursts the shot in place, then updates the bubble state.
				BubbleExplosion.createBubbleExplosionBomba(this, pos.f, pos.c, true,1);
				
				GM.G().GAM().checkBubblesState(0,true,false);
			}
		}

		// Cleared in every branch, after nearColor has used it.
		this.refColisionada=null;
	}

	/**
	 * Removes the chain and throws off the padlock and four chain pieces. With f, c = -1, -1 the
	 * bubble's own center is used; otherwise the cell center minus the bubble's displacement.
	 */
	public void unChain(int f, int c ){

		this.isChained=false;
		AG2DPoint l_center;

		if(f==-1 && c==-1)
			l_center=this.shape.center.copy();
		else{
			l_center=GM.G().DM().getCenter(f, c);
			l_center.x=l_center.x-this.shape.center.x;
			l_center.y=l_center.y-this.shape.center.y;
		}

		AGIcon l_icon;
		AG2DPoint direction;

		l_icon=new AGIcon(Tx.chainedCandado, l_center.copy(), GM.G().DM().ratioBubble());
		l_icon.colorSpeed=12.0f;
		GM.G().GAM().effects.add(l_icon);

		// Pieces fly away from the last landing point stored in GAM().centroCaida. The padlock
		// moves at 350 per unit of direction under a pull of -20 bubble widths.
		direction=AG2DPoint.vectorUnitari(GM.G().GAM().centroCaida, GM.G().DM().getCenter(f,c));
		l_icon.xMovement=(direction.x)*100*3.5f; l_icon.yMovement=(direction.y)*100*3.5f; 	l_icon.yForce=-GM.G().DM().bubblesWidth()*20.0f;
		l_icon.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true,AGColor.AGColorMake(0, 0, 0, -215)));
		l_icon.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));

		float addX; float addY;
		float ang; boolean rotBool;

		// Pieces sit at corners ±0.15 width from the center: i=0 at (+x,-y) with -45°, i=1 at
		// (-x,-y) with 45° mirrored, i=2 at (-x,+y) with -45°, i=3 at (+x,+y) with 45° mirrored.
		// Each gets a random speed of 20..100 * 3.5, spins toward ±16000, fades, then deletes
		// itself.
		for(int i=0;i<4;i++){
			addX=GM.G().DM().bubblesWidth()*0.150f; addY=-GM.G().DM().bubblesWidth()*0.150f;
			ang=-45.0f; rotBool=false;

			if(i==1){addX=-GM.G().DM().bubblesWidth()*0.150f;ang=45.0f; rotBool=true;}
			if(i==2){addX=-GM.G().DM().bubblesWidth()*0.150f;addY=GM.G().DM().bubblesWidth()*0.150f;}
			if(i==3){addY=GM.G().DM().bubblesWidth()*0.150f; rotBool=true; ang=45.0f;}

			l_icon=new AGIcon(Tx.chainedCadena, AG2DPoint.AG2DPointMake(l_center.x+addX,l_center.y+addY), GM.G().DM().ratioBubble());
			l_icon.setRotationAndObjective(ang);
			l_icon.setRotationSpeed(25.0f);
			l_icon.invertedH=rotBool;
			l_icon.colorSpeed=12.0f;
			l_icon.xMovement=(direction.x)*AGMath_2.random(20,100)*3.5f; l_icon.yMovement=(direction.y)*AGMath_2.random(20,100)*3.5f; 	l_icon.yForce=-GM.G().DM().bubblesWidth()*20.0f;
			l_icon.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation), false, (AGMath_2.random(0,1)==0)?-16000.0f:16000.0f, 0));
			l_icon.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true,AGColor.AGColorMake(0, 0, 0, -215)));
			l_icon.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
			GM.G().GAM().effects.add(l_icon);
		}

		// l_center and direction served only as sources for new points, so they are freed here.
		AGTemplateFunctions.Delete(l_center);
		AGTemplateFunctions.Delete(direction);
	}

	/**
	 * Clears the frozen flag and plays a burst plus 6 particles, alternating dot and star (3 of
	 * each). With f and c given, the spot is the cell center minus the displacement of the bubble
	 * stored in that cell.
	 */
	public void unFreeze(int f, int c ){

		this.isFreezed=false;
		Bubble l_temp=(f==-1 && c==-1)?this:GM.G().GAM().gameBubbles[f][c];
		AG2DPoint l_center;
		if(f==-1 && c==-1)
			l_center=l_temp.shape.center.copy();
		else{
			l_center=GM.G().DM().getCenter(f, c);
			l_center.x=l_center.x-l_temp.shape.center.x;
			l_center.y=l_center.y-l_temp.shape.center.y;
		}

		// The explosion keeps l_center, so each particle gets its own copy.
		BubbleExplosion l_explosion=new BubbleExplosion(Tx.textureBubbleExplosion, l_center, 0.050f, 1.40f);
		GM.G().GAM().effects.add(l_explosion);


		AG2DPoint finalDirection;
		for(int i=0;i<6;i++){

			finalDirection=AG2DPoint.AG2DPointMake(AGMath_2.random(-80,80)*GM.G().DM().ratioBubble(), AGMath_2.random(-40,80)*GM.G().DM().ratioBubble());
			if(i%2==0){
				BubbleExplosionParticle explosionParticle=new BubbleExplosionParticle(l_center.copy(),Tx.texturePoint,finalDirection);
				GM.G().GAM().effects.add(explosionParticle);
			}
			else{
				BubbleExplosionParticle explosionParticle=new BubbleExplosionParticle(l_center.copy(),Tx.textureStarRounded,finalDirection);
				GM.G().GAM().effects.add(explosionParticle);
			}
		}
	}

	public void eliminaBarro(int f, int c ){

		// The mud bubble takes a random color from GM.G().CLM().randomColor(), then plays the same
		// burst as unFreeze.
		this.colorBubble=GM.G().CLM().randomColor();

		Bubble l_temp=(f==-1 && c==-1)?this:GM.G().GAM().gameBubbles[f][c];
		AG2DPoint l_center;
		if(f==-1 && c==-1)
			l_center=l_temp.shape.center.copy();
		else{
			l_center=GM.G().DM().getCenter(f, c);
			l_center.x=l_center.x-l_temp.shape.center.x;
			l_center.y=l_center.y-l_temp.shape.center.y;
		}

		// l_center is kept by the explosion, so the particles below each take a copy.
		BubbleExplosion l_explosion=new BubbleExplosion(Tx.textureBubbleExplosion, l_center, 0.050f, 1.40f);
		GM.G().GAM().effects.add(l_explosion);


		AG2DPoint finalDirection;
		for(int i=0;i<6;i++){

			finalDirection=AG2DPoint.AG2DPointMake(AGMath_2.random(-80,80)*GM.G().DM().ratioBubble(), AGMath_2.random(-40,80)*GM.G().DM().ratioBubble());
			if(i%2==0){
				BubbleExplosionParticle explosionParticle=new BubbleExplosionParticle(l_center.copy(),Tx.texturePoint,finalDirection);
				GM.G().GAM().effects.add(explosionParticle);
			}
			else{
				BubbleExplosionParticle explosionParticle=new BubbleExplosionParticle(l_center.copy(),Tx.textureStarRounded,finalDirection);
				GM.G().GAM().effects.add(explosionParticle);
			}
		}
	}

	/**
	 * Picks a second color from random(0, maxBallColors) until it differs from the main color. The
	 * range must hold some other color, or the loop never ends.
	 */
	public void makeDouble(){
		this.isDoubleBubble=true;
		
		do{
			this.colorBubbleDouble=ColorBubble.get(AGMath_2.random(0, GM.G().LM().level.maxBallColors));
		}while(this.colorBubble.value==this.colorBubbleDouble.value);
	}
}
