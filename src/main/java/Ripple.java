/*
 * Moves one fish shadow around the water area from y 97 downward, bouncing off the edges with
 * random speeds, and draws it while visible. The canvas and the random generator are static and
 * shared by all ripples. Every bound depends on the size of gameScene.fishShadowImage.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

public class Ripple{
   public int x;
   public int y;
   private int dx;
   private int dy;
   private static Random random;

   private static FishingCanvas	canvas;
   public boolean visible=true;

    public Ripple(FishingCanvas canvas){
        this.canvas=canvas;
        if(random==null)
            random=new Random(System.currentTimeMillis());

        
        // x%=(126-w) leaves 0..125-w, and adding 3 gives 3..128-w; with a 16-pixel-wide image that
        // is 3..112. y works the same way, giving 97..184-h.
        x=Math.abs(random.nextInt());
        
        
        x%=(126-FishingCanvas.gameScene.fishShadowImage.getWidth());
        x+=3;
        
        y=Math.abs(random.nextInt());
        y%=(185-97-FishingCanvas.gameScene.fishShadowImage.getHeight());
        y+=97;
        
        dx=Math.abs(random.nextInt());
        dx%=3;
        
        dy=Math.abs(random.nextInt());
        dy%=3;
        
        
    }

    
    
    public void move(){
        
        y+=dy;
        x+=dx;
        
        // A zero speed is replaced by a value from 0 to 4 so that a resting ripple starts moving
        // again, though the new value can also be 0.
        if(dx==0){
            dx=Math.abs(random.nextInt());
            dx%=5;
        }
        
        if(dy==0){
            dy=Math.abs(random.nextInt());
            dy%=5;
        }
        
         if(x<3  && dx<0 ){
            x=3;
            dx=Math.abs(random.nextInt());
            dx%=3;
        }
        
        // At an edge the ripple is clamped back inside and given a new speed of 0 to 2 pointing
        // back inward.
        if(x>128-canvas.gameScene.fishShadowImage.getWidth() && dx>0 ){
            x=128-canvas.gameScene.fishShadowImage.getWidth();
            dx=Math.abs(random.nextInt());
            dx%=3;
            dx=-dx;
        }
        
        if(y>185-canvas.gameScene.fishShadowImage.getHeight() && dy>0 ){
            
            y=185-canvas.gameScene.fishShadowImage.getHeight();
            dy=Math.abs(random.nextInt());
            dy%=3;
            dy=-dy;
        }
        
        if(y<97 && dy<0 ){
            
            y=97;
            dy=Math.abs(random.nextInt());
            dy%=3;
            
        }
      
    }
    
    public void draw(Graphics g){
        if(visible)
            g.drawImage(canvas.gameScene.fishShadowImage,x,y,0);

    
    
    }
}
