/*
 * Runs the game's lifecycle. The first startApp builds the shared Display and FishingCanvas and
 * shows the canvas. Later calls only restart the timer that drives FishingCanvas.tick every 100
 * ms. pauseApp and destroyApp stop that timer, and pauseApp also moves the screen to state 2. From
 * state 2 the canvas returns to the state saved in resumeState.
 */
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class FishinFeverMIDlet extends MIDlet implements CommandListener { 
    /**
     * Stays false until the canvas first paints its menu. Once it is true, startApp only restarts
     * the timer instead of building a new canvas, and setPaused(true) starts that timer through
     * startApp.
     */
    public boolean paused=false;
    private Command exitCommand;
    public static Display display;
    public static FishingCanvas gameCanvas;
    /**
     * 0 is the menu, 1 is a round in play and 2 is the pause banner, as FishingCanvas.tick and
     * paint dispatch on it.
     */
    public static int screenState;
    public static int resumeState;
    public TimerTask gameTask;
    public static Timer gameTimer;

    public FishinFeverMIDlet() {
        exitCommand = new Command("Exit", Command.EXIT, 0);
    }
    
    
    public void startApp() {
        if(!paused){
            screenState=0;
            display = Display.getDisplay(this);
            gameCanvas = new FishingCanvas(this);
            display.setCurrent(gameCanvas);
        }
        else
             startTimer();
    }
    
    public void setPaused(boolean paused){
        this.paused=paused;
        if(paused)
            startApp();
    }
    
    public void setScreenState(int state){
        // Entering the pause overlay remembers the state that the next key resumes.
        if(state==2 && screenState!=2)
            resumeState=screenState;
        screenState=state;
    }
    
    /**
     * Sound plays only when enabled here and the menu's Sound row is On.
     */
    public void setSoundEnabled(boolean enabled){
        FishingCanvas.sound.setMuted(!(enabled && FishingCanvas.soundOn));
    }
    
    public boolean getPaused(){
        return paused;
    }
    
    public void pauseApp() {
        stopTimer();
        setScreenState(2);
        
    }
    
    public void destroyApp(boolean unconditional) {
        stopTimer();
       
    }
    
    public void commandAction(Command command, Displayable displayable) {
        if (command == exitCommand) {
            destroyApp(false);
            notifyDestroyed();
        }
    }
    
    public void exitApp(){
        destroyApp(false);
        notifyDestroyed();
    }
    
    public void startTimer(){
        
       try{
            // A non-null task means a timer is already running, so repeated calls never schedule a
            // second one.
            if (gameTask == null)
            {
                this.gameTask = new TimerTask()
                {
                    public void run()
                    {
                        gameCanvas.tick();
                    }
                };
                this.gameTimer = new Timer();
                // The first tick runs at once, then one every 100 ms on the timer's own thread,
                // not the UI thread that calls paint and keyPressed.
                this.gameTimer.schedule(gameTask,0,100);
            }
       }
       catch(Exception e){
          System.out.println("Error: "+e.getMessage());
       }
        
    }
    
    public void stopTimer(){
        if (this.gameTask != null)
            this.gameTask.cancel();
        // Cancelling the timer ends its thread; startTimer makes a new one.
        if (this.gameTimer != null)
            this.gameTimer.cancel();
        this.gameTask = null;
        this.gameTimer = null;
    }
    
}
