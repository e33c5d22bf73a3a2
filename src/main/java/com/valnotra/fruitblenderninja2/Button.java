/*
 * Describes an on-screen button: its id, the page number it belongs to, its position and size, and
 * either a texture or an animation as its picture, with optional text drawn in a font at an
 * offset. Width and height are fixed at construction, from the texture size or from the
 * animation's first frame. lastChanged records which of the two picture fields the constructor
 * filled.
 */
package com.valnotra.fruitblenderninja2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Button {

    boolean visible;
    int id, localPageNumber, x, y, w, h, textTop, textLeft;
    Texture img;
    Animation animation;
    String text;
    BitmapFont font;
    public MyControlListener listener;
    pictureType lastChanged;

    enum pictureType{
        IMAGE, ANIMATION
    }

    /**
     * Frees the font and texture when they are set; the animation is not disposed here.
     */
    public void Dispose(){
        if (font != null)
            font.dispose();
        if (img != null)
            img.dispose();
    }

    public Button(int id, int localPageNumber, int x, int y, Texture img, boolean visible) {
        this.id = id;
        this.localPageNumber = localPageNumber;
        this.x = x;
        this.y = y;
        this.w = img.getWidth();
        this.h = img.getHeight();
        this.img = img;
        this.lastChanged = pictureType.IMAGE;
        this.visible = visible;
    }

    public Button(int id, int localPageNumber, int x, int y, Animation animation, boolean visible) {
        this.id = id;
        this.localPageNumber = localPageNumber;
        this.x = x;
        this.y = y;
        // The cast requires the animation's frames to be TextureRegions; frame 0 alone sets w and
        // h, so later frames of another size do not change them.
        TextureRegion tr = (TextureRegion) animation.getKeyFrame(0);
        this.w = tr.getRegionWidth();
        this.h = tr.getRegionHeight();
        this.animation = animation;
        this.lastChanged = pictureType.ANIMATION;
        this.visible = visible;
    }

    public Button(int id, int localPageNumber, int x, int y, Texture img, String text, BitmapFont font, int textLeft, int textTop, boolean visible) {
        this.id = id;
        this.localPageNumber = localPageNumber;
        this.x = x;
        this.y = y;
        this.w = img.getWidth();
        this.h = img.getHeight();
        this.img = img;
        this.text = text;
        this.font = font;
        this.textLeft = textLeft;
        this.textTop = textTop;
        this.lastChanged = pictureType.IMAGE;
        this.visible = visible;
    }

    public Button(int id, int localPageNumber, int x, int y, Animation animation, String text, BitmapFont font, int textLeft, int textTop, boolean visible) {
        this.id = id;
        this.localPageNumber = localPageNumber;
        this.x = x;
        this.y = y;
        TextureRegion tr = (TextureRegion) animation.getKeyFrame(0);
        this.w = tr.getRegionWidth();
        this.h = tr.getRegionHeight();
        this.animation = animation;
        this.text = text;
        this.font = font;
        this.textLeft = textLeft;
        this.textTop = textTop;
        this.lastChanged = pictureType.ANIMATION;
        this.visible = visible;
    }

    /**
     * Only the text changes; font and offsets stay as constructed, and a button built without text
     * still has a null font.
     */
    public void changeText(String text) {
        this.text = text;
    }
}
