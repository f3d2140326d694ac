package AGEngineManager;

import AGArraysManager.AGArraysManager_2;
import AGDrawManager.AGDrawManager_2;
import AGFontManager.AGFontManager_2;
import AGFrameManager.AGFrameManager_2;
import AGMenuManager.AGMenuManager_2;
import AGScreenManager.AGScreenManager_2;
import AGTextureManager.AGTextureManager_2;
import AGViewManager.AGViewManager_2;

import BraraTec.AGCurrencyManager;
import SoldaDex.AGSoundManager;

/**
 * The single engine manager returned by AG.EM(). Built by the start Activity once AG.context is
 * set; it becomes AG.EM() before its sub-managers are built, so they may reach each other through
 * AG.EM() while being built (the sound and currency managers come last).
 */
public class AGEngineManager_2
{
    final AGScreenManager_2 screenManager;
    final AGFrameManager_2 frameManager;
    final AGTextureManager_2 textureManager;
    final AGFontManager_2 fontManager;
    final AGDrawManager_2 drawManager;
    final AGArraysManager_2 arraysManager;
    final AGViewManager_2 viewManager;
    final AGMenuManager_2 menuManager;
    final AGSoundManager soundManager;
    final AGCurrencyManager currencyManager;

    public AGEngineManager_2()
    {
        AG.engineManager = this;
        screenManager = new AGScreenManager_2();
        frameManager = new AGFrameManager_2();
        textureManager = new AGTextureManager_2();
        fontManager = new AGFontManager_2();
        drawManager = new AGDrawManager_2();
        arraysManager = new AGArraysManager_2();
        viewManager = new AGViewManager_2();
        menuManager = new AGMenuManager_2();
        soundManager = new AGSoundManager();
        currencyManager = new AGCurrencyManager();
    }

    public AGScreenManager_2 SCM() { return screenManager; }
    public AGSoundManager SM() { return soundManager; }
    public AGMenuManager_2 MM() { return menuManager; }
    public AGArraysManager_2 AM() { return arraysManager; }
    public AGTextureManager_2 TM() { return textureManager; }
    public AGFontManager_2 FONT() { return fontManager; }
    public AGDrawManager_2 DM() { return drawManager; }
    public AGViewManager_2 VM() { return viewManager; }
    public AGFrameManager_2 FM() { return frameManager; }
    public AGCurrencyManager MMC() { return currencyManager; }
}
