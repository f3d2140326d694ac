/*
 * Main map screen, shown as a scrollable and zoomable view. initTextures loads the map image, and
 * initArrays builds the map and button arrays and registers them with the array manager.
 * initialize fills those arrays with two map slices, one button per pack and an optional animated
 * hand pointer. It also tallies stars to decide whether to jump straight into level 1 or to offer
 * a purchase promotion. Update performs a one-time scroll when encourageChristmasPack is set,
 * Render draws every registered array, and menuOptions adds the daltonic toggle and the sound
 * buttons to the options menu.
 */
package Menus;

import AGArraysManager.AGArrayList;
import AGArraysManager.AGGameArray;

import AGButton.AGButtonComposed;
import AGButton.AGIcon;

import AGConstants.AGConstants_2;

import AGElement.AGComposedElement;
import AGElement.AGDrawableElement;
import AGElement.AGElement_2;

import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGEnumerations.AGMusic;
import AGEnumerations.AGObjective;

import AGInformationManager.AGInformationManager_2;

import AGLanguage.AGLanguage_2;

import AGMainViewInterface.AGMainViewInterface_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGMenuManager.AGMenu;
import AGMenuManager.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeText;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import AGString.AGBasicString;
import AGString.AGString_2;

import AGTextureManager.AGTexture;

import AGTimeManager.AGTimeManager_2;

import ElveVik.GMConfig;
import ElveVik.Tx;

import NorleTix.GMObjective;

import EltaTia.ObjectStore;

import GameManager.GM;

import Packs.PacksButton;
import Packs.Packs_2;

public class MainMenu extends AGMainViewInterface_2 {
	
	public static final String TAG = "MainMenu";
	
	/**
	 * Loaded in initTextures; initArrays hands it to mapArray, so mapArray receives whatever has
	 * been assigned by then.
	 */
	AGTexture map;
	AGGameArray mapArray;
	
	AGGameArray mapButtonsArray;

	/**
	 * Static; it is reset and recomputed on each initialize, and it gates the purchase promotion.
	 */
	public static int totalStarsGame;
	
	/**
	 * The same PacksButton objects are also added to mapButtonsArray.
	 */
	public AGArrayList<PacksButton> packsButtons;
	
	
	/*************************************************************************
	 * 
	 * CONSTRUCTORS Y DESTRUCTORES
	 * 
	 *************************************************************************/

	
	public MainMenu() {
		super(TAG);
	}

	public void release(){
		// packsButtons exists only after initialize, hence the guard; its pointers are cleared
		// before the list itself is deleted.
		if (this.initialized) {
			packsButtons.clearPointers();
			AGTemplateFunctions.Delete(packsButtons);
		}
		super.release();
	}

	/**
	 * The copy is built through init(MainMenu), which only forwards to the base class init.
	 */
	public MainMenu copy(){
		MainMenu copyObject = new MainMenu();
		copyObject.init(this);
		return copyObject;
	}

	public void init(MainMenu instance){
		super.init(instance);
	}


	/*************************************************************************
	 * 
	 * INITIALIZE
	 * 
	 *************************************************************************/
	
	@Override
	public void initialize() {
		super.initialize();

		this.packsButtons = new AGArrayList<PacksButton>();

		// Sums the stars of limitLevels normal-pack levels, plus levels 1 to 30 of each of seven
		// themed packs.
		totalStarsGame = 0;
		for (int i = 0; i < GMConfig.limitLevels; i++) {
			totalStarsGame += GM.GetStarsForLevel(i+1, Packs_2.get(Packs_2.Constants.PackNormal));
		}
		for (int i = 0; i < 30; i++) {
			totalStarsGame += GM.GetStarsForLevel(i+1, Packs_2.get(Packs_2.Constants.PackHoliday));
			totalStarsGame += GM.GetStarsForLevel(i+1, Packs_2.get(Packs_2.Constants.PackBabbo));

			totalStarsGame += GM.GetStarsForLevel(i+1, Packs_2.get(Packs_2.Constants.PackCastle));
			totalStarsGame += GM.GetStarsForLevel(i+1, Packs_2.get(Packs_2.Constants.PackVolcan));
			totalStarsGame += GM.GetStarsForLevel(i+1, Packs_2.get(Packs_2.Constants.PackMolinos));
			totalStarsGame += GM.GetStarsForLevel(i+1, Packs_2.get(Packs_2.Constants.PackFarWest));

			totalStarsGame += GM.GetStarsForLevel(i+1, Packs_2.get(Packs_2.Constants.PackPascua));
		}
		
		// Two slices of the map texture, both centred at x 256 and placed one above the other.
		AG2DRectTexture textureMapa1 = AG2DRectTexture.AG2DRectTextureMake(512.5f, 68, 511.5f, 956, 1024, 1024);
		AGDrawableElement map1 = new AGDrawableElement( textureMapa1,
				AG2DPoint.AG2DPointMake(256, 1499.5f), 1.0f );
		this.mapArray.add (map1);

        AG2DRectTexture textureMapa2 = AG2DRectTexture.AG2DRectTextureMake(0, 1, 511.5f, 1023, 1024, 1024);
        AGDrawableElement map2 = new AGDrawableElement( textureMapa2, AG2DPoint.AG2DPointMake(256, 511), 1.0f);
		this.mapArray.add (map2);

        // One button per pack, skipping SelectingPack and PackColiseum.
        for (int i = 0; i < Packs_2.limit; i++) {
            Packs_2 pack = Packs_2.getByNum(i);
            if (pack.value != Packs_2.Constants.SelectingPack.value
                    && pack.value != Packs_2.Constants.PackColiseum.value) {
				PacksButton packButton = new PacksButton(pack);
				this.mapButtonsArray.add(packButton);
				this.packsButtons.add(packButton);
			}
		}
		
		// Normal-pack stars alone; this count drives both the hand pointer and the first-launch
		// decision below.
		int normalPackStars = 0;
		for (int i = 0; i < GMConfig.limitLevels; i++) {
			normalPackStars += GM.GetStarsForLevel(i + 1, Packs_2.get(Packs_2.Constants.PackNormal));
		}

		
		// The hand pointer appears for players with 30 or fewer normal stars, or when the
		// Christmas pack is being encouraged. Its position is an offset from the scroll origin,
		// and the second position is used when the flag is set.
		if (normalPackStars <= 30 || GM.G().encourageChristmasPack) {
			float x,y;
			
			x = AG.EM().SCM().scrollingRect.origin.x +102 +86;
			y = AG.EM().SCM().scrollingRect.origin.y +242 +4;
			
			if (GM.G().encourageChristmasPack) {
				x = AG.EM().SCM().scrollingRect.origin.x +144 + 86;
				y = AG.EM().SCM().scrollingRect.origin.y + 1256 + 4;
			}
			
			AGComposedElement dedo = new AGComposedElement(AGConstants_2.textureBaseMano, AG2DPoint.AG2DPointMake(x, y), 1.0f);
			// The finger icon sits at displaceDedo[0] from the base and rotates around the base's
			// centre.
			AGIcon dedo3D = new AGIcon(AGConstants_2.textureDedo[0], AG2DPoint.AG2DPointMake(dedo.shape.center.x + AGConstants_2.displaceDedo[0].x, dedo.shape.center.y + AGConstants_2.displaceDedo[0].y), 1.0f);
			dedo3D.setRotationCenter(dedo.shape.center.x, dedo.shape.center.y);
			dedo.addElement(dedo3D);
			dedo.setRotationAndObjective(-45.0f);
			dedo.setUpdateSpeed(65);
			
			// Two CenterAdder objectives, +40 and then -40 on x, slide the hand back and forth.
			AGActComposed objectiveComposed = new AGActComposed(true);
			objectiveComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder), true, 40.0f, 0.0f));
			objectiveComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder), true, -40.0f, 0.0f));
			dedo.addObjective(objectiveComposed);
			
			this.mapButtonsArray.add(dedo);
		}
		
		//si no tiene estrellas creamos un nivel del modo clasico
		if (normalPackStars == 0) {
			//seleccionamos el packnormal
			GM.G().SelectedGamePack = Packs_2.get(Packs_2.Constants.PackNormal);
			GM.G().SelectedPackNumber = 1;
			GM.G().LM().setSelectedLevel(1L);

            // Applied at once, so a player with no normal stars goes straight into level 1 of the
            // normal pack; the selection set just above must come first.
            new AGActBasic(GMObjective.get(GMObjective.Constants.GoPlayLevel)).applyModifier(null);
		} else {
			// Players who already have stars get the daily reward flag instead.
			GMConfig.DailyReward = true;
		}

		AG.EM().SM().setMusic(AGMusic.get(AGMusic.Constants.MainMenu));

		// The options icon and its hovering variant; their act opens the Options menu.
		AGIcon arrowToOp = new AGIcon(AGConstants_2.textureIconOptions, AG2DPoint.AG2DPointMake(45, 46), 1.0f);
        AGIcon arrowToOpHovering = new AGIcon(AGConstants_2.textureIconOptions, AG2DPoint.AG2DPointMake(161, 30), 1.0f);
		
		this.initializeBasicButtons(1.0f, arrowToOp, null, null,
				arrowToOpHovering, new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Options), true),
				true, true, true, false, true, true, null);
		
		if (totalStarsGame >= 10) {
            // Promotes at most once an hour. With no saved time the default is now minus 4500 s,
            // so the first check gives 4500 > 3600 and fires. The timestamp is saved before the
            // promotion starts.
            if (AGTimeManager_2.currentSecondsTime() - AGInformationManager_2.getDouble("TimePromotionsInAppPurchases",
                    AGTimeManager_2.currentSecondsTime() - 75 * 60) > 60 * 60) {
                AGInformationManager_2.saveDouble("TimePromotionsInAppPurchases", AGTimeManager_2.currentSecondsTime());

				ObjectStore.get(ObjectStore.Constants.Primary_currency_huge).promotePurchase(true, "initial offer");
            }
		}

	}

    @Override
    public void initBasicParameters() {
        super.initBasicParameters();

		// The scroll area is 511 by 1950. zoomRatio is set to 0 and then zoomLimits is called.
		AG.EM().SCM().enableZoom(1, true, true);
        AG.EM().SCM().enableScrolling(AG2DRect.AG2DRectMake(0, 0, 511, 1950));

		AG.EM().SCM().zoomRatio = 0;
        AG.EM().SCM().zoomLimits();
    }
	
	
	public void initArrays() {
		// Both arrays are added to the array manager, which is how Render's drawArrays reaches
		// them; the base initArrays runs after they exist.
		this.mapArray = new AGGameArray(this.map, false, true);
		this.mapArray.init(false, true, true, false, false, false, false);
		
		AG.EM().AM().addArray(this.mapArray);
		
		this.mapButtonsArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
		this.mapButtonsArray.init(true, true, true, true, false, false, false);
		
		AG.EM().AM().addArray(this.mapButtonsArray);
		
		super.initArrays();
	}
	
	
	public void initTextures() {
		super.initTextures();
		
		this.map = new AGTexture();
		this.map.loadTexture("newmap.jpg");
		AG.EM().TM().texturesArray.add(this.map);
	}

    /**
     * Adds the daltonic toggle button ahead of the two sound buttons.
     */
    @Override
    public void menuOptions(final AGArrayList<AGElement_2> returnArray, AGElement_2 prototypeButton, AGElement_2 prototypeText, AGMenu menu) {
        AG2DRectTexture textureDaltonic3 = AG2DRectTexture.AG2DRectTextureMake(768, 729, 67, 67, 1024, 1024);
        AG2DRectTexture textureDaltonic4 = AG2DRectTexture.AG2DRectTextureMake(62, 957, 67, 67, 1024, 1024);

        AGButtonComposed daltonicModeButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(370, 88), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 1);

        AGIcon marco = new AGIcon(Tx.textureMarcoGris, AG2DPoint.AG2DPointMake(daltonicModeButton.shape.center.x - daltonicModeButton.shape.size.width * 0.5f + Tx.textureMarcoGris.original.size.width * 0.5f + 9, daltonicModeButton.shape.center.y), 1);
        marco.setIsHidden(true);
        daltonicModeButton.addElement(marco);

        // The two icons share one spot. The second is visible only while daltonic mode is on, and
        // the frame icon starts hidden.
        AGIcon gameModeIcon = new AGIcon(textureDaltonic3, AG2DPoint.AG2DPointMake(daltonicModeButton.shape.center.x - daltonicModeButton.shape.size.width * 0.5f + textureDaltonic3.original.size.width * 0.5f + 9, daltonicModeButton.shape.center.y), 0.85f);
        daltonicModeButton.addElement(gameModeIcon);
        gameModeIcon = new AGIcon(textureDaltonic4, AG2DPoint.AG2DPointMake(daltonicModeButton.shape.center.x - daltonicModeButton.shape.size.width * 0.5f + textureDaltonic4.original.size.width * 0.5f + 9, daltonicModeButton.shape.center.y), 0.85f);
        daltonicModeButton.addElement(gameModeIcon);

        if (!GM.G().daltonicModeEnabled) {
            gameModeIcon.setIsHidden(true);
        }

        // The label shows the current state, for example "Daltonic: on".
        String daltonicModeText = AGBasicString.format("%@: %@", AGBasicString.capitalize(AGLanguage_2.shared().get("daltonic")), GM.G().daltonicModeEnabled ? AGLanguage_2.shared().get("on") : AGLanguage_2.shared().get("off"));

        AGString_2 gameModeText = new AGString_2(daltonicModeButton.shape.center.copy(), AG2DSize.AG2DSizeMake(220, 70), daltonicModeText);
        gameModeText.setCenterAndObjective(gameModeText.shape.center.x + 17, gameModeText.shape.center.y);
        gameModeText.setTextSizeAndObjective(0.75f);
        gameModeText.colorize(GM.G().optionsMenuButtonTextColor);
        daltonicModeButton.addElement(gameModeText);


        // A tap runs HideElementOfArray with 11.0, then DaltonicModeStatus, then a text change.
        // The new text states the opposite state, and the current state is passed as the
        // interchange string.
        AGActComposed activity = new AGActComposed(false);
        activity.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.HideElementOfArray), false, 11.0f, 0));
        activity.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.DaltonicModeStatus)));
        AGActChangeText changeText = new AGActChangeText(AGBasicString.format("%@: %@", AGBasicString.capitalize(AGLanguage_2.shared().get("daltonic")),
                !GM.G().daltonicModeEnabled ? AGLanguage_2.shared().get("on") : AGLanguage_2.shared().get("off")));
        changeText.setInterchangeString(new AGBasicString(AGBasicString.format("%@: %@", AGBasicString.capitalize(AGLanguage_2.shared().get("daltonic")),
                GM.G().daltonicModeEnabled ? AGLanguage_2.shared().get("on") : AGLanguage_2.shared().get("off"))));
        changeText.setElement(gameModeText);
        activity.addObjective(changeText);
        daltonicModeButton.setActivity(activity);
        daltonicModeButton.setSizeAndObjective(GM.G().optionsMenuButtonSize);

        returnArray.add(daltonicModeButton);

        // Sound buttons are added with false and then true.
        soundMenuButton(returnArray, prototypeButton, prototypeText, menu, false);
        soundMenuButton(returnArray, prototypeButton, prototypeText, menu, true);
    }

    /*************************************************************************
	 * 
	 * UPDATE
	 * 
	 *************************************************************************/

	public void Update() {
        super.Update();

		// Centres the view on y 1256. Example: canvasHeight 800, zoomRatio 1 and origin.y 0 give
		// objectiveY 856 and scroll(0, -856). Clearing the flag makes this happen once; initialize
		// has already read the flag by then.
		if (GM.G().encourageChristmasPack) {
			float objectiveY = 1256;

			objectiveY -= (AG.EM().SCM().canvasHeight()*0.5f)/AG.EM().SCM().zoomRatio;

			AG.EM().SCM().scroll(0, -objectiveY-AG.EM().SCM().scrollingRect.origin.y);
			GM.G().encourageChristmasPack = false;
		}
	}


	/*************************************************************************
	 * 
	 * RENDER
	 * 
	 *************************************************************************/

	public void Render() {
		super.Render();

		AG.EM().AM().drawArrays();
	}
	
	
	/*************************************************************************
	 * 
	 * ONBACKPRESSED
	 * 
	 *************************************************************************/
	
	public boolean onBackPressed() {
		// If the base class does not handle back, the CloseApp menu opens, but the base result is
		// still returned unchanged.
		boolean handled = super.onBackPressed();

		if (!handled) {
			AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CloseApp), true);
        }

        return handled;
	}


	/*************************************************************************
	 *
	 * TOUCHESBEGAN
	 *
	 *************************************************************************/

	public void touchesBegan() {
		super.touchesBegan();
    }

}
