/*
 * Plays the game's five sound effects one at a time, with a priority rule deciding whether a new
 * request may cut off the sound that is playing. The constructor opens each WAV resource, creates
 * a player for it and prefetches it, which cuts the delay when it is later started. Players,
 * streams, the mute flag and the last priority are static, so every instance shares them. setMuted
 * switches playback off without releasing any player.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class SoundManager{
    /**
     * Holds the priority of the sound last started. It is not cleared when that sound ends, but
     * then no player is STARTED, so any request plays.
     */
    private static int currentPriority=0;
    
    private static boolean soundEnabled = true;


    private static Player castPlayer;
    private static Player reelPlayer;
    private static Player hookedPlayer;
    private static Player caughtPlayer;
    private static Player lostPlayer;
    
  
    
    
    public static InputStream castStream;
    public static InputStream reelStream;
    public static InputStream hookedStream;
    public static InputStream caughtStream;
    public static InputStream lostStream;

  
    public SoundManager(){
            
        castStream = getClass().getResourceAsStream("/res/cast.wav");
        reelStream = getClass().getResourceAsStream("/res/reel_in.wav");
        hookedStream = getClass().getResourceAsStream("/res/hooked.wav");
        caughtStream = getClass().getResourceAsStream("/res/caught.wav");
        lostStream = getClass().getResourceAsStream("/res/lost.wav");
        // An exception leaves the remaining players null and skips every prefetch not yet reached.
        try {
            castPlayer = Manager.createPlayer(castStream, "audio/x-wav");
            reelPlayer = Manager.createPlayer(reelStream, "audio/x-wav");
            hookedPlayer = Manager.createPlayer(hookedStream, "audio/x-wav");
            caughtPlayer = Manager.createPlayer(caughtStream, "audio/x-wav");
            lostPlayer = Manager.createPlayer(lostStream, "audio/x-wav");

            castPlayer.prefetch();
            reelPlayer.prefetch();
            hookedPlayer.prefetch();
            caughtPlayer.prefetch();
            lostPlayer.prefetch();
        } catch (MediaException e) {
            System.out.println("Media error");
        } catch (IOException e) {
            System.out.println("IO MENU");
        }
        
    }
    
    public void setMuted(boolean b) {
        soundEnabled = !b;
    }
    
    public void playSound(String sound,int priority) {
        // Plays only when nothing else is playing, unless the new sound has a higher priority.
        // lostPlayer is created last, so it is null when any player could not be created.
        if(soundEnabled && lostPlayer != null && ((castPlayer.getState()!=Player.STARTED && reelPlayer.getState()!=Player.STARTED && hookedPlayer.getState()!=Player.STARTED
                          && caughtPlayer.getState()!=Player.STARTED && lostPlayer.getState()!=Player.STARTED) || priority>currentPriority)){
            // All five players are stopped before one starts, so at most one sound plays. A
            // request with priority 2 cuts off a playing priority 1 sound, while an equal or lower
            // priority request is dropped.
            try {
                castPlayer.stop();
                reelPlayer.stop();
                hookedPlayer.stop();
                caughtPlayer.stop();
                lostPlayer.stop();
            } catch (MediaException ex) {
                
            }
        
            // A name that matches none of the five still stops the others and sets the priority,
            // but starts nothing.
            currentPriority=priority;
            try {
                if (sound == "cast") {
                    castPlayer.start();
                } else if (sound == "reel") {
                    reelPlayer.start();
                } else if (sound == "hooked") {
                    hookedPlayer.start();
                } else if (sound == "caught") {
                    caughtPlayer.start();
                } else {
                    if (sound == "lost") {
                        lostPlayer.start();
                    }
                }
            } catch (MediaException e) {
            }
        }
    }
    
}
