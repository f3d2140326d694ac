/*
 * Synchronises the player's level scores, purchased packs and two currencies with a remote server.
 * getInitialFBConnections queues two requests after the engine's own: recover, then sync.
 * recoverDataCorrect parses the recover reply into the static fields levels, packs, serverCoins
 * and serverGems. sendDataParameters then merges each of those with local data, keeping the larger
 * or the union, and sends the merged values. Because sendDataParameters dereferences levels and
 * packs, the recover reply must have been handled first. sendScore and sendPacks are standalone
 * uploads of local data only, with no merging and no callbacks.
 */
package SolleRex;

import AGArraysManager.AGArrayList;

import AGBannersManager.AGBannersManager_2;

import AGBasics.AGDoubleString;
import AGBasics.AGMethod;

import AGConnections.AGConnectionBase;
import AGConnections.AGConnectionResponse;
import AGConnections.AGConnectionWithVoids;
import AGConnections.AGConnections_2;

import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGFacebook.AGFB;

import AGString.AGBasicString;

import ElveVik.GMConfig;

import NorleTix.DifficultType;

import GameManager.GM;

import Menus.MainMenu;

import Packs.Packs_2;

public class GMConnections
  {
  /**
   * Comma-separated server scores from field 0 of the recover reply; read by sendDataParameters.
   */
  private static AGBasicString levels;
  /**
   * Comma-separated purchased pack values from field 3 of the recover reply, or "NO".
   */
  private static AGBasicString packs;
  /**
   * Server currency amounts; 0 when the server sends "NO", unless the first-login rule in
   * recoverDataCorrect applies.
   */
  private static int serverCoins, serverGems;
  private final static boolean logInitialConnections=false;

  private static final String TAG="GMConnections";

  public GMConnections()
    {
    }

  public static AGArrayList<AGConnectionBase> getInitialFBConnections()
    {
    AGArrayList<AGConnectionBase> connections=new AGArrayList<>();
    // Engine connections go first, so the two added below come after them in the list.
    AGConnections_2.initialConnectionsEngine(connections);
    // The callbacks are looked up by the method names given as strings, so renaming any of those
    // public methods breaks the wiring silently.
    GMConnections myClass=new GMConnections();

    AGConnectionBase connection;

    //Connection_1 recover_data(first)
    connection=new AGConnectionWithVoids("https://bubbles.example/Games/BubbleShooter3/php/recover_data_1.php", true, null, new AGMethod(myClass, "recoverDataCorrect", AGConnectionResponse.get(AGConnectionResponse.Constants.String)), new AGMethod(myClass, "recoverDataError", AGConnectionResponse.get(AGConnectionResponse.Constants.String)));
    // parametersFunction supplies the request parameters when the connection is made.
    connection.parametersFunction=new AGMethod(myClass, "recoverDataParameters", AGConnectionResponse.get(AGConnectionResponse.Constants.Null));
    connections.add(connection);

    //Connection_2 sync_data
    connection=new AGConnectionWithVoids("https://bubbles.example/Games/BubbleShooter3/php/sync_data.php", true, null, new AGMethod(myClass, "sendDataCorrect", AGConnectionResponse.get(AGConnectionResponse.Constants.String)), new AGMethod(myClass, "sendDataError", AGConnectionResponse.get(AGConnectionResponse.Constants.String)));
    connection.parametersFunction=new AGMethod(myClass, "sendDataParameters", AGConnectionResponse.get(AGConnectionResponse.Constants.Null));
    connections.add(connection);

    return connections;
    }

  public AGArrayList<AGDoubleString> recoverDataParameters()
    {
    AGArrayList<AGDoubleString> array=new AGArrayList<>();

    array.add(new AGDoubleString(new AGBasicString("num_id"), new AGBasicString(AGBasicString.stringValueOfLong(AGFB.sharedFB().localUser.num_id))));

    return array;
    }

  public void recoverDataCorrect(String response)
    {
    // Reset before parsing, so values from an earlier recover never leak into this one.
    serverCoins=serverGems=0;
    if (packs!=null)
      {
      AGTemplateFunctions.Delete(packs);
      packs=null;
      }
    if (levels!=null)
      {
      AGTemplateFunctions.Delete(levels);
      levels=null;
      }
    // Expects at least five "_"-separated fields: levels, coins, gems, packs and rewards. For
    // example, "10,0_50_NO_2,3_r" gives levels "10,0", serverCoins 50, serverGems 0 (or the
    // initial value) and packs "2,3", and passes "r" on to the rewards handler.
    AGArrayList<AGBasicString> array=AGBasicString.split(response, "_");
    levels=new AGBasicString(array.get(0).get());
    if (!AGBasicString.compareStrings(array.get(1).get(), "NO"))
      serverCoins=AGBasicString.intValueOfString(array.get(1).get());
    else
      {
      // The configured starting amount is used only when it is the first login and the local user
      // changed; otherwise "NO" leaves 0.
      if ((AGFB.sharedFB().isFirstLogin) && (AGFB.sharedFB().localUserChanged))
        {
        serverCoins=GMConfig.secondaryCurrencyInitValue;
        }
      }
    if (!AGBasicString.compareStrings(array.get(2).get(), "NO"))
      serverGems=AGBasicString.intValueOfString(array.get(2).get());
    else
      {
      if ((AGFB.sharedFB().isFirstLogin) && (AGFB.sharedFB().localUserChanged))
        serverGems=GMConfig.primaryCurrencyInitValue;
      }
    packs=new AGBasicString(array.get(3).get());
    // The fifth field is passed unchanged to the ads manager's reward processing.
    AGBannersManager_2.shared().agAds.processRewards(array.get(4).get());
    AGTemplateFunctions.Delete(array);
    }

  public void recoverDataError(String response)
    {
    AG.log(TAG, "recoverDataError: "+response);
    }

  public AGArrayList<AGDoubleString> sendDataParameters()
    {
    AGArrayList<AGDoubleString> array=new AGArrayList<>();

    //parametro 1
    array.add(new AGDoubleString(new AGBasicString("num_id"), new AGBasicString(AGBasicString.stringValueOfLong(AGFB.sharedFB().localUser.num_id))));

    //parametro 2
    AGArrayList<AGBasicString> arrayLevels;
    // This sentinel reply means no server scores, so every server value below defaults to 0.
    if (AGBasicString.compareStrings(levels.get(), "Correcto Sin Niveles"))
      arrayLevels=new AGArrayList<>();
    else
      arrayLevels=AGBasicString.split(levels.get(), ",");
    String LevelsScores="";
    long levelScore, levelSParseScore, localScore=0;
    int index=0;
    // Scores are walked pack by pack and level by level, with four difficulties each in the order
    // Normal, Hard, Experto, Insane. index consumes the server list in that same order, so the
    // server string must follow this layout. Missing trailing entries count as 0.
    for (int pack=0; pack<Packs_2.limit; pack++)
      {
      Packs_2 pack_2= Packs_2.getByNum(pack);
      for (int level=0; level<pack_2.limitLevels; level++)
        {
        //leo en el local
        levelScore= GM.GetHighScoreForLevel(level+1, DifficultType.DifficultNormal, pack_2);

        //leo en el servidor
        if (index<arrayLevels.size())
          levelSParseScore=AGBasicString.longValueOfString(arrayLevels.get(index++).get());
        else
          levelSParseScore=0;
        // Keeps the larger score and writes a higher server score back locally. With local 1200
        // and server 1500, 1500 is saved and sent, so syncing never lowers a score.
        if (levelScore<levelSParseScore)
          {
          //save en local
          GM.SaveHighScoreForLevel(level+1, DifficultType.DifficultNormal, levelSParseScore, pack_2);
          levelScore=levelSParseScore;
          }
        LevelsScores=AGBasicString.concatenate(LevelsScores, AGBasicString.stringValueOfLong(levelScore));
        LevelsScores=AGBasicString.concatenate(LevelsScores, ",");

        //leo en el local
        localScore= GM.GetHighScoreForLevel(level+1, DifficultType.DifficultHard, pack_2);

        //leo en el servidor
        if (index<arrayLevels.size())
          levelSParseScore=AGBasicString.longValueOfString(arrayLevels.get(index++).get());
        else
          levelSParseScore=0;
        // Same merge for Hard; localScore is reused for Hard and Experto and levelScore for Normal
        // and Insane, with no other difference.
        if (localScore<levelSParseScore)
          {
          //save en local
          GM.SaveHighScoreForLevel(level+1, DifficultType.DifficultHard, levelSParseScore, pack_2);
          localScore=levelSParseScore;
          }
        LevelsScores=AGBasicString.concatenate(LevelsScores, AGBasicString.stringValueOfLong(localScore));
        LevelsScores=AGBasicString.concatenate(LevelsScores, ",");

        //leo en el local (experto)
        localScore= GM.GetHighScoreForLevel(level+1, DifficultType.DifficultExperto, pack_2);

        //leo en el servidor
        if (index<arrayLevels.size())
          levelSParseScore=AGBasicString.longValueOfString(arrayLevels.get(index++).get());
        else
          levelSParseScore=0;
        if (localScore<levelSParseScore)
          {
          //save en local
          GM.SaveHighScoreForLevel(level+1, DifficultType.DifficultExperto, levelSParseScore, pack_2);
          localScore=levelSParseScore;
          }
        LevelsScores=AGBasicString.concatenate(LevelsScores, AGBasicString.stringValueOfLong(localScore));
        LevelsScores=AGBasicString.concatenate(LevelsScores, ",");

        //leo en el local (insane)
        levelScore= GM.GetHighScoreForLevel(level+1, DifficultType.DifficultInsane, pack_2);

        //leo en el servidor
        if (index<arrayLevels.size())
          levelSParseScore=AGBasicString.longValueOfString(arrayLevels.get(index++).get());
        else
          levelSParseScore=0;
        if (levelScore<levelSParseScore)
          {
          //save en local
          GM.SaveHighScoreForLevel(level+1, DifficultType.DifficultInsane, levelSParseScore, pack_2);
          levelScore=levelSParseScore;
          }
        LevelsScores=AGBasicString.concatenate(LevelsScores, AGBasicString.stringValueOfLong(levelScore));
        LevelsScores=AGBasicString.concatenate(LevelsScores, ",");
        }
      }
    // Drops the trailing comma, turning "10,20," into "10,20"; an empty string stays empty when
    // there are no levels.
    if (LevelsScores.length()>0)
      LevelsScores=AGBasicString.removeCharacters(LevelsScores, LevelsScores.length()-1, LevelsScores.length());
    AGTemplateFunctions.Delete(arrayLevels);
    array.add(new AGDoubleString(new AGBasicString("levels_data"), new AGBasicString(LevelsScores)));

    //parametro 3
    AGArrayList<AGBasicString> arrayPacks;
    // "NO" means the server has no purchased packs, so none can be restored.
    if (AGBasicString.compareStrings(packs.get(), "NO"))
      arrayPacks=new AGArrayList<>();
    else
      arrayPacks=AGBasicString.split(packs.get(), ",");
    String PacksResult="";
    for (int i=0; i<Packs_2.limit; ++i)
      {
      Packs_2 pack=Packs_2.getByNum(i);
      // Only packs that need payment are reported. A pack counts as paid if it is paid locally or
      // if its value appears in the server list. For example, with server "2,5", an unpaid pack of
      // value 5 is bought here and included.
      if (pack.needsPay)
        {
        boolean isPaid=pack.isPaid;
        if (!isPaid)
          {
          for (int c=0; c<arrayPacks.size(); ++c)
            if (AGBasicString.intValueOfString(arrayPacks.get(c).get())==pack.value)
              {
              // Every matching server entry triggers buy(), which changes local pack state as a
              // side effect of building the parameters.
              pack.buy();
              isPaid=true;
              }
          }
        if (isPaid)
          {
          PacksResult=AGBasicString.concatenate(PacksResult, AGBasicString.stringValueOfInt(pack.value));
          PacksResult=AGBasicString.concatenate(PacksResult, ",");
          }
        }
      }
    AGTemplateFunctions.Delete(arrayPacks);
    // Same trailing-comma removal as for the scores.
    if (PacksResult.length()>0)
      PacksResult=AGBasicString.removeCharacters(PacksResult, PacksResult.length()-1, PacksResult.length());
    array.add(new AGDoubleString(new AGBasicString("packs_data"), new AGBasicString(PacksResult)));

    //parametro 4
    long coins=AG.EM().MMC().secondary.value.get().longValue();
    // Sends the larger of the local and server coins; a larger server amount also overwrites the
    // local currency.
    if (serverCoins>coins)
      {
      coins=serverCoins;
      AG.EM().MMC().secondary.setCurrency(coins, true, false, false, false);
      }
    String num=AGBasicString.stringValueOfLong(coins);
    array.add(new AGDoubleString(new AGBasicString(GMConfig.secondaryCurrencySaveOnlineField), new AGBasicString(num)));

    //parametro 5
    long gems=AG.EM().MMC().primary.value.get().longValue();
    // Same rule for gems, using the primary currency.
    if (serverGems>gems)
      {
      gems=serverGems;
      AG.EM().MMC().primary.setCurrency(gems, true, false, false, false);
      }
    num=AGBasicString.stringValueOfLong(gems);
    array.add(new AGDoubleString(new AGBasicString(GMConfig.primaryCurrencySaveOnlineField), new AGBasicString(num)));

    // Pack states may have changed above, so when the main menu is showing, each pack button is
    // reset.
    if (AG.EM().VM().actualView instanceof MainMenu)
      {
      MainMenu view=(MainMenu) AG.EM().VM().actualView;
      for (int i=0; i<view.packsButtons.size(); ++i)
        view.packsButtons.get(i).reset();
      }
    return array;
    }

  /**
   * A successful sync needs no handling; the merged values were already applied locally while the
   * parameters were built.
   */
  public void sendDataCorrect(String response)
    {
    }

  public void sendDataError(String response)
    {
    AG.log(TAG, "sendDataError: "+response);
    }

  public static void finishLoginCorrecto()
    {
    }

  public static void finishConnections()
    {
    }

  /**
   * Uploads local scores only when there is internet and the session is connected. Scores use the
   * same pack, level and difficulty layout as sync but are not merged with server values.
   */
  public static void sendScore()
    {
    if(AGFB.haveInternet() && AGFB.sharedFB().isConnected())
      {
      AGArrayList<AGDoubleString> array=new AGArrayList<>();

      //parametro 1
      array.add(new AGDoubleString(new AGBasicString("num_id"), new AGBasicString(AGBasicString.stringValueOfLong(AGFB.sharedFB().localUser.num_id))));

      //parametro 2
      String LevelsScores="";
      long levelScore;
      for (int pack=0; pack<Packs_2.limit; pack++)
        {
        Packs_2 pack_2= Packs_2.getByNum(pack);
        for (int level=0; level<pack_2.limitLevels; level++)
          {
          //leo en el local
          levelScore= GM.GetHighScoreForLevel(level+1, DifficultType.DifficultNormal, pack_2);
          LevelsScores=AGBasicString.concatenate(LevelsScores, AGBasicString.stringValueOfLong(levelScore));
          LevelsScores=AGBasicString.concatenate(LevelsScores, ",");
          //leo en el local
          levelScore= GM.GetHighScoreForLevel(level+1, DifficultType.DifficultHard, pack_2);
          LevelsScores=AGBasicString.concatenate(LevelsScores, AGBasicString.stringValueOfLong(levelScore));
          LevelsScores=AGBasicString.concatenate(LevelsScores, ",");
          //leo en el local
          levelScore= GM.GetHighScoreForLevel(level+1, DifficultType.DifficultExperto, pack_2);
          LevelsScores=AGBasicString.concatenate(LevelsScores, AGBasicString.stringValueOfLong(levelScore));
          LevelsScores=AGBasicString.concatenate(LevelsScores, ",");
          //leo en el local
          levelScore= GM.GetHighScoreForLevel(level+1, DifficultType.DifficultInsane, pack_2);
          LevelsScores=AGBasicString.concatenate(LevelsScores, AGBasicString.stringValueOfLong(levelScore));
          LevelsScores=AGBasicString.concatenate(LevelsScores, ",");
          }
        }
      if (LevelsScores.length()>0)
        LevelsScores=AGBasicString.removeCharacters(LevelsScores, LevelsScores.length()-1, LevelsScores.length());
      array.add(new AGDoubleString(new AGBasicString("levels_data"), new AGBasicString(LevelsScores)));
      // Sent with null callbacks, so the outcome is neither handled nor logged.
      AGConnectionWithVoids.connectTo(null, "https://bubbles.example/Games/BubbleShooter3/php/save_score.php", true, array, null, null);
      AGTemplateFunctions.Delete(array);
      }
    }

  /**
   * Uploads locally paid pack values, in the same format as sync, only when online and connected.
   */
  public static void sendPacks()
    {
    if ((AGFB.haveInternet()) && (AGFB.sharedFB().isConnected()))
      {
      AGArrayList<AGDoubleString> array=new AGArrayList<>();

      //parametro 1
      array.add(new AGDoubleString(new AGBasicString("num_id"), new AGBasicString(AGBasicString.stringValueOfLong(AGFB.sharedFB().localUser.num_id))));

      //parametro 2
      String PacksResult="";
      for (int i=0; i<Packs_2.limit; ++i)
        {
        Packs_2 pack=Packs_2.getByNum(i);
        if (pack.needsPay)
          {
          if (pack.isPaid)
            {
            PacksResult=AGBasicString.concatenate(PacksResult, AGBasicString.stringValueOfInt(pack.value));
            PacksResult=AGBasicString.concatenate(PacksResult, ",");
            }
          }
        }
      if (PacksResult.length()>0)
        PacksResult=AGBasicString.removeCharacters(PacksResult, PacksResult.length()-1, PacksResult.length());
      array.add(new AGDoubleString(new AGBasicString("packs_data"), new AGBasicString(PacksResult)));
      // The address is built by substituting the base into the format; as with sendScore, there
      // are no callbacks.
      AGConnectionWithVoids.connectTo(null, AGBasicString.format("%@/php/save_packs.php", "https://bubbles.example/Games/BubbleShooter3"), true, array, null, null);
      AGTemplateFunctions.Delete(array);
      }
    }

  public void release()
    {
    }
  }
