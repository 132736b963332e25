/*
 * Draws and drives every screen of the game according to the midlet's screenState. The timer calls
 * tick every 100 ms, which advances the menu or the round, or only repaints the pause banner;
 * paint draws the same screen. Construction opens the record store, chooses between the normal
 * start and the expired splash, then builds the sound, menu, scene and game objects and loads the
 * location images. Most fields are static, so other classes such as Ripple and the midlet reach
 * them through the class. saveProgress writes records 1 to 3 back and returns to the menu.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.RecordStore;

public class FishingCanvas extends GameCanvas{
    public final FishinFeverMIDlet midlet;
    

    public static boolean started=false;
    public static int score=0;
    public static int stage=1;
    public static int highScore;
    public static int elapsed=0;

    
    private static MainMenu menuScreen;   
    public static RecordStore recordStore;
    public static SoundManager sound;
    
     /**
     * Main gameplay screen
     */
    public static GameScene gameScene;
    public static FishingGame fishingGame;
    public static boolean gameRequested;
    public static int level;
    /** The chosen location: 0 Arizona, 1 Alaska, 2 Florida. */
    public static int location;
    
    public static Image arizonaImage;
    public static Image alaskaImage;
    public static Image floridaImage;
    
    public static boolean soundOn;
    public static boolean firstRun;
    
    /**
     * Set once in the constructor. stateSplash shows the splash and then exits the app; stateStart
     * lets paint follow the midlet's screenState.
     */
    private static byte state;
	

    private static byte stateStart = 0x00;
    private static byte stateSplash = 0x01;
    private static byte stateEnd= 0x02;

    private static long splashStartTime;
    private static long firstRunTime;
    /**
     * 30 days in milliseconds is 30*24*60*60*1000 = 2,592,000,000, which is past the int range, so
     * the first factor carries the L suffix.
     */
    private static final long trialLength = 30L*24*60*60*1000;
    
    public static boolean active=true;
    
    public FishingCanvas(FishinFeverMIDlet midlet) {
        super(false);

        this.midlet = midlet;
        setFullScreenMode(true);
        
        // Must run before startSplash, which compares against the firstRunTime read here.
        openRecordStore();
        
        state=startSplash();
        
        sound = new SoundManager();
        
        menuScreen = new MainMenu(this);
        
        // Ripple reads FishingCanvas.gameScene.fishShadowImage, so ripples can only be made after
        // this assignment.
        gameScene=new GameScene(this);
        fishingGame=new FishingGame(this);
        
        loadImages(); 
        
    }
    
    
    /**
     * More than 30 days after the first run's time (record 4) the start shows the expired message;
     * a time that could not be read stays 0, which shows it too.
     */
    private byte startSplash(){
        
        splashStartTime = System.currentTimeMillis();
        if(splashStartTime - firstRunTime > trialLength)
            return stateSplash;
        return stateStart;
        
    }
    
    /**
     * Keeps four records, created on first run with IDs 1 to 4. Record 1 is the high score int
     * (starting at 1000), 2 the sound flag, 3 the first-run flag and 4 the first-run time in
     * milliseconds. Each check adds what is missing and raises numRecords so the next check sees
     * the new count; for an empty store the count goes 0, 1, 3, 4. Returns false after any
     * failure.
     */
    private boolean openRecordStore() {
        //Get a handle to the RecordStore
        try {
            recordStore = RecordStore.openRecordStore("FFSTORE",true);

            //first time run
            int numRecords = recordStore.getNumRecords();
            
            if (numRecords < 1) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                DataOutputStream data = new DataOutputStream(outputStream);
                data.writeInt(1000);
                data.close();
                byte[] b = outputStream.toByteArray();
                recordStore.addRecord(b, 0, b.length);
                numRecords++;
            }
            
    
           
            // Records 2 and 3 are both made from the same single boolean true, so the count rises
            // by two.
            if (numRecords < 2) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                DataOutputStream data = new DataOutputStream(outputStream);
                data.writeBoolean(true);
                data.close();
                byte[] b = outputStream.toByteArray();
                recordStore.addRecord(b, 0, b.length);
                recordStore.addRecord(b, 0, b.length);
                numRecords+=2;
            }

            if (numRecords < 4) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                DataOutputStream data = new DataOutputStream(outputStream);
                // Written only here and never rewritten by saveProgress, so the stored first-run
                // time keeps the value from the first launch.
                data.writeLong((new java.util.Date()).getTime());
                data.close();
                byte[] b = outputStream.toByteArray();
                recordStore.addRecord(b, 0, b.length);
                numRecords++;
            }

      
        
        byte[] record = recordStore.getRecord(1);
        // Convert array into useable array
        DataInputStream din = new DataInputStream(
        new ByteArrayInputStream(record));
        highScore = din.readInt();
        
        
        // A stored score below 1000, say 500, is raised to 1000, so the high score never shows
        // less than 1000.
        if(highScore < 1000){
            highScore=1000;           
         }
        
        record = recordStore.getRecord(2);
        // Convert array into useable array
        din = new DataInputStream(
         new ByteArrayInputStream(record));
        soundOn = din.readBoolean();
        
        
         record = recordStore.getRecord(3);
        // Convert array into useable array
        din = new DataInputStream(
        new ByteArrayInputStream(record));
        firstRun = din.readBoolean();
        
        record = recordStore.getRecord(4);
        din = new DataInputStream(
        new ByteArrayInputStream(record));
        firstRunTime = din.readLong();
        
   
        } catch (Exception e) {
            // When the store can't be read, sound and first-run both default to on.
            soundOn = true;
            firstRun = true;
            return false;
        }
       
        return true;
    }

    public void tick() {
       if(midlet.screenState == 0){
            menuScreen.refresh();
        } else if(midlet.screenState == 1){
            startRequestedGame();
            gameScene.update();
        } else if(midlet.screenState == 2){
            repaint();
        }
       
       // serviceRepaints blocks until any pending paint has finished, so a tick does not run ahead
       // of the frame it asked for.
       serviceRepaints(); 
     
    }

    /**
     * The menu's Play sets gameRequested before state 1; the tick or the paint that first reaches
     * state 1 starts the round, so the scene never updates or paints without its clock.
     */
    private synchronized void startRequestedGame() {
        // Checking and clearing the flag inside one synchronized method stops the timer thread and
        // the paint thread from both calling start.
        if(gameRequested){
            gameScene.start();
            gameRequested=false;
        }
    }

    public void paint(Graphics g) {
       
     if(state==stateSplash){
         
             
            // The splash stays up for 5000 ms after splashStartTime. After that, progress is
            // saved, the store is closed and the app exits.
            if(((System.currentTimeMillis()-splashStartTime)<5000))
                drawMessage(g,60,"Fishin Fever");
            else {

                saveProgress(true);

                try{
                    recordStore.closeRecordStore();
                }
                catch(Exception e){}

                midlet.exitApp();
            }
            
            // No timer has been started during the splash, so each paint asks for the next one to
            // keep the 5000 ms check running.
            repaint();
            return;
         }
        
            
          
          if(this.midlet.screenState==0){
              // The first menu paint sets paused, which starts the tick timer through startApp;
              // later paints skip this.
              if(!midlet.getPaused())
                  this.midlet.setPaused(true);
             
             //always reload the high score.
              try{
                // An empty store gets a new record holding 1000, and the shown high score is set
                // to match.
                if(recordStore.getNumRecords()>0){
                   byte[] record = recordStore.getRecord(1);
                  // Convert array into useable array
                  DataInputStream din = new DataInputStream(
                  new ByteArrayInputStream(record));
                  highScore = din.readInt();
                  if(highScore < 1000){
                    highScore=1000;           
                  }
                  din.close();
                }
                else{
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    DataOutputStream data = new DataOutputStream(outputStream);
                    data.writeInt(1000);
                    data.close();
                    byte[] b = outputStream.toByteArray();
                    recordStore.addRecord(b, 0, b.length);
                    highScore=1000;   
                    
                }
             }
             catch(Exception e){}
             
             // The menu is started on its first paint, so it begins only after the splash check
             // has passed.
             if(!menuScreen.isRunning())
                 menuScreen.start();
             
               menuScreen.paint(g);
             
           }
          else if(midlet.screenState==1){
              startRequestedGame();
              gameScene.paint(g);
          }
          else if(this.midlet.screenState==2){
                Font font=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL);
                g.setFont(font);
                g.setColor(0x00,0x00,0x00);
                // Draws a 10-pixel black band centred on the screen height. The text is centred by
                // subtracting half its width: on a 128-wide screen, a 40-pixel string starts at x
                // 44.
                g.fillRect(0,getHeight()/2-5,getWidth(),10);
                g.setColor(0xff,0xff,0xff);
                g.drawString("PAUSED",getWidth()/2-font.stringWidth("PAUSED")/2,getHeight()/2-4,0);
          }

    }
   
    
	/**
	 * The width argument picks a fixed layout by exact value: 40 fills 128x128, 30 fills 96x64 and
	 * 60 fills 176x208, and any other value draws nothing. Each layout first sets a clip of its
	 * own size, so nothing is painted outside that area. areaName becomes the white title in the
	 * 40 and 60 layouts and is not drawn in the 30 one.
	 */
	public void drawMessage(Graphics g,int width ,String areaName) {
        if(width==40){
            
            g.setColor(0xf5,0x6b,0x00);
            g.setClip(0, 0, 128, 128);
            g.fillRect( 0, 0, 128, 128 );
            g.setColor(0xd4,0xd4,0xd4);
      
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
            g.drawString("Your 30-day license", 64, 35, Graphics.HCENTER | Graphics.BOTTOM );
            g.drawString("has expired. Please", 64, 47, Graphics.HCENTER | Graphics.BOTTOM );
            g.drawString("DELETE the application", 64, 58, Graphics.HCENTER | Graphics.BOTTOM );
            g.drawString("and go to Nokia's Arcade", 64, 69, Graphics.HCENTER | Graphics.BOTTOM );
            g.drawString("on mMode to download", 64, 80, Graphics.HCENTER | Graphics.BOTTOM );
            g.drawString("this game again.", 64, 91, Graphics.HCENTER | Graphics.BOTTOM );
            
            g.drawString("Press any key to exit.", 64, 126, Graphics.HCENTER | Graphics.BOTTOM );
                
            g.setColor(0xff,0xff,0xff);
            g.drawString(areaName, 64, 11, Graphics.HCENTER | Graphics.BOTTOM );
             g.drawString("Thanks for playing!", 64, 115, Graphics.HCENTER | Graphics.BOTTOM );
            		
        }
        else if(width==30){			
            g.setColor(0xf5,0x6b,0x00);
            g.setClip(0, 0, 96, 64);
            g.fillRect( 0, 0, 96, 64 );
            g.setColor(0xd4,0xd4,0xd4);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));

            g.drawString("The 30-day license", 48, 9, Graphics.HCENTER | Graphics.BOTTOM );
            g.drawString("has expired.", 48, 20, Graphics.HCENTER | Graphics.BOTTOM );
            g.drawString("DELETE this game", 48, 31, Graphics.HCENTER | Graphics.BOTTOM );
            g.drawString("and visit Nokia's", 48, 42, Graphics.HCENTER | Graphics.BOTTOM );
            g.drawString("Arcade on mMode", 48, 53, Graphics.HCENTER | Graphics.BOTTOM );
            g.drawString("to download again.", 48, 63, Graphics.HCENTER | Graphics.BOTTOM );

        }
        else if(width==60){			
            g.setColor(0xf5,0x6b,0x00);
            g.setClip(0, 0, 176, 208);
            g.fillRect( 0, 0, 176, 208 );
            g.setColor(0xd4,0xd4,0xd4);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
            g.drawString("Thanks for playing", 88, 24, Graphics.TOP | Graphics.HCENTER );
            g.drawString("please uninstall and", 88, 38, Graphics.HCENTER | Graphics.BOTTOM );
            g.drawString("download again from", 88, 108, Graphics.HCENTER | Graphics.BOTTOM );
            g.drawString("the Nokia Arcade to", 88, 122, Graphics.HCENTER | Graphics.BOTTOM );
            g.drawString("continue playing.", 88, 136, Graphics.HCENTER | Graphics.BOTTOM );
            
            g.setColor(0xff,0xff,0xff);
            g.drawString(areaName, 88, 52, Graphics.TOP | Graphics.HCENTER );	
        }
		
        
    }
 
  /**
   * Called by the platform when the canvas leaves the screen. Dropping into state 2 means ticks
   * stop advancing the menu or the round while it is hidden.
   */
  public void hideNotify()
  {
      midlet.setScreenState(2);      
  }

    /**
     * Releases always go to gameScene, whatever the state.
     */
    public void keyReleased(int key) {
        gameScene.keyReleased(key);
    }
    
    public void keyPressed(int key) {
        // On the splash, any key saves and exits at once instead of waiting out the 5000 ms.
        if(state==stateSplash){
           
             saveProgress(true);

                try{
                    recordStore.closeRecordStore();
                }
                catch(Exception e){}

                midlet.exitApp();
         }
        // Any key leaves pause for the menu or the round, wherever the pause began; lastTick is set
        // to the resume moment.
        if(midlet.screenState==2){
            midlet.setScreenState(midlet.resumeState);
            gameScene.lastTick=System.currentTimeMillis();
        }  
        else{
            // After 5 sets state 2, screenState is no longer 0, so that key goes to
            // gameScene.keyPressed even from the menu.
            if(key==Canvas.KEY_NUM5)
                midlet.setScreenState(2);
            
            if(midlet.screenState==0)
                menuScreen.handleKey(key);
            else
                gameScene.keyPressed(key);
        }
        
    }
    
    /**
     * Writes the high score, sound flag and first-run flag to records 1, 2 and 3 through one
     * shared stream. reset between writes empties the buffer, so record 1 gets the 4-byte int
     * alone and records 2 and 3 get one byte each; without the resets, record 2 would begin with
     * the score's bytes. Store errors are swallowed, and the method then still clears elapsed,
     * stores the started flag, returns to the menu state and starts the timer.
     */
    public void saveProgress(boolean started){
        try {

                    

                    //write high score
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    DataOutputStream data = new DataOutputStream(outputStream);
                    data.writeInt(highScore);
                    byte[] b = outputStream.toByteArray();
                    recordStore.setRecord(1, b, 0, b.length);
                    outputStream.reset();

                     //write sound
                    
                    data.writeBoolean(soundOn);
                    b = outputStream.toByteArray();
                    recordStore.setRecord(2, b, 0, b.length);
                    outputStream.reset();

                    data.writeBoolean(firstRun);
                    data.close();
                    b = outputStream.toByteArray();
                    recordStore.setRecord(3, b, 0, b.length);

               
                }
                catch(Exception ie){
                    
                }
                
                elapsed=0;
                FishingCanvas.started=started;
                midlet.setScreenState(0);
                
                midlet.startTimer();
    
    }
    
    public void loadImages(){
        
        // The images are static and loaded only while arizonaImage is null, so later canvases
        // reuse them. A missing file becomes a RuntimeException, so construction fails rather than
        // running without the images.
        if(arizonaImage==null){
              try {
                arizonaImage = Image.createImage("/res/Arizona.png");
                alaskaImage=Image.createImage("/res/Alaska.png");
                floridaImage=Image.createImage("/res/Florida.png");
                  
            } catch (IOException e) {
                throw new RuntimeException("GameManager Error: " +
                e.toString());
            }
        }
        
       
    }


 
}
