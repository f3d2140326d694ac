package NorleTix;

import AGButton.AGIcon;

import AGConstants.AGConstants_2;

import AGElement.AGComposedElement;

import AGEngineManager.AG;

import AGEnumerations.AGStringAlign;

import AGLanguage.AGLanguage_2;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGString_2;

import AGTimeManager.AGTimeManager_2;

import ElveVik.Tx;

import GameManager.GM;

/**
 * Enumeracion de los Objetivo de un juego
 */

public enum GameObjective
{
    Moves( "Moves",
        AG2DRectTexture.AG2DRectTextureMake(231.0f, 745.0f, 46.0f, 38.0f, 1024.0f, 1024.0f),
        Tx.textureIconMoves,
        AG2DRectTexture.AG2DRectTextureMake(231.0f, 784.0f, 45.0f, 39.0f, 1024.0f, 1024.0f) ), // tipos de objetivos
    Rescue( "Rescue",
        AG2DRectTexture.AG2DRectTextureMake(50.0f, 745.0f, 46.0f, 38.0f, 1024.0f, 1024.0f),
        Tx.textureIconRescue,
        AG2DRectTexture.AG2DRectTextureMake(49.0f, 784.0f, 45.0f, 39.0f, 1024.0f, 1024.0f) ),
    Time( "Time",
        AG2DRectTexture.AG2DRectTextureMake(93.0f, 745.0f, 46.0f, 38.0f, 1024.0f, 1024.0f),
        Tx.textureIconTime,
        AG2DRectTexture.AG2DRectTextureMake(93.0f, 784.0f, 45.0f, 39.0f, 1024.0f, 1024.0f) ),
    Miner( "Miner",
        AG2DRectTexture.AG2DRectTextureMake(139.0f, 745.0f, 46.0f, 38.0f, 1024.0f, 1024.0f),
        Tx.textureIconTime,
        AG2DRectTexture.AG2DRectTextureMake(139.0f, 784.0f, 45.0f, 39.0f, 1024.0f, 1024.0f) ),
    Guardian( "Guardian",
        AG2DRectTexture.AG2DRectTextureMake(185.0f, 745.0f, 46.0f, 38.0f, 1024.0f, 1024.0f),
        Tx.textureIconGuardian,
        AG2DRectTexture.AG2DRectTextureMake(185.0f, 784.0f, 45.0f, 39.0f, 1024.0f, 1024.0f) ),

    // cantidad de disponibles
    LIMIT( "LIMIT",
        AG2DRectTexture.AG2DRectTextureMake(0.0f, 0.0f, 50.0f, 50.0f, 1024.0f, 1024.0f),
        AGConstants_2.textureNull,
        AG2DRectTexture.AG2DRectTextureMake(0.0f, 0.0f, 50.0f, 50.0f, 1024.0f, 1024.0f));


    /**
     * LIMIT is declared last, so its ordinal equals the number of real objectives (5 here). Loops
     * over "i < limit" therefore skip LIMIT, and any new objective must be declared before it.
     */
    public static final int limit = GameObjective.LIMIT.value;
    /**
     * Set from the declaration order, so reordering the constants changes every stored or passed
     * index.
     */
    public int value = ordinal();
    public String stringValue;
    public AG2DRectTexture buttonTexCoords;
    public AG2DRectTexture iconTexCoords;
    public AG2DRectTexture buttonDelanteraTexCoords;

    GameObjective( String stringVal, AG2DRectTexture texCoords, AG2DRectTexture iconTexCoord, AG2DRectTexture delantera )
    {
        this.stringValue = stringVal;
        this.buttonTexCoords = texCoords;
        this.iconTexCoords = iconTexCoord;
        this.buttonDelanteraTexCoords = delantera;
    }

    /**
     * Obtiene el enumerado que corresponde al indice dado.
     *
     * @return Resultado
     */
    public static GameObjective getByValue( int value ) throws IllegalArgumentException
    {
        try
        {
            // Index 5 (limit) still returns LIMIT. Only negative values or values of 6 and above
            // fall into the catch.
            return values()[ value ];
        }
        catch ( ArrayIndexOutOfBoundsException e )
        {
            // The array exception is rethrown as IllegalArgumentException so callers handle a
            // single exception type for bad indices.
            throw new IllegalArgumentException( "Unknown enum value :" + value );
        }
    }



    /**
     * Obtener el ENUM en base a un string.
     *
     * @param levelObjective String que define el objetivo
     * @return ENUM
     */
    public static GameObjective getByName( String levelObjective )
    {
        boolean encontro = false;
        int pos = 0;

        for ( int i = 0; i < GameObjective.limit; i++ )
        {
            // The loop does not stop at a match, so if two constants shared a string, the last one
            // would win.
            if ( AGBasicString.compareStrings( GameObjective.getByValue( i ).stringValue, levelObjective ) )
            {
                encontro = true;
                pos = i;
            }
        }

        // An unknown or null-matching name yields LIMIT rather than an exception. The string
        // "LIMIT" also reaches LIMIT through this branch, because the loop never tests it.
        if ( !encontro )
        {
            return LIMIT;
        }

        return getByValue( pos );
    }

    /**
     * Crea los elementos del boton del objetivo.
     *
     * @param map Mapa al cual se agregara
     */
    public void buildButtons( AGComposedElement map )
    {
        // 1. Hallar la escala de reduccion
        float ratioButton = GM.G().DM().ratioScenario() * 1.05f;

        // The scenario ratio, scaled by 1.05, is clamped to [0.90, 1.0]. For example, a ratio of
        // 0.8 gives 0.84, which is raised to 0.90.
        if ( ratioButton > 1.0f )
        {
            ratioButton = 1.0f;
        }

        if ( ratioButton < 0.90f )
        {
            ratioButton = 0.90f;
        }

        // 2. Crear el boton que representara el objetivo completo de este nivel.
        AGComposedElement button;
        AGString_2 text;
        AGIcon icon;
        float heightButton = 220.0f;
        float X = GM.G().DM().limitEsquerra() - GM.G().DM().bubblesWidth() * 0.5f;

        // Moves and Time show a single icon and number, so their panel is 90 high. The others keep
        // 220 to leave room for rows.
        switch ( this )
        {
            case Moves:
            case Time:
                heightButton = 90.0f;
                break;
            case Rescue:
            case Guardian:
            case Miner:
                break;
            case LIMIT:
                break;
        }

        // The panel is centred at half of X. Vertically, a 90-high panel at ratio 1.0 sits at
        // canvasHeight - (45 + 293) - 10 = canvasHeight - 348.
        button = new AGComposedElement(AGConstants_2.textureNull,
                AG2DPoint.AG2DPointMake(X * 0.5f, AG.EM().SCM().canvasHeight() - (heightButton * 0.5f + 293) - ratioButton * 10.0f),
                1.0f);

        button.initWithComposedTexture( Tx.textureButtonComplexGame3,
                button.elements, 180.0f, heightButton, AGColor.AGColorWhite, 1.0f );

        // 3. El texto que describe quel es el objetivo.
        text = new AGString_2(
                AG2DPoint.AG2DPointMake(button.shape.center.x,
                        button.shape.center.y + button.shape.size.height * 0.5f - 20.0f),
                AG2DSize.AG2DSizeMake(button.shape.size.width, button.shape.size.height * 0.44f),
                AGBasicString.concatenate(AGLanguage_2.shared().get("Goals"), ":"));

        text.setTextSizeAndObjective(0.5f);
        button.addElement(text);

        // The icon texture comes from the level's current objective, not from this constant.
        if (this == GameObjective.Moves)
        {
            // 4. El icono representativo de este objetivo.
            icon = new AGIcon(GM.G().LM().level.gameObjective.iconTexCoords,
                    AG2DPoint.AG2DPointMake(button.shape.center.x + button.shape.size.width * 0.26f, button.shape.center.y - 10),
                    0.7f);
            button.addElement(icon);

            // 2.3 El numero de cantidad de burbujas para Moves.
            text = new AGString_2(
                    AG2DPoint.AG2DPointMake(button.shape.center.x - button.shape.size.width * 0.10f, button.shape.center.y - 10),
                    button.shape.size.copy(), null );

            text.setTextSizeAndObjective(0.8f);
            text.setBasicString(new AGBasicStringNumber<>( GM.G().GAM().bubbles ) );

            button.addElement(text);
        }

        // 4. Si tiene Treasures aparte de lo demas.
        if (this == GameObjective.Rescue)
        {
            // Por cada casillero.
            for ( int i = 0; i < ColorBubble.treasures; i++ )
            {
                // Si tiene que contabilizar.
                if (GM.G().LM().level.rescueObjObjectives[ i ] > 0)
                {
                    // 4. El icono representativo de este objetivo.
                    icon = new AGIcon( Tx.textureTreasures[ i ],
                            AG2DPoint.AG2DPointMake(
                                button.shape.center.x + button.shape.size.width * 0.26f,
                                button.shape.center.y - button.shape.size.height * 0.30f + button.shape.size.height * i * 0.25f),
                            0.7f );

                    button.addElement( icon );

                    // 2.3 El numero de tesoros rescatados.
                    text = new AGString_2(
                            AG2DPoint.AG2DPointMake(
                                    button.shape.center.x - button.shape.size.width * 0.28f,
                                    button.shape.center.y - button.shape.size.height * 0.31f + button.shape.size.height * i * 0.25f),
                            button.shape.size.copy(), null );

                    text.setTextSizeAndObjective( 0.8f );
                    text.setBasicString(new AGBasicStringNumber<>( GM.G().LM().level.rescueObj.get(i) ) );

                    button.addElement(text);

                    // 2.3 El numero de tesoros requeridos.
                    text = new AGString_2(
                            AG2DPoint.AG2DPointMake(
                                    button.shape.center.x - button.shape.size.width * 0.02f,
                                    button.shape.center.y - button.shape.size.height * 0.31f + button.shape.size.height * i * 0.25f),
                            button.shape.size.copy(),
                            AGBasicString.concatenate("/ ",
                                    AGBasicString.stringValueOfInt(GM.G().LM().level.rescueObjObjectives[ i ])) );

                    text.setTextSizeAndObjective( 0.8f );
                    button.addElement(text);
                }
            }
        }

        // Si el objetivo es cronometrado.
        if (this == GameObjective.Time)
        {
            // 2.3 El icono representativo de este objetivo.
            icon = new AGIcon(GM.G().LM().level.gameObjective.iconTexCoords,
                    AG2DPoint.AG2DPointMake(button.shape.center.x + button.shape.size.width * 0.29f, button.shape.center.y - 10),
                    0.6f);
            button.addElement(icon);

            // 2.4 El numero de cantidad de tiempo en el objetivo.
            text = new AGString_2(
                    AG2DPoint.AG2DPointMake(button.shape.center.x - button.shape.size.width * 0.10f, button.shape.center.y - 10),
                    button.shape.size.copy(), null );

            text.setTextSizeAndObjective( 0.64f );
            // The level time is shown as a time value rather than as a plain number.
            final AGBasicStringNumber object = new AGBasicStringNumber<>( GM.G().LM().level.time );
            object.isTimeNumber = true;
            text.setBasicString( object );
            button.addElement(text);
        }

        // Si el objetivo es cronometrado.
        if (this == GameObjective.Guardian)
        {
            // 2.3 El icono representativo de este objetivo.
            icon = new AGIcon(GM.G().LM().level.gameObjective.iconTexCoords,
                    AG2DPoint.AG2DPointMake(button.shape.center.x + button.shape.size.width * 0.29f, button.shape.center.y - 10),
                    0.6f);
            button.addElement(icon);

            // 2.4 El numero de cantidad de tiempo en el objetivo.
            text = new AGString_2(
                    AG2DPoint.AG2DPointMake(button.shape.center.x - button.shape.size.width * 0.10f, button.shape.center.y - 10),
                    button.shape.size.copy(), null );

            text.setTextSizeAndObjective( 0.64f );
            // Guardian displays the level time in the same layout as Time, but with its own icon.
            final AGBasicStringNumber object = new AGBasicStringNumber<>( GM.G().LM().level.time );
            object.isTimeNumber = true;
            text.setBasicString( object );
            button.addElement( text );
        }

        map.addElement(button);
    }

    /**
     * Construir el boton de objetivos completados o no.
     *
     * @param map   Pantalla completa donde se agregara el boton
     */
    public void buildResults( AGComposedElement map )
    {
        // El texto representativo para el objetivo.
        AGString_2 text;
        boolean won = false;

        // Titulo de objetivos, salvo en los cronometrados.
        if ( (this != GameObjective.Time) && (this != GameObjective.Guardian))
        {
            text = new AGString_2( AG2DPoint.AG2DPointMake(
                    map.shape.center.x - 162.0f,
                    map.shape.center.y - 60.0f),
                    AG2DSize.AG2DSizeMake(170, 60),
                    AGBasicString.concatenate( AGLanguage_2.shared().get( "Goals" ), ":"));

            text.alignment = AGStringAlign.Izquierda;
            text.setTextSizeAndObjective(0.9f);
            text.haveShadow = false;
            text.setStrokeColorAndObjective(AGColor.AGColorBlueText);
            text.strokeSize = 2.0f;
            text.setColorAndObjective(AGColor.AGColorWhite);

            map.addElement(text);
        }

        // 2. Si depende de los movimientos.
        if (this == GameObjective.Moves)
        {
            // Icono que sirve para representar.
            final AGIcon iconGoal = new AGIcon( iconTexCoords, AG2DPoint.AG2DPointMake(0, map.shape.center.y - 40.0f), 1.1f );
            map.addElement( iconGoal );

            // Texto que indica cuantos objetivos hay.
            text = new AGString_2(
                    AG2DPoint.AG2DPointMake(map.shape.center.x + 45.0f - iconGoal.shape.size.width * 0.5f - 8.0f, map.shape.center.y - 40),
                    AG2DSize.AG2DSizeMake(300, 60),
                    AGBasicString.stringValueOfInt( GM.G().GAM().bubbles.get().intValue() ) );

            text.setTextSizeAndObjective(0.8f);
            text.haveShadow = false;
            text.setStrokeColorAndObjective( AGColor.AGColorBlueText );
            text.strokeSize = 2.0f;
            text.setColorAndObjective( AGColor.AGColorWhite );

            map.addElement( text );

            // Centramos el icono en el centro de la imagen.
            iconGoal.setCenterAndObjective( text.shape.center.x + text.getWidth() * 0.5f + iconGoal.shape.size.width * 0.5f + 16.0f,
                    iconGoal.shape.center.y );

            // Si ya no quedan burbujas.
            if (GM.G().GAM().bubbles.get().intValue() <= 0)
            {
                won = true;
            }

        }
        // 3. Si depende de los Treasures que se recolectaron.
        else if (this == GameObjective.Rescue)
        {
            // Cantidad de cofres recogidos.
            int quedan = 0;

            // Hallar la cantidad de cofres recogidos.
            for ( int i = 0; i < ColorBubble.treasures; i++ )
            {
                // Sums the collected treasures over the 10 slots. Each rescueObj entry is
                // unwrapped through get(), so all 10 must exist.
                quedan += GM.G().LM().level.rescueObj.get(i).get().intValue();
            }

            // Icono que sirve para representar.
            final AGIcon iconGoal = new AGIcon( iconTexCoords, AG2DPoint.AG2DPointMake(0, map.shape.center.y - 40.0f), 1.0f );
            map.addElement( iconGoal );

            // Texto que indica cuantos objetivos hay.
            text = new AGString_2(
                    AG2DPoint.AG2DPointMake(map.shape.center.x + 45.0f - iconGoal.shape.size.width * 0.5f - 8.0f, map.shape.center.y - 40),
                    AG2DSize.AG2DSizeMake(300, 60),
                            AGBasicString.concatenate( (AGBasicString.concatenate( (AGBasicString.stringValueOfInt(quedan)), " / ")), (AGBasicString.stringValueOfInt(GM.G().LM().level.totalTreasures))) );

            text.setTextSizeAndObjective(0.8f);
            text.haveShadow = false;
            text.setStrokeColorAndObjective( AGColor.AGColorBlueText );
            text.strokeSize = 2.0f;
            text.setColorAndObjective( AGColor.AGColorWhite );

            map.addElement( text );

            // Centramos el icono en el centro de la imagen.
            iconGoal.setCenterAndObjective( text.shape.center.x + text.getWidth() * 0.5f + iconGoal.shape.size.width * 0.5f + 16.0f,
                    iconGoal.shape.center.y );

            // Si obtuvo todo los tesoros necesarios.
            if (quedan >= GM.G().LM().level.totalTreasures)
            {
                won = true;
            }
        }
        // Los demas objetivos se dan por cumplidos.
        else
        {
            // Time, Guardian, Miner and LIMIT are always treated as won.
            won = true;
        }

        // Si solo es un palomita el dibujar.
        if ( (this != GameObjective.Time) && (this != GameObjective.Guardian))
        {
            // 3. La imagen para indicar la terminacion del objetivo.
            AGComposedElement canvasCompEl = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(map.shape.center.x + 180.0f + 24.0f, map.shape.center.y - 40), 1.0f);
            canvasCompEl.initWithComposedTexture( Tx.textureMenuCyanDark, canvasCompEl.elements, 64, 64, AGColor.AGColorWhite, 1.0f );
            map.addElement(canvasCompEl);

            // 3.1 Hallar el canal a dibujar si la mision a sido completada o no.
            AG2DRectTexture iconGoal = Tx.textureIconPositive;
            // The positive icon is shifted 8 right inside the box. The negative icon stays
            // centred.
            float compensationX = 8.0f;
            if ( !won )
            {
                iconGoal = Tx.textureIconNegative;
                compensationX = 0.0f;
            }

            // 3.2 El icono que describe si se completo el objetivo o no.
            AGIcon icon = new AGIcon( iconGoal, AG2DPoint.AG2DPointMake(canvasCompEl.shape.center.x + compensationX, canvasCompEl.shape.center.y), 1.0f );
            canvasCompEl.addElement(icon);
        }
    }

    /**
     * Posicion en x donde se dibuja el objetivo.
     *
     * @param center Propuesta de centro
     * @return Centro validado
     */
    public float goalPosition( float center )
    {
        float with;

        // Returns the x of the right edge of the goal text: centre + half its width. The width is
        // measured with the same text and scale (bottomExtra capped at 90, x 0.007) that drawGoal
        // uses for each case.
        float tamTexto = GM.G().DM().bottomExtra();
        if ( tamTexto > 90.0f)
        {
            tamTexto = 90.0f;
        }
        switch ( this )
        {
            case Rescue:
            {
                int quedan = 0;

                // Hallar la cantidad de cofres recogidos.
                for ( int i = 0; i < ColorBubble.treasures; i++ )
                {
                    quedan += GM.G().LM().level.rescueObj.get(i).get().intValue();
                }

                with = AG.EM().FONT().getTextWidth( ( AGBasicString.concatenate(( AGBasicString.stringValueOfInt(quedan)), AGBasicString.concatenate(" / ", AGBasicString.stringValueOfInt(GM.G().LM().level.totalTreasures)))), AG.EM().FONT().fontTexture, tamTexto * 0.007f );
            }
            break;

            case Time:
                // The time is rounded before formatting, so the measured string matches the one
                // drawGoal prints.
                with = AG.EM().FONT().getTextWidth( AGTimeManager_2.convertSecondsInTimeString( AGMath_2.roundd( GM.G().LM().level.time.get().floatValue() ) ),
                        AG.EM().FONT().fontTexture, tamTexto * 0.007f );
                break;

            case Moves:
                with = AG.EM().FONT().getTextWidth( AGBasicString.stringValueOfInt( GM.G().GAM().bubbles.get().intValue() ), AG.EM().FONT().fontTexture, tamTexto * 0.007f );
                break;

            case Guardian:
                with = AG.EM().FONT().getTextWidth( AGTimeManager_2.convertSecondsInTimeString( AGMath_2.roundd( GM.G().LM().level.time.get().floatValue() ) ),
                        AG.EM().FONT().fontTexture, tamTexto * 0.007f );
                break;

            case Miner:
            case LIMIT:
            default:
                // Miner and LIMIT return 0, not the proposed centre.
                return 0.0f;
        }

        return center + with * 0.5f;
    }

    /**
     * Renderiza el objetivo hacia la pantalla.
     *
     * @param X    Posicion x propuesta en el escenario.
     * @param Y    Posicion y propuesta en el escenario.
     * @param size Tamanio del area de dibujo
     */
    public void drawGoal( float X, float Y, AG2DSize size )
    {
        // Tamanio del texto.
        float tamTexto = GM.G().DM().bottomExtra();

        // Validar con el tope.
        if ( tamTexto > 90.0f)
        {
            tamTexto = 90.0f;
        }

        switch ( this )
        {
            case Rescue:
            {
                int quedan = 0;

                // Hallar la cantidad de cofres recogidos.
                for ( int i = 0; i < ColorBubble.treasures; i++ )
                {
                    quedan += GM.G().LM().level.rescueObj.get(i).get().intValue();
                }

                // Builds the same "collected / total" string that buildResults shows, from the
                // same 10-slot sum.
                AG.EM().FONT().drawTextInRectFinal( AGBasicString.concatenate(( AGBasicString.stringValueOfInt(quedan)), AGBasicString.concatenate(" / ", AGBasicString.stringValueOfInt(GM.G().LM().level.totalTreasures))), X, Y, size.width, size.height,
                        tamTexto * 0.007f, AGStringAlign.Center, AGColor.AGColorWhite, 0f, 0f);
            }
            break;

            case Time:
            case Guardian:
                AG.EM().FONT().drawTextInRectFinal( AGTimeManager_2.convertSecondsInTimeString( AGMath_2.roundd( GM.G().LM().level.time.get().floatValue() ) ),
                        X, Y, size.width, size.height, tamTexto * 0.007f, AGStringAlign.Center, AGColor.AGColorWhite, 0f, 0f );
                break;

            case Moves:
                AG.EM().FONT().drawTextInRectFinal( AGBasicString.stringValueOfInt( GM.G().GAM().bubbles.get().intValue() ), X, Y, size.width, size.height, tamTexto * 0.007f, AGStringAlign.Center, AGColor.AGColorWhite, 0f, 0f );
                break;

            // Miner draws nothing.
            case Miner:
                break;
            case LIMIT:
                break;
        }
    }
}
