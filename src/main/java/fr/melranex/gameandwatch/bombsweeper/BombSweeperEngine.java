/*
 * Runs the bomb-sweeper game on the Engine event thread. Direction handlers move John through a
 * maze held in the second paint buffer; he pushes a wall when the slot past it is free, and
 * defuses a bomb he reaches from the board edge. Levels chain through blocking calls: launchGame
 * starts a BombTimer whose TIMEOUT leads to timeOut, and bombFound scores and advances. Every
 * tenth level is followed by a special level driven by MOVEWALLS and SPECIAL_LEVEL_END events. The
 * paint buffers are shared with the timer and animation threads, and the screens repaint after
 * each change.
 */
package fr.melranex.gameandwatch.bombsweeper;

import java.util.Date;
import java.util.Random;

public class BombSweeperEngine extends Engine
{
  private GameAndWatch m_gaw;
  public AudioEngine m_audioEngine;
  public Screen1 m_screen1;
  public Screen2 m_screen2;
  /**
   * wallColumns[x][y] is the wall above cell (x,y), with 5 slots per column for 4 rows.
   * wallRows[y][x] is the wall left of cell x, with 7 slots for 6 columns. Bomb coordinates run
   * one higher than John's on both axes.
   */
  public PaintBufferBombSweeperScreen2 m_paintBuffer2;
  public PaintBufferBombSweeperScreen1 m_paintBuffer1;

  public int m_levelID;
  public boolean m_isGameActive;
  /**
   * Stays on while the special level is retried after a timeout, and decides which branch timeOut
   * and bombFound take.
   */
  private boolean m_isSpecialLevel;

  public int m_remainingLives;
  public int m_time;
  public int m_score;
  
  private static int MAX_LEVEL_PER_SESSION = 10;
  private static int LEVEL_COUNT = 50;
  /**
   * Ticks per level; at the BombTimer delay of 500 ms, 30 ticks make 15 seconds.
   */
  private static int TIME = 30;

  private BombTimer m_bombTimer;
  private BombPlacer m_bombPlacer;
  private Explosion m_explosion;
  private NextJohn m_nextJohn;
  private Scoring m_scoring;
  private SpecialLevel m_specialLevel;
  private ThankYou m_thankYou;
  private DemoAnim m_demoAnim;

  private Random m_random = new Random(new Date().getTime());

  /**
   * Ends in the game-over display with the demo running, so play waits for a GAMEA event.
   */
  BombSweeperEngine(GameAndWatch _gaw, PaintBufferBombSweeperScreen1 _data1, PaintBufferBombSweeperScreen2 _data2)
  {
    m_paintBuffer1 = _data1;
    m_paintBuffer2 = _data2;
    m_gaw = _gaw;
    m_audioEngine = m_gaw.getAudioEngine();
    m_screen1 = (Screen1)(m_gaw.getScreen1());
    m_screen2 = (Screen2)(m_gaw.getScreen2());
    setScore(0);
    gameOver(true);
  }
  
  /**
   * Mirrors the loaded level left-right and top-bottom, each with even odds, which gives four
   * orientations per layout.
   */
  private void swapLevel()
  {
    // horizontal inversion
    if(m_random.nextInt(2) == 0)
    {
      // walls inversion
      boolean boolTmp;
      // Column i swaps with 5-i and wall slot j with 6-j, so slot 3 stays put. Bombs map x to 7-x
      // and John maps x to 5-x, which is the same cell given the offset; e.g. John at 1 becomes 4
      // and a bomb at 2 becomes 5.
      for(int i=0 ; i<3 ; i++) 
      {
        for(int j=0 ; j<5 ; j++) 
        {
          boolTmp = m_paintBuffer2.wallColumns[i][j];
          m_paintBuffer2.wallColumns[i][j] = m_paintBuffer2.wallColumns[5-i][j];
          m_paintBuffer2.wallColumns[5-i][j] = boolTmp;
        }
      }
      for(int i=0 ; i<4 ; i++) 
      {
        for(int j=0 ; j<3 ; j++) 
        {
          boolTmp = m_paintBuffer2.wallRows[i][j];
          m_paintBuffer2.wallRows[i][j] = m_paintBuffer2.wallRows[i][6-j];
          m_paintBuffer2.wallRows[i][6-j] = boolTmp;
        }
      }
      
      // positions mirror
      for(int i=0 ; i<m_paintBuffer2.bombPosition.length ; i++) m_paintBuffer2.bombPosition[i].setX(7-m_paintBuffer2.bombPosition[i].getX());
      m_paintBuffer2.johnPosition.setX(5-m_paintBuffer2.johnPosition.getX());
    }
    
    // vertical inversion
    if(m_random.nextInt(2) == 0)
    {
      // walls inversion
      boolean boolTmp;
      // Same scheme vertically: slots j and 4-j, rows i and 3-i, bomb y to 5-y and John y to 3-y.
      for(int i=0 ; i<6 ; i++)
      {
        for(int j=0 ; j<2 ; j++)
        {
          boolTmp = m_paintBuffer2.wallColumns[i][j];
          m_paintBuffer2.wallColumns[i][j] = m_paintBuffer2.wallColumns[i][4-j];
          m_paintBuffer2.wallColumns[i][4-j] = boolTmp;
        }
      }
      for(int i=0 ; i<2 ; i++)
      {
        for(int j=0 ; j<7 ; j++)
        {
          boolTmp = m_paintBuffer2.wallRows[i][j];
          m_paintBuffer2.wallRows[i][j] = m_paintBuffer2.wallRows[3-i][j];
          m_paintBuffer2.wallRows[3-i][j] = boolTmp;
        }
      }
      
      // positions mirror
      for(int i=0 ; i<m_paintBuffer2.bombPosition.length ; i++) m_paintBuffer2.bombPosition[i].setY(5-m_paintBuffer2.bombPosition[i].getY());
      m_paintBuffer2.johnPosition.setY(3-m_paintBuffer2.johnPosition.getY());
    }
  }
  
  public void setLives(int _lives)
  {
    m_paintBuffer1.lives = m_remainingLives = _lives;
  }
  
  public void setScore(int _score)
  {
    m_paintBuffer1.score = m_score = _score;
  }
  
  public int getScore()
  {
    return m_score;
  }
  
  public void setActive(boolean _active)
  {
    m_isGameActive = _active;
  }
  
  /**
   * At row 0 he cannot leave, but with no wall above him a bomb just past the top edge is defused.
   * Inside the board, an open top moves him with sound 0. A wall above is pushed up one slot with
   * sound 1 if the slot past it is empty; otherwise he stays. down, right and left mirror this.
   */
  public void up()
  {
    if(m_isGameActive)
    {
      final int y = m_paintBuffer2.johnPosition.getY();
      final int x = m_paintBuffer2.johnPosition.getX();
      
      // hit a roof with possible bomb deactivation
      if(y == 0)
      {
        // y-1 is -1 here; checkBombFound adds one, so this matches a bomb at (x+1, 0).
        if(!m_paintBuffer2.wallColumns[x][y] && checkBombFound(x, y-1)) bombFound();
      }
      else
      {
        // push up
        if(!m_paintBuffer2.wallColumns[x][y])
        {
          m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND, 0));
          m_paintBuffer2.johnPosition.translate(0, -1);
        }
        else if(!m_paintBuffer2.wallColumns[x][y-1])
        {
          m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND, 1));
          m_paintBuffer2.wallColumns[x][y-1] = true;
          m_paintBuffer2.wallColumns[x][y] = false;
          m_paintBuffer2.johnPosition.translate(0, -1);
        }
        // Repaints even when two walls in a row blocked the move.
        m_screen2.repaint();
      }
    }
  }
  
  public void down()
  {
    if(m_isGameActive)
    {
      final int y = m_paintBuffer2.johnPosition.getY();
      final int x = m_paintBuffer2.johnPosition.getX();
      
      // hit a floor with possible bomb deactivation
      if(y == 3)
      {
        // Bottom edge: slot 4 and bomb y 5.
        if(!m_paintBuffer2.wallColumns[x][y+1] && checkBombFound(x, y+1)) bombFound();
      }
      else
      {
        // push down
        if(!m_paintBuffer2.wallColumns[x][y+1])
        {
          m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND, 0));
          m_paintBuffer2.johnPosition.translate(0, 1);
        }
        else if(!m_paintBuffer2.wallColumns[x][y+2])
        {
          m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND, 1));
          m_paintBuffer2.wallColumns[x][y+2] = true;
          m_paintBuffer2.wallColumns[x][y+1] = false;
          m_paintBuffer2.johnPosition.translate(0, 1);
        }
        m_screen2.repaint();
      }
    }
  }
  
  public void right()
  {
    if(m_isGameActive)
    {
      final int y = m_paintBuffer2.johnPosition.getY();
      final int x = m_paintBuffer2.johnPosition.getX();
      
      // hit a right wall with possible bomb deactivation
      if(x == 5)
      {
        // Right edge: slot 6 and bomb x 7.
        if(!m_paintBuffer2.wallRows[y][6] && checkBombFound(x+1, y)) bombFound();
      }
      else
      {
        // push right
        if(!m_paintBuffer2.wallRows[y][x+1])
        {
          m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND, 0));
          m_paintBuffer2.johnPosition.translate(1, 0);
        }
        else if(!m_paintBuffer2.wallRows[y][x+2])
        {
          m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND, 1));
          m_paintBuffer2.wallRows[y][x+2] = true;
          m_paintBuffer2.wallRows[y][x+1] = false;
          m_paintBuffer2.johnPosition.translate(1, 0);
        }
        m_screen2.repaint();
      }
    }    
  }
  
  public void left()
  {
    if(m_isGameActive)
    {
      final int y = m_paintBuffer2.johnPosition.getY();
      final int x = m_paintBuffer2.johnPosition.getX();
      
      // hit a left wall with possible bomb deactivation
      if(x == 0)
      {
        // Left edge: slot 0 and bomb x 0.
        if(!m_paintBuffer2.wallRows[y][x] && checkBombFound(x-1, y)) bombFound();
      }
      else
      {
        // push left
        if(!m_paintBuffer2.wallRows[y][x])
        {
          m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND, 0));
          m_paintBuffer2.johnPosition.translate(-1, 0);
        }
        else if(!m_paintBuffer2.wallRows[y][x-1])
        {
          m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND, 1));
          m_paintBuffer2.wallRows[y][x-1] = true;
          m_paintBuffer2.wallRows[y][x] = false;
          m_paintBuffer2.johnPosition.translate(-1, 0);
        }
        m_screen2.repaint();
      }
    }
  }
  
  /**
   * gameOver(false) stops every animation without restarting the demo. The BombPlacer intro then
   * blocks this thread, and events queued meanwhile are dropped by the flush at the end of
   * launchGame.
   */
  public void gameA()
  {
    // Reset all values
    gameOver(false);
    m_levelID = 1;
    m_time = TIME;
    setLives(3);
    setScore(0);
    
    // Show the intro and setup the bombs
    BombSweeperLevels.setLevel(m_paintBuffer2, -1);
    m_screen2.repaint();
    m_paintBuffer1.scoreShow = true;
    m_paintBuffer1.gamea = true;
    m_bombPlacer = new BombPlacer(this);
    m_bombPlacer.start();
    m_bombPlacer.waitFor();
    m_paintBuffer1.scoreShow = false;
    launchGame();
  }
  
  public void gameB()
  {
  }
  
  public void time()
  {
    gameOver(true);
  }
  
  /**
   * Takes John-style coordinates, possibly -1 or one past the board, and compares them plus one
   * with each bomb, stopping at the first match. An empty bomb list, as after bombFound, gives
   * false.
   */
  private boolean checkBombFound(int _x, int _y)
  {
    boolean found = false;
    
    for(int i=0, length=m_paintBuffer2.bombPosition.length ; !found && i<length ; i++)
    {
      if(_x+1 == m_paintBuffer2.bombPosition[i].getX() && _y+1 == m_paintBuffer2.bombPosition[i].getY()) found = true;
    }
    
    return found;
  }
  
  public void handleEvent(GameAndWatchEvent _event)
  {
    switch(_event.getEvent())
    {
      case GameAndWatchEvent.TIMEOUT: timeOut(); break;
      case GameAndWatchEvent.MOVEWALLS: moveWalls(_event.getAttribute()); break;
      case GameAndWatchEvent.SPECIAL_LEVEL_END: specialEnd(); break;
      case GameAndWatchEvent.GAME_OVER: gameOver(true); break;
    }
  }
  
  /**
   * Blocks on sound 3 before starting the BombTimer, so the countdown starts after that sound.
   * Input is enabled last and the queue flushed, dropping presses made while waiting.
   */
  private void launchGame()
  {
    BombSweeperLevels.setLevel(m_paintBuffer2, m_levelID);
    swapLevel();
    m_audioEngine.waitForSound(m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND, 3), true));
    m_bombTimer = new BombTimer(this);
    m_bombTimer.start(m_time);
    m_screen1.repaint();
    m_screen2.repaint();
    m_isGameActive = true;
    flushEvents();
  }
  
  /**
   * Reached when the BombTimer runs out or from lostSpecial; Explosion and NextJohn both block
   * this thread. With lives left, one is spent and the same level restarts, or the special level
   * if m_isSpecialLevel is set. From 3 lives and no bonus, the fourth timeout ends the game.
   */
  private void timeOut()
  {
    m_explosion = new Explosion(this);
    m_explosion.start();
    m_explosion.waitFor();
    BombSweeperLevels.setLevel(m_paintBuffer2, -1);
    m_screen2.repaint();
    
    if(m_remainingLives > 0)
    {
      setLives(m_remainingLives-1);
      m_nextJohn = new NextJohn(this);
      m_nextJohn.start();
      m_nextJohn.waitFor();
      
      if(!m_isSpecialLevel) launchGame();
      else startSpecialLevel();
    }
    else registerEvent(new GameAndWatchEvent(GameAndWatchEvent.GAME_OVER, true));
  }
  
  /**
   * Empties the bomb list so the bomb vanishes and later edge presses match nothing. A normal
   * level passes the ticks left to Scoring (e.g. 12 ticks passes 12); levels 10, 20 ... 50 then
   * enter the special level and others advance. After the special level, a fixed 100 goes to
   * Scoring and a life is added before the next level.
   */
  private void bombFound() // and special bomb
  {
    m_isGameActive = false;
    m_paintBuffer2.bombPosition = new Position[0];
    m_screen2.repaint();
    
    if(!m_isSpecialLevel) // normal level
    {
      m_bombTimer.stop();
      m_paintBuffer1.countdown = false;
      m_screen1.repaint();
      
      m_audioEngine.waitForSound(m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND, 11), true));
      m_scoring = new Scoring(this);
      m_scoring.start(m_paintBuffer1.countdownValue);
      m_scoring.waitFor();
      
      // start special level
      if(m_levelID%MAX_LEVEL_PER_SESSION == 0)
      {
        startSpecialLevel();
        m_isSpecialLevel = true;
      }
      else // start a new normal level
      {
        m_levelID++;
        launchGame();
      }
    }
    else // specialLevel ended
    {
      m_audioEngine.waitForSound(m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND, 11), true));
      BombSweeperLevels.setLevel(m_paintBuffer2, -1);
      m_screen2.repaint();
      m_isSpecialLevel = false;
      m_thankYou = new ThankYou(this);
      m_thankYou.start();
      m_thankYou.waitFor();
      m_paintBuffer1.countdown = false;
      m_screen1.repaint();
      
      m_scoring = new Scoring(this);
      m_scoring.start(100);
      m_scoring.waitFor();
      m_paintBuffer1.thanksShow = false;
      m_paintBuffer1.shakePos = -1;
      m_screen1.repaint();
      
      // m_levelID still holds the level before the special one, so the game ends after level 50's
      // special.
      if(m_levelID<LEVEL_COUNT) // a new normal level
      {
        setLives(m_remainingLives+1);
        m_bombPlacer = new BombPlacer(this);
        m_bombPlacer.start();
        m_bombPlacer.waitFor();
        m_levelID++;
        launchGame();
      }
      else registerEvent(new GameAndWatchEvent(GameAndWatchEvent.GAME_OVER, true));
    }  
  }
  
  /**
   * The layout index is m_levelID/10 - 1, so level 10 uses 0 and level 50 uses 4, and a retry from
   * timeOut reuses the same index. SpecialLevel starts only after sound 9 ends, and receives the
   * wallColumns length.
   */
  public void startSpecialLevel()
  {
    BombSweeperLevels.setSpecialLevel(m_paintBuffer2, (m_levelID/MAX_LEVEL_PER_SESSION)-1 );
    m_specialLevel = new SpecialLevel(this);
    m_screen2.repaint();
    m_audioEngine.waitForSound(m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND, 9), true));
    m_specialLevel.start(m_paintBuffer2.wallColumns.length);
    m_isGameActive = true;
  }
  
  /**
   * Opens the top wall over column 1 and sets one bomb at (2,0). up() from cell (1,0) now reaches
   * it, since checkBombFound(1,-1) compares (2,0).
   */
  public void specialEnd()
  {
    m_paintBuffer2.wallColumns[1][0] = false;
    m_paintBuffer2.bombPosition = new Position[] { new Position(2,0) };
    m_screen2.repaint();
  }
  
  /**
   * Scrolls the maze one column right, carrying John along unless he is already in column 5, where
   * he stays. There, a wall on his left would pass over him: it is kept at slot 5 when slot 4
   * behind it is free, while two walls in a row end the attempt through lostSpecial. _index must
   * be 1 to 6. Both refills read arrays already shifted, e.g. _index 3 copies into column 0 what
   * was column 1 before the call.
   */
  public void moveWalls(int _index)
  {
    // possible overlapping wall pass/deactivation
    boolean displace = false;
    int x = m_paintBuffer2.johnPosition.getX();
    int y = m_paintBuffer2.johnPosition.getY();
    
    if(x == 5)
    {
      if(m_paintBuffer2.wallRows[y][5])
      {
        if(!m_paintBuffer2.wallRows[y][4]) displace = true;
        else
        {
          lostSpecial();
          return;
        }
      }
    }
    else m_paintBuffer2.johnPosition.setX(x+1);
    
    // shift walls
    for(int i=5 ; i>=1 ; i--)
    {
      for(int j=0 ; j<5 ; j++)
      {
        m_paintBuffer2.wallColumns[i][j] = m_paintBuffer2.wallColumns[i-1][j];
      }
    }
    for(int j=0 ; j<5 ; j++) m_paintBuffer2.wallColumns[0][j] = m_paintBuffer2.wallColumns[_index-1][j];
    
    for(int i=0 ; i<4 ; i++)
    {
      for(int j=6 ; j>=1 ; j--)
      {
        m_paintBuffer2.wallRows[i][j] = m_paintBuffer2.wallRows[i][j-1];
      }
    }
    for(int i=0 ; i<4 ; i++) m_paintBuffer2.wallRows[i][0] = m_paintBuffer2.wallRows[i][_index];
    
    // maybe displace ahead
    if(displace)
    {
      m_paintBuffer2.wallRows[y][6] = false;
      m_paintBuffer2.wallRows[y][5] = true;
    }
    
    // Discards every pending event, including presses queued before this scroll.
    flushEvents();
    m_screen2.repaint();
  }
  
  /**
   * Stops SpecialLevel and queues TIMEOUT, so timeOut spends a life and, with m_isSpecialLevel
   * still set, retries the special level.
   */
  public void lostSpecial()
  {
    m_isGameActive = false;
    m_specialLevel.stop();
    m_paintBuffer1.countdown = false;
    m_screen1.repaint();
    registerEvent(new GameAndWatchEvent(GameAndWatchEvent.TIMEOUT, true));
  }
  
  // Stops the running animations
  private void stopAnims()
  {
    if(m_bombTimer != null) m_bombTimer.stop();
    if(m_bombPlacer != null) m_bombPlacer.stop();
    if(m_explosion != null) m_explosion.stop();
    if(m_nextJohn != null) m_nextJohn.stop();
    if(m_specialLevel != null) m_specialLevel.stop();
    if(m_thankYou != null) m_thankYou.stop();
    if(m_demoAnim != null) m_demoAnim.stop();
  }
  
  
  /**
   * Hides every screen-1 figure, zeroes lives, shows the score and clears the board. Only _demo
   * true starts DemoAnim, as on construction, TIME and GAME_OVER; gameA passes false.
   */
  public void gameOver(boolean _demo)
  {
    m_isGameActive = false;
    
    stopAnims();
    
    m_paintBuffer1.policeManPos = -1;
    m_paintBuffer1.johnPos = -1;
    m_paintBuffer1.shakePos = -1;
    m_paintBuffer1.jackPos = -1;
    m_paintBuffer1.bombPos = -1;
    
    for(int i=0; i<6 ; i++) m_paintBuffer1.smokePos[i] = false;
    m_paintBuffer1.countdown = false;
    
    setLives(0);
    m_paintBuffer1.scoreShow = true;
    m_paintBuffer1.gamea = false;
    m_screen1.repaint();
    
    BombSweeperLevels.setLevel(m_paintBuffer2, -1);
    m_screen2.repaint();
    
    if(_demo)
    {
      m_demoAnim = new DemoAnim(this);
      m_demoAnim.start();
    }
  }
}
